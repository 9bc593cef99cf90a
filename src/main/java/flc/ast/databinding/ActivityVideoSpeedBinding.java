/*
 * Holds the video speed screen's views as final fields: the title, the VideoView, its play and
 * full-screen icons, the tvPlayLeft and tvPlayRight labels, and three speed choices. The
 * constructor takes them in alphabetical order of parameter name and stores each under the same
 * name. A subclass must therefore pass the views in that order, whatever their place in the
 * layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

/**
 * Abstract holder for the video speed screen's views: the player, its controls and three speeds.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivPlayFull;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final MyTitleView title;
    @NonNull
    public final TextView tvPlayLeft;
    @NonNull
    public final TextView tvPlayRight;
    @NonNull
    public final TextView tvSpeed05;
    @NonNull
    public final TextView tvSpeed15;
    @NonNull
    public final TextView tvSpeed2;
    @NonNull
    public final VideoView videoView;

    /**
     * Base setup runs first; the fields are final, so they are set once here and never replaced.
     */
    public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView ivPlayFull
            , ImageView ivVideoPlay
            , MyTitleView title
            , TextView tvPlayLeft
            , TextView tvPlayRight
            , TextView tvSpeed05
            , TextView tvSpeed15
            , TextView tvSpeed2
            , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlayFull = ivPlayFull;
        this.ivVideoPlay = ivVideoPlay;
        this.title = title;
        this.tvPlayLeft = tvPlayLeft;
        this.tvPlayRight = tvPlayRight;
        this.tvSpeed05 = tvSpeed05;
        this.tvSpeed15 = tvSpeed15;
        this.tvSpeed2 = tvSpeed2;
        this.videoView = videoView;
    }

}
