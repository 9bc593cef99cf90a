/*
 * Adjusts the contrast, brightness and saturation of the picture at sPicPath with three sliders
 * and saves the result to the gallery as a JPEG. initData decodes the full-size picture into
 * sBitmap and shows a scaled preview in two stacked views. Pressing ivShowOriginal swaps from the
 * edited view to the untouched one. Each slider move maps its progress into a ColorTuneRange value
 * and rebuilds mRetBitmap from sBitmap using all three current values. Saving takes the bitmap
 * from the edited view rather than from sBitmap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicAdjustBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import britevel.jizhang.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicAdjustActivity extends BaseAc<ActivityPicAdjustBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Must be set before this screen starts. initData skips all loading when it is empty.
     */
    public static String sPicPath;
    /**
     * Full-size source for every adjustment, and it is never recycled here. mRetBitmap holds the
     * latest adjusted result and is replaced on each slider change.
     */
    public Bitmap sBitmap;
    private Bitmap mRetBitmap;

    // Brightness value
    private float mBrightness = 1.0f;
    // Saturation value
    private float mSaturation = 1.0f;
    // Contrast value
    private float mContrast = 0.0f;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_adjust;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        mDataBinding.tvContrast.setOnClickListener(this);
        mDataBinding.tvBrightness.setOnClickListener(this);
        mDataBinding.tvSaturation.setOnClickListener(this);
        mDataBinding.ivContrast.setOnClickListener(this);
        mDataBinding.ivBrightness.setOnClickListener(this);
        mDataBinding.ivSaturation.setOnClickListener(this);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.sbLight.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);
        // Show the original image while pressed
        mDataBinding.ivShowOriginal.setOnTouchListener(new View.OnTouchListener() {
            // Returning true keeps this view receiving the rest of the gesture, so the original
            // shows only while the finger is down.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mDataBinding.ivEnhanceImage.setVisibility(View.GONE);
                        mDataBinding.ivOriginal.setVisibility(View.VISIBLE);
                        break;
                    }
                    // Both up and cancel restore the edited view, so a gesture taken over by a
                    // parent does not leave the original showing.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mDataBinding.ivEnhanceImage.setVisibility(View.VISIBLE);
                        mDataBinding.ivOriginal.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(sPicPath)) return;
        setImg();
        // Simulates a tap on the contrast tab so its slider is the one visible at start.
        mDataBinding.tvContrast.performClick();
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    private void setImg() {
        sBitmap = ImageUtils.getBitmap(sPicPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Both views first get a copy scaled to at most half the screen. The first slider
                // move replaces the edited view with a result computed from the full-size sBitmap.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(sBitmap).submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivEnhanceImage.setImageBitmap(bitmap);
                    mDataBinding.ivOriginal.setImageBitmap(bitmap);
                }
            }
        });
        // Both views use the same display type with scaling off, so they overlap exactly when
        // swapped.
        mDataBinding.ivEnhanceImage.setDisplayType(ImageViewTouchBase.c.FIT_TO_SCREEN);
        mDataBinding.ivEnhanceImage.setScaleEnabled(false);
        mDataBinding.ivOriginal.setDisplayType(ImageViewTouchBase.c.FIT_TO_SCREEN);
        mDataBinding.ivOriginal.setScaleEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // The text and icon of each tab share a case. Each case first hides all sliders and
        // deselects all tabs through clearViewShow, so only one slider is ever shown.
        switch (v.getId()) {
            case R.id.tvContrast:
            case R.id.ivContrast:
                clearViewShow();
                mDataBinding.ivContrast.setImageResource(R.drawable.dbddk);
                mDataBinding.tvContrast.setSelected(true);
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
                break;
            case R.id.tvBrightness:
            case R.id.ivBrightness:
                clearViewShow();
                mDataBinding.tvBrightness.setSelected(true);
                mDataBinding.ivBrightness.setImageResource(R.drawable.lddk);
                mDataBinding.sbLight.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSaturation:
            case R.id.ivSaturation:
                clearViewShow();
                mDataBinding.ivSaturation.setImageResource(R.drawable.bhddk);
                mDataBinding.tvSaturation.setSelected(true);
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
                break;
            default:
                // Other views, such as the title's right text, go to the base class handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvRightTitle) {
            saveAdjust();
        }
    }

    /**
     * SeekBar.getMin, used by calSeekBarRealValue, needs API 26, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sbContrast:
                // Each slider updates only its own field, but the redraw always combines all three
                // values.
                mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
                break;
            case R.id.sbLight:
                mBrightness = calSeekBarRealValue(mDataBinding.sbLight, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
                break;
            case R.id.sbSaturation:
                mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange range) {
        // Maps progress linearly from the slider's min..max onto the range. For example, with min
        // 0, max 100 and progress 25, ret is 0.25, so the result is range.getMin() plus a quarter
        // of range.getRange().
        int max = seekBar.getMax();
        int min = seekBar.getMin();
        int diff = max - min;
        float ret = (progress - min) * 1.0f / diff;
        return range.getMin() + range.getRange() * ret;
    }

    private void updateImageViewBitmap() {
        // The old result is kept so it can be recycled once the new one is on screen.
        Bitmap oldBitmap = mRetBitmap;
        mRetBitmap = com.stark.imgedit.utils.a.a(sBitmap, mBrightness, mSaturation, mContrast);
        // When no result comes back, the view keeps its current image and that bitmap is not
        // recycled.
        if (null == mRetBitmap) {
            return;
        }
        mDataBinding.ivEnhanceImage.setImageBitmap(mRetBitmap);
        // Release the previous result, but never the source bitmap
        if (oldBitmap != null && !oldBitmap.isRecycled() && oldBitmap != sBitmap) {
            oldBitmap.recycle();
        }
    }

    private void clearViewShow() {
        mDataBinding.sbLight.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
        mDataBinding.tvSaturation.setSelected(false);
        mDataBinding.tvContrast.setSelected(false);
        mDataBinding.tvBrightness.setSelected(false);
        mDataBinding.ivContrast.setImageResource(R.drawable.dbdgb);
        mDataBinding.ivBrightness.setImageResource(R.drawable.ldgb);
        mDataBinding.ivSaturation.setImageResource(R.drawable.bhdgb);
    }

    private void saveAdjust() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The saved image is whatever ivEnhanceImage yields, so it follows the displayed
                // view rather than sBitmap's full size.
                Bitmap bitmap = BitmapUtil.view2Bitmap(mDataBinding.ivEnhanceImage);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // When the bitmap is null, only the dialog is closed and the screen stays open. A
                // failed gallery write shows a failure toast, and a success closes any open
                // SelectActivity and ShotActivity along with this screen.
                if (bitmap != null) {
                    if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) == null) {
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(R.string.save_success);
                    ActivityUtils.finishActivity(SelectActivity.class);
                    ActivityUtils.finishActivity(ShotActivity.class);
                    finish();
                }
            }
        });
    }
}
