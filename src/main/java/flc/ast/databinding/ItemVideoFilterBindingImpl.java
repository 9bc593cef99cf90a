/*
 * Shows a video filter's name and marks the selected filter with a highlight background.
 * setVideoFilter or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes the bits under the lock and reads the bean's select flag and name. It then applies the
 * background to one text view and the name to another. The background is cleared whenever the
 * filter is unselected or the bean is null.
 */
package flc.ast.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import flc.ast.bean.MyVideoFilterBean;

import britevel.jizhang.android.R;

import stark.common.basic.view.container.StkConstraintLayout;

public class ItemVideoFilterBindingImpl extends ItemVideoFilterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is found by id and placed in slot 3; the root, the highlighted text view
        // and the name label occupy slots 0, 1 and 2.
        sViewsWithIds.put(R.id.ivVideoFilterItemImg, 3);
    }

    @NonNull
    public final TextView mboundView1;

    /**
     * 0x1 marks a new filter bean and 0x2 a full refresh; the constructor's invalidateAll sets 2,
     * so the first pass binds both views.
     */
    public long mDirtyFlags = -1;

    public ItemVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageFilterView) bindings[3]
            , (TextView) bindings[2]
            );
        ((StkConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvFilterName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        // Only variable id 1 is handled here; every other id returns false.
        if (1 == variableId) {
            setVideoFilter((MyVideoFilterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoFilter(@Nullable MyVideoFilterBean VideoFilter) {
        this.mVideoFilter = VideoFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        // These defaults stand for a missing bean: not selected, no name, no background.
        boolean videoFilterSelect = false;
        MyVideoFilterBean videoFilter = mVideoFilter;
        java.lang.String videoFilterFilterName = null;
        Drawable mboundView1Background = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (videoFilter != null) {
                    // read videoFilter.select
                    videoFilterSelect = videoFilter.isSelect();
                    // read videoFilter.filterName
                    videoFilterFilterName = videoFilter.getFilterName();
                }
            // Bits 0x8 and 0x4 are added only to the local copy, recording which branch the select
            // flag took.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoFilterSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // selected filters get the highlight background, others none
            if (videoFilterSelect) {
                mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_fillter);
            }
        }
        // Example: an unselected bean set through setVideoFilter gives flags 0x1, so the
        // background is set to null, clearing any highlight left from a previous bean, and the
        // name is written.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            TextViewBindingAdapter.setText(this.tvFilterName, videoFilterFilterName);
        }
    }
}
