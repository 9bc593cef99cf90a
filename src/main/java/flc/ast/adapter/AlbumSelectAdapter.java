/*
 * Grid adapter for picker media, whose single item provider binds each SelectMediaEntity to a
 * data-binding row. selectMode is read on every bind, so a change shows only on rows bound
 * afterward, for example after notifyDataSetChanged.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemAlbumSelectBinding;

import britevel.jizhang.android.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 相册选择适配器
 */
public class AlbumSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * 选择模式
     */
    public boolean selectMode = false;

    public AlbumSelectAdapter(boolean selectMode) {
        this.selectMode = selectMode;
        //添加item样式
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(11));
        addItemProvider(new AlbumSelectItemProvider());
    }

    //===================相册选择===========================

    public class AlbumSelectItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {

            SelectMediaEntity media = (SelectMediaEntity) data;
            // The item layout must be a data-binding layout for bind to return a binding here.
            ItemAlbumSelectBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setMedia(media);
            // Every row gets the same checked flag, the adapter-wide selectMode, rather than a
            // per-item selection.
            binding.setChecked(selectMode);
        }

    }
}
