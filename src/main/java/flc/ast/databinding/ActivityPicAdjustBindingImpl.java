/*
 * Builds the image adjustment binding from a LinearLayout-rooted layout. Fifteen view ids map to
 * slots 1 to 15, mapBindings fills a sixteen-slot array, and the constructor casts each slot to
 * its type and hands all fifteen views to ActivityPicAdjustBinding. It stores no variables and
 * observes no fields, so its only state is a dirty bit set by invalidateAll and cleared by
 * executeBindings.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import britevel.jizhang.android.R;

public class ActivityPicAdjustBindingImpl extends ActivityPicAdjustBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The slot numbers follow this table's order while the parent constructor lists names
    // alphabetically, so the casts below read slots out of sequence.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.event1Container, 2);
    sViewsWithIds.put(R.id.ivEnhanceImage, 3);
    sViewsWithIds.put(R.id.ivOriginal, 4);
    sViewsWithIds.put(R.id.sbLight, 5);
    sViewsWithIds.put(R.id.sbContrast, 6);
    sViewsWithIds.put(R.id.sbSaturation, 7);
    sViewsWithIds.put(R.id.ivShowOriginal, 8);
    sViewsWithIds.put(R.id.llAdjust, 9);
    sViewsWithIds.put(R.id.ivContrast, 10);
    sViewsWithIds.put(R.id.ivBrightness, 11);
    sViewsWithIds.put(R.id.ivSaturation, 12);
    sViewsWithIds.put(R.id.tvContrast, 13);
    sViewsWithIds.put(R.id.tvBrightness, 14);
    sViewsWithIds.put(R.id.tvSaturation, 15);
  }

  /**
   * All ones at first; invalidateAll in the constructor sets it to 0x1, and executeBindings resets
   * it to 0.
   */
  public long mDirtyFlags = -1L;

  public ActivityPicAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count is 16: fifteen mapped views plus the root at slot 0. Each of slots 1 to 15 is read
    // exactly once below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private ActivityPicAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // sbLight is at slot 5 and sbContrast at 6, but sbContrast comes first in the parameter list,
    // so bindings[6] is passed before bindings[5].
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[3]
        , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.SeekBar) bindings[7]
        , (flc.ast.view.MyTitleView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding after its layout tag is cleared, so the binding can be found
    // from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses, and any nonzero value makes
        // hasPendingBindings return true.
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
      // Reports success for every id without storing a value.
      return variableSet;
  }

      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
      }


      @Override
      public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
