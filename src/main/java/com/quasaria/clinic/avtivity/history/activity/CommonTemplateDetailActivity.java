/*
 * Shows the entries of one template category as a paged list and lets the user open an entry or
 * start adding a new one in that category. initBefore reads the category name, id and type from
 * the launching intent, and initView and every request use them. onResume, pull-to-refresh, load
 * more and an adapter delete all go through getMedicalTemplateData, which requests one page from
 * the template list endpoint. Its success callback hands the response to initData2View, which
 * either replaces or appends adapter rows depending on pageIndex. pageIndex is the one piece of
 * paging state these paths share.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.adapter.MyTemplateBottomManagerAdapter;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class CommonTemplateDetailActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener,
        MyTemplateBottomManagerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rv_common_template_detail)
    YRecycleview rvCommonTemplateDetail;
    private String hospitalCode;
    /**
     * One-based page to request next; reset to 1 by resume, refresh and delete, raised by load
     * more, and lowered again when a later page fails.
     */
    private int pageIndex = 1;
    private String id;
    private int type;
    private String typeName;
    private MyTemplateBottomManagerAdapter myTemplateBottomManagerAdapter;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras fall back to empty strings for the name and id, and getInt falls back
            // to 0, so the list is then queried as type 0.
            typeName = bundle.getString("TypeName", "");
            id = bundle.getString("ID", "");
            type = bundle.getInt("type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_common_template_detail;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.GONE);
        txTitle.setText(typeName);

    }

    @Override
    public void initData() {

        rvCommonTemplateDetail.setRefreshAndLoadMoreListener(this);
        rvCommonTemplateDetail.setLoadMoreEnabled(true);
        rvCommonTemplateDetail.setFootViewIsVisible(true);
        rvCommonTemplateDetail.setLayoutManager(new LinearLayoutManager(this));


    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.left_btn, R.id.tv_common_template_detail_bottom_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            // The add screen receives this category's type, id and name; the lowercase "type" key
            // set to 1 and the uppercase "Type" key are separate entries.
            case R.id.tv_common_template_detail_bottom_button:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("Type", type);
                bundle.putString("TypeId", id);
                bundle.putString("typeName", typeName);
                toActivity(AddAndUpdateMedicalTemplateActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting again at page 1 on every resume means that coming back from the add or detail
        // screen reloads the list from scratch, with the dialog.
        pageIndex = 1;
        getMedicalTemplateData(true);
    }

    /**
     * 获取模板数据
     */
    private void getMedicalTemplateData(boolean isShowDialog) {
        // initPostParams prepares mObjectMap, which this request then fills; the hospital code is
        // read from SPUtil only while the cached field is empty, so later calls reuse it.
        initPostParams();
        if (TextUtils.isEmpty(hospitalCode)) {
            hospitalCode = SPUtil.getString("HospitalCode");
        }
        mObjectMap.put("hospitalCode", hospitalCode);
        // Only types 0, 1 and 2 are sent; any other value adds no type entry to the request here.
        if (type == 0) {
            mObjectMap.put("type", 0);
        } else if (type == 1) {
            mObjectMap.put("type", 1);
        } else if (type == 2) {
            mObjectMap.put("type", 2);
        }
        mObjectMap.put("keyword", "");
        mObjectMap.put("typeID", id);
        mObjectMap.put("onlyDirectly", false);
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", 20);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateList";
        // Only onResume and delete pass true; refresh and load more rely on the list's own
        // indicator. doGetNoDialog leaves the dialog to this code, so both callbacks hide it.
        if (isShowDialog) {
            showDialog();  //正在加载
        }
        HttpHelper.doGetNoDialog(this, 119, url, mObjectMap, CommonTemplateListBean.class, new HttpCallBack<CommonTemplateListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonTemplateListBean commonTemplateListBean) {
                hideDialog();
                initData2View(commonTemplateListBean);
                rvCommonTemplateDetail.reSetStatus();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                // A failed later page undoes the increment from onLoadMore, so the next load more
                // asks for the same page again: a failure on page 3 leaves pageIndex at 2, and the
                // retry requests 3. Page 1 is never lowered to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                rvCommonTemplateDetail.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 数据显示到view
     *
     * @param commonTemplateListBean
     */
    private void initData2View(CommonTemplateListBean commonTemplateListBean) {
        rvCommonTemplateDetail.setAllHeadViewGone();
        rvCommonTemplateDetail.setLoadingEmptyViewGone();
        // A new adapter is built for every first page, so a refresh or delete drops all earlier
        // rows instead of merging; later pages keep the existing adapter.
        if (myTemplateBottomManagerAdapter == null || pageIndex == 1) {

            myTemplateBottomManagerAdapter = new MyTemplateBottomManagerAdapter(this, type, id, typeName);
            myTemplateBottomManagerAdapter.setOnRecyclerViewItemClickListener(this);
            rvCommonTemplateDetail.setAdapter(myTemplateBottomManagerAdapter);
        }
        if (pageIndex == 1) {
            myTemplateBottomManagerAdapter.setListData(commonTemplateListBean.Items);
            // An empty first page shows the empty view and turns load more off; a non-empty first
            // page turns it back on, since an earlier empty result may have left it off.
            if (ListUtils.isEmpty(commonTemplateListBean.Items)) {
                rvCommonTemplateDetail.setLoadingEmptyView(View.inflate(this, R.layout.common_empty_view, null));
                rvCommonTemplateDetail.setLoadMoreEnabled(false);
            } else {
                rvCommonTemplateDetail.setLoadMoreEnabled(true);
            }
        } else {
            // Later pages only append, and load more stays enabled even when a page comes back
            // with no rows.
            myTemplateBottomManagerAdapter.addData(commonTemplateListBean.Items);
        }

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getMedicalTemplateData(false);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getMedicalTemplateData(false);
    }

    @Override
    public void onItemClick(View view, int position, CommonTemplateListBean.ItemsBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putString("TypeId", id);
        bundle.putString("typeName", typeName);
        bundle.putString("Title", bean.Title);
        bundle.putString("Id", bean.Id);
        toActivity(MedicalTemplateDetailActivity.class, bundle);
    }

    /**
     * A delete in the adapter reloads the first page, with the loading dialog, as onResume does.
     */
    @Override
    public void delete() {
        pageIndex = 1;
        getMedicalTemplateData(true);
    }
}
