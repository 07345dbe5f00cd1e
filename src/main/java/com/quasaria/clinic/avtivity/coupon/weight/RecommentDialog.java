/*
 * Builds a full-width dialog pinned to the bottom of the window, with six views in its layout all
 * routed to one onClick. That handler closes the dialog first and then, if a listener was given,
 * calls the listener method that matches the view's id.
 */
package com.quasaria.clinic.avtivity.coupon.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quasaria.clinic.R;

/**
 * Bottom share sheet: WeChat moments, WeChat friend, Sina Weibo, QQ friend and Qzone. A choice
 * closes the sheet and is reported to the listener; cancel or a tap outside only closes it.
 */
public class RecommentDialog extends Dialog implements View.OnClickListener {

    private final RecommentDialogOnClickListener mListener;

    public RecommentDialog(Context context, RecommentDialogOnClickListener listener) {
        // Layout and window settings are all applied in the constructor, so the dialog is ready to
        // show once it is built.
        super(context, R.style.CustomDialog);
        this.mListener = listener;
        setContentView(R.layout.dialog_recomment_share);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // If getWindow returns null, the dialog keeps the style's default placement and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        findViewById(R.id.tv_recomment_friend_circle).setOnClickListener(this);
        findViewById(R.id.tv_recomment_wechat).setOnClickListener(this);
        findViewById(R.id.tv_recomment_weibo).setOnClickListener(this);
        findViewById(R.id.tv_recomment_qq_friend).setOnClickListener(this);
        findViewById(R.id.tv_recomment_qq_zone).setOnClickListener(this);
        findViewById(R.id.tv_recomment_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means the dialog is already closing when the listener
        // runs, and it closes even when there is no listener.
        dismiss();
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_recomment_friend_circle) {
            mListener.OnFriendCicleClick();
        } else if (id == R.id.tv_recomment_wechat) {
            mListener.OnWeChatClick();
        } else if (id == R.id.tv_recomment_weibo) {
            mListener.OnMicroBlogSina();
        } else if (id == R.id.tv_recomment_qq_friend) {
            mListener.OnQQFriend();
        } else if (id == R.id.tv_recomment_qq_zone) {
            // The cancel view matches no branch, so it only closes the dialog.
            mListener.OnQQZone();
        }
    }

    /**
     * The callbacks carry no arguments; the implementer decides what content to share.
     */
    public interface RecommentDialogOnClickListener {
        void OnFriendCicleClick();

        void OnWeChatClick();

        void OnMicroBlogSina();

        void OnQQFriend();

        void OnQQZone();
    }
}
