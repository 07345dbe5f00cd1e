/*
 * Shows the charge item categories fetched from the clinic server in a list where each row can
 * hold an amount, and keeps a running total of those amounts. The user can confirm only when the
 * total is above zero. initData starts the fetch. On success, any amounts passed earlier through
 * setCheckListData are copied onto the fetched rows by matching ID, then the adapter is attached
 * and the total is drawn once. The adapter reports later edits through onMoneyChange, and the host
 * can read the edited rows back with getDatalist after its OnSaveClickListener fires.
 */
package com.quasaria.clinic.avtivity.paybalance.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.adapter.AddChargingItemsBriefListAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsBriefListBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddChargingItemsBriefFragment extends BaseFragment implements View.OnClickListener , AddChargingItemsBriefListAdapter.OnMoneyChangeListener {
    @BindView(R.id.rcv_add_charge_items_brief)
    RecyclerView rcvAddChargeItemsBrief;
    @BindView(R.id.tv_add_charging_items_tag)
    TextView tvAddChargingItemsTag;
    @BindView(R.id.tv_add_charging_items_total_money)
    TextView tvAddChargingItemsTotalMoney;
    @BindView(R.id.tv_add_charging_items_brief_ok)
    TextView tvAddChargingItemsBriefOk;
    /**
     * Holds the fetched rows and stays null until the request succeeds, so getDatalist returns
     * null before then.
     */
    private List<AddChargingItemsBriefListBean> allregisterlist;
    /**
     * Holds earlier amounts to restore. It must be set through setCheckListData before the fetch
     * returns, or that load ignores it.
     */
    private ArrayList<AddChargingItemsBriefListBean> listItemListBeenupcheck_brief;

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
    }

    private OnSaveClickListener onSaveClickListener;

    public interface OnSaveClickListener {
         void onSaveClick() ;
    }

    /**
     * The Bundle is empty, so all inputs arrive through the setters and not through arguments.
     */
    public static AddChargingItemsBriefFragment newInstance( ) {
        Bundle args = new Bundle( );
        AddChargingItemsBriefFragment fragment = new AddChargingItemsBriefFragment( );
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return  R.layout.fragement_add_charging_items_brief;
    }

    @Override
    public void initView() {
        // The button starts grey, which matches the zero total shown before any data arrives.
        tvAddChargingItemsBriefOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        rcvAddChargeItemsBrief.setLayoutManager(new LinearLayoutManager(getActivity()));
        getDataList();
    }

    @Override
    protected void refreshData() {

    }

    private void getDataList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/ChargeItem/GetChargeItemTypeList";
        mObjectHashMap.put("hospitalCode", "");//医院编码
        showLayoutStatus(0);
        // The response is parsed as an array of rows. The callbacks below either fill the list or
        // show the error.
        HttpHelper.doGetNoDialog(getActivity(), 8, url, mObjectHashMap, AddChargingItemsBriefListBean[].class, new HttpCallBack<AddChargingItemsBriefListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, AddChargingItemsBriefListBean[] allRegisterListBean) {
                try {
                    showLayoutStatus(1);
                    // Arrays.asList wraps the array without copying. Edits to a row's money change
                    // the same objects, but adding or removing rows throws
                    // UnsupportedOperationException.
                    allregisterlist = Arrays.asList(allRegisterListBean);
                    setListData(allregisterlist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showLayoutStatus(2);
                showToast(errorMessage);
            }
        });
    }
    private void setListData(List<AddChargingItemsBriefListBean> allregisterlistss) {
        if(!ListUtils.isEmpty(listItemListBeenupcheck_brief))
        {
            for (AddChargingItemsBriefListBean addChargingItemsBriefListBean:allregisterlistss) {
                for (AddChargingItemsBriefListBean checkedItem: listItemListBeenupcheck_brief) {
                    // Every fetched row's ID must be non-null, since equals is called on it. If
                    // several saved items match one row, the row takes the money of the last one.
                    if(addChargingItemsBriefListBean.ID.equals(checkedItem.ID)){
                        addChargingItemsBriefListBean.money=checkedItem.money;
                    }
                }
            }
        }
        AddChargingItemsBriefListAdapter addChargingItemsBriefListAdapter = new AddChargingItemsBriefListAdapter(allregisterlistss);
        rcvAddChargeItemsBrief.setAdapter(addChargingItemsBriefListAdapter);
        addChargingItemsBriefListAdapter.setOnMoneyChangeListener(this);
        // Called once here so the total and the button reflect the restored amounts before the
        // user edits anything. Example: restored amounts of 10.0 and 5.5 give a total of 15.5 and
        // the active background.
        onMoneyChange(allregisterlistss);

    }

    @Override
    protected void initListener() {
        tvAddChargingItemsBriefOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_add_charging_items_brief_ok:
                if(isHaveMoney())
                {

                    if (onSaveClickListener!=null){
                        onSaveClickListener.onSaveClick();
                    }
                }
                break;
        }
    }
    /**
     * Sums the non-null money of allregisterlist. Returns false when the list is null or empty, or
     * when the sum is zero or below. Example: 10.0, null and 5.5 add up to 15.5, so the result is
     * true.
     */
    public boolean isHaveMoney()
    {
        double totalmoney=0;
        if(!ListUtils.isEmpty(allregisterlist)) {
            for (AddChargingItemsBriefListBean addChargingItemsBriefListBean:allregisterlist) {
                if(addChargingItemsBriefListBean.money!=null){
                    totalmoney=totalmoney+addChargingItemsBriefListBean.money;
                }
            }
            if(totalmoney>0)
            {
                return true;
            }else {
                return false;
            }
        }else {
                return false;
            }
    }
    @Override
    public void onMoneyChange(List<AddChargingItemsBriefListBean> allregisterlists) {
        // Null amounts are skipped. The same sum decides both the displayed text and which
        // background the button gets.
        Double totalmoney=0.00;
        for (AddChargingItemsBriefListBean addChargingItemsBriefListBean:allregisterlists) {
            if(addChargingItemsBriefListBean.money!=null){
                totalmoney=totalmoney+addChargingItemsBriefListBean.money;
            }
        }
        tvAddChargingItemsTotalMoney.setText("￥"+StringUtils.formatString(totalmoney));
        if(totalmoney>0)
        {
            tvAddChargingItemsBriefOk.setBackgroundResource(R.drawable.bg_all_register_screen_ok);
        }else {
            tvAddChargingItemsBriefOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
        }
    }
    public List<AddChargingItemsBriefListBean> getDatalist()
    {
        return allregisterlist;
    }
    public void setCheckListData(ArrayList<AddChargingItemsBriefListBean> listItemListBeenupcheck_brief) {
        this.listItemListBeenupcheck_brief=listItemListBeenupcheck_brief;
    }
}
