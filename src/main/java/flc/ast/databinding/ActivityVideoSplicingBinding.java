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
    public final AppCompatImageView ivPlayFull;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final ImageView ivVideoSpliceAdd;

    @NonNull
    public final StkRecycleView rvSpliceList;

    @NonNull
    public final MyTitleView myTitle;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final VideoView videoView;

    /**
     * Views are matched by position, so this order must match the super call that constructs this
     * binding. container and videoDetailLinearLayout are accepted but not kept. The remaining
     * parameters map to the field names the activity reads; for example, rvClip becomes rvSpliceList
     * and ivVideoImage becomes ivVideoSpliceAdd.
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
        this.ivPlayFull = ivPlayFull;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoSpliceAdd = ivVideoImage;
        this.rvSpliceList = rvClip;
        this.myTitle = titleView;
        this.tvCurrentTime = tvPlayLeft;
        this.tvTotalTime = tvPlayRight;
        this.videoView = videoView;
    }
}
