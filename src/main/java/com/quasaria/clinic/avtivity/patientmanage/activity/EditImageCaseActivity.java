/*
 * Loads an existing image-based case by its Id, lets the user change the doctor, nurse, visit
 * date, first/second-visit type, tags and up to ten images, then saves it back. The details
 * response is copied into fields and views by initData2View. After that, click handlers, popup
 * pickers and two child screens update the same fields: request code 1 returns tags and request
 * code 2 returns pictures. Saving walks selectedPicture from the front and moves entries that
 * already contain "http" straight into imglist. The remaining entries are uploaded one by one, so
 * imglist holds the final URL list before postImageCaseData runs. On an upload or save failure,
 * the moved entries are put back so the user can retry.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientmanage.adapter.ImageCaseAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseTagListItemsBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseDetailsBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.LoadingDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the adapter's delete callback, so removing a picture row is handled by onDeleteClick
 * here.
 */
public class EditImageCaseActivity extends BaseActivity implements ImageCaseAdapter.OnDeleteImgClickListener {


    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_edit_image_case_patient_name)
    TextView tvEditImageCasePatientName;
    @BindView(R.id.tv_edit_image_case_doctor_name)
    TextView tvEditImageCaseDoctorName;
    @BindView(R.id.tv_edit_image_case_doctor_name_right_icon)
    TextView tvEditImageCaseDoctorNameRightIcon;
    @BindView(R.id.tv_edit_image_case_nurse_name)
    TextView tvEditImageCaseNurseName;
    @BindView(R.id.tv_edit_image_case_nurse_name_right_icon)
    TextView tvEditImageCaseNurseNameRightIcon;
    @BindView(R.id.tv_edit_image_case_visit_time)
    TextView tvEditImageCaseVisitTime;
    @BindView(R.id.tv_edit_image_case_visit_time_right_icon)
    TextView tvEditImageCaseVisitTimeRightIcon;
    @BindView(R.id.tv_edit_image_case_tags)
    TextView tvEditImageCaseTags;
    @BindView(R.id.tv_edit_image_case_tags_right_icon)
    TextView tvEditImageCaseTagsRightIcon;
    @BindView(R.id.tv_edit_image_case_first_visit)
    TextView tvEditImageCaseFirstVisit;
    @BindView(R.id.tv_edit_image_case_second_visit)
    TextView tvEditImageCaseSecondVisit;
    @BindView(R.id.yrcv_edit_image_case_imgs)
    RecyclerView yrcvEditImageCaseImgs;
    /**
     * Placeholder shown when the picture list is empty and hidden when it has entries.
     */
    @BindView(R.id.rl_empty_imgs)
    RelativeLayout rlEmptyImgs;
    @BindView(R.id.tv_edit_image_case_add_img)
    TextView tvEditImageCaseAddImg;

    private ImageCaseAdapter imageCaseAdapter;
    /**
     * True means the second-visit tab is selected; postImageCaseData maps true to CaseType 1 and
     * false to CaseType 0, matching how CaseType is read in initData2View.
     */
    private boolean isFirrstVisit;
    private TimePickerView mTimePickerView1;
    private ConditionPickerView conditionPickerView;
    /**
     * Chosen doctor, seeded from the loaded case and replaced by a picker selection; its
     * WorkerCode is sent as DoctorCode, or an empty string when null.
     */
    private AllDoctorBean.ListBean checkeddoctorbean;
    /**
     * Chosen nurse, with the same rules as the doctor; it can hold the "--" entry, whose code is
     * empty.
     */
    private AllDoctorBean.ListBean checkedNureseans;
    /**
     * Date string sent as VisitingTime, set either from the loaded case or from the date picker.
     */
    private String visitDate;
    /**
     * Currently chosen tags; passed to and returned from CasetagListActivity and sent as
     * CaseRelationList.
     */
    private ArrayList<CaseTagListItemsBean> selecteditem = new ArrayList<>();
    /**
     * Image entries shown in the list, mixing remote URLs and local paths; emptied from the front
     * while saving.
     */
    private ArrayList<String> selectedPicture =new ArrayList<>();
    /**
     * Identifiers from the loaded case, sent back unchanged on save.
     */
    private String CaseCode;
    private String patientCode;
    /**
     * Collects the final remote URLs during upload; joined into CaseImage on save and moved back
     * into selectedPicture on failure.
     */
    private List<String> imglist =new ArrayList<>();
    /**
     * Record id from the intent extra "Id", used both to load the case and to save it.
     */
    private String Id;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, Id stays null and is put into the request maps as is.
        if (bundle != null){
        Id = bundle.getString("Id");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_edit_image_case;
    }

    @Override
    public void initView() {
        // The left button and the right-hand icon views use the app icon font so their text
        // renders as glyphs.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("\u4fee\u6539\u75c5\u5386");
        rightBtn.setText("\u4fdd\u5b58");
        tvEditImageCaseDoctorNameRightIcon.setVisibility(View.GONE);
        tvEditImageCaseDoctorNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditImageCaseNurseNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditImageCaseVisitTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditImageCaseTagsRightIcon.setTypeface(QieZiApplication.ICON_FONT);


    }

    @Override
    public void initData() {
        getTextCaseDetails();
    }

    /**
     * Requests the case details for Id and fills the screen on success; on error only a toast
     * appears and the fields keep their defaults.
     */
    private void getTextCaseDetails() {
        initPostParams();
        mObjectMap.put("Id", Id);
        String url = ConstantApiUrl.DETAILS;
        HttpHelper.doPost(this, 1, url, mObjectMap, TextCaseDetailsBean.class, new HttpCallBack<TextCaseDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, TextCaseDetailsBean textCaseDetailsBean) {
                    initData2View(textCaseDetailsBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage){
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Doctor and nurse are wrapped into ListBean objects so that saving reads them the same way as
     * a picker selection.
     */
    private void initData2View(TextCaseDetailsBean textCaseDetailsBean) {
        CaseCode = textCaseDetailsBean.CaseCode;
        patientCode = textCaseDetailsBean.PatientCode;
        tvEditImageCasePatientName.setText(StringUtils.formatEmptyString(textCaseDetailsBean.PatientName));
        AllDoctorBean.ListBean doctorlistBean = new AllDoctorBean.ListBean();
        doctorlistBean.WorkerName = textCaseDetailsBean.DoctorName;
        doctorlistBean.WorkerCode = textCaseDetailsBean.DoctorCode;
        checkeddoctorbean = doctorlistBean;
        tvEditImageCaseDoctorName.setText(StringUtils.formatEmptyString(textCaseDetailsBean.DoctorName));
        AllDoctorBean.ListBean nurselistBean = new AllDoctorBean.ListBean();
        nurselistBean.WorkerName = textCaseDetailsBean.NurseName;
        nurselistBean.WorkerCode = textCaseDetailsBean.NurseCode;
        checkedNureseans = nurselistBean;
        tvEditImageCaseNurseName.setText(StringUtils.formatEmptyString(textCaseDetailsBean.NurseName));
        // visitDate and the visible text come from the same conversion, so saving without touching
        // the date sends the displayed value.
        visitDate = DateUtil.getYearMonthDay(StringUtils.formatEmptyString(textCaseDetailsBean.VisitingTime));
        tvEditImageCaseVisitTime.setText(DateUtil.getYearMonthDay(StringUtils.formatEmptyString(textCaseDetailsBean.VisitingTime)));
        ArrayList<String> stringArrayList = new ArrayList<>();
        // Each relation becomes a checked CaseTagListItemsBean, so the tag screen opens with the
        // existing tags preselected.
        if (!ListUtils.isEmpty(textCaseDetailsBean.RelationNameList)) {
            for (TextCaseDetailsBean.RelationNameListBean relationNameListBean :textCaseDetailsBean.RelationNameList){
                stringArrayList.add(relationNameListBean.Name);
                CaseTagListItemsBean caseTagListItemsBean = new CaseTagListItemsBean();
                caseTagListItemsBean.Code = relationNameListBean.Code;
                caseTagListItemsBean.Name = relationNameListBean.Name;
                caseTagListItemsBean.IsChecked = true;
                selecteditem.add(caseTagListItemsBean);
            }
        }
        tvEditImageCaseTags.setText(ListUtils.List2String(stringArrayList));

        // CaseType 1 selects the second-visit tab; any other value selects the first-visit tab.
        if (textCaseDetailsBean.CaseType == 1) {
            initSecondVisit();
        } else {
            initFirstVisit();
        }


        yrcvEditImageCaseImgs.setLayoutManager(new LinearLayoutManager(this));
        imageCaseAdapter = new ImageCaseAdapter(selectedPicture, this,false);
        yrcvEditImageCaseImgs.setAdapter(imageCaseAdapter);
        // CaseImage text is split into a list, which replaces the list given to the adapter
        // constructor and is handed to the adapter through setData.
        selectedPicture = StringUtils.text2List(textCaseDetailsBean.CaseImage);
        imageCaseAdapter.setData(selectedPicture);
        imageCaseAdapter.setOnDeleteImgClickListener(this);
        // Ten images is the limit: below ten the add button shows, and the placeholder appears
        // only at zero. For example, with 10 images the add button is hidden and the placeholder
        // is left as the layout defines it.
        if (selectedPicture.size() < 10) {
            tvEditImageCaseAddImg.setVisibility(View.VISIBLE);
            if (ListUtils.isEmpty(selectedPicture)) {
                rlEmptyImgs.setVisibility(View.VISIBLE);
            } else {
                rlEmptyImgs.setVisibility(View.GONE);
            }
        } else {
            tvEditImageCaseAddImg.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * Highlights the second-visit tab; the case is saved with CaseType 1.
     */
    private void initSecondVisit() {
        isFirrstVisit = true;
        tvEditImageCaseFirstVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvEditImageCaseSecondVisit.setTextColor(getResources().getColor(R.color.white));
        tvEditImageCaseSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
        tvEditImageCaseFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);

    }

    /**
     * Highlights the first-visit tab; the case is saved with CaseType 0.
     */
    private void initFirstVisit() {
        isFirrstVisit = false;
        tvEditImageCaseSecondVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvEditImageCaseFirstVisit.setTextColor(getResources().getColor(R.color.white));
        tvEditImageCaseFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
        tvEditImageCaseSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
    }

    /**
     * Shows the visit date picker.
     */
    private void initdatpicker() {
        // The picker is created once and reused; the listener is set again on each open, replacing
        // the previous one.
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date dates) {
                // Dates for which isbefoNowDate returns true are rejected with a toast and leave
                // visitDate unchanged.
                if (DateUtil.isbefoNowDate(dates)) {
                    showToast("\u5c31\u8bca\u65e5\u671f\u4e0d\u80fd\u5927\u4e8e\u4eca\u5929");
                    return;
                }
                visitDate = DateUtil.getDate(dates);
                tvEditImageCaseVisitTime.setText(visitDate);
            }
        });
        // Showing only when not already visible keeps a second tap from opening it again.
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }

    }


    /**
     * Loads the worker list of the given type for the picker.
     */
    private void initPicker(final int type) {
        // Queries the worker list for the given type; the permission, hospital and keyword
        // parameters are always sent fixed.
        initPostParams();
        mObjectMap.put("WorkerType", type);
        final String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean allDoctorBean) {
                try {
                    // For type 1 (nurse), a "--" entry with an empty code is inserted at position
                    // 0 so the nurse can be cleared. For example, a server list [A, B] shows as
                    // [--, A, B], and position 2 picks B.
                    if (type == 1) {
                        AllDoctorBean.ListBean listBean = new AllDoctorBean.ListBean();
                        listBean.WorkerName = "--";
                        listBean.WorkerCode = "";
                        allDoctorBean.Items.add(0, listBean);
                    }
                    initPickerData(allDoctorBean, type);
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

    /**
     * Fills the picker with worker names and stores the chosen worker.
     *
     * @param allDoctorBean
     * @param type
     */
    private void initPickerData(final AllDoctorBean allDoctorBean, final int type) {
        // A null or empty list opens nothing.
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {
            ArrayList<String> pickerList = new ArrayList<>();
            for (AllDoctorBean.ListBean listBean : allDoctorBean.Items) {
                pickerList.add(listBean.WorkerName);
            }
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(this);
            }
            // lightof dims the background when the popup opens, and the dismiss listener calls
            // lighton to restore it.
            if (!conditionPickerView.isShowing()) {
                conditionPickerView.showAtLocation(setContentView());
                lightof();
            }
            conditionPickerView.setData(pickerList);
            conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes allDoctorBean.Items directly, which is valid because
                    // pickerList was built in the same order, including the "--" entry.
                    if (type == 1) {
                        checkedNureseans = allDoctorBean.Items.get(position);
                        tvEditImageCaseNurseName.setText(checkedNureseans.WorkerName);
                    } else {
                        checkeddoctorbean = allDoctorBean.Items.get(position);
                        tvEditImageCaseDoctorName.setText(checkeddoctorbean.WorkerName);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens are ignored, so the fields keep their values.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The returned tag list replaces the whole selection rather than merging with it.
                selecteditem = data.getParcelableArrayListExtra("Selecteditem");
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (CaseTagListItemsBean bean : selecteditem) {
                    stringArrayList.add(bean.Name);
                }
                tvEditImageCaseTags.setText(ListUtils.List2String(stringArrayList));
                break;

            case 2:
                // Picked paths are appended after the existing ones. The picker was opened with 10
                // minus the current count as its maximum, so 7 existing plus 3 picked gives 10 and
                // hides the add button.
                ArrayList<String> checkedlist = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                selectedPicture.addAll(checkedlist);
                if (selectedPicture.size() == 10) {
                    tvEditImageCaseAddImg.setVisibility(View.GONE);
                }
                imageCaseAdapter.setData(selectedPicture);
                if (ListUtils.isEmpty(selectedPicture)) {
                    rlEmptyImgs.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyImgs.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Removes the row; since the count is now below ten, the add button comes back, and the
     * placeholder shows once the last image is removed.
     */
    @Override
    public void onDeleteClick(int position) {
        selectedPicture.remove(position);
        imageCaseAdapter.notifyDataSetChanged();
        if (selectedPicture.size() < 10) {
            tvEditImageCaseAddImg.setVisibility(View.VISIBLE);
            if (ListUtils.isEmpty(selectedPicture)) {
                rlEmptyImgs.setVisibility(View.VISIBLE);
            } else {
                rlEmptyImgs.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.left_btn, R.id.tv_edit_image_case_first_visit, R.id.tv_edit_image_case_second_visit, R.id.rl_edit_image_case_doctor_name, R.id.rl_edit_image_case_nurse_name, R.id.rl_edit_image_case_visit_time, R.id.rl_edit_image_case_tags, R.id.tv_edit_image_case_add_img
            , R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData();
                break;
            case R.id.tv_edit_image_case_first_visit:
                initFirstVisit();
                break;
            case R.id.tv_edit_image_case_second_visit:
                initSecondVisit();
                break;
            case R.id.rl_edit_image_case_nurse_name:
                // Type 1 loads the nurse list, which gets the extra "--" entry.
                initPicker(1);
                break;
            case R.id.rl_edit_image_case_visit_time:
                initdatpicker();
                break;
            case R.id.rl_edit_image_case_tags:
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("Selecteditem", selecteditem);
                // Current tags are passed so the tag screen shows them; the result comes back
                // under request code 1.
                toActivityForResult(CasetagListActivity.class,bundle,1);
                break;
            case R.id.tv_edit_image_case_add_img:
                Intent intent_add = new Intent(this, SelectPictureActivity.class);
                // Limits the picker so the total stays within ten; for example, 4 existing images
                // allow up to 6 more.
                intent_add.putExtra("intent_max_num", 10 - selectedPicture.size());
                startActivityForResult(intent_add, 2);
                break;
        }
    }
/**
 * Saves the case, uploading local images first.
 */
public  void submitData(){
    // Starts the upload chain; postImageCaseData runs only after every image entry is resolved to
    // a URL.
    uploadImage();
}
    /**
     * Uploads the local images one at a time, keeping already remote URLs,
     * then saves the case.
     */
    private void uploadImage() {
        // Base case: when nothing is left to process, the case is saved.
        if (ListUtils.isEmpty(selectedPicture)) {
            postImageCaseData();
            return;
        }
        // Entries containing "http" are treated as already uploaded and moved across without a
        // network call.
        if (selectedPicture.get(0).contains("http")) {
            imglist.add(selectedPicture.get(0));
            selectedPicture.remove(0);
            uploadImage();
            return;
        }
        // A dialog is created for each upload and dismissed in both callbacks.
        final LoadingDialog loadingDialog = new LoadingDialog(this, R.style.task_progress_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
        // A compressed copy of the head entry is uploaded under request code 2.
        HttpHelper.upLoadImage(this, ImageUtils.Compress(selectedPicture.get(0)), 2, new HttpCallBack<HeadImage>() {
            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                loadingDialog.dismiss();
                imglist.add(headImage.getUrl());
                // The head is removed only after success, so a failing entry stays first in the
                // list.
                selectedPicture.remove(0);
                LogUtil.d("\u56fe\u7247\u7684\u8def\u5f84",headImage.getUrl());
                if (!ListUtils.isEmpty(selectedPicture)) {
                    uploadImage();
                } else {
                    postImageCaseData();
                }
            }
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                loadingDialog.dismiss();
                // Moves the processed entries back before the toast, so a retry starts from the
                // full list.
                restoreSelectedPicture();
                showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");

            }
        });
    }

    /**
     * Puts the processed images back at the head of selectedPicture so the screen matches it.
     */
    private void restoreSelectedPicture() {
        // Example: [url1, local2, local3], with url1 moved and local2 uploaded before local3
        // fails, leaves imglist [url1, newUrl2] and selectedPicture [local3]. Restoring gives
        // [url1, newUrl2, local3], and a retry skips the first two because they now contain
        // "http".
        selectedPicture.addAll(0, imglist);
        imglist.clear();
        if (imageCaseAdapter != null) {
            imageCaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the edited image case to the server.
     */
    private void postImageCaseData() {
        // Cleared so keys left from earlier requests, such as the worker query, are not sent with
        // the save.
        mObjectMap.clear();
        mObjectMap.put("Id", Id);
        mObjectMap.put("CaseCode", CaseCode);
        mObjectMap.put("PatientCode", patientCode);
        mObjectMap.put("VisitingTime", visitDate);
        if (isFirrstVisit ) {
            mObjectMap.put("CaseType", 1);
        } else {
            mObjectMap.put("CaseType", 0);
        }
        if (checkeddoctorbean != null) {
            mObjectMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        } else {
            mObjectMap.put("DoctorCode", "");
        }
        if (checkedNureseans != null) {
            mObjectMap.put("NurseCode", checkedNureseans.WorkerCode);
        } else {
            mObjectMap.put("NurseCode", "");
        }
        // Text-case fields are sent empty, and IsImageCase true marks the record as an image case.
        mObjectMap.put("Aim", "");
        mObjectMap.put("MainSuit", "");
        mObjectMap.put("MedicalHistory", "");
        mObjectMap.put("PastHistory", "");
        mObjectMap.put("DoctorAdvice", "");
        mObjectMap.put("IsImageCase", true);
        // At this point imglist holds every image as a remote URL, in display order.
        mObjectMap.put("CaseImage",ListUtils.List2String2(imglist));
        mObjectMap.put("CaseItemList","");
        mObjectMap.put("CaseRelationList",selecteditem);
        String url = ConstantApiUrl.HOST_CLINIC+"/Case/SaveCase";
        HttpHelper.doPost(this, 4, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                showToast("\u4fee\u6539\u6210\u529f");
                // Returns RESULT_OK to the caller and closes the screen.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // On a save failure, all URLs move back into selectedPicture so the screen shows
                // them and the next save starts from the full list.
                restoreSelectedPicture();
                showToast(errorMessage);
            }
        });
    }
}
