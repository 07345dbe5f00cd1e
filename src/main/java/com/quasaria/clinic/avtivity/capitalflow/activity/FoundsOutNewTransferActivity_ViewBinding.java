/*
 * Binds every @BindView field of FoundsOutNewTransferActivity to its view and releases them again.
 * Both constructors fill all 25 fields at once, looking each one up by ID in a root view. unbind
 * sets the same fields back to null and works only once per binding instance.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class FoundsOutNewTransferActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which marks the binding as used
     * up.
     */
    private FoundsOutNewTransferActivity target;

    @UiThread
    public FoundsOutNewTransferActivity_ViewBinding(FoundsOutNewTransferActivity target) {
        // Uses the window's decor view as the root, so every ID is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoundsOutNewTransferActivity_ViewBinding(FoundsOutNewTransferActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is missing from source or the
        // view has another type. A layout edit that drops one of these IDs therefore fails as soon
        // as the screen binds, not later on a click.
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
        // lin is declared as a plain View, so it needs no type check and uses findRequiredView.
        target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
        target.txMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'txMoney'", EditText.class);
        target.outAccount = Utils.findRequiredViewAsType(source, R.id.out_account, "field 'outAccount'", TextView.class);
        target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
        target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", TextView.class);
        target.layoutOut = Utils.findRequiredViewAsType(source, R.id.layout_out, "field 'layoutOut'", RelativeLayout.class);
        target.inAccount = Utils.findRequiredViewAsType(source, R.id.in_account, "field 'inAccount'", TextView.class);
        target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
        target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", TextView.class);
        target.layoutIn = Utils.findRequiredViewAsType(source, R.id.layout_in, "field 'layoutIn'", RelativeLayout.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.choiceDate = Utils.findRequiredViewAsType(source, R.id.choice_date, "field 'choiceDate'", RelativeLayout.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
        target.slAppoint = Utils.findRequiredViewAsType(source, R.id.sl_appoint, "field 'slAppoint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target and clears it before anything else, so a second unbind finds null and
        // throws IllegalStateException.
        FoundsOutNewTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be freed while the activity object lives on. Code that
        // touches these fields after unbind gets a NullPointerException.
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
        target.lin = null;
        target.txMoney = null;
        target.outAccount = null;
        target.tag1 = null;
        target.arrow1 = null;
        target.layoutOut = null;
        target.inAccount = null;
        target.tag2 = null;
        target.arrow2 = null;
        target.layoutIn = null;
        target.day = null;
        target.choiceDate = null;
        target.note = null;
        target.slAppoint = null;
    }
}
