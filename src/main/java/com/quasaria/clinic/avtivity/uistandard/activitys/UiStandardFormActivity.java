/*
 * Demo page for slide, list, filter and single- or multi-choice patterns, as its title text says.
 * The code sets the action bar title, shows the back button and the divider, and switches five
 * form-row icon TextViews to the icon font. The back button is the only click target, and it
 * leaves the page through onBackPressed.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

public class UiStandardFormActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_left)
    TextView tvActionbarLeft;
    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.tv_actionbar_right)
    TextView tvActionbarRight;
    @BindView(R.id.v_actionbar_line)
    View vActionbarLine;
    @BindView(R.id.tv_new_appointment_name_right_icon)
    TextView tvNewAppointmentNameRightIcon;
    @BindView(R.id.tv_new_appointment_name_right_left_icon)
    TextView tvNewAppointmentNameRightLeftIcon;
    @BindView(R.id.tv_new_appointment_sex_man_status)
    TextView tvNewAppointmentSexManStatus;
    @BindView(R.id.tv_new_appointment_sex_man_status_right_icon)
    TextView tvNewAppointmentSexManStatusRightIcon;
    @BindView(R.id.tv_new_appointment_phone_right_icon)
    TextView tvNewAppointmentPhoneRightIcon;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        // Layout resource for this page; each @BindView id above has to exist in it.
        return R.layout.activity_ui_standard_form;
    }

    @Override
    protected void initView() {
        tvActionbarTitle.setText("侧滑/列表/筛选/单选/多选");
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);

        //标题
        tvActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setVisibility(View.VISIBLE);

        vActionbarLine.setVisibility(View.VISIBLE);

        // Icon font for the name, sex and phone rows' icon views. Only the typeface is set here;
        // their text is not changed.
        tvNewAppointmentNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentNameRightLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentSexManStatus.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentSexManStatusRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentPhoneRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Only tv_actionbar_left is registered for this handler, so the switch has a single case.
     */
    @OnClick(R.id.tv_actionbar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_actionbar_left:
                // Same handling as the system back key for this activity.
                onBackPressed();
                break;
        }
    }
}
