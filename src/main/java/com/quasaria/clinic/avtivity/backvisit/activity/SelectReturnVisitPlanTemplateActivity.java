/*
 * Lets the user choose a follow-up plan template from a list the server returns one page at a
 * time. The chosen template's content list, name and row position are returned as the activity
 * result. The starting row comes from the "position" extra. Every resume reloads page 1 from
 * /FollowUp/GetTemplatePage, and page 1 preselects that row through onItemClick. The adapter calls
 * onItemClick when a row is tapped to record the choice, and the confirm button puts that choice
 * into the result intent and closes the screen.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.adapter.SelectReturnVisitPlanTemplateAdapter;
import com.quasaria.clinic.avtivity.backvisit.bean.PageMoldBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：选择回访计划模板</p>
 */
public class SelectReturnVisitPlanTemplateActivity extends BaseActivity implements SelectReturnVisitPlanTemplateAdapter.OnItemClicListener, YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rv_select_return_visit_plan_template)
    YRecycleview rvSelectReturnVisitPlanTemplate;

    /**
     * mPosition is the preselected row passed in. position is the row last tapped, or the
     * preselected one until a tap, and it is the one returned.
     */
    private int mPosition;
    private SelectReturnVisitPlanTemplateAdapter selectReturnVisitPlanTemplateAdapter;
    /**
     * Page numbers start at 1 and are reset to 1 on every resume and refresh.
     */
    private int pageIndex = 1;
    private List<PageMoldBean.ItemsBean.ContentListBean> contentListBeen;
    private String Name;
    private int position;

    @Override
    protected void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so the first row is preselected by
            // default.
            mPosition = bundle.getInt("position");//选中模板
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_select_return_visit_plan_template;
    }

    @Override
    protected void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("确定");
        txTitle.setText("选择回访计划模板");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from other screens, starting again from
        // the first page.
        showDialog();
        pageIndex = 1;
        getListData();
    }

    @Override
    protected void initData() {
        // Only the layout manager and listener are set here. The adapter is created on the first
        // successful response, in initData2View.
        rvSelectReturnVisitPlanTemplate.setLayoutManager(new LinearLayoutManager(this));
        rvSelectReturnVisitPlanTemplate.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                saveSelectData();
                break;
        }
    }

    /**
     * Until a row is tapped or the preselected one has loaded, the result carries null list and
     * name and position 0. The cast requires ContentList to be an ArrayList of Parcelable items.
     */
    private void saveSelectData() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("contentListBeen", (ArrayList) contentListBeen);
        intent.putExtra("Name", Name);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(List<PageMoldBean.ItemsBean> items, int position) {
        // The position indexes into the items list that is passed in, so it must be valid for that
        // list.
        contentListBeen = items.get(position).ContentList;
        Name = items.get(position).Name;
        this.position = position;
    }

    public void getListData() {
        // The full loading view is shown only for a first-page load.
        if (pageIndex == 1) {
            rvSelectReturnVisitPlanTemplate.showLoadingView();
        }
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetTemplatePage";
        mObjectMap.put("type", 2);
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", 20);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGetNoDialog(this, 1454, url, mObjectMap, PageMoldBean.class, new HttpCallBack<PageMoldBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PageMoldBean bean) {
                try {
                    // hideDialog runs before bean.Items is read. A null bean or an error while
                    // filling the list therefore leaves the dialog hidden and only the stack trace
                    // printed.
                    hideDialog();
                    initData2View(bean.Items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                hideDialog();
                // A failed later page steps pageIndex back. For example, if page 2 fails,
                // pageIndex returns to 1, so the next load-more asks for page 2 again. Page 1
                // never goes below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                rvSelectReturnVisitPlanTemplate.reSetStatus();
            }
        });
    }

    private void initData2View(List<PageMoldBean.ItemsBean> items) {
        rvSelectReturnVisitPlanTemplate.setLoadingEmptyViewGone();
        if (null == selectReturnVisitPlanTemplateAdapter) {
            selectReturnVisitPlanTemplateAdapter = new SelectReturnVisitPlanTemplateAdapter();
            rvSelectReturnVisitPlanTemplate.setAdapter(selectReturnVisitPlanTemplateAdapter);
            selectReturnVisitPlanTemplateAdapter.setOnItemClicListener(this);
        }
        // Page 1 replaces the data and passes mPosition for preselection, which is recorded as the
        // choice even while its row is not shown. Later pages are appended. The empty view shows
        // only for an empty first page.
        if (pageIndex == 1) {
            selectReturnVisitPlanTemplateAdapter.setData(items,this,mPosition);
            if (ListUtils.isEmpty(items)) {
                rvSelectReturnVisitPlanTemplate.showLoadingEmptyView();
            } else if (mPosition < items.size()) {
                onItemClick(items, mPosition);
            }
        } else {
            selectReturnVisitPlanTemplateAdapter.addData(items);
        }
    }
    @Override
    public void onRefresh() {
        // Reloading page 1 runs the preselection again, which replaces a row the user has tapped
        // with mPosition whenever that row is within page 1.
        pageIndex = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // A later page is appended, and its rows can be chosen by tapping them.
        pageIndex++;
        getListData();
    }
}
