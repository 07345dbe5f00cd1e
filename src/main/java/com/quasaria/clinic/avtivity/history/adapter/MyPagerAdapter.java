package com.quasaria.clinic.avtivity.history.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quasaria.clinic.avtivity.history.bean.CaseLemmaGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the entry dialog: one ChildEnteryFragment per lemma group, titled with the group name.
 * reLoad asks the dialog (through OnReloadListener) to fetch the groups of another category; the
 * answer comes back through setPagerItems and update.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {

    private List<CaseLemmaGroup> groups;
    private List<Fragment> fragments;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(String parenId, String childId);
    }

    public MyPagerAdapter(FragmentManager fm, ArrayList<CaseLemmaGroup> groups, ArrayList<Fragment> fragments) {
        super(fm);
        this.groups = groups;
        this.fragments = fragments;
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public void reLoad(String parenId, String childId) {
        if (onReloadListener != null) {
            onReloadListener.onReload(parenId, childId);
        }
    }

    public void setPagerItems(List<Fragment> fragments, List<CaseLemmaGroup> groups) {
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        this.groups = groups == null ? new ArrayList<CaseLemmaGroup>() : groups;
    }

    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are replaced on every reload, so none keeps its place.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (groups == null || position >= groups.size() || groups.get(position).Name == null) {
            return "";
        }
        return groups.get(position).Name;
    }
}
