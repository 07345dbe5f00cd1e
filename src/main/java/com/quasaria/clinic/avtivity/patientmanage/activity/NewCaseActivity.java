/*
 * Screen for adding a medical record for one patient, with two tabs, a text record and an image
 * record, each handled by its own fragment. The patient's name, id and code come from the
 * launching extras and are passed to both fragments when they are created. The Save button sends
 * the submit to whichever tab is showing, tracked through the page-change callback. A result
 * returned to this screen that carries a complete set of patient fields replaces the patient in
 * both fragments.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.fragment.ImageCaseFragment;
import com.quasaria.clinic.avtivity.patientmanage.fragment.TextCaseFragment;
import com.quasaria.clinic.avtivity.paybalance.adapter.OutPatientChargeTitlesAdapter;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NewCaseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.stl_new_history)
    SlidingTabLayout stlNewHistory;
    @BindView(R.id.vp_new_history)
    ViewPager vpNewHistory;

    /**
     * Tab titles in the same order as fragments: index 0 is the text record and index 1 the image
     * record.
     */
    private String[] titles = {"文字病历", "图片病历"};
    private List<Fragment> fragments = new ArrayList<>();
    private String patientName;
    private String patientId;
    private String patientCode;
    private ImageCaseFragment imageCaseFragment;
    private TextCaseFragment textCaseFragment;
    /**
     * Index of the tab on screen, kept up to date by onPageSelected and read by the Save button.
     */
    private int SelectedPage = 0;


    @Override
    public void initBefore() {
        // Runs before initData, so the patient fields are already set when the fragments are
        // created.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            patientId = bundle.getString("Id");
            patientName = bundle.getString("PatientName");
            patientCode = bundle.getString("PatientCode");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_history;
    }

    @Override
    public void initView() {

        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
        txTitle.setText("新增病历");
    }

    @Override
    public void initData() {
        textCaseFragment = TextCaseFragment.newInstance(patientName, patientCode, patientId);
        fragments.add(textCaseFragment);
        imageCaseFragment = ImageCaseFragment.newInstance(patientName, patientCode, patientId);
        fragments.add(imageCaseFragment);
        stlNewHistory.setTabSpaceEqual(true);
        // The adapter takes the titles and fragments as matching arrays, and the tab strip reads
        // its labels from the pager.
        OutPatientChargeTitlesAdapter outPatientChargeTitlesAdapter = new OutPatientChargeTitlesAdapter(getSupportFragmentManager());
        outPatientChargeTitlesAdapter.setData(titles, fragments);
        vpNewHistory.setAdapter(outPatientChargeTitlesAdapter);
        stlNewHistory.setViewPager(vpNewHistory);
        // Registers this activity so that each tab change updates SelectedPage.
        vpNewHistory.addOnPageChangeListener(this);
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
                // Page 0 submits the text record; any other page submits the image record.
                if (SelectedPage == 0) {
                    //文字病历的提交
                    textCaseFragment.submitData();
                } else {
                    //图片病历提交
                    imageCaseFragment.submitData();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        SelectedPage = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with non-empty name, id and code is applied, so a partial result
        // leaves both fragments on the current patient. Note that setPatientData takes id before
        // code, while newInstance takes code before id.
        if (RESULT_OK == resultCode) {
            if (data != null) {
                patientName = data.getStringExtra("PatientName");
                patientId = data.getStringExtra("Id");
                patientCode = data.getStringExtra("PatientCode");
                if (!TextUtils.isEmpty(patientName) && !TextUtils.isEmpty(patientId) && !TextUtils.isEmpty(patientCode)) {

                    textCaseFragment.setPatientData(patientName,patientId,patientCode);
                    imageCaseFragment.setPatientData(patientName,patientId,patientCode);
                }
            }
        }
    }

}
