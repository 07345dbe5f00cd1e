/*
 * Shows the department templates screen: a list of template categories sits in a header row above
 * a paged list of templates, and both live inside one refreshable YRecycleview. Each full reload
 * goes through getMedicalTemplateTypeData, whose success fills the category adapter and only then
 * requests page 1 of templates, so the empty-state check can see both results. Load-more skips the
 * category call and asks only for the next template page. pageIndex is the shared state: onResume,
 * onRefresh and both delete callbacks reset it to 1 before reloading, while onLoadMore raises it
 * first.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.adapter.MyTemplateBottomManagerAdapter;
import com.quasaria.clinic.avtivity.history.adapter.SectionTemplateTopManagerAdapter;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateListBean;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateTypeListBean;
import com.quasaria.clinic.avtivity.history.bean.MedicalTemplateTypeListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * 科室模板
 *
 * RecyclerView嵌套多个RecycieView
 */
public class SectionTemplateActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, SectionTemplateTopManagerAdapter.OnRecyclerViewItemClickListener, MyTemplateBottomManagerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rv_bottom_tem)
    YRecycleview rvBottomTem;
    @BindView(R.id.fl_all)
    FrameLayout flAll;
    /**
     * Rebuilt whenever page 1 arrives; later pages are appended to the same instance.
     */
    private MyTemplateBottomManagerAdapter myTemplateBottomManagerAdapter;
    private SectionTemplateTopManagerAdapter sectionTemplateTopManagerAdapter;
    /**
     * Page of templates last requested, starting at 1; the template error path steps it back so a
     * failed load-more does not skip a page.
     */
    private int pageIndex = 1;
    /**
     * Category result kept from the last successful type request; initData2View reads its
     * HosTemplateTypeList to decide whether to show the empty state.
     */
    private MedicalTemplateTypeListBean medicalTemplateTypeListBean;
    /**
     * Read from SPUtil by the first request that finds it empty, then reused by every later
     * request.
     */
    private String hospitalCode;
    /**
     * Both this and rvTopTem belong to the header view inflated in initData, not to the activity
     * layout, so they stay null until initData runs.
     */
    private TextView headTitle;
    RecyclerView rvTopTem;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_common_template_new;
    }

    @Override
    public void initView() {
        txTitle.setText("科室模板");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The category list and its title go in a header row of rvBottomTem, so they scroll
        // together with the templates as one list.
        View view = View.inflate(this, R.layout.head_template_list, null);

        rvTopTem = view.findViewById(R.id.rv_top_tem);
        headTitle = view.findViewById(R.id.tv_common_template_title);
        headTitle.setVisibility(View.VISIBLE);
        rvBottomTem.addHeadView(view);

        // 开启刷新和加载更多操作
        rvBottomTem.setReFreshEnabled(true);
        rvBottomTem.setLoadMoreEnabled(true);
        // The footer stays hidden until a reply with a full page of 20 turns it on in
        // initData2View.
        rvBottomTem.setFootViewIsVisible(false);
        // Pull-to-refresh calls onRefresh and reaching the end calls onLoadMore on this activity.
        rvBottomTem.setRefreshAndLoadMoreListener(this);
        rvBottomTem.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen reloads from page 1 every time it returns to the front, so anything added or
        // edited in the started screens shows up. topDelete and delete run the same reload.
        pageIndex = 1;
        getMedicalTemplateTypeData(true);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.tv_my_template_bottom_left_button, R.id.tv_my_template_bottom_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_my_template_bottom_left_button:
                //添加科室模板分类，传入1
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("typeCode", 1);
                toActivity(AddAndUpdateClassificationActivity.class, bundle);
                break;
            case R.id.tv_my_template_bottom_right_button:
                // This bundle sets both "type" and "Type"; bundle keys are case-sensitive, so
                // these are two separate extras.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                bundle1.putInt("Type", 1);
                //添加科室模板
                toActivity(AddAndUpdateMedicalTemplateActivity.class, bundle1);
                break;
        }
    }

    /**
     * 病案模板分类：
     */
    private void getMedicalTemplateTypeData(boolean isShowDialog) {
        // initPostParams is called before mObjectMap is filled, and getMedicalTemplateData does
        // the same with the same map.
        initPostParams();
        if (TextUtils.isEmpty(hospitalCode)) {
            hospitalCode = SPUtil.getString("HospitalCode");
        }
        mObjectMap.put("hospitalCode", hospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateTypeList";
        //首次请求时显示progressDialog
        if (isShowDialog) {
            showDialog();
        }
        // hideDialog runs in both callbacks whether or not a dialog was shown. On error the
        // template request is never made, so the list keeps its old rows and only the refresh
        // state is reset.
        HttpHelper.doGetNoDialog(this, 119, url, mObjectMap, MedicalTemplateTypeListBean.class, new HttpCallBack<MedicalTemplateTypeListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalTemplateTypeListBean medicalTemplateTypeListBean) {
                hideDialog();
                // This must come before the template request, because initData2View reads the
                // category result that setData2View stores.
                setData2View(medicalTemplateTypeListBean);
                /**
                 * 调用请求科室模板列表的数据
                 */
                getMedicalTemplateData(false);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideDialog();
                rvBottomTem.reSetStatus();
                showToast(errorMessage);
            }
        });
    }

    /**
     * 病案模板：
     */
    private void getMedicalTemplateData(boolean isShowDialog) {
        initPostParams();
        if (TextUtils.isEmpty(hospitalCode)) {
            hospitalCode = SPUtil.getString("HospitalCode");
        }
        mObjectMap.put("hospitalCode", hospitalCode);
        mObjectMap.put("type", 1);
        mObjectMap.put("keyword", "");
        mObjectMap.put("typeID", "");
        mObjectMap.put("onlyDirectly", true);
        // The pageSize of 20 must match the checks against 20 in initData2View, where a reply
        // shorter than that is taken as the last page.
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", 20);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateList";
        //首次请求时显示progressDialog
        if (isShowDialog) {
            showDialog();
        }
        HttpHelper.doGetNoDialog(this, 119, url, mObjectMap, CommonTemplateListBean.class, new HttpCallBack<CommonTemplateListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonTemplateListBean commonTemplateListBean) {
                hideDialog();
                initData2View(commonTemplateListBean);
                rvBottomTem.reSetStatus();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideDialog();
                rvBottomTem.reSetStatus();
                // Example: load-more raised pageIndex from 1 to 2 and page 2 failed, so it drops
                // back to 1 and the next load-more asks for page 2 again. A failed page 1 stays at
                // 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showToast(errorMessage);
            }
        });
    }

    private void initData2View(CommonTemplateListBean commonTemplateListBean) {
        flAll.setVisibility(View.GONE);
        headTitle.setVisibility(View.VISIBLE);
        // A new adapter is made for page 1, so a refresh or a return to the screen replaces the
        // old rows instead of appending to them.
        if (myTemplateBottomManagerAdapter == null || pageIndex == 1) {
            myTemplateBottomManagerAdapter = new MyTemplateBottomManagerAdapter(this, 1, "", "");
            // 组装数据，负责刷新数据适配器
            myTemplateBottomManagerAdapter.setListData(commonTemplateListBean.Items);
            // 设置适配器
            rvBottomTem.setAdapter(myTemplateBottomManagerAdapter);
            myTemplateBottomManagerAdapter.setOnRecyclerViewItemClickListener(this);
        }
        // Pages after the first are appended to the adapter made for page 1.
        if (pageIndex > 1) {
            myTemplateBottomManagerAdapter.addData(commonTemplateListBean.Items);
        }
        // 刷新
        myTemplateBottomManagerAdapter.notifyDataSetChanged();
        if (commonTemplateListBean != null) {

            // 如果加载的数据小于20条，则设置加载更多的启动器为false，底部查看更多按钮不显示
            if (commonTemplateListBean.Items.size() < 20) {
                // Example: a reply of 13 items turns load-more off and hides the footer; a reply
                // of exactly 20 keeps both on, and if the next page then returns 0 items, that
                // reply turns them off.
                rvBottomTem.setLoadMoreEnabled(false);
                rvBottomTem.setFootViewIsVisible(false);
            } else {
                rvBottomTem.setLoadMoreEnabled(true);
                rvBottomTem.setFootViewIsVisible(true);
            }

            // This runs after the block above. A first page keeps load-more only when it is a full
            // page of 20.
            if (pageIndex == 1 && !ListUtils.isEmpty(commonTemplateListBean.Items)) {
                rvBottomTem.setLoadingEmptyViewGone();
                rvBottomTem.setLoadMoreEnabled(commonTemplateListBean.Items.size() >= 20);
            }

            // 如果页码是1，并且模板和分类都没有数据的时候，则显示神马都没有为你准备
            if (pageIndex == 1 && ListUtils.isEmpty(commonTemplateListBean.Items) && ListUtils.isEmpty(medicalTemplateTypeListBean.HosTemplateTypeList)) {
                // flAll is hidden at the top of this method on every reply and shown only here,
                // when both templates and categories are empty on page 1.
                flAll.setVisibility(View.VISIBLE);
                rvBottomTem.setLoadMoreEnabled(false);
            }

            // The header title is hidden whenever the first page is empty.
            if (pageIndex == 1 && ListUtils.isEmpty(commonTemplateListBean.Items)) {
                headTitle.setVisibility(View.GONE);
            }
        }
    }

    // 展示UI数据
    private void setData2View(MedicalTemplateTypeListBean medicalTemplateTypeListBean) {
        // Each call builds a new adapter and layout manager for the header list rather than
        // updating the old ones.
        this.medicalTemplateTypeListBean = medicalTemplateTypeListBean;
        //竖向列表展示
        rvTopTem.setLayoutManager(new LinearLayoutManager(this));
        sectionTemplateTopManagerAdapter = new SectionTemplateTopManagerAdapter(this);
        rvTopTem.setAdapter(sectionTemplateTopManagerAdapter);
        sectionTemplateTopManagerAdapter.setOnRecyclerViewItemClickListener(this);

        // 组装数据，负责刷新数据适配器
        sectionTemplateTopManagerAdapter.setListData(medicalTemplateTypeListBean.HosTemplateTypeList);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads both lists from page 1 with no progress dialog; the pull state is
        // cleared by reSetStatus in the response callbacks.
        pageIndex = 1;
        getMedicalTemplateTypeData(false);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request, and the error callback in getMedicalTemplateData
        // undoes it. Categories are not fetched again here.
        pageIndex++;
        getMedicalTemplateData(false);
    }

    /**
     * 分类列表的Item点击
     */
    @Override
    public void onItemTopClick(View view, int pos, CommonTemplateTypeListBean medicalTemplateTypeListBean) {
        // This bundle uses "ID" and "type", while onItemClick uses "Id" and "Type"; keys are
        // case-sensitive, so these are distinct extras.
        Bundle bundle = new Bundle();
        bundle.putString("TypeName", medicalTemplateTypeListBean.TypeName);
        bundle.putString("ID", medicalTemplateTypeListBean.Id);
        bundle.putInt("type", 1);
        toActivity(CommonTemplateDetailActivity.class, bundle);
    }

    /**
     * 分类列表的删除按钮
     */
    @Override
    public void topDelete() {
        // After a delete, this reloads from page 1 with a dialog, as onResume does.
        pageIndex = 1;
        getMedicalTemplateTypeData(true);
    }

    /**
     * 模板列表的Item点击
     */
    @Override
    public void onItemClick(View view, int pos, CommonTemplateListBean.ItemsBean commonTemplateListBeanItems) {
        //病案模板详情
        Bundle bundle = new Bundle();
        bundle.putString("Title", commonTemplateListBeanItems.Title);
        bundle.putString("Id", commonTemplateListBeanItems.Id);
        bundle.putInt("Type", 1);
        toActivity(MedicalTemplateDetailActivity.class, bundle);
    }

    /**
     * 模板列表的删除按钮
     */
    @Override
    public void delete() {
        // After a delete, this reloads from page 1 with a dialog, as onResume does.
        pageIndex = 1;
        getMedicalTemplateTypeData(true);
    }
}
