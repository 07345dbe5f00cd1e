/*
 * Base popup that inflates a layout chosen by the subclass, binds ButterKnife views to it, and
 * sets full width, wrap-content height, focus and dismissal on outside touches. It then runs the
 * subclass hooks in the order initView, initData, initListener. On API 24 and above, showing it as
 * a drop-down resizes it to fill the screen below the anchor.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public abstract class BasePopuwindow extends PopupWindow {
    protected Context context;

    protected abstract int getContentViews();

    protected abstract void initListener();

    protected abstract void initView(View contentView);

    protected abstract void initData(Bundle savedInstanceState);


    /**
     * The abstract hooks run inside this constructor, before any subclass field initializers run,
     * so a subclass field with an initializer would overwrite whatever a hook assigned to it.
     */
    public BasePopuwindow(Context context, Bundle savedInstanceState) {
        super(context);
        this.context = context;
        View contentView = View.inflate(context, getContentViews(), null);
        setContentView(contentView);
        ButterKnife.bind(this,contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xFFFFFF);
        setBackgroundDrawable(dw);

        initView(contentView);
        initData(savedInstanceState);
        initListener();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配7.0高度
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: a display 1920 pixels high with the anchor's visible bottom at 300 gives a
            // popup height of 1620.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
