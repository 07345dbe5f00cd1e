/*
 * Binds the views of the search screen's layout into GoldenSearchPatientActivity's fields, and
 * routes clicks on the back, delete and search views to its onViewClicked. Every lookup is
 * required, so a missing id or a view of the wrong type fails at construction. unbind nulls the
 * activity's fields, detaches the three click listeners, and may be called only once per binding.
 */
package com.quasaria.clinic.avtivity.golden.activity;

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

public class GoldenSearchPatientActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  private GoldenSearchPatientActivity target;

  /**
   * The three View fields are held only so unbind can detach their listeners after the activity's
   * own fields are nulled.
   */
  private View tvSearchPatientBackView;

  private View tvSearchPatientDeleteView;

  private View tvSearchPatientSearchView;

  @UiThread
  public GoldenSearchPatientActivity_ViewBinding(GoldenSearchPatientActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenSearchPatientActivity_ViewBinding(final GoldenSearchPatientActivity target,
      View source) {
    this.target = target;

    View view;
    // Found untyped first so the same View can be cast into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search_patient_back, "field 'tvSearchPatientBack' and method 'onViewClicked'");
    target.tvSearchPatientBack = Utils.castView(view, R.id.tv_search_patient_back, "field 'tvSearchPatientBack'", TextView.class);
    tvSearchPatientBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap on back or search triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSearchPatientMagnifier = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_magnifier, "field 'tvSearchPatientMagnifier'", TextView.class);
    target.etSearchPatientContent = Utils.findRequiredViewAsType(source, R.id.et_search_patient_content, "field 'etSearchPatientContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_patient_delete, "field 'tvSearchPatientDelete' and method 'onViewClicked'");
    target.tvSearchPatientDelete = Utils.castView(view, R.id.tv_search_patient_delete, "field 'tvSearchPatientDelete'", TextView.class);
    tvSearchPatientDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_patient_search, "field 'tvSearchPatientSearch' and method 'onViewClicked'");
    target.tvSearchPatientSearch = Utils.castView(view, R.id.tv_search_patient_search, "field 'tvSearchPatientSearch'", TextView.class);
    tvSearchPatientSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list has no click binding, so it needs no View field here.
    target.searchPatientList = Utils.findRequiredViewAsType(source, R.id.search_patient_list, "field 'searchPatientList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenSearchPatientActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchPatientBack = null;
    target.tvSearchPatientMagnifier = null;
    target.etSearchPatientContent = null;
    target.tvSearchPatientDelete = null;
    target.tvSearchPatientSearch = null;
    target.searchPatientList = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvSearchPatientBackView.setOnClickListener(null);
    tvSearchPatientBackView = null;
    tvSearchPatientDeleteView.setOnClickListener(null);
    tvSearchPatientDeleteView = null;
    tvSearchPatientSearchView.setOnClickListener(null);
    tvSearchPatientSearchView = null;
  }
}
