/*
 * Builds the album creation binding by mapping seven view ids to slots of a bindings array,
 * casting each slot to its view type and passing them to ActivityNewAlbumBinding. The root is cast
 * to LinearLayout. Rebind tracking uses one dirty bit that invalidateAll sets to 0x1 and
 * executeBindings clears.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import britevel.jizhang.android.R;

public class ActivityNewAlbumBindingImpl extends ActivityNewAlbumBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The slot numbers fix which array entry each constructor argument reads. For example,
    // edAlbumName at 2 becomes the edAlbumName argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.edAlbumName, 2);
    sViewsWithIds.put(R.id.clCover, 3);
    sViewsWithIds.put(R.id.ivCover, 4);
    sViewsWithIds.put(R.id.appCompatImageView9, 5);
    sViewsWithIds.put(R.id.textView4, 6);
    sViewsWithIds.put(R.id.tvNew, 7);
  }

  public long mDirtyFlags = -1L;

  public ActivityNewAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus the seven mapped ids, so no mapped slot may exceed 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityNewAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (stark.common.basic.view.RoundImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (flc.ast.view.MyTitleView) bindings[1]
        , (stark.common.basic.view.StkTextView) bindings[7]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests a rebind with the dirty bit set, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Reports success for every id without keeping a value.
      return variableSet;
  }

      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so field changes are ignored.
        return false;
      }


      @Override
      public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
