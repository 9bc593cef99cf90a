/*
 * Declares the binding for one album-select list item: a rounded image view, a bindable media
 * entity, and setters the implementation must supply for the media and a checked state.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public abstract class ItemAlbumSelectBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView image;

  @Bindable
  public SelectMediaEntity media;

  public ItemAlbumSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivAlbumSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the RoundImageView is kept as a field; the check-mark view is held by the
    // implementation.
    this.image = ivAlbumSelect;
  }

  public abstract void setMedia(@Nullable SelectMediaEntity media);

  public abstract void setChecked(boolean checked);
}
