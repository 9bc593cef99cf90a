/*
 * Binds the video filter layout's views to the base fields, with no data expressions or variables.
 * The id table gives each view a slot, mapBindings fills a ten-entry array with the root at slot
 * 0, and the private constructor casts and forwards the slots. invalidateAll sets mDirtyFlags and
 * schedules a rebind, hasPendingBindings reports a nonzero value, and executeBindings resets it to
 * zero.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import britevel.jizhang.android.R;

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding {

    /**
     * Nine ids take slots 1 to 9. For example, R.id.rvVideoFilterList at slot 9 is cast to
     * StkRecycleView and stored as filterList.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.video_detail_linearLayout, 4);
        sViewsWithIds.put(R.id.ivVideoPlay, 5);
        sViewsWithIds.put(R.id.ivPlayFull, 6);
        sViewsWithIds.put(R.id.tvPlayLeft, 7);
        sViewsWithIds.put(R.id.tvPlayRight, 8);
        sViewsWithIds.put(R.id.rvVideoFilterList, 9);
    }

    /**
     * Begins at -1, with all bits set, and is replaced by 0x1 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityVideoFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (stark.common.basic.view.container.StkRecycleView) bindings[9]
                , (flc.ast.view.MyTitleView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.VideoView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass once the views are in place.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super call passes a local field count of
        // 0, so change events are never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
