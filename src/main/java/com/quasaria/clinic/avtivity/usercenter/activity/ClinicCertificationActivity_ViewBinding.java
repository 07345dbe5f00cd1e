/*
 * Binds the clinic certification form's views into ClinicCertificationActivity's fields and sends
 * clicks on four views (left button, right button, licence image row, province row) to the
 * activity's onViewClicked. The two-argument constructor looks up each id under the source view
 * with Butter Knife's Utils helpers, which fail if a required view is missing or has the wrong
 * type. It keeps each clickable view in a field so unbind can detach its listener. unbind clears
 * the activity's fields and listeners, and it throws if it is called a second time.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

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

public class ClinicCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is the
   * marker of an already-unbound binding.
   */
  private ClinicCertificationActivity target;

  /**
   * Holds a view that carries a click listener, so unbind can remove it later. The next three
   * fields follow the same pattern for the other clickable views.
   */
  private View view2131296880;

  private View view2131297406;

  private View view2131297519;

  private View view2131297520;

  @UiThread
  public ClinicCertificationActivity_ViewBinding(ClinicCertificationActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClinicCertificationActivity_ViewBinding(final ClinicCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup feeds both the leftBtn field and its click listener. The description string names
    // both so that a failure message points at each.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks. Each of the four listeners
    // forwards to the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound as a field only and gets no click handling.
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
    target.etClinicCertificationLicenceName = Utils.findRequiredViewAsType(source, R.id.et_clinic_certification_licence_name, "field 'etClinicCertificationLicenceName'", EditText.class);
    target.etClinicCertificationLicenceNumber = Utils.findRequiredViewAsType(source, R.id.et_clinic_certification_licence_number, "field 'etClinicCertificationLicenceNumber'", EditText.class);
    target.tvClinicCertificationLicenceRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_clinic_certification_licence_right_icon, "field 'tvClinicCertificationLicenceRightIcon'", TextView.class);
    target.ivClinicCertificationLicenceImg = Utils.findRequiredViewAsType(source, R.id.iv_clinic_certification_licence_img, "field 'ivClinicCertificationLicenceImg'", ImageView.class);
    target.etClinicCertificationLicenceContacts = Utils.findRequiredViewAsType(source, R.id.et_clinic_certification_licence_contacts, "field 'etClinicCertificationLicenceContacts'", EditText.class);
    target.etClinicCertificationLicencePhone = Utils.findRequiredViewAsType(source, R.id.et_clinic_certification_licence_phone, "field 'etClinicCertificationLicencePhone'", EditText.class);
    target.etClinicCertificationLicenceEmail = Utils.findRequiredViewAsType(source, R.id.et_clinic_certification_licence_email, "field 'etClinicCertificationLicenceEmail'", EditText.class);
    target.etClinicCertificationLicenceAddress = Utils.findRequiredViewAsType(source, R.id.et_clinic_certification_licence_address, "field 'etClinicCertificationLicenceAddress'", EditText.class);
    target.tvClinicCertificationLicenceProvince = Utils.findRequiredViewAsType(source, R.id.tv_clinic_certification_licence_province, "field 'tvClinicCertificationLicenceProvince'", TextView.class);
    target.tvClinicCertificationLicenceProvinceRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_clinic_certification_licence_province_right_icon, "field 'tvClinicCertificationLicenceProvinceRightIcon'", TextView.class);
    // The two row layouts get a listener but no field, so the activity can reach them only through
    // the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_clinic_certification_licence_img, "method 'onViewClicked'");
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clinic_certification_licence_province, "method 'onViewClicked'");
    view2131297520 = view;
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
    ClinicCertificationActivity target = this.target;
    // A second unbind fails here instead of dereferencing null view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable while its fields are cleared, even though the
    // binding has already let go of it.
    this.target = null;

    // Nulling each view field stops the activity from holding on to a layout that is going away.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.etClinicCertificationLicenceName = null;
    target.etClinicCertificationLicenceNumber = null;
    target.tvClinicCertificationLicenceRightIcon = null;
    target.ivClinicCertificationLicenceImg = null;
    target.etClinicCertificationLicenceContacts = null;
    target.etClinicCertificationLicencePhone = null;
    target.etClinicCertificationLicenceEmail = null;
    target.etClinicCertificationLicenceAddress = null;
    target.tvClinicCertificationLicenceProvince = null;
    target.tvClinicCertificationLicenceProvinceRightIcon = null;

    // Each anonymous listener captures target, so removing it cuts the link from the view back to
    // the activity.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
  }
}
