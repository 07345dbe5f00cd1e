/*
 * Shows a paged list of medical case records that can be filtered by hospital and doctor, by case
 * tag, and by record type and time range. A permission-scoped worker-list request runs first. If
 * the user lacks the see-all-patients permission, it locks the doctor filter to the first returned
 * worker, and either way it then requests the first list page. Each filter change,
 * pull-to-refresh, and resume after the first load resets pageindex to 1 and calls getListData,
 * which builds the query from the shared filter fields and pageindex. Page 1 results replace the
 * adapter's data and later pages are appended, while three drop-down popups edit the filters and
 * recolour their header labels while open.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.adapter.AllMedicalRecordListAdapter;
import com.quasaria.clinic.avtivity.history.bean.AllMedicalRecordListBean;
import com.quasaria.clinic.avtivity.history.views.AllMedicalRecordTagsPopuwindow;
import com.quasaria.clinic.avtivity.history.views.ScreenAllMedicalRecordPopuWindow;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCaseDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewCaseActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseTagListItemsBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.view.AllMyDoctorPopuWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.CommonScreenHospitalAndWorkerPopuWindow;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class AllMedicalRecordActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, AllMedicalRecordListAdapter.OnItemClickListener, CommonScreenHospitalAndWorkerPopuWindow.OnItemClickListener {


    @BindView(R.id.tv_all_medical_recorder_all_doctor)
    TextView tvAllMedicalRecorderAllDoctor;
    @BindView(R.id.tv_all_medical_recorder_all_doctor_right_icon)
    TextView tvAllMedicalRecorderAllDoctorRightIcon;
    @BindView(R.id.rl_all_medical_recorder_all_doctor)
    View rl_all_medical_recorder_alldoctor;
    @BindView(R.id.tv_all_medical_recorder_all_tags)
    TextView tvAllMedicalRecorderAllTags;
    @BindView(R.id.tv_all_medical_recorder_all_tags_right_icon)
    TextView tvAllMedicalRecorderAllTagsRightIcon;
    @BindView(R.id.tv_all_medical_recorder_screen)
    TextView tvAllMedicalRecorderScreen;
    @BindView(R.id.tv_all_medical_recorder_screen_right_icon)
    TextView tvAllMedicalRecorderScreenRightIcon;
    @BindView(R.id.yrcv_all_medical_record)
    YRecycleview yrcvAllMedicalRecord;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.v_all_medical_record_line)
    View vAllMedicalRecordLine;
    private AllDoctorBean.ListBean CheckedDoctorlistBeans;
    private AllMedicalRecordListAdapter allMedicalRecordListAdapter;
    private AllMyDoctorPopuWindow allMyDoctorPopuWindow;
    private AllMedicalRecordTagsPopuwindow allMedicalRecordTagsPopuwindow;
    private ScreenAllMedicalRecordPopuWindow screenAllMedicalRecordPopuWindow;
    private CommonScreenHospitalAndWorkerPopuWindow commonScreenHospitalAndWorkerPopuWindow;
    String WorkerId ="";
    /**
     * Page number sent as pageIndex. It is reset to 1 by every refresh, resume or filter change,
     * incremented by onLoadMore, and rolled back by one when a later-page request fails.
     */
    private int pageindex=1;
    /**
     * Record type chosen in the screen popup. The value -1 means no type filter and is sent as an
     * empty patlogType.
     */
    private int types=-1;
    /**
     * Start of the time filter from the screen popup, sent as beginTime; together with entime,
     * empty strings mean no time range is set.
     */
    private String starttime="";
    private String entime="";
    /**
     * Selected hospital, seeded in initData from the stored HospitalCode and HospitalName
     * preferences and replaced whenever a pick arrives from the hospital-and-worker popup.
     */
    private HospitalWorkerListBean hospitalWorkerListBean;
    /**
     * Selected doctor; while null, getListData sends an empty doctorID. getPermission sets it to
     * the first worker when the user lacks the see-all permission.
     */
    private WorkerListBean workerListBean;
    /**
     * Keeps onResume from reloading until getListData has run once, so the first load is driven
     * only by getPermission's callback.
     */
    private boolean isFirst=true;

    @Override
    public void initBefore() {
        // Both initBefore and initData call getPermission, and each successful response ends with
        // a page load.
        getPermission();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_all_medical_record;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("病历");
        rightBtn.setText(R.string.qz_11);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvAllMedicalRecorderAllDoctorRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllMedicalRecorderAllTagsRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllMedicalRecorderScreenRightIcon.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    public void initData() {
        yrcvAllMedicalRecord.setLayoutManager(new LinearLayoutManager(this));
        hospitalWorkerListBean = new HospitalWorkerListBean();
        // The hospital filter defaults to the stored code, falling back to an empty string when
        // none is stored, so the first list request is scoped to it.
        hospitalWorkerListBean.HospitalCode = SPUtil.getString("HospitalCode", "");
        hospitalWorkerListBean.HospitalName = SPUtil.getString("HospitalName");
        getPermission();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen restarts at page 1 so the reload replaces the list; on the very
        // first resume isFirst is still true and loading is left to getPermission.
        pageindex=1;
        if (!isFirst){

            getListData(true);
        }
    }

    /**
     * Fetches the permission-scoped worker list (workerType 0) to decide the doctor filter before
     * the first list load. On error it only shows a toast and requests no list.
     */
    private void getPermission() {

        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        mObjectMap.put("workerType", 0);
        mObjectMap.put("isPermission", true);
        HttpHelper.doGetNoDialog(this, 11, url, mObjectMap, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBeen) {
                // Without the see-all-patients permission, the doctor header shows the first
                // worker, turns grey and stops responding to clicks, and that worker becomes the
                // fixed doctor filter. This branch needs WorkerList to hold at least one entry.
                // With the permission, the header shows the all-doctors text and workerListBean
                // stays unset.
                if (!PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {
                    tvAllMedicalRecorderAllDoctor.setText(allHospitalWorkBeen.WorkerList.get(0).WorkerName);
                    tvAllMedicalRecorderAllDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllMedicalRecorderAllDoctor.setClickable(false);
                    workerListBean = allHospitalWorkBeen.WorkerList.get(0);
                }else {
                    tvAllMedicalRecorderAllDoctor.setText("全部医生");
                }
                getListData(true);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * Sends one Case/GetList request built from the current filters and pageindex with a fixed
     * page size of 20. Clearing isFirst here lets later onResume calls reload. isShowDialog is
     * true for the initial load and filter changes, and false for pull-to-refresh and load-more.
     */
    private void getListData(boolean isShowDialog) {
        isFirst=false;
        initPostParams();
        if (workerListBean == null) {
            mObjectMap.put("doctorID", "");
        } else {
            mObjectMap.put("doctorID", workerListBean.WorkerId);
        }
        if (hospitalWorkerListBean == null) {
            mObjectMap.put("hospitalCode", "");
        } else {
            mObjectMap.put("hospitalCode", hospitalWorkerListBean.HospitalCode);
        }
        // Both no selection and the all-tags entry send an empty relationID, so picking all-tags
        // clears the tag filter; any other tag sends its Id.
        if (CheckedTagsItemsBean!=null&&!CheckedTagsItemsBean.Name.equals("全部标签")){

            mObjectMap.put("relationID", CheckedTagsItemsBean.Id);//标签id
        }else {
            mObjectMap.put("relationID", "");
        }
        mObjectMap.put("keyword", "");
        // Example: types 2 sends patlogType 2, while the default -1 sends an empty value, the same
        // as before any type is chosen.
        if (types!=-1){

            mObjectMap.put("patlogType", types);//-1为全部
        }else {
            mObjectMap.put("patlogType", "");//-1为全部
        }
        mObjectMap.put("beginTime", starttime);
        mObjectMap.put("endTime", entime);
        mObjectMap.put("pageIndex", pageindex);
        mObjectMap.put("pageSize", "20");

        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetList";
        // The dialog is shown here while the request itself uses doGetNoDialog, so both callbacks
        // must hide it.
        if (isShowDialog) {
        showDialog();

        }
        HttpHelper.doGetNoDialog(this, 11, url, mObjectMap, AllMedicalRecordListBean.class, new HttpCallBack<AllMedicalRecordListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllMedicalRecordListBean allMedicalRecordListBean) {
              hideDialog();
                initData2View(allMedicalRecordListBean);

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                yrcvAllMedicalRecord.reSetStatus();
                // Rolling back keeps the next load-more on the page that failed; page 1 is never
                // decremented. Example: onLoadMore moves 2 to 3, the request fails, and pageindex
                // returns to 2.
                if (pageindex > 1) {
                    pageindex--;
                }
                hideDialog();

                showToast(ErrorMessage);
            }
        });
    }

    /**
     * The adapter is created on the first successful response, and only then is this activity
     * registered for refresh, load-more and item clicks, so none of those callbacks fire before
     * data has arrived once.
     */
    private void initData2View(AllMedicalRecordListBean allMedicalRecordListBean) {
        if (allMedicalRecordListAdapter == null) {
            allMedicalRecordListAdapter = new AllMedicalRecordListAdapter();
            yrcvAllMedicalRecord.setAdapter(allMedicalRecordListAdapter);
            yrcvAllMedicalRecord.setRefreshAndLoadMoreListener(this);
            allMedicalRecordListAdapter.setOnItemClickListener(this);

        }
        // The empty view is hidden first so one left over from an earlier empty result disappears;
        // it is shown again only when page 1 returns no items.
        yrcvAllMedicalRecord.setLoadingEmptyViewGone();
        if (pageindex==1){
            allMedicalRecordListAdapter.setData(allMedicalRecordListBean.Items);
            if (ListUtils.isEmpty(allMedicalRecordListBean.Items)) {

                yrcvAllMedicalRecord.showLoadingEmptyView();
            }
        }else {
            allMedicalRecordListAdapter.addData(allMedicalRecordListBean.Items);
        }
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_all_medical_recorder_all_tags, R.id.rl_all_medical_recorder_all_doctor, R.id.rl_all_medical_recorder_screen, R.id.right_btn, R.id.left_btn, R.id.yrcv_all_medical_record_new_medical_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                Bundle bundle=new Bundle();
                // The search screen receives its input hint through the "hint" key.
                bundle.putString("hint","姓名/病历号/手机号");
                toActivity(SearchMedicalRecordActivity.class,bundle);                break;
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_all_medical_recorder_all_doctor:
                initAllDoctorPopuwindow();
                break;
            case R.id.rl_all_medical_recorder_all_tags:
                initAllTagsPopuwindow();
                break;
            case R.id.rl_all_medical_recorder_screen:
                initAllScreenPopuwindow();
                break;
            case R.id.yrcv_all_medical_record_new_medical_record:
                toActivity(NewCaseActivity.class);
            default:
                break;
        }
    }

    /**
     * The screen popup is built once and reused. Its listeners are set again on every open, and
     * setData loads the current type and time range so the popup opens showing the active filter.
     */
    private void initAllScreenPopuwindow() {
        if (screenAllMedicalRecordPopuWindow == null) {
            screenAllMedicalRecordPopuWindow = new ScreenAllMedicalRecordPopuWindow(this);

        }
        screenAllMedicalRecordPopuWindow.setOnOkClickListener(new ScreenAllMedicalRecordPopuWindow.OnOkClickListener() {
            @Override
            public void onOkClick(int type, String starttimes, String endtime) {
                // Confirming stores the new type and time range and reloads from page 1 with the
                // dialog shown.
                types = type;
                starttime = starttimes;
                pageindex=1;
                entime = endtime;
                getListData(true);
            }
        });
        screenAllMedicalRecordPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // After closing, the header stays highlighted while any screen filter is active
                // (types not -1 or either time set) and goes grey otherwise; both branches restore
                // the closed-state icon.
                if (types==-1&&TextUtils.isEmpty(starttime)&&TextUtils.isEmpty(entime)){

                    tvAllMedicalRecorderScreenRightIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllMedicalRecorderScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllMedicalRecorderScreenRightIcon.setText(R.string.qz_65f);
                }else {
                    tvAllMedicalRecorderScreenRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllMedicalRecorderScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllMedicalRecorderScreenRightIcon.setText(R.string.qz_65f);

                }
            }
        });
        screenAllMedicalRecordPopuWindow.setData(types,starttime,entime);
        if (!screenAllMedicalRecordPopuWindow.isShowing()) {
            screenAllMedicalRecordPopuWindow.showAsDropDown(vAllMedicalRecordLine);
            tvAllMedicalRecorderScreenRightIcon.setText(R.string.qz_85);

            tvAllMedicalRecorderScreenRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllMedicalRecorderScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
        }
    }

    /**
     * Selected tag, null until the user picks one in the tags popup; getListData reads it for
     * relationID.
     */
    private CaseTagListItemsBean CheckedTagsItemsBean;
    private void initAllTagsPopuwindow() {
        if (allMedicalRecordTagsPopuwindow == null) {
            allMedicalRecordTagsPopuwindow = new AllMedicalRecordTagsPopuwindow(this);

        }
        // Picking a tag updates the header label, stores the tag as the filter and reloads from
        // page 1.
        allMedicalRecordTagsPopuwindow.setOnItemClickListener(new AllMedicalRecordTagsPopuwindow.OnItemClickListener() {
            @Override
            public void OnItemClick(CaseTagListItemsBean caseTagListItemsBean) {
                String name = StringUtils.formatName(caseTagListItemsBean.Name, 5);
                tvAllMedicalRecorderAllTags.setText(name);
                CheckedTagsItemsBean = caseTagListItemsBean;
                pageindex=1;
                getListData(true);
            }
        });
        // Unlike the screen popup, closing this one always turns the tags header grey, whether or
        // not a tag is selected.
        allMedicalRecordTagsPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                tvAllMedicalRecorderAllTags.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllMedicalRecorderAllTagsRightIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllMedicalRecorderAllTagsRightIcon.setText(R.string.qz_65f);
            }
        });
        if (!allMedicalRecordTagsPopuwindow.isShowing()) {
            allMedicalRecordTagsPopuwindow.showAsDropDown(vAllMedicalRecordLine);
            tvAllMedicalRecorderAllTags.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllMedicalRecorderAllTagsRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllMedicalRecorderAllTagsRightIcon.setText(R.string.qz_85);
        }

    }

    private void initAllDoctorPopuwindow() {

        // The hospital-and-worker popup is built once with Type 0 and isPermission true, the same
        // values getPermission queries with, and it reports picks to this activity's onItemClick.
        if (commonScreenHospitalAndWorkerPopuWindow == null) {

            Bundle bundle = new Bundle();
            bundle.putInt("Type", 0);
            bundle.putBoolean("isPermission", true);
            commonScreenHospitalAndWorkerPopuWindow = new CommonScreenHospitalAndWorkerPopuWindow(this, bundle);
            commonScreenHospitalAndWorkerPopuWindow.setOnItemClickListener(this);
        }

        // Each open pre-selects the current hospital and doctor so the popup reflects the active
        // filter.
        commonScreenHospitalAndWorkerPopuWindow.setDefaultCheckedData(hospitalWorkerListBean,workerListBean);
        if (!commonScreenHospitalAndWorkerPopuWindow.isShowing()) {
            commonScreenHospitalAndWorkerPopuWindow.showAsDropDown(vAllMedicalRecordLine);
            tvAllMedicalRecorderAllDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllMedicalRecorderAllDoctorRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllMedicalRecorderAllDoctorRightIcon.setText(R.string.qz_85);

        }
        // The listener is registered after showing, which still works because dismissal arrives
        // later as a separate UI event.
        commonScreenHospitalAndWorkerPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvAllMedicalRecorderAllDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllMedicalRecorderAllDoctorRightIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllMedicalRecorderAllDoctorRightIcon.setText(R.string.qz_65f);
            }
        });
    }

    @Override
    public void onRefresh() {

        // Pull-to-refresh restarts at page 1 without the blocking dialog, so the result replaces
        // the list.
        pageindex=1;
        getListData(false);
    }

    @Override
    public void onLoadMore() {

        // The page advances before the request; getListData's error path undoes the step if
        // loading fails.
        pageindex++;
        getListData(false);
    }

    @Override
    public void OnItemClick(String id, boolean isImageCase) {

        if (isImageCase) {
            Bundle bundle=new Bundle();
            bundle.putString("Id",id);
            toActivityForResult(ImageCaseDetailsActivity.class,bundle,1);
        }else {
            Bundle bundle=new Bundle();
            bundle.putString("Id",id);
            toActivityForResult(TextCaseDetailsActivity.class, bundle,1);
        }
    }

    @Override
    public void onItemClick(HospitalWorkerListBean hospitalWorkerListBean, WorkerListBean workerListBean) {
        this.hospitalWorkerListBean = hospitalWorkerListBean;
        this.workerListBean = workerListBean;
        String name = StringUtils.formatName(workerListBean.WorkerName, 5);
        tvAllMedicalRecorderAllDoctor.setText(name);
        pageindex=1;
        getListData(true);
    }
}
