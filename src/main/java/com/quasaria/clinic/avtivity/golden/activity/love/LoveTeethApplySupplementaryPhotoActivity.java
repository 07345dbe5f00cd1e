/*
 * Lets the user replace the photos the server rejected for one order and then resubmit them. Once
 * the GET reply arrives, the flagged sections are filled in: the ID card cards, the group photo
 * card, and a two-column grid. When the grin photo was flagged, index 0 of that grid holds it and
 * the medical photos follow. On submit, forDataVerification requires each flagged photo to be
 * present and different from the rejected URL. Then uploadImage and uploadHospitalSureImage2 each
 * upload one local file per call, write the returned URL back, and call themselves again from the
 * success callback. When every value contains "http", SaveFirstStepData posts them, after turning
 * the "http" placeholders of unflagged photos back to null.
 */
package com.quasaria.clinic.avtivity.golden.activity.love;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.golden.activity.LoveTeethLookImageActivity;
import com.quasaria.clinic.avtivity.golden.adapter.LoveTeethFillInPhotoAdapter;
import com.quasaria.clinic.avtivity.golden.bean.LoveTeethStepsBean;
import com.quasaria.clinic.avtivity.golden.bean.OrderFailPhotoBean;
import com.quasaria.clinic.avtivity.golden.views.MarginDecorationLimitTop;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：悦齿申请补件照片
 */
public class LoveTeethApplySupplementaryPhotoActivity extends BaseActivity implements LoveTeethFillInPhotoAdapter.OnRecyclerViewItemClickListener {

