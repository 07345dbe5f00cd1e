// Stand-in for com.zhy:autolayout (AutoLayout's com.zhy.autolayout.utils.AutoUtils), which is not served.
// Sizes given in design pixels are scaled to the screen. The design size comes from the manifest
// meta-data "design_width" / "design_height" as in AutoLayout. Without that meta-data the layouts are
// taken as already sized for the screen (auto/autoSize leave them alone) and a design pixel counts as
// half a dp (a 750 px wide design on a 375 dp wide screen).
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {

    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";
    /** Tag key marking a view that was already scaled, so a reused view is not scaled twice. */
    private static final int TAG_SCALED = 0x7e000001;

    private static boolean sInit;
    private static int sDesignWidth;
    private static int sDesignHeight;

    /** Scales the view's size, margins, paddings and text size once. */
    public static void auto(View view) {
        autoSize(view);
        if (!hasDesign(view) || isScaled(view)) {
            return;
        }
        view.setTag(TAG_SCALED, Boolean.TRUE);
        autoPadding(view);
        autoMargin(view);
        autoTextSize(view);
    }

    /** Scales the view's width and height when they are fixed sizes. */
    public static void autoSize(View view) {
        if (!hasDesign(view)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null || view.getTag(TAG_SCALED + 1) != null) {
            return;
        }
        view.setTag(TAG_SCALED + 1, Boolean.TRUE);
        if (lp.width > 0) {
            lp.width = getPercentWidthSize(lp.width);
        }
        if (lp.height > 0) {
            lp.height = getPercentHeightSize(lp.height);
        }
        view.setLayoutParams(lp);
    }

    /** A width given in design pixels, in screen pixels. */
    public static int getPercentWidthSize(int val) {
        DisplayMetrics dm = metrics();
        if (sDesignWidth > 0) {
            return (int) ((long) val * dm.widthPixels / sDesignWidth);
        }
        return Math.round(val * dm.density / 2f);
    }

    /** A height given in design pixels, in screen pixels. */
    public static int getPercentHeightSize(int val) {
        DisplayMetrics dm = metrics();
        if (sDesignHeight > 0) {
            return (int) ((long) val * dm.heightPixels / sDesignHeight);
        }
        return Math.round(val * dm.density / 2f);
    }

    private static void autoPadding(View view) {
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
    }

    private static void autoMargin(View view) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.leftMargin = getPercentWidthSize(lp.leftMargin);
        lp.topMargin = getPercentHeightSize(lp.topMargin);
        lp.rightMargin = getPercentWidthSize(lp.rightMargin);
        lp.bottomMargin = getPercentHeightSize(lp.bottomMargin);
        view.setLayoutParams(lp);
    }

    private static void autoTextSize(View view) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPercentHeightSize(Math.round(tv.getTextSize())));
        }
    }

    private static boolean isScaled(View view) {
        return view.getTag(TAG_SCALED) != null;
    }

    private static boolean hasDesign(View view) {
        init(view.getContext());
        return sDesignWidth > 0 && sDesignHeight > 0;
    }

    private static DisplayMetrics metrics() {
        return android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    private static synchronized void init(Context context) {
        if (sInit || context == null) {
            return;
        }
        sInit = true;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                sDesignWidth = meta.getInt(KEY_DESIGN_WIDTH, 0);
                sDesignHeight = meta.getInt(KEY_DESIGN_HEIGHT, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            sDesignWidth = 0;
            sDesignHeight = 0;
        }
    }
}
