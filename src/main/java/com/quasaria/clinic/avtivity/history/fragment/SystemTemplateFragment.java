/*
 * Shows system templates as a single paged list, reloads page 1 on every onResume, and returns a
 * tapped template's details to the host activity as its result. getMedicalTemplateData builds the
 * query for type 2 from pageIndex. initData2View replaces the adapter's data on page 1 and appends
 * on later pages. Load-more raises pageIndex before the request, and a failed request lowers it
 * again.
 */
package com.quasaria.clinic.avtivity.history.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.activity.AddAndUpdateMedicalTemplateActivity;
import com.quasaria.clinic.avtivity.history.adapter.CommonTemplateDetailAdapters;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateListBean;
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
 * 系统模版列表
 */

public class SystemTemplateFragment extends BaseFragment implements CommonTemplateDetailAdapters.OnRecyclerViewItemClickListener, YRecycleview.RefreshAndLoadMoreListener{
    @BindView(R.id.rv_bottom_tem)
    YRecycleview rvBottomTem;
    /**
     * 1 makes the next response replace the list; larger values append.
     */
    private int pageIndex = 1;
    private CommonTemplateDetailAdapters commonTemplateDetailAdapters;
    /**
     * Filled from the saved "HospitalCode" preference the first time a request finds it empty.
     */
    private String hospitalCode;

    public static SystemTemplateFragment newInstance(Bundle bundle) {
        SystemTemplateFragment fragment = new SystemTemplateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_system_template_news;
    }

    @Override
    public void initView() {

        // Without this listener, pull-to-refresh and load-more would not reach onRefresh and
        // onLoadMore.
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
        pageIndex = 1;
        getMedicalTemplateData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume fetches the list again after the user returns, for example
        // from the add screen opened by onViewClicked.
        refreshData();
    }



    //系统模版列表
    private void getMedicalTemplateData() {
        // initPostParams is called first, and the keys below are then put into the shared
        // mObjectHashMap, which onItemBottomClick also fills.
        initPostParams();
        if (TextUtils.isEmpty(hospitalCode))
            hospitalCode = SPUtil.getString("HospitalCode");
        mObjectHashMap.put("hospitalCode", hospitalCode);
        mObjectHashMap.put("type", 2);//0 自己科室和个人模版   1 科室模版  2系统模版
        mObjectHashMap.put("keyword", "");
        mObjectHashMap.put("typeID", "");
        // onlyDirectly and the empty typeID and keyword are the same on every page; only pageIndex
        // differs between requests, with 20 items per page.
        mObjectHashMap.put("onlyDirectly", true);
        mObjectHashMap.put("pageIndex", pageIndex);
        mObjectHashMap.put("pageSize", 20);

        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateList";
        HttpHelper.doGetNoDialog(getActivity(), 119, url, mObjectHashMap, CommonTemplateListBean.class, new HttpCallBack<CommonTemplateListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonTemplateListBean commonTemplateListBean) {
                // A failure while binding, such as a null response, is only printed and does not
                // roll pageIndex back, unlike onError.
                try {
                    initData2View(commonTemplateListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Clears the refresh or load-more state after a failed request. A failed load-more
                // steps pageIndex back.
                if (pageIndex > 1)
                    pageIndex = pageIndex - 1;
                rvBottomTem.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * The adapter is made only once, and an empty first page shows the empty view. Example: a
     * refresh sets pageIndex to 1, so 20 fresh items replace all the pages shown before.
     */
    private void initData2View(CommonTemplateListBean commonTemplateListBean) {
        showLayoutStatus(1);
        rvBottomTem.setLoadingEmptyViewGone();
        if (commonTemplateDetailAdapters == null) {
            commonTemplateDetailAdapters = new CommonTemplateDetailAdapters(getActivity());
            rvBottomTem.setAdapter(commonTemplateDetailAdapters);
            commonTemplateDetailAdapters.setOnItemClickListener(this);
        }
            if (pageIndex==1) {
                commonTemplateDetailAdapters.setData(commonTemplateListBean.Items);
                if (ListUtils.isEmpty(commonTemplateListBean.Items)) {
                    rvBottomTem.showLoadingEmptyView();
                }
            }else{
                commonTemplateDetailAdapters.addData(commonTemplateListBean.Items);
            }

    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // The two keys are separate extras; "Type" 2 matches the type sent in
        // getMedicalTemplateData.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("Type", 2);//系统模版
        toActivity(AddAndUpdateMedicalTemplateActivity.class, bundle);

    }



    @Override
    public void onItemBottomClick(View view, int position, List<CommonTemplateListBean.ItemsBean> mList) {

        // Reads the Id from the list the adapter passes with the click and posts it to
        // /Case/TemplateDetails.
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
                        // The host activity gets the details under "SystemTemplate" with RESULT_OK
                        // and is then closed. On failure, only a toast is shown and the activity
                        // stays open.
                        intent.putExtra("SystemTemplate", e);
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
        // Example: pageIndex goes from 2 to 3 here; if page 3 fails, onError sets it back to 2.
        pageIndex = pageIndex + 1;
        getMedicalTemplateData();
    }

}
