/*
 * Lets the user choose which sections a text case record shows, from a fixed list of nine, and
 * returns the chosen ones to the screen that opened it. The sections already selected arrive as a
 * parcelable list. initData builds the nine beans, checks those whose Code matches an incoming
 * one, and seeds the result list with the incoming selection. The adapter reports each change
 * through OnDataChanged, which rebuilds the result from the IsChecked flags. Save returns that
 * list under "CheckedprojectBeanList" with RESULT_OK.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.adapter.EditTextCaseProjectListAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseProjectBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本病历编辑项目
 */
public class EditTextCaseProjectActivity extends BaseActivity implements EditTextCaseProjectListAdapter.OnDataChangedListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rcv_edit_projects)
    RecyclerView rcvEditProjects;
    /**
     * All nine sections in display order; the adapter works on this same list.
     */
    private List<TextCaseProjectBean> projectBeanList = new ArrayList<>();
    /**
     * What Save returns; it starts as the incoming selection, so saving with no changes hands that
     * selection back.
     */
    private ArrayList<TextCaseProjectBean> CheckedprojectBeanList = new ArrayList<>();

    private EditTextCaseProjectListAdapter editTextCaseProjectListAdapter;
    /**
     * The incoming selection; it may be null when the extra is missing, which is why each use
     * below goes through ListUtils.isEmpty.
     */
    private ArrayList<TextCaseProjectBean> SelectedprojectBeanList = new ArrayList<>();

    @Override
    public void initBefore() {
        Bundle bnd = getIntent().getExtras();
        if (bnd != null) {
            // getParcelableArrayList returns null when the key is absent, and that null replaces
            // the empty default list.
            ArrayList<TextCaseProjectBean> SelectedProject = bnd.getParcelableArrayList("SelectedProject");
            this.SelectedprojectBeanList = SelectedProject;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_edit_project_new;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("编辑项目");
        rightBtn.setText("保存");
        rcvEditProjects.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        //项目编号  1：主诉，2：现病史，3：既往史，4：检查，5：诊断，6：X光检查，7：治疗计划，8：治疗，9：医嘱
        TextCaseProjectBean textCaseProjectBean01 = new TextCaseProjectBean();
        textCaseProjectBean01.Name = "主诉";
        textCaseProjectBean01.Code = 1;
        textCaseProjectBean01.IsChecked = false;
        projectBeanList.add(textCaseProjectBean01);
        TextCaseProjectBean textCaseProjectBean02 = new TextCaseProjectBean();
        textCaseProjectBean02.Name = "现病史";
        textCaseProjectBean02.Code =2;
        textCaseProjectBean02.IsChecked = false;
        projectBeanList.add(textCaseProjectBean02);
        TextCaseProjectBean textCaseProjectBean03 = new TextCaseProjectBean();
        textCaseProjectBean03.Name = "既往史";
        textCaseProjectBean03.Code = 3;
        textCaseProjectBean03.IsChecked = false;
        projectBeanList.add(textCaseProjectBean03);
        TextCaseProjectBean textCaseProjectBean04 = new TextCaseProjectBean();
        textCaseProjectBean04.Name = "检查";
        textCaseProjectBean04.Code = 4;
        textCaseProjectBean04.IsChecked = false;
        projectBeanList.add(textCaseProjectBean04);
        // X-ray (Code 6) is added before diagnosis (Code 5), so list order is not code order; the
        // matching below uses Code, not position.
        TextCaseProjectBean textCaseProjectBean06 = new TextCaseProjectBean();
        textCaseProjectBean06.Name = "X光检查";
        textCaseProjectBean06.Code = 6;
        textCaseProjectBean06.IsChecked = false;
        projectBeanList.add(textCaseProjectBean06);
        TextCaseProjectBean textCaseProjectBean05 = new TextCaseProjectBean();
        textCaseProjectBean05.Name = "诊断";
        textCaseProjectBean05.Code = 5;
        textCaseProjectBean05.IsChecked = false;
        projectBeanList.add(textCaseProjectBean05);
        TextCaseProjectBean textCaseProjectBean07 = new TextCaseProjectBean();
        textCaseProjectBean07.Name = "治疗计划";
        textCaseProjectBean07.Code = 7;
        textCaseProjectBean07.IsChecked = false;
        projectBeanList.add(textCaseProjectBean07);
        TextCaseProjectBean textCaseProjectBean08 = new TextCaseProjectBean();
        textCaseProjectBean08.Name = "治疗";
        textCaseProjectBean08.Code = 8;
        textCaseProjectBean08.IsChecked = false;
        projectBeanList.add(textCaseProjectBean08);
        TextCaseProjectBean textCaseProjectBean09 = new TextCaseProjectBean();
        textCaseProjectBean09.Name = "医嘱";
        textCaseProjectBean09.Code = 9;
        textCaseProjectBean09.IsChecked = false;
        projectBeanList.add(textCaseProjectBean09);
        // Matches by Code, not by object identity. For example, an incoming selection with Codes 4
        // and 9 checks the examination and medical-advice sections. Codes outside 1 to 9 match
        // nothing, and duplicates just set the same flag again.
        for (TextCaseProjectBean item:projectBeanList){
            if (!ListUtils.isEmpty(SelectedprojectBeanList)){
                for (TextCaseProjectBean itemchecked:SelectedprojectBeanList){
                    if (item.Code ==itemchecked.Code){
                        item.IsChecked = true;
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(SelectedprojectBeanList)){
            // Until the adapter reports a change, the result holds the incoming bean objects
            // themselves, not the matching beans in projectBeanList.
            CheckedprojectBeanList.addAll(SelectedprojectBeanList);
        }
        editTextCaseProjectListAdapter = new EditTextCaseProjectListAdapter(projectBeanList);
        rcvEditProjects.setAdapter(editTextCaseProjectListAdapter);
        // The listener is set after the adapter is attached; only changes made after this point
        // replace the seeded result.
        editTextCaseProjectListAdapter.setOnDataChangedListener(this);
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
                //保存编辑的项目
                finishAndsubmitData();
                break;
            default:
                break;
        }
    }

    private void finishAndsubmitData() {
        Intent intent = new Intent();
        // The key the calling screen must read the result from.
        intent.putParcelableArrayListExtra("CheckedprojectBeanList",CheckedprojectBeanList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void OnDataChanged(List<TextCaseProjectBean> items) {
        // Rebuilt from scratch on each change, so unchecked sections drop out and the order
        // follows projectBeanList, which puts 6 before 5.
        ArrayList<TextCaseProjectBean> texts = new ArrayList<>();
        for (TextCaseProjectBean item : items) {
            if (item.IsChecked) {
                texts.add(item);
            }
        }
        // Replaces the list rather than changing it, so a list handed out earlier is not affected.
        this.CheckedprojectBeanList = texts;
    }
}
