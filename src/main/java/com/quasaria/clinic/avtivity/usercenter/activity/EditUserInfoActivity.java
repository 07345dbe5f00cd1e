/*
 * Lets a worker edit their profile: it loads the record for the WorkerID in shared preferences,
 * fills the form, and on save checks each field against the rules from FormValidateNewDataUtils
 * before posting the edit. Field hints, length limits, required flags, regexes and toast texts all
 * come from those rules under the "Worker" table. Picking an avatar runs two activity results in
 * turn: first the picture picker (request 1), then a system crop (request 2), whose bitmap is
 * written to a local file. On save, a pending cropped file is uploaded first, and only the URL
 * that comes back goes into the edit post. The load, the pickers and the save share Sex,
 * headimgurl, the province/city/area triple and the loaded bean.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.usercenter.bean.WorkDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.BitmapUtils;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.picker.view.AddressPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class EditUserInfoActivity extends BaseActivity {

	@BindView(R.id.left_btn)
	TextView leftBtn;
	@BindView(R.id.tx_title)
	TextView txTitle;
	@BindView(R.id.right_btn)
	TextView rightBtn;
	@BindView(R.id.tv_edit_user_info_avatar_right_icon)
	TextView tvEditUserInfoAvatarRightIcon;
	@BindView(R.id.tv_edit_user_info_sex_man)
	TextView tvEditUserInfoSexMan;
	@BindView(R.id.tv_edit_user_info_sex_man_status)
	TextView tvEditUserInfoSexManStatus;
	@BindView(R.id.tv_edit_user_info_sex_women)
	TextView tvEditUserInfoSexWomen;
	@BindView(R.id.tv_edit_user_info_sex_women_status)
	TextView tvEditUserInfoSexWomenStatus;
	@BindView(R.id.tv_edit_user_info_birth_date_right_icon)
	TextView tvEditUserInfoBirthDateRightIcon;
	@BindView(R.id.tv_edit_user_info_city_province_right_icon)
	TextView tvEditUserInfoCityProvinceRightIcon;
	@BindView(R.id.tv_edit_user_info_city_address)
	EditText tvEditUserInfoCityAddress;
	@BindView(R.id.tv_edit_user_info_name)
	EditText tvEditUserInfoName;
	@BindView(R.id.tv_edit_user_info_phone)
	EditText tvEditUserInfoPhone;
	@BindView(R.id.tv_edit_user_info_city_province)
	TextView tvEditUserInfoCityProvince;
	@BindView(R.id.tv_edit_user_info_birth_date)
	TextView tvEditUserInfoBirthDate;
	@BindView(R.id.iv_edit_user_info_avatar)
	ImageView ivEditUserInfoAvatar;
	/**
	 * Built on the first selectAddress call and reused after that.
	 */
	private AddressPickerView addressPickerView;
	/**
	 * Province, city and area are kept apart from the label so the save can send them as separate
	 * fields; the loaded record sets them first and the address picker replaces them.
	 */
	private String mArea;
	private String mCity;
	private String mProvince;
	private ArrayList<String> selectedPicture;
	/**
	 * Avatar URL sent on save: the loaded URL at first, cleared to empty after a crop, then set to
	 * the URL that the upload returns.
	 */
	private String headimgurl;
	/**
	 * Loaded record; it stays null until the detail request succeeds, and postEditData does
	 * nothing while it is null. Its HospitalCodeList is sent back unchanged.
	 */
	private WorkDetailsBean workDetailsBeans;
	/**
	 * Path of the cropped avatar file; a non-empty value makes submitData upload before posting.
	 * Nothing here clears it, so every later save uploads the file again.
	 */
	private String imageFile;
	/**
	 * true means man. initData2View maps server Sex 1 to woman and any other value to man, and
	 * postEditData sends 0 for man and 1 for woman.
	 */
	private boolean Sex;

	public void initBefore() {
	}

	public int setContentView() {
		return R.layout.activity_edit_user_info;
	}

	public void initView() {
		leftBtn.setTypeface(QieZiApplication.ICON_FONT);
		txTitle.setText("编辑个人资料");
		rightBtn.setText("保存");
		tvEditUserInfoAvatarRightIcon.setTypeface(QieZiApplication.ICON_FONT);
		tvEditUserInfoSexManStatus.setTypeface(QieZiApplication.ICON_FONT);
		tvEditUserInfoSexWomenStatus.setTypeface(QieZiApplication.ICON_FONT);
		tvEditUserInfoBirthDateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
		tvEditUserInfoCityProvinceRightIcon.setTypeface(QieZiApplication.ICON_FONT);
	}

	public void initData() {
		getUserInfo();
		initSetting2View();
	}

	private void initSetting2View() {
		//姓名
		tvEditUserInfoName.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Worker", "WorkerName"));
		tvEditUserInfoName.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Worker", "WorkerName"))});

		//手机号码
		tvEditUserInfoPhone.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Worker", "Tel"));
		// The phone length is fixed at 11 characters here instead of coming from the rules, though
		// its hint still does.
		tvEditUserInfoPhone.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(11) });

		//联系地址
		tvEditUserInfoCityAddress.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Worker", "Address"));
		tvEditUserInfoCityAddress.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Worker", "Address"))});
	}

	private void getUserInfo() {
		initPostParams();
		String url = ConstantApiUrl.CONTACT_EMPLOYEE_DETAIL;
		// The same WorkerID preference supplies the Id when saving.
		mObjectMap.put("id", SPUtil.getString("WorkerID"));
		HttpHelper.doGet(this, 111, url, mObjectMap, WorkDetailsBean.class, new HttpCallBack<WorkDetailsBean>() {
			@Override
			public void onSuccess(int requestCode, String json, WorkDetailsBean workDetailsBean) {
				initData2View(workDetailsBean);
			}

			@Override
			public void onError(int ErrorCode, String ErrorMessage) {
				showToast(ErrorMessage);
			}
		});
	}

	private void initData2View(WorkDetailsBean workDetailsBean) {
		headimgurl = workDetailsBean.HeadImageUrl;
		// Placeholder and error use the same default drawable, so a missing or failing URL leaves
		// the default picture in place.
		Glide.with(this).load(workDetailsBean.HeadImageUrl)
				.placeholder(R.drawable.patient_sex).transform(new GlideCircleTransform(this)).error(R.drawable.patient_sex).into((ivEditUserInfoAvatar));
		tvEditUserInfoName.setText(StringUtils.formatName(workDetailsBean.WorkerName, 7));
		if (workDetailsBean.Sex == 1) {
			initCheckedWomen();
		} else {
			initCheckedMan();
		}
		tvEditUserInfoBirthDate.setText(DateUtil.getYearMonthDay(workDetailsBean.BirthDate));
		tvEditUserInfoPhone.setText(workDetailsBean.Tel);
		mProvince = workDetailsBean.Province;
		mCity = workDetailsBean.City;
		mArea = workDetailsBean.Area;
		// The label joins the three parts with single spaces after each one passes
		// formatEmptyString; the raw values stay in mProvince, mCity and mArea for the post.
		String address = StringUtils.formatEmptyString(workDetailsBean.Province) + " " + StringUtils.formatEmptyString(workDetailsBean.City) + " " + StringUtils.formatEmptyString(workDetailsBean.Area);
		tvEditUserInfoCityProvince.setText(StringUtils.formatEmptyString(address));
		tvEditUserInfoCityAddress.setText(StringUtils.formatEmptyString(workDetailsBean.Address));
		// This is set last, so postEditData stays blocked until every field above has been filled.
		workDetailsBeans = workDetailsBean;
	}

	/**
	 * Selects woman: greys the man label, darkens the woman label and shows only the woman's check
	 * icon; initCheckedMan does the reverse.
	 */
	private void initCheckedWomen() {
		Sex = false;
		tvEditUserInfoSexMan.setTextColor(Color.parseColor("#999999"));
		tvEditUserInfoSexWomen.setTextColor(Color.parseColor("#333333"));
		tvEditUserInfoSexManStatus.setVisibility(View.INVISIBLE);
		tvEditUserInfoSexWomenStatus.setVisibility(View.VISIBLE);
	}

	private void initCheckedMan() {
		Sex = true;
		tvEditUserInfoSexMan.setTextColor(Color.parseColor("#333333"));
		tvEditUserInfoSexWomen.setTextColor(Color.parseColor("#999999"));
		tvEditUserInfoSexManStatus.setVisibility(View.VISIBLE);
		tvEditUserInfoSexWomenStatus.setVisibility(View.INVISIBLE);
	}

	private void checkKeyBord() {
		hidekeyboard();
	}

	@Override
	protected void initListener() {
	}

	/**
	 * The avatar, birth date and province rows hide the soft keyboard before they open their
	 * picker or screen.
	 */
	@OnClick({R.id.left_btn, R.id.ll_edit_user_info_sex_man, R.id.ll_edit_user_info_sex_women, R.id.right_btn, R.id.rl_edit_user_info_avatar, R.id.rl_edit_user_info_birth_date, R.id.rl_edit_user_info_province})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.left_btn:
				onBackPressed();
				break;
			case R.id.ll_edit_user_info_sex_man:
				initCheckedMan();
				break;
			case R.id.ll_edit_user_info_sex_women:
				initCheckedWomen();
				break;
			case R.id.right_btn:
				submitData();
				break;
			case R.id.rl_edit_user_info_avatar:
				checkKeyBord();
				Intent intent = new Intent(EditUserInfoActivity.this, SelectPictureActivity.class);
				// Limits the picker to one picture; initDiyHeadImg reads only the first path
				// anyway.
				intent.putExtra("intent_max_num", 1);
				// Request code 1 sends the result to initDiyHeadImg through onActivityResult.
				startActivityForResult(intent, 1);
				break;
			case R.id.rl_edit_user_info_birth_date:
				checkKeyBord();
				initBirthDayTimePicker();
				break;
			case R.id.rl_edit_user_info_province:
				checkKeyBord();
				selectAddress();
				break;
		}
	}

	private TimePickerView mTimePickerView1;

	public void initBirthDayTimePicker() {
		// The picker is built once and reused. A tap while it is showing does not show it again,
		// but the listener below is replaced on every call.
		if (mTimePickerView1 == null) {
			mTimePickerView1 = new TimePickerView(EditUserInfoActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
		}
		if (!mTimePickerView1.isShowing()) {
			mTimePickerView1.showAtLocation(setContentView());
		}
		mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				// The chosen date is compared in milliseconds with the current moment; a later
				// date shows the BirthDate max toast and leaves the label unchanged.
				if(date.getTime() > Calendar.getInstance().getTime().getTime()){
					showToast(FormValidateNewDataUtils.instance(EditUserInfoActivity.this).queryForMaxToast("Worker", "BirthDate"));
				}else {
					tvEditUserInfoBirthDate.setText(DateUtil.getDate(date));
				}
			}
		});
	}

	private void selectAddress() {
		if (addressPickerView == null) {
			addressPickerView = new AddressPickerView(this);
		}
		if (!addressPickerView.isShowing()) {
			addressPickerView.showAtLocation(setContentView());
			// lightof dims the window while the picker is up; the dismiss listener below restores
			// it with lighton.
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
				tvEditUserInfoCityProvince.setText(province + " " + city + " " + area);
			}
		});
	}

	/**
	 * A pending cropped file sends the save through upLoadImage, whose success sets headimgurl and
	 * then calls postEditData; with no file the form is posted directly.
	 */
	private void submitData() {
		if(TextUtils.isEmpty(imageFile)){
			postEditData();
		}else {
			upLoadImage(imageFile);
		}
	}

	/**
	 * Returns true and shows the field's empty toast only when the rules mark the field required
	 * and its trimmed text is empty; an optional field never blocks.
	 */
	private boolean isEmptyParmaeters(String filecode, EditText editText) {
		boolean empty = false;
		if(FormValidateNewDataUtils.instance(this).queryForIsRequired("Worker", filecode) && TextUtils.isEmpty(editText.getText().toString().trim())){
			empty = true;
			showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Worker", filecode));
		}
		return empty;
	}

	/**
	 * Same check for plain labels such as the birth date; EditText arguments resolve to the
	 * overload above.
	 */
	private boolean isEmptyParmaeters(String filecode, TextView textView) {
		boolean empty = false;
		if(FormValidateNewDataUtils.instance(this).queryForIsRequired("Worker", filecode) && TextUtils.isEmpty(textView.getText().toString().trim())){
			empty = true;
			showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Worker", filecode));
		}
		return empty;
	}

	/**
	 * Returns true when the trimmed text fails the field's regex, after showing the regex toast;
	 * false means it matched. Pattern.matches needs the whole text to match.
	 */
	public boolean isMathches(String fiecode, EditText editText) {
		boolean empty = false;
		if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("Worker", fiecode), editText.getText().toString().trim())) {
			empty = true;
			showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("Worker", fiecode));
		}
		return empty;
	}

	private void postEditData() {
		// Nothing is sent until the loaded record exists.
		if (workDetailsBeans == null) return;
		// The avatar is checked before the form fields. After a crop, headimgurl is empty until
		// the upload succeeds, and only then does this run, so the check sees the uploaded URL.
		if(FormValidateNewDataUtils.instance(this).queryForIsRequired("Worker", "HeadImageUrl") && TextUtils.isEmpty(headimgurl)){
			showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Worker", "HeadImageUrl"));
			return;
		}
		// The checks run in a fixed order and stop at the first failure, so one toast shows at a
		// time: name, birth date, empty phone, phone format, address.
		if(isEmptyParmaeters("WorkerName", tvEditUserInfoName))return;
		if(isEmptyParmaeters("BirthDate", tvEditUserInfoBirthDate))return;
		if(isEmptyParmaeters("Tel", tvEditUserInfoPhone))return;
		// The phone format is checked only when a number was typed, so an empty optional phone
		// passes.
		if(!TextUtils.isEmpty(tvEditUserInfoPhone.getText().toString().trim()) && isMathches("Tel", tvEditUserInfoPhone))return;
		if(isEmptyParmaeters("Address", tvEditUserInfoCityAddress))return;

		initPostParams();
		String url = ConstantApiUrl.HOST_CLINIC + "/Worker/Edit";
		mObjectMap.put("Id", SPUtil.getString("WorkerID"));
		mObjectMap.put("WorkerName", tvEditUserInfoName.getText().toString().trim());
		// 男为0，女为1
		if (Sex) {
			mObjectMap.put("Sex", 0);
		} else {
			mObjectMap.put("Sex", 1);
		}
		mObjectMap.put("BirthDate", tvEditUserInfoBirthDate.getText().toString().trim());
		mObjectMap.put("Tel", tvEditUserInfoPhone.getText().toString().trim());
		mObjectMap.put("Address", tvEditUserInfoCityAddress.getText().toString().trim());
		mObjectMap.put("HeadImageUrl", headimgurl);
		mObjectMap.put("Province", mProvince);
		mObjectMap.put("City", mCity);
		mObjectMap.put("Area", mArea);
		// A null or empty list is sent as an empty list, and otherwise the loaded codes go back
		// unchanged, so this screen never edits them.
		if(ListUtils.isEmpty(workDetailsBeans.HospitalCodeList)){
			mObjectMap.put("HospitalCodeList", new ArrayList<>());
		}else {
			mObjectMap.put("HospitalCodeList", workDetailsBeans.HospitalCodeList);
		}
		HttpHelper.doPost(this, 156, url, mObjectMap, WorkDetailsBean.class, new HttpCallBack<WorkDetailsBean>() {
			@Override
			public void onSuccess(int requestCode, String json, WorkDetailsBean workDetailsBean) {
				// The stored HeadImageUrl is updated only after the server accepts the edit, and
				// RESULT_OK tells the calling screen that the profile changed.
				SPUtil.putString("HeadImageUrl", headimgurl);
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onError(int ErrorCode, String ErrorMessage) {
				showToast(ErrorMessage);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not RESULT_OK are ignored, so a cancelled picker or crop leaves
		// imageFile and headimgurl as they were.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				initDiyHeadImg(data);
			} else if (requestCode == 2) {
				// The crop activity returns the bitmap in the "data" extra because initDiyHeadImg
				// asks for return-data. The bitmap is written to the avatar file at imageFile.
				if (data != null) {
					Bitmap bmap = data.getParcelableExtra("data");
					if (bmap == null) return;
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
					byte[] bytes = baos.toByteArray();
					Glide.with(this).load(bytes).transform(new GlideCircleTransform(this)).into(ivEditUserInfoAvatar);
					imageFile = Constant.FILEROOT + "headIcon.png";
					ImageUtils.saveBitmapFile(bmap, Uri.parse(imageFile));
					// Clearing the URL makes the next save take its avatar URL from the upload.
					headimgurl = "";
				}
			}
		}
	}

	private void upLoadImage(String imageFile) {

		// An empty path does nothing here. On upload error only a toast shows and the edit is not
		// posted.
		if (!TextUtils.isEmpty(imageFile)) {
			HttpHelper.upLoadImage(this, imageFile, 2, new HttpCallBack<HeadImage>() {

				@Override
				public void onSuccess(int requestCode, String json, HeadImage headImage) {
					headimgurl = headImage.getUrl();
					postEditData();
				}

				@Override
				public void onError(int ErrorCode, String ErrorMessage) {
					showToast(ErrorMessage);
				}
			});
		}
	}

	/**
	 * Reads a whole file into a byte array sized from the file's length, and returns null for a
	 * file larger than Integer.MAX_VALUE bytes.
	 */
	public byte[] getContent(String filePath) throws IOException {
		File file = new File(filePath);
		long fileSize = file.length();
		if (fileSize > Integer.MAX_VALUE) {
			System.out.println("file too big...");

			return null;

		}

		FileInputStream fi = new FileInputStream(file);

		byte[] buffer = new byte[(int) fileSize];

		int offset = 0;

		int numRead = 0;

		// read may return fewer bytes than asked, so the loop keeps reading at the moved offset
		// until the buffer is full or read returns -1; for example, a 10-byte file read as 6 then
		// 4 bytes ends with offset 10.
		while (offset < buffer.length && (numRead = fi.read(buffer, offset, buffer.length - offset)) >= 0) {

			offset += numRead;

		}
		// If the stream ends early, offset falls short of the length and this raises IOException.
		if (offset != buffer.length) {

			throw new IOException("Could not completely read file " + file.getName());

		}
		fi.close();

		return buffer;

	}

	/**
	 * The picker allows one picture, so only the first path is used. It is scaled to at most
	 * 480x480 and saved to a fixed headIconSource.png, which overwrites any earlier pick. imageFile
	 * is set only when a crop comes back, so a cancelled crop does not upload the uncropped picture.
	 */
	private void initDiyHeadImg(Intent data) {
		selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
		// A null or empty selection starts no crop.
		if (selectedPicture != null && selectedPicture.size() > 0) {
			String path = selectedPicture.get(0);
			String cropSource = Constant.FILEROOT + "headIconSource.png";
			// The crop starts only if the scaled copy was written; otherwise the pick is dropped
			// with no message.
			if (BitmapUtils.saveBitmap(ImageUtils.decodeScaleImage(path, 480, 480), cropSource)) {
				Intent intent = new Intent();
				intent.setAction("com.android.camera.action.CROP"); //com.android.camera.action.CROP这个action是用来裁剪图片用的
				Uri url = Uri.fromFile(new File(cropSource));
				intent.setDataAndType(url, "image/*");
				intent.putExtra("crop", "true");//设置要裁剪
				// Aspect 1:1 with a 100x100 output gives a square 100-pixel avatar, which comes
				// back inline because of return-data.
				intent.putExtra("aspectX", 1);//裁剪框宽高比
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 100);//输出图片大小
				intent.putExtra("outputY", 100);
				intent.putExtra("return-data", true);//设置输出
				startActivityForResult(intent, 2);
			}
		}
	}

}
