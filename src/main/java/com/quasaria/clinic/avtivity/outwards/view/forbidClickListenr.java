package com.quasaria.clinic.avtivity.outwards.view;

import android.view.View;

/**
 * A click listener that ignores taps coming within a second of the last one it passed on, so a
 * double tap saves or opens only once.
 */
public abstract class forbidClickListenr implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
