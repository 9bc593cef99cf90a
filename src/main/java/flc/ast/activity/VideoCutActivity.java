/*
 * Trims the video at the static videoPath between two times picked on a clip track, then saves the
 * result to public storage. initData reads the duration, starts playback with a position clock
 * that refreshes every 500 ms, and sets the track to clip mode with this activity as its listener.
 * Only the clip left and right slider callbacks record tailorStartTime and tailorEndTime. The
 * right title starts cutVideo; its result path is copied to a temp file, and after a one-second
 * delay saveVideo copies it to public storage. The clock task is removed in onStop and onDestroy
 * and posted again in onRestart.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoCutBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import britevel.jizhang.android.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements com.banshengyanyu.bottomtrackviewlib.interfaces.a {

    /**
     * Set by the caller before start; when it is empty, initData sets up neither the player nor
     * the track.
     */
    public static String videoPath = "";
    private Handler mHandler;
    private long videoLength;
    /**
     * Destination path from the edit's success callback, later copied to public storage.
     */
    private String savePath = "";
    /**
     * Both stay 0 until a clip slider moves, and cutVideo reads that as no range chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        mHandler = new Handler();
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.fullscreenButton.setOnClickListener(this);
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#6B8A1B"));
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // The duration is shown after a slash next to the running position, formatted with
        // TimeUtil.getMmss.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.rightText.setText(" / " + TimeUtil.getMmss(videoLength));
        setPlayer();

        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.a(videoPath, videoLength, true, 0, videoLength, 1f);
        mDataBinding.trackView.setClipVideoListener(this);

    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        // Moves to 1 ms before starting. The completion handler rewinds to the same point and
        // clears the play button, so the next tap plays from there.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.playButton.setSelected(false);
                mp.seekTo(1);
            }
        });
        mDataBinding.playButton.setSelected(true);
        mDataBinding.videoView.start();
        // Starts the position clock, which then reposts itself.
        mHandler.post(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.leftText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Reposts every 500 ms until removed. onStop removes it and onRestart posts it again,
            // so only one copy runs.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            // The play button's selected state mirrors whether the video is playing.
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setSelected(false);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.playButton.setSelected(true);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.ivPlayFull:
                // Full screen hands the same path to PlayActivity through its static field.
                PlayActivity.videoUri = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.tvRightTitle:
                // Playback is stopped first and the play button shown as paused; the edit itself
                // starts in cutVideo.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                cutVideo();
                break;
        }
    }

    private void cutVideo() {
        // If no clip slider was touched, both values are 0, so the tip toast shows and no edit
        // starts. A range starting at 0 still passes once the end has been set.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.cut_tip);
            return;
        }
        // Detaching the title listener keeps a second tap from starting another job; both the
        // error and the success handlers put it back.
        mDataBinding.titleView.setClickTvRightTitleListener(null);
        com.stark.ve.core.a videoEditor = com.stark.ve.a.a;
        ((com.stark.ve.core.epeditor.b) videoEditor).b(videoPath, tailorStartTime, tailorEndTime, new com.stark.ve.core.b() {

            @Override
            public void a(String errorMsg) {
                dismissDialog();
                mDataBinding.titleView.setClickTvRightTitleListener(VideoCutActivity.this);
                ToastUtils.showShort(R.string.cut_def);
            }

            @Override
            public void onProgress(int percent) {
                // Each progress report replaces the dialog text, for example the corp_ing text
                // followed by 45%.
                showDialog(getString(R.string.corp_ing) + percent + "%");
            }

            @Override
            public void onSuccess(String dstPath) {
                dismissDialog();
                savePath = dstPath;
                // A copy of the result goes to a generated .mp4 path under /temp before the public
                // save.
                FileUtils.copy(savePath, FileUtil.generateFilePath("/temp", ".mp4"));
                mDataBinding.titleView.setClickTvRightTitleListener(VideoCutActivity.this);
                ToastUtils.showShort(R.string.cut_suc);
                // An empty result path stops here with a hint toast instead of saving.
                if (TextUtils.isEmpty(savePath)) {
                    ToastUtils.showShort(R.string.please_video_edit);
                    return;
                }
                saveVideo();
            }
        });
    }

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        // Waits 1000 ms before copying; the saving dialog stays up in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The empty string signals a saved copy to accept, null a failed one.
                        emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath) == null ? null : "");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        // doBackground emits null when the copy returned null.
                        if (s == null) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_success);
                        // After a successful save, finishes SelectActivity as well as this screen.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the clock so it stops updating views after the activity is destroyed.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing here and clearing the button leaves playback stopped when the screen comes back;
        // onRestart restarts only the clock.
        mDataBinding.playButton.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Split slider changes are not used here.
     */
    @Override
    public void splitFirstSliderChange(long leftValue, long startTime, long endTime, long startPlayTime, long endPlayTime) {

    }

    @Override
    public void splitSecondSliderChange(long leftValue, long startTime, long endTime, long startPlayTime, long endPlayTime) {

    }

    @Override
    public void clipLeftSliderChange(long leftValue, long startTime, long endTime, long startPlayTime, long endPlayTime) {
        // Each clip slider reports the whole range, so either one overwrites start and end
        // together.
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    @Override
    public void clipRightSliderChange(long rightValue, long startTime, long endTime, long startPlayTime, long endPlayTime) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    /**
     * Crop slider changes are not used here.
     */
    @Override
    public void cropFirstRightSliderChange(long rightValue, long startTime, long endTime, long startPlayTime, long endPlayTime) {

    }

    @Override
    public void cropFirstLeftSliderChange(long leftValue, long startTime, long endTime, long startPlayTime, long endPlayTime) {

    }

    @Override
    public void cropSecondLeftSliderChange(long leftValue, long startTime, long endTime, long startPlayTime, long endPlayTime) {

    }

    @Override
    public void cropSecondRightSliderChange(long rightValue, long startTime, long endTime, long startPlayTime, long endPlayTime) {

    }
}
