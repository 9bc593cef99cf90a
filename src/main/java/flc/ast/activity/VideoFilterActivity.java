/*
 * The caller sets the static videoPath before starting this screen; initData loads it into the
 * player and fills the colour list. Tapping a colour renders a new file from videoPath through
 * EpEditor and shows progress in the shared dialog. On success the result is stored in savePath
 * and played. Every render starts from videoPath, so picking another colour replaces the earlier
 * result rather than adding to it. A self-reposting runnable refreshes the elapsed-time label
 * every 500 ms: setPlayer and onRestart post it, onStop and onDestroy remove it.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpEditorCallback;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Previews videoPath, blends it with the tapped filter colour (LIGHTEN, as the list previews it)
 * and plays the result; saves either the result or the source to public storage.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * Static, so it must be set before the activity starts. When it is empty, initData returns
     * early and the screen stays bare.
     */
    public static String videoPath = "";

    /**
     * Path of the last successful filter. While empty, saving copies videoPath instead.
     */
    private String savePath = "";
    private VideoFilterAdapter filterAdapter;
    /**
     * Index of the marked list item. It starts at 0 to match the first entry, which initData
     * builds as selected.
     */
    private int oldPosition = 0;

    /**
     * Created while the activity is constructed on the main thread, so the time runnable posts to
     * the main looper.
     */
    private Handler mHandler = new Handler();
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.leftText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Reposts itself, so the chain runs until removeCallbacks stops it.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.filterList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new VideoFilterAdapter();
        mDataBinding.filterList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        // The title's right text is handled as the save action in onClickCallback.
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        mDataBinding.fullscreenButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        // The duration is read from the source once. This label follows the elapsed label, so
        // together they read elapsed / total.
        mDataBinding.rightText.setText(" / " + TimeUtil.getMmss(MediaUtil.getDuration(videoPath)));
        setPlayer();
        // Black is the original: LIGHTEN with black changes nothing.
        String[] names = getResources().getStringArray(R.array.video_filters);
        List<MyVideoFilterBean> list = new ArrayList<>();
        list.add(new MyVideoFilterBean(names[0], "#000000", true));
        list.add(new MyVideoFilterBean(names[1], "#A00000", false));
        list.add(new MyVideoFilterBean(names[2], "#00A000", false));
        list.add(new MyVideoFilterBean(names[3], "#0000A0", false));
        list.add(new MyVideoFilterBean(names[4], "#A06000", false));
        list.add(new MyVideoFilterBean(names[5], "#707070", false));
        filterAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlayFull:
                // Full screen plays the latest filtered file if one exists, otherwise the source.
                PlayActivity.videoUri = TextUtils.isEmpty(savePath) ? videoPath : savePath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivVideoPlay:
                // The play button's selected state mirrors playback: it is selected while the
                // video plays.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setSelected(false);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.playButton.setSelected(true);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.tvRightTitle:
                // Playback is paused before saving so it does not keep running behind the dialog.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setSelected(false);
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
        // The copy starts one second after the dialog appears, and savePath is read only then. The
        // file copied is whichever one is current at that moment.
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
                        // A null from the background step means the copy failed; any string means
                        // it succeeded.
                        if (s == null) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_success);
                        // On success the picker screen is closed along with this one, so the user
                        // returns past both.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeks to 1 ms. The completion listener does the same, so a replay begins at the start.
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
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the old and new rows are rebound. Tapping the marked row again unmarks and re-marks
        // it, and the video is still rendered again.
        filterAdapter.getItem(oldPosition).setSelect(false);
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        filterAdapter.getItem(position).setSelect(true);
        filterAdapter.notifyItemChanged(position);
        filterVideo(filterAdapter.getItem(position).getFilterId());
    }

    /**
     * Renders videoPath blended with the colour into a new work file, which is then played.
     */
    private void filterVideo(String colour) {
        IEditorListener listener = new IEditorListener() {
            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.filter_def);
            }

            @Override
            public void onProgress(int percent) {
                // Each progress report only changes the text of the one shared dialog; a 40
                // percent report ends the message in "40%".
                showDialog(getString(R.string.filter_ing) + percent + "%");
            }

            @Override
            public void onSuccess(String dstPath) {
                dismissDialog();
                ToastUtils.showShort(R.string.filter_suc);
                // Replaced on every success, so save and full screen use the newest render.
                savePath = dstPath;
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mDataBinding.playButton.setSelected(true);
            }
        };
        // A new output path is generated from the source path for each render.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.colorFilter(videoPath, outPath, colour, new EpEditorCallback((EpVideoEditor) EditorProvider.editor, listener, outPath, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.playButton.setSelected(false);
        mDataBinding.videoView.pause();
        // Pausing here leaves the button unselected. onRestart resumes only the time label, and
        // playback waits for a tap.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mHandler.post(mTaskUpdateTime);
    }
}
