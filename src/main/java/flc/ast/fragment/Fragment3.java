/*
 * Lists albums and opens one when tapped. The list is reloaded from AlbumCollection on every
 * resume, so it shows whatever that returns at that moment. A tap copies the album's path into
 * static fields of MyAlbumActivity and AlbumSelectActivity and its name into MyAlbumActivity.title
 * before opening MyAlbumActivity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.AlbumSelectActivity;
import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.NewAlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.Fragment3Binding;
import flc.ast.utils.AlbumCollection;
import flc.ast.utils.GridSpacingItemDecoration;

import java.util.List;

import britevel.jizhang.android.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> {

    private AlbumAdapter mAlbumAdapter;

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.eventContainer);
        mDataBinding.newAlbumButton.setOnClickListener(this);
        mAlbumAdapter = new AlbumAdapter();
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.albumRecyclerView.setAdapter(mAlbumAdapter);
        mDataBinding.albumRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.albumRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 0, 30));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Only a click on a view with id llNewAlbum opens NewAlbumActivity; other ids do nothing.
        if (id == R.id.llNewAlbum) {
            startActivity(NewAlbumActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both activities receive the same album path, and all fields are set before startActivity
        // so that MyAlbumActivity gets this album.
        MyAlbumActivity.sAlbumPath = mAlbumAdapter.getItem(position).getAlbumPath();
        AlbumSelectActivity.sAlbumPath = mAlbumAdapter.getItem(position).getAlbumPath();
        MyAlbumActivity.title = mAlbumAdapter.getItem(position).getName();
        startActivity(MyAlbumActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the adapter created in initView, so initView must have run before the first resume;
        // setList replaces the whole list.
        List<MyAlbumBean> albumBeanList = AlbumCollection.getAlbumList();
        mAlbumAdapter.setList(albumBeanList);
    }
}
