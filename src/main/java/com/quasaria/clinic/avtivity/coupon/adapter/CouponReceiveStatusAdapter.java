/*
 * Supplies a ViewPager with CouponReiceverStatusFragment pages and their titles, both set together
 * by setData.
 */
package com.quasaria.clinic.avtivity.coupon.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quasaria.clinic.avtivity.coupon.fragment.CouponReiceverStatusFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponReceiveStatusAdapter extends FragmentPagerAdapter {
    /**
     * Empty until setData, so getCount reports 0 pages before then.
     */
    private String[] titles = {};
    private List<CouponReiceverStatusFragment> listFragment = new ArrayList<>();

    public CouponReceiveStatusAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The two arrays must line up: getCount uses titles.length while getItem indexes the list, so
     * a shorter list makes getItem throw IndexOutOfBoundsException.
     */
    public void setData(String[] title, List<CouponReiceverStatusFragment> list) {
        this.titles = title;
        this.listFragment = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Each page fragment gets its own index under the key "position" before it is returned.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        listFragment.get(position).setArguments(bundle);
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
