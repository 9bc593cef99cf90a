/*
 * Binds one album-select item to a SelectMediaEntity by loading its path into the rounded image
 * and showing one of two check drawables based on its checked state. No view ids are mapped, so
 * mapBindings finds the image in slot 1 and the check view in slot 2 by their binding tags.
 * setMedia sets dirty bit 0x2 and asks for a rebind; executeBindings then reads the media once and
 * updates both views.
 */
package flc.ast.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.utils.ImageBinding;

import britevel.jizhang.android.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkConstraintLayout;

public class ItemAlbumSelectBindingImpl extends ItemAlbumSelectBinding {

  @NonNull
  public final ImageView mboundView2;

  public ItemAlbumSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The null id table means only tagged views are found: root in slot 0, image in slot 1, the
    // check view in slot 2, for 3 slots in all.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemAlbumSelectBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RoundImageView) bindings[1]);
    ((StkConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    // Clearing the binding tags stops these views from being mapped again.
    this.mboundView2.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is flag 2, the full-rebind bit; it lies inside the 0x6 mask, so the first
      // executeBindings loads the image and the check drawable.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 5 routes to setChecked and id 3 to setMedia; any other id returns false. For id 5, a null
    // value fails the unboxing cast.
    if (5 == variableId) {
      setChecked((boolean) variable);
    } else if (3 == variableId) {
      setMedia((SelectMediaEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMedia(@Nullable SelectMediaEntity Media) {
    this.media = Media;
    synchronized (this) {
      // Bit 0x2 marks the media as changed; the lock keeps it from racing the read-and-clear in
      // executeBindings.
      mDirtyFlags |= 0x2L;
    }
    // Listeners observing property 3 learn of the change before the rebind is queued.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setChecked(boolean Checked) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under one lock means a setMedia arriving after this point sets fresh
      // bits and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SelectMediaEntity media = this.media;
    boolean mediaIsChecked = false;
    Drawable checkDrawable = null;
    String mediaPath = null;

    // 0x6 covers the media bit 0x2 and the full-rebind bit 0x4: after setMedia the flags are 0x2,
    // and 0x2 & 0x6 is 0x2, so both views update.
    if ((dirtyFlags & 0x6L) != 0) {
      // A null media leaves path null and checked false, so the unchecked drawable shows and
      // loadImage gets a null path.
      if (media != null) {
        mediaPath = media.getPath();
        mediaIsChecked = media.isChecked();
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= (mediaIsChecked ? 0x10L : 0x8L);
      }
      // checked items show xz, unchecked ones xz2
      checkDrawable = AppCompatResources.getDrawable(mboundView2.getContext(),
          mediaIsChecked ? R.drawable.xz : R.drawable.xz2);
    }
    // batch finished

    if ((dirtyFlags & 0x6L) != 0) {
      // Runs under the same mask as the block above, so the drawable and path applied here are
      // always the ones just computed.
      ImageViewBindingAdapter.setImageDrawable(this.mboundView2, checkDrawable);
      ImageBinding.loadImage(this.image, mediaPath);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): media
      flag 2 (0x4L): null
      flag 3 (0x8L): media not checked
      flag 4 (0x10L): media checked
  flag mapping end*/
}
