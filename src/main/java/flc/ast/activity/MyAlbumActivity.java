/*
 * Shows the image and video files of one album directory in a three-column grid, grouped by the
 * day each file was last modified. It also lets the user delete selected files or export them to
 * public media storage. getData runs on every resume: it sorts the files oldest first, adds blank
 * filler cells so each day starts on a new row, and passes day boundaries to TimeItemDecoration
 * through the GroupProvider methods. Delete and download share mPath, a snapshot of the selection,
 * and walk it one index at a time. After the last index they reset edit mode and reload the grid.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.bean.MyAlbumBean2;
import flc.ast.bean.TitleMenuItem;
import flc.ast.databinding.ActivityMyAlbumBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.MediaTypeRegistry;
import flc.ast.utils.TimeItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.StkTextView;

/**
 * Acts as its own TimeItemDecoration.GroupProvider, answering per-position questions from the
 * adapter's current padded list.
 */
public class MyAlbumActivity extends BaseAc<ActivityMyAlbumBinding> implements TimeItemDecoration.GroupProvider {

    /**
     * Both statics are read in initView and getData, so they must be set before this activity
     * starts.
     */
    public static String title;
    public static String sAlbumPath;
    /**
     * Copied from the adapter's selection when Delete or Download is tapped; delete and save index
     * into it, so it must not change while a chain is running.
     */
    private List<String> mPath;
    private Dialog myDeleteDialog;
    private MyAlbumAdapter myAlbumAdapter;
    /**
     * Kept in a field so getData can attach this activity as its group provider once the list
     * exists.
     */
    private TimeItemDecoration mTimeItemDecoration;

