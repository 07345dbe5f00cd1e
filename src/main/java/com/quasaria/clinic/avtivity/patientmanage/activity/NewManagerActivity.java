/*
 * Shows a paged, filterable list of clinic patients with a count of the total, and opens search,
 * tags, patient detail and new-patient screens. Three header dropdowns (hospital/worker, sort
 * order and a screening popup) write into fields such as workerListBean, hospitalWorkerListBean,
 * mOrderBy, the date range, flags and code lists. getPatient reads all of those fields into the
 * shared mObjectMap and requests one page of 20. Every filter change, refresh and onResume resets
 * PageIndex to 1 first, and load-more advances it. getDoctor can lock the worker filter to a
 * single worker when the user lacks the see-all-patients permission.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
import com.quasaria.clinic.avtivity.appointment.bean.VisitContents;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.patientmanage.adapter.ManagerAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.Doctors;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.Tagss;
import com.quasaria.clinic.avtivity.patientmanage.views.ScreenPopu;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.CommonScreenHospitalAndWorkerPopuWindow;
import com.quasaria.clinic.widget.DorPopupWindow;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

/**
 * Implements the hospital/worker popup listener so that popup reports the chosen hospital and
 * worker back through onItemClick below.
 */
public class NewManagerActivity extends BaseActivity implements CommonScreenHospitalAndWorkerPopuWindow.OnItemClickListener {


    private RecyclerView mRecycleView;
    private TextView tvBack, tvTag, tvSearch;
    private View mBackGround;
    private ManagerAdapter mAdapter;
    /**
     * The list view that drives pull-to-refresh and load-more; it is the reference that receives
     * the layout manager, adapter and listeners.
     */
    private YRecycleview mRecyclerView;
    /**
     * Empty or null means no upper bound; getPatient sends an empty EndTime in that case.
     */
    private String mEndTime;
    private boolean mIsArrearage;
    private boolean mIsImpoor;
    private LinearLayout mLyHead;
    private DorPopupWindow mDorPopupWindow;
    private DorPopupWindow mTypePopupWindow;
    private ScreenPopu mScreenPopu;
    /**
     * Empty or null means no lower bound; getPatient sends an empty SatrtTime in that case.
     */
    private String mStartTime;
    private RelativeLayout lySelectDoctor;
    private TextView txSelectDoctor;
    private RelativeLayout lySelectType;
    private TextView txSelectType;
    private RelativeLayout lyScreen;
    private TextView txScreen, txAddNew;
    private TextView tvSelectDoctorArrow, tvSelectTypeArrow, tvScreenArrow, tv_all_num;
    private WorkerListBean workerListBean;  //医生
    private HospitalWorkerListBean hospitalWorkerListBean;  //院区
    private CommonScreenHospitalAndWorkerPopuWindow commonScreenHospitalAndWorkerPopuWindow;
    private View vLine;
    private int showType = 1; // 1 搜索医生即院区 2 搜索类型

    /**
     * Sort options shown in mTypePopupWindow; each bean's WorkerCode is the OrderBy value sent to
     * the server.
     */
    private ArrayList<Doctors.DorBean> mTypes = new ArrayList<>();
    private String mDortorCode = "";
    /**
     * Codes chosen in the screening popup; sent as RelationCode[i], and replaced wholesale by
     * onScreenChanged rather than merged.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Selections from the screening popup's content list; sent as aim[i].
     */
    private ArrayList<String> contents = new ArrayList<>();
    /**
     * 1-based page number sent as PageIndex; every new query resets it to 1 before calling
     * getPatient.
     */
    int PageIndex = 1;
    /**
     * Page count from the last successful response; onLoadMore compares PageIndex against it.
     */
    private int totalpage;
    /**
     * Starts as "8" to match the first sort option, which is created with its checked flag set.
     */
    private String mOrderBy = "8";  //排序条件

