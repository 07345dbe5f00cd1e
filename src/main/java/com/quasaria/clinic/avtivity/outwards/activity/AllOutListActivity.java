/*
 * Shows a paged, filterable list of outward work items and opens OutWorkDetailActivity for the
 * item tapped. getPermission loads the worker list first. Users without SeeAllPatient are pinned
 * to the first worker returned, and users with it may pick any worker. Every filter change,
 * refresh and resume writes the filter fields and PageIndex, then calls getData. getData turns
 * those fields into query parameters and hands the response to initdata. initdata replaces the
 * adapter's rows on page 1 and appends them on later pages. PageIndex is shared by all these paths
 * and is rolled back when a request fails.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.outwards.adapter.OutWorkAdepater;
import com.quasaria.clinic.avtivity.outwards.bean.OutListWorkBeen;
import com.quasaria.clinic.avtivity.outwards.view.ScreenAllOutPopupWindow;
import com.quasaria.clinic.avtivity.patientmanage.bean.Doctors;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.CommonScreenHospitalAndWorkerPopuWindow;
import com.quasaria.clinic.widget.DorPopupWindow;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the worker popup's OnItemClickListener, so a hospital and worker picked there reach
 * onItemClick.
 */
public class AllOutListActivity extends BaseActivity implements View.OnClickListener, CommonScreenHospitalAndWorkerPopuWindow.OnItemClickListener {

    private LinearLayout lyHead;
    private TextView tx_title;
    private TextView tvleftBtn;
    private TextView tv_right_alight_right_button;
    private TextView right_btn;
    private YRecycleview mRecycleView;
    private RelativeLayout relativeLayout;
    private ScreenAllOutPopupWindow screenAllOutPopupWindow;
    private TextView tv_all_out_doctor_icon;
    private View lin;
    private DorPopupWindow mDorPopupWindow;
    private RelativeLayout rl_all_out_doctor;
    private TextView tv_all_out_doctor;
    private OutWorkAdepater adepater;
    private RelativeLayout rl_all_out_select;
    private TextView tv_all_out_select;
    private TextView tv_all_out_select_icon;
    /**
     * Only used as an empty list, so onItemClick can clear the rows already shown.
     */
    ArrayList<OutListWorkBeen.ItemsBean> mData;
    private String mDortorid = "";
    /**
     * One-based page number. A value of 1 makes initdata replace the rows, and a larger value
     * makes it append them. onLoadMore raises it before requesting, and a failed request lowers it
     * again.
     */
    int PageIndex = 1;
    private TextView tv_all_out_select_icon1;
    private TextView tv_all_out_select1;
    private String mkeyword = "";
    /**
     * The value -1 means no progress filter; getData then sends status as an empty string.
     */
    private int mstatus = -1;
    /**
     * An empty begin or end time is sent as it is, with no date bound.
     */
    private String mbeginTime = "";
    private String mendTime = "";
    /**
     * The value -1 means no settlement filter; getData then sends finishStatus as an empty string.
     */
    private int mSettlementStatus = -1;
    /**
     * When null, getData sends an empty doctorID. It is set to the first worker for restricted
     * users, or to the worker picked in the popup.
     */
    private WorkerListBean workerListBean;
    private OutListWorkBeen outList1;
    /**
     * Built in initData from the stored HospitalCode and HospitalName. getData reads HospitalCode
     * from it, so it must exist before any request; onItemClick can replace it.
     */
    private HospitalWorkerListBean hospitalWorkerListBean;
    private CommonScreenHospitalAndWorkerPopuWindow commonScreenHospitalAndWorkerPopuWindow;

