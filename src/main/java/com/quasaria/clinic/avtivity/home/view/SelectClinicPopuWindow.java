/*
 * Bottom popup listing clinics parsed from the HospitalList JSON kept in SPUtil, with the clinic
 * matching the stored HospitalCode marked checked. It fills the BaseBottomPopupWindow hooks for
 * the layout, view setup and data. Choosing a row forwards the HospitalListBean to this window's
 * own listener and dismisses.
 */
package com.quasaria.clinic.avtivity.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.adapter.SelectClinicAdapter;
import com.quasaria.clinic.avtivity.login.bean.HospitalListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.picker.base.BaseBottomPopupWindow;

import java.util.Arrays;
import java.util.List;

public class SelectClinicPopuWindow extends BaseBottomPopupWindow implements SelectClinicAdapter.OnItemClicListener {

    @BindView(R.id.tv_select_clinic_title)
    TextView tvSelectClinicTitle;
    @BindView(R.id.tv_select_clinic_close_popup_window)
    TextView tvSelectClinicClosePopupWindow;
    @BindView(R.id.rcv_select_clinic)
    RecyclerView rcvSelectClinic;

    private SelectClinicAdapter selectClinicAdapter;

    private OnItemClicListener onItemClicListener;


    public SelectClinicPopuWindow(Context context) {
        super(context);
    }

    @Override
    protected void initListener() {

    }


    /**
     * Parses the stored JSON into an array and wraps it with Arrays.asList, a fixed-size list
     * backed by that array. The adapter is created once and reused if this runs again. At most the
     * first bean whose HospitalCode equals the stored code is marked checked.
     */
    @Override
    protected void initData() {
        String hospitaList = SPUtil.getString("HospitalList");
        HospitalListBean[] hospitaListBeen = new Gson().fromJson(hospitaList, HospitalListBean[].class);
        List<HospitalListBean> hospitaListBeanList = Arrays.asList(hospitaListBeen);
        rcvSelectClinic.setLayoutManager(new LinearLayoutManager(context));
        if (selectClinicAdapter == null) {
            selectClinicAdapter = new SelectClinicAdapter();
            rcvSelectClinic.setAdapter(selectClinicAdapter);
            selectClinicAdapter.setOnItemClicListener(this);
        }
        if (!ListUtils.isEmpty(hospitaListBeanList)) {
            for (HospitalListBean hospitaListBean : hospitaListBeanList) {
                // The stored code is read again on each pass; when it is empty, the first pass
                // hands the unmarked list to the adapter and returns.
                String hospitalCode = SPUtil.getString("HospitalCode");
                if (TextUtils.isEmpty(hospitalCode)) {
                    selectClinicAdapter.setData(hospitaListBeanList);
                    return;
                }
                // break stops at the first match, so only one bean is set checked here; other
                // beans keep whatever isChecked the JSON gave them.
                if (hospitaListBean.HospitalCode.equals(hospitalCode)) {
                    hospitaListBean.isChecked = true;
                    break;
                }
            }
        }

        selectClinicAdapter.setData(hospitaListBeanList);
    }

    @Override
    protected void initView(View rootView) {
        tvSelectClinicTitle.setText("选择门诊");
        tvSelectClinicClosePopupWindow.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected int getContentViews() {
        return R.layout.popu_select_clinic_popu_window;
    }


    /**
     * Adapter callback: passes the chosen bean on and dismisses whether or not a listener is set.
     */
    @Override
    public void onItemClick(HospitalListBean hospitalList, int position) {
        if (onItemClicListener != null) {
            onItemClicListener.onItemClick(hospitalList);
        }
        dismiss();
    }

    /**
     * The title is bound to this handler too, but only the close view has a case, so tapping the
     * title does nothing.
     */
    @OnClick({R.id.tv_select_clinic_title, R.id.tv_select_clinic_close_popup_window})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_clinic_close_popup_window:
                dismiss();
                break;
        }
    }

    public void setOnItemClicListener(OnItemClicListener onItemClicListener) {
        this.onItemClicListener = onItemClicListener;
    }

    /**
     * Receives the HospitalListBean picked in the list.
     */
    public interface OnItemClicListener {
        void onItemClick(HospitalListBean hospitalList);
    }
}
