/*
 * Shows the clinic's own medical templates: a header list of template types sits above a paged
 * list of templates, both for the current hospital code. Each onResume and each pull-to-refresh
 * resets to page 1 and requests the type list. On success, the type list fills the header, and
 * only then is the template list requested, so the two calls always run in sequence. Load-more
 * requests only the next page of templates. Tapping a template fetches its details and hands them
 * back as the hosting activity's result, which ends that activity.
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

public class MyTemplateFragment extends BaseFragment implements CommonTemplateBottomAdapters.OnRecyclerViewItemClickListener, CommonTemplateTopAdapters.OnRecyclerViewItemClickListener, YRecycleview.RefreshAndLoadMoreListener {


    /**
     * One-based page of the template list. refreshData sets it to 1 and onLoadMore raises it; a
     * failed request lowers it again. Page 1 replaces the adapter's data and later pages are
     * appended.
     */
    private int pageIndex = 1;
    @BindView(R.id.rv_bottom_tem)
    YRecycleview rvBottomTem;

    /**
     * Not bound by ButterKnife, because it sits inside the header view that initView inflates. It
     * stays null until initView runs, and setData2View relies on that having happened.
     */
    RecyclerView rvTopTem;
    private CommonTemplateTopAdapters commonTemplateTopAdapters;
    private CommonTemplateBottomAdapters commonTemplateBottomAdapters;
    private MedicalTemplateTypeListBean medicalTemplateTypeListBean;
    /**
     * Filled lazily from SPUtil under "HospitalCode" while empty. Once it is non-empty it is
     * cached here and not read again.
     */
    private String hospitalCode;

    public static MyTemplateFragment newInstance( Bundle args) {
        MyTemplateFragment fragment = new MyTemplateFragment();
        fragment.setArguments(args);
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

        // The header holding the type list is added to the bottom list, so the types scroll
        // together with the templates instead of being fixed above them.
        View headView = View.inflate(getActivity(), R.layout.head_template_list, null);
        rvTopTem = headView.findViewById(R.id.rv_top_tem);
        rvBottomTem.addHeadView(headView);
        rvBottomTem.setRefreshAndLoadMoreListener(this);
        rvBottomTem.setLayoutManager(new LinearLayoutManager(getActivity()));

    }


    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle extras) {

    }

    @Override
    protected void refreshData() {
        pageIndex = 1;
        getMedicalTemplateTypeData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this fragment, for example after the add or detail screens
        // close, so the data is reloaded from page 1 each time.
        showLayoutStatus(0);
        refreshData();

    }

    private void getMedicalTemplateTypeData() {

        initPostParams();
        if (TextUtils.isEmpty(hospitalCode)) {
            hospitalCode = SPUtil.getString("HospitalCode", "");
        }
        mObjectHashMap.put("hospitalCode", hospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateTypeList";
        // The template request is chained inside onSuccess. If the type request fails, no template
        // request is made and the error status is shown.
        HttpHelper.doGetNoDialog(getActivity(), 119, url, mObjectHashMap, MedicalTemplateTypeListBean.class, new HttpCallBack<MedicalTemplateTypeListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalTemplateTypeListBean medicalTemplateTypeListBean) {
                setData2View(medicalTemplateTypeListBean);
                getMedicalTemplateData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showLayoutStatus(2);
                showToast(ErrorMessage);
            }
        });


    }

    private void getMedicalTemplateData() {

        initPostParams();
        if (TextUtils.isEmpty(hospitalCode)) {
            hospitalCode = SPUtil.getString("HospitalCode", "");
        }
        mObjectHashMap.put("hospitalCode", hospitalCode);
        // Every filter is fixed for each request (type 0, empty keyword and typeID, onlyDirectly
        // true, 20 per page); only pageIndex changes between calls.
        mObjectHashMap.put("type", 0);
        mObjectHashMap.put("keyword", "");
        mObjectHashMap.put("typeID", "");
        mObjectHashMap.put("onlyDirectly", true);
        mObjectHashMap.put("pageIndex", pageIndex);
        mObjectHashMap.put("pageSize", 20);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateList";
        HttpHelper.doGetNoDialog(getActivity(), 119, url, mObjectHashMap, CommonTemplateListBean.class, new HttpCallBack<CommonTemplateListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonTemplateListBean commonTemplateListBean) {
                try {
                    // The list's refresh or loading state is reset before rendering. Any exception
                    // thrown while rendering is printed, not propagated.
                    rvBottomTem.reSetStatus();
                    initData2View(commonTemplateListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showLayoutStatus(2);
                rvBottomTem.reSetStatus();
                // Undoes the increment made by onLoadMore. If page 3 fails, pageIndex goes back to
                // 2, so the next load-more asks for page 3 again; on page 1 it is left at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showToast(ErrorMessage);
            }
        });

    }

    private void initData2View(CommonTemplateListBean commonTemplateListBean) {

        rvBottomTem.setVisibility(View.VISIBLE);
        showLayoutStatus(1);
        rvBottomTem.setLoadingEmptyViewGone();
        // The adapter and its click listener are set up only once, and later pages reuse the same
        // adapter.
        if (commonTemplateBottomAdapters == null) {
            commonTemplateBottomAdapters = new CommonTemplateBottomAdapters(getActivity());
            rvBottomTem.setAdapter(commonTemplateBottomAdapters);
            commonTemplateBottomAdapters.setOnItemClickListener(this);
        }
        // On page 1 the items replace the list, and an empty or missing Items list shows the empty
        // view. On page 2 or later the items are appended, and an empty page shows nothing extra.
        if (pageIndex == 1) {
            commonTemplateBottomAdapters.setData(commonTemplateListBean.Items);
            if (ListUtils.isEmpty(commonTemplateListBean.Items)) {
                rvBottomTem.showLoadingEmptyView();
            }
        } else {
            commonTemplateBottomAdapters.addData(commonTemplateListBean.Items);
        }
    }

    private void setData2View(MedicalTemplateTypeListBean medicalTemplateTypeListBean) {

        this.medicalTemplateTypeListBean = medicalTemplateTypeListBean;

        // A new layout manager and adapter are built on every type response, so each refresh
        // replaces the previous header adapter instead of updating it.
        rvTopTem.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonTemplateTopAdapters = new CommonTemplateTopAdapters();
        commonTemplateTopAdapters.setOnItemClickListener(this);
        rvTopTem.setAdapter(commonTemplateTopAdapters);
        commonTemplateTopAdapters.setData(medicalTemplateTypeListBean.MyTemplateTypeList);
    }


    @OnClick(R.id.ll_add_comment_template)
    public void onViewClicked() {

        Bundle bundle = new Bundle();
        // "type" and "Type" differ in case, so they are two separate extras in the bundle.
        bundle.putInt("type", 1);
        bundle.putInt("Type", 0);
        toActivity(AddAndUpdateMedicalTemplateActivity.class, bundle);
    }

    @Override
    public void onItemTopClick(View view, int position, CommonTemplateTypeListBean commonTemplateTypeListBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("TypeId", commonTemplateTypeListBean.Id);
        bundle.putString("typeName", commonTemplateTypeListBean.TypeName);
        // Opens the type's detail screen for result. When it closes, onResume reloads both lists.
        toActivityForResult(MedicalColumnDetailActivity.class, bundle, 3);

    }

    @Override
    public void onItemBottomClick(View view, int position, List<CommonTemplateListBean.ItemsBean> mList) {
        // position indexes directly into the list the adapter passes in, and the template Id is
        // read from that element.
        String ID = mList.get(position).Id;
        LogUtil.i("点击位置", position + "--------" + ID);
        initPostParams();
        mObjectHashMap.put("Id", ID);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/TemplateDetails";
        HttpHelper.doPost(getContext(), 36, url, mObjectHashMap, TemplateDetails.class, new HttpCallBack<TemplateDetails>() {
            @Override
            public void onSuccess(int requestCode, String json, TemplateDetails templateDetails) {
                LogUtil.i("请求template详情数据", templateDetails.toString());
                Intent intent = new Intent();
                // TemplateDetails is passed as an Intent extra, so it must be Serializable or
                // Parcelable for putExtra to accept it. The hosting activity receives it under
                // "SystemTemplate" with RESULT_OK and then finishes.
                intent.putExtra("SystemTemplate", templateDetails);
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
        // Pull-to-refresh repeats the full reload, reloading the type list as well as page 1 of
        // the templates.
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent; the error callback in getMedicalTemplateData
        // rolls it back on failure.
        pageIndex++;
        getMedicalTemplateData();
    }
}
