/*
 * Runs a screen with two panes: a drawing canvas whose strokes are exchanged as named data
 * packets, and a notes pane that shows a camera photo, a gallery image or a PDF. intitized wires
 * every view and click to the single onClick switch, then calls the inherited initialize().
 * Strokes come back from the canvas through callback(), which wraps each one in a Data packet.
 * Received packets arrive in handleDataReceived and are replayed onto the canvas. Storage
 * permission, the pickers and the tab switching share three fields: one records which action waits
 * on permission, and two record what the notes pane currently holds.
 */
package com.velvitec.teacher.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velvitec.teacher.R;
import com.velvitec.teacher.whiteboard.interfaces.NDNChronoSyncActivity;
import com.velvitec.teacher.whiteboard.view_custom.DrawingView;
import com.velvitec.teacher.whiteboard.view_custom.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import net.named_data.jndn.Data;
import net.named_data.jndn.Name;
import net.named_data.jndn.util.Blob;


public class WhiteboardAndNotesActivity extends NDNChronoSyncActivity implements View.OnClickListener {

    /**
     * Given this activity through setMainActivity in intitized; handleDataReceived replays remote
     * strokes into it, and confirmSave snapshots it.
     */
    private DrawingView drawingView_canvas;
    private ImageView button_pencil, button_eraser, button_color, button_save, button_undo, button_clear, im_Thumb, im_back, im_editIcon;
    /**
     * onRequestPermissionsResult matches the literal case 1, so this value must stay 1 for a
     * granted request to resume the waiting action.
     */
    public int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private TextView tx_header, tx_inputNote, tx_whitebaord, txtClickHere, tx_save;
    /**
     * Created with the activity and handed to the base class through the getHandler override.
     */
    Handler mHandler = new Handler();
    private RelativeLayout relativelayoutNotes, relativelayoutWhitBoard;
    private ImageView im_displayImage;
    private LinearLayout linearLayoutWhiteBoard, linearLayoutinputNotes, linear_camera, linear_gallery, linear_fileExplorer;
    private String TAG = WhiteboardAndNotesActivity.class.getSimpleName();
    AlertDialog alert = null;
    /**
     * onActivityResult switches on the literals 1, 2 and 3, so these three codes must keep those
     * values or results are dropped.
     */
    private int REQUEST_IMAGE_CAPTURE = 1;
    private int REQUEST_GALLERY_IMAGES = 2;
    private int REQUEST_PDF = 3;

    protected static final int RESULT_SPEECH = 1;
    Uri tempUri;
    private String profileImage = "";
    Bitmap bm;
    BottomSheetDialog dialog;
    private String captureCameraPath;
    Uri uri;
    /**
     * Starts at 0, is set to 1 by a thumbnail tap and to 2 by the save button; after a grant, 1
     * opens the picker and any other value saves the canvas.
     */
    private int inputNoteAndWhitBoard = 0;
    PDFView pdfView;
    private String prefix;
    private String whiteboard;

