/*
 * Connects a search-appointment activity's views to its fields and routes three of them to its
 * click handler, then can undo all of it. The constructor looks each view up in `source` by id.
 * `Utils.findRequiredView` throws if an id is absent, so the layout must contain every one. The
 * back, delete and search views get listeners, and these views are kept in the `view…` fields so
 * `unbind` can detach the listeners later. `unbind` is meant to run once; a second call throws.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SearchAppointmentAndSchduleActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until `unbind`, which uses null to mark that the bindings were already cleared.
   */
  private SearchAppointmentAndSchduleActivity target;

  /**
   * Kept only so `unbind` can remove this view's listener; the two fields below serve the same
   * purpose for the delete and search views.
   */
  private View view2131299693;

  private View view2131299694;

  private View view2131299696;

  @UiThread
  public SearchAppointmentAndSchduleActivity_ViewBinding(SearchAppointmentAndSchduleActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAppointmentAndSchduleActivity_ViewBinding(final SearchAppointmentAndSchduleActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_search_appointment_schdule_back, "field 'tvSearchAppointmentSchduleBack' and method 'onViewClicked'");
    target.tvSearchAppointmentSchduleBack = Utils.castView(view, R.id.tv_search_appointment_schdule_back, "field 'tvSearchAppointmentSchduleBack'", TextView.class);
    view2131299693 = view;
    // The debouncing listener suppresses a click that follows too closely on another before
    // calling `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All three listeners call the same `onViewClicked` with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvSearchAppointmentSchduleMagnifier = Utils.findRequiredViewAsType(source, R.id.tv_search_appointment_schdule_magnifier, "field 'tvSearchAppointmentSchduleMagnifier'", TextView.class);
    target.etSearchAppointmentSchduleContent = Utils.findRequiredViewAsType(source, R.id.et_search_appointment_schdule_content, "field 'etSearchAppointmentSchduleContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_appointment_schdule_delete, "field 'tvSearchAppointmentSchduleDelete' and method 'onViewClicked'");
    target.tvSearchAppointmentSchduleDelete = Utils.castView(view, R.id.tv_search_appointment_schdule_delete, "field 'tvSearchAppointmentSchduleDelete'", TextView.class);
    view2131299694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.rcvSearchAppointmentSchduleList = Utils.findRequiredViewAsType(source, R.id.rcv_search_appointment_schdule_list, "field 'rcvSearchAppointmentSchduleList'", YRecycleview.class);
    // The search view has no field on the activity; only its listener is bound, and
    // `view2131299696` is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_search_appointment_schdule_search, "method 'onViewClicked'");
    view2131299696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAppointmentAndSchduleActivity target = this.target;
    // Guards against a double unbind, which would otherwise call `setOnClickListener` on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchAppointmentSchduleBack = null;
    target.tvSearchAppointmentSchduleMagnifier = null;
    target.etSearchAppointmentSchduleContent = null;
    target.tvSearchAppointmentSchduleDelete = null;
    target.rcvSearchAppointmentSchduleList = null;

    // Detaching the listeners stops the views from holding anonymous classes that capture
    // `target`.
    view2131299693.setOnClickListener(null);
    view2131299693 = null;
    view2131299694.setOnClickListener(null);
    view2131299694 = null;
    view2131299696.setOnClickListener(null);
    view2131299696 = null;
  }
}
