/*
 * Lets the user type text over an image, pick its color from a palette, then draw that text into a
 * copy of the image and save it to the photo album. The image comes from the static imgPath, and
 * initData loads nothing when it is empty. initView routes every edit of the text box to the
 * sticker view and palette taps to onItemClickCallback. The right title action checks for text,
 * shows a dialog and, 500 ms later, runs applyTextImage. That method draws the sticker onto a
 * bitmap copy in the background, then saves it, closes related screens and finishes.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityPicTextBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PicTextActivity extends BaseAc<ActivityPicTextBinding> {

    /**
     * Static, so it is set from outside before this screen loads; it is read only in initData.
     */
    public static String imgPath = "";

    /**
     * Full-resolution decode of imgPath; the saved result is drawn on a copy of it, so this bitmap
     * itself is never modified.
     */
    private Bitmap mCurrentBitmap;
    private TextStickerView mTextStickerView;
    /**
     * Index of the selected palette entry; it starts at 0 to match the black entry preselected in
     * initData.
     */
    private int oldPosition = 0;

    private ColorAdapter colorAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_text;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mTextStickerView = mDataBinding.stickerView;
        mDataBinding.titleView.setClickIvRightListener(this);
        mDataBinding.colorList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.colorList.addItemDecoration(new HorizontalSpacingItemDecoration(17));
        colorAdapter = new ColorAdapter();
        mDataBinding.colorList.setAdapter(colorAdapter);
        // The activity itself is the palette's click listener.
        colorAdapter.setOnItemClickListener(this);

        mDataBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                mDataBinding.stickerView.setText(text);
            }
        });
        // The right title text is the save action handled in onClickCallback.
        mDataBinding.titleView.setClickTvRightTitleListener(this);
    }

    @Override
    public void initData() {
        // Without a path the bitmap, the palette and the default text color are all left unset.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        mCurrentBitmap = ImageUtils.getBitmap(imgPath);
        mDataBinding.imageView.setImageBitmap(mCurrentBitmap);
        // Fit-to-screen with scaling disabled keeps the view matrix fixed, and applyTextImage
        // reads that matrix to place the text on the full-size bitmap.
        mDataBinding.imageView.setDisplayType(ImageViewTouchBase.c.FIT_TO_SCREEN);
        mDataBinding.imageView.setScaleEnabled(false);

        List<MyColorBean> list = new ArrayList<>();
        // The preselected black entry has to agree with oldPosition 0 and the color set at the end
        // of this method, so a new default means changing all three.
        list.add(new MyColorBean("#000000", true));
        list.add(new MyColorBean("#FFFFFF", false));
        list.add(new MyColorBean("#E12D2D", false));
        list.add(new MyColorBean("#FFA8A8", false));
        list.add(new MyColorBean("#FFB652", false));
        list.add(new MyColorBean("#FFF62C", false));
        list.add(new MyColorBean("#79BA56", false));
        list.add(new MyColorBean("#35B9B0", false));
        list.add(new MyColorBean("#3F68BC", false));
        list.add(new MyColorBean("#9F45F1", false));
        list.add(new MyColorBean("#E85C90", false));
        list.add(new MyColorBean("#C0C0C0", false));
        list.add(new MyColorBean("#CA58C9", false));
        list.add(new MyColorBean("#8A72E1", false));
        list.add(new MyColorBean("#46D5AF", false));
        list.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(list);
        // A color is set explicitly because no palette tap has happened yet.
        mDataBinding.stickerView.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void onClickCallback(View v) {
        // Rapid repeated taps are dropped, so a double tap starts only one save.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvRightTitle) {
            String text = mDataBinding.editText.getText().toString();
            // Empty text is refused with a toast before anything is drawn or saved.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort(R.string.input_text_hint);
                return;
            }
            mDataBinding.stickerView.setShowHelpBox(false);
            showDialog(getString(R.string.saving));
            // The Handler posts to the main looper, so the dialog and view changes above are
            // processed before applyTextImage runs 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyTextImage();
                }
            }, 500);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old entry is cleared before the new one is marked; tapping the selected entry clears
        // it and then sets it again, so it stays selected.
        colorAdapter.getItem(oldPosition).setSelect(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).setSelect(true);
        colorAdapter.notifyItemChanged(position);
        // Stored colors are "#RRGGBB" strings, e.g. "#E12D2D" parses to 0xFFE12D2D, fully opaque.
        mDataBinding.stickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }

    /**
     * In the background it builds a matrix from the image view's values, moves and scales a canvas
     * over a mutable copy of mCurrentBitmap, and calls the sticker view's c with its o, p, t and s
     * fields; accept then runs with the emitted bitmap.
     */
    public void applyTextImage() {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // 获取画布Matrix数据
                Matrix imgMatrix = mDataBinding.imageView.getImageViewMatrix();
                // 获取要绘制贴图的bmp
                Bitmap bmp = Bitmap.createBitmap(mCurrentBitmap).copy(Bitmap.Config.ARGB_8888, true);
                // Canvas needs a mutable bitmap, hence the ARGB_8888 copy above, which leaves the
                // displayed bitmap untouched.
                Canvas canvas = new Canvas(bmp);

                // Matrix values are nine floats in row-major order, read here and later back
                // through the MTRANS and MSCALE indices.
                float[] imgMatrixInfo = new float[9];
                imgMatrix.getValues(imgMatrixInfo);
                com.stark.imgedit.utils.b tempTransformInfo = new com.stark.imgedit.utils.b(imgMatrixInfo);
                Matrix finalMatrix = new Matrix();
                finalMatrix.setValues(tempTransformInfo.c().b());
                float[] finalMatrixValue = new float[9];
                finalMatrix.getValues(finalMatrixValue);
                // Only the translation and scale entries of finalMatrix are applied to the canvas
                // below.
                float transX = finalMatrixValue[Matrix.MTRANS_X];
                float transY = finalMatrixValue[Matrix.MTRANS_Y];
                float scaleX = finalMatrixValue[Matrix.MSCALE_X];
                float scaleY = finalMatrixValue[Matrix.MSCALE_Y];

                canvas.save();
                // The translation is cut to whole pixels, e.g. 12.7 becomes 12.
                canvas.translate((int) transX, (int) transY);
                canvas.scale(scaleX, scaleY);

                mTextStickerView.c(canvas, mTextStickerView.o, mTextStickerView.p, mTextStickerView.t, mTextStickerView.s);

                // restore undoes the translate and scale before the finished bitmap is emitted.
                canvas.restore();
                emitter.onNext(bmp);
            }

            @Override
            public void accept(Bitmap img) {
                dismissDialog();
                // save2Album returns null when writing fails; in that case the screen stays open
                // after the toast.
                if (ImageUtils.save2Album(img, Bitmap.CompressFormat.JPEG) == null) {
                    ToastUtils.showShort(R.string.save_failure);
                    return;
                }
                ToastUtils.showShort(R.string.save_success);
                mDataBinding.imageView.setImageBitmap(img);
                // Any open SelectActivity and ShotActivity are closed together with this screen.
                ActivityUtils.finishActivity(SelectActivity.class);
                ActivityUtils.finishActivity(ShotActivity.class);
                finish();
            }
        });
    }
}
