/*
 * Binds the fragment layout with the video tool labels and header images, and accepts one
 * click-listener variable. The static table maps ten view ids to slots 1 to 10, mapBindings fills
 * an 11-slot array with the NestedScrollView root in slot 0, and the private constructor casts the
 * slots into the superclass fields. setVariable stores the listener, while invalidateAll,
 * hasPendingBindings and executeBindings share a dirty-flag word under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import britevel.jizhang.android.R;

public class Fragment2BindingImpl extends Fragment2Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten ids plus the root give the count of 11 used in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView4, 1);
        sViewsWithIds.put(R.id.appCompatImageView6, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.appCompatImageView5, 4);
        sViewsWithIds.put(R.id.tvVideoVariableSpeed, 5);
        sViewsWithIds.put(R.id.tvVideoClipping, 6);
        sViewsWithIds.put(R.id.tvVideoFilter, 7);
        sViewsWithIds.put(R.id.tvVideoPlaybackInReverse, 8);
        sViewsWithIds.put(R.id.tvVideoMosaic, 9);
        sViewsWithIds.put(R.id.tvVideoText, 10);
    }

    public Fragment2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private Fragment2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order, not slot order: the second image comes from slot 4 and
        // the first TextView from slot 6.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (Space) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1, the full-rebind bit listed in the mapping below, not 0x1.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the click listener; for any other id the method returns false to signal
        // it was not handled. A value that is not a View.OnClickListener fails the cast, while
        // null is accepted.
        if (2 == variableId) {
            clickListener = (View.OnClickListener) variable;
        }
        else {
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
        synchronized (this) {
            // Only the flags are reset here; the stored listener is not applied to any view.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
