/*
 * Builds an imaging case record for one patient and submits it to the clinic server. initData
 * reads the patient from the fragment arguments and, when a patient code is present, fetches the
 * patient's details to preset the first or second visit choice and the doctor. The user then picks
 * the doctor, nurse, visit date, tags and up to 10 pictures, and each choice is kept in a field.
 * submitData checks the required fields, uploads the pictures one at a time into imglist, and then
 * posts the case. If the server reports pending bookings, the user is asked whether to relate them
 * before the host activity finishes with the new case's Id and CaseCode.
 */
package com.quasaria.clinic.avtivity.patientmanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.PatientPatlogTypeBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.bean.AddCaseSuccessBean;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.patientmanage.activity.CasetagListActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.adapter.ImageCaseAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseTagListItemsBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 影像病历
 */
public class ImageCaseFragment extends BaseFragment implements ImageCaseAdapter.OnDeleteImgClickListener{
    @BindView(R.id.tv_add_image_case_first_visit)
    TextView tvAddImageCaseFirstVisit;
    @BindView(R.id.tv_add_image_case_second_visit)
    TextView tvAddImageCaseSecondVisit;
    @BindView(R.id.tv_add_image_case_patient_name)
    TextView tvAddImageCasePatientName;
    @BindView(R.id.tv_add_image_case_address_book)
    TextView tvAddImageCaseAddressBook;
    @BindView(R.id.tv_add_image_case_doctor_name)
    TextView tvAddImageCaseDoctorName;
    @BindView(R.id.tv_add_image_case_doctor_name_right_icon)
    TextView tvAddImageCaseDoctorNameRightIcon;
    @BindView(R.id.tv_add_image_case_nurse_name)
    TextView tvAddImageCaseNurseName;
    @BindView(R.id.tv_add_image_case_nurse_name_right_icon)
    TextView tvAddImageCaseNurseNameRightIcon;
    @BindView(R.id.tv_add_image_case_visit_time)
    TextView tvAddImageCaseVisitTime;
    @BindView(R.id.tv_add_image_case_visit_time_right_icon)
    TextView tvAddImageCaseVisitTimeRightIcon;
    @BindView(R.id.tv_add_image_case_tags)
    TextView tvAddImageCaseTags;
    @BindView(R.id.tv_add_image_case_tags_right_icon)
    TextView tvAddImageCaseTagsRightIcon;
    @BindView(R.id.tv_add_image_case_add_img)
    TextView tvAddImageCaseAddImg;
    @BindView(R.id.rl_empty_imgs)
    RelativeLayout rlEmptyImgs;
    @BindView(R.id.yrcv_add_image_case_imgs)
    YRecycleview yrcvAddImageCaseImgs;
    @BindView(R.id.rl_add_image_case_nurse_name)
    RelativeLayout rlAddImageCaseNurseName;


    /**
     * Visit date as text from DateUtil. It starts as today in initData, changes only when the date
     * picker gets a date that is not after today, and is sent as VisitingTime when the case is
     * saved.
     */
    private String visitDate;
    /**
     * Local paths of the pictures still to be uploaded. uploadImage removes each path as its
     * upload succeeds, so after a full upload this list is empty and imglist holds the server
     * URLs.
     */
    private ArrayList<String> selectedPicture = new ArrayList<>();
    private ConditionPickerView conditionPickerView;
    private TimePickerView mTimePickerView1;
    /**
     * Tags returned by CasetagListActivity. The list is passed back to that activity so earlier
     * choices show, and it is sent as CaseRelationList. It stays null until the user picks tags.
     */
    private ArrayList<CaseTagListItemsBean> selecteditem;
    private ImageCaseAdapter imageCaseAdapter;
    /**
     * True when no patient code was passed in. This enables the patient search row and the address
     * book icon, and skips the initial detail request.
     */
    private boolean isEditPatient = false;
    /**
     * Server URLs of the uploaded pictures, in upload order. They are joined by
     * ListUtils.List2String2 into CaseImage.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Chosen doctor. It is preset from the stored worker when WorkerType is "0", otherwise from
     * the patient details response, and it can be replaced through the picker. Its WorkerCode is
     * sent both when saving and when relating bookings.
     */
    private AllDoctorBean.ListBean checkeddoctorbean;
    /**
     * Chosen nurse. It stays null until one is picked, and postImageCaseData then sends an empty
     * NurseCode. Picking the "--" row also yields an empty code.
     */
    private AllDoctorBean.ListBean checkedNureseans;
    private String patientId;
    private String patientCode;
    /**
     * Sent as CaseType: true gives 1 and false gives 0. initSecondVisit sets it to true and
     * initFirstVisit sets it to false.
     */
    private boolean isFirrstVisit;

