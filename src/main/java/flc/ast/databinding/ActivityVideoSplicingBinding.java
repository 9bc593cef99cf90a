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

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the video-splicing screen: playback controls, a preview image, the clip list and time
 * labels.
 */
public abstract class ActivityVideoSplicingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView fullscreenButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final StkRecycleView clipList;

    @NonNull
    public final MyTitleView titleView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final VideoView videoView;

    /**
     * Views are matched by position, so this order must match the super call that constructs this
     * binding. container and videoDetailLinearLayout are accepted but not kept. The remaining
     * parameters map to shorter field names; for example, rvClip becomes clipList and ivVideoImage
     * becomes previewImage.
     */
    public ActivityVideoSplicingBinding(Object bindingComponent, View root, int localFieldCount,
                                        StkRelativeLayout container,
                                        AppCompatImageView ivPlayFull,
                                        ImageView ivVideoPlay,
                                        ImageView ivVideoImage,
                                        StkRecycleView rvClip,
                                        MyTitleView titleView,
                                        TextView tvPlayLeft,
                                        TextView tvPlayRight,
                                        RelativeLayout videoDetailLinearLayout,
                                        VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.fullscreenButton = ivPlayFull;
        this.playButton = ivVideoPlay;
        this.previewImage = ivVideoImage;
        this.clipList = rvClip;
        this.titleView = titleView;
        this.leftText = tvPlayLeft;
        this.rightText = tvPlayRight;
        this.videoView = videoView;
    }
}
