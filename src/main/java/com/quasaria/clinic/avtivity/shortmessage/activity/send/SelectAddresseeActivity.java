/*
 * Lets the user pick patients as message recipients from a paged, filterable patient list, then
 * either hands the choice back to the caller or opens the send screen. Incoming extras seed the
 * checked selection and a saved filter map. The doctor dropdown, sort dropdown and screen popup
 * each change filter fields and restart paging through getPatient, which fills the shared request
 * map mObjectMap and asks for 20 rows per page. Checked patients are held in mPatientAllCheckEd,
 * apart from the loaded rows in mPatientDatas, so a selection survives paging, refreshes and the
 * search screen, and each page's rows are re-marked against it. With Type 1 the choice goes on to
 * SendMessageActivity; otherwise result code 52 returns the selected patients and 53 returns the
 * total count for "send all".
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.send;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.VisitContents;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.Doctors;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.Tagss;
import com.quasaria.clinic.avtivity.patientmanage.views.ScreenPopu;
import com.quasaria.clinic.avtivity.shortmessage.adapter.SelectAddresseeAdapter;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.CommonScreenHospitalAndWorkerPopuWindow;
import com.quasaria.clinic.widget.DorPopupWindow;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/***************
 * 选择收件人页面
 ***************/
public class SelectAddresseeActivity extends BaseActivity implements CommonScreenHospitalAndWorkerPopuWindow.OnItemClickListener {
    /**
     * Extra keys: the two PARAMS keys are read from the launching intent in initBefore, the three
     * RESULT keys name what is returned or forwarded when sending.
     */
    public final static String PARAMS_CHECK_LIST_DATA = "check_list_data", PARAMS_TAG_DATA = "tag_data",
            RESULT_CHANGE_PATIENT = "patients_change_ed", RESULT_OTHERS_PARAMS = "others_params",
            RESULT_ALL_PATIENT_COUNT = "all_patients_count";

    @BindView(R.id.tb_main)
    TitleBar titleBar;
    private View mBackGround, vLine;
    private TextView tv1, tv2, tv3, txScreen, tvAllNum, txSelectDoctor, txSelectType, tvSendSelect, tvSendAll;
    private YRecycleview mRecyclerView;
    private RelativeLayout lySelectDoctor, lySelectType, lyScreen;
    private LinearLayout mLyHead;
    private SelectAddresseeAdapter mAdapter;
    private int showType = 1;
    private DorPopupWindow mDorPopupWindow, mTypePopupWindow;
    /**
     * The four sort choices built in initView for the type dropdown; each entry's WorkerCode is
     * used as the OrderBy value sent with the patient query.
     */
    private ArrayList<Doctors.DorBean> mTypes = new ArrayList<>();
    /**
     * Doctor code sent as DoctorCode; empty until a doctor is picked, and the "全部医生" entry added
     * in getDoctor also maps to empty.
     */
    private String mDortorCode = "";
    private ScreenPopu mScreenPopu;
    /**
     * Filter values from the screen popup; getPatient sends contents as aim[i] keys and tags as
     * RelationCode[i] keys.
     */
    ArrayList<String> tags = new ArrayList<>(), contents = new ArrayList<>();
    /**
     * One-based page number: every filter change and every refresh set it to 1, load-more
     * increments it, and a failed later page steps it back.
     */
    int PageIndex = 1;
    /**
     * "8" is the code of the first sort choice, which initView creates already checked, so the
     * default order and the dropdown agree.
     */
    private String mOrderBy = "8";

