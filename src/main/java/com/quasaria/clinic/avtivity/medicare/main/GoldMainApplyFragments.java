/*
 * Supplies the second page of the home screen pager: a fragment with the contact_empty_view layout
 * that shows the toast "2" and calls showLayoutStatus(1) when its view is set up. It receives the
 * filter's time range from MainHomeActivity through setDate, which only writes it to the log.
 */
package com.quasaria.clinic.avtivity.medicare.main;

import android.os.Bundle;

import com.quasaria.clinic.R;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.utils.LogUtil;

public class GoldMainApplyFragments extends BaseFragment {


    /**
     * 动态生成fragment对象
     *
     */
    public static GoldMainApplyFragments newInstance(int channelId) {
        // Stores channelId in the arguments under "ChannelId". MainHomeActivity creates this page
        // with 0.
        Bundle mBundle = new Bundle();
        mBundle.putInt("ChannelId", channelId);
        GoldMainApplyFragments mFragment = new GoldMainApplyFragments();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.contact_empty_view;
    }

    @Override
    protected void initView() {
        showToast("2");
        showLayoutStatus(1);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * MainHomeActivity calls this from the popup's OK callback when pageindex is 1. Either value
     * can be whatever the popup reports, and here it is only logged.
     */
    public void setDate(String startTimes, String endTimes) {
        LogUtil.i("-startTimes2-" + startTimes + "---" +endTimes);
    }
}
