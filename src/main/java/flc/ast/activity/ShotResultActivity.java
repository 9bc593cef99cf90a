/*
 * Shows the picture at the static shotResultPath and lets the user share it or save it to the
 * gallery. initData loads the picture into the image view with Glide, and the top right icon sends
 * it through a share chooser. The save text asks for storage permission before save writes a JPEG
 * copy through RxUtil. A successful save closes both this screen and ShotActivity, and onDestroy
 * deletes the temp folder under the app's files path.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShotResultBinding;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import britevel.jizhang.android.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ShotResultActivity extends BaseAc<ActivityShotResultBinding>
{
    /**
     * Set by the caller before this screen starts; an empty or null value leaves the image view
     * blank.
     */
    public static String shotResultPath;

    @Override
    public int onCreate()
    {
        return R.layout.activity_shot_result;
    }

    @Override
    public void initView()
    {
        mDataBinding.titleView.setClickIvRightListener(this);
        mDataBinding.saveText.setOnClickListener(this);
    }

    @Override
    public void initData()
    {
        if (TextUtils.isEmpty(shotResultPath)) return;
        Glide.with(mContext).load(shotResultPath).into(mDataBinding.imageView);
    }

    @Override
    public MyTitleView getMyTitle()
    {
        return mDataBinding.titleView;
    }

    @Override
    public void onClickCallback(View view)
    {
        // Saving needs write permission, so save runs only from the granted callback.
        if (view.getId() == R.id.tvShotResultSave)
        {
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.get_permission_tips3))
                .callback(new StkPermissionHelper.ACallback()
                {
                    @Override
                    public void onGranted()
                    {
                        save();
                    }
                })
                .request();
        }
    }

    private void save()
    {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<File>()
        {
            @Override
            public void doBackground(ObservableEmitter<File> emitter)
            {
                // Decodes the file at shotResultPath into a bitmap and stores it as a JPEG; the
                // resulting file is emitted to accept.
                emitter.onNext(ImageUtils.save2Album(ImageUtils.getBitmap(shotResultPath), Bitmap.CompressFormat.JPEG));
            }

            @Override
            public void accept(File file)
            {
                // A null file means the gallery took nothing.
                dismissDialog();
                if (file == null) {
                    ToastUtils.showShort(R.string.save_failure);
                    return;
                }
                ToastUtils.showShort(R.string.save_album_success);
                // After a successful save, finishes ShotActivity as well as this screen.
                ActivityUtils.finishActivity(ShotActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Runs on every exit, whether or not a save happened, and removes the temp folder under
        // the external-first files path.
        FileUtils.delete(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/temp"));
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivRight:
                Uri shareUri = UriUtils.file2Uri(FileUtils.getFileByPath(shotResultPath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                intent.setType("image/*");
                Intent lastIntent = Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(lastIntent);
                break;
            // Other views go to the base class handler.
            default:
                super.onClick(view);
                break;
        }
    }
}
