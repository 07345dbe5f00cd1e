/*
 * Connects SearchMedicalInsuranceReservationActivity's annotated fields and click handler to views
 * in its layout, and later disconnects them. The one-argument constructor looks views up under the
 * activity window's decor view. The two-argument constructor resolves each required view by ID and
 * casts it to the field's type. For the back, clear and search views it also installs a debouncing
 * click listener that forwards to onViewClicked. Those three views are kept in fields so that
 * unbind can detach their listeners; unbind nulls every bound field and may run only once.
 */
package com.quasaria.clinic.avtivity.medicare.activity;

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

public class SearchMedicalInsuranceReservationActivity_ViewBinding implements Unbinder {
  private SearchMedicalInsuranceReservationActivity target;

  /**
   * Held only so unbind can remove its click listener; this is the back view, and the next two
   * fields hold the clear and search views.
   */
  private View view2131299714;

  private View view2131299715;

  private View view2131299717;

  @UiThread
  public SearchMedicalInsuranceReservationActivity_ViewBinding(SearchMedicalInsuranceReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMedicalInsuranceReservationActivity_ViewBinding(SearchMedicalInsuranceReservationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view in the layout fails
    // with a message saying what needed it.
    view = Utils.findRequiredView(source, R.id.tv_search_medical_record_back, "field 'tvSearchMedicalRecordBack' and method 'onViewClicked'");
    target.tvSearchMedicalRecordBack = Utils.castView(view, R.id.tv_search_medical_record_back, "field 'tvSearchMedicalRecordBack'", TextView.class);
    view2131299714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchMedicalRecordMagnifier = Utils.findRequiredViewAsType(source, R.id.tv_search_medical_record_magnifier, "field 'tvSearchMedicalRecordMagnifier'", TextView.class);
    target.etSearchMedicalRecordContent = Utils.findRequiredViewAsType(source, R.id.et_search_medical_record_content, "field 'etSearchMedicalRecordContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_medical_record_delete, "field 'tvSearchMedicalRecordDelete' and method 'onViewClicked'");
    target.tvSearchMedicalRecordDelete = Utils.castView(view, R.id.tv_search_medical_record_delete, "field 'tvSearchMedicalRecordDelete'", TextView.class);
    view2131299715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvSearchMedicalRecordList = Utils.findRequiredViewAsType(source, R.id.rcv_search_medical_record_list, "field 'rcvSearchMedicalRecordList'", YRecycleview.class);
    // The search view has no field in the activity; it is looked up only to route its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_search_medical_record_search, "method 'onViewClicked'");
    view2131299717 = view;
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
    SearchMedicalInsuranceReservationActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchMedicalRecordBack = null;
    target.tvSearchMedicalRecordMagnifier = null;
    target.etSearchMedicalRecordContent = null;
    target.tvSearchMedicalRecordDelete = null;
    target.rcvSearchMedicalRecordList = null;

    view2131299714.setOnClickListener(null);
    view2131299714 = null;
    view2131299715.setOnClickListener(null);
    view2131299715 = null;
    view2131299717.setOnClickListener(null);
    view2131299717 = null;
  }
}
