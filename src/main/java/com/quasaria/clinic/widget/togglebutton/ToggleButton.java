/*
 * Draws an on/off switch as a rounded track with a round knob, and keeps a single boolean that
 * decides both the colours and the knob's side. A tap goes through the click listener to toggle(),
 * then to toggleOn() or toggleOff(), then to setToggleOn() or setToggleOff(); those setters change
 * the flag and call invalidate(). Only the toggle paths call the listener, and they call it after
 * the state has changed. onMeasure picks a default size of 50×30 dp, and onDraw fits the track,
 * inner fill and knob inside the padding.
 */
package com.quasaria.clinic.widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track (green when on, grey outline when off) with a white knob.
 * A tap flips it and tells the OnToggleChanged listener; toggleOn() does the same in code, while
 * setToggleOn()/setToggleOff() only change what is shown.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    /**
     * ARGB values with full alpha. COLOR_OFF_BORDER is used both for the off track's rim and for
     * the knob's ring in either state.
     */
    private static final int COLOR_ON = 0xFF4EBB7F;
    private static final int COLOR_OFF_BORDER = 0xFFDADBDA;
    private static final int COLOR_OFF_FILL = 0xFFFFFFFF;

    /**
     * Only setToggleOn() and setToggleOff() write this flag; toggle() reads it to choose which way
     * to flip.
     */
    private boolean toggleOn;
    private OnToggleChanged onToggleChanged;
    /**
     * Reused on every draw. onDraw sets the colour before each shape, so no colour carries over
     * from the previous frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Sending taps through toggle() means a user tap always notifies the listener, unlike the
        // setters.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void toggle() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
    }

    /**
     * Turns the switch on and tells the listener.
     */
    public void toggleOn() {
        setToggleOn();
        // The listener is optional. With none set, the state still changes and redraws.
        // isToggleOn() already returns the new value inside the callback.
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(true);
        }
    }

    /**
     * Turns the switch off and tells the listener.
     */
    public void toggleOff() {
        setToggleOff();
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(false);
        }
    }

    /**
     * Shows the switch on, without telling the listener.
     */
    public void setToggleOn() {
        toggleOn = true;
        // Schedules onDraw so the track colour and knob position follow the new state.
        invalidate();
    }

    /**
     * Shows the switch off, without telling the listener.
     */
    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 50 dp default unless the spec is EXACTLY or a smaller AT_MOST. At
        // density 2 that gives 100×60 px when the parent leaves it free.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawing area excludes padding, so every shape below is offset by the left and top
        // padding.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the height makes the track ends semicircles. For a height of 60 this gives radius
        // 30 and border max(1, 4) = 4.
        float radius = height / 2f;
        float border = Math.max(1f, height / 15f);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(toggleOn ? COLOR_ON : COLOR_OFF_BORDER);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // When off, a white rectangle inset by border covers the grey one and leaves a grey rim
        // border wide. Its corner radius of radius − border keeps the two curves concentric.
        if (!toggleOn) {
            paint.setColor(COLOR_OFF_FILL);
            rect.set(left + border, top + border, left + width - border, top + height - border);
            canvas.drawRoundRect(rect, radius - border, radius - border, paint);
        }

        float knobRadius = radius - border;
        // The knob's centre sits one radius in from the right end when on and from the left end
        // when off. It has radius − border, for example 26 px, so it clears the track edge.
        float cx = toggleOn ? left + width - radius : left + radius;
        paint.setColor(COLOR_OFF_BORDER);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
        paint.setColor(0xFFFFFFFF);
        // The white disc is border/2 smaller than the grey one, which leaves a grey ring 2 px wide
        // in the example.
        canvas.drawCircle(cx, top + radius, knobRadius - border / 2f, paint);
    }
}
