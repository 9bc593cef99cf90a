/*
 * Binds a selected media entry to one rounded image view, which is the layout root. Setting the
 * entry or invalidating everything raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and, if either relevant bit was
 * set, loads the image at the entry's path into the view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.utils.ImageBinding;

import stark.common.basic.view.RoundImageView;

public class ItemSelect2BindingImpl extends ItemSelect2Binding {

    @NonNull
    public final RoundImageView mboundView0;

    /**
     * Bit 0x2 means the media entry changed and 0x4 means a full refresh; the constructor's
     * invalidateAll replaces the initial -1 with 4.
     */
    public long mDirtyFlags = -1;

    public ItemSelect2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemSelect2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RoundImageView) bindings[0];
        this.mboundView0.setTag(null);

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
        // Variable id 5 is accepted and reported as set, but nothing is stored; id 3 is the media
        // entry, and any other id returns false.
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

        // Mask 0x6 covers both bits, so a full refresh (4) or a new entry (2) each reloads the
        // image; a null entry passes a null path to loadImage.
        if ((dirtyFlags & 0x6L) != 0) {
                if (selectMedia != null) {
                    // read selectMedia.path
                    selectMediaPath = selectMedia.getPath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBinding.loadImage(this.mboundView0, selectMediaPath);
        }
    }
}