    private boolean hasDone = false;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_manager;
    }

    @Override
    public void initView() {
        mBackGround = findViewById(R.id.mBackGround);
        vLine = findViewById(R.id.vLine);
        lySelectDoctor = (RelativeLayout) findViewById(R.id.lySelectDoctor);
        txSelectDoctor = (TextView) findViewById(R.id.txSelectDoctor);
        tvSelectDoctorArrow = (TextView) findViewById(R.id.txType);
        tvSelectDoctorArrow.setTypeface(QieZiApplication.ICON_FONT);
        lySelectType = (RelativeLayout) findViewById(R.id.lySelectType);
        txSelectType = (TextView) findViewById(R.id.txSelectType);
        tvSelectTypeArrow = (TextView) findViewById(R.id.tv2);
        tvSelectTypeArrow.setTypeface(QieZiApplication.ICON_FONT);
        lyScreen = (RelativeLayout) findViewById(R.id.lyScreen);
        txScreen = (TextView) findViewById(R.id.txScreen);
        tvScreenArrow = (TextView) findViewById(R.id.tv3);
        tvScreenArrow.setTypeface(QieZiApplication.ICON_FONT);
        mRecycleView = (RecyclerView) findViewById(R.id.mRecycleView);
        tvBack = (TextView) findViewById(R.id.tvBack);
        tvBack.setTypeface(QieZiApplication.ICON_FONT);
        tvTag = (TextView) findViewById(R.id.tvTag);
        tvTag.setTypeface(QieZiApplication.ICON_FONT);
        tvSearch = (TextView) findViewById(R.id.tvSearch);
        mLyHead = (LinearLayout) findViewById(R.id.lyHead);
        tvSearch.setTypeface(QieZiApplication.ICON_FONT);


        // Finds the same view id as mRecycleView but casts it to YRecycleview.
        mRecyclerView = (YRecycleview) findViewById(R.id.mRecycleView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        txAddNew = (TextView) findViewById(R.id.txAddNew);
        tv_all_num = (TextView) findViewById(R.id.tv_all_num);

        // Label and order code pairs; only the first is marked checked, agreeing with the initial
        // mOrderBy.
        Doctors.DorBean mTypeDorBean01 = new Doctors.DorBean("最近就诊", "8", true);
        Doctors.DorBean mTypeDorBean02 = new Doctors.DorBean("最新患者", "2", false);
        Doctors.DorBean mTypeDorBean03 = new Doctors.DorBean("消费最多", "12", false);
        Doctors.DorBean mTypeDorBean04 = new Doctors.DorBean("充值最多", "13", false);
        mTypes.add(mTypeDorBean01);
        mTypes.add(mTypeDorBean02);
        mTypes.add(mTypeDorBean03);
        mTypes.add(mTypeDorBean04);

        mDorPopupWindow = new DorPopupWindow(this); // 全部医生
        mTypePopupWindow = new DorPopupWindow(this);// 排序
        mScreenPopu = new ScreenPopu(this); // 筛选
        // Only the sort popup gets its data here; the screening popup's data arrives later from
        // getPoupWindowSelectData.
        mTypePopupWindow.setData(mTypes, 2);

        // Starts empty; getPatient fills it on page 1 and appends on later pages.
        mAdapter = new ManagerAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 选择职员和院区
        lySelectDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSelectDoctorArrow.setText(getResources().getString(R.string.qz_85));
                tvSelectDoctorArrow.setTextColor(getResources().getColor(R.color.c_605bf5));
                showType = 1;
                txSelectDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
                // Created lazily on the first tap with isPermission true, then reused for every
                // later tap.
                if (commonScreenHospitalAndWorkerPopuWindow == null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isPermission", true);
                    commonScreenHospitalAndWorkerPopuWindow = new CommonScreenHospitalAndWorkerPopuWindow(NewManagerActivity.this, bundle);
                    commonScreenHospitalAndWorkerPopuWindow.setOnItemClickListener(NewManagerActivity.this);
                }
                // Pushes the current hospital and worker back into the popup each time it opens so
                // it shows what the list is filtered by.
                commonScreenHospitalAndWorkerPopuWindow.setDefaultCheckedData(hospitalWorkerListBean, workerListBean);
                if (!commonScreenHospitalAndWorkerPopuWindow.isShowing()) {
                    // The isShowing check stops a second tap from showing an already open popup
                    // again.
                    commonScreenHospitalAndWorkerPopuWindow.showAsDropDown(vLine);
                }
            }
        });
        // 选择职员弹窗关闭监听
        mDorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both branches reset the label and arrow to the grey idle look; the label text
                // itself is left unchanged.
                if (UIUtils.getText(txSelectDoctor).equals("全部医生")) {
                    txSelectDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectDoctorArrow.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectDoctorArrow.setText(R.string.qz_65f);
                } else {
                    txSelectDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectDoctorArrow.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectDoctorArrow.setText(R.string.qz_65f);
                }
            }
        });
        // 选择职员弹窗点击监听
        mDorPopupWindow.setOnItemClickListener(new DorPopupWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(Doctors.DorBean bean) {
                // Shows the chosen name, keeps its code in mDortorCode, then restarts at page 1
                // and reloads.
                txSelectDoctor.setText(bean.WorkerName);
                mDortorCode = bean.WorkerCode;
                if (UIUtils.getText(txSelectDoctor).equals("全部医生")) {
                    txSelectDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectDoctorArrow.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectDoctorArrow.setText(R.string.qz_65f);
                } else {
                    txSelectDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectDoctorArrow.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectDoctorArrow.setText(R.string.qz_65f);
                }
                PageIndex = 1;
                getPatient();
            }
        });
        // 排序
        lySelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header turns to the accent colour while the popup is open; the dismiss listener
                // below puts it back to grey.
                mTypePopupWindow.showAsDropDown(vLine);
                tvSelectTypeArrow.setText(getResources().getString(R.string.qz_85));
                tvSelectTypeArrow.setTextColor(getResources().getColor(R.color.c_605bf5));
                showType = 2;
                txSelectType.setTextColor(getResources().getColor(R.color.c_605bf5));
            }
        });
        // 排序弹窗消失监听
        mTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (UIUtils.getText(txSelectType).equals("最近就诊")) {
                    txSelectType.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectTypeArrow.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectTypeArrow.setText(R.string.qz_65f);
                } else {
                    txSelectType.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectTypeArrow.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectTypeArrow.setText(R.string.qz_65f);
                }
            }
        });
        // 排序弹窗点击监听
        mTypePopupWindow.setOnItemClickListener(new DorPopupWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(Doctors.DorBean bean) {
                // WorkerName holds the option's label and WorkerCode its order code, for example
                // choosing the second option sets mOrderBy to "2".
                txSelectType.setText(bean.WorkerName);
                mOrderBy = bean.WorkerCode;
                if (UIUtils.getText(txSelectType).equals("最近就诊")) {
                    txSelectType.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectTypeArrow.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectTypeArrow.setText(R.string.qz_65f);
                } else {
                    txSelectType.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectTypeArrow.setTextColor(getResources().getColor(R.color.c_666666));
                    tvSelectTypeArrow.setText(R.string.qz_65f);
                }
                // The chosen order code goes to the adapter as well as into the next request, and
                // the list restarts at page 1.
                mAdapter.setType(mOrderBy);
                PageIndex = 1;
                getPatient();
            }
        });

        // 标签
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(PatientTagActivity.class);
            }
        });

        // 筛选点击
        lyScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no screening condition is active, the popup is cleared before opening so it
                // does not show earlier selections that are no longer applied.
                if (!mIsImpoor && !mIsArrearage && contents.size() == 0 && tags.size() == 0 && TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
                    mScreenPopu.clearAll();
                }
                mScreenPopu.showAsDropDown(vLine);
                tvScreenArrow.setText(getResources().getString(R.string.qz_85));
                tvScreenArrow.setTextColor(getResources().getColor(R.color.c_605bf5));
                txScreen.setTextColor(getResources().getColor(R.color.c_605bf5));

            }
        });
        // 筛选条件变更监听
        mScreenPopu.setOnScreenChanged(new ScreenPopu.IScreenChanged() {
            @Override
            public void onScreenChanged(boolean isImpor, boolean isArrearage, String startTime, String endTime, ArrayList<String> contens, ArrayList<String> tagss) {
                mIsArrearage = isArrearage;
                mIsImpoor = isImpor;
                // The popup reports its placeholder texts when no date was picked; these are
                // turned into empty strings so getPatient sends no bound.
                mStartTime = startTime.equals("开始时间") ? "" : startTime;
                mEndTime = endTime.equals("结束时间") ? "" : endTime;
                // Keeps the popup's own list objects, so later changes to them inside the popup
                // also change what getPatient sends.
                contents = contens;
                tags = tagss;
                PageIndex = 1;
                hasDone = true;
                // With no condition set the header goes grey, otherwise it stays in the accent
                // colour; either way the list reloads from page 1.
                if (!isImpor && !isArrearage && contens.size() == 0 && tagss.size() == 0 && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                    tvScreenArrow.setTextColor(getResources().getColor(R.color.c_666666));
                    tvScreenArrow.setText(R.string.qz_65f);
                    txScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    mIsArrearage = isArrearage;
                    mIsImpoor = isImpor;
                    getPatient();
                } else {
                    getPatient();
                    tvScreenArrow.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvScreenArrow.setText(R.string.qz_65f);
                    txScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                }
            }
        });
        // 筛选弹窗消失监听
        mScreenPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Recomputes the header colour from the stored conditions on close, so closing
                // without applying keeps the colour of the filters still active.
                if (!mIsArrearage && !mIsImpoor && contents.size() == 0 && tags.size() == 0 && TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
                    tvScreenArrow.setTextColor(getResources().getColor(R.color.c_666666));
                    tvScreenArrow.setText(R.string.qz_65f);
                    txScreen.setTextColor(getResources().getColor(R.color.c_666666));
                } else {
                    tvScreenArrow.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvScreenArrow.setText(R.string.qz_65f);
                    txScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                }

            }
        });
        // 搜索
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The hint tells the search screen that name, record number and phone number are
                // searchable.
                bundle.putString("hint", "姓名/病历号/手机号");
                toActivity(SearchManagerActivity.class, bundle);
            }
        });
        // recycleView点击监听
        mAdapter.setOnItemClickListener(new ManagerAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with the Id of the tapped row, read from the adapter's
                // current data.
                bundle.putString("Id", mAdapter.getItem(position).Id);
                toActivity(PatientCenterActivity.class, bundle);
            }
        });
        mRecyclerView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from the first page with the current filters.
                PageIndex = 1;
                mRecyclerView.setLoadingEmptyViewGone();
                PageIndex = 1;
                getPatient();
            }

            @Override
            public void onLoadMore() {
                // PageIndex is advanced before the check; with totalpage 3 and PageIndex 3, it
                // becomes 4, which exceeds 3, so no request is made and loading just ends, leaving
                // PageIndex at 4 until the next reset.
                PageIndex++;
                if (PageIndex <= totalpage) {
                    getPatient();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
        // 新增患者
        txAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result with request code 1; onActivityResult reloads the list when
                // RESULT_OK comes back.
                toActivityForResult(NewPatientsActivity.class, 1);
            }
        });
    }

    @Override
    public void initData() {
        // 初始化HospitalWorkerListBean
        hospitalWorkerListBean = new HospitalWorkerListBean();
        hospitalWorkerListBean.HospitalCode = SPUtil.getString("HospitalCode");
        hospitalWorkerListBean.HospitalName = SPUtil.getString("HospitalName");

        getDoctor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 and the screening popup's option lists every time the screen returns to
        // the foreground, which picks up edits made on other screens.
        PageIndex = 1;
        getPatient();
        getPoupWindowSelectData();
    }

    /**
     * Builds the full query from the current filter fields and fetches one page, replacing the
     * adapter data on page 1 and appending on later pages.
     */
    private void getPatient() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatientList";
        // Runs before any key is put so the page parameters are added after whatever
        // initPostParams sets up.
        initPostParams();

        // When both dates are the same day D, start becomes D plus " 00:00:00" and end D plus "
        // 23:59:59" to cover that whole day; the fields themselves are changed, so on the next
        // call they differ and are not extended twice.
        if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime) && mStartTime.equals(mEndTime)) {
            mStartTime = mStartTime + " 00:00:00";
            mEndTime = mEndTime + " 23:59:59";
        }
        // A null selection sends empty codes, which the request uses when no worker or hospital is
        // chosen.
        if (workerListBean == null) {
            mObjectMap.put("DoctorCode", "");
        } else {
            mObjectMap.put("DoctorCode", workerListBean.WorkerCode);
        }
        if (hospitalWorkerListBean == null) {
            mObjectMap.put("HospitalCode", "");
        } else {
            mObjectMap.put("HospitalCode", hospitalWorkerListBean.HospitalCode);
        }
        mObjectMap.put("IsImportant", mIsImpoor);
        mObjectMap.put("IsArrearage", mIsArrearage);
        if (TextUtils.isEmpty(mStartTime)) {
            mObjectMap.put("SatrtTime", "");
        } else {
            mObjectMap.put("SatrtTime", mStartTime);
        }
        if (TextUtils.isEmpty(mEndTime)) {
            mObjectMap.put("EndTime", "");
        } else {
            mObjectMap.put("EndTime", mEndTime);
        }
        // Lists go out as indexed keys, for example contents ["a","b"] gives aim[0]="a" and
        // aim[1]="b"; an empty list still sends aim[0] as an empty string.
        if (ListUtils.isEmpty(contents)) {
            mObjectMap.put("aim[0]", "");
        } else {
            for (int i = 0; i < contents.size(); i++) {
                mObjectMap.put("aim[" + i + "]", contents.get(i));
            }
        }
        if (ListUtils.isEmpty(tags)) {
            mObjectMap.put("RelationCode[0]", "");
        } else {
            for (int i = 0; i < tags.size(); i++) {
                mObjectMap.put("RelationCode[" + i + "]", tags.get(i));
            }
        }
        // Fixed 20 rows per page; the remaining keys are sent empty or false because this screen
        // offers no input for them.
        mObjectMap.put("OrderBy", mOrderBy);
        mObjectMap.put("PageIndex", PageIndex);
        mObjectMap.put("PageSize", 20);
        mObjectMap.put("keywords", "");
        mObjectMap.put("birthdaySatrtTime", "");
        mObjectMap.put("birthdayEndTime", "");
        mObjectMap.put("onlyVisit", false);
        mObjectMap.put("address", "");
        mObjectMap.put("patientsWith", "");
        mObjectMap.put("customerGradeID", "");
        // 5131 is passed as the request code; the response is parsed into ManagerPatient.
        HttpHelper.doGet(this, 5131, url, mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
            @Override
            public void onSuccess(int requestCode, String json, ManagerPatient mPatient) {
                if (mPatient != null) {
                    // totalpage and the count text update on any page that returns a body.
                    totalpage = mPatient.getTotalPages();
                    tv_all_num.setText("患者共有" + mPatient.getTotalItems() + "人");
                }
                mRecyclerView.setLoadingEmptyViewGone();
                // On page 1 the adapter is replaced, and an empty item list shows the empty view
                // instead of the list.
                if (PageIndex == 1) {
                    if (mPatient != null) {
                        mAdapter.setData(mPatient.getItems());
                    }
                    if (mPatient != null && ListUtils.isEmpty(mPatient.getItems())) {
                        mRecyclerView.showLoadingEmptyView();
                    }
                } else {
                    // Later pages append only when items came back, so an empty page leaves the
                    // existing rows untouched.
                    if (!ListUtils.isEmpty(mPatient.getItems())) {
                        mAdapter.addMore(mPatient.getItems());
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    // 获取所有的医生数据
    private void getDoctor() {
        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        // Writes into the same mObjectMap that getPatient and getPoupWindowSelectData also use;
        // nothing clears it first here.
        mObjectMap.put("workerType", 0);
        mObjectMap.put("isPermission", true);
        HttpHelper.doGetNoDialog(this, 11, url, mObjectMap, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBeen) {
                // Without that permission, the first worker in WorkerList becomes the fixed
                // filter, its name goes into the header, and the list reloads for that worker.
                if (!PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) { // 没有权限查看所有人的患者信息
                    txSelectDoctor.setText(allHospitalWorkBeen.WorkerList.get(0).WorkerName);
                    txSelectDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    workerListBean = allHospitalWorkBeen.WorkerList.get(0);
                    getPatient();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list with the current PageIndex and filters, whatever the
        // request code.
        if (resultCode == RESULT_OK) {
            getPatient();
        }
    }

    /**
     * Fetches the two option lists for the screening popup, the relation tags and the work-content
     * dictionary entries, as two independent POSTs.
     */
    private void getPoupWindowSelectData() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetRelationList";
        // Cleared so the tag request carries no leftover parameters from earlier requests.
        mObjectMap.clear();
        HttpHelper.doPost(this, 112, url, mObjectMap, Tagss.class, new HttpCallBack<Tagss>() {
            @Override
            public void onSuccess(int requestCode, String json, Tagss mTags) {
                mScreenPopu.setPoupdataTag(mTags);
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
            }
        });
        // Cleared again and given only SheetCode, so the second request carries just that key.
        mObjectMap.clear();
        mObjectMap.put("SheetCode", "WorkContent");
        HttpHelper.doPost(this, 118, ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList", mObjectMap, VisitContents.class, new HttpCallBack<VisitContents>() {
            @Override
            public void onSuccess(int requestCode, String json, VisitContents visitContent) {
                mScreenPopu.setPoupdata(visitContent);
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
            }
        });
    }

    @Override
    public void onItemClick(HospitalWorkerListBean hospital, WorkerListBean worker) {
        this.hospitalWorkerListBean = hospital;
        this.workerListBean = worker;

        PageIndex = 1;
        getPatient();

        // The header prefers the worker's name, falls back to the hospital's name, and keeps its
        // old text when both are null.
        if (worker != null) {
            txSelectDoctor.setText(StringUtils.formatName(worker.WorkerName, 5));
        } else if (hospital != null) {
            txSelectDoctor.setText(StringUtils.formatName(hospital.HospitalName, 5));
        }
    }


}
