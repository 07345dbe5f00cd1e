/*
 * Shows a three-column grid of SMS packages from the server and lets the user pick one before
 * paying. An "sms" count from the launching intent preselects the matching package and fills in
 * its price when the list arrives. The activity and its adapter share the itemBeen list, so the
 * price listener and the payment step both work from the same bean objects and their isChecked
 * flags. The pay button opens SMSPayActivity with the chosen package's count and money. The right
 * toolbar button opens RechargeSelectActivity, and the back controls close the screen.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.recharge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.shortmessage.adapter.BuySmsPriceAdapter;
import com.quasaria.clinic.avtivity.shortmessage.bean.SMSPackAgeBean;
import com.quasaria.clinic.avtivity.shortmessage.utils.MessageTools;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BuySMSActivity extends BaseActivity implements View.OnClickListener {
  
    private static final String TAG = "BuySMSActivity";
    /**
     * Package size to preselect, read from the "sms" extra; it stays 0 when the intent has no
     * extras, so then only a package whose num is 0 would be preselected.
     */
    private int sms = 0;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.rv_price_select)
    RecyclerView rvPriceSelect;
    @BindView(R.id.total_text)
    TextView totalText;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.fufei_btn)
    TextView fufeiBtn;
    @BindView(R.id.heheda)
    RelativeLayout heheda;
    private BuySmsPriceAdapter adapter;
    /**
     * List shared by reference with the adapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current data.
     */
    private ArrayList<SMSPackAgeBean> itemBeen;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sms = bundle.getInt("sms");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_buy_sms;
    }

    @Override
    public void initView() {
        txTitle.setText("购买短信包");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText(this.getResources().getString(R.string.qz_111));
        // Placeholder total shown until a package is preselected or tapped.
        totalPrice.setText("￥0.00");
        rvPriceSelect.setLayoutManager(new GridLayoutManager(this, 3));
        // itemBeen and the adapter must exist before initData's response arrives, because
        // onSuccess fills this list and notifies this adapter.
        itemBeen = new ArrayList<>();
        adapter = new BuySmsPriceAdapter(itemBeen, this);
        // The listener only rewrites the price text; payment later reads each bean's isChecked
        // flag rather than anything stored here.
        adapter.setOnItemClickListener(new BuySmsPriceAdapter.onItemClickListener() {
            @Override
            public void onClick(SMSPackAgeBean bean) {
                totalPrice.setText("￥" + MessageTools.decimaFormat2(bean.getMoney()));
            }
        });
        rvPriceSelect.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HttpHelper.doGet(BuySMSActivity.this,
                234,
                ConstantApiUrl.SMS_PACKAGE_LIST,
                new HashMap<>(),
                SMSPackAgeBean[].class,
                new HttpCallBack<SMSPackAgeBean[]>() {
                    @Override
                    public void onSuccess(int requestCode, String json, SMSPackAgeBean[] smsPackAgeBeanLists) {
                        List<SMSPackAgeBean> smsPackAgeBeanList = Arrays.asList(smsPackAgeBeanLists);
                        // An empty response leaves the current list and the displayed total
                        // unchanged.
                        if (!ListUtils.isEmpty(smsPackAgeBeanList)) {
                            itemBeen.clear();
                            for (SMSPackAgeBean bean : smsPackAgeBeanList) {
                                // Only the first package whose num equals sms is marked; for
                                // example, with sms 500 and packages of 100, 500 and 1000, only
                                // the 500 bean is checked and its money is shown.
                                if (bean.getNum() == sms) {
                                    bean.isChecked = true;
                                    totalPrice.setText("￥" + MessageTools.decimaFormat2(bean.getMoney()));
                                    break;
                                }
                            }
                            // The list is added after marking, so the checked flag reaches the
                            // adapter with the data.
                            itemBeen.addAll(smsPackAgeBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }

    @Override
    protected void initListener() {
        fufeiBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rlLeftFinish.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fufei_btn:
                toSmsPayActivity();
                break;
            case R.id.left_btn:
            case R.id.rl_left_finish:
                finish();
                break;
            case R.id.right_btn:
                toActivity(RechargeSelectActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Passes the first checked bean as strings, with order_id and recharger_code left blank;
     * OrderDetailsActivity fills these from an existing order instead.
     */
    private void toSmsPayActivity() {
        Bundle bundle = new Bundle();
        SMSPackAgeBean beanCheckEd = null;

        for (SMSPackAgeBean b : itemBeen) {
            if (b.isChecked) {
                beanCheckEd = b;
                break;
            }
        }

        // Without a checked bean, only a toast appears and no screen opens.
        if (beanCheckEd == null) {
            ToastUtils.showToast("请选中一条再操作");
        } else {
            bundle.putString("sms_num", "" + beanCheckEd.getNum());
            // Plain concatenation sends the raw value, such as "9.9", not the two-decimal form
            // used for the displayed total.
            bundle.putString("sms_money", "" + beanCheckEd.getMoney());
            bundle.putString("order_id", "");
            bundle.putString("recharger_code", "");
            toActivity(SMSPayActivity.class, bundle);
        }
    }
}
