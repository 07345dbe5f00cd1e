/*
 * Runs the "my templates" screen: a header list of template categories sits above a paged list of
 * templates, and both scroll together. A reload is a chain of two calls.
 * getMedicalTemplateTypeData fetches the categories, and on success it fills the header list and
 * then calls getMedicalTemplateData for the current page of templates. Resume, pull-to-refresh and
 * both delete callbacks set pageIndex to 1 and start the whole chain. Load-more only moves
 * pageIndex on and fetches templates. The fields pageIndex and medicalTemplateTypeListBean are
 * shared between the requests and initData2View, which decides whether to replace or append and
 * when to show the empty placeholder.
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
import com.quasaria.clinic.avtivity.history.adapter.MyTemplateTopManagerAdapter;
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
 * The list widget and both adapters call back into this activity through the three listener
 * interfaces it implements.
 */
public class MyTemplateActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, MyTemplateTopManagerAdapter.OnRecyclerViewItemClickListener, MyTemplateBottomManagerAdapter.OnRecyclerViewItemClickListener {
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
     * Not bound by annotation: it is looked up inside the inflated header view in initData, so it
     * is null before that runs.
     */
    RecyclerView rvTopTem;
    private TextView headTitle;

    private MyTemplateTopManagerAdapter myTemplateTopManagerAdapter;
    private MyTemplateBottomManagerAdapter myTemplateBottomManagerAdapter;
    /**
     * This is the 1-based page of the bottom list. initData2View reads it to decide between a new
     * adapter (page 1) and appending (page 2 and up).
     */
    private int pageIndex = 1;
    /**
     * The last category response, kept so that initData2View can test MyTemplateTypeList for the
     * empty placeholder. The chained calls make sure it is set before any template page is
     * rendered.
     */
    private MedicalTemplateTypeListBean medicalTemplateTypeListBean;
    /**
     * Filled lazily from SPUtil the first time a request finds it empty. After that the cached
     * value is reused and not read again.
     */
    private String hospitalCode;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_common_template_new;
    }

    @Override
    public void initView() {
        txTitle.setText("我的模板");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The header is inflated with no parent and added as a head view of the bottom list, so
        // the category list scrolls as part of the template list.
        View view = View.inflate(this, R.layout.head_template_list, null);
        rvTopTem = view.findViewById(R.id.rv_top_tem);
        headTitle = view.findViewById(R.id.tv_common_template_title);
        headTitle.setVisibility(View.VISIBLE);
        rvBottomTem.addHeadView(view);
        rvBottomTem.setReFreshEnabled(true);
        rvBottomTem.setLoadMoreEnabled(true);
        // The footer stays hidden until a full page of 20 comes back (see initData2View).
        rvBottomTem.setFootViewIsVisible(false);
        rvBottomTem.setRefreshAndLoadMoreListener(this);
        rvBottomTem.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads both lists from the first page. This covers coming
        // back from the add and detail screens; the two delete callbacks below run the same reload.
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
            // Both add buttons pass type=1 along with one more int extra and open different editor
            // screens. Returning from them triggers onResume, which reloads.
            case R.id.tv_my_template_bottom_right_button:
                Bundle type = new Bundle();
                type.putInt("type", 1);
                type.putInt("Type", 0);
                toActivity(AddAndUpdateMedicalTemplateActivity.class, type);
                break;
            case R.id.tv_my_template_bottom_left_button:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("typeCode", 0);
                toActivity(AddAndUpdateClassificationActivity.class, bundle);
                break;
        }
    }

    /**
     * First step of every full reload. On success it stores and shows the categories, then fetches
     * templates without a second dialog. On error the chain stops, so the template list is not
     * requested. isShowDialog only controls the spinner.
     */
    private void getMedicalTemplateTypeData(boolean isShowDialog) {
        initPostParams();
        if (TextUtils.isEmpty(hospitalCode)){
            hospitalCode = SPUtil.getString("HospitalCode");
        }
        mObjectMap.put("hospitalCode", hospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateTypeList";
        if (isShowDialog) {
            showDialog();
        }
        // With the no-dialog variant, the spinner is shown and hidden by this class through
        // showDialog and hideDialog.
        HttpHelper.doGetNoDialog(this, 119, url, mObjectMap, MedicalTemplateTypeListBean.class, new HttpCallBack<MedicalTemplateTypeListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalTemplateTypeListBean medicalTemplateTypeListBean) {
                hideDialog();
                setData2View(medicalTemplateTypeListBean);
                getMedicalTemplateData(false);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Requests page pageIndex of the templates with type 0, an empty keyword and typeID, and
     * onlyDirectly set to true. This is called either by the category success callback or directly
     * by load-more.
     */
    private void getMedicalTemplateData(boolean isShowDialog) {
        initPostParams();
        if (TextUtils.isEmpty(hospitalCode)){
            hospitalCode = SPUtil.getString("HospitalCode");
        }
        mObjectMap.put("hospitalCode", hospitalCode);
        mObjectMap.put("type", 0);
        mObjectMap.put("keyword", "");
        mObjectMap.put("typeID", "");
        mObjectMap.put("onlyDirectly", true);
        mObjectMap.put("pageIndex", pageIndex);
        // The page size of 20 must match the 20 threshold in initData2View that decides whether
        // more pages exist.
        mObjectMap.put("pageSize", 20);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateList";
        if (isShowDialog) {
            showDialog();
        }
        HttpHelper.doGetNoDialog(this, 119, url, mObjectMap, CommonTemplateListBean.class, new HttpCallBack<CommonTemplateListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonTemplateListBean commonTemplateListBean) {
                hideDialog();
                initData2View(commonTemplateListBean);
                // reSetStatus runs on both success and error, so the refresh or load-more
                // indicator always ends.
                rvBottomTem.reSetStatus();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                rvBottomTem.reSetStatus();
                // Undoes the increment made by onLoadMore: a failed page 3 puts pageIndex back to
                // 2, so the next load-more asks for page 3 again. A failed page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Renders one page of templates and sets load-more, the footer, the header title and the
     * placeholder. A page with fewer than 20 items counts as the last page. For example, 20 items
     * enables load-more and shows the footer, while 7 items disables both.
     */
    private void initData2View(CommonTemplateListBean commonTemplateListBean) {
        flAll.setVisibility(View.GONE);
        headTitle.setVisibility(View.VISIBLE);
        // A new adapter on page 1 throws away earlier pages, so refresh and the delete reloads
        // replace the list instead of adding duplicates.
        if (myTemplateBottomManagerAdapter == null || pageIndex == 1) {
            myTemplateBottomManagerAdapter = new MyTemplateBottomManagerAdapter(this, 0, "","");
            myTemplateBottomManagerAdapter.setListData(commonTemplateListBean.Items);
            rvBottomTem.setAdapter(myTemplateBottomManagerAdapter);
            myTemplateBottomManagerAdapter.setOnRecyclerViewItemClickListener(this);
        }
        if (pageIndex > 1) {
            myTemplateBottomManagerAdapter.addData(commonTemplateListBean.Items);
        }
        myTemplateBottomManagerAdapter.notifyDataSetChanged();
        if (commonTemplateListBean != null) {
            if (commonTemplateListBean.Items.size() < 20) {
                rvBottomTem.setLoadMoreEnabled(false);
                rvBottomTem.setFootViewIsVisible(false);
            } else {
                rvBottomTem.setLoadMoreEnabled(true);
                rvBottomTem.setFootViewIsVisible(true);
            }
            if (pageIndex == 1 && !ListUtils.isEmpty(commonTemplateListBean.Items)) {
                rvBottomTem.setLoadingEmptyViewGone();
                rvBottomTem.setLoadMoreEnabled(commonTemplateListBean.Items.size() >= 20);
            }
            // The empty placeholder appears only when the first page has no templates and there
            // are also no categories. Otherwise it stays hidden by the first line of this method.
            if (pageIndex == 1 && (ListUtils.isEmpty(commonTemplateListBean.Items)) && ListUtils.isEmpty(medicalTemplateTypeListBean.MyTemplateTypeList)) {
                flAll.setVisibility(View.VISIBLE);
                rvBottomTem.setLoadMoreEnabled(false);
            }
            // The header title is hidden whenever the first page has no templates.
            if (pageIndex == 1 && ListUtils.isEmpty(commonTemplateListBean.Items)) {
                headTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The header adapter is rebuilt on every category response rather than updated. The bean is
     * also stored for the empty-state check in initData2View.
     */
    private void setData2View(MedicalTemplateTypeListBean medicalTemplateTypeListBean) {
        this.medicalTemplateTypeListBean = medicalTemplateTypeListBean;
        rvTopTem.setLayoutManager(new LinearLayoutManager(this));
        myTemplateTopManagerAdapter = new MyTemplateTopManagerAdapter(this);
        myTemplateTopManagerAdapter.setOnRecyclerViewItemClickListener(this);
        rvTopTem.setAdapter(myTemplateTopManagerAdapter);
        myTemplateTopManagerAdapter.setListData(medicalTemplateTypeListBean.MyTemplateTypeList);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getMedicalTemplateTypeData(false);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getMedicalTemplateData(false);
    }

    @Override
    public void onItemTopClick(View view, int postion, CommonTemplateTypeListBean myTemplateTypeListBean) {
        Bundle bundle = new Bundle();
        bundle.putString("TypeName", myTemplateTypeListBean.TypeName);
        bundle.putString("ID", myTemplateTypeListBean.Id);
        bundle.putInt("type", 0);
        toActivity(CommonTemplateDetailActivity.class, bundle);
    }

    @Override
    public void topDelete() {
        pageIndex = 1;
        getMedicalTemplateTypeData(true);
    }

    @Override
    public void onItemClick(View view, int postion, CommonTemplateListBean.ItemsBean itemsBean) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", itemsBean.Title);
        bundle.putString("Id", itemsBean.Id);
        bundle.putInt("Type", 0);
        toActivity(MedicalTemplateDetailActivity.class, bundle);
    }

    @Override
    public void delete() {
        pageIndex = 1;
        getMedicalTemplateTypeData(true);
    }
}
