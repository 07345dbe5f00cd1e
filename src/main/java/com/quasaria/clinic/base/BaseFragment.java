/*
 * Base fragment that builds its view, binds it with ButterKnife, then runs subclass hooks in a
 * fixed order once the activity exists. By default the content layout sits in a ViewAnimator
 * between a loading and an error layout. showLayoutStatus switches between them, with a short
 * delayed step when moving to content. The error layout's retry control shows loading again and
 * calls refreshData. It also offers a lazily created loading dialog, toasts, activity launch
 * helpers, keyboard hiding and window dimming.
 */
package com.quasaria.clinic.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    /**
     * Shared POST parameter map; subclasses fill it and initPostParams empties it before a new
     * request.
     */
    public Map<String, Object> mObjectHashMap = new HashMap<String, Object>();

    /**
     * 页面初始化
     */
    public Bundle savedInstanceState = null;
    private Unbinder unbinder;
    protected View rootView;
    private ViewAnimator mViewAnimator;

    //设置是否需要刷新
    protected boolean IsNeedRefresh = true;

    private ProgressBar pb_base_loading;
    protected Toast toast;
    private LoadingDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i(initTag(), "onCreateView");

        // initLayout must set rootView first, since ButterKnife binds against it; the Unbinder
        // kept here is released in onDestroyView.
        initLayout(inflater, container);
        //将view和fragment绑定(使用ButterKnife)
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Hooks run in this order: views first so bound widgets exist, then toolbar and form
        // setup, the presenter, the arguments (null if none were set), and listeners last.
        super.onActivityCreated(savedInstanceState);
        // 初始化View
        initView();
        // 初始化 toobar 数据
        initToobarData();
        // 初始化表单数据
        initFormDaraSetting();
        // 绑定Presenter
        bindPresenter();
        // 初始一些参数
        initData(getArguments());
        // 初始化监听器
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, then cancels any pending toast.
        unbinder.unbind();
        if (toast != null) {
            toast.cancel();
        }
    }


    /**
     * 初始化POST请求的参数数据
     */
    public void initPostParams() {
        mObjectHashMap.clear();
    }

    /**
     * 初始化日志打印TAG
     */
    public String initTag() {
        // Simple class name of the concrete subclass, used as the log tag.
        return getClass().getSimpleName();
    }

    /**
     * Becomes animator child 0; override to use another loading layout.
     */
    public int getLoadingLayout() {
        return R.layout.activity_loading;
    }

    /**
     * Becomes animator child 2, after the content layout.
     */
    public int getErrorLayout() {
        return R.layout.activity_error;
    }

    /**
     * 初始化 toobar 数据
     */
    protected void initToobarData() {
    }

    protected void initFormDaraSetting() {
    }

    /**
     * 加载View视图
     */
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        // The three inflates attach to the animator in order, so child indices are 0 loading, 1
        // content and 2 error, which showLayoutStatus relies on.
        if (fragmentState()) {
            rootView = inflater.inflate(R.layout.activity_base, container, false);
            mViewAnimator = (ViewAnimator) ButterKnife.findById(rootView, R.id.activity_base);
            inflater.inflate(getLoadingLayout(), mViewAnimator, true);
            inflater.inflate(setContentView(), mViewAnimator, true);
            inflater.inflate(getErrorLayout(), mViewAnimator, true);
            initErrorCotinueLoad();
        } else {
            // Without the animator the content layout is the root, and showLayoutStatus returns at
            // once.
            rootView = inflater.inflate(setContentView(), container, false);
        }
    }


    /**
     * 设置布局加载状态
     */
    protected void showLayoutStatus(int showState) {
        if (!fragmentState()) {
            return;
        }
        if (mViewAnimator == null) {

            return;
        }
        // State 1 does not switch at once: it hides the progress bar and posts LOAD_DATA after 30
        // ms, which calls back with 6. Example: showLayoutStatus(1) hides the bar; 30 ms later the
        // call with 6 skips the visibility step, maps 6 to 1 and shows the content child.
        if (showState == 1) {
            if (pb_base_loading != null) {
                pb_base_loading.setVisibility(View.GONE);
            }
            QieZiApplication.getMainHandler().postDelayed(LOAD_DATA, 30);
        } else {
            // Any other state except the internal 6 brings back a progress bar hidden by an
            // earlier state 1.
            if (showState != 6 && pb_base_loading != null) {
                if (pb_base_loading.getVisibility() == View.GONE) {
                    pb_base_loading.setVisibility(View.VISIBLE);
                }
            }
            if (showState == 6) {
                showState = 1;
            }
            if (null != mViewAnimator) {
                int displayedChild = mViewAnimator.getDisplayedChild();
                // Other values are used directly as the child index, e.g. 0 for loading and 2 for
                // error; nothing changes when that child already shows.
                if (displayedChild != showState) {
                    if (null != mViewAnimator) {
                        mViewAnimator.setDisplayedChild(showState);
                    }
                }
            }
        }
    }

    private Runnable LOAD_DATA = new Runnable() {

        @Override
        public void run() {
            showLayoutStatus(6);
        }
    };

    /**
     * 初始化Error控件
     */
    private void initErrorCotinueLoad() {
        // Both views are looked up inside the animator; the retry text view must exist, since its
        // listener is set without a null check.
        pb_base_loading = (ProgressBar) mViewAnimator.findViewById(R.id.pb_base_loading);
        TextView tv_common_error_continue_load = (TextView) mViewAnimator.findViewById(R.id.tv_common_error_continue_load);
        tv_common_error_continue_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLayoutStatus(0);                                    //点击动画正在加载
                refreshData();                                          //重新加载数据
            }
        });
    }

    /**
     * Returns true to use the loading/content/error animator; a subclass returns false to inflate
     * its content layout directly.
     */
    public boolean fragmentState() {
        return true;
    }

    /**
     * 刷新数据，子类实现刷新请求数据的方法
     */
    protected abstract void refreshData();

    /**
     * 获得资源的布局id
     */
    protected abstract int setContentView();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 初始化参数数据
     */
    protected abstract void initData(Bundle arguments);

    /**
     * 绑定presenter
     */
    protected abstract void bindPresenter();


    /**
     * 显示加载动画
     */
    public void showDialog() {
        // Created once on first use and reused; back can cancel it but touching outside cannot.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(true);
        }
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏加载动画
     */
    public void hideDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 显示Toast
     */
    public void showToast(String message) {

        ToastUtils.showToast(message);

    }


    /**
     * Launches the given activity from this fragment's host activity.
     */
    public <E> void toActivity(Class<E> activity) {

        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    public <E> void toActivity(Class<E> activity, Bundle bundle) {

        Intent intent = new Intent(getActivity(), activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public <E> void toActivityForResult(Class<E> activity, Bundle bundle, int requestCode) {

        Intent intent = new Intent(getActivity(), activity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public <E> void toActivityForResult(Class<E> activity, int requestCode) {

        Intent intent = new Intent(getActivity(), activity);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 隐藏键盘
     */
    protected void hidekeyboard() {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and a focused view with a window token
        // exists, since hiding needs that token.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Restores full window opacity, undoing lightof.
        lp.alpha = 1.0f;
        getActivity().getWindow().setAttributes(lp);
    }

    protected void lightof() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole window to 80 percent opacity; lighton reverses it.
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
    }
}
