/*
 * Holds the list behind a set of tags and a single change listener. TagFlowLayout installs itself
 * as that listener in setAdapter, so notifyDataChanged rebuilds its views.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.view;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout. notifyDataChanged makes the layout rebuild its tags.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * A null list gives a count of 0, so the layout builds no tags.
     */
    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Does nothing until a layout has registered itself.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
