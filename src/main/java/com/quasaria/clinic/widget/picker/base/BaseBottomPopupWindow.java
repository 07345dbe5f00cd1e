package com.quasaria.clinic.widget.picker.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;

/**
 * A BasePopuwindow that rises from the bottom of the screen. As there, the constructor inflates
 * getContentViews(), binds it with ButterKnife, then calls initView, initData and initListener,
 * so subclasses may use their bound views right after super(context).
 */
public abstract class BaseBottomPopupWindow extends BasePopuwindow {

    protected abstract void initData();

    public BaseBottomPopupWindow(Context context) {
        super(context, null);
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    /**
     * Shows the popup at the bottom of the window. layoutResId names the screen's layout; the
     * popup is anchored to the window of the Activity behind the context.
     */
    public void showAtLocation(int layoutResId) {
        showAtLocation(getParentView(context, layoutResId), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The decor view of the Activity behind context, or else the inflated layout.
     */
    public static View getParentView(Context context, int layoutResId) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return ((Activity) c).getWindow().getDecorView();
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return View.inflate(context, layoutResId, null);
    }
}
