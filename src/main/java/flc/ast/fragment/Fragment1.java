/*
 * Runs the picture tools tab. Each tool label opens a single-picture picker tagged with that
 * tool's request code. When a picture comes back through start, the code chooses the tool
 * activity. startTool writes the path into that activity's static field and then starts it, so the
 * path travels outside the Intent. The camera label works differently: it sets a static type on
 * the shot screen and asks for camera permission before starting it.
 */
package flc.ast.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.BeautyActivity;
import flc.ast.activity.PhotoFilterActivity;
import flc.ast.activity.PicAdjustActivity;
import flc.ast.activity.PicCutActivity;
import flc.ast.activity.PicTextActivity;
import flc.ast.activity.PictureStickersActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.databinding.Fragment1Binding;

import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Picture tools tab. Each tool button opens single-picture selection with its own request code, and
 * the chosen picture (or a photo taken from the picker's camera cell) comes back through start.
 */
public class Fragment1 extends BaseNoModelFragment<Fragment1Binding> implements SelectActivity.PathSelectCallback {
    /**
     * These are request codes. Codes 11 to 16 go through the picker and come back as the type
     * passed to start. Code 10 only reaches ShotActivity through its static field, and startTool
     * turns it down.
     */
    public static final int TYPE_SHOT = 10;
    public static final int TYPE_BEAUTY = 11;
    public static final int TYPE_FILTER = 12;
    public static final int TYPE_ADJUST = 13;
    public static final int TYPE_CUT = 14;
    public static final int TYPE_TEXT = 15;
    public static final int TYPE_STICKER = 16;

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment1;
    }

    @Override
    public void initView() {
        // All seven labels share this fragment as their one listener, so a tap can be told apart
        // only by the view's id, as the switch in onClickCallback does.
        mDataBinding.tvBeauty.setOnClickListener(this);
        mDataBinding.tvFilter.setOnClickListener(this);
        mDataBinding.tvAdjust.setOnClickListener(this);
        mDataBinding.tvCrop.setOnClickListener(this);
        mDataBinding.tvText.setOnClickListener(this);
        mDataBinding.tvSticker.setOnClickListener(this);
        mDataBinding.tvCamera.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvBeauty:
                SelectActivity.goToPicSingleChoice(mContext, TYPE_BEAUTY, this);
                break;
            case R.id.tvFilter:
                SelectActivity.goToPicSingleChoice(mContext, TYPE_FILTER, this);
                break;
            case R.id.tvAdjust:
                SelectActivity.goToPicSingleChoice(mContext, TYPE_ADJUST, this);
                break;
            case R.id.tvCrop:
                SelectActivity.goToPicSingleChoice(mContext, TYPE_CUT, this);
                break;
            case R.id.tvText:
                SelectActivity.goToPicSingleChoice(mContext, TYPE_TEXT, this);
                break;
            case R.id.tvSticker:
                SelectActivity.goToPicSingleChoice(mContext, TYPE_STICKER, this);
                break;
            case R.id.tvCamera:
                // The type is set before the permission request, so it is already in place when
                // the screen opens. The shot screen is started only from onGranted.
                ShotActivity.type = TYPE_SHOT;
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                        .reqPermissionDesc(getString(R.string.permission_tips1))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                startActivity(ShotActivity.class);
                            }
                        })
                        .request();
                break;
        }
    }

    @Override
    public void start(SelectMediaEntity selectMediaEntity, List<SelectMediaEntity> all, List<String> paths, int type) {
        // The boolean from startTool is dropped, so a type outside 11 to 16 simply opens nothing.
        startTool(mContext, type, selectMediaEntity.getPath());
    }

    /**
     * Hands the picture to the tool of that request code and opens it; false for a code that is no picture tool.
     */
    public static boolean startTool(Context context, int type, String path) {
        // Each case stores the path in the target's static field before startActivity, so the
        // field holds it before the new screen is created. For example, type 12 sets
        // PhotoFilterActivity.sPicPath and opens that screen, while type 10 returns false with no
        // field written.
        Class<?> tool;
        switch (type) {
            case TYPE_BEAUTY:
                BeautyActivity.sPicPath = path;
                tool = BeautyActivity.class;
                break;
            case TYPE_FILTER:
                PhotoFilterActivity.sPicPath = path;
                tool = PhotoFilterActivity.class;
                break;
            case TYPE_ADJUST:
                PicAdjustActivity.sPicPath = path;
                tool = PicAdjustActivity.class;
                break;
            case TYPE_CUT:
                PicCutActivity.imgPath = path;
                tool = PicCutActivity.class;
                break;
            case TYPE_TEXT:
                PicTextActivity.imgPath = path;
                tool = PicTextActivity.class;
                break;
            case TYPE_STICKER:
                PictureStickersActivity.sPicPath = path;
                tool = PictureStickersActivity.class;
                break;
            default:
                return false;
        }
        context.startActivity(new Intent(context, tool));
        return true;
    }
}
