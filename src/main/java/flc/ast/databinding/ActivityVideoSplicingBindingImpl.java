/*
 * Binds the video-splicing screen's layout to typed view fields. A static table gives each view id
 * a slot number, the base mapBindings walk fills an array with the inflated views in those slots,
 * and the private constructor casts each slot into the matching superclass field. The layout has
 * no variables, so all binding state is one dirty-flag word: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, each while locking on the instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import britevel.jizhang.android.R;

public class ActivityVideoSplicingBindingImpl extends ActivityVideoSplicingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 index the bindings array and slot 0 is the root, so the public constructor
        // asks for 11 slots; adding an id here means raising that count too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.video_detail_linearLayout, 4);
        sViewsWithIds.put(R.id.ivVideoPlay, 5);
        sViewsWithIds.put(R.id.ivPlayFull, 6);
        sViewsWithIds.put(R.id.tvPlayLeft, 7);
        sViewsWithIds.put(R.id.tvPlayRight, 8);
        sViewsWithIds.put(R.id.rvVideoSpliceList, 9);
        sViewsWithIds.put(R.id.ivVideoSpliceAdd, 10);
    }

    public ActivityVideoSplicingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityVideoSplicingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so container comes from
        // slot 2 while ivPlayFull comes from slot 6; an index that points at a different view type
        // fails its cast during inflation.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[10]
                , (StkRecycleView) bindings[9]
                , (MyTitleView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[4]
                , (VideoView) bindings[3]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Runs last, after every field is set, so the pending rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is flag 0, the only flag this layout has; it replaces the all-ones value the
            // field starts with.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is locked because invalidateAll and executeBindings may write the flags
            // from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the work here; with no variables there is nothing to push
            // into the views.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
