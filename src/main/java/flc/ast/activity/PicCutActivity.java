/*
 * Lets the user crop, rotate or flip one image loaded from the static imgPath, then save the
 * result to the album. The working bitmap lives in mImgBitmap. Cropping cuts it with the crop
 * view's rectangle mapped into bitmap coordinates, and rotating redraws it onto a new canvas sized
 * by the rotate view's rectangle. Each result replaces mImgBitmap and refreshes both views.
 * Leaving the crop tab for rotation applies the pending crop, and going back applies the pending
 * rotation, so edits stack in the order made. The title's right button sets isSave and runs the
 * step for the visible tool, whose callback saves and closes.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.CutAdapter;
import flc.ast.bean.MyCutBean;
import flc.ast.databinding.ActivityPicCutBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class PicCutActivity extends BaseAc<ActivityPicCutBinding> {

    /**
     * Read once in initData, so callers must set it before this activity starts; a null or empty
     * path leaves mImgBitmap null and the ratio list empty.
     */
    public static String imgPath = "";
    /**
     * Index of the selected ratio entry; it starts at 1 because the entry at index 1, the free
     * ratio, is the only one built with select true.
     */
    private int oldPosition = 1;
    private CutAdapter cutAdapter;
    /**
     * Working copy of the image; each crop or rotation replaces it, so every later step operates
     * on the already edited bitmap.
     */
    private Bitmap mImgBitmap;
    private int defaultColor, selectColor;
    /**
     * Angle handed to the rotate view: 90 for the right button, 270 for the left, and 0 for either
     * flip.
     */
    private int currentAngle = 0;
    /**
     * Set by the save button so the background step's callback writes to the album and closes; it
     * is cleared only when saving fails, so the user can retry.
     */
    private boolean isSave = false;

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.statView);
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        mDataBinding.ratioList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false));
        mDataBinding.ratioList.addItemDecoration(new HorizontalSpacingItemDecoration(23, 25,
                30));
        cutAdapter = new CutAdapter();
        mDataBinding.ratioList.setAdapter(cutAdapter);
        // Item clicks and the tool button clicks below all route back to this activity's
        // onItemClickCallback and onClickCallback.
        cutAdapter.setOnItemClickListener(this);

        mDataBinding.tvCropping.setOnClickListener(this);
        mDataBinding.tvRotation.setOnClickListener(this);
        mDataBinding.tvLeft90.setOnClickListener(this);
        mDataBinding.tvRight90.setOnClickListener(this);
        mDataBinding.tvHorizontal.setOnClickListener(this);
        mDataBinding.tvVertical.setOnClickListener(this);
        defaultColor = ContextCompat.getColor(mContext, R.color.tv_default);
        selectColor = ContextCompat.getColor(mContext, R.color.theme_text);
    }

    @Override
    public void initData() {
        // Without a path there is nothing to edit, so the image, the crop and rotate views and the
        // ratio list are all left unset.
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }
        // The decoded file becomes the source that every later crop and rotation cuts from or
        // draws.
        mImgBitmap = ImageUtils.getBitmap(imgPath);
        mDataBinding.imageView.setImageBitmap(mImgBitmap);
        mDataBinding.imageView.setDisplayType(ImageViewTouchBase.c.FIT_TO_SCREEN);
        mDataBinding.imageView.setScaleEnabled(false);
        // Deferred with post so the bitmap rect is read only after the view has taken the image
        // and the fit-to-screen layout; the crop and rotate views both start from that same
        // rectangle.
        mDataBinding.imageView.post(new Runnable() {
            @Override
            public void run() {
                RectF rf = mDataBinding.imageView.getBitmapRect();
                mDataBinding.cropView.setCropRect(rf);
                mDataBinding.rotateView.a(mImgBitmap, rf);
            }
        });
        List<MyCutBean> cutBeanList = new ArrayList<>();
        // Each entry carries a label, two drawables, a ratio and an initial selected state; the
        // ratio is -1 for the free entry and otherwise a fraction, such as 0.75 for 3f / 4f.
        cutBeanList.add(new MyCutBean(getString(R.string.img_text), R.drawable.ysgb, R.drawable.ysdk, 3f / 4f, false));
        cutBeanList.add(new MyCutBean(getString(R.string.free), R.drawable.zygb, R.drawable.zydk, -1, true));
        cutBeanList.add(new MyCutBean(getString(R.string.wallpaper), R.drawable.bzgb, R.drawable.bzdk, 1f / 3f, false));
        cutBeanList.add(new MyCutBean(getString(R.string.square), R.drawable.zfxgb, R.drawable.zfxdk, 1f, false));
        cutBeanList.add(new MyCutBean("2:3", R.drawable.gb23, R.drawable.dk23, 2f / 3f, false));
        cutAdapter.setList(cutBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The previous entry is deselected before the new one is selected, so clicking the entry
        // that is already selected clears it and then sets it again, and it ends selected.
        cutAdapter.getItem(oldPosition).setSelect(false);
        cutAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cutAdapter.getItem(position).setSelect(true);
        cutAdapter.notifyItemChanged(position);
        // The crop view is reset against the currently displayed bitmap rect with the chosen
        // ratio, which is -1 for the free entry.
        mDataBinding.cropView.b(mDataBinding.imageView.getBitmapRect(), cutAdapter.getItem(position).getRatio());
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvRight90:
                // Every rotate or flip button first restores all four buttons to their unselected
                // icon and color, so only the pressed one stays highlighted.
                clearRotate();
                mDataBinding.tvRight90.setCompoundDrawablesWithIntrinsicBounds(null,
                        getDrawable2(R.drawable.xy90dk), null, null);
                mDataBinding.tvRight90.setTextColor(selectColor);
                currentAngle = 90;
                rotateImg();
                break;
            case R.id.tvCropping:
                clearSelection();
                // Entering crop mode bakes any pending rotation into mImgBitmap first, so the crop
                // is taken from the rotated image.
                saveRotateImg();
                mDataBinding.imageView.setVisibility(View.VISIBLE);
                mDataBinding.cropView.setVisibility(View.VISIBLE);
                mDataBinding.ratioList.setVisibility(View.VISIBLE);
                mDataBinding.cropHint.setVisibility(View.VISIBLE);
                mDataBinding.tvCropping.setTextColor(selectColor);
                break;
            case R.id.tvRotation:
                clearSelection();
                // Entering rotation mode applies the current crop rectangle first; with isSave
                // false its callback only refreshes the views and writes nothing.
                croppingImg();
                mDataBinding.rotateBar.setVisibility(View.VISIBLE);
                mDataBinding.rotateHint.setVisibility(View.VISIBLE);
                mDataBinding.rotateView.setVisibility(View.VISIBLE);
                mDataBinding.tvRotation.setTextColor(selectColor);
                break;
            case R.id.tvLeft90:
                clearRotate();
                mDataBinding.tvLeft90.setCompoundDrawablesWithIntrinsicBounds(null,
                        getDrawable2(R.drawable.xz90dk), null, null);
                mDataBinding.tvLeft90.setTextColor(selectColor);
                currentAngle = 270;
                rotateImg();
                break;
            case R.id.tvRightTitle:
                isSave = true;
                // The save path follows the active tool: a visible crop view means crop, otherwise
                // the rotation state is baked, and either way the result is saved because isSave
                // is now true.
                if (mDataBinding.cropView.getVisibility() == View.VISIBLE) {
                    croppingImg();
                } else {
                    saveRotateImg();
                }
                break;
            case R.id.tvVertical: {
                clearRotate();
                mDataBinding.tvVertical.setCompoundDrawablesWithIntrinsicBounds(null,
                        getDrawable2(R.drawable.czdk), null, null);
                mDataBinding.tvVertical.setTextColor(selectColor);
                currentAngle = 0;
                rotateImg();
                // Toggle the vertical flip and clear the horizontal one
                RotateImageView rotateView = mDataBinding.rotateView;
                rotateView.i = !rotateView.i;
                rotateView.h = false;
                rotateView.g = currentAngle;
                rotateView.invalidate();
                break;
            }
            case R.id.tvHorizontal: {
                clearRotate();
                mDataBinding.tvHorizontal.setCompoundDrawablesWithIntrinsicBounds(null,
                        getDrawable2(R.drawable.spdk), null, null);
                mDataBinding.tvHorizontal.setTextColor(selectColor);
                currentAngle = 0;
                rotateImg();
                // Toggle the horizontal flip and clear the vertical one
                RotateImageView rotateView = mDataBinding.rotateView;
                rotateView.h = !rotateView.h;
                rotateView.i = false;
                rotateView.g = currentAngle;
                rotateView.invalidate();
                break;
            }
        }
    }

    /**
     * Hides both tool panels, both hints and the rotate view and resets both tab colors; each
     * caller then shows the panel it needs.
     */
    private void clearSelection() {
        mDataBinding.cropView.setVisibility(View.GONE);
        mDataBinding.rotateBar.setVisibility(View.GONE);
        mDataBinding.ratioList.setVisibility(View.GONE);
        mDataBinding.tvCropping.setTextColor(defaultColor);
        mDataBinding.tvRotation.setTextColor(defaultColor);
        mDataBinding.cropHint.setVisibility(View.GONE);
        mDataBinding.rotateHint.setVisibility(View.GONE);
        mDataBinding.rotateView.setVisibility(View.GONE);
    }

    /**
     * Resets the four rotate and flip buttons to their unselected icons and the default text
     * color.
     */
    private void clearRotate() {
        mDataBinding.tvLeft90.setCompoundDrawablesWithIntrinsicBounds(null,
                getDrawable2(R.drawable.xz90), null, null);
        mDataBinding.tvRight90.setCompoundDrawablesWithIntrinsicBounds(null,
                getDrawable2(R.drawable.xy90gb), null, null);
        mDataBinding.tvHorizontal.setCompoundDrawablesWithIntrinsicBounds(null,
                getDrawable2(R.drawable.spgb), null, null);
        mDataBinding.tvVertical.setCompoundDrawablesWithIntrinsicBounds(null,
                getDrawable2(R.drawable.czgb), null, null);
        mDataBinding.tvLeft90.setTextColor(defaultColor);
        mDataBinding.tvRight90.setTextColor(defaultColor);
        mDataBinding.tvHorizontal.setTextColor(defaultColor);
        mDataBinding.tvVertical.setTextColor(defaultColor);
    }

    private Drawable getDrawable2(@DrawableRes int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    /**
     * Swaps the fitted image for the rotate view and gives it the angle; mImgBitmap itself changes
     * only when saveRotateImg runs.
     */
    private void rotateImg() {
        mDataBinding.imageView.setVisibility(View.GONE);
        mDataBinding.rotateView.setVisibility(View.VISIBLE);
        RotateImageView rotateView = mDataBinding.rotateView;
        rotateView.g = currentAngle;
        rotateView.invalidate();
    }

    private void croppingImg() {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The crop rect is in view coordinates; mapRect below rewrites this same object in
                // place, so it then holds the bitmap-space region.
                RectF cutRect = mDataBinding.cropView.getCropRect();
                Matrix imgMatrix = mDataBinding.imageView.getImageViewMatrix();
                float[] values = new float[9];
                imgMatrix.getValues(values);
                // Convert the crop rect from view coordinates to bitmap coordinates
                com.stark.imgedit.utils.b cropRecord = new com.stark.imgedit.utils.b(values).c();
                Matrix matrix = new Matrix();
                matrix.setValues(cropRecord.b());
                matrix.mapRect(cutRect);
                // The casts truncate toward zero, and Bitmap.createBitmap throws
                // IllegalArgumentException if the region reaches outside mImgBitmap or has zero
                // width or height.
                Bitmap cutBitmap = Bitmap.createBitmap(mImgBitmap, (int) cutRect.left, (int) cutRect.top, (int) cutRect.width(),
                        (int) cutRect.height());
                mImgBitmap = cutBitmap;
                // View.post hands both updates to the UI thread, and the two posts run in the
                // order queued, so the bitmap rect is read after the new bitmap has been set.
                mDataBinding.imageView.post(() -> mDataBinding.imageView.setImageBitmap(mImgBitmap));
                mDataBinding.imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        RectF rf = mDataBinding.imageView.getBitmapRect();
                        mDataBinding.cropView.setCropRect(rf);
                        mDataBinding.rotateView.a(mImgBitmap, rf);
                    }
                });
                emitter.onNext(cutBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // Only a save request writes the file; a null return from save2Album counts as
                // failure and keeps the activity open.
                if (isSave){
                    if (ImageUtils.save2Album(mImgBitmap, Bitmap.CompressFormat.JPEG) == null) {
                        isSave = false;
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(R.string.save_success);
                    // On success ShotActivity and SelectActivity are finished along with this one,
                    // so the user does not return to them.
                    ActivityUtils.finishActivity(ShotActivity.class);
                    ActivityUtils.finishActivity(SelectActivity.class);
                    finish();
                }
            }
        });
    }


    /**
     * Renders the rotate view's current scale and rotation into a new bitmap sized by its
     * getImageNewRect, then makes that bitmap the working image.
     */
    private void saveRotateImg() {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF rectF = mDataBinding.rotateView.getImageNewRect();
                // A mutable ARGB_8888 copy of the working bitmap is what gets drawn; mImgBitmap is
                // replaced only after the drawing is done.
                Bitmap canvasBp = Bitmap.createBitmap(mImgBitmap);
                canvasBp = canvasBp.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap bp = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bp);
                // Center the source bitmap, then apply the view's scale and rotation around the center
                int left = canvasBp.getWidth() >> 1;
                int top = canvasBp.getHeight() >> 1;
                float l, t, r, b;
                // For example, a 400x300 bitmap drawn into a 300x400 target gives left 200 and top
                // 150, so dst is (-50, 50, 350, 350); its center (150, 200) is the target's
                // center, and a 90 degree turn about that point makes the image fill the target.
                l = rectF.width() / 2 - left;
                t = rectF.height() / 2 - top;
                r = l + canvasBp.getWidth();
                b = t + canvasBp.getHeight();
                RectF dst = new RectF(l, t, r, b);
                // save and restore bracket the scale and rotation so they apply only to this
                // drawBitmap call, and both pivot on the target's center.
                canvas.save();
                canvas.scale(mDataBinding.rotateView.getScaleX(), mDataBinding.rotateView.getScaleY(),
                        rectF.width() / 2, rectF.height() / 2);
                canvas.rotate(mDataBinding.rotateView.getRotateAngle(), rectF.width() / 2,
                        rectF.height() / 2);
                canvas.drawBitmap(canvasBp, new Rect(0, 0, canvasBp.getWidth(), canvasBp.getHeight()), dst, null);
                canvas.restore();
                mImgBitmap = bp;
                mDataBinding.imageView.post(() -> mDataBinding.imageView.setImageBitmap(mImgBitmap));

                mDataBinding.imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        RectF rf = mDataBinding.imageView.getBitmapRect();
                        mDataBinding.cropView.setCropRect(rf);
                        mDataBinding.rotateView.a(mImgBitmap, rf);
                    }
                });
                emitter.onNext(bp);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // The save handling is the same as in croppingImg: a null return means failure and
                // keeps the screen open, while success finishes this activity and the two earlier
                // ones.
                if (isSave){
                    if (ImageUtils.save2Album(mImgBitmap, Bitmap.CompressFormat.JPEG) == null) {
                        isSave = false;
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    ToastUtils.showShort(R.string.save_success);
                    ActivityUtils.finishActivity(ShotActivity.class);
                    ActivityUtils.finishActivity(SelectActivity.class);
                    finish();
                }
            }
        });
    }
}
