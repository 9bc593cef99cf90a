/*
 * Screen that plays a chosen video, reverses it on request and copies the result to public
 * storage. The launching code sets the static videoPath first; initData reads its duration and
 * starts playback, and a half-second ticker on mHandler updates the elapsed time until onStop or
 * onDestroy removes it. Reversing writes a new file through EpEditor and, on success, stores its
 * path in savePath and plays it. Saving copies savePath when set, else the original video, and on
 * success closes both this screen and SelectActivity.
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
import com.stark.ve.core.IVideoEditor;
import com.stark.ve.core.epeditor.EpEditorCallback;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoUpendBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Objects;

import britevel.jizhang.android.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Input path, set by the launching code before this screen opens; an empty value makes
     * initData skip duration and playback setup entirely.
     */
    public static String videoPath = "";

    /**
     * Path of the last reversed output; stays empty until a reverse succeeds, and saveVideo falls
     * back to videoPath while it is empty.
     */
    private String savePath = "";

    private Handler mHandler = new Handler();
    /**
     * Reposts itself every 500 ms, so a single post keeps the elapsed-time label ticking until
     * removeCallbacks; setPlayer and onRestart start it, onStop and onDestroy stop it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvPlayLeft.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.title;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvInvert.setOnClickListener(this);
        mDataBinding.title.setClickTvRightTitleListener(this);
        mDataBinding.ivPlayFull.setOnClickListener(this);
        mDataBinding.tvInvert.setSelected(true);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        // Only the total is read here; the left label is filled in by mTaskUpdateTime while
        // playing.
        long duration = MediaUtil.getDuration(videoPath);
        mDataBinding.tvPlayRight.setText(" / " + TimeUtil.getMmss(duration));
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlayFull:
                // Full screen always gets the original videoPath through PlayActivity's static
                // field, even after a reverse has set savePath.
                PlayActivity.videoUri = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivVideoPlay:
                // Toggles playback, keeping the button's selected state equal to whether the video
                // is playing.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivVideoPlay.setSelected(true);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.tvInvert:
                upendVideo();
                break;
            case R.id.tvRightTitle:
                // Any playback is paused and the icon reset before the saving dialog appears.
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
        // The copy starts one second after the saving dialog is shown, posted on a new main-thread
        // Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        boolean saved;
                        // Copies the reversed file when one exists, otherwise the untouched
                        // original; a null result from the copy counts as failure.
                        if (TextUtils.isEmpty(savePath)) {
                            saved = FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath) != null;
                        } else {
                            saved = FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath) != null;
                        }
                        // An empty string lets accept close the dialog, return to SelectActivity
                        // and finish; null, when the gallery took nothing, keeps the screen open.
                        emitter.onNext(saved ? "" : null);
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        if (s == null) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_success);
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeks to 1 ms so the view shows the first frame; the completion listener returns there
        // and clears the playing icon, so the next tap replays from the start.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setSelected(false);
                mp.seekTo(1);
            }
        });
        // Playback starts at once, and the ticker is posted here a single time.
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    private void upendVideo() {
        // The shared editor must be an EpVideoEditor: another type fails the cast, and a null one
        // fails requireNonNull with a NullPointerException before any work starts.
        IVideoEditor videoEditor = EditorProvider.editor;
        IEditorListener listener = new IEditorListener() {
            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.upend_def);
            }

            @Override
            public void onProgress(int percent) {
                // Each progress step re-shows the dialog with the percent appended, so 40 shows
                // the upend_ing text followed by 40%.
                showDialog(getString(R.string.upend_ing) + percent + "%");
            }

            @Override
            public void onSuccess(String dstPath) {
                dismissDialog();
                ToastUtils.showShort(R.string.upend_suc);
                // Stored so a later save copies the reversed file; the player then switches to it
                // and starts playing.
                savePath = dstPath;
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mDataBinding.ivVideoPlay.setSelected(true);
            }
        };
        EpVideoEditor epVideoEditor = (EpVideoEditor) videoEditor;
        Objects.requireNonNull(epVideoEditor);
        // Reverse both video and audio into a newly generated output file
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // The input is always the original videoPath, so reversing again produces another reverse
        // of the original rather than restoring forward order; each success replaces savePath with
        // the newest output.
        EpEditor.reverse(videoPath, outPath, true, true, new EpEditorCallback(epVideoEditor, listener, outPath, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback, clears the icon and stops the ticker; onRestart
        // resumes only the ticker, so the video stays paused until tapped.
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
