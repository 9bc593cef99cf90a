/*
 * Shows the device's media in a four-column grid once a media permission is granted, lets the user
 * tick items, and copies the ticked files into the folder held in static sAlbumPath. initView
 * reads the launch extras and wires the adapter. initData asks for permission, and a grant
 * triggers getData, which loads the media list on a background thread and hands it to the adapter.
 * Item clicks flip checked state and keep selectMediaList and pathList in step. The right title
 * icon shows a loading dialog and starts copy(0), which copies files one at a time and finishes
 * the activity after the last.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumSelectAdapter;
import flc.ast.adapter.SelectAdapter2;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AlbumSelectActivity extends BaseAc<ActivitySelectBinding> {
    /**
     * Intent extra keys: goToChoice sets Choice to 2 and sets Type, and initView reads Choice,
     * Video and Type with defaults 1, false and -1.
     */
    public static final String Choice = "choice";
    public static final String Type = "type";
    public static final String Video = "Video";
    private AlbumSelectAdapter selAdapter;
    private SelectAdapter2 selAdapter2 = new SelectAdapter2();
    private String again = "";
    private int oldPosition = 0;
    private List<SelectMediaEntity> selectMediaList = new ArrayList<>();
    private SelectMediaEntity selectMedia = null;
    /**
     * Source paths of checked items in click order; copy walks this list by index, and only the
     * multi-choice branch of onItemClickCallback adds or removes entries.
     */
    private List<String> pathList=new ArrayList<>();
    private int choice = 1;//单选还是多选  1:单选
    private boolean isVideo = false;//是否选择视频
    /**
     * Static, so it keeps the value from the latest launch across instances; it is -1 when the
     * Type extra is absent.
     */
    public static int type;
    /**
     * Destination folder for copies; copy puts it in front of each new file name with a slash
     * between.
     */
    public static String sAlbumPath="";

    /**
     * Copies entry i, and the result callback calls copy(i+1), so copies run strictly one after
     * another; once i reaches the list size the dialog closes and the activity finishes. Example
     * with two paths: copy(0), then copy(1), then copy(2) closes the dialog and finishes.
     */
    private void copy(int i) {
        if (i >= pathList.size()){
            dismissDialog();
            finish();
            return;
        }
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void accept(Object o) {
                // The next file starts only after this copy emits true; a failed copy stops here.
                if ((Boolean) o){
                    copy(i+1);
                } else {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_failure);
                }
            }

            @Override
            public void doBackground(ObservableEmitter emitter) {
                // New name is the current time in milliseconds plus the source extension, so a
                // .jpg source becomes <millis>.jpg inside sAlbumPath.
                String newPath=sAlbumPath+"/"+System.currentTimeMillis()+"."+ FileUtils.getFileExtension(pathList.get(i));
                FileUtils.createOrExistsDir(FileUtils.getFileByPath(newPath));
                // Emits the boolean result of FileUtils.copy, which accept uses to either continue
                // with the next index or stop with a failure toast.
                emitter.onNext(FileUtils.copy(pathList.get(i),newPath));
            }
        });
    }

    /**
     * Fetches the media list from the picker library on a background thread and replaces the
     * adapter's list with it on the result callback.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void accept(Object o) {
                List<SelectMediaEntity> medias = (List<SelectMediaEntity>) o;
                selAdapter.setList(medias);
            }

            @Override
            public void doBackground(ObservableEmitter emitter) {
                emitter.onNext(com.stark.picselect.utils.a.a(mContext, 3));
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        Intent intent = getIntent();
        // Choice defaults to 1, so a launch that does not go through goToChoice is single-choice.
        choice = intent.getIntExtra(Choice, 1);
        isVideo = intent.getBooleanExtra(Video, false);
        type=intent.getIntExtra(Type,-1);
        selAdapter = new AlbumSelectAdapter(isVideo);
        mDataBinding.selectList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.selectList.addItemDecoration(new GridSpacingItemDecoration(4, 6));
        mDataBinding.selectList.setAdapter(selAdapter);
        // The activity is the listener for grid item clicks, for the bound views and for the right
        // title icon.
        selAdapter.setOnItemClickListener(this);
        mDataBinding.setClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    private void getPermission() {
        String desc = getString(R.string.get_picture_or_video_permission);
        // getData runs only on grant; a denial leaves the grid empty.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(desc).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }

                    @Override
                    public void onDenied(boolean isAlwaysDenied) {
                    }
                }).request();
    }

    /**
     * Opens the screen in multi-choice mode (Choice 2) with the given type; the Video extra is not
     * set, so isVideo stays false.
     */
    public static void goToChoice(Context context,int type) {
        Intent intent=new Intent(context, AlbumSelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Type,type);
        context.startActivity(intent);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selectMedia = selAdapter.getItem(position);
        // Single choice: uncheck the item at oldPosition (0 at start), check the clicked one,
        // redraw both, and leave selectMediaList holding just this item.
        if (choice == 1) {
            selAdapter.getItem(oldPosition).setChecked(false);
            adapter.notifyItemChanged(oldPosition);
            selAdapter.getItem(position).setChecked(true);
            oldPosition=position;
            adapter.notifyItemChanged(position);
            selectMediaList.clear();
            selectMediaList.add(selectMedia);
        } else {
            // Multi choice: the test reads the state before the flip below, so clicking an
            // unticked item adds it to both lists and clicking a ticked one removes it; removing
            // by path drops the first equal string.
            if (!selAdapter.getItem(position).isChecked()) {
                selectMediaList.add(selAdapter.getItem(position));
                pathList.add(selAdapter.getItem(position).getPath());
            } else {
                selectMediaList.remove(selAdapter.getItem(position));
                pathList.remove(selAdapter.getItem(position).getPath());
            }
            selAdapter.getItem(position).setChecked(!selAdapter.getItem(position).isChecked());
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivRight){
            // Only the checked items' paths are copied.
            if (pathList.isEmpty()){
                ToastUtils.showShort(R.string.please_sel_pic_or_vid);
            }else {
                showDialog(getString(R.string.loading));
                // The loading dialog is already showing; copy(0) runs on this thread's handler
                // after 200 ms, and copy closes the dialog when it ends.
                new Handler().postDelayed(() -> copy(0), 200);
            }
        }
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
