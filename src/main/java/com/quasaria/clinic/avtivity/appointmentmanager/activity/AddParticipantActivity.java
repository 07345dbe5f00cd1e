/*
 * Lets the user pick appointment participants from the clinic's worker list and returns the picks
 * to the activity that started it. initBefore reads the earlier selection from the "SelfList"
 * extra. initData then fetches the worker list over HTTP. The callback splits the workers into the
 * current user, matched by the stored "WorkerID", and everyone else, re-checks earlier picks, and
 * fills both the list and the initiator header. Saving returns the current-user entries plus each
 * checked worker under the same "SelfList" key, with RESULT_OK.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.AddParticipantAdapter;
import com.quasaria.clinic.avtivity.income.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;

import java.util.ArrayList;

public class AddParticipantActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.iv_add_participant_initiator_img)
    ImageView ivAddParticipantInitiatorImg;
    @BindView(R.id.tv_add_participant_initiator_name)
    TextView tvAddParticipantInitiatorName;
    @BindView(R.id.rcv_add_participant_list)
    RecyclerView rcvAddParticipantList;
    /**
     * Workers whose WorkerId equals the stored WorkerID. Entry 0 fills the initiator header, and
     * on save the checked workers are appended here to form the result.
     */
    private ArrayList<ListBean> SelfList = new ArrayList<>();
    /**
     * All other workers. This list backs the adapter, so isChecked flags changed in the list are
     * read back from these same objects on save.
     */
    private ArrayList<ListBean> NotSelfList = new ArrayList<>();
    /**
     * Selection handed in by the caller. It is used only to pre-check matching entries of
     * NotSelfList.
     */
    private ArrayList<ListBean> BackCheckList = new ArrayList<>();

    @Override
    public void initBefore() {
        // Reads the same "SelfList" key that finishAndToBack writes, so a result passed back in
        // reopens the screen with those workers checked.
        BackCheckList = getIntent().getExtras().getParcelableArrayList("SelfList");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_participant;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("添加参与人");
        rightBtn.setText("保存");

    }

    @Override
    public void initData() {
        rcvAddParticipantList.setLayoutManager(new LinearLayoutManager(this));
        getWorkList();
    }

    private void getWorkList() {
        // Query parameters for the GET. The three text filters are sent as empty strings.
        mObjectMap.put("WorkerType", "");
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");

        HttpHelper.doGet(this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {

            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean allDoctorBean) {
                try {

                    // Anything thrown while building the view is caught and only printed, so the
                    // activity stays open with whatever was filled before the failure.
                    initWorkerData2View(allDoctorBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);

            }

        });
    }

    private void initWorkerData2View(AllDoctorBean allDoctorBean) {

        // On a null response or empty Items it returns before touching either list, so the
        // RecyclerView gets no adapter and the header stays blank.
        if (allDoctorBean == null || ListUtils.isEmpty(allDoctorBean.Items)) {
            return;
        }

        // Split the workers into the current user and everyone else
        for (ListBean listBean : allDoctorBean.Items) {
            // The same stored WorkerID is compared against every item. Each worker lands in
            // exactly one of the two lists.
            String selfWorkId = SPUtil.getString("WorkerID");
            if (listBean.WorkerId.equals(selfWorkId)) {
                SelfList.add(listBean);
            } else {

                NotSelfList.add(listBean);
            }

        }


        // Restore the check state of previously selected participants
        if (!ListUtils.isEmpty(BackCheckList)) {
            // Matching is by WorkerId, not object identity, so entries from the caller's parcel
            // still match. The current user is never in NotSelfList, so that entry is never
            // flagged here.
            for (ListBean listBean : NotSelfList) {
                for (ListBean listBeanss : BackCheckList) {
                    if (listBean.WorkerId.equals(listBeanss.WorkerId)) {
                        listBean.isChecked = true;
                    }

                }
            }
        }


        AddParticipantAdapter addParticipantAdapter = new AddParticipantAdapter(this, NotSelfList);
        rcvAddParticipantList.setAdapter(addParticipantAdapter);

        // The header shows only the first current-user entry, with a circular crop applied through
        // GlideCircleTransform.
        Glide.with(this).load(SelfList.get(0).HeadImageUrl)
                .transform(new GlideCircleTransform(this)).into(ivAddParticipantInitiatorImg);
        tvAddParticipantInitiatorName.setText(SelfList.get(0).WorkerName);

    }

    @Override
    protected void initListener() {

    }

    ;

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                finishAndToBack();
                break;
        }
    }

    private void finishAndToBack() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Current-user entries stay first and checked workers follow in list order. For example,
        // self A with others B (checked) and C (unchecked) returns [A, B].
        for (ListBean listBean : NotSelfList) {
            if (listBean.isChecked) SelfList.add(listBean);
        }
        bundle.putParcelableArrayList("SelfList", SelfList);
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);

        finish();

    }
}
