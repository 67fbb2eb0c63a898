// Stand-in for the stark library's MediaLoader: finds documents in MediaStore.Files by their file extension.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MediaLoader {

    /**
     * Every MediaStore.Files row whose extension equals, ignoring case, the part after "application/" of one
     * of the types.
     */
    public static List<MediaInfo> loadDoc(List<String> types) {
        Set<String> extensions = new HashSet<>();
        for (String type : types) {
            extensions.add(type.substring(type.indexOf('/') + 1).toLowerCase(Locale.ROOT));
        }
        List<MediaInfo> list = new ArrayList<>();
        Uri filesUri = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = Utils.getApp().getContentResolver().query(filesUri,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.SIZE}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                String name = new File(path).getName();
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    list.add(new MediaInfo(name, path,
                            ContentUris.withAppendedId(filesUri, cursor.getLong(0)).toString(), cursor.getLong(2)));
                }
            }
        }
        return list;
    }
}
