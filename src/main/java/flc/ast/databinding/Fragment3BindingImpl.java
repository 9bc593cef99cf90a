/*
 * Builds the concrete album-fragment binding. Six view ids map to slots 1 to 6, mapBindings fills
 * the slot array, and the private constructor casts the slots into the superclass arguments.
 * setVariable stores the click listener, and the dirty-flag word is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import britevel.jizhang.android.R;

public class Fragment3BindingImpl extends Fragment3Binding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the FrameLayout root, so six mapped views give a count of 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llNewAlbum, 1);
    sViewsWithIds.put(R.id.space2, 2);
    sViewsWithIds.put(R.id.space, 3);
    sViewsWithIds.put(R.id.appCompatImageView7, 4);
    sViewsWithIds.put(R.id.event1Container, 5);
    sViewsWithIds.put(R.id.rvAlbum, 6);
  }

  public Fragment3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private Fragment3BindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The first argument is slot 4 and the third is slot 1, so newAlbumButton is the llNewAlbum
    // view; swapping these two would fail no cast, since both are AppCompatImageView, but would
    // bind the wrong view.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[4],
        (StkEvent1Container) bindings[5],
        (AppCompatImageView) bindings[1],
        (StkRecycleView) bindings[6], (Space) bindings[3],
        (Space) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Registers the binding on the root view for later lookup.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is flag 1, the full-rebind bit in the mapping below.
      mDirtyFlags = 0x2L;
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
    // Only variable id 2, the click listener, is accepted; other ids return false. A non-listener
    // value fails the cast.
    if (2 == variableId) {
      clickListener = (View.OnClickListener) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole rebind; the listener is not set on any view here.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): null
  flag mapping end*/
}
