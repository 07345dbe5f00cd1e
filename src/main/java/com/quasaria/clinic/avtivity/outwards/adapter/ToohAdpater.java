/*
 * Supplies fragments and tab titles to a view pager from two parallel collections. setDate sets
 * both together and must run before the pager asks for its count.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToohAdpater extends FragmentPagerAdapter {

    private List<Fragment> Fragmentdata = new ArrayList<>();
    private String[] data;

    public ToohAdpater(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setDate(String[] da, List<Fragment> fragemnts) {
        this.data = da;
        this.Fragmentdata = fragemnts;
    }

    @Override
    public Fragment getItem(int position) {

        return Fragmentdata.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list needs at least as many
        // entries.
        return data.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data[position];
    }
}
