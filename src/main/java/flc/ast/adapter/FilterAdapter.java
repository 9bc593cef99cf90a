/*
 * A multi-provider adapter with two providers: StkSingleSpanProvider(76) and FilterItemProvider.
 * FilterItemProvider draws rows of view type 1: it names the filter, tints a sample image with the
 * filter's colour and marks the chosen one through the row's selected state.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FilterBean;

import britevel.jizhang.android.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 图片滤镜列表Adapter: name and colour swatch of each filter, the chosen one marked.
 */
public class FilterAdapter extends StkProviderMultiAdapter<FilterBean> {

    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<FilterBean>(76));
        addItemProvider(new FilterItemProvider());
    }

    public class FilterItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // This provider draws a row only when the adapter maps it to type 1.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FilterBean bean = (FilterBean) data;
            helper.setText(R.id.tvFilterItemName, bean.getName());
            // The swatch is laid over a sample picture; "#00000000" (no filter) leaves it bare.
            ImageView iv = helper.getView(R.id.ivFilterItemImg);
            // SRC_OVER draws the colour on top of the image, so the colour's alpha sets how much
            // of it shows; "#80FF0000" lays a half-transparent red over the picture.
            iv.setColorFilter(Color.parseColor(bean.getColor()), PorterDuff.Mode.SRC_OVER);
            helper.itemView.setSelected(bean.selected);
        }
    }
}
