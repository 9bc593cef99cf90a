package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.a0;
import com.blankj.utilcode.util.k;
import com.blankj.utilcode.util.q;
import com.blankj.utilcode.util.t;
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;
import org.greenrobot.eventbus.j;
import org.greenrobot.eventbus.l;
import org.greenrobot.eventbus.m;
import org.greenrobot.eventbus.n;

import britevel.jizhang.android.R;

/**
 * Form for a new album: a name plus a cover picked through SelectActivity. The cover can arrive
 * through start or through onTagShot. Both set coverPath and make ivCover visible.
 */
public class NewAlbumActivity extends BaseAc<ActivityNewAlbumBinding> implements SelectActivity.PathSelectCallback {

    public static final int TYPE = 1003;
    public static final String TAG_SHOT = "TagShot";
    private String coverPath;
    private String input;

    @Override
    public int onCreate() {
        // 注册EventBus：查找本类及父类的订阅方法并逐个登记
        org.greenrobot.eventbus.b eventBus = org.greenrobot.eventbus.b.b();
        // When this guard holds, a missing Android components class aborts creation with a
        // RuntimeException.
        if (k.c()) {
            boolean componentsAvailable = false;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                int componentsFlag = AndroidComponentsImpl.d;
                componentsAvailable = true;
            } catch (ClassNotFoundException e) {
            }
            if (!componentsAvailable) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        Class subscriberClass = getClass();
        m finder = eventBus.i;
        // Subscriber methods are looked up once per class and cached in a shared map. Later
        // instances reuse the cached list.
        List subscriberMethods = (List) ((ConcurrentHashMap) m.a_4).get(subscriberClass);
        if (subscriberMethods == null) {
            m.a findState = finder.c();
            findState.e = subscriberClass;
            findState.f = false;
            findState.g = null;
            // Walks from this class up through its superclasses and collects methods at each level
            // until the walk reaches null.
            while (findState.e != null) {
                org.greenrobot.eventbus.meta.a currentInfo = findState.g;
                org.greenrobot.eventbus.meta.a superInfo;
                if (currentInfo != null && currentInfo.c() != null) {
                    superInfo = findState.g.c();
                    if (findState.e != superInfo.b()) {
                        superInfo = null;
                    }
                } else {
                    superInfo = null;
                }
                findState.g = superInfo;
                if (superInfo != null) {
                    for (l subscriberMethod : superInfo.a()) {
                        if (findState.a(subscriberMethod.a, subscriberMethod.c)) {
                            findState.a.add(subscriberMethod);
                        }
                    }
                } else {
                    finder.a(findState);
                }
                findState.c();
            }
            subscriberMethods = finder.b(findState);
            // A class whose hierarchy yields no subscriber methods throws here, so the screen
            // cannot open without at least one. onTagShot is the only candidate shown.
            if (subscriberMethods.isEmpty()) {
                throw new org.greenrobot.eventbus.d("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            ((ConcurrentHashMap) m.a_4).put(subscriberClass, subscriberMethods);
        }
        // Registration and unregistration both lock the bus instance, so they never interleave.
        synchronized (eventBus) {
            for (l subscriberMethod : (List<l>) subscriberMethods) {
                eventBus.j(this, subscriberMethod);
            }
        }
        // The layout id is returned only after registration has succeeded.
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
                    ToastUtils.c(getString(R.string.please_enter_the_album_name));
                    return;
                }
                // ivCover becomes visible only once a cover has been chosen, so its visibility
                // stands in for coverPath being set.
                if (mDataBinding.ivCover.getVisibility() == View.GONE) {
                    ToastUtils.c(getString(R.string.please_upload_cover));
                    return;
                }
                // 保存文件
                newAlbum();
                break;
        }
    }

    private void newAlbum() {
        // 封面文件
        String coverPath = a0.c() + "/cover/" + System.currentTimeMillis() + ".jpeg";
        q.a(this.coverPath, coverPath);
        // 相册目录
        String s1 = "/album";
        String albumPath = a0.c() + "/albums";
        List<File> list = q.u(albumPath);
        // The folder is named by the number of existing entries, e.g. with two entries the new one
        // is albums/album2.
        String sAlbumPath = albumPath + s1 + list.size();
        q.d(q.m(sAlbumPath));
        // 保存到list
        List<MyAlbumBean> albumList = AlbumCollection.getAlbumList();
        // There is no stored list before the first album.
        if (albumList == null) albumList = new ArrayList<>();
        albumList.add(new MyAlbumBean(input, coverPath, sAlbumPath));
        // 存储到sp
        String json = t.d(albumList);
        // The whole list is rewritten as JSON under key_album_list each time.
        AlbumCollection.albumSp.a.edit().putString("key_album_list", json).apply();
        // 返回
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        org.greenrobot.eventbus.b eventBus = org.greenrobot.eventbus.b.b();
        synchronized (eventBus) {
            // Null means this instance never registered, so a warning is logged instead.
            List subscribedTypes = eventBus.b_3.get(this);
            if (subscribedTypes != null) {
                for (Class eventType : (List<Class>) subscribedTypes) {
                    List subscriptions = eventBus.a_4.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            n subscription = (n) subscriptions.get(i);
                            if (subscription.a == this) {
                                subscription.c = false;
                                subscriptions.remove(i);
                                // Stepping back after a removal keeps the element that shifted
                                // into slot i from being skipped. For example, removing index 1 of
                                // 3 moves the old index 2 into slot 1.
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.b_3.remove(this);
            } else {
                eventBus.p.b(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }

    @j
    public void onTagShot(String coverPath) {
        this.coverPath = coverPath;
        Glide.with(mContext).load(coverPath).into(mDataBinding.ivCover);
        mDataBinding.ivCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void start(SelectMediaEntity selectEntity, List<SelectMediaEntity> selectEntities, List<String> selectPathList, int destIdx) {
        // Picker callback for the single cover choice.
        coverPath = selectEntity.getPath();
        Glide.with(mContext).load(selectEntity.getPath()).into(mDataBinding.ivCover);
        mDataBinding.ivCover.setVisibility(View.VISIBLE);
        com.blankj.utilcode.util.a.a(SelectActivity.class);
    }
}