    @Override
    public int onCreate() {
        return R.layout.activity_my_album;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.titleView.setTvTitle(title);
        mDataBinding.ivAddAlbum.setOnClickListener(this);
        myAlbumAdapter = new MyAlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(myAlbumAdapter);
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvAlbum.addItemDecoration(new GridSpacingItemDecoration(3, 7));
        mTimeItemDecoration = new TimeItemDecoration();
        mDataBinding.rvAlbum.addItemDecoration(mTimeItemDecoration);
        myAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvDownload.setOnClickListener(this);
        // The single title state carries the right-hand icon whose ivRight click toggles edit mode
        // below.
        TitleMenuItem titleMenuItem1 = new TitleMenuItem();
        titleMenuItem1.title = title;
        titleMenuItem1.rightIconId = R.drawable.xuanzhong;
        mDataBinding.titleView.titleStates.add(titleMenuItem1);
        mDataBinding.titleView.setClickIvRightListener(this);
        // The confirm dialog is built once here and reused for every delete request.
        deleteDialog();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up files added through AlbumSelectActivity when the user
        // returns.
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAddAlbum:
                AlbumSelectActivity.goToChoice(mContext, 200);
                break;
            case R.id.ivRight:
                // Title state 0 is browsing and state 1 is editing; leaving edit mode clears the
                // selection and hides the delete/download bar.
                if (mDataBinding.titleView.getCurrentState() == 0) {
                    mDataBinding.titleView.showState(1);
                    myAlbumAdapter.editMode = true;
                    myAlbumAdapter.notifyDataSetChanged();
                    mDataBinding.llAdministration.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.titleView.showState(0);
                    myAlbumAdapter.clearSelection();
                    mDataBinding.llAdministration.setVisibility(View.GONE);
                }
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteConfirm:
                showDialog(getString(R.string.deleteing));
                // The 200 ms delay lets the progress dialog appear before the delete chain runs on
                // the main thread.
                new Handler().postDelayed(() -> delete(0), 200);
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDelete:
                // A new list is taken so later selection changes in the adapter cannot alter what
                // the confirm dialog deletes.
                mPath = new ArrayList<>(myAlbumAdapter.selectedPaths);
                if (mPath.size() == 0) {
                    ToastUtils.showShort(getString(R.string.please_select_and_try_again));
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvDownload:
                mPath = new ArrayList<>(myAlbumAdapter.selectedPaths);
                if (mPath.size() == 0) {
                    ToastUtils.showShort(getString(R.string.please_select_and_try_again));
                    return;
                }
                showDialog(getString(R.string.downloading));
                // The permission request and save chain start only after the progress dialog has
                // had 200 ms to show.
                new Handler().postDelayed(() -> getPermission(), 200);
                break;
        }
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(dialogView);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 80% of the screen width, for example 864 px on a 1080 px wide display.
        lp.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(lp);

        StkTextView tvCancel = dialogView.findViewById(R.id.tvDialogDeleteCancel);
        StkTextView tvConfirm = dialogView.findViewById(R.id.tvDialogDeleteConfirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void getData() {
        List<File> list = FileUtils.listFilesInDir(sAlbumPath);
        // An empty directory clears the grid and returns early, which also keeps items.get(0)
        // below from running on an empty list.
        if (list.size() == 0) {
            myAlbumAdapter.setList(null);
            return;
        }
        // 列表按时间排序(lastModified的时间戳)
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                return Long.compare(o1.lastModified(), o2.lastModified());
            }
        });
        List<MyAlbumBean2> items = new ArrayList<>();
        // items holds one bean per file in time order; paddedItems is what the adapter shows, with
        // filler beans inserted between days.
        List<MyAlbumBean2> paddedItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String cnYmd = TimeUtil.getCnYmd(list.get(i).lastModified());
            items.add(new MyAlbumBean2(list.get(i).getPath(), cnYmd, false));
        }

        // groupTime is the day of the current run and groupCount is how many files of that run
        // have been seen so far.
        String groupTime = items.get(0).time;
        int groupCount = 0;
        for (int j = 0; j < items.size(); j++) {
            if (groupTime.contains(items.get(j).time)) {
                groupCount++;
            } else {
                // When a day ends, one or two filler beans round its count up to a multiple of
                // three. Example: day A with 4 files and day B with 2 gives A1 A2 A3 A4 filler
                // filler B1 B2, so B1 lands in column 0 of a new row. The last day gets no filler
                // because nothing follows it.
                if (groupCount % 3 == 1) {
                    paddedItems.add(new MyAlbumBean2(groupTime));
                    paddedItems.add(new MyAlbumBean2(groupTime));
                } else if (groupCount % 3 == 2) {
                    paddedItems.add(new MyAlbumBean2(groupTime));
                }
                groupTime = items.get(j).time;
                groupCount = 1;
            }
            // Only the first three beans of a day, which form its first grid row, are flagged, so
            // the decoration can place the date header above that row.
            if (groupCount <= 3) {
                items.get(j).firstInGroup = true;
                paddedItems.add(items.get(j));
            } else {
                paddedItems.add(items.get(j));
            }
        }

        myAlbumAdapter.setList(paddedItems);
        // The provider is set after setList so the decoration only queries positions that exist in
        // the padded list.
        mTimeItemDecoration.groupProvider = this;
    }

    @Override
    public boolean isFirstInGroup(int pos) {
        // Reads the flag that getData set; filler beans report whatever their date-only
        // constructor leaves in place.
        return myAlbumAdapter.getItem(pos).firstInGroup;
    }

    @Override
    public String getTime(int pos) {
        return myAlbumAdapter.getItem(pos).time;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (myAlbumAdapter.editMode) {
            // Taps only toggle selection in edit mode, and only the tapped cell is rebound.
            myAlbumAdapter.getItem(position).selected = !myAlbumAdapter.getItem(position).selected;
            myAlbumAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Deletes the entries of mPath from index i onward, one per call. Past the last entry it
     * resets the selection and the edit bar, and it reloads the grid after 300 ms. The first file
     * that cannot be deleted stops the chain and shows the failure toast.
     */
    private void delete(int i) {
        if (i >= mPath.size()) {
            dismissDialog();
            ToastUtils.showShort(getString(R.string.delete_successful));
            new Handler().postDelayed(() -> getData(), 300);
            myAlbumAdapter.clearSelection();
            mDataBinding.llAdministration.setVisibility(View.GONE);
            mDataBinding.titleView.showState(0);
            return;
        }
        // Each success calls delete again straight away, so the whole chain runs in one
        // main-thread pass started by the delayed post.
        if (FileUtils.delete(mPath.get(i))) {
            delete(i + 1);
        } else {
            dismissDialog();
            ToastUtils.showShort(getString(R.string.delete_failure));
        }
    }

    private void getPermission() {
        String desc = getString(R.string.get_picture_or_video_permission_save);
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(desc)
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Saving starts at index 0 only after permission is granted; a denial just
                        // closes the progress dialog.
                        save(0);
                    }

                    @Override
                    public void onDenied(boolean isNeverAsk) {
                        dismissDialog();
                    }
                }).request();
    }

    private void save(int i) {
        // The end of the save chain mirrors the end of delete: it leaves edit mode and reloads
        // after 300 ms, because exporting renames the album files.
        if (i >= mPath.size()) {
            dismissDialog();
            ToastUtils.showShort(getString(R.string.download_successful));
            new Handler().postDelayed(() -> getData(), 300);
            myAlbumAdapter.clearSelection();
            mDataBinding.llAdministration.setVisibility(View.GONE);
            mDataBinding.titleView.showState(0);
            return;
        }

        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                String path = mPath.get(i);
                boolean isVid = false;
                MediaTypeRegistry.MediaTypeInfo mediaTypeInfo;
                HashMap<String, MediaTypeRegistry.MediaTypeInfo> types = MediaTypeRegistry.types;
                // The extension after the last dot is upper-cased and looked up in
                // MediaTypeRegistry.types; no dot or an unknown extension leaves isVid false, so
                // the file is exported as an image.
                int dotIndex = path.lastIndexOf(".");
                if (dotIndex < 0) {
                    mediaTypeInfo = null;
                } else {
                    mediaTypeInfo = types.get(path.substring(dotIndex + 1).toUpperCase());
                }
                if (mediaTypeInfo != null) {
                    isVid = mediaTypeInfo.typeId >= 21 && mediaTypeInfo.typeId <= 25; //类型ID在21到25之间的视为视频
                }

                boolean isOk = true;
                // 重命名文件
                //首先获取到以时间戳命名的文件名称
                String newFileName = System.currentTimeMillis() + "." + FileUtils.getFileExtension(path);
                //根据路径获取文件
                File oldFile = FileUtils.getFileByPath(path);
                //文件不存在则重命名不执行后面
                if (oldFile == null || !oldFile.exists()) {
                    isOk = false;
                }
                if (StringUtils.isSpace(newFileName)) {
                    isOk = false;
                }
                if (isOk) { // 如果名字已经修改，则不修改
                    // Renaming fails, and isOk becomes false, if a file with the new name already
                    // exists or renameTo returns false.
                    if (!newFileName.equals(oldFile.getName())) {
                        File newFile = new File(oldFile.getParent() + File.separator + newFileName);
                        //修改文件名为新文件
                        isOk = !newFile.exists() && oldFile.renameTo(newFile);
                    }
                }
                Uri destUri = null;
                if (isVid && isOk) {
                    // The copy source is rebuilt from sAlbumPath, which matches the renamed file
                    // because every path in mPath came from listing that directory.
                    destUri = FileP2pUtil.copyPrivateVideoToPublic(mContext, sAlbumPath + "/" + newFileName);
                } else if (isOk) {
                    destUri = FileP2pUtil.copyPrivateImgToPublic(mContext, sAlbumPath + "/" + newFileName);
                }
                // A null Uri is emitted when the file was missing, the rename failed or the copy
                // returned nothing.
                emitter.onNext(destUri);
            }

            @Override
            public void accept(Uri uri) {
                // Each successful export continues with the next index, so files are written one
                // after another. The first failure stops the chain without resetting the
                // selection.
                if (uri != null) {
                    save(i + 1);
                } else {
                    dismissDialog();
                    ToastUtils.showShort(getString(R.string.save_failure));
                }
            }
        });
    }
}
