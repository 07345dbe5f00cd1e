/*
 * Arranges child views in rows that wrap to a new line when the next child, margins included,
 * would pass the inner width. onMeasure and onLayout apply the same wrap rule. onMeasure takes the
 * widest row and the sum of row heights to size the layout; onLayout rebuilds mAllViews row by row
 * and places each child. When a layout pass ends with more than one row, a registered
 * OnSinglingChangeListener gets those rows after the pass. The layout-params overrides give every
 * child MarginLayoutParams, which both passes cast to.
 */
package com.quasaria.clinic.avtivity.appointment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and wraps them onto new lines. Children's margins are
 * honoured (MarginLayoutParams). When the children take more than one line, the
 * OnSinglingChangeListener (if set) gets the views line by line.
 */
public class FlowLayout extends ViewGroup {

    public interface OnSinglingChangeListener {
        void onSingLingChanged(List<List<View>> mAllViews);
    }

    /**
     * Rows of visible children from the latest onLayout, rebuilt from scratch on every pass.
     */
    protected List<List<View>> mAllViews = new ArrayList<>();
    private OnSinglingChangeListener onSinglingChangeListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSinglingChangeListener(OnSinglingChangeListener onSinglingChangeListener) {
        this.onSinglingChangeListener = onSinglingChangeListener;
        // Requests a layout so that the new listener gets the current rows reported.
        requestLayout();
    }

    public void unsetOnSinglingChangeListener() {
        this.onSinglingChangeListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // Width left for children inside the padding; rows wrap against this.
        int available = sizeWidth - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Measured with no width or height counted as used by earlier children in the row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps only when the row already holds something, so a child wider than the
            // row still gets a row of its own. Example with 300 px available: children of 120, 120
            // and 120 px give a first row of 240 px, and the third starts a second row. The
            // measured width is then 240, and the height is the two row heights added.
            if (lineWidth + childWidth > available && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so it is added here.
        width = Math.max(width, lineWidth);
        height += lineHeight;
        // Only an EXACTLY spec is taken as given. AT_MOST and UNSPECIFIED both get the content
        // size plus padding, without clamping to the spec size.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mAllViews.clear();
        List<Integer> lineHeights = new ArrayList<>();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> lineViews = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure, so the rows match the measured height as long as the
            // width is unchanged.
            if (lineWidth + childWidth > available && lineWidth > 0) {
                mAllViews.add(lineViews);
                lineHeights.add(lineHeight);
                lineViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);
        }
        if (!lineViews.isEmpty()) {
            mAllViews.add(lineViews);
            lineHeights.add(lineHeight);
        }

        int top = getPaddingTop();
        for (int line = 0; line < mAllViews.size(); line++) {
            int left = getPaddingLeft();
            for (View child : mAllViews.get(line)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                // Advances by the child's full width including margins, matching the widths summed
                // when the rows were built.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineHeights.get(line);
        }

        if (mAllViews.size() > 1 && onSinglingChangeListener != null) {
            // Reported after this layout pass, since the listener usually changes the tags.
            final List<List<View>> lines = new ArrayList<>(mAllViews);
            final OnSinglingChangeListener listener = onSinglingChangeListener;
            post(() -> {
                if (onSinglingChangeListener == listener) {
                    listener.onSingLingChanged(lines);
                }
            });
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams(LayoutParams), which keeps the casts in measure and layout valid.
        return p instanceof MarginLayoutParams;
    }
}
