/*
 * Shows a pop-up list of states to filter by, read from locally stored app settings rather than
 * the network. The "Type" value in the bundle picks which setting key is read. The first matching
 * setting's value is parsed as a JSON array of ScreenStateBean, filtered for one type, given a
 * preselected "all states" row on top and passed to initData2View, which fills the adapter. Row
 * taps go through OnItemClick to the listener set with setOnItemClickListener and close the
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

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.avtivity.patientpreparation.adapters.PatientPreparationMainPopuScreenStateListAdapter;
import com.quasaria.clinic.avtivity.patientpreparation.model.ScreenStateBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatientPreparationMainScreenStatePopuwindow extends BasePopuwindow implements PatientPreparationMainPopuScreenStateListAdapter.OnItemClickListener {

    @BindView(R.id.v_patient_preparation_main_popu_screen_state_list_tag)
    View vPatientPreparationMainPopuScreenStateListTag;
    @BindView(R.id.rcv_patient_preparation_main_popu_screen_state_list)
    RecyclerView rcvPatientPreparationMainPopuScreenStateList;
    private int mType;
    private OnItemClickListener onItemClickListener;
    private PatientPreparationMainPopuScreenStateListAdapter mPatientPreparationMainPopuScreenStateListAdapter;
    /**
     * Called by the adapter for a row tap; the window is dismissed even if no outside listener was
     * set.
     */
    @Override
    public void OnItemClick(ScreenStateBean listBean) {
        if (onItemClickListener != null) {
            onItemClickListener.OnItemClick(listBean);
        }
        dismiss();
    }

    public interface OnItemClickListener {
        void OnItemClick(ScreenStateBean listBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PatientPreparationMainScreenStatePopuwindow(Context context, Bundle data) {
        super(context, data);
    }

    /**
     * All loading happens synchronously here, so the list is filled as soon as the window
     * initialises. A missing bundle leaves mType at 0.
     */
    @Override
    protected void initData(Bundle data) {
        if (data != null) {
            mType = data.getInt("Type", 0);
        }
        rcvPatientPreparationMainPopuScreenStateList.setLayoutManager(new LinearLayoutManager(context));
        // Types map to setting keys: 0 to CustomerState, 1 to SalesLeadState, 2 and 3 to
        // BookingStatus; any other type leaves this null and the window shows no rows.
        List<AppSettingModel> appSettingModels = null;
        if (mType == 0) {
            appSettingModels = AppSettingNewDataUtils.instance(context).getAppSettingModel("CustomerState");
        }else if(mType == 1){
            appSettingModels = AppSettingNewDataUtils.instance(context).getAppSettingModel("SalesLeadState");
        }else if(mType == 2) {
            appSettingModels = AppSettingNewDataUtils.instance(context).getAppSettingModel("BookingStatus");
        }
        else if(mType == 3) {
            appSettingModels = AppSettingNewDataUtils.instance(context).getAppSettingModel("BookingStatus");
        }
        if (!ListUtils.isEmpty(appSettingModels)) {
            // Only the first stored setting for the key is used, and its value must be a JSON
            // array of states.
            AppSettingModel appSettingModel = appSettingModels.get(0);
            Gson gson = new Gson();
            // Gson returns null for a null or empty setting value, which skips the whole list.
            ScreenStateBean[] screenStateBeens = gson.fromJson(appSettingModel.getSettingValue(), ScreenStateBean[].class);
            if(screenStateBeens!=null){
                List<ScreenStateBean> screenStateBeanList = Arrays.asList(screenStateBeens);
                // Type 3 shares the booking status list with type 2 but drops two states by exact
                // Name match; [A, 未到达, B, 已确认] becomes [A, B].
                if (mType == 3) {
                    //类型3时去掉“未到达”和“已确认”两种状态
                    if (!ListUtils.isEmpty(screenStateBeanList)) {
                        List<ScreenStateBean> screenStateBeen = new ArrayList<>();
                        for (int i = 0; i < screenStateBeanList.size(); i++) {
                            if (!(screenStateBeanList.get(i).Name.equals("未到达")) && !(screenStateBeanList.get(i).Name.equals("已确认"))) {
                                screenStateBeen.add(screenStateBeanList.get(i));
                            }
                        }
                        screenStateBeanList = screenStateBeen;
                    }
                }
                // If filtering removes every state, nothing is shown, not even the "all" row.
                if (!ListUtils.isEmpty(screenStateBeanList)) {
                    // Copied into an ArrayList because Arrays.asList gives a fixed-size list that
                    // would throw on the insert at index 0.
                    List<ScreenStateBean> mScreenStateBeanList = new ArrayList<>();
                    mScreenStateBeanList.addAll(screenStateBeanList);
                    // The "all states" row has an empty Code and is checked by default, so [A, B]
                    // is displayed as [all, A, B].
                    ScreenStateBean screenStateBean = new ScreenStateBean();
                    screenStateBean.Code = "";
                    screenStateBean.Name = "全部状态";
                    screenStateBean.isChecked=true;
                    mScreenStateBeanList.add(0,screenStateBean);
                    initData2View(mScreenStateBeanList);
                }
            }
        }
    }

    private void initData2View(List<ScreenStateBean> screenStateBeanList) {
        // The adapter and its click wiring are created on the first call only; later calls just
        // replace the data.
        if (mPatientPreparationMainPopuScreenStateListAdapter == null) {
            mPatientPreparationMainPopuScreenStateListAdapter = new PatientPreparationMainPopuScreenStateListAdapter();
            rcvPatientPreparationMainPopuScreenStateList.setAdapter(mPatientPreparationMainPopuScreenStateListAdapter);
            mPatientPreparationMainPopuScreenStateListAdapter.setOnItemClickListener(this);
        }
        mPatientPreparationMainPopuScreenStateListAdapter.setData(screenStateBeanList);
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
