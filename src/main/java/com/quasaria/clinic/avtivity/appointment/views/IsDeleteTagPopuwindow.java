/*
 * A transparent, focusable popup with a single delete label. Tapping the label calls the listener,
 * if one is set, and then dismisses the popup. Because it is focusable and outside-touchable with
 * a background set, a touch outside also closes it.
 */
package com.quasaria.clinic.avtivity.appointment.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quasaria.clinic.R;

/**
 * Small "删除" bubble shown above a tag; a tap on it reports onDeleteClick and closes the bubble.
 */
public class IsDeleteTagPopuwindow extends PopupWindow {

    public interface OnDeleteClicklistener {
        void onDeleteClick();
    }

    private OnDeleteClicklistener onDeleteClicklistener;

    public IsDeleteTagPopuwindow(Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.popuwindow_is_delete_tag, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        contentView.findViewById(R.id.tv_is_delete_tag_delete).setOnClickListener(v -> {
            if (onDeleteClicklistener != null) {
                onDeleteClicklistener.onDeleteClick();
            }
            dismiss();
        });
    }

    public void setOnDeleteClicklistener(OnDeleteClicklistener onDeleteClicklistener) {
        this.onDeleteClicklistener = onDeleteClicklistener;
    }

    //显示在 view 的上方，水平居中
    public void showUp(View view) {
        View contentView = getContentView();
        // The content is measured unconstrained first, because a WRAP_CONTENT popup has no size
        // until it is shown and the offsets below need that size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Example: a 200 px wide view at x 100 and a 60 px bubble give x = 100 + 70 = 170, which
        // centres the bubble. y puts the bubble's bottom edge at the view's top.
        int x = location[0] + (view.getWidth() - contentView.getMeasuredWidth()) / 2;
        int y = location[1] - contentView.getMeasuredHeight();
        showAtLocation(view, android.view.Gravity.NO_GRAVITY, x, y);
    }
}
