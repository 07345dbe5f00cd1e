/*
 * Shows a popup that lists the clinics saved in shared preferences, with the currently saved
 * clinic pre-marked, and reports the clinic the user taps. initData parses the stored JSON list
 * into HospitalListBean objects, creates the adapter once and hands it the list. The adapter calls
 * back onItemClick, which passes the chosen bean to an optional outer listener and closes the
 * popup.
 */
package com.quasaria.clinic.avtivity.usercenter.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;
import com.quasaria.clinic.avtivity.home.adapter.SelectClinicAdapter;
import com.quasaria.clinic.avtivity.login.bean.HospitalListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;

import java.util.Arrays;
import java.util.List;

public class MyWorkLoadClinicSelectPopupWindow extends BasePopuwindow implements SelectClinicAdapter.OnItemClicListener {
    @BindView(R.id.rcv_select_clinic)
    RecyclerView rcvSelectClinic;

    /**
     * Optional; when it is unset, a tap only dismisses the popup.
     */
    private OnItemClicListener onItemClicListener;
    private SelectClinicAdapter selectClinicAdapter;

    public MyWorkLoadClinicSelectPopupWindow(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    protected int getContentViews() {
        return R.layout.popup_my_work_load_clinic_select;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle bundle) {

        // The clinic list is read as one JSON array string and parsed into beans below.
        String hospitalListStr =  SPUtil.getString("HospitalList");

        Gson gson = new Gson();
        HospitalListBean[] hospitalListBeen = gson.fromJson(hospitalListStr, HospitalListBean[].class);
        List<HospitalListBean> hospitalListBeanList = Arrays.asList(hospitalListBeen);

        rcvSelectClinic.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created only on the first initData call. Later calls reuse it, so this
        // popup is registered as its click listener just once.
        if (selectClinicAdapter == null) {
            selectClinicAdapter = new SelectClinicAdapter();
            rcvSelectClinic.setAdapter(selectClinicAdapter);
            selectClinicAdapter.setOnItemClicListener(this);
        }
        // Marks at most one entry: the first whose HospitalCode equals the saved code. For
        // example, with codes A, B, C and saved code B, only B.isChecked is set and the loop
        // stops.
        if (!ListUtils.isEmpty(hospitalListBeanList)) {
            for (HospitalListBean data : hospitalListBeanList) {
                String hospitalCode = SPUtil.getString("HospitalCode");
                // With no saved code, the list is shown unmarked and the loop leaves at its first
                // entry. The result is the same as reaching the final setData call.
                if (TextUtils.isEmpty(hospitalCode)){
                    selectClinicAdapter.setData(hospitalListBeanList);
                    return;
                }
                if (data.HospitalCode.equals(hospitalCode)) {
                    data.isChecked = true;
                    break;
                }
            }
        }

        // Reached when the list is empty, when a match was found, or when no entry matched; in the
        // last case nothing is checked.
        selectClinicAdapter.setData(hospitalListBeanList);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Called by the adapter. pos is not used here, and the popup closes whether or not an outer
     * listener is set.
     */
    @Override
    public void onItemClick(HospitalListBean data, int pos) {
        if (onItemClicListener != null) {
            onItemClicListener.onItemClick(data);
        }
        dismiss();
    }

    public void setOnItemClicListener(OnItemClicListener onItemClicListener) {
        this.onItemClicListener = onItemClicListener;
    }

    /**
     * The outer callback receives only the chosen bean, not its position.
     */
    public interface OnItemClicListener {
        void onItemClick(HospitalListBean data);
    }
}
