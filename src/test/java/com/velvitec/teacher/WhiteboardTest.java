/*
 * Exercises the whiteboard and its notes panel by dispatching touches and reading back the colours
 * the board draws. Each test starts a local server, registers the MediaStore provider and starts
 * an NDN forwarder on a free port. The forwarder's port goes into the system property the app
 * reads, so boards opened afterwards reach it. Storage permission requests and picker results are
 * answered by hand through Robolectric's shadows, since nothing else answers them. The notes test
 * puts its files in external storage and finds their MediaStore ids, to hand the app the uris a
 * gallery or file picker would.
 */
package com.velvitec.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;

import com.velvitec.teacher.activity.WhiteboardAndNotesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.media.MediaStoreStandIn;
import standin.ndn.Forwarder;
import standin.server.StandInServer;

/** Whiteboard and notes, from the dashboard, with the NDN forwarder stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WhiteboardTest {
    private StandInServer server;
    private Forwarder forwarder;

    @Before
    public void setUp() throws Exception {
        Ui.freshInstall();
        server = Ui.startServer(0);
        MediaStoreStandIn.register();
        forwarder = Forwarder.start(0);
        // Set before any activity starts, so each whiteboard opened in the test reaches this
        // forwarder and not a fixed port.
        System.setProperty("teacher.ndn.port", String.valueOf(forwarder.port()));
    }

    @After
    public void tearDown() {
        server.stop();
        forwarder.stop();
    }

    private static WhiteboardAndNotesActivity openWhiteboard() throws Exception {
        Activity main = Ui.logIn();
        // The whiteboard opens from the rr_examAutomation row inside the cardView_examAutomation
        // card of the dashboard.
        main.findViewById(R.id.cardView_examAutomation).findViewById(R.id.rr_examAutomation).performClick();
        return (WhiteboardAndNotesActivity) Ui.next(main);
    }

    private static View board(Activity activity) {
        return activity.findViewById(R.id.drawingview_canvas);
    }

    /** Drags a finger across the board, from (x1, y1) to (x2, y2) in fractions of its size. */
    private static void stroke(View board, float x1, float y1, float x2, float y2) {
        int w = board.getWidth(), h = board.getHeight();
        // One down, ten moves and one up, each a millisecond apart, so the board sees a continuous
        // drag; from 0.1 to 0.9, move 5 lands at x 0.5.
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 * w, y1 * h, 0));
        for (int i = 1; i <= 10; i++) {
            float x = x1 + (x2 - x1) * i / 10, y = y1 + (y2 - y1) * i / 10;
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x * w, y * h, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x2 * w, y2 * h, 0));
    }

    /** The colour the board shows at (x, y), in fractions of its size. */
    private static int pixel(View board, float x, float y) {
        // Draws the board into a fresh bitmap and reads the pixel at the truncated fraction; on a
        // 360 px wide board, x 0.5 reads column 180.
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (x * board.getWidth()), (int) (y * board.getHeight()));
    }

    /** Taps a view that asks for storage access first, and lets the user allow it. */
    private static void tapAndAllow(WhiteboardAndNotesActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric does not answer permission requests, so the permission is granted on the
        // application for later checks and the activity's callback is called directly.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** Picks an option of the notes sheet and returns what the device's app for it gives back. */
    private static void pick(WhiteboardAndNotesActivity activity, int option, String action, Intent result) {
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        // The option must have started an activity for a result with the expected action;
        // RESULT_OK with the given intent then goes back as the picker app's answer.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(action, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result);
    }

    /** The MediaStore uri of a file in external storage, as the gallery or a file picker gives it. */
    private static Uri mediaUri(Activity activity, Uri table, File file) {
        // Looks the file up by its absolute path in the DATA column and appends the id of the
        // first matching row to the table uri.
        try (Cursor row = activity.getContentResolver().query(table, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getAbsolutePath()}, null)) {
            row.moveToFirst();
            return ContentUris.withAppendedId(table, row.getLong(0));
        }
    }

    @Test
    public void drawChangeColourEraseUndoAndClear() throws Exception {
        WhiteboardAndNotesActivity activity = openWhiteboard();
        View board = board(activity);
        // A blank board is white, so each later colour check tells which stroke is on top.
        assertEquals(Color.WHITE, pixel(board, 0.5f, 0.25f));

        stroke(board, 0.1f, 0.25f, 0.9f, 0.25f);
        assertEquals(Color.BLACK, pixel(board, 0.5f, 0.25f));

        // One tap switches the pen from black to red, and the eraser paints white over the red and
        // black lines it crosses.
        activity.findViewById(R.id.button_color).performClick();
        stroke(board, 0.1f, 0.5f, 0.9f, 0.5f);
        assertEquals(Color.RED, pixel(board, 0.5f, 0.5f));

        activity.findViewById(R.id.button_eraser).performClick();
        stroke(board, 0.3f, 0.1f, 0.3f, 0.9f);
        assertEquals(Color.WHITE, pixel(board, 0.3f, 0.25f));

        // The first undo removes the eraser stroke and brings back the black line under it. The
        // second removes the red line and leaves the black one.
        activity.findViewById(R.id.button_undo).performClick();
        assertEquals(Color.BLACK, pixel(board, 0.3f, 0.25f));
        activity.findViewById(R.id.button_undo).performClick();
        assertEquals(Color.WHITE, pixel(board, 0.5f, 0.5f));
        assertEquals(Color.BLACK, pixel(board, 0.5f, 0.25f));

        activity.findViewById(R.id.button_clear).performClick();
        // Clearing asks first; after the positive answer the board is white again and the activity
        // stays open.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, pixel(board, 0.5f, 0.25f));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void twoWhiteboardsSeeEachOthersStrokes() throws Exception {
        WhiteboardAndNotesActivity mine = openWhiteboard();
        // The second board is built directly, without logging in, and talks to the same forwarder
        // through the system property.
        WhiteboardAndNotesActivity other = Robolectric.buildActivity(WhiteboardAndNotesActivity.class).setup().get();
        other.findViewById(R.id.button_color).performClick();

        // Two lines at a time, from either board in turn: black ones from mine, red ones from other.
        for (int i = 1; i <= 8; i++) {
            boolean fromMine = (i + 1) / 2 % 2 == 1;
            stroke(board(fromMine ? mine : other), 0.1f, i / 10f, 0.9f, i / 10f);
            View to = board(fromMine ? other : mine);
            int color = fromMine ? Color.BLACK : Color.RED;
            // Checks only after each even line, and then both lines of that pair, on the board
            // that did not draw them.
            for (int j = i - 1; i % 2 == 0 && j <= i; j++) {
                float y = j / 10f;
                // Strokes reach the other board through the forwarder after a delay, so each pixel
                // is polled until it turns.
                Ui.until(() -> pixel(to, 0.5f, y) == color);
                assertEquals("line " + j, color, pixel(to, 0.5f, y));
            }
        }

        other.findViewById(R.id.button_eraser).performClick();
        stroke(board(other), 0.5f, 0.05f, 0.5f, 0.95f);
        Ui.until(() -> pixel(board(mine), 0.5f, 0.1f) == Color.WHITE);
        assertEquals(Color.WHITE, pixel(board(mine), 0.5f, 0.1f));
        stroke(board(mine), 0.2f, 0.05f, 0.2f, 0.95f);
        Ui.until(() -> pixel(board(other), 0.2f, 0.15f) == Color.BLACK);
        assertEquals(Color.BLACK, pixel(board(other), 0.2f, 0.15f));
    }

    @Test
    public void notesShowAPhotoAGalleryImageAndAPdf() throws Exception {
        WhiteboardAndNotesActivity activity = openWhiteboard();
        // Opens the notes panel before its thumbnail and edit icon are tapped.
        activity.findViewById(R.id.linearLayoutinputNotes).performClick();
        ImageView shown = activity.findViewById(R.id.im_displayImage);
        PDFView pdf = activity.findViewById(R.id.pdfView);

        tapAndAllow(activity, R.id.im_Thumb);
        Bitmap thumbnail = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        // The camera answers with a bitmap in the "data" extra, and the very same bitmap object
        // ends up shown.
        pick(activity, R.id.linear_camera, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", thumbnail));
        assertEquals(thumbnail, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        assertTrue(shown.isShown());

        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "board.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The edit icon reopens the picker sheet for the next pick.
        activity.findViewById(R.id.im_editIcon).performClick();
        Uri image = mediaUri(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        pick(activity, R.id.linear_gallery, Intent.ACTION_PICK, new Intent().setData(image));
        // The 40 px width shows the gallery image was decoded from its uri, not the earlier 32 px
        // thumbnail.
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        File notes = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.pdf");
        notes.getParentFile().mkdirs();
        // A minimal PDF whose page tree counts two pages, the second with a landscape media box.
        Files.write(notes.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 595 842] >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 842 595] >> endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        activity.findViewById(R.id.im_editIcon).performClick();
        Uri document = mediaUri(activity, MediaStore.Files.getContentUri("external"), notes);
        pick(activity, R.id.linear_fileExplorer, Intent.ACTION_GET_CONTENT, new Intent().setData(document));
        // The PDF view loads the document in the background, so the check waits until both pages
        // are counted; the image view is then hidden.
        Ui.until(() -> pdf.getPageCount() == 2);
        assertEquals(2, pdf.getPageCount());
        assertTrue(pdf.isShown() && !shown.isShown());
    }

    @Test
    public void saveWritesTheBoardAsAPngInPictures() throws Exception {
        WhiteboardAndNotesActivity activity = openWhiteboard();
        View board = board(activity);
        stroke(board, 0.1f, 0.25f, 0.9f, 0.25f);

        tapAndAllow(activity, R.id.button_save);
        // Only files named whiteboard_*.png count, and exactly one must have been written by the
        // single save.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("whiteboard_") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        // Bytes 1 to 3 of a PNG file's signature read "PNG", which shows the file is a PNG rather
        // than some other format.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.ISO_8859_1));
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(board.getWidth(), image.getWidth());
        // The pixel at a quarter of the height lies on the stroke drawn at y 0.25, so the saved
        // image matches the board's width and content.
        assertEquals(Color.BLACK, image.getPixel(board.getWidth() / 2, board.getHeight() / 4));
        assertEquals("Whiteboard saved to Pictures", ShadowToast.getTextOfLatestToast());
    }
}
