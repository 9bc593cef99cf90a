/*
 * Builds the photo filter screen binding. Four view ids (title, event container, image, list) map
 * to slots 1 to 4 of a five-slot bindings array whose slot 0 is a LinearLayout root, and the cast
 * views go to ActivityPhotoFilterBinding. setVariable routes the click listener through
 * setOnClickListener. The dirty bit is set to 0x2 by invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import britevel.jizhang.android.R;

public class ActivityPhotoFilterBindingImpl extends ActivityPhotoFilterBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.event1Container, 2);
    sViewsWithIds.put(R.id.ivImage, 3);
    sViewsWithIds.put(R.id.rvList, 4);
  }

  public long mDirtyFlags = -1L;

  public ActivityPhotoFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four mapped views, read below in the order 2, 3, 4, 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityPhotoFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (flc.ast.view.MyTitleView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    // Only stores the listener in the inherited field; no dirty bit is set and no rebind is
    // requested.
    this.onClickListener = onClickListener;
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
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      // Any other id leaves the listener unchanged and makes setVariable return false.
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
        synchronized(this) {
            // Only resets the flag; the listener is not applied to any view here.
            mDirtyFlags = 0;
        }
    }
}
