/*
 * Declares the binding for a video filter list item: a filter name label kept as tvFilterName and
 * the bindable filter bean. The constructor also receives the image view but keeps only the label;
 * subclasses implement setVideoFilter.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.MyVideoFilterBean;

public abstract class ItemVideoFilterBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvFilterName;

    @Bindable
    public MyVideoFilterBean mVideoFilter;

    public ItemVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageFilterView ivVideoFilterItemImg, TextView tvFilterName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFilterName = tvFilterName;
    }

    public abstract void setVideoFilter(@Nullable MyVideoFilterBean videoFilter);
}
