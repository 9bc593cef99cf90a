/*
 * Loads the picture at static sPicPath, shows a downscaled preview, applies skin smoothing and
 * whitening from two seek bars, and saves the result to the album. initData decodes the full
 * bitmap and, in the background, has Glide produce a preview sized to half the screen. Releasing
 * either seek bar runs doBeautyTask, which processes a fresh copy of the full bitmap into
 * mBeautyBitmap; with both bars at zero it reverts to the preview. The right title button saves
 * mBeautyBitmap, or the preview if there is none, as PNG, then closes this screen along with
 * SelectActivity and ShotActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityBeautyBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import britevel.jizhang.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class BeautyActivity extends BaseAc<ActivityBeautyBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Input path, set before launch and read once in initData.
     */
    public static String sPicPath;
    /**
     * Full-size decoded source; each processing run starts from a new copy of it, so repeated
     * adjustments do not build on one another.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Downscaled display bitmap, shown when no effect is applied and saved when mBeautyBitmap is
     * null.
     */
    private Bitmap previewBitmap;
    // Latest processed result; null while no beauty effect is applied
    private Bitmap mBeautyBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_beauty;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.sbSkinGrinding.setOnSeekBarChangeListener(this);
        mDataBinding.sbWhitening.setOnSeekBarChangeListener(this);
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.c.FIT_TO_SCREEN);
        mDataBinding.imageViewTouch.setScaleEnabled(false);
        mDataBinding.titleView.setClickTvRightTitleListener(this);
    }

    @Override
    public void initData() {
        // With no path nothing loads, and previewBitmap stays null.
        if (TextUtils.isEmpty(sPicPath)) { return; }
        mCurrentBitmap = ImageUtils.getBitmap(sPicPath);
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void accept(Object o) {
                Bitmap bitmap = (Bitmap) o;
                if (bitmap != null) {
                    previewBitmap = bitmap;
                    mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Target is half the screen in each dimension, e.g. 540x1170 on a 1080x2340
                // screen.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks this background thread until Glide finishes; on an exception
                    // nothing is emitted and the view stays empty.
                    emitter.onNext(Glide.with(mContext).asBitmap().load(mCurrentBitmap).submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        doBeautyTask();
    }

    public void doBeautyTask() {
        int smoothVal = mDataBinding.sbSkinGrinding.getProgress();
        int whiteVal = mDataBinding.sbWhitening.getProgress();
        // Both bars at zero means no effect: drop the result and show the preview again.
        if (smoothVal == 0 && whiteVal == 0) {
            mBeautyBitmap = null;
            mDataBinding.imageViewTouch.setImageBitmap(previewBitmap);
            return;
        }
        // A picture that could not be decoded has nothing to process.
        if (mCurrentBitmap == null) {
            return;
        }
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void accept(Object o) {
                Bitmap bitmap = (Bitmap) o;
                // The dialog closes even when no bitmap came back, leaving the previous image on
                // screen.
                dismissDialog();
                if (bitmap != null) {
                    mBeautyBitmap = bitmap;
                    mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Processing a mutable ARGB_8888 copy leaves mCurrentBitmap unchanged for later
                // runs.
                Bitmap inbmp = mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap outBmp = Bitmap.createBitmap(inbmp);
                // The seek bar values go straight to the library filter, which changes outBmp in
                // place before it is emitted.
                PhotoProcessing.handleSmoothAndWhiteSkin(outBmp, smoothVal, whiteVal);
                emitter.onNext(outBmp);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvRightTitle) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback() {
                @Override
                public void accept(Object o) {
                    File file = (File) o;
                    dismissDialog();
                    if (file == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort( R.string.save_success);
                    // Closing SelectActivity and ShotActivity as well as this screen ends the
                    // whole flow that led here.
                    ActivityUtils.finishActivity(SelectActivity.class);
                    ActivityUtils.finishActivity(ShotActivity.class);
                    finish();
                }

                @Override
                public void doBackground(ObservableEmitter emitter) {
                    // Saves the processed result if there is one, otherwise the downscaled
                    // preview, but never the full-size source; accept treats a null File as a
                    // failed save.
                    emitter.onNext(ImageUtils.save2Album(mBeautyBitmap != null ? mBeautyBitmap : previewBitmap, Bitmap.CompressFormat.PNG));
                }
            });
        }
    }
}
