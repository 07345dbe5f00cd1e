/*
 * Connects SearchMedicalRecordActivity's annotated fields to views found under a source view and
 * routes taps on the back, clear and search views to its onViewClicked. The three click targets
 * are kept in fields so unbind can detach their listeners. unbind nulls the activity's view fields
 * and listeners, and it can run only once per binding.
 */
package com.quasaria.clinic.avtivity.history.activity;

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

public class SearchMedicalRecordActivity_ViewBinding implements Unbinder {
  private SearchMedicalRecordActivity target;

  /**
   * These hold the three clickable views so unbind can remove their listeners. They are null after
   * unbinding.
   */
  private View view2131299714;

  private View view2131299715;

  private View view2131299717;

  @UiThread
  public SearchMedicalRecordActivity_ViewBinding(SearchMedicalRecordActivity target) {
    // This uses the activity window's decor view as the source, so every bound id must be inside
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMedicalRecordActivity_ViewBinding(final SearchMedicalRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the message names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.tv_search_medical_record_back, "field 'tvSearchMedicalRecordBack' and method 'onViewClicked'");
    target.tvSearchMedicalRecordBack = Utils.castView(view, R.id.tv_search_medical_record_back, "field 'tvSearchMedicalRecordBack'", TextView.class);
    view2131299714 = view;
    // DebouncingOnClickListener drops clicks that follow another one too quickly, so a double tap
    // calls onViewClicked only once.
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
    // The search button is bound for clicks only; the activity has no field for it.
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
    SearchMedicalRecordActivity target = this.target;
    // A second unbind call throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchMedicalRecordBack = null;
    target.tvSearchMedicalRecordMagnifier = null;
    target.etSearchMedicalRecordContent = null;
    target.tvSearchMedicalRecordDelete = null;
    target.rcvSearchMedicalRecordList = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131299714.setOnClickListener(null);
    view2131299714 = null;
    view2131299715.setOnClickListener(null);
    view2131299715 = null;
    view2131299717.setOnClickListener(null);
    view2131299717 = null;
  }
}
