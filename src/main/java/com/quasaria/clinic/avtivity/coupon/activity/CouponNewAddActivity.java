/*
 * Drives the screen that creates or edits one coupon. initBefore reads the "Id" and "Type" extras.
 * initView and initAppSetting set hints and length limits from the "Coupon" form configuration.
 * initData then either loads server details into the form or preselects the first configured
 * colour. Two child screens return cover and image-text details (request 1) and receive settings
 * (request 2) through onActivityResult into shared fields. Saving validates the configured
 * required fields, uploads local images one at a time using position as a cursor, and then posts
 * everything to SaveCoupon.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.AllDoctor;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.coupon.entity.CouponDetailsBean;
import com.quasaria.clinic.avtivity.coupon.entity.CouponNewAddColor;
import com.quasaria.clinic.avtivity.coupon.view.CheckCoupColorDialog;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Description : 新增优惠券
 */

public class CouponNewAddActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_new_coupon_title)
    EditText etNewCouponTitle;
    @BindView(R.id.new_coupon_publish_count_edit)
    EditText newCouponPublishCountEdit;
    @BindView(R.id.iv_new_coupon_color)
    ImageView ivNewCouponColor;
    @BindView(R.id.tv_new_coupon_details)
    TextView tvNewCouponDetails;
    @BindView(R.id.et_new_coupon_desc)
    EditText etNewCouponDesc;
    @BindView(R.id.tv_new_coupon_effective_date)
    TextView tvNewCouponEffectiveDate;
    @BindView(R.id.tv_new_coupon_expiration_date)
    TextView tvNewCouponExpirationDate;
    @BindView(R.id.tv_new_coupon_color_right_icon)
    TextView tvNewCouponColorRightIcon;
    @BindView(R.id.tv_new_coupon_effective_date_right_icon)
    TextView tvNewCouponEffectiveDateRightIcon;
    @BindView(R.id.tv_new_coupon_expiration_date_right_icon)
    TextView tvNewCouponExpirationDateRightIcon;
    @BindView(R.id.tv_new_coupon_details_right_icon)
    TextView tvNewCouponDetailsRightIcon;
    @BindView(R.id.tv_new_coupon_setting_right_icon)
    TextView tvNewCouponSettingRightIcon;
    @BindView(R.id.tv_new_coupon_title)
    TextView tvNewCouponTitle;
    @BindView(R.id.tv_new_coupon_setting)
    TextView tvNewCouponSetting;
    /**
     * Set only by the picker callback in initStartDate and used to check start against end; in
     * edit mode the pickers are disabled, so both stay null.
     */
    private Date StartDate;
    private Date EndDate;
    /**
     * Created lazily and shared by both date rows; each open replaces its listener.
     */
    private TimePickerView mTimePickerView1;
    private CheckCoupColorDialog checkCoupColorDialog;
    /**
     * Colour string passed to Color.parseColor, which throws IllegalArgumentException for a format
     * it does not recognise.
     */
    private String CheckedColors;
    /**
     * Empty or null means a new coupon; in edit mode it is sent back as "Id" on save.
     */
    private String id;
    /**
     * 2 means edit: title, dates and colour are read-only. 1 means the loaded details fill an
     * editable form. It stays 0 when no extras are given.
     */
    private int type;
    /**
     * Stays null until details are loaded or the details screen returns. Being non-null sends
     * saving through the image upload chain.
     */
    private CouponDetailsBean entity = null;

    /**
     * These four strings round-trip through the receive settings screen unchanged and are posted
     * as they are on save.
     */
    private String LimitCount = "";
    private String CouponPwd = "";
    private String IsSendSMS = "";
    private String CouponInstruction = "";
    /**
     * Lets getColorDate preselect silently only once; later calls open the picker.
     */
    private boolean isFirst = true;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("Id");
            // Bundle.getInt returns 0 for a missing key, so an absent Type behaves like neither 1
            // nor 2.
            type = bundle.getInt("Type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_coupon_newadd_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // Hiding these arrows matches onViewClicked, which ignores taps on the date and colour
        // rows when type is 2.
        if (type == 2) {
            txTitle.setText("修改优惠券");
            tvNewCouponEffectiveDateRightIcon.setVisibility(View.GONE);
            tvNewCouponExpirationDateRightIcon.setVisibility(View.GONE);
            tvNewCouponColorRightIcon.setVisibility(View.GONE);
        } else {
            txTitle.setText("新增优惠券");
        }
        rightBtn.setText("保存");
        tvNewCouponEffectiveDateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCouponExpirationDateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCouponColorRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCouponDetailsRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCouponSettingRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        initAppSetting();
    }

    /**
     * 根据APPSetting初始化
     */
    private void initAppSetting() {
        // Every hint and length limit is looked up in the "Coupon" form configuration by field
        // code, so limits change without code changes.
        etNewCouponTitle.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Coupon", "CouponName"));
        // setFilters replaces the whole filter array, so this LengthFilter is the only filter on
        // the field.
        etNewCouponTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Coupon", "CouponName"))});
        tvNewCouponEffectiveDate.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Coupon", "CouponBeginTime"));
        tvNewCouponExpirationDate.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Coupon", "CouponEndTime"));
        newCouponPublishCountEdit.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Coupon", "CouponNumber"));
        newCouponPublishCountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Coupon", "CouponNumber"))});
        etNewCouponDesc.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Coupon", "CouponInstruction"));
        etNewCouponDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Coupon", "CouponInstruction"))});
    }


    @Override
    public void initData() {
        // With an id, type 1 and type 2 both load details, and any other type loads nothing and
        // preselects no colour. Without an id, only the default colour is applied.
        if (!TextUtils.isEmpty(id)) {
            if (type == 1) {
                getCouponDetails(1);
            } else if (type == 2) {//修改
                getCouponDetails(2);
                txTitle.setText("修改优惠券");
            }
        } else {
            getColorDate();
        }
    }

    /**
     * 获取优惠券详情
     */
    private void getCouponDetails(final int detailType) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Coupon/CouponDetail";
        mObjectMap.put("Id", id);
        // On success the whole form is filled from the response; on failure the screen closes,
        // because there is nothing to show.
        HttpHelper.doPost(this, 134, url, mObjectMap, CouponDetailsBean.class, new HttpCallBack<CouponDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CouponDetailsBean couponDetailsBean) {
                initData2View(couponDetailsBean, detailType);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                finish();
            }
        });
    }

    /**
     * 详情展示
     */
    private void initData2View(CouponDetailsBean couponDetailsBean, int detailType) {
        // Kept so the details screen can be reopened with it and so submitData starts the upload
        // chain.
        entity = couponDetailsBean;
        // Type 1 copies the name into the editable field but leaves both dates empty, so new dates
        // must be picked. Type 2 shows the name and formatted dates read-only.
        if (detailType == 1) {
            etNewCouponTitle.setText(couponDetailsBean.CouponName);
        } else if (detailType == 2) {
            etNewCouponTitle.setVisibility(View.GONE);
            tvNewCouponTitle.setVisibility(View.VISIBLE);
            tvNewCouponTitle.setText(couponDetailsBean.CouponName);
            tvNewCouponEffectiveDate.setText(DateUtil.getYearMonthDay(couponDetailsBean.CouponBeginTime));
            tvNewCouponExpirationDate.setText(DateUtil.getYearMonthDay(couponDetailsBean.CouponEndTime));
        }
        etNewCouponDesc.setText(StringUtils.formatEmptyString(couponDetailsBean.CouponContent));
        // Concatenating with "" turns the numeric count into text for the EditText.
        newCouponPublishCountEdit.setText(couponDetailsBean.CouponNumber + "");
        CheckedColors = couponDetailsBean.CouponColor;
        isFirst = false; // the loaded colour stands; a tap on the colour row opens the picker
        GradientDrawable myGrad = (GradientDrawable) ivNewCouponColor.getBackground();
        myGrad.setColor(Color.parseColor(CheckedColors));
        // Setting these labels makes the text-based required checks for "CouponDetails" and
        // "Setting" in submitData pass.
        tvNewCouponDetails.setText("已设置");
        tvNewCouponSetting.setText("已设置");
        LimitCount = couponDetailsBean.LimitCount + "";
        CouponPwd = couponDetailsBean.CouponPwd;
        IsSendSMS = couponDetailsBean.IsSendSMS + "";
        CouponInstruction = couponDetailsBean.CouponInstruction;
    }


    /**
     * 获取颜色
     */
    public void getColorDate() {

        // Colours come from the locally stored app setting "CouponColor". If it is missing, this
        // method does nothing: no preselection and no dialog.
        List<AppSettingModel> appSettingModels = AppSettingNewDataUtils.instance(this).getAppSettingModel("CouponColor");

        if (!ListUtils.isEmpty(appSettingModels)) {
            CouponNewAddColor couponNewAddColor = new CouponNewAddColor();
            // Only the first model is read; its value must be a JSON array of strings, each one a
            // colour that Color.parseColor accepts.
            String[] settings = new Gson().fromJson(appSettingModels.get(0).getSettingValue(), String[].class);
            couponNewAddColor.Items = Arrays.asList(settings);
            // The first call preselects the first configured colour without a dialog. Later calls,
            // from taps on the colour row, open the picker instead. Only a new coupon (empty id)
            // takes the first path from initData; loaded details clear isFirst.
            if (isFirst) {
                isFirst = false;
                CheckedColors = couponNewAddColor.Items.get(0);
                GradientDrawable myGrad = (GradientDrawable) ivNewCouponColor.getBackground();
                myGrad.setColor(Color.parseColor(CheckedColors));
            } else {
                showSelectColor(couponNewAddColor);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, for example when a child screen is left without setResult, leaves all
        // state unchanged.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // Only cover, intro and image-text are copied. Creating entity here means a
                    // coupon that started without details now goes through the upload chain on
                    // save.
                    CouponDetailsBean entitysss = (CouponDetailsBean) data.getExtras().getSerializable("entity");
                    if (entity == null) {
                        entity = new CouponDetailsBean();
                    }
                    entity.CouponCover = entitysss.CouponCover;
                    entity.CouponIntrol = entitysss.CouponIntrol;
                    entity.CouponImageText = entitysss.CouponImageText;
                    tvNewCouponDetails.setText("已设置");
                    break;
                case 2:
                    // The returned strings replace all four receive settings at once, including
                    // with null if an extra is absent.
                    LimitCount = data.getStringExtra("LimitCount");
                    CouponPwd = data.getStringExtra("CouponPwd");
                    IsSendSMS = data.getStringExtra("IsSendSMS");
                    CouponInstruction = data.getStringExtra("CouponInstruction");
                    tvNewCouponSetting.setText("已设置");
                    break;

            }
        }
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.rl_new_coupon_effective_date, R.id.rl_new_coupon_expiration_date, R.id.rl_new_coupon_details, R.id.rl_new_coupon_setting, R.id.rl_new_coupon_color})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData();
                break;
            case R.id.rl_new_coupon_effective_date:
                // Dates cannot change in edit mode. Hiding the keyboard first keeps it from
                // covering the picker.
                if (type != 2) {
                    hidekeyboard();
                    initStartDate(0);
                }
                break;
            case R.id.rl_new_coupon_expiration_date:
                if (type != 2) {
                    hidekeyboard();
                    initStartDate(1);
                }
                break;
            case R.id.rl_new_coupon_details:
                intent = new Intent(this, CouponDiscountDetailsActivity.class);
                // Both branches start the same request 1; passing "object" only prefills the
                // details screen.
                if (entity != null) {
                    intent.putExtra("object", entity);
                    startActivityForResult(intent, 1);
                } else {
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.rl_new_coupon_setting:
                intent = new Intent(this, CouponReceiveSettingActivity.class);
                // The current settings are passed so the settings screen opens with the last
                // chosen values.
                intent.putExtra("IS_COPY_DATA", false);
                intent.putExtra("LimitCount", LimitCount);
                intent.putExtra("CouponPwd", CouponPwd);
                intent.putExtra("IsSendSMS", IsSendSMS);
                intent.putExtra("CouponInstruction", CouponInstruction);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_new_coupon_color:
                // Colour is fixed in edit mode. Because isFirst is already false here, this call
                // opens the picker.
                if (type != 2) {
                    getColorDate();
                }
                break;
        }
    }


    /**
     * Upload cursor: -1 means the cover, 0 and up index entity.CouponImageText. submitData resets
     * it before each chain.
     */
    private int position = -1;

    /**
     * 提交数据
     */
    private void submitData() {
        //标题
        if (type == 2) {
            // The title is checked on whichever view the mode shows: the read-only text in edit
            // mode, the input otherwise.
            if (isEmptyParmaeters("CouponName", tvNewCouponTitle))
                return;
        } else {
            if (isEmptyParmaeters("CouponName", etNewCouponTitle))
                return;
        }
        //生效及过期日期
        if (isEmptyParmaeters("CouponBeginTime", tvNewCouponEffectiveDate))
            return;
        if (isEmptyParmaeters("CouponEndTime", tvNewCouponExpirationDate))
            return;
        //优惠券总数量
        if (isEmptyParmaeters("CouponNumber", newCouponPublishCountEdit))
            return;

        // Zero is rejected even when the count is not configured as required; an empty field skips
        // this check.
        if (!TextUtils.isEmpty(newCouponPublishCountEdit.getText().toString().trim())) {
            if (Integer.parseInt(newCouponPublishCountEdit.getText().toString().trim()) == 0) {
                showToast("发放总量必须大于0");
                return;
            }
        }
        // Colour has no text view, so its required check reads CheckedColors directly.
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Coupon", "CouponColor")) {
            if (TextUtils.isEmpty(CheckedColors)) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Coupon", "CouponColor"));
                return;
            }
        }
        // These rows only pass once their label reads "已设置", which happens after details load or a
        // child screen returns.
        if (isEmptyParmaeters("CouponDetails", tvNewCouponDetails))
            return;
        if (isEmptyParmaeters("Setting", tvNewCouponSetting))
            return;
        if (isEmptyParmaeters("CouponInstruction", etNewCouponDesc))
            return;

        // Saving goes through the upload chain, which starts at the cover, when details are set.
        // saveCoupon then runs from inside upLoadImage, after every local image has been replaced
        // by a URL. Without details it runs at once.
        if (entity == null) {
            saveCoupon();
            return;
        }
        position = -1;
        upLoadImage(entity.CouponCover);

    }

    /**
     * 上传图片
     *
     * @param imageFile
     */
    private void upLoadImage(String imageFile) {
        // A path containing "http" counts as already uploaded. Example: local cover, two items,
        // item 0 remote and item 1 local. The cover uploads, then position goes to 0 (remote,
        // skipped), then to 1 (uploads), and at 1 == size - 1 saveCoupon runs. With an empty list,
        // size - 1 is -1, so the cover alone decides.
        if (position == entity.CouponImageText.size() - 1 && imageFile.contains("http")) {
            saveCoupon();
        } else {
            if (imageFile.contains("http")) {
                position++;
                upLoadImage(entity.CouponImageText.get(position).Image);
            } else {
                // Each upload's success callback advances the chain, so uploads run strictly in
                // order, never in parallel.
                HttpHelper.upLoadImage(this, imageFile, 2, new HttpCallBack<HeadImage>() {

                    @Override
                    public void onSuccess(int requestCode, String json, HeadImage headImage) {
                        // The returned URL overwrites the local path in entity. A retry after a
                        // failure therefore skips images that are already uploaded.
                        if (position == -1) {
                            entity.CouponCover = headImage.getUrl();
                        } else {
                            entity.CouponImageText.get(position).Image = headImage.getUrl();
                        }
                        // The final check uses the same index rule as the top of upLoadImage, so
                        // saveCoupon runs once, after the last item.
                        if (position == entity.CouponImageText.size() - 1) {
                            saveCoupon();
                        } else {
                            position++;
                            upLoadImage(entity.CouponImageText.get(position).Image);
                        }

                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // A failed upload stops the chain without saving; pressing save again
                        // restarts from the cover.
                        showToast("图片上传失败");
                    }
                });
            }
        }
    }

    /**
     * 保存优惠券
     */
    private void saveCoupon() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Coupon/SaveCoupon";
        // Only edit mode sends the real id; types 0 and 1 send an empty Id, so a type 1 load is
        // posted as a new coupon.
        if (type == 2) {
            mObjectMap.put("Id", id);
            mObjectMap.put("CouponName", tvNewCouponTitle.getText().toString().trim());
        } else {
            mObjectMap.put("Id", "");
            mObjectMap.put("CouponName", etNewCouponTitle.getText().toString().trim());
        }
        mObjectMap.put("CouponBeginTime", tvNewCouponEffectiveDate.getText().toString().trim());
        mObjectMap.put("CouponEndTime", tvNewCouponExpirationDate.getText().toString().trim());
        mObjectMap.put("CouponNumber", newCouponPublishCountEdit.getText().toString().trim());
        mObjectMap.put("CouponColor", CheckedColors);
        // Without details, the image-text, intro and cover fields are sent as null.
        mObjectMap.put("CouponImageText", entity == null ? null : entity.CouponImageText);
        mObjectMap.put("CouponContent", etNewCouponDesc.getText().toString().trim());
        mObjectMap.put("CouponIntrol", entity == null ? null : entity.CouponIntrol);
        mObjectMap.put("LimitCount", LimitCount);
        mObjectMap.put("CouponPwd", CouponPwd);
        mObjectMap.put("IsSendSMS", IsSendSMS);
        mObjectMap.put("CouponInstruction", CouponInstruction);
        mObjectMap.put("CouponCover", entity == null ? null : entity.CouponCover);
        mObjectMap.put("State", 0);
        // The response body is parsed as AllDoctor only to satisfy the callback and is not read.
        // Success returns RESULT_OK to the caller and closes the screen.
        HttpHelper.doPost(this, 235, url, mObjectMap, AllDoctor.class, new HttpCallBack<AllDoctor>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctor allDoctor) {
                showToast("保存成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On error the screen stays open with all input kept, so the user can retry.
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 必填项为空时提示并返回true
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        // Returns true only when the field is configured as required and its trimmed text is
        // empty, after showing the configured empty-field toast.
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Coupon", filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Coupon", filecode));
                return true;
            }
        }
        return false;
    }

    /**
     * EditText arguments resolve to the EditText overload by static type; this one serves plain
     * TextViews such as the date labels and the read-only title.
     */
    private boolean isEmptyParmaeters(String filecode, TextView textView) {
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Coupon", filecode)) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {

                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Coupon", filecode));
                return true;
            }
        }
        return false;
    }


    /**
     * 颜色选择
     */
    public void showSelectColor(CouponNewAddColor couponNewAddColor) {
        // The dialog is built once with the colour list and the selection at that moment; later
        // calls reuse it and do not pass new values.
        if (checkCoupColorDialog == null)
            checkCoupColorDialog = new CheckCoupColorDialog(this, couponNewAddColor, CheckedColors);
        // The listener is set again on each open. It updates CheckedColors and recolours the
        // swatch in place.
        checkCoupColorDialog.setOnSaveClickListner(new CheckCoupColorDialog.OnButtonClickListener() {
            @Override
            public void onSaveClickListener(String savecolor) {
                CheckedColors = savecolor;
                GradientDrawable myGrad = (GradientDrawable) ivNewCouponColor.getBackground();
                myGrad.setColor(Color.parseColor(savecolor));
            }
        });
        checkCoupColorDialog.show(etNewCouponDesc);
    }

    /**
     * 时间选择器
     */
    private void initStartDate(final int status) {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            // The layout id from setContentView() is passed to showAtLocation; an already visible
            // picker is not shown again.
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // status is captured per open, so a single picker instance serves both fields. A
                // rejected date leaves the field's earlier value in place.
                if (status == 0) {//开始日期
                    // The start date must be no earlier than DateUtil.getNowDatesTime() and no
                    // later than an already chosen end date.
                    if (date.getTime() < DateUtil.getNowDatesTime()) {
                        showToast("生效日期不能小于当前日期");
                    } else if (EndDate != null && (date.getTime() > EndDate.getTime())) {
                        showToast("生效日期不能大于过期日期");
                    } else {
                        StartDate = date;
                        tvNewCouponEffectiveDate.setText(DateUtil.getDate(StartDate));
                    }
                } else if (status == 1) {//结束日期
                    // The end date checks are in the reverse order: it must not be before the
                    // chosen start, and not before now.
                    if (StartDate != null && (date.getTime() < StartDate.getTime())) {
                        showToast("过期日期不能小于生效日期");
                    } else if (date.getTime() < DateUtil.getNowDatesTime()) {
                        showToast("过期日期不能小于当前日期");
                    } else {
                        EndDate = date;
                        tvNewCouponExpirationDate.setText(DateUtil.getDate(EndDate));
                    }
                }
            }
        });
    }
}