    /**
     * hasDone turns true once a filter has been applied from the popup; after that the popup's
     * dismiss listener keeps txScreen highlighted while a filter is active.
     */
    private boolean mIsArrearage, mIsImpoor, hasDone = false;
    private String mStartTime, mEndTime;
    /**
     * Total match count from the last patient response; "send all" hands on this number instead of
     * a patient list.
     */
    int mAllPatientCount = 0;
    /**
     * The selection across all pages and searches; "send selected" passes this list and the button
     * label shows its size.
     */
    private ArrayList<PatientModel> mPatientAllCheckEd = new ArrayList<>();
    /**
     * Rows currently loaded; the adapter is built on this list, so page 1 replaces its contents
     * and later pages append to it.
     */
    private ArrayList<PatientModel> mPatientDatas = new ArrayList<>();
    private CommonScreenHospitalAndWorkerPopuWindow commonScreenHospitalAndWorkerPopuWindow;
    private HospitalWorkerListBean hospitalWorkerListBean;
    private WorkerListBean workerListBean;


    /**
     * Saved filter, read once at start and rewritten on every popup change; it is passed to the
     * popup each time it opens.
     */
    HashMap<String, Object> mTagData = new HashMap<>();
    /**
     * CouponId and Type come from extras; Type 1 sends both send buttons forward to the send
     * screen instead of returning a result.
     */
    private String CouponId;
    private int Type;


    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPatientAllCheckEd = bundle.getParcelableArrayList(PARAMS_CHECK_LIST_DATA);
            mTagData = (HashMap<String, Object>) bundle.getSerializable(PARAMS_TAG_DATA);
            // A saved filter is restored only when a non-empty map is passed; its values fill the
            // same fields getPatient reads, and the first page is requested with them.
            if (mTagData != null && !mTagData.isEmpty()) {
                if (mTagData.get("SatrtTime") != null)
                    mStartTime = mTagData.get("SatrtTime").toString();
                if (mTagData.get("EndTime") != null)
                    mEndTime = mTagData.get("EndTime").toString();
                if (mTagData.get("IsArrearage") != null)
                    mIsArrearage = (Boolean) mTagData.get("IsArrearage");
                if (mTagData.get("IsImportant") != null)
                    mIsImpoor = (Boolean) mTagData.get("IsImportant");
                contents = (ArrayList<String>) mTagData.get("Aim");
                tags = (ArrayList<String>) mTagData.get("RelationCode");

                getPatient();
            }

