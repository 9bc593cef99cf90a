/*
 * Collects the views of a video clipping screen as final fields: a video view with play and
 * fullscreen buttons, two time labels, a clip track view and a title. The subclass maps the layout
 * and passes the views by position. The constructor stores seven of them, several under shorter
 * names.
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

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.view.MyTitleView;

public abstract class ActivityVideoCutBinding extends ViewDataBinding {

    @NonNull
    public final ScrollClipVideoTrackView trackView;

    @NonNull
    public final AppCompatImageView fullscreenButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final MyTitleView titleView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameter order must stay in step with the subclass's super call. bottomTrackView is stored
     * as trackView, ivPlayFull as fullscreenButton, ivVideoPlay as playButton, tvPlayLeft as
     * leftText and tvPlayRight as rightText.
     */
    public ActivityVideoCutBinding(Object bindingComponent, View root, int localFieldCount,
                                   ScrollClipVideoTrackView bottomTrackView,
                                   AppCompatImageView ivPlayFull,
                                   ImageView ivVideoPlay,
                                   MyTitleView titleView,
                                   TextView tvPlayLeft,
                                   TextView tvPlayRight,
                                   RelativeLayout videoDetailLinearLayout,
                                   VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.trackView = bottomTrackView;
        this.fullscreenButton = ivPlayFull;
        this.playButton = ivVideoPlay;
        this.titleView = titleView;
        this.leftText = tvPlayLeft;
        this.rightText = tvPlayRight;
        this.videoView = videoView;
    }
}
