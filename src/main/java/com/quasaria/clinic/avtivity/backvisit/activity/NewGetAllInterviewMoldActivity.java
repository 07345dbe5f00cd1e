/*
 * Lists follow-up templates fetched page by page from the server and lets the user pick one,
 * returning its Content as the activity result. fromType, taken from the launching extras, decides
 * whether content templates (type 0) or result templates (type 1) are requested and which title is
 * shown. onResume reloads page 1 each time the screen comes back, including after returning from
 * the add-template screen. pull-to-refresh and load-more change pageIndex before each request, and
 * initData2View then either replaces the list or appends to it. If a request fails, pageIndex
 * steps back, so the same page is requested again next time.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.adapter.GetContentMoldAdapter;
import com.quasaria.clinic.avtivity.backvisit.bean.PageMoldBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * 获取所有模板
 */
public class NewGetAllInterviewMoldActivity extends BaseActivity {
    private RelativeLayout titleBaseBackgroud;
    private RelativeLayout rlLeftFinish;
    private TextView leftBtn;
    private TextView leftBtn01;
    private TextView txTitle;
    private LinearLayout llToolbarTitleTag;
    private TextView tvToolbarTitleTagLeft;
    private TextView tvToolbarTitleTagRight;
    private TextView tvRightAlightRightButton;
    private TextView rightBtn;
    private TextView rightBtnFufei;
    private YRecycleview rcvAllMoldSlide;
    private TextView tvAddMold;
    private GetContentMoldAdapter mAdapter;
    private LinearLayout titlelayout;
    private int pageIndex = 1;
    private int pagesize = 20;
    /**
     * The default "" keeps the equals checks below from failing when the launching Intent has no
     * extras. An empty value matches no branch.
     */
    public String fromType = "";//用于判断从哪个界面过来的。
    public static final int TYPE_1 = 8;
    /**
     * initData sets this, but getDataFromService works out the request's type from fromType again
     * instead of reading this field.
     */
    public int type = 0;//0为回访内容模板,1为回访结果模板

    @Override
    public void initBefore() {
        // fromType is overwritten only when extras exist; otherwise it keeps its "" default.
        if (this.getIntent().getExtras()!=null){
            fromType  = this.getIntent().getExtras().getString("fromType");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_all_mold;
    }

    @Override
    public void initView() {
        titlelayout = (LinearLayout) findViewById(R.id.titlelayout);
        titleBaseBackgroud = (RelativeLayout) findViewById(R.id.title_base_backgroud);
        rlLeftFinish = (RelativeLayout) findViewById(R.id.rl_left_finish);
        leftBtn = (TextView) findViewById(R.id.left_btn);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn01 = (TextView) findViewById(R.id.left_btn_01);
        txTitle = (TextView) findViewById(R.id.tx_title);
        llToolbarTitleTag = (LinearLayout) findViewById(R.id.ll_toolbar_title_tag);
        tvToolbarTitleTagLeft = (TextView) findViewById(R.id.tv_toolbar_title_tag_left);
        tvToolbarTitleTagRight = (TextView) findViewById(R.id.tv_toolbar_title_tag_right);
        tvRightAlightRightButton = (TextView) findViewById(R.id.tv_right_alight_right_button);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        rightBtn.setText("");
        rightBtn.setVisibility(View.INVISIBLE);
        rightBtnFufei = (TextView) findViewById(R.id.right_btn_fufei);
        rcvAllMoldSlide = (YRecycleview) findViewById(R.id.rcv_all_mold_slide);
        tvAddMold = (TextView) findViewById(R.id.tv_add_mold);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes onResume a full reload with the progress dialog.
        pageIndex = 1;
        getDataFromService(true);
    }

    @Override
    public void initData() {
        // Coming from NewAddInterViewActivity or NewReturnVisitPlanActivity shows content
        // templates, and coming from NewInterViewDetailActivity shows result templates. Any other
        // value leaves the layout's default title and text, with type at 0.
        if (fromType.equals("NewAddInterViewActivity") || fromType.equals("NewReturnVisitPlanActivity")){
            txTitle.setText("回访内容模板");
            tvAddMold.setText("新增回访模板");
            type = 0;
        }else if (fromType.equals("NewInterViewDetailActivity")){
            type = 1;
            txTitle.setText("回访结果模板");
            tvAddMold.setText("新增回访模板");
        }
        rcvAllMoldSlide.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GetContentMoldAdapter(this);
        // The adapter also receives fromType, so its rows can vary with the calling screen.
        mAdapter.setFromType(fromType);
        rcvAllMoldSlide.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvAddMold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle intent = new Bundle();
                // Passes fromType on so the add-template screen is opened for the same caller.
                intent.putString("fromType",fromType);
                toActivity(NewAddInterViewMoldActivity.class,intent);
            }
        });


        // Tapping a template ends the picker and returns that template's Content under the
        // "Content" extra.
        mAdapter.setListenr(new GetContentMoldAdapter.OnItemOnclick() {
            @Override
            public void onClick(PageMoldBean.ItemsBean itemsBean, int postion) {
                Intent intent = new Intent();
                intent.putExtra("Content", itemsBean.Content);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        rcvAllMoldSlide.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 without the blocking dialog; the list widget
                // shows its own refresh state.
                pageIndex = 1;
                getDataFromService(false);
            }

            @Override
            public void onLoadMore() {
                // pageIndex is advanced before the request. If the request fails, onError undoes
                // the step.
                pageIndex++;
                getDataFromService(false);
            }
        });

    }

    public void getDataFromService(boolean isShowDialog) {
        if (isShowDialog) {
            showDialog();
        }
        // Prepares the shared mObjectMap before this request's parameters are added.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetTemplatePage";
        // A fromType that matches neither branch sends no "type" parameter at all.
        if (fromType.equals("NewAddInterViewActivity") || fromType.equals("NewReturnVisitPlanActivity")){
            mObjectMap.put("type", 0);
        }else if (fromType.equals("NewInterViewDetailActivity")){
            mObjectMap.put("type", 1);
        }
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", pagesize);
        // Templates are scoped to the hospital code stored in shared preferences.
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        // The helper shows no dialog of its own. The dialog is shown and hidden here, only when
        // isShowDialog asked for it.
        HttpHelper.doGetNoDialog(this, 1454, url, mObjectMap,
                PageMoldBean.class, new HttpCallBack<PageMoldBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, PageMoldBean bean) {
                        // An exception while binding the page is caught and printed, so the screen
                        // stays open.
                        try {
                            hideDialog();
                            initData2View(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                        hideDialog();
                        // Rolls back a failed load-more. If page 3 fails, pageIndex returns to 2
                        // and the next load-more asks for page 3 again. A failed page-1 request
                        // leaves it at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        rcvAllMoldSlide.reSetStatus();
                    }
                });
    }

    private void initData2View(PageMoldBean bean) {
        rcvAllMoldSlide.setLoadingEmptyViewGone();
        // Page 1 replaces the adapter's data, and later pages are appended. The empty view appears
        // only when the first page has no items.
        if (pageIndex == 1) {
            mAdapter.setData(bean.Items);
            if (ListUtils.isEmpty(bean.Items)) {
                rcvAllMoldSlide.showLoadingEmptyView();
            }
        } else {
            mAdapter.addMoreData(bean.Items);
        }
    }
}
