/*
 * Connects ClinicInformationActivity to its layout using ButterKnife: the constructor looks up
 * each annotated view by id under a root view, checks its type, stores it in the activity's field
 * and hooks the two toolbar buttons to onViewClicked. unbind undoes this by clearing those fields
 * and the two click listeners, and may be called only once. A required id that is missing or has
 * the wrong view type makes the constructor throw instead of leaving a field null.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

/**
 * 功能 : 诊所信息
 */
public class ClinicInformationActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards, which is how a second unbind is detected.
     */
    private ClinicInformationActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view2131296880;
    private View view2131297406;

    @UiThread
    public ClinicInformationActivity_ViewBinding(ClinicInformationActivity target) {
        // The window's decor view is the search root, so ids anywhere in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClinicInformationActivity_ViewBinding(final ClinicInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView.
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        view2131296880 = view;
        // ButterKnife's debouncing listener ignores a click that arrives before an earlier click
        // has been handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handlers use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.rlLeftFinish = Utils.findRequiredViewAsType(source, R.id.rl_left_finish, "field 'rlLeftFinish'", RelativeLayout.class);
        target.leftBtn01 = Utils.findRequiredViewAsType(source, R.id.left_btn_01, "field 'leftBtn01'", TextView.class);
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        target.tvToolbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
        target.tvToolbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
        target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
        target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
        // Same pattern as the left button: the right button is stored and also gets a listener
        // routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rightBtnFufei = Utils.findRequiredViewAsType(source, R.id.right_btn_fufei, "field 'rightBtnFufei'", TextView.class);
        target.titleBaseBackgroud = Utils.findRequiredViewAsType(source, R.id.title_base_backgroud, "field 'titleBaseBackgroud'", RelativeLayout.class);
        target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", LinearLayout.class);
        target.ivClinicLogo = Utils.findRequiredViewAsType(source, R.id.iv_clinic_logo, "field 'ivClinicLogo'", ImageView.class);
        target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'tvClinicName'", TextView.class);
        target.tvClinicNumber = Utils.findRequiredViewAsType(source, R.id.tv_clinic_number, "field 'tvClinicNumber'", TextView.class);
        target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", TextView.class);
        target.tvClinicContacts = Utils.findRequiredViewAsType(source, R.id.tv_clinic_contacts, "field 'tvClinicContacts'", TextView.class);
        target.tvClinicPhone = Utils.findRequiredViewAsType(source, R.id.tv_clinic_phone, "field 'tvClinicPhone'", TextView.class);
        target.tvClinicEmail = Utils.findRequiredViewAsType(source, R.id.tv_clinic_email, "field 'tvClinicEmail'", TextView.class);
        target.tvClinicDesc = Utils.findRequiredViewAsType(source, R.id.tv_clinic_desc, "field 'tvClinicDesc'", TextView.class);
        target.rcvReservationPhone = Utils.findRequiredViewAsType(source, R.id.rcv_reservation_phone, "field 'rcvReservationPhone'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClinicInformationActivity target = this.target;
        // Guards against a second unbind, when the target is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first so this binding no longer holds the activity.
        this.target = null;

        // Each view field is set to null so the activity stops referencing its views once unbound.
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
        target.ivClinicLogo = null;
        target.tvClinicName = null;
        target.tvClinicNumber = null;
        target.tvClinicAddress = null;
        target.tvClinicContacts = null;
        target.tvClinicPhone = null;
        target.tvClinicEmail = null;
        target.tvClinicDesc = null;
        target.rcvReservationPhone = null;

        // The listeners are removed because each anonymous listener captures the activity and
        // would otherwise keep it reachable through the views.
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
    }
}
