/*
 * Media picker adapter binding each SelectMediaEntity and the adapter-wide selectMode flag to a
 * data-binding row. Outside select mode the first row shows an extra shot icon, which every other
 * row hides.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelectBinding;

import britevel.jizhang.android.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 定制视频或图片选择适配器.
 */
public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * 选择模式
     */
    public boolean selectMode = false;

    public SelectAdapter(boolean selectMode) {
        this.selectMode = selectMode;
        //添加item样式
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(11));
        addItemProvider(new SelectItemProvider());
    }

    public class SelectItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {

            SelectMediaEntity media = (SelectMediaEntity) data;
            ItemSelectBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setSelectMedia(media);
            // The same flag goes to every row, not a per-item selection.
            binding.setIsSelected(selectMode);

            //仅第一项在非选择模式下显示
            if (helper.getBindingAdapterPosition() == 0 && !selectMode) {
                binding.ivShot.setVisibility(View.VISIBLE);
            } else {
                binding.ivShot.setVisibility(View.GONE);
            }
        }

    }
}
