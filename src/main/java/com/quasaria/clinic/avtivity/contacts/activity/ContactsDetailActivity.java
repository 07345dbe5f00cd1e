/*
 * Shows one contact's details, loaded from the server by the ID that arrives in the launching
 * intent under CONTACT_ID_KEY. initBefore stores that ID in mContactId and initView sets up the
 * toolbar. Every onResume calls getDataFromService, whose success callback fills the rows through
 * setView and keeps the response in mContactDetailBean. The right toolbar button opens a popup
 * menu: its modify item hands the kept response to AddContactActivity, and its delete item asks
 * for confirmation, then posts mContactId to the delete endpoint and closes the screen on success.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.backvisit.view.PopupWindowInterviewDetail;
import com.quasaria.clinic.avtivity.contacts.bean.ContactDetailBean;
import com.quasaria.clinic.avtivity.coupon.entity.CouponNewAddColor;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.HashMap;

//联系人--联系人详情Activity
public class ContactsDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the contact ID as a String.
     */
    public static final String CONTACT_ID_KEY = "CONTACT_ID_KEY";
    /**
     * Starts empty but is overwritten in initBefore; if the intent lacks the extra, getStringExtra
     * returns null and that null replaces the default. The same value builds the detail URL and is
     * sent as the ID of the delete request.
     */
    public String mContactId = ""; // 联系人ID
    /**
     * Last successful detail response. It stays null until the first fetch succeeds, is replaced
     * on each later success, and is what the modify menu item passes on.
     */
    private ContactDetailBean mContactDetailBean; // 联系人基本的内容

    @BindView(R.id.activity_add_contact)
    LinearLayout activityAddContact;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_more_info)
    LinearLayout llMoreInfo;
    @BindView(R.id.ll_related_person)
    LinearLayout llRelatedPerson;
    @BindView(R.id.ll_select_photo)
    LinearLayout llSelectPhoto;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_area_value)
    TextView tvAreaValue;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_value)
    TextView tvCompanyValue;
    @BindView(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;
    @BindView(R.id.tv_date_of_birth_value)
    TextView tvDateOfBirthValue;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.tv_detailed_address_value)
    TextView tvDetailedAddressValue;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_email_value)
    TextView tvEmailValue;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_group_value)
    TextView tvGroupValue;
    @BindView(R.id.tv_landline)
    TextView tvLandline;
    @BindView(R.id.tv_landline_value)
    TextView tvLandlineValue;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_value)
    TextView tvNameValue;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_note_value)
    TextView tvNoteValue;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_value)
    TextView tvPhoneValue;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_qq_value)
    TextView tvQqValue;
    @BindView(R.id.tv_related_person)
    TextView tvRelatedPerson;
    @BindView(R.id.tv_related_person_value)
    TextView tvRelatedPersonValue;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_sex_value)
    TextView tvSexValue;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.tv_user_photo)
    TextView tvUserPhoto;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_wechat_value)
    TextView tvWechatValue;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.tv_weibo_value)
    TextView tvWeiboValue;
    @BindView(R.id.tx_title)
    TextView txTitle;

    /**
     * Only the two toolbar text buttons get click handlers here; none of the other bound views has
     * a listener set in this class.
     */
    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showMenu();
            }
        });

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initBefore() {
        // Guards against a missing intent, in which case mContactId keeps its empty default.
        if (getIntent() != null) {
            mContactId = getIntent().getStringExtra(CONTACT_ID_KEY);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_contact_detail;
    }

    @Override
    public void initView() {
        txTitle.setText("联系人详情");
        // INVISIBLE hides the extra right-aligned toolbar button but keeps its layout space,
        // unlike GONE.
        tvRightAlightRightButton.setVisibility(View.INVISIBLE);
        rightBtn.setText(R.string.qz_41);
        // Both toolbar buttons use the application's ICON_FONT typeface, so their text, such as
        // the qz_41 string set on rightBtn, renders in that font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * Left empty because the fetch lives in onResume, so it runs on first display and again each
     * time the screen returns to the foreground.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rows are refreshed from the server whenever the screen comes back, for example after
        // returning from AddContactActivity.
        getDataFromService();
    }

    /**
     * 从新从后台获取数据
     */
    private void getDataFromService() {
        // The ID is appended as a path segment, e.g. ID 42 gives CONTACT_DETAIL + "/42"; the GET
        // sends an empty parameter map and uses 132 as its request code.
        String url = ConstantApiUrl.CONTACT_DETAIL + "/" + mContactId;
        HttpHelper.doGet(this, 132, url, new HashMap<>(), ContactDetailBean.class, new HttpCallBack<ContactDetailBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ContactDetailBean contactDetailBean) {
                // The views are filled before the bean is stored. On error nothing on screen
                // changes and only the server message is shown as a toast, so rows from an earlier
                // load stay visible.
                setView(contactDetailBean);
                mContactDetailBean = contactDetailBean;
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * 显示数据
     */
    private void setView(ContactDetailBean contactDetailBean) {
        // Loads the avatar from the response's image value with a circular transform; the same
        // patient_sex drawable shows while loading and when loading fails.
        Glide.with(this)
                .load(contactDetailBean.getImage())
                .placeholder(R.drawable.patient_sex)
                .error(R.drawable.patient_sex)
                .transform(new GlideCircleTransform(this))
                .into(ivUserPhoto);

        tvNameValue.setText(contactDetailBean.getName());
        tvCompanyValue.setText(contactDetailBean.getCompany());
        // Sex is written only when non-empty: "0" shows 男 and any other value shows 女, while an
        // empty or null value leaves the row as it was.
        if (!TextUtils.isEmpty(contactDetailBean.getSex())) {
            tvSexValue.setText(contactDetailBean.getSex().equals("0") ? "男" : "女");
        }
        tvDateOfBirthValue.setText(StringUtils.formatEmptyString2(DateUtil.getYearMonthDay(contactDetailBean.getBirthDate())));

        // Each optional field is always written, so an empty value clears the row. getPhone fills
        // the landline row and getTel fills the phone row.
        tvLandlineValue.setText(contactDetailBean.getPhone());
        tvPhoneValue.setText(contactDetailBean.getTel());
        tvEmailValue.setText(contactDetailBean.getMail());
        // The check runs on the three parts joined with no separator, so the row is set only if at
        // least one part has text and is cleared otherwise; a missing part counts as empty. The
        // display joins them with spaces, e.g. "P C A".
        String province = nullToEmpty(contactDetailBean.getProvince());
        String city = nullToEmpty(contactDetailBean.getCity());
        String area = nullToEmpty(contactDetailBean.getArea());
        if (!TextUtils.isEmpty(province + city + area)) {
            tvAreaValue.setText(province + " " + city + " " + area);

        } else {
            tvAreaValue.setText("");
        }
        tvDetailedAddressValue.setText(contactDetailBean.getAddress());
        tvRelatedPersonValue.setText(contactDetailBean.getConPerson());
        tvGroupValue.setText(contactDetailBean.getAddressListName());
        tvQqValue.setText(contactDetailBean.getQQ());
        tvWechatValue.setText(contactDetailBean.getWeixin());
        tvWeiboValue.setText(contactDetailBean.getWeibo());
        tvNoteValue.setText(contactDetailBean.getNote());

    }

    /**
     * Maps null to "" so the area parts can be concatenated without Java inserting the text
     * "null".
     */
    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * 显示PopupWindow
     */
    public void showMenu() {
        // A new popup with fresh listeners is built on each call. lightof runs right after showing
        // it and lighton runs from the dismiss listener, so each lightof is matched by a lighton
        // when the popup closes.
        PopupWindowInterviewDetail popupwindows = new PopupWindowInterviewDetail(this);
        if (!popupwindows.isShowing()) {
            popupwindows.showAsDropDown(rightBtn);
            lightof();
        }
        popupwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        popupwindows.setOnPopupWindowItemClickLisner(new PopupWindowInterviewDetail.OnPopupWindowItemClickLisner() {
            @Override
            public void onModifyItemClick() {
                Bundle bundle = new Bundle();
                // Passes the last loaded bean as a Parcelable under CONTACT_CONTENT_KEY; it is
                // null if no fetch has succeeded yet.
                bundle.putParcelable("CONTACT_CONTENT_KEY", mContactDetailBean);
                toActivity(AddContactActivity.class, bundle);
            }

            @Override
            public void onDeleteItemClick() {
                // Cancelable confirmation dialog. The negative button's handler is empty, and only
                // the positive button sends the delete for mContactId.
                new AlertDialog(ContactsDetailActivity.this).builder().setCancelable(true).setMsg("确定删除？").setTitle("提示")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCoupon(mContactId);
                    }
                }).show();
            }
        });
    }

    /**
     * 删除联系人
     */
    public void deleteCoupon(String Id) {
        // initPostParams runs first so the inherited mObjectMap is prepared before the ID is put
        // under the key "ID".
        initPostParams();
        mObjectMap.put("ID", Id);
        // The response is parsed as CouponNewAddColor, but its content is never read. Success
        // shows a toast and finishes the activity, while an error shows the server message and
        // keeps the screen open; 1250 is the request code.
        HttpHelper.doPost(this, 1250, ConstantApiUrl.CONTACT_DELETE, mObjectMap, CouponNewAddColor.class, new HttpCallBack<CouponNewAddColor>() {
            @Override
            public void onSuccess(int requestCode, String json, CouponNewAddColor couponNewAddColor) {
                showToast("删除成功!");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }

        });
    }
}
