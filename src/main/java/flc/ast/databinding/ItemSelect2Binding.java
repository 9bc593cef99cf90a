/*
 * Declares the binding for a layout whose only bindable value is a selected media entry;
 * subclasses store it in mSelectMedia and schedule a redraw when it is set.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

public abstract class ItemSelect2Binding extends ViewDataBinding {

    @Bindable
    public SelectMediaEntity mSelectMedia;

    public ItemSelect2Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelectMedia(@Nullable SelectMediaEntity selectMedia);
}
