/*
 * Edits a coupon's details (a cover image, a cover text and an ordered list of picture-text
 * entries) and returns the whole CouponDetailsBean. The bean comes in as the "object" extra or is
 * created empty. The adapter is built on entity.CouponImageText, and each change to that list is
 * followed by notifyDataSetChanged. The cover uses the pick-then-crop chain (requests 1 and 3).
 * Entries are added or edited in AddGraphicIntroductionActivity (request 4) and deleted through
 * the adapter callback. The entry section is hidden while the list is empty, and Save returns the
 * bean as "entity".
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.coupon.adapter.CouponDiscountGraphicIntroductionAdapter;
import com.quasaria.clinic.avtivity.coupon.entity.CouponDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;

/**
 * 优惠详情页面
 */

public class CouponDiscountDetailsActivity extends BaseActivity implements View.OnClickListener, CouponDiscountGraphicIntroductionAdapter.OnItemClickListener {
    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private RelativeLayout rlCounponDiscountDetailsAddImgCoverDetails;
    private ImageView ivCounponDiscountDetailsAddImgCoverDetailsImg;
    private TextView tvCounponDiscountDetailsAddImgCoverDetailsIcon;
    private EditText etCounponDiscountDetailsAddImgCoverDetails;
    private String imgpath = "quasaria";
    public static final int PHOTOHRAPH = 1;// 拍照的
    private LinearLayout llCounponDiscountDetailsAddGraphicIntroduction;
    private RecyclerView recyclerPatient;
    private RelativeLayout rlCounponDiscountDetailsAddGraphicIntroduction;
    private CouponDiscountGraphicIntroductionAdapter couponDiscountGraphicIntroductionAdapter;
    /**
     * Mirrors entity.CouponCover after a crop; submitData checks the bean field, not this one.
     */
    private String coverimgpath;//裁剪后的封面图片路径
    /**
     * Null until initBefore reads the extra; initData replaces a null with an empty bean, so later
     * methods can use it.
     */
    public CouponDetailsBean entity = null;


