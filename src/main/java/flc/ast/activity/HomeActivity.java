/*
 * Three tab labels share one click handler. It builds the matching page, swaps it into
 * homeContainer and recolours the labels so the tapped one shows as selected.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.Fragment1;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import flc.ast.view.MyTitleView;

import britevel.jizhang.android.R;

/**
 * Start screen: a tab bar over the picture tools, video tools and albums pages.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvTabPicture.setOnClickListener(this);
        mDataBinding.tvTabVideo.setOnClickListener(this);
        mDataBinding.tvTabAlbum.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only an empty container triggers the first page. After recreation the fragment manager
        // already holds the restored page, which is left in place.
        if (getSupportFragmentManager().findFragmentById(R.id.homeContainer) == null) {
            mDataBinding.tvTabPicture.performClick();
        }
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void onClickCallback(View v) {
        Fragment page;
        switch (v.getId()) {
            case R.id.tvTabVideo:
                page = new Fragment2();
                break;
            case R.id.tvTabAlbum:
                page = new Fragment3();
                break;
            // The picture tab, and any other view routed here, falls through to the picture page.
            default:
                page = new Fragment1();
                break;
        }
        for (TextView tab : new TextView[]{mDataBinding.tvTabPicture, mDataBinding.tvTabVideo, mDataBinding.tvTabAlbum}) {
            // Compared by identity, so only the view that was clicked gets the selected colour.
            tab.setTextColor(ContextCompat.getColor(this, tab == v ? R.color.tab_selected : R.color.tab_unselected));
        }
        // A new page is built on every tap, even for the tab already shown, and replace discards
        // the one before it.
        getSupportFragmentManager().beginTransaction().replace(R.id.homeContainer, page).commit();
    }
}
