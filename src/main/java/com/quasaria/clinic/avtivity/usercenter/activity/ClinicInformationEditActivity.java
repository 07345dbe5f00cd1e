/*
 * Loads the current clinic's profile into an edit form, lets the user change it, and posts it back
 * to the server. On start, a GET keyed by the stored hospital code fills the form. Hints, length
 * limits, required flags and regexes for each field come from FormValidateNewDataUtils under the
 * "Hospital" table. The logo picker, address editor and reservation-phone editor all start with
 * request code 1, and onActivityResult tells them apart by result code; the crop step uses request
 * code 2. Saving uploads a newly cropped logo first when imageFile is set, then validates in a
 * fixed order, posts, and finishes with RESULT_OK on success.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.usercenter.adapter.ReservationPhoneAdapter;
import com.quasaria.clinic.avtivity.usercenter.bean.ClinicInformationBean;
import com.quasaria.clinic.avtivity.usercenter.bean.PostOrderPhoneBean;
import com.quasaria.clinic.avtivity.usercenter.bean.WorkDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.BitmapUtils;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ClinicInformationEditActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rl_edit_clinic_info_pic)
    RelativeLayout rlEditClinicInfoPic;
    @BindView(R.id.tv_clinic_address)
    TextView tvClinicAddress;
    @BindView(R.id.tv_clinic_address_right_icon)
    TextView tvClinicAddressRightIcon;
    @BindView(R.id.iv_edit_clinic_info_pic)
    ImageView ivEditClinicInfoPic;
    @BindView(R.id.tv_edit_clinic_info_pic_right_icon)
    TextView tvEditClinicInfoPicRightIcon;
    @BindView(R.id.tv_clinic_number)
    TextView tvClinicNumber;
    @BindView(R.id.et_clinic_name)
    EditText etClinicName;
    @BindView(R.id.et_clinic_contract)
    EditText etClinicContract;
    @BindView(R.id.et_clinic_phone)
    EditText etClinicPhone;
    @BindView(R.id.et_clinic_email)
    EditText etClinicEmail;
    @BindView(R.id.rcv_reservation_phone)
    RecyclerView rcvReservationPhone;
    @BindView(R.id.et_clinic_desc)
    EditText etClinicDesc;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    private ClinicInformationBean clinicInformationBean;
    private ArrayList<String> selectedPicture;
    /**
     * Local path of the cropped logo. When it is non-empty, submitData uploads this file before
     * posting.
     */
    private String imageFile;
    /**
     * Logo URL sent as HospitalLogo. It starts as the server's value, is emptied after a new crop,
     * and is replaced by the upload result.
     */
    private String headimgurl;
    private ReservationPhoneAdapter reservationPhoneAdapter;
    /**
     * Used only for the first adapter bind; rebinding after a phone is added or edited passes true
     * directly.
     */
    private boolean isShowDeleteIcon = true;
    /**
     * Phones sent as HospitalTelItems. initData2View replaces this with the response's list, or a
     * new empty list when that is null, and hands that same list object to the adapter.
     */
    private List<ClinicInformationBean.ReserveTelBean> reserveTelList = new ArrayList<ClinicInformationBean.ReserveTelBean>();
    /**
     * Full display string returned by the address editor; it is shown in tvClinicAddress but never
     * submitted.
     */
    private String address;
    /**
     * Street part only. Province, city and area are kept separately because both the address
     * editor and the post need them as distinct values.
     */
    private String addressParam;
    private String province;
    private String city;
    private String area;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_clinic_info_edit;

    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("诊所信息");
        rightBtn.setText("保存");
        tvEditClinicInfoPicRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvClinicAddressRightIcon.setTypeface(QieZiApplication.ICON_FONT);


    }

    /**
     * The GET is asynchronous, so the hints and filters below are set before the server values
     * arrive.
     */
    @Override
    public void initData() {
        getClinicNumber();

        initSetting2View();

    }

    /**
     * Applies hints and max lengths from the "Hospital" validation table to the editable fields.
     */
    private void initSetting2View() {
        etClinicName.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Hospital", "HospitalName"));
        etClinicName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Hospital", "HospitalName"))});
        etClinicPhone.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Hospital", "Tel"));
        // The phone field is capped at a fixed 11 characters rather than a table length, and the
        // email field gets a hint but no length filter.
        etClinicPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etClinicDesc.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Hospital", "Content"));
        etClinicDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Hospital", "Content"))});
        etClinicContract.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Hospital", "ContactPerson"));
        etClinicContract.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Hospital", "ContactPerson"))});
        etClinicEmail.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Hospital", "Email"));

    }

    /**
     * 获取诊所编号
     */
    private void getClinicNumber() {
        // Called before filling mObjectMap, as postEditData also does, because both requests put
        // their parameters into that shared map.
        initPostParams();
        String url = ConstantApiUrl.CLINIC_NUMBER;
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        // 113 is this request's code for HttpHelper. The form is filled only on success; onError
        // is empty, so a failed load leaves the form blank with no message.
        HttpHelper.doGet(this, 113, url, mObjectMap, ClinicInformationBean.class, new HttpCallBack<ClinicInformationBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ClinicInformationBean clinicInformationBean) {
                // An exception while filling the view is printed and swallowed, which can leave
                // the form partly filled.
                try {

                    initData2View(clinicInformationBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * Copies the server profile into the widgets and the fields that submit reads. It also builds
     * the phone list adapter and wires its edit and delete callbacks.
     */
    private void initData2View(ClinicInformationBean clinicInformationBean) {
        this.clinicInformationBean = clinicInformationBean;
        headimgurl = clinicInformationBean.getHospitalLogo();

        Glide.with(this).
                load(clinicInformationBean.getHospitalLogo()).
                placeholder(R.drawable.cliniclogo_placeholder).
                transform(new GlideCircleTransform(this)).
                error(R.drawable.cliniclogo_placeholder).
                into(ivEditClinicInfoPic);

        etClinicName.setText(StringUtils.formatEmptyString(clinicInformationBean.getHospitalName()));
        // Puts the cursor after the loaded name.
        etClinicName.setSelection(etClinicName.getText().length());
        tvClinicNumber.setText(StringUtils.formatEmptyString(clinicInformationBean.getHospitalCode()));
        // The label joins province, city, area and street with no separator. The raw parts are
        // stored below so submit and the address editor get them separately.
        tvClinicAddress.setText(StringUtils.formatEmptyString(clinicInformationBean.getProvince()) + StringUtils.formatEmptyString(clinicInformationBean.getCity())
                + StringUtils.formatEmptyString(clinicInformationBean.getArea()) + StringUtils.formatEmptyString(clinicInformationBean.getAddress()));
        province = clinicInformationBean.getProvince();
        city = clinicInformationBean.getCity();
        area = clinicInformationBean.getArea();
        addressParam = clinicInformationBean.getAddress();
        etClinicContract.setText(StringUtils.formatEmptyString(clinicInformationBean.getContactPerson()));
        etClinicPhone.setText(StringUtils.formatEmptyString(clinicInformationBean.getTel()));
        etClinicEmail.setText(StringUtils.formatEmptyString(clinicInformationBean.getEmail()));

        rcvReservationPhone.setLayoutManager(new LinearLayoutManager(this));
        reservationPhoneAdapter = new ReservationPhoneAdapter();
       reserveTelList = clinicInformationBean.getReserveTel();
        // A missing list becomes empty, so later add and submit loops never see null.
        if (reserveTelList == null) {
            reserveTelList = new ArrayList<ClinicInformationBean.ReserveTelBean>();
        }
        reservationPhoneAdapter.setReservationPhone(this, reserveTelList, isShowDeleteIcon);
        LogUtil.d("-getReserveTel-", reserveTelList.toString());
        rcvReservationPhone.setAdapter(reservationPhoneAdapter);

        etClinicDesc.setText(StringUtils.formatEmptyString(clinicInformationBean.getContent()));
        if (reservationPhoneAdapter != null) {
            reservationPhoneAdapter.setOnItemClickListener(new ReservationPhoneAdapter.OnRecyclerViewItemClickListener() {
                // Opens the phone editor in edit mode (pageType 1) with the row's type, number and
                // position. The editor answers with result code 3 and the same position, which
                // onActivityResult uses to update that row.
                @Override
                public void onItemClick(View view, int position, List<ClinicInformationBean.ReserveTelBean>  ReservelTel) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageType",1);
                    bundle.putInt("phoneType",ReservelTel.get(position).getTelType());
                    bundle.putString("phoneNumber",ReservelTel.get(position).getTel());
                    bundle.putInt("position",position);

                    toActivityForResult(ClinicInfoNewReservationPhoneActivity.class,bundle,1);
                }

                @Override
                public void onDeleteItemClick(View view, int position) {
                    // Removal is left to the adapter, which holds the same reserveTelList that
                    // postEditData later iterates.
                    reservationPhoneAdapter.removeItem(position);
                }
            });
        }
    }

    @Override
    protected void initListener() {

    }


    /**
     * The three child screens all use request code 1. onActivityResult separates them by result
     * code: RESULT_OK for the picker, -2 for the address editor, and 2 or 3 for the phone editor.
     */
    @OnClick({R.id.left_btn, R.id.rl_edit_clinic_info_pic, R.id.right_btn, R.id.rl_clinic_edit_address, R.id.tv_reservation_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_edit_clinic_info_pic:
                Intent intent = new Intent(this, SelectPictureActivity.class);
                // Limits the picker to one image; initDiyHeadImg reads only the first path anyway.
                intent.putExtra("intent_max_num", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.right_btn:
                submitData();
                break;
            case R.id.rl_clinic_edit_address:
                Bundle bundle = new Bundle();

                bundle.putString("province", province);
                bundle.putString("city", city);
                bundle.putString("area", area);
                bundle.putString("address", addressParam);
                toActivityForResult(ClinicInfoAddressEditActivity.class, bundle,1);
                break;
            case R.id.tv_reservation_phone:
                Bundle bundle2 = new Bundle();
                // pageType 2 opens the phone editor for a new number, which comes back with result
                // code 2.
                bundle2.putInt("pageType",2);
                toActivityForResult(ClinicInfoNewReservationPhoneActivity.class,bundle2,1);
                break;


        }
    }

    /**
     * With no new logo the form is posted directly. Otherwise the post waits for the upload
     * callback, so validation runs only after the image has been uploaded.
     */
    private void submitData() {
        if (TextUtils.isEmpty(imageFile)) {
            postEditData();
        } else {
            upLoadImage(imageFile);
        }
    }

    private void postEditData() {
        // Checks run in this order and stop at the first failure. Each helper already shows its
        // toast, which is why the matching branches are empty.
        if(FormValidateNewDataUtils.instance(this).queryForIsRequired("Hospital", "HospitalLogo")&& TextUtils.isEmpty(headimgurl)){//非空
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Hospital", "HospitalLogo"));
        }else if(isEmptyParmaeters("HospitalName",etClinicName)){//非空

        }else if(isEmptyParmaeters("Address",tvClinicAddress)){//非空

        }else if (isEmptyParmaeters("Content",etClinicDesc)){//非空

        }else if (!TextUtils.isEmpty(etClinicEmail.getText().toString().trim()) && isMathches("Email",etClinicEmail)){//正则

        }else if (isEmptyParmaeters("Tel", etClinicPhone)){//非空

        }else if (isMathches("Tel",etClinicPhone)) {//正则

        }else if (etClinicContract.getText().toString().trim().length()<FormValidateNewDataUtils.instance(this).queryForMinLength("Hospital", "ContactPerson")) {
            showToast(FormValidateNewDataUtils.instance(this).queryForMinLengthToast("Hospital", "ContactPerson"));
        }else if(isEmptyParmaeters("ContactPerson",etClinicContract)){//非空

        }else {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC +"/Hospital/Edit";
        // Id is the clinic number shown in tvClinicNumber, filled from HospitalCode on load.
        mObjectMap.put("Id", tvClinicNumber.getText().toString().trim());
        mObjectMap.put("HospitalName", etClinicName.getText().toString().trim());
        mObjectMap.put("Tel", etClinicPhone.getText().toString().trim());
        // Only the street part is sent as Address; Province, City and Area are separate keys
        // below.
        mObjectMap.put("Address", addressParam);//接口的路径的参数 没有省市区
        mObjectMap.put("HospitalLogo", headimgurl);
        mObjectMap.put("Content", etClinicDesc.getText().toString().trim());
        mObjectMap.put("Email", etClinicEmail.getText().toString().trim());
        mObjectMap.put("ContactPerson", etClinicContract.getText().toString().trim());
        mObjectMap.put("Province", province);
        mObjectMap.put("City", city);
        mObjectMap.put("Area", area);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        // Each phone becomes a PostOrderPhoneBean; phones added in this session carry a null Id.
        List<PostOrderPhoneBean> orderPhoneBeen = new ArrayList<PostOrderPhoneBean>();
        for(ClinicInformationBean.ReserveTelBean reserveTelBean:reserveTelList){
            PostOrderPhoneBean postOrderPhoneBean = new PostOrderPhoneBean();
            postOrderPhoneBean.Id= reserveTelBean.getId();
            postOrderPhoneBean.Tel = reserveTelBean.getTel();
            postOrderPhoneBean.TelType = reserveTelBean.getTelType();
            orderPhoneBeen.add(postOrderPhoneBean);
        }
        mObjectMap.put("HospitalTelItems", orderPhoneBeen);
        // 166 is this request's code. On success the logo URL is saved under ClinicImageUrl and
        // RESULT_OK is set before finishing; errors only show the server message.
        HttpHelper.doPost(this,  166, url, mObjectMap,WorkDetailsBean.class,  new HttpCallBack<WorkDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, WorkDetailsBean workDetailsBean) {
                SPUtil.putString("ClinicImageUrl", headimgurl);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
        }
    }

    /**
     * Returns true and shows the table's empty-field toast when the field is required and its
     * trimmed text is empty. Whitespace-only input therefore counts as empty.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean result = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Hospital", filecode) && TextUtils.isEmpty(editText.getText().toString().trim())) {//非空
            result = true;
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Hospital", filecode));
        }
        return result;
    }

    /**
     * Java picks the EditText overload for EditText arguments, since that type is more specific,
     * so this TextView version serves the address label.
     */
    private boolean isEmptyParmaeters(String filecode, TextView textView) {
        boolean result = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Hospital", filecode) && TextUtils.isEmpty(textView.getText().toString().trim())) {//非空
            result = true;
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Hospital", filecode));
        }
        return result;
    }

    /**
     * Returns true when the input is invalid, not when it matches. Pattern.matches requires the
     * whole trimmed text to match: with a pattern of exactly 11 digits, a 10-digit number returns
     * true and shows the regex toast.
     */
    public boolean isMathches(String filecode, EditText editText) {
        boolean result = false;
        if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("Hospital", filecode), editText.getText().toString().trim())) {
            result = true;
            showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("Hospital", filecode));
        }
        return result;
    }

    private void upLoadImage(String imageFile) {

        String url  = ConstantApiUrl.HOST_CLINIC + "/SysConfig/UploadImage";
        if (!TextUtils.isEmpty(imageFile)) {
            // On success the new URL replaces headimgurl and the form is validated and posted. If
            // validation then fails, imageFile is still set, so the next save uploads the image
            // again.
            HttpHelper.upLoadImage(this, imageFile, 2, new HttpCallBack<HeadImage>() {
                @Override
                public void onSuccess(int requestCode, String json, HeadImage headImage) {
                        headimgurl = headImage.getUrl();
                    LogUtil.d("头像路径", headimgurl);
                    postEditData();
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    // Upload failure stops the save; nothing is posted.
                    showToast("头像上传失败");
                }
            });
        }

    }

    /**
     * 回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns RESULT_OK and the crop uses request code 2. The address and phone
        // editors are recognised only by their own result codes (-2, 2, 3), whatever request code
        // they came from.
        if (resultCode == RESULT_OK) {
         if (requestCode == 1) {
            initDiyHeadImg(data);
        } else if (requestCode == 2) { //裁剪回调
            if (data != null) {
                // Because the crop intent asked for return-data, the cropped bitmap arrives in the
                // "data" extra rather than as a file.
                Bitmap bmap = (Bitmap) data.getParcelableExtra("data");
                if (bmap == null) return;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect; these bytes are used
                // only to show the preview.
                bmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                Glide.with(this).
                        load(bytes).
                        transform(new GlideCircleTransform(this)).
                        into(ivEditClinicInfoPic);
                // Writes the cropped bitmap to the logo file. submitData uploads whatever
                // sits at imageFile.
                imageFile = Constant.FILEROOT + "clinicLogo" + ".png";
                ImageUtils.saveBitmapFile(bmap, Uri.parse(imageFile));
                // The old URL no longer matches the shown image; the upload in submitData refills
                // it.
                headimgurl="";
            }
        }
    }else if(resultCode == -2 ){//地址修改
         // "address" is the full display string and "Address" is the street part; the keys differ
         // only in case.
         address = (String) data.getSerializableExtra("address");
            addressParam = (String) data.getSerializableExtra("Address");
            province = (String) data.getSerializableExtra("province");
            city = (String) data.getSerializableExtra("city");
            area = (String) data.getSerializableExtra("area");
            tvClinicAddress.setText(address);
        }else if(resultCode == 2){//新建
        String phone = (String) data.getSerializableExtra("phone");
        // The extra is unboxed to int, so a missing phoneType would throw here.
        int phoneType = (Integer) data.getSerializableExtra("phoneType");
            ClinicInformationBean.ReserveTelBean  reserveTelBean = new ClinicInformationBean.ReserveTelBean();
            reserveTelBean.setTel(phone);
            reserveTelBean.setId(null);
            // Types 0, 1 and 2 are copied as is. Any other value leaves the bean's type unset.
            if(phoneType ==  0){
                LogUtil.d("phone-tel"+phoneType);
                reserveTelBean.setTelType(0);
            }else if(phoneType == 1){
                LogUtil.d("phone-phone"+phoneType);
                reserveTelBean.setTelType(1);
            }else if (phoneType ==  2){
                LogUtil.d("phone-400"+phoneType);
                reserveTelBean.setTelType(2);
            }
           // The new phone is appended to the shared list, then the adapter is rebound with delete
           // icons shown.
           reserveTelList.add(reserveTelBean);
            if (reservationPhoneAdapter != null) {
                reservationPhoneAdapter.setReservationPhone(this, reserveTelList, true);
                reservationPhoneAdapter.addItem();
            }

        }else if(resultCode ==3){//修改
        // This is the position the item click put in the bundle, so it indexes the same
        // reserveTelList row.
        int position = (Integer) data.getSerializableExtra("position");
        String phone = (String) data.getSerializableExtra("phone");
        int phoneType = (Integer) data.getSerializableExtra("phoneType");
          // The row keeps its existing Id, so the post updates that entry on the server instead of
          // adding a new one.
          reserveTelList.get(position).setId(reserveTelList.get(position).getId());
            reserveTelList.get(position).setTel(phone);
            reserveTelList.get(position).setTelType(phoneType);
              reservationPhoneAdapter.setReservationPhone(this, reserveTelList, true);
            reservationPhoneAdapter.addItem();
            }
    }

    /**
     * 自定义系统图库交互
     *
     * @param data
     */
    private void initDiyHeadImg(Intent data) {
        selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
        if (selectedPicture != null && selectedPicture.size() > 0) {
            // Only the first selected path is used.
            String path = selectedPicture.get(0);
            // Uses a fixed file name for the scaled copy, so each pick overwrites the previous one.
            String cropSource = Constant.FILEROOT + "clinicLogoSource" + ".png";
            // The picked image is scaled with 480 by 480 passed in and saved before cropping. If
            // the save fails, nothing happens and no crop is started.
            if (BitmapUtils.saveBitmap(ImageUtils.decodeScaleImage(path, 480, 480), cropSource)) {
                Intent intent = new Intent();
                // Starts the system crop action for a square 100 by 100 result; it returns under
                // request code 2, which onActivityResult handles.
                intent.setAction("com.android.camera.action.CROP");
                Uri url = Uri.fromFile(new File(cropSource));
                intent.setDataAndType(url, "image/*");
                intent.putExtra("crop", "true"); // 拨打“crop”来获得裁剪行为
                intent.putExtra("aspectX", 1); //1:1  设置头像一般为正方形
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 100); // 设置获得的图片为100*100
                intent.putExtra("outputY", 100);
                // Asks the crop screen to return the bitmap in the result's "data" extra, which is
                // read when request code 2 comes back.
                intent.putExtra("return-data", true);
                startActivityForResult(intent, 2);// 2为裁剪调用

            }


        }
    }
}
