/*
 * Wires a GoldenAllPatientScreenPopuwindow to the views of its layout and later undoes that
 * wiring. The constructor looks up each view by id under source and stores it into the target's
 * package-visible fields. For six clickable text views it also keeps a private copy of the view
 * and attaches a debounced listener that forwards every click to target.onViewClicked, which must
 * then tell the views apart by their id. unbind clears the target's fields, detaches those
 * listeners and may succeed only once per instance.
 */
package com.quasaria.clinic.avtivity.golden.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.income.views.MyGridView;

public class GoldenAllPatientScreenPopuwindow_ViewBinding implements Unbinder {
  /**
   * The bound popup; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private GoldenAllPatientScreenPopuwindow target;

  /**
   * Private copies of the six clickable views, kept only so unbind can still reach them to detach
   * listeners after the target's own fields are nulled.
   */
  private View starttimeView;
  private View endtimeView;
  private View rightIconView;
  private View tagRightIconView;
  private View clearView;
  private View okView;

  @UiThread
  public GoldenAllPatientScreenPopuwindow_ViewBinding(GoldenAllPatientScreenPopuwindow target, View source) {
    this.target = target;

    // The grids and the final plain view only fill fields and get no listener, so unbind has
    // nothing to detach for them.
    target.gvGoldenAllPatientScreenType = Utils.findRequiredViewAsType(source, R.id.gv_golden_all_patient_screen_type, "field 'gvGoldenAllPatientScreenType'", GridView.class);
    // Reused for each clickable view, so the same instance is cast into the target field, saved
    // privately and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_golden_all_patient_screen_starttime, "field 'tvGoldenAllPatientScreenStarttime' and method 'onViewClicked'");
    target.tvGoldenAllPatientScreenStarttime = Utils.castView(view, R.id.tv_golden_all_patient_screen_starttime, "field 'tvGoldenAllPatientScreenStarttime'", TextView.class);
    starttimeView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable step has run on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_golden_all_patient_screen_endtime, "field 'tvGoldenAllPatientScreenEndtime' and method 'onViewClicked'");
    target.tvGoldenAllPatientScreenEndtime = Utils.castView(view, R.id.tv_golden_all_patient_screen_endtime, "field 'tvGoldenAllPatientScreenEndtime'", TextView.class);
    endtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_golden_all_patient_right_icon, "field 'tvGoldenAllPatientRightIcon' and method 'onViewClicked'");
    target.tvGoldenAllPatientRightIcon = Utils.castView(view, R.id.tv_golden_all_patient_right_icon, "field 'tvGoldenAllPatientRightIcon'", TextView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mgvGoldenAllPatientScreenAimString = Utils.findRequiredViewAsType(source, R.id.mgv_golden_all_patient_screen_aim_string, "field 'mgvGoldenAllPatientScreenAimString'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_golden_all_patient_tag_right_icon, "field 'tvGoldenAllPatientTagRightIcon' and method 'onViewClicked'");
    target.tvGoldenAllPatientTagRightIcon = Utils.castView(view, R.id.tv_golden_all_patient_tag_right_icon, "field 'tvGoldenAllPatientTagRightIcon'", TextView.class);
    tagRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mgvGoldenAllPatientScreenTag = Utils.findRequiredViewAsType(source, R.id.mgv_golden_all_patient_screen_tag, "field 'mgvGoldenAllPatientScreenTag'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_golden_all_patient_screen_clear, "field 'tvGoldenAllPatientScreenClear' and method 'onViewClicked'");
    target.tvGoldenAllPatientScreenClear = Utils.castView(view, R.id.tv_golden_all_patient_screen_clear, "field 'tvGoldenAllPatientScreenClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_golden_all_patient_screen_ok, "field 'tvGoldenAllPatientScreenOk' and method 'onViewClicked'");
    target.tvGoldenAllPatientScreenOk = Utils.castView(view, R.id.tv_golden_all_patient_screen_ok, "field 'tvGoldenAllPatientScreenOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View, so no type cast is checked for this one.
    target.vGoldenAllPatientScreen = Utils.findRequiredView(source, R.id.v_golden_all_patient_screen, "field 'vGoldenAllPatientScreen'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenAllPatientScreenPopuwindow target = this.target;
    // A second unbind throws instead of quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later line throws, the guard above still rejects
    // another call.
    this.target = null;

    // Nulling the target's view fields drops the popup's references to the layout views.
    target.gvGoldenAllPatientScreenType = null;
    target.tvGoldenAllPatientScreenStarttime = null;
    target.tvGoldenAllPatientScreenEndtime = null;
    target.tvGoldenAllPatientRightIcon = null;
    target.mgvGoldenAllPatientScreenAimString = null;
    target.tvGoldenAllPatientTagRightIcon = null;
    target.mgvGoldenAllPatientScreenTag = null;
    target.tvGoldenAllPatientScreenClear = null;
    target.tvGoldenAllPatientScreenOk = null;
    target.vGoldenAllPatientScreen = null;

    // Listeners are detached through the private copies because the target fields were already
    // nulled above; each anonymous listener holds the target, so leaving one attached keeps the
    // popup reachable from its view.
    starttimeView.setOnClickListener(null);
    starttimeView = null;
    endtimeView.setOnClickListener(null);
    endtimeView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    tagRightIconView.setOnClickListener(null);
    tagRightIconView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
