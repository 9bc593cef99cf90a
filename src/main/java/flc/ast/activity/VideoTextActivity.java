/*
 * Plays one video and lets the user type text over it in a chosen color, then burns that text into
 * the video. The static videoPath names the source. The text view is resized to the video view on
 * each layout, so the snapshot taken from it covers the video's on-screen area. Saving hides the
 * help box, waits 500 ms and hands off to TextVideoCallback. That callback renders the text to an
 * image and reads videoWidth, videoHeight and the binding from this class. saveVideo copies
 * savePath, or the source when savePath is empty, to public storage.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityVideoTextBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    /**
     * Static source path, set before the activity starts. initData does nothing while it is empty,
     * and full-screen playback reuses it.
     */
    public static String videoPath = "";
    private ColorAdapter colorAdapter;
    /**
     * Index of the selected color. It starts at 0 to match the first color, which initData builds
     * as selected.
     */
    private int oldPosition = 0;
    /**
     * Set from the prepared player and read by TextVideoCallback to size the overlay image. Both
     * stay 0 until the video prepares.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Output of the text burn. TextUtils.isEmpty treats null and "" alike, so saveVideo copies
     * videoPath in either case.
     */
    String savePath;
    private Handler mHandler = new Handler();

    /**
     * Reposts itself every 500 ms to refresh the current-time label. It starts in setPlayer and
     * onRestart and is removed in onStop and onDestroy.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Shows the saving dialog and, after 1000 ms, copies the edited file on a background thread.
     * On success it finishes SelectActivity and this screen; otherwise it shows the failure toast.
     * It is package-visible and final, so other classes in this package can call it.
     */
    final void saveVideo() {
        showDialog(getString(R.string.saving));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        boolean saved;
                        if (TextUtils.isEmpty(savePath)) {
                            saved = FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath) != null;
                        } else {
                            saved = FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath) != null;
                        }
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

    /**
     * Loads the source video, wires the completion, prepare and layout listeners, then starts
     * playback and the time loop.
     */
    private void setPlayer() {
        //播放视频
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.ivVideoPlay.setSelected(false);
                // At the end the button shows paused and the player rewinds to 1 ms, so the next
                // play tap starts over.
                mediaPlayer.seekTo(1);
            }
        });
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The burn step reads these as the drawing size, so the overlay image is scaled to
                // the video's pixel size, not the view's.
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
            }
        });
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Matches the text view's size to the video view on every layout, so the PNG
                // covers the same area the video occupies. Example: bounds from 0 to 1080 wide and
                // 0 to 608 tall give a 1080 by 608 text view. The cast requires tvVideoText to sit
                // in a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.tvVideoText.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.tvVideoText.setLayoutParams(layoutParams);
            }
        });
        mDataBinding.ivVideoPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * 给视频添加文字
     */
    private void videoText() {
        // TextVideoCallback's background step saves the text view as a PNG, and its accept step
        // draws that PNG over the video.
        RxUtil.create(new TextVideoCallback(this));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        mDataBinding.myTitle.setClickIvRightListener(this);
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvColor.addItemDecoration(new HorizontalSpacingItemDecoration(17));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        mDataBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors every edit into the overlay view, since that view, not the edit box, is
                // what gets rendered into the video.
                String text = s.toString();
                mDataBinding.tvVideoText.setText(text);
            }
        });
        mDataBinding.myTitle.setClickTvRightTitleListener(this);
        mDataBinding.ivPlayFull.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no source path, nothing plays and the color list stays empty.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        long duration = MediaUtil.getDuration(videoPath);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(duration));
        //播放视频
        setPlayer();
        // Only the first color is selected, which matches oldPosition = 0 and the initial text
        // color set below.
        List<MyColorBean> colors = new ArrayList<>();
        colors.add(new MyColorBean("#000000", true));
        colors.add(new MyColorBean("#FFFFFF", false));
        colors.add(new MyColorBean("#E12D2D", false));
        colors.add(new MyColorBean("#FFA8A8", false));
        colors.add(new MyColorBean("#FFB652", false));
        colors.add(new MyColorBean("#FFF62C", false));
        colors.add(new MyColorBean("#79BA56", false));
        colors.add(new MyColorBean("#35B9B0", false));
        colors.add(new MyColorBean("#3F68BC", false));
        colors.add(new MyColorBean("#9F45F1", false));
        colors.add(new MyColorBean("#E85C90", false));
        colors.add(new MyColorBean("#C0C0C0", false));
        colors.add(new MyColorBean("#CA58C9", false));
        colors.add(new MyColorBean("#8A72E1", false));
        colors.add(new MyColorBean("#46D5AF", false));
        colors.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(colors);
        mDataBinding.tvVideoText.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public void onClickCallback(View v) {
        // Taps that FastClickUtil reports as fast are ignored for every button handled here.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvRightTitle:
                // Saving needs non-empty text; empty input only shows a hint.
                if (TextUtils.isEmpty(mDataBinding.etText.getText().toString())) {
                    ToastUtils.showShort(R.string.input_text_hint);
                    return;
                }
                //保存添加的文本信息
                mDataBinding.tvVideoText.setShowHelpBox(false);
                showDialog(getString(R.string.saving));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //将生成的图片添加进视频中
                        videoText();
                    }
                }, 500);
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
            case R.id.ivPlayFull:
                PlayActivity.videoUri = videoPath;
                startActivity(PlayActivity.class);
                mDataBinding.tvVideoText.refreshView();
                break;
        }
    }

    /**
     * Deselects the previous color, selects the tapped one and refreshes only those two rows, then
     * applies its hex value to the overlay text. Example: moving from 0 to 2 updates rows 0 and 2
     * and sets the text to #E12D2D. Tapping the selected color again clears and resets the same
     * item, so it stays selected.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        colorAdapter.getItem(oldPosition).setSelect(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).setSelect(true);
        colorAdapter.notifyItemChanged(position);
        mDataBinding.tvVideoText.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }
}
