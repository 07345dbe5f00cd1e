// Part of the stand-in for FlycoTabLayout (com.flyco.tablayout, not served): the look shared by
// SlidingTabLayout and CommonTabLayout. Optional layout attributes are looked up by name (tl_indicator_color,
// tl_indicator_height, tl_indicator_width, tl_textSelectColor, tl_textUnselectColor, tl_textsize,
// tl_tab_space_equal, tl_tab_padding) so the app may declare them; without them the defaults hold.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

class TabStyle {
    /**
     * The library's defaults are a white indicator and white selected text, with translucent white
     * unselected text.
     */
    int indicatorColor = 0xFF3F9BF0;
    float indicatorHeight;
    /** Indicator width in px; below 0 the indicator spans the tab's text. */
    float indicatorWidth = -1;
    int textSelectColor = 0xFF3F9BF0;
    int textUnselectColor = 0xFF666666;
    float textSizePx;
    /**
     * Shared by both layouts here; the library's SlidingTabLayout defaults this to false instead.
     */
    boolean tabSpaceEqual = true;
    float tabPadding;

    TabStyle(Context context, AttributeSet attrs) {
        indicatorHeight = dp(context, 2);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        tabPadding = dp(context, 20);
        if (attrs == null) {
            return;
        }
        // Only these attributes are read; others the library defines, such as tl_indicator_style,
        // have no effect here.
        indicatorColor = color(context, attrs, "tl_indicator_color", indicatorColor);
        indicatorHeight = dimen(context, attrs, "tl_indicator_height", indicatorHeight);
        indicatorWidth = dimen(context, attrs, "tl_indicator_width", indicatorWidth);
        textSelectColor = color(context, attrs, "tl_textSelectColor", textSelectColor);
        textUnselectColor = color(context, attrs, "tl_textUnselectColor", textUnselectColor);
        textSizePx = dimen(context, attrs, "tl_textsize", textSizePx);
        tabPadding = dimen(context, attrs, "tl_tab_padding", tabPadding);
        int id = attr(context, "tl_tab_space_equal");
        if (id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            tabSpaceEqual = a.getBoolean(0, tabSpaceEqual);
            a.recycle();
        }
    }

    static float dp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    private static int attr(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static int color(Context context, AttributeSet attrs, String name, int def) {
        int id = attr(context, name);
        if (id == 0) {
            return def;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getColor(0, def);
        a.recycle();
        return value;
    }

    private static float dimen(Context context, AttributeSet attrs, String name, float def) {
        int id = attr(context, name);
        if (id == 0) {
            return def;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        float value = a.getDimension(0, def);
        a.recycle();
        return value;
    }
}