    /**
     * Set only in onActivityResult, where each branch sets one of these two flags true and the
     * other false; both stay false until the first pick, and the notes-tab click reads them to
     * choose the visible view.
     */
    private boolean changeYourNotesPdf;
    private boolean changeYourNotesImages;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class is set up before any view lookup or the inherited initialize() call
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_and_white_board);
        // Views must be found here before anything else in the class touches them.
        intitized();
        Log.d(TAG, "Finished onCreate");
    }

    private void intitized() {
        pdfView = findViewById(R.id.pdfView);
        drawingView_canvas = findViewById(R.id.drawingview_canvas);
        button_pencil = findViewById(R.id.button_pencil);
        button_eraser = findViewById(R.id.button_eraser);
        button_color = findViewById(R.id.button_color);
        button_save = findViewById(R.id.button_save);
        button_undo = findViewById(R.id.button_undo);
        button_clear = findViewById(R.id.button_clear);
        im_displayImage = findViewById(R.id.im_displayImage);
        im_Thumb = findViewById(R.id.im_Thumb);

        linearLayoutWhiteBoard = findViewById(R.id.linearLayoutWhiteBoard);
        linearLayoutinputNotes = findViewById(R.id.linearLayoutinputNotes);

        relativelayoutNotes = findViewById(R.id.relativelayoutNotes);
        relativelayoutWhitBoard = findViewById(R.id.relativelayoutWhitBoard);

        im_back = findViewById(R.id.im_back);

        //for input notes
        im_editIcon = findViewById(R.id.im_editIcon);
        tx_header = findViewById(R.id.tx_header);
        tx_inputNote = findViewById(R.id.tx_inputNote);
        tx_whitebaord = findViewById(R.id.tx_whitebaord);
        txtClickHere = findViewById(R.id.txtClickHere);
        tx_save = findViewById(R.id.tx_save);
        // The save label starts hidden and nothing shown here makes it visible again.
        tx_save.setVisibility(View.GONE);

        // The canvas gets its activity reference before any listener can fire.
        drawingView_canvas.setMainActivity(this);


        // Every click below goes to the onClick switch, which dispatches on view id.
        button_eraser.setOnClickListener(this);
        button_save.setOnClickListener(this);
        button_undo.setOnClickListener(this);
        button_clear.setOnClickListener(this);
        button_pencil.setOnClickListener(this);
        button_color.setOnClickListener(this);
        linearLayoutWhiteBoard.setOnClickListener(this);
        linearLayoutinputNotes.setOnClickListener(this);
        im_Thumb.setOnClickListener(this);
        im_back.setOnClickListener(this);
        im_editIcon.setOnClickListener(this);

        // Opening state: the whiteboard pane is shown, the notes pane is hidden, and the toolbar
        // icons match the pencil case in onClick.
        tx_header.setText(getResources().getString(R.string.whiteabord));
        relativelayoutWhitBoard.setVisibility(View.VISIBLE);
        relativelayoutNotes.setVisibility(View.GONE);


        button_undo.setImageResource(R.drawable.ic_deselect_undo);
        button_pencil.setImageResource(R.drawable.ic_pancil);
        button_clear.setImageResource(R.drawable.ic_deselect_remove);
        button_eraser.setImageResource(R.drawable.ic_deselect_eraser);
        button_save.setImageResource(R.drawable.ic_deselect_save);


// The inherited setup runs last. handleDataReceived writes into drawingView_canvas, so the canvas
// must already be assigned by then.
initialize();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The inherited stop() runs after super.onDestroy().
        stop();
        Log.d(TAG, "Finished onDestroy");
    }

    /**
     * Packages one stroke string under a fixed name prefix plus the current seqNo in decimal. For
     * example, with seqNo at 4 the packet is named .../whiteboard/4 and seqNo becomes 5. The
     * packet is kept in dataHistory under its name before increaseSequenceNos() is called.
     */
    public void callback(String sendStr) {
        // The name component is read before the increment, so the first stroke uses the starting
        // value of seqNo.
        Name dataName = new Name("/ndn/broadcast/edu/ucla/whiteboard").append(new Integer(seqNo).toString());
        ++seqNo;
        Data sendData = new Data();
        sendData.setName(new Name(dataName));
        // The content is the string's bytes in the platform default charset.
        sendData.setContent(new Blob(sendStr.getBytes()));
        dataHistory.put(dataName, sendData);
        increaseSequenceNos();
        Log.d(TAG, "Stroke generated: " + sendStr);
    }
    
    /**
     * Paints the color tool's background with the given ARGB int.
     */
    public void setButtonColor(int color) {
        button_color.setBackgroundColor(color);
    }

    /**
     * Shows a Yes/No dialog. Yes always clears the canvas, and when status is 1 it also finishes
     * the activity; the back paths pass 1 and the clear button passes 2. No only dismisses.
     */
    private void confirmErase(String title, String message, final int status) {

        new AlertDialog.Builder(this)

                .setIcon(R.mipmap.ic_launcher)

                .setTitle(title)

                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int id) {

                        // The canvas is cleared on the exit path as well, before finish().
                        drawingView_canvas.clear();
                        if (status == 1) {
                            finish();
                        }
                    }


                }).setNegativeButton("No", null).show();

    }


    /**
     * Turns on the view's drawing cache, compresses the snapshot to PNG (lossless, so the quality
     * of 100 has no effect), and passes the bytes to Utils.saveWhiteboardImage.
     */
    private void confirmSave() {
        drawingView_canvas.setDrawingCacheEnabled(true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        drawingView_canvas.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, baos);
        // If saving throws, the trace is printed and a short message is shown to the user.
        try {
            Utils.saveWhiteboardImage(this, baos);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to save the whiteboard image", Toast.LENGTH_SHORT).show();
        } finally {
            // The cache is released whether or not saving failed, so the next save takes a fresh
            // snapshot.
            drawingView_canvas.destroyDrawingCache();
        }
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void handleDataReceived(Data data) {
        dataHistory.put(data.getName(), data);
        drawingView_canvas.callback(data.getContent().toString());
    }


    /**
     * Returns true below API 23 or when write storage is already granted. Otherwise it requests
     * permission and returns false, and the caller's action is resumed in
     * onRequestPermissionsResult. If a rationale is due, a dialog asks first and its Yes requests
     * write, read and camera; if not, read and write are requested directly.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean checkPermission(Context context) {

        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setCancelable(true);
                alertBuilder.setTitle("Permission necessary");
                alertBuilder.setMessage("External storage and Camera permission is necessary");
                alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        // The dialog is held in the alert field so its own button can close it.
                        if (alert != null) {
                            alert.dismiss();
                        }
                    }
                });
                alert = alertBuilder.create();
                alert.show();

            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                if (alert != null) {
                    alert.dismiss();
                }
            }
            // False tells the caller not to proceed now; the grant callback may run the action
            // later.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. That is write storage after the rationale dialog
        // and read storage on the direct request, because the two arrays are ordered differently.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The stored marker decides which action is resumed: the picker sheet or the
                    // canvas save.
                    if (inputNoteAndWhitBoard == 1) {
                        DailogImageGallery();
                    } else {
                        confirmSave();
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each tool case refreshes all five toolbar icons so that only the tapped tool looks
        // selected.
        switch (v.getId()) {
            case R.id.im_back:
                // The back arrow behaves like onBackPressed: status 1 clears the canvas and exits
                // if Yes is chosen.
                confirmErase(getResources().getString(R.string.app_name), getResources().getString(R.string.are_you_sure_you_want_to_exit), 1);
                break;

            case R.id.button_pencil:
                drawingView_canvas.setPencil();

                button_undo.setImageResource(R.drawable.ic_deselect_undo);
                button_pencil.setImageResource(R.drawable.ic_pancil);
                button_clear.setImageResource(R.drawable.ic_deselect_remove);
                button_eraser.setImageResource(R.drawable.ic_deselect_eraser);
                button_save.setImageResource(R.drawable.ic_deselect_save);
                break;
            case R.id.button_eraser:
                drawingView_canvas.setEraser();
                button_undo.setImageResource(R.drawable.ic_deselect_undo);
                button_pencil.setImageResource(R.drawable.ic_deselct_pencil);
                button_clear.setImageResource(R.drawable.ic_deselect_remove);
                button_eraser.setImageResource(R.drawable.ic_eraser);
                button_save.setImageResource(R.drawable.ic_deselect_save);

                break;
            case R.id.button_undo:
                drawingView_canvas.undo();
                button_undo.setImageResource(R.drawable.ic_undo);
                button_pencil.setImageResource(R.drawable.ic_deselct_pencil);
                button_clear.setImageResource(R.drawable.ic_deselect_remove);
                button_eraser.setImageResource(R.drawable.ic_deselect_eraser);
                button_save.setImageResource(R.drawable.ic_deselect_save);
                break;
            case R.id.button_clear:
                // show() does not block, so the icons below change at once, whatever the user
                // later answers.
                confirmErase(getResources().getString(R.string.confirm_erase), getResources().getString(R.string.are_you_sure_you_want_to_eraser), 2);
                button_undo.setImageResource(R.drawable.ic_deselect_undo);
                button_pencil.setImageResource(R.drawable.ic_deselct_pencil);
                button_clear.setImageResource(R.drawable.ic_remove);
                button_eraser.setImageResource(R.drawable.ic_deselect_eraser);
                button_save.setImageResource(R.drawable.ic_deselect_save);
                break;

            case R.id.button_save:
                // The marker is set before checking permission so a later grant knows to save
                // rather than open the picker.
                inputNoteAndWhitBoard = 2;
                if (checkPermission(this)) {
                    confirmSave();
                }

                // The save icon shows as selected even when permission is still pending.
                button_pencil.setImageResource(R.drawable.ic_deselct_pencil);
                button_undo.setImageResource(R.drawable.ic_deselect_undo);
                button_clear.setImageResource(R.drawable.ic_deselect_remove);
                button_eraser.setImageResource(R.drawable.ic_deselect_eraser);
                button_save.setImageResource(R.drawable.ic_save);

                break;
            case R.id.button_color:
                drawingView_canvas.incrementColor();
                button_undo.setImageResource(R.drawable.ic_deselect_undo);
                button_pencil.setImageResource(R.drawable.ic_deselct_pencil);
                button_clear.setImageResource(R.drawable.ic_deselect_remove);
                button_eraser.setImageResource(R.drawable.ic_deselect_eraser);
                button_save.setImageResource(R.drawable.ic_deselect_save);

                break;
            // Whiteboard tab: hides the PDF and the edit icon, shows the canvas pane, and
            // highlights this tab in blue.
            case R.id.linearLayoutWhiteBoard:
                pdfView.setVisibility(View.GONE);
                im_editIcon.setVisibility(View.GONE);
                relativelayoutWhitBoard.setVisibility(View.VISIBLE);
                relativelayoutNotes.setVisibility(View.GONE);
                linearLayoutinputNotes.setBackgroundColor(getResources().getColor(R.color.disable_color));
                linearLayoutWhiteBoard.setBackgroundColor(getResources().getColor(R.color.color_blue));

                tx_inputNote.setTextColor(getResources().getColor(R.color.black_main));
                tx_whitebaord.setTextColor(getResources().getColor(R.color.white));

                break;
            // Notes tab: the PDF flag shows pdfView, the image flag shows the image layout, and
            // with neither flag the empty notes layout appears; the canvas pane is hidden in every
            // case.
            case R.id.linearLayoutinputNotes:

                if (changeYourNotesPdf) {
                    im_editIcon.setVisibility(View.VISIBLE);
                    relativelayoutNotes.setVisibility(View.GONE);
                    pdfView.setVisibility(View.VISIBLE);
                }
                if (changeYourNotesImages) {
                    pdfView.setVisibility(View.GONE);
                    im_editIcon.setVisibility(View.VISIBLE);
                    relativelayoutNotes.setVisibility(View.VISIBLE);
                }
                if (!changeYourNotesImages && !changeYourNotesPdf) {
                    relativelayoutNotes.setVisibility(View.VISIBLE);
                }
                relativelayoutWhitBoard.setVisibility(View.GONE);
                linearLayoutinputNotes.setBackgroundColor(getResources().getColor(R.color.color_blue));
                linearLayoutWhiteBoard.setBackgroundColor(getResources().getColor(R.color.disable_color));
                tx_inputNote.setTextColor(getResources().getColor(R.color.white));
                tx_whitebaord.setTextColor(getResources().getColor(R.color.black_main));
                break;
            case R.id.im_Thumb:
                // Marks the picker as the action waiting on permission.
                inputNoteAndWhitBoard = 1;
                if (checkPermission(this)) {
                    DailogImageGallery();
                }
                break;
            case R.id.im_editIcon:
                // The edit icon opens the sheet without a permission check; it is made visible
                // only after a pick has returned data.
                DailogImageGallery();
                break;

            default:
                break;
        }
    }

    /**
     * Builds a fresh bottom sheet each time and looks up its three options from the sheet's
     * content. Each option starts its intent and then dismisses the sheet.
     */
    private void DailogImageGallery() {
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dailog_camera_gallery);
        linear_gallery = dialog.findViewById(R.id.linear_gallery);
        linear_camera = dialog.findViewById(R.id.linear_camera);
        linear_fileExplorer = dialog.findViewById(R.id.linear_fileExplorer);

        linear_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picGalleryImages();
                dialog.dismiss();
            }
        });
        linear_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callCameraIntent();
                dialog.dismiss();
            }
        });
        linear_fileExplorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFileExploer();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    private void picGalleryImages() {
        // Picks from external MediaStore images; the result returns under code 2.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, REQUEST_GALLERY_IMAGES);
    }

    public void callCameraIntent() {
        // No output URI is supplied, so the camera returns only a small bitmap in the "data"
        // extra, which onCaptureImageResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    public void openFileExploer() {

        // Limited to application/pdf; the result returns under code 3.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        startActivityForResult(intent, REQUEST_PDF);
    }


    /**
     * Takes the camera bitmap from the extras, stores it in MediaStore through getImageUri, and
     * keeps its file path in captureCameraPath. It then shows the image and hides the thumbnail,
     * the prompt and the PDF view.
     */
    private void onCaptureImageResult(Intent data) {
        bm = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        tempUri = getImageUri(getApplicationContext(), bm);
        captureCameraPath = getRealPathFromURI(tempUri);
        System.out.println("file_path..." + getRealPathFromURI(tempUri));
        im_displayImage.setImageBitmap(bm);
        im_Thumb.setVisibility(View.GONE);
        relativelayoutNotes.setVisibility(View.VISIBLE);
        pdfView.setVisibility(View.GONE);
        txtClickHere.setVisibility(View.GONE);
    }

    /**
     * Inserts the bitmap into MediaStore with the title "Title" and parses the returned URI
     * string.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the file path from the DATA column of the first row for the given MediaStore URI; the
     * cursor is closed in finally.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    private void onSelectFromGalleryResult(Intent data) {
        // Reset first, so a failed decode never shows the previous picture.
        bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // With no data or an IOException, bm stays null: the image view and thumbnail are left as
        // they were, but the notes layout is still shown and the PDF hidden below.
        if (bm != null) {
            im_displayImage.setImageBitmap(bm);
            im_displayImage.setVisibility(View.VISIBLE);
            im_Thumb.setVisibility(View.GONE);

        }
        relativelayoutNotes.setVisibility(View.VISIBLE);
        pdfView.setVisibility(View.GONE);
        txtClickHere.setVisibility(View.GONE);
    }

    /**
     * Shows pdfView in place of the image layout and loads the PDF from the returned URI, starting
     * at page 0, scrolling vertically, with double-tap enabled.
     */
    private void selectFileExploerResult(Intent data) {
        txtClickHere.setVisibility(View.GONE);
        relativelayoutNotes.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        uri = data.getData();

        pdfView.fromUri(uri)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Nothing happens unless the result carries an Intent; the edit icon then appears so the
        // user can pick again.
        if(data!=null){
            im_editIcon.setVisibility(View.VISIBLE);
            // The flags set in each branch tell the notes-tab click which view to restore later.
            switch (requestCode) {
                case 1:
                    onCaptureImageResult(data);
                    changeYourNotesImages = true;
                    changeYourNotesPdf = false;

                    break;
                case 2:
                    onSelectFromGalleryResult(data);
                    changeYourNotesImages = true;
                    changeYourNotesPdf = false;
                    break;
                case 3:
                    selectFileExploerResult(data);
                    changeYourNotesPdf = true;
                    changeYourNotesImages = false;
                    break;
            }
        }
        // The base class sees every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }
    @Override
    public void onBackPressed() {
        // super is not called, so Back only leaves through the dialog's Yes, which clears the
        // canvas and finishes.
        confirmErase(getResources().getString(R.string.app_name), getResources().getString(R.string.are_you_sure_you_want_to_exit), 1);

    }







}
