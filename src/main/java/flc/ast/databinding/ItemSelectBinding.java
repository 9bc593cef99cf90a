/*
 * Declares the binding for a media grid item: a thumbnail view and a rounded image view, both
 * taken once in the constructor, plus the bindable media entry. Subclasses implement
 * setSelectMedia to store the entry and trigger a rebind, and must also supply the selection-state
 * setter setIsSelected.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public abstract class ItemSelectBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivShot;

    @NonNull
    public final RoundImageView roundImageView;

    @Bindable
    public SelectMediaEntity mSelectMedia;

    public ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivShot, RoundImageView roundImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShot = ivShot;
        this.roundImageView = roundImageView;
    }

    public abstract void setSelectMedia(@Nullable SelectMediaEntity selectMedia);

    public abstract void setIsSelected(boolean isSelected);
}
