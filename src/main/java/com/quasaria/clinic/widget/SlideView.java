/*
 * Draws 27 labels evenly spaced over the padded height and maps a touch's y to a label using the
 * same cell size, so hit-testing matches the drawing. touchedIndex links the two paths: a touch
 * sets it and calls invalidate, and onDraw paints that label blue. Lifting the finger or
 * cancelling the gesture resets it to -1, which clears the highlight.
 */
package com.quasaria.clinic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index down the side of a contact list: A to Z and #. Touching or sliding over a
 * letter tells the listener that letter (each letter once while the finger stays on it).
 */
public class SlideView extends View {

    /**
     * This type shares its name with View.OnTouchListener, and setOnTouchListener below overloads
     * View's method rather than replacing it. The callback receives a label string, not a
     * MotionEvent.
     */
    public interface OnTouchListener {
        void onTouch(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchListener onTouchListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchedIndex = -1;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 540 px tall view with no padding gives 20 px cells, so label i is centred at
        // 20 i + 10.
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? 0xFF3A8EE6 : 0xFF666666);
            float cy = getPaddingTop() + cell * i + cell / 2f;
            // Subtracting the mean of ascent and descent shifts the baseline so the glyph is
            // centred vertically on cy.
            canvas.drawText(LETTERS[i], x, cy - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
                // The cast truncates toward zero, so a y a little above the first cell still gives
                // 0; a y past the last cell gives 27 or more, and the range check drops it.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                if (index >= 0 && index < LETTERS.length && index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onTouchListener != null) {
                        onTouchListener.onTouch(LETTERS[index]);
                    }
                }
                // Returning true on DOWN keeps the later MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
