/*
 * Connects the video-cut layout's views to the base binding's fields without any data expressions.
 * mapBindings uses the id table to place each view in a numbered slot. The private constructor
 * casts each slot and forwards it in the base constructor's parameter order. mDirtyFlags marks a
 * pending rebind between invalidateAll and executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import britevel.jizhang.android.R;

public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding {

    /**
     * Eight ids take slots 1 to 8 and the root takes slot 0, so mapBindings is sized 9. For
     * example, R.id.bottomTrackView is slot 8 and becomes trackView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.video_detail_linearLayout, 3);
        sViewsWithIds.put(R.id.ivVideoPlay, 4);
        sViewsWithIds.put(R.id.ivPlayFull, 5);
        sViewsWithIds.put(R.id.tvPlayLeft, 6);
        sViewsWithIds.put(R.id.tvPlayRight, 7);
        sViewsWithIds.put(R.id.bottomTrackView, 8);
    }

    public long mDirtyFlags = -1L;

    public ActivityVideoCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityVideoCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order, which is why slot 8 is
        // passed first and slot 2 last.
        super(bindingComponent, root, 0
                , (com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (flc.ast.view.MyTitleView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.VideoView) bindings[2]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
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
        // Every variableId is reported as set; nothing is stored because this binding has no
        // variables.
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
