/*
 * Keeps the views of a video filter screen as final fields: a video view with play and fullscreen
 * buttons, left and right time labels, a filter list and a title. A subclass maps the layout and
 * hands the views to the constructor in a fixed order. Seven of them are stored, several under
 * renamed fields.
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

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView fullscreenButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final StkRecycleView filterList;

    @NonNull
    public final MyTitleView titleView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final VideoView videoView;

    /**
     * Positional parameters must match the subclass's super call; rvVideoFilterList and titleView
     * share a line but are still separate positions. Renames include ivPlayFull to
     * fullscreenButton, ivVideoPlay to playButton and rvVideoFilterList to filterList.
     */
    public ActivityVideoFilterBinding(Object bindingComponent, View root, int localFieldCount,
                                      StkRelativeLayout container,
                                      AppCompatImageView ivPlayFull,
                                      ImageView ivVideoPlay,
                                      StkRecycleView rvVideoFilterList, MyTitleView titleView,
                                      TextView tvPlayLeft,
                                      TextView tvPlayRight,
                                      RelativeLayout videoDetailLinearLayout,
                                      VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.fullscreenButton = ivPlayFull;
        this.playButton = ivVideoPlay;
        this.filterList = rvVideoFilterList;
        this.titleView = titleView;
        this.leftText = tvPlayLeft;
        this.rightText = tvPlayRight;
        this.videoView = videoView;
    }
}
