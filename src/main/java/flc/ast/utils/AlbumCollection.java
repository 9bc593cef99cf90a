package flc.ast.utils;

import com.blankj.utilcode.util.f0;
import com.blankj.utilcode.util.t;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyAlbumBean;

import java.util.List;

public class AlbumCollection {
    public static final f0 albumSp = f0.b("appCollSp");

    /**
     * Reads the album list stored as JSON under key_album_list in the appCollSp store.
     */
    public static List<MyAlbumBean> getAlbumList() {
        String json = albumSp.getString("key_album_list", "");
        return t.b(json, new TypeToken<List<MyAlbumBean>>() {
        }.getType());
    }
}
