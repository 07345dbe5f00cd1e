/*
 * Shows one patient case record, fetched from the server by the "Id" extra, and adapts the screen
 * to the int "Type" extra: 0 shows a zoom button and the edit button, 1 turns the right button
 * into a picker that returns the case to the caller, and 2 shows the zoom button with nothing
 * wired to it and no edit button. initBefore reads Id and Type, and initView and every request
 * depend on them. getTextCaseDetails posts Id to ConstantApiUrl.DETAILS, and on success
 * initData2View fills the header fields. It then builds an ordered list of TextCaseProjectBean
 * sections for one reused TextCaseProjectAdapter. Returning RESULT_OK from the edit screen repeats
 * the request and rebuilds everything.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.patientmanage.adapter.TextCaseProjectAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.TeethBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseDetailsBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseProjectBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

public class TextCaseDetailsActivity extends BaseActivity implements TextCaseProjectAdapter.OnItemClickListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_text_case_details_patient_name)
    TextView tvTextCaseDetailsPatientName;
    @BindView(R.id.tv_text_case_details_visit_status)
    TextView tvTextCaseDetailsVisitStatus;
    @BindView(R.id.tv_text_case_details_doctor_name)
    TextView tvTextCaseDetailsDoctorName;
    @BindView(R.id.tv_text_case_details_nurse_name)
    TextView tvTextCaseDetailsNurseName;
    @BindView(R.id.tv_text_case_details_tags)
    TextView tvTextCaseDetailsTags;
    @BindView(R.id.rcv_text_case_details_project_list)
    RecyclerView rcvTextCaseDetailsProjectList;
    @BindView(R.id.tv_text_case_details_visit_time)
    TextView tvTextCaseDetailsVisitTime;
    @BindView(R.id.tv_text_case_details_edit_case)
    TextView tvTextCaseDetailsEditCase;

    /**
     * Created on the first successful load only, then reused on every reload so the adapter,
     * layout binding and click listener are attached once.
     */
    private TextCaseProjectAdapter textCaseProjectAdapterSecond;
    /**
     * Case id from the "Id" extra; stays null when the intent has no extras. It is sent as the
     * request's "Id" and handed back unchanged to callers and to the edit screen.
     */
    private String Id;
    /**
     * Screen mode from the "Type" extra, 0 when the bundle or the key is missing; values other
     * than 0, 1 and 2 leave the layout's own button setup untouched.
     */
    private int Type;
    /**
     * Last loaded record; null until the first request succeeds, which is why the picker branch
     * checks it before returning CaseCode.
     */
    private TextCaseDetailsBean textCaseDetailsBean;//病历详情bean
    /**
     * Read in initData2View for its CaseOperation value, so it must exist before the first
     * response arrives.
     */
    private PermissionInfromation mPermissionInfromation;

    @Override
    public void initBefore() {
        // Without extras neither field is assigned, so Id stays null and Type stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Id = bundle.getString("Id");
            Type = bundle.getInt("Type",0);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_text_case_details;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("病历详情");
        if (Type == 0) {
            rightBtn.setText(R.string.qz_231);
            rightBtn.setTypeface(QieZiApplication.ICON_FONT);
            tvTextCaseDetailsEditCase.setVisibility(View.VISIBLE);
        }else if (Type == 1) {
            // Only mode 1 forces the right button visible; for modes 0 and 2 its visibility is
            // whatever the layout declares.
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText("选择");
            tvTextCaseDetailsEditCase.setVisibility(View.GONE);
        }else if (Type == 2) {
            rightBtn.setText(R.string.qz_231);
            rightBtn.setTypeface(QieZiApplication.ICON_FONT);
            tvTextCaseDetailsEditCase.setVisibility(View.GONE);
        }
        mPermissionInfromation = new PermissionInfromation();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        getTextCaseDetails();
    }

    /**
     * Used both for the first load and after a successful edit; each call re-sends the current Id
     * and rebuilds the whole screen on success.
     */
    private void getTextCaseDetails() {
        // Prepares the shared mObjectMap before Id is added to it as the only parameter set here.
        initPostParams();
        mObjectMap.put("Id", Id);
        String url = ConstantApiUrl.DETAILS;
        // Request code 1; the response is parsed into TextCaseDetailsBean before onSuccess runs.
        HttpHelper.doPost(this, 1, url, mObjectMap, TextCaseDetailsBean.class, new HttpCallBack<TextCaseDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, TextCaseDetailsBean textCaseDetailsBean) {
                initData2View(textCaseDetailsBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Any failure closes the screen, including a reload after editing, and the toast
                // is shown after finish is called.
                finish();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 给view赋值的方法
     *
     * @param data 数据源bean
     */
    private void initData2View(final TextCaseDetailsBean data) {
        textCaseDetailsBean = data;
        tvTextCaseDetailsPatientName.setText(StringUtils.formatEmptyString(data.PatientName));
        // The strike-through flag is cleared first so a reload does not keep a strike from earlier
        // data. Then Enabled 0 or 2 strikes the name, while Enabled 1 or null leaves it plain.
        tvTextCaseDetailsPatientName.getPaint().setFlags(tvTextCaseDetailsPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (data.Enabled != null && data.Enabled != 1) {
            tvTextCaseDetailsPatientName.getPaint().setFlags(tvTextCaseDetailsPatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        tvTextCaseDetailsDoctorName.setText(StringUtils.formatEmptyString(data.DoctorName));
        // This only ever hides the edit button; it never shows it, so modes 1 and 2 keep it hidden
        // from initView whatever the permission.
        if (!PermissionAcquire.checkPermission(mPermissionInfromation.CaseOperation)) {
            //无权限，隐藏编辑病历按钮

            tvTextCaseDetailsEditCase.setVisibility(View.GONE);
        }
        // A null or empty nurse name shows "--" instead of the formatted text.
        if (!TextUtils.isEmpty(data.NurseName)) {
            tvTextCaseDetailsNurseName.setText(StringUtils.formatEmptyString(data.NurseName));
        } else {
            tvTextCaseDetailsNurseName.setText("--");
        }

        // VisitingTime goes through formatEmptyString before DateUtil.getYearMonthDay, so a null
        // time reaches DateUtil as whatever formatEmptyString returns for null.
        tvTextCaseDetailsVisitTime.setText(DateUtil.getYearMonthDay(StringUtils.formatEmptyString(data.VisitingTime)));

        // Relation names are collected in server order and joined by ListUtils.List2String; a null
        // or empty list shows "--".
        ArrayList<String> list = new ArrayList<>();
        if (!ListUtils.isEmpty(data.RelationNameList)) {
            for (TextCaseDetailsBean.RelationNameListBean bean : data.RelationNameList) {
                list.add(bean.Name);
            }
            tvTextCaseDetailsTags.setText(ListUtils.List2String(list));
        } else {
            tvTextCaseDetailsTags.setText("--");
        }

        tvTextCaseDetailsVisitStatus.setTextColor(getResources().getColor(R.color.c_7a80fa));
        // CaseType 1 selects one label, and every other value, including 0, selects the other.
        if (data.CaseType == 1) {
            tvTextCaseDetailsVisitStatus.setText("复诊");
        } else {
            tvTextCaseDetailsVisitStatus.setText("初诊");
        }

        //病例条目列表 数据源

        ArrayList<TextCaseProjectBean> selectedProjectFirst = new ArrayList<>();

        ////不需要赋值
        if (!TextUtils.isEmpty(data.MainSuit)) {
            // The three free-text sections (Codes 1, 2, 3) are added in that order, each only when
            // its text is non-empty, and carry the text in context instead of tooth entries.
            TextCaseProjectBean textCaseProjectBean = new TextCaseProjectBean();
            textCaseProjectBean.Name = "主诉";
            textCaseProjectBean.Code = 1;
            textCaseProjectBean.IsChecked = false;
            textCaseProjectBean.context = data.MainSuit;
            selectedProjectFirst.add(textCaseProjectBean);
        }
        if (!TextUtils.isEmpty(data.MedicalHistory)) {
            TextCaseProjectBean textCaseProjectBean = new TextCaseProjectBean();
            textCaseProjectBean.Name = "现病史";
            textCaseProjectBean.Code = 2;
            textCaseProjectBean.IsChecked = false;
            textCaseProjectBean.context = data.MedicalHistory;
            selectedProjectFirst.add(textCaseProjectBean);
        }
        if (!TextUtils.isEmpty(data.PastHistory)) {
            TextCaseProjectBean textCaseProjectBean = new TextCaseProjectBean();
            textCaseProjectBean.Name = "既往史";
            textCaseProjectBean.Code = 3;
            textCaseProjectBean.IsChecked = false;
            textCaseProjectBean.context = data.PastHistory;
            selectedProjectFirst.add(textCaseProjectBean);
        }

        ////需要赋值
        //// : 检查
        TextCaseProjectBean textCaseProjectBean04 = new TextCaseProjectBean();
        textCaseProjectBean04.Name = "检查";
        textCaseProjectBean04.Code = 4;
        textCaseProjectBean04.IsChecked = false;
        textCaseProjectBean04.IsChanged = true;
        //// : 诊断
        TextCaseProjectBean textCaseProjectBean05 = new TextCaseProjectBean();
        textCaseProjectBean05.Name = "诊断";
        textCaseProjectBean05.Code = 5;
        textCaseProjectBean05.IsChecked = false;
        textCaseProjectBean05.IsChanged = true;
        //// : X光检查
        TextCaseProjectBean textCaseProjectBean06 = new TextCaseProjectBean();
        textCaseProjectBean06.Name = "X光检查";
        textCaseProjectBean06.Code = 6;
        textCaseProjectBean06.IsChecked = false;
        textCaseProjectBean06.IsChanged = true;
        //// : 治疗计划
        TextCaseProjectBean textCaseProjectBean07 = new TextCaseProjectBean();
        textCaseProjectBean07.Name = "治疗计划";
        textCaseProjectBean07.Code = 7;
        textCaseProjectBean07.IsChecked = false;
        textCaseProjectBean07.IsChanged = true;
        //// : 治疗
        TextCaseProjectBean textCaseProjectBean08 = new TextCaseProjectBean();
        textCaseProjectBean08.Name = "治疗";
        textCaseProjectBean08.Code = 8;
        textCaseProjectBean08.IsChecked = false;
        textCaseProjectBean08.IsChanged = true;

        // Each case item is routed by its Type string: "0" to Code 4, "1" to Code 6 (the only one
        // that also copies Images), "2" to Code 5, "3" to Code 7, "4" to Code 8. Items with any
        // other Type are dropped.
        if (!ListUtils.isEmpty(data.CaseItemList)) {
            for (TextCaseDetailsBean.CaseItemListBean bean : data.CaseItemList) {
                if (bean.Type.equals("0")) {/////检查
                    // A section's Teeths list is created on its first matching item and later
                    // items append to it, so three items of Type "3" give Code 7 three TeethBean
                    // entries.
                    if (ListUtils.isEmpty(textCaseProjectBean04.Teeths)) {
                        textCaseProjectBean04.Teeths = new ArrayList<>();
                    }
                    TeethBean teethBean = new TeethBean();
                    // ToothPlace is split into a list by StringUtils.text2List; Content becomes
                    // the entry's Description.
                    teethBean.tooths = StringUtils.text2List(bean.ToothPlace);
                    teethBean.Description = bean.Content;
                    textCaseProjectBean04.Teeths.add(teethBean);
                } else if (bean.Type.equals("1")) {/////X光检查
                    if (ListUtils.isEmpty(textCaseProjectBean06.Teeths)) {
                        textCaseProjectBean06.Teeths = new ArrayList<>();
                    }
                    TeethBean teethBean = new TeethBean();
                    teethBean.imgs = StringUtils.text2List(bean.Images);
                    teethBean.tooths = StringUtils.text2List(bean.ToothPlace);
                    teethBean.Description = bean.Content;
                    textCaseProjectBean06.Teeths.add(teethBean);
                } else if (bean.Type.equals("2")) {/////诊断
                    if (ListUtils.isEmpty(textCaseProjectBean05.Teeths)) {
                        textCaseProjectBean05.Teeths = new ArrayList<>();
                    }
                    TeethBean teethBean = new TeethBean();
                    teethBean.tooths = StringUtils.text2List(bean.ToothPlace);
                    teethBean.Description = bean.Content;
                    textCaseProjectBean05.Teeths.add(teethBean);
                } else if (bean.Type.equals("3")) {/////治疗计划
                    if (ListUtils.isEmpty(textCaseProjectBean07.Teeths)) {
                        textCaseProjectBean07.Teeths = new ArrayList<>();
                    }
                    TeethBean teethBean = new TeethBean();
                    teethBean.tooths = StringUtils.text2List(bean.ToothPlace);
                    teethBean.Description = bean.Content;
                    textCaseProjectBean07.Teeths.add(teethBean);
                } else if (bean.Type.equals("4")) {/////治疗
                    if (ListUtils.isEmpty(textCaseProjectBean08.Teeths)) {
                        textCaseProjectBean08.Teeths = new ArrayList<>();
                    }
                    TeethBean teethBean = new TeethBean();
                    teethBean.tooths = StringUtils.text2List(bean.ToothPlace);
                    teethBean.Description = bean.Content;
                    textCaseProjectBean08.Teeths.add(teethBean);
                }
            }
        }
        // Sections are appended as Codes 4, 6, 5, 7, 8, not in Code order. For example, a record
        // with one Type "2" item and one Type "1" item lists Code 6 before Code 5.
        if (!ListUtils.isEmpty(textCaseProjectBean04.Teeths)) {
            selectedProjectFirst.add(textCaseProjectBean04);
        }
        if (!ListUtils.isEmpty(textCaseProjectBean06.Teeths)) {
            selectedProjectFirst.add(textCaseProjectBean06);
        }
        if (!ListUtils.isEmpty(textCaseProjectBean05.Teeths)) {
            selectedProjectFirst.add(textCaseProjectBean05);
        }
        if (!ListUtils.isEmpty(textCaseProjectBean07.Teeths)) {
            selectedProjectFirst.add(textCaseProjectBean07);
        }
        if (!ListUtils.isEmpty(textCaseProjectBean08.Teeths)) {
            selectedProjectFirst.add(textCaseProjectBean08);
        }

        // Doctor advice, Code 9, always comes after every tooth section when present.
        if (!TextUtils.isEmpty(data.DoctorAdvice)) {
            TextCaseProjectBean textCaseProjectBean = new TextCaseProjectBean();
            textCaseProjectBean.Name = "医嘱";
            textCaseProjectBean.Code = 9;
            textCaseProjectBean.IsChecked = false;
            textCaseProjectBean.context = data.DoctorAdvice;
            selectedProjectFirst.add(textCaseProjectBean);
        }

        // The layout manager is replaced on every load, while the adapter is set only once below.
        rcvTextCaseDetailsProjectList.setLayoutManager(new LinearLayoutManager(this));
        if (textCaseProjectAdapterSecond == null) {
            textCaseProjectAdapterSecond = new TextCaseProjectAdapter(this, true);
            rcvTextCaseDetailsProjectList.setAdapter(textCaseProjectAdapterSecond);
            textCaseProjectAdapterSecond.setOnItemClickListener(this);
        }
        // The adapter gets a freshly built list each time, so sections missing from a reloaded
        // record disappear.
        textCaseProjectAdapterSecond.setData(selectedProjectFirst);
    }

    /**
     * Text zoom level cycles 1, 2, 3, then back to 1 on each tap in mode 0. It is not reset by
     * reloads, and it is pushed to the adapter only when a load has already created it.
     */
    private int textZoom = 1;

    @OnClick({R.id.left_btn, R.id.tv_text_case_details_edit_case, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // In mode 2 the right button is shown with the same text as mode 0, but taps reach
                // neither branch and do nothing.
                if (Type == 0) {
                    if (textZoom == 1) {
                        textZoom ++ ;
                    } else if (textZoom == 2) {
                        textZoom ++ ;
                    }else if (textZoom == 3) {
                        textZoom = 1;
                    }
                    if (textCaseProjectAdapterSecond != null) {
                        textCaseProjectAdapterSecond.settextZoom(textZoom);
                    }
                }else if (Type == 1) {
                    // A tap before the first successful load is ignored. Afterwards the caller
                    // receives Id and CaseCode with RESULT_OK and this screen closes.
                    if (textCaseDetailsBean != null) {
                        Intent intent = new Intent();
                        intent.putExtra("Id", Id);
                        intent.putExtra("CaseCode", textCaseDetailsBean.CaseCode);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
                break;
            case R.id.tv_text_case_details_edit_case:
                //编辑病历
                Bundle mBundle = new Bundle();
                mBundle.putString("Id", Id);
                // Request code 1, the same code used for the image viewer below.
                toActivityForResult(EditTextCaseActivity.class, mBundle,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so RESULT_OK from either screen started with code 1 triggers
        // a full reload.
        if (resultCode == RESULT_OK) {
            getTextCaseDetails();
        }
    }

    @Override
    public void OnItemClick(int code) {

    }

    /**
     * 点击图片回调
     * @param list 图片集合
     * @param position 图片位置
     */
    @Override
    public void OnImgClick(ArrayList<String> list, int position) {
        // The viewer receives the image list under "imageList2", the tapped index under "position"
        // and Type 1, and is started with request code 1.
        Intent intent = new Intent(this,ImageCollectionEnlargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList2",list);
        bundle.putInt("position",position);
        bundle.putInt("Type",1);
        intent.putExtras(bundle);
        startActivityForResult(intent,1);
    }
}
