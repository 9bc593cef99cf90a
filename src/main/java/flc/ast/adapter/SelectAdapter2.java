/*
 * Picker adapter variant that only binds each SelectMediaEntity to a data-binding row, with no
 * select-mode flag and no first-row icon.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelect2Binding;

import britevel.jizhang.android.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 视频或图片选择适配器2.
 */
public class SelectAdapter2 extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelectAdapter2() {
        //添加item样式
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(11));
        addItemProvider(new Select2ItemProvider());
    }

    public class Select2ItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {

            // The cast is unchecked, so the list must hold only SelectMediaEntity items.
            SelectMediaEntity media = (SelectMediaEntity) data;
            // A null binding, when the item view has no data binding, leaves the row unbound
            // instead of throwing.
            ItemSelect2Binding binding = DataBindingUtil.bind(helper.itemView);
            if (binding != null) {
                binding.setSelectMedia(media);
            }
        }

    }

}
