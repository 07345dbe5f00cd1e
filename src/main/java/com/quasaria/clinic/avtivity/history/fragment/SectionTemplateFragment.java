/*
 * Shows a hospital's section templates as a header list of template categories above a paged list
 * of templates, and returns a picked template's details to the host activity. Every onResume
 * resets to page 1 and asks for the category list. Only when that request succeeds is the first
 * template page fetched, so the two requests always run in that order. Refresh and load-more from
 * the YRecycleview go through refreshData and onLoadMore and share pageIndex, which decides
 * whether a page replaces or extends the list. Tapping a template posts for its details and
 * finishes the activity with them.
 */
package com.quasaria.clinic.avtivity.history.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.activity.AddAndUpdateMedicalTemplateActivity;
import com.quasaria.clinic.avtivity.history.activity.MedicalColumnDetailActivity;
import com.quasaria.clinic.avtivity.history.adapter.CommonTemplateBottomAdapters;
import com.quasaria.clinic.avtivity.history.adapter.CommonTemplateTopAdapters;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateListBean;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateTypeListBean;
import com.quasaria.clinic.avtivity.history.bean.MedicalTemplateTypeListBean;
import com.quasaria.clinic.avtivity.history.bean.TemplateDetails;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 科室模版列表
 */

public class SectionTemplateFragment extends BaseFragment implements CommonTemplateBottomAdapters.OnRecyclerViewItemClickListener, CommonTemplateTopAdapters.OnRecyclerViewItemClickListener, YRecycleview.RefreshAndLoadMoreListener {
    @BindView(R.id.rv_bottom_tem)
    YRecycleview rvBottomTem;
    /**
     * Not bound by ButterKnife: initView looks it up inside the inflated header view, which is
     * added to rvBottomTem, so the category list scrolls as part of the template list.
     */
    RecyclerView rvTopTem;
    /**
     * Page of the template list being requested; 1 makes the next response replace the list, and
     * higher values append to it. onLoadMore raises it before the request and onError lowers it
     * again.
     */
    private int pageIndex = 1;
    private CommonTemplateTopAdapters commonTemplateTopAdapters;
    private CommonTemplateBottomAdapters commonTemplateBottomAdapters;
    /**
     * Last category response, stored by setData2View.
     */
    private MedicalTemplateTypeListBean medicalTemplateTypeListBean;
    /**
     * Read from the saved "HospitalCode" preference while it is still empty, then reused by later
     * requests.
     */
    private String hospitalCode;

    public static SectionTemplateFragment newInstance(Bundle bundle) {
        SectionTemplateFragment fragment = new SectionTemplateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_common_template_news;
    }

