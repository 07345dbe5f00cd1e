/*
 * Supplies the first page of the home screen pager: a fragment with the contact_empty_view layout
 * that shows the toast "1" and calls showLayoutStatus(1) when its view is set up. It receives the
 * filter's time range through setDate, which only logs it. This is the only page for which the
 * activity also sends the popup its previous range as a preset.
 */
package com.quasaria.clinic.avtivity.medicare.main;

import android.os.Bundle;

import com.quasaria.clinic.R;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.utils.LogUtil;

public class GoldMainEggplantFragments extends BaseFragment {


    /**
     * 动态生成fragment对象
     *
     */
    public static GoldMainEggplantFragments newInstance(int channelId) {
        // Stores channelId in the arguments under "ChannelId". MainHomeActivity creates this page
        // with 0.
        Bundle mBundle = new Bundle();
        mBundle.putInt("ChannelId", channelId);
        GoldMainEggplantFragments mFragment = new GoldMainEggplantFragments();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.contact_empty_view;
    }

    @Override
    protected void initView() {
        showToast("1");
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
     * MainHomeActivity calls this from the popup's OK callback when pageindex is 0, after storing
     * the same values in its own fields.
     */
    public void setDate(String startTimes, String endTimes) {
        LogUtil.i("-startTimes-" + startTimes + "---" +endTimes);
    }
}
