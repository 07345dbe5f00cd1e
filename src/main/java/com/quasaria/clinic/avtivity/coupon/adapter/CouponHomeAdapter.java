/*
 * Feeds fragments and tab titles to a ViewPager from the arrays given in setData; until setData is
 * called both are empty. getItem writes each fragment's index into its arguments under "position"
 * before returning it.
 */
package com.quasaria.clinic.avtivity.coupon.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponHomeAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[0];
    private List<Fragment> listFragment = new ArrayList<>();

    public CouponHomeAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(String[] title, List<Fragment> list) {
        titles = title;
        listFragment = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every page index, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle;
        // Existing arguments are reused, so other keys the caller set survive; only "position" is
        // added or overwritten.
        if (listFragment.get(position).getArguments() == null){
            bundle = new Bundle();
        }else{
            bundle = listFragment.get(position).getArguments();
        }
        bundle.putInt("position",position);
        listFragment.get(position).setArguments(bundle);
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return ListUtils.isEmpty(listFragment) ? 0 : listFragment.size();
    }

}
