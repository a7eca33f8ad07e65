/*
 * A stand-in for the device's MediaStore provider (authority "media"), which Robolectric lacks.
 * It serves rows from the real files under Environment.getExternalStorageDirectory(), read again on
 * every query: each query fills an in-memory SQLite table from the files and runs the caller's
 * projection, selection, arguments and sort order on it. An images uri serves only images, a files uri
 * every file, a uri ending in an id that one row. insert() creates a file in the external Pictures
 * folder and openFile() opens it, so MediaStore.Images.Media.insertImage() writes a real JPEG whose
 * _data column gives its path, and (with ImagesMedia named in robolectric.properties) getBitmap()
 * reads it back. Ids hold while the provider lives (one register() per test).
 * register() installs it in the running Robolectric app.
 */
package standin.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaStoreStandIn extends ContentProvider {

    private static final String TABLE = "files";

    /**
     * Named in robolectric.properties: replaces Robolectric's own shadow of MediaStore.Images.Media,
     * whose getBitmap() returns a blank bitmap, so the framework's getBitmap() runs and reads the
     * uri's file through this provider.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ImagesMedia {
    }

    private final Map<String, Long> ids = new HashMap<>();
    private final Map<Long, File> files = new HashMap<>();

    /**
     * Installs the stand-in for authority "media" in the running Robolectric app, with the external
     * storage mounted and the public folders (Pictures, Download, Documents...) in it, as on a device.
     */
    public static void register() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE " + TABLE + " (" + FileColumns._ID + " INTEGER PRIMARY KEY, " + FileColumns.DATA + " TEXT, "
                    + FileColumns.DISPLAY_NAME + " TEXT, " + FileColumns.TITLE + " TEXT, " + FileColumns.MIME_TYPE + " TEXT, "
                    + FileColumns.MEDIA_TYPE + " INTEGER, " + FileColumns.DATE_TAKEN + " INTEGER)");
            long only = id(uri);
            boolean images = uri.getPathSegments().contains("images");
            fill(db, Environment.getExternalStorageDirectory(), only, images);
            try (Cursor rows = db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)) {
                MatrixCursor out = new MatrixCursor(rows.getColumnNames());
                while (rows.moveToNext()) {
                    Object[] row = new Object[rows.getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = rows.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i) : rows.getString(i);
                    }
                    out.addRow(row);
                }
                return out;
            }
        } finally {
            db.close();
        }
    }

    private void fill(SQLiteDatabase db, File dir, long only, boolean images) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            if (file.isDirectory()) {
                fill(db, file, only, images);
                continue;
            }
            long id = idOf(file);
            String mime = mimeType(file);
            int mediaType = mime == null ? FileColumns.MEDIA_TYPE_NONE
                    : mime.startsWith("image/") ? FileColumns.MEDIA_TYPE_IMAGE
                    : mime.startsWith("video/") ? FileColumns.MEDIA_TYPE_VIDEO
                    : mime.startsWith("audio/") ? FileColumns.MEDIA_TYPE_AUDIO : FileColumns.MEDIA_TYPE_NONE;
            if ((only >= 0 && id != only) || (images && mediaType != FileColumns.MEDIA_TYPE_IMAGE)) {
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            ContentValues row = new ContentValues();
            row.put(FileColumns._ID, id);
            row.put(FileColumns.DATA, file.getAbsolutePath());
            row.put(FileColumns.DISPLAY_NAME, name);
            row.put(FileColumns.TITLE, dot > 0 ? name.substring(0, dot) : name);
            row.put(FileColumns.MIME_TYPE, mime);
            row.put(FileColumns.MEDIA_TYPE, mediaType);
            row.put(FileColumns.DATE_TAKEN, file.lastModified());
            db.insert(TABLE, null, row);
        }
    }

    /** The id the uri ends in, or -1. */
    private static long id(Uri uri) {
        try {
            return Long.parseLong(uri.getLastPathSegment());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private synchronized long idOf(File file) {
        String path = file.getAbsolutePath();
        Long id = ids.get(path);
        if (id == null) {
            id = (long) ids.size() + 1;
            ids.put(path, id);
            files.put(id, file);
        }
        return id;
    }

    private synchronized File file(Uri uri) throws FileNotFoundException {
        File file = files.get(id(uri));
        if (file == null) {
            throw new FileNotFoundException("No media row for " + uri);
        }
        return file;
    }

    private static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
    }

    /** Creates the image's file in the external Pictures folder, as the device does, and returns its row's uri. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(FileColumns.DISPLAY_NAME);
        if (name == null) {
            name = values.getAsString(FileColumns.TITLE);
        }
        if (name == null) {
            name = "Image";
        }
        String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, base + extension);
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, base + " (" + n + ")" + extension);
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return uri.buildUpon().appendPath(String.valueOf(idOf(file))).build();
    }

    /** Takes IS_PENDING and the like; the row's values come from its file. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return file(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeType(file(uri));
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
