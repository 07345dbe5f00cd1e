/*
 * Shows the current worker's profile, fetched by a GET to the employee-detail endpoint using the
 * "WorkerID" stored in SPUtil. initData starts the request, and the success callback fills each
 * view through initData2View, with placeholders for missing values. The right button opens
 * EditUserInfoActivity for a result. A RESULT_OK from that screen is passed back to this screen's
 * own caller, and this screen then closes.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.usercenter.bean.WorkDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.iv_user_info_avatar)
    ImageView ivUserInfoAvatar;
    @BindView(R.id.tv_user_info_name)
    TextView tvUserInfoName;
    @BindView(R.id.tv_user_info_birth_date)
    TextView tvUserInfoBirthDate;
    @BindView(R.id.tv_user_info_phone)
    TextView tvUserInfoPhone;
    @BindView(R.id.tv_user_info_city_province)
    TextView tvUserInfoCityProvince;
    @BindView(R.id.tv_user_info_city_address)
    TextView tvUserInfoCityAddress;
    @BindView(R.id.tv_user_info_sex)
    TextView tvUserInfoSex;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("个人资料");
        rightBtn.setText("编辑");
    }

    @Override
    public void initData() {
        getUserInfo();
    }

    private void getUserInfo() {
        initPostParams();
        final String url = ConstantApiUrl.CONTACT_EMPLOYEE_DETAIL;
        // The id comes from SPUtil at request time, so it reflects whatever worker is stored when
        // the screen loads.
        mObjectMap.put("id", SPUtil.getString("WorkerID"));
        HttpHelper.doGet(this, 111, url, mObjectMap, WorkDetailsBean.class, new HttpCallBack<WorkDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, WorkDetailsBean workDetailsBean) {
                // The bean is used without a null check, so initData2View reads its fields
                // directly.
                initData2View(workDetailsBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(WorkDetailsBean workDetailsBean) {
        // Glide shows the same drawable while loading and on failure, and the circle transform
        // crops the avatar to a circle.
        Glide.with(this)
                .load(workDetailsBean.HeadImageUrl)
                .placeholder(R.drawable.patient_sex)
                .transform(new GlideCircleTransform(UserInfoActivity.this))
                .error(R.drawable.patient_sex)
                .into(ivUserInfoAvatar);
        tvUserInfoName.setText(StringUtils.formatName(workDetailsBean.WorkerName, 5));
        // Only Sex == 1 shows "女". Every other value, including 0, shows "男".
        if (workDetailsBean.Sex == 1) {
            tvUserInfoSex.setText("女");
        } else {
            tvUserInfoSex.setText("男");
        }
        tvUserInfoBirthDate.setText(StringUtils.formatEmptyString2(DateUtil.getYearMonthDay(workDetailsBean.BirthDate)));
        // A null or empty phone number shows "--".
        if (!TextUtils.isEmpty(workDetailsBean.Tel)) {
            tvUserInfoPhone.setText(workDetailsBean.Tel);
        } else {
            tvUserInfoPhone.setText("--");
        }
        // All three of province, city and area must be non-empty. If any one is missing, for
        // example an empty Area, the whole line shows "--" instead of a partial address.
        if (!TextUtils.isEmpty(workDetailsBean.Province) && !TextUtils.isEmpty(workDetailsBean.City) && !TextUtils.isEmpty(workDetailsBean.Area)) {
            tvUserInfoCityProvince.setText(workDetailsBean.Province + " " + workDetailsBean.City + " " + workDetailsBean.Area);
        } else {
            tvUserInfoCityProvince.setText("--");
        }
        tvUserInfoCityAddress.setText(StringUtils.formatEmptyString2(workDetailsBean.Address));
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // The result comes back in onActivityResult below.
                toActivityForResult(EditUserInfoActivity.class, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result of RESULT_OK closes this screen and
        // passes RESULT_OK to its caller. Any other result leaves the screen open.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
