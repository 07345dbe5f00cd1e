/*
 * Binds the screening popup to its layout. The type GridView becomes a field. The start and end
 * time views are both TextView fields and click targets, while v_all_medical_record_screen, the
 * clear view and the ok view are click targets only. All five forward to onViewClicked(View),
 * which is therefore the single place that tells them apart by the view it receives. unbind clears
 * the three fields and then every listener, and throws if run twice.
 */
package com.quasaria.clinic.avtivity.history.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ScreenAllMedicalRecordPopuWindow_ViewBinding implements Unbinder {
  private ScreenAllMedicalRecordPopuWindow target;

  /**
   * One reference per clickable view, held only for removing listeners in unbind.
   */
  private View tvAllMedicalRecordScreenStarttimeView;

  private View tvAllMedicalRecordScreenEndtimeView;

  private View vAllMedicalRecordScreenView;

  private View tvAllMedicalRecordScreenClearView;

  private View tvAllMedicalRecordScreenOkView;

  @UiThread
  public ScreenAllMedicalRecordPopuWindow_ViewBinding(final ScreenAllMedicalRecordPopuWindow target, View source) {
    this.target = target;

    View view;
    target.gvAllMedicalRecordScreenType = Utils.findRequiredViewAsType(source, R.id.gv_all_medical_record_screen_type, "field 'gvAllMedicalRecordScreenType'", GridView.class);
    // Found once as a plain View, then cast to TextView for the field, with the uncast reference
    // kept for the listener; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_all_medical_record_screen_starttime, "field 'tvAllMedicalRecordScreenStarttime' and method 'onViewClicked'");
    target.tvAllMedicalRecordScreenStarttime = Utils.castView(view, R.id.tv_all_medical_record_screen_starttime, "field 'tvAllMedicalRecordScreenStarttime'", TextView.class);
    tvAllMedicalRecordScreenStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the start time view, with its own debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_all_medical_record_screen_endtime, "field 'tvAllMedicalRecordScreenEndtime' and method 'onViewClicked'");
    target.tvAllMedicalRecordScreenEndtime = Utils.castView(view, R.id.tv_all_medical_record_screen_endtime, "field 'tvAllMedicalRecordScreenEndtime'", TextView.class);
    tvAllMedicalRecordScreenEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field for this view; it is only a click target that passes itself to onViewClicked.
    view = Utils.findRequiredView(source, R.id.v_all_medical_record_screen, "method 'onViewClicked'");
    vAllMedicalRecordScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_medical_record_screen_clear, "method 'onViewClicked'");
    tvAllMedicalRecordScreenClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ok view, like clear, forwards to the same handler, which learns from p0 which one was
    // tapped.
    view = Utils.findRequiredView(source, R.id.tv_all_medical_record_screen_ok, "method 'onViewClicked'");
    tvAllMedicalRecordScreenOkView = view;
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
    ScreenAllMedicalRecordPopuWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then listeners, each listener removed before its view reference is
    // nulled.
    target.gvAllMedicalRecordScreenType = null;
    target.tvAllMedicalRecordScreenStarttime = null;
    target.tvAllMedicalRecordScreenEndtime = null;

    // Every listener captures target, so all five are detached.
    tvAllMedicalRecordScreenStarttimeView.setOnClickListener(null);
    tvAllMedicalRecordScreenStarttimeView = null;
    tvAllMedicalRecordScreenEndtimeView.setOnClickListener(null);
    tvAllMedicalRecordScreenEndtimeView = null;
    vAllMedicalRecordScreenView.setOnClickListener(null);
    vAllMedicalRecordScreenView = null;
    tvAllMedicalRecordScreenClearView.setOnClickListener(null);
    tvAllMedicalRecordScreenClearView = null;
    tvAllMedicalRecordScreenOkView.setOnClickListener(null);
    tvAllMedicalRecordScreenOkView = null;
  }
}
