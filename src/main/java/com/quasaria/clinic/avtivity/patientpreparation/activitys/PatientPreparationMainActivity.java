/*
 * Lists patients being prepared, 20 per page, from GET_PATIENT_PREPARATION_LIST, filtered by three
 * drop-down popups for sales person, status and source. Choosing in a popup stores the chosen bean
 * in a field and calls refreshData, which sets pageIndex to 1 and calls getListData. getListData
 * turns the three stored beans into request parameters, and the success callback hands the items
 * to initData2View. On page 1 initData2View replaces the adapter data; on later pages it appends.
 * Pull-to-refresh and load-more from the YRecycleview use the same path, with pageIndex as the
 * shared state that picks replace or append.
 */
package com.quasaria.clinic.avtivity.patientpreparation.activitys;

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
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;
import com.quasaria.clinic.avtivity.backvisit.activity.NewReturnVisitPlanActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchManagerActivity;
import com.quasaria.clinic.avtivity.patientpreparation.adapters.PatientPreparationMainListAdapter;
import com.quasaria.clinic.avtivity.patientpreparation.model.PatientPreparationMainListBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.PatientPreparationMainPatientBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.SaleBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.ScreenStateBean;
import com.quasaria.clinic.avtivity.patientpreparation.views.PatientPreparationMainScreenSalePopuwindow;
import com.quasaria.clinic.avtivity.patientpreparation.views.PatientPreparationMainScreenSourcePopuwindow;
import com.quasaria.clinic.avtivity.patientpreparation.views.PatientPreparationMainScreenStatePopuwindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 备患管理
 */

