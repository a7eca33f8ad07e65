/*
 * Drives the OMR screen end to end: a fresh install logs in, opens the screen from the dashboard
 * card and answers its permission request, and photograph then plays AndroidCamera and the camera
 * app by hand before sending the result back to OmrActivity. Uploads are checked by reading the
 * server's recorded sheet and decoding the stored image. External storage and FileProvider's root
 * cache are reset around each test so that the output uri handed to the camera resolves to a
 * writable file.
 */
package com.velvitec.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.velvitec.teacher.activity.AndroidCamera;
import com.velvitec.teacher.activity.OmrActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import standin.media.MediaStoreStandIn;
import standin.server.StandInServer;

/** OMR: from the dashboard, the sheet's photo through AndroidCamera and the camera app, then its upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OmrTest {
    /**
     * The first test's external storage, kept for the others as a device keeps one, since CommonUtils.APP_PATH
     * is computed once. FileProvider's static cache of roots is emptied around each test, as in a new process.
     */
    private static Path storage;
    /**
     * A new server is started for each test and stopped in tearDown, so state read through
     * server.state() holds only what the current test uploaded.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Ui.freshInstall();
        server = Ui.startServer(0);
        if (storage == null) {
            storage = Environment.getExternalStorageDirectory().toPath();
        }
        // Set before every test, the first included, so each test writes its photos under the same
        // directory that paths computed once still point at.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // Emptied before the capture intent is built, so the FileProvider uri is resolved against
        // the storage directory set just above.
        forgetFileProviderRoots();
        MediaStoreStandIn.register();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        forgetFileProviderRoots();
    }

    private static void forgetFileProviderRoots() throws Exception {
        // A private static field read by reflection; if FileProvider has no field by this name,
        // getDeclaredField throws NoSuchFieldException and setUp fails before any test runs.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Taps the dashboard's OMR card and answers the permission request the screen makes. */
    private static OmrActivity openOmr(boolean allow) throws Exception {
        return openOmr(allow, allow);
    }

    /** As openOmr(boolean), with the storage permissions and the camera's answered apart. */
    private static OmrActivity openOmr(boolean storage, boolean camera) throws Exception {
        Activity main = Ui.logIn();
        main.findViewById(R.id.rr_omr).performClick();
        OmrActivity omr = (OmrActivity) Ui.next(main);
        ShadowActivity.PermissionsRequest request = shadowOf(omr).getLastRequestedPermission();
        // Entries left at 0 equal PackageManager.PERMISSION_GRANTED, so only refused permissions
        // need an explicit value.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // The camera permission follows the camera flag and every other requested permission
            // follows the storage flag; openOmr(true, false) therefore grants the storage entries
            // and marks CAMERA as -1 (denied).
            if (request.requestedPermissions[i].equals(Manifest.permission.CAMERA) ? camera : storage) {
                shadowOf(omr.getApplication()).grantPermissions(request.requestedPermissions[i]);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        // Robolectric does not answer a permission request by itself, so the answers are delivered
        // by calling the callback with the request's own code.
        omr.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return omr;
    }

    /**
     * Runs AndroidCamera as OmrActivity started it: the camera app writes a width x height JPEG, dark on
     * its left half, to the uri it is given; AndroidCamera's result goes back to OmrActivity.
     */
    private static void photograph(OmrActivity omr, int width, int height) throws Exception {
        Intent toCamera = shadowOf(omr).getNextStartedActivityForResult().intent;
        assertEquals(AndroidCamera.class.getName(), toCamera.getComponent().getClassName());
        // AndroidCamera is built from the very intent OmrActivity started, so it sees the same
        // extras it would see on a device.
        AndroidCamera camera = Robolectric.buildActivity(AndroidCamera.class, toCamera).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The file is written through this uri, so the FileProvider roots must match the storage
        // directory set in setUp.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(photo);
        // Clipped to the left half: for a 300 x 400 photo, columns 0 to 149 turn black and columns
        // 150 to 299 stay white.
        canvas.clipRect(0, 0, width / 2, height);
        canvas.drawColor(Color.BLACK);
        try (OutputStream out = camera.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera app's answer carries an empty intent; AndroidCamera must read the photo from
        // the uri it chose, and it is expected to finish once it has handled the result.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertTrue(camera.isFinishing());
        // The original toCamera intent is passed back so that the request code matches the one
        // OmrActivity used when it started AndroidCamera.
        shadowOf(omr).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** The image of the sheet the server holds at this index. */
    private Bitmap uploaded(int index) {
        String url = server.state().getAsJsonArray("omrSheets").get(index).getAsJsonObject().get("SheetImage").getAsString();
        // Only the last path segment of SheetImage is kept and then looked up in the server's
        // files folder; if the file cannot be decoded, BitmapFactory returns null.
        return BitmapFactory.decodeFile(server.filesFolder().resolve(url.substring(url.lastIndexOf('/') + 1)).toString());
    }

    private static void upload(OmrActivity omr) throws Exception {
        // The last toast is cleared first, so the wait below ends only on a toast raised by this
        // upload.
        ShadowToast.reset();
        omr.findViewById(R.id.btnOterSheet).performClick();
        Ui.until(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void scanASheetAndUploadIt() throws Exception {
        OmrActivity omr = openOmr(true);
        photograph(omr, 300, 400);
        Ui.settle();
        // One option list is shown per question; Q1 alone has two marked options.
        assertEquals(Arrays.asList("Result", "Q1", "a, B", "Q2", "A", "Q3", "A", "Q4", "A", "Upload Sheet"),
                Ui.texts(omr.getWindow().getDecorView()));

        upload(omr);
        assertEquals("Upload Sheet Sucessfully.", ShadowToast.getTextOfLatestToast());
        JsonObject sheet = server.state().getAsJsonArray("omrSheets").get(0).getAsJsonObject();
        assertEquals(Ui.TEACHER, sheet.get("Teacher").getAsString());
        assertEquals("2040001", sheet.get("RollNumber").getAsString());
        // Four question entries, one for each of Q1 to Q4 shown on screen.
        assertEquals(4, sheet.getAsJsonArray("lstOMRQuestionOptionInfoMember").size());
        Bitmap image = uploaded(0);
        // A portrait photo keeps its 300 x 400 size after upload.
        assertEquals(300, image.getWidth());
        assertEquals(400, image.getHeight());
    }

    @Test
    public void refusedPermissionStartsNoCapture() throws Exception {
        OmrActivity omr = openOmr(false);
        // The only activity started is the system permission prompt; the assertion that follows
        // proves that no capture intent came after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(omr).getNextStartedActivity().getAction());
        assertNull(shadowOf(omr).getNextStartedActivity());
        // With no photo taken, the upload button stays hidden.
        assertEquals(View.GONE, omr.findViewById(R.id.btnOterSheet).getVisibility());
    }

    @Test
    public void storageAllowedButCameraRefusedStartsNoCapture() throws Exception {
        OmrActivity omr = openOmr(true, false);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(omr).getNextStartedActivity().getAction());
        assertNull(shadowOf(omr).getNextStartedActivity());
        assertEquals(View.GONE, omr.findViewById(R.id.btnOterSheet).getVisibility());
    }

    @Test
    public void aLandscapePhotoIsTurnedUpright() throws Exception {
        OmrActivity omr = openOmr(true);
        photograph(omr, 400, 300);
        upload(omr);
        Bitmap image = uploaded(0);
        // The 400 x 300 landscape photo is stored as 300 x 400, so width and height have swapped.
        assertEquals(300, image.getWidth());
        assertEquals(400, image.getHeight());
        // Turned clockwise: the photo's dark left half is now the top.
        assertTrue(Color.red(image.getPixel(150, 50)) < 64);
        // The thresholds leave room for JPEG noise: below 64 reads as dark, above 192 as white.
        assertTrue(Color.red(image.getPixel(150, 350)) > 192);
    }
}