    /**
     * Packs the patient into the arguments under the keys that initData reads back. Passing an
     * empty patientCode puts the fragment into the mode where the user picks the patient.
     */
    public static ImageCaseFragment newInstance(String patientName, String patientCode, String PatientId) {
        ImageCaseFragment fragment = new ImageCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PatientId", PatientId);
        bundle.putString("PatientName", patientName);
        bundle.putString("PatientCode", patientCode);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int setContentView() {
        return R.layout.fragement_image_case;
    }

    @Override
    public void initView() {
        // These views show glyphs from the app's icon font, so without this typeface they would
        // show the raw characters.
        tvAddImageCaseDoctorNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddImageCaseNurseNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddImageCaseVisitTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddImageCaseTagsRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvAddImageCaseAddressBook.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // Sets layout status 0 at the start. It moves to 1 either right away, when the user picks
        // the patient, or when the patient details arrive, and to 2 if that request fails.
        showLayoutStatus(0);
        if (bundle != null) {
            tvAddImageCasePatientName.setText(bundle.getString("PatientName"));
            patientCode = bundle.getString("PatientCode");
            patientId = bundle.getString("PatientId");
            // An empty or null code means no patient has been chosen yet, so the patient row
            // becomes clickable and opens SearchPatientActivity.
            if (TextUtils.isEmpty(patientCode)) {
                isEditPatient = true;
            }
        }
        if (!ListUtils.isEmpty(selectedPicture)) {
            yrcvAddImageCaseImgs.setVisibility(View.VISIBLE);
        }
        yrcvAddImageCaseImgs.setLayoutManager(new LinearLayoutManager(getActivity()));
        yrcvAddImageCaseImgs.setLoadMoreEnabled(false);
        yrcvAddImageCaseImgs.setReFreshEnabled(false);

        // The adapter is built on selectedPicture, and the add, delete and upload paths below read
        // selectedPicture to size the list and set visibility. Registering this fragment sends
        // delete taps to onDeleteClick.
        imageCaseAdapter = new ImageCaseAdapter(selectedPicture, getActivity(), false);
        yrcvAddImageCaseImgs.setAdapter(imageCaseAdapter);
        imageCaseAdapter.setOnDeleteImgClickListener(this);

        if (isEditPatient) {
            tvAddImageCaseAddressBook.setVisibility(View.VISIBLE);
        } else {
            tvAddImageCaseAddressBook.setVisibility(View.GONE);
        }

        // When the stored WorkerType is "0", the logged-in worker is used as the doctor. For any
        // other type, the doctor comes from the patient details response.
        if (SPUtil.getString("WorkerType").equals("0")) {
            checkeddoctorbean = new AllDoctorBean.ListBean();
            checkeddoctorbean.WorkerCode = SPUtil.getString("WorkerCode");
            checkeddoctorbean.WorkerName = SPUtil.getString("WorkerName");
            tvAddImageCaseDoctorName.setText(checkeddoctorbean.WorkerName);
        }
        // With a known patient, the visit type and doctor are loaded from the server. Without one
        // there is nothing to load, so the layout shows at once.
        if (!isEditPatient) {
            getPatientPatlogType(patientId);
        } else {
            showLayoutStatus(1);
        }
        visitDate = DateUtil.getNowDates();
        tvAddImageCaseVisitTime.setText(visitDate);
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Returns true and shows the configured toast only when the form settings mark this field as
     * required for "Case" and the view's trimmed text is empty. A field that is not required is
     * never reported as empty, even when it is blank.
     */
    private boolean isEmptyParmaeters(String filecode, TextView textView) {
        boolean empty = false;
        if (FormValidateNewDataUtils.instance(getActivity()).queryForIsRequired("Case", filecode)) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                empty = true;
                showToast(FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Case", filecode));
            }
        }
        return empty;
    }

    @Override
    protected void initListener() {

    }


    /**
     * A single click handler covers every clickable row, and the switch on the view id sends each
     * row to its picker or activity.
     */
    @OnClick({R.id.rl_add_image_case_patient_name,
            R.id.tv_add_image_case_first_visit,
            R.id.tv_add_image_case_second_visit,
            R.id.rl_add_image_case_doctor_name,
            R.id.rl_add_image_case_nurse_name,
            R.id.rl_add_image_case_visit_time,
            R.id.tv_add_image_case_add_img, R.id.rl_add_image_case_tags})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_image_case_tags:
                Bundle selectbundle = new Bundle();
                // The current tags are passed in so the list can show them as already chosen. Its
                // result returns as request code 1.
                selectbundle.putParcelableArrayList("Selecteditem", selecteditem);
                toActivityForResult(CasetagListActivity.class, selectbundle, 1);
                break;
            case R.id.tv_add_image_case_first_visit:
                //初诊
                initFirstVisit();
                break;
            case R.id.tv_add_image_case_second_visit:
                //复诊
                initSecondVisit();
                break;
            case R.id.rl_add_image_case_nurse_name:
                //护士
                hidekeyboard();
                initPicker(1);
                break;
            case R.id.tv_add_image_case_add_img:
                //影像图片，最多10张
                Intent intent = new Intent(getActivity(), SelectPictureActivity.class);
                // The picker is only allowed the remaining room under the limit of 10. For
                // example, with 4 pictures already chosen it may return at most 6. The result
                // returns as request code 2.
                intent.putExtra("intent_max_num", 10 - selectedPicture.size());
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_add_image_case_patient_name:
                //患者名称
                if (isEditPatient) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Type", 1);
                    bundle.putString("hint", "姓名/病历号/手机号");
                    // Opens the patient search only in pick-patient mode. The chosen patient
                    // returns as request code 7.
                    toActivityForResult(SearchPatientActivity.class, bundle, 7);
                }
                break;
            case R.id.rl_add_image_case_visit_time:
                //就诊日期
                hidekeyboard();
                initdatpicker();
                break;
            case R.id.rl_add_image_case_doctor_name:
                //医生
                hidekeyboard();
                initPicker(0);
                break;
        }
    }

    /**
     * Highlights the second-visit tab, greys the first-visit tab, and sets isFirrstVisit to true,
     * so the saved CaseType becomes 1.
     */
    private void initSecondVisit() {
        isFirrstVisit = true;
        tvAddImageCaseFirstVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvAddImageCaseSecondVisit.setTextColor(getResources().getColor(R.color.white));
        tvAddImageCaseSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
        tvAddImageCaseFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
    }

    /**
     * Highlights the first-visit tab, greys the second-visit tab, and sets isFirrstVisit to false,
     * so the saved CaseType becomes 0.
     */
    private void initFirstVisit() {
        isFirrstVisit = false;
        tvAddImageCaseSecondVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvAddImageCaseFirstVisit.setTextColor(getResources().getColor(R.color.white));
        tvAddImageCaseFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
        tvAddImageCaseSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
    }

    private void initdatpicker() {
        // The picker is created once and reused. The listener is set again on each call, and the
        // picker is only shown if it is not already showing, so a double tap does not open it
        // twice.
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A date after today is refused with a toast, and visitDate keeps its previous
                // value.
                if (DateUtil.isbefoNowDate(date)) {
                    showToast("就诊日期不能大于今天");
                } else {
                    visitDate = DateUtil.getDate(date);
                    tvAddImageCaseVisitTime.setText(visitDate);
                }
            }
        });
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
    }

    /**
     * Loads the hospital's workers of the given type (0 from the doctor row, 1 from the nurse row)
     * and then opens a picker over their names. The loading dialog stays up until the response or
     * error arrives.
     */
    private void initPicker(final int type) {
        showDialog();
        initPostParams();
        // mObjectHashMap is shared by every request in this fragment, so it is filled again for
        // this call.
        mObjectHashMap.put("WorkerType", type);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectHashMap.put("isPermission", false);
        mObjectHashMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        mObjectHashMap.put("keywords", "");
        HttpHelper.doGetNoDialog(getActivity(),
                4,
                url,
                mObjectHashMap,
                AllDoctorBean.class,
                new HttpCallBack<AllDoctorBean>() {
                    @Override
                    public void onSuccess(int requestCode, String result,
                                          final AllDoctorBean allDoctorBean) {
                        hideDialog();
                        try {
                            // Nurses get an extra "--" row at index 0 with an empty WorkerCode, so
                            // a nurse choice can be cleared. For example, a reply of [A, B] shows
                            // "--", A, B, and choosing index 2 selects B.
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
                        hideDialog();
                        showToast(errorMessage);
                    }
                });

    }

    /**
     * The picker's names are built in the same order as allDoctorBean.Items, so the index the
     * picker returns can be used directly on Items.
     */
    private void initPickerData(final AllDoctorBean allDoctorBean, final int type) {
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (AllDoctorBean.ListBean listBean : allDoctorBean.Items) {
                stringArrayList.add(listBean.WorkerName);
            }
            // The popup is created once. setData then replaces its names on every call, so the
            // doctor and nurse lists can share it.
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(getActivity(), stringArrayList);
            }
            conditionPickerView.setData(stringArrayList);
            conditionPickerView.showAtLocation(setContentView());
            // The listener is set again on each show so it captures this call's Items and type.
            // Otherwise a doctor list could fill the nurse field.
            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (type == 1) {
                        checkedNureseans = allDoctorBean.Items.get(index);
                        tvAddImageCaseNurseName.setText(checkedNureseans.WorkerName);
                    } else {
                        checkeddoctorbean = allDoctorBean.Items.get(index);
                        tvAddImageCaseDoctorName.setText(checkeddoctorbean.WorkerName);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only on RESULT_OK. Request codes 1, 2 and 7 match the calls started
        // in onViewClicked.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //标签
                    selecteditem = data.getParcelableArrayListExtra("Selecteditem");
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    for (CaseTagListItemsBean itemsBean : selecteditem) {
                        stringArrayList.add(itemsBean.Name);
                    }
                    // The tag names are joined into a single text for the tags row, in the order
                    // they were returned.
                    tvAddImageCaseTags.setText(ListUtils.List2String(stringArrayList));

                    break;
                case 2:
                    //影像图片
                    ArrayList<String> checkedlist = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                    // Adds the new paths, then sets visibility from selectedPicture. The add
                    // button hides at exactly 10 pictures, and the empty placeholder shows only
                    // when no picture is left.
                    imageCaseAdapter.addAll(checkedlist);
                    if (selectedPicture.size() == 10) {
                        tvAddImageCaseAddImg.setVisibility(View.GONE);
                    }
                    if (ListUtils.isEmpty(selectedPicture)) {
                        rlEmptyImgs.setVisibility(View.VISIBLE);
                        yrcvAddImageCaseImgs.setVisibility(View.GONE);
                    } else {
                        rlEmptyImgs.setVisibility(View.GONE);
                        yrcvAddImageCaseImgs.setVisibility(View.VISIBLE);
                    }

                    break;
                case 7:
                    //患者名称
                    if (data != null) {
                        String name = data.getStringExtra("PatientName");
                        // The search result replaces the patient id and code used in later
                        // requests, and then the details are fetched to reset the visit type and
                        // doctor.
                        patientId = data.getStringExtra("Id");
                        patientCode = data.getStringExtra("PatientCode");
                        tvAddImageCasePatientName.setText(StringUtils.formatEmptyString(name));
                        getPatientPatlogType(patientId);
                    }
                    break;

            }

        }
    }


    /**
     * Fetches the patient's case details by id. Request code 167 is posted without a dialog, so
     * the layout status alone shows progress: 1 on success and 2 on error.
     */
    private void getPatientPatlogType(String id) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/CasePatientDetails";
        mObjectHashMap.put("Id", id);
        mObjectHashMap.put("DoctorCode", "");
        mObjectHashMap.put("Date", "");
        HttpHelper.doPostNoDialog(getActivity(),
                167,
                url,
                mObjectHashMap,
                PatientPatlogTypeBean.class,
                new HttpCallBack<PatientPatlogTypeBean>() {
                    @Override
                    public void onSuccess(int requestCode, String result,
                                          PatientPatlogTypeBean patientPatlogTypeBean) {
                        showLayoutStatus(1);
                        //患者选中首诊，复诊
                        if (patientPatlogTypeBean.PatlogType == 1) {
                            initSecondVisit();
                        } else {
                            initFirstVisit();
                        }
                        //WorkerType不为0时，选中患者的默认医生
                        if (!SPUtil.getString("WorkerType").equals("0")) {
                            checkeddoctorbean = new AllDoctorBean.ListBean();
                            checkeddoctorbean.WorkerCode = patientPatlogTypeBean.DoctorCode;
                            checkeddoctorbean.WorkerName = patientPatlogTypeBean.DoctorName;
                            tvAddImageCaseDoctorName.setText(checkeddoctorbean.WorkerName);
                        }

                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showLayoutStatus(2);
                        showToast(ErrorMessage);
                    }
                });
    }

    @Override
    public void onDeleteClick(int position) {
        // Removes the tapped picture and redraws the list. The add button shows again because the
        // count is now under 10, and the placeholder shows once the list is empty.
        selectedPicture.remove(position);
        imageCaseAdapter.notifyDataSetChanged();
        if (selectedPicture.size() < 10) {
            tvAddImageCaseAddImg.setVisibility(View.VISIBLE);
            if (ListUtils.isEmpty(selectedPicture)) {
                rlEmptyImgs.setVisibility(View.VISIBLE);
                yrcvAddImageCaseImgs.setVisibility(View.GONE);
            } else {
                rlEmptyImgs.setVisibility(View.GONE);
                yrcvAddImageCaseImgs.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Checks patient, doctor and nurse in that order. The || stops at the first missing required
     * field, so only one toast appears. When the checks pass, the loading dialog shows and stays
     * up until the save or upload callbacks hide it.
     */
    public void submitData() {
        if (isEmptyParmaeters("PatientCode", tvAddImageCasePatientName) || isEmptyParmaeters("DoctorCode", tvAddImageCaseDoctorName)
                || isEmptyParmaeters("NurseCode", tvAddImageCaseNurseName)) {
        } else {
            showDialog();
            // Pictures are uploaded first because the case carries their server URLs. With no
            // pictures the case is posted straight away.
            if (!ListUtils.isEmpty(selectedPicture)) {
                uploadImage();
            } else {
                postImageCaseData();
            }
        }
    }

    /**
     * Shown when the save reports pending bookings or registrations. Because it cannot be
     * cancelled, the user must choose either to relate them (the negative button) or only to save
     * (the positive button), and both choices call RelationCase.
     */
    private void initIsRealationDialog(final AddCaseSuccessBean successRequest) {
        AlertDialog alertDialog = new AlertDialog(getActivity());
        alertDialog.builder().setCancelable(false).setTitle("提示")
                .setMsg("患者有未处理的预约/挂号单,是否关联")
                .setNegativeButton("关联", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RelationCase(successRequest, true);
                    }
                }).setPositiveButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelationCase(successRequest, false);
            }
        });

        alertDialog.show();
    }

    /**
     * Uploads the compressed first path and, after it succeeds, removes that path and calls itself
     * for the next one. For example, with 3 paths there are 3 uploads in turn, and only after the
     * third one does the case get posted. If any upload fails, the chain stops with a toast, and
     * the paths not yet uploaded stay in selectedPicture.
     */
    private void uploadImage() {
        HttpHelper.upLoadImageNoDialog(getActivity(),
                ImageUtils.Compress(selectedPicture.get(0)),
                new HttpCallBack<HeadImage>() {
                    @Override
                    public void onSuccess(int requestCode, String json,
                                          HeadImage headImage) {
                        imglist.add(headImage.getUrl());
                        selectedPicture.remove(0);
                        imageCaseAdapter.notifyDataSetChanged();
                        LogUtil.d("图片的路径", headImage.getUrl());
                        if (!ListUtils.isEmpty(selectedPicture)) {
                            uploadImage();
                        } else {
                            postImageCaseData();
                            showToast("图片上传成功");
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        hideDialog();
                        showToast(ErrorMessage);
                    }
                });


    }

    /**
     * Clears the shared map and fills it with every field SaveCase expects. The text fields of a
     * normal case are sent empty and IsImageCase is true.
     */
    private void postImageCaseData() {
        mObjectHashMap.clear();
        mObjectHashMap.put("Id", "");
        mObjectHashMap.put("CaseCode", "");
        mObjectHashMap.put("PatientCode", patientCode);
        mObjectHashMap.put("VisitingTime", visitDate);
        if (isFirrstVisit) {
            mObjectHashMap.put("CaseType", 1);
        } else {
            mObjectHashMap.put("CaseType", 0);
        }
        mObjectHashMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        if (checkedNureseans != null) {
            mObjectHashMap.put("NurseCode", checkedNureseans.WorkerCode);
        } else {
            mObjectHashMap.put("NurseCode", "");
        }
        mObjectHashMap.put("Aim", "");
        mObjectHashMap.put("MainSuit", "");
        mObjectHashMap.put("MedicalHistory", "");
        mObjectHashMap.put("PastHistory", "");
        mObjectHashMap.put("DoctorAdvice", "");
        mObjectHashMap.put("IsImageCase", true);
        mObjectHashMap.put("CaseImage", ListUtils.List2String2(imglist));
        mObjectHashMap.put("CaseItemList", "");
        // The chosen tag objects are sent as they are, or null when no tags were picked.
        mObjectHashMap.put("CaseRelationList", selecteditem);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/SaveCase";

        HttpHelper.doPostNoDialog(getActivity(),
                4,
                url,
                mObjectHashMap,
                AddCaseSuccessBean.class,
                new HttpCallBack<AddCaseSuccessBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json,
                                          AddCaseSuccessBean successRequest) {
                        hideDialog();
                        // Flag 1 means the patient has open bookings, so the user must decide
                        // about relating them before the screen closes. Any other flag returns the
                        // new case at once.
                        if (successRequest.Flag == 1) {
                            initIsRealationDialog(successRequest);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("Id", successRequest.Id);
                            intent.putExtra("CaseCode", successRequest.CaseCode);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }


                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        hideDialog();
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * Tells the server whether to relate the patient's pending bookings with this doctor, using
     * today's date from DateUtil.getNowDate1 rather than visitDate. After that succeeds, the host
     * activity finishes with the saved case's Id and CaseCode, the same as a save without
     * bookings.
     */
    private void RelationCase(final AddCaseSuccessBean successRequest, final boolean isRelation) {
        showLayoutStatus(0);
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/RelateBooking";
        mObjectHashMap.put("IsRelate", isRelation);
        mObjectHashMap.put("PatientID", patientId);
        mObjectHashMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        mObjectHashMap.put("VisitingTime", DateUtil.getNowDate1());
        // Unlike the other requests, this one uses doPost with request code 129 rather than a
        // NoDialog variant.
        HttpHelper.doPost(getActivity(),
                129,
                url,
                mObjectHashMap,
                BaseBean.class,
                new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(int requestCode, String s, BaseBean baseBean) {
                        showLayoutStatus(1);
                        if (isRelation) {
                            showToast("关联成功");
                        } else {
                            showToast("保存成功");
                        }
                        Intent intent = new Intent();
                        intent.putExtra("Id", successRequest.Id);
                        intent.putExtra("CaseCode", successRequest.CaseCode);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        showLayoutStatus(2);
                        showToast(errorMessage);
                    }
                });
    }


    //重新设置患者信息
    public void setPatientData(String patientName, String patientId, String patientCode) {
        // Replaces the patient from outside the fragment and then fetches that patient's details
        // to reset the visit type and doctor. The bound views must already exist when this is
        // called.
        this.patientId = patientId;
        this.patientCode = patientCode;
        tvAddImageCasePatientName.setText(StringUtils.formatEmptyString(patientName));
        getPatientPatlogType(patientId);
    }
}
