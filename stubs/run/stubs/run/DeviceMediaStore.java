// The phone's media store, a stand-in: one table under MediaStore's column names, holding the album pictures of
// stubs/run/pictures (copied to the phone's Pictures folder) and the pictures apps save; queries run on it as given,
// files open from the path in its _data column.
package stubs.run;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DeviceMediaStore extends ContentProvider {
    SQLiteDatabase db;

    @Override public boolean onCreate() {
        // An in-memory database: all rows, apps' saved pictures included, vanish when the process
        // ends, while the real store keeps its database on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER,"
                + " width INTEGER, height INTEGER, duration INTEGER DEFAULT 0, _size INTEGER, orientation INTEGER DEFAULT 0,"
                + " bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT, date_added INTEGER, date_modified INTEGER)");
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        try {
            for (String name : new String[] {"album1.png", "album2.png"}) {
                File file = new File(pictures, name);
                file.getParentFile().mkdirs();
                Files.copy(new File("stubs/run/pictures", name).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                BitmapFactory.Options size = new BitmapFactory.Options();
                size.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), size);
                ContentValues row = new ContentValues();
                row.put("_display_name", name);
                row.put("mime_type", "image/png");
                row.put("width", size.outWidth);
                row.put("height", size.outHeight);
                insert(Uri.parse("content://media/external/images/media"), row);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** The row a content://media/.../ID uri names, or all rows. */
    static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) return selection;
        return "_id=" + last + (selection == null ? "" : " AND (" + selection + ")");
    }

    /** Columns that apps set and the table lacks are added, as the real store keeps whatever it is given. */
    synchronized void columns(ContentValues values) {
        for (String key : values.keySet()) {
            try (Cursor c = db.rawQuery("SELECT 1 FROM pragma_table_info('files') WHERE name = ?", new String[] {key})) {
                if (!c.moveToFirst()) db.execSQL("ALTER TABLE files ADD COLUMN " + key);
            }
        }
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    /** Queries as apps send them from Android 11 on, a page at a time (SQL limit and offset). */
    @Override public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        if (args == null) args = Bundle.EMPTY;
        return db.query("files", projection, where(uri, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit(args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)));
    }

    /** The limit as apps write it for the real store ("60 offset 120") in the form SQLiteDatabase.query takes ("120,60"). */
    static String limit(String limit) {
        return limit == null ? null : limit.trim().replaceAll("(?i)^(\\d+)\\s+offset\\s+(\\d+)$", "$2,$1");
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String name = values.containsKey("_display_name") ? values.getAsString("_display_name") : "IMG_" + System.currentTimeMillis() + ".jpg";
        String folder = values.containsKey("relative_path") ? values.getAsString("relative_path") : Environment.DIRECTORY_PICTURES;
        File file = values.containsKey("_data") ? new File(values.getAsString("_data")) : new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        long now = System.currentTimeMillis() / 1000;
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        // Each insert gets media_type 1 whatever the uri or mime type, so a video reads back as an
        // image; the real store sets the type from the collection it is inserted into.
        row.put("media_type", 1);
        row.put("_size", file.length());
        row.put("bucket_id", file.getParentFile().getPath().toLowerCase().hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("date_added", now);
        row.put("date_modified", now);
        if (!values.containsKey("mime_type")) row.put("mime_type", "image/jpeg");
        columns(row);
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        columns(values);
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the row goes and the file at _data stays on disk, whereas the real store deletes
        // the file with its row.
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override public String getType(Uri uri) {
        // A collection uri gives the first row's mime type, or null on an empty table, where the
        // real store answers a directory type such as vnd.android.cursor.dir/image.
        try (Cursor c = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[] {"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
