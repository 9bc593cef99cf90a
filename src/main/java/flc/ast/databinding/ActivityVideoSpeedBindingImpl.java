/*
 * Finds the video speed layout's nine views and hands them to the abstract holder, then runs the
 * data-binding dirty-flag cycle. The constructor calls mapBindings with the id table and casts
 * each slot to its view type. It passes the views in the holder's alphabetical parameter order,
 * then marks the binding dirty and requests a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import britevel.jizhang.android.R;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binds a layout with no variables. executeBindings only resets the dirty flag.
 */
public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding {

    /**
     * Slots follow layout order, from title at 1 through tvSpeed2 at 9, with slot 0 for the root;
     * that is why mapBindings asks for 10 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.ivVideoPlay, 3);
        sViewsWithIds.put(R.id.ivPlayFull, 4);
        sViewsWithIds.put(R.id.tvPlayLeft, 5);
        sViewsWithIds.put(R.id.tvPlayRight, 6);
        sViewsWithIds.put(R.id.tvSpeed05, 7);
        sViewsWithIds.put(R.id.tvSpeed15, 8);
        sViewsWithIds.put(R.id.tvSpeed2, 9);
    }

    public ActivityVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to match the superclass parameters: ivPlayFull comes from slot
        // 4 and ivVideoPlay from slot 3. Changing the id table or this list without the other puts
        // the wrong view in a field or makes a cast fail.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (ImageView) bindings[3]
                , (MyTitleView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (VideoView) bindings[2]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id and stores nothing.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
