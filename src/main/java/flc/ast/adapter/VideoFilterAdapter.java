/*
 * Filter picker adapter: each MyVideoFilterBean's filter id is parsed as a color and blended over
 * the item thumbnail, then the bean is handed to the row's data binding.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ItemVideoFilterBinding;

import britevel.jizhang.android.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 视频滤镜列表Adapter
 */
public class VideoFilterAdapter extends StkProviderMultiAdapter<MyVideoFilterBean> {

    public VideoFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyVideoFilterBean>(76));
        addItemProvider(new VideoFilterItemProvider());
    }

    public class VideoFilterItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyVideoFilterBean bean = (MyVideoFilterBean) data;
            ImageFilterView selectFilterIv = helper.getView(R.id.ivVideoFilterItemImg);
            // getFilterId must be a color string Color.parseColor accepts, such as #RRGGBB, or it
            // throws IllegalArgumentException; LIGHTEN keeps the lighter of tint and image per
            // channel, so pixels darker than the tint take its color.
            selectFilterIv.setColorFilter(Color.parseColor(bean.getFilterId()), PorterDuff.Mode.LIGHTEN);

            ItemVideoFilterBinding binding = DataBindingUtil.bind(helper.itemView);
            // Skipped when the view has no data binding; the color filter above is still applied.
            if (binding != null) {
                binding.setVideoFilter(bean);
            }
        }
    }
}
