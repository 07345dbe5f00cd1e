/*
 * Lists sales leads page by page and lets the user narrow them by salesperson, status, where the
 * patient is, and a date range. Three drop-down popups share one anchor view. The salesperson and
 * status popups only store the choice through the OnItemClick callbacks; their dismiss listeners
 * then relabel the header and call refreshData. The full filter popup hands back its selection and
 * range through its OK listener, which also refreshes. refreshData resets pageIndex to 1, and
 * getListData sends every current filter; the reply replaces the list for page 1 and is appended
 * for later pages.
 */
package com.quasaria.clinic.avtivity.salesclues.activity;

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
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.SaleBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.ScreenStateBean;
import com.quasaria.clinic.avtivity.patientpreparation.views.PatientPreparationMainScreenSalePopuwindow;
import com.quasaria.clinic.avtivity.patientpreparation.views.PatientPreparationMainScreenStatePopuwindow;
import com.quasaria.clinic.avtivity.salesclues.adapter.SalesCluesListAdapter;
import com.quasaria.clinic.avtivity.salesclues.bean.SalesCluesBean;
import com.quasaria.clinic.avtivity.salesclues.view.ScreenAllPatientPopuwindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/***
 * 全部列表
 */
public class AllPatientsActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, PatientPreparationMainScreenStatePopuwindow.OnItemClickListener, PatientPreparationMainScreenSalePopuwindow.OnItemClickListener, SalesCluesListAdapter.OnItemClickListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.yrc_all_patients_state_list)
    YRecycleview yrcAllPatientsStateList;
    @BindView(R.id.tv_all_patients_sale)
    TextView tvAllPatientsSale;
    @BindView(R.id.tv_all_all_patients_sale_icon)
    TextView tvAllAllPatientsSaleIcon;
    @BindView(R.id.tv_all_patients_state)
    TextView tvAllPatientsState;
    @BindView(R.id.tv_all_patients_state_icon)
    TextView tvAllPatientsStateIcon;
    @BindView(R.id.tv_all_patients_state_screen)
    TextView tvAllPatientsStateScreen;
    @BindView(R.id.tv_all_patients_state_screen_icon)
    TextView tvAllPatientsStateScreenIcon;
    @BindView(R.id.v_all_patients_state_tag)
    View vAllPatientsStateTag;
    private PatientPreparationMainScreenStatePopuwindow mPatientPreparationMainScreenStatePopuwindow; //状态窗口
    /**
     * Last salesperson chosen in the sale popup. Null or an empty Id sends an empty salesPersonID
     * and shows the all-salespeople label.
     */
    private SaleBean listBean; //销售人员
    /**
     * Last status chosen in the status popup. Null or an empty Code sends an empty status and
     * shows the all-statuses label.
     */
    private ScreenStateBean screenStateBean; //状态
    private PatientPreparationMainScreenSalePopuwindow patientPreparationMainScreenSalePopuwindow;
    private ScreenAllPatientPopuwindow screenAllPatientPopuwindow;
    private SalesCluesListAdapter salesCluesListAdapter; //适配器
    /**
     * Selection last confirmed in the full filter popup. It is handed back through setCheckedData
     * so a reopened popup shows it, and only its first item's Code becomes patientsWith.
     */
    private List<CancelLabelListBean.ItemsBean> addChargingItemsBriefListBeen; //筛选
    /**
     * Kept as the strings the filter popup returns and sent unchanged; an empty string means no
     * bound.
     */
    private String startTime = ""; //开始时间
    private String endTime = ""; //结束时间
    private String patientsWith;
    /**
     * One-based page number. onLoadMore raises it before the request, and a failed later page
     * lowers it again.
     */
    private int pageIndex = 1;


    @Override
    protected void initBefore() {
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_all_patients_list;
    }

    @Override
    protected void initView() {
        tvAllAllPatientsSaleIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllPatientsStateIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllPatientsStateScreenIcon.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);

        txTitle.setText("全部线索");
        rightBtn.setVisibility(View.GONE);
        yrcAllPatientsStateList.setLayoutManager(new LinearLayoutManager(this));
        yrcAllPatientsStateList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The dialog is shown only for the first load. Pull-to-refresh, filter changes and
        // load-more reach getListData without it, though its callbacks still call hideDialog.
        showDialog();
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        pageIndex = 1;
        getListData();
    }

    /**
     * 获取列表
     */
    private void getListData() {
        // initPostParams runs before any put, and each request is then built from the current
        // filter fields. Every filter key is always sent, with an empty string standing for no
        // filter.
        initPostParams();
        String url = ConstantApiUrl.SALESLEAD_GET_LIST;
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", "20");
        if (TextUtils.isEmpty(patientsWith)) {
            mObjectMap.put("patientsWith", ""); //患者所在
        } else {
            mObjectMap.put("patientsWith", patientsWith); //患者所在
        }

        if (null == screenStateBean || TextUtils.isEmpty(screenStateBean.Code)) {
            mObjectMap.put("status", ""); //状态
        } else {
            mObjectMap.put("status", screenStateBean.Code); //状态
        }
        if (null == listBean || TextUtils.isEmpty(listBean.Id)) {
            mObjectMap.put("salesPersonID", ""); //销售人id
        } else {
            mObjectMap.put("salesPersonID", listBean.Id); //销售人id
        }
        mObjectMap.put("beginTime", startTime); //开始时间
        mObjectMap.put("endTime", endTime); //结束时间
        mObjectMap.put("keyword", ""); //搜索字段
        // showDialog is called in initData, but both callbacks hide the dialog and call
        // reSetStatus, on success and failure alike. An answer for a page no longer asked for
        // (a refresh came meanwhile) is dropped.
        final int requestPage = pageIndex;
        HttpHelper.doGetNoDialog(this, 148, url, mObjectMap, SalesCluesBean.class, new HttpCallBack<SalesCluesBean>() {

            @Override
            public void onSuccess(int requestCode, String json, SalesCluesBean bean) {
                // For example, if page 2 is loading and a refresh sets pageIndex to 1, the page 2
                // reply fails this test. It is dropped rather than appended to the fresh first
                // page.
                if (requestPage != pageIndex) return;
                hideDialog();
                yrcAllPatientsStateList.reSetStatus();
                initData2View(bean.Items);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                if (requestPage != pageIndex) return;
                // Rolls back the increment from onLoadMore, so the next load-more asks for the
                // same page again. A failed page 3 leaves pageIndex at 2, and the next scroll
                // requests page 3. A failed page 1 stays at 1.
                if (requestPage > 1) pageIndex = requestPage - 1;
                hideDialog();
                yrcAllPatientsStateList.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(List<SalesCluesBean.ItemsBean> list) {
        // The adapter is created on the first reply and reused afterwards; later calls only change
        // its data.
        yrcAllPatientsStateList.setLoadingEmptyViewGone();
        if (salesCluesListAdapter == null) {
            salesCluesListAdapter = new SalesCluesListAdapter();
            yrcAllPatientsStateList.setAdapter(salesCluesListAdapter);
            salesCluesListAdapter.setOnItemClickListener(this);

        }
        // Page 1 replaces all rows and shows the empty view when nothing came back. Any later page
        // is appended to the rows already shown.
        if (pageIndex == 1) {
            salesCluesListAdapter.setData(list);
            if (ListUtils.isEmpty(list)) {
                yrcAllPatientsStateList.showLoadingEmptyView();
            }
        } else {
            salesCluesListAdapter.addData(list);
        }


    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.rl_all_patients_sale, R.id.rl_all_patients_state, R.id.rl_all_patients_state_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_all_patients_sale: //选择销售
                screenSale();
                break;
            case R.id.rl_all_patients_state: //选择状态
                screenState();
                break;
            case R.id.rl_all_patients_state_screen: //筛选
                initAllScreen();
                break;
        }
    }

    /**
     * //选择销售
     */
    private void screenSale() {
        // The bundle is only used when the popup is first built; later calls reuse that popup.
        Bundle bundle = new Bundle();
        if (patientPreparationMainScreenSalePopuwindow == null) {
            patientPreparationMainScreenSalePopuwindow = new PatientPreparationMainScreenSalePopuwindow(this, bundle);
            patientPreparationMainScreenSalePopuwindow.setOnItemClickListener(this);
        }
        if (!patientPreparationMainScreenSalePopuwindow.isShowing()) {
            patientPreparationMainScreenSalePopuwindow.showAsDropDown(vAllPatientsStateTag);
            tvAllPatientsSale.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllAllPatientsSaleIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllAllPatientsSaleIcon.setText(R.string.qz_85);
        }

        // The dismiss listener is set again on each open. On every close it relabels the header
        // from listBean, restores the grey colour and icon, and reloads page 1, even if the
        // selection did not change.
        patientPreparationMainScreenSalePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null == listBean || TextUtils.isEmpty(listBean.Id)) {
                    tvAllPatientsSale.setText("全部销售");
                } else {
                    tvAllPatientsSale.setText(listBean.WorkerName);
                }
                tvAllPatientsSale.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllAllPatientsSaleIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllAllPatientsSaleIcon.setText(R.string.qz_65f);
                refreshData();

            }
        });
    }

    /**
     * 选择状态
     */
    private void screenState() {
        if (mPatientPreparationMainScreenStatePopuwindow == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", 1);
            mPatientPreparationMainScreenStatePopuwindow = new PatientPreparationMainScreenStatePopuwindow(this, bundle);
            mPatientPreparationMainScreenStatePopuwindow.setOnItemClickListener(this);
        }
        if (!mPatientPreparationMainScreenStatePopuwindow.isShowing()) {
            mPatientPreparationMainScreenStatePopuwindow.showAsDropDown(vAllPatientsStateTag);
            tvAllPatientsState.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllPatientsStateIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllPatientsStateIcon.setText(R.string.qz_85);
        }

        // As with the salesperson popup, each close resets the header colour and icon and
        // refreshes, whether or not a new status was picked.
        mPatientPreparationMainScreenStatePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null == screenStateBean || TextUtils.isEmpty(screenStateBean.Code)) {
                    tvAllPatientsState.setText("全部状态");
                } else {
                    tvAllPatientsState.setText(screenStateBean.Name);
                }
                tvAllPatientsState.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllPatientsStateIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllPatientsStateIcon.setText(R.string.qz_65f);
                refreshData();

            }
        });
    }

    /**
     * 全部筛选页
     */
    private void initAllScreen() {
        if (screenAllPatientPopuwindow == null) {
            screenAllPatientPopuwindow = new ScreenAllPatientPopuwindow(this);

        }
        // The OK listener overwrites the stored selection and range, then refreshes. Only the
        // first selected item's Code becomes patientsWith, so with two items chosen the second is
        // not sent. An empty selection clears patientsWith.
        screenAllPatientPopuwindow.setOnOkClickListener(new ScreenAllPatientPopuwindow.OnOkClickListener() {
            @Override
            public void onOkClick(List<CancelLabelListBean.ItemsBean> addChargingItemsBriefListBeens, String astartTime, String aendTime) {
                addChargingItemsBriefListBeen = addChargingItemsBriefListBeens; //赋值
                patientsWith = "";
                if (!ListUtils.isEmpty(addChargingItemsBriefListBeen))
                    patientsWith = addChargingItemsBriefListBeen.get(0).Code;
                startTime = astartTime;
                endTime = aendTime;
                refreshData();
                LogUtil.i("--ID-" + patientsWith + "---" + astartTime + "---" + aendTime);

            }
        });
        // The last confirmed selection is pushed back before showing, so the popup opens with it
        // checked.
        screenAllPatientPopuwindow.setCheckedData(addChargingItemsBriefListBeen);
        screenAllPatientPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close, the header stays highlighted while any filter part is set. It returns
                // to grey only when the selection and both times are empty, and the icon goes back
                // to the closed glyph either way.
                if (ListUtils.isEmpty(addChargingItemsBriefListBeen) && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                    tvAllPatientsStateScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllPatientsStateScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllPatientsStateScreenIcon.setText(R.string.qz_65f);
                } else {
                    tvAllPatientsStateScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllPatientsStateScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllPatientsStateScreenIcon.setText(R.string.qz_65f);
                }
            }
        });
        if (!screenAllPatientPopuwindow.isShowing()) {
            // The popup is prefilled with the current range, so pressing OK without changes keeps
            // it.
            screenAllPatientPopuwindow.setTime(startTime, endTime);
            screenAllPatientPopuwindow.showAsDropDown(vAllPatientsStateTag);
            tvAllPatientsStateScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllPatientsStateScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllPatientsStateScreenIcon.setText(R.string.qz_85);
        }

    }

    @Override
    public void OnItemClick(ScreenStateBean screenBean) {
        // Only stores the choice; the list reloads when the status popup is dismissed.
        this.screenStateBean = screenBean;
    }

    @Override
    public void OnItemClick(SaleBean listBean) {
        // Only stores the choice; the list reloads when the salesperson popup is dismissed.
        this.listBean = listBean;
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised first and then requested; onError in getListData lowers it again if
        // this page fails.
        pageIndex = pageIndex + 1;
        getListData();
    }

    @Override
    public void onItemClick(SalesCluesBean.ItemsBean itemsBean) {
        Bundle bundle = new Bundle();
        // The lead's Id is passed to SalesCluesDetailActivity under the key id.
        bundle.putInt("id", itemsBean.Id);

        toActivity(SalesCluesDetailActivity.class, bundle);


    }
}
