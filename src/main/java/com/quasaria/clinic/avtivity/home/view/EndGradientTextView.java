/*
 * Keeps the view to one line and, on each draw, checks whether the measured text is wider than the
 * space between the compound paddings. If it is, it puts a linear gradient shader on the text
 * paint that runs from the text colour to the same colour fully transparent. Otherwise it removes
 * the shader.
 */
package com.quasaria.clinic.avtivity.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Single-line TextView whose text fades out at its end when it is wider than the view, instead
 * of being cut off hard (the clinic name on the home page).
 */
public class EndGradientTextView extends AppCompatTextView {

    public EndGradientTextView(Context context) {
        this(context, null);
    }

    public EndGradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EndGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The built-in fading edge is turned off, so the gradient is the only fade.
        setSingleLine(true);
        setHorizontalFadingEdgeEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float textWidth = text == null ? 0 : getPaint().measureText(text, 0, text.length());
        if (available > 0 && textWidth > available) {
            int color = getCurrentTextColor();
            float end = available;
            // The fade covers the last two text sizes of the space and is clamped at 0. With
            // textSize 40 and 300 px available, the gradient runs from 220 to 300.
            float start = Math.max(0, end - getTextSize() * 2);
            getPaint().setShader(new LinearGradient(start, 0, end, 0, color,
                    Color.argb(0, Color.red(color), Color.green(color), Color.blue(color)), Shader.TileMode.CLAMP));
        } else {
            // The paint is kept between draws, so the shader must be cleared or a shorter text
            // would still fade.
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
