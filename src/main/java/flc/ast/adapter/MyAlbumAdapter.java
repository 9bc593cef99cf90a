/*
 * Album grid adapter showing each MyAlbumBean2 image with its time label and, in edit mode, a
 * choice mark. selectedPaths is rebuilt as a side effect of binding: each bound row adds or
 * removes its own path, so the set reflects only rows bound since the last change. clearSelection
 * resets the mode, the flags and the set together, then rebinds everything.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumBean2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import britevel.jizhang.android.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 我的-相册
 */
public class MyAlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean2> {

    /**
     * 是否处于编辑模式
     */
    public boolean editMode = false;

    /**
     * 最终选择到的路径集合
     */
    public Set<String> selectedPaths;

    public MyAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyAlbumBean2>(15));
        addItemProvider(new MyAlbumItemProvider());

        selectedPaths = new HashSet<>();
    }

    /**
     * Leaves edit mode, unselects every item and empties selectedPaths.
     */
    public void clearSelection() {
        editMode = false;
        selectedPaths.clear();
        List<MyAlbumBean2> myAlbumBeanList = getValidData();
        for (int i = 0; i < myAlbumBeanList.size(); i++) {
            myAlbumBeanList.get(i).selected = false;
        }
        // Rebinding afterwards hides every row's mark, because editMode is now false.
        notifyDataSetChanged();
    }

    public class MyAlbumItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyAlbumBean2 myAlbumBean = (MyAlbumBean2) data;

            helper.setText(R.id.tvTime, myAlbumBean.time);
            Glide.with(getContext()).load(myAlbumBean.path).into((ImageView) helper.getView(R.id.ivMyAlbum));
            // The mark is hidden outside edit mode and for beans without a path.
            helper.setVisible(R.id.ivChoice, editMode && !TextUtils.isEmpty(myAlbumBean.path));
            helper.setImageResource(R.id.ivChoice, myAlbumBean.selected ? R.drawable.xz : R.drawable.xz2);

            // Only a row bound in edit mode that is selected and has a path stays in the set; a
            // selected row bound after editMode turns false is removed, and removing a path that
            // is absent leaves the HashSet unchanged.
            if (editMode && myAlbumBean.selected && !TextUtils.isEmpty(myAlbumBean.path)) {
                selectedPaths.add(myAlbumBean.path);
            } else {
                selectedPaths.remove(myAlbumBean.path);
            }
        }
    }
}
