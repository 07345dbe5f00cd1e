/*
 * Shows a pop-up list of salespeople to filter by, loaded from the server when the window
 * initialises. initData sets up the RecyclerView and starts the request. The success callback
 * stores the result in mSaleBeanList and hands it to initData2View, which builds the shown list
 * with a preselected "all salespeople" row on top. A row tap reaches OnItemClick through the
 * adapter, is passed to the listener registered with setOnItemClickListener, and closes the
 * window; a tap on the tag view only closes it.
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
import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;
import com.quasaria.clinic.avtivity.patientpreparation.adapters.PatientPreparationMainPopuScreenSaleListAdapter;
import com.quasaria.clinic.avtivity.patientpreparation.model.SaleBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientPreparationMainScreenSalePopuwindow extends BasePopuwindow implements PatientPreparationMainPopuScreenSaleListAdapter.OnItemClickListener {

    @BindView(R.id.v_patient_preparation_main_popu_screen_state_list_tag)
    View vPatientPreparationMainPopuScreenStateListTag;
    @BindView(R.id.rcv_patient_preparation_main_popu_screen_state_list)
    RecyclerView rcvPatientPreparationMainPopuScreenStateList;
    private int mType;
    private OnItemClickListener onItemClickListener;
    private PatientPreparationMainPopuScreenSaleListAdapter mPatientPreparationMainPopuScreenSaleListAdapter;
    private List<SaleBean> mSaleBeanList;
    /**
     * Called by the adapter for a row tap; the window is dismissed even when no outside listener
     * is set, so the choice is then simply dropped.
     */
    @Override
    public void OnItemClick(SaleBean listBean) {
        if (onItemClickListener != null) {
            onItemClickListener.OnItemClick(listBean);
        }
        dismiss();
    }

    public interface OnItemClickListener {
        void OnItemClick(SaleBean listBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PatientPreparationMainScreenSalePopuwindow(Context context, Bundle data) {
        super(context, data);
    }

    /**
     * The layout manager is set before the request starts, which needs the RecyclerView to be
     * bound already. A missing bundle leaves mType at 0.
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
        String url = ConstantApiUrl.SALE_LIST;
        // Asks only for staff flagged as salespeople.
        mObjectMap.put("isSalesPerson", true);
         HttpHelper.doGet(context, 56, url, mObjectMap, SaleBean[].class, new HttpCallBack<SaleBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, SaleBean[] saleBeen) {
                // If the response array is null, Arrays.asList throws and the catch only logs it,
                // so the list stays empty instead of the callback failing.
                try {
                    mSaleBeanList = Arrays.asList(saleBeen);
                    initData2View(mSaleBeanList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });

    }

    private void initData2View(List<SaleBean> mSaleBeanList) {
        // An empty or missing result shows nothing: no adapter is created, so the "all" row does
        // not appear either.
        if (!ListUtils.isEmpty(mSaleBeanList)) {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
            // insert at index 0 below would throw on it.
            List<SaleBean> saleBeanList = new ArrayList<>();
            for (SaleBean saleBean : mSaleBeanList) {
                saleBeanList.add(saleBean);
            }
              // Synthetic "all salespeople" row with empty WorkerCode and Id, checked by default;
              // a result of [A, B] is shown as [all, A, B].
              SaleBean itemsBean = new SaleBean();
              itemsBean.WorkerName="全部销售";
              itemsBean.WorkerCode="";
              itemsBean.Id="";
              itemsBean.isChecked=true;
              saleBeanList.add(0,itemsBean);
            // The adapter and its click wiring are created once; later loads only replace its
            // data.
            if (mPatientPreparationMainPopuScreenSaleListAdapter == null) {
                mPatientPreparationMainPopuScreenSaleListAdapter = new PatientPreparationMainPopuScreenSaleListAdapter();
                rcvPatientPreparationMainPopuScreenStateList.setAdapter(mPatientPreparationMainPopuScreenSaleListAdapter);
                mPatientPreparationMainPopuScreenSaleListAdapter.setOnItemClickListener(this);
            }
            mPatientPreparationMainPopuScreenSaleListAdapter.setData(saleBeanList);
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
        // Only the tag view dismisses; any other bound view falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.v_patient_preparation_main_popu_screen_state_list_tag:
                dismiss();
                break;
            default:
                break;
        }
    }
}
