/*
 * Runs the second step of an instalment application for one order. It collects the case codes
 * picked on GodenCaseListActivity and up to four photos taken with CameraActivity: face, group,
 * X-ray and bank card. Each photo is stamped with the current location text and then saved. On
 * submit, uploadImage uploads any photos still held as local files, one at a time.
 * SaveSecodStepData then posts the order id, the case codes and the four URLs, and opens
 * GoldenQrCodeActivity. The path fields are shared state: click handlers set a local path,
 * onActivityResult reads it, and the upload chain replaces it with a URL.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.income.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionEnlargeActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.BdLocationUtils;
import com.quasaria.clinic.utils.BitmapUtils;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 申请分期
 */

public class ApplyForStagingSecondActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_apply_for_staging_first_submit)
    TextView tvApplyForStagingFirstSubmit;
    @BindView(R.id.iv_apply_for_staging_second_full_face_photo)
    ImageView ivApplyForStagingSecondFullFacePhoto;
    @BindView(R.id.ll_apply_for_staging_second_full_face_photo)
    LinearLayout llApplyForStagingSecondFullFacePhoto;
    @BindView(R.id.tv_apply_for_staging_second_full_face_photo_icon)
    TextView tvApplyForStagingSecondFullFacePhotoIcon;
    @BindView(R.id.tv_apply_for_staging_second_full_face_photo_again)
    TextView tvApplyForStagingSecondFullFacePhotoAgain;
    @BindView(R.id.iv_apply_for_staging_second_group_photo)
    ImageView ivApplyForStagingSecondGroupPhoto;
    @BindView(R.id.ll_apply_for_staging_second_group_photo)
    LinearLayout llApplyForStagingSecondGroupPhoto;
    @BindView(R.id.tv_apply_for_staging_second_group_photo_icon)
    TextView tvApplyForStagingSecondGroupPhotoIcon;
    @BindView(R.id.tv_apply_for_staging_second_group_photo_again)
    TextView tvApplyForStagingSecondGroupPhotoAgain;
    @BindView(R.id.iv_apply_for_staging_second_x_photo)
    ImageView ivApplyForStagingSecondXPhoto;
    @BindView(R.id.ll_apply_for_staging_second_x_photo)
    LinearLayout llApplyForStagingSecondXPhoto;
    @BindView(R.id.tv_apply_for_staging_second_x_photo_icon)
    TextView tvApplyForStagingSecondXPhotoIcon;
    @BindView(R.id.tv_apply_for_staging_second_x_photo_again)
    TextView tvApplyForStagingSecondXPhotoAgain;

    /**
     * Patient and order values from the launching intent; onViewClicked passes them on to the case
     * list screen.
     */
    private String PatientName;
    private String PatientCode;
    private String patientId;
    private String Id;//订单id
    /**
     * Stays null until the case list screen returns a result with request code 5. SubmitData
     * refuses to go on while it is null or empty, and SaveSecodStepData posts it as CaseCode.
     */
    private ArrayList<String> checkedCodelist;//选择的病例id
    /**
     * Passed on to both the case list screen and the QR code screen.
     */
    private int ChannelId;//渠道

    /**
     * Each of these four holds one of three things: null or "" before a photo is taken, a path
     * relative to external storage such as "/quasaria/<millis>.jpg" after one is taken, or the
     * server URL once it is uploaded.
     */
    private String fullfacephotopath;//自拍照
    private String groupopath;//合照
    private String xpath; //全口X光
    private String cardopath; //银行卡正面照




    /**
     * Set only by a successful location callback. While it is null, locationText returns "" and
     * photos are stamped with no text.
     */
    private BDLocation location;

    @BindView(R.id.tv_apply_for_staging_second_case)
    TextView tvApplyForStagingSecondCase;
    @BindView(R.id.tv_apply_for_staging_second_case_right_icon)
    TextView tvApplyForStagingSecondCaseRightIcon;
    @BindView(R.id.tv_apply_for_staging_second_case_left_icon)
    TextView tvApplyForStagingSecondCaseLeftIcon;
    @BindView(R.id.iv_apply_for_staging_second_card_photo)
    ImageView ivApplyForStagingSecondCardPhoto;
    @BindView(R.id.ll_apply_for_staging_second_card_photo)
    LinearLayout llApplyForStagingSecondCardPhoto;
    @BindView(R.id.tv_apply_for_staging_second_card_photo_icon)
    TextView tvApplyForStagingSecondCardPhotoIcon;
    @BindView(R.id.tv_apply_for_staging_second_card_photo_aggin)
    TextView tvApplyForStagingSecondCardPhotoAggin;
    @BindView(R.id.tv_apply_for_staging_second_imgs_left_icon)
    TextView tvApplyForStagingSecondImgsLeftIcon;

    /**
     * When the intent has no extras, every field keeps its Java default: null strings and
     * ChannelId 0. When there is a bundle without a ChannelId key, getInt returns the given
     * fallback instead.
     */
    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Id = bundle.getString("Id");
            PatientName = bundle.getString("PatientName");
            PatientCode = bundle.getString("PatientCode");
            patientId = bundle.getString("patientId");
            ChannelId = bundle.getInt("ChannelId", 1000004);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_apply_for_staging_second;
    }

    /**
     * Applies the application's ICON_FONT typeface to the back button and to the icon text views
     * beside each case and photo row.
     */
    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("申请分期");
        rightBtn.setVisibility(View.GONE);

        tvApplyForStagingSecondCaseLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyForStagingSecondCaseRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyForStagingSecondImgsLeftIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvApplyForStagingSecondFullFacePhotoIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyForStagingSecondGroupPhotoIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyForStagingSecondXPhotoIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyForStagingSecondCardPhotoIcon.setTypeface(QieZiApplication.ICON_FONT);


    }

    @Override
    public void initData() {
        // Location is requested when the screen starts, so photos taken after it arrives carry the
        // address stamp.
        getLoction();
    }

    /**
     * On success the result is kept in location for locationText. On error, showalertDialog shows
     * the message, and its button finishes this screen.
     */
    public void getLoction() {
        BdLocationUtils.getLocation(this, new BdLocationUtils.OnLocationListener() {
            @Override
            public void OnSuccess(BDLocation locations) {
                location = locations;
                showToast("定位成功");

            }

            @Override
            public void OnErrror(String message) {
                showalertDialog(message);
            }
        });
    }

    @Override
    protected void initListener() {

    }


    /**
     * One handler for every clickable view, dispatched on the view id. The photo rows start the
     * first capture, and the "again" buttons start a retake.
     */
    @OnClick({R.id.left_btn, R.id.rl_apply_for_staging_second_case, R.id.tv_apply_for_staging_first_submit, R.id.rl_apply_for_staging_second_full_face_photo, R.id.tv_apply_for_staging_second_full_face_photo_again, R.id.rl_apply_for_staging_second_group_photo, R.id.tv_apply_for_staging_second_group_photo_again, R.id.rl_apply_for_staging_second_x_photo, R.id.tv_apply_for_staging_second_x_photo_again, R.id.rl_apply_for_staging_second_card_photo, R.id.tv_apply_for_staging_second_card_photo_aggin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;

            case R.id.rl_apply_for_staging_second_case:
                //选择就诊
                Bundle bundle = new Bundle();
                bundle.putString("Id", Id);
                bundle.putString("patientId", patientId);
                bundle.putString("PatientName", PatientName);
                bundle.putString("PatientCode", PatientCode);
                bundle.putStringArrayList("CaseCodeList", checkedCodelist);
                bundle.putInt("ChannelId",ChannelId);
                // Sends the current selection so the list can show it as checked. The new
                // selection comes back through onActivityResult with request code 5.
                toActivityForResult(GodenCaseListActivity.class, bundle, 5);
                break;
            case R.id.rl_apply_for_staging_second_full_face_photo:
                //全脸照
                if (TextUtils.isEmpty(fullfacephotopath)) {
                    fullfacephotopath = "/quasaria/" + System.currentTimeMillis() + ".jpg";
                    ImageUtils.createDir();
                    new File(Environment.getExternalStorageDirectory(), fullfacephotopath);
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("IMGPATH", Environment.getExternalStorageDirectory() + fullfacephotopath);
                    // Request codes 1 to 4 are face, group, X-ray and card. onActivityResult uses
                    // them to choose which path field and which views to update.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.rl_apply_for_staging_second_group_photo:
                //合照
                if (TextUtils.isEmpty(groupopath)) {
                    groupopath = "/quasaria/" + System.currentTimeMillis() + ".jpg";
                    ImageUtils.createDir();
                    new File(Environment.getExternalStorageDirectory(), groupopath);
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("IMGPATH", Environment.getExternalStorageDirectory() + groupopath);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.rl_apply_for_staging_second_x_photo:
                //X光照
                if (TextUtils.isEmpty(xpath)) {
                    xpath = "/quasaria/" + System.currentTimeMillis() + ".jpg";
                    ImageUtils.createDir();
                    new File(Environment.getExternalStorageDirectory(), xpath);
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("IMGPATH", Environment.getExternalStorageDirectory() + xpath);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.rl_apply_for_staging_second_card_photo:
                //银行卡正面照片照
                if (TextUtils.isEmpty(cardopath)) {
                    cardopath = "/quasaria/" + System.currentTimeMillis() + ".jpg";
                    ImageUtils.createDir();
                    new File(Environment.getExternalStorageDirectory(), cardopath);
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("IMGPATH", Environment.getExternalStorageDirectory() + cardopath);
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.tv_apply_for_staging_first_submit:
                //提交
                SubmitData();
                break;
            case R.id.tv_apply_for_staging_second_full_face_photo_again:
                //全脸照
                if (fullfacephotopath.contains("http")) fullfacephotopath = "/quasaria/" + System.currentTimeMillis() + ".jpg";
                File file2 = new File(Environment.getExternalStorageDirectory(), fullfacephotopath);
                Intent intent2 = new Intent(this, CameraActivity.class);
                intent2.putExtra("IMGPATH", Environment.getExternalStorageDirectory() + fullfacephotopath);
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_apply_for_staging_second_group_photo_again:
                //合照
                if (groupopath.contains("http")) groupopath = "/quasaria/" + System.currentTimeMillis() + ".jpg";
                File file3 = new File(Environment.getExternalStorageDirectory(), groupopath);
                Intent intent3 = new Intent(this, CameraActivity.class);
                intent3.putExtra("IMGPATH", Environment.getExternalStorageDirectory() + groupopath);
                startActivityForResult(intent3, 2);
                break;
            case R.id.tv_apply_for_staging_second_x_photo_again:
                //X光照
                if (xpath.contains("http")) xpath = "/quasaria/" + System.currentTimeMillis() + ".jpg";
                File file4 = new File(Environment.getExternalStorageDirectory(), xpath);
                Intent intent4 = new Intent(this, CameraActivity.class);
                intent4.putExtra("IMGPATH", Environment.getExternalStorageDirectory() + xpath);
                startActivityForResult(intent4, 3);
                break;
            case R.id.tv_apply_for_staging_second_card_photo_aggin:
                //银行卡正面照
                if (cardopath.contains("http")) cardopath = "/quasaria/" + System.currentTimeMillis() + ".jpg";
                File file5 = new File(Environment.getExternalStorageDirectory(), cardopath);
                Intent intent5 = new Intent(this, CameraActivity.class);
                intent5.putExtra("IMGPATH", Environment.getExternalStorageDirectory() + cardopath);
                startActivityForResult(intent5, 4);
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order: cases, face, group, X-ray. It stops at the first gap and shows a toast. The
     * card photo is not checked, so it is optional; uploadImage treats an empty card path as
     * finished.
     */
    private void SubmitData() {
        if (ListUtils.isEmpty(checkedCodelist)) {
            showToast("请选择病历");
            return;
        }
        if (TextUtils.isEmpty(fullfacephotopath)) {
            showToast("请上传正面照");
            return;
        }
        if (TextUtils.isEmpty(groupopath)) {
            showToast("请上传合照");
            return;
        }
        if (TextUtils.isEmpty(xpath)) {
            showToast("请上传X光照片");
            return;
        }
        uploadImage();
    }

    /**
     * Photo results (codes 1 to 4) process the file the camera wrote, whose path was set before
     * the camera started. Code 5 carries the new case selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //全脸照
                Bitmap fullhead = ImageUtils.decodeScaleImage(Environment.getExternalStorageDirectory() + fullfacephotopath, 480, 480);
                fullhead = ImageUtils.drawTextToLeftBottom(ApplyForStagingSecondActivity.this, fullhead, locationText(), 6, R.color.c_7a80fa, 0, 0);
                BitmapUtils.saveBitmap(fullhead, Environment.getExternalStorageDirectory() + fullfacephotopath);
                // Memory and disk caching are skipped because retakes reuse the same file path. A
                // cached load would show the old picture.
                Glide.with(this).load(Environment.getExternalStorageDirectory() + fullfacephotopath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivApplyForStagingSecondFullFacePhoto);
                // Hides the empty placeholder and shows the retake button, so later taps go
                // through the retake path.
                llApplyForStagingSecondFullFacePhoto.setVisibility(View.GONE);
                tvApplyForStagingSecondFullFacePhotoAgain.setVisibility(View.VISIBLE);
            } else if (requestCode == 2) {
                //合照
                Bitmap group = ImageUtils.decodeScaleImage(Environment.getExternalStorageDirectory() + groupopath, 480, 480);
                group = ImageUtils.drawTextToLeftBottom(ApplyForStagingSecondActivity.this, group, locationText(), 6, R.color.c_7a80fa, 0, 0);
                BitmapUtils.saveBitmap(group, Environment.getExternalStorageDirectory() + groupopath);

                Glide.with(this).load(Environment.getExternalStorageDirectory() + groupopath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivApplyForStagingSecondGroupPhoto);
                llApplyForStagingSecondGroupPhoto.setVisibility(View.GONE);
                tvApplyForStagingSecondGroupPhotoAgain.setVisibility(View.VISIBLE);
            } else if (requestCode == 3) {
                Bitmap fullxImage = ImageUtils.decodeScaleImage(Environment.getExternalStorageDirectory() + xpath, 480, 480);
                fullxImage = ImageUtils.drawTextToLeftBottom(ApplyForStagingSecondActivity.this, fullxImage, locationText(), 6, R.color.c_7a80fa, 0, 0);
                BitmapUtils.saveBitmap(fullxImage, Environment.getExternalStorageDirectory() + xpath);
                Glide.with(this).load(Environment.getExternalStorageDirectory() + xpath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivApplyForStagingSecondXPhoto);
                llApplyForStagingSecondXPhoto.setVisibility(View.GONE);
                tvApplyForStagingSecondXPhotoAgain.setVisibility(View.VISIBLE);
            } else if (requestCode == 4) {
                //银行卡正面照
                Bitmap fullxImage4 = ImageUtils.decodeScaleImage(Environment.getExternalStorageDirectory() + cardopath, 480, 480);
                fullxImage4 = ImageUtils.drawTextToLeftBottom(ApplyForStagingSecondActivity.this, fullxImage4, locationText(), 6, R.color.c_7a80fa, 0, 0);
                BitmapUtils.saveBitmap(fullxImage4, Environment.getExternalStorageDirectory() + cardopath);
                Glide.with(this).load(Environment.getExternalStorageDirectory() + cardopath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivApplyForStagingSecondCardPhoto);
                llApplyForStagingSecondCardPhoto.setVisibility(View.GONE);
                tvApplyForStagingSecondCardPhotoAggin.setVisibility(View.VISIBLE);
            } else if (requestCode == 5) {
                //就诊
                checkedCodelist = data.getStringArrayListExtra("CaseCodeList");
                if (!ListUtils.isEmpty(checkedCodelist)) {
                    tvApplyForStagingSecondCase.setText("已选择");
                } else {
                    tvApplyForStagingSecondCase.setText("未选择");
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Clearing the path on cancel when no photo file exists there lets the next tap on the
            // photo area create a new path and open the camera again. The isEmpty guard there would
            // otherwise block it.
            if (requestCode == 1) {
                if (!new File(Environment.getExternalStorageDirectory(), fullfacephotopath).exists()) fullfacephotopath = "";
            } else if (requestCode == 2) {
                if (!new File(Environment.getExternalStorageDirectory(), groupopath).exists()) groupopath = "";
            } else if (requestCode == 3) {
                if (!new File(Environment.getExternalStorageDirectory(), xpath).exists()) xpath = "";
            } else if (requestCode == 4) {
                if (!new File(Environment.getExternalStorageDirectory(), cardopath).exists()) cardopath = "";
            }
        }
    }


    /**
     * Joins the address string and the location description with no separator. Returns "" until a
     * location has arrived.
     */
    private String locationText() {
        return location == null ? "" : location.getAddrStr() + location.getLocationDescribe();
    }

    /**
     * The dialog is cancelable. Dismissing it with back keeps the screen open; only the "我知道了"
     * button finishes the activity.
     */
    private void showalertDialog(String content) {
        AlertDialog alertDialog = new AlertDialog(ApplyForStagingSecondActivity.this);
        alertDialog.builder().setTitle("提示").setMsg(content) // 设置内容
                .setCancelable(true)
                .setNegativeButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApplyForStagingSecondActivity.this.finish();
                    }
                });
        alertDialog.show();
    }

    /**
     * Saves the four paths so that a recreated activity still knows which files the camera wrote
     * to and which slots are already filled.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fullfacephotopath", fullfacephotopath);
        outState.putString("groupopath", groupopath);
        outState.putString("xpath", xpath);
        outState.putString("cardopath", cardopath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Each slot is restored only if it is still empty, and its preview is reloaded from
        // external storage plus the saved value. The other three slots follow the same rule.
        if (TextUtils.isEmpty(fullfacephotopath)) {
            fullfacephotopath = savedInstanceState.getString("fullfacephotopath");
            Glide.with(this).load(Environment.getExternalStorageDirectory() + fullfacephotopath).into(ivApplyForStagingSecondFullFacePhoto);
        }
        if (TextUtils.isEmpty(groupopath)) {
            groupopath = savedInstanceState.getString("groupopath");
            Glide.with(this).load(Environment.getExternalStorageDirectory() + groupopath).into(ivApplyForStagingSecondGroupPhoto);

        }
        if (TextUtils.isEmpty(xpath)) {
            xpath = savedInstanceState.getString("xpath");
            Glide.with(this).load(Environment.getExternalStorageDirectory() + xpath).into(ivApplyForStagingSecondXPhoto);

        }
        if (TextUtils.isEmpty(cardopath)) {
            cardopath = savedInstanceState.getString("cardopath");
            Glide.with(this).load(Environment.getExternalStorageDirectory() + cardopath).into(ivApplyForStagingSecondCardPhoto);

        }

    }

    /**
     * Tells the upload callback which path field to overwrite with the returned URL. It is set
     * just before each upload starts.
     */
    int ImgType = 0;//0表示 正面照  1表示合照  2表示X光照  3表示银行卡照

    /**
     * A self-repeating chain. It picks the first slot, in the order face, group, X-ray, card,
     * whose path does not contain "http". It uploads that file, and on success stores the URL and
     * calls itself again. Example: the face slot is a URL and the group slot is local, so ImgType
     * becomes 1 and the group file is uploaded; the next call moves on to X-ray. When every slot
     * is a URL, or the card slot is empty, it calls SaveSecodStepData.
     */
    private void uploadImage() {
        String imgpath;
        // The "http" substring is the only test this chain uses to tell an uploaded URL from a
        // local relative path.
        if (fullfacephotopath.contains("http")) {//全脸
            if (groupopath.contains("http")) {//合照网络路径
                if (xpath.contains("http")) {
                    //银行卡照
                    if (TextUtils.isEmpty(cardopath)) {
                        //上传
                        SaveSecodStepData();
                        return;
                    } else {
                        if (cardopath.contains("http")) {
                            //全是网址 上传数据
                            SaveSecodStepData();
                            return;
                        } else {
                            ImgType = 3;
                            imgpath = Environment.getExternalStorageDirectory() + cardopath;
                        }
                    }
                } else {
                    ImgType = 2;
                    imgpath = Environment.getExternalStorageDirectory() + xpath;
                }
            } else {
                ImgType = 1;
                imgpath = Environment.getExternalStorageDirectory() + groupopath;
            }
        } else {
            ImgType = 0;
            imgpath = Environment.getExternalStorageDirectory() + fullfacephotopath;
        }

        // A failed upload ends the chain with a toast. Slots already uploaded keep their URLs, so
        // the next submit resumes at the first slot that is still local.
        HttpHelper.upLoadImage(ApplyForStagingSecondActivity.this, imgpath, 2, new HttpCallBack<HeadImage>() {
            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                Log.d("图片的路径", headImage.getUrl());
                if (ImgType == 0) {
                    fullfacephotopath = headImage.getUrl();
                } else if (ImgType == 1) {
                    groupopath = headImage.getUrl();
                } else if (ImgType == 2) {
                    xpath = headImage.getUrl();
                } else if (ImgType == 3) {
                    cardopath = headImage.getUrl();
                }
                // Recurses to pick the next local slot. The chain ends only through
                // SaveSecodStepData or an error.
                uploadImage();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });

    }


    /**
     * 保存第二步数据
     */
    private void SaveSecodStepData() {
        // Fills mObjectMap after calling initPostParams. By this point the face, group and X-ray
        // fields hold URLs, and CardUrl may be empty if no card photo was taken.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/SetStepsTwo";
        mObjectMap.put("OrderInfoId", Id);
        // The case code list is put into the map as a list, not as a joined string.
        mObjectMap.put("CaseCode", checkedCodelist);
        mObjectMap.put("MugShotUrl", fullfacephotopath);
        mObjectMap.put("PhotoUrl", groupopath);
        mObjectMap.put("CardUrl", cardopath);
        mObjectMap.put("XRayUrl", xpath);
        // The response body is ignored. Only success or failure decides what happens next.
        HttpHelper.doPost(ApplyForStagingSecondActivity.this, 146, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean allDoctorBean) {
                //跳转申请分期二维码
                Bundle bundle = new Bundle();
                bundle.putString("Id", Id);
                bundle.putInt("ChannelId", ChannelId);
                // Opens the QR code screen with the order id and channel, then finishes. Back from
                // the QR screen does not return to this form.
                toActivity(GoldenQrCodeActivity.class, bundle);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the screen stays open with every path already holding its URL, so a
                // new submit skips the uploads and only repeats this post.
                showToast(ErrorMessage);
            }
        });
    }

    private void StartLookImageActivity(int type) {
        ArrayList<String> list = new ArrayList<>();
        if (type == 0) {
            list.add(Environment.getExternalStorageDirectory() + fullfacephotopath);
        } else if (type == 1) {
            list.add(Environment.getExternalStorageDirectory() + groupopath);

        } else if (type == 2) {
            list.add(Environment.getExternalStorageDirectory() + xpath);
        } else if (type == 3) {
            list.add(Environment.getExternalStorageDirectory() + cardopath);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList2", list);
        bundle.putInt("position", 0);
        bundle.putInt("Type", 2);
        toActivity(ImageCollectionEnlargeActivity.class, bundle);
    }
}
