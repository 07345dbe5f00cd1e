/*
 * Gives screens one lifecycle skeleton plus shared helpers. onCreate calls the abstract hooks in a
 * fixed order, from initBefore through initListener, and onDestroy dismisses the loading dialog
 * and releases the ButterKnife binding. Subclasses put request parameters in mObjectMap and clear
 * it first through initPostParams. The loading dialog is built on the first showDialog and reused
 * after that. The other helpers start screens, hide the soft keyboard and dim or restore the
 * window.
 */
package com.quasaria.clinic.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.LoadingDialog;
import com.quasaria.clinic.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every screen: reads the extras, sets the layout, binds views with ButterKnife, then runs
 * the subclass init hooks in a fixed order. Mirrors BaseFragment.
 */
public abstract class BaseActivity extends AppCompatActivity implements TitleBar.TitleBarCallBack {

    /**
     * Shared POST parameters; initPostParams empties it so keys from an earlier request do not
     * carry into the next one.
     */
    protected Map<String, Object> mObjectMap = new HashMap<String, Object>();

    protected String TAG = getClass().getSimpleName();

    protected LoadingDialog mLoadingDialog;

    /**
     * Set in onCreate and nulled after unbind in onDestroy, so the binding is released at most
     * once.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 读取传入的参数 (before the views: some screens need the extras in initView)
        initBefore();
        // The layout must be in place before ButterKnife.bind, which looks views up in it;
        // initView then works on the bound fields.
        setContentView(setContentView());
        unbinder = ButterKnife.bind(this);
        // 初始化View
        initView();
        // 初始化表单数据
        initFormDaraSetting();
        // 初始一些参数
        initData();
        // 初始化监听器 (last: listeners may use what initData created)
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away, because a dialog still showing on a destroyed
        // activity leaks its window.
        hideDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 返回 of a TitleBar in this screen: TitleBar calls back the activity it sits in.
     */
    @Override
    public void onBackKey(View v) {
        // Goes through onBackPressed, so a screen that overrides back handling gets the same
        // behaviour for the title-bar button.
        onBackPressed();
    }

    /**
     * 读取传入的参数
     */
    protected abstract void initBefore();

    /**
     * 获得资源的布局id
     */
    protected abstract int setContentView();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化参数数据
     */
    protected abstract void initData();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 初始化表单数据
     */
    protected void initFormDaraSetting() {
    }

    /**
     * 刷新数据，子类实现刷新请求数据的方法
     */
    protected void refreshData() {
    }

    /**
     * 初始化POST请求的参数数据
     */
    protected void initPostParams() {
        mObjectMap.clear();
    }

    /**
     * 显示Toast
     */
    protected void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 显示加载动画
     */
    protected void showDialog() {
        // Built once and kept for later calls; back can cancel it but a touch outside cannot.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(true);
        }
        // Skipped while it is already showing, and while the activity is finishing, when its
        // window may no longer take a dialog.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏加载动画
     */
    protected void hideDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected <E> void toActivity(Class<E> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    protected <E> void toActivity(Class<E> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected <E> void toActivityForResult(Class<E> activity, int requestCode) {
        Intent intent = new Intent(this, activity);
        startActivityForResult(intent, requestCode);
    }

    protected <E> void toActivityForResult(Class<E> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 隐藏键盘
     */
    protected void hidekeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Needs a focused view, because its window token tells hideSoftInputFromWindow which
        // keyboard to close; with nothing focused the call is skipped.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Restores the window to full opacity; lightof dims it to 0.8.
     */
    protected void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    protected void lightof() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The changed attributes must be set back on the window for the new alpha to take effect.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
    }
}
