/*
 * Binds the popup's yrcPopuAllMedicalRecordTags to a plain RecyclerView with id
 * yrc_popu_all_medical_record_tags and routes taps on v_popu_all_medical_record_tags to
 * onViewClicked(View). unbind clears the field and the listener and throws if run twice.
 */
package com.quasaria.clinic.avtivity.history.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AllMedicalRecordTagsPopuwindow_ViewBinding implements Unbinder {
  private AllMedicalRecordTagsPopuwindow target;

  /**
   * Reference to the tappable view, kept only for detaching its listener in unbind.
   */
  private View vPopuAllMedicalRecordTagsView;

  @UiThread
  public AllMedicalRecordTagsPopuwindow_ViewBinding(final AllMedicalRecordTagsPopuwindow target, View source) {
    this.target = target;

    View view;
    target.yrcPopuAllMedicalRecordTags = Utils.findRequiredViewAsType(source, R.id.yrc_popu_all_medical_record_tags, "field 'yrcPopuAllMedicalRecordTags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_popu_all_medical_record_tags, "method 'onViewClicked'");
    vPopuAllMedicalRecordTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; only v_popu_all_medical_record_tags has this listener, so here
        // it is always that view.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMedicalRecordTagsPopuwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrcPopuAllMedicalRecordTags = null;

    // Detached because the anonymous listener captures the popup as target.
    vPopuAllMedicalRecordTagsView.setOnClickListener(null);
    vPopuAllMedicalRecordTagsView = null;
  }
}
