// Stand-in for the stark library's UriUtil: turns a file path into its MediaStore content Uri.
package stark.common.basic.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtil {

    /**
     * The MediaStore.Files Uri of the row whose _data is the path; a file Uri when the store has no such row.
     */
    public static Uri path2Uri(Context context, String path) {
        Uri filesUri = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = context.getContentResolver().query(filesUri,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?",
                new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(filesUri, cursor.getLong(0));
            }
        }
        return Uri.fromFile(new File(path));
    }
}
