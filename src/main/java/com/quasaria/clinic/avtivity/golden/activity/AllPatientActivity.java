/*
 * Shows a paged list of clinic patients from the server's patient-list endpoint, with three
 * dropdown popups for sort order, doctor and a combined filter (patient type, medical matters,
 * patient tags, date range). Each popup choice is stored in fields, resets pageindex to 1 and
 * calls getListData, which builds the whole request from those fields. The response goes to
 * initData2View, which either replaces the list or appends to it depending on pageindex. Load-more
 * raises the page, and a failed request lowers it again. An OK result from the details,
 * new-patient or search screen closes this screen and passes that result's Intent back.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.content.Intent;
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
import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean;
import com.quasaria.clinic.avtivity.golden.adapter.AllPatientAdapter;
import com.quasaria.clinic.avtivity.golden.bean.AllPatientBean;
import com.quasaria.clinic.avtivity.golden.views.AllOrderByTypePopuWindow;
import com.quasaria.clinic.avtivity.golden.views.GoldenAllPatientScreenPopuwindow;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.DetailsNumModel;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.view.AllMyDoctorPopuWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

//金牌会员-全部患者
public class AllPatientActivity extends BaseActivity implements AllPatientAdapter.OnItemClickListener, YRecycleview.RefreshAndLoadMoreListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_golden_all_patient_screen_type)
    TextView tvGoldenAllPatientScreenType;
    @BindView(R.id.tv_golden_all_patient_screen_type_icon)
    TextView tvGoldenAllPatientScreenTypeIcon;
    @BindView(R.id.tv_golden_all_patient_screen_doctor)
    TextView tvGoldenAllPatientScreenDoctor;
    @BindView(R.id.tv_golden_all_patient_screen_doctor_icon)
    TextView tvGoldenAllPatientScreenDoctorIcon;
    @BindView(R.id.tv_golden_all_patient_screen)
    TextView tvGoldenAllPatientScreen;
    @BindView(R.id.tv_golden_all_patient_screen_icon)
    TextView tvGoldenAllPatientScreenIcon;
    @BindView(R.id.rrc_golden_all_patient_list)
    YRecycleview rrcGoldenAllPatientList;
    @BindView(R.id.v_golden_all_patient_tag)
    View vGoldenAllPatientTag;

    private AllOrderByTypePopuWindow allOrderByTypePopuWindow; //排序栏排序popuwindow
    /**
     * One-based page number sent as PageIndex. Each filter or sort change sets it back to 1,
     * onLoadMore raises it, and a failed request for a later page lowers it again.
     */
    private int pageindex = 1;
    private AllMyDoctorPopuWindow allMyDoctorPopuWindow;  //科室医生医生
    /**
     * Doctor chosen in the doctor popup. Its WorkerCode is sent as DoctorCode, and while it is
     * null an empty string is sent instead.
     */
    private AllDoctorBean.ListBean listBeans;
    /**
     * Sort option chosen in the sort popup. Its WorkerCode is sent as OrderBy, and while it is
     * null the fixed value 8 is sent. It is also handed to each new adapter.
     */
    private AllDoctorBean.ListBean listBeansalltype;  //其他排序
    private AllPatientAdapter allPatientAdapter;
    private List<AllPatientBean.ItemsBean> patientList; //列表数据, 加载更多追加到这里
    /**
     * Set by the filter popup's dismiss listener from whether any criterion differs from its
     * default.
     */
    private boolean isCheckedScreen; //筛选是否有默认值
    private GoldenAllPatientScreenPopuwindow goldenAllPatientScreenPopuwindow;
    /**
     * The defaults here and on the next two lines (empty strings and -1) mean no filter. The
     * dismiss listener compares against exactly these values to choose the label colour.
     */
    private String starttimes = "";
    private String endtimes = "";
    private int types = -1;
    /**
     * Cleared and refilled from the popup's checked lists on each OK. The field keeps its own list
     * object, while the elements are the popup's.
     */
    private ArrayList<MedicalMattersListBean.ItemsBean> itemsBeanList = new ArrayList<>();
    private ArrayList<DetailsNumModel> detailsNumModelArrayList = new ArrayList<>();

    private String VisitingPatientName;
    private int ChannelId;

    @Override
    public void initBefore() {
        // Without extras, VisitingPatientName stays null and ChannelId stays 0.
        // VisitingPatientName is forwarded to the search, new-patient and details screens.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            VisitingPatientName = bundle.getString("PatientName", "");
            ChannelId = bundle.getInt("ChannelId", 1000004);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_golden_all_patient;
    }

    @Override
    public void initView() {
        txTitle.setText("患者管理");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText(R.string.qz_11);

        tvGoldenAllPatientScreenDoctorIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvGoldenAllPatientScreenTypeIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvGoldenAllPatientScreenIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // The layout manager and listener are attached before the first request, so the first
        // page's adapter has a list to render into.
        rrcGoldenAllPatientList.setLayoutManager(new LinearLayoutManager(AllPatientActivity.this));
        rrcGoldenAllPatientList.setRefreshAndLoadMoreListener(this);
        // Pull-to-refresh is off; the list reloads from the first page on each filter or sort change.
        rrcGoldenAllPatientList.setReFreshEnabled(false);
        getListData();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Search opens with request code 3 and new patient with request code 1. onActivityResult
     * closes this screen on an OK from either.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_golden_all_patient_list_new_patient, R.id.rl_golden_all_patient_screen_type, R.id.rl_golden_all_patient_screen_doctor, R.id.rl_golden_all_patient_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                Bundle bundle2 = new Bundle();
                bundle2.putString("PatientName", VisitingPatientName);
                toActivityForResult(GoldenSearchPatientActivity.class, bundle2, 3);
                break;
            case R.id.rl_golden_all_patient_screen_type:
                initOrderByTypePopuwindow();
                break;
            case R.id.rl_golden_all_patient_screen_doctor:
                initAllDoctorPopuWindow();
                break;
            case R.id.rl_golden_all_patient_screen:  //筛选
                initAllScreenPopuWindow();
                break;
            case R.id.tv_golden_all_patient_list_new_patient:  //新增患者
                Bundle bundle = new Bundle();
                bundle.putString("PatientName", VisitingPatientName);
                bundle.putInt("Type", 2);
                toActivityForResult(NewPatientsActivity.class, bundle, 1);
                break;
        }
    }

    /**
     * The popup is created once and reused, but both listeners are bound again on every open.
     * setData hands it the currently applied criteria, so it reopens showing the last applied
     * choice.
     */
    private void initAllScreenPopuWindow() {
        if (goldenAllPatientScreenPopuwindow == null) {
            goldenAllPatientScreenPopuwindow = new GoldenAllPatientScreenPopuwindow(this);
        }
        goldenAllPatientScreenPopuwindow.setOnOkClickListener(new GoldenAllPatientScreenPopuwindow.OnOkClickListener() {
            @Override
            public void onOkClick(int type, ArrayList<MedicalMattersListBean.ItemsBean> checkedMedicalMattersList, ArrayList<DetailsNumModel> checkedPatientTagList, String starttime, String endtime) {
                starttimes = starttime;
                pageindex = 1;
                endtimes = endtime;
                types = type;
                // Lists are cleared even when the popup returns none, so un-checking everything
                // removes that criterion. An empty or null list from the popup leaves the field
                // empty.
                itemsBeanList.clear();
                if (!ListUtils.isEmpty(checkedMedicalMattersList)) {
                    itemsBeanList.addAll(checkedMedicalMattersList);
                }
                detailsNumModelArrayList.clear();
                if (!ListUtils.isEmpty(checkedPatientTagList)) {
                    detailsNumModelArrayList.addAll(checkedPatientTagList);
                }
                getListData();
            }
        });
        goldenAllPatientScreenPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Example: types -1, no matters, no tags and both times empty gives the grey
                // 666666 style. Choosing type 1 alone gives the 605bf5 highlight.
                if (types == -1 && ListUtils.isEmpty(itemsBeanList) && ListUtils.isEmpty(detailsNumModelArrayList) && TextUtils.isEmpty(starttimes) && TextUtils.isEmpty(endtimes)) {
                    tvGoldenAllPatientScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvGoldenAllPatientScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvGoldenAllPatientScreenIcon.setText(R.string.qz_65f);
                    isCheckedScreen = false;

                } else {
                    tvGoldenAllPatientScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvGoldenAllPatientScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvGoldenAllPatientScreenIcon.setText(R.string.qz_65f);
                    isCheckedScreen = true;
                }
                // isCheckedScreen is set back to false when the criteria are back to their
                // defaults, so the label stays highlighted only while a filter is applied.
                if (isCheckedScreen) {
                    tvGoldenAllPatientScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvGoldenAllPatientScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvGoldenAllPatientScreenIcon.setText(R.string.qz_65f);
                }
            }
        });
        // The popup is only shown when it is not already showing. While it is open, the icon
        // switches to qz_85 and both labels are highlighted, and the dismiss listener restores
        // qz_65f.
        goldenAllPatientScreenPopuwindow.setData(types, itemsBeanList, detailsNumModelArrayList, starttimes, endtimes);
        if (!goldenAllPatientScreenPopuwindow.isShowing()) {
            goldenAllPatientScreenPopuwindow.showAsDropDown(vGoldenAllPatientTag);
            tvGoldenAllPatientScreenIcon.setText(R.string.qz_85);
            tvGoldenAllPatientScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvGoldenAllPatientScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
        }
    }

    /**
     * Works like the filter popup, but its dismiss listener always greys the labels, even after a
     * sort option was chosen. The chosen option shows only through the label text set from
     * WorkerName.
     */
    private void initOrderByTypePopuwindow() {
        if (allOrderByTypePopuWindow == null) {
            allOrderByTypePopuWindow = new AllOrderByTypePopuWindow(this);
        }
        allOrderByTypePopuWindow.setOnItemClickListener(new AllOrderByTypePopuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(AllDoctorBean.ListBean listBean) {
                tvGoldenAllPatientScreenType.setText(listBean.WorkerName);
                // Kept so getListData can send its WorkerCode as OrderBy and initData2View can
                // pass it to the new adapter.
                listBeansalltype = listBean;
                pageindex = 1;
                getListData();
            }
        });
        allOrderByTypePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvGoldenAllPatientScreenType.setTextColor(getResources().getColor(R.color.c_666666));
                tvGoldenAllPatientScreenTypeIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvGoldenAllPatientScreenTypeIcon.setText(R.string.qz_65f);
            }
        });
        if (!allOrderByTypePopuWindow.isShowing()) {
            allOrderByTypePopuWindow.showAsDropDown(vGoldenAllPatientTag);
            tvGoldenAllPatientScreenType.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvGoldenAllPatientScreenTypeIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvGoldenAllPatientScreenTypeIcon.setText(R.string.qz_85);
        }
    }

    private void initAllDoctorPopuWindow() {
        if (allMyDoctorPopuWindow == null) {
            // The instance is created once, and the dismiss and item listeners below are bound
            // again on every open.
            allMyDoctorPopuWindow = new AllMyDoctorPopuWindow(this, true);
        }
        allMyDoctorPopuWindow.setOnItemClickListener(new AllMyDoctorPopuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(AllDoctorBean.ListBean listBean) {
                String name = listBean.WorkerName;
                tvGoldenAllPatientScreenDoctor.setText(StringUtils.formatName(name, 5));
                // Stored before the reload because getListData reads the doctor from this field,
                // not from the popup.
                listBeans = listBean;
                pageindex = 1;
                getListData();
            }
        });
        allMyDoctorPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                tvGoldenAllPatientScreenDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                tvGoldenAllPatientScreenDoctorIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvGoldenAllPatientScreenDoctorIcon.setText(R.string.qz_65f);
            }
        });
        if (!allMyDoctorPopuWindow.isShowing()) {
            allMyDoctorPopuWindow.showAsDropDown(vGoldenAllPatientTag);
            tvGoldenAllPatientScreenDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvGoldenAllPatientScreenDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvGoldenAllPatientScreenDoctorIcon.setText(R.string.qz_85);
        }
    }

    private void getListData() {
        // initPostParams runs before any key is put. Each key below is then written on every call,
        // either with a value or with an empty default.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatientList";
        if (listBeans != null) {
            mObjectMap.put("DoctorCode", listBeans.WorkerCode);
        } else {
            mObjectMap.put("DoctorCode", "");
        }
        // types from the filter popup: 0 重要患者, 1 欠费患者, -1 neither.
        mObjectMap.put("IsImportant", types == 0);
        mObjectMap.put("IsArrearage", types == 1);
        mObjectMap.put("SatrtTime", starttimes);
        mObjectMap.put("EndTime", endtimes);

        // Aim is a list of the chosen matters' Code values. For example, two checked matters with
        // codes A and B give ["A", "B"]. With none checked it is an empty string, not an empty
        // list.
        if (!ListUtils.isEmpty(itemsBeanList)) {
            List<String> aimstringcode = new ArrayList<>();
            for (MedicalMattersListBean.ItemsBean itemsBean : itemsBeanList) {
                aimstringcode.add(itemsBean.Code);
            }
            mObjectMap.put("Aim", aimstringcode);
        } else {
            mObjectMap.put("Aim", "");
        }
        // RelationCode follows the same rule with the checked tags' Code values.
        if (!ListUtils.isEmpty(detailsNumModelArrayList)) {
            List<String> tagscode = new ArrayList<>();
            for (DetailsNumModel detailsNumModel : detailsNumModelArrayList) {
                tagscode.add(detailsNumModel.Code);
            }
            mObjectMap.put("RelationCode", tagscode);
        } else {
            mObjectMap.put("RelationCode", "");
        }

        // These three criteria are always sent empty from this screen.
        mObjectMap.put("PatientsWith", "");
        mObjectMap.put("Address", "");
        mObjectMap.put("KeyWords", "");

        if (listBeansalltype != null) {
            mObjectMap.put("OrderBy", listBeansalltype.WorkerCode);
        } else {
            mObjectMap.put("OrderBy", 8);
        }
        mObjectMap.put("PageIndex", pageindex);
        // With 20 per page, page 3 asks for entries 41 to 60 in the chosen order.
        mObjectMap.put("PageSize", 20);

        // A successful response is passed straight to initData2View, which decides from pageindex
        // whether to replace or append.
        HttpHelper.doPost(this, 156, url, mObjectMap, AllPatientBean.class, new HttpCallBack<AllPatientBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllPatientBean allPatientBean) {
                initData2View(allPatientBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                // Rolling the page back means the next onLoadMore asks for the same page again.
                // For example, a failed request for page 3 sets pageindex back to 2, and the next
                // load-more requests 3. Page 1 is never lowered.
                if (pageindex > 1) {
                    pageindex--;
                }
                // The list widget's status is reset on failure as well as on success paths, so a
                // failed load does not leave it in its loading state.
                rrcGoldenAllPatientList.reSetStatus();
            }
        });
    }

    /**
     * Rebuilding on page 1 makes patientList the response's own Items list, and later pages are
     * added to that same list.
     */
    private void initData2View(AllPatientBean allPatientBean) {
        // The adapter is rebuilt on the first page or when none exists yet. This passes it the
        // current sort choice, which a sort change needs because that change restarts at page 1.
        // Later pages are appended to the list the adapter holds.
        if ((pageindex == 1) || (allPatientAdapter == null)) {
            patientList = allPatientBean.Items;
            allPatientAdapter = new AllPatientAdapter(patientList, listBeansalltype);
            rrcGoldenAllPatientList.setAdapter(allPatientAdapter);
            allPatientAdapter.setOnItemClickListener(this);
        } else if (!ListUtils.isEmpty(allPatientBean.Items)) {
            patientList.addAll(allPatientBean.Items);
        }
        allPatientAdapter.notifyDataSetChanged();
        // An empty first page shows the shared empty view and turns load-more off. A non-empty
        // first page hides the empty view and turns load-more back on. Later pages never change
        // either state.
        if (pageindex == 1 && (ListUtils.isEmpty(allPatientBean.Items))) {
            rrcGoldenAllPatientList.setLoadingEmptyView(View.inflate(this, R.layout.common_empty_view, null));
            rrcGoldenAllPatientList.setLoadMoreEnabled(false);
        }
        if (pageindex == 1 && !(ListUtils.isEmpty(allPatientBean.Items))) {
            rrcGoldenAllPatientList.setLoadingEmptyViewGone();
            rrcGoldenAllPatientList.setLoadMoreEnabled(true);
        }
    }

    /**
     * Pull-to-refresh is turned off in initData.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * The page is raised before the request, and the onError callback lowers it again if the
     * request fails.
     */
    @Override
    public void onLoadMore() {
        pageindex++;
        getListData();
    }

    /**
     * Receives the patient id from the adapter and opens the details screen with request code 1,
     * the same code as new patient, so an OK from details also closes this screen.
     */
    @Override
    public void onItemClick(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        bundle.putString("PatientName", VisitingPatientName);
        bundle.putInt("Type", 1);
        toActivityForResult(PatientDetailsActivity.class, bundle, 1);
    }

    /**
     * Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request codes 1 and 3 both forward the returned Intent unchanged with RESULT_OK and
            // finish. Request code 2 instead reloads from the first page using the current
            // criteria.
            if (requestCode == 1) {
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == 2) {
                pageindex = 1;
                getListData();
            } else if (requestCode == 3) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
