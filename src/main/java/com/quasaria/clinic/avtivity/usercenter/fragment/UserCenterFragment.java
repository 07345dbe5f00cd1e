/*
 * Builds the user-center page from three server calls made one after another: each time the
 * fragment resumes it fetches the employee's details, then the hospital's authentication state,
 * then the clinic number when the HospitalSetting permission is held. Each call starts only from
 * the success callback of the one before it. Every call refills the shared mObjectHashMap after
 * initPostParams resets it. showLayoutStatus gets 0 when the chain starts, 1 when its last step
 * succeeds and 2 on any error. The hospitalAuthenticationState field sets both the status label
 * and where a tap on the certification row leads. Screens opened from here report back through
 * onActivityResult, which either reloads the user info or logs out.
 */
package com.quasaria.clinic.avtivity.usercenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.block.activity.PunchClockNewActivity;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.usercenter.activity.ClinicCertificationActivity;
import com.quasaria.clinic.avtivity.usercenter.activity.ClinicCertificationDetailsActivity;
import com.quasaria.clinic.avtivity.usercenter.activity.ClinicInformationActivity;
import com.quasaria.clinic.avtivity.usercenter.activity.FeedBackActivity;
import com.quasaria.clinic.avtivity.usercenter.activity.MySchedulingActivity;
import com.quasaria.clinic.avtivity.usercenter.activity.MyWorkLoadsActivity;
import com.quasaria.clinic.avtivity.usercenter.activity.UserInfoActivity;
import com.quasaria.clinic.avtivity.usercenter.activity.UserSettingActivity;
import com.quasaria.clinic.avtivity.usercenter.bean.ClinicInformationBean;
import com.quasaria.clinic.avtivity.usercenter.bean.HospitalAuthenticationState;
import com.quasaria.clinic.avtivity.usercenter.bean.WorkDetailsBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.LogoutUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;

public class UserCenterFragment extends BaseFragment {

    @BindView(R.id.tx_title)
    TextView txTitle;

    @BindView(R.id.left_btn)
    TextView leftBtn;

    @BindView(R.id.right_btn)
    TextView rightBtn;

    @BindView(R.id.iv_user_center_user_avatar)
    ImageView ivUserCenterUserAvatar;

    @BindView(R.id.iv_user_center_user_name)
    TextView ivUserCenterUserName;

    @BindView(R.id.iv_user_center_user_department)
    TextView ivUserCenterUserDepartment;

    @BindView(R.id.iv_user_center_user_job)
    TextView ivUserCenterUserJob;

    @BindView(R.id.iv_user_center_user_sex)
    TextView ivUserCenterUserSex;

    @BindView(R.id.tv_user_center_clock)
    TextView tvUserCenterClock;

    @BindView(R.id.tv_user_center_user_authenticated)
    TextView tvUserCenterUserAuthenticated;

    @BindView(R.id.tv_user_center_clinic_info_left_icon)
    TextView tvUserCenterClinicInfoLeftIcon;

    @BindView(R.id.tv_user_center_clinic_info_right_icon)
    TextView tvUserCenterClinicInfoRightIcon;

    @BindView(R.id.tv_user_center_clinic_number)
    TextView tvUserCenterClinicNumber;

    @BindView(R.id.rl_user_center_user_authenticated)
    RelativeLayout rlUserCenterUserAuthenticated;

    @BindView(R.id.tv_user_center_clinic_certification_status)
    TextView tvUserCenterClinicCertificationStatus;

    @BindView(R.id.tv_user_center_clinic_certification_left_icon)
    TextView tvUserCenterClinicCertificationLeftIcon;

    @BindView(R.id.tv_user_center_clinic_certification_right_icon)
    TextView tvUserCenterClinicCertificationRightIcon;

    @BindView(R.id.tv_user_center_clinic_scheduling_left_icon)
    TextView tvUserCenterClinicSchedulingLeftIcon;

