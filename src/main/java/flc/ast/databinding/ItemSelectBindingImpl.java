/*
 * Binds a media entry's path into the item's rounded image view. mapBindings resolves three views:
 * the root container at index 0, the rounded image at index 1, and the view registered in
 * sViewsWithIds at index 2. Setters raise bits in mDirtyFlags and request a rebind.
 * executeBindings swaps the bits out to zero under the lock and reloads the image when any
 * relevant bit is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.utils.ImageBinding;

import britevel.jizhang.android.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkConstraintLayout;

public class ItemSelectBindingImpl extends ItemSelectBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivShot, 2);
    }

    /**
     * 0x2 marks a new media entry and 0x4 a full refresh; the constructor's invalidateAll sets it
     * to 4, so the first executeBindings loads the image.
     */
    public long mDirtyFlags = -1;

    public ItemSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (RoundImageView) bindings[1]
            );
        ((StkConstraintLayout) bindings[0]).setTag(null);
        this.roundImageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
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
        // Id 5 is accepted and reported as set without storing anything, and setIsSelected leaves
        // the binding unchanged as well; id 3 goes to setSelectMedia.
        if (5 == variableId) {
            // the flag variable is accepted but not bound in this layout
            ((Boolean) variable).booleanValue();
        }
        else if (3 == variableId) {
            setSelectMedia((SelectMediaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
    }

    @Override
    public void setSelectMedia(@Nullable SelectMediaEntity SelectMedia) {
        this.mSelectMedia = SelectMedia;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectMediaEntity selectMedia = mSelectMedia;
        java.lang.String selectMediaPath = null;

        // Example: after setSelectMedia the flags hold 0x2, and 0x2 & 0x6 is nonzero, so the path
        // is read and loaded; with a null entry, loadImage receives null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (selectMedia != null) {
                    // read selectMedia.path
                    selectMediaPath = selectMedia.getPath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBinding.loadImage(this.roundImageView, selectMediaPath);
        }
    }
}
