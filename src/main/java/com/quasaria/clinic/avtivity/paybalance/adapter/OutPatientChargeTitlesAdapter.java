/*
 * Supplies a ViewPager with fragments and tab titles, taking the titles from either a string array
 * or a list. When the title list is non-empty it decides both the titles and the page count;
 * otherwise the array does. getItem stores each fragment's page index in its arguments under
 * "position".
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊扣费
 */

public class OutPatientChargeTitlesAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{};
    private List<Fragment> listFragment = new ArrayList<>();
    /**
     * Checked first by getPageTitle and getCount; the array is used only when this list is empty.
     */
    private List<String> titless = new ArrayList<>();

    public OutPatientChargeTitlesAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(String[] title, List<Fragment> list) {
        titles = title;
        listFragment = list;
    }

    public void setData(List<String> title, List<Fragment> list) {
        titless = title;
        listFragment = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ListUtils.isEmpty(titless) ? titles[position] : titless.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses any existing arguments, so values already stored there are kept alongside the
        // index.
        Bundle bundle = listFragment.get(position).getArguments() != null ? listFragment.get(position).getArguments() : new Bundle();
        bundle.putInt("position", position);
        listFragment.get(position).setArguments(bundle);
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list needs at least that many
        // entries.
        return ListUtils.isEmpty(titless) ? titles.length : titless.size();
    }
}
