/*
 * Binds ContactGroupManageActivity's view fields with ButterKnife. The constructors look up each
 * id in a source view and assign it to the matching field, and unbind clears them again. Each
 * lookup goes through Utils.findRequiredViewAsType, which throws an exception naming the field
 * when the id is missing or the view has a different type. unbind can succeed only once per
 * binding, because it drops the target reference and a second call throws.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ContactGroupManageActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind, where null marks a binding that has already been
     * cleared.
     */
    private ContactGroupManageActivity target;

    @UiThread
    public ContactGroupManageActivity_ViewBinding(ContactGroupManageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactGroupManageActivity_ViewBinding(ContactGroupManageActivity target, View source) {
        // The "field '...'" strings only name the field in the error text when a lookup fails.
        this.target = target;

        // Each id here must match the @BindView id on the corresponding field of the activity.
        target.recycleCharge = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'recycleCharge'", YRecycleview.class);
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
        target.tvAddGroup = Utils.findRequiredViewAsType(source, R.id.tv_add_group, "field 'tvAddGroup'", TextView.class);
        target.activityContactGroupManage = Utils.findRequiredViewAsType(source, R.id.activity_contact_group_manage, "field 'activityContactGroupManage'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactGroupManageActivity target = this.target;
        // target is checked and cleared before any field is touched, so a repeated unbind throws
        // IllegalStateException instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null drops the activity's references to its views after
        // unbinding.
        target.recycleCharge = null;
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
        target.tvAddGroup = null;
        target.activityContactGroupManage = null;
    }
}