    @Override
    protected void initListener() {
        tvleftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllOutListActivity.this.finish();

            }
        });
        rl_all_out_doctor.setOnClickListener(this);

        rl_all_out_select.setOnClickListener(this);
        // When the doctor popup closes, the label and icon go back to grey with the qz_65f icon.
        mDorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (UIUtils.getText(tv_all_out_doctor).equals("全部医生")) {
                    tv_all_out_doctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_doctor_icon.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_doctor_icon.setText(R.string.qz_65f);
                } else {
                    tv_all_out_doctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_doctor_icon.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_doctor_icon.setText(R.string.qz_65f);
                }
            }
        });
        // Picking a doctor updates the label and reloads page 1 with the loading dialog shown.
        mDorPopupWindow.setOnItemClickListener(new DorPopupWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(Doctors.DorBean dorBean) {
                tv_all_out_doctor.setText(dorBean.WorkerName);
                mDortorid = dorBean.WorkerId;
                if (UIUtils.getText(tv_all_out_doctor).equals("全部医生")) {
                    tv_all_out_doctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_doctor_icon.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_doctor_icon.setText(R.string.qz_65f);
                } else {
                    tv_all_out_doctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_doctor_icon.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_doctor_icon.setText(R.string.qz_65f);

                }
                PageIndex = 1;
                getData(true);
            }
        });

        // Pull-to-refresh restarts at page 1, and load-more asks for the next page. Neither shows
        // the blocking dialog.
        mRecycleView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;

                getData(false);
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                getData(false);
            }
        });
    }

    @Override
    public void initBefore() {
        getPermission();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_all_out_list;
    }

    @Override
    public void initView() {
        tvleftBtn = (TextView) findViewById(R.id.left_btn);
        tx_title = (TextView) findViewById(R.id.tx_title);
        tv_right_alight_right_button = (TextView) findViewById(R.id.tv_right_alight_right_button);
        right_btn = (TextView) findViewById(R.id.right_btn);
        lyHead = (LinearLayout) findViewById(R.id.lyHead);
        relativeLayout = (RelativeLayout) findViewById(R.id.title_base_backgroud);//标题布局

        rl_all_out_doctor = (RelativeLayout) findViewById(R.id.rl_all_out_doctor);
        rl_all_out_select = (RelativeLayout) findViewById(R.id.rl_all_out_select);
        tv_all_out_select = (TextView) findViewById(R.id.tv_all_out_doctor_icon);
        tv_all_out_select_icon = (TextView) findViewById(R.id.tv_all_out_select_icon);
        tv_all_out_doctor_icon = (TextView) findViewById(R.id.tv_all_out_doctor_icon);
        tv_all_out_doctor_icon.setTypeface(QieZiApplication.ICON_FONT);
        lin = findViewById(R.id.lin);
        tv_all_out_doctor = (TextView) findViewById(R.id.tv_all_out_doctor);
        // This field refers to the same view as tv_all_out_select_icon. The screen-filter code
        // updates that icon through this field.
        tv_all_out_select_icon1 = (TextView) findViewById(R.id.tv_all_out_select_icon);
        tv_all_out_select_icon1.setTypeface(QieZiApplication.ICON_FONT);
        tv_all_out_select1 = (TextView) findViewById(R.id.tv_all_out_select);
        mRecycleView = (YRecycleview) findViewById(R.id.mRecycleView);
        // Vertical list. The adapter is attached later, on the first response, in initdata.
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();

    }

    @Override
    public void initData() {
        tx_title.setText("全部外加工");
        tvleftBtn.setTypeface(QieZiApplication.ICON_FONT);
        right_btn.setText("");
        tv_all_out_select_icon.setTypeface(QieZiApplication.ICON_FONT);
        // initListener attaches dismiss and item listeners to this instance, so it has to be
        // created by then.
        mDorPopupWindow = new DorPopupWindow(this);
        hospitalWorkerListBean = new HospitalWorkerListBean();
        // HospitalCode falls back to an empty string when nothing is stored.
        hospitalWorkerListBean.HospitalCode = SPUtil.getString("HospitalCode", "");
        hospitalWorkerListBean.HospitalName = SPUtil.getString("HospitalName");
        getPermission();
    }

    /**
     * Reloads from page 1 every time the activity becomes visible, including on return from
     * OutWorkDetailActivity. Without SeeAllPatient it waits until the worker filter is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts again from the first page, so the list replaces its rows instead of
        // appending to them.
        PageIndex = 1;
        if (workerListBean != null || PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {
            getData(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.rl_all_out_doctor:
                // Only users with SeeAllPatient can open the worker picker; other users stay fixed
                // on their own worker.
                if (PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {
                    initAllDoctorPopuwindow();
                }
                break;
            case R.id.rl_all_out_select:
                initAllScreen();

                break;
        }

    }

    /**
     * The popup is created once and reused. On every open the OK listener is bound again and the
     * popup is pre-filled with the current filters.
     */
    private void initAllScreen() {
        if (screenAllOutPopupWindow == null) {
            screenAllOutPopupWindow = new ScreenAllOutPopupWindow(this);
        }
        screenAllOutPopupWindow.setOnOkClickListener(new ScreenAllOutPopupWindow.OnOkClickListener() {
            @Override
            public void onOkClick(String beginTime, String endTime, int proressStatus, int status) {
                // The popup's progress status becomes the status parameter, and its second status
                // becomes finishStatus.
                mstatus = proressStatus;
                mSettlementStatus = status;
                mbeginTime = beginTime;
                mendTime = endTime;
                PageIndex = 1;
                getData(true);
                LogUtil.i("--parameter--" + mbeginTime + "--" + mendTime + "--" + mstatus + "--" + mSettlementStatus);
            }
        });
        // Pre-filling means that reopening the popup shows the filters already in use, not blank
        // fields.
        screenAllOutPopupWindow.setCheckedData(mbeginTime, mendTime, mstatus, mSettlementStatus);
        screenAllOutPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // After the popup is dismissed, the label stays highlighted while any filter is
                // set. For example, mstatus = 2 with empty times keeps it c_605bf5, and all four
                // filters unset turn it grey.
                if (mstatus == -1 && mSettlementStatus == -1 && TextUtils.isEmpty(mbeginTime) && TextUtils.isEmpty(mendTime)) {
                    tv_all_out_select1.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_select_icon1.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_select_icon1.setText(R.string.qz_65f);
                } else {
                    tv_all_out_select1.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tv_all_out_select_icon1.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tv_all_out_select_icon1.setText(R.string.qz_65f);
                }
            }
        });
        // Shows the popup only when it is not already open. While open, the label is highlighted
        // with the qz_85 icon.
        if (!screenAllOutPopupWindow.isShowing()) {
            screenAllOutPopupWindow.showAsDropDown(lin);
            tv_all_out_select1.setTextColor(getResources().getColor(R.color.c_605bf5));
            tv_all_out_select_icon1.setTextColor(getResources().getColor(R.color.c_605bf5));
            tv_all_out_select_icon1.setText(R.string.qz_85);
        }
    }

    /**
     * Requests the worker list with workerType 0 and isPermission true under request code 11. The
     * reply decides whether the doctor filter is fixed or free.
     */
    private void getPermission() {
        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        mObjectMap.put("workerType", 0);
        mObjectMap.put("isPermission", true);
        HttpHelper.doGetNoDialog(AllOutListActivity.this, 11, url, mObjectMap, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBeen) {
                // This branch is the only place where a restricted user's first load is started.
                // onResume does not load until workerListBean is set here.
                if (!PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {
                    /**
                     * 没有权限,只有查看本人数据的权限,默认请求数据item
                     */
                    tv_all_out_doctor.setText(allHospitalWorkBeen.WorkerList.get(0).WorkerName);
                    tv_all_out_doctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tv_all_out_doctor.setClickable(false);
                    workerListBean = allHospitalWorkBeen.WorkerList.get(0);
                    getData(true);
                } else {
                    /**
                     * 所有权限,显示默认全部医生
                     */
                    tv_all_out_doctor.setText("全部医生");
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * Builds the query from the current filter fields and PageIndex. Unset filters (-1 or null)
     * are sent as empty strings.
     */
    private void getData(boolean isShowDialog) {
        if (isShowDialog) {
            showDialog();
        }
        // Prepares the shared mObjectMap before this request's keys are added. getPermission puts
        // its own keys into the same map.
        initPostParams();
        // The hospital always comes from hospitalWorkerListBean, so picking another hospital in
        // the worker popup changes what is listed.
        mObjectMap.put("hospitalCode", hospitalWorkerListBean.HospitalCode);
        mObjectMap.put("keyword", mkeyword);
        if (workerListBean == null) {
            mObjectMap.put("doctorID", "");
        } else {
            mObjectMap.put("doctorID", workerListBean.WorkerId);
        }
        if (mstatus == -1) {
            mObjectMap.put("status", "");
        } else {
            mObjectMap.put("status", mstatus);
        }
        mObjectMap.put("beginTime", mbeginTime);
        mObjectMap.put("endTime", mendTime);
        mObjectMap.put("pageIndex", PageIndex);
        // The page size is fixed at 20. For example, PageIndex 3 asks for the third block of 20
        // items.
        mObjectMap.put("pageSize", 20);
        if (mSettlementStatus == -1) {
            mObjectMap.put("finishStatus", "");
        } else {
            mObjectMap.put("finishStatus", mSettlementStatus);
        }
        // Company and content filters are always sent empty from this screen.
        mObjectMap.put("companyID", "");
        mObjectMap.put("contentID", "");
        String url = ConstantApiUrl.OUTLISTWORAKS;
        HttpHelper.doGetNoDialog(this, 1, url, mObjectMap, OutListWorkBeen.class, new HttpCallBack<OutListWorkBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, OutListWorkBeen outList) {
                // The dialog is hidden before rendering. Any exception while handling the response
                // is caught and printed, so it does not crash the activity.
                try {
                    hideDialog();
                    outList1 = outList;
                    initdata(outList.getItems());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                // Rolls the page back so that the next load-more asks for the same page again. For
                // example, a failed page 3 sets PageIndex to 2, and the next onLoadMore requests 3
                // again. Page 1 is never decremented.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Creates the adapter on the first response. On page 1 it replaces the rows and shows the
     * empty view when there are none; on later pages it appends the rows.
     */
    private void initdata(List<OutListWorkBeen.ItemsBean> Items) {
        // The empty view is hidden first, so a non-empty page clears an earlier empty state.
        mRecycleView.setLoadingEmptyViewGone();
        if (adepater == null) {
            adepater = new OutWorkAdepater();
            mRecycleView.setAdapter(adepater);
        }
        if (PageIndex == 1) {
            adepater.setData(Items);
            if (ListUtils.isEmpty(Items)) {
                mRecycleView.showLoadingEmptyView();
            }
        } else {
            adepater.addMore(Items);
        }
        // The click listener is set again after every response. A tap passes the item's id under
        // the key "ID" to OutWorkDetailActivity.
        adepater.setListenr(new OutWorkAdepater.onClickAdepaterItemListenr() {
            @Override
            public void onItemclick(View v, int position, OutListWorkBeen.ItemsBean da) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ID", da.getId());
                AllOutListActivity.this.toActivity(OutWorkDetailActivity.class, bundle);
            }
        });

    }

    //  选择医生筛选
    private void initAllDoctorPopuwindow() {
        // Created once with Type 0 and isPermission false. Later opens reuse this instance.
        if (commonScreenHospitalAndWorkerPopuWindow == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", 0);
            bundle.putBoolean("isPermission", false);
            commonScreenHospitalAndWorkerPopuWindow = new CommonScreenHospitalAndWorkerPopuWindow(this, bundle);
            commonScreenHospitalAndWorkerPopuWindow.setOnItemClickListener(this);
        }
        // Each time the popup opens it is pre-checked with the current hospital and worker.
        commonScreenHospitalAndWorkerPopuWindow.setDefaultCheckedData(hospitalWorkerListBean, workerListBean);
        if (!commonScreenHospitalAndWorkerPopuWindow.isShowing()) {
            commonScreenHospitalAndWorkerPopuWindow.showAsDropDown(lin);
            tv_all_out_doctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            tv_all_out_doctor_icon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tv_all_out_doctor_icon.setText(R.string.qz_85);
        }
        // When the popup is dismissed, the label turns grey again whatever was picked.
        commonScreenHospitalAndWorkerPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_all_out_doctor.setTextColor(getResources().getColor(R.color.c_666666));
                tv_all_out_doctor_icon.setTextColor(getResources().getColor(R.color.c_666666));
                tv_all_out_doctor_icon.setText(R.string.qz_65f);
            }
        });
    }

    @Override
    public void onItemClick(HospitalWorkerListBean hospitalWorkerListBean, WorkerListBean workerListBean) {
        this.hospitalWorkerListBean = hospitalWorkerListBean;
        this.workerListBean = workerListBean;
        String s = StringUtils.formatName(workerListBean.WorkerName, 5);
        tv_all_out_doctor.setText(s);
        PageIndex = 1;
        // Old rows are cleared before the new request, so the earlier worker's items are not shown
        // while it loads.
        mData.clear();
        if (adepater != null) {
            adepater.setData(mData);
        }
        getData(true);
    }
}
