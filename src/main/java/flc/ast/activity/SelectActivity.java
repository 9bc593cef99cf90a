/*
 * Lets the user pick pictures or videos from a grid and passes the pick on to whoever opened it. A
 * static launcher stores the callback and the type, then starts the activity. initView reads
 * choice, isVideo and type from the intent, and initData asks for media access; once access is
 * granted, getData fills the grid, with a camera slot first for pictures. Each grid click updates
 * the checked flags and the selectMediaList and pathList lists, then returns a result, opens
 * splicing, or calls the callback. The right title button calls the callback again after checking
 * how many items are chosen, and onDestroy clears the static callback.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectAdapter;
import flc.ast.adapter.SelectAdapter2;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Media picker shown as a 4-column grid with a horizontal strip below it. choice is 1 for single
 * choice and 2 for multiple choice, and isVideo switches between pictures and videos. Results
 * leave through the static callback and the static type.
 */
public class SelectActivity extends BaseAc<ActivitySelectBinding>
{
    /**
     * Built in initView, because its constructor needs isVideo, which is only known once the
     * intent has been read.
     */
    private SelectAdapter selAdapter;
    private SelectAdapter2 selAdapter2 = new SelectAdapter2();
    private String again = "";
    /**
     * Index of the item last checked in single-choice mode. It starts at 0, so the first single
     * pick unchecks item 0 (the camera slot for pictures) before checking the new item.
     */
    private int oldPosition = 0;
    /**
     * Entities in click order. In multiple-choice mode it holds at most 9 and changes together
     * with pathList.
     */
    private List<SelectMediaEntity> selectMediaList = new ArrayList<>();
    /**
     * The item from the most recent non-camera click, whether that click checked or unchecked it.
     * In single-choice mode the right title button refuses to confirm while this is null.
     */
    private SelectMediaEntity selectMedia = null;
    /**
     * Paths of the chosen items. It is filled only in multiple-choice mode and is sent back under
     * the videoPath extra for type -24.
     */
    private List<String> pathList = new ArrayList<>();
    private int choice = 1;
    /**
     * Intent extra keys, written by the static launchers and read back in initView.
     */
    public static final String Choice = "choice";
    public static final String Video = "Video";
    public static final String Type = "type";
    private boolean isVideo = false;

    /**
     * Static so the caller's type reaches the activity and can be copied into ShotActivity.
     * initView replaces it with the Type extra whenever that extra was put.
     */
    public static int type;
    /**
     * Static because the activity is started through an Intent and cannot be handed an object
     * directly. It stays set after the launcher call until onDestroy clears it.
     */
    private static PathSelectCallback callback;

