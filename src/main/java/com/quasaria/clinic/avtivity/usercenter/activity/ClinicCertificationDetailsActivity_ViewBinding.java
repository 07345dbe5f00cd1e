/*
 * Binds the eleven view fields of ClinicCertificationDetailsActivity and attaches a click listener
 * to the back button only, which forwards to onViewClicked. Every lookup is required, so a layout
 * without any one of these ids fails while the binding is being built. unbind nulls all the
 * fields, removes the single listener, and throws if called twice.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ClinicCertificationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind clears it, and the null then marks the binding as already released.
   */
  private ClinicCertificationDetailsActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131296880;

  @UiThread
  public ClinicCertificationDetailsActivity_ViewBinding(ClinicCertificationDetailsActivity target) {
    // Resolves views from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClinicCertificationDetailsActivity_ViewBinding(
      final ClinicCertificationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // The debouncing listener drops rapid repeat clicks before it calls target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    // rightBtn is bound as a field with no listener. The activity only hides it.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvClinicCertificationDetailsLicenceName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_certification_details_licence_name, "field 'tvClinicCertificationDetailsLicenceName'", TextView.class);
    target.tvClinicCertificationDetailsLicenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_clinic_certification_details_licence_number, "field 'tvClinicCertificationDetailsLicenceNumber'", TextView.class);
    target.ivClinicCertificationDetailsLicenceImg = Utils.findRequiredViewAsType(source, R.id.iv_clinic_certification_details_licence_img, "field 'ivClinicCertificationDetailsLicenceImg'", ImageView.class);
    target.tvClinicCertificationDetailsLicenceContacts = Utils.findRequiredViewAsType(source, R.id.tv_clinic_certification_details_licence_contacts, "field 'tvClinicCertificationDetailsLicenceContacts'", TextView.class);
    target.tvClinicCertificationDetailsLicencePhone = Utils.findRequiredViewAsType(source, R.id.tv_clinic_certification_details_licence_phone, "field 'tvClinicCertificationDetailsLicencePhone'", TextView.class);
    target.tvClinicCertificationDetailsLicenceEmail = Utils.findRequiredViewAsType(source, R.id.tv_clinic_certification_details_licence_email, "field 'tvClinicCertificationDetailsLicenceEmail'", TextView.class);
    target.tvClinicCertificationDetailsLicenceProvince = Utils.findRequiredViewAsType(source, R.id.tv_clinic_certification_details_licence_province, "field 'tvClinicCertificationDetailsLicenceProvince'", TextView.class);
    // This is the last required lookup. If any earlier one fails, the fields already assigned stay
    // set on the activity.
    target.tvClinicCertificationDetailsLicenceAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_certification_details_licence_address, "field 'tvClinicCertificationDetailsLicenceAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicCertificationDetailsActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the activity's references to its views.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvClinicCertificationDetailsLicenceName = null;
    target.tvClinicCertificationDetailsLicenceNumber = null;
    target.ivClinicCertificationDetailsLicenceImg = null;
    target.tvClinicCertificationDetailsLicenceContacts = null;
    target.tvClinicCertificationDetailsLicencePhone = null;
    target.tvClinicCertificationDetailsLicenceEmail = null;
    target.tvClinicCertificationDetailsLicenceProvince = null;
    target.tvClinicCertificationDetailsLicenceAddress = null;

    // Removing the listener breaks the anonymous listener's reference to the activity.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
  }
}
