/*
 * Lets the user pick one image as a voucher for an order, shows a preview, and submits it.
 * initBefore reads the order id from the "Id" extra. Tapping the upload area opens
 * SelectPictureActivity for a single image, and onActivityResult stores the chosen path in
 * imgPath. On submit, uploadimg first uploads a local image to get a URL, then postVoucherData
 * sends the order id and URL; on success the screen returns RESULT_OK and finishes.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.golden.bean.LoveTeethStepsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;

public class UploadLoveToothVoucherActivity extends BaseActivity{
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.iv_love_teeth_upload_vocher)
    ImageView ivLoveTeethUploadVocher;
    @BindView(R.id.tv_love_teeth_upload_vocher_tip_icon)
    TextView tvLoveTeethUploadVocherTipIcon;
    @BindView(R.id.ll_love_teeth_upload_vocher_tip)
    LinearLayout llLoveTeethUploadVocherTip;
    @BindView(R.id.rl_love_teeth_upload_vocher)
    RelativeLayout rlLoveTeethUploadVocher;
    @BindView(R.id.tv_love_teeth_upload_vocher_ok)
    TextView tvLoveTeethUploadVocherOk;



    private Intent intent;
    /**
     * Only results carrying this request code are handled in onActivityResult; picker results with
     * any other code are ignored.
     */
    private static final int CHECKED_VOCHER_IMG = 1; // 选择凭证图片的请求码
    /**
     * Holds either a local path from the picker or, after a successful upload, the URL the server
     * returned; uploadimg tells the two apart by looking for "http".
     */
    private String imgPath;
    /**
     * Order id from the "Id" extra; it stays null when the intent has no extras and is then sent
     * as OrderId unchanged.
     */
    private String Id;

    @Override
    public void initBefore() {
        // Guards against a launch with no extras, where getExtras() would be null and getString
        // would throw.
        if(this.getIntent().getExtras()!=null) {
            Id = getIntent().getExtras().getString("Id");

        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_love_tooth_uplpad_vocher;
    }

    @Override
    public void initView() {
        txTitle.setText("上传凭证");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.GONE);
        tvLoveTeethUploadVocherTipIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.rl_love_teeth_upload_vocher, R.id.tv_love_teeth_upload_vocher_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_love_teeth_upload_vocher://首付凭证
                intent = new Intent(this, SelectPictureActivity.class);
                // Limits the picker to one image, since onActivityResult only uses the first entry
                // of the returned list.
                intent.putExtra("intent_max_num", 1);
                startActivityForResult(intent, CHECKED_VOCHER_IMG);
                break;
            case R.id.tv_love_teeth_upload_vocher_ok: //提交
                uploadimg();
                break;
        }
    }

    private void uploadimg() {
        if (TextUtils.isEmpty(imgPath)) {
            showToast("请上传首付凭证");
        } else if (imgPath.contains("http")) {
            postVoucherData();
        } else {
            HttpHelper.upLoadImage(UploadLoveToothVoucherActivity.this, imgPath, 2, new HttpCallBack<HeadImage>() {
                @Override
                public void onSuccess(int requestCode, String json, HeadImage headImage) {
                    // Replacing the local path with the URL means a retry after a failed post
                    // skips the upload and goes straight to postVoucherData.
                    imgPath = headImage.getUrl();
                    postVoucherData();
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast("上传图片失败");
                }
            });
        }
    }

    private void postVoucherData() {
        String SUBMIT_STEPS_NEW = ConstantApiUrl.POST_VOUCHER_DATA;
        // mObjectMap comes from the base class and may still hold earlier parameters, so it is
        // cleared before the two fields are added.
        mObjectMap.clear();
        mObjectMap.put("OrderId", Id);
        mObjectMap.put("Url", imgPath);
        HttpHelper.doPost(UploadLoveToothVoucherActivity.this, 147, SUBMIT_STEPS_NEW, mObjectMap, LoveTeethStepsBean.class, new HttpCallBack<LoveTeethStepsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, LoveTeethStepsBean bean) {
                showToast("上传成功");
                // Lets the activity that started this screen for a result see that the voucher was
                // accepted.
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
        // A cancelled picker leaves imgPath and the preview as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHECKED_VOCHER_IMG) {
                // An unchecked cast of the picker's list; a null or empty list leaves all state
                // unchanged.
                ArrayList<String> checkedImages = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (!ListUtils.isEmpty(checkedImages)) {
                    Glide.with(UploadLoveToothVoucherActivity.this).load(checkedImages.get(0)).into(ivLoveTeethUploadVocher);
                    imgPath = checkedImages.get(0);
                    // Hides the upload hint once an image is showing.
                    llLoveTeethUploadVocherTip.setVisibility(View.GONE);
                }
            }

        }
    }
}
