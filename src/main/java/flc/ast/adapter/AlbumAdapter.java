/*
 * Each album row shows a cover, which Glide loads from the bean's cover path, and the album name.
 * Items come in through BaseQuickAdapter's list methods.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumBean;

import britevel.jizhang.android.R;

/**
 * 相册列表：封面与名称
 */
public class AlbumAdapter extends BaseQuickAdapter<MyAlbumBean, BaseViewHolder> {

    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyAlbumBean item) {
        // Glide loads into the recycled view asynchronously, so a rebound row replaces any earlier
        // load on that view.
        Glide.with(getContext()).load(item.getCoverPath()).into((ImageView) helper.getView(R.id.ivAlbumCover));
        helper.setText(R.id.tvAlbumName, item.getName());
    }
}
