/*
 * Supplies fragments and tab titles to a pager from either a String array or a List of titles,
 * each paired with a fragment list. A non-empty title list takes precedence over the array for
 * both the page titles and the page count. The fragment list must be at least as long as whichever
 * titles are in use.
 */
package com.quasaria.clinic.avtivity.salesclues.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesCluesMainTitlesAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{};
    private List<Fragment> listFragment = new ArrayList<>();
    private List<String>   titless=new ArrayList<>();
    public SalesCluesMainTitlesAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Neither setter calls notifyDataSetChanged, so data must be set before the pager first reads
     * the adapter.
     */
    public void setData(String[] title, List<Fragment> list) {
        this.titles = title;
        this.listFragment = list;
    }

    public void setData(List<String> title, List<Fragment> list) {
        this.titless = title;
        this.listFragment = list;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return ListUtils.isEmpty(titless) ? titles[position] : titless.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args;
        // Reuses a fragment's existing argument Bundle so the caller's values survive, then adds
        // the page index; page 2 gets "position" = 2.
        if (listFragment.get(position).getArguments() != null) {
            args = listFragment.get(position).getArguments();
        } else {
            args = new Bundle();
        }
        args.putInt("position", position);
        listFragment.get(position).setArguments(args);
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(titless) ? titles.length : titless.size();
    }
}
