/*
 * Binds the text-on-picture layout to its view fields without any data expressions. The static
 * table gives each layout id a slot, and mapBindings fills an array of those views with the root
 * in slot 0. The private constructor casts each slot to its view type and passes it up.
 * mDirtyFlags marks a pending rebind: invalidateAll sets a bit and schedules a pass, and
 * executeBindings only clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import britevel.jizhang.android.R;

public class ActivityPicTextBindingImpl extends ActivityPicTextBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slots run from 1 to 9 because
     * slot 0 is kept for the root, so mapBindings is asked for 10 entries. For example,
     * R.id.etPicTextAdd goes to slot 7, and that view becomes editText.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.rlPicTextSave, 3);
        sViewsWithIds.put(R.id.imageViewTouch, 4);
        sViewsWithIds.put(R.id.txtStickerView, 5);
        sViewsWithIds.put(R.id.stkLinearLayout, 6);
        sViewsWithIds.put(R.id.etPicTextAdd, 7);
        sViewsWithIds.put(R.id.linearLayout3, 8);
        sViewsWithIds.put(R.id.rvPicTextColorList, 9);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1; any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityPicTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not slot order, and each cast
        // must match the view type the layout declares for that id, or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 0
                , (stark.common.basic.view.StkEditText) bindings[7]
                , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
                , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
                , (stark.common.basic.view.container.StkRecycleView) bindings[9]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
                , (flc.ast.view.MyTitleView) bindings[1]
                , (com.stark.imgedit.view.TextStickerView) bindings[5]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read in hasPendingBindings from interleaving across
        // threads.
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
