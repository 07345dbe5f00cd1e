/*
 * Lets the user pick case records for one patient and returns the chosen case codes to the caller.
 * initBefore reads the patient details and any codes already chosen from the launch intent.
 * initData fetches the patient's cases, marks those whose CaseCode is in checkedCodelist, and
 * hands them to GoldenCheckedCaseAdapter, which reports changes to the selection through
 * OnDataChanged. Creating a new case or opening an existing one starts another screen for a
 * result; a code that screen returns is added to the selection and the list reloads. Confirming
 * sends the selection back with RESULT_OK.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.adapter.GoldenCheckedCaseAdapter;
import com.quasaria.clinic.avtivity.golden.bean.GoldenCheckedCasebean;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCaseDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewCaseActivity;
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

/**
 * 病历列表
 */

public class GodenCaseListActivity extends BaseActivity implements GoldenCheckedCaseAdapter.OnItemClickListener{

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rcv_golden_checked_case_list)
    YRecycleview rcvGoldenCheckedCaseList;
    private String patientId;
    private List<GoldenCheckedCasebean> goldenCheckedCasebean;
    private String Id;
    private String PatientName;
    private String PatientCode;
    /**
     * The shared selection state: seeded from the intent, replaced by the adapter, added to by
     * returned results, and sent back on confirm. Bundle.getStringArrayList returns null when the
     * key is absent, so this field can become null.
     */
    private ArrayList<String> checkedCodelist=new ArrayList<>();
    private int ChannelId;

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, every field keeps its default: patientId is null and
        // checkedCodelist stays an empty list.
        if (extras!=null){
            Id=extras.getString("Id");
            patientId=extras.getString("patientId");
            PatientName=extras.getString("PatientName");
            PatientCode=extras.getString("PatientCode");
            checkedCodelist=extras.getStringArrayList("CaseCodeList");
            ChannelId = extras.getInt("ChannelId", 1000004);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_golden_case_list;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("病历");
        rightBtn.setText("确定");
        rcvGoldenCheckedCaseList.setLayoutManager(new LinearLayoutManager(this));
        // Load-more and pull-to-refresh are both turned off, so the list shows whatever a single
        // fetch returns.
        rcvGoldenCheckedCaseList.setLoadMoreEnabled(false);
        rcvGoldenCheckedCaseList.setReFreshEnabled(false);

    }

    @Override
    public void initData() {
        getListData();
    }

    /**
     * Asks the server for every case of patientId and rebuilds the list from scratch. It is called
     * on first load and again after each returned result.
     */
    private void getListData() {
        initPostParams();
        String url= ConstantApiUrl.HOST_CLINIC+ "/Case/CaseList";
        mObjectMap.put("patientID",patientId);
        HttpHelper.doGet(this, 146, url, mObjectMap, GoldenCheckedCasebean[].class, new HttpCallBack<GoldenCheckedCasebean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, GoldenCheckedCasebean[] goldenCheckedCasebean) {
                // reSetStatus runs on both success and error, so the list's loading state ends
                // either way.
                rcvGoldenCheckedCaseList.reSetStatus();
                // Arrays.asList returns a fixed-size list backed by the array. The adapter
                // receives this list, so its entries cannot be added or removed.
                List<GoldenCheckedCasebean> goldenCheckedCasebeanList = Arrays.asList(goldenCheckedCasebean);
                initData2View(goldenCheckedCasebeanList);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                rcvGoldenCheckedCaseList.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(List<GoldenCheckedCasebean> goldenCheckedCasebean) {
        // A case is ticked when its CaseCode equals any selected code. Example: selection
        // ["A","C"] and cases A and B gives A ticked and B unticked. "C" stays in the selection
        // and is still returned on confirm.
        if (!ListUtils.isEmpty(checkedCodelist)){
            for (GoldenCheckedCasebean goldenCheckedCasebean1 : goldenCheckedCasebean) {
                for (String string : checkedCodelist) {
                    if (goldenCheckedCasebean1.CaseCode.equals(string)){
                        goldenCheckedCasebean1.isChecked=true;
                    }
                }
            }
        }
        this.goldenCheckedCasebean=goldenCheckedCasebean;
        // A new adapter is built on every load, so the ticks come only from checkedCodelist and
        // not from an earlier adapter's state.
        GoldenCheckedCaseAdapter goldenCheckedCaseAdapter = new GoldenCheckedCaseAdapter(this, goldenCheckedCasebean);
        rcvGoldenCheckedCaseList.setAdapter(goldenCheckedCaseAdapter);
        goldenCheckedCaseAdapter.setOnItemClickListener(this);
        goldenCheckedCaseAdapter.notifyDataSetChanged();
        // An empty response shows the shared empty view; otherwise any empty view left from an
        // earlier load is hidden.
        if (ListUtils.isEmpty(goldenCheckedCasebean)){
            rcvGoldenCheckedCaseList.setLoadingEmptyView(View.inflate(this,R.layout.common_empty_view,null));
        }else {
            rcvGoldenCheckedCaseList.setLoadingEmptyViewGone();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn,R.id.tv_golden_checked_case_new_case})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // Confirming requires at least one code; otherwise a toast is shown and the screen
                // stays open.
                if (ListUtils.isEmpty(checkedCodelist)){
                    showToast("请选择病历");
                }else {
                    Intent intent = new Intent();
                    // The result uses the key "CaseCodeList", the same key initBefore reads, so a
                    // caller can pass the returned selection back in on the next launch.
                    intent.putStringArrayListExtra("CaseCodeList",checkedCodelist);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
            case R.id.tv_golden_checked_case_new_case:
                //新增病历
                Bundle bundle2 = new Bundle();
                // NewCaseActivity receives the patient id under the key "Id". Its result comes
                // back as request code 1.
                bundle2.putString("Id", patientId);
                bundle2.putString("PatientCode", PatientCode);
                bundle2.putString("PatientName", PatientName);
                toActivityForResult(NewCaseActivity.class,bundle2,1);
                break;
        }
    }


    @Override
    public void OnItemClick(String id, boolean isImageCase) {
        if (isImageCase){
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            bundle.putInt("Type", 1);
            toActivityForResult(ImageCaseDetailsActivity.class,bundle,2);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            bundle.putInt("Type", 1);
            toActivityForResult(TextCaseDetailsActivity.class,bundle,2);
        }
    }

    @Override
    public void OnDataChanged(ArrayList<String> checkedIds) {
        // The adapter supplies the whole selection, so this replaces the list rather than merging
        // into it.
        this.checkedCodelist=checkedIds;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen leaves the selection and the list
        // unchanged.
        if (resultCode== RESULT_OK){
            if (requestCode==1){
                String caseID = data.getStringExtra("Id");
                String caseCode = data.getStringExtra("CaseCode");
                // Creates a fresh list when the selection is empty, since it may have been left
                // null by the intent.
                if (ListUtils.isEmpty(checkedCodelist)){
                    checkedCodelist=new ArrayList<>();
                }
                // The returned code is appended unless already present. The list then reloads
                // so the new case appears already ticked.
                if (!checkedCodelist.contains(caseCode)){
                    checkedCodelist.add(caseCode);
                }
                getListData();
            }else if (requestCode==2){
                //病历详情回调
                String CaseId = data.getStringExtra("Id");
                String CaseCode = data.getStringExtra("CaseCode");
                if (ListUtils.isEmpty(checkedCodelist)){
                    checkedCodelist=new ArrayList<>();
                }
                // As with request 1, the returned code is appended only if missing. Example:
                // selection ["A"] and the detail screen returns "B", giving ["A","B"], and the
                // reload ticks both.
                if (!checkedCodelist.contains(CaseCode)){
                    checkedCodelist.add(CaseCode);
                }
                getListData();
            }
        }
    }
}
