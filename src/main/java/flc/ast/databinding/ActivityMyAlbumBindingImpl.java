/*
 * Builds the album list binding from an inflated layout whose root is a LinearLayout. It maps
 * seven view ids to array slots and passes the views up to ActivityMyAlbumBinding. It stores no
 * variables, so executeBindings only clears the dirty bit that invalidateAll set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import britevel.jizhang.android.R;

public class ActivityMyAlbumBindingImpl extends ActivityMyAlbumBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // These ids fill slots 1 to 7, and slot 0 holds the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.event1Container, 2);
    sViewsWithIds.put(R.id.rvAlbum, 3);
    sViewsWithIds.put(R.id.ivAddAlbum, 4);
    sViewsWithIds.put(R.id.llAdministration, 5);
    sViewsWithIds.put(R.id.tvDownload, 6);
    sViewsWithIds.put(R.id.tvDelete, 7);
  }

  /**
   * Starts as all ones; the constructor's invalidateAll lowers it to 0x1, and executeBindings
   * returns it to 0. So hasPendingBindings gives true right after construction and false after the
   * first binding pass.
   */
  public long mDirtyFlags = -1L;

  public ActivityMyAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count is 8: seven mapped views plus the root in slot 0. tvDelete comes from slot 7 and
    // tvDownload from slot 6, which matches the parameter order rather than the table order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityMyAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (flc.ast.view.MyTitleView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so it can be looked up from the view later. The root's own
    // layout tag was cleared just before this.
    setRootTag(root);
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
      // Returns true for any variable id while storing nothing.
      return variableSet;
  }

      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
      }


      @Override
      public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
