/*
 * builder() creates the views and the Dialog once. The setters only store text, listeners and
 * flags, and show() turns that state into visibility, padding and a freshly built button row.
 * show() can run again, because it clears and re-adds the buttons each time.
 */
package com.quasaria.clinic.widget.iosDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An iOS-style alert: a white rounded box with a title, a message and one or two buttons side
 * by side. Use: new AlertDialog(ctx).builder().setTitle(..).setMsg(..).setNegativeButton(..)
 * .setPositiveButton(..).show(). A button runs its listener (may be null) and closes the dialog.
 * With no button set, a single "确定" closes it; setIsShowBtn(false) shows no button at all.
 */
public class AlertDialog {

    /**
     * The context is used to create every view and to read the density for dp().
     */
    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private LinearLayout buttonBar;
    private View buttonLine;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private String positiveText;
    private View.OnClickListener positiveListener;
    /**
     * showTitle and showMsg become true only through setTitle and setMsg, even when the text
     * passed is null; showButtons starts out true.
     */
    private boolean showTitle;
    private boolean showMsg;
    private boolean showButtons = true;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the dialog; call it before the setters.
     */
    public AlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // dp() rounds to whole pixels, so the corner radius here is a whole number of pixels.
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        txtTitle = new TextView(context);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.getPaint().setFakeBoldText(true);
        txtTitle.setPadding(dp(16), dp(18), dp(16), 0);
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = new TextView(context);
        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        txtMsg.setTextColor(0xFF333333);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setPadding(dp(18), dp(12), dp(18), dp(18));
        txtMsg.setVisibility(View.GONE);
        root.addView(txtMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonLine = new View(context);
        buttonLine.setBackgroundColor(0xFFDDDDDD);
        // Height 1 is one pixel, not one dp, so the divider stays a hairline at every density.
        root.addView(buttonLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is 80% of the screen width in pixels, for example 864 px on a 1080 px screen;
        // the height wraps the content.
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of root's white background
            // show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        // Null becomes an empty string but still counts as set, so the title view is shown empty.
        txtTitle.setText(title == null ? "" : title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        txtMsg.setText(msg == null ? "" : msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        // A null or empty text falls back to "取消"; calling this setter is what adds the button,
        // whatever the text is.
        negativeText = TextUtils.isEmpty(text) ? "取消" : text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = TextUtils.isEmpty(text) ? "确定" : text;
        positiveListener = listener;
        return this;
    }

    /**
     * false: the dialog shows no button (so, when not cancelable, it cannot be closed).
     */
    public AlertDialog setIsShowBtn(boolean isShowBtn) {
        showButtons = isShowBtn;
        return this;
    }

    public void show() {
        txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        // With neither a title nor a message set, the title view shows "提示" so the box is never
        // empty.
        if (!showTitle && !showMsg) {
            txtTitle.setText("提示");
            txtTitle.setVisibility(View.VISIBLE);
        }
        if (!showTitle) {
            // Without a title, the message gets 24 dp above and below in place of 12 and 18.
            txtMsg.setPadding(dp(18), dp(24), dp(18), dp(24));
        }
        // Clearing the row first means a second show() does not duplicate the buttons.
        buttonBar.removeAllViews();
        if (showButtons) {
            if (negativeText == null && positiveText == null) {
                addButton("确定", null, true);
            } else {
                if (negativeText != null) {
                    addButton(negativeText, negativeListener, false);
                }
                // The 1 px vertical separator is added only when both buttons exist; the negative
                // button sits on the left and the positive on the right.
                if (negativeText != null && positiveText != null) {
                    View line = new View(context);
                    line.setBackgroundColor(0xFFDDDDDD);
                    buttonBar.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (positiveText != null) {
                    addButton(positiveText, positiveListener, true);
                }
            }
        }
        // The line above the bar is hidden together with the bar, so the whole bottom strip
        // disappears.
        buttonLine.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        buttonBar.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * positive only chooses the text colour: blue for true, grey for false.
     */
    private void addButton(String text, final View.OnClickListener listener, boolean positive) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(positive ? 0xFF037BFF : 0xFF666666);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // The listener runs first, then the dialog is dismissed whether or not a listener
                // was given.
                dialog.dismiss();
            }
        });
        // Width 0 with weight 1 gives each button an equal share of the row.
        buttonBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
