/*
 * Extends the shared index bar so its listener also learns which entry of b lies under the finger
 * when a touch ends or is cancelled. The listener is registered with the parent as well as here,
 * and the end-of-touch check runs only after the parent has handled the event.
 */
package com.quasaria.clinic.avtivity.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The A–Z index bar of patientmanage, whose listener also hears the letter under the finger when
 * it lifts.
 */
public class SideBar extends com.quasaria.clinic.avtivity.patientmanage.views.SideBar {

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passing the listener to the parent keeps the parent's own callbacks working. The subtype is
     * also kept here so onTouchingLetterUp can be called.
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        super.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && onTouchingLetterChangedListener != null) {
            // The touch height as a share of the view picks a slot. With a height of 600 and b of
            // length 20, y = 150 gives 150 / 600 * 20 = 5. Points above the top or below the
            // bottom fall outside the range check.
            int c = (int) (event.getY() / getHeight() * b.length);
            if (c >= 0 && c < b.length) {
                onTouchingLetterChangedListener.onTouchingLetterUp(b[c]);
            }
        }
        return handled;
    }

    public interface OnTouchingLetterChangedListener extends com.quasaria.clinic.avtivity.patientmanage.views.SideBar.OnTouchingLetterChangedListener {
        void onTouchingLetterUp(String s);
    }
}
