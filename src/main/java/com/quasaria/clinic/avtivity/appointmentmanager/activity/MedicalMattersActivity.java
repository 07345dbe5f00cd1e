/*
 * Shows the clinic's visit-matter dictionary entries (sheet code WorkContent) as a checkable list
 * and returns the checked entries to the caller. The caller's earlier selection arrives in the
 * launch extras. When the first list response arrives, each entry whose Code matches one of them
 * starts checked. The adapter reports every change through OnDataChanged, which rebuilds
 * checkedItemsBean, and Save sends that list back with RESULT_OK under the same key it arrived
 * with.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.MedicalMattersListAdapter;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

public class MedicalMattersActivity extends BaseActivity implements MedicalMattersListAdapter.OnDataChangedListener {

    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.yrcv_medical_matters)
    YRecycleview yrcvMedicalMatters;
    private MedicalMattersListAdapter medicalMattersListAdapter;
    /**
     * Starts as the passed-in selection found in the loaded list and follows OnDataChanged; this is
     * what Save returns.
     */
    private ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBean = new ArrayList<>();
    /**
     * The caller's earlier selection, used only to pre-check matching entries when the list first
     * loads.
     */
    private ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBeanLast = new ArrayList<>();

    @Override
    public void initBefore() {
        // The screen must be started with extras, because getExtras() is used here without a null
        // check.
        checkedItemsBeanLast = getIntent().getExtras().getParcelableArrayList("checkedItemsBean");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_medical_matters;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("就诊事项");
        rightBtn.setText("保存");
    }


    @Override
    public void initData() {
        // Refresh and load-more are turned off, since the whole list comes from the single request
        // below.
        yrcvMedicalMatters.setReFreshEnabled(false);
        yrcvMedicalMatters.setLoadMoreEnabled(false);
        yrcvMedicalMatters.setLayoutManager(new LinearLayoutManager(this));

        getListData();
    }

    private void getListData() {
        initPostParams();
        String Url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        mObjectMap.put("SheetCode", "WorkContent");
        HttpHelper.doPost(this, 23, Url, mObjectMap, MedicalMattersListBean.class, new HttpCallBack<MedicalMattersListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalMattersListBean medicalMattersListBean) {
                initData2View(medicalMattersListBean);
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Pre-checks entries and builds the adapter only on the first response; later calls only
     * refresh the existing adapter.
     */
    private void initData2View(MedicalMattersListBean medicalMattersListBean) {
        if (medicalMattersListAdapter == null) {
            if (medicalMattersListBean != null && !ListUtils.isEmpty(medicalMattersListBean.Items) && !ListUtils.isEmpty(checkedItemsBeanLast)) {
                for (MedicalMattersListBean.ItemsBean itemsBean : medicalMattersListBean.Items) {
                    // Matches on Code, so only previous choices still present in the fresh
                    // dictionary stay checked. A Code repeated in the passed list adds the same
                    // entry to checkedItemsBean more than once.
                    for (MedicalMattersListBean.ItemsBean itemsBean1 : checkedItemsBeanLast) {
                        if (itemsBean.Code.equals(itemsBean1.Code)){
                            itemsBean.isChecked = true;
                            checkedItemsBean.add(itemsBean);
                        }
                    }
                }
            }
            medicalMattersListAdapter = new MedicalMattersListAdapter(medicalMattersListBean);
            yrcvMedicalMatters.setAdapter(medicalMattersListAdapter);
        }
        // An empty Items list shows the empty view instead.
        if (ListUtils.isEmpty(medicalMattersListBean.Items)) {
            yrcvMedicalMatters.setLoadingEmptyView(UIUtils.getEmptyView());
        }
        // The listener is set on every call, so changes keep reaching OnDataChanged after a
        // refresh.
        medicalMattersListAdapter.setOnDataChangedListener(this);
        medicalMattersListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                finishAndToBackData();
                break;
        }
    }

    /**
     * Returns the current checked list under "checkedItemsBean", the same key initBefore reads.
     */
    private void finishAndToBackData() {
        Intent data = new Intent();
        Bundle b = new Bundle();
        b.putParcelableArrayList("checkedItemsBean", checkedItemsBean);
        data.putExtras(b);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void OnDataChanged(List<MedicalMattersListBean.ItemsBean> items) {
        checkedItemsBean.clear();
        for (MedicalMattersListBean.ItemsBean itemsBean : items) {
            if (itemsBean.isChecked){
                checkedItemsBean.add(itemsBean);
            }
        }
    }
}
