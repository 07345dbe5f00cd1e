/*
 * Shows the clinic's instalment account screen: the remaining and total limit, a details entry and
 * an optional interest-setting entry. Every onResume sets layout status 0 and calls refreshData,
 * which requests GetHospitalLimit. On success that request sets status 1, starts a second request
 * that shows or hides the interest-setting row, and then fills the limit labels. On error it sets
 * status 2 and toasts the message. ChannelId, read from the bundle given to initData, is passed on
 * only to the details list screen.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.activity.GoldMainAccountDetailsListActivity;
import com.quasaria.clinic.avtivity.golden.activity.LoveTeethInterestRatioSettingActivity;
import com.quasaria.clinic.avtivity.golden.bean.AllowSetInterestAssumeBean;
import com.quasaria.clinic.avtivity.golden.bean.HospitalLimit;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

public class GoldMainAccountFragment extends BaseFragment {


    /**
     * Channel forwarded to the details list; it stays 0 if initData gets a null bundle and becomes
     * 1000004 if the bundle lacks the key.
     */
    private int ChannelId;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rl_gold_main_account_interest_ratio_setting)
    RelativeLayout rlGoldMainAccountInterestRatioSetting;
    @BindView(R.id.tv_gold_main_account_remaining_quota)
    TextView tvGoldMainAccountRemainingQuota;
    @BindView(R.id.tv_gold_main_account_total_amount)
    TextView tvGoldMainAccountTotalAmount;
    @BindView(R.id.tv_gold_main_account_details_right_icon)
    TextView tvGoldMainAccountDetailsRightIcon;
    @BindView(R.id.tv_gold_main_account_interest_ratio_setting_right_icon)
    TextView tvGoldMainAccountInterestRatioSettingRightIcon;

    @Override
    public int setContentView() {
        return R.layout.fragement_gold_main_account;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void bindPresenter() {

    }

    /**
     * Stores channelId in the arguments under the "ChannelId" key, the same key initData looks up.
     */
    public static GoldMainAccountFragment newInstance(int channelId) {

        Bundle args = new Bundle();
        args.putInt("ChannelId", channelId);
        GoldMainAccountFragment fragment = new GoldMainAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle extras) {

        if (extras!=null) {
            ChannelId = extras.getInt("ChannelId", 1000004);
        }

        leftBtn.setVisibility(View.GONE);
        txTitle.setText("分期管理");
        rightBtn.setVisibility(View.GONE);

        tvGoldMainAccountDetailsRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvGoldMainAccountInterestRatioSettingRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * 先获取医院额度，再请求是否可以设置利率
     */
    @Override
    protected void refreshData() {

        GetHospitalLimit();
    }

    /**
     * 每次切换页面刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // Status 0 is set before each request, so every return to this screen re-runs the full
        // limit and permission fetch.
        showLayoutStatus(0);
        refreshData();
    }



    /**
     * 获取医院额度
     */
    private void GetHospitalLimit() {
        // Both requests in this file call initPostParams before passing mObjectHashMap, so each
        // one builds its parameters first.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/GetHospitalLimit";

        HttpHelper.doGetNoDialog(getActivity(), 145, url, mObjectHashMap, HospitalLimit.class, new HttpCallBack<HospitalLimit>() {

            @Override
            public void onSuccess(int requestCode, String result, HospitalLimit datas) {

                showLayoutStatus(1);

                // The permission request starts before the labels are filled, so it still runs if
                // initData2View throws, for example on a null limit object; that exception is only
                // printed.
                isAllowSetInterestAssume();
                try {
                    initData2View(datas);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                showLayoutStatus(2);
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 是否允许设置利率
     */
    private void isAllowSetInterestAssume() {
        initPostParams();
        String url = ConstantApiUrl.ALLOWSETINTERESTASSUME;

        HttpHelper.doGetNoDialog(getActivity(), 146, url, mObjectHashMap, AllowSetInterestAssumeBean.class, new HttpCallBack<AllowSetInterestAssumeBean>() {

            @Override
            public void onSuccess(int requestCode, String result, AllowSetInterestAssumeBean datas) {

                // True makes the interest-setting row visible and clickable; false removes it, so
                // its case in onViewClicked cannot be reached.
                if (datas.Result) {//允许
                    rlGoldMainAccountInterestRatioSetting.setVisibility(View.VISIBLE);
                } else {//不允许
                    rlGoldMainAccountInterestRatioSetting.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                hideDialog();
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(HospitalLimit data) {

        // Both amounts go through StringUtils.formatString, and the total label gets a fixed text
        // prefix.
        tvGoldMainAccountRemainingQuota.setText(StringUtils.formatString(data.RemainLimit));

        tvGoldMainAccountTotalAmount.setText("总额度" +StringUtils.formatString(data.TotalLimit));
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_gold_main_account_details, R.id.rl_gold_main_account_interest_ratio_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The details screen receives ChannelId in a new bundle; the interest-setting screen
            // opens with no extras.
            case R.id.rl_gold_main_account_details://分期账户明细
                Bundle bundle = new Bundle();
                bundle.putInt("ChannelId", ChannelId);
                toActivity(GoldMainAccountDetailsListActivity.class,bundle);
                break;
            case R.id.rl_gold_main_account_interest_ratio_setting://息费承担设置
                toActivity(LoveTeethInterestRatioSettingActivity.class);
                break;
        }
    }

}
