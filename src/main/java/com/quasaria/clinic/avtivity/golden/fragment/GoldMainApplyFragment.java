/*
 * Shows the instalment application screen: four tabbed InstalmentApplicationFragment pages,
 * indexed 0 to 3 to match the four titles, and an apply button. The apply button shows a dialog
 * and asks AllowToApply; only if that succeeds does it request the hospital limit, and each
 * callback that ends this chain hides the dialog. A remaining limit of at least 1000 opens the
 * first application step. The activity for that step is chosen by ChannelId, which comes from the
 * fragment arguments set by newInstance.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.AllDoctor;
import com.quasaria.clinic.avtivity.golden.activity.ApplyForStagingFirstActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplyFirstStepNewActivity;
import com.quasaria.clinic.avtivity.golden.bean.HospitalLimit;
import com.quasaria.clinic.avtivity.paybalance.adapter.OutPatientChargeTitlesAdapter;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class GoldMainApplyFragment extends BaseFragment {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.stl_gold_main_apply)
    SlidingTabLayout stlGoldMainApply;
    @BindView(R.id.vp_gold_main_apply)
    ViewPager vpGoldMainApply;

    /**
     * The order must match the indexes 0 to 3 passed to the tab fragments in initData.
     */
    private String[] titles = {"全部", "申请中", "已通过", "未通过"};
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Read in initView and used in initData to build the tabs, so initView must run first or every
     * tab gets 0; it also stays 0 on null arguments and becomes 1000004 if the key is missing.
     */
    private int ChannelId;

    @Override
    public int setContentView() {
        return R.layout.fragement_gold_main_apply;
    }

    @Override
    public void initView() {

        leftBtn.setVisibility(View.GONE);
        txTitle.setText("分期申请");
        rightBtn.setText("申请");
        Bundle bunde = getArguments();
        if (bunde!=null) {
            ChannelId = bunde.getInt("ChannelId", 1000004);
        }
    }

    @Override
    protected void bindPresenter() {

    }

    public static GoldMainApplyFragment newInstance(int channelId) {

        Bundle args = new Bundle();
        args.putInt("ChannelId", channelId);
        GoldMainApplyFragment fragment = new GoldMainApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData(Bundle extras) {
        // Each page gets its tab index plus the channel; adding a tab needs both a title and a
        // fragment here.
        fragments.add(InstalmentApplicationFragment.newInstance(0,ChannelId));
        fragments.add(InstalmentApplicationFragment.newInstance(1,ChannelId));
        fragments.add(InstalmentApplicationFragment.newInstance(2,ChannelId));
        fragments.add(InstalmentApplicationFragment.newInstance(3,ChannelId));
        stlGoldMainApply.setTabSpaceEqual(true);
        // With four pages the farthest neighbour is three away, so a limit of 4 keeps every tab
        // page alive instead of recreating it on swipe.
        vpGoldMainApply.setOffscreenPageLimit(4);
        // The child fragment manager is used because these pages are nested inside this fragment.
        OutPatientChargeTitlesAdapter outPatientChargeTitlesAdapter = new OutPatientChargeTitlesAdapter(getChildFragmentManager());
        outPatientChargeTitlesAdapter.setData(titles, fragments);
        vpGoldMainApply.setAdapter(outPatientChargeTitlesAdapter);
        // Linked after setAdapter, so the tab strip finds a pager that already holds its pages.
        stlGoldMainApply.setViewPager(vpGoldMainApply);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.right_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_btn://申请
                toApplyForFirstActivity();
                break;
        }
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    /**
     * 先判断医院可否申请分期
     */
    private void toApplyForFirstActivity() {
        // The dialog stays up across both requests and is hidden in every success or error path
        // that ends the chain.
        showDialog();
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/AllowToApply";

        // The response is typed as AllDoctor but never read; reaching onSuccess is enough to move
        // on to the limit check.
        HttpHelper.doGetNoDialog(getActivity(), 146, url, mObjectHashMap, AllDoctor.class, new HttpCallBack<AllDoctor>() {
            @Override
            public void onSuccess(int requestCode, String result, AllDoctor datas) {
                IsQuotaApply();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                hideDialog();
                // A 403 error shows its message in a dialog that needs a tap; other codes only
                // toast.
                if (ErrorCode == 403) {
                    showNotAllowDialog(ErrorMessage);
                } else {
                    showToast(ErrorMessage);

                }
            }
        });
    }

    /**
     * A notice with a single button whose listener adds no action.
     */
    private void showNotAllowDialog(String errorMessage){
        AlertDialog alertDialog = new AlertDialog(getActivity()).builder();
        alertDialog.setTitle("提示");
        alertDialog.setMsg(errorMessage);
        alertDialog.setNegativeButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        alertDialog.show();
    }
    /**
     * 获取医院额度，额度足够时进入分期申请
     */
    private void IsQuotaApply() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/GetHospitalLimit";

        HttpHelper.doGetNoDialog(getActivity(), 146, url, mObjectHashMap, HospitalLimit.class, new HttpCallBack<HospitalLimit>() {

            @Override
            public void onSuccess(int requestCode, String result, HospitalLimit datas) {
                hideDialog();

                // Threshold 1000.0: a RemainLimit of 999.99 shows the insufficient-limit toast,
                // while 1000.0 proceeds.
                if (datas.RemainLimit < 1000.0) {
                    showToast("诊所额度不足");
                } else {
                    Bundle bundle = new Bundle();
                    // The limit and channel are handed to the next step in the bundle.
                    bundle.putDouble("RemainLimit", datas.RemainLimit);
                    bundle.putInt("ChannelId", ChannelId);
                    // Channel 1000005 opens the LoveTeeth first step; every other channel,
                    // including the default 1000004, opens ApplyForStagingFirstActivity.
                    if (ChannelId == 1000005){
                        toActivity(LoveTeethApplyFirstStepNewActivity.class, bundle);
                    }else {
                        toActivity(ApplyForStagingFirstActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                hideDialog();
                showToast(ErrorMessage);
            }
        });
    }

}
