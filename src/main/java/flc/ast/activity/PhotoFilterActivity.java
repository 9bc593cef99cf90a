/*
 * Lets the user pick one of twelve preset filters for the picture at sPicPath, preview it, and
 * save the chosen result to the gallery. initView must run before initData, because it creates the
 * list and adapter that addFilterData fills. Each item click reapplies a filter to the
 * full-resolution mCurrentBitmap on a background thread and stores the result in mFilterBitmap.
 * saveImg then writes mFilterBitmap, or mCurrentBitmap when no filter is applied, as a PNG and
 * closes the selection and capture screens.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.BaseAc;
import flc.ast.adapter.FilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.databinding.ActivityPhotoFilterBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import britevel.jizhang.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoFilterActivity extends BaseAc<ActivityPhotoFilterBinding> {

    /**
     * Static, so it must be set before this screen starts; initData does nothing when it is empty,
     * and choosing position 0 decodes the picture from it again.
     */
    public static String sPicPath;
    /**
     * mCurrentBitmap is the full-size decode that every filter starts from; mFilterBitmap holds
     * the last filtered result, or null while the original is chosen, and saving prefers it when
     * non-null.
     */
    private Bitmap mCurrentBitmap, mFilterBitmap;
    private List<FilterBean> mFilterBeanList;
    private FilterAdapter mFilterAdapter;

    /**
     * Index of the highlighted filter. It starts at 0 to match the only entry that addFilterData
     * marks as selected.
     */
    private int mTmpPosition = 0;

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_filter;
    }

    @Override
    public void initData() {
        // With no path there is no bitmap to filter, so the preview stays blank and the filter
        // list is never filled.
        if (TextUtils.isEmpty(sPicPath)) return;
        mCurrentBitmap = ImageUtils.getBitmap(sPicPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The preview is scaled through Glide to at most half the screen's width and
                // height off the main thread. Filtering and saving still use the full-size
                // mCurrentBitmap.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(mCurrentBitmap).submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    // On failure nothing is emitted, so accept is never called and the image view
                    // stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) mDataBinding.ivImage.setImageBitmap(bitmap);
            }
        });
        addFilterData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.setOnClickListener(this);
        // This list and the adapter below must exist before initData calls addFilterData.
        mFilterBeanList = new ArrayList<>();
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        mDataBinding.rvFilter.addItemDecoration(new HorizontalSpacingItemDecoration(18, 18, 13));
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvFilter.setAdapter(mFilterAdapter = new FilterAdapter());
        mFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvRightTitle) {
            saveImg();
        }
    }

    private void addFilterData() {
        // Indexes 0 to 11 are read, so the array needs at least twelve items. A list position is
        // also passed unchanged as the filter argument, so the array order must line up with it.
        String[] filterStrArr = getResources().getStringArray(R.array.filters);
        // Only this first entry starts out selected, which matches the initial value of
        // mTmpPosition.
        mFilterBeanList.add(new FilterBean(filterStrArr[0], "#00000000", true));
        mFilterBeanList.add(new FilterBean(filterStrArr[1], "#323333", false));
        mFilterBeanList.add(new FilterBean(filterStrArr[2], "#C376F3", false));
        mFilterBeanList.add(new FilterBean(filterStrArr[3], "#6F7171", false));
        mFilterBeanList.add(new FilterBean(filterStrArr[4], "#505151", false));
        mFilterBeanList.add(new FilterBean(filterStrArr[5], "#999999", false));
        mFilterBeanList.add(new FilterBean(filterStrArr[6], "#513232", false));
        mFilterBeanList.add(new FilterBean(filterStrArr[7], "#787A7A", false));
        mFilterBeanList.add(new FilterBean(filterStrArr[8], "#5000FF00", false));

        mFilterBeanList.add(new FilterBean(filterStrArr[9], "#500000FF", false));
        mFilterBeanList.add(new FilterBean(filterStrArr[10], "#50FF0000", false));
        mFilterBeanList.add(new FilterBean(filterStrArr[11], "#50FFFF00", false));
        mFilterAdapter.setList(mFilterBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old highlight and sets the new one, redrawing only those two rows. It then
        // records the new position for the next click.
        mFilterAdapter.getItem(mTmpPosition).selected = false;
        adapter.notifyItemChanged(mTmpPosition);
        mFilterAdapter.getItem(position).selected = true;
        adapter.notifyItemChanged(position);
        mTmpPosition = position;
        // Position 0 reloads the original from disk and clears mFilterBitmap, so a save after this
        // writes the unfiltered picture.
        if (position == 0) {
            mCurrentBitmap = ImageUtils.getBitmap(sPicPath);
            mFilterBitmap = null;
            mDataBinding.ivImage.setImageBitmap(mCurrentBitmap);
        } else {
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // Each filter runs on a fresh mutable copy of mCurrentBitmap, so picking
                    // filters one after another replaces the effect instead of stacking it, and
                    // the source bitmap is left untouched.
                    Bitmap bitmap = mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap);
                    PhotoProcessing.a(bitmap1, position);
                    emitter.onNext(bitmap1);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    // The dialog is closed even when no bitmap arrives, and the previous preview
                    // then stays.
                    dismissDialog();
                    if (bitmap != null) {
                        mFilterBitmap = bitmap;
                        mDataBinding.ivImage.setImageBitmap(mFilterBitmap);
                    }
                }
            });
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.saving));
        // The save work starts 1000 ms after the dialog is shown, through a Handler on the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        Bitmap bitmap = null;
                        if (mFilterBitmap != null) {
                            bitmap = mFilterBitmap;
                        } else {
                            bitmap = mCurrentBitmap;
                        }
                        // The saved file's path, or null when the gallery took nothing.
                        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext(file == null ? null : file.getPath());
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        // A null path means the gallery write failed. The user gets a failure
                        // toast and the screen stays open so they can retry.
                        if (path == null) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.showShort(R.string.save_success);
                        // On success any open SelectActivity and ShotActivity are closed along
                        // with this screen.
                        ActivityUtils.finishActivity(SelectActivity.class);
                        ActivityUtils.finishActivity(ShotActivity.class);
                        finish();
                    }
                });
            }
        }, 1000);
    }
}
