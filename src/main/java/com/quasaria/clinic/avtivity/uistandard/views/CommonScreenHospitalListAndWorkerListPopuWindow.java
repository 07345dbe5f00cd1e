/*
 * Shows a popup for picking a clinic and then a doctor or follow-up worker, and reports the pair
 * to a listener. initData reads the mode from the bundle and requests every clinic with its
 * workers. The response gets added "all" entries and is split between a left clinic list and a
 * right worker list. The layout depends on the clinic count and on the SeeAllPatient permission.
 * Two fields hold the current clinic and worker, shared by the click handlers,
 * setDefaultCheckedData and checkedDefaultData, which rebuilds every isChecked flag from them.
 */
package com.quasaria.clinic.avtivity.uistandard.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.uistandard.adapters.CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter;
import com.quasaria.clinic.avtivity.uistandard.adapters.CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter;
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

/**
 * 选择可设置 全部诊所（ [诊所列表]+ 诊所名称列表 ） 全部医生列表
 */
public class CommonScreenHospitalListAndWorkerListPopuWindow extends BasePopuwindow implements CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter.OnItemClickListemer,
        CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.OnItemClickListemer {
    @BindView(R.id.v_bg_popu_common_tag)
    View vBgPopuCommonTag;
    @BindView(R.id.rcv_popu_common_hospital_list)
    RecyclerView rcvPopuCommonHospitalList;
    @BindView(R.id.rcv_popu_common_hospital_work_list)
    RecyclerView rcvPopuCommonHospitalWorkList;
    @BindView(R.id.v_popu_common_hospital_list_line)
    View vPopuCommonHospitalListLine;
    @BindView(R.id.ll_popu_common_bg)
    LinearLayout llPopuCommonBg;

    private CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter mCommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter;
    private CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter;
    /**
     * The worker last picked or set from outside. It stays null until then, and checkedDefaultData
     * replaces a null with a placeholder whose code is empty.
     */
    private WorkerListBean workerListBean;
    /**
     * The clinic last picked or set from outside. checkedDefaultData gives it the same placeholder
     * handling as workerListBean, but only on the path for several clinics.
     */
    private HospitalWorkerListBean hospitalWorkerListBean;
    /**
     * The last response received. checkedDefaultData does nothing while this is null.
     */
    private AllHospitalWorkBean allHospitalWorkBeen;
    /**
     * When true, a user without the SeeAllPatient permission gets the restricted layout that shows
     * clinics only. When false, that check is skipped and the full layout is used.
     */
    private boolean isPermission;
    /**
     * The value 1 selects follow-up mode: both worker types are requested and the added entry is
     * labelled 全部回访人. Any other value requests worker type 0 and uses the label 全部医生.
     */
    private int Type;

    public CommonScreenHospitalListAndWorkerListPopuWindow(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        // A null bundle leaves Type at 0 and isPermission false, which means doctor mode with no
        // permission restriction.
        if (bundle != null) {
            Type = bundle.getInt("Type");
            isPermission = bundle.getBoolean("isPermission");
        }
        getAllHospitalAndWorkerList();
    }

    private void getAllHospitalAndWorkerList() {
        Map<String, Object> map = new HashMap<>();
        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        // Type 1 sends the two worker types as indexed array parameters. Other types send a single
        // workerType plus the permission flag.
        if (Type == 1) {
            map.put("workerTypeArray[0]", "0");
            map.put("workerTypeArray[1]", "1");
        } else {
            map.put("workerType", "0");
            map.put("isPermission", isPermission);
        }

        HttpHelper.doGetNoDialog(context, 11, url, map, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBeen) {
                initData2View(allHospitalWorkBeen);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
                // On failure the server message is shown and the popup closes, since it has
                // nothing to list.
                dismiss();
            }
        });
    }


    /**
     * 将网络数据映射到界面
     */
    private void initData2View(AllHospitalWorkBean allHospitalWorkBeen) {
        this.allHospitalWorkBeen = allHospitalWorkBeen;
        // Nothing is built or shown when the response contains no clinics.
        if (!ListUtils.isEmpty(allHospitalWorkBeen.HospitalWorkerList)) {
            // Each adapter is created and attached only once, and is reused if data arrives again.
            if (mCommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter == null) {
                mCommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter = new CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter();
                mCommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter.setOnItemClickListemer(this);
                rcvPopuCommonHospitalList.setAdapter(mCommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter);
            }

            if (mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter == null) {
                mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter = new CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter();
                mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.setOnItemClickListemer(this);
                rcvPopuCommonHospitalWorkList.setAdapter(mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter);
            }

            if (allHospitalWorkBeen.HospitalWorkerList.size() != 1) {//多个诊所，在最前面加入"全部诊所"
                HospitalWorkerListBean hospitalWorkerListBean = new HospitalWorkerListBean();
                hospitalWorkerListBean.HospitalName = "全部诊所";
                hospitalWorkerListBean.HospitalCode = "";
                hospitalWorkerListBean.isChecked = false;
                // This entry shares the response's top-level WorkerList object rather than a copy.
                // The "all" worker added in the loop below therefore also lands in that list,
                // unless the loop replaces it because ListUtils reports it empty.
                hospitalWorkerListBean.WorkerList = allHospitalWorkBeen.WorkerList;
                allHospitalWorkBeen.HospitalWorkerList.add(0, hospitalWorkerListBean);
                for (HospitalWorkerListBean hospitalWorkerListBean1 : allHospitalWorkBeen.HospitalWorkerList) {
                    // Compares each clinic with the code that SPUtil returns for the key
                    // HospitalCode. The first match is checked, its workers go to the right list,
                    // and the loop stops, so at most one clinic is preselected here.
                    String hostpitalcode = SPUtil.getString("HospitalCode");
                    if (hospitalWorkerListBean1.HospitalCode.equals(hostpitalcode)) {//默认选中当前登录的诊所数据
                        hospitalWorkerListBean1.isChecked = true;
                        mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.setData(hospitalWorkerListBean1.WorkerList);
                        break;
                    }
                }
                if (isPermission && !PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {//权限为false 处理
                    // Restricted mode keeps only the clinic list, styled through left type 1.
                    // Picking a clinic then closes the popup at once, as handled in
                    // onHospitalListItemClick.
                    vPopuCommonHospitalListLine.setVisibility(View.GONE);
                    rcvPopuCommonHospitalWorkList.setVisibility(View.GONE);
                    mCommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter.setType(1);
                    llPopuCommonBg.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_33000000));
                } else {
                    // Full mode shows both lists. Each clinic's worker list, including that of the
                    // added 全部诊所 entry, gets an "all" worker at index 0 with an empty code and id.
                    mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.setType(0);
                    mCommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter.setType(0);
                    llPopuCommonBg.setBackgroundColor(Color.WHITE);
                    rcvPopuCommonHospitalList.setVisibility(View.VISIBLE);
                    vPopuCommonHospitalListLine.setVisibility(View.VISIBLE);
                    rcvPopuCommonHospitalWorkList.setVisibility(View.VISIBLE);
                    for (HospitalWorkerListBean hospitalWorkerListBean1 : allHospitalWorkBeen.HospitalWorkerList) {
                        // A clinic with no workers gets a fresh list, so it can still show the
                        // "all" entry.
                        if (ListUtils.isEmpty((hospitalWorkerListBean1.WorkerList))) {
                            hospitalWorkerListBean1.WorkerList = new ArrayList<>();
                        }
                        WorkerListBean workerListBean = new WorkerListBean();
                        if(Type == 1){
                            workerListBean.WorkerName = "全部回访人";
                        }else{
                            workerListBean.WorkerName = "全部医生";
                        }
                        workerListBean.WorkerCode = "";
                        workerListBean.WorkerId = "";
                        hospitalWorkerListBean1.WorkerList.add(0, workerListBean);
                    }
                }
                // The left list receives the clinics only after all the "all" entries are in
                // place.
                mCommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter.setData(allHospitalWorkBeen.HospitalWorkerList);
            } else {
                //只有一个诊所 //2.只有一个诊所，右边默认展示
                rcvPopuCommonHospitalList.setVisibility(View.GONE);
                vPopuCommonHospitalListLine.setVisibility(View.GONE);
                rcvPopuCommonHospitalWorkList.setVisibility(View.VISIBLE);
                // Makes sure the single clinic's worker list exists before it is indexed or
                // extended below.
                if (ListUtils.isEmpty(allHospitalWorkBeen.HospitalWorkerList.get(0).WorkerList)) {
                    allHospitalWorkBeen.HospitalWorkerList.get(0).WorkerList = new ArrayList<>();
                }
                // A restricted user gets the first real worker marked. Everyone else gets an "all"
                // entry prepended and marked instead.
                if (isPermission && !PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {
                    //权限为false 处理
                    if (!allHospitalWorkBeen.HospitalWorkerList.get(0).WorkerList.isEmpty()) {
                        allHospitalWorkBeen.HospitalWorkerList.get(0).WorkerList.get(0).isChecked = true;
                    }
                } else {
                    WorkerListBean workerListBean = new WorkerListBean();
                    if(Type == 1){
                        workerListBean.WorkerName = "全部回访人";
                    }else{
                        workerListBean.WorkerName = "全部医生";
                    }
                    workerListBean.WorkerCode = "";
                    workerListBean.WorkerId = "";
                    workerListBean.isChecked = true;
                    allHospitalWorkBeen.HospitalWorkerList.get(0).WorkerList.add(0, workerListBean);
                }
                mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.setType(1);
                mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.setData(allHospitalWorkBeen.HospitalWorkerList.get(0).WorkerList);
                llPopuCommonBg.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_33000000));
            }
            // Runs after both lists are filled, so a selection stored earlier through
            // setDefaultCheckedData is applied to the new data. This holds even if the selection
            // was stored before the response arrived. It clears and replaces the flags set above.
            checkedDefaultData();
        }
    }

    /**
     * 处理选中默认规则
     */
    private void checkedDefaultData() {
        // Recomputes every isChecked flag from the two stored selections and then redraws both
        // lists. Before the response arrives it returns without doing anything.
        if (allHospitalWorkBeen != null) {
            // With no stored worker, a placeholder with an empty code is used. It matches any
            // entry whose WorkerCode is also empty, such as the added "all" entries.
            if (workerListBean == null) {
                workerListBean = new WorkerListBean();
                workerListBean.WorkerCode = "";
            }
            // With one clinic, only that clinic's workers are compared, and the stored clinic is
            // neither read nor created.
            if (allHospitalWorkBeen.HospitalWorkerList.size() == 1) {
                for (WorkerListBean workerListBean2 : allHospitalWorkBeen.HospitalWorkerList.get(0).WorkerList) {
                    workerListBean2.isChecked = false;
                    if (workerListBean.WorkerCode.equals(workerListBean2.WorkerCode)) {
                        workerListBean2.isChecked = true;
                    }
                }
            } else {
                if (hospitalWorkerListBean == null) {
                    hospitalWorkerListBean = new HospitalWorkerListBean();
                    hospitalWorkerListBean.HospitalCode = "";
                }

                if (!ListUtils.isEmpty(allHospitalWorkBeen.HospitalWorkerList)) {
                    // Every flag is cleared before the matching ones are set, so no earlier check
                    // lingers. Example: a stored clinic code A and worker code W1 check clinic A
                    // and every worker with code W1 in any clinic, and clear all other flags.
                    for (HospitalWorkerListBean hospitalWorkerListBean2 : allHospitalWorkBeen.HospitalWorkerList) {
                        hospitalWorkerListBean2.isChecked = false;
                        if (!ListUtils.isEmpty(hospitalWorkerListBean2.WorkerList)) {
                            for (WorkerListBean workerListBean2 : hospitalWorkerListBean2.WorkerList) {
                                workerListBean2.isChecked = false;
                                if (workerListBean.WorkerCode.equals(workerListBean2.WorkerCode)) {
                                    workerListBean2.isChecked = true;
                                }
                            }
                        }
                        if (hospitalWorkerListBean.HospitalCode.equals(hospitalWorkerListBean2.HospitalCode)) {
                            hospitalWorkerListBean2.isChecked = true;
                        }
                    }
                }
            }
            // The null checks cover a response with no clinics, where no adapter was created.
            if (mCommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter != null) {
                mCommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter.notifyDataSetChanged();
            }
            if (mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter != null) {
                mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        // Both lists scroll vertically with a plain linear layout.
        rcvPopuCommonHospitalList.setLayoutManager(new LinearLayoutManager(context));
        rcvPopuCommonHospitalWorkList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected int getContentViews() {
        return R.layout.popu_common_screen_hospitals_workers;
    }

    /**
     * Taps on the outer background or the dimmed area close the popup without reporting a
     * selection.
     */
    @OnClick({R.id.v_bg_popu_common_tag, R.id.ll_popu_common_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_bg_popu_common_tag://最外层的背景图片
            case R.id.ll_popu_common_bg://最外层的背景
                dismiss();
                break;
        }
    }

    @Override
    public void onHospitalListItemClick(HospitalWorkerListBean hospitalWorkerListBean) {
        // The clinic is stored first, so both branches below and any later worker pick report it.
        this.hospitalWorkerListBean = hospitalWorkerListBean;
        //如果是权限为false  点击某诊所列表则关闭此popu，不关闭则跳转到医生列表界面
        if (isPermission && !PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {
            // In restricted mode, the reported worker is whatever was stored before. It is null if
            // no worker was ever picked or set.
            if (onItemClickListener != null) {
                onItemClickListener.onScreenHospitalAndWorkerListItemClick(hospitalWorkerListBean, workerListBean);
            }
            dismiss();
        } else {
            // Full mode keeps the popup open and switches the right list to the tapped clinic's
            // workers.
            mCommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.setData(hospitalWorkerListBean.WorkerList);
        }
    }


    @Override
    public void onWorkersItemClick(WorkerListBean workerListBean) {
        // Reports the stored clinic together with this worker. With a single clinic no clinic can
        // be tapped, so the clinic stays null unless setDefaultCheckedData supplied one.
        this.workerListBean = workerListBean;
        if (onItemClickListener != null) {
            onItemClickListener.onScreenHospitalAndWorkerListItemClick(hospitalWorkerListBean, workerListBean);
        }
        dismiss();
    }

    /**
     * 关闭自己之前 赋值需要默认选中的
     * @param hospitalWorkerListBean
     * @param workerListBean
     */
    public void setDefaultCheckedData(HospitalWorkerListBean hospitalWorkerListBean, WorkerListBean workerListBean) {
        // Either argument may be null, in which case checkedDefaultData uses its empty-code
        // placeholder. If this runs before the response arrives, the values are only stored and
        // are applied when initData2View finishes.
        this.hospitalWorkerListBean = hospitalWorkerListBean;
        this.workerListBean = workerListBean;
        checkedDefaultData();
    }


    /**
     * The single receiver of selections. While it is null, picks are reported to no one.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clinic and the worker together. Either one may be null, as the click handlers
     * above show.
     */
    public interface OnItemClickListener {
        void onScreenHospitalAndWorkerListItemClick(HospitalWorkerListBean hospitalWorkerListBean, WorkerListBean workerListBean);
    }
}
