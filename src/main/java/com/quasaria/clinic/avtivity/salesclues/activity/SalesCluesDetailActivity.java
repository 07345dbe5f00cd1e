/*
 * Shows one sales lead, chosen by the int id in the launching intent, and lets the user change its
 * follow-up status, delete it, or open visit, appointment and patient screens for its patient.
 * Each onResume fetches the lead by GET, and initData2View fills the text views and keeps the bean
 * and its numeric status. The right button opens a popup whose item taps come back through the
 * OnPoPuItemClicklistener methods. Choosing follow-up opens a picker fed from a locally stored
 * "SalesLeadState" setting; the chosen code is posted and the lead is fetched again. Delete asks
 * for confirmation, posts, and closes the screen on success.
 */
package com.quasaria.clinic.avtivity.salesclues.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.backvisit.activity.NewAddInterViewActivity;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientpreparation.model.ScreenStateBean;
import com.quasaria.clinic.avtivity.salesclues.bean.SalesCluesDetailBean;
import com.quasaria.clinic.avtivity.salesclues.view.SalesCluesDetailMorePopuwindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 模块名称：销售/线索 详情界面
 */
public class SalesCluesDetailActivity extends BaseActivity implements SalesCluesDetailMorePopuwindow.OnPoPuItemClicklistener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_sales_clues_detail_customer_name)
    TextView tvSalesCluesDetailCustomerName;
    @BindView(R.id.tv_sales_clues_detail_customer_code)
    TextView tvSalesCluesDetailCustomerCode;
    @BindView(R.id.tv_sales_clues_detail_customer_name_right_icon)
    TextView tvSalesCluesDetailCustomerNameRightIcon;
    @BindView(R.id.rl_sales_clues_detail_customer_name)
    RelativeLayout rlSalesCluesDetailCustomerName;
    @BindView(R.id.tv_sales_clues_detail_sales_name)
    TextView tvSalesCluesDetailSalesName;
    @BindView(R.id.tv_sales_clues_detail_follow_up_state)
    TextView tvSalesCluesDetailFollowUpState;
    @BindView(R.id.tv_sales_clues_detail_add_time)
    TextView tvSalesCluesDetailAddTime;
    @BindView(R.id.tv_sales_clues_detail_medical_treatment)
    TextView tvSalesCluesDetailMedicalTreatment;
    @BindView(R.id.tv_sales_clues_detail_recent_return_visit_time)
    TextView tvSalesCluesDetailRecentReturnVisitTime;
    /**
     * Lead id from the intent extras; stays 0 when there are no extras. It is sent as "id" when
     * loading and as "ID" when updating or deleting.
     */
    private int id;
    /**
     * Created on the first tap of the right button and reused afterwards.
     */
    private SalesCluesDetailMorePopuwindow salesCluesDetailMorePopuwindow;
    private ConditionPickerView mConditionPickerView;//跟进状态选择器
    /**
     * Last loaded lead, or null until a load succeeds; the patient-related actions return early
     * while it is null.
     */
    private SalesCluesDetailBean salesCluesDetailBean;
    /**
     * Code last chosen in the follow-up picker, kept when it is posted.
     */
    private String code;
    /**
     * Numeric follow-up status from the last load, handed to the popup each time it opens; 0
     * before any load.
     */
    private int status;

    @Override
    protected void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_sales_clues_detail;
    }

    @Override
    protected void initView() {
        // The icon font makes these buttons render their text as icon glyphs.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvSalesCluesDetailCustomerNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("销售线索详情");
        rightBtn.setText(R.string.qz_41);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        // Reloading on every resume means changes made in screens opened from here show up when
        // the user returns.
        super.onResume();
        getData();
    }

    // 网络请求
    private void getData() {
        // 请求头
        initPostParams();
        // 请求地址
        String url = ConstantApiUrl.SALESLEAD_GET;
        // initPostParams is called first so the shared mObjectMap is prepared before the id is
        // added.
        mObjectMap.put("id", id);
        // All three requests in this screen use request code 145.
        HttpHelper.doGet(this, 145, url, mObjectMap, SalesCluesDetailBean.class, new HttpCallBack<SalesCluesDetailBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SalesCluesDetailBean salesCluesDetailBean) {

                // The parameter shadows the field of the same name; initData2View copies it into
                // the field.
                initData2View(salesCluesDetailBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }


    // 初始化界面
    private void initData2View(SalesCluesDetailBean salesCluesDetailBean) {
        // Stored before the null check, so a null response also clears the field and disables the
        // patient-related actions.
        this.salesCluesDetailBean = salesCluesDetailBean;
        if (salesCluesDetailBean != null) {
            tvSalesCluesDetailCustomerName.setText(StringUtils.formatEmptyString(salesCluesDetailBean.PatientName));
            // The code line is only written when PatientCode is non-empty; otherwise the view
            // keeps its earlier text.
            if (!TextUtils.isEmpty(salesCluesDetailBean.PatientCode)) {
                tvSalesCluesDetailCustomerCode.setText("NO." + salesCluesDetailBean.PatientCode);
            }
            tvSalesCluesDetailSalesName.setText(StringUtils.formatEmptyString2(salesCluesDetailBean.SalesPersonName));
            status = salesCluesDetailBean.Status;
            // Maps statuses 0 to 4 to their labels; any other value leaves the label unchanged
            // from before.
            if (status == 0) {
                tvSalesCluesDetailFollowUpState.setText("重要跟进");

            } else if (status == 1) {
                tvSalesCluesDetailFollowUpState.setText("一般意向");
            } else if (status == 2) {
                tvSalesCluesDetailFollowUpState.setText("有意向");
            } else if (status == 3) {
                tvSalesCluesDetailFollowUpState.setText("已放弃");
            } else if (status == 4) {
                tvSalesCluesDetailFollowUpState.setText("已就诊");
            }
            tvSalesCluesDetailAddTime.setText(DateUtil.getYearMonthDayHourMinutes(salesCluesDetailBean.AddDateTime));
            StringBuilder sb = new StringBuilder();
            // Joins the Aim names with "/": names A, B and C give "A/B/C", a single name has no
            // slash, and an empty list gives an empty string.
            for (int i = 0; i < salesCluesDetailBean.Aim.size(); i++) {
                if (i != 0) {
                    sb.append("/");
                }
                sb.append(salesCluesDetailBean.Aim.get(i).Name);
            }
            tvSalesCluesDetailMedicalTreatment.setText(sb.toString());
            tvSalesCluesDetailRecentReturnVisitTime.setText(DateUtil.getYearMonthDay(salesCluesDetailBean.RecentInterviewTime));
        }
    }

    // 初始化Popu
    public void initPopu() {
        // Each call refreshes the popup's status; it is shown below the right button and the
        // screen dimmed only when it is not already showing.
        if (salesCluesDetailMorePopuwindow == null) {
            salesCluesDetailMorePopuwindow = new SalesCluesDetailMorePopuwindow(this);
        }
        salesCluesDetailMorePopuwindow.setStatus(status);
        if (!salesCluesDetailMorePopuwindow.isShowing()) {
            salesCluesDetailMorePopuwindow.showAsDropDown(rightBtn);
            lightof();
        }
        // Dismiss and item listeners are set again on every call, replacing the ones from the last
        // call on the same instance.
        salesCluesDetailMorePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        salesCluesDetailMorePopuwindow.setOnPoPuItemClicklistener(this);
    }

    @Override
    public void onFollowUpClick() {
        checkSalesClues();
    }

    @Override
    public void onVisitClick() {
        if (salesCluesDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The visit screen receives the patient's id and name under "patientID" and "patientName".
        bundle.putString("patientID", salesCluesDetailBean.PatientID);
        bundle.putString("patientName", salesCluesDetailBean.PatientName);
        toActivity(NewAddInterViewActivity.class, bundle);
    }

    @Override
    public void onAppointmentClick() {
        if (salesCluesDetailBean == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("PatientId", salesCluesDetailBean.PatientID);
        // The appointment screen receives the patient under "PatientId" with TYPE 1.
        bundle.putInt("TYPE", 1);
        toActivity(EditAppointmentActivity.class, bundle);
    }

    @Override
    public void onDeleteClick() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder().setTitle("提示").setMsg("确定删除？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Deletion is posted only after the user confirms; the negative button
                        // does nothing more.
                        delete();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.rl_sales_clues_detail_customer_name})
    public void onViewClicked(View view) {
        // Handles the three views listed in @OnClick, told apart by id.
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                initPopu();
                break;
            case R.id.rl_sales_clues_detail_customer_name:
                if (salesCluesDetailBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The patient centre expects the patient id under the key "Id".
                bundle.putString("Id", salesCluesDetailBean.PatientID);
                toActivity(PatientCenterActivity.class, bundle);
                break;
        }
    }

    // 检查跟进状态的选择器
    private void checkSalesClues() {
        // The setting's first entry holds a JSON array of states; if the setting is missing, empty
        // or parses to nothing, no picker is shown.
        AppSettingNewDataUtils appSettingNewDataUtils = AppSettingNewDataUtils.instance(SalesCluesDetailActivity.this);
        List<AppSettingModel> appSettingModels = appSettingNewDataUtils.getAppSettingModel("SalesLeadState");
        if (!ListUtils.isEmpty(appSettingModels)) {
            final AppSettingModel appSettingModel = appSettingModels.get(0);
            Gson gson = new Gson();
            ScreenStateBean[] screenStateBeens = gson.fromJson(appSettingModel.getSettingValue(), ScreenStateBean[].class);
            if (screenStateBeens != null) {
                // Picker rows are built in list order, so a picked position is also the index into
                // this list.
                final List<ScreenStateBean> screenStateBeanList = Arrays.asList(screenStateBeens);
                if (!ListUtils.isEmpty(screenStateBeanList)) {
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    final ArrayList<String> codeList = new ArrayList<>();
                    for (ScreenStateBean screenStateBean : screenStateBeanList){
                        stringArrayList.add(screenStateBean.Name);
                        codeList.add(screenStateBean.Code);
                    }
                    // The picker is created once and reused, but its rows are reset from the
                    // setting on every call.
                    if (mConditionPickerView == null) {
                        mConditionPickerView = new ConditionPickerView(this, "更改跟进状态");
                    }
                    mConditionPickerView.setData(stringArrayList);
                    // Shown and the screen dimmed only when the picker is not already open;
                    // dismissing it restores the brightness.
                    if (!mConditionPickerView.isShowing()) {
                        mConditionPickerView.showAtLocation(setContentView());
                        lightof();
                    }
                    mConditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            lighton();
                        }
                    });
                    mConditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Position 2 picks the third state in the list, and that state's Code
                            // is the one posted as the new status.
                            code = screenStateBeanList.get(position).Code;
                            LogUtil.i("--code--" + screenStateBeanList.get(position).Name + "--" + code);
                            updateFollowUpStatus(code);
                        }
                    });
                }
            }
        }
    }

    // 网络请求
    private void updateFollowUpStatus(String code) {
        // 请求头
        initPostParams();
        // 请求地址
        String url = ConstantApiUrl.SALESLEAD_UPDATE_STATUS;
        // Posts the lead's ID with the chosen status code; on success the lead is fetched again so
        // the label reflects the server's value.
        mObjectMap.put("ID", id);
        mObjectMap.put("Status", code);
        HttpHelper.doPost(this, 145, url, mObjectMap, SalesCluesDetailBean.class, new HttpCallBack<SalesCluesDetailBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SalesCluesDetailBean salesCluesDetailBean) {

                // The response body is not used; the refreshed view comes from the new GET.
                getData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    // 网络请求
    private void delete() {
        // 请求头
        initPostParams();
        // 请求地址
        String url = ConstantApiUrl.SALESLEAD_DELETE;
        // Only the ID is sent; on success the screen closes, and on error the message is shown and
        // the screen stays open.
        mObjectMap.put("ID", id);
        HttpHelper.doPost(this, 145, url, mObjectMap, SalesCluesDetailBean.class, new HttpCallBack<SalesCluesDetailBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SalesCluesDetailBean salesCluesDetailBean) {

                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }
}
