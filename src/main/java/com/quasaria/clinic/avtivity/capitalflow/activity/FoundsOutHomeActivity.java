/*
 * Shows the hospital accounts with their balances and a combined total, and opens the screens for
 * adding, transferring and viewing the flow. getdata runs from onResume, so the list and total
 * reload each time the screen returns to the front. The response array is summed into the total
 * text and passed to the adapter created in initView. The click handlers set in initListener only
 * start other activities or close this one.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.capitalflow.adapter.FoundsOutHomeAdepater;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundHomeBeen;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资金流向
 */
public class FoundsOutHomeActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tx_total)
    TextView txTotal;
    @BindView(R.id.layout_today_flow)
    RelativeLayout layoutTodayFlow;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.txAddNew)
    TextView txAddNew;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.pay_type)
    RecyclerView payType;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    private FoundsOutHomeAdepater adepater;



    @Override
    protected void initListener() {
        // These are lambdas rather than anonymous classes, so this inside them is the activity.
        // That is why intent.setClass(this, ...) below receives a Context.
        leftBtn.setOnClickListener(view -> finish());
        txAddNew.setOnClickListener(view -> toActivity(FoundsOutNewActivity.class));
        rightBtn.setOnClickListener(view -> toActivity(FoundsOutNewTransferActivity.class));
        layoutTodayFlow.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, FoundsOutPayActivity.class);
            // An empty ID and this title are the only extras passed when the today-flow row opens
            // FoundsOutPayActivity.
            intent.putExtra("ID", "");
            intent.putExtra("title", "资金流水");
            startActivity(intent);
        });
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_founds_out;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        payType.setLayoutManager(linearLayoutManager);
        // The adapter is created here, before any data arrives, because the getdata callback calls
        // setNewData on it. It must therefore exist before onResume triggers the request.
        adepater = new FoundsOutHomeAdepater(this);
        payType.setAdapter(adepater);
        txTitle.setText("资金流水");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("转账");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData means the list also refreshes after the
        // new-account or transfer screen closes.
        getdata();
    }

    public void getdata() {
        initPostParams();
        // The flags are added after initPostParams, so they sit on top of whatever base values it
        // places in mObjectMap. Advance and disabled accounts are left out, and the other three
        // kinds are requested.
        mObjectMap.put("IncludeAdvanceAccount", false);
        mObjectMap.put("IncludeDisabledAccount", false);
        mObjectMap.put("IncludeGoldEggplantAccount", true);
        mObjectMap.put("IncludeCashAccount", true);
        mObjectMap.put("IncludeMedicareAccount", true);
        String url = ConstantApiUrl.HOST_CLINIC + "/HospitalAccount/GetHospitalAccountList";
        HttpHelper.doGet(this, 20, url, mObjectMap, FoundHomeBeen[].class, new HttpCallBack<FoundHomeBeen[]>() {

            @Override
            public void onSuccess(int requestCode, String json, FoundHomeBeen[] foundHomeBeen) {
                // Copied into an ArrayList because Arrays.asList gives a fixed-size view over the
                // array, so the copy can grow or shrink if it is changed later.
                List<FoundHomeBeen> foundHomeBeens1 = new ArrayList<>(Arrays.asList(foundHomeBeen));
                // Balances are summed as a double, so the total can carry binary rounding until
                // formatString turns it into display text.
                double count = 0;
                for (int i = 0; i < foundHomeBeens1.size(); i++) {
                    count = count + foundHomeBeens1.get(i).getBalance();
                }
                // The sign is tested on the formatted text, not on count, and moved in front of
                // the currency mark. If formatString gives "-12.50", the text becomes "-￥12.50",
                // while "12.50" shows as "￥12.50".
                if (StringUtils.formatString(count).contains("-")) {
                    txTotal.setText("-￥" + StringUtils.formatString(count).replace("-", ""));
                } else {
                    txTotal.setText("￥" + StringUtils.formatString(count));
                }
                adepater.setNewData(foundHomeBeens1);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // A failure only shows the server's message, and the previous total and list stay
                // as they were.
                showToast(ErrorMessage);
            }
        });
    }
}
