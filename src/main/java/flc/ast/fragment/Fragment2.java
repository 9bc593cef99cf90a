/*
 * Offers video editing tools on one screen and routes each of them through a single-choice video
 * picker. Each tool button uses the fragment as its click listener. onClickCallback passes the
 * tapped tool's code to SelectActivity together with the fragment as callback, and the picker
 * reports the chosen video through start. start then writes the video's path into a static field
 * of the matching editor activity before launching it.
 */
package flc.ast.fragment;

import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoTextActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.databinding.Fragment2Binding;

import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.base.BaseNoModelFragment;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> implements SelectActivity.PathSelectCallback {
    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment2;
    }

    @Override
    public void initView() {
        // The fragment itself handles all six buttons, which is why onClickCallback switches on
        // the view id.
        mDataBinding.tvVideoClipping.setOnClickListener(this);
        mDataBinding.tvVideoVariableSpeed.setOnClickListener(this);
        mDataBinding.tvVideoText.setOnClickListener(this);
        mDataBinding.tvVideoMosaic.setOnClickListener(this);
        mDataBinding.tvVideoPlaybackInReverse.setOnClickListener(this);
        mDataBinding.tvVideoFilter.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // Codes 21 to 26 come back unchanged as the type argument of start. A tool opens only
        // if start has a case for its code.
        switch (view.getId()) {
            case R.id.tvVideoText:
                // Each call passes this fragment as the PathSelectCallback so that the picker can
                // call start on it.
                SelectActivity.goToVideoSingleChoice(mContext, 23, this);
                break;
            case R.id.tvVideoMosaic:
                SelectActivity.goToVideoSingleChoice(mContext, 24, this);
                break;
            case R.id.tvVideoPlaybackInReverse:
                SelectActivity.goToVideoSingleChoice(mContext, 25, this);
                break;
            case R.id.tvVideoFilter:
                SelectActivity.goToVideoSingleChoice(mContext, 26, this);
                break;
            case R.id.tvVideoClipping:
                SelectActivity.goToVideoSingleChoice(mContext, 21, this);
                break;
            case R.id.tvVideoVariableSpeed:
                SelectActivity.goToVideoSingleChoice(mContext, 22, this);
                break;
        }
    }

    @Override
    public void start(SelectMediaEntity selectMediaEntity, List<SelectMediaEntity> all, List<String> paths, int type) {
        // selectMediaEntity must be non-null for any listed code, since its path is read before
        // launch. Example: tapping the speed button sends 22, so the picked video's path goes to
        // VideoSpeedActivity.videoPath and that screen starts.
        switch (type) {
            case 21:
                VideoCutActivity.videoPath = selectMediaEntity.getPath();
                startActivity(VideoCutActivity.class);
                break;
            case 22:
                VideoSpeedActivity.videoPath = selectMediaEntity.getPath();
                startActivity(VideoSpeedActivity.class);
                break;
            case 23:
                VideoTextActivity.videoPath = selectMediaEntity.getPath();
                startActivity(VideoTextActivity.class);
                break;
            case 25:
                VideoUpendActivity.videoPath = selectMediaEntity.getPath();
                startActivity(VideoUpendActivity.class);
                break;
            case 26:
                VideoFilterActivity.videoPath = selectMediaEntity.getPath();
                startActivity(VideoFilterActivity.class);
                break;
        }
    }
}
