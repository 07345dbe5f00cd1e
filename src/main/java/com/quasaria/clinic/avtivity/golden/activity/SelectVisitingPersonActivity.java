/*
 * Lists existing patients whose name matches the one passed in, so the user can pick one or create
 * a new patient. The search reruns on every onResume and fills either the recycler view or an
 * empty view with a highlighted message. Picking a patient and creating one both open a child
 * screen with request code 1. An OK result from that screen is passed straight back to this
 * screen's caller, and this screen then closes.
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
import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
import com.quasaria.clinic.avtivity.golden.adapter.SelectVisitingPersonAdapter;
import com.quasaria.clinic.avtivity.golden.bean.SelectVisitingPersonBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SelectVisitingPersonActivity extends BaseActivity implements SelectVisitingPersonAdapter.OnItemClickListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_select_visiting_person_title)
    TextView tvSelectVisitingPersonTitle;
    @BindView(R.id.yrcv_select_visiting_person_list)
    YRecycleview yrcvSelectVisitingPersonList;

    /**
     * Search keyword from the extras; it is also shown highlighted in the title and forwarded to
     * the new patient screen.
     */
    private String PatientName;
    private SelectVisitingPersonAdapter searchPatientAdapter;
    private int ChannelId;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            PatientName = bundle.getString("PatientName");
            ChannelId = bundle.getInt("ChannelId", 1000004);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_select_visiting_person;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("选择就诊人");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        yrcvSelectVisitingPersonList.setLayoutManager(new LinearLayoutManager(SelectVisitingPersonActivity.this));
        // Pull to refresh is off, so the list is refreshed only through onResume.
        yrcvSelectVisitingPersonList.setReFreshEnabled(false);
    }

    private void getPatientListData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch";
        // Asks for up to 1000 matches on page 1, so results are shown as one list without paging.
        mObjectMap.put("isAll", true);
        mObjectMap.put("pageIndex", "1");
        mObjectMap.put("keyword", PatientName);
        mObjectMap.put("isOnlyName", false);
        mObjectMap.put("pageSize", 1000);
        HttpHelper.doGet(this, 142, url, mObjectMap,
                SelectVisitingPersonBean.class, new HttpCallBack<SelectVisitingPersonBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, SelectVisitingPersonBean selectVisitingPersonBean) {
                        initData2View(selectVisitingPersonBean);
                    }

                    // Errors are ignored, leaving whatever the list showed before.
                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPatientListData();
    }

    private void initData2View(SelectVisitingPersonBean selectVisitingPersonBean) {
        // With no matches, the title is hidden and the empty view states that no one with the
        // keyword's name was found.
        if (ListUtils.isEmpty(selectVisitingPersonBean.Items)) {
            tvSelectVisitingPersonTitle.setVisibility(View.GONE);
            View view = View.inflate(SelectVisitingPersonActivity.this, R.layout.common_empty_view, null);
            TextView tv_common_tip_text = (TextView) view.findViewById(R.id.tv_common_tip_text);
            String tip = "没有找到姓名为\"" + PatientName + "\"的信息";
            tv_common_tip_text.setText(StringUtils.highlight(PatientName, tip, R.color.c_7a80fa));
            yrcvSelectVisitingPersonList.setLoadingEmptyView(view);
        } else {
            tvSelectVisitingPersonTitle.setVisibility(View.VISIBLE);
            // The title carries the match count, so three items give a count of 3, with the
            // keyword highlighted.
            String tip = "为您找到" + selectVisitingPersonBean.Items.size() + "个姓名为\"" + PatientName + "\"的就诊人";
            tvSelectVisitingPersonTitle.setText(StringUtils.highlight(PatientName, tip, R.color.c_7a80fa));
            yrcvSelectVisitingPersonList.setLoadingEmptyViewGone();
        }
        // A new adapter is built on every search, so the item click listener is set again each
        // time.
        searchPatientAdapter = new SelectVisitingPersonAdapter(selectVisitingPersonBean.Items);
        yrcvSelectVisitingPersonList.setAdapter(searchPatientAdapter);
        searchPatientAdapter.setOnItemClickListener(this);
        searchPatientAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.tv_select_visiting_person_new_patient})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_select_visiting_person_new_patient:
                Bundle bundle = new Bundle();
                bundle.putString("PatientName", PatientName);
                bundle.putInt("Type", 1);
                // Request code 1 is shared with item clicks, so onActivityResult handles both
                // child screens the same way.
                toActivityForResult(NewPatientsActivity.class, bundle, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnItemClick(String id, SelectVisitingPersonBean.ItemsBean patientModel) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        bundle.putInt("Type", 1);
        // The chosen patient's id goes to the details screen, whose result comes back through
        // onActivityResult just as a new patient's does.
        toActivityForResult(PatientDetailsActivity.class, bundle, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, keeps this screen open, and the next onResume
        // searches again.
        if (RESULT_OK == resultCode && requestCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
