/*
 * Builds a TranslateAnimation from the four pixel deltas, with the given duration and a flag for
 * whether the view stays at the end position once it finishes; the caller still has to start it.
 */
package com.quasaria.clinic.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动画工厂
 */
public class AnimationFactory {

    public static Animation buildTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta,
                                                    float toYDelta, long duration, boolean fillAfter) {
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        return animation;
    }
}
