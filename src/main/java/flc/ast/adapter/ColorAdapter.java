/*
 * Each cell paints its bean's colour and copies the bean's select flag to the view's selected
 * state.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyColorBean;

import britevel.jizhang.android.R;

/**
 * Text colour swatches; the selected one is framed.
 */
public class ColorAdapter extends BaseQuickAdapter<MyColorBean, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyColorBean item) {
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
        helper.setBackgroundColor(R.id.ivColorItem, Color.parseColor(item.getColor()));
        helper.getView(R.id.ivColorItem).setSelected(item.isSelect());
    }
}
