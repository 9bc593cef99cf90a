/*
 * Creates a new album from a typed name and a chosen cover picture. A cover arrives either through
 * the SelectActivity callback or as a String event on EventBus, and either path stores it in
 * coverPath and reveals ivCover. When the user taps New, the cover is copied into app storage and
 * a numbered album directory is created. A MyAlbumBean is appended to the album list, which is
 * saved as JSON in AlbumCollection's preferences, and the activity then closes. EventBus
 * registration in onCreate is undone in onDestroy.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityNewAlbumBinding;
import flc.ast.utils.AlbumCollection;
import flc.ast.view.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import britevel.jizhang.android.R;

public class NewAlbumActivity extends BaseAc<ActivityNewAlbumBinding> implements SelectActivity.PathSelectCallback {

    /**
     * Passed to SelectActivity as the request type for the single-picture cover picker.
     */
    public static final int TYPE = 1003;
    public static final String TAG_SHOT = "TagShot";
    private String coverPath;
    private String input;

    @Override
    public int onCreate() {
        // 注册EventBus：查找本类及父类的订阅方法并逐个登记
        EventBus.getDefault().register(this);
        return R.layout.activity_new_album;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        mDataBinding.tvNew.setOnClickListener(this);
        mDataBinding.clCover.setOnClickListener(this);
        mDataBinding.ivCover.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.clCover:
            case R.id.ivCover:
                // 选择封面照片
                SelectActivity.goToPicSingleChoice(mContext, TYPE, this);
                break;
            case R.id.tvNew:
                input = mDataBinding.edAlbumName.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showShort(getString(R.string.please_enter_the_album_name));
                    return;
                }
                // ivCover becomes visible only after a cover has been chosen in this activity, so
                // its visibility doubles as the "has cover" check.
                if (mDataBinding.ivCover.getVisibility() == View.GONE) {
                    ToastUtils.showShort(getString(R.string.please_upload_cover));
                    return;
                }
                // 保存文件
                newAlbum();
                break;
        }
    }

    private void newAlbum() {
        // 封面文件
        String coverPath = PathUtils.getFilesPathExternalFirst() + "/cover/" + System.currentTimeMillis() + ".jpeg";
        FileUtils.copy(this.coverPath, coverPath);
        // 相册目录
        String albumPath = PathUtils.getFilesPathExternalFirst() + "/albums";
        List<File> list = FileUtils.listFilesInDir(albumPath);
        // The directory is numbered by how many entries albums already holds; with album0 and
        // album1 present, the new one is album2.
        String sAlbumPath = albumPath + "/album" + list.size();
        FileUtils.createOrExistsDir(FileUtils.getFileByPath(sAlbumPath));
        // 保存到list
        List<MyAlbumBean> albumList = AlbumCollection.getAlbumList();
        // A null stored list is treated as no albums yet, so the first album starts a fresh list.
        if (albumList == null) albumList = new ArrayList<>();
        albumList.add(new MyAlbumBean(input, coverPath, sAlbumPath));
        // 存储到sp
        String json = GsonUtils.toJson(albumList);
        AlbumCollection.albumSp.put("key_album_list", json);
        // 返回
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTagShot(String coverPath) {
        this.coverPath = coverPath;
        Glide.with(mContext).load(coverPath).into(mDataBinding.ivCover);
        mDataBinding.ivCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void start(SelectMediaEntity selectEntity, List<SelectMediaEntity> selectEntities, List<String> selectPathList, int type) {
        coverPath = selectEntity.getPath();
        Glide.with(mContext).load(selectEntity.getPath()).into(mDataBinding.ivCover);
        mDataBinding.ivCover.setVisibility(View.VISIBLE);
        // The picker is closed here so the user returns straight to this form with the cover
        // shown.
        ActivityUtils.finishActivity(SelectActivity.class);
    }
}
