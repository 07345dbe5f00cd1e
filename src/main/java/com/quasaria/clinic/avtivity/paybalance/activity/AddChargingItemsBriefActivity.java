/*
 * Lets the user enter a money amount for each charge item type of a hospital and returns the
 * entries as bill items. initData reads the earlier bill items and hospitalCode from the Intent,
 * and getDataList then loads the item types from the server. setListData merges the earlier
 * amounts into that list, shows the total and binds the adapter. The adapter calls onMoneyChange
 * as amounts are edited, so the total and the look of the OK button follow the edits. A tap on OK
 * checks isHaveMoney, and if the sum is above zero, finishAnd2EditActivity turns the rows into
 * BillItemBean entries and finishes with RESULT_OK.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.adapter.AddChargingItemsBriefListAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsBriefListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.BillItemBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 简略添加收费项目
 */
public class AddChargingItemsBriefActivity extends BaseActivity implements View.OnClickListener, AddChargingItemsBriefListAdapter.OnMoneyChangeListener {

    private RecyclerView rcvAddChargeItemsBrief;
    private TextView tvAddChargingItemsTag, tvAddChargingItemsTotalMoney, tvAddChargingItemsBriefOk;
    private TextView leftBtn, txTitle, rightBtn;//左,中标题,右
    /**
     * Rows shown in the list. It stays null until the server call succeeds, and setListData may
     * append rows to it.
     */
    private List<AddChargingItemsBriefListBean> allregisterlist;
    /**
     * Bill items passed in under "billlist"; their amounts are merged into the server rows.
     */
    private List<BillItemBean> billItemBean;
    private String hospitalCode;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_charging_items_brief;
    }

    @Override
    public void initView() {
        rcvAddChargeItemsBrief = (RecyclerView) findViewById(R.id.rcv_add_charge_items_brief);
        tvAddChargingItemsTag = (TextView) findViewById(R.id.tv_add_charging_items_tag);
        tvAddChargingItemsTotalMoney = (TextView) findViewById(R.id.tv_add_charging_items_total_money);
        tvAddChargingItemsBriefOk = (TextView) findViewById(R.id.tv_add_charging_items_brief_ok);
        // The OK button starts grey and takes the active background only once the total is above
        // zero.
        tvAddChargingItemsBriefOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));

        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.GONE);
        txTitle.setText("简略收费项目");
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            billItemBean = bundle.getParcelableArrayList("billlist");
            // Falls back to an empty string when the key is missing, but stays null if the Intent
            // has no extras at all.
            hospitalCode = bundle.getString("hospitalCode", "");
        }
        rcvAddChargeItemsBrief.setLayoutManager(new LinearLayoutManager(this));
        getDataList();
    }

    private void getDataList() {
        initPostParams();
        final String url = ConstantApiUrl.HOST_CLINIC + "/ChargeItem/GetChargeItemTypeList";
        mObjectMap.put("hospitalCode", hospitalCode);
        // Sends a GET with request code 8. On failure the error is shown as a toast and
        // allregisterlist stays null, so the OK tap does nothing.
        HttpHelper.doGet(this, 8, url, mObjectMap, AddChargingItemsBriefListBean[].class, new HttpCallBack<AddChargingItemsBriefListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, AddChargingItemsBriefListBean[] allRegisterListBean) {
                try {
                    // modifiable copy, setListData may append bill items
                    allregisterlist = new ArrayList<>(Arrays.asList(allRegisterListBean));
                    setListData(allregisterlist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });

    }

    private void setListData(List<AddChargingItemsBriefListBean> allregisterlistss) {
        // Merge step: each bill item whose ChargeItemTypeID equals a row ID sets that row's money
        // to its ReducedPrice, and a bill item with no match is appended as a new row. For
        // example, rows A and B with bill items B at 20 and C at 5 give B the amount 20 and a new
        // row C with 5, for a total of 25.
        if(!ListUtils.isEmpty(billItemBean)) {
            for (BillItemBean billItem : billItemBean) {
                boolean isAdd = true;
                for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : allregisterlistss) {
                    if (addChargingItemsBriefListBean.ID.equals(billItem.ChargeItemTypeID)) {
                        addChargingItemsBriefListBean.money = billItem.ReducedPrice;
                        isAdd = false;
                    }
                }
                if (isAdd) {
                    AddChargingItemsBriefListBean addChargingItemsBriefListBean = new AddChargingItemsBriefListBean();
                    addChargingItemsBriefListBean.money = billItem.ReducedPrice;
                    addChargingItemsBriefListBean.ID = billItem.ChargeItemTypeID;
                    addChargingItemsBriefListBean.TypeName =  billItem.ChargeItemName;
                    // Appending here also grows allregisterlist, because onSuccess passes that
                    // same list object in.
                    allregisterlistss.add(addChargingItemsBriefListBean);
                }
            }
        }
        // Rows with no amount are skipped in the sum. The total sets the label and picks the
        // active or grey OK background, the same rule onMoneyChange applies later.
        double totalmoney = 0;
        for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : allregisterlistss) {
            if (addChargingItemsBriefListBean.money != null) {
                totalmoney += addChargingItemsBriefListBean.money;
            }
        }
        tvAddChargingItemsTotalMoney.setText(StringUtils.formatString(totalmoney));
        if (totalmoney > 0) {
            tvAddChargingItemsBriefOk.setBackgroundResource(R.drawable.bg_all_register_screen_ok);
        } else {
            tvAddChargingItemsBriefOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
        }
        // A new adapter is built on each call, and this activity registers for its money changes.
        AddChargingItemsBriefListAdapter addChargingItemsBriefListAdapter = new AddChargingItemsBriefListAdapter(allregisterlistss);
        rcvAddChargeItemsBrief.setAdapter(addChargingItemsBriefListAdapter);
        addChargingItemsBriefListAdapter.setOnMoneyChangeListener(this);
    }

    @Override
    protected void initListener() {
        tvAddChargingItemsBriefOk.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_add_charging_items_brief_ok:
                if (isHaveMoney()) {
                    finishAnd2EditActivity();
                }
                break;
        }
    }

    /**
     * Returns false when the list is null or empty, or when the non-null amounts sum to zero or
     * less; only a positive sum lets OK finish the screen.
     */
    public boolean isHaveMoney() {
        if (!ListUtils.isEmpty(allregisterlist)) {
            double totalmoney = 0;
            for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : allregisterlist) {
                if (addChargingItemsBriefListBean.money != null) {
                    totalmoney = totalmoney + addChargingItemsBriefListBean.money;
                }
            }
            if (totalmoney > 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onMoneyChange(List<AddChargingItemsBriefListBean> allregisterlists) {
        double totalmoney = 0;
        for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : allregisterlists) {
            if (addChargingItemsBriefListBean.money != null) {
                totalmoney = totalmoney + addChargingItemsBriefListBean.money;
            }
        }
        tvAddChargingItemsTotalMoney.setText(StringUtils.formatString(totalmoney));
        if (totalmoney > 0) {
            tvAddChargingItemsBriefOk.setBackgroundResource(R.drawable.bg_all_register_screen_ok);
        } else {
            tvAddChargingItemsBriefOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
        }
    }

    private void finishAnd2EditActivity() {
        // Keeps every row whose money is not null, including a 0 amount; only rows left null are
        // dropped.
        ArrayList<AddChargingItemsBriefListBean> addChargingItemsBriefListBeanArrayList = new ArrayList<>();
        for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : allregisterlist) {
            if (addChargingItemsBriefListBean.money != null) {
                addChargingItemsBriefListBeanArrayList.add(addChargingItemsBriefListBean);
            }
        }

        ArrayList<BillItemBean> billItemBeens = new ArrayList<>();
        for (AddChargingItemsBriefListBean addChargingItemsDetailsListItemListBean : addChargingItemsBriefListBeanArrayList) {
            BillItemBean billItemBean = new BillItemBean();
            billItemBean.ChargeItemTypeID = addChargingItemsDetailsListItemListBean.ID;
            // Each brief entry is returned as a single unit whose ReducedPrice is the entered
            // amount and whose name is the type name.
            billItemBean.Number = "1";
            billItemBean.ChargeItemTypeName = addChargingItemsDetailsListItemListBean.TypeName;
            billItemBean.ReducedPrice = addChargingItemsDetailsListItemListBean.money;
            billItemBeens.add(billItemBean);
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same "billlist" key that initData reads, so a returned list can be passed back
        // to this screen unchanged.
        bundle.putParcelableArrayList("billlist", billItemBeens);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


}
