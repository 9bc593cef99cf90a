/*
 * Declares typed fields for the video-text screen's views and fills them in one constructor that
 * receives every mapped view. Thirteen views come in and nine are stored, several under new names:
 * etPicTextAdd becomes etText, rvPicTextColorList becomes rvColor, title becomes myTitle,
 * tvPlayLeft and tvPlayRight become tvCurrentTime and tvTotalTime, and txtStickerView becomes
 * tvVideoText. The linearLayout3, rlPicTextSave, stkLinearLayout and videoDetailLinearLayout views
 * are passed in but not kept.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    @NonNull
    public final StkEditText etText;
    @NonNull
    public final AppCompatImageView ivPlayFull;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final StkRecycleView rvColor;
    @NonNull
    public final MyTitleView myTitle;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final TextStickerView tvVideoText;
    @NonNull
    public final VideoView videoView;

    public ActivityVideoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEditText etPicTextAdd
            , AppCompatImageView ivPlayFull
            , ImageView ivVideoPlay
            , LinearLayout linearLayout3
            , StkRelativeLayout rlPicTextSave
            , StkRecycleView rvPicTextColorList
            , StkLinearLayout stkLinearLayout
            , MyTitleView title
            , TextView tvPlayLeft
            , TextView tvPlayRight
            , TextStickerView txtStickerView
            , RelativeLayout videoDetailLinearLayout
            , VideoView videoView
    ) {
        // The base constructor has to run before the final fields are assigned; a field count of 0
        // means it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etText = etPicTextAdd;
        this.ivPlayFull = ivPlayFull;
        this.ivVideoPlay = ivVideoPlay;
        this.rvColor = rvPicTextColorList;
        this.myTitle = title;
        // The left and right playback labels end up as the current-time and total-time fields, so
        // callers use the new names, not the layout ids.
        this.tvCurrentTime = tvPlayLeft;
        this.tvTotalTime = tvPlayRight;
        this.tvVideoText = txtStickerView;
        this.videoView = videoView;
    }

}
