/*
 * Wires the views of a coupon-creation screen into the fields of a CouponNewAddActivity and sends
 * clicks on seven of them to the activity's single onViewClicked handler, then undoes both in
 * unbind. The constructor looks up each required view under the given root and stores it on the
 * target. For every clickable view it also keeps its own reference, so unbind can detach the
 * listener later. unbind may run once per binding, because it sets target to null and a second
 * call then throws.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CouponNewAddActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private CouponNewAddActivity target;

    /**
     * Clickable views are kept here, apart from the target's fields, so unbind can clear their
     * click listeners; the five rl_ rows exist only here and have no field on the target.
     */
    private View view2131296880;
    private View view2131297406;
    private View view2131297681;
    private View view2131297682;
    private View view2131297679;
    private View view2131297680;
    private View view2131297683;

    /**
     * Binds against the activity's decor view, so every lookup searches the whole window content.
     */
    @UiThread
    public CouponNewAddActivity_ViewBinding(CouponNewAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponNewAddActivity_ViewBinding(final CouponNewAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent under source; the description names both
        // the field and the handler, so the error says what the layout was expected to contain.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView before it is assigned to
        // leftBtn.
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        view2131296880 = view;
        // All clickable views share one handler, so onViewClicked receives the clicked view and
        // must tell the views apart itself. The debouncing listener drops a click that arrives
        // before the previous one has been handled, so a quick double tap produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field are found and type-checked in one call and get no listener.
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNewCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_coupon_title, "field 'tvNewCouponTitle'", TextView.class);
        target.etNewCouponTitle = Utils.findRequiredViewAsType(source, R.id.et_new_coupon_title, "field 'etNewCouponTitle'", EditText.class);
        target.tvNewCouponEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_new_coupon_effective_date, "field 'tvNewCouponEffectiveDate'", TextView.class);
        target.tvNewCouponEffectiveDateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_coupon_effective_date_right_icon, "field 'tvNewCouponEffectiveDateRightIcon'", TextView.class);
        target.tvNewCouponExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_new_coupon_expiration_date, "field 'tvNewCouponExpirationDate'", TextView.class);
        target.tvNewCouponExpirationDateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_coupon_expiration_date_right_icon, "field 'tvNewCouponExpirationDateRightIcon'", TextView.class);
        target.newCouponPublishCountEdit = Utils.findRequiredViewAsType(source, R.id.new_coupon_publish_count_edit, "field 'newCouponPublishCountEdit'", EditText.class);
        target.ivNewCouponColor = Utils.findRequiredViewAsType(source, R.id.iv_new_coupon_color, "field 'ivNewCouponColor'", ImageView.class);
        target.tvNewCouponColorRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_coupon_color_right_icon, "field 'tvNewCouponColorRightIcon'", TextView.class);
        target.tvNewCouponDetails = Utils.findRequiredViewAsType(source, R.id.tv_new_coupon_details, "field 'tvNewCouponDetails'", TextView.class);
        target.tvNewCouponDetailsRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_coupon_details_right_icon, "field 'tvNewCouponDetailsRightIcon'", TextView.class);
        target.tvNewCouponSetting = Utils.findRequiredViewAsType(source, R.id.tv_new_coupon_setting, "field 'tvNewCouponSetting'", TextView.class);
        target.tvNewCouponSettingRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_coupon_setting_right_icon, "field 'tvNewCouponSettingRightIcon'", TextView.class);
        target.etNewCouponDesc = Utils.findRequiredViewAsType(source, R.id.et_new_coupon_desc, "field 'etNewCouponDesc'", EditText.class);
        // The five row containers below only forward clicks and are never stored on the target.
        view = Utils.findRequiredView(source, R.id.rl_new_coupon_effective_date, "method 'onViewClicked'");
        view2131297681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_coupon_expiration_date, "method 'onViewClicked'");
        view2131297682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_coupon_color, "method 'onViewClicked'");
        view2131297679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_coupon_details, "method 'onViewClicked'");
        view2131297680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_coupon_setting, "method 'onViewClicked'");
        view2131297683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponNewAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.txTitle = null;
        target.rightBtn = null;
        target.tvNewCouponTitle = null;
        target.etNewCouponTitle = null;
        target.tvNewCouponEffectiveDate = null;
        target.tvNewCouponEffectiveDateRightIcon = null;
        target.tvNewCouponExpirationDate = null;
        target.tvNewCouponExpirationDateRightIcon = null;
        target.newCouponPublishCountEdit = null;
        target.ivNewCouponColor = null;
        target.tvNewCouponColorRightIcon = null;
        target.tvNewCouponDetails = null;
        target.tvNewCouponDetailsRightIcon = null;
        target.tvNewCouponSetting = null;
        target.tvNewCouponSettingRightIcon = null;
        target.etNewCouponDesc = null;

        // Removing each listener drops the anonymous class that captures the target, so the views
        // stop referencing the activity.
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
        view2131297681.setOnClickListener(null);
        view2131297681 = null;
        view2131297682.setOnClickListener(null);
        view2131297682 = null;
        view2131297679.setOnClickListener(null);
        view2131297679 = null;
        view2131297680.setOnClickListener(null);
        view2131297680 = null;
        view2131297683.setOnClickListener(null);
        view2131297683 = null;
    }
}