    /**
     * Puts the Type extra instead of writing the static field, so the type takes effect only when
     * initView reads the extra.
     */
    public static void goToPicMultipleChoice(Context context, int type, PathSelectCallback callback)
    {
        SelectActivity.callback = callback;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.Choice, 2);
        intent.putExtra(SelectActivity.Video, false);
        intent.putExtra(SelectActivity.Type, type);
        context.startActivity(intent);
    }

    public static void goToPicSingleChoice(Context context, int type, PathSelectCallback callback)
    {
        SelectActivity.callback = callback;
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.Choice, 1);
        intent.putExtra(SelectActivity.Video, false);
        intent.putExtra(SelectActivity.Type, type);
        context.startActivity(intent);
    }

    /**
     * The overloads without a callback argument leave the static callback as it was. They set only
     * the static type and put no Type extra, so initView keeps that static value.
     */
    public static void goToPicMultipleChoice(Context context, int type)
    {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.Choice, 2);
        intent.putExtra(SelectActivity.Video, false);
        context.startActivity(intent);
    }

    public static void goToPicSingleChoice(Context context, int type)
    {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.Choice, 1);
        intent.putExtra(SelectActivity.Video, false);
        context.startActivity(intent);
    }

    public static void goToVideoMultipleChoice(Context context, int type)
    {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.Choice, 2);
        intent.putExtra(SelectActivity.Video, true);
        context.startActivity(intent);
    }

    public static void goToVideoSingleChoice(Context context, int type)
    {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.Choice, 1);
        intent.putExtra(SelectActivity.Video, true);
        context.startActivity(intent);
    }

    public static void goToVideoMultipleChoice(Context context, int type, PathSelectCallback callback)
    {
        SelectActivity.callback = callback;
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.Choice, 2);
        intent.putExtra(SelectActivity.Video, true);
        intent.putExtra(SelectActivity.Type, type);
        context.startActivity(intent);
    }

    public static void goToVideoSingleChoice(Context context, int type, PathSelectCallback callback)
    {
        SelectActivity.callback = callback;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.Choice, 1);
        intent.putExtra(SelectActivity.Video, true);
        intent.putExtra(SelectActivity.Type, type);
        context.startActivity(intent);
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_select;
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        Intent intent = getIntent();
        // Without these extras the screen defaults to single choice and pictures.
        choice = intent.getIntExtra(SelectActivity.Choice, 1);
        isVideo = intent.getBooleanExtra(SelectActivity.Video, false);
        // The static type is overwritten here from the extra; the overloads that put no Type extra
        // have set it already.
        type = intent.getIntExtra(SelectActivity.Type, type);
        selAdapter = new SelectAdapter(isVideo);
        // The decoration is given the same column count, 4, as the layout manager.
        mDataBinding.selectList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.selectList.addItemDecoration(new GridSpacingItemDecoration(4, 6));
        mDataBinding.selectList.setAdapter(selAdapter);
        // Registers this activity as the listener for the grid and for the title's right text; the
        // handling code is in onItemClickCallback and onClickCallback.
        selAdapter.setOnItemClickListener(this);
        mDataBinding.setClickListener(this);
        mDataBinding.titleView.setClickTvRightTitleListener(this);

        mDataBinding.secondSelectList.setAdapter(selAdapter2);
        mDataBinding.secondSelectList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.secondSelectList.addItemDecoration(new HorizontalSpacingItemDecoration(10));

        // selectMediaList is still empty at this point, so the label starts with a count of 0.
        mDataBinding.selectedText.setText(getString(R.string.selected_materials, selectMediaList.size()));
    }

    @Override
    public void initData()
    {
        // Loading does not start here directly; the grid is filled only after the permission is
        // granted.
        getPermission();
    }

    /**
     * Builds the media list in doBackground and hands it to accept, which replaces the grid
     * adapter's data.
     */
    private void getData()
    {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>()
        {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter)
            {
                List<SelectMediaEntity> mediaEntityList;
                if (isVideo)
                {
                    // Passes 2 for videos and 1 for pictures; the returned list becomes the grid
                    // data.
                    mediaEntityList = com.stark.picselect.utils.a.a(mContext, 2);
                } else
                {
                    mediaEntityList = com.stark.picselect.utils.a.a(mContext, 1);
                    // the first picture slot is the camera entry
                    SelectMediaEntity cameraEntry = new SelectMediaEntity();
                    // Inserting at index 0 shifts every picture down one place. This is why
                    // onItemClickCallback treats position 0 as the camera only when isVideo is
                    // false.
                    mediaEntityList.add(0, cameraEntry);
                }
                emitter.onNext(mediaEntityList);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities)
            {
                selAdapter.setList(selectMediaEntities);
            }
        });
    }

    @Override
    public MyTitleView getMyTitle()
    {
        return mDataBinding.titleView;
    }

    private void getPermission()
    {
        int descId = isVideo ? R.string.get_video_permission : R.string.get_picture_permission;
        String desc = getString(descId);
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(desc)
            .callback(new StkPermissionHelper.ACallback()
            {
                @Override
                public void onGranted()
                {
                    getData();
                }

                // On denial nothing happens, so the grid stays empty and no message is shown.
                @Override
                public void onDenied(boolean isAlwaysDenied)
                {

                }
            })
            .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // Position 0 is the inserted camera entry only for pictures; in video mode it is an
        // ordinary item.
        if (position == 0 && !isVideo)
        {
            // Passes the current type to ShotActivity through its static field before the camera
            // screen opens.
            ShotActivity.type = type;
            StkPermissionHelper.permission(Manifest.permission.CAMERA)
                .reqPermissionDesc(getString(R.string.permission_tips1))
                .callback(new StkPermissionHelper.ACallback()
                {
                    @Override
                    public void onGranted()
                    {
                        // ShotActivity opens only after camera permission is granted.
                        startActivity(ShotActivity.class);
                    }
                })
                .request();
        } else
        {
            // Recorded before the branch, so in multiple-choice mode selectMedia also points at an
            // item that this click unchecks.
            selectMedia = selAdapter.getItem(position);
            if (choice == 1)
            {
                // Single choice clears the previous check, sets the new one and refreshes both
                // rows. Clicking the same item again leaves it checked, and the list then holds
                // only this item.
                selAdapter.getItem(oldPosition).setChecked(false);
                adapter.notifyItemChanged(oldPosition);
                selAdapter.getItem(position).setChecked(true);
                oldPosition = position;
                adapter.notifyItemChanged(position);
                selectMediaList.clear();
                selectMediaList.add(selectMedia);
            } else
            {
                // Multiple choice toggles the item: an unchecked item is added and a checked one
                // is removed.
                if (!selAdapter.getItem(position).isChecked())
                {
                    // Allows at most 9 items. With 9 already chosen, 9 + 1 = 10 > 9, so the tenth
                    // is refused with a toast and nothing changes.
                    if (selectMediaList.size() + 1 > 9)
                    {
                        ToastUtils.showShort(getText(isVideo ? R.string.select_up_to_9_video : R.string.select_up_to_9_images));
                        return;
                    }
                    selectMediaList.add(selAdapter.getItem(position));
                    pathList.add(selAdapter.getItem(position).getPath());
                } else
                {
                    // Removal is by object and by path rather than by index, because click order
                    // and grid order differ.
                    selectMediaList.remove(selAdapter.getItem(position));
                    pathList.remove(selAdapter.getItem(position).getPath());
                }
                // The flag flips after the lists change, so it matches what was just added or
                // removed.
                selAdapter.getItem(position).setChecked(!selAdapter.getItem(position).isChecked());
                adapter.notifyItemChanged(position);
            }

            // -24: hand the chosen paths back to the caller, 24: open splicing with the chosen video
            switch (type)
            {
                // Sets RESULT_OK with pathList as it stands and finishes right after this click.
                case -24:
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("videoPath", (ArrayList<String>) pathList);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                // Hands over a new one-item list holding the path of the item just clicked,
                // through VideoSplicingActivity's static listPath.
                case 24:
                    ArrayList<String> videos = new ArrayList<>();
                    videos.add(selectMedia.getPath());
                    VideoSplicingActivity.listPath = videos;
                    startActivity(VideoSplicingActivity.class);
                    break;
            }
            // Runs after the switch for every type, including -24 and 24. When no callback is
            // stored, only the switch acts.
            if (callback != null)
            {
                callback.start(selectMedia, selectMediaList, pathList, type);
            }
        }
    }

    @Override
    public void onClickCallback(View view)
    {
        // The right title text confirms the pick; other views do nothing here.
        if (view.getId() == R.id.tvRightTitle)
        {
            if (choice == 1)
            {
                // Single choice needs at least one clicked item.
                if (selectMedia == null)
                {
                    ToastUtils.showShort(isVideo ? R.string.please_sel_vid : R.string.please_sel_pic);
                    return;
                }
            } else
            {
                // Multiple choice needs at least 2 items. With only 1 chosen, the toast appears
                // and the callback is not run.
                if (selectMediaList.size() < 2)
                {
                    ToastUtils.showShort(isVideo ? R.string.please_sel_min_vid : R.string.please_sel_min_pic);
                    return;
                }
            }
            if (callback != null)
            {
                callback.start(selectMedia, selectMediaList, pathList, type);
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the static reference so the caller's callback is not held after this activity is
        // gone.
        if (callback != null) callback = null;
    }

    /**
     * the interface Path select callback.
     */
    public interface PathSelectCallback
    {
        /**
         * Receives the latest clicked item, all chosen items, their paths (filled only in
         * multiple-choice mode) and the type in force.
         */
        void start(SelectMediaEntity selectMedia, List<SelectMediaEntity> selectMediaList, List<String> pathList, int type);
    }
}
