/*
 * Settings menu: navigation to security settings, the about page, the service agreement, a
 * customer-service call, and logout. The service phone number is read from the locally stored
 * "ServiceTel" app setting in initView, and callPhone dials whatever text that view holds. Logout
 * runs in three steps: a confirmation dialog, then a GET to the Logout endpoint, then, only on
 * success, local exit through LogoutUtils and a fresh LoginActivity task. The about and agreement
 * rows both open WebViewActivity with the "Name" and "Url" extras that it reads in initBefore.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.avtivity.income.bean.AccountBalanceListBean;
import com.quasaria.clinic.avtivity.login.activity.LoginActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogoutUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.List;

/**
 * 设置
 */

public class UserSettingActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_user_setting_safe_setting_right_icon)
    TextView tvUserSettingSafeSettingRightIcon;
    @BindView(R.id.tv_user_setting_about_me_right_icon)
    TextView tvUserSettingAboutMeRightIcon;
    @BindView(R.id.tv_user_setting_service_agreement_right_icon)
    TextView tvUserSettingServiceAgreementRightIcon;
    @BindView(R.id.tv_user_setting_customer_service_phone)
    TextView tvUserSettingCustomerServicePhone;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("设置");
        rightBtn.setVisibility(View.GONE);
        tvUserSettingSafeSettingRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvUserSettingAboutMeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvUserSettingServiceAgreementRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // Only the first matching setting is shown. With no "ServiceTel" entry the view keeps its
        // layout text, and callPhone does nothing if that text is empty.
        List<AppSettingModel> appSettingModels = AppSettingNewDataUtils.instance(this).getAppSettingModel("ServiceTel");
        if(!ListUtils.isEmpty(appSettingModels)){
            tvUserSettingCustomerServicePhone.setText(appSettingModels.get(0).SettingValue);
        }



    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.rl_user_setting_safe_setting, R.id.rl_user_setting_about_me, R.id.rl_user_setting_service_agreement, R.id.tv_user_setting_about_logout, R.id.rl_user_setting_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_user_setting_safe_setting:
                toActivity(SafeSettingActivith.class);
                break;
            case R.id.rl_user_setting_about_me:
                // The "Name" and "Url" keys must match the keys WebViewActivity reads, or that
                // screen shows the default title and loads nothing.
                Bundle aboutBundle = new Bundle();
                aboutBundle.putString("Name", "关于茄子云诊所");
                aboutBundle.putString("Url", ConstantApiUrl.BaseUrl() + "StaticPages/ClinicAbout.html");

                toActivity(WebViewActivity.class, aboutBundle);
                break;
            case R.id.rl_user_setting_service_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("Name", "服务协议");
                bundle.putString("Url", ConstantApiUrl.BaseUrl() + "StaticPages/ServiceAgreement.html");

                toActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_user_setting_about_logout:
                logout();
                break;
            case R.id.rl_user_setting_customer_service:
                callPhone();
                break;
        }
    }

    /**
     * initPostParams runs before the request so that mObjectMap is prepared. No extra parameters
     * are added for logout.
     */
    private void postlogout() {
        initPostParams();

        final String url = ConstantApiUrl.HOST_CLINIC + "/User/Logout";

        HttpHelper.doGet(this, 156, url, mObjectMap, AccountBalanceListBean.class, new HttpCallBack<AccountBalanceListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AccountBalanceListBean accountBalanceListBean) {

                // Local logout happens only after the server call succeeds.
                logoout();

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                // On failure the user only sees the error and stays logged in.
                showToast(ErrorMessage);

            }
        });
    }

    private void logoout() {
        LogoutUtils.instance().exit(this, "退出登录成功");
        // NEW_TASK together with CLEAR_TASK clears the existing task, so LoginActivity becomes its
        // root and back cannot return to this screen.
        startActivity(new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    }

    /**
     * Only the positive button triggers the server logout. The negative listener adds no behaviour
     * of its own.
     */
    private void logout() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder().setCancelable(false).setTitle("提示").setMsg(("确定退出?"))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                postlogout();

            }
        });
        alertDialog.show();
    }

    private void callPhone() {
        // The number is taken from the view's text, so it is whatever initView displayed.
        if (!TextUtils.isEmpty(tvUserSettingCustomerServicePhone.getText().toString().trim())) {
            Uri uri = Uri.parse("tel:" + tvUserSettingCustomerServicePhone.getText().toString().trim());
            // ACTION_CALL dials directly and throws SecurityException when the call permission is
            // not granted.
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                // Without the permission, ACTION_DIAL opens the dialer with the number filled in,
                // and the user places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, uri));
            }
        }
    }

}
