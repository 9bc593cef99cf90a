/*
 * Builds the concrete binding for the video-text screen. The static table gives thirteen view ids
 * slots 1 to 13, mapBindings fills a 14-slot array with slot 0 as the root, and the private
 * constructor casts each slot into the abstract class's constructor arguments. No variables exist,
 * so binding state is one dirty-flag word that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each locking on the instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.TextStickerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import britevel.jizhang.android.R;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen ids plus the root in slot 0 give the count of 14 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rlPicTextSave, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.txtStickerView, 4);
        sViewsWithIds.put(R.id.video_detail_linearLayout, 5);
        sViewsWithIds.put(R.id.ivVideoPlay, 6);
        sViewsWithIds.put(R.id.ivPlayFull, 7);
        sViewsWithIds.put(R.id.tvPlayLeft, 8);
        sViewsWithIds.put(R.id.tvPlayRight, 9);
        sViewsWithIds.put(R.id.stkLinearLayout, 10);
        sViewsWithIds.put(R.id.etPicTextAdd, 11);
        sViewsWithIds.put(R.id.linearLayout3, 12);
        sViewsWithIds.put(R.id.rvPicTextColorList, 13);
    }

    public ActivityVideoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order: etPicTextAdd is first but comes from slot
        // 11, and the TextStickerView comes from slot 4; mixing up two indices of different view
        // types fails its cast.
        super(bindingComponent, root, 0
                , (StkEditText) bindings[11]
                , (AppCompatImageView) bindings[7]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[12]
                , (StkRelativeLayout) bindings[2]
                , (StkRecycleView) bindings[13]
                , (StkLinearLayout) bindings[10]
                , (MyTitleView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextStickerView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (VideoView) bindings[3]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Links the binding to the root so the library can look it up from that view later.
        setRootTag(root);
        // Placed after setRootTag so the first rebind runs on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag in the mapping below and overwrites the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Nothing is pushed into views because the layout declares no variables; clearing the
            // flags is what marks the batch done.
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
