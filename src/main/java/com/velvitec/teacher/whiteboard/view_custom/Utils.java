package com.velvitec.teacher.whiteboard.view_custom;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Utils {

    /**
     * Saves the PNG bytes of the whiteboard as a new image in MediaStore (the Pictures folder), where
     * the gallery finds it, and tells the user.
     */
    public static void saveWhiteboardImage(Context context, ByteArrayOutputStream image) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "whiteboard_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("MediaStore refused the image");
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            image.writeTo(out);
        }
        Toast.makeText(context, "Whiteboard saved to Pictures", Toast.LENGTH_LONG).show();
    }
}
