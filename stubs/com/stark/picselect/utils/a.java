// Stand-in for the picselect library's media loader: lists the device's pictures and/or videos from MediaStore.
package com.stark.picselect.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class a {
    /** kind 1 = pictures, 2 = videos, 3 = both; newest first, in a mutable list. */
    public static List<SelectMediaEntity> a(Context context, int kind) {
        List<SelectMediaEntity> list = new ArrayList<>();
        String selection = "mime_type LIKE ?";
        String[] args = {kind == 2 ? "video/%" : "image/%"};
        if (kind == 3) {
            selection += " OR mime_type LIKE ?";
            args = new String[]{"image/%", "video/%"};
        }
        try (Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.DATA}, selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                SelectMediaEntity media = new SelectMediaEntity();
                media.setPath(c.getString(0));
                list.add(media);
            }
        }
        return list;
    }
}
