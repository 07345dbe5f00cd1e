/*
 * Shows a QR code image for the applicant to scan, with highlighted instruction text, and returns
 * to GoldEggplantMainActivity when the user leaves. The TYPE extra picks both the request and the
 * wording. With 0 it fetches a code for the order Id and titles the screen "提交成功". With 1 or 2 it
 * fetches a code keyed by the INTERESTRATIOCODE extra. Both requests end in initData2View, which
 * loads QrUrl through Glide, and a failed request shows bg_qr_code_error instead. The back key and
 * the close button both go through toGoldMain.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.bean.GoldenQrCodeBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;

public class GoldenQrCodeActivity extends BaseActivity {


    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_golden_qr_code_first_tip)
    TextView tvGoldenQrCodeFirstTip;
    @BindView(R.id.tv_golden_qr_code_second_tip)
    TextView tvGoldenQrCodeSecondTip;
    @BindView(R.id.iv_golden_qr_code)
    ImageView ivGoldenQrCode;
    @BindView(R.id.tv_golden_qr_code_third_tip_icon)
    TextView tvGoldenQrCodeThirdTipIcon;
    @BindView(R.id.tv_golden_qr_code_third_tip)
    TextView tvGoldenQrCodeThirdTip;
    @BindView(R.id.tv_golden_qr_code_third_fourth_icon)
    TextView tvGoldenQrCodeThirdFourthIcon;
    @BindView(R.id.tv_golden_qr_code_third_fourth)
    TextView tvGoldenQrCodeThirdFourth;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    private String Id;
    private String code;
    /**
     * Defaults to 0 when the key is absent, so such a launch takes the order path; a value other
     * than 0, 1 or 2 makes no request and leaves the title and second tip unset.
     */
    private int TYPE;

    @Override
    public void initBefore() {
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            Id = bundleExtra.getString("Id");
            TYPE = bundleExtra.getInt("TYPE");
            // Falls back to an empty string when the Bundle lacks the key; it is sent as the
            // "type" query value.
            code = bundleExtra.getString("INTERESTRATIOCODE", "");
        }
    }

    @Override
    public int setContentView() {

        return R.layout.activity_golden_qr_code;
    }

    @Override
    public void initView() {
        // Only the right-hand "关闭" button is offered for leaving, and it goes through toGoldMain.
        leftBtn.setVisibility(View.GONE);
        rightBtn.setText("关闭");
    }

    @Override
    public void initData() {
        // Types 1 and 2 take the same request; only type 0 needs the order Id.
        if (TYPE == 0) {
            getQRCode();
        } else if (TYPE == 1) {
            getInterestRatioQRCode();
        } else if (TYPE == 2) {
            getInterestRatioQRCode();
        }

        tvGoldenQrCodeThirdTipIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvGoldenQrCodeThirdFourthIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvGoldenQrCodeFirstTip.setText(StringUtils.highlight("常用", "请申请人使用常用微信号", R.color.c_7a80fa));
        if (TYPE == 0) {
            txTitle.setText("提交成功");
            tvGoldenQrCodeSecondTip.setText(StringUtils.highlight("扫描", "扫描下方二维码进行征信", R.color.c_7a80fa));
        } else if (TYPE == 1) {
            txTitle.setText("爱牙分期申请二维码");
            tvGoldenQrCodeSecondTip.setText(StringUtils.highlight("扫描", "扫描下方二维码进行申请", R.color.c_7a80fa));
        } else if (TYPE == 2) {
            txTitle.setText("爱牙分期申请二维码");
            tvGoldenQrCodeSecondTip.setText(StringUtils.highlight("扫描", "扫描下方二维码进行申请", R.color.c_7a80fa));
        }
        // Passes an empty first argument, unlike the first two tips, which name a word to
        // emphasise.
        tvGoldenQrCodeThirdTip.setText(StringUtils.highlight("", "您扫描的微信号为您后期接收账号提醒的唯一微信号", R.color.c_7a80fa));

        // Set as plain text without highlight.
        tvGoldenQrCodeThirdFourth.setText("更换: 如需更换其他微信号,登陆新的微信号,关注\"金服侠\",点击\"账户服务\"进行绑定操作.");
    }

    /**
     * Sends the code extra as "type"; it uses the same request code and success handler as
     * getQRCode, so the callbacks do not need to tell the two requests apart.
     */
    private void getInterestRatioQRCode() {
        initPostParams();
        String url = ConstantApiUrl.GETQRCODEWITHINTERESTASSUMETYPE;
        mObjectMap.put("type", code);
        HttpHelper.doGet(this, 146, url, mObjectMap, GoldenQrCodeBean.class, new HttpCallBack<GoldenQrCodeBean>() {
            @Override
            public void onSuccess(int RequestCode, String Json, GoldenQrCodeBean Data) {

                initData2View(Data);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // The failure path puts the error drawable in the image so the screen does not
                // keep an empty QR area.
                Glide.with(GoldenQrCodeActivity.this).load("").error(R.drawable.bg_qr_code_error)
                        .into(ivGoldenQrCode);
            }
        });
    }

    private void getQRCode() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/GetTwoDimensionalCode";
        mObjectMap.put("orderInfoId", Id);
        HttpHelper.doGet(this, 146, url, mObjectMap, GoldenQrCodeBean.class, new HttpCallBack<GoldenQrCodeBean>() {
            @Override
            public void onSuccess(int RequestCode, String Json, GoldenQrCodeBean Data) {

                initData2View(Data);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                Glide.with(GoldenQrCodeActivity.this).load("").error(R.drawable.bg_qr_code_error)
                        .into(ivGoldenQrCode);
            }
        });
    }

    /**
     * The error drawable also covers a QrUrl that Glide cannot load.
     */
    private void initData2View(GoldenQrCodeBean bean) {

        Glide.with(this).load(bean.QrUrl).error(R.drawable.bg_qr_code_error).into(ivGoldenQrCode);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toGoldMain();
            // For the back key super is not called, so the default back handling is skipped;
            // toGoldMain has already started the main screen and finished this one.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Writes channel 1000005 both as an extra and into SPUtil, so screens that read the stored
     * value see it too, for example the list heading choice in GoldenFillInActivity.initData2View.
     */
    private void toGoldMain() {
        Intent intent = new Intent(GoldenQrCodeActivity.this, GoldEggplantMainActivity.class);
        Bundle bundle = new Bundle();
        //ChannelId:通道类型
        bundle.putInt("ChannelId", 1000005);
        SPUtil.putString("ChannelId", String.valueOf(1000005));
        intent.putExtras(bundle);
        // With CLEAR_TOP an existing main-screen instance in the task is reused, and the screens
        // above it are closed rather than a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @OnClick({R.id.right_btn, R.id.tv_golden_qr_code_third_fourth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                toGoldMain();
                break;
            // This view is listed in @OnClick but its case takes no action.
            case R.id.tv_golden_qr_code_third_fourth:
                break;
        }
    }
}
