/*
 * Lets the user pick case tags from the server's list and hands the picked ones back to the
 * caller. The caller's preselection arrives in the intent, and when the list loads each item whose
 * Code matches a preselected one is marked checked. OnDataChanged rebuilds the set of checked
 * items from the list it is given, first from the loaded list and then from the adapter, to which
 * this screen is registered as listener. The save button returns that set with RESULT_OK, and the
 * back button leaves without setting a result.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.adapter.CaseTagListAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseTagListBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseTagListItemsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

/**
 * 病历标签
 */
public class CasetagListActivity extends BaseActivity implements CaseTagListAdapter.OnDataChangedListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.yrcv_case_tags)
    YRecycleview yrcvCaseTags;
    /**
     * Tags checked in this screen, rebuilt by OnDataChanged: first from the loaded list, then on
     * every change the adapter reports.
     */
    private ArrayList<CaseTagListItemsBean> Selecteditem;
    /**
     * Tags the caller had already chosen, as received; they are only read, to preset checks and as
     * the fallback result.
     */
    private ArrayList<CaseTagListItemsBean> Selecteditemss;

    @Override
    public void initBefore() {
        // Expects the starting intent to carry extras, since getExtras() is dereferenced with no
        // null check.
        Selecteditemss = getIntent().getExtras().getParcelableArrayList("Selecteditem");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_case_tags;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("病历标签");
        rightBtn.setText("保存");
    }

    @Override
    public void initData() {
        yrcvCaseTags.setLayoutManager(new LinearLayoutManager(this));
        getListData();
    }

    /**
     * 获取病例标签列表
     */
    private void getListData() {
        initPostParams();

        // No parameters are added here beyond those initPostParams sets, so the request carries no
        // filter of its own.
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/CaseRelationList";
        HttpHelper.doPost(this, 23, url, mObjectMap, CaseTagListBean.class, new HttpCallBack<CaseTagListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CaseTagListBean caseTagListBean) {
                initData2View(caseTagListBean);
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    private CaseTagListAdapter caseTagListAdapter;

    private void initData2View(CaseTagListBean caseTagListBean) {
        ArrayList<CaseTagListItemsBean> itemsBeen = new ArrayList<>();
        if (!ListUtils.isEmpty(caseTagListBean.Items)) {
            for (CaseTagListItemsBean itemsBeans : caseTagListBean.Items) {
                // Matches by Code alone, comparing every loaded tag with every preselected one.
                // Example: with A and C preselected, a loaded list of A, B and C gives A and C
                // checked and B unchecked.
                if (!ListUtils.isEmpty(Selecteditemss)){
                    for (CaseTagListItemsBean itemsBeansss : Selecteditemss) {
                        if (itemsBeans.Code.equals(itemsBeansss.Code)){
                            itemsBeans.IsChecked = true;
                        }
                    }
                }

                // Every loaded tag is kept, checked or not; only its IsChecked flag depends on the
                // preselection.
                itemsBeen.add(itemsBeans);
            }

        } else {
            // An empty server list gets the search empty view, and the steps below still run with
            // an empty itemsBeen, so Selecteditem becomes an empty list.
            yrcvCaseTags.setLoadingEmptyView(UIUtils.getSearchInterViewEmptyView());
        }

        // The adapter is built only on the first load; later loads only notify it.
        if (caseTagListAdapter == null) {
            caseTagListAdapter = new CaseTagListAdapter(itemsBeen);
            yrcvCaseTags.setAdapter(caseTagListAdapter);
        }
        caseTagListAdapter.notifyDataSetChanged();
        caseTagListAdapter.setOnDataChangedListener(this);
        // Seeds Selecteditem from the loaded list, so saving without touching any tag returns the
        // preselected tags that the server still lists.
        OnDataChanged(itemsBeen);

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
                finishAndBackData();
                break;
        }
    }

    /**
     * 保存选择的元素
     */
    private void finishAndBackData() {
        Intent intent = new Intent();
        // Always returns a non-null list under "Selecteditem": the tags checked now, which start
        // as the preselected ones.
        if (Selecteditem == null && !ListUtils.isEmpty(Selecteditemss)) {
            intent.putParcelableArrayListExtra("Selecteditem", Selecteditemss);
        } else if (ListUtils.isEmpty(Selecteditem)) {
            intent.putParcelableArrayListExtra("Selecteditem", new ArrayList<>());

        } else {
            intent.putParcelableArrayListExtra("Selecteditem", Selecteditem);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void OnDataChanged(ArrayList<CaseTagListItemsBean> items) {
        // Keeps list order and holds the same item objects, not copies.
        ArrayList<CaseTagListItemsBean> arrayList = new ArrayList<>();
        for (CaseTagListItemsBean itemsBean : items) {
            if (itemsBean.IsChecked) {
                arrayList.add(itemsBean);
            }
        }
        Selecteditem = arrayList;
    }
}
