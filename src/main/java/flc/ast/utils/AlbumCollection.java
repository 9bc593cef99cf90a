/*
 * Reads the album list saved as JSON under "key_album_list" in the "appCollSp" preferences and
 * parses it with Gson into MyAlbumBean objects.
 */
package flc.ast.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyAlbumBean;

import java.util.List;

public class AlbumCollection {
    public static final SPUtils albumSp = SPUtils.getInstance("appCollSp");

    public static List<MyAlbumBean> getAlbumList() {
        String json = albumSp.getString("key_album_list", "");
        return GsonUtils.fromJson(json, new TypeToken<List<MyAlbumBean>>() {
        }.getType());
    }
}
