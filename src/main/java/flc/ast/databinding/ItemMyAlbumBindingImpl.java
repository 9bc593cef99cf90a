/*
 * Builds the concrete binding for one album-list item. Four view ids get slots 1 to 4, mapBindings
 * fills a 5-slot array with the root in slot 0, and the slots are cast into the superclass
 * constructor arguments. The layout has no variables, so the only state is a dirty-flag word that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the instance
 * lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import britevel.jizhang.android.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkConstraintLayout;

public class ItemMyAlbumBindingImpl extends ItemMyAlbumBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMyAlbum, 1);
        sViewsWithIds.put(R.id.ivShot, 2);
        sViewsWithIds.put(R.id.ivChoice, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
    }

    public ItemMyAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four ids plus the root in slot 0 give the count of 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemMyAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is ivChoice from slot 3, not slot 1, because the arguments follow the
        // superclass parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RoundImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[4]
        );
        ((StkConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Registering the root first means the pending rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag in the mapping and overwrites the all-ones start value.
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
            // Clearing the flags completes the batch; there are no variables to write into the
            // views.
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
