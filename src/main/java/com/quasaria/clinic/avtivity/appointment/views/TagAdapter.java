/*
 * Holds the tag data list and a set of positions to pre-check, and tells its one registered
 * TagFlowLayout when either changes. setData and setSelectedList both call notifyDataChanged,
 * which rebuilds all tag views through getView. The layout reads the pre-checked set on each
 * rebuild.
 */
package com.quasaria.clinic.avtivity.appointment.views;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout. notifyDataChanged makes the layout rebuild its tags;
 * setSelectedList marks tags as checked on the next rebuild.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    private Set<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter() {
        this(new ArrayList<>());
    }

    public TagAdapter(List<T> datas) {
        // The caller's list is kept, not copied. Later edits to it reach getCount and getItem at
        // once, but the views only follow after notifyDataChanged.
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public void setData(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataChanged();
    }

    public void setSelectedList(int... poses) {
        // Replaces the earlier set; calling with no positions clears all pre-checks.
        mCheckedPosList.clear();
        if (poses != null) {
            for (int pos : poses) {
                mCheckedPosList.add(pos);
            }
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
