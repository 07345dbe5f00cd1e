/*
 * Binds the views of a clinic information edit screen to fields on the activity and sends clicks
 * on five views to its single onViewClicked handler. The constructor looks up each view in the
 * source tree and casts it to the field's type. For each clickable view it also keeps its own
 * reference so the listener can be removed later. unbind reverses all of this: it clears every
 * activity field, detaches the five listeners and drops its own references, and it may run only
 * once per instance.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

/**
 * Holds the activity and the clickable views between construction and unbind; a null target marks
 * an instance that has already been unbound.
 */
public class ClinicInformationEditActivity_ViewBinding implements Unbinder {
    private ClinicInformationEditActivity target;
    /**
     * Each of these five fields keeps one clickable view so unbind can remove its listener; all
     * are set in the constructor and nulled in unbind.
     */
    private View view2131296880;
    private View view2131297406;
    private View view2131297551;
    private View view2131297521;
    private View view2131299650;

    @UiThread
    public ClinicInformationEditActivity_ViewBinding(ClinicInformationEditActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set, or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClinicInformationEditActivity_ViewBinding(final ClinicInformationEditActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from source; the description string is used
        // only in that error message.
        View view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        this.view2131296880 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same handler with the clicked view, so the handler
                // must tell them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; views bound this way
        // get no listener, so this binding keeps no reference to them.
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        this.view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivEditClinicInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_edit_clinic_info_pic, "field 'ivEditClinicInfoPic'", ImageView.class);
        target.tvEditClinicInfoPicRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_clinic_info_pic_right_icon, "field 'tvEditClinicInfoPicRightIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_edit_clinic_info_pic, "field 'rlEditClinicInfoPic' and method 'onViewClicked'");
        target.rlEditClinicInfoPic = Utils.castView(view, R.id.rl_edit_clinic_info_pic, "field 'rlEditClinicInfoPic'", RelativeLayout.class);
        this.view2131297551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etClinicName = Utils.findRequiredViewAsType(source, R.id.et_clinic_name, "field 'etClinicName'", EditText.class);
        target.tvClinicNumber = Utils.findRequiredViewAsType(source, R.id.tv_clinic_number, "field 'tvClinicNumber'", TextView.class);
        target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", TextView.class);
        target.tvClinicAddressRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address_right_icon, "field 'tvClinicAddressRightIcon'", TextView.class);
        target.etClinicContract = Utils.findRequiredViewAsType(source, R.id.et_clinic_contract, "field 'etClinicContract'", EditText.class);
        target.etClinicPhone = Utils.findRequiredViewAsType(source, R.id.et_clinic_phone, "field 'etClinicPhone'", EditText.class);
        target.etClinicEmail = Utils.findRequiredViewAsType(source, R.id.et_clinic_email, "field 'etClinicEmail'", EditText.class);
        target.rcvReservationPhone = Utils.findRequiredViewAsType(source, R.id.rcv_reservation_phone, "field 'rcvReservationPhone'", RecyclerView.class);
        target.etClinicDesc = Utils.findRequiredViewAsType(source, R.id.et_clinic_desc, "field 'etClinicDesc'", EditText.class);
        // This view and the next are bound only for clicks and get no field on the activity. Only
        // this binding's own field keeps them, so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.rl_clinic_edit_address, "method 'onViewClicked'");
        this.view2131297521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reservation_phone, "method 'onViewClicked'");
        this.view2131299650 = view;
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
        // Copied to a local before this.target is cleared, so the activity's fields can still be
        // nulled below.
        ClinicInformationEditActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.leftBtn = null;
        target.txTitle = null;
        target.tvRightAlightRightButton = null;
        target.rightBtn = null;
        target.ivEditClinicInfoPic = null;
        target.tvEditClinicInfoPicRightIcon = null;
        target.rlEditClinicInfoPic = null;
        target.etClinicName = null;
        target.tvClinicNumber = null;
        target.tvClinicAddress = null;
        target.tvClinicAddressRightIcon = null;
        target.etClinicContract = null;
        target.etClinicPhone = null;
        target.etClinicEmail = null;
        target.rcvReservationPhone = null;
        target.etClinicDesc = null;
        // Each anonymous listener captures the activity, so removing it stops the view from
        // keeping the activity reachable after unbind.
        this.view2131296880.setOnClickListener(null);
        this.view2131296880 = null;
        this.view2131297406.setOnClickListener(null);
        this.view2131297406 = null;
        this.view2131297551.setOnClickListener(null);
        this.view2131297551 = null;
        this.view2131297521.setOnClickListener(null);
        this.view2131297521 = null;
        this.view2131299650.setOnClickListener(null);
        this.view2131299650 = null;
    }
}
