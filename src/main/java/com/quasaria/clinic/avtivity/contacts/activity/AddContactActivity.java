/*
 * Screen for creating a contact, or for editing one when a ContactDetailBean arrives in the
 * intent. In edit mode the form is prefilled, and Save posts an update that carries the contact's
 * Id; otherwise Save posts a new contact. Hints, maximum lengths, required flags, regexes and
 * toast texts all come from FormValidateNewDataUtils under the "Contacts" form code. Popup pickers
 * for group, area, related person and birth date write private fields that addContact reads when
 * saving. Group and worker lists are fetched on demand and cached. When a cropped head image
 * exists, Save uploads it first and posts the contact only from the upload's success callback.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.contacts.bean.CompanyContactBean;
import com.quasaria.clinic.avtivity.contacts.bean.ContactDetailBean;
import com.quasaria.clinic.avtivity.contacts.bean.ContactGroupBean;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.BitmapUtils;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.IconFontCheckBox;
import com.quasaria.clinic.widget.picker.view.AddressPickerView;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 创建联系人
 */

public class AddContactActivity extends BaseActivity {

    /**
     * Intent extra key for the contact being edited; initBefore reads it, and a non-null result
     * switches the screen into edit mode.
     */
    public static final String CONTACT_CONTENT_KEY = "CONTACT_CONTENT_KEY";
    /**
     * Values a caller may pass under the "fromType" extra; ADD_DATA is also the field's default.
     */
    public static final String UPDE_DATA = "update";
    public static final String ADD_DATA = "add";

    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView tvRightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_photo)
    TextView tvUserPhoto;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.iv_important)
    IconFontCheckBox ivImportant;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_sex_man)
    LinearLayout llSexMan;
    @BindView(R.id.tv_new_patient_sex_man_status)
    TextView tvNewPatientSexManStatus;
    @BindView(R.id.tv_new_patient_sex_man)
    TextView tvNewPatientSexMan;
    @BindView(R.id.ll_sex_women)
    LinearLayout llSexWomen;
    @BindView(R.id.tv_new_patient_sex_women)
    TextView tvNewPatientSexWomen;
    @BindView(R.id.tv_arrow)
    TextView tvArrow;
    @BindView(R.id.tv_arrow1)
    TextView tvArrow1;
    @BindView(R.id.tv_new_patient_sex_women_status)
    TextView tvNewPatientSexWomenStatus;
    @BindView(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;
    @BindView(R.id.tv_date_of_birth_value)
    TextView tvDateOfBirthValue;
    @BindView(R.id.tv_arrow2)
    TextView tvArrow2;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_detail_info)
    View llDetailInfo;
    @BindView(R.id.view_base_line20)
    View vBaseLine;
    @BindView(R.id.ll_select_photo)
    LinearLayout llSelectPhoto;
    @BindView(R.id.activity_add_contact)
    LinearLayout activityAddContact;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_group_value)
    TextView tvGroupValue;
    @BindView(R.id.tv_arrow3)
    TextView tvArrow3;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.ll_more_info)
    LinearLayout llMoreInfo;
    @BindView(R.id.ll_more_info1)
    LinearLayout llMoreInfo1;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_area_value)
    TextView tvAreaValue;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_landline)
    TextView tvLandline;
    @BindView(R.id.et_landline)
    EditText etLandline;
    @BindView(R.id.et_landline_area_code)
    EditText etLandlineAreaCode;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.et_weibo)
    EditText etWeibo;
    @BindView(R.id.ll_related_person)
    LinearLayout llRelatedPerson;
    @BindView(R.id.line_more_info_top)
    View lineMoreTop;
    @BindView(R.id.tv_related_person)
    TextView tvRelatedPerson;
    @BindView(R.id.tv_related_person_value)
    TextView tvRelatedPersonValue;
    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;


    /**
     * Form-configuration lookup, assigned in initDBtoView; every hint, length, required flag,
     * regex and validation toast here is read through it, so it must be set before initDBLisner or
     * any validation runs.
     */
    private FormValidateNewDataUtils mDataUtils;

    /**
     * Server URL sent as "Image"; initData seeds it from the edited contact and a successful
     * upload in upLoadImage replaces it.
     */
    private String mImageUrl;
    /**
     * Region parts from the address picker or from setView, sent as stored, so they stay null when
     * nothing was picked on a new contact.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mAddress;
    /**
     * Group code sent as "AddressListCode"; it starts empty, is set by the group picker or
     * setView, and addContact sends an empty string if it became null.
     */
    private String mGroupCode = "";
    /**
     * "0" for man and "1" for woman, null until chosen; addContact leaves "Sex" out of the request
     * while it is empty.
     */
    private String mSex;
    /**
     * Sent as "IsImportant"; the icon checkbox listener and setView keep it in step with the icon
     * colour.
     */
    private Boolean isImportant = false;
    /**
     * Non-null means edit mode: it decides the title, the prefill in setView, the seeded image URL
     * and whether the update or add endpoint is used.
     */
    private ContactDetailBean mContactContent;

    /**
     * Written from the "fromType" extra in initBefore.
     */
    private String fromType = ADD_DATA;
    /**
     * Worker list cached after the first successful fetch; while it is null, tapping the
     * related-person row fetches instead of opening a picker.
     */
    private CompanyContactBean mCompanyContactBean;
    /**
     * Worker id chosen in the related-person picker or restored by setView, sent as "ConPersonID".
     */
    private String mCompanyPerson;
    /**
     * Group list cached by loadGroup, set only when the server returned at least one group.
     */
    private List<ContactGroupBean> contactGroupBeen;

    private String mDetail;
    private String Targetcheckeddoctorbean;
    private String Firstcheckeddoctorbean;
    private Date VisitDate;
    /**
     * Replaced by a new picker on each birth-date tap in initVisitDate.
     */
    private TimePickerView timePicker;
    /**
     * The pickers below are created on first use and then reused; conditionPickerView1 serves
     * groups and conditionPickerView2 related persons.
     */
    private AddressPickerView addressPickerView;
    private ConditionPickerView conditionPickerView1;
    private ConditionPickerView conditionPickerView2;
    /**
     * Column keys passed with FROM_CODE to the configuration lookups; their values match the
     * literal keys addContact puts in the request map.
     */
    private String FILED_PERSON = "ConPersonID";
    private String FILED_LISTCODE = "AddressListCode";
    private String FROM_CODE = "Contacts";
    private String FILED_PROVINCE = "Province";
    private String FILED_CITY = "City";
    private String FILED_AREA = "Area";
    private String FILED_BIRTHDATE = "BirthDate";
    private String FILED_NOTE = "Note";
    private String FILED_MAIL = "Mail";
    private String FILED_WX = "Weixin";
    private String FILED_WB = "Weibo";
    private String FILED_NAME = "Name";
    private String FILED_COMPANY = "Company";
    private String FILED_TEL = "Tel";
    private String FILED_ADDRESS = "Address";
    private String FILED_QQ = "QQ";
    private String FILED_PHONE = "Phone";
    private String FILED_SEX = "Sex";

    /**
     * Reads the edited contact before the view is built, so initView and initData can already tell
     * edit mode from add mode. When extras exist without a "fromType" entry, getString returns
     * null and overwrites the ADD_DATA default.
     */
    @Override
    public void initBefore() {
        if (getIntent() != null) {
            mContactContent = getIntent().getParcelableExtra(CONTACT_CONTENT_KEY);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromType = bundle.getString("fromType");
        }
    }

    /**
     * Every listener hides the soft keyboard before opening a popup or leaving, so the keyboard
     * does not cover the picker. The group row goes through showGroupPickView, which uses the
     * cached list or loads it first.
     */
    @Override
    protected void initListener() {
        rlLeftFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyBordy();
                finish();
            }
        });
        tvGroupValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyBordy();
                showGroupPickView();
            }
        });
        llArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyBordy();
                selectAddress();
            }
        });
        // The first tap only starts the worker request; the picker opens on a later tap, once
        // mCompanyContactBean has been cached.
        llRelatedPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyBordy();
                if (mCompanyContactBean != null) {
                    selectRelatedPerson(mCompanyContactBean);
                } else {
                    getAllWorker();
                }
            }
        });
        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyBordy();
                finish();
            }
        });
        tvDateOfBirthValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBordy();
                initVisitDate();
            }
        });
        // Reveals the extra sections in add mode; INVISIBLE keeps the link's space in the layout,
        // whereas edit mode in initView uses GONE.
        tvMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMoreInfo.setVisibility(View.VISIBLE);
                vBaseLine.setVisibility(View.VISIBLE);
                llMoreInfo1.setVisibility(View.VISIBLE);
                tvMoreInfo.setVisibility(View.INVISIBLE);
            }
        });
        // Reads mDataUtils, so initDBtoView (called from initView) has to have run before this
        // point.
        initDBLisner();
    }

    private void closeKeyBordy() {
        hidekeyboard();
    }

    /**
     * Attaches one watcher per text field with the configured max length and a minimum of 0, so
     * none of them shows a minimum-length toast while typing; the landline and area-code fields
     * get no watcher.
     */
    private void initDBLisner() {
        etName.addTextChangedListener(new MyTextWacth(mDataUtils.queryForMaxLength(FROM_CODE, FILED_NAME), 0, etName, FILED_NAME));
        etCompany.addTextChangedListener(new MyTextWacth(mDataUtils.queryForMaxLength(FROM_CODE, FILED_COMPANY), 0, etCompany, FILED_COMPANY));
        etTel.addTextChangedListener(new MyTextWacth(mDataUtils.queryForMaxLength(FROM_CODE, FILED_TEL), 0, etTel, FILED_TEL));
        etEmail.addTextChangedListener(new MyTextWacth(mDataUtils.queryForMaxLength(FROM_CODE, FILED_MAIL), 0, etEmail, FILED_MAIL));
        etDetailedAddress.addTextChangedListener(new MyTextWacth(mDataUtils.queryForMaxLength(FROM_CODE, FILED_ADDRESS), 0, etDetailedAddress, FILED_ADDRESS));
        etQq.addTextChangedListener(new MyTextWacth(mDataUtils.queryForMaxLength(FROM_CODE, FILED_QQ), 0, etQq, FILED_QQ));
        etWechat.addTextChangedListener(new MyTextWacth(mDataUtils.queryForMaxLength(FROM_CODE, FILED_WX), 0, etWechat, FILED_WX));
        etWeibo.addTextChangedListener(new MyTextWacth(mDataUtils.queryForMaxLength(FROM_CODE, FILED_WB), 0, etWeibo, FILED_WB));
        etNote.addTextChangedListener(new MyTextWacth(mDataUtils.queryForMaxLength(FROM_CODE, FILED_NOTE), 0, etNote, FILED_NOTE));
    }


    /**
     * The photo row asks the picker for at most one image under request code 3, which
     * onActivityResult routes to initDiyHeadImg. Save uploads first when a cropped head image path
     * is set, and the upload callback then calls addContact; otherwise addContact runs directly.
     */
    @OnClick({R.id.ll_select_photo, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_photo:
                Intent intent = new Intent(this, SelectPictureActivity.class);
                intent.putExtra("intent_max_num", 1);// 图片数量
                startActivityForResult(intent, 3);
                break;
            case R.id.right_btn:
                if (!TextUtils.isEmpty(imageFile)) {
                    upLoadImage(imageFile);
                } else {
                    addContact();
                }
                break;
            default:
                break;

        }
    }

    public void commit() {
    }

    /**
     * Validates in a fixed order and stops at the first failure, so only one toast appears per
     * attempt: required name, then mobile through checkRex, then area code, landline, email and QQ
     * against their configured regexes. Pattern.matches must match the whole text. An empty
     * optional field skips its check. Only when every check passes is mObjectMap filled and
     * posted.
     */
    public void addContact() {
        initPostParams();
        if (!isEmptyParmaeters(FILED_NAME, etName)) {
            // checkRex returns true for an invalid number after showing its own toast, so this
            // branch has no body and simply ends the chain; a valid or empty number falls through
            // to the next check.
            if (!TextUtils.isEmpty(UIUtils.getText(etTel)) && checkRex(etTel, FILED_TEL)) {
            } else if (!TextUtils.isEmpty(UIUtils.getText(etLandlineAreaCode)) && !Pattern.matches(mDataUtils.queryForRegx(FROM_CODE, "AreaCode"), UIUtils.getText(etLandlineAreaCode))) {
                showToast(mDataUtils.queryForRegxToast(FROM_CODE, "AreaCode"));
            } else if (!TextUtils.isEmpty(UIUtils.getText(etLandline)) && !Pattern.matches(mDataUtils.queryForRegx(FROM_CODE, FILED_PHONE), UIUtils.getText(etLandline))) {
                showToast(mDataUtils.queryForRegxToast(FROM_CODE, FILED_PHONE));
            } else if (!TextUtils.isEmpty(UIUtils.getText(etEmail)) && !Pattern.matches(mDataUtils.queryForRegx(FROM_CODE, FILED_MAIL), UIUtils.getText(etEmail))) {
                showToast(mDataUtils.queryForRegxToast(FROM_CODE, FILED_MAIL));
            } else if (!TextUtils.isEmpty(UIUtils.getText(etQq)) && !Pattern.matches(mDataUtils.queryForRegx(FROM_CODE, FILED_QQ), UIUtils.getText(etQq))) {
                showToast(mDataUtils.queryForRegxToast(FROM_CODE, FILED_QQ));
            } else {
                // Every field is sent on each save, with empty strings for untouched text fields,
                // so an edit overwrites all stored values with what the form shows.
                mObjectMap.put("Name", UIUtils.getText(etName));
                mObjectMap.put("Image", mImageUrl);
                mObjectMap.put("Company", etCompany.getText().toString());
                if (!TextUtils.isEmpty(mSex)) {
                    mObjectMap.put("Sex", mSex);
                }
                mObjectMap.put("Tel", etTel.getText().toString());
                mObjectMap.put("AddressListCode", mGroupCode == null ? "" : mGroupCode);
                mObjectMap.put("Address", etDetailedAddress.getText().toString());
                mObjectMap.put("Mail", etEmail.getText().toString());
                mObjectMap.put("QQ", etQq.getText().toString());
                mObjectMap.put("Note", etNote.getText().toString());
                mObjectMap.put("Province", mProvince);
                mObjectMap.put("City", mCity);
                mObjectMap.put("Area", mArea);
                // The birth date goes out as the displayed text: DateUtil.getYearMonthDay output
                // for a loaded contact, or DateUtil.getDate output after a pick.
                mObjectMap.put("BirthDate", tvDateOfBirthValue.getText().toString());
                mObjectMap.put("Weibo", etWeibo.getText().toString());
                mObjectMap.put("Weixin", etWechat.getText().toString());
                mObjectMap.put("ConPersonID", mCompanyPerson);
                // Area code and number are joined as "code-number", the form setView splits apart
                // again. For example, "010" with "12345678" gives "010-12345678", a number alone
                // gives "-12345678", and both fields empty give an empty string rather than a lone
                // "-".
                if (TextUtils.isEmpty(etLandlineAreaCode.getText().toString()) && TextUtils.isEmpty(etLandline.getText().toString())) {
                    mObjectMap.put("Phone", "");
                } else {
                    mObjectMap.put("Phone", etLandlineAreaCode.getText().toString() + "-" + etLandline.getText().toString());
                }
                mObjectMap.put("IsImportant", isImportant);

                // Edit mode adds the contact's Id and posts to the update endpoint; creation posts
                // the same map without an Id. Both close the screen on success, and on error the
                // form stays filled so the user can save again.
                if (mContactContent != null) {//编辑
                    mObjectMap.put("Id", mContactContent.getId());
                    HttpHelper.doPost(this, 2324, ConstantApiUrl.CONTACT_UPDATE,
                            mObjectMap, Object.class, new HttpCallBack<Object>() {
                                @Override
                                public void onSuccess(int requestCode, String json, Object o) {
                                    showToast("修改成功");
                                    finish();
                                }

                                @Override
                                public void onError(int ErrorCode, String ErrorMessage) {
                                    // The update error toast prefixes the error code, while the
                                    // create error toast shows only the message.
                                    showToast(ErrorCode + ErrorMessage);
                                }
                            });
                } else {//创建
                    HttpHelper.doPost(this, 232, ConstantApiUrl.CONTACT_ADD,
                            mObjectMap, Object.class, new HttpCallBack<Object>() {
                                @Override
                                public void onSuccess(int requestCode, String json, Object o) {
                                    showToast("添加成功");
                                    finish();
                                }

                                @Override
                                public void onError(int ErrorCode, String ErrorMessage) {
                                    showToast(ErrorMessage);
                                }
                            });
                }
            }
        }
    }

    /**
     * Cancelled results are ignored. Request 3 is the picture picker's answer and request 4 the
     * system crop's answer; they arrive in that order, because initDiyHeadImg starts the crop only
     * after saving the picked image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:// 自定义头像
                    initDiyHeadImg(data);
                    break;
                case 4:
                    // The crop was started with return-data, so the cropped bitmap comes back in
                    // the "data" extra. If saving the file fails, imageFile keeps whatever path it
                    // held before.
                    if (data != null && data.getParcelableExtra("data") != null) {
                        Bitmap bmap = data.getParcelableExtra("data");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // For PNG the quality argument is ignored because the format is lossless.
                        // The cropped bitmap is shown in ivUserPhoto and saved as the head image
                        // that the upload on save reads through imageFile.
                        bmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] bytes = baos.toByteArray();
                        Glide.with(this).load(bytes).transform(new GlideCircleTransform(this)).into(ivUserPhoto);
                        // A fixed file name, so each new crop overwrites the previous one.
                        String headFile = Constant.FILEROOT + "headIcon.png";
                        if (BitmapUtils.saveBitmap(bmap, headFile)) {
                            imageFile = headFile;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sex rows: each tap stores the code and restyles both rows.
     */
    @OnClick({R.id.ll_sex_man, R.id.ll_sex_women})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sex_man:
                initCheckedMan();
                break;
            case R.id.ll_sex_women:
                initCheckedWomen();
                break;
            default:
                break;
        }
    }

    /**
     * Local path of the saved cropped image; while it is non-empty, Save uploads it before posting
     * the contact.
     */
    private String imageFile;
    /**
     * Paths returned by the picker; only the first entry is used.
     */
    private ArrayList<String> selectedPicture;

    /**
     * An empty or missing selection does nothing, and no crop is started. The unchecked cast
     * relies on the picker returning an ArrayList of path strings under this key.
     */
    private void initDiyHeadImg(Intent data) {
        // 获取图片后传递至裁剪界面
        selectedPicture = (ArrayList<String>) data
                .getSerializableExtra("intent_selected_picture");
        // 压缩图片
        if (selectedPicture != null && selectedPicture.size() > 0) {
            String path = selectedPicture.get(0);
            // A fixed file name, so each new pick overwrites the previous source image. The source
            // is decoded scaled to 480x480 before saving, and cropping starts only if the save
            // succeeds.
            String cropSource = Constant.FILEROOT + "headIconSource.png";
            if (BitmapUtils.saveBitmap(ImageUtils.decodeScaleImage(path, 480, 480), cropSource)) {
                // 传递至裁剪界面
                Intent intent = new Intent();
                intent.setAction("com.android.camera.action.CROP");  //打开系统裁切图片
                Uri url = Uri.fromFile(new File(cropSource));    //要剪裁的图片
                intent.setDataAndType(url, "image/*");
                intent.putExtra("crop", "true");    //设置裁剪
                intent.putExtra("aspectX", 1);  //裁切框比例
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 100);   //输出图片大小
                intent.putExtra("outputY", 100);
                intent.putExtra("return-data", true);
                // Request code 4 ties the crop's answer back to onActivityResult, which reads the
                // returned bitmap instead of a file.
                startActivityForResult(intent, 4);
            }
        }
    }

    /**
     * Selects woman: stores "1", darkens the woman label, greys the man label and shows only the
     * woman status icon. initCheckedMan mirrors this with "0". setView calls both to restore a
     * loaded value.
     */
    private void initCheckedWomen() {
        mSex = "1";
        tvNewPatientSexMan.setTextColor(Color.parseColor("#999999"));
        tvNewPatientSexWomen.setTextColor(Color.parseColor("#333333"));
        tvNewPatientSexManStatus.setVisibility(View.INVISIBLE);
        tvNewPatientSexWomenStatus.setVisibility(View.VISIBLE);
    }

    private void initCheckedMan() {
        mSex = "0";
        tvNewPatientSexMan.setTextColor(Color.parseColor("#333333"));
        tvNewPatientSexWomen.setTextColor(Color.parseColor("#999999"));
        tvNewPatientSexManStatus.setVisibility(View.VISIBLE);
        tvNewPatientSexWomenStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * Names are added in list order, so a picker position indexes straight back into
     * contactGroupBean. An empty list shows nothing. The picker is created once and gets fresh
     * data on each call. It is shown with the screen dimmed only when it is not already showing,
     * and its dismiss listener restores the brightness. Both listeners are set again on every
     * call.
     */
    private void initGroupPickerData(final List<ContactGroupBean> contactGroupBean) {
        if (!ListUtils.isEmpty(contactGroupBean)) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (ContactGroupBean contactGroupItem : contactGroupBean) {
                arrayList.add(contactGroupItem.getGroupName());
            }
            if (conditionPickerView1 == null) {
                conditionPickerView1 = new ConditionPickerView(this);
            }
            conditionPickerView1.setData(arrayList);
            if (!conditionPickerView1.isShowing()) {
                conditionPickerView1.showAtLocation(setContentView());
                lightof();
            }
            conditionPickerView1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            conditionPickerView1.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Example: choosing position 1 of groups [A, B] stores B's code for
                    // "AddressListCode" and shows B's name in the group row.
                    mGroupCode = contactGroupBean.get(position).getGroupCode();
                    tvGroupValue.setText(contactGroupBean.get(position).getGroupName());
                }
            });
        }
    }

    /**
     * Uploads under request code 2. Success stores the returned URL in mImageUrl and only then
     * calls addContact, so the saved contact carries the new image. Failure only shows a toast and
     * sends no contact request. An empty path does nothing.
     */
    private void upLoadImage(String imageFile) {
        String url = ConstantApiUrl.HOST_CLINIC + "/SysConfig/UploadImage";

        if (!TextUtils.isEmpty(imageFile)) {
            HttpHelper.upLoadImage(this, imageFile, 2, new HttpCallBack<HeadImage>() {
                @Override
                public void onSuccess(int requestCode, String json, HeadImage headImage) {
                    mImageUrl = headImage.getUrl();
                    addContact();
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast("头像上传失败");
                }
            });
        }
    }

    /**
     * Same show-and-dim pattern as the group picker. The three parts are stored separately for the
     * request and displayed concatenated without separators, whereas setView joins loaded parts
     * with spaces.
     */
    private void selectAddress() {
        if (addressPickerView == null) {
            addressPickerView = new AddressPickerView(this);
        }
        if (!addressPickerView.isShowing()) {
            addressPickerView.showAtLocation(setContentView());
            lightof();
        }
        addressPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        addressPickerView.setOnAddressCheckedListener(new AddressPickerView.OnAddressCheckedListener() {
            @Override
            public void onItemChecked(String province, String city, String area) {
                mProvince = province;
                mCity = city;
                mArea = area;
                tvAreaValue.setText(province + city + area);
            }
        });
    }

    /**
     * Fetches the worker list through the shared mObjectMap with empty filters and isPermission
     * false. The result is only cached, not shown; a null response leaves the cache empty, so the
     * next tap fetches again.
     */
    private void getAllWorker() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";

        mObjectMap.put("WorkerType", "");
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 116, url, mObjectMap, CompanyContactBean.class, new HttpCallBack<CompanyContactBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CompanyContactBean companyContactBean) {
                if (companyContactBean != null) {
                    mCompanyContactBean = companyContactBean;
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });

    }


    /**
     * Uses the same position mapping as the group picker: the name list follows items, and the
     * chosen position gives the worker id for ConPersonID. Names reach the picker only through its
     * constructor, which runs when conditionPickerView2 is first created. An empty worker list
     * shows nothing.
     */
    private void selectRelatedPerson(final CompanyContactBean companyContactBean) {
        final List<CompanyContactBean.CompanyItem> items = companyContactBean.getItems();
        if (!ListUtils.isEmpty(items)) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (CompanyContactBean.CompanyItem worker : items) {
                arrayList.add(worker.getWorkerName());
            }
            if (conditionPickerView2 == null) {
                conditionPickerView2 = new ConditionPickerView(this, arrayList);
            }
            if (!conditionPickerView2.isShowing()) {
                conditionPickerView2.showAtLocation(setContentView());
                lightof();
            }
            conditionPickerView2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            conditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mCompanyPerson = items.get(position).getWorkerId();
                    tvRelatedPersonValue.setText(items.get(position).getWorkerName());
                }
            });
        }

    }

    /**
     * Fetches every group as an array with no parameters. A non-empty result is cached, and
     * showGroupPickView runs again, now taking the cached branch to open the picker. An empty
     * result caches nothing, so the next tap fetches again.
     */
    private void loadGroup() {
        String url = ConstantApiUrl.CONTACT_GROUP;
        HttpHelper.doGet(this, 145, url, new HashMap<String, Object>(), ContactGroupBean[].class,
                new HttpCallBack<ContactGroupBean[]>() {
                    @Override
                    public void onSuccess(int requestCode, String json, ContactGroupBean[] contactGroupBeens) {
                        List<ContactGroupBean> contactGroupBeen = Arrays.asList(contactGroupBeens);
                        if (!ListUtils.isEmpty(contactGroupBeen)) {
                            AddContactActivity.this.contactGroupBeen = contactGroupBeen;
                            showGroupPickView();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }

    /**
     * Builds a fresh year-month-day picker on every tap, dims the screen while it shows and
     * restores the brightness on dismiss.
     */
    private void initVisitDate() {
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        if (!timePicker.isShowing()) {
            timePicker.showAtLocation(setContentView());
            lightof();
        }
        timePicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                VisitDate = date;
                // The pick is formatted with getDate, parsed back and compared with the current
                // time. A later date only shows a toast and leaves the field unchanged, though
                // VisitDate still holds that pick.
                if (DateUtil.stringToDate(DateUtil.getDate(date)).after(new Date())) {
                    showToast("出生日期不能大于当前日期");
                } else {
                    tvDateOfBirthValue.setText(DateUtil.getDate(VisitDate));
                }
            }
        });
    }

    /**
     * Text watcher for one field; fileCode is the column key used to look up the minimum-length
     * toast text. It rereads the whole trimmed text on each change, so leading and trailing spaces
     * do not count toward the length.
     */
    private class MyTextWacth implements TextWatcher {
        private int maxLenth = 0;
        private int minLenth = 0;
        private EditText edit;
        private String fileCode;

        public MyTextWacth(int maxLenth, int minLenth, EditText edit, String fileCode) {
            this.maxLenth = maxLenth;
            this.minLenth = minLenth;
            this.edit = edit;
            this.fileCode = fileCode;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String s = edit.getText().toString().trim();
            if (s.length() == maxLenth) {
            }
            // Only a non-zero minimum is checked, and the toast repeats after every change that
            // leaves the text too short: with minLenth 6, typing "abc" shows it.
            if (minLenth != 0 && s.length() < minLenth) {
                showToast(mDataUtils.queryForMsgMinLenthToast(FROM_CODE, fileCode, minLenth));
            }
        }
    }

    /**
     * Returns true, after showing the configured empty toast, only when the field is marked
     * required for this form and its trimmed text is empty, so whitespace-only input counts as
     * empty. A field not marked required returns false.
     */
    private boolean isEmptyParmaeters(String filecode, TextView editText) {
        boolean isEmpty = false;
        if (mDataUtils.queryForIsRequired(FROM_CODE, filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            isEmpty = true;
            showToast(mDataUtils.queryForEmptyToast(FROM_CODE, filecode));
        }
        return isEmpty;
    }

    /**
     * addContact passes an EditText, so Java picks this overload as the more specific one; its
     * logic matches the TextView version.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean isEmpty = false;
        if (mDataUtils.queryForIsRequired(FROM_CODE, filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            isEmpty = true;
            showToast(mDataUtils.queryForEmptyToast(FROM_CODE, filecode));
        }
        return isEmpty;
    }

    // returns true when the field is invalid (a toast has been shown)
    private boolean checkRex(EditText v, String fileCode) {
        // An empty field counts as valid. Non-empty text must be exactly the configured max
        // length: shorter text shows the min-length toast with the max as the length, and text of
        // that length must match the regex. With a configured max of 11, seven digits give the
        // length toast and eleven non-matching characters give the regex toast.
        boolean result = true;
        if (!TextUtils.isEmpty(UIUtils.getText(v))) {
            if (UIUtils.getText(v).length() == mDataUtils.queryForMaxLength(FROM_CODE, fileCode)) {
                if (!Pattern.matches(mDataUtils.queryForRegx(FROM_CODE, fileCode), UIUtils.getText(v))) {
                    showToast(mDataUtils.queryForRegxToast(FROM_CODE, fileCode));
                    return result;
                }
            } else if (UIUtils.getText(v).length() < mDataUtils.queryForMaxLength(FROM_CODE, fileCode)) {
                showToast(mDataUtils.queryForMsgMinLenthToast(FROM_CODE, fileCode, mDataUtils.queryForMaxLength(FROM_CODE, fileCode)));
                return result;
            }
        }
        return false;
    }

    /**
     * Gets the lookup instance, then gives each field a hint and a LengthFilter from the
     * configuration. The landline gets only a hint, and the area-code field gets neither. initView
     * runs this before setView, so loaded values also pass through the filters, and any longer
     * than the max are cut.
     */
    private void initDBtoView() {
        mDataUtils = FormValidateNewDataUtils.instance(this);
        searchHint(etName, FILED_NAME);
        setMaxLenth(etName, FILED_NAME);
        searchHint(etCompany, FILED_COMPANY);
        setMaxLenth(etCompany, FILED_COMPANY);
        searchHint(etTel, FILED_TEL);
        setMaxLenth(etTel, FILED_TEL);
        searchHint(etDetailedAddress, FILED_ADDRESS);
        setMaxLenth(etDetailedAddress, FILED_ADDRESS);
        searchHint(etWechat, FILED_WX);
        setMaxLenth(etWechat, FILED_WX);
        searchHint(etWeibo, FILED_WB);
        setMaxLenth(etWeibo, FILED_WB);
        searchHint(etNote, FILED_NOTE);
        setMaxLenth(etNote, FILED_NOTE);
        searchHint(etQq, FILED_QQ);
        setMaxLenth(etQq, FILED_QQ);
        searchHint(etLandline, FILED_PHONE);
        searchHint(etEmail, FILED_MAIL);
        setMaxLenth(etEmail, FILED_MAIL);
    }

    /**
     * Sets the configured hint text for the field's column key.
     */
    private void searchHint(TextView v, String fileName) {
        v.setHint(mDataUtils.queryForHint(FROM_CODE, fileName));
    }

    private void searchHint(EditText v, String fileName) {
        v.setHint(mDataUtils.queryForHint(FROM_CODE, fileName));
    }

    /**
     * setFilters replaces the whole filter array, so any filters declared in the layout give way
     * to this configured limit.
     */
    private void setMaxLenth(EditText v, String fileName) {
        v.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mDataUtils.queryForMaxLength(FROM_CODE, fileName))});
    }

    /**
     * Opens the group picker from the cache, or loads the list first; loadGroup calls back here
     * once it has cached a result.
     */
    private void showGroupPickView() {
        if (contactGroupBeen != null) {
            initGroupPickerData(contactGroupBeen);
        } else {
            loadGroup();
        }
    }

    /**
     * Layout id for this screen; the popup pickers receive the same value through showAtLocation.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_add_contact;
    }

    /**
     * Applies the icon font to the glyph views and sets the default title and save label. It loads
     * the field configuration before any prefill. In edit mode it changes the title, shows the
     * extra sections, removes the more-info link and fills the form through setView.
     */
    @Override
    public void initView() {
        tvRightAlightRightButton.setVisibility(View.INVISIBLE);
        ivImportant.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientSexWomenStatus.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientSexManStatus.setTypeface(QieZiApplication.ICON_FONT);
        tvArrow.setTypeface(QieZiApplication.ICON_FONT);
        tvArrow1.setTypeface(QieZiApplication.ICON_FONT);
        tvArrow2.setTypeface(QieZiApplication.ICON_FONT);
        tvArrow3.setTypeface(QieZiApplication.ICON_FONT);
        tvLeftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvTitle.setText("新增联系人");
        tvRightBtn.setText("保存");
        initDBtoView();
        if (mContactContent != null) {//编辑
            tvTitle.setText("修改联系人");
            llMoreInfo.setVisibility(View.VISIBLE);
            llMoreInfo1.setVisibility(View.VISIBLE);
            vBaseLine.setVisibility(View.VISIBLE);
            tvMoreInfo.setVisibility(View.GONE);
            setView();
        }

        // Keeps isImportant and the icon colour in step with the checkbox; setView sets the same
        // pair for a loaded contact.
        ivImportant.setOnCheckChangeListener(new IconFontCheckBox.onCheckChangeListener() {
            @Override
            public void onCheckChange(View v, boolean isCheck) {
                if (isCheck) {
                    isImportant = true;
                    ivImportant.setTextColor(getResources().getColor(R.color.interview_is_important));
                } else {
                    isImportant = false;
                    ivImportant.setTextColor(getResources().getColor(R.color.c_999999));
                }
            }
        });
    }

    /**
     * Copies the contact into the form and into the private fields that addContact sends, so
     * saving without changes resends the loaded values. A sex value other than "0" or "1" leaves
     * neither option selected and mSex null.
     */
    private void setView() {
        Glide.with(this).load(mContactContent.getImage()).placeholder(R.drawable.patient_sex).error(R.drawable.patient_sex)
                .transform(new GlideCircleTransform(this)).into(ivUserPhoto);
        etName.setText(mContactContent.getName());
        etCompany.setText(mContactContent.getCompany());
        if (mContactContent.getSex() != null) {
            if (mContactContent.getSex().equals("0")) {
                initCheckedMan();
            } else if (mContactContent.getSex().equals("1")) {
                initCheckedWomen();
            }
        }
        if (mContactContent.getIsImportant()) {
            isImportant = true;
            ivImportant.setTextColor(getResources().getColor(R.color.interview_is_important));
        } else {
            isImportant = false;
            ivImportant.setTextColor(getResources().getColor(R.color.c_999999));
        }
        tvDateOfBirthValue.setText(DateUtil.getYearMonthDay(mContactContent.getBirthDate()));
        etTel.setText(mContactContent.getTel());

        String phone = mContactContent.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            if (phone.contains("-")) {
                // The split must undo the "areaCode-number" join in addContact. "-12345678" splits
                // into ["", "12345678"], giving an empty area code and the number. The limit of -1
                // keeps trailing empty strings, so "010-" gives ["010", ""].
                String[] strings = phone.split("-", -1);
                // Only a result of exactly two parts fills both fields. A value with more dashes,
                // such as "010-1234-5678", gives three parts, matches no branch and leaves both
                // landline fields empty.
                if (strings.length == 0) {
                    etLandline.setText("");
                } else if (strings.length == 1) {
                    etLandline.setText(phone);
                } else if (strings.length == 2) {
                    etLandlineAreaCode.setText(strings[0]);
                    etLandline.setText(strings[1]);
                }
            } else {
                etLandline.setText(phone);
            }
        }
        etEmail.setText(mContactContent.getMail());
        mProvince = mContactContent.getProvince();
        mCity = mContactContent.getCity();
        mArea = mContactContent.getArea();
        // Null parts become empty strings, and the parts are joined with single spaces, so a
        // contact with no area shows a trailing space.
        tvAreaValue.setText(
                (mProvince == null ? "" : mProvince) + " " +
                        (mCity == null ? "" : mCity) + " " +
                        (mArea == null ? "" : mArea));
        etDetailedAddress.setText(mContactContent.getAddress());
        // Group code and worker id are restored so that saving without re-picking keeps them; the
        // rows display the contact's stored names for them.
        mGroupCode = mContactContent.getAddressListCode();
        mCompanyPerson = mContactContent.getConPersonID();
        tvRelatedPersonValue.setText(mContactContent.getConPerson());
        tvGroupValue.setText(mContactContent.getAddressListName());
        etQq.setText(mContactContent.getQQ());
        etWechat.setText(mContactContent.getWeixin());
        etWeibo.setText(mContactContent.getWeibo());
        etNote.setText(mContactContent.getNote());
    }

    /**
     * Seeds the image URL so that an edit without a new photo sends the existing image, while a
     * new upload overwrites it.
     */
    @Override
    public void initData() {
        if (mContactContent != null) {
            mImageUrl = mContactContent.getImage();
        }
    }
}
