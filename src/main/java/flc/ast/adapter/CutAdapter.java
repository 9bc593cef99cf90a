/*
 * List adapter for video-cut options, drawing each MyCutBean with its name and either its selected
 * or its normal icon. The text colors for both states live in two public fields that
 * getDefItemViewType fills from resources, and convert picks one by the bean's isSelect flag.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCutBean;

import britevel.jizhang.android.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 截取视频功能项Adapter
 */
public class CutAdapter extends StkProviderMultiAdapter<MyCutBean> {

    public int defaultTextColor;
    public int selectedTextColor;

    public CutAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyCutBean>(85));
        addItemProvider(new CutItemProvider());
    }

    /**
     * Resolves both colors from the adapter's context whenever a view type is requested, which
     * happens before a row is bound, so they are set by the time convert reads them.
     */
    @Override
    public int getDefItemViewType(int position) {
        defaultTextColor = ContextCompat.getColor(getContext(), R.color.tv_default);
        selectedTextColor = ContextCompat.getColor(getContext(), R.color.theme_text);
        return super.getDefItemViewType(position);
    }

    public class CutItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cut;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyCutBean cutBean = (MyCutBean) data;
            helper.setText(R.id.tvCutItemName, cutBean.getName());
            // The bean's flag alone drives icon and color, so a selection change shows only after
            // the row is rebound.
            if (cutBean.isSelect()) {
                helper.setImageResource(R.id.ivCutItemImg, cutBean.getSelectImg());
                helper.setTextColor(R.id.tvCutItemName, selectedTextColor);
            } else {
                helper.setImageResource(R.id.ivCutItemImg, cutBean.getImg());
                helper.setTextColor(R.id.tvCutItemName, defaultTextColor);
            }
        }
    }
}
