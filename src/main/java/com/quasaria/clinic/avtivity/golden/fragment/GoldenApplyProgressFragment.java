/*
 * Shows an application's progress steps as a list and, when a step's button is tapped, opens the
 * screen for that step. newInstance stores a channel id in the arguments, and initData reads it
 * back. A caller later passes order details to setData, which builds the list adapter on its first
 * call and stores the order id, current step, customer name and mobile. The adapter reports taps
 * through onButtonClick, which sends the stored order fields and the channel id to the activity
 * chosen by the tapped code. setData touches the bound RecyclerView, so it must run after the
 * views are bound.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.activity.GoldenFillInActivity;
import com.quasaria.clinic.avtivity.golden.activity.UploadLoveToothVoucherActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplySecondStepNewActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplySupplementaryPhotoActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplyThirdStepActivity;
import com.quasaria.clinic.avtivity.golden.adapter.GoldenProgressAdapter;
import com.quasaria.clinic.avtivity.golden.bean.GoldenApplyDetailsBean;
import com.quasaria.clinic.base.BaseFragment;

public class GoldenApplyProgressFragment extends BaseFragment implements GoldenProgressAdapter.OnButtonClickListener {
    /**
     * Set in initData and put into the bundle of each screen that onButtonClick opens.
     */
    private int ChannelId;
    @BindView(R.id.rcv_golden_progress_list)
    RecyclerView rcvGoldenProgressList;
    private GoldenProgressAdapter goldenProgressAdapter;
    /**
     * id, OrderSteps, customerRealName and mobile come only from setData; until it runs they keep
     * their defaults (null or 0), and those are the values onButtonClick sends.
     */
    private String id;
    private int OrderSteps;
    private String customerRealName;
    private String mobile;

    /**
     * ChannelId is stored in the arguments under "ChannelId". initData reads it back from saved
     * state when present, otherwise from the arguments.
     */
    public static GoldenApplyProgressFragment newInstance(int ChannelId) {

        Bundle args = new Bundle();
        args.putInt("ChannelId",ChannelId);

        GoldenApplyProgressFragment fragment = new GoldenApplyProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_golden_apply_progress;
    }

    @Override
    public void initView() {


    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        // Saved state takes priority over the arguments; a saved bundle without the key yields
        // 1000004.
        if (saveInstanceState != null) {
            ChannelId = saveInstanceState.getInt("ChannelId", 1000004);
        } else if (getArguments() != null) {
            ChannelId = getArguments().getInt("ChannelId");
        }
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    public void setData(GoldenApplyDetailsBean goldenApplyDetailsBean) {
        // The adapter, layout manager and click listener are set up only on the first call; later
        // calls reuse the same adapter and only replace its data.
        if (goldenProgressAdapter==null){
            rcvGoldenProgressList.setLayoutManager(new LinearLayoutManager(getActivity()));
            goldenProgressAdapter=new GoldenProgressAdapter();
            rcvGoldenProgressList.setAdapter(goldenProgressAdapter);
            goldenProgressAdapter.setOnButtonClickListener(this);
        }
        this.id=goldenApplyDetailsBean.OrderId;
        this.OrderSteps=goldenApplyDetailsBean.OrderSteps;
        this.customerRealName=goldenApplyDetailsBean.CustomerRealName;
        this.mobile=goldenApplyDetailsBean.Mobile;
        // The current step is passed along with the list so the adapter gets both the rows and the
        // step the order has reached.
        goldenProgressAdapter.setData(goldenApplyDetailsBean.OrderStepsList,OrderSteps);
    }

    @Override
    public void onButtonClick(int Text, int OrderSteps) {
        if (Text == 3 || Text == 4) {
            Bundle bundle2=new Bundle();
            bundle2.putString("Id",id);
            bundle2.putInt("ChannelId",ChannelId);
            toActivity(UploadLoveToothVoucherActivity.class, bundle2);
        } else if (Text==6){
            Bundle bundle2=new Bundle();
            bundle2.putString("orderID",id);
            bundle2.putInt("ChannelId",ChannelId);
            toActivity(LoveTeethApplySupplementaryPhotoActivity.class, bundle2);
        } else if (Text == 2) {
            Bundle bundle2=new Bundle();
            bundle2.putString("orderID",id);
            bundle2.putInt("ChannelId",ChannelId);
            bundle2.putString("CustomerRealName",customerRealName);
            bundle2.putString("Mobile",mobile);
            toActivity(LoveTeethApplySecondStepNewActivity.class, bundle2);
        } else if (Text == 5) {
            Bundle bundle2=new Bundle();
            bundle2.putString("orderID",id);
            bundle2.putInt("ChannelId",ChannelId);
            bundle2.putString("CustomerRealName",customerRealName);
            bundle2.putString("Mobile",mobile);
            toActivity(LoveTeethApplyThirdStepActivity.class, bundle2);
        } else  if (Text!= 1){
            Bundle bundle2=new Bundle();
            bundle2.putString("Id",id);
            bundle2.putInt("ChannelId",ChannelId);
            toActivity(GoldenFillInActivity.class, bundle2);
        }
    }
    }