    @BindView(R.id.tv_user_center_clinic_scheduling_right_icon)
    TextView tvUserCenterClinicSchedulingRightIcon;

    @BindView(R.id.tv_user_center_clinic_workload_left_icon)
    TextView tvUserCenterClinicWorkloadLeftIcon;

    @BindView(R.id.tv_user_center_clinic_workload_right_icon)
    TextView tvUserCenterClinicWorkloadRightIcon;

    @BindView(R.id.tv_user_center_clinic_setting_left_icon)
    TextView tvUserCenterClinicSettingLeftIcon;

    @BindView(R.id.tv_user_center_clinic_setting_right_icon)
    TextView tvUserCenterClinicSettingRightIcon;

    @BindView(R.id.tv_user_center_clinic_feed_back_left_icon)
    TextView tvUserCenterClinicFeedBackLeftIcon;

    @BindView(R.id.tv_user_center_clinic_feed_back_right_icon)
    TextView tvUserCenterClinicFeedBackRightIcon;

    @BindView(R.id.rl_user_center_clinic_certification)
    RelativeLayout rlUserCenterClinicCertification;

    @BindView(R.id.rl_user_center_clinic_info)
    RelativeLayout rlUserCenterClinicInfo;
    Unbinder unbinder;

    //员工id
    private String id;
    //认证状态 -1：未认证 0 认证中 1 已认证 2 认证失败
    private int hospitalAuthenticationState;

    public static UserCenterFragment newInstance() {
        Bundle args = new Bundle();
        UserCenterFragment fragment = new UserCenterFragment();
        // The Bundle is empty and nothing in this class reads arguments, so it only gives the
        // fragment a non-null arguments object.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        // BaseFragment inflates this layout; the @BindView fields refer to views inside it.
        return R.layout.fragement_user_center;
    }

