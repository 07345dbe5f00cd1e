/*
 * Shows a paged, filterable list of follow-up visits for one clinic and opens a detail screen for
 * a tapped row. Every load goes through getDataFromService, which fills the shared mObjectMap with
 * the current clinic code, page, picked worker and type. It then replaces or appends adapter rows,
 * depending on whether the call is a refresh. onResume, pull-to-refresh, a worker pick and a type
 * pick all set pageIndex back to 1 before reloading. Load-more advances pageIndex and rolls it
 * back if the request fails.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.adapter.AllInterViewsAdapter;
import com.quasaria.clinic.avtivity.backvisit.bean.AllInterviewBean;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewTypeBean;
import com.quasaria.clinic.avtivity.backvisit.view.NewPopupWindow;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.CommonScreenHospitalAndWorkerPopuWindow;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own listener for clicks, type-popup dismissal, worker picks and the list's
 * refresh and load-more events.
 */
public class AllInterviewListActivity extends BaseActivity implements View.OnClickListener,
        PopupWindow.OnDismissListener, CommonScreenHospitalAndWorkerPopuWindow.OnItemClickListener,
        YRecycleview.RefreshAndLoadMoreListener {

    private TextView tvBackFlag;//回退标志
    private TextView tvBackTitle;//回退标题
    private LinearLayout llInterviewDoctor;//回访医生
    private LinearLayout llSecondLayout;//第二介绍层
    private TextView tvInterviewDoctor;//回访医生文字
    private TextView tvInterviewTriangle;//回访医生三角形文字
    private LinearLayout llInterviewType;//回访类型
    private TextView tvInterviewType;//回访类型文字
    private TextView tvInterviewTriangleType;//回访类型三角形文字
    private TextView backLine;//分割线
    private AllInterViewsAdapter mAllInterviewAdapter;
    private NewPopupWindow mTypePopupWindow;
    /**
     * An empty string sends an empty typeID, which the request comment marks as querying all
     * types. The type popup replaces it with the chosen type id as a string.
     */
    private String type = "";//默认查全部
    private PermissionInfromation mPermissionInfromation;
    /**
     * One-based. It is reset to 1 on every refresh path, raised by onLoadMore and lowered again
     * when that load fails.
     */
    private int pageIndex = 1;//第几页
    private int pageSize = 20;//每页条数
    /**
     * AllInterviewListActivity_ViewBinding fills this field. initRefresh calls methods on it, so
     * binding must happen before initView runs.
     */
    @BindView(R.id.yrcv_all_intertview_list)
    YRecycleview yrcvAllIntertviewList;
    /**
     * Read in getType: only when this is true is the synthetic "all types" entry added to the type
     * popup.
     */
    private boolean isShowShelf = false;//是否显示上下架权限
    private CommonScreenHospitalAndWorkerPopuWindow commonScreenHospitalAndWorkerPopuWindow;//选择回访人
    /**
     * Starts as the logged-in clinic and is replaced by the worker popup's pick. Its HospitalCode
     * goes into both the list request and the type request.
     */
    private HospitalWorkerListBean hospitalWorkerListBean;//诊所信息
    /**
     * Stays null until the first worker pick. While it is null or its WorkerId is empty, the list
     * is not filtered by worker.
     */
    private WorkerListBean workerListBean;//员工信息
    @Override
    public void initBefore() {
        getPermission();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_all_interview_list;
    }

    @Override
    public void initView() {
        tvBackFlag = (TextView) findViewById(R.id.tv_back_flag);
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvBackTitle = (TextView) findViewById(R.id.tv_back_title);
        llInterviewDoctor = (LinearLayout) findViewById(R.id.ll_interview_doctor);
        llSecondLayout = (LinearLayout) findViewById(R.id.ll_second_layout);
        tvInterviewDoctor = (TextView) findViewById(R.id.tv_interview_doctor);
        tvInterviewTriangle = (TextView) findViewById(R.id.tv_interview_triangle);
        tvInterviewTriangle.setTypeface(QieZiApplication.ICON_FONT);
        llInterviewType = (LinearLayout) findViewById(R.id.ll_interview_type);
        tvInterviewType = (TextView) findViewById(R.id.tv_interview_type);
        tvInterviewTriangleType = (TextView) findViewById(R.id.tv_interview_triangle_type);
        tvInterviewTriangleType.setTypeface(QieZiApplication.ICON_FONT);
        backLine = (TextView) findViewById(R.id.back_line);
        tvBackFlag.setOnClickListener(this);
        tvInterviewDoctor.setOnClickListener(this);
        tvInterviewType.setOnClickListener(this);
        mTypePopupWindow = new NewPopupWindow(this);
        mTypePopupWindow.setOnDismissListener(this);
        mPermissionInfromation = new PermissionInfromation();
        // Computed once here and used later in getType to decide whether an "all types" option
        // exists.
        isShowShelf = PermissionAcquire.checkPermission(mPermissionInfromation.ShowAllOrShelf);//是否显示上下架
        initRefresh();
    }

    private void initRefresh() {
        yrcvAllIntertviewList.setLayoutManager(new LinearLayoutManager(this));
        mAllInterviewAdapter = new AllInterViewsAdapter();
        yrcvAllIntertviewList.setAdapter(mAllInterviewAdapter);
        yrcvAllIntertviewList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void initData() {
        //默认选中当前登录的诊所
        hospitalWorkerListBean = new HospitalWorkerListBean();
        // These must be set before getType below, because getType reads HospitalCode from this
        // bean.
        hospitalWorkerListBean.HospitalCode = SPUtil.getString("HospitalCode", "");
        hospitalWorkerListBean.HospitalName = SPUtil.getString("HospitalName", "");
        getPermission();
        tvBackTitle.setText("全部回访");
        getType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onActivityResult before onResume. So after a detail screen closes, the row
        // removed locally is followed by a full reload from page 1.
        pageIndex = 1;
        getDataFromService(true,true);
    }

    /**
     * isRefresh chooses between replacing the adapter rows and appending to them. isShowDilaog
     * shows the loading dialog, which only the onResume load asks for.
     */
    private void getDataFromService(final boolean isRefresh,boolean isShowDilaog) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetList";
        mObjectMap.put("hospitalCode", hospitalWorkerListBean.HospitalCode);
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", pageSize);
        mObjectMap.put("keyword", "");//关键字
        mObjectMap.put("doctorID", "");//医生编号，为空查询全部
        // A worker filter is sent only once a worker with a non-empty WorkerId has been picked.
        // Otherwise the empty value asks for all workers.
        if (this.workerListBean != null && !TextUtils.isEmpty(this.workerListBean.WorkerId)) {
            mObjectMap.put("interviewWorkerID", this.workerListBean.WorkerId);//工作人员编号，为空查询全部
        } else {
            mObjectMap.put("interviewWorkerID", "");//工作人员编号，为空查询全部
        }

        mObjectMap.put("typeID", type);//回访类型编号，为空查询全部
        mObjectMap.put("state" , "");//回访状态
        mObjectMap.put("beginTime", "");//开始日期
        mObjectMap.put("endTime", "");//结束日期
        mObjectMap.put("orderby", 3);//排序方式
        if (isShowDilaog) {
            showDialog();
        }

        // The no-dialog variant is used because this method shows the dialog itself when asked,
        // and hideDialog runs in both callbacks.
        HttpHelper.doGetNoDialog(this, 152, url, mObjectMap, AllInterviewBean.class, new HttpCallBack<AllInterviewBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllInterviewBean interViewBean) {
                hideDialog();
                // The empty view is hidden first and shown again only when a refresh returns no
                // rows.
                yrcvAllIntertviewList.setLoadingEmptyViewGone();
                if (interViewBean != null) {
                    List<AllInterviewBean.ItemsBean> items = interViewBean.getItems();
                    if (!ListUtils.isEmpty(items)) {
                        if (isRefresh) {
                            mAllInterviewAdapter.setData(interViewBean.getItems());
                        } else {
                            mAllInterviewAdapter.addData(interViewBean.getItems());
                        }

                    } else if(isRefresh) {
                        mAllInterviewAdapter.setData(interViewBean.getItems());
                        yrcvAllIntertviewList.showLoadingEmptyView();
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                yrcvAllIntertviewList.reSetStatus();
                // Example: after page 2, load-more raises pageIndex to 3. If that fails, pageIndex
                // goes back to 2, so the next load-more asks for page 3 again. Refreshes stay on
                // 1.
                if (!isRefresh) {
                    pageIndex--;
                }
                showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void initListener() {
        mTypePopupWindow.setOnItemClickListener(new NewPopupWindow.OnItemClickListener() {
                @Override
                public void OnItemClick(InterviewTypeBean typeBean) {
                    pageIndex = 1;
                    // 10 is the id that getType gives the synthetic "all types" entry. Mapping it
                    // to an empty string drops the type filter.
                    if (typeBean.getTypeID() == 10) {
                        type = "";//点击全部类型的时候清空為""
                    } else {
                        type = typeBean.getTypeID() + "";
                    }
                    tvInterviewType.setText(typeBean.getTypeName());
                    getDataFromService(true,false);
                }
            });
            // The row's Type picks the detail screen: 0 opens NewInterViewDetailActivity and 1
            // opens VisitDetailsActivity. Any other value opens nothing. Request code 3 and the
            // row position let onActivityResult remove that row.
            mAllInterviewAdapter.setOnRecyclerViewItemClickListener(new AllInterViewsAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(AllInterviewBean.ItemsBean item, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putInt("state", item.getState());
                    bundle.putInt("position", position);
                    int type = item.Type;
                    if (type == 0) {
                        toActivityForResult(NewInterViewDetailActivity.class,  bundle, 3);
                    } else if (type == 1) {
                        toActivityForResult(VisitDetailsActivity.class, bundle, 3);
                    }
                }
            });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_flag:
                finish();
                break;
            case R.id.tv_interview_doctor:
                initAllDoctorPopuwindow();
                break;
            case R.id.tv_interview_type:
                // Opening the type popup highlights its header. onDismiss puts the colors and
                // arrow glyph back.
                mTypePopupWindow.showAsDropDown(backLine);
                tvInterviewTriangleType.setText(getResources().getString(R.string.qz_85));
                tvInterviewTriangleType.setTextColor(getResources().getColor(R.color.c_605bf5));
                tvInterviewType.setTextColor(getResources().getColor(R.color.c_605bf5));
                break;
        }
    }

    /**
     * 获取回访类型
     */
    public void getType() {
        initPostParams();
        mObjectMap.put("hospitalCode", hospitalWorkerListBean.HospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetTypeList";
        HttpHelper.doGet(this, 4521, url, mObjectMap, InterviewTypeBean[].class, new HttpCallBack<InterviewTypeBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, InterviewTypeBean[] mTypeLists) {
                // Copied into an ArrayList because Arrays.asList is fixed-size, and the add(0,
                // ...) below would throw UnsupportedOperationException on it.
                List<InterviewTypeBean> TypeList = Arrays.asList(mTypeLists);
                List<InterviewTypeBean> mTypeList = new ArrayList<>(TypeList);
                for(InterviewTypeBean i:mTypeList){
                    LogUtil.i("--I--"+i.getTypeName());
                }
                if (!ListUtils.isEmpty(mTypeList)) {
                        // The type popup only receives data when the stored WorkerType is 0. For
                        // any other value it stays empty.
                        int workerType = Integer.parseInt(SPUtil.getString("WorkerType", ""));
                        LogUtil.i("--I--"+workerType);
                        if (workerType == 0) {
                            if (isShowShelf) {
                                InterviewTypeBean typeBean = new InterviewTypeBean();
                                typeBean.setTypeID(10);
                                typeBean.setTypeName("全部类型");
                                typeBean.isChecked = true;
                                // Inserted first and pre-checked so that "all types" is the
                                // default choice. Its id 10 matches the check in the popup's item
                                // listener.
                                mTypeList.add(0, typeBean);
                            }
                            mTypePopupWindow.setData(mTypeList, 1);
                        }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Adds workerType and isPermission to mObjectMap and sends the request. The response body is
     * not used: success only resets the worker header label.
     */
    private void getPermission() {
        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        mObjectMap.put("workerType", 0);
        mObjectMap.put("isPermission", true);
        HttpHelper.doGetNoDialog(this, 11, url, mObjectMap, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBeen) {
                tvInterviewDoctor.setText("全部回访人");
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }


    @Override
    public void onDismiss() {
        tvInterviewDoctor.setTextColor(getResources().getColor(R.color.c_666666));
        tvInterviewTriangle.setTextColor(getResources().getColor(R.color.c_666666));
        tvInterviewTriangle.setText(getResources().getString(R.string.qz_65f));
        tvInterviewType.setTextColor(getResources().getColor(R.color.c_666666));
        tvInterviewTriangleType.setTextColor(getResources().getColor(R.color.c_666666));
        tvInterviewTriangleType.setText(getResources().getString(R.string.qz_65f));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries an intent can remove a row.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 3:
                    data.getStringExtra("data");
                    int position = data.getIntExtra("position", -1);
                    // -1 is the default when the detail screen returns no position, and then
                    // nothing is removed.
                    if (position != -1) {
                        mAllInterviewAdapter.remove(position);
                        mAllInterviewAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * 弹出回访人选择窗口
     */
    private void initAllDoctorPopuwindow(){
        // The worker popup is created once and then reused, so its state carries over between
        // openings.
        if(commonScreenHospitalAndWorkerPopuWindow==null){
            Bundle bundle=new Bundle();
            bundle.putInt("Type",1);
            bundle.putBoolean("isPermission",false);//是否具有权限查看别人的信息
            commonScreenHospitalAndWorkerPopuWindow=new CommonScreenHospitalAndWorkerPopuWindow(this,bundle);
            commonScreenHospitalAndWorkerPopuWindow.setOnItemClickListener(this);
        }
        // Each opening pre-selects the clinic and worker that currently filter the list.
        commonScreenHospitalAndWorkerPopuWindow.setDefaultCheckedData(hospitalWorkerListBean,workerListBean);
        // Tapping the header while the popup is already showing does not show it again or recolor
        // the header.
        if(!commonScreenHospitalAndWorkerPopuWindow.isShowing()) {
            commonScreenHospitalAndWorkerPopuWindow.showAsDropDown(backLine);
            tvInterviewDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvInterviewTriangle.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvInterviewTriangle.setText(R.string.qz_85);
        }
        // Set again on every opening, replacing the previous listener. It resets only the worker
        // header.
        commonScreenHospitalAndWorkerPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvInterviewDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                tvInterviewTriangle.setTextColor(getResources().getColor(R.color.c_666666));
                tvInterviewTriangle.setText(R.string.qz_65f);
            }
        });
    }

    @Override
    public void onItemClick(HospitalWorkerListBean hospitalWorkerListBean, WorkerListBean workerListBean) {
        // Both the clinic and the worker come from the pick, so the next request can target
        // another clinic's code.
        this.hospitalWorkerListBean = hospitalWorkerListBean;
        this.workerListBean = workerListBean;
        String name = StringUtils.formatName(workerListBean.WorkerName, 5);
        tvInterviewDoctor.setText(name);
        // Goes through onRefresh so that pageIndex is back at 1 before the filtered reload.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex=1;
        getDataFromService(true,false);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request. onError lowers it again if the page fails to load.
        pageIndex++;
        getDataFromService(false,false);
    }
}
