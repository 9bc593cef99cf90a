/*
 * Holds typed references to the views of the screen with the tvInvert control, filled by one
 * constructor that receives each mapped view. Nine views come in and seven are kept; container and
 * videoDetailLinearLayout are passed in but not stored.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivPlayFull;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final MyTitleView title;
    @NonNull
    public final StkTextView tvInvert;
    @NonNull
    public final TextView tvPlayLeft;
    @NonNull
    public final TextView tvPlayRight;
    @NonNull
    public final VideoView videoView;

    public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRelativeLayout container
            , AppCompatImageView ivPlayFull
            , ImageView ivVideoPlay
            , MyTitleView title
            , StkTextView tvInvert
            , TextView tvPlayLeft
            , TextView tvPlayRight
            , RelativeLayout videoDetailLinearLayout
            , VideoView videoView
    ) {
        // The base constructor must run before the final fields are set; a field count of 0 means
        // it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlayFull = ivPlayFull;
        this.ivVideoPlay = ivVideoPlay;
        this.title = title;
        this.tvInvert = tvInvert;
        this.tvPlayLeft = tvPlayLeft;
        this.tvPlayRight = tvPlayRight;
        this.videoView = videoView;
    }

}
