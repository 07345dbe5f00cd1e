/*
 * Wraps NoScrollViewPager so callers state scrolling positively: setScanScroll(true) passes false
 * to setNoScroll, and false passes true.
 */
package com.quasaria.clinic.avtivity.block.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;

/**
 * The attendance pager: a NoScrollViewPager switched by setScanScroll(canScroll).
 */
public class CheckWorkViewPager extends NoScrollViewPager {

    /**
     * Both constructors only forward to the parent, so inflation from XML and creation in code
     * behave alike.
     */
    public CheckWorkViewPager(Context context) {
        super(context);
    }

    public CheckWorkViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean canScroll) {
        setNoScroll(!canScroll);
    }
}
