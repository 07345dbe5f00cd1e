/*
 * Binds the edit-image-case screen's views from a root view into the activity's fields, and sends
 * clicks on nine of them to the activity's single onViewClicked handler. The constructor looks up
 * each required view by id and casts it to its type. For clickable views it keeps a private
 * reference and installs a debouncing click listener. unbind reverses all of this: it nulls the
 * activity's fields, detaches each listener and drops the references, and it can succeed only
 * once. The one-argument constructor uses the window's decor view as the root, so the activity's
 * layout must already be set when binding runs.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class EditImageCaseActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; a null value marks the bindings as
   * already cleared.
   */
  private EditImageCaseActivity target;

  /**
   * This and the following view fields are kept only so that unbind can remove their listeners;
   * four of them (the rl_ rows) have no matching field on the activity.
   */
  private View view2131296880;

  private View view2131297406;

  private View view2131298653;

  private View view2131298657;

  private View view2131298650;

  private View view2131297552;

  private View view2131297553;

  private View view2131297555;

  private View view2131297554;

  @UiThread
  public EditImageCaseActivity_ViewBinding(EditImageCaseActivity target) {
    // Searches the whole window, so any id in the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditImageCaseActivity_ViewBinding(final EditImageCaseActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the layout; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // Checks that the found view is a TextView before storing it, so a layout type mismatch fails
    // here rather than later in the activity.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // A debouncing listener drops a second tap that arrives before the first one's reset has run,
    // so a quick double-tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same handler with itself as the argument, so the
        // activity must tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one call; no listener is set, so this title is display-only.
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
    target.tvEditImageCasePatientName = Utils.findRequiredViewAsType(source, R.id.tv_edit_image_case_patient_name, "field 'tvEditImageCasePatientName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_image_case_first_visit, "field 'tvEditImageCaseFirstVisit' and method 'onViewClicked'");
    target.tvEditImageCaseFirstVisit = Utils.castView(view, R.id.tv_edit_image_case_first_visit, "field 'tvEditImageCaseFirstVisit'", TextView.class);
    view2131298653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_image_case_second_visit, "field 'tvEditImageCaseSecondVisit' and method 'onViewClicked'");
    target.tvEditImageCaseSecondVisit = Utils.castView(view, R.id.tv_edit_image_case_second_visit, "field 'tvEditImageCaseSecondVisit'", TextView.class);
    view2131298657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditImageCaseDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_edit_image_case_doctor_name, "field 'tvEditImageCaseDoctorName'", TextView.class);
    target.tvEditImageCaseDoctorNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_image_case_doctor_name_right_icon, "field 'tvEditImageCaseDoctorNameRightIcon'", TextView.class);
    target.tvEditImageCaseNurseName = Utils.findRequiredViewAsType(source, R.id.tv_edit_image_case_nurse_name, "field 'tvEditImageCaseNurseName'", TextView.class);
    target.tvEditImageCaseNurseNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_image_case_nurse_name_right_icon, "field 'tvEditImageCaseNurseNameRightIcon'", TextView.class);
    target.tvEditImageCaseVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_image_case_visit_time, "field 'tvEditImageCaseVisitTime'", TextView.class);
    target.tvEditImageCaseVisitTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_image_case_visit_time_right_icon, "field 'tvEditImageCaseVisitTimeRightIcon'", TextView.class);
    target.tvEditImageCaseTags = Utils.findRequiredViewAsType(source, R.id.tv_edit_image_case_tags, "field 'tvEditImageCaseTags'", TextView.class);
    target.tvEditImageCaseTagsRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_image_case_tags_right_icon, "field 'tvEditImageCaseTagsRightIcon'", TextView.class);
    // The image list is bound as a RecyclerView; the activity supplies its layout manager and
    // adapter.
    target.yrcvEditImageCaseImgs = Utils.findRequiredViewAsType(source, R.id.yrcv_edit_image_case_imgs, "field 'yrcvEditImageCaseImgs'", RecyclerView.class);
    target.rlEmptyImgs = Utils.findRequiredViewAsType(source, R.id.rl_empty_imgs, "field 'rlEmptyImgs'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_image_case_add_img, "field 'tvEditImageCaseAddImg' and method 'onViewClicked'");
    target.tvEditImageCaseAddImg = Utils.castView(view, R.id.tv_edit_image_case_add_img, "field 'tvEditImageCaseAddImg'", TextView.class);
    view2131298650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four rows from here on are bound for clicks only and are not exposed as fields, so the
    // activity sees them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_edit_image_case_doctor_name, "method 'onViewClicked'");
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_image_case_nurse_name, "method 'onViewClicked'");
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_image_case_visit_time, "method 'onViewClicked'");
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_image_case_tags, "method 'onViewClicked'");
    view2131297554 = view;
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
    EditImageCaseActivity target = this.target;
    // A second unbind fails fast instead of silently touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state counts as unbound even though the rest of the method still runs.
    this.target = null;

    // After this, the activity's view fields are null, so code that runs after unbind must not use
    // them.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvEditImageCasePatientName = null;
    target.tvEditImageCaseFirstVisit = null;
    target.tvEditImageCaseSecondVisit = null;
    target.tvEditImageCaseDoctorName = null;
    target.tvEditImageCaseDoctorNameRightIcon = null;
    target.tvEditImageCaseNurseName = null;
    target.tvEditImageCaseNurseNameRightIcon = null;
    target.tvEditImageCaseVisitTime = null;
    target.tvEditImageCaseVisitTimeRightIcon = null;
    target.tvEditImageCaseTags = null;
    target.tvEditImageCaseTagsRightIcon = null;
    target.yrcvEditImageCaseImgs = null;
    target.rlEmptyImgs = null;
    target.tvEditImageCaseAddImg = null;

    // Removing the listener drops the view's hold on the anonymous class, which captures the
    // activity.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131298653.setOnClickListener(null);
    view2131298653 = null;
    view2131298657.setOnClickListener(null);
    view2131298657 = null;
    view2131298650.setOnClickListener(null);
    view2131298650 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
  }
}
