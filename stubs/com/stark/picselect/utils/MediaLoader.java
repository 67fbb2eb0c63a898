// Stand-in for the picselect library's MediaLoader: lists the device's images and/or videos from the MediaStore.
package com.stark.picselect.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

public class MediaLoader {

    /**
     * type 1: images, 2: videos, 3: images then videos; each newest first.
     */
    public static ArrayList<SelectMediaEntity> loadMediaList(Context context, int type) {
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        if (type == 1 || type == 3) {
            load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, list);
        }
        if (type == 2 || type == 3) {
            load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, list);
        }
        return list;
    }

    private static void load(Context context, Uri uri, ArrayList<SelectMediaEntity> list) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new SelectMediaEntity(cursor.getString(0)));
            }
        }
    }
}
