/*
 * Shows a bottom dialog with three share choices and a cancel action, reporting the chosen share
 * choice through an optional OnButtonClicklistener. The constructor inflates the layout, binds the
 * click handler and sets the window to full width, content height, bottom gravity, a transparent
 * background and the BottomDialogWindowAnim animation style. Callers register the listener with
 * setOnButtonClicklistener before the user taps.
 */
package com.quasaria.clinic.avtivity.golden.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasaria.clinic.R;

public class ShareDialog extends Dialog {
    private Context context;

    private OnButtonClicklistener onButtonClicklistener;

    public ShareDialog(@NonNull Context context) {
        this(context, R.style.AlertDialogStyle);
    }

    public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_share, null);
        this.setContentView(view);
        ButterKnife.bind(this,view);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Replaces the theme's window background with transparency, so only the inflated layout is
        // drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.BottomDialogWindowAnim);
        // MATCH_PARENT width together with BOTTOM gravity stretches the dialog along the bottom
        // edge, while the height follows the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

    }

    @OnClick({R.id.ll_dilog_share_wx, R.id.ll_dilog_share_wx_collection, R.id.ll_dilog_share_wx_circle, R.id.tv_dilog_share_wx_cancel})
    public void onViewClicked(View view) {
        // Each share choice is forwarded only if a listener is set; with none the tap is ignored.
        // Share choices do not dismiss the dialog, leaving that to the listener or caller, while
        // the cancel id dismisses it here.
        switch (view.getId()) {
            case R.id.ll_dilog_share_wx:
                //分享微信好友
                if (onButtonClicklistener != null) {
                    onButtonClicklistener.OnWxClick();
                }
                break;
            case R.id.ll_dilog_share_wx_collection:
                //微信收藏
                if (onButtonClicklistener != null) {
                    onButtonClicklistener.OnWxCollectionClick();
                }
                break;
            case R.id.ll_dilog_share_wx_circle:
                //分享微信朋友圈
                if (onButtonClicklistener != null) {
                    onButtonClicklistener.OnWxCircleClick();
                }
                break;
            case R.id.tv_dilog_share_wx_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the three share choices into no-ops.
     */
    public void setOnButtonClicklistener(OnButtonClicklistener onButtonClicklistener) {
        this.onButtonClicklistener = onButtonClicklistener;
    }

    /**
     * One callback per share choice, each called from onViewClicked on the UI thread that
     * delivered the click.
     */
    public interface OnButtonClicklistener{
        //分享好友
        void OnWxClick();
        //微信收藏
        void OnWxCollectionClick();
        //微信朋友圈
        void OnWxCircleClick();
    }

    public void onViewClicked() {

    }
}
