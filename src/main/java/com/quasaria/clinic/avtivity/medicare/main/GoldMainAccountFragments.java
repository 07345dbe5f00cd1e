/*
 * Supplies the third page of the home screen pager: a fragment with the contact_empty_view layout
 * that shows the toast "3" and calls showLayoutStatus(1) when its view is set up. Its other
 * lifecycle hooks do nothing, and it has no setDate, so the filter popup never sends it a time
 * range.
 */
package com.quasaria.clinic.avtivity.medicare.main;

import android.os.Bundle;

import com.quasaria.clinic.R;
import com.quasaria.clinic.base.BaseFragment;

public class GoldMainAccountFragments extends BaseFragment {

    /**
     * 动态生成fragment对象
     *
     */
    public static GoldMainAccountFragments newInstance(int channelId) {
        // Stores channelId in the arguments under "ChannelId". MainHomeActivity creates this page
        // with 0.
        Bundle mBundle = new Bundle();
        mBundle.putInt("ChannelId", channelId);
        GoldMainAccountFragments mFragment = new GoldMainAccountFragments();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.contact_empty_view;
    }

    @Override
    protected void initView() {
        showToast("3");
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
}
