/*
 * Shows a popup that loads clinics and their workers from the server. It lists the clinics on the
 * left and the chosen clinic's workers on the right, then hands the picked clinic and worker to an
 * OnItemClickListener and closes. initData builds the query from the bundle and starts the
 * request. initData2View stores the result, creates the adapters, prepends synthetic "all" entries
 * and hides columns depending on the clinic count and the user's permission. The two selection
 * fields are shared by the click handlers and checkedDefaultData; if setDefaultCheckedData runs
 * before the response arrives, initData2View reapplies that selection once data exists.
 */
package com.quasaria.clinic.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;
import com.quasaria.clinic.avtivity.home.adapter.CommonScreenHositalAndWorkerLeftAdapter;
import com.quasaria.clinic.avtivity.home.adapter.CommonScreenHositalAndWorkerRightAdapter;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommonScreenHospitalAndWorkerPopuWindow extends BasePopuwindow implements CommonScreenHositalAndWorkerLeftAdapter.OnItemClickListemer, CommonScreenHositalAndWorkerRightAdapter.OnItemClickListemer {
    @BindView(R.id.rcv_popu_common_hospital_list)
    RecyclerView rcvPopuCommonHospitalList;
    @BindView(R.id.rcv_popu_common_hospital_work_list)
    RecyclerView rcvPopuCommonHospitalWorkList;
    @BindView(R.id.v_bg_tag)
    View vBgTag;
    @BindView(R.id.v_popu_common_hospital_list_line)
    View vPopuCommonHospitalListLine;
    @BindView(R.id.ll_popu_common_bg)
    LinearLayout llPopuCommonBg;

    private OnItemClickListener onItemClickListener;
    private CommonScreenHositalAndWorkerLeftAdapter commonScreenHositalAndWorkerLeftAdapter;
    private CommonScreenHositalAndWorkerRightAdapter commonScreenHositalAndWorkerRightAdapter;
    private int Type;//0：常规：  1：回访
    private boolean isPermission;//是否需要设置权限  true：表示需要  false：表示不需要
    private AllHospitalWorkBean allHospitalWorkBeen;

    /**
     * Stays null until a clinic is clicked or a default is given, so the listener can receive null
     * for it.
     */
    private HospitalWorkerListBean hospitalWorkerListBean;  //保存当前选中诊所
    private WorkerListBean workerListBean;      //保存当前选中医助

    public CommonScreenHospitalAndWorkerPopuWindow(Context context, Bundle bundle) {
        super(context, bundle);

    }

    @Override
    protected void initData(Bundle bundle) {
        rcvPopuCommonHospitalList.setLayoutManager(new LinearLayoutManager(context));
        rcvPopuCommonHospitalWorkList.setLayoutManager(new LinearLayoutManager(context));
        // Without a bundle, Type stays 0 and isPermission stays false, so the regular query is
        // sent.
        if (bundle != null) {
            Type = bundle.getInt("Type");
            isPermission = bundle.getBoolean("isPermission");
        }
        Map<String, Object> map = new HashMap<>();
        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        // Follow-up mode sends the indexed array parameters workerTypeArray[0]=0 and
        // workerTypeArray[1]=1. Regular mode sends a single workerType of 0 plus the permission
        // flag.
        if (Type == 1) {
            map.put("workerTypeArray" + "[0]", "0");
            map.put("workerTypeArray" + "[1]", "1");
        } else {
            map.put("workerType", "0");
            map.put("isPermission", isPermission);
        }
        HttpHelper.doGetNoDialog(context, 0x0b, url, map, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBeen) {
                initData2View(allHospitalWorkBeen);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // A failed load shows the server message and closes the popup, since there is
                // nothing to choose from.
                ToastUtils.showToast(ErrorMessage);
                dismiss();
            }
        });
    }

    private void initData2View(AllHospitalWorkBean allHospitalWorkBean) {
        // Stored before the empty check so that checkedDefaultData can still run against an empty
        // result.
        this.allHospitalWorkBeen = allHospitalWorkBean;
        // With no clinics, the lists get no adapter and stay blank.
        if (ListUtils.isEmpty(allHospitalWorkBean.HospitalWorkerList)) {
            return;
        }
        // The adapters are created once and reused if data is loaded again. Each one gets this
        // popup as its click listener.
        if (commonScreenHositalAndWorkerRightAdapter == null) {
            commonScreenHositalAndWorkerRightAdapter = new CommonScreenHositalAndWorkerRightAdapter();
            rcvPopuCommonHospitalWorkList.setAdapter(commonScreenHositalAndWorkerRightAdapter);
            commonScreenHositalAndWorkerRightAdapter.setRightOnItemClickListemer(this);
        }
        if (commonScreenHositalAndWorkerLeftAdapter == null) {
            commonScreenHositalAndWorkerLeftAdapter = new CommonScreenHositalAndWorkerLeftAdapter();
            rcvPopuCommonHospitalList.setAdapter(commonScreenHositalAndWorkerLeftAdapter);
            commonScreenHositalAndWorkerLeftAdapter.setOnItemClickListemer(this);
        }
        // With two or more clinics, a synthetic entry with HospitalCode "" and the top-level
        // WorkerList goes in at index 0, so three clinics give four rows. Because that WorkerList
        // is the same list object, later inserts into it also change
        // allHospitalWorkBean.WorkerList.
        if (allHospitalWorkBean.HospitalWorkerList.size() != 1) {
            HospitalWorkerListBean hospitalWorkerListBean = new HospitalWorkerListBean();
            hospitalWorkerListBean.HospitalName = "全部诊所";
            hospitalWorkerListBean.HospitalCode = "";
            hospitalWorkerListBean.isChecked = false;
            hospitalWorkerListBean.WorkerList = allHospitalWorkBean.WorkerList;
            allHospitalWorkBean.HospitalWorkerList.add(0, hospitalWorkerListBean);
            // Pre-checks the first clinic whose code equals the saved HospitalCode preference and
            // shows its workers on the right. The preference is read again on each pass of the
            // loop.
            for (HospitalWorkerListBean hospitalWorkerListBean1 : allHospitalWorkBean.HospitalWorkerList) {
                String hostpitalcode = SPUtil.getString("HospitalCode");
                if (hospitalWorkerListBean1.HospitalCode.equals(hostpitalcode)) {
                    hospitalWorkerListBean1.isChecked = true;
                    commonScreenHositalAndWorkerRightAdapter.setData(hospitalWorkerListBean1.WorkerList);
                    break;
                }
            }

            // When permission checks are asked for and the user lacks SeeAllPatient, only the
            // clinic column is shown, on a translucent background. Clicking a clinic then closes
            // the popup at once.
            if (isPermission && !PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {
                vPopuCommonHospitalListLine.setVisibility(View.GONE);
                rcvPopuCommonHospitalWorkList.setVisibility(View.GONE);
                commonScreenHositalAndWorkerLeftAdapter.setType(1);
                llPopuCommonBg.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_33000000));
            } else {
                commonScreenHositalAndWorkerRightAdapter.setType(0);
                commonScreenHositalAndWorkerLeftAdapter.setType(0);
                llPopuCommonBg.setBackgroundColor(0xffffffff);
                rcvPopuCommonHospitalList.setVisibility(View.VISIBLE);
                vPopuCommonHospitalListLine.setVisibility(View.VISIBLE);
                rcvPopuCommonHospitalWorkList.setVisibility(View.VISIBLE);
                // Every clinic, the synthetic one included, gets an "all" worker entry with empty
                // code and id at index 0, labelled by Type. A missing list is replaced first so
                // the insert cannot fail on null.
                for (HospitalWorkerListBean hospitalWorkerListBean1 : allHospitalWorkBean.HospitalWorkerList) {
                    if (ListUtils.isEmpty(hospitalWorkerListBean1.WorkerList)) {
                        hospitalWorkerListBean1.WorkerList = new ArrayList<>();
                    }
                    WorkerListBean workerListBean = new WorkerListBean();
                    if (Type == 1) {
                        workerListBean.WorkerName = "全部回访人";
                    } else {
                        workerListBean.WorkerName = "全部医生";
                    }
                    workerListBean.WorkerCode = "";
                    workerListBean.WorkerId = "";
                    hospitalWorkerListBean1.WorkerList.add(0, workerListBean);
                }
            }
            // The left adapter receives the list that already holds the synthetic clinic.
            commonScreenHositalAndWorkerLeftAdapter.setData(allHospitalWorkBean.HospitalWorkerList);
        } else {
            // With exactly one clinic, the clinic column and divider are hidden and only that
            // clinic's workers are listed.
            rcvPopuCommonHospitalList.setVisibility(View.GONE);
            vPopuCommonHospitalListLine.setVisibility(View.GONE);
            rcvPopuCommonHospitalWorkList.setVisibility(View.VISIBLE);
            // A null worker list is replaced so the add and get calls below work on an empty list.
            if (allHospitalWorkBean.HospitalWorkerList.get(0).WorkerList == null) {
                allHospitalWorkBean.HospitalWorkerList.get(0).WorkerList = new ArrayList<>();
            }
            if (isPermission && !PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {
                // A restricted user gets no "all" entry; the first real worker, if there is one,
                // is pre-checked instead.
                if (!allHospitalWorkBean.HospitalWorkerList.get(0).WorkerList.isEmpty()) {
                    allHospitalWorkBean.HospitalWorkerList.get(0).WorkerList.get(0).isChecked = true;//由于只有一个诊所，所以此处应该让唯一的一个值选中
                }
            } else {
                WorkerListBean workerListBean = new WorkerListBean();
                if (Type == 1) {
                    workerListBean.WorkerName = "全部回访人";
                } else {
                    workerListBean.WorkerName = "全部医生";
                }

                workerListBean.WorkerCode = "";
                workerListBean.WorkerId = "";
                // For other users, the prepended "all" entry starts checked.
                workerListBean.isChecked = true;
                allHospitalWorkBean.HospitalWorkerList.get(0).WorkerList.add(0, workerListBean);
            }
            commonScreenHositalAndWorkerRightAdapter.setType(1);
            commonScreenHositalAndWorkerRightAdapter.setData(allHospitalWorkBean.HospitalWorkerList.get(0).WorkerList);
            llPopuCommonBg.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_33000000));
        }
        // Reapplies a selection given through setDefaultCheckedData before the response came in,
        // since that earlier call returned without data.
        if (hospitalWorkerListBean != null || workerListBean != null) {
            checkedDefaultData();
        }
    }

    /**
     * Resets the isChecked flags in the loaded lists to match the two selection fields, then
     * refreshes both adapters. It returns early until data is loaded. A null worker selection
     * becomes a placeholder with code "", which equals the code of every synthetic "all" entry, so
     * those entries end up checked. The placeholder stays in the field and is what a later clinic
     * click reports.
     */
    private void checkedDefaultData() {
        if (allHospitalWorkBeen == null) {
            return;
        }
        if (workerListBean == null) {
            workerListBean = new WorkerListBean();
            workerListBean.WorkerCode = "";
        }
        // In the single-clinic layout, only that clinic's workers are compared.
        if (allHospitalWorkBeen.HospitalWorkerList.size() == 1) {
            for (WorkerListBean workerListBean1 : allHospitalWorkBeen.HospitalWorkerList.get(0).WorkerList) {
                workerListBean1.isChecked = false;
                if (workerListBean.WorkerCode.equals(workerListBean1.WorkerCode)) {
                    workerListBean1.isChecked = true;
                }
            }
        } else {
            // The clinic uses the same placeholder approach: code "" matches the synthetic clinic
            // entry.
            if (hospitalWorkerListBean == null) {
                hospitalWorkerListBean = new HospitalWorkerListBean();
                hospitalWorkerListBean.HospitalCode = "";
            }
            if (!ListUtils.isEmpty(allHospitalWorkBeen.HospitalWorkerList)) {
                for (HospitalWorkerListBean hospitalWorkerListBean1 : allHospitalWorkBeen.HospitalWorkerList) {
                    hospitalWorkerListBean1.isChecked = false;//默认都是false
                    if (!ListUtils.isEmpty(hospitalWorkerListBean1.WorkerList)) {
                        // A worker is matched by code in every clinic's list. A worker listed
                        // under several clinics, including the synthetic one, is therefore checked
                        // in each.
                        for (WorkerListBean workerListBean1 : hospitalWorkerListBean1.WorkerList) {
                            workerListBean1.isChecked = false;
                            if (workerListBean.WorkerCode.equals(workerListBean1.WorkerCode)) {
                                workerListBean1.isChecked = true;
                            }
                        }
                    }

                    if (hospitalWorkerListBean.HospitalCode.equals(hospitalWorkerListBean1.HospitalCode)) {
                        hospitalWorkerListBean1.isChecked = true;
                    }
                }
            }
        }

        if (commonScreenHositalAndWorkerLeftAdapter != null) {
            commonScreenHositalAndWorkerLeftAdapter.notifyDataSetChanged();
        }
        if (commonScreenHositalAndWorkerRightAdapter != null) {
            commonScreenHositalAndWorkerRightAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        // The popup fills the full height of its parent.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    protected int getContentViews() {
        return R.layout.popu_common_screen_hospital_worker;
    }


    /**
     * Remembers the clicked clinic. Restricted users finish here: the listener gets the clinic
     * with the current worker selection and the popup closes. Other users only switch the right
     * list to this clinic's workers, and the popup stays open for a worker pick.
     */
    @Override
    public void onItemClick(HospitalWorkerListBean hospitalWorkerListBean) {
        this.hospitalWorkerListBean = hospitalWorkerListBean;
        if (isPermission && !PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(hospitalWorkerListBean, workerListBean);
            }
            dismiss();
        } else {
            commonScreenHositalAndWorkerRightAdapter.setData(hospitalWorkerListBean.WorkerList);
        }

    }

    @Override
    public void onRgithtItemClick(WorkerListBean workerListBean) {
        this.workerListBean = workerListBean;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(hospitalWorkerListBean, workerListBean);
        }
        dismiss();
    }

    @OnClick({R.id.v_bg_tag})
    public void onViewClicked(View view) {
        // Tapping the background area closes the popup without calling the listener.
        switch (view.getId()) {
            case R.id.v_bg_tag:
                dismiss();
                break;
        }
    }

    /**
     * Stores a previous selection to show as checked. It works both before and after the data
     * loads.
     */
    public void setDefaultCheckedData(HospitalWorkerListBean hospitalWorkerListBean, WorkerListBean workerListBean) {
        this.hospitalWorkerListBean = hospitalWorkerListBean;
        this.workerListBean = workerListBean;
        checkedDefaultData();
    }


    /**
     * Receives the chosen clinic and worker; either can be null, as the click handlers show.
     */
    public interface OnItemClickListener {
        void onItemClick(HospitalWorkerListBean hospitalWorkerListBean, WorkerListBean workerListBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
