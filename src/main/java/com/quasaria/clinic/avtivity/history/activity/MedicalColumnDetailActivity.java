/*
 * Lists the templates of one category in pages and acts as a picker: tapping an entry fetches that
 * template's full details and returns them to the caller as this screen's result. The category's
 * type, id and name arrive in the intent extras. onResume, refresh and load more call
 * getMedicalTemplateData, whose success callback feeds initData2View to build or extend the
 * adapter and to decide whether more pages can load. The search screen behind the right button is
 * started for a result, and any RESULT_OK from it is passed straight back up. Both the pick path
 * and the search path therefore end this screen with RESULT_OK.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.adapter.CommonTemplateDetailAdapters;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateListBean;
import com.quasaria.clinic.avtivity.history.bean.TemplateDetails;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 病历模版详情界面
 */

public class MedicalColumnDetailActivity extends BaseActivity implements CommonTemplateDetailAdapters.OnRecyclerViewItemClickListener, YRecycleview.RefreshAndLoadMoreListener {
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rv_bottom_tem)
    YRecycleview rvBottomTem;
    /**
     * Read from the lowercase "type" extra; stays 0 when the extra is absent.
     */
    private int Type;
    private String typeName;
    private String TypeId;
    private CommonTemplateDetailAdapters commonTemplateDetailAdapters;
    /**
     * Holds the launching extras; the click handler declares its own local bundles and does not
     * touch this field.
     */
    private Bundle bundle;
    private String hospitalCode;
    /**
     * One-based page to request; reset by resume and refresh, raised by load more, and lowered
     * again when a later page fails.
     */
    private int pageIndex = 1;

    @Override
    public void initBefore() {

        bundle = getIntent().getExtras();
        if (bundle != null) {
            Type = bundle.getInt("type");
            typeName = bundle.getString("typeName");
            TypeId = bundle.getString("TypeId");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_detail_template;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // The title is set only when a name was passed, so an empty or missing name leaves the
        // layout's own title text.
        if (!TextUtils.isEmpty(typeName)) {
            txTitle.setText(typeName);
        }
        rightBtn.setText(R.string.qz_11);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        rvBottomTem.setReFreshEnabled(true);
        rvBottomTem.setLoadMoreEnabled(true);
        // Load more starts on but with the footer hidden; initData2View sets both once the first
        // response arrives.
        rvBottomTem.setFootViewIsVisible(false);
        rvBottomTem.setRefreshAndLoadMoreListener(this);
        rvBottomTem.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from the first page on every resume with the dialog.
        pageIndex = 1;
        getMedicalTemplateData(true);

    }

    /**
     * 获取模板数据
     */
    private void getMedicalTemplateData(boolean isShowDialog) {
        // initPostParams prepares mObjectMap for this request; the hospital code is read from
        // SPUtil only while the cached field is empty.
        initPostParams();
        if (TextUtils.isEmpty(hospitalCode)) {
            hospitalCode = SPUtil.getString("HospitalCode");
        }
        mObjectMap.put("hospitalCode", hospitalCode);
        // Only types 0, 1 and 2 are sent; any other value adds no type entry to the request here.
        if (Type == 0) {
            mObjectMap.put("type", 0);
        } else if (Type == 1) {
            mObjectMap.put("type", 1);
        } else if (Type == 2) {
            mObjectMap.put("type", 2);
        }
        mObjectMap.put("keyword", "");
        mObjectMap.put("typeID", TypeId);
        mObjectMap.put("onlyDirectly", false);
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", 20);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateList";
        if (isShowDialog) {
            showDialog();  //正在加载
        }
        HttpHelper.doGetNoDialog(this, 119, url, mObjectMap, CommonTemplateListBean.class, new HttpCallBack<CommonTemplateListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonTemplateListBean commonTemplateListBean) {
                hideDialog();
                initData2View(commonTemplateListBean);
                rvBottomTem.reSetStatus();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                // Rolls back the increment from onLoadMore so a retry asks for the same page: a
                // failure on page 4 leaves pageIndex at 3, and the next load more requests 4
                // again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                rvBottomTem.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 显示数据
     */
    private void initData2View(CommonTemplateListBean commonTemplateListBean) {
        rvBottomTem.setAllHeadViewGone();
        // A fresh adapter on every first page replaces all rows, and the first page's items go in
        // through setData; later pages are appended to the existing adapter through addData.
        if (commonTemplateDetailAdapters == null || pageIndex == 1) {
            commonTemplateDetailAdapters = new CommonTemplateDetailAdapters(this);
            commonTemplateDetailAdapters.setData(commonTemplateListBean.Items);
            rvBottomTem.setAdapter(commonTemplateDetailAdapters);
            commonTemplateDetailAdapters.setOnItemClickListener(this);
        }
        if (pageIndex > 1) {
            commonTemplateDetailAdapters.addData(commonTemplateListBean.Items);
        }
        // Runs for both the replace path and the append path, so the list redraws after either.
        commonTemplateDetailAdapters.notifyDataSetChanged();
        if (commonTemplateListBean != null) {
            // A page shorter than 20 is taken as the last one: 12 rows turn load more and the
            // footer off, while exactly 20 keep both on, so the next scroll asks for the following
            // page.
            if (commonTemplateListBean.Items.size() < 20) {
                rvBottomTem.setLoadMoreEnabled(false);
                rvBottomTem.setFootViewIsVisible(false);

            } else {
                rvBottomTem.setLoadMoreEnabled(true);
                rvBottomTem.setFootViewIsVisible(true);
            }

            // This runs after the page-size check. A non-empty first page keeps load more only
            // when it is a full page of 20.
            if (pageIndex == 1 && !ListUtils.isEmpty(commonTemplateListBean.Items)) {
                rvBottomTem.setLoadingEmptyViewGone();
                rvBottomTem.setLoadMoreEnabled(commonTemplateListBean.Items.size() >= 20);
            }

            // An empty first page shows the empty view; load more is already off from the size
            // check above and is switched off again here.
            if (pageIndex == 1 && ListUtils.isEmpty(commonTemplateListBean.Items)) {
                rvBottomTem.setLoadingEmptyView(View.inflate(this, R.layout.common_empty_view, null));
                rvBottomTem.setLoadMoreEnabled(false);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_common_template_detail_bottom_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            // Search is started with request code 1, and the hospital code is read from SPUtil
            // rather than from this screen's cached field.
            case R.id.right_btn:
                Bundle bundle = new Bundle();
                bundle.putString("hospitalCode", SPUtil.getString("HospitalCode"));
                toActivityForResult(TemplateSearchActivitys.class, bundle, 1);
                break;
            // This opens the same add screen as the category list, with the category's Type, id
            // and name. A second local named bundle in the same switch block would not compile,
            // which is why this one is called addBundle.
            case R.id.tv_common_template_detail_bottom_button:
                Bundle addBundle = new Bundle();
                addBundle.putInt("type", 1);
                addBundle.putInt("Type", Type);
                addBundle.putString("TypeId", TypeId);
                addBundle.putString("typeName", typeName);
                toActivity(AddAndUpdateMedicalTemplateActivity.class, addBundle);
                break;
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
    public void onItemBottomClick(View view, int position, List<CommonTemplateListBean.ItemsBean> objects) {
        // The tapped row's id comes from the list the adapter passes along with the position, and
        // the details request sends it as "Id".
        String ID = objects.get(position).Id;
        LogUtil.i("点击位置", position + "--------" + ID);
        initPostParams();
        mObjectMap.put("Id", ID);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/TemplateDetails";
        HttpHelper.doPost(this, 36, url, mObjectMap, TemplateDetails.class, new HttpCallBack<TemplateDetails>() {
            @Override
            public void onSuccess(int requestCode, String json, TemplateDetails details) {
                LogUtil.i("请求template详情数据", details.toString());
                Intent intent = new Intent();
                intent.putExtra("SystemTemplate",  details);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, is forwarded with its data unchanged and
        // closes this screen; other result codes leave it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