    /**
     * Each photo card below pairs an image view, an empty-state background and title, a shadow
     * title and a delete icon. The code always flips these together to switch a card between its
     * empty look and its filled look.
     */
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.ll_all_layout)
    LinearLayout llAllLayout;
    @BindView(R.id.tv_love_teeth_apply_first_step_image_data)
    TextView tvLoveTeethApplyFirstStepImageData;
    @BindView(R.id.tv_love_teeth_apply_first_step_image_tip)
    TextView tvLoveTeethApplyFirstStepImageTip;
    @BindView(R.id.tv_love_teeth_apply_first_step_add_view_card_fail_icon)
    TextView tvLoveTeethApplyFirstStepAddViewCardFailIcon;
    @BindView(R.id.tv_love_teeth_apply_first_step_add_view_card_fail_tib)
    TextView tvLoveTeethApplyFirstStepAddViewCardFailTib;
    @BindView(R.id.ll_love_teeth_apply_first_step_add_view_card_fail_hint)
    LinearLayout llLoveTeethApplyFirstStepAddViewCardFailHint;
    @BindView(R.id.rcv_love_teeth_apply_first_step_hospital_sure_pic)
    RecyclerView rcvLoveTeethApplyFirstStepHospitalSurePic;
    @BindView(R.id.tv_love_teeth_apply_first_step_add_hospital_hint)
    TextView tvLoveTeethApplyFirstStepAddHospitalHint;
    @BindView(R.id.tv_love_teeth_apply_first_step_add_hospital_pic)
    TextView tvLoveTeethApplyFirstStepAddHospitalPic;
    @BindView(R.id.rl_love_teeth_apply_first_step_add_hospital_pic_all)
    RelativeLayout rlLoveTeethApplyFirstStepAddHospitalPicAll;
    @BindView(R.id.tv_love_teeth_apply_first_step_front_view_card_fail_tip)
    TextView tvLoveTeethApplyFirstStepFrontViewCardFailTip;
    @BindView(R.id.tv_love_teeth_apply_first_step_front_view_card_fail_icon)
    TextView tvLoveTeethApplyFirstStepFrontViewCardFailIcon;
    @BindView(R.id.ll_love_teeth_apply_first_step_front_view_card_fail_hint)
    LinearLayout llLoveTeethApplyFirstStepFrontViewCardFailHint;
    @BindView(R.id.ll_love_teeth_apply_first_step_front_view_card_top_all)
    LinearLayout llLoveTeethApplyFirstStepFrontViewCardTopAll;
    @BindView(R.id.iv_love_teeth_apply_first_step_front_view_card)
    ImageView ivLoveTeethApplyFirstStepFrontViewCard;
    @BindView(R.id.ll_love_teeth_apply_first_step_front_view_card)
    LinearLayout llLoveTeethApplyFirstStepFrontViewCard;
    @BindView(R.id.tv_love_teeth_apply_first_step_front_view_card_title)
    TextView tvLoveTeethApplyFirstStepFrontViewCardTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_front_view_card_shadow_title)
    TextView tvLoveTeethApplyFirstStepFrontViewCardShadowTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_front_view_card_delete)
    TextView tvLoveTeethApplyFirstStepFrontViewCardDelete;
    @BindView(R.id.rl_love_teeth_apply_first_step_front_view_card_bg_pic)
    RelativeLayout rlLoveTeethApplyFirstStepFrontViewCardBgPic;
    @BindView(R.id.rl_love_teeth_apply_first_step_front_view_card)
    RelativeLayout rlLoveTeethApplyFirstStepFrontViewCard;
    @BindView(R.id.iv_love_teeth_apply_first_step_back_view_card)
    ImageView ivLoveTeethApplyFirstStepBackViewCard;
    @BindView(R.id.ll_love_teeth_apply_first_step_back_view_card)
    LinearLayout llLoveTeethApplyFirstStepBackViewCard;
    @BindView(R.id.tv_love_teeth_apply_first_step_back_view_card_title)
    TextView tvLoveTeethApplyFirstStepBackViewCardTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_back_view_card_shadow_title)
    TextView tvLoveTeethApplyFirstStepBackViewCardShadowTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_back_view_card_delete)
    TextView tvLoveTeethApplyFirstStepBackViewCardDelete;
    @BindView(R.id.rl_love_teeth_apply_first_step_back_view_card_bg_pic)
    RelativeLayout rlLoveTeethApplyFirstStepBackViewCardBgPic;
    @BindView(R.id.rl_love_teeth_apply_first_step_back_view_card)
    RelativeLayout rlLoveTeethApplyFirstStepBackViewCard;
    @BindView(R.id.iv_love_teeth_apply_first_step_hand_card)
    ImageView ivLoveTeethApplyFirstStepHandCard;
    @BindView(R.id.ll_love_teeth_apply_first_step_front_view_card_bottom_all)
    LinearLayout llLoveTeethApplyFirstStepFrontViewCardBottomAll;
    @BindView(R.id.tv_love_teeth_apply_first_step_hand_card_title)
    TextView tvLoveTeethApplyFirstStepHandCardTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_hand_card_shadow_title)
    TextView tvLoveTeethApplyFirstStepHandCardShadowTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_hand_card_delete)
    TextView tvLoveTeethApplyFirstStepHandCardDelete;
    @BindView(R.id.rl_love_teeth_apply_first_step_hand_card_bg_pic)
    RelativeLayout rlLoveTeethApplyFirstStepHandCardBgPic;
    @BindView(R.id.tv_love_teeth_apply_first_step_hand_card_icon)
    TextView tvLoveTeethApplyFirstStepHandCardIcon;
    @BindView(R.id.rl_love_teeth_apply_first_step_hand_card)
    RelativeLayout rlLoveTeethApplyFirstStepHandCard;
    @BindView(R.id.iv_love_teeth_apply_first_step_visiting_person_group_photo)
    ImageView ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_titles)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitles;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_shadow_title)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_fail_icon)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailIcon;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_fail_tib)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailTib;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_fail_hint)
    LinearLayout tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailHint;
    @BindView(R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo_bg_pic)
    RelativeLayout rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_title)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_icon)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoIcon;
    @BindView(R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo)
    RelativeLayout rlLoveTeethApplyFirstStepVisitingPersonGroupPhoto;
    @BindView(R.id.ll_love_teeth_apply_second_step_visiting_person_group_photo_content)
    LinearLayout llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent;
    /**
     * Order whose rejected photos are loaded and resubmitted. It is sent as "orderId" in the GET
     * and as "OrderId" in the POST. It stays null when the launching Intent carries no extras, and
     * is "" when the extras lack the key.
     */
    private String orderID;
    /**
     * Form key passed to RegexUtils together with a field key, to look up the toast text shown
     * when a flagged photo is missing.
     */
    private static final String FORM_CODE = "LoveTeethSetStepsTwo";
    private GridLayoutManager layoutManage3;
    /**
     * Adapter for the grid that shows hospitalSureFileList. List changes reach it through setData
     * or notifyDataSetChanged, and its taps and deletes come back through onItemClick and
     * onItemDelete.
     */
    private LoveTeethFillInPhotoAdapter loveTeethMedicalConfirmationPhotoAdapter;
    /**
     * Server's rejection record, null until the GET succeeds with a body. Its non-empty photo
     * fields mark which photos must be replaced, and they also hold the rejected URLs that the
     * submit check compares against.
     */
    private OrderFailPhotoBean mOrderFailPhotoBean;
    /**
     * Each photo field below holds one of four kinds of value: the rejected server URL, a local
     * path from the picker, the "http" placeholder for a photo the server did not flag, or null
     * after a delete or just before the POST. uploadImage treats any value containing "http" as
     * already on the server.
     */
    private String FontIDCardFile;// 身份证正面照
    private String BackIDCardFile;// 身份证背面照
    private String HandIDCardFile;// 手持身份证照
    private String GroupPicFile;//患者就诊人合照
    private String GrinPicFile;//患者露齿照
    /**
     * Holds the most recent medical or grin pick. The results for request codes 4, 6 and 7 write
     * the chosen path here before putting it into the list.
     */
    private String HospitalSureFile;//医疗确认照
    /**
     * Set just before each upload in uploadImage and read in its success callback to decide which
     * field gets the URL. This works because each step of the chain starts the next upload only
     * from the previous upload's success callback.
     */
    private int ImgType = 0;//上传图片的类型0=身份证正面照;1=身份证背面照;2=手持身份证照;3=患者就诊人合照;4=患者露齿照
    /**
     * Photos shown in the grid. While isHaveGrinPhoto is true and the grin photo has not been
     * uploaded, index 0 holds the grin entry and the medical photos follow it. That entry is a
     * server URL, a local path, or the "" marker left by a delete. A successful grin upload
     * removes index 0, so after that the list holds medical photos only.
     */
    private List<String> hospitalSureFileList = new ArrayList<>();//医疗确认照list
    private List<String> hospitalSureUnUpdateFileList = new ArrayList<>();
    /**
     * Medical URLs sent under the MedicaltPhoto key. SaveFirstStepData appends the whole medical
     * list to it before posting, and a failed POST clears it.
     */
    private List<String> hospitalSureFileListNetworkList = new ArrayList<>();
    /**
     * True when the server flagged the grin photo; it is set when the GET result is applied. It
     * tells the adapter, the click handlers and the submit check that list index 0 is the grin
     * entry.
     */
    private boolean isHaveGrinPhoto;
    /**
     * Adapter position of the last tapped grid item. onItemClick saves it, and the request code 6
     * result replaces the entry at that position.
     */
    private int position;
    /**
     * Slot index of the medical upload in flight: 0 for hospitalSureFile1 up to 4 for
     * hospitalSureFile5. Every success callback in uploadHospitalSureImage2 reads it to choose
     * which slot and list entry to update.
     */
    private int ImgTypeSure;
    /**
     * Positional snapshot of the medical list, filled by sortImage before the medical uploads
     * begin. The upload chain walks these slots in order and replaces each local path with its
     * returned URL.
     */
    String hospitalSureFile1;//医疗确认照
    String hospitalSureFile2;
    String hospitalSureFile3;
    String hospitalSureFile4;
    String hospitalSureFile5;
    /**
     * Number of medical photos the server returned, not counting the grin photo. It is set once
     * when the GET result is applied and does not follow later adds or deletes.
     * forDataVerification compares against it to tell whether the rejected medical set is still
     * unchanged.
     */
    private int hospitalSureNetPhotoSize;
    /**
     * Set when the grin entry at position 0 is deleted and replaced by a "" marker. It tells the
     * request code 7 result to replace that marker rather than insert in front of it.
     */
    private boolean isAdd;

    @Override
    public void initBefore() {
        // getExtras() returns null when the Intent carries no extras, so orderID then stays null.
        // The GET and the POST both send whatever value ends up here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderID = bundle.getString("orderID", "");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_love_tooth_supplementary_photo;
    }

    @Override
    public void initView() {
        // These text views are drawn with the app's icon font, so their text renders as glyphs:
        // the back arrow, the card icons, the fail icons and the delete buttons.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("图像采集");
        rightBtn.setVisibility(View.GONE);
        tvLoveTeethApplyFirstStepHandCardIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyFirstStepFrontViewCardFailIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyFirstStepAddViewCardFailIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyFirstStepFrontViewCardDelete.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyFirstStepBackViewCardDelete.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyFirstStepHandCardDelete.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailIcon.setTypeface(QieZiApplication.ICON_FONT);

        //医疗确认照
        layoutManage3 = new GridLayoutManager(this, 2);
        // The medical grid lays out two items per row. MarginDecorationLimitTop is added as its
        // item decoration.
        rcvLoveTeethApplyFirstStepHospitalSurePic.setLayoutManager(layoutManage3);
        // The adapter starts without data; initOrderFailPhoto hands it the list once the server
        // reply arrives.
        loveTeethMedicalConfirmationPhotoAdapter = new LoveTeethFillInPhotoAdapter(this);
        rcvLoveTeethApplyFirstStepHospitalSurePic.setAdapter(loveTeethMedicalConfirmationPhotoAdapter);
        rcvLoveTeethApplyFirstStepHospitalSurePic.addItemDecoration(new MarginDecorationLimitTop(this));
        // Registers this activity as the item listener, so grid taps reach onItemClick and deletes
        // reach onItemDelete.
        loveTeethMedicalConfirmationPhotoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The rest of the screen waits for this request. Until its success callback applies a
        // body, mOrderFailPhotoBean is null and a submit only shows the reload toast.
        getOrderFailPhoto();
    }

    //获取补单信息错误信息
    private void getOrderFailPhoto() {
        // initPostParams is called first so mObjectMap, the parameter map this GET shares with the
        // POST, is ready before orderId goes into it.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/GetOrderFailPhoto";
        mObjectMap.put("orderId", orderID);
        // Request code 188 tags this GET. HttpHelper receives OrderFailPhotoBean.class, so the
        // callback gets the parsed record.
        HttpHelper.doGet(this, 188, url, mObjectMap, OrderFailPhotoBean.class, new HttpCallBack<OrderFailPhotoBean>() {
            @Override
            public void onSuccess(int requestCode, String json, OrderFailPhotoBean orderFailPhotoBean) {
                // A null body leaves every section in its layout default. On an error a toast is
                // shown and the screen stays unfilled.
                if (orderFailPhotoBean != null) {
                    initOrderFailPhoto(orderFailPhotoBean);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Applies the rejection record to the screen in this order: placeholders for unflagged photos,
     * filled cards for the flagged ID card photos, the ID card tip text, the medical grid, and the
     * group photo. The placeholders come first because the later steps and the upload chain rely
     * on an unflagged field containing "http".
     */
    private void initOrderFailPhoto(OrderFailPhotoBean orderFailPhotoBean) {
        // Kept for submit time, when the flagged fields and rejected URLs are checked against the
        // user's current photos and the unflagged fields are nulled before the POST.
        mOrderFailPhotoBean = orderFailPhotoBean;

        if (TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_Front)){
            // An unflagged photo gets the "http" placeholder, so uploadImage passes over it as if
            // already uploaded. SaveFirstStepData sets it back to null before posting.
            FontIDCardFile = "http";
        }
        if (TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_Back)){
            BackIDCardFile = "http";
        }
        if (TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_InHand)){
            HandIDCardFile = "http";
        }
        if (TextUtils.isEmpty(orderFailPhotoBean.GroupPhoto)){
            GroupPicFile = "http";
        }
        if (TextUtils.isEmpty(orderFailPhotoBean.ShowTeeth)){
            // With no grin photo flagged, GrinPicFile also gets the placeholder, and the list will
            // have no grin entry at index 0.
            isHaveGrinPhoto = false;
            GrinPicFile = "http";
        }else{
            isHaveGrinPhoto = true;
        }
        // Gives the adapter the still-empty list and the grin flag. The grid is therefore set up
        // even when neither the grin photo nor any medical photo was flagged.
        loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList,isHaveGrinPhoto);
        // A flagged front photo opens its card filled with the rejected picture, and
        // FontIDCardFile holds the rejected URL. The submit check refuses this value until the
        // user picks a replacement.
        if (!TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_Front)) {
            llLoveTeethApplyFirstStepFrontViewCard.setVisibility(View.VISIBLE);
            FontIDCardFile = orderFailPhotoBean.IDCardPic_Front;
            // Glide skips its memory and disk caches here and on every later load, so the picture
            // is read again rather than taken from a cache.
            Glide.with(this).load(FontIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepFrontViewCard);
            rlLoveTeethApplyFirstStepFrontViewCardBgPic.setVisibility(View.GONE);
            tvLoveTeethApplyFirstStepFrontViewCardTitle.setVisibility(View.GONE);
            tvLoveTeethApplyFirstStepFrontViewCardDelete.setVisibility(View.VISIBLE);
            tvLoveTeethApplyFirstStepFrontViewCardShadowTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_Back)) {
            llLoveTeethApplyFirstStepBackViewCard.setVisibility(View.VISIBLE);
            BackIDCardFile = orderFailPhotoBean.IDCardPic_Back;
            Glide.with(this).load(BackIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepBackViewCard);
            rlLoveTeethApplyFirstStepBackViewCardBgPic.setVisibility(View.GONE);
            tvLoveTeethApplyFirstStepBackViewCardTitle.setVisibility(View.GONE);
            tvLoveTeethApplyFirstStepBackViewCardDelete.setVisibility(View.VISIBLE);
            tvLoveTeethApplyFirstStepBackViewCardShadowTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_InHand)) {
            // The in-hand card sits in the bottom row, which is made visible here. The front and
            // back cards are shown through their own containers.
            llLoveTeethApplyFirstStepFrontViewCardBottomAll.setVisibility(View.VISIBLE);
            HandIDCardFile = orderFailPhotoBean.IDCardPic_InHand;
            Glide.with(this).load(HandIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepHandCard);
            rlLoveTeethApplyFirstStepHandCardBgPic.setVisibility(View.GONE);
            tvLoveTeethApplyFirstStepHandCardTitle.setVisibility(View.GONE);
            tvLoveTeethApplyFirstStepHandCardDelete.setVisibility(View.VISIBLE);
            tvLoveTeethApplyFirstStepHandCardShadowTitle.setVisibility(View.VISIBLE);
        }
        //身份证
        if (TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_Front) && TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_Back) && TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_InHand)) {
            // With none of the three ID card photos flagged, the header, the tip, the fail hint
            // and both ID card rows are hidden.
            tvLoveTeethApplyFirstStepImageData.setVisibility(View.GONE);
            tvLoveTeethApplyFirstStepImageTip.setVisibility(View.GONE);
            llLoveTeethApplyFirstStepFrontViewCardFailHint.setVisibility(View.GONE);
            llLoveTeethApplyFirstStepFrontViewCardTopAll.setVisibility(View.GONE);
            llLoveTeethApplyFirstStepFrontViewCardBottomAll.setVisibility(View.GONE);
        }
        // The fail tip joins the messages of the flagged ID card photos with "、" in front, back,
        // in-hand order. Example: front and in-hand flagged gives "FrontMessage、InHandMessage",
        // and only back flagged gives "BackMessage". With none flagged, no text is set.
        if (TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_Front)) {
            if (TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_Back)) {
                if (!TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_InHand)) {
                    tvLoveTeethApplyFirstStepFrontViewCardFailTip.setText(orderFailPhotoBean.IDCardPic_InHandMessage);
                }
            } else {
                if (TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_InHand)) {
                    tvLoveTeethApplyFirstStepFrontViewCardFailTip.setText(orderFailPhotoBean.IDCardPic_BackMessage);
                } else {
                    tvLoveTeethApplyFirstStepFrontViewCardFailTip.setText(orderFailPhotoBean.IDCardPic_BackMessage + "、" + orderFailPhotoBean.IDCardPic_InHandMessage);
                }
            }
        } else {
            if (TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_Back)) {
                if (TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_InHand)) {
                    tvLoveTeethApplyFirstStepFrontViewCardFailTip.setText(orderFailPhotoBean.IDCardPic_FrontMessage);
                } else {
                    tvLoveTeethApplyFirstStepFrontViewCardFailTip.setText(orderFailPhotoBean.IDCardPic_FrontMessage + "、" + orderFailPhotoBean.IDCardPic_InHandMessage);
                }
            } else {
                if (TextUtils.isEmpty(orderFailPhotoBean.IDCardPic_InHand)) {
                    tvLoveTeethApplyFirstStepFrontViewCardFailTip.setText(orderFailPhotoBean.IDCardPic_FrontMessage + "、" + orderFailPhotoBean.IDCardPic_BackMessage);
                } else {
                    tvLoveTeethApplyFirstStepFrontViewCardFailTip.setText(orderFailPhotoBean.IDCardPic_FrontMessage + "、" + orderFailPhotoBean.IDCardPic_BackMessage + "、" + orderFailPhotoBean.IDCardPic_InHandMessage);
                }
            }
        }
        //医疗确认照
        if (!TextUtils.isEmpty(orderFailPhotoBean.ShowTeeth) || !ListUtils.isEmpty(orderFailPhotoBean.MedicalConfirmation)) {
            rlLoveTeethApplyFirstStepAddHospitalPicAll.setVisibility(View.VISIBLE);
            tvLoveTeethApplyFirstStepAddViewCardFailTib.setText(orderFailPhotoBean.MedicalConfirmationMessage);
            // The medical URLs go in and are counted before the grin URL is inserted, so
            // hospitalSureNetPhotoSize counts medical photos only. Example: two medical URLs plus
            // a grin URL give a count of 2 and the list [grin, m1, m2].
            hospitalSureFileList.addAll(orderFailPhotoBean.MedicalConfirmation);
            hospitalSureNetPhotoSize = hospitalSureFileList.size();
            if (isHaveGrinPhoto) {
                // The grin URL is placed at index 0 of the list only, and GrinPicFile stays null.
                // The submit check therefore reports the grin photo as missing until a new picture
                // is chosen for position 0.
                hospitalSureFileList.add(0,orderFailPhotoBean.ShowTeeth);
            }
            loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList,isHaveGrinPhoto);
            loveTeethMedicalConfirmationPhotoAdapter.notifyDataSetChanged();
        }
        //合照
        if (!TextUtils.isEmpty(orderFailPhotoBean.GroupPhoto)) {
            // The group card is filled with the rejected picture and GroupPicFile is set to its
            // URL, the same way as the ID cards. The submit check then refuses that value until it
            // is replaced.
            llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent.setVisibility(View.VISIBLE);
            tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailTib.setText(orderFailPhotoBean.GroupPhotoMessage);
            GroupPicFile = orderFailPhotoBean.GroupPhoto;
            Glide.with(this).load(GroupPicFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto);
            rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic.setVisibility(View.GONE);
            tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle.setVisibility(View.GONE);
            tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete.setVisibility(View.VISIBLE);
            tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Each photo card opens the viewer when its delete icon is visible, which marks a filled card,
     * and opens the picker when the card is empty. Both launches use the card's request code (1
     * front, 2 back, 3 in-hand, 5 group), so any RESULT_OK that carries a selected picture
     * replaces that photo in onActivityResult.
     */
    @OnClick({R.id.tv_apply_for_staging_first_submit, R.id.rl_love_teeth_apply_first_step_front_view_card, R.id.rl_love_teeth_apply_first_step_back_view_card, R.id.rl_love_teeth_apply_first_step_hand_card, R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo, R.id.left_btn, R.id.tv_love_teeth_apply_first_step_front_view_card_delete, R.id.tv_love_teeth_apply_first_step_back_view_card_delete, R.id.tv_love_teeth_apply_first_step_hand_card_delete, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_love_teeth_apply_first_step_front_view_card://正面
                if (tvLoveTeethApplyFirstStepFrontViewCardDelete.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", FontIDCardFile);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    // intent_max_num of 1 asks the picker for a single picture; onActivityResult
                    // reads only the first entry in any case.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.rl_love_teeth_apply_first_step_back_view_card://背面
                if (tvLoveTeethApplyFirstStepBackViewCardDelete.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", BackIDCardFile);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.rl_love_teeth_apply_first_step_hand_card://手持
                if (tvLoveTeethApplyFirstStepHandCardDelete.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", HandIDCardFile);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_apply_for_staging_first_submit:
                // Submitting runs the checks first. Uploads start only when every check passes.
                forDataVerification();
                break;
            case R.id.tv_love_teeth_apply_first_step_front_view_card_delete://正面-删除
                // Deleting sets the field to null, reloads the image view with that null model so
                // the old picture no longer shows, and restores the empty-card look. A flagged
                // photo now fails the missing-photo check until a new one is picked. Hiding the
                // delete icon makes the next card tap open the picker.
                FontIDCardFile = null;
                Glide.with(this).load(FontIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepFrontViewCard);
                rlLoveTeethApplyFirstStepFrontViewCardBgPic.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepFrontViewCardTitle.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepFrontViewCardShadowTitle.setVisibility(View.GONE);
                tvLoveTeethApplyFirstStepFrontViewCardDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_love_teeth_apply_first_step_back_view_card_delete://背面-删除
                // The back card is reset the same way; a flagged back photo then fails the
                // missing-photo check until it is picked again.
                BackIDCardFile = null;
                Glide.with(this).load(BackIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepBackViewCard);
                rlLoveTeethApplyFirstStepBackViewCardBgPic.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepBackViewCardTitle.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepBackViewCardShadowTitle.setVisibility(View.GONE);
                tvLoveTeethApplyFirstStepBackViewCardDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_love_teeth_apply_first_step_hand_card_delete://手持-删除
                // The in-hand card is reset the same way; its next tap opens the picker under
                // request code 3.
                HandIDCardFile = null;
                Glide.with(this).load(HandIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepHandCard);
                rlLoveTeethApplyFirstStepHandCardBgPic.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepHandCardTitle.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepHandCardShadowTitle.setVisibility(View.GONE);
                tvLoveTeethApplyFirstStepHandCardDelete.setVisibility(View.GONE);
                break;
            case R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo://患者就诊人合照
                if (tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", GroupPicFile);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5);
                } else {
                    Intent intent = new Intent(this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete://患者就诊人合照-删除
                // The group card is reset the same way; its next tap opens the picker under
                // request code 5.
                GroupPicFile = null;
                Glide.with(this).load(GroupPicFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto);
                rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle.setVisibility(View.GONE);
                tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete.setVisibility(View.GONE);
                break;

        }
    }

    //正则验证
    private void forDataVerification() {
        // mOrderFailPhotoBean is null until the GET succeeds with a body. Submitting before that,
        // or after a failed load, only asks the user to go back and retry.
        if (mOrderFailPhotoBean == null) {
            showToast("数据加载失败，请返回重试");
            return;
        }
        // Each photo is checked only if the server flagged it, meaning its field in
        // mOrderFailPhotoBean is non-empty. A flagged photo must be present, and must no longer
        // equal the server's picture, so it has to have been replaced by a local file or its upload.
        if (!TextUtils.isEmpty(mOrderFailPhotoBean.IDCardPic_Front)) {
            if (TextUtils.isEmpty(FontIDCardFile)) {
                // RegexUtils supplies the missing-photo text for this form code and field key.
                showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "IDCardPic_Front"));
                return;
            }
            // A value equal to the server's here means the flagged picture is still in place.
            if (FontIDCardFile.equals(mOrderFailPhotoBean.IDCardPic_Front)) {
                showToast("请更换身份证正面照");
                return;
            }
        }
        if (!TextUtils.isEmpty(mOrderFailPhotoBean.IDCardPic_Back)) {
            if (TextUtils.isEmpty(BackIDCardFile)) {
                showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "IDCardPic_Back"));
                return;
            }
            if (BackIDCardFile.equals(mOrderFailPhotoBean.IDCardPic_Back)) {
                showToast("请更换身份证背面面照");
                return;
            }

        }
        if (!TextUtils.isEmpty(mOrderFailPhotoBean.IDCardPic_InHand)) {
            if (TextUtils.isEmpty(HandIDCardFile)) {
                showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "IDCardPic_InHand"));
                return;
            }
            if (HandIDCardFile.equals(mOrderFailPhotoBean.IDCardPic_InHand)) {
                showToast("请更换手持身份证照");
                return;
            }
        }
        // The grin and medical checks run only while the medical section is shown, that is when
        // the grin photo or any medical photo was flagged.
        if (rlLoveTeethApplyFirstStepAddHospitalPicAll.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(mOrderFailPhotoBean.ShowTeeth)){
                // For a flagged grin photo, GrinPicFile starts null. A pick for position 0 sets
                // it, and a delete at position 0 sets it back to null, so this toast shows until a
                // grin photo has been picked.
                if (TextUtils.isEmpty(GrinPicFile)) {
                    showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "ShowTeethPhoto"));
                    return;
                }
                // The request code 6 result copies index 0 into GrinPicFile after any replacement.
                // If the user replaced only another grid item while index 0 still held the
                // rejected URL, this check refuses the submit.
                if (GrinPicFile.equals(mOrderFailPhotoBean.ShowTeeth)){
                    showToast("请更换露齿照");
                    return;
                }
            }
            // Counts medical entries that are still pictures the server sent, skipping index 0
            // while it holds a local grin photo. Submission is refused only when every medical
            // entry is such a picture and their number equals the count the server sent. Example:
            // the server sent 2 and the list is [http…, http…], so it is refused. After one local
            // path is added, the list has 3 entries, j ends at 2 ≠ 3, and the check passes.
            int j = 0;
            // If a grin upload succeeded but the POST then failed, index 0 was already removed and
            // GrinPicFile holds a URL. start then falls back to 0, so every remaining entry is
            // counted as medical on a retry.
            int start = isHaveGrinPhoto && !GrinPicFile.contains("http") ? 1 : 0;
            for (int i = start; i < hospitalSureFileList.size(); i++) {
                // contains compares by string equality, so an entry counts only when it matches a
                // URL the server sent exactly. Local paths and newly uploaded URLs never count.
                if (mOrderFailPhotoBean.MedicalConfirmation.contains(hospitalSureFileList.get(i))){
                    j++;
                }
                // Since j can never exceed i + 1 - start, this equality can only hold on the last
                // iteration.
                if ( j== hospitalSureFileList.size() - start && j== hospitalSureNetPhotoSize){
                    showToast("请更换医疗确认照");
                    return;
                }
            }
        }
        // The group photo is checked last, so problems with the ID cards, the grin photo or the
        // medical photos are reported first, one toast per submit.
        if (!TextUtils.isEmpty(mOrderFailPhotoBean.GroupPhoto)) {
            if (TextUtils.isEmpty(GroupPicFile)) {
                showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "GroupPhoto"));
                return;
            }
            if (GroupPicFile.equals(mOrderFailPhotoBean.GroupPhoto)){
                showToast("请更换合照");
                return;
            }
        }
        // Reached only when every check passed. Uploads begin with the first photo that still has
        // a local path.
        uploadImage();
    }

    /**
     * Handles one photo per call, in the order front, back, in-hand, group, grin: it uploads the
     * first field whose value lacks "http" and calls itself again from the success callback.
     * Example: front and group are local paths, back and in-hand hold placeholders. The first call
     * uploads the front, the second skips back and in-hand and uploads the group, and the third
     * finds every field containing "http" and moves on.
     */
    private void uploadImage() {
        String ImagePath;
        // contains("http") is the only test for "already on the server". Rejected URLs,
        // placeholders and uploaded URLs all pass it, and only local paths get uploaded.
        if (FontIDCardFile.contains("http")) {//压缩上传身份证正面照
            if (BackIDCardFile.contains("http")) {//压缩上传身份证背面面照
                if (HandIDCardFile.contains("http")) {//压缩上传手持身份证照
                    if (GroupPicFile.contains("http")) {//压缩上传患者就诊人合照
                        // With the medical section hidden there is nothing more to upload, so the
                        // save starts straight away.
                        if (rlLoveTeethApplyFirstStepAddHospitalPicAll.getVisibility() == View.VISIBLE) {
                            if (GrinPicFile.contains("http")) {//患者露齿照
                                LogUtil.i("-upLoadImage success contain group pic-");
                                // sortImage runs only after a local grin entry has left index 0,
                                // so the slots it fills hold medical photos only.
                                sortImage();
                                uploadHospitalSureImage2();
                                return;
                            } else {
                                // A local grin photo is uploaded before any medical photo. Its
                                // success callback removes the grin entry from index 0 of the
                                // list.
                                ImgType = 4;
                                ImagePath = GrinPicFile;
                            }
                        } else {
                            SaveFirstStepData();
                            return;
                        }

                    } else {
                        ImgType = 3;
                        ImagePath = GroupPicFile;
                    }
                } else {
                    ImgType = 2;
                    ImagePath = HandIDCardFile;
                }
            } else {
                ImgType = 1;
                ImagePath = BackIDCardFile;
            }
        } else {
            ImgType = 0;
            ImagePath = FontIDCardFile;
        }
        // The local file is compressed by ImageUtils.Compress before the upload. The 2 is passed
        // through to HttpHelper as given.
        HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                // ImgType routes the returned URL back to the field it came from. The recursive
                // call then finds that field containing "http" and moves on to the next one.
                if (ImgType == 0) {
                    FontIDCardFile = headImage.getUrl();
                } else if (ImgType == 1) {
                    BackIDCardFile = headImage.getUrl();
                } else if (ImgType == 2) {
                    HandIDCardFile = headImage.getUrl();
                } else if (ImgType == 3) {
                    GroupPicFile = headImage.getUrl();
                } else if (ImgType == 4) {
                    GrinPicFile = headImage.getUrl();
                    // Removing the grin entry leaves GrinPicFile as the only record of the grin
                    // photo, and leaves the list holding medical photos for sortImage. Example:
                    // [local grin, m1, m2] becomes [m1, m2].
                    hospitalSureFileList.remove(0);
                }
                uploadImage();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the chain stops with a toast. Fields already uploaded hold URLs, so
                // the next submit starts from the first photo still on a local path.
                showToast("图片上传失败");
            }
        });
    }

    /**
     * Copies the first n list entries into hospitalSureFile1 through hospitalSureFilen for list
     * sizes 1 to 5; any other size leaves every slot as it was. Example: [url1, /b.jpg] sets slot
     * 1 to url1 and slot 2 to /b.jpg, so the chain uploads only slot 2.
     */
    private void sortImage() {
        switch (hospitalSureFileList.size()) {
            case 1:
                hospitalSureFile1 = hospitalSureFileList.get(0);
                break;
            case 2:
                hospitalSureFile1 = hospitalSureFileList.get(0);
                hospitalSureFile2 = hospitalSureFileList.get(1);
                break;
            case 3:
                hospitalSureFile1 = hospitalSureFileList.get(0);
                hospitalSureFile2 = hospitalSureFileList.get(1);
                hospitalSureFile3 = hospitalSureFileList.get(2);
                break;
            case 4:
                hospitalSureFile1 = hospitalSureFileList.get(0);
                hospitalSureFile2 = hospitalSureFileList.get(1);
                hospitalSureFile3 = hospitalSureFileList.get(2);
                hospitalSureFile4 = hospitalSureFileList.get(3);
                break;
            case 5:
                hospitalSureFile1 = hospitalSureFileList.get(0);
                hospitalSureFile2 = hospitalSureFileList.get(1);
                hospitalSureFile3 = hospitalSureFileList.get(2);
                hospitalSureFile4 = hospitalSureFileList.get(3);
                hospitalSureFile5 = hospitalSureFileList.get(4);
                break;
        }
    }
    /**
     * Uploads the first slot, in slot order 1 to 5, whose value lacks "http", then calls itself
     * from the success callback. Once every slot for the current list size contains "http", it
     * saves. The list size stays the same through the chain, because each success removes one
     * entry and appends its replacement. An empty list saves at once; larger sizes match no case.
     */
    private void uploadHospitalSureImage2() {
        String ImagePath;
        // The list size picks how many slots are examined. Inside each case, the nested ifs find
        // the lowest-numbered slot that still holds a local path.
        switch (hospitalSureFileList.size()) {
            case 0:
                // No medical photos remain, so the whole set is saved.
                SaveFirstStepData();
                break;
            case 1:
                // Slot 1 already holds a URL, so nothing is left to upload for a one-entry list.
                if (hospitalSureFile1.contains("http")) {//医疗确认照1
                    SaveFirstStepData();
                } else {
                    // ImgTypeSure records which slot is being uploaded; the success callback reads
                    // it back to update that slot.
                    ImgTypeSure = 0;
                    ImagePath = hospitalSureFile1;
                    HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                        @Override
                        public void onSuccess(int requestCode, String json, HeadImage headImage) {
                            if (ImgTypeSure == 0) {
                                // remove(Object) drops the first entry equal to the slot's old
                                // path, and the new URL is appended. The size stays at 1, so the
                                // next call reaches SaveFirstStepData.
                                hospitalSureFileList.remove(hospitalSureFile1);
                                hospitalSureFile1 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile1);
                            }
                            uploadHospitalSureImage2();
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            // A failed upload stops the chain with a toast. On the next submit
                            // sortImage rebuilds the slots from the list, where uploaded photos
                            // already appear as URLs, so only the remaining local paths are sent.
                            showToast("图片上传失败");
                        }
                    });
                }
                break;
            case 2:
                // Slot 1 is examined first; slot 2 is considered only once slot 1 holds a URL.
                if (hospitalSureFile1.contains("http")) {//医疗确认照1
                    if (hospitalSureFile2.contains("http")) {//医疗确认照2
                        SaveFirstStepData();
                    } else {
                        ImgTypeSure = 1;
                        ImagePath = hospitalSureFile2;
                        HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                            @Override
                            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                                // Every callback in this method carries branches for all slots up
                                // to its case's size, and ImgTypeSure, set just before the upload
                                // began, selects one of them.
                                if (ImgTypeSure == 0) {
                                    hospitalSureFileList.remove(hospitalSureFile1);
                                    hospitalSureFile1 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile1);
                                } else if (ImgTypeSure == 1) {
                                    hospitalSureFileList.remove(hospitalSureFile2);
                                    hospitalSureFile2 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile2);
                                }
                                uploadHospitalSureImage2();
                            }

                            @Override
                            public void onError(int ErrorCode, String ErrorMessage) {
                                showToast("图片上传失败");
                            }
                        });
                    }
                } else {
                    // Slot 1 holds a local path, so it goes first even when slot 2 is local too;
                    // slot 2 waits for the next call.
                    ImgTypeSure = 0;
                    ImagePath = hospitalSureFile1;
                    HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                        @Override
                        public void onSuccess(int requestCode, String json, HeadImage headImage) {
                            if (ImgTypeSure == 0) {
                                // Removing by value and then appending moves the uploaded photo to
                                // the end of the list. Example: [/a.jpg, urlB] becomes [urlB,
                                // urlA] while the slots hold urlA then urlB. Slot order and list
                                // order can therefore differ when the list is posted.
                                hospitalSureFileList.remove(hospitalSureFile1);
                                hospitalSureFile1 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile1);
                            } else if (ImgTypeSure == 1) {
                                hospitalSureFileList.remove(hospitalSureFile2);
                                hospitalSureFile2 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile2);
                            }
                            uploadHospitalSureImage2();
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            showToast("图片上传失败");
                        }
                    });
                }
                break;
            case 3:
                // Three slots follow the same pattern: the first local slot among 1, 2 and 3 is
                // uploaded, and three URLs lead to the save.
                if (hospitalSureFile1.contains("http")) {//医疗确认照1
                    if (hospitalSureFile2.contains("http")) {//医疗确认照2
                        if (hospitalSureFile3.contains("http")) {//医疗确认照3
                            SaveFirstStepData();
                        } else {
                            ImgTypeSure = 2;
                            ImagePath = hospitalSureFile3;
                            // Example: with [urlA, urlB, /c.jpg], slot 3 is uploaded, the list
                            // becomes [urlA, urlB, urlC], and the next call saves.
                            HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                                @Override
                                public void onSuccess(int requestCode, String json, HeadImage headImage) {
                                    if (ImgTypeSure == 0) {
                                        hospitalSureFileList.remove(hospitalSureFile1);
                                        hospitalSureFile1 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile1);
                                    } else if (ImgTypeSure == 1) {
                                        hospitalSureFileList.remove(hospitalSureFile2);
                                        hospitalSureFile2 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile2);
                                    } else if (ImgTypeSure == 2) {
                                        hospitalSureFileList.remove(hospitalSureFile3);
                                        hospitalSureFile3 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile3);
                                    }
                                    uploadHospitalSureImage2();
                                }

                                @Override
                                public void onError(int ErrorCode, String ErrorMessage) {
                                    showToast("图片上传失败");
                                }
                            });
                        }
                    } else {
                        ImgTypeSure = 1;
                        ImagePath = hospitalSureFile2;
                        HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                            @Override
                            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                                if (ImgTypeSure == 0) {
                                    hospitalSureFileList.remove(hospitalSureFile1);
                                    hospitalSureFile1 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile1);
                                } else if (ImgTypeSure == 1) {
                                    hospitalSureFileList.remove(hospitalSureFile2);
                                    hospitalSureFile2 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile2);
                                } else if (ImgTypeSure == 2) {
                                    hospitalSureFileList.remove(hospitalSureFile3);
                                    hospitalSureFile3 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile3);
                                }
                                uploadHospitalSureImage2();
                            }

                            @Override
                            public void onError(int ErrorCode, String ErrorMessage) {
                                showToast("图片上传失败");
                            }
                        });
                    }
                } else {
                    ImgTypeSure = 0;
                    ImagePath = hospitalSureFile1;
                    HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                        @Override
                        public void onSuccess(int requestCode, String json, HeadImage headImage) {
                            if (ImgTypeSure == 0) {
                                hospitalSureFileList.remove(hospitalSureFile1);
                                hospitalSureFile1 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile1);
                            } else if (ImgTypeSure == 1) {
                                hospitalSureFileList.remove(hospitalSureFile2);
                                hospitalSureFile2 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile2);
                            } else if (ImgTypeSure == 2) {
                                hospitalSureFileList.remove(hospitalSureFile3);
                                hospitalSureFile3 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile3);
                            }
                            uploadHospitalSureImage2();
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            showToast("图片上传失败");
                        }
                    });
                }
                break;
            case 4:
                // Four slots follow the same pattern, each checked only after every lower slot
                // holds a URL.
                if (hospitalSureFile1.contains("http")) {//医疗确认照1
                    if (hospitalSureFile2.contains("http")) {//医疗确认照2
                        if (hospitalSureFile3.contains("http")) {//医疗确认照3
                            if (hospitalSureFile4.contains("http")) {//医疗确认照4
                                SaveFirstStepData();
                            } else {
                                // Slot 4 is uploaded only after slots 1 to 3 hold URLs. A single
                                // upload per call keeps ImgTypeSure unambiguous when the callback
                                // runs.
                                ImgTypeSure = 3;
                                ImagePath = hospitalSureFile4;
                                HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                                    @Override
                                    public void onSuccess(int requestCode, String json, HeadImage headImage) {
                                        if (ImgTypeSure == 0) {
                                            hospitalSureFileList.remove(hospitalSureFile1);
                                            hospitalSureFile1 = headImage.getUrl();
                                            hospitalSureFileList.add(hospitalSureFile1);
                                        } else if (ImgTypeSure == 1) {
                                            hospitalSureFileList.remove(hospitalSureFile2);
                                            hospitalSureFile2 = headImage.getUrl();
                                            hospitalSureFileList.add(hospitalSureFile2);
                                        } else if (ImgTypeSure == 2) {
                                            hospitalSureFileList.remove(hospitalSureFile3);
                                            hospitalSureFile3 = headImage.getUrl();
                                            hospitalSureFileList.add(hospitalSureFile3);
                                        } else if (ImgTypeSure == 3) {
                                            hospitalSureFileList.remove(hospitalSureFile4);
                                            hospitalSureFile4 = headImage.getUrl();
                                            hospitalSureFileList.add(hospitalSureFile4);
                                        }
                                        uploadHospitalSureImage2();
                                    }

                                    @Override
                                    public void onError(int ErrorCode, String ErrorMessage) {
                                        showToast("图片上传失败");
                                    }
                                });
                            }
                        } else {
                            ImgTypeSure = 2;
                            ImagePath = hospitalSureFile3;
                            HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                                @Override
                                public void onSuccess(int requestCode, String json, HeadImage headImage) {
                                    if (ImgTypeSure == 0) {
                                        hospitalSureFileList.remove(hospitalSureFile1);
                                        hospitalSureFile1 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile1);
                                    } else if (ImgTypeSure == 1) {
                                        hospitalSureFileList.remove(hospitalSureFile2);
                                        hospitalSureFile2 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile2);
                                    } else if (ImgTypeSure == 2) {
                                        hospitalSureFileList.remove(hospitalSureFile3);
                                        hospitalSureFile3 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile3);
                                    } else if (ImgTypeSure == 3) {
                                        hospitalSureFileList.remove(hospitalSureFile4);
                                        hospitalSureFile4 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile4);
                                    }
                                    uploadHospitalSureImage2();
                                }

                                @Override
                                public void onError(int ErrorCode, String ErrorMessage) {
                                    showToast("图片上传失败");
                                }
                            });
                        }
                    } else {
                        ImgTypeSure = 1;
                        ImagePath = hospitalSureFile2;
                        HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                            @Override
                            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                                if (ImgTypeSure == 0) {
                                    hospitalSureFileList.remove(hospitalSureFile1);
                                    hospitalSureFile1 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile1);
                                } else if (ImgTypeSure == 1) {
                                    hospitalSureFileList.remove(hospitalSureFile2);
                                    hospitalSureFile2 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile2);
                                } else if (ImgTypeSure == 2) {
                                    hospitalSureFileList.remove(hospitalSureFile3);
                                    hospitalSureFile3 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile3);
                                } else if (ImgTypeSure == 3) {
                                    hospitalSureFileList.remove(hospitalSureFile4);
                                    hospitalSureFile4 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile4);
                                }
                                uploadHospitalSureImage2();
                            }

                            @Override
                            public void onError(int ErrorCode, String ErrorMessage) {
                                showToast("图片上传失败");
                            }
                        });
                    }
                } else {
                    ImgTypeSure = 0;
                    ImagePath = hospitalSureFile1;
                    HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                        @Override
                        public void onSuccess(int requestCode, String json, HeadImage headImage) {
                            if (ImgTypeSure == 0) {
                                hospitalSureFileList.remove(hospitalSureFile1);
                                hospitalSureFile1 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile1);
                            } else if (ImgTypeSure == 1) {
                                hospitalSureFileList.remove(hospitalSureFile2);
                                hospitalSureFile2 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile2);
                            } else if (ImgTypeSure == 2) {
                                hospitalSureFileList.remove(hospitalSureFile3);
                                hospitalSureFile3 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile3);
                            } else if (ImgTypeSure == 3) {
                                hospitalSureFileList.remove(hospitalSureFile4);
                                hospitalSureFile4 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile4);
                            }
                            uploadHospitalSureImage2();
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            showToast("图片上传失败");
                        }
                    });
                }
                break;
            case 5:
                // Five slots follow the same pattern. The save runs only when all five contain
                // "http".
                if (hospitalSureFile1.contains("http")) {//医疗确认照1
                    if (hospitalSureFile2.contains("http")) {//医疗确认照2
                        if (hospitalSureFile3.contains("http")) {//医疗确认照3
                            if (hospitalSureFile4.contains("http")) {//医疗确认照4
                                // Every slot now holds a URL, so the medical set is complete and
                                // the POST can go out.
                                if (hospitalSureFile5.contains("http")) {//医疗确认照5
                                    SaveFirstStepData();
                                } else {
                                    ImgTypeSure = 4;
                                    ImagePath = hospitalSureFile5;
                                    HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                                        @Override
                                        public void onSuccess(int requestCode, String json, HeadImage headImage) {
                                            if (ImgTypeSure == 0) {
                                                hospitalSureFileList.remove(hospitalSureFile1);
                                                hospitalSureFile1 = headImage.getUrl();
                                                hospitalSureFileList.add(hospitalSureFile1);
                                            } else if (ImgTypeSure == 1) {
                                                hospitalSureFileList.remove(hospitalSureFile2);
                                                hospitalSureFile2 = headImage.getUrl();
                                                hospitalSureFileList.add(hospitalSureFile2);
                                            } else if (ImgTypeSure == 2) {
                                                hospitalSureFileList.remove(hospitalSureFile3);
                                                hospitalSureFile3 = headImage.getUrl();
                                                hospitalSureFileList.add(hospitalSureFile3);
                                            } else if (ImgTypeSure == 3) {
                                                hospitalSureFileList.remove(hospitalSureFile4);
                                                hospitalSureFile4 = headImage.getUrl();
                                                hospitalSureFileList.add(hospitalSureFile4);
                                            } else if (ImgTypeSure == 4) {
                                                hospitalSureFileList.remove(hospitalSureFile5);
                                                hospitalSureFile5 = headImage.getUrl();
                                                hospitalSureFileList.add(hospitalSureFile5);
                                            }
                                            uploadHospitalSureImage2();
                                        }

                                        @Override
                                        public void onError(int ErrorCode, String ErrorMessage) {
                                            showToast("图片上传失败");
                                        }
                                    });
                                }
                            } else {
                                ImgTypeSure = 3;
                                ImagePath = hospitalSureFile4;
                                HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                                    @Override
                                    public void onSuccess(int requestCode, String json, HeadImage headImage) {
                                        if (ImgTypeSure == 0) {
                                            hospitalSureFileList.remove(hospitalSureFile1);
                                            hospitalSureFile1 = headImage.getUrl();
                                            hospitalSureFileList.add(hospitalSureFile1);
                                        } else if (ImgTypeSure == 1) {
                                            hospitalSureFileList.remove(hospitalSureFile2);
                                            hospitalSureFile2 = headImage.getUrl();
                                            hospitalSureFileList.add(hospitalSureFile2);
                                        } else if (ImgTypeSure == 2) {
                                            hospitalSureFileList.remove(hospitalSureFile3);
                                            hospitalSureFile3 = headImage.getUrl();
                                            hospitalSureFileList.add(hospitalSureFile3);
                                        } else if (ImgTypeSure == 3) {
                                            hospitalSureFileList.remove(hospitalSureFile4);
                                            hospitalSureFile4 = headImage.getUrl();
                                            hospitalSureFileList.add(hospitalSureFile4);
                                        } else if (ImgTypeSure == 4) {
                                            hospitalSureFileList.remove(hospitalSureFile5);
                                            hospitalSureFile5 = headImage.getUrl();
                                            hospitalSureFileList.add(hospitalSureFile5);
                                        }
                                        uploadHospitalSureImage2();
                                    }

                                    @Override
                                    public void onError(int ErrorCode, String ErrorMessage) {
                                        showToast("图片上传失败");
                                    }
                                });
                            }
                        } else {
                            ImgTypeSure = 2;
                            ImagePath = hospitalSureFile3;
                            HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                                @Override
                                public void onSuccess(int requestCode, String json, HeadImage headImage) {
                                    if (ImgTypeSure == 0) {
                                        hospitalSureFileList.remove(hospitalSureFile1);
                                        hospitalSureFile1 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile1);
                                    } else if (ImgTypeSure == 1) {
                                        hospitalSureFileList.remove(hospitalSureFile2);
                                        hospitalSureFile2 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile2);
                                    } else if (ImgTypeSure == 2) {
                                        hospitalSureFileList.remove(hospitalSureFile3);
                                        hospitalSureFile3 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile3);
                                    } else if (ImgTypeSure == 3) {
                                        hospitalSureFileList.remove(hospitalSureFile4);
                                        hospitalSureFile4 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile4);
                                    } else if (ImgTypeSure == 4) {
                                        hospitalSureFileList.remove(hospitalSureFile5);
                                        hospitalSureFile5 = headImage.getUrl();
                                        hospitalSureFileList.add(hospitalSureFile5);
                                    }
                                    uploadHospitalSureImage2();
                                }

                                @Override
                                public void onError(int ErrorCode, String ErrorMessage) {
                                    showToast("图片上传失败");
                                }
                            });
                        }
                    } else {
                        ImgTypeSure = 1;
                        ImagePath = hospitalSureFile2;
                        HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                            @Override
                            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                                if (ImgTypeSure == 0) {
                                    hospitalSureFileList.remove(hospitalSureFile1);
                                    hospitalSureFile1 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile1);
                                } else if (ImgTypeSure == 1) {
                                    hospitalSureFileList.remove(hospitalSureFile2);
                                    hospitalSureFile2 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile2);
                                } else if (ImgTypeSure == 2) {
                                    hospitalSureFileList.remove(hospitalSureFile3);
                                    hospitalSureFile3 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile3);
                                } else if (ImgTypeSure == 3) {
                                    hospitalSureFileList.remove(hospitalSureFile4);
                                    hospitalSureFile4 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile4);
                                } else if (ImgTypeSure == 4) {
                                    hospitalSureFileList.remove(hospitalSureFile5);
                                    hospitalSureFile5 = headImage.getUrl();
                                    hospitalSureFileList.add(hospitalSureFile5);
                                }
                                uploadHospitalSureImage2();
                            }

                            @Override
                            public void onError(int ErrorCode, String ErrorMessage) {
                                showToast("图片上传失败");
                            }
                        });
                    }
                } else {
                    ImgTypeSure = 0;
                    ImagePath = hospitalSureFile1;
                    HttpHelper.upLoadImage(this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                        @Override
                        public void onSuccess(int requestCode, String json, HeadImage headImage) {
                            if (ImgTypeSure == 0) {
                                hospitalSureFileList.remove(hospitalSureFile1);
                                hospitalSureFile1 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile1);
                            } else if (ImgTypeSure == 1) {
                                hospitalSureFileList.remove(hospitalSureFile2);
                                hospitalSureFile2 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile2);
                            } else if (ImgTypeSure == 2) {
                                hospitalSureFileList.remove(hospitalSureFile3);
                                hospitalSureFile3 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile3);
                            } else if (ImgTypeSure == 3) {
                                hospitalSureFileList.remove(hospitalSureFile4);
                                hospitalSureFile4 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile4);
                            } else if (ImgTypeSure == 4) {
                                hospitalSureFileList.remove(hospitalSureFile5);
                                hospitalSureFile5 = headImage.getUrl();
                                hospitalSureFileList.add(hospitalSureFile5);
                            }
                            uploadHospitalSureImage2();
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            showToast("图片上传失败");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Starts an upload for every list entry at once, without compression, instead of one at a
     * time. Each success appends its URL to hospitalSureFileListNetworkList in completion order,
     * which need not match list order.
     */
    private void uploadHospitalSureImage() {
        for (int i = 0; i < hospitalSureFileList.size(); i++) {
            final String medicalPhoto = hospitalSureFileList.get(i);
            String ImagePath = medicalPhoto;
            HttpHelper.upLoadImage(this, ImagePath, 2, new HttpCallBack<HeadImage>() {
                @Override
                public void onSuccess(int requestCode, String json, HeadImage headImage) {
                    hospitalSureFileListNetworkList.add(headImage.getUrl());
                    // The save fires on the success that brings the URL count level with the list
                    // size. A single failure shows a toast, and because the count then never
                    // reaches the size, no save happens.
                    if (hospitalSureFileListNetworkList.size() == hospitalSureFileList.size()) {
                        SaveFirstStepData();
                        LogUtil.i("-all pic upload success-");
                    }
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast("图片上传失败");
                }
            });
        }
    }

    //保存补件上传
    private void SaveFirstStepData() {
        // The whole medical list is appended before posting. When reached from
        // uploadHospitalSureImage2, each entry there contains "http", and any grin entry was
        // removed earlier.
        hospitalSureFileListNetworkList.addAll(hospitalSureFileList);
        // The shared parameter map is prepared again before filling, as in the GET.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/ReplenishPhoto";

        // Unflagged photos carry the "http" placeholder only to pass through the upload chain.
        // They are set to null here so the POST does not send the placeholder.
        if (TextUtils.isEmpty(mOrderFailPhotoBean.IDCardPic_Front)){
            FontIDCardFile = null;
        }
        if (TextUtils.isEmpty(mOrderFailPhotoBean.IDCardPic_Back)){
            BackIDCardFile = null;
        }
        if (TextUtils.isEmpty(mOrderFailPhotoBean.IDCardPic_InHand)){
            HandIDCardFile = null;
        }
        if (TextUtils.isEmpty(mOrderFailPhotoBean.GroupPhoto)){
            GroupPicFile = null;
        }
        if (TextUtils.isEmpty(mOrderFailPhotoBean.ShowTeeth)){
            GrinPicFile = null;
        }
        // Keys are the server's field names, used as they stand: ShowTeethPhoto carries the grin
        // URL and MedicaltPhoto carries the medical list.
        mObjectMap.put("OrderId", orderID);
        mObjectMap.put("IDCardPic_Front", FontIDCardFile);
        mObjectMap.put("IDCardPic_Back", BackIDCardFile);
        mObjectMap.put("IDCardPic_InHand", HandIDCardFile);
        mObjectMap.put("GroupPhoto", GroupPicFile);
        mObjectMap.put("ShowTeethPhoto", GrinPicFile);
        mObjectMap.put("MedicaltPhoto", hospitalSureFileListNetworkList);
        // Request code 147 tags this POST. Success closes the screen, so nothing needs resetting
        // on that path.
        HttpHelper.doPost(this, 147, url, mObjectMap, LoveTeethStepsBean.class, new HttpCallBack<LoveTeethStepsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, LoveTeethStepsBean loveTeethStepsOneBean) {
                showToast("补件上传成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Cleared because the next submit appends the whole medical list again at the top
                // of this method. Without the clear, a retry would send each medical URL twice.
                hospitalSureFileListNetworkList.clear();
                // Unflagged photos get the placeholder back so the next submit passes over them.
                if (TextUtils.isEmpty(mOrderFailPhotoBean.IDCardPic_Front)){
                    FontIDCardFile = "http";
                }
                if (TextUtils.isEmpty(mOrderFailPhotoBean.IDCardPic_Back)){
                    BackIDCardFile = "http";
                }
                if (TextUtils.isEmpty(mOrderFailPhotoBean.IDCardPic_InHand)){
                    HandIDCardFile = "http";
                }
                if (TextUtils.isEmpty(mOrderFailPhotoBean.GroupPhoto)){
                    GroupPicFile = "http";
                }
                if (TextUtils.isEmpty(mOrderFailPhotoBean.ShowTeeth)){
                    GrinPicFile = "http";
                }
                showToast(ErrorMessage);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled picker or viewer leaves every field and view as
        // it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {//身份证正面
                // The selection comes back as an ArrayList<String> under intent_selected_picture.
                // Only the first path is used, and a null or empty list changes nothing.
                ArrayList<String> mSelected = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (mSelected != null && mSelected.size() > 0) {
                    final String compressPath = mSelected.get(0);
                    // The card now holds a local path, which differs from the rejected URL and
                    // lacks "http". It therefore passes the submit check and gets uploaded by
                    // uploadImage.
                    FontIDCardFile = compressPath;
                    Glide.with(this).load(FontIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepFrontViewCard);
                    rlLoveTeethApplyFirstStepFrontViewCardBgPic.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepFrontViewCardTitle.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepFrontViewCardDelete.setVisibility(View.VISIBLE);
                    tvLoveTeethApplyFirstStepFrontViewCardShadowTitle.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 2) {//身份证背面
                ArrayList<String> mSelected = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (mSelected != null && mSelected.size() > 0) {
                    final String compressPath = mSelected.get(0);
                    BackIDCardFile = compressPath;
                    Glide.with(this).load(BackIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepBackViewCard);
                    rlLoveTeethApplyFirstStepBackViewCardBgPic.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepBackViewCardTitle.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepBackViewCardDelete.setVisibility(View.VISIBLE);
                    tvLoveTeethApplyFirstStepBackViewCardShadowTitle.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 3) {//手持身份证照
                ArrayList<String> mSelected = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (mSelected != null && mSelected.size() > 0) {
                    final String compressPath = mSelected.get(0);
                    HandIDCardFile = compressPath;
                    Glide.with(this).load(HandIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepHandCard);
                    rlLoveTeethApplyFirstStepHandCardBgPic.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepHandCardTitle.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepHandCardDelete.setVisibility(View.VISIBLE);
                    tvLoveTeethApplyFirstStepHandCardShadowTitle.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 4) {//新增医疗确认照
                ArrayList<String> mSelected = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (mSelected != null && mSelected.size() > 0) {
                    final String compressPath = mSelected.get(0);
                    HospitalSureFile = compressPath;
                    // A new medical photo is appended after the existing entries, so when a grin
                    // photo is present it never lands at index 0.
                    hospitalSureFileList.add(HospitalSureFile);
                    LogUtil.i("-hospitalSureFileList-" + hospitalSureFileList.size());
                    loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList,isHaveGrinPhoto);
                }
            } else if (requestCode == 5) {//新增患者就诊人合照
                ArrayList<String> mSelected = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (mSelected != null && mSelected.size() > 0) {
                    final String compressPath = mSelected.get(0);
                    GroupPicFile = compressPath;
                    Glide.with(this).load(GroupPicFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto);
                    rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete.setVisibility(View.VISIBLE);
                    tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle.setVisibility(View.VISIBLE);
                }
            }else if (requestCode == 6) {//替换医疗确认照
                // Request code 6 replaces the entry at the position saved by onItemClick, so the
                // list keeps its length.
                if (isHaveGrinPhoto){
                    ArrayList<String> mSelected = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                    if (mSelected != null && mSelected.size() > 0) {
                        final String compressPath = mSelected.get(0);
                        HospitalSureFile = compressPath;
                        hospitalSureFileList.remove(position);
                        hospitalSureFileList.add(position,HospitalSureFile);
                        loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList,isHaveGrinPhoto);
                        // Index 0 is the grin entry, so GrinPicFile is refreshed from it after
                        // each replacement. Example: replacing position 0 with /g.jpg sets
                        // GrinPicFile to /g.jpg, while replacing position 2 copies whatever index
                        // 0 holds, possibly still the rejected URL.
                        GrinPicFile = hospitalSureFileList.get(0);
                        LogUtil.i("-GrinPicFile-" + GrinPicFile);
                    }
                }else{
                    ArrayList<String> mSelected = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                    if (mSelected != null && mSelected.size() > 0) {
                        final String compressPath = mSelected.get(0);
                        HospitalSureFile = compressPath;
                        hospitalSureFileList.remove(position);
                        hospitalSureFileList.add(position,HospitalSureFile);
                        loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList,isHaveGrinPhoto);
                    }
                }
            }else if (requestCode == 7) {//替换患者露齿照
                ArrayList<String> mSelected = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (mSelected != null && mSelected.size() > 0) {
                    final String compressPath = mSelected.get(0);
                    HospitalSureFile = compressPath;
                    // isAdd is set when the grin entry was deleted and a "" marker left at index
                    // 0. The marker is removed so the new grin photo takes its place instead of
                    // pushing it to index 1. Example: ["", m1] becomes [/g.jpg, m1].
                    if (isAdd){
                        hospitalSureFileList.remove(0);
                    }
                    hospitalSureFileList.add(0,HospitalSureFile);
                    LogUtil.d("-hospitalSureFileList-" + hospitalSureFileList.size());
                    loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList,isHaveGrinPhoto);
                    // GrinPicFile follows the new index 0, so the submit check sees the picked
                    // grin photo.
                    GrinPicFile = hospitalSureFileList.get(0);
                    LogUtil.d("-GrinPicFile-" + GrinPicFile);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position, List<String> hospitalSureFileLists) {
        // The position is saved for request code 6, whose result replaces the entry there.
        this.position = position;
        // HospitalSureFile gets a timestamped .jpg name under Constant.FILEROOT. Each result
        // branch that uses this field overwrites it with the picked path first.
        HospitalSureFile = Constant.FILEROOT + System.currentTimeMillis() + ".jpg";
        if (isHaveGrinPhoto) {
            // With a grin photo, the last item holding the "" marker acts as the add slot. Adding
            // a medical photo is refused while index 0 also holds the marker, that is after the
            // grin entry was deleted and before a new one is picked.
            if (position == hospitalSureFileLists.size() - 1 && hospitalSureFileLists.get(position) == "") {
                if (hospitalSureFileLists.get(0) == "") {
                    showToast("请先添加露齿照");
                } else {
                    // The add slot opens the picker under request code 4, whose result appends to
                    // the list.
                    if (TextUtils.isEmpty(hospitalSureFileLists.get(position))) {
                        Intent intent = new Intent(this, SelectPictureActivity.class);
                        intent.putExtra("intent_max_num", 1);
                        startActivityForResult(intent, 4);
                    } else {
                        Intent intent = new Intent(this, LoveTeethLookImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ImgPath", hospitalSureFileLists.get(position));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 4);
                    }
                }
            } else {
                // Position 0 is the grin entry. A "" marker there opens the picker under request
                // code 7, which fills index 0; a picture opens the viewer under request code 6,
                // which replaces index 0 in place.
                if (position == 0) {
                    if (hospitalSureFileLists.get(0) == "") {
                        Intent intent = new Intent(this, SelectPictureActivity.class);
                        intent.putExtra("intent_max_num", 1);
                        startActivityForResult(intent, 7);
                    } else {
                        Intent intent = new Intent(this, LoveTeethLookImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ImgPath", hospitalSureFileLists.get(position));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 6);
                    }
                } else {
                    // Any other filled item opens the viewer under request code 6.
                    Intent intent = new Intent(this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", hospitalSureFileLists.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 6);
                }
            }
        } else {
            // Without a grin photo, the add slot opens the picker under request code 4 and every
            // other item opens the viewer under request code 6.
            if (position == hospitalSureFileLists.size() - 1 && hospitalSureFileLists.get(position) == "") {
                if (TextUtils.isEmpty(hospitalSureFileLists.get(position))) {
                    Intent intent = new Intent(this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent(this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", hospitalSureFileLists.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 4);
                }
            } else {
                Intent intent = new Intent(this, LoveTeethLookImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ImgPath", hospitalSureFileLists.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 6);
            }
        }
    }

    @Override
    public void onItemDelete(int position) {
        // With a grin photo, deleting position 0 puts a "" marker back at index 0, so the medical
        // photos keep their indices from 1 on. It also clears GrinPicFile so the submit check asks
        // for a new grin photo, and sets isAdd so a request code 7 result replaces the marker.
        // Example: [g, m1, m2] becomes ["", m1, m2].
        if (isHaveGrinPhoto){
            hospitalSureFileList.remove(position);
            if (position == 0){
                hospitalSureFileList.add(0,"");
                GrinPicFile = null;
                isAdd = true;
            }
        }else{
            // Any other delete shifts the later entries down by one; hospitalSureNetPhotoSize
            // stays as the server set it.
            hospitalSureFileList.remove(position);
        }
        loveTeethMedicalConfirmationPhotoAdapter.notifyDataSetChanged();
    }
}
