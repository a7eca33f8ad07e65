package com.velvitec.teacher.utility;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;

/**
 * Helpers for the OMR sheet capture (OmrActivity and AndroidCamera).
 */
public class CommonUtils {

    /**
     * The user taps to capture the sheet.
     */
    public static final int PROCESS_MODE_TOUCH = 0;
    /**
     * The camera captures the sheet by itself once it is recognised.
     */
    public static final int PROCESS_MODE_AUTO = 1;

    /**
     * Folder for captured sheets in the shared Pictures folder, created when missing, ending with a
     * separator so a file name can be appended.
     */
    public static final String APP_PATH = folder(new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "VelvitecTeacher"));

    private static String folder(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Returns a copy of the bitmap turned clockwise by the given degrees.
     */
    public static Bitmap rotateBitmap(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
