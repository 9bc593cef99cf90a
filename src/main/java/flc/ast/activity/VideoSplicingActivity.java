/*
 * Lets the user line up video clips, preview them back to back and merge them into one file, which
 * is then copied to public storage. The static listPath holds the clip paths in order and feeds
 * the horizontal list, the player and the merge. Clips picked in SelectActivity are appended
 * through the result launcher. A 500 ms handler loop updates the current-time label while the
 * screen is visible. A merge shows its progress in the dialog, and on success saveVideo copies the
 * result out and closes this screen and SelectActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.VideoEditorHolder;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.adapter.SpliceAdapter;
import flc.ast.databinding.ActivityVideoSplicingBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSplicingActivity extends BaseAc<ActivityVideoSplicingBinding> {

    /**
     * Static, so it can be filled before the activity starts; initData shows nothing when it is
     * empty. Its order is the merge order, and adapter positions index into it.
     */
    public static List<String> listPath = new ArrayList<>();
    private SpliceAdapter spliceAdapter;
    /**
     * Path of the merged file delivered to onSuccess, read by saveVideo's background copy.
     */
    private String savePath = "";
    private Handler mHandler = new Handler();
    /**
     * Index into listPath of the clip now loaded in the player; completion, child taps and full
     * screen all read or move it.
     */
    private int playNum = 0;

    private long videoLength;

    /**
     * Reposts itself every 500 ms to refresh the current-time label. onStop and onDestroy remove
     * it; initData and onRestart post it again.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Waits 1000 ms with the saving dialog shown. doBackground then copies savePath, and accept
     * closes the dialog and finishes the activity, or shows the failure toast if nothing was
     * copied.
     */
    private void saveVideo() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath) == null ? null : "");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        if (s == null) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_success);
                        // Also finishes SelectActivity, so a successful save leaves both the
                        // picker and this screen.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    /**
     * Starts playback from the first clip and chains the rest. Each completion loads the next
     * path, and after the last clip setPlayer runs again, so the list loops. It reads
     * listPath.get(0), so the list must not be empty. Example with three clips: completions move
     * playNum from 0 to 1 to 2, then 3 is not below 3, so playback restarts at 0.
     */
    private void setPlayer() {
        playNum = 0;
        videoLength = MediaUtil.getDuration(listPath.get(0));
        // The total label shows only the current clip's length, not the sum of all clips.
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(listPath.get(0));
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playNum++;
                if (playNum < listPath.size()) {
                    videoLength = MediaUtil.getDuration(listPath.get(playNum));
                    mDataBinding.videoView.setVideoPath(listPath.get(playNum));
                    mDataBinding.videoView.seekTo(1);
                    mDataBinding.videoView.start();
                    mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
                } else {
                    setPlayer();
                }
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    /**
     * Merges every clip in listPath order. The cast requires the holder's editor to be an
     * EpVideoEditor. Each progress callback rewrites the dialog text, and success hands the output
     * path to saveVideo.
     */
    private void spliceVideo() {
        ((EpVideoEditor) VideoEditorHolder.editor).mergeVideos(listPath, new IEditorListener() {
            @Override
            public void onProgress(final int percent) {
                showDialog(getString(R.string.split_ing) + percent + "%");
            }

            @Override
            public void onSuccess(String dstPath) {
                // The merge dialog is closed before saveVideo opens its own saving dialog.
                dismissDialog();
                savePath = dstPath;
                saveVideo();
            }

            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.split_def);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_splicing;
    }

    @Override
    public void initView() {
        spliceAdapter = new SpliceAdapter();
        mDataBinding.rvSpliceList.setAdapter(spliceAdapter);
        mDataBinding.rvSpliceList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.myTitle.setClickTvRightTitleListener(this);
        // Views of type 1 are not kept in the shared recycled pool.
        mDataBinding.rvSpliceList.getRecycledViewPool().setMaxRecycledViews(1, 0);
        // Taps on an item's itemSplice view go to onItemChildClick, which plays that clip.
        spliceAdapter.addChildClickViewIds(R.id.itemSplice);
        spliceAdapter.setOnItemClickListener(this);
        spliceAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivPlayFull.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoSpliceAdd.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        // With no clips, the list, player and time loop all stay idle.
        if (listPath.size() == 0) {
            return;
        }
        spliceAdapter.addData(listPath);
        setPlayer();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mHandler.post(mTaskUpdateTime);
        // Sets the picker's static type back to 24 whenever the screen returns to the front. The
        // add button launches the picker with -24.
        SelectActivity.type = 24;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses on stop and clears the play button's selected state so the button matches the
        // paused player.
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Plain item taps do nothing; clip selection goes through onItemChildClick.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Jumps the player to the tapped clip, and later completions continue from that index.
        // Example: tapping clip 2 of 4 plays 2, 3 and then 4 would be out of range, so setPlayer
        // restarts at 0.
        playNum = position;
        videoLength = MediaUtil.getDuration(listPath.get(playNum));
        mDataBinding.videoView.setVideoPath(listPath.get(playNum));
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.start();
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.ivVideoPlay.setSelected(true);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvRightTitle:
                // Pauses the preview and clears the play button before the merge starts.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                spliceVideo();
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
            case R.id.ivVideoSpliceAdd:
                //点击添加视频视频
                Intent intent = new Intent(mContext, SelectActivity.class);
                // Opens the picker for a result; the chosen paths come back to launcher in the
                // videoPath extra.
                intent.putExtra(SelectActivity.Choice, 2);
                intent.putExtra(SelectActivity.Video, true);
                intent.putExtra(SelectActivity.Type, -24);
                launcher.launch(intent);
                break;
            case R.id.ivPlayFull:
                // Full screen shows only the clip now loaded, passed through PlayActivity's static
                // field. With no clips there is nothing to show.
                if (listPath.isEmpty()) break;
                PlayActivity.videoUri = listPath.get(playNum);
                startActivity(PlayActivity.class);
                break;
        }
    }

    /**
     * Appends the picked clips to both listPath and the adapter so positions stay aligned, scrolls
     * to the newest item and restarts playback from the first clip. A cancelled result or one
     * without data changes nothing.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() == null || result.getResultCode() != RESULT_OK) {
                return;
            }
            ArrayList<String> resultList = result.getData().getStringArrayListExtra("videoPath");
            if (resultList != null) {
                listPath.addAll(resultList);
                spliceAdapter.addData(resultList);
                // Example: with 2 clips held and 3 picked, listPath has 5 entries and the list
                // scrolls to position 4.
                mDataBinding.rvSpliceList.scrollToPosition(listPath.size() - 1);
                //播放全部
                setPlayer();
            }
        }
    });
}
