/*
 * Shows one instalment application fetched by its order id: a header with product, amount and
 * instalment count, customer name, date, order number, photo and QR code, plus a two-tab area
 * whose progress and info fragments receive the same response. Intent extras are read first, the
 * fragments are created with the channel id, and every onResume requests the details again and
 * pushes the result into the header views and both fragments. The right button opens the edit flow
 * for this order, and tapping the QR image opens the QR page with the same id and channel.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplyFirstStepNewActivity;
import com.quasaria.clinic.avtivity.golden.bean.GoldenApplyDetailsBean;
import com.quasaria.clinic.avtivity.golden.fragment.GoldenApplyInfoFragment;
import com.quasaria.clinic.avtivity.golden.fragment.GoldenApplyProgressFragment;
import com.quasaria.clinic.avtivity.patientmanage.bean.TabEntity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

public class ApplyDetailsActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_appky_details_instalment_application_tooth_left_icon)
    ImageView tvAppkyDetailsInstalmentApplicationToothLeftIcon;
    @BindView(R.id.tv_appky_details_apply_list_product_name)
    TextView tvAppkyDetailsApplyListProductName;
    @BindView(R.id.tv_appky_details_apply_list_loan_amount)
    TextView tvAppkyDetailsApplyListLoanAmount;
    @BindView(R.id.tv_appky_details_apply_list_work_name)
    TextView tvAppkyDetailsApplyListWorkName;
    @BindView(R.id.tv_appky_details_apply_list_date)
    TextView tvAppkyDetailsApplyListDate;
    @BindView(R.id.tv_appky_details_apply_list_code)
    TextView tvAppkyDetailsApplyListCode;
    @BindView(R.id.stl_golden_apply_details)
    CommonTabLayout stlGoldenApplyDetails;
    @BindView(R.id.iv_apply_details_apply_qr_code)
    ImageView ivApplyDetailsApplyQrCode;

    /**
     * Tab titles, in the same order as the fragments added in initData; setTabData pairs titles
     * and fragments by position.
     */
    private String[] titles = {"申请进度", "申请信息"};
    private int IsMianQian;
    private String content;
    private String id;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private GoldenApplyProgressFragment goldenApplyProgressFragment;
    private GoldenApplyInfoFragment goldenApplyInfoFragment;
    /**
     * Read in initBefore before initData runs, since both fragments receive it at creation; it
     * stays 0 when the intent has no extras at all, and becomes 1000004 only when extras exist
     * without this key.
     */
    private int ChannelId;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the edit or QR screens reloads the details and
        // refills the header and both tabs.
        getDetailsData(false);
    }

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        // When the intent carries no extras, id stays null and the request in getDetailsData sends
        // a null orderId.
        if (bundle != null) {
            id = bundle.getString("Id");
            IsMianQian = bundle.getInt("IsMianQian", 0);
            content = bundle.getString("content", "");
            ChannelId = bundle.getInt("ChannelId", 1000004);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_golden_main_apply_details;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("分期申请详情");
        rightBtn.setText("修改");
        // Starts hidden; initData2View shows it only when a response has Status 2.
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Progress goes first and info second, matching titles; changing one order without the
        // other mislabels the tabs.
        goldenApplyProgressFragment = GoldenApplyProgressFragment.newInstance(ChannelId);
        fragments.add(goldenApplyProgressFragment);
        goldenApplyInfoFragment = GoldenApplyInfoFragment.newInstance(ChannelId);
        fragments.add(goldenApplyInfoFragment);
        for (String title : titles) {
            mTabEntities.add(new TabEntity(title));
        }
        // Hands the fragments to the tab layout, which shows them in the R.id.mViewPager container
        // as tabs are selected.
        stlGoldenApplyDetails.setTabData(mTabEntities, ApplyDetailsActivity.this, R.id.mViewPager, fragments);
    }

    @Override
    protected void initListener() {

    }

    private void getDetailsData(boolean IsDialog) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/ApplyforDetail";
        // The details are looked up by orderId, which is the Id extra from the opening intent.
        mObjectMap.put("orderId", id);
        HttpHelper.doGet(this, 136, url, mObjectMap, GoldenApplyDetailsBean.class, new HttpCallBack<GoldenApplyDetailsBean>() {
            @Override
            public void onSuccess(int code, String resultStr, GoldenApplyDetailsBean info) {
                try {
                    // Any exception while filling views is caught and printed here, including the
                    // NullPointerException a null info would raise at its first field access.
                    initData2View(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so the views keep whatever the last successful response put
            // there.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    private void initData2View(GoldenApplyDetailsBean info) {
        // Shown only for Status 2 and hidden for every other value, so a later reload can hide the
        // button again.
        if (info.Status == 2) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(info.PhotoUrl)
                .into(tvAppkyDetailsInstalmentApplicationToothLeftIcon);
        tvAppkyDetailsApplyListProductName.setText(StringUtils.formatEmptyString2(info.ProductName));
        // Example: if formatString turns AmountApp into "5000.00" and InstalmentsNum is 12, total
        // is "5000.00   (12期)", and highlight receives "5000.00" as the part to colour with
        // c_ff4040.
        String qishu = "   (" + info.InstalmentsNum + "期)";
        String money = StringUtils.formatString(info.AmountApp);
        String total = money + qishu;
        tvAppkyDetailsApplyListLoanAmount.setText((StringUtils.highlight(money, total, R.color.c_ff4040)));
        tvAppkyDetailsApplyListWorkName.setText(StringUtils.formatEmptyString2(info.CustomerRealName));
        tvAppkyDetailsApplyListDate.setText(DateUtil.getYearMonthDay(info.AddTime));
        tvAppkyDetailsApplyListCode.setText(StringUtils.formatEmptyString2(info.OrderNo));
        // The null checks skip a fragment that initData has not created yet; otherwise both tabs
        // get the same response object.
        if (goldenApplyProgressFragment != null) {
            goldenApplyProgressFragment.setData(info);
        }
        if (goldenApplyInfoFragment != null) {
            goldenApplyInfoFragment.setData(info);
        }
        // A null or empty QRcode hides the image without loading anything; a non-empty one is
        // loaded here.
        if (TextUtils.isEmpty(info.QRcode)) {
            ivApplyDetailsApplyQrCode.setVisibility(View.GONE);
        } else {
            ivApplyDetailsApplyQrCode.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(info.QRcode).into(ivApplyDetailsApplyQrCode);
        }
        // This check runs last, so the QR view ends up visible only when OrderSteps allows it and
        // QRcode is non-empty.
        if (info.OrderSteps >= 231 && !TextUtils.isEmpty(info.QRcode)) {
            ivApplyDetailsApplyQrCode.setVisibility(View.VISIBLE);
        } else {
            ivApplyDetailsApplyQrCode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.iv_apply_details_apply_qr_code})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the binding class attaches this method to exactly
        // these three views.
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                Bundle bundle = new Bundle();
                // The edit screen gets the id under the key orderId, whereas the QR screen below
                // gets it as Id together with ChannelId, the same keys this activity reads in
                // initBefore.
                bundle.putString("orderId", id);
                toActivity(LoveTeethApplyFirstStepNewActivity.class, bundle);
                break;
            case R.id.iv_apply_details_apply_qr_code:
                Bundle qrCodeBundle = new Bundle();
                qrCodeBundle.putString("Id", id);
                qrCodeBundle.putInt("ChannelId", ChannelId);
                toActivity(GoldenQrCodeActivity.class, qrCodeBundle);
                break;
        }
    }
}
