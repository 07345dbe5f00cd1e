/*
 * Builds, once in the constructor, a horizontal row of seven centered grey weekday labels, Sunday
 * first, each with 8 dp of padding above and below. The row keeps no state and has nothing to
 * update later.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of weekday names (日 一 … 六, Sunday first) shown above a month calendar.
 */
public class WeekTopBarView extends LinearLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekTopBarView(Context context) {
        this(context, null);
    }

    public WeekTopBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (String name : WEEK_NAMES) {
            TextView textView = new TextView(context);
            textView.setText(name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setPadding(0, padding, 0, padding);
            // Zero width with weight 1 splits the row into seven equal columns, whatever each
            // label's text width.
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