    @Override
    public void initView() {
        // The header is inflated without a parent so that addHeadView can attach it to the
        // YRecycleview.
        View inflate = View.inflate(getActivity(), R.layout.head_template_list, null);
        rvTopTem = inflate.findViewById(R.id.rv_top_tem);
        rvBottomTem.addHeadView(inflate);
        rvBottomTem.setRefreshAndLoadMoreListener(this);
        rvBottomTem.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void refreshData() {
        // Page 1 makes initData2View replace the template list rather than append to it.
        pageIndex = 1;
        getMedicalTemplateTypeData();

    }

    @Override
    public void onResume() {
        super.onResume();
        showLayoutStatus(0);
        // Each return to this fragment, for example from the detail or add screens, reloads both
        // lists from page 1.
        refreshData();
    }

    //科室模版分类列表
    private void getMedicalTemplateTypeData() {
        // initPostParams is called here, before hospitalCode is put; getMedicalTemplateData then
        // adds its own keys to the same mObjectHashMap.
        initPostParams();
        if (TextUtils.isEmpty(hospitalCode))
            hospitalCode = SPUtil.getString("HospitalCode", "");
        mObjectHashMap.put("hospitalCode", hospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateTypeList";
        HttpHelper.doGetNoDialog(getActivity(), 119, url, mObjectHashMap, MedicalTemplateTypeListBean.class, new HttpCallBack<MedicalTemplateTypeListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalTemplateTypeListBean medicalTemplateTypeListBean) {
                // The templates are requested only after the categories are bound, so a failed
                // category request only shows a toast and fetches no templates.
                setData2View(medicalTemplateTypeListBean);
                getMedicalTemplateData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });

    }

    //科室常用模版
    private void getMedicalTemplateData() {
        // Unlike the category request, this does not call initPostParams; it puts its keys into
        // whatever mObjectHashMap already holds, and put replaces keys of the same name.
        if (TextUtils.isEmpty(hospitalCode))
            hospitalCode = SPUtil.getString("HospitalCode", "");
        mObjectHashMap.put("hospitalCode", hospitalCode);
        // type 1 asks for section templates, following the value list noted in
        // SystemTemplateFragment; pageSize fixes 20 items per page.
        mObjectHashMap.put("type", 1);
        mObjectHashMap.put("keyword", "");
        mObjectHashMap.put("typeID", "");
        mObjectHashMap.put("onlyDirectly", true);
        mObjectHashMap.put("pageIndex", pageIndex);
        mObjectHashMap.put("pageSize", 20);

        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateList";
        HttpHelper.doGetNoDialog(getActivity(), 119, url, mObjectHashMap, CommonTemplateListBean.class, new HttpCallBack<CommonTemplateListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonTemplateListBean commonTemplateListBean) {
                // A failure while binding, such as a null response, is only printed, and pageIndex
                // is not stepped back as it is in onError.
                try {
                    initData2View(commonTemplateListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Clears the list's refresh or load-more state after a failed request. A failed
                // later page steps pageIndex back so the next load-more asks for it again.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                rvBottomTem.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Binds one page of templates. The adapter is built on the first response only. Page 1
     * replaces its data and shows the empty view when no items came back, and later pages are
     * appended. Example: after onLoadMore moves pageIndex from 1 to 2, the next 20 items go below
     * the first 20.
     */
    private void initData2View(CommonTemplateListBean commonTemplateListBean) {
        showLayoutStatus(1);
        rvBottomTem.setLoadingEmptyViewGone();
        if (commonTemplateBottomAdapters == null) {
            commonTemplateBottomAdapters = new CommonTemplateBottomAdapters(getActivity());
            rvBottomTem.setAdapter(commonTemplateBottomAdapters);
            commonTemplateBottomAdapters.setOnItemClickListener(this);
        }

        if (pageIndex == 1) {
            commonTemplateBottomAdapters.setData(commonTemplateListBean.Items);
            if (ListUtils.isEmpty(commonTemplateListBean.Items)) {
                rvBottomTem.showLoadingEmptyView();
            }
        } else {
            commonTemplateBottomAdapters.addData(commonTemplateListBean.Items);
        }

    }

    /**
     * Runs on every category response and builds a new top adapter and layout manager each time,
     * then hands it HosTemplateTypeList.
     */
    private void setData2View(MedicalTemplateTypeListBean medicalTemplateTypeListBean) {
        this.medicalTemplateTypeListBean = medicalTemplateTypeListBean;
        rvTopTem.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonTemplateTopAdapters = new CommonTemplateTopAdapters();
        commonTemplateTopAdapters.setOnItemClickListener(this);
        rvTopTem.setAdapter(commonTemplateTopAdapters);
        commonTemplateTopAdapters.setData(medicalTemplateTypeListBean.HosTemplateTypeList);
    }


    /**
     * Opens the add screen with both "type" and "Type" set; Bundle keys are case-sensitive, so
     * these are two separate extras.
     */
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("Type", 1);
        toActivity(AddAndUpdateMedicalTemplateActivity.class, bundle);

    }

    @Override
    public void onItemTopClick(View view, int position, CommonTemplateTypeListBean commonTemplateTypeListBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("TypeId", commonTemplateTypeListBean.Id);
        bundle.putString("typeName", commonTemplateTypeListBean.TypeName);
        toActivityForResult(MedicalColumnDetailActivity.class, bundle,3);

    }



    @Override
    public void onItemBottomClick(View view, int position, List<CommonTemplateListBean.ItemsBean> mList) {

        // mList is the list the adapter passes with the click, so position indexes it directly.
        String ID = mList.get(position).Id;
        LogUtil.i("点击位置", position + "--------" +ID);
        initPostParams();
        mObjectHashMap.put("Id", ID);
        String Xurl = ConstantApiUrl.HOST_CLINIC + "/Case/TemplateDetails";
        HttpHelper.doPost(getContext(),
                36, Xurl, mObjectHashMap, TemplateDetails.class, new HttpCallBack<TemplateDetails>() {
                    @Override
                    public void onSuccess(int requestCode, String json, TemplateDetails e) {

                        LogUtil.i("请求template详情数据", e.toString());
                        Intent intent = new Intent();
                        intent.putExtra("SystemTemplate", e);
                        // The caller reads the details from the
                        // "SystemTemplate" extra.
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(int requestCode, String errorMessage) {
                        showToast(errorMessage);
                    }
                });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request. If that page fails, onError steps it back,
        // so the next load-more asks for the same page again. Example: pageIndex goes from 2 to 3,
        // the request fails, and it returns to 2.
        pageIndex = pageIndex + 1;
        getMedicalTemplateData();
    }

}
