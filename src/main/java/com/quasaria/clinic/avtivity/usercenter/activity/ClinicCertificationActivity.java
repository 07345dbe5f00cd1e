/*
 * Clinic certification form. On start, it applies per-field hints and length limits from the
 * "HospitalAuthentication" form rules. It then fetches the clinic's saved certification by the
 * HospitalCode kept in SPUtil and fills the fields. The user can pick one licence photo, which is
 * scaled and saved to a fixed local file, and can pick province, city and area from a popup
 * picker. Saving runs two steps: if a new photo was picked, it is uploaded first and its returned
 * URL replaces headimgurl; then the fields are validated in form order and posted. Success closes
 * the screen with RESULT_OK.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.usercenter.bean.ClincCertificationDetailsBean;
import com.quasaria.clinic.avtivity.usercenter.bean.WorkDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.BitmapUtils;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.picker.view.AddressPickerView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * <p>
 * 诊所资质认证
 */

public class ClinicCertificationActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_clinic_certification_licence_name)
    EditText etClinicCertificationLicenceName;
    @BindView(R.id.et_clinic_certification_licence_number)
    EditText etClinicCertificationLicenceNumber;
    @BindView(R.id.iv_clinic_certification_licence_img)
    ImageView ivClinicCertificationLicenceImg;
    @BindView(R.id.tv_clinic_certification_licence_right_icon)
    TextView tvClinicCertificationLicenceRightIcon;
    @BindView(R.id.et_clinic_certification_licence_contacts)
    EditText etClinicCertificationLicenceContacts;
    @BindView(R.id.et_clinic_certification_licence_phone)
    EditText etClinicCertificationLicencePhone;
    @BindView(R.id.et_clinic_certification_licence_email)
    EditText etClinicCertificationLicenceEmail;
    @BindView(R.id.tv_clinic_certification_licence_province_right_icon)
    TextView tvClinicCertificationLicenceProvinceRightIcon;
    @BindView(R.id.tv_clinic_certification_licence_province)
    TextView tvClinicCertificationLicenceProvince;
    /**
     * The picker popup is created on the first tap of the region row and reused on later taps.
     */
    private AddressPickerView addressPickerView;
    /**
     * mProvince, mCity and mArea are filled from the fetched record or from the picker. All three
     * must be non-empty before a save is posted, and they are sent as separate fields.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    @BindView(R.id.et_clinic_certification_licence_address)
    EditText etClinicCertificationLicenceAddress;
    /**
     * 现在正在使用的图片
     */
    private ArrayList<String> selectedPicture;
    /**
     * 提交的图片地址
     */
    private String imageFile;
    /**
     * 执照图片地址
     */
    private String headimgurl;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_clinic_certification;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("诊所认证");
        rightBtn.setText("保存");
        tvClinicCertificationLicenceRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvClinicCertificationLicenceProvinceRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * The form rules are applied before the fetch, so hints and max lengths are in place whether
     * or not the request succeeds.
     */
    @Override
    public void initData() {
        initSetting2View();
        GetAuthentication();
    }

    /**
     * 获取表单字段的提示及校验
     */
    private void initSetting2View() {
        // Each call is keyed by form name and field name; postEditData validates with the same
        // keys. Tel gets only a hint here, with no max length call.
        RegexUtils.instance().setHint("HospitalAuthentication", "BusinessLicenseName", etClinicCertificationLicenceName);
        RegexUtils.instance().setMaxLength("HospitalAuthentication", "BusinessLicenseName", etClinicCertificationLicenceName);
        RegexUtils.instance().setHint("HospitalAuthentication", "BusinessLicenseNumber", etClinicCertificationLicenceNumber);
        RegexUtils.instance().setMaxLength("HospitalAuthentication", "BusinessLicenseNumber", etClinicCertificationLicenceNumber);
        RegexUtils.instance().setHint("HospitalAuthentication", "ProposerName", etClinicCertificationLicenceContacts);
        RegexUtils.instance().setMaxLength("HospitalAuthentication", "ProposerName", etClinicCertificationLicenceContacts);
        RegexUtils.instance().setHint("HospitalAuthentication", "Tel", etClinicCertificationLicencePhone);
        RegexUtils.instance().setHint("HospitalAuthentication", "Mail", etClinicCertificationLicenceEmail);
        RegexUtils.instance().setMaxLength("HospitalAuthentication", "Mail", etClinicCertificationLicenceEmail);
        RegexUtils.instance().setHint("HospitalAuthentication", "Address", etClinicCertificationLicenceAddress);
        RegexUtils.instance().setMaxLength("HospitalAuthentication", "Address", etClinicCertificationLicenceAddress);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 获取该账号资质认证
     */
    private void GetAuthentication() {
        // initPostParams runs before the inherited mObjectMap is filled for this GET; postEditData
        // does the same before its POST.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Hospital/GetAuthentication";
        // The hospital code read from SPUtil selects which clinic's record comes back; 124 is this
        // request's code.
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGet(this, 124, url, mObjectMap, ClincCertificationDetailsBean.class, new HttpCallBack<ClincCertificationDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ClincCertificationDetailsBean clincCertificationDetailsBean) {
                initData2View(clincCertificationDetailsBean);
            }

            // On failure the form is left as it is, showing only the hints from initSetting2View.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
            }
        });
    }

    /**
     * 赋值
     *
     * @param clincCertificationDetailsBean
     */
    private void initData2View(ClincCertificationDetailsBean clincCertificationDetailsBean) {
        //营业执照名称
        etClinicCertificationLicenceName.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.BusinessLicenseName));
        //执照号码代码
        etClinicCertificationLicenceNumber.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.BusinessLicenseNumber));
        //执照照片
        headimgurl = clincCertificationDetailsBean.BusinessLicenseImage;
        //显示执照图片
        Glide.with(this).load(clincCertificationDetailsBean.BusinessLicenseImage).into(ivClinicCertificationLicenceImg);
        //申请联系人
        etClinicCertificationLicenceContacts.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.ProposerName));
        //申请联系电话
        etClinicCertificationLicencePhone.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.Tel));
        //申请联系邮箱
        etClinicCertificationLicenceEmail.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.Mail));
        //联系地址
        mProvince = StringUtils.formatEmptyString(clincCertificationDetailsBean.Province);
        // The region parts are kept in fields as well as shown, so saving without opening the
        // picker resends the fetched province, city and area.
        mCity = StringUtils.formatEmptyString(clincCertificationDetailsBean.City);
        mArea = StringUtils.formatEmptyString(clincCertificationDetailsBean.Area);
        // The label joins the three parts with single spaces; for example, parts "A", "B" and "C"
        // give "A B C".
        tvClinicCertificationLicenceProvince.setText(mProvince + " " + mCity + " " + mArea);
        //详细地址
        etClinicCertificationLicenceAddress.setText(StringUtils.formatEmptyString(clincCertificationDetailsBean.Address));
    }

    /**
     * The save button hides the keyboard before submitting. The image row opens
     * SelectPictureActivity with request code 1, and the region row opens the address popup.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.rl_clinic_certification_licence_img, R.id.rl_clinic_certification_licence_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                hidekeyboard();
                submitData();
                break;
            case R.id.rl_clinic_certification_licence_img:
                //选择执照照片
                Intent intent = new Intent(this, SelectPictureActivity.class);
                // "intent_max_num" set to 1 limits the picker to a single photo; the choice comes
                // back in onActivityResult under request code 1.
                intent.putExtra("intent_max_num", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_clinic_certification_licence_province:
                //所在城市
                hidekeyboard();
                selectAddress();
                break;
        }
    }

    /**
     * 联系地址
     */
    private void selectAddress() {
        if (addressPickerView == null) {
            addressPickerView = new AddressPickerView(this);
        }
        if (addressPickerView != null) {
            // The popup is shown and its listener attached only when it is not already visible, so
            // repeated taps while it is open do nothing.
            if (!addressPickerView.isShowing()) {
                addressPickerView.showAtLocation(setContentView());
                addressPickerView.setOnAddressCheckedListener(new AddressPickerView.OnAddressCheckedListener() {
                    @Override
                    public void onItemChecked(String province, String city, String area) {
                        // A picked region overwrites the fetched one; both the label and the
                        // values used for validation and posting change together.
                        mProvince = province;
                        mCity = city;
                        mArea = area;
                        tvClinicCertificationLicenceProvince.setText(province + " " + city + " " + area);
                    }
                });
            }
        }
    }

    /**
     * 提交数据
     */
    private void postEditData() {
        //营业执照名称
        if (RegexUtils.instance().isEmptyParmaeters("HospitalAuthentication", "BusinessLicenseName", etClinicCertificationLicenceName)) {
            // Checks run in the order of the form, and the first one that returns true ends the
            // save, so later fields are not checked and nothing is posted.
            return;
        }
        //执照号码代码
        if (RegexUtils.instance().isEmptyParmaeters("HospitalAuthentication", "BusinessLicenseNumber", etClinicCertificationLicenceNumber)) {
            return;
        }
        //执照照片
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("HospitalAuthentication", "BusinessLicenseImage")) {
            // The licence image is checked only if the form rules mark it required. headimgurl is
            // empty when neither the fetched record nor an upload supplied a URL.
            if (TextUtils.isEmpty(headimgurl)) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("HospitalAuthentication", "BusinessLicenseImage"));
                return;
            }
        }
        //申请人
        if (RegexUtils.instance().isEmptyParmaeters("HospitalAuthentication", "ProposerName", etClinicCertificationLicenceContacts)) {
            return;
        }
        //手机号
        if (RegexUtils.instance().isEmptyParmaeters("HospitalAuthentication", "Tel", etClinicCertificationLicencePhone)
                || RegexUtils.instance().isMathches("HospitalAuthentication", "Tel", etClinicCertificationLicencePhone)) {
            // Tel stops the save if either the empty check or isMathches returns true; Mail below
            // uses the same pair.
            return;
        }
        //邮箱
        if (RegexUtils.instance().isEmptyParmaeters("HospitalAuthentication", "Mail", etClinicCertificationLicenceEmail)
                || RegexUtils.instance().isMathches("HospitalAuthentication", "Mail", etClinicCertificationLicenceEmail)) {
            return;
        }
        //联系地址
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mArea)) {
            // TextUtils.isEmpty treats null and "" alike, so a missing province, city or area
            // shows this fixed toast.
            showToast("所在地区不能为空");
            return;
        }
        //详细地址
        if (RegexUtils.instance().isEmptyParmaeters("HospitalAuthentication", "Address", etClinicCertificationLicenceAddress)) {
            return;
        }
        // All validation has passed. The POST body holds the trimmed field text, headimgurl, the
        // three region parts and the stored HospitalCode.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Hospital/SaveAuthentication";
        mObjectMap.put("BusinessLicenseName", etClinicCertificationLicenceName.getText().toString().trim());
        mObjectMap.put("BusinessLicenseNumber", etClinicCertificationLicenceNumber.getText().toString().trim());
        mObjectMap.put("BusinessLicenseImage", headimgurl);
        mObjectMap.put("ProposerName", etClinicCertificationLicenceContacts.getText().toString().trim());
        mObjectMap.put("Tel", etClinicCertificationLicencePhone.getText().toString().trim());
        mObjectMap.put("Mail", etClinicCertificationLicenceEmail.getText().toString().trim());
        mObjectMap.put("Address", etClinicCertificationLicenceAddress.getText().toString().trim());
        mObjectMap.put("Province", mProvince);
        mObjectMap.put("City", mCity);
        mObjectMap.put("Area", mArea);
        mObjectMap.put("HospitalCode", SPUtil.getString("HospitalCode"));
        // Request code 156. Success reports RESULT_OK to the launching screen and closes this one;
        // on error, the server's message is shown and the form stays open.
        HttpHelper.doPost(this, 156, url, mObjectMap, WorkDetailsBean.class, new HttpCallBack<WorkDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, WorkDetailsBean workDetailsBean) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });

    }

    /**
     * 提交数据 获取图片地址，并提交
     */
    private void submitData() {
        // An empty imageFile means no new photo was picked in this session, so the fetched
        // headimgurl is posted as it is. Otherwise the upload runs first, and postEditData runs
        // from its success callback.
        if (TextUtils.isEmpty(imageFile)) {
            postEditData();
        } else {
            upLoadImage(imageFile);
        }
    }

    /**
     * 将图片上传到服务器上
     *
     * @param imageFile
     */
    private void upLoadImage(String imageFile) {
        String url = ConstantApiUrl.HOST_CLINIC + "/SysConfig/UploadImage";
        if (!TextUtils.isEmpty(imageFile)) {
            // The upload is asynchronous. headimgurl is replaced by the returned URL before
            // postEditData validates it, so the image check sees the new URL.
            HttpHelper.upLoadImage(this, imageFile, 2, new HttpCallBack<HeadImage>() {
                @Override
                public void onSuccess(int requestCode, String json, HeadImage headImage) {
                    headimgurl = headImage.getUrl();
                    postEditData();
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    // On failure nothing is posted and imageFile keeps its path, so the next save
                    // tries the upload again.
                    showToast("图片上传失败");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of the picker, leave the current photo
        // and imageFile as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 选择图片页面返回的图片
                selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                // This local shadows the field: it holds the picked source path, or "" if the list
                // is null or empty.
                String imageFile = "";
                if (selectedPicture != null && selectedPicture.size() > 0) {
                    imageFile = selectedPicture.get(0);
                }
                // Every pick writes to the same file under Constant.FILEROOT. The source is
                // decoded through ImageUtils.decodeScaleImage with 480 by 480 and written there;
                // only if saving returns true is the preview loaded. Glide skips its memory and
                // disk caches because the path never changes, and a cached entry would show the
                // earlier photo.
                this.imageFile = Constant.FILEROOT + "headIcon.png";
                // 对图片进行压缩
                if (BitmapUtils.saveBitmap(ImageUtils.decodeScaleImage(imageFile, 480, 480), this.imageFile)) {
                    // 预览第一张图片
                    Glide.with(this).load(this.imageFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivClinicCertificationLicenceImg);
                }
            } else if (requestCode == 2) {
                if (data != null) {
                    Bitmap bmap = data.getParcelableExtra("data");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bmap.compress(Bitmap.CompressFormat.PNG, 100, baos);// 把压缩后的数据存放到baos中
                    // The bitmap from the "data" extra is PNG-encoded and passed to Glide as bytes
                    // only for the preview. imageFile and headimgurl stay unchanged, so this image
                    // is neither uploaded nor posted.
                    byte[] bytes = baos.toByteArray();
                    Glide.with(this).load(bytes).into(ivClinicCertificationLicenceImg);
                }
            }
        }
    }


}
