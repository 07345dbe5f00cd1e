/*
 * ButterKnife view binding for BuySMSActivity: it looks up every annotated view by id and assigns
 * it to the activity's package-visible fields, then clears them all again on unbind. Construction
 * must happen after the layout is inflated, because each lookup requires its view to exist.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class BuySMSActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; set to null by unbind, which marks this binding as used
     * up.
     */
    private BuySMSActivity target;

    @UiThread
    public BuySMSActivity_ViewBinding(BuySMSActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuySMSActivity_ViewBinding(BuySMSActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has a different type;
        // the quoted field name is only used in that error message.
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
        target.rlLeftFinish = Utils.findRequiredViewAsType(source, R.id.rl_left_finish, "field 'rlLeftFinish'", RelativeLayout.class);
        target.leftBtn01 = Utils.findRequiredViewAsType(source, R.id.left_btn_01, "field 'leftBtn01'", TextView.class);
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        target.tvToolbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
        target.tvToolbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
        target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
        target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
        target.rightBtnFufei = Utils.findRequiredViewAsType(source, R.id.right_btn_fufei, "field 'rightBtnFufei'", TextView.class);
        target.titleBaseBackgroud = Utils.findRequiredViewAsType(source, R.id.title_base_backgroud, "field 'titleBaseBackgroud'", RelativeLayout.class);
        target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", LinearLayout.class);
        target.rvPriceSelect = Utils.findRequiredViewAsType(source, R.id.rv_price_select, "field 'rvPriceSelect'", RecyclerView.class);
        target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.fufeiBtn = Utils.findRequiredViewAsType(source, R.id.fufei_btn, "field 'fufeiBtn'", TextView.class);
        // The binding assigns each bound field but registers no listeners; click handling is set
        // up in the activity's own initListener.
        target.heheda = Utils.findRequiredViewAsType(source, R.id.heheda, "field 'heheda'", RelativeLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        BuySMSActivity target = this.target;
        // A second unbind fails fast instead of silently nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeated unbind detectable by the check
        // above.
        this.target = null;

        // Nulling each view field drops the activity's references to its views, so no bound view
        // is reachable from it after unbinding.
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
        target.titlelayout = null;
        target.rvPriceSelect = null;
        target.totalText = null;
        target.totalPrice = null;
        target.fufeiBtn = null;
        target.heheda = null;
    }
}
