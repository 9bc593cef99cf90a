/*
 * Holds the picture tools tab's seven labels as final fields, so the fragment can attach click
 * listeners directly. A concrete subclass finds the views and passes them to the constructor in
 * the order beauty, filter, adjust, crop, text, sticker, camera.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of the picture tools tab: six tool entries and the camera entry.
 */
public abstract class Fragment1Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvBeauty;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvAdjust;

    @NonNull
    public final TextView tvCrop;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvSticker;

    @NonNull
    public final TextView tvCamera;

    /**
     * Each parameter is stored in the field of the same name after the base binding setup.
     */
    public Fragment1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBeauty, TextView tvFilter, TextView tvAdjust, TextView tvCrop, TextView tvText, TextView tvSticker, TextView tvCamera) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBeauty = tvBeauty;
        this.tvFilter = tvFilter;
        this.tvAdjust = tvAdjust;
        this.tvCrop = tvCrop;
        this.tvText = tvText;
        this.tvSticker = tvSticker;
        this.tvCamera = tvCamera;
    }
}
