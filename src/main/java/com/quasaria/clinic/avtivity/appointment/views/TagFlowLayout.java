/*
 * Turns each adapter item into a child view, keeps the positions of checked tags in mSelectedView,
 * and marks their views with setSelected. setAdapter and every adapter change rebuild all children
 * and reset the checked set to the adapter's pre-checked positions. Taps on ordinary tags go
 * through doSelect, which applies the selection limit and then reports the result to
 * OnTagClickListener; EditText children get no tap handler. When an OnEmptyViewClickListener is
 * set, a single tap on blank space passes it the last EditText child, or else the last child.
 */
package com.quasaria.clinic.avtivity.appointment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter and can be checked by tapping. A checked tag view
 * is marked with setSelected(true). A tap on the layout outside any tag goes to the
 * OnEmptyViewClickListener with the last tag view (the input cell where a layout ends with an
 * EditText); saveInputTag() does the same from code.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        /**
         * @param checked the tag's state after the tap
         */
        boolean onTagClick(View view, int position, boolean checked, FlowLayout parent);
    }

    public interface OnEmptyViewClickListener {
        void onEmptyViewClick(View tagView);
    }

    private TagAdapter mTagAdapter;
    /**
     * Values of 0 or below impose no limit, because doSelect only checks the limit when it is
     * positive.
     */
    private int mSelectedMax = -1;//-1 不限制
    private Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;
    private OnEmptyViewClickListener mOnEmptyViewClickListener;
    private GestureDetector mGestureDetector;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector receive the rest of the gesture and
                // recognise a tap.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                saveInputTag();
                return true;
            }
        });
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // An adapter holds one listener, so setting it here replaces any earlier layout registered
        // on the same adapter.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        if (mSelectedView.size() > count && count >= 0) {
            mSelectedView.clear();
        }
        mSelectedMax = count;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener onEmptyViewClickListener) {
        mOnEmptyViewClickListener = onEmptyViewClickListener;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the checked set.
        return new HashSet<>(mSelectedView);
    }

    //所有标签取消选中
    public void clearAllStatus() {
        // The adapter's pre-checked positions stay, so the next rebuild checks those tags again.
        mSelectedView.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    //设置某个标签的选中状态
    public void setTagStaus(int position, boolean checked) {
        // Positions outside the current children are ignored.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        if (checked) {
            mSelectedView.add(position);
        } else {
            mSelectedView.remove(position);
        }
        getChildAt(position).setSelected(checked);
    }

    /**
     * Hands the last tag view (the input cell) to the OnEmptyViewClickListener.
     */
    public void saveInputTag() {
        if (mOnEmptyViewClickListener != null) {
            View last = null;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (getChildAt(i) instanceof EditText) {
                    last = getChildAt(i);
                    break;
                }
            }
            // With no EditText child, the last child is used; with no children at all, the
            // listener gets null.
            if (last == null && getChildCount() > 0) {
                last = getChildAt(getChildCount() - 1);
            }
            mOnEmptyViewClickListener.onEmptyViewClick(last);
        }
    }

    @Override
    public void onChanged() {
        // Tap selections are dropped on every data change; only the adapter's pre-checked
        // positions survive the rebuild.
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // Views without params get 5 dp margins on all sides, e.g. 15 px at density 3.
            if (tagView.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            addView(tagView);
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
                tagView.setSelected(true);
            }
            if (tagView instanceof EditText) {
                continue;
            }
            final int position = i;
            tagView.setOnClickListener(v -> doSelect(tagView, position));
        }
    }

    private void doSelect(View tagView, int position) {
        boolean checked;
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            tagView.setSelected(false);
            checked = false;
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer pre = mSelectedView.iterator().next();
            if (pre < getChildCount()) {
                getChildAt(pre).setSelected(false);
            }
            mSelectedView.clear();
            mSelectedView.add(position);
            tagView.setSelected(true);
            checked = true;
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            checked = false;
        } else {
            mSelectedView.add(position);
            tagView.setSelected(true);
            checked = true;
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, checked, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no tag took reach here: taps on the blank area.
        if (mOnEmptyViewClickListener == null) {
            // Without the listener, touches take the normal ViewGroup path.
            return super.onTouchEvent(event);
        }
        // All blank-area touches are consumed and fed to the detector, which calls saveInputTag on
        // a single tap.
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
