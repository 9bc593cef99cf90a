/*
 * Holds the video tools tab's six tool labels as final fields, plus a bindable click listener.
 * Besides the labels, the constructor receives three image views and a Space, and it stores only
 * the six labels after the base binding setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of the video tools tab's six tool entries plus the clickListener variable.
 */
public abstract class Fragment2Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvVideoClipping;

    @NonNull
    public final TextView tvVideoFilter;

    @NonNull
    public final TextView tvVideoMosaic;

    @NonNull
    public final TextView tvVideoPlaybackInReverse;

    @NonNull
    public final TextView tvVideoText;

    @NonNull
    public final TextView tvVideoVariableSpeed;

    @Bindable
    public View.OnClickListener clickListener;

    public Fragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5,
            AppCompatImageView appCompatImageView6, Space space, TextView tvVideoClipping,
            TextView tvVideoFilter, TextView tvVideoMosaic, TextView tvVideoPlaybackInReverse,
            TextView tvVideoText, TextView tvVideoVariableSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVideoClipping = tvVideoClipping;
        this.tvVideoFilter = tvVideoFilter;
        this.tvVideoMosaic = tvVideoMosaic;
        this.tvVideoPlaybackInReverse = tvVideoPlaybackInReverse;
        this.tvVideoText = tvVideoText;
        this.tvVideoVariableSpeed = tvVideoVariableSpeed;
    }
}
