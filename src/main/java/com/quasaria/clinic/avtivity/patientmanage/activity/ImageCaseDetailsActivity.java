/*
 * Loads one case record by Id from the details endpoint and fills a read-only screen with its
 * patient, staff, visit date, tags, visit kind and images. The Type extra picks the mode: 0 offers
 * editing, 1 offers a select button that returns Id and CaseCode to the caller, and 2 shows
 * neither. The loaded bean is kept in textCaseDetailsBeans for the select button and the image
 * viewer. Any RESULT_OK that comes back, from the editor or the viewer, triggers a fresh load that
 * rebuilds the whole view, and a failed load closes the screen.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.patientmanage.adapter.ImageCaseAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

public class ImageCaseDetailsActivity extends BaseActivity implements ImageCaseAdapter.OnImgClickListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_image_case_details_patient_name)
    TextView tvImageCaseDetailsPatientName;
    @BindView(R.id.tv_image_case_details_is_first_visit)
    TextView tvImageCaseDetailsIsFirstVisit;
    @BindView(R.id.tv_image_case_details_doctor_name)
    TextView tvImageCaseDetailsDoctorName;
    @BindView(R.id.tv_image_case_details_nurse_name)
    TextView tvImageCaseDetailsNurseName;
    @BindView(R.id.tv_image_case_details_visit_time)
    TextView tvImageCaseDetailsVisitTime;
    @BindView(R.id.tv_image_case_details_tags)
    TextView tvImageCaseDetailsTags;
    @BindView(R.id.yrcv_image_case_details_imgs)
    YRecycleview yrcvImageCaseDetailsImgs;
    @BindView(R.id.tv_image_case_details_edit_case)
    TextView tvImageCaseDetailsEditCase;
    /**
     * Case Id sent to the details endpoint and passed on to the editor and back to the caller; it
     * stays null when the intent has no extras.
     */
    private String Id;
    /**
     * Screen mode read in initBefore; it is 0, the edit mode, when the intent has no extras or no
     * Type.
     */
    private int Type;
    private PermissionInfromation mPermissionInfromation;

    @Override
    public void initBefore() {
        // Runs before initView, so Type is already set when initView chooses which buttons to
        // show.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Id = bundle.getString("Id");
            Type = bundle.getInt("Type", 0);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_image_case_details;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("病历详情");
        // Values other than 0, 1 and 2 leave both buttons as the layout declares them.
        if (Type == 0) {
            rightBtn.setVisibility(View.GONE);
            tvImageCaseDetailsEditCase.setVisibility(View.VISIBLE);
        } else if (Type == 1) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText("选择");
            tvImageCaseDetailsEditCase.setVisibility(View.GONE);
        } else if (Type == 2) {
            rightBtn.setVisibility(View.GONE);
            tvImageCaseDetailsEditCase.setVisibility(View.GONE);
        }
        // Holds the permission key checked in initData2View, where editing can still be hidden
        // after a load even in mode 0.
        mPermissionInfromation = new PermissionInfromation();
    }

    @Override
    public void initData() {
        getTextCaseDetails();
    }

    private void getTextCaseDetails() {
        // initPostParams resets mObjectMap before Id is added, so a reload after editing sends a
        // fresh parameter set.
        initPostParams();
        mObjectMap.put("Id", Id);
        String url = ConstantApiUrl.DETAILS;
        HttpHelper.doPost(this, 203, url, mObjectMap,
                TextCaseDetailsBean.class, new HttpCallBack<TextCaseDetailsBean>() {

                    @Override
                    public void onSuccess(int requestCode, String json, final TextCaseDetailsBean textCaseDetailsBean) {
                        // right_btn and onImgClick both read this field. right_btn does nothing
                        // until it is set; onImgClick relies on a detail load having succeeded first.
                        textCaseDetailsBeans = textCaseDetailsBean;
                        // initData2View touches views, so it is posted to the main handler rather
                        // than run on whatever thread delivers the callback.
                        QieZiApplication.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                initData2View(textCaseDetailsBean);
                            }
                        });

                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // This also covers reloads after an edit, so a failed refresh closes the
                        // screen instead of leaving the earlier data shown.
                        showToast(ErrorMessage);
                        ImageCaseDetailsActivity.this.finish();
                    }
                });
    }

    private ImageCaseAdapter imageCaseAdapter;
    private ArrayList<String> selectedPicture = new ArrayList<>();
    private TextCaseDetailsBean textCaseDetailsBeans;

    /**
     * Called on every successful load, including reloads, so each step overwrites what the
     * previous load set, and the image list gets a new adapter each time.
     */
    private void initData2View(TextCaseDetailsBean textCaseDetailsBean) {
        tvImageCaseDetailsPatientName.setText(StringUtils.formatEmptyString(textCaseDetailsBean.PatientName));
        //是否删除患者
        tvImageCaseDetailsPatientName.getPaint().setFlags(tvImageCaseDetailsPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through flag was cleared just above so a reload reflects the current state;
        // it is added only when Enabled is non-null and not 1, e.g. 0 strikes the name while 1 or
        // null leaves it plain.
        if (textCaseDetailsBean.Enabled != null && textCaseDetailsBean.Enabled != 1) {
            tvImageCaseDetailsPatientName.getPaint().setFlags(tvImageCaseDetailsPatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        tvImageCaseDetailsDoctorName.setText(StringUtils.formatEmptyString(textCaseDetailsBean.DoctorName));
        // This check can only hide the edit button and never shows it, so modes 1 and 2 keep it
        // hidden whatever the permission.
        if (!PermissionAcquire.checkPermission(mPermissionInfromation.CaseOperation)) {
            tvImageCaseDetailsEditCase.setVisibility(View.GONE);
        }
        // A null or empty nurse name shows "--".
        if (!TextUtils.isEmpty(textCaseDetailsBean.NurseName)) {
            tvImageCaseDetailsNurseName.setText(StringUtils.formatEmptyString(textCaseDetailsBean.NurseName));
        } else {
            tvImageCaseDetailsNurseName.setText("--");
        }
        // The visiting time goes through formatEmptyString first, so a missing value still reaches
        // DateUtil.getYearMonthDay as a string.
        tvImageCaseDetailsVisitTime.setText(DateUtil.getYearMonthDay(StringUtils.formatEmptyString(textCaseDetailsBean.VisitingTime)));
        // Collects each relation Name; with entries A and B the tags text is ListUtils.List2String
        // of [A, B], and with none it is "--".
        ArrayList<String> stringArrayList = new ArrayList<>();
        if (!ListUtils.isEmpty(textCaseDetailsBean.RelationNameList)) {
            for (TextCaseDetailsBean.RelationNameListBean relationNameListBean : textCaseDetailsBean.RelationNameList) {
                stringArrayList.add(relationNameListBean.Name);
            }
        }
        if (!ListUtils.isEmpty(stringArrayList)) {
            tvImageCaseDetailsTags.setText(ListUtils.List2String(stringArrayList));
        } else {
            tvImageCaseDetailsTags.setText("--");
        }
        tvImageCaseDetailsIsFirstVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        // Only CaseType 1 shows 复诊; every other value, including 0, shows 初诊.
        if (textCaseDetailsBean.CaseType == 1) {
            tvImageCaseDetailsIsFirstVisit.setText("复诊");
        } else {
            tvImageCaseDetailsIsFirstVisit.setText("初诊");
        }
        //初始化图像采集列表
        yrcvImageCaseDetailsImgs.setLayoutManager(new LinearLayoutManager(this));
        // Both paging gestures are off because the whole image list arrives in one response.
        yrcvImageCaseDetailsImgs.setLoadMoreEnabled(false);
        yrcvImageCaseDetailsImgs.setReFreshEnabled(false);
        // selectedPicture is not filled anywhere in this class, so the adapter is handed an empty
        // list.
        imageCaseAdapter = new ImageCaseAdapter(selectedPicture, this, true);
        yrcvImageCaseDetailsImgs.setAdapter(imageCaseAdapter);
        // CaseImage is one text value that StringUtils.text2List splits into the list of image
        // URLs.
        imageCaseAdapter.setData(StringUtils.text2List(textCaseDetailsBean.CaseImage));
        imageCaseAdapter.setOnImgClickListener(this);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_image_case_details_edit_case})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // Clicks are ignored until the first load succeeds; this button is visible only in
                // mode 1.
                if (textCaseDetailsBeans == null) {
                    break;
                }
                Intent intent = new Intent();
                // The caller gets back the same Id it passed in, plus the loaded case's CaseCode.
                intent.putExtra("Id", Id);
                intent.putExtra("CaseCode", textCaseDetailsBeans.CaseCode);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_image_case_details_edit_case:
                Bundle bundle = new Bundle();
                bundle.putString("Id", Id);
                // Request code 1 is also used by onImgClick, and onActivityResult does not tell
                // the two apart.
                toActivityForResult(EditImageCaseActivity.class, bundle, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so RESULT_OK from the editor or from the image viewer reloads
        // the details.
        if (resultCode == Activity.RESULT_OK) {
            getTextCaseDetails();
        }
    }

    /**
     * 图片放大
     *
     * @param url
     * @param position
     */
    @Override
    public void onImgClick(String url, int position) {
        // The viewer gets the full URL list rebuilt from CaseImage and the tapped position, so it
        // can open on that image.
        Intent intent = new Intent(ImageCaseDetailsActivity.this, ImageCollectionEnlargeActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("imageList2", StringUtils.text2List(textCaseDetailsBeans.CaseImage));
        b.putInt("position", position);
        b.putInt("Type", 1);
        intent.putExtras(b);
        startActivityForResult(intent, 1);
    }
}
