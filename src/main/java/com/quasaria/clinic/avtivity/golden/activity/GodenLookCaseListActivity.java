/*
 * Shows the case records that belong to one order in a single list that loads once and cannot be
 * refreshed or paged. initBefore reads the "Id" extra. initData then sends that value as orderId
 * to the GetCaseList endpoint. The response array is bound to a new GoldenLookCaseAdapter. The
 * activity is registered as that adapter's item listener, so a tap opens either the image or the
 * text case details screen, depending on the flag the adapter reports.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.adapter.GoldenLookCaseAdapter;
import com.quasaria.clinic.avtivity.golden.bean.LookCaseListBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCaseDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GodenLookCaseListActivity extends BaseActivity implements GoldenLookCaseAdapter.OnItemClickListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rcv_golden_checked_case_list)
    YRecycleview rcvGoldenCheckedCaseList;
    /**
     * Order id from the launching intent's extras; it stays null when the intent carries no
     * extras, and is sent as-is as the orderId parameter.
     */
    private String Id;
    /**
     * The list most recently handed to the adapter, replaced on every successful load.
     */
    private List<LookCaseListBean> goldenCheckedCasebean;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Id = bundle.getString("Id");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_golden_look_case_list;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("病历");
        rightBtn.setVisibility(View.GONE);
        // Refresh and load-more are switched off, so getListData runs only once, from initData.
        rcvGoldenCheckedCaseList.setLayoutManager(new LinearLayoutManager(this));
        rcvGoldenCheckedCaseList.setLoadMoreEnabled(false);
        rcvGoldenCheckedCaseList.setReFreshEnabled(false);
    }

    @Override
    public void initData() {
        getListData();
    }

    private void getListData() {
        // Called before the shared mObjectMap is filled, so the order id is added to freshly
        // prepared parameters.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/GetCaseList";
        mObjectMap.put("orderId", Id);
        // The response body is parsed as an array of LookCaseListBean and handed to onSuccess.
        HttpHelper.doGet(this, 146, url, mObjectMap, LookCaseListBean[].class, new HttpCallBack<LookCaseListBean[]>() {

            @Override
            public void onSuccess(int requestCode, String json, LookCaseListBean[] lookCaseListBeen) {
                // reSetStatus is called on both success and error, so the list's loading state
                // ends whichever way the request finishes.
                rcvGoldenCheckedCaseList.reSetStatus();
                // Arrays.asList wraps the array in a fixed-size list view rather than copying it
                // into a growable list.
                List<LookCaseListBean> lookCaseListBeanList = Arrays.asList(lookCaseListBeen);
                initData2View(lookCaseListBeanList);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                rcvGoldenCheckedCaseList.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(List<LookCaseListBean> goldenCheckedCasebean) {
        this.goldenCheckedCasebean = goldenCheckedCasebean;
        // A new adapter is built on every load instead of updating an existing one, so the list
        // always shows exactly the latest response.
        GoldenLookCaseAdapter goldenCheckedCaseAdapter = new GoldenLookCaseAdapter(this, goldenCheckedCasebean);
        rcvGoldenCheckedCaseList.setAdapter(goldenCheckedCaseAdapter);
        goldenCheckedCaseAdapter.setOnItemClickListener(this);
        goldenCheckedCaseAdapter.notifyDataSetChanged();
        // With no items the shared empty layout is inflated and shown in place of rows; otherwise
        // any earlier empty view is hidden.
        if (ListUtils.isEmpty(goldenCheckedCasebean)) {
            rcvGoldenCheckedCaseList.setLoadingEmptyView(View.inflate(this, R.layout.common_empty_view, null));
        } else {
            rcvGoldenCheckedCaseList.setLoadingEmptyViewGone();
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Overridden with an empty body, so changes to checked ids have no effect on this screen.
     */
    @Override
    public void OnDataChanged(ArrayList<String> checkedIds) {

    }

    /**
     * right_btn is bound here but hidden in initView and has no case below, so only left_btn does
     * anything.
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void OnItemClick(String id, String isImageCase) {
        // Only the exact string "1" counts as an image case; any other value opens the text case
        // screen. Both routes pass the same extras and request code 2.
        if (isImageCase.equals("1")) { //图片病历
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            bundle.putInt("Type", 2);
            toActivityForResult(ImageCaseDetailsActivity.class, bundle, 2);
        } else { //文本病历
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            bundle.putInt("Type", 2);
            toActivityForResult(TextCaseDetailsActivity.class, bundle, 2);
        }
    }
}
