/*
 * Serves pages from a list of fragments supplied at construction. The list reference is stored as
 * given, not copied.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments.
 */
public class BookingManagermentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public BookingManagermentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Assumes a non-null list and 0 ≤ position < size; otherwise List.get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages instead of throwing.
        return fragments == null ? 0 : fragments.size();
    }
}
