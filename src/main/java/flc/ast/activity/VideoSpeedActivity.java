/*
 * The caller sets the static videoPath, which initData loads into the player. Each of the three
 * speed labels renders a new copy of videoPath at 0.5, 1.5 or 2 times speed through EpEditor.
 * Progress fills the shared dialog, and a successful render becomes savePath and starts playing.
 * Renders always start from videoPath, so choosing 2x after 1.5x gives 2x the source, not 3x. Save
 * and full screen read savePath when it is set, otherwise the source.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.EditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpEditorCallback;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoSpeedBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import britevel.jizhang.android.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Previews videoPath, changes its video and audio speed on request, and saves either the result or
 * the source to public storage.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /**
     * Static and shared by every instance. An empty value makes initData return before anything
     * loads.
     */
    public static String videoPath = "";

    /**
     * Path of the last successful speed change. While empty, saving copies videoPath instead.
     */
    private String savePath = "";

    /**
     * Bound to the main looper, where the activity is constructed; the elapsed-time runnable runs
     * on it.
     */
    private Handler mHandler = new Handler();
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvPlayLeft.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Reposts every 500 ms until onStop or onDestroy removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.title;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvSpeed05.setOnClickListener(this);
        mDataBinding.tvSpeed15.setOnClickListener(this);
        mDataBinding.tvSpeed2.setOnClickListener(this);
        // The title's right text is handled as save in onClickCallback.
        mDataBinding.title.setClickTvRightTitleListener(this);
        mDataBinding.ivPlayFull.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        // The total length is read once from the source file when the screen loads.
        mDataBinding.tvPlayRight.setText(" / " + TimeUtil.getMmss(MediaUtil.getDuration(videoPath)));
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlayFull:
                PlayActivity.videoUri = TextUtils.isEmpty(savePath) ? videoPath : savePath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivVideoPlay.setSelected(true);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.tvSpeed05:
                // The tapped view is passed on so speedVideo can mark it as the chosen speed.
                speedVideo(view, 0.5f);
                break;
            case R.id.tvSpeed15:
                speedVideo(view, 1.5f);
                break;
            case R.id.tvSpeed2:
                speedVideo(view, 2f);
                break;
            case R.id.tvRightTitle:
                // Playback is paused first so it stops behind the saving dialog.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                saveVideo();
                break;
            default:
                break;
        }
    }

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        // One second after the dialog shows, the copy runs in RxUtil's background step, and
        // savePath is read at that point.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, TextUtils.isEmpty(savePath) ? videoPath : savePath) == null ? null : "");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        // A null means the copy failed; any string means it succeeded.
                        if (s == null) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_success);
                        // The picker screen is closed too, so the user lands past both screens.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeks to 1 ms. On completion the player rewinds there too and the button is unmarked, so
        // the next tap replays from the start.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mp.seekTo(1);
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Marks the tapped speed and renders videoPath at that speed into a new work file, which is
     * then played.
     */
    private void speedVideo(View speedView, float speed) {
        // Only the label passed in, matched by identity, ends up marked.
        mDataBinding.tvSpeed05.setSelected(speedView == mDataBinding.tvSpeed05);
        mDataBinding.tvSpeed15.setSelected(speedView == mDataBinding.tvSpeed15);
        mDataBinding.tvSpeed2.setSelected(speedView == mDataBinding.tvSpeed2);
        IEditorListener listener = new IEditorListener() {
            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.speed_def);
            }

            @Override
            public void onProgress(int percent) {
                // Progress only rewrites the shared dialog's text; a 50 percent report ends it in
                // "50%".
                showDialog(getString(R.string.speed_ing) + percent + "%");
            }

            @Override
            public void onSuccess(String dstPath) {
                dismissDialog();
                ToastUtils.showShort(R.string.speed_suc);
                // The newest render replaces savePath and takes over the player.
                savePath = dstPath;
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mDataBinding.ivVideoPlay.setSelected(true);
            }
        };
        // A new work path is generated from the source for each render.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // Speed is passed as a multiplier: 0.5f for half speed, 2f for double.
        EpEditor.speed(videoPath, outPath, speed, new EpEditorCallback((EpVideoEditor) EditorProvider.editor, listener, outPath, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The button is unmarked and playback paused. onRestart restarts only the time label.
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mHandler.post(mTaskUpdateTime);
    }
}
