/*
 * Shows one employee's profile loaded from the server and lets the user call the listed phone
 * number or open a chat with that employee. The employee id and an int "Type" come from the intent
 * extras in initBefore, and a Type of 1 hides the send-message button in initData. Each onResume
 * sends a GET with the id. On success the bean is stored in a field and then rendered into the
 * views, and the error callback does nothing. The send-message click reads that stored bean, so
 * the chat screen opens only after at least one load has succeeded.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.contacts.bean.EmployeeInfoBean;
import com.quasaria.clinic.avtivity.systeminfo.activity.ChatActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.TitleBar;

/**
 * 员工信息
 */
public class EmployeeInfoActivity extends BaseActivity {
    /**
     * Extras key under which callers pass the employee id; NewCompanyContactsActivity puts the
     * worker id here before opening this screen.
     */
    public static final String EMPLOYEE_KEY = "EMPLOYEE_KEY";

    @BindView(R.id.tb_main)
    TitleBar tbMain;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_sex_value)
    TextView tvSexValue;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_birth_value)
    TextView tvBirthValue;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_value)
    TextView tvPhoneValue;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_email_value)
    TextView tvEmailValue;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_value)
    TextView tvAddressValue;
    @BindView(R.id.tv_work_details_send_msg)
    TextView tvWorkDetailsSendMsg;
    @BindView(R.id.activity_employee_info)
    LinearLayout activityEmployeeInfo;
    /**
     * Read from the "Type" extra, defaulting to 0; only the value 1 changes behaviour, by hiding
     * the send-message button.
     */
    private int Type;
    public String employeeId = "";
    /**
     * Last bean returned by a successful load; it stays null until the first response arrives, and
     * the chat button checks it before use.
     */
    private EmployeeInfoBean employeeInfoBeans;

    @Override
    public void initBefore() {
        // Both extras are read here, before the layout is built; an intent without "Type" yields
        // 0, so the message button stays visible.
        if (getIntent() != null) {
            employeeId = getIntent().getExtras().getString(EMPLOYEE_KEY);
            Type = getIntent().getExtras().getInt("Type",0);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_employee_info;
    }

    @Override
    public void initView() {
        tbMain.setTitle("员工信息");
    }


    @Override
    public void initData() {
        if (Type == 1){
            tvWorkDetailsSendMsg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once reloads the profile each time the screen returns
        // to the foreground, for example after coming back from a call or the chat screen.
        getDataFromService();
    }

    private void getDataFromService() {
        initPostParams();
        String url = ConstantApiUrl.CONTACT_EMPLOYEE_DETAIL;
        // The employee id from the extras is sent as the "id" parameter of the detail request.
        mObjectMap.put("id", employeeId);
        HttpHelper.doGet(this, 198, url, mObjectMap, EmployeeInfoBean.class, new HttpCallBack<EmployeeInfoBean>() {
            @Override
            public void onSuccess(int requestCode, String json, EmployeeInfoBean employeeInfoBean) {
                try {
                    // The bean is stored before rendering, so the chat button can still use it
                    // even if a view update below throws and the exception is only printed.
                    employeeInfoBeans = employeeInfoBean;
                    iinitData2View(employeeInfoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * Copies the bean's fields into the views; the phone row becomes tappable only when a number
     * is present.
     */
    private void iinitData2View(EmployeeInfoBean employeeInfoBean) {
        //员工信息
        tvName.setText(employeeInfoBean.getWorkerName());
        String workerType = getWorkerType(employeeInfoBean.getWorkerType());
        // Joins the department name and the role label with one space, e.g. worker type 1 gives
        // the department followed by " 护士"; an unmapped type leaves a trailing space.
        String jobTitleValue = employeeInfoBean.getWorkerDepartName() +" "+ workerType;
        tvJobTitle.setText(jobTitleValue);
        // Sex 0 shows 男 and any other value shows 女.
        tvSexValue.setText(employeeInfoBean.getSex() == 0 ? "男" : "女");
        // The birth date is first formatted by DateUtil.getYearMonthDay, and the value that
        // StringUtils.isEmpty returns is what gets displayed.
        tvBirthValue.setText(StringUtils.isEmpty(DateUtil.getYearMonthDay(employeeInfoBean.getBirthDate())));
        // A non-empty number is shown tinted and gets a click listener that dials it; otherwise "-
        // -" is shown and no listener is set in this branch.
        if (!TextUtils.isEmpty(employeeInfoBean.getTel())) {
            tvPhoneValue.setText(employeeInfoBean.getTel());
            tvPhoneValue.setTextColor(getResources().getColor(R.color.c_7a80fa));
            tvPhoneValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials whatever text is currently shown. ACTION_CALL places the call directly
                    // and needs the CALL_PHONE permission; without it the dialer is opened instead.
                    Uri data = Uri.parse("tel:"+tvPhoneValue.getText());
                    Intent intent = new Intent(Intent.ACTION_CALL, data);
                    try {
                        startActivity(intent);
                    } catch (SecurityException e) {
                        startActivity(new Intent(Intent.ACTION_DIAL, data));
                    }
                }
            });
        } else {
            tvPhoneValue.setText("- -");
        }
        // Email and address go through the same StringUtils.isEmpty call, whose return value is
        // used as the displayed text.
        tvEmailValue.setText(StringUtils.isEmpty(employeeInfoBean.getEmail()));
        tvAddressValue.setText(StringUtils.isEmpty(employeeInfoBean.getAddress()));
        //头像
        Glide.with(this).load(employeeInfoBean.getHeadImageUrl())
                .transform(new GlideCircleTransform(this))
                .error(R.drawable.patient_man)
                .into(ivUserPhoto);

    }

    /**
     * Maps the role code 0 to 4 to its label; any other code falls through the switch and returns
     * an empty string.
     */
    private String getWorkerType(int workerType) {
        String result = "";
        switch (workerType) {
            case 0:
                result = "医生";
                break;
            case 1:
                result = "护士";
                break;
            case 2:
                result = "前台";
                break;
            case 3:
                result = "其他";
                break;
            case 4:
                result = "全部";
                break;
        }
        return result;

    }

    @Override
    protected void initListener() {

    }


    /**
     * Only the send-message view is bound, so the default branch is never reached from this
     * annotation.
     */
    @OnClick({R.id.tv_work_details_send_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_work_details_send_msg:
                 toChatAcitivity();
                break;
            default:
                break;
        }
    }

    private void toChatAcitivity() {

        // The chat screen receives a count of 0, type "0", the current user's IM name read through
        // SPUtil under "IMUserName", and the peer code built below.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("count", 0);
        intent.putExtra("type", "0");
        intent.putExtra("ownUserCode", SPUtil.getString("IMUserName"));
        // Without a loaded bean the intent is built but never started, so tapping before the first
        // response does nothing.
        if (employeeInfoBeans != null){
            // The peer's chat code is the worker code prefixed with "d_", e.g. worker code 15
            // becomes "d_15".
            intent.putExtra("chatUserCode", "d_" + employeeInfoBeans.getWorkerCode());
            intent.putExtra("name", employeeInfoBeans.getWorkerName());
            startActivity(intent);
        }
    }
}
