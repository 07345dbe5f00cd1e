/*
 * Collects the second page of a clinic sign-up (hospital name, person name, region and street
 * address), checks it against the "Register" form rules and posts it with the phone, password and
 * codes handed over from the previous screen. When registration succeeds, the returned user is
 * saved. A chat account is then requested from the server and used to log into JMessageClient,
 * with the RegisterEm and LoginIm counters allowing each failure path one more try. Whatever the
 * chat outcome, isStartCheckedHospitalActivity then routes to the main screen or the hospital
 * picker based on the hospital list stored in SPUtil.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.quasaria.clinic.avtivity.usercenter.activity.WebViewActivity;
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
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.AddressPickerView;

import java.util.Arrays;
import java.util.List;

public class RegisterNextActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_register_next_hospital_name_left_icon)
    TextView tvRegisterNextHospitalNameLeftIcon;
    @BindView(R.id.et_register_next_hospital_name)
    EditText etRegisterNextHospitalName;
    @BindView(R.id.tv_register_next_person_name_left_icon)
    TextView tvRegisterNextPersonNameLeftIcon;
    @BindView(R.id.et_register_next_person_name)
    EditText etRegisterNextPersonName;
    @BindView(R.id.layout_login_name)
    RelativeLayout layoutLoginName;
    @BindView(R.id.tv_register_next_person_region_left_icon)
    TextView tvRegisterNextPersonRegionLeftIcon;
    @BindView(R.id.et_register_next_person_region)
    TextView etRegisterNextPersonRegion;
    @BindView(R.id.et_register_next_person_region_right_icon)
    TextView etRegisterNextPersonRegionRightIcon;
    @BindView(R.id.ll_register_next_person_region)
    LinearLayout llRegisterNextPersonRegion;
    @BindView(R.id.tv_register_next_person_address_left_icon)
    TextView tvRegisterNextPersonAddressLeftIcon;
    @BindView(R.id.et_register_next_person_address)
    EditText etRegisterNextPersonAddress;
    private AddressPickerView mAddressPickerView;
    /**
     * Tel, Pwd, Code and InvitationCode are filled only in initBefore from the launching intent
     * and are sent unchanged in the register request.
     */
    private String Tel;
    private String InvitationCode;//邀请码
    private String Pwd;
    private String Code;
    /**
     * mProvince, mCity and mArea stay null until the address picker reports a choice; Register
     * validates them before posting.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Counts chat-account requests, starting at 1; a RegisterEm error or a second 871105 login
     * result moves on to routing instead of trying again.
     */
    private int RegisterEm =1;
    /**
     * Counts chat login attempts, starting at 1, so a login failing with any code other than
     * 871105 is retried once.
     */
    private int LoginIm=1;
    @Override
    protected void initListener() {

    }

    @Override
    public void initBefore() {
        // Missing keys fall back to "", but with no extras at all the four fields stay null.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            Tel= bundle.getString("Tel","");
            Pwd=bundle.getString("Pwd","");
            Code=bundle.getString("Code","");
            InvitationCode=bundle.getString("InvitationCode","");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_register_next;
    }

    @Override
    public void initView() {
        txTitle.setText("注册账号");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.GONE);
        tvRegisterNextHospitalNameLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterNextPersonNameLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterNextPersonRegionLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvRegisterNextPersonAddressLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        etRegisterNextPersonRegionRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        initAppSetting();
    }

    private void initAppSetting() {
        // Hints and maximum lengths come from the "Register" form rules; Address gets a hint but
        // no length limit here.
        RegexUtils.instance().setHint("Register", "HospitalName", etRegisterNextHospitalName);
        RegexUtils.instance().setMaxLength("Register", "HospitalName", etRegisterNextHospitalName);
        RegexUtils.instance().setHint("Register", "Name", etRegisterNextPersonName);
        RegexUtils.instance().setMaxLength("Register", "Name", etRegisterNextPersonName);
        RegexUtils.instance().setHint("Register", "Address", etRegisterNextPersonAddress);

    }
    /**
     * Back asks for confirmation; only the positive button finishes the screen, and the negative
     * listener deliberately does nothing so the dialog just closes.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog(this).builder().setCancelable(true)
                .setMsg("是否撤销此注册")
                .setTitle("提示")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }
    /**
     * Logs into the chat server with credentials from RegisterEm. Result 0 routes on. Result
     * 871105 requests fresh credentials once through RegisterEm, and any other code retries this
     * login once. Retries are posted to the main handler, so the next request starts from the main
     * thread whatever thread delivers this callback.
     */
    public void loginEm(final String name,final String pwd) {
        JMessageClient.login(name, pwd, new BasicCallback() {
            @Override
            public void gotResult(final int code, final String message) {
                if (code == 0) {
                    LogUtil.d("登录", "登录聊天服务器成功！");
                    isStartCheckedHospitalActivity();
                }else if (code==871105){
                    LogUtil.d("登录", code + "登录聊天服务器失败！" + message);
                    if (RegisterEm==2){
                        isStartCheckedHospitalActivity();
                    }else {
                        RegisterEm+=1;
                        QieZiApplication.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                RegisterEm();
                            }
                        });
                    }
                }
                else{

                    LogUtil.d("登录", code + "登录聊天服务器失败！" + message);
                    // Example: the first failure with another code sees LoginIm 1, bumps it to 2
                    // and retries; a second failure sees 2 and routes on without a chat session.
                    if (LoginIm==2){
                        isStartCheckedHospitalActivity();
                    }else {
                        LoginIm+=1;
                        QieZiApplication.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                loginEm(name,pwd);
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Hides the progress dialog, then decides the next screen from the hospital list JSON kept in
     * SPUtil. If that list parses to null, the user is logged out through LogoutUtils instead of
     * being routed.
     */
    private void isStartCheckedHospitalActivity() {
        hideDialog();
        String HospitalList = SPUtil.getString("HospitalList", "");
        HospitalListBean[] bean = new Gson().fromJson(HospitalList, HospitalListBean[].class);
        if (bean==null){
            LogoutUtils.instance().exit(this, "");
        }else {
            List<HospitalListBean> mlist =Arrays.asList(bean);
            // Zero or one hospital opens MainActivity; two or more open CheckedHospitalActivity so
            // the user can choose.
            if (ListUtils.isEmpty(mlist)||mlist.size()<=1){
                // A single hospital is stored as the current HospitalCode and HospitalName, the
                // same keys SplashActivity reads when deciding whether the picker is needed.
                if (!ListUtils.isEmpty(mlist)&&mlist.size()==1){
                    SPUtil.putString("HospitalCode",mlist.get(0).HospitalCode);
                    SPUtil.putString("HospitalName",mlist.get(0).HospitalName);
                }
                startActivity(new Intent(this, MainActivity.class));
            }else {
                startActivity(new Intent(this, CheckedHospitalActivity.class));
            }
            // Finishing removes this screen, so back from the next screen does not return to the
            // form.
            finish();
            LogUtil.d("登录", "登录聊天服务器成功！");
        }
    }
    /**
     * Routes the four bound clicks; the left button reuses the same confirm-before-leaving dialog
     * as the system back key.
     */
    @OnClick({R.id.left_btn, R.id.tv_register_next_register, R.id.ll_register_next_person_region,R.id.tv_register_next_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_register_next_service:
                Bundle bundle2 =new Bundle();
                bundle2.putString("Name", "服务协议");
                // The service agreement opens in WebViewActivity at a page under
                // ConstantApiUrl.BaseUrl().
                bundle2.putString("Url", ConstantApiUrl.BaseUrl()+"/StaticPages/ServiceAgreement.html");
                toActivity(WebViewActivity.class, bundle2);
                break;
            case R.id.tv_register_next_register:
                Register();
                break;
            case R.id.ll_register_next_person_region:
                // The keyboard is hidden first so it does not stay over the popup picker.
                hidekeyboard();
                checkAddress();
                break;
            default:
                break;
        }
    }
    /**
     * The picker is created once and reused. It is shown only when not already visible, with
     * lightof dimming the screen and the dismiss listener restoring it through lighton. Each call
     * sets the listeners again, so the latest ones are the ones used.
     */
    private void checkAddress() {
        if (mAddressPickerView == null) {
            mAddressPickerView = new AddressPickerView(this);
        }
        if (!mAddressPickerView.isShowing()) {
            // Passes this screen's layout resource id, the value setContentView returns.
            mAddressPickerView.showAtLocation(setContentView());
            lightof();
        }

        mAddressPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        mAddressPickerView.setOnAddressCheckedListener(new AddressPickerView.OnAddressCheckedListener() {
            @Override
            public void onItemChecked(String province, String city, String area) {
                mProvince = province;
                mCity = city;
                mArea = area;
                // Parts are joined with no separator, so the field shows province, city and area
                // run together.
                etRegisterNextPersonRegion.setText(province + city + area);
            }
        });
    }
    /**
     * Validates in a fixed order: hospital name, then person name (required, then minimum length),
     * then province, city, area and address through RegexUtils. Each && chain stops at its first
     * failing check, and nothing is posted unless every check passes.
     */
    private void Register() {
        if (!isEmptyParmaeters("HospitalName",etRegisterNextHospitalName) && !isMin("HospitalName",etRegisterNextHospitalName)) {
            if (!isEmptyParmaeters("Name",etRegisterNextPersonName) && !isMin("Name",etRegisterNextPersonName)) {
                if (!RegexUtils.instance().isEmptyParmaeters("Register", "Province", mProvince)
                        && !RegexUtils.instance().isEmptyParmaeters("Register", "City", mCity)
                        && !RegexUtils.instance().isEmptyParmaeters("Register", "Area", mArea)
                        && !RegexUtils.instance().isEmptyParmaeters("Register", "Address", etRegisterNextPersonAddress)) {
                    initPostParams();
                    mObjectMap.put("RegisterType", 1);
                    mObjectMap.put("Tel", Tel);
                    // The password is sent as its MD5 hash from MD5.GetMD5Code, not as the raw
                    // text.
                    mObjectMap.put("Pwd", MD5.GetMD5Code(Pwd));
                    mObjectMap.put("CheckCode", Code);
                    mObjectMap.put("Name", etRegisterNextPersonName.getText().toString().trim());
                    mObjectMap.put("HospitalName", etRegisterNextHospitalName.getText().toString().trim());
                    mObjectMap.put("Sex", "");
                    mObjectMap.put("DeviceType", CommonUtils.GetDeviceType());
                    mObjectMap.put("DeviceToken", CommonUtils.GetDeviceToken(this));
                    mObjectMap.put("ResolutionSize", CommonUtils.getResolution(this));
                    mObjectMap.put("RegCode", InvitationCode);
                    // Appending "" turns the registration id into a String; a null id would become
                    // the text "null".
                    mObjectMap.put("RegistrationId", JPushInterface.getRegistrationID(this) + "");
                    mObjectMap.put("Province", mProvince);
                    mObjectMap.put("City", mCity);
                    mObjectMap.put("Area", mArea);
                    mObjectMap.put("Address", UIUtils.getText(etRegisterNextPersonAddress));
                    mObjectMap.put("Phone", "");
                    String url = ConstantApiUrl.HOST_CLINIC + "/User/Register";
                    // On success the user info is saved before chat setup starts. On error the
                    // server's message is toasted and the form stays open for another try.
                    HttpHelper.doPost(this, 145, url, mObjectMap, LoginSuccessBean.class, new HttpCallBack<LoginSuccessBean>() {
                        @Override
                        public void onSuccess(int requestCode, String json, LoginSuccessBean loginSuccessBean) {
                            UserManger.instance().saveUserInfo(loginSuccessBean);
                            RegisterEm();
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            showToast(ErrorMessage);
                        }
                    });

                }
            }
        }
    }

    /**
     * Fetches chat credentials from the IMREGISTER endpoint and passes them to loginEm. On error
     * the counter is bumped; because it starts at 1, a first error already reaches 2 and goes
     * straight to routing without a retry.
     */
    private void RegisterEm() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + ConstantApiUrl.IMREGISTER;
        HttpHelper.doGet(this, 125, url, mObjectMap, RegisterEmBean.class, new HttpCallBack<RegisterEmBean>() {
            @Override
            public void onSuccess(int requestCode, String json, RegisterEmBean registerEmBean) {
                loginEm(registerEmBean.IMUserName,registerEmBean.IMPassword);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                RegisterEm+=1;
                if (RegisterEm>=2){
                    isStartCheckedHospitalActivity();
                }
            }
        });
    }

    /**
     * Returns true (invalid) only when the field is marked required for "Register" and its trimmed
     * text is empty, so whitespace-only input counts as empty and its configured toast is shown.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean result = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Register", filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Register", filecode));
                result = true;
            }
        }
        return result;
    }

    /**
     * Empty text is skipped here and left to the required check. Example: with a minimum of 2, "A
     * " trims to "A", length 1 < 2, so the min-length toast shows and true is returned.
     */
    public boolean isMin(String filecode, EditText editText) {
        boolean result = false;
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            if(editText.getText().toString().trim().length()<FormValidateNewDataUtils.instance(this).queryForMinLength("Register",filecode)){
                showToast(FormValidateNewDataUtils.instance(this).queryForMinLengthToast("Register", filecode));
                result = true;
            }
        }

        return result;
    }
}
