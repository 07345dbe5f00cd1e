/*
 * Lets the user pick one image and a visit date, then saves both against the record whose id comes
 * in the launching intent. Picking goes through SelectPictureActivity with a limit of one; the
 * returned path is previewed with Glide and kept in imgPath. Saving checks both values, uploads
 * the image first unless its path already contains "http", and then posts the URL, date, id and
 * Giveup false to CHANGESTATE_UPLOADIMG. On success it returns RESULT_OK and closes. The date
 * label starts at today and can be changed with a year-month-day picker, which may refuse future
 * dates.
 */
package com.quasaria.clinic.avtivity.medicare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;

public class MedicalUploadFilmActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the picture chooser's reply.
     */
    private static final int START_SELECTPICTUREACTIVITY = 1;

    @BindView(R.id.iv_medical_upload_film_img)
    ImageView ivMedicalUploadFilmImg;
    @BindView(R.id.tv_medical_upload_film_date)
    TextView tvMedicalUploadFilmDate;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    /**
     * Path of the chosen image, either local or a URL. It starts empty, so saving before picking
     * stops at the ImgUrl check.
     */
    private String imgPath = "";
    /**
     * Record id taken from the "Id" extra and sent as ID. It stays 0 when the intent has no
     * extras.
     */
    private int id;
    private TimePickerView timePicker;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("Id");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_medical_upload_film;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("上传牙片");
        rightBtn.setText("保存");
        // The label starts at today's date, so a save without opening the picker sends today.
        tvMedicalUploadFilmDate.setText(DateUtil.getNowDates());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Clicks on all four views land here and are sent on by view id.
     */
    @OnClick({R.id.left_btn, R.id.rl_medical_upload_film_img, R.id.rl_medical_upload_film_date, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_medical_upload_film_img:
                intent2SelectPictureActivity();
                break;
            case R.id.right_btn:
                SaveAndUploadData();
                break;
            case R.id.rl_medical_upload_film_date:
                showCheckedTimePicker();
                break;
            default:
                break;
        }
    }

    private void showCheckedTimePicker() {
        // A new picker is built each time the date row is tapped, so the listeners below are
        // attached again on every open.
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        if (!timePicker.isShowing()) {
            timePicker.showAtLocation(setContentView());
            // Dims the window while the picker is open; the dismiss listener below restores it
            // with lighton.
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
                // Future dates are refused only when the VisitTime rule for ChangeState_UploadImg
                // contains "Now", and the toast text comes from the same rule. If the chosen
                // date's time is greater than the value DateUtils returns for "yyyy-MM-dd", the
                // method returns and the label keeps its old date.
                if (RegexUtils.instance().getMaxValue("ChangeState_UploadImg", "VisitTime").contains("Now")) {
                    if (date.getTime() > DateUtils.getNowDatesTime("yyyy-MM-dd")) {
                        showToast(RegexUtils.instance().getMaxValueForToast("ChangeState_UploadImg", "VisitTime"));
                        return;
                    }
                }
                tvMedicalUploadFilmDate.setText(DateUtil.getYearMonthDay(date));
            }
        });
    }

    private void intent2SelectPictureActivity() {
        Bundle bundle = new Bundle();
        // Limits the chooser to one picture, matching the single entry read back in
        // onActivityResult.
        bundle.putInt("intent_max_num", 1);
        toActivityForResult(SelectPictureActivity.class, bundle, START_SELECTPICTUREACTIVITY);
    }

    private void SaveAndUploadData() {
        // Each check returns early when the rule reports the value as empty. The date is checked
        // first, then the image path.
        if (RegexUtils.instance().isEmptyParmaeters("ChangeState_UploadImg", "VisitTime", tvMedicalUploadFilmDate)) {
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters("ChangeState_UploadImg", "ImgUrl", imgPath)) {
            return;
        }
        // A path containing "http" is treated as already uploaded and posted as it is. Any other
        // path is compressed and uploaded first, and the URL returned by the server is posted
        // instead.
        if (imgPath.contains("http")) {
            SubmitData(imgPath);
        } else {
            uploadImg(imgPath);
        }
    }

    private void uploadImg(String imgPath) {
        // The image is compressed before upload. SubmitData runs only from onSuccess, so a failed
        // upload shows the error and posts nothing.
        HttpHelper.upLoadImage(this, ImageUtils.Compress(imgPath), 3, new HttpCallBack<HeadImage>() {
            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {

                showToast("图片上传成功");
                SubmitData(headImage.getUrl());
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    private void SubmitData(String image) {
        String url = ConstantApiUrl.CHANGESTATE_UPLOADIMG;
        // initPostParams prepares the shared mObjectMap from the base class before the four keys
        // are put.
        initPostParams();
        mObjectMap.put("ImgUrl", image);
        // Sends the label's text, so the date is whatever was last shown: today's default or the
        // picker's choice.
        mObjectMap.put("VisitTime", UIUtils.getText(tvMedicalUploadFilmDate));
        mObjectMap.put("Giveup", false);
        mObjectMap.put("ID", id);

        HttpHelper.doPost(this, 111, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseModel) {
                // RESULT_OK tells the caller the record was saved. No data intent is attached.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, leaving imgPath and the preview
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == START_SELECTPICTUREACTIVITY) {
            ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            if (!ListUtils.isEmpty(selectedPicture)) {
                // Only the first entry is used. An empty list keeps the earlier choice.
                imgPath = selectedPicture.get(0);
                Glide.with(MedicalUploadFilmActivity.this).load(imgPath).into(ivMedicalUploadFilmImg);
            }
        }
    }
}