public class PatientPreparationMainActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, PatientPreparationMainScreenStatePopuwindow.OnItemClickListener, PatientPreparationMainScreenSourcePopuwindow.OnItemClickListener, PatientPreparationMainScreenSalePopuwindow.OnItemClickListener, PatientPreparationMainListAdapter.OnItemClickListener {


    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_patient_preparation_main_screen_sale)
    TextView tvPatientPreparationMainScreenSale;
    /**
     * Anchor view below which all three filter popups drop down.
     */
    @BindView(R.id.t_patient_preparation_main_screen_line)
    View tPatientPreparationMainScreenLine;
    @BindView(R.id.tv_patient_preparation_main_screen_sale_right_icon)
    TextView tvPatientPreparationMainScreenSaleRightIcon;
    @BindView(R.id.tv_patient_preparation_main_screen_state)
    TextView tvPatientPreparationMainScreenState;
    @BindView(R.id.tv_patient_preparation_main_screen_state_right_icon)
    TextView tvPatientPreparationMainScreenStateRightIcon;
    @BindView(R.id.tv_patient_preparation_main_screen_source)
    TextView tvPatientPreparationMainScreenSource;
    @BindView(R.id.tv_patient_preparation_main_screen_source_right_icon)
    TextView tvPatientPreparationMainScreenSourceRightIcon;
    @BindView(R.id.yrcv_patient_preparation_main_list)
    YRecycleview yrcvPatientPreparationMainList;
    /**
     * The three popups are created on first tap and reused afterwards, so a popup keeps its
     * listener between openings.
     */
    private PatientPreparationMainScreenSalePopuwindow mPatientPreparationMainScreenSalePopuwindow;
    private PatientPreparationMainScreenSourcePopuwindow mPatientPreparationMainScreenSourcePopuwindow;
    private PatientPreparationMainScreenStatePopuwindow mPatientPreparationMainScreenStatePopuwindow;
    private PatientPreparationMainListAdapter mPatientPreparationMainListAdapter;
    /**
     * One-based page for the next request: refreshData sets it to 1, onLoadMore raises it, and
     * onError lowers it again when it is above 1.
     */
    private int pageIndex = 1;
    /**
     * Current status filter; when it is null or its Code is empty, an empty status is sent.
     */
    private ScreenStateBean screenStateBean;
    /**
     * Current source filter; its Code is sent as patientsWith, and its Name labels the source tab
     * after the popup closes.
     */
    private CancelLabelListBean.ItemsBean itemsBean;
    /**
     * Current sales person filter; its Id is sent as salesPersonID, and its WorkerName labels the
     * sales tab after the popup closes.
     */
    private SaleBean listBean;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_patient_preparation_main;
    }

    @Override
    protected void initView() {

        // The toolbar buttons use the icon font so their string resources draw as glyphs; onClick
        // makes the left one go back and the right one open search.
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(this.getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("备患管理");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarRight.setText(this.getResources().getText(R.string.qz_11));

        tvPatientPreparationMainScreenSaleRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationMainScreenStateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPatientPreparationMainScreenSourceRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        // With this listener set, a pull calls onRefresh and reaching the end of the list calls
        // onLoadMore.
        yrcvPatientPreparationMainList.setLayoutManager(new LinearLayoutManager(this));
        yrcvPatientPreparationMainList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The dialog opened here is closed by hideDialog in either callback of the first request.
        showDialog();
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // pageIndex must be 1 before getListData runs, so that initData2View replaces the list
        // instead of appending to it.
        pageIndex = 1;
        getListData();
    }

    private void getListData() {
        // Parameters are rebuilt on each call from the current pageIndex and filter fields, so a
        // filter change takes effect on the next request.
        initPostParams();
        final String url = ConstantApiUrl.GET_PATIENT_PREPARATION_LIST;
        mObjectMap.put("pageIndex", pageIndex);
        // pageSize is sent as the string "20", while pageIndex goes in as an int.
        mObjectMap.put("pageSize", "20");
        // Each filter falls back to an empty string when it is unset or its key is empty, so all
        // three keys are sent on every request; for example, a status whose Code is empty behaves
        // like no status filter.
        if (itemsBean != null && !TextUtils.isEmpty(itemsBean.Code)) {
            mObjectMap.put("patientsWith", itemsBean.Code);
        } else {
            mObjectMap.put("patientsWith", "");
        }
        if (screenStateBean != null && !TextUtils.isEmpty(screenStateBean.Code)) {
            mObjectMap.put("status", screenStateBean.Code);
        } else {
            mObjectMap.put("status", "");
        }
        if (listBean != null && !TextUtils.isEmpty(listBean.Id)) {
            mObjectMap.put("salesPersonID", listBean.Id);
        } else {
            mObjectMap.put("salesPersonID", "");
        }
        // The keyword is always empty on this screen; only the three filters narrow the list.
        mObjectMap.put("keyword", "");
        // Neither callback checks request code 123.
        HttpHelper.doGetNoDialog(this, 123, url, mObjectMap, PatientPreparationMainListBean.class, new HttpCallBack<PatientPreparationMainListBean>() {

            @Override
            public void onSuccess(int requestCode, String json, PatientPreparationMainListBean patientPreparationMainListBean) {
                // Ends the refresh or load-more indicator before the rows change.
                yrcvPatientPreparationMainList.reSetStatus();
                hideDialog();
                initData2View(patientPreparationMainListBean.Items);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                yrcvPatientPreparationMainList.reSetStatus();
                hideDialog();
                // Example: if loading page 3 fails, pageIndex goes back to 2, so the next
                // load-more asks for page 3 again; a failed page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Puts one page of results into the list, creating the adapter and its row listener on the
     * first result.
     */
    private void initData2View(List<PatientPreparationMainPatientBean> items) {
        // Hides an empty view left from an earlier result before the new rows are shown.
        yrcvPatientPreparationMainList.setLoadingEmptyViewGone();
        if (mPatientPreparationMainListAdapter == null) {
            mPatientPreparationMainListAdapter = new PatientPreparationMainListAdapter();
            yrcvPatientPreparationMainList.setAdapter(mPatientPreparationMainListAdapter);
            mPatientPreparationMainListAdapter.setOnItemClickListener(this);
        }
        if (pageIndex == 1) {
            mPatientPreparationMainListAdapter.setData(items);
            // The empty view appears only for an empty first page; an empty later page appends
            // nothing and keeps the existing rows.
            if (ListUtils.isEmpty(items)) {
                yrcvPatientPreparationMainList.showLoadingEmptyView();
            }
        } else {
            mPatientPreparationMainListAdapter.addData(items);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * The three filter tabs open their popups, two buttons open new-visit screens, and the toolbar
     * buttons go back or open the search screen.
     */
    @OnClick({R.id.rl_patient_preparation_main_screen_sale, R.id.rl_patient_preparation_main_screen_state, R.id.rl_patient_preparation_main_screen_source, R.id.tv_patient_preparation_main_new_visit, R.id.tv_patient_preparation_main_new_visit_plan, R.id.tv_toolbar_left, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_patient_preparation_main_screen_sale:
                screenSale();
                break;
            case R.id.rl_patient_preparation_main_screen_state:
                screenState();
                break;
            case R.id.rl_patient_preparation_main_screen_source:
                screenSource();
                break;
            case R.id.tv_patient_preparation_main_new_visit:
                // Started with request code 1; onActivityResult reloads on RESULT_OK without
                // checking the code.
                toActivityForResult(PatientPreparationNewVisitActivity.class, 1);
                break;
            case R.id.tv_patient_preparation_main_new_visit_plan:
                toActivity(NewReturnVisitPlanActivity.class);
                break;
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                Bundle bundle = new Bundle();
                // Hint text for the search screen, passed under the key "hint".
                bundle.putString("hint", "姓名/病历号/手机号");
                toActivity(SearchManagerActivity.class, bundle);
                break;
        }
    }

    /**
     * Drops the sales popup below the line view, then turns the tab and its arrow icon to the
     * highlight color with the open-state glyph; the dismiss listener puts back the label and the
     * grey closed style.
     */
    private void screenSale() {
        if (mPatientPreparationMainScreenSalePopuwindow == null) {
            mPatientPreparationMainScreenSalePopuwindow = new PatientPreparationMainScreenSalePopuwindow(this, new Bundle());
            mPatientPreparationMainScreenSalePopuwindow.setOnItemClickListener(this);
        }
        // A tap while the popup is showing neither shows it again nor restyles the tab.
        if (!mPatientPreparationMainScreenSalePopuwindow.isShowing()) {
            mPatientPreparationMainScreenSalePopuwindow.showAsDropDown(tPatientPreparationMainScreenLine);
            tvPatientPreparationMainScreenSale.setTextColor(this.getResources().getColor(R.color.c_605bf5));
            tvPatientPreparationMainScreenSaleRightIcon.setTextColor(this.getResources().getColor(R.color.c_605bf5));
            tvPatientPreparationMainScreenSaleRightIcon.setText(R.string.qz_85);
        }
        // The listener is set again on every tap; PopupWindow keeps only one dismiss listener, so
        // each call replaces the one before.
        mPatientPreparationMainScreenSalePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The label falls back to the all-sales text when no sales person with a non-empty
                // Id is stored.
                if (listBean != null && !TextUtils.isEmpty(listBean.Id)) {
                    tvPatientPreparationMainScreenSale.setText(listBean.WorkerName);
                } else {
                    tvPatientPreparationMainScreenSale.setText("全部销售");
                }
                tvPatientPreparationMainScreenSale.setTextColor(PatientPreparationMainActivity.this.getResources().getColor(R.color.c_666666));
                tvPatientPreparationMainScreenSaleRightIcon.setTextColor(PatientPreparationMainActivity.this.getResources().getColor(R.color.c_666666));
                tvPatientPreparationMainScreenSaleRightIcon.setText(R.string.qz_65f);
            }
        });
    }

    /**
     * Works like screenSale, but for the source popup, with the label taken from itemsBean.
     */
    private void screenSource() {
        if (mPatientPreparationMainScreenSourcePopuwindow == null) {
            mPatientPreparationMainScreenSourcePopuwindow = new PatientPreparationMainScreenSourcePopuwindow(this, new Bundle());
            mPatientPreparationMainScreenSourcePopuwindow.setOnItemClickListener(this);
        }
        if (!mPatientPreparationMainScreenSourcePopuwindow.isShowing()) {
            mPatientPreparationMainScreenSourcePopuwindow.showAsDropDown(tPatientPreparationMainScreenLine);
            tvPatientPreparationMainScreenSource.setTextColor(this.getResources().getColor(R.color.c_605bf5));
            tvPatientPreparationMainScreenSourceRightIcon.setTextColor(this.getResources().getColor(R.color.c_605bf5));
            tvPatientPreparationMainScreenSourceRightIcon.setText(R.string.qz_85);
        }
        mPatientPreparationMainScreenSourcePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (itemsBean != null && !TextUtils.isEmpty(itemsBean.Code)) {
                    tvPatientPreparationMainScreenSource.setText(itemsBean.Name);
                } else {
                    tvPatientPreparationMainScreenSource.setText("全部来源");
                }
                tvPatientPreparationMainScreenSource.setTextColor(PatientPreparationMainActivity.this.getResources().getColor(R.color.c_666666));
                tvPatientPreparationMainScreenSourceRightIcon.setTextColor(PatientPreparationMainActivity.this.getResources().getColor(R.color.c_666666));
                tvPatientPreparationMainScreenSourceRightIcon.setText(R.string.qz_65f);
            }
        });
    }

    /**
     * Works like screenSale, but for the status popup, with the label taken from screenStateBean.
     */
    private void screenState() {
        if (mPatientPreparationMainScreenStatePopuwindow == null) {
            mPatientPreparationMainScreenStatePopuwindow = new PatientPreparationMainScreenStatePopuwindow(this, new Bundle());
            mPatientPreparationMainScreenStatePopuwindow.setOnItemClickListener(this);
        }
        if (!mPatientPreparationMainScreenStatePopuwindow.isShowing()) {
            mPatientPreparationMainScreenStatePopuwindow.showAsDropDown(tPatientPreparationMainScreenLine);
            tvPatientPreparationMainScreenState.setTextColor(this.getResources().getColor(R.color.c_605bf5));
            tvPatientPreparationMainScreenStateRightIcon.setTextColor(this.getResources().getColor(R.color.c_605bf5));
            tvPatientPreparationMainScreenStateRightIcon.setText(R.string.qz_85);
        }
        mPatientPreparationMainScreenStatePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (screenStateBean != null && !TextUtils.isEmpty(screenStateBean.Code)) {
                    tvPatientPreparationMainScreenState.setText(screenStateBean.Name);
                } else {
                    tvPatientPreparationMainScreenState.setText("全部状态");
                }
                tvPatientPreparationMainScreenState.setTextColor(PatientPreparationMainActivity.this.getResources().getColor(R.color.c_666666));
                tvPatientPreparationMainScreenStateRightIcon.setTextColor(PatientPreparationMainActivity.this.getResources().getColor(R.color.c_666666));
                tvPatientPreparationMainScreenStateRightIcon.setText(R.string.qz_65f);
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and onError steps it back if the request fails.
        pageIndex++;
        getListData();
    }

    /**
     * The OnItemClick overloads are picked by parameter type, one for each popup; each stores its
     * selection, then restarts from page 1 through refreshData.
     */
    @Override
    public void OnItemClick(ScreenStateBean screenStateBean) {
        this.screenStateBean = screenStateBean;
        refreshData();
    }

    @Override
    public void OnItemClick(CancelLabelListBean.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
        refreshData();
    }

    @Override
    public void OnItemClick(SaleBean listBean) {
        this.listBean = listBean;
        refreshData();
    }

    /**
     * A row tap from the adapter opens the patient center, with the row id under the key "Id".
     */
    @Override
    public void OnItemClick(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        toActivity(PatientCenterActivity.class, bundle);
    }

    /**
     * Any OK result, such as one from the new-visit screen started with code 1, reloads the list
     * from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            onRefresh();
        }

    }

}