    @Override
    public void initView() {
        // The shared header is reused here with only the title, so both side buttons are hidden.
        leftBtn.setVisibility(View.GONE);
        txTitle.setText("个人中心");
        rightBtn.setVisibility(View.GONE);
        // These views hold glyph code points rather than readable text, so they must use the icon
        // typeface or they show the raw characters.
        tvUserCenterUserAuthenticated.setTypeface(QieZiApplication.ICON_FONT);
        ivUserCenterUserSex.setTypeface(QieZiApplication.ICON_FONT);
        tvUserCenterClinicInfoLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvUserCenterClinicInfoRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvUserCenterClinicCertificationLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvUserCenterClinicCertificationRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvUserCenterClinicSchedulingLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvUserCenterClinicSchedulingRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvUserCenterClinicWorkloadLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvUserCenterClinicWorkloadRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvUserCenterClinicSettingLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvUserCenterClinicSettingRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvUserCenterClinicFeedBackLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvUserCenterClinicFeedBackRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        //根据权限展示
        if (PermissionAcquire.checkPermission(new PermissionInfromation().HospitalSetting)) {
            // The certification row is only ever shown here, never hidden, so without the
            // permission it keeps whatever visibility the layout gives it.
            rlUserCenterClinicCertification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindPresenter() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Calling onResume directly runs super.onResume and getUserInfo outside the lifecycle, so
        // the fetch chain also starts from initData, on top of each real resume.
        onResume();
    }

    @Override
    protected void refreshData() {


    }

    /**
     * 获取诊所编号
     */
    private void getClinicNumber() {
        //初始化参数集合
        initPostParams();

        // 接口地址
        String url = ConstantApiUrl.CLINIC_NUMBER;
        // The hospital code comes from shared preferences, with a default when the key is missing,
        // so the request is still sent without one.
        mObjectHashMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        //服务请求
        HttpHelper.doGetNoDialog(getActivity(), 112, url, mObjectHashMap, ClinicInformationBean.class, new HttpCallBack<ClinicInformationBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ClinicInformationBean clinicInformationBean) {
                // This is the last request of the chain when the permission is held, so the page
                // is marked as loaded here and not in getHospitalState.
                showLayoutStatus(1);
                try {
                    // The page is already shown, so an exception here is only logged and the
                    // number view keeps its previous text.
                    tvUserCenterClinicNumber.setText(StringUtils.formatEmptyString(clinicInformationBean.getHospitalCode()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                // A failed number lookup switches the page to the error state even though the user
                // and certification data are already filled in.
                showLayoutStatus(2);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment, including from the screens opened below, refetches the
        // whole chain, so edits made elsewhere show up without extra code.
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        //初始化参数集合
        initPostParams();

        // 接口地址
        String url = ConstantApiUrl.CONTACT_EMPLOYEE_DETAIL;
        // The employee id is read from shared preferences, not from the fragment's arguments.
        mObjectHashMap.put("id", SPUtil.getString("WorkerID", ""));
        // The loading state is set before the request; only a later callback in the chain moves it
        // to 1 or 2.
        showLayoutStatus(0);
        //服务请求
        HttpHelper.doGetNoDialog(getActivity(), 111, url, mObjectHashMap, WorkDetailsBean.class, new HttpCallBack<WorkDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, WorkDetailsBean workDetailsBean) {
                try {
                    // If binding throws, getHospitalState is skipped, and since the exception is
                    // only logged the layout stays in the loading state 0.
                    initData2View(workDetailsBean);
                    getHospitalState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                // An error in the first request stops the chain, so the certification and clinic
                // rows keep their earlier values.
                showLayoutStatus(2);
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 展示数据
     */
    private void initData2View(WorkDetailsBean workDetailsBean) {
        // The same drawable is used as placeholder and error image, so a missing or failed avatar
        // URL looks the same as one still loading; the transform crops the image to a circle.
        Glide.with(getActivity()).
                load(workDetailsBean.HeadImageUrl).
                placeholder(R.drawable.patient_sex).
                transform(new GlideCircleTransform(getActivity())).
                error(R.drawable.patient_sex).
                into(ivUserCenterUserAvatar);
        ivUserCenterUserName.setText(StringUtils.formatName(workDetailsBean.WorkerName, 5));

        // Only Sex == 0 picks the first icon and color; any other value, including unexpected
        // ones, falls to the second.
        if (0 == workDetailsBean.Sex) {
            ivUserCenterUserSex.setText(getActivity().getResources().getString(R.string.qz_218));
            ivUserCenterUserSex.setTextColor(getActivity().getResources().getColor(R.color.c_7a80fa));
        } else {
            ivUserCenterUserSex.setText(getActivity().getResources().getString(R.string.qz_217));
            ivUserCenterUserSex.setTextColor(getActivity().getResources().getColor(R.color.c_f2a2cf));
        }
        ivUserCenterUserDepartment.setText(workDetailsBean.WorkerDepartName);
        ivUserCenterUserJob.setText(workDetailsBean.JobTitleName);
        this.id = workDetailsBean.Id;
    }

    private void getHospitalState() {
        //初始化参数集合
        initPostParams();

        // 接口地址
        String url = ConstantApiUrl.GETAUTHENTICATIONSTATE;
        mObjectHashMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        //服务请求
        HttpHelper.doGetNoDialog(getActivity(), 111, url, mObjectHashMap, HospitalAuthenticationState.class, new HttpCallBack<HospitalAuthenticationState>() {
            @Override
            public void onSuccess(int requestCode, String json, HospitalAuthenticationState hospitalAuthenticationState) {
                // The field is set before any view work, so the click handler sees the new state
                // even if the view update below throws.
                UserCenterFragment.this.hospitalAuthenticationState = hospitalAuthenticationState.State;
                try {
                    initHospitalState2View();
                    // The permission is checked again because the result also decides if a third
                    // request follows: with it, the info row appears and getClinicNumber finishes
                    // the chain.
                    if (PermissionAcquire.checkPermission(new PermissionInfromation().HospitalSetting)) {
                        rlUserCenterClinicInfo.setVisibility(View.VISIBLE);
                        getClinicNumber();
                    } else {
                        // Without the permission there is no third request, so the page is marked
                        // as loaded right away.
                        showLayoutStatus(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                showLayoutStatus(2);
            }
        });
    }

    private void initHospitalState2View() {
        // Each known state sets the label, and only state 1 shows the authenticated badge row; any
        // other value leaves both views as they were.
        if (hospitalAuthenticationState == -1) {
            rlUserCenterUserAuthenticated.setVisibility(View.GONE);
            tvUserCenterClinicCertificationStatus.setText("未认证");
        } else if (hospitalAuthenticationState == 0) {
            rlUserCenterUserAuthenticated.setVisibility(View.GONE);
            tvUserCenterClinicCertificationStatus.setText("认证中");
        } else if (hospitalAuthenticationState == 1) {
            rlUserCenterUserAuthenticated.setVisibility(View.VISIBLE);
            tvUserCenterClinicCertificationStatus.setText("已认证");
        } else if (hospitalAuthenticationState == 2) {
            rlUserCenterUserAuthenticated.setVisibility(View.GONE);
            tvUserCenterClinicCertificationStatus.setText("认证失败");
        }
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.rl_user_center_user_avatar, R.id.tv_user_center_clock, R.id.rl_user_center_clinic_certification, R.id.rl_user_center_clinic_info, R.id.rl_user_center_clinic_scheduling, R.id.rl_user_center_clinic_workload, R.id.rl_user_center_clinic_setting, R.id.rl_user_center_clinic_feed_back})
    public void onViewClicked(View view) {
        // One handler serves every clickable row; the ids match the @OnClick list above.
        switch (view.getId()) {
            case R.id.rl_user_center_user_avatar:
                // Request code 1; onActivityResult ignores request codes and acts on resultCode
                // alone.
                toActivityForResult(UserInfoActivity.class, 1);
                break;
            case R.id.tv_user_center_clock:
                toActivity(PunchClockNewActivity.class);
                break;
            case R.id.rl_user_center_clinic_certification:
                // Before the state request returns, the int field still holds Java's default 0, so
                // an early tap shows the in-progress toast just like a real state 0.
                if (hospitalAuthenticationState == 0) {
                    showToast("认证中,请耐心等待");
                } else if (hospitalAuthenticationState == -1 || hospitalAuthenticationState == 2) {
                    // States -1 and 2 open the form for a new submission, with request code 2.
                    toActivityForResult(ClinicCertificationActivity.class, 2);
                } else {
                    // State 1, and any value outside -1 to 2, opens the read-only details screen.
                    toActivity(ClinicCertificationDetailsActivity.class);
                }
                break;
            case R.id.rl_user_center_clinic_info:
                toActivity(ClinicInformationActivity.class);
                break;
            case R.id.rl_user_center_clinic_scheduling:
                toActivity(MySchedulingActivity.class);
                break;
            case R.id.rl_user_center_clinic_workload:
                toActivity(MyWorkLoadsActivity.class);
                break;
            case R.id.rl_user_center_clinic_setting:
                // Request code 3; the settings screen can return result code 1, which logs the
                // user out below.
                toActivityForResult(UserSettingActivity.class, 3);
                break;
            case R.id.rl_user_center_clinic_feed_back:
                toActivity(FeedBackActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_OK is -1, so this branch reloads the profile after a child screen
        // reports a change.
        if (Activity.RESULT_OK == resultCode) {
            getUserInfo();
        } else if (1 == resultCode) {
            // Result code 1, the value of Activity.RESULT_FIRST_USER, ends the session; other
            // results such as RESULT_CANCELED do nothing here.
            LogoutUtils.instance().exit(getActivity(), "");
        }
    }
}
