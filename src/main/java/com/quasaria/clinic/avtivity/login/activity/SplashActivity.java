/*
 * Launch screen: it shows the app version, starts AppSettingService and asks the server whether an
 * update is needed before letting the user in. With no update, a null reply or a request error, it
 * plays a short fade and then routes to the guide, login, hospital picker or main screen. An
 * optional update lets the user cancel or download, and either way continues into the app. The
 * forced update offers only the download and sets no step that continues.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.home.bean.UpdateClass;
import com.quasaria.clinic.avtivity.home.view.MustUpdateDialog;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.common.manager.UserManger;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.services.AppSettingService;
import com.quasaria.clinic.utils.CommonUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

public class SplashActivity extends BaseActivity {
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private RelativeLayout rl_start;
    private TextView versionCode;

    @Override
    protected void initListener() {

    }


    /**
     * When UserManger.isGuide() returns true the guide is skipped and goHome picks the screen;
     * otherwise GuideActivity opens.
     */
    private void redirectTo(){
        boolean isFirstIn=UserManger.instance().isGuide();
        if (isFirstIn){
            goHome();
        }else {
            goGuide();
        }
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        rl_start = (RelativeLayout) findViewById(R.id.rl_start);
        versionCode = (TextView) findViewById(R.id.versionCode);
    }

    @Override
    public void initData() {
        // Runs the splash without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        versionCode.setText(CommonUtils.getAppVersionCode());
        // The version check drives all navigation; the settings service is started right after the
        // request is sent, without waiting for its reply.
        checkVersion();
        startService(new Intent(this, AppSettingService.class));
    }

    /**
     * Plays a 200 ms fade from 0.9 to full opacity; navigation happens only in onAnimationEnd, so
     * the fade is always seen before leaving.
     */
    private void IsJump() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.9f, 1.0f);
        alphaAnimation.setDuration(200);
        rl_start.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                redirectTo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }




    /**
     * A user who is not logged in goes to LoginActivity. A logged-in user with no stored
     * HospitalCode goes to the hospital picker, and otherwise to MainActivity. The splash finishes
     * in every case, so back does not return to it.
     */
    private void goHome() {
        LogUtil.d("进来了吗","1111");
        if (!UserManger.instance().isLogin()){
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
        }else {
            String HospitalCode = SPUtil.getString("HospitalCode");
            if (TextUtils.isEmpty(HospitalCode)){
                startActivity(new Intent(this, CheckedHospitalActivity.class));
            }else {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }
        this.finish();
    }

    private void goGuide() {
        Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
        startActivity(intent);
        this.finish();
    }

    private void checkVersion() {
        // The shared parameter map is cleared so the update check carries no leftover values; it
        // runs without a progress dialog.
        mObjectMap.clear();
        HttpHelper.doGetNoDialog(this, 139, ConstantApiUrl.UPDATE_VERSION, mObjectMap, UpdateClass.class, new HttpCallBack<UpdateClass>() {
            @Override
            public void onSuccess(int requestCode, String json, UpdateClass updateClass) {
                if (updateClass != null) {
                    // Example: NeedsToUpdate true and Forced true selects mode 2 (forced);
                    // NeedsToUpdate true and Forced false selects mode 1 (optional). The inner
                    // NeedsToUpdate checks repeat a condition that is already true.
                    if (updateClass.NeedsToUpdate) {
                        if (updateClass.Forced) {
                                if (updateClass.NeedsToUpdate) {
                                    showNoticeDialog(updateClass.UpdateUrl,2);
                                }
                        } else {
                            if (updateClass.NeedsToUpdate){
                                showNoticeDialog(updateClass.UpdateUrl,1);
                            }
                        }
                    } else {
                        IsJump();
                    }
                } else {
                    IsJump();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // A failed check is reported but does not block entry; the app continues as if no
                // update were needed.
                showToast(ErrorMessage);
                IsJump();
            }
        });
    }
    /**
     * Mode 1 offers cancel or download; mode 2 offers only the download. Both dialogs are
     * non-cancelable, so back cannot dismiss them, and any other index shows nothing.
     */
    private void showNoticeDialog(final String url, int index) {
        switch (index) {
            case 1:
                AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.builder().setCancelable(false).setTitle("提示").setMsg("有新的版本更新").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling the optional update continues into the app through the same
                        // fade as the no-update path.
                        IsJump();
                    }
                })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MustUpdateDialog mustUpdateDialog = new MustUpdateDialog(SplashActivity.this,url);
                                // Not forced: when the download ends or fails, go on into the app.
                                mustUpdateDialog.setOnDismissListener(dialog -> IsJump());
                                mustUpdateDialog.show();
                            }
                        });
                alertDialog.show();
                break;
            case 2:
                AlertDialog alertDialog2 = new AlertDialog(this);
                alertDialog2.builder().setCancelable(false).setTitle("提示").setMsg("有新的版本更新")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MustUpdateDialog mustUpdateDialog = new MustUpdateDialog(SplashActivity.this,url);
                                // No dismiss listener is set here, so closing the download dialog
                                // does not move past the splash.
                                mustUpdateDialog.show();
                            }
                        });
                alertDialog2.show();
                break;
        }

    }

}
