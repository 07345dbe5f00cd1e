/*
 * Edits one image-and-text entry of a coupon's picture introduction and returns it to the caller.
 * An incoming bundle may carry an existing entry and its list position. Without one, a blank entry
 * is used and position stays 100, which CouponDiscountDetailsActivity treats as "append". Tapping
 * the picture area runs a two-step chain: SelectPictureActivity picks one picture (request 1),
 * then ClipImageVIewActivity crops it (request 3), and the crop's output path becomes imagePagth
 * and the preview. Save needs non-empty trimmed text and an image path, writes both into the
 * entry, and returns the entry with its position under RESULT_OK.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.coupon.entity.CouponDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;

public class AddGraphicIntroductionActivity extends BaseActivity implements View.OnClickListener {
    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private RelativeLayout rlAddGraphicIntroduction;
    private ImageView tvAddGraphicIntroductionImg;
    private TextView tvAddGraphicIntroductionImgIcon;
    private EditText etAddGraphicIntroductionText;
    private Bundle bundle;
    private String imgpath = "quasaria";
    public static final int PHOTOHRAPH = 1;// 拍照的
    /**
     * Filled from the incoming entry or from the crop result; Save refuses while it is empty.
     */
    private String imagePagth;//本地图片路径
    private CouponDetailsBean.CouponImageTextBean clinicCouponContent = new CouponDetailsBean.CouponImageTextBean();//图文详情实体
    /**
     * List index of the entry being edited. 100 marks a new entry: the caller appends on 100 and
     * replaces the item at that index for any other value.
     */
    private int position = 100;

    @Override
    public void initBefore() {
        // Kept so initData can later read the entry and position from it.
        bundle = getIntent().getExtras();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_addgraphicintroduction;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        rlAddGraphicIntroduction = (RelativeLayout) findViewById(R.id.rl_add_graphic_introduction);
        tvAddGraphicIntroductionImg = (ImageView) findViewById(R.id.tv_add_graphic_introduction_img);
        tvAddGraphicIntroductionImgIcon = (TextView) findViewById(R.id.tv_add_graphic_introduction_img_icon);
        etAddGraphicIntroductionText = (EditText) findViewById(R.id.et_add_graphic_introduction_text);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            // A bundle without this key gives null, so a fresh entry is made and position stays
            // 100.
            clinicCouponContent = (CouponDetailsBean.CouponImageTextBean) bundle.getSerializable("clinicCouponContent");
            if (clinicCouponContent == null) {
                clinicCouponContent = new CouponDetailsBean.CouponImageTextBean();
            } else {
                imagePagth = clinicCouponContent.Image;
                // Position is read only when an existing entry came in, so it always matches that
                // entry's index in the caller's list.
                position = bundle.getInt("position");
                etAddGraphicIntroductionText.setText(clinicCouponContent.Content);
                Glide.with(this)
                        .load(imagePagth)
                        .error(R.drawable.no_pop_photo)
                        .centerCrop()
                        .into(tvAddGraphicIntroductionImg);
                // The add-picture hint is hidden once a picture is shown.
                tvAddGraphicIntroductionImgIcon.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initListener() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("图文介绍");
        rightBtn.setText("保存");
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rlAddGraphicIntroduction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // Text is checked first and trimmed, so whitespace alone counts as empty; the
                // image is checked second, so only one toast shows per tap.
                if (TextUtils.isEmpty(etAddGraphicIntroductionText.getText().toString().trim())) {
                    showToast("图文介绍不能为空!");
                } else if (TextUtils.isEmpty(imagePagth)) {
                    showToast("请设置图文封面!");
                } else {
                    // The entry is changed only after both checks pass.
                    clinicCouponContent.Image = imagePagth;
                    clinicCouponContent.Content = etAddGraphicIntroductionText.getText().toString().trim();

                    Intent intent = new Intent();
                    // A new local bundle, shadowing the field, carries the result back.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("clinicCouponContent", clinicCouponContent);
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.rl_add_graphic_introduction:
                Intent intents = new Intent(this, SelectPictureActivity.class);
                // Limits the picker to a single picture.
                intents.putExtra("intent_max_num", 1);
                startActivityForResult(intents, PHOTOHRAPH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED is handled here.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case PHOTOHRAPH:
                    // Only the first picture is used; an empty or missing list starts no crop.
                    ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                    if (!ListUtils.isEmpty(selectedPicture)) {
                        Intent intent = new Intent(this, ClipImageVIewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("originPath", selectedPicture.get(0));
                        intent.putExtras(bundle);
                        // Request code 3 brings the cropped file back into the case below.
                        startActivityForResult(intent, 3);
                    }
                    break;
                case 3:
                    // The "output" extra is the saved file path set by ClipImageVIewActivity.
                    String path = data.getExtras().getString("output");
                    imagePagth = path;
                    Glide.with(this)
                            .load(path)
                            .error(R.drawable.no_pop_photo)
                            .centerCrop()
                            .into(tvAddGraphicIntroductionImg);
                    tvAddGraphicIntroductionImgIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
