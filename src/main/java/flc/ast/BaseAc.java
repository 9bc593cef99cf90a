/*
 * Subclasses supply four hooks: the layout resource, view setup, data loading and an optional
 * title bar. The activity itself is the single click and list listener that subclasses hand to
 * their views and adapters. Those calls land in overridable callbacks that do nothing by default.
 * One progress dialog is created on first use and shared by showDialog and dismissDialog.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.view.MyTitleView;

/**
 * Base of the app's screens: binds the layout that onCreate() names, wires the title's back arrow, then runs
 * initView before initData. Clicks reach onClickCallback and list taps onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    public DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    /**
     * Returns the layout resource to inflate. It is told apart from the lifecycle onCreate(Bundle)
     * by its signature.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public abstract MyTitleView getMyTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist before getMyTitle, initView and initData run, since they read
        // views from mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        MyTitleView title = getMyTitle();
        // A null title, as on screens without a title bar, skips the back-arrow wiring.
        if (title != null) {
            title.setClickIvBackListener(v -> onBackPressed());
        }
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Child clicks are dropped here; a screen that needs them overrides this method itself.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    /** Shows the loading dialog, or changes its text when it is already showing; callable from any thread. */
    public void showDialog(String text) {
        runOnUiThread(() -> {
            if (mDialog == null) {
                mDialog = new ProgressDialog(this);
                // The dialog cannot be cancelled, so only dismissDialog closes it. A later
                // showDialog with new text reuses the same dialog.
                mDialog.setCancelable(false);
            }
            mDialog.setMessage(text);
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        });
    }

    public void dismissDialog() {
        runOnUiThread(() -> {
            // Does nothing when no dialog was ever shown.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
