/*
 * Builds the beauty screen binding by walking the inflated layout once, collecting the views
 * listed in the id table into an array, and handing them to the parent constructor. A single dirty
 * bit tracks whether a rebind is pending. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 * setVariable accepts only the click listener variable.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import britevel.jizhang.android.R;

public class ActivityBeautyBindingImpl extends ActivityBeautyBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, so
    // the nine ids fill slots 1 to 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.event1Container, 2);
    sViewsWithIds.put(R.id.imageViewTouch, 3);
    sViewsWithIds.put(R.id.linearLayout, 4);
    sViewsWithIds.put(R.id.tvWhitening, 5);
    sViewsWithIds.put(R.id.sbWhitening, 6);
    sViewsWithIds.put(R.id.linearLayout2, 7);
    sViewsWithIds.put(R.id.tvSkinGrinding, 8);
    sViewsWithIds.put(R.id.sbSkinGrinding, 9);
  }

  /**
   * Bit set of pending changes, where any nonzero value means a rebind is due. It starts as all
   * ones, and the constructor's invalidateAll then sets it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ActivityBeautyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 10-slot array: the root goes in slot 0, and each view whose id is in
    // sViewsWithIds goes to its mapped slot. For example, sbWhitening lands at 6 and is then cast
    // and passed as the sbWhitening argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityBeautyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
        , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.SeekBar) bindings[9]
        , (android.widget.SeekBar) bindings[6]
        , (flc.ast.view.MyTitleView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that executeBindings runs on the next rebind pass. Right after
    // construction, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id of the onClickListener variable
    if (2 == variableId) {
      onClickListener = (android.view.View.OnClickListener) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field exists and no field change
        // ever triggers a rebind.
        return false;
      }


      @Override
      public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
