/*
 * Collects one order's step-two photos: three card photos sent as IDCardPic_Front, IDCardPic_Back
 * and IDCardPic_InHand, a group photo asked for only when the order's settings require it, and a
 * two-column grid of medical photos that starts with a grin photo in grin mode. getOrderSteps
 * reads those settings and, in modify mode, then loads the saved URLs. Pick and view screens
 * return through onActivityResult, which stores local paths in the matching field or grid entry.
 * Submitting validates the slots, uploads local paths one by one, replacing each with its URL, and
 * then SaveFirstStepData posts everything and opens the third step.
 */
package com.quasaria.clinic.avtivity.golden.activity.love;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.quasaria.clinic.avtivity.golden.adapter.LoveTeethMedicalConfirmationPhotoAdapter;
import com.quasaria.clinic.avtivity.golden.bean.LoveTeethStepsBean;
import com.quasaria.clinic.avtivity.golden.bean.OrderStepsBean;
import com.quasaria.clinic.avtivity.golden.bean.OrderStepsTwoDetailsBean;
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
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class LoveTeethApplySecondStepNewActivity extends BaseActivity implements LoveTeethMedicalConfirmationPhotoAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    /**
     * Each single-photo slot (front, back, in hand, group) has its own image view, background
     * layout, title, shadow title and delete icon. The delete icon's visibility doubles as the
     * slot's state: onViewClicked opens the viewer when it is visible and the picker when it is
     * gone, so every place that sets or clears a photo toggles these views together.
     */
    @BindView(R.id.iv_love_teeth_apply_first_step_front_view_card)
    ImageView ivLoveTeethApplyFirstStepFrontViewCard;
    @BindView(R.id.ll_love_teeth_apply_first_step_front_view_card_fail_hint)
    LinearLayout llLoveTeethApplyFirstStepFrontViewCardFailHint;
    @BindView(R.id.ll_love_teeth_apply_first_step_add_view_card_fail_hint)
    LinearLayout llLoveTeethApplyFirstStepAddViewCardFailHint;
    @BindView(R.id.iv_love_teeth_apply_first_step_back_view_card)
    ImageView ivLoveTeethApplyFirstStepBackViewCard;
    @BindView(R.id.iv_love_teeth_apply_first_step_hand_card)
    ImageView ivLoveTeethApplyFirstStepHandCard;
    @BindView(R.id.rcv_love_teeth_apply_first_step_hospital_sure_pic)
    RecyclerView rcvLoveTeethApplyFirstStepHospitalSurePic;
    @BindView(R.id.tv_love_teeth_apply_first_step_front_view_card_title)
    TextView tvLoveTeethApplyFirstStepFrontViewCardTitle;
    @BindView(R.id.rl_love_teeth_apply_first_step_front_view_card_bg_pic)
    RelativeLayout rlLoveTeethApplyFirstStepFrontViewCardBgPic;
    @BindView(R.id.tv_love_teeth_apply_first_step_back_view_card_title)
    TextView tvLoveTeethApplyFirstStepBackViewCardTitle;
    @BindView(R.id.rl_love_teeth_apply_first_step_back_view_card_bg_pic)
    RelativeLayout rlLoveTeethApplyFirstStepBackViewCardBgPic;
    @BindView(R.id.tv_love_teeth_apply_first_step_hand_card_title)
    TextView tvLoveTeethApplyFirstStepHandCardTitle;
    @BindView(R.id.rl_love_teeth_apply_first_step_hand_card_bg_pic)
    RelativeLayout rlLoveTeethApplyFirstStepHandCardBgPic;
    @BindView(R.id.tv_love_teeth_apply_first_step_front_view_card_fail_icon)
    TextView tvLoveTeethApplyFirstStepFrontViewCardFailIcon;
    @BindView(R.id.tv_love_teeth_apply_first_step_front_view_card_shadow_title)
    TextView tvLoveTeethApplyFirstStepFrontViewCardShadowTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_back_view_card_shadow_title)
    TextView tvLoveTeethApplyFirstStepBackViewCardShadowTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_front_view_card_delete)
    TextView tvLoveTeethApplyFirstStepFrontViewCardDelete;
    @BindView(R.id.tv_love_teeth_apply_first_step_hand_card_shadow_title)
    TextView tvLoveTeethApplyFirstStepHandCardShadowTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_hand_card_icon)
    TextView tvLoveTeethApplyFirstStepHandCardIcon;
    @BindView(R.id.tv_love_teeth_apply_first_step_hand_card_delete)
    TextView tvLoveTeethApplyFirstStepHandCardDelete;
    @BindView(R.id.tv_love_teeth_apply_first_step_back_view_card_delete)
    TextView tvLoveTeethApplyFirstStepBackViewCardDelete;
    @BindView(R.id.tv_love_teeth_apply_first_step_add_view_card_fail_icon)
    TextView tvLoveTeethApplyFirstStepAddViewCardFailIcon;
    @BindView(R.id.iv_love_teeth_apply_first_step_visiting_person_group_photo)
    ImageView ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_fail_hint)
    LinearLayout tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailHint;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_icon)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoIcon;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_title)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle;
    @BindView(R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo_bg_pic)
    RelativeLayout rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_shadow_title)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_fail_icon)
    TextView tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailIcon;
    /**
     * Wraps the whole group photo slot; getOrderSteps shows it only when the order's
     * ForImmediateFamily setting is true, matching the checks in forDataVerification and the
     * upload chains.
     */
    @BindView(R.id.ll_love_teeth_apply_second_step_visiting_person_group_photo_content)
    LinearLayout llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent;


    /**
     * Order key read from the starting extras and sent with both GET requests and with the save;
     * it stays null if the activity starts without extras.
     */
    private String orderID;
    private String customerRealName;
    private String mobile;

    /**
     * Form key passed with a field name to RegexUtils.getEmptyValueForToast to fetch the toast
     * text for an empty required photo, e.g. (FORM_CODE, "GroupPhoto") when the group slot is
     * missing.
     */
    private static final String FORM_CODE = "LoveTeethSetStepsTwo" ;

    /**
     * Each single-photo field holds null, a local path from the picker, or an uploaded URL.
     * GrinPicFile mirrors index 0 of hospitalSureFileList in grin mode and is sent as
     * ShowTeethPhoto. HospitalSureFile is a scratch value for the most recently picked medical
     * photo before it goes into the grid list.
     */
    private String FontIDCardFile,BackIDCardFile,HandIDCardFile,HospitalSureFile,GroupPicFile,GrinPicFile;
    private LoveTeethMedicalConfirmationPhotoAdapter loveTeethMedicalConfirmationPhotoAdapter;
    private GridLayoutManager layoutManage3;
    /**
     * Set when the grin photo at grid index 0 is deleted and replaced by an "" placeholder, so the
     * request-7 result removes that placeholder before inserting the newly picked grin photo.
     */
    private boolean isAdd;
    private boolean isModify;
    /**
     * Copied from ShowTeethSwitch. When true, grid index 0 is the grin photo and the medical
     * photos follow it, which shifts every index mapping to the network list by one and selects
     * uploadImage instead of uploadImageNoGrinPicFile.
     */
    private boolean isHaveGrinPhoto;
    /**
     * Grid index of the last tapped item, saved by onItemClick so that a request-6 result can
     * replace the entry at that index.
     */
    private int position;
    /**
     * Guard for SaveFirstStepData: true while the save request is in flight, so a second call in
     * that time posts nothing; both callbacks set it back to false.
     */
    private boolean isCanClick;
    private boolean isForImmediateFamily;//是否需要群体照
    /**
     * Backing list for the photo grid, handed to the adapter with setData. In grin mode index 0 is
     * the grin photo or an "" placeholder, and entries may mix local paths and URLs;
     * forDataVerification counts it and medicalPhotos reads its medical part.
     */
    private List<String> hospitalSureFileList = new ArrayList<>();
    /**
     * URLs sent as MedicaltPhoto, one per medical photo in grid order. Deletes and uploads address
     * it by medical photo index, which in grin mode is one less than the grid index, so the two
     * must stay aligned.
     */
    private List<String> hospitalSureFileListNetworkList = new ArrayList<>();

    @Override
    public void initBefore() {
        // The defaults keep the fields non-null when a key is missing ("" strings, isModify
        // false); with no extras bundle at all the fields keep their own defaults instead.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderID = bundle.getString("orderID", "");
            customerRealName = bundle.getString("CustomerRealName", "");
            mobile = bundle.getString("Mobile", "");
            isModify = bundle.getBoolean("isModify", false);//true:修改
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_love_tooth_second_new_step;
    }

    @Override
    public void initView() {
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

        // Two columns with spacing from MarginDecorationLimitTop. The adapter is created empty and
        // only receives data once getOrderSteps knows whether grin mode is on.
        layoutManage3 = new GridLayoutManager(LoveTeethApplySecondStepNewActivity.this, 2);
        rcvLoveTeethApplyFirstStepHospitalSurePic.setLayoutManager(layoutManage3);
        loveTeethMedicalConfirmationPhotoAdapter = new LoveTeethMedicalConfirmationPhotoAdapter(this);
        rcvLoveTeethApplyFirstStepHospitalSurePic.setAdapter(loveTeethMedicalConfirmationPhotoAdapter);
        rcvLoveTeethApplyFirstStepHospitalSurePic.addItemDecoration(new MarginDecorationLimitTop(this));

        loveTeethMedicalConfirmationPhotoAdapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        // Only the step settings are fetched here; the saved photos are loaded from inside its
        // callback, because where they go in the grid depends on grin mode.
        getOrderSteps();//获取当前步骤
    }

    /**
     * 获取当前步骤
     */
    private void getOrderSteps() {
        // initPostParams runs before this request's orderId is put into mObjectMap, the parameter
        // map every request in this class fills. The response decides grin mode (ShowTeethSwitch)
        // and whether a group photo is needed (ForImmediateFamily).
        initPostParams();
        final String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/GetOrderSteps";
        mObjectMap.put("orderId", orderID);
        HttpHelper.doGet(LoveTeethApplySecondStepNewActivity.this, 22, url, mObjectMap, OrderStepsBean.class, new HttpCallBack<OrderStepsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, OrderStepsBean orderStepsBean) {
                // On a null bean nothing changes: both flags stay false, the adapter receives no
                // data and details are not loaded even in modify mode.
                if (orderStepsBean != null) {
                    LogUtil.d("-orderStepsBean-"+orderStepsBean.OrderSteps );
                    isHaveGrinPhoto = orderStepsBean.ShowTeethSwitch;
                    isForImmediateFamily = orderStepsBean.ForImmediateFamily;
                    // The list is usually still empty here; passing it with the grin flag lets the
                    // adapter draw the grid's starting slots in the right mode before any photo
                    // exists.
                    loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList, isHaveGrinPhoto);
                    if (isForImmediateFamily){
                        llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent.setVisibility(View.VISIBLE);
                    }else {
                        llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent.setVisibility(View.GONE);
                    }
                    // Details are requested only after the flags are known, because
                    // getOrderSecondStepsDerails decides from isHaveGrinPhoto whether a saved grin
                    // photo goes to grid index 0.
                    if (isModify) {
                        getOrderSecondStepsDerails();
                    }
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the flags keep their false defaults, so the page runs without grin
                // mode and without a group photo.
                showToast(ErrorMessage);
            }
        });
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.rl_love_teeth_apply_first_step_front_view_card, R.id.rl_love_teeth_apply_first_step_back_view_card,
            R.id.rl_love_teeth_apply_first_step_hand_card, R.id.tv_apply_for_staging_first_submit, R.id.tv_love_teeth_apply_first_step_front_view_card_delete,
            R.id.tv_love_teeth_apply_first_step_back_view_card_delete, R.id.tv_love_teeth_apply_first_step_hand_card_delete
            , R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete})
    public void onViewClicked(View view) {
        // The four photo tiles share one pattern: a visible delete icon means a photo is set, so
        // the tile opens LoveTeethLookImageActivity with it; otherwise it opens
        // SelectPictureActivity for one picture. Both screens use the same request code per slot
        // (1 front, 2 back, 3 in hand, 5 group), so a RESULT_OK carrying intent_selected_picture
        // from either one fills that same slot.
        switch (view.getId()) {
            case R.id.left_btn:
                backClick();
                break;
            case R.id.rl_love_teeth_apply_first_step_front_view_card:
                if (tvLoveTeethApplyFirstStepFrontViewCardDelete.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", FontIDCardFile);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.rl_love_teeth_apply_first_step_back_view_card:
                if (tvLoveTeethApplyFirstStepBackViewCardDelete.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", BackIDCardFile);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.rl_love_teeth_apply_first_step_hand_card:
                if (tvLoveTeethApplyFirstStepHandCardDelete.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", HandIDCardFile);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo:
                if (tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", GroupPicFile);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5);
                } else {
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.tv_apply_for_staging_first_submit:
                // Submit only runs validation, which starts an upload chain when every check
                // passes; nothing is sent if a check fails.
                forDataVerification();
                break;
            case R.id.tv_love_teeth_apply_first_step_front_view_card_delete:
                // Clearing a slot sets its field to null, loads null into the image view to clear
                // it, and shows the empty-state background and title again. Hiding the delete icon
                // makes the next tile tap open the picker, and forDataVerification stops at this
                // slot until a new photo is chosen.
                FontIDCardFile = null;
                Glide.with(this).load(FontIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepFrontViewCard);
                rlLoveTeethApplyFirstStepFrontViewCardBgPic.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepFrontViewCardTitle.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepFrontViewCardShadowTitle.setVisibility(View.GONE);
                tvLoveTeethApplyFirstStepFrontViewCardDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_love_teeth_apply_first_step_back_view_card_delete:
                BackIDCardFile = null;
                Glide.with(this).load(BackIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepBackViewCard);
                rlLoveTeethApplyFirstStepBackViewCardBgPic.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepBackViewCardTitle.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepBackViewCardShadowTitle.setVisibility(View.GONE);
                tvLoveTeethApplyFirstStepBackViewCardDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_love_teeth_apply_first_step_hand_card_delete:
                HandIDCardFile = null;
                Glide.with(this).load(HandIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepHandCard);
                rlLoveTeethApplyFirstStepHandCardBgPic.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepHandCardTitle.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepHandCardShadowTitle.setVisibility(View.GONE);
                tvLoveTeethApplyFirstStepHandCardDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete:
                GroupPicFile = null;
                Glide.with(this).load(GroupPicFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto);
                rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle.setVisibility(View.VISIBLE);
                tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle.setVisibility(View.GONE);
                tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Outside modify mode Back closes the page at once. In modify mode a non-cancelable dialog
     * asks first; its negative handler is empty, so only the positive button finishes the page.
     */
    private void backClick() {
        if (!isModify) {
            finish();
        } else {
            AlertDialog alertDialog = new AlertDialog(LoveTeethApplySecondStepNewActivity.this);
            alertDialog.builder().setTitle("提示").setMsg(getString(R.string.ai_ya_back_save_tip)).setCancelable(false).
                    setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For Back, super is not called and false is returned, so the Activity's own back handling
        // does not run and the page closes only through backClick. Other keys keep their default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 数据验证
     */
    private void forDataVerification(){
        // Checks run in a fixed order and stop at the first failure, which shows the form's
        // empty-value toast for that field: front, back, in hand, then the grid, then the group
        // photo. Only when all pass does an upload chain start.
        if(TextUtils.isEmpty(FontIDCardFile)){
            showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "IDCardPic_Front"));
        }else  if(TextUtils.isEmpty(BackIDCardFile)){
            showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "IDCardPic_Back"));
        }else  if(TextUtils.isEmpty(HandIDCardFile)){
            showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "IDCardPic_InHand"));
        }else {
            // In grin mode index 0 must be a non-empty grin photo and at least one medical photo
            // must follow it. Example: a grid list of ["g.jpg"] passes the first test, fails size
            // < 2 and toasts MedicaltPhoto; ["", "a.jpg"] fails the first test and toasts
            // ShowTeethPhoto.
            if (isHaveGrinPhoto){
                if(ListUtils.isEmpty(hospitalSureFileList) || TextUtils.isEmpty(hospitalSureFileList.get(0))){
                    showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "ShowTeethPhoto"));
                    return;
                }
                if (hospitalSureFileList.size()<2){
                    showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "MedicaltPhoto"));
                    return;
                }
            } else{
                // Without grin mode every grid entry is a medical photo, so one entry is enough.
                if(hospitalSureFileList.size()<1){
                    showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "MedicaltPhoto"));
                    return;
                }
            }

            // The group photo is required only when the order's settings ask for it; otherwise
            // GroupPicFile may stay null, and neither upload chain reads it in that case.
            if(isForImmediateFamily && TextUtils.isEmpty(GroupPicFile)){
                showToast(RegexUtils.instance().getEmptyValueForToast(FORM_CODE, "GroupPhoto"));
            }else {
                if(isHaveGrinPhoto){
                    uploadImage();
                }else {
                    uploadImageNoGrinPicFile();
                }
            }
        }
    }

    /**
     * Index of the one slot whose upload is in flight, read in the success callback to know which
     * field gets the URL. One shared field is enough because each chain starts the next upload
     * only after the previous one returns.
     */
    private int ImgType = 0;
    /**
     * Each call scans front, back, in hand, grin and group in that order, uploads the first value
     * lacking "http", stores the returned URL and calls itself again. Example: front already a URL
     * and back a local path gives ImgType 1; after success the next call moves on to in hand. When
     * every needed slot holds a URL, sortImage splits out the medical photos and
     * uploadHospitalSureImage2 uploads them. On failure the chain stops with a toast, and a later
     * submit resumes at the first slot still holding a local path.
     */
    private void uploadImage(){
        String ImagePath = "";
        if(FontIDCardFile.contains("http")){
            if(BackIDCardFile.contains("http")){
                if(HandIDCardFile.contains("http")){
                    if(GrinPicFile.contains("http")){
                        // When no group photo is needed, GroupPicFile is never read, so a null
                        // value there does not matter.
                        if (!isForImmediateFamily){//根据配置决定要不要上传群体照
                            LogUtil.i("-upLoadImage success not contain group pic-");
                            sortImage();
                            uploadHospitalSureImage2();
                            return;
                        }
                        if(GroupPicFile.contains("http")){
                            LogUtil.i("-upLoadImage success contain group pic-");
                            sortImage();
                            uploadHospitalSureImage2();
                            return;
                        }else {
                            ImgType = 4;
                            ImagePath = GroupPicFile;
                        }
                    }else {
                        // The grin photo is uploaded from GrinPicFile, the copy of grid index 0
                        // kept by onActivityResult and getOrderSecondStepsDerails.
                        ImgType = 3;
                        ImagePath = GrinPicFile;
                    }
                }else{
                    ImgType = 2;
                    ImagePath = HandIDCardFile;
                }
            }else {
                ImgType = 1;
                ImagePath = BackIDCardFile;
            }
        }else {
            ImgType = 0;
            ImagePath = FontIDCardFile;
        }
        // The file is compressed with ImageUtils.Compress before upload; the response's getUrl()
        // is what replaces the local path.
        HttpHelper.upLoadImage(LoveTeethApplySecondStepNewActivity.this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                if(ImgType == 0){
                    FontIDCardFile = headImage.getUrl();
                }else if(ImgType == 1){
                    BackIDCardFile = headImage.getUrl();
                }else if(ImgType == 2){
                    HandIDCardFile = headImage.getUrl();
                }else if(ImgType == 3){
                    GrinPicFile = headImage.getUrl();
                    // The grin photo stays at index 0 of hospitalSureFileList, now as its URL.
                    // sortImage and uploadHospitalSureImage2 skip it and see only the medical photos.
                    // GrinPicFile now contains "http", so this branch is not reached again in the
                    // same chain.
                    hospitalSureFileList.set(0, GrinPicFile);
                }else if(ImgType == 4){
                    GroupPicFile = headImage.getUrl();
                }
                // The recursive call re-reads every field, so the slot whose URL was just stored
                // is passed over and the next local path is chosen.
                uploadImage();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast("图片上传失败");
            }
        });
    }

    /**
     * Same chain as uploadImage without the grin slot, so here ImgType 3 means the group photo
     * rather than the grin photo; the two chains number their slots differently and each callback
     * must match its own method. The grin field is not touched here.
     */
    private void uploadImageNoGrinPicFile(){
        String ImagePath = "";
        if(FontIDCardFile.contains("http")){
            if(BackIDCardFile.contains("http")){
                if(HandIDCardFile.contains("http")){
                        if (!isForImmediateFamily){//根据配置决定要不要上传群体照
                            LogUtil.i("-upLoadImage success not contain group pic-");
                            sortImage();
                            uploadHospitalSureImage2();
                            return;
                        }
                        if(GroupPicFile.contains("http")){
                            LogUtil.i("-upLoadImage success contain group pic-");
                            sortImage();
                            uploadHospitalSureImage2();
                            return;
                        }else {
                            ImgType = 3;
                            ImagePath = GroupPicFile;
                        }
                }else{
                    ImgType = 2;
                    ImagePath = HandIDCardFile;
                }
            }else {
                ImgType = 1;
                ImagePath = BackIDCardFile;
            }
        }else {
            ImgType = 0;
            ImagePath = FontIDCardFile;
        }
        HttpHelper.upLoadImage(LoveTeethApplySecondStepNewActivity.this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                if(ImgType == 0){
                    FontIDCardFile = headImage.getUrl();
                }else if(ImgType == 1){
                    BackIDCardFile = headImage.getUrl();
                }else if(ImgType == 2){
                    HandIDCardFile = headImage.getUrl();
                }else if(ImgType == 3){
                    GroupPicFile = headImage.getUrl();
                }
                uploadImageNoGrinPicFile();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast("图片上传失败");
            }
        });
    }


    /**
     * 医学照按位置分别取出(最多五张)
     */
    private void sortImage() {
        // Copies up to five medical photos, in grid order, into hospitalSureFile1 to
        // hospitalSureFile5 for uploadHospitalSureImage2. Example in grin mode: grid ["g", "a",
        // "b"] gives medical photos ["a", "b"], so file1 = "a" and file2 = "b". A count of zero or
        // above five matches no case and leaves the five fields as they were. The local list
        // shadows the field of the same name.
        List<String> hospitalSureFileList = medicalPhotos();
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
     * Working copies of medical photos 1 to 5; each starts as a local path or URL from the grid
     * and is overwritten with its URL as uploadHospitalSureImage2 progresses.
     */
    String hospitalSureFile1,hospitalSureFile2,hospitalSureFile3,hospitalSureFile4,hospitalSureFile5;

    /**
     * The medical photos of the grid list; in grin mode index 0 is left out.
     */
    private List<String> medicalPhotos() {
        // subList returns a view backed by the grid list rather than a copy, so the result
        // reflects the grid list as it is at the time of the call. An empty list is returned as it
        // is.
        if (isHaveGrinPhoto && !hospitalSureFileList.isEmpty()) {
            return hospitalSureFileList.subList(1, hospitalSureFileList.size());
        }
        return hospitalSureFileList;
    }

    /**
     * 逐张上传本地医学照,全部上传后保存
     */
    private int ImgTypeSure;
    /**
     * Switches on the medical photo count (1 to 5); each case finds the first of
     * hospitalSureFile1..N lacking "http", uploads it, writes the URL into that field and into
     * hospitalSureFileListNetworkList at index N-1, then calls itself. When all N hold URLs,
     * SaveFirstStepData posts them. A count outside 1 to 5 matches no case, so nothing is uploaded
     * or saved. ImgTypeSure plays the role ImgType has in the earlier chains.
     */
    private void uploadHospitalSureImage2(){
        switch (medicalPhotos().size()) {
            case 1:
                if(hospitalSureFile1.contains("http")){
                SaveFirstStepData();
                }else {
                    ImgTypeSure = 0;
                    // With one photo only index 0 can be pending, so the callback always takes the
                    // ImgTypeSure 0 branch.
                    HttpHelper.upLoadImage(LoveTeethApplySecondStepNewActivity.this, ImageUtils.Compress(hospitalSureFile1), 2, new HttpCallBack<HeadImage>() {
                        @Override
                        public void onSuccess(int requestCode, String json, HeadImage headImage) {
                            if(ImgTypeSure == 0){
                                hospitalSureFile1 = headImage.getUrl();
                                // Removing before inserting replaces the entry at that index
                                // instead of shifting the others right. Example: network list
                                // ["u1", "u2"] in modify mode with photo 1 replaced locally gives
                                // remove(0), add(0, new), so ["new", "u2"]. On a fresh submission
                                // the list starts empty and photos upload in index order, so each
                                // insert lands at the end.
                                if(hospitalSureFileListNetworkList.size()>0){
                                    hospitalSureFileListNetworkList.remove(0);
                                }
                                hospitalSureFileListNetworkList.add(0,hospitalSureFile1);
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
            case 2:
                String ImagePath = "";
                // Example with two medical photos, the first already a URL and the second local:
                // ImgTypeSure 1 uploads file2, the callback puts its URL at network index 1, and
                // the next call finds two URLs and saves.
                if(hospitalSureFile1.contains("http")){
                    if(hospitalSureFile2.contains("http")){
                        SaveFirstStepData();
                        // The return skips the upload call after the if chain, which would
                        // otherwise run with the empty ImagePath.
                        return;
                    }else {
                        ImgTypeSure = 1;
                        ImagePath = hospitalSureFile2;
                    }
                }else {
                    ImgTypeSure = 0;
                    ImagePath = hospitalSureFile1;
                }
                HttpHelper.upLoadImage(LoveTeethApplySecondStepNewActivity.this, ImageUtils.Compress(ImagePath), 2, new HttpCallBack<HeadImage>() {
                    @Override
                    public void onSuccess(int requestCode, String json, HeadImage headImage) {
                        if(ImgTypeSure == 0){
                            hospitalSureFile1 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>0){
                                hospitalSureFileListNetworkList.remove(0);
                            }
                            hospitalSureFileListNetworkList.add(0,hospitalSureFile1);
                        }else if(ImgTypeSure == 1){
                            hospitalSureFile2 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>1){
                                hospitalSureFileListNetworkList.remove(1);
                            }
                            hospitalSureFileListNetworkList.add(1,hospitalSureFile2);
                        }
                        uploadHospitalSureImage2();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast("图片上传失败");
                    }
                });
                break;
            case 3:
                String ImagePath2 = "";
                // Same scan extended to three slots; ImgTypeSure 2 targets file3 and network index
                // 2.
                if(hospitalSureFile1.contains("http")){
                    if(hospitalSureFile2.contains("http")){
                        if(hospitalSureFile3.contains("http")){
                            SaveFirstStepData();
                            return;
                        }else {
                            ImgTypeSure = 2;
                            ImagePath2 = hospitalSureFile3;
                        }
                    }else {
                        ImgTypeSure = 1;
                        ImagePath2 = hospitalSureFile2;
                    }
                }else {
                    ImgTypeSure = 0;
                    ImagePath2 = hospitalSureFile1;
                }
                HttpHelper.upLoadImage(LoveTeethApplySecondStepNewActivity.this, ImageUtils.Compress(ImagePath2), 2, new HttpCallBack<HeadImage>() {
                    @Override
                    public void onSuccess(int requestCode, String json, HeadImage headImage) {
                        if(ImgTypeSure == 0){
                            hospitalSureFile1 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>0){
                                hospitalSureFileListNetworkList.remove(0);
                            }
                            hospitalSureFileListNetworkList.add(0,hospitalSureFile1);
                        }else if(ImgTypeSure == 1){
                            hospitalSureFile2 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>1){
                                hospitalSureFileListNetworkList.remove(1);
                            }
                            hospitalSureFileListNetworkList.add(1,hospitalSureFile2);
                        }else if(ImgTypeSure == 2){
                            hospitalSureFile3 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>2){
                                hospitalSureFileListNetworkList.remove(2);
                            }
                            hospitalSureFileListNetworkList.add(2,hospitalSureFile3);
                        }
                        uploadHospitalSureImage2();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast("图片上传失败");
                    }
                });
                break;
            case 4:
                String ImagePath3 = "";
                // Same scan extended to four slots; ImgTypeSure 3 targets file4 and network index
                // 3.
                if(hospitalSureFile1.contains("http")){
                    if(hospitalSureFile2.contains("http")){
                        if(hospitalSureFile3.contains("http")){
                            if(hospitalSureFile4.contains("http")){
                                SaveFirstStepData();
                                return;
                            }else {
                                ImgTypeSure = 3;
                                ImagePath3 = hospitalSureFile4;
                            }
                        }else {
                            ImgTypeSure = 2;
                            ImagePath3 = hospitalSureFile3;
                        }
                    }else {
                        ImgTypeSure = 1;
                        ImagePath3 = hospitalSureFile2;
                    }
                }else {
                    ImgTypeSure = 0;
                    ImagePath3 = hospitalSureFile1;
                }
                HttpHelper.upLoadImage(LoveTeethApplySecondStepNewActivity.this, ImageUtils.Compress(ImagePath3), 2, new HttpCallBack<HeadImage>() {
                    @Override
                    public void onSuccess(int requestCode, String json, HeadImage headImage) {
                        if(ImgTypeSure == 0){
                            hospitalSureFile1 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>0){
                                hospitalSureFileListNetworkList.remove(0);
                            }
                            hospitalSureFileListNetworkList.add(0,hospitalSureFile1);
                        }else if(ImgTypeSure == 1){
                            hospitalSureFile2 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>1){
                                hospitalSureFileListNetworkList.remove(1);
                            }
                            hospitalSureFileListNetworkList.add(1,hospitalSureFile2);
                        }else if(ImgTypeSure == 2){
                            hospitalSureFile3 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>2){
                                hospitalSureFileListNetworkList.remove(2);
                            }
                            hospitalSureFileListNetworkList.add(2,hospitalSureFile3);
                        }else if(ImgTypeSure == 3){
                            hospitalSureFile4 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>3){
                                hospitalSureFileListNetworkList.remove(3);
                            }
                            hospitalSureFileListNetworkList.add(3,hospitalSureFile4);
                        }
                        uploadHospitalSureImage2();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast("图片上传失败");
                    }
                });
                break;
            case 5:
                String ImagePath4 = "";
                // Five slots is the deepest scan, matching the five fields sortImage can fill.
                if(hospitalSureFile1.contains("http")){
                    if(hospitalSureFile2.contains("http")){
                        if(hospitalSureFile3.contains("http")){
                            if(hospitalSureFile4.contains("http")){
                                if(hospitalSureFile5.contains("http")){
                                    SaveFirstStepData();
                                    return;
                                }else {
                                    ImgTypeSure = 4;
                                    ImagePath4 = hospitalSureFile5;
                                }
                            }else {
                                ImgTypeSure = 3;
                                ImagePath4 = hospitalSureFile4;
                            }
                        }else {
                            ImgTypeSure = 2;
                            ImagePath4 = hospitalSureFile3;
                        }
                    }else {
                        ImgTypeSure = 1;
                        ImagePath4 = hospitalSureFile2;
                    }
                }else {
                    ImgTypeSure = 0;
                    ImagePath4 = hospitalSureFile1;
                }
                HttpHelper.upLoadImage(LoveTeethApplySecondStepNewActivity.this, ImageUtils.Compress(ImagePath4), 2, new HttpCallBack<HeadImage>() {
                    @Override
                    public void onSuccess(int requestCode, String json, HeadImage headImage) {
                        if(ImgTypeSure == 0){
                            hospitalSureFile1 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>0){
                                hospitalSureFileListNetworkList.remove(0);
                            }
                            hospitalSureFileListNetworkList.add(0,hospitalSureFile1);
                        }else if(ImgTypeSure == 1){
                            hospitalSureFile2 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>1){
                                hospitalSureFileListNetworkList.remove(1);
                            }
                            hospitalSureFileListNetworkList.add(1,hospitalSureFile2);
                        }else if(ImgTypeSure == 2){
                            hospitalSureFile3 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>2){
                                hospitalSureFileListNetworkList.remove(2);
                            }
                            hospitalSureFileListNetworkList.add(2,hospitalSureFile3);
                        }else if(ImgTypeSure == 3){
                            hospitalSureFile4 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>3){
                                hospitalSureFileListNetworkList.remove(3);
                            }
                            hospitalSureFileListNetworkList.add(3,hospitalSureFile4);
                        }else if(ImgTypeSure == 4){
                            hospitalSureFile5 = headImage.getUrl();
                            if(hospitalSureFileListNetworkList.size()>4){
                                hospitalSureFileListNetworkList.remove(4);
                            }
                            hospitalSureFileListNetworkList.add(4,hospitalSureFile5);
                        }
                        uploadHospitalSureImage2();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast("图片上传失败");
                    }
                });
                break;
        }
    }

    /**
     * 上传多张医院的图片
     */
    private void uploadHospitalSureImage()  {
        // Starts one upload per grid entry at once, without compressing, and appends each returned
        // URL to the network list in the order the uploads finish. The save runs when the network
        // list reaches the grid list's size. In grin mode this covers index 0 as well, unlike the
        // chain built on medicalPhotos. A failed upload only shows a toast.
        for (int i = 0; i < hospitalSureFileList.size(); i++) {
            String imagePath = hospitalSureFileList.get(i);
            String ImagePath = imagePath;
            HttpHelper.upLoadImage(this, ImagePath, 2, new HttpCallBack<HeadImage>() {
                @Override
                public void onSuccess(int requestCode, String json, HeadImage headImage) {
                    hospitalSureFileListNetworkList.add(headImage.getUrl());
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

    /**
     * 保存图像采集
     */
    private void SaveFirstStepData() {
        // Posts all step-two URLs; the guard makes calls while a save is pending do nothing.
        // MedicaltPhoto carries the network list, GroupPhoto may be null when no group photo is
        // needed, and ShowTeethPhoto carries GrinPicFile, which stays null unless a grin photo was
        // set.
        if(!isCanClick){
            isCanClick = true;
            initPostParams();
            final String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/LoveTeethStepsTwo";
            mObjectMap.put("OrderId", orderID);
            mObjectMap.put("IDCardPic_Front", FontIDCardFile);
            mObjectMap.put("IDCardPic_Back", BackIDCardFile);
            mObjectMap.put("IDCardPic_InHand", HandIDCardFile);
            mObjectMap.put("GroupPhoto", GroupPicFile);//群体照
            mObjectMap.put("ShowTeethPhoto", GrinPicFile);//露齿照
            mObjectMap.put("MedicaltPhoto", hospitalSureFileListNetworkList);//医学照

            HttpHelper.doPost(LoveTeethApplySecondStepNewActivity.this, 147, url, mObjectMap, LoveTeethStepsBean.class, new HttpCallBack<LoveTeethStepsBean>() {
                @Override
                public void onSuccess(int requestCode, String json, LoveTeethStepsBean loveTeethStepsOneBean) {
                    // The guard is released before navigating, so coming back to this page in
                    // modify mode allows another save.
                    isCanClick = false;
                    showToast("图片上传成功");
                    Bundle bundle = new Bundle();
                    // The next step gets the Id from the save response, not the orderID this page
                    // started with, plus the customer name, mobile and modify flag it received.
                    bundle.putString("orderID", loveTeethStepsOneBean.Id);//订单号
                    bundle.putString("CustomerRealName", customerRealName);
                    bundle.putString("Mobile", mobile);
                    bundle.putBoolean("isModify", isModify);
                    toActivity(LoveTeethApplyThirdStepActivity.class, bundle);
                    //修改时不关闭当前页
                    if (!isModify) {
                        // In modify mode this page stays under the third step, so returning to it
                        // shows the edited photos.
                        finish();
                    }
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    isCanClick = false;
                    // After a failed save the collected medical URLs are kept, so a retry still
                    // sends the slots that already hold a URL.
                    showToast(ErrorMessage);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Codes 1, 2, 3 and 5 fill the front, back,
        // in-hand and group slots and switch their views to the filled state; 4 appends a medical
        // photo; 6 replaces the tapped grid entry; 7 puts a grin photo at index 0. Each branch
        // reads only the first returned intent_selected_picture path and does nothing if none came
        // back.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (selectedPicture != null && selectedPicture.size() > 0) {
                    FontIDCardFile = selectedPicture.get(0);
                    // Memory and disk caching are skipped, so the view loads the file at that path
                    // as it is now.
                    Glide.with(this).load(FontIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepFrontViewCard);
                    rlLoveTeethApplyFirstStepFrontViewCardBgPic.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepFrontViewCardTitle.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepFrontViewCardDelete.setVisibility(View.VISIBLE);
                    tvLoveTeethApplyFirstStepFrontViewCardShadowTitle.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 2) {
                ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (selectedPicture != null && selectedPicture.size() > 0) {
                    BackIDCardFile = selectedPicture.get(0);
                    Glide.with(this).load(BackIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepBackViewCard);
                    rlLoveTeethApplyFirstStepBackViewCardBgPic.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepBackViewCardTitle.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepBackViewCardDelete.setVisibility(View.VISIBLE);
                    tvLoveTeethApplyFirstStepBackViewCardShadowTitle.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 3) {
                ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (selectedPicture != null && selectedPicture.size() > 0) {
                    HandIDCardFile = selectedPicture.get(0);
                    Glide.with(this).load(HandIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepHandCard);
                    rlLoveTeethApplyFirstStepHandCardBgPic.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepHandCardTitle.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepHandCardDelete.setVisibility(View.VISIBLE);
                    tvLoveTeethApplyFirstStepHandCardShadowTitle.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 4) {//原始非露齿照
                // A new medical photo is added after all existing entries, so in grin mode it
                // follows the grin photo, and the grid is redrawn through setData. Example: ["g",
                // "a"] becomes ["g", "a", "b"].
                ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (selectedPicture != null && selectedPicture.size() > 0) {
                    HospitalSureFile = selectedPicture.get(0);
                    hospitalSureFileList.add(HospitalSureFile);
                    LogUtil.i("-hospitalSureFileList-" + hospitalSureFileList.size());
                    loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList, isHaveGrinPhoto);
                }
            } else if (requestCode == 5) {//群体照
                ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (selectedPicture != null && selectedPicture.size() > 0) {
                    GroupPicFile = selectedPicture.get(0);
                    Glide.with(this).load(GroupPicFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto);
                    rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle.setVisibility(View.GONE);
                    tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete.setVisibility(View.VISIBLE);
                    tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 6) {//查看后替换所点的照片
                // The tapped entry is replaced in place at the saved position; the grid list then
                // holds a local path there while the network list keeps the old URL at the
                // matching index until uploadHospitalSureImage2 overwrites it. In grin mode
                // GrinPicFile is re-read from index 0, which changes it only when position was 0.
                if (isHaveGrinPhoto){
                    ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                    if (selectedPicture != null && selectedPicture.size() > 0) {
                        HospitalSureFile = selectedPicture.get(0);
                        hospitalSureFileList.remove(position);
                        hospitalSureFileList.add(position, HospitalSureFile);
                        loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList, isHaveGrinPhoto);

                        GrinPicFile = hospitalSureFileList.get(0);
                        LogUtil.i("-GrinPicFile-" + GrinPicFile);
                    }
                }
                else {
                    ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                    if (selectedPicture != null && selectedPicture.size() > 0) {
                        HospitalSureFile = selectedPicture.get(0);
                        hospitalSureFileList.remove(position);
                        hospitalSureFileList.add(position, HospitalSureFile);
                        loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList, isHaveGrinPhoto);
                    }
                }

            } else if (requestCode == 7) {//原始露齿照
                // If index 0 holds the placeholder left by deleting the grin photo (isAdd), it is
                // removed first so the picked photo takes its place instead of pushing it to index
                // 1. Example: ["", "a"] becomes ["a"], then ["g", "a"]. GrinPicFile follows the
                // new index 0.
                ArrayList<String> selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (selectedPicture != null && selectedPicture.size() > 0) {
                    HospitalSureFile = selectedPicture.get(0);
                    if (isAdd) {//第一张是占位,则选好照片后替换第一张
                        hospitalSureFileList.remove(0);
                    }
                    hospitalSureFileList.add(0, HospitalSureFile);
                    LogUtil.d("-hospitalSureFileList-" + hospitalSureFileList.size());
                    loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList, isHaveGrinPhoto);
                    GrinPicFile = hospitalSureFileList.get(0);
                    LogUtil.d("-GrinPicFile-" + GrinPicFile);
                }
            }

        }
    }

    @Override
    public void onItemClick(int position, List<String> hospitalSureFileLists) {
        this.position = position;
        HospitalSureFile = Constant.FILEROOT + System.currentTimeMillis() + ".jpg";
        if(isHaveGrinPhoto){//需要上传露齿照
            // In grin mode the empty last entry is the add slot, and the grin photo at index 0
            // must be filled before a medical photo can be added; otherwise only the toast shows.
            if (position == (hospitalSureFileLists.size() - 1) && hospitalSureFileLists.get(position) == "" ) {//新增
                if (hospitalSureFileLists.get(0) == "") {//必须先加露齿照
                    showToast("请先添加露齿照");
                }else if(TextUtils.isEmpty(hospitalSureFileLists.get(position))) {//选择照片
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 4);
                }else{//查看照片
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", hospitalSureFileLists.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 4);
                }
            }else if(position == 0){//第一张露齿照
                // Index 0 is the grin slot: empty opens the picker with code 7, filled opens the
                // viewer with code 6 so a replacement overwrites index 0.
                if (hospitalSureFileLists.get(0) == "") {//选露齿照
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 7);
                }else{
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", hospitalSureFileLists.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 6);
                }
            } else {//其余照片
                // Any other entry opens the viewer with code 6, so a picture returned from it
                // replaces that entry at the saved position.
                Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, LoveTeethLookImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ImgPath", hospitalSureFileLists.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 6);
            }
        }else {//不需要上传露齿照
            // Without grin mode there is no order rule: the empty last entry adds a medical photo
            // with code 4 and any other entry is viewed with code 6.
            if (position == (hospitalSureFileLists.size() - 1) && hospitalSureFileLists.get(position) == "" ) {
                if (TextUtils.isEmpty(hospitalSureFileLists.get(position))) {
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, SelectPictureActivity.class);
                    intent.putExtra("intent_max_num", 1);
                    startActivityForResult(intent, 4);
                }else {
                    Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, LoveTeethLookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgPath", hospitalSureFileLists.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 4);
                }
            }else {
                Intent intent = new Intent(LoveTeethApplySecondStepNewActivity.this, LoveTeethLookImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ImgPath", hospitalSureFileLists.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 6);
            }
        }
    }

    @Override
    public void onItemDelete(int position) {
        // In grin mode deleting index 0 leaves an "" placeholder so the grid keeps its grin slot,
        // and isAdd marks it for request 7. Example: ["g", "a", "b"] with position 0 becomes ["",
        // "a", "b"] and the network index is -1, so the network list is untouched; position 2
        // instead gives ["g", "a"] and removes network entry 1.
        if(isHaveGrinPhoto){//需要上传露齿照
            hospitalSureFileList.remove(position);//移除界面
            if(position == 0){//位置为0(即露齿照)
                hospitalSureFileList.add(0, "");//添加默认图片占位
                isAdd = true;
            }
        }
        else {//不需要上传露齿照
            hospitalSureFileList.remove(position);//移除界面
        }

        // Removes the matching medical entry from the network list, which holds no grin photo
        // and may not yet hold entries for photos that are still local.
        int networkPosition = isHaveGrinPhoto ? position - 1 : position;
        if (networkPosition >= 0 && networkPosition < hospitalSureFileListNetworkList.size()) {
            hospitalSureFileListNetworkList.remove(networkPosition);
        }

        // Redraws the grid after the removal.
        loveTeethMedicalConfirmationPhotoAdapter.notifyDataSetChanged();

    }

    /**
     * 获取第二步骤的详细
     */
    private void getOrderSecondStepsDerails() {
        // Loads the saved step-two photos in modify mode. Each single slot is filled and switched
        // to its filled state only when the server value is non-empty; an empty value leaves the
        // slot empty so validation asks for it. Loaded values are URLs, so the upload chains pass
        // over them unless the user replaces them.
        initPostParams();
        mObjectMap.put("orderID", orderID);
        final String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/GetStepTwo";
        HttpHelper.doGet(LoveTeethApplySecondStepNewActivity.this, 150, url, mObjectMap, OrderStepsTwoDetailsBean.class, new HttpCallBack<OrderStepsTwoDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, OrderStepsTwoDetailsBean detailsBean) {
                if (detailsBean != null) {
                    if(!TextUtils.isEmpty(detailsBean.IDCardPic_Front)){
                        FontIDCardFile = detailsBean.IDCardPic_Front;//身份证正面
                        Glide.with(LoveTeethApplySecondStepNewActivity.this).load(FontIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepFrontViewCard);
                        rlLoveTeethApplyFirstStepFrontViewCardBgPic.setVisibility(View.GONE);
                        tvLoveTeethApplyFirstStepFrontViewCardTitle.setVisibility(View.GONE);
                        tvLoveTeethApplyFirstStepFrontViewCardDelete.setVisibility(View.VISIBLE);
                        tvLoveTeethApplyFirstStepFrontViewCardShadowTitle.setVisibility(View.VISIBLE);
                    }
                    if(!TextUtils.isEmpty(detailsBean.IDCardPic_Back )){
                        BackIDCardFile = detailsBean.IDCardPic_Back;//身份证背面
                        Glide.with(LoveTeethApplySecondStepNewActivity.this).load(BackIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepBackViewCard);
                        rlLoveTeethApplyFirstStepBackViewCardBgPic.setVisibility(View.GONE);
                        tvLoveTeethApplyFirstStepBackViewCardTitle.setVisibility(View.GONE);
                        tvLoveTeethApplyFirstStepBackViewCardDelete.setVisibility(View.VISIBLE);
                        tvLoveTeethApplyFirstStepBackViewCardShadowTitle.setVisibility(View.VISIBLE);
                    }
                    if(!TextUtils.isEmpty(detailsBean.IDCardPic_InHand )){
                        HandIDCardFile = detailsBean.IDCardPic_InHand;//手持身份证
                        Glide.with(LoveTeethApplySecondStepNewActivity.this).load(HandIDCardFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepHandCard);
                        rlLoveTeethApplyFirstStepHandCardBgPic.setVisibility(View.GONE);
                        tvLoveTeethApplyFirstStepHandCardTitle.setVisibility(View.GONE);
                        tvLoveTeethApplyFirstStepHandCardDelete.setVisibility(View.VISIBLE);
                        tvLoveTeethApplyFirstStepHandCardShadowTitle.setVisibility(View.VISIBLE);
                    }
                    if(!TextUtils.isEmpty(detailsBean.GroupPhoto)){
                        GroupPicFile = detailsBean.GroupPhoto;//群体照
                        Glide.with(LoveTeethApplySecondStepNewActivity.this).load(GroupPicFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto);
                        rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic.setVisibility(View.GONE);
                        tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle.setVisibility(View.GONE);
                        tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete.setVisibility(View.VISIBLE);
                        tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle.setVisibility(View.VISIBLE);
                    }
                    // In grin mode ShowTeethPhoto is loaded at index 0 of the grid list and as
                    // GrinPicFile, and the medical photos follow it. The medical photos are
                    // appended to both lists in the same order, so the network list matches the
                    // medical photos of the grid list.
                    if(isHaveGrinPhoto){
                        // The grin photo and the medical photos are both loaded only when
                        // ShowTeethPhoto is non-empty; with an empty value the grid gets no saved
                        // photos.
                        if (!TextUtils.isEmpty(detailsBean.ShowTeethPhoto)) {
                            HospitalSureFile = detailsBean.ShowTeethPhoto;
                            hospitalSureFileList.add(HospitalSureFile);
                            GrinPicFile = hospitalSureFileList.get(0);//露齿照
                            hospitalSureFileList.addAll(detailsBean.MedicaltPhoto);
                            hospitalSureFileListNetworkList.addAll(detailsBean.MedicaltPhoto);
                        }
                    }else{
                        hospitalSureFileList.addAll(detailsBean.MedicaltPhoto);
                        hospitalSureFileListNetworkList.addAll(detailsBean.MedicaltPhoto);
                    }

                    // Redraws the grid with the loaded entries and the current grin flag.
                    loveTeethMedicalConfirmationPhotoAdapter.setData(hospitalSureFileList, isHaveGrinPhoto);
                }


            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }
}
