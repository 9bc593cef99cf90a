/*
 * Builds the crop and rotate screen binding. Fifteen view ids, including a crop view, a rotate
 * view, a ratio list and the rotation and cropping controls, map to slots 1 to 15 of a
 * sixteen-slot array whose slot 0 is a StkLinearLayout root. The constructor casts each slot and
 * passes the views to ActivityPicCutBinding in that class's parameter order. Pending-rebind state
 * is one dirty bit, raised by invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stark.common.basic.view.container.StkLinearLayout;

import britevel.jizhang.android.R;

public class ActivityPicCutBindingImpl extends ActivityPicCutBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here decide which array entry each cast below reads, and every slot from 1 to
    // 15 is used once.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.event1Container, 2);
    sViewsWithIds.put(R.id.imageViewTouch, 3);
    sViewsWithIds.put(R.id.myRotateView, 4);
    sViewsWithIds.put(R.id.cropImgView, 5);
    sViewsWithIds.put(R.id.llRotation, 6);
    sViewsWithIds.put(R.id.tvLeft90, 7);
    sViewsWithIds.put(R.id.tvRight90, 8);
    sViewsWithIds.put(R.id.tvHorizontal, 9);
    sViewsWithIds.put(R.id.tvVertical, 10);
    sViewsWithIds.put(R.id.rvPicCutRatioList, 11);
    sViewsWithIds.put(R.id.tvCropping, 12);
    sViewsWithIds.put(R.id.tvRotation, 13);
    sViewsWithIds.put(R.id.ivCropping, 14);
    sViewsWithIds.put(R.id.ivRotation, 15);
  }

  /**
   * All bits set at first; invalidateAll in the constructor leaves 0x1, and executeBindings leaves
   * 0.
   */
  public long mDirtyFlags = -1L;

  public ActivityPicCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the root plus fifteen mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private ActivityPicCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameters, not the slot numbers: cropImgView at slot 5 comes
    // first, then event1Container at slot 2. The six text views read slots 12, 9, 7, 8, 13 and 10.
    super(bindingComponent, root, 0
        , (com.stark.imgedit.view.CropImageView) bindings[5]
        , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
        , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[3]
        , (stark.common.basic.view.RoundImageView) bindings[14]
        , (stark.common.basic.view.RoundImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[6]
        , (com.stark.imgedit.view.RotateImageView) bindings[4]
        , (stark.common.basic.view.container.StkRecycleView) bindings[11]
        , (flc.ast.view.MyTitleView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // The root, cast above to StkLinearLayout with its layout tag cleared, is now tagged with this
    // binding so it can be found from the view. The cast throws ClassCastException if the layout
    // root is another type.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 and requesting a rebind makes hasPendingBindings true until executeBindings
        // runs.
        mDirtyFlags = 0x1L;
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
      // Returns true for any id and keeps no value.
      return variableSet;
  }

      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never trigger a rebind, because no local fields are observed.
        return false;
      }

      @Override
      public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
