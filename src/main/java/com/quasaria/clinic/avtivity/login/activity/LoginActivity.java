/*
 * Handles sign-in for the "Login" form. The name and password fields are checked against rules
 * read from FormValidateNewDataUtils. The credentials and device details are then posted to
 * /User/Login, and the IM account returned by the server is used to log into the JMessageClient
 * chat service. Failed chat logins get a limited number of retries, including one request to
 * register an IM account, and the flow then moves on even without chat. The user info is saved on
 * a background thread, and the stored hospital list then decides between the hospital picker and
 * the main screen.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.login.bean.HospitalListBean;
import com.quasaria.clinic.avtivity.login.bean.LoginSuccessBean;
import com.quasaria.clinic.avtivity.login.bean.RegisterEmBean;
import com.quasaria.clinic.avtivity.login.presenter.ILoginView;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.common.manager.UserManger;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.CommonUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.LogoutUtils;
import com.quasaria.clinic.utils.MD5;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.AndroidBug5497Workaround;

import java.util.Arrays;
import java.util.List;

public class LoginActivity extends BaseActivity implements ILoginView {
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.tv_login_name_left_icon)
    TextView tvLoginNameLeftIcon;
    @BindView(R.id.tv_login_name_delete_icon)
    TextView tvLoginNameDeleteIcon;
    @BindView(R.id.tv_login_pwd_left_icon)
    TextView tvLoginPwdLeftIcon;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;

    /**
     * Retry counters for the chat login; both start at 1, and a value of 2 means that path's
     * single retry has been used. RegisterEm is shared by the 871105 branch of loginEm and by the
     * error branch of RegistIm.
     */
    private int RegisterEm=1;
    private int LoginIm=1;//环信尝试注册几次登录几次

    @Override
    protected void initListener() {
        etLoginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The trimmed field text is checked, so whitespace alone hides the delete icon.
                if (!TextUtils.isEmpty(etLoginName.getText().toString().trim())) {
                    tvLoginNameDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    tvLoginNameDeleteIcon.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        AndroidBug5497Workaround.assistActivity(LoginActivity.this);
        tvLoginNameLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoginNameDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoginPwdLeftIcon.setTypeface(QieZiApplication.ICON_FONT);


    }

    private void initAppSetting() {
        //初始化登录相关的hint
        etLoginName.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Login", "UserName"));
        etLoginPwd.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Login", "Password"));
    }

    @Override
    public void initData() {
        initAppSetting();
        /**
         * 判断是否记住用户名
         */
        String Phone= SPUtil.getString("Phone","");
        // A remembered phone is restored with the cursor placed after its last character.
        if(!TextUtils.isEmpty(Phone)){
            etLoginName.setText(Phone);
            tvLoginNameDeleteIcon.setVisibility(View.VISIBLE);
            etLoginName.setSelection(Phone.length());
        }

    }




    @OnClick({R.id.tv_login_name_delete_icon, R.id.tv_login_forget_pwd, R.id.tv_login_register,R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_name_delete_icon:
                // Clearing the field also hides the delete icon through the TextWatcher, once
                // initListener has run.
                etLoginName.setText("");
                break;
            case R.id.tv_login_forget_pwd:
                toActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_login_register:
                toActivity(RegisterActivity.class);
                break;
            case R.id.tv_login:
                login();
                break;
        }
    }

    private void login() {
        // The checks run left to right and stop at the first failure, so at most one toast
        // appears; an invalid name means the password is never checked.
        if (isEmptyParmaeters("UserName", etLoginName) || isMin("UserName", etLoginName) || isEmptyParmaeters("Password", etLoginPwd) || isMin("Password", etLoginPwd)) {
            return;
        } else {
            showDialog();
            initPostParams();
            mObjectMap.put("UserName", getPhone());
            // The server receives only the MD5 digest of the trimmed password.
            mObjectMap.put("Password", MD5.GetMD5Code(getPwd()));
            mObjectMap.put("DeviceType", CommonUtils.GetDeviceType());//设备类型
            // A null device token is sent as an empty string.
            mObjectMap.put("DeviceToken", CommonUtils.GetDeviceToken(this) == null ? "" : CommonUtils.GetDeviceToken(this)); //手机设备token
            mObjectMap.put("ResolutionSize", CommonUtils.getResolution(this));//设备分辨率
            mObjectMap.put("RegistrationId", "" + JPushInterface.getRegistrationID(this));//设置jpush id
            String url = ConstantApiUrl.HOST_CLINIC + "/User/Login";
            // The dialog shown above stays up until the chat step finishes or onError hides it.
            HttpHelper.doPostNoDialog(this, 1, url,mObjectMap
                    , LoginSuccessBean.class, new HttpCallBack<LoginSuccessBean>() {
                @Override
                public void onSuccess(int requestCode, String result, final LoginSuccessBean mBean) {
                    //登录成功后，服务器给返回给我们环信相关的登录账号密码
                    try {
                        // If mBean.App or the start of the chat login throws, the dialog is hidden
                        // and the user stays on this screen.
                        loginEm(mBean.App.IMUserName, mBean.App.IMPassword,mBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideDialog();
                    }
                }

                @Override
                public void onError(int ErrorCode, String ErrorMsg) {
                    hideDialog();
                    showToast(ErrorMsg);
                }
            });
        }
    }
    /**
     * The chat callback decides the path. Code 0 continues to the next screen. Code 871105 posts
     * an IM registration the first time and continues the second time. Any other code retries this
     * same login once and then continues. Example: a first failure with another code moves LoginIm
     * from 1 to 2 and retries; a second failure sees 2 and proceeds without chat.
     */
    public void loginEm(final String name,final String pwd,final LoginSuccessBean loginSuccessBean){
        LogUtil.d("环信的信息",name);
        JMessageClient.login(name, pwd, new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
                if (code == 0) {
                    LogUtil.d("登录","登录聊天服务器成功！");
                    isStartCheckedHospitalActivity(loginSuccessBean);
                } else if(code==871105){
                    LogUtil.d("登录",code+"登录聊天服务器失败！"+message);
                    if(RegisterEm==2){
                        isStartCheckedHospitalActivity(loginSuccessBean);
                    }else {
                        RegisterEm++;
                        // Runs the registration request on the main thread through the
                        // application's handler.
                        QieZiApplication.getMainHandler().post(new Runnable(){
                            @Override
                            public void run() {
                                RegistIm(loginSuccessBean);
                            }
                        });

                    }

                }else {
                    LogUtil.d("登录",code+"登录聊天服务器失败！"+message);
                    if(LoginIm==2){
                        isStartCheckedHospitalActivity(loginSuccessBean);
                    }else {
                        LoginIm++;
                        QieZiApplication.getMainHandler().post(new Runnable(){
                            @Override
                            public void run() {
                                loginEm(name,pwd,loginSuccessBean);
                            }
                        });

                    }
                }
            }
        });
    }
    /**
     * Saves the login result on a new thread, then posts navigation back to the main thread,
     * because that step hides the dialog and starts activities.
     */
    private void isStartCheckedHospitalActivity(final LoginSuccessBean loginSuccessBean) {
        LogUtil.d("环信的信息","2");
        new Thread(){
            @Override
            public void run() {
                super.run();
                //登录成功后保存用户名密码等信息
                UserManger.instance().saveUserInfo(loginSuccessBean);
                QieZiApplication.getMainHandler().post(new Runnable(){
                    @Override
                    public void run() {
                        //如果是多个医院，那么就要跳转到选择医院页面，然后再跳转到主页面
                        //如果是单医院则直接保存code和名字，然后跳转到主页面
                        isStartCheckHostpitalActivity();
                    }

                });
            }
        }.start();

    }

    private void isStartCheckHostpitalActivity() {
        String str = SPUtil.getString("HospitalList", "");//判断是否是单医院
        // The stored HospitalList value is parsed as a JSON array. A null result calls LogoutUtils
        // and returns before the finish below.
        HospitalListBean[] hospitalListBeanss = new Gson().fromJson(str, HospitalListBean[].class);
        if(hospitalListBeanss==null){
            LogoutUtils.instance().exit(LoginActivity.this,"");
            hideDialog();
            return;
        }
        List<HospitalListBean> hospitalListBeans=Arrays.asList(hospitalListBeanss);
        // Example: with 3 hospitals the user is sent to CheckedHospitalActivity to pick one. With
        // exactly 1, its code and name are saved under HospitalCode and HospitalName before
        // MainActivity opens. With 0, MainActivity opens and nothing is saved.
        if (!ListUtils.isEmpty(hospitalListBeans) && hospitalListBeans.size() > 1) {//多个医院
            Intent to = new Intent(LoginActivity.this, CheckedHospitalActivity.class);
            startActivity(to);
        } else {//0个医院或者单个医院的情况
            if (!ListUtils.isEmpty(hospitalListBeans) && hospitalListBeans.size() == 1) {//只有一个医院的情况，保存医院code和医院名字
                SPUtil.putString("HospitalCode", hospitalListBeans.get(0).HospitalCode);//保存医院code
                SPUtil.putString("HospitalName", hospitalListBeans.get(0).HospitalName);//保存医院名字
            }
            Intent to = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(to);
        }
        // Both branches hide the dialog and finish this activity, so pressing back does not return
        // to login.
        hideDialog();
        finish();
        LogUtil.d("登录","登录聊天服务器成功！");
    }
    /**
     * Requests an IM account with request code 125. On success, loginEm runs again with the
     * returned credentials. On error, the flow continues without chat if RegisterEm is already 2;
     * otherwise the counter is incremented and the request is retried. When this is called from
     * loginEm, RegisterEm is already 2, so an error continues at once.
     */
    private void RegistIm(final LoginSuccessBean loginSuccessBean){
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC +ConstantApiUrl.IMREGISTER;
        HttpHelper.doGetNoDialog(this, 125, url, mObjectMap
                , RegisterEmBean.class, new HttpCallBack<RegisterEmBean>() {
            public void onSuccess(int requestCode, String result, RegisterEmBean mBean) {
                loginEm(mBean.IMUserName,mBean.IMPassword,loginSuccessBean);
            }
            public void onError(int ErrorCode, String ErrorMsg) {
                if (RegisterEm == 2) {
                    isStartCheckedHospitalActivity(loginSuccessBean);
                } else {
                    RegisterEm = RegisterEm + 1;
                    RegistIm(loginSuccessBean);
                }
            }
        });
    }

    /**
     * 获取用户名
     */
    @Override
    public String getPhone() {
        // Trimmed, so surrounding spaces never reach validation or the request.
        return etLoginName.getText().toString().trim();
    }

    /**
     * 获取密码
     */
    @Override
    public String getPwd() {
        return etLoginPwd.getText().toString().trim();
    }

    /**
     * 判断是否小于最小位数
     *
     * @param editText
     */
    public boolean isMin(String filecode, EditText editText) {
        // Empty text never fails here and is left to isEmptyParmaeters; non-empty text shorter
        // than the rule's minimum shows the rule's toast and returns true.
        if (!TextUtils.isEmpty(editText.getText().toString().trim()) && editText.getText().toString().trim().length() < FormValidateNewDataUtils.instance(this).queryForMinLength("Login", filecode)) {
            showToast(FormValidateNewDataUtils.instance(this).queryForMinLengthToast("Login", filecode));
            return true;
        }
        return false;
    }

    /**
     * 判断必填的edittext是否为空
     *
     * @param editText
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        // Only a field whose rule marks it required can fail; the text is trimmed, so spaces alone
        // count as empty.
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Login", filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Login", filecode));
            return true;
        }
        return false;
    }
}
