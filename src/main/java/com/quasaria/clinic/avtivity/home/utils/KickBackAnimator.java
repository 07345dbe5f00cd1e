package com.quasaria.clinic.avtivity.home.utils;

import android.animation.TypeEvaluator;

/**
 * Evaluator for the shortcut panel: eases out past the end value, then settles back on it
 * ("back" ease-out, overshoot 1.70158). setDuration sets the time scale of the curve in ms.
 */
public class KickBackAnimator implements TypeEvaluator<Float> {

    private static final float OVERSHOOT = 1.70158f;

    private float mDuration = 0f;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float t = mDuration * fraction;
        float b = startValue.floatValue();
        float c = endValue.floatValue() - startValue.floatValue();
        float d = mDuration;
        return calculate(t, b, c, d);
    }

    private Float calculate(float t, float b, float c, float d) {
        if (d <= 0) {
            return b + c;
        }
        float s = OVERSHOOT;
        t = t / d - 1;
        return c * (t * t * ((s + 1) * t + s) + 1) + b;
    }
}
