/*
 * Shows a pop-up list of patient sources to filter by, read from a dictionary sheet on the server.
 * initData sets up the RecyclerView and posts the request with the sheet code and the hospital
 * code saved through SPUtil. The success callback passes the parsed CancelLabelListBean to
 * initData2View, which adds a preselected "all sources" row and fills the adapter. A row tap goes
 * through OnItemClick to the listener set with setOnItemClickListener and then closes the window,
 * while a tap on the tag view just closes it.
 */
package com.quasaria.clinic.avtivity.patientpreparation.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;
import com.quasaria.clinic.avtivity.patientpreparation.adapters.PatientPreparationMainPopuScreenSourceListAdapter;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

//筛选来源
public class PatientPreparationMainScreenSourcePopuwindow extends BasePopuwindow implements PatientPreparationMainPopuScreenSourceListAdapter.OnItemClickListener {

    @BindView(R.id.v_patient_preparation_main_popu_screen_state_list_tag)
    View vPatientPreparationMainPopuScreenStateListTag;
    @BindView(R.id.rcv_patient_preparation_main_popu_screen_state_list)
    RecyclerView rcvPatientPreparationMainPopuScreenStateList;
    private int mType;
    private OnItemClickListener onItemClickListener;
    private PatientPreparationMainPopuScreenSourceListAdapter mPatientPreparationMainPopuScreenSourceListAdapter;

    /**
     * Called by the adapter for a row tap; the window closes after forwarding whether or not an
     * outside listener is registered.
     */
    @Override
    public void OnItemClick(CancelLabelListBean.ItemsBean listBean) {
        if (onItemClickListener != null) {
            onItemClickListener.OnItemClick(listBean);
        }
        dismiss();
    }

    public interface OnItemClickListener {
        void OnItemClick(CancelLabelListBean.ItemsBean listBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PatientPreparationMainScreenSourcePopuwindow(Context context, Bundle data) {
        super(context, data);
    }

    /**
     * Sets the layout manager before the request, so the bound RecyclerView must exist at this
     * point. A missing bundle leaves mType at 0.
     */
    @Override
    protected void initData(Bundle data) {
        if (data != null) {
            mType = data.getInt("Type", 0);
        }
        rcvPatientPreparationMainPopuScreenStateList.setLayoutManager(new LinearLayoutManager(context));
        getDictList();
    }

    private void getDictList() {
        Map<String, Object> mObjectMap = new HashMap<>();
        // Dictionary detail list on the clinic host; SheetCode selects which dictionary's entries
        // come back.
        String url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        mObjectMap.put("SheetCode", "PatientsWith");
        // Falls back to an empty hospital code when none has been saved.
        mObjectMap.put("HospitalCode", SPUtil.getString("HospitalCode", ""));
        HttpHelper.doPost(context, 56, url, mObjectMap, CancelLabelListBean.class, new HttpCallBack<CancelLabelListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CancelLabelListBean cancelLabelListBean) {
                // The result goes on unchecked; the null and empty checks happen in initData2View.
                initData2View(cancelLabelListBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });

    }

    private void initData2View(CancelLabelListBean labelListBean) {
        // A null response or an empty Items list leaves the window empty, with no adapter and no
        // "all" row.
        if (labelListBean != null) {
            if (!ListUtils.isEmpty(labelListBean.Items)) {
                // The "all sources" row has empty Code and Id and is checked by default.
                CancelLabelListBean.ItemsBean itemsBean = new CancelLabelListBean.ItemsBean();
                itemsBean.Code = "";
                itemsBean.Id = "";
                itemsBean.Name = "全部来源";
                itemsBean.isChecked=true;
                // Inserted into the response's own Items list rather than a copy, so Items [X, Y]
                // becomes [all, X, Y] and that same list is handed to the adapter.
                labelListBean.Items.add(0, itemsBean);
                // The adapter and its click wiring are set up once; later loads only call setData.
                if (mPatientPreparationMainPopuScreenSourceListAdapter == null) {
                    mPatientPreparationMainPopuScreenSourceListAdapter = new PatientPreparationMainPopuScreenSourceListAdapter();
                    rcvPatientPreparationMainPopuScreenStateList.setAdapter(mPatientPreparationMainPopuScreenSourceListAdapter);
                    mPatientPreparationMainPopuScreenSourceListAdapter.setOnItemClickListener(this);
                }
                mPatientPreparationMainPopuScreenSourceListAdapter.setData(labelListBean.Items);
            }
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getContentViews() {
        return R.layout.popu_patient_prepation_main_screen_state;
    }

    @OnClick({2131297347, 2131300151})
    public void onClick(View view) {
        // Only the tag view dismisses; other bound views reach default and do nothing.
        switch (view.getId()) {
            case R.id.v_patient_preparation_main_popu_screen_state_list_tag:
                dismiss();
                break;
            default:
                break;
        }
    }
}
