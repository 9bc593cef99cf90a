package flc.ast.activity;

import android.view.WindowManager;
import android.widget.MediaController;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;
import flc.ast.view.MyTitleView;

import britevel.jizhang.android.R;

/**
 * Plays the video file at videoUri full screen, with the system's playback controls; back returns.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    /**
     * Path of the file to play. The caller sets it before starting this activity.
     */
    public static String videoUri = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDataBinding.videoView.setMediaController(new MediaController(this));
    }

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(videoUri);
        mDataBinding.videoView.start();
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }
}