            // Defaults of "" and 0 apply when the extras lack these keys, so a launch without Type
            // takes the result-returning path.
            CouponId = bundle.getString("CouponId", "");
            Type = bundle.getInt("Type", 0);
        }
    }


    @Override
    public int setContentView() {
        return R.layout.activity_select_addressee;
    }


    @Override
    public void initView() {
        mBackGround = findViewById(R.id.mBackGround);
        vLine = findViewById(R.id.vLine);

        titleBar.setTitle("选择收件人");
        titleBar.getTvRight().setText(R.string.qz_11);
        titleBar.getTvRight().setVisibility(View.VISIBLE);
        titleBar.getTvRight().setTextColor(getResources().getColor(R.color.c_333333));

        tvAllNum = findViewById(R.id.tv_all_num);
        lySelectDoctor = findViewById(R.id.lySelectDoctor);
        txSelectDoctor = findViewById(R.id.txSelectDoctor);
        tv1 = findViewById(R.id.txType);
        tv1.setTypeface(QieZiApplication.ICON_FONT);
        lySelectType = findViewById(R.id.lySelectType);
        txSelectType = findViewById(R.id.txSelectType);
        tv2 = findViewById(R.id.tv2);
        tv2.setTypeface(QieZiApplication.ICON_FONT);
        lyScreen = findViewById(R.id.lyScreen);
        txScreen = findViewById(R.id.txScreen);
        tv3 = findViewById(R.id.tv3);
        tv3.setTypeface(QieZiApplication.ICON_FONT);
        mLyHead = findViewById(R.id.lyHead);
        mRecyclerView = findViewById(R.id.mRecycleView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvSendSelect = findViewById(R.id.tv_send_select);
        tvSendAll = findViewById(R.id.tv_send_all);

        // Each entry pairs a label with the sort code sent as OrderBy; only the first starts
        // checked, matching mOrderBy's start value.
        Doctors.DorBean dorBean = new Doctors.DorBean("最近就诊", "8", true);
        Doctors.DorBean dorBean1 = new Doctors.DorBean("最新患者", "2", false);
        Doctors.DorBean dorBean3 = new Doctors.DorBean("消费最多", "12", false);
        Doctors.DorBean dorBean4 = new Doctors.DorBean("充值最多", "13", false);
        mTypes.add(dorBean);
        mTypes.add(dorBean1);
        mTypes.add(dorBean3);
        mTypes.add(dorBean4);

        mDorPopupWindow = new DorPopupWindow(this);
        mTypePopupWindow = new DorPopupWindow(this);
        mScreenPopu = new ScreenPopu(this);
        // The type dropdown gets its fixed list here in mode 2; the doctor dropdown gets data only
        // when getDoctor succeeds.
        mTypePopupWindow.setData(mTypes, 2);

        // The adapter holds mPatientDatas itself, so clearing or appending to that list followed
        // by notifyDataSetChanged is what refreshes the rows.
        mAdapter = new SelectAddresseeAdapter(this, mPatientDatas);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the search screen; result 5 returns the whole selection under "TAG", which
        // replaces mPatientAllCheckEd before the loaded rows are re-marked by Id.
        if (requestCode == 10 && resultCode == 5) {
            mPatientAllCheckEd = data.getParcelableArrayListExtra("TAG");
            // Marks loaded rows as checked when their Id is in the returned selection. Rows
            // outside it are unchecked.
            for (PatientModel itemModel : mPatientDatas) {
                itemModel.isChecked = false;
            }
            for (PatientModel checkModel : mPatientAllCheckEd) {
                for (PatientModel itemModel : mPatientDatas) {
                    if (checkModel.Id.equals(itemModel.Id)) {
                        itemModel.isChecked = true;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == 2) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initListener() {
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole selection goes to the search screen under "TAG"; its reply comes back
                // through onActivityResult as request 10.
                bundle.putParcelableArrayList("TAG", mPatientAllCheckEd);
                intent.putExtras(bundle);
                toActivityForResult(PatientSearchActivity.class, bundle, 10);
            }
        });

        lySelectDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dropdown opens below vLine and the doctor label and icon turn highlighted
                // while it is open; its dismiss listener turns them grey again.
                mDorPopupWindow.showAsDropDown(vLine);
                tv1.setText(getResources().getString(R.string.qz_85));
                tv1.setTextColor(getResources().getColor(R.color.c_605bf5));
                showType = 1;
                txSelectDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            }
        });
        mDorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close the label and icon go back to grey and the idle icon whichever doctor
                // name is shown.
                if (UIUtils.getText(txSelectDoctor).equals("全部医生")) {
                    txSelectDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tv1.setTextColor(getResources().getColor(R.color.c_666666));
                    tv1.setText(R.string.qz_65f);
                } else {
                    txSelectDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tv1.setTextColor(getResources().getColor(R.color.c_666666));
                    tv1.setText(R.string.qz_65f);
                }
            }
        });
        mDorPopupWindow.setOnItemClickListener(new DorPopupWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(Doctors.DorBean dorBean) {
                // The picked name is shown and its code kept for DoctorCode; any pick restarts
                // paging at page 1.
                txSelectDoctor.setText(dorBean.WorkerName);
                mDortorCode = dorBean.WorkerCode;
                if (UIUtils.getText(txSelectDoctor).equals("全部医生")) {
                    txSelectDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tv1.setTextColor(getResources().getColor(R.color.c_666666));
                    tv1.setText(R.string.qz_65f);
                } else {
                    txSelectDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tv1.setTextColor(getResources().getColor(R.color.c_666666));
                    tv1.setText(R.string.qz_65f);
                }
                PageIndex = 1;
                getPatient();
            }
        });

        lySelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the doctor dropdown: opens below vLine and highlights the sort
                // label until dismissed.
                mTypePopupWindow.showAsDropDown(vLine);
                tv2.setText(getResources().getString(R.string.qz_85));
                tv2.setTextColor(getResources().getColor(R.color.c_605bf5));
                showType = 2;
                txSelectType.setTextColor(getResources().getColor(R.color.c_605bf5));
            }
        });
        mTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (UIUtils.getText(txSelectType).equals("最近就诊")) {
                    txSelectType.setTextColor(getResources().getColor(R.color.c_666666));
                    tv2.setTextColor(getResources().getColor(R.color.c_666666));
                    tv2.setText(R.string.qz_65f);
                } else {
                    txSelectType.setTextColor(getResources().getColor(R.color.c_666666));
                    tv2.setTextColor(getResources().getColor(R.color.c_666666));
                    tv2.setText(R.string.qz_65f);
                }
            }
        });
        mTypePopupWindow.setOnItemClickListener(new DorPopupWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(Doctors.DorBean dorBean) {
                txSelectType.setText(dorBean.WorkerName);
                // For this dropdown WorkerCode holds the sort code, for example "12" for the third
                // choice; the adapter is told the new order before page 1 is reloaded.
                mOrderBy = dorBean.WorkerCode;
                if (UIUtils.getText(txSelectType).equals("最近就诊")) {
                    txSelectType.setTextColor(getResources().getColor(R.color.c_666666));
                    tv2.setTextColor(getResources().getColor(R.color.c_666666));
                    tv2.setText(R.string.qz_65f);
                } else {
                    txSelectType.setTextColor(getResources().getColor(R.color.c_666666));
                    tv2.setTextColor(getResources().getColor(R.color.c_666666));
                    tv2.setText(R.string.qz_65f);
                }
                mAdapter.setType(mOrderBy);
                PageIndex = 1;
                getPatient();
            }
        });


        lyScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mScreenPopu is already built in initView, so this only covers a null popup.
                if (mScreenPopu == null) {
                    mScreenPopu = new ScreenPopu(SelectAddresseeActivity.this);
                }
                // Null or empty filter lists are replaced by fresh empty lists so the size()
                // checks here and in the dismiss listener can run.
                if (ListUtils.isEmpty(contents))
                    contents = new ArrayList<>();
                if (ListUtils.isEmpty(tags))
                    tags = new ArrayList<>();

                // The popup is handed the saved filter map on every opening.
                mScreenPopu.setData(mTagData);
                // With no filter active the indicator is reset and page 1 reloaded before the
                // popup opens; in every case the indicator is then highlighted while the popup is
                // shown.
                if (!mIsImpoor && !mIsArrearage && contents.size() == 0
                        && tags.size() == 0 && TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
                    tv3.setTextColor(getResources().getColor(R.color.c_666666));
                    tv3.setText(R.string.qz_65f);
                    txScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    PageIndex = 1;
                    getPatient();
                }

                mScreenPopu.showAsDropDown(vLine);
                tv3.setText(getResources().getString(R.string.qz_85));
                tv3.setTextColor(getResources().getColor(R.color.c_605bf5));
                txScreen.setTextColor(getResources().getColor(R.color.c_605bf5));

            }
        });


        mScreenPopu.setOnScreenChanged(new ScreenPopu.IScreenChanged() {
            @Override
            public void onScreenChanged(boolean isImpor, boolean isArrearage, String startTime, String endTime,
                                        ArrayList<String> contens, ArrayList<String> tagss) {
                // mTagData is rebuilt from the popup's values; the placeholder labels "开始时间" and
                // "结束时间" mean no date and are stored as "".
                if (mTagData == null) {
                    mTagData = new HashMap<>();
                }
                mTagData.clear();
                mTagData.put("IsImportant", isImpor);
                mTagData.put("IsArrearage", isArrearage);
                mTagData.put("SatrtTime", startTime.equals("开始时间") ? "" : startTime);
                mTagData.put("EndTime", endTime.equals("结束时间") ? "" : endTime);
                mTagData.put("Aim", contens.toString());
                mTagData.put("RelationCode", tagss.toString());

                // The fields getPatient reads get the same values, with the same
                // placeholder-to-empty mapping for the dates.
                mIsArrearage = isArrearage;
                mIsImpoor = isImpor;
                mStartTime = startTime.equals("开始时间") ? "" : startTime;
                mEndTime = endTime.equals("结束时间") ? "" : endTime;
                contents = contens;
                tags = tagss;
                PageIndex = 1;
                // Marks that a filter has been applied, which the dismiss listener checks before
                // highlighting txScreen.
                hasDone = true;
                // Both branches reload the list; an empty filter greys the indicator, any active
                // filter keeps it highlighted.
                if (!isImpor && !isArrearage && contens.size() == 0
                        && tagss.size() == 0 && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {//如果是全部
                    tv3.setTextColor(getResources().getColor(R.color.c_666666));
                    tv3.setText(R.string.qz_65f);
                    txScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    getPatient();
                } else {
                    getPatient();
                    tv3.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tv3.setText(R.string.qz_65f);
                    txScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                }
            }
        });

        mScreenPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close the indicator reflects the stored filter: grey when nothing is set,
                // highlighted when something is; the dimmed background view is hidden either way.
                if (!mIsArrearage && !mIsImpoor && contents.size() == 0
                        && tags.size() == 0 && TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
                    tv3.setTextColor(getResources().getColor(R.color.c_666666));
                    tv3.setText(R.string.qz_65f);
                    txScreen.setTextColor(getResources().getColor(R.color.c_666666));
                } else {
                    tv3.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tv3.setText(R.string.qz_65f);
                    if (hasDone)
                        txScreen.setTextColor(getResources().getColor(R.color.c_605bf5));

                }
                mBackGround.setVisibility(View.GONE);
            }
        });
        // Refresh asks for page 1, which setViewList turns into a replace; load-more asks for the
        // next page, which is appended.
        mRecyclerView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getPatient();
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                getPatient();
            }


        });


        tvSendSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty selection only a toast is shown and the screen stays open.
                if (ListUtils.isEmpty(mPatientAllCheckEd)) {
                    showToast("请选择发件人");
                } else if (Type == 1) {
                    // opened by the coupon screen without a result: the picked recipients go on
                    // to the send screen, as send-all does
                    Bundle bundle = new Bundle();
                    bundle.putInt("Type", 1);
                    bundle.putString("CouponId", CouponId);
                    bundle.putParcelableArrayList("contact_list", mPatientAllCheckEd);
                    toActivity(SendMessageActivity.class, bundle);
                    finish();
                } else {

                    // Returns code 52 with the selected patients and mObjectMap, which at this
                    // point holds the parameters of the last request built in it.
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(RESULT_CHANGE_PATIENT, mPatientAllCheckEd);
                    HashMap<String, Object> params = (HashMap<String, Object>) mObjectMap;
                    intent.putExtra(RESULT_OTHERS_PARAMS, params);
                    SelectAddresseeActivity.this.setResult(52, intent);
                    SelectAddresseeActivity.this.finish();
                }
            }
        });
        tvSendAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send-all forwards no list: only the total count and the last query's parameters,
                // so the recipients are given by the filter rather than listed.
                if (Type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Type", 1);
                    bundle.putSerializable(RESULT_ALL_PATIENT_COUNT, mAllPatientCount);
                    HashMap<String, Object> params = (HashMap<String, Object>) mObjectMap;
                    bundle.putString("CouponId", CouponId);
                    bundle.putSerializable(RESULT_OTHERS_PARAMS, params);
                    toActivity(SendMessageActivity.class, bundle);
                    finish();

                } else {
                    // Returns code 53 with the total count and the same request parameters.
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_ALL_PATIENT_COUNT, mAllPatientCount);
                    HashMap<String, Object> params = (HashMap<String, Object>) mObjectMap;
                    intent.putExtra(RESULT_OTHERS_PARAMS, params);
                    SelectAddresseeActivity.this.setResult(53, intent);
                    SelectAddresseeActivity.this.finish();
                }
            }
        });

        // mAdapter is created in initView, so the listener is attached to the adapter already
        // bound to the list.
        if (mAdapter != null) {
            mAdapter.setOnItemChangeListener(new SelectAddresseeAdapter.OnItemChangeListener() {
                @Override
                public void onItemChange(PatientModel module, int position) {
                    try {
                        // A newly checked row is added; the loop below then copies the row's new
                        // checked state to every selection entry with the same Id.
                        if (module.isChecked) {
                            if (ListUtils.isEmpty(mPatientAllCheckEd)) {
                                mPatientAllCheckEd = new ArrayList<>();
                            }
                            mPatientAllCheckEd.add(module);
                        }

                        for (PatientModel pm : mPatientAllCheckEd) {
                            if (module.Id.equals(pm.Id)) {
                                pm.isChecked = module.isChecked;
                            }
                        }


                        // Unchecked entries are then dropped, stepping the index back after each
                        // removal so the entry that slides into place is not skipped. Example:
                        // selection [A, B] and B is unchecked: B's entry turns false, is removed,
                        // and the button reads "发送选中（1）".
                        for (int i = 0; i < mPatientAllCheckEd.size(); i++) {
                            PatientModel pp = mPatientAllCheckEd.get(i);
                            if (!pp.isChecked) {
                                mPatientAllCheckEd.remove(i);
                                i--;
                            }
                        }
                        // The button label shows the selection size, and plain text when nothing
                        // is selected.
                        if (mPatientAllCheckEd.size() <= 0) {
                            tvSendSelect.setText("发送选中");
                        } else {
                            tvSendSelect.setText("发送选中（" + mPatientAllCheckEd.size() + "）");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        // A selection passed in at launch shows its size on the button before any page loads.
        if (mPatientAllCheckEd != null && mPatientAllCheckEd.size() > 0) {
            tvSendSelect.setText("发送选中（" + mPatientAllCheckEd.size() + "）");
        }
        getDoctor();
        // The filter lists go first: they share mObjectMap, which "send all" forwards, so the
        // patient query must be the last request built in it.
        getPoupWindowSelectData();
        getPatient();
    }

    private void getPatient() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatientList";
        // The map is prepared first, then every key the patient query needs is put into it below.
        initPostParams();

        // A single-day range is widened to the whole day: a start and end both equal to D become
        // "D 00:00:00" and "D 23:59:59". Afterwards the two differ, so later calls leave them as
        // they are.
        if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime) && mStartTime.equals(mEndTime)) {
            mStartTime += " 00:00:00";
            mEndTime += " 23:59:59";
        }

        // The doctor picked in the dropdown; a null hospital sends an empty code.
        mObjectMap.put("DoctorCode", mDortorCode);

        // The hospital comes from the worker popup choice passed to onItemClick.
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

        // Lists travel as indexed keys: contents ["x", "y"] give aim[0]="x" and aim[1]="y"; an
        // empty or null list still sends aim[0] as "". RelationCode follows the same rule.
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

        // Current sort and page with a fixed page size of 20; the remaining search fields are sent
        // empty or false.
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
        // Request code 5131; a successful response goes to setViewList, and any exception there is
        // printed, leaving the list as it was.
        HttpHelper.doGet(this, 5131, url, mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
            @Override
            public void onSuccess(int requestCode, String json, ManagerPatient managerPatient) {
                try {
                    setViewList(managerPatient);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Ends the refresh or load-more indicator on failure, so the list can be pulled
                // again. A failed later page steps PageIndex back so it is asked for again.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                mRecyclerView.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    private void setViewList(ManagerPatient managerPatient) {
        // The empty view is hidden first and shown again below only when page 1 comes back empty.
        mRecyclerView.setLoadingEmptyViewGone();
        // The total is stored for "send all" and shown in the header count.
        mAllPatientCount = managerPatient.getTotalItems();
        tvAllNum.setText("患者共有" + mAllPatientCount + "人");
        // Rows on this page whose Id is in the selection are marked checked before display, so
        // choices made on other pages or in search still show as checked.
        if (mPatientAllCheckEd != null) {
            for (int i = 0; i < mPatientAllCheckEd.size(); i++) {
                for (int n = 0; n < managerPatient.Items.size(); n++) {
                    if (mPatientAllCheckEd.get(i).Id.equals(managerPatient.Items.get(n).Id)) {
                        managerPatient.Items.get(n).isChecked = true;
                    }
                }
            }
        } else {
            // When no selection list exists, the screen indicator is highlighted instead.
            tv3.setText(getResources().getString(R.string.qz_85));
            tv3.setTextColor(getResources().getColor(R.color.c_605bf5));
            txScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
        }
        // Page 1 clears earlier rows and shows the empty view if nothing came back; later pages
        // only append.
        if (PageIndex == 1) {
            if (ListUtils.isEmpty(managerPatient.Items)) {
                mRecyclerView.showLoadingEmptyView();
            }
            mPatientDatas.clear();
        }
        if (!ListUtils.isEmpty(managerPatient.Items))
            mPatientDatas.addAll(managerPatient.Items);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the workers of the hospital code stored under "HospitalCode" in SPUtil, with
     * WorkerType 0 and isPermission false, to fill the doctor dropdown.
     */
    private void getDoctor() {
        initPostParams();
        mObjectMap.put("WorkerType", 0);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 4, url, mObjectMap, Doctors.class, new HttpCallBack<Doctors>() {
            @Override
            public void onSuccess(int requestCode, String json, Doctors doctors) {
                if (doctors != null) {
                    try {
                        // Exactly one doctor: its name is shown in grey and the dropdown row is
                        // made unclickable. Otherwise an all-doctors entry with an empty code is
                        // put first and checked, so picking it clears DoctorCode.
                        if (doctors.Items.size() == 1) {
                            txSelectDoctor.setText(doctors.Items.get(0).WorkerName);
                            txSelectDoctor.setTextColor(getResources().getColor(R.color.c_999999));
                            lySelectDoctor.setClickable(false);
                        } else {
                            Doctors.DorBean listBean = new Doctors.DorBean("全部医生", "", true);
                            doctors.Items.add(0, listBean);
                            mDorPopupWindow.setData(doctors.Items, 1);
                        }

                    } catch (Exception e) {
                        // Exceptions while filling the dropdown are only printed; the dropdown
                        // then keeps whatever data it had.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });

    }


    /**
     * Loads the two option lists for the screen popup: relation tags and the "WorkContent"
     * dictionary entries. Failures are ignored and the popup keeps its previous data.
     */
    private void getPoupWindowSelectData() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetRelationList";
        // The map is cleared before each request so the relation request carries no keys left from
        // getDoctor and the dictionary request carries only SheetCode.
        mObjectMap.clear();
        HttpHelper.doPost(this, 112, url, mObjectMap, Tagss.class, new HttpCallBack<Tagss>() {
            @Override
            public void onSuccess(int requestCode, String json, Tagss tas) {
                mScreenPopu.setPoupdataTag(tas);
            }

            @Override
            public void onError(int requestCode, String errorMessage) {

            }
        });
        mObjectMap.clear();
        String url2 = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        mObjectMap.put("SheetCode", "WorkContent");
        HttpHelper.doPost(this, 118, url2, mObjectMap, VisitContents.class, new HttpCallBack<VisitContents>() {
            @Override
            public void onSuccess(int requestCode, String json, VisitContents visitContent) {
                mScreenPopu.setPoupdata(visitContent);
            }

            @Override
            public void onError(int requestCode, String errorMessage) {

            }
        });


    }

    /**
     * A null hospital sends an empty code in getPatient. PageIndex is not reset here, so
     * the reload uses the current page number.
     */
    @Override
    public void onItemClick(HospitalWorkerListBean hospitalWorkerListBean, WorkerListBean workerListBean) {////选择工作人员/ 重新去获取病人
        this.hospitalWorkerListBean = hospitalWorkerListBean;
        this.workerListBean = workerListBean;
        // The reload sends the newly chosen hospital's code as HospitalCode.
        getPatient();////刷新病患列表
    }
}
