/*
 * Shows one image and lets the user replace it. The image path, record id and visit time come from
 * the launching intent. Tapping the image leaves and returns the current path as a one-item list
 * under "intent_selected_picture". The more icon opens SelectPictureActivity for one picture; the
 * picked image is uploaded, and its URL is posted with the stored visit time and id to
 * CHANGESTATE_UPLOADIMG. After a successful post the screen closes with RESULT_OK.
 */
package com.quasaria.clinic.avtivity.medicare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;

public class MedicareLookImageActivity extends BaseActivity {

    @BindView(R.id.mziv_love_teeth_look_image)
    ImageView mzivLoveTeethLookImage;
    @BindView(R.id.tv_love_teeth_look_image_more)
    TextView tvLoveTeethLookImageMore;
    /**
     * The path shown at launch. It is replaced by a newly picked path before that image is
     * uploaded.
     */
    private String ImgPath;
    private int Id;
    private String VisitTime;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The defaults fill in for missing keys. With no extras at all, the fields keep their
            // initial null and 0.
            ImgPath = bundle.getString("ImgPath", "");
            Id = bundle.getInt("Id", 0);
            VisitTime = bundle.getString("VisitTime", "");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_love_teeth_look_image;
    }

    @Override
    public void initView() {
        // The icon font makes the "more" label render as a glyph.
        tvLoveTeethLookImageMore.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // Loads the path given at launch. A later pick is uploaded but not loaded into this view.
        Glide.with(this).load(ImgPath).into(mzivLoveTeethLookImage);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mziv_love_teeth_look_image, R.id.tv_love_teeth_look_image_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mziv_love_teeth_look_image:
                onBackPressed();
                break;
            case R.id.tv_love_teeth_look_image_more:
                Intent intent2 = new Intent(this, SelectPictureActivity.class);
                intent2.putExtra("intent_max_num", 1);
                // onActivityResult checks for request code 2.
                startActivityForResult(intent2, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the image also ends up here. Both ways return RESULT_OK with the current ImgPath in
     * a list, under the same key the picker uses, so the caller reads either reply the same way.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        ArrayList<String> strings = new ArrayList<>();
        strings.add(ImgPath);
        intent.putStringArrayListExtra("intent_selected_picture", strings);
        setResult(RESULT_OK, intent);
        finish();
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == 2) {//选择图片
            ArrayList<String> checkedlist = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            if (!ListUtils.isEmpty(checkedlist)) {
                // Only the first picture is used, and ImgPath is set before the upload starts. If
                // the user goes back before the upload finishes, the new local path is returned.
                ImgPath = checkedlist.get(0);
                uploadImage();
            }
        }
    }

    private void uploadImage() {
        // As on the upload-film screen, the image is compressed and uploaded, and the record is
        // posted only from onSuccess. A failed upload shows the error and leaves the screen open.
        HttpHelper.upLoadImage(this, ImageUtils.Compress(ImgPath), 3, new HttpCallBack<HeadImage>() {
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
        initPostParams();
        mObjectMap.put("ImgUrl", image);
        // The visit time and id are sent exactly as received at launch; this screen has no way to
        // change them.
        mObjectMap.put("VisitTime", VisitTime);
        mObjectMap.put("Giveup", false);
        mObjectMap.put("ID", Id);

        HttpHelper.doPost(this, 111, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseModel) {
                // Finishes with RESULT_OK but no data intent, unlike onBackPressed, which attaches
                // the path.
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
