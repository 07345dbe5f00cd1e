/*
 * Connects MessageWxInforActivity's @BindView fields to views by id and releases them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any root view and assigns each field by id and class. unbind nulls the same fields.
 * Each @BindView field in the activity therefore needs one matching line in the constructor and
 * one in unbind, with the same id and type, or it stays unassigned or is never released.
 */
package com.quasaria.clinic.avtivity.systeminfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MessageWxInforActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private MessageWxInforActivity target;

    @UiThread
    public MessageWxInforActivity_ViewBinding(MessageWxInforActivity target) {
        // The decor view is the window's root, so every view in the activity, the toolbar
        // included, can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageWxInforActivity_ViewBinding(MessageWxInforActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view is not of
        // the given class; the quoted field text names the field in that error. Every assignment
        // below follows the same pattern.
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
        target.rlLeftFinish = Utils.findRequiredViewAsType(source,
                R.id.rl_left_finish, "field 'rlLeftFinish'", RelativeLayout.class);
        target.leftBtn01 = Utils.findRequiredViewAsType(source, R.id.left_btn_01, "field 'leftBtn01'", TextView.class);
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        target.tvToolbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
        target.tvToolbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
        target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
        target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
        target.rightBtnFufei = Utils.findRequiredViewAsType(source, R.id.right_btn_fufei, "field 'rightBtnFufei'", TextView.class);
        target.titleBaseBackgroud = Utils.findRequiredViewAsType(source, R.id.title_base_backgroud, "field 'titleBaseBackgroud'", RelativeLayout.class);
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvY = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tvY'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
        target.tvCty = Utils.findRequiredViewAsType(source, R.id.tv_cty, "field 'tvCty'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvNickm = Utils.findRequiredViewAsType(source, R.id.tv_nickm, "field 'tvNickm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local first, so the field can be cleared before the views are
        // released and the activity is still reachable below.
        MessageWxInforActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException, so each binding may
        // be unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the activity no longer holds its views, and any use of these fields throws
        // NullPointerException.
        target.leftBtn = null;
        target.rlLeftFinish = null;
        target.leftBtn01 = null;
        target.txTitle = null;
        target.tvToolbarTitleTagLeft = null;
        target.tvToolbarTitleTagRight = null;
        target.llToolbarTitleTag = null;
        target.tvRightAlightRightButton = null;
        target.rightBtn = null;
        target.rightBtnFufei = null;
        target.titleBaseBackgroud = null;
        target.tvIcon = null;
        target.tvName = null;
        target.tvY = null;
        target.tvYear = null;
        target.tvCs = null;
        target.tvCty = null;
        target.ivIcon = null;
        target.tvNickm = null;
    }
}