    @Override
    public void initBefore() {
        if (getIntent() != null) {
            entity = (CouponDetailsBean) getIntent().getSerializableExtra("object");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_counpon_discount_details;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        rlCounponDiscountDetailsAddImgCoverDetails = (RelativeLayout) findViewById(R.id.rl_counpon_discount_details_add_img_cover_details);
        ivCounponDiscountDetailsAddImgCoverDetailsImg = (ImageView) findViewById(R.id.iv_counpon_discount_details_add_img_cover_details_img);
        tvCounponDiscountDetailsAddImgCoverDetailsIcon = (TextView) findViewById(R.id.tv_counpon_discount_details_add_img_cover_details_icon);
        etCounponDiscountDetailsAddImgCoverDetails = (EditText) findViewById(R.id.et_counpon_discount_details_add_img_cover_details);
        recyclerPatient = (RecyclerView) findViewById(R.id.recycler_patient);
        llCounponDiscountDetailsAddGraphicIntroduction = (LinearLayout) findViewById(R.id.ll_counpon_discount_details_add_graphic_introduction);
        rlCounponDiscountDetailsAddGraphicIntroduction = (RelativeLayout) findViewById(R.id.rl_counpon_discount_details_add_graphic_introduction);
    }

    @Override
    public void initData() {
        recyclerPatient.setLayoutManager(new LinearLayoutManager(this));
        // Existing bean: its cover, intro and entry list are shown for editing.
        if (entity != null) {
            Glide.with(this)
                    .load(entity.CouponCover)
                    .error(R.drawable.no_pop_photo)
                    .centerCrop()
                    .into(ivCounponDiscountDetailsAddImgCoverDetailsImg);
            tvCounponDiscountDetailsAddImgCoverDetailsIcon.setVisibility(View.GONE);
            // A null or empty intro is shown as an empty field.
            if (TextUtils.isEmpty(entity.CouponIntrol)) {
                etCounponDiscountDetailsAddImgCoverDetails.setText("");
            } else {
                etCounponDiscountDetailsAddImgCoverDetails.setText(entity.CouponIntrol);
            }
            couponDiscountGraphicIntroductionAdapter = new CouponDiscountGraphicIntroductionAdapter(this, entity.CouponImageText);
            recyclerPatient.setAdapter(couponDiscountGraphicIntroductionAdapter);

            // The entry section stays hidden until the list has at least one item.
            if (ListUtils.isEmpty(entity.CouponImageText)) {
                llCounponDiscountDetailsAddGraphicIntroduction.setVisibility(View.GONE);
            }
        } else {
            entity = new CouponDetailsBean();
            // A new list is needed so that request 4 has somewhere to append the first entry.
            entity.CouponImageText = new ArrayList<>();
            couponDiscountGraphicIntroductionAdapter = new CouponDiscountGraphicIntroductionAdapter(this, entity.CouponImageText);
            recyclerPatient.setAdapter(couponDiscountGraphicIntroductionAdapter);
            llCounponDiscountDetailsAddGraphicIntroduction.setVisibility(View.GONE);
        }
        // Set after both branches, so the adapter reports edit, add and delete taps here either
        // way.
        couponDiscountGraphicIntroductionAdapter.setOnItmClickListener(this);
    }

    @Override
    protected void initListener() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("优惠详情");
        rightBtn.setText("保存");
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rlCounponDiscountDetailsAddImgCoverDetails.setOnClickListener(this);
        rlCounponDiscountDetailsAddGraphicIntroduction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData();
                break;
            case R.id.rl_counpon_discount_details_add_img_cover_details://选中单张图片代表添加图片封面
                Intent intent = new Intent(this, SelectPictureActivity.class);
                intent.putExtra("intent_max_num", 1);
                startActivityForResult(intent, PHOTOHRAPH);
                break;
            case R.id.rl_counpon_discount_details_add_graphic_introduction:
                onAddItemClick();
                break;
        }
    }

    /**
     * Checks run in order (cover, cover text, entry list), and the first failure toasts and keeps
     * the screen open. Only when all three pass is the trimmed intro written into the bean and the
     * bean returned with RESULT_OK.
     */
    private void submitData() {
        if (TextUtils.isEmpty(entity.CouponCover)) {
            showToast("请设置封面");
        } else if (TextUtils.isEmpty(etCounponDiscountDetailsAddImgCoverDetails.getText().toString().trim())) {
            showToast("封面介绍不能为空");
        } else if (ListUtils.isEmpty(entity.CouponImageText)) {
            showToast("图文介绍不能为空");
        } else {
            entity.CouponIntrol = etCounponDiscountDetailsAddImgCoverDetails.getText().toString().trim();

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", entity);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here and read back in onRestoreInstanceState.
        outState.putString("imgpath", imgpath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved value is used only when imgpath is empty. Since it starts as "quasaria", that
        // happens only if it was cleared.
        if (TextUtils.isEmpty(imgpath)) {
            imgpath = savedInstanceState.getString("imgpath");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike AddGraphicIntroductionActivity, only RESULT_OK is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTOHRAPH:
                    ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                    if (!ListUtils.isEmpty(selectedPicture)) {
                        Intent intent = new Intent(this, ClipImageVIewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("originPath", selectedPicture.get(0));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 3);
                    }
                    break;
                case 3://裁剪圖片成功以后
                    String path = data.getExtras().getString("output");
                    Glide.with(this)
                            .load(path)
                            .error(R.drawable.no_pop_photo)
                            .centerCrop()
                            .into(ivCounponDiscountDetailsAddImgCoverDetailsImg);
                    tvCounponDiscountDetailsAddImgCoverDetailsIcon.setVisibility(View.GONE);
                    coverimgpath = path;
                    // Storing the path in the bean is what lets submitData's cover check pass.
                    entity.CouponCover = coverimgpath;
                    break;
                case 4:
                    CouponDetailsBean.CouponImageTextBean clinicCouponContent = (CouponDetailsBean.CouponImageTextBean) data.getExtras().getSerializable("clinicCouponContent");
                    int position = data.getExtras().getInt("position");
                    // 100 comes back for a new entry, which is appended. Any other value is the
                    // index that was edited: editing the third item sends 2, and set(2, ...)
                    // replaces it in place.
                    if (position == 100) {
                        entity.CouponImageText.add(clinicCouponContent);
                    } else {
                        entity.CouponImageText.set(position, clinicCouponContent);
                    }
                    // initData creates the adapter in both branches; this only rebuilds it if it
                    // is null.
                    if (couponDiscountGraphicIntroductionAdapter == null) {
                        couponDiscountGraphicIntroductionAdapter = new CouponDiscountGraphicIntroductionAdapter(this, entity.CouponImageText);
                        recyclerPatient.setAdapter(couponDiscountGraphicIntroductionAdapter);
                        couponDiscountGraphicIntroductionAdapter.setOnItmClickListener(this);
                    }
                    couponDiscountGraphicIntroductionAdapter.notifyDataSetChanged();
                    // The section's visibility follows the list after every change.
                    if (ListUtils.isEmpty(entity.CouponImageText)) {
                        llCounponDiscountDetailsAddGraphicIntroduction.setVisibility(View.GONE);
                    } else {
                        llCounponDiscountDetailsAddGraphicIntroduction.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }
    }

    /**
     * 编辑
     */
    @Override
    public void onItemClick(CouponDetailsBean.CouponImageTextBean clinicCouponContent, int position) {
        // The entry and its index go to AddGraphicIntroductionActivity, which returns the same
        // index so case 4 replaces that item.
        Bundle bundle = new Bundle();
        bundle.putSerializable("clinicCouponContent", clinicCouponContent);
        bundle.putInt("position", position);
        toActivityForResult(AddGraphicIntroductionActivity.class, bundle, 4);
    }

    @Override
    public void onAddItemClick() {
        // No entry or position is sent, so AddGraphicIntroductionActivity keeps its default
        // position of 100 and the result is appended.
        toActivityForResult(AddGraphicIntroductionActivity.class, 4);
    }

    @Override
    public void onDeleteClick(int position) {
        // Removing shifts later entries down by one; the adapter is refreshed next, so later taps
        // use the new indices.
        entity.CouponImageText.remove(position);
        if (couponDiscountGraphicIntroductionAdapter != null) {
            couponDiscountGraphicIntroductionAdapter.notifyDataSetChanged();
        }
        if (ListUtils.isEmpty(entity.CouponImageText)) {
            llCounponDiscountDetailsAddGraphicIntroduction.setVisibility(View.GONE);
        } else {
            llCounponDiscountDetailsAddGraphicIntroduction.setVisibility(View.VISIBLE);

        }
    }
}
