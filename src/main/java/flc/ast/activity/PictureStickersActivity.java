/*
 * Lets the user place stickers from six asset folders over an image, then saves the image with the
 * stickers drawn in. initData decodes the full bitmap from the static sPicPath and shows a Glide
 * preview scaled to half the screen size. Each tab switches the folder the sticker adapter lists,
 * and tapping an item decodes that asset and hands it to the sticker view. The save action copies
 * the full bitmap and draws every sticker in the view's bank with its own matrix followed by one
 * derived from the image view. It then saves the result as JPEG and closes this and related
 * screens.
 */
package flc.ast.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.adapter.StickerAdapter;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPictureStickersBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import britevel.jizhang.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PictureStickersActivity extends BaseAc<ActivityPictureStickersBinding> {

    /**
     * Read only in initData; null or empty skips all loading.
     */
    public static String sPicPath;

    /**
     * One asset folder per tab; switchTab maps index 0 to 5 onto these in order.
     */
    public static final String STICKER_FOLDER1 = "stickers/type1";
    public static final String STICKER_FOLDER2 = "stickers/type2";
    public static final String STICKER_FOLDER3 = "stickers/type3";
    public static final String STICKER_FOLDER4 = "stickers/type4";
    public static final String STICKER_FOLDER5 = "stickers/type5";
    public static final String STICKER_FOLDER6 = "stickers/type6";

    /**
     * Full-size base for the saved image; the view only shows the smaller preview.
     */
    private Bitmap mCurrentBitmap;

    private StickerAdapter mStickerAdapter;
    private StickerView mStickerView;
    /**
     * Tab views in the same order as the indices switchTab takes.
     */
    private TextView[] mMenus;
    /**
     * Starts at 0 to match STICKER_FOLDER1 being loaded in initView; switchTab skips the tab
     * already current.
     */
    private int mCurTab = 0;
    /**
     * Rounded bar drawn below the selected tab, built once in initView and shared by all tabs.
     */
    private GradientDrawable gradientDrawable;

    private Bitmap previewBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_stickers;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mStickerView = mDataBinding.stickerView;

        mMenus = new TextView[]{mDataBinding.tvTab1, mDataBinding.tvTab2, mDataBinding.tvTab3, mDataBinding.tvTab4,
                mDataBinding.tvTab5, mDataBinding.tvTab6};
        mDataBinding.tvTab1.setOnClickListener(this);
        mDataBinding.tvTab2.setOnClickListener(this);
        mDataBinding.tvTab3.setOnClickListener(this);
        mDataBinding.tvTab4.setOnClickListener(this);
        mDataBinding.tvTab5.setOnClickListener(this);
        mDataBinding.tvTab6.setOnClickListener(this);
        mDataBinding.titleView.setClickTvRightTitleListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.stickerList.setLayoutManager(manager);
        mStickerAdapter = new StickerAdapter(mContext);
        // The name is opened directly as an asset path, and the decoded bitmap, or null if that
        // fails, is passed to mStickerView.a.
        mStickerAdapter.a = new StickerAdapter.b() {
            @Override
            public void a(String name) {
                mStickerView.a(getImageFromAssetsFile(name));
            }
        };
        // The first folder is loaded up front, in line with mCurTab 0.
        mStickerAdapter.b(STICKER_FOLDER1);
        mDataBinding.stickerList.setAdapter(mStickerAdapter);

        // A fixed fit-to-screen view matrix is what applyStickers reads to map sticker positions
        // onto the full bitmap.
        mDataBinding.imageView.setDisplayType(ImageViewTouchBase.c.FIT_TO_SCREEN);
        mDataBinding.imageView.setScaleEnabled(false);

        gradientDrawable = new GradientDrawable();
        // The bar is 5 dp rounded, 3 dp tall and as wide as tvTab1's measured label, a width then
        // reused under every tab.
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(5));
        gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.theme_text));
        String s = mDataBinding.tvTab1.getText().toString();
        int textWidth = (int) mDataBinding.tvTab1.getPaint().measureText(s);
        gradientDrawable.setSize(textWidth, SizeUtils.dp2px(3));
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(sPicPath)) {
            return;
        }
        mCurrentBitmap = ImageUtils.getBitmap(sPicPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The preview request is half the screen width and height, e.g. 540 by 1170 on a
                // 1080 by 2340 screen.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap img = Glide.with(mContext).asBitmap().load(mCurrentBitmap).submit(width, height).get();
                    emitter.onNext(img);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap img) {
                // The preview replaces the view image only when a bitmap arrived.
                if (img != null) {
                    previewBitmap = img;
                    mDataBinding.imageView.setImageBitmap(img);
                }
            }
        });
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvRightTitle) {
            // Save and tab handling are separate checks; each tab view selects its own index
            // below.
            applyStickers();
        }
        if (v == mDataBinding.tvTab1) {
            switchTab(0);
        } else if (v == mDataBinding.tvTab2) {
            switchTab(1);
        } else if (v == mDataBinding.tvTab3) {
            switchTab(2);
        } else if (v == mDataBinding.tvTab4) {
            switchTab(3);
        } else if (v == mDataBinding.tvTab5) {
            switchTab(4);
        } else if (v == mDataBinding.tvTab6) {
            switchTab(5);
        }
    }

    /**
     * Returns null when the asset cannot be opened or BitmapFactory cannot decode the stream.
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        AssetManager am = this.getResources().getAssets();
        Bitmap image = null;
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    private void switchTab(int index) {
        // Re-selecting the current tab does nothing, so the list is not reloaded.
        if (mCurTab == index) {
            return;
        }
        mCurTab = index;
        // Every tab is restyled each time: the selected one gets theme_text and the bar, all
        // others tv_default and no drawable.
        for (int i = 0; i < mMenus.length; i++) {
            if (mCurTab == i) {
                mMenus[i].setTextColor(getResources().getColor(R.color.theme_text));
                mMenus[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, gradientDrawable);
            } else {
                mMenus[i].setTextColor(getResources().getColor(R.color.tv_default));
                mMenus[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        // Folder number is index plus one, e.g. index 2 loads stickers/type3; an index above 5
        // reloads nothing.
        switch (mCurTab) {
            case 0:
                mStickerAdapter.b(STICKER_FOLDER1);
                break;
            case 1:
                mStickerAdapter.b(STICKER_FOLDER2);
                break;
            case 2:
                mStickerAdapter.b(STICKER_FOLDER3);
                break;
            case 3:
                mStickerAdapter.b(STICKER_FOLDER4);
                break;
            case 4:
                mStickerAdapter.b(STICKER_FOLDER5);
                break;
            case 5:
                mStickerAdapter.b(STICKER_FOLDER6);
                break;
        }
    }

    /**
     * It shows a progress dialog first, then in the background builds finalMatrix from the image
     * view's matrix and draws every bank entry onto a mutable copy of mCurrentBitmap; accept
     * dismisses the dialog and saves.
     */
    public void applyStickers() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                //获取画布Matrix数据
                Matrix imgMatrix = mDataBinding.imageView.getImageViewMatrix();
                //获取要绘制贴图的bmp
                Bitmap bmp = Bitmap.createBitmap(mCurrentBitmap).copy(Bitmap.Config.ARGB_8888, true);
                // Drawing needs a mutable bitmap, so the ARGB_8888 copy is used and mCurrentBitmap
                // stays unchanged.
                Canvas canvas = new Canvas(bmp);

                float[] imgMatrixInfo = new float[9];
                imgMatrix.getValues(imgMatrixInfo);
                com.stark.imgedit.utils.b tempTransformInfo = new com.stark.imgedit.utils.b(imgMatrixInfo);

                // 贴图要叠加的Matrix
                Matrix finalMatrix = new Matrix();
                // finalMatrix is built from the view matrix values through
                // com.stark.imgedit.utils.b and is applied after each sticker's own matrix.
                finalMatrix.setValues(tempTransformInfo.c().b());

                // LinkedHashMap iterates in insertion order, so later entries are painted over
                // earlier ones.
                LinkedHashMap<Integer, com.stark.imgedit.view.a> bank = mStickerView.getBank();
                Set<Integer> keySet = bank.keySet();

                for (Integer key : keySet) {
                    com.stark.imgedit.view.a dstBmpItem = bank.get(key);
                    // With postConcat a point goes through h first, then finalMatrix: if h moves x
                    // by 10 and finalMatrix scales by 2, a point at x 0 lands at 20.
                    Matrix tempMatrix = new Matrix(dstBmpItem.h);
                    // finalMatrix is applied after a copy of the sticker's own matrix, so the
                    // stickers on screen keep theirs.
                    tempMatrix.postConcat(finalMatrix);

                    //绘制贴图
                    canvas.drawBitmap(dstBmpItem.a, tempMatrix, null);
                }

                // The bitmap holds every entry of the bank, drawn at full image resolution.
                emitter.onNext(bmp);
            }

            @Override
            public void accept(Bitmap bmp) {
                dismissDialog();
                // A null result from save2Album means the write failed, and the screen stays open.
                if (ImageUtils.save2Album(bmp, Bitmap.CompressFormat.JPEG) == null) {
                    ToastUtils.showShort(R.string.save_failure);
                    return;
                }
                ToastUtils.showShort(R.string.save_success);
                // Any open SelectActivity and ShotActivity are closed along with this screen after
                // a successful save.
                ActivityUtils.finishActivity(SelectActivity.class);
                ActivityUtils.finishActivity(ShotActivity.class);
                finish();
            }
        });
    }
}
