/*
 * Connects the activity's fields to views under a given root and routes clicks on the back, select
 * and edit views to onViewClicked. Every lookup is required and fails when an id is missing or the
 * view has another type, so binding must happen after the layout is set. unbind may be called
 * once; it nulls the fields and detaches the three click listeners through the views kept for that
 * purpose.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ImageCaseDetailsActivity_ViewBinding implements Unbinder {
  private ImageCaseDetailsActivity target;

  private View leftBtnView;

  private View rightBtnView;

  private View editCaseView;

  @UiThread
  public ImageCaseDetailsActivity_ViewBinding(ImageCaseDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageCaseDetailsActivity_ViewBinding(final ImageCaseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    // Kept only so unbind can remove this listener later.
    leftBtnView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it just handled, so
    // a double tap on back or select does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept in this class.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvImageCaseDetailsPatientName = Utils.findRequiredViewAsType(source, R.id.tv_image_case_details_patient_name, "field 'tvImageCaseDetailsPatientName'", TextView.class);
    target.tvImageCaseDetailsIsFirstVisit = Utils.findRequiredViewAsType(source, R.id.tv_image_case_details_is_first_visit, "field 'tvImageCaseDetailsIsFirstVisit'", TextView.class);
    target.tvImageCaseDetailsDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_image_case_details_doctor_name, "field 'tvImageCaseDetailsDoctorName'", TextView.class);
    target.tvImageCaseDetailsNurseName = Utils.findRequiredViewAsType(source, R.id.tv_image_case_details_nurse_name, "field 'tvImageCaseDetailsNurseName'", TextView.class);
    target.tvImageCaseDetailsVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_image_case_details_visit_time, "field 'tvImageCaseDetailsVisitTime'", TextView.class);
    target.tvImageCaseDetailsTags = Utils.findRequiredViewAsType(source, R.id.tv_image_case_details_tags, "field 'tvImageCaseDetailsTags'", TextView.class);
    target.yrcvImageCaseDetailsImgs = Utils.findRequiredViewAsType(source, R.id.yrcv_image_case_details_imgs, "field 'yrcvImageCaseDetailsImgs'", YRecycleview.class);
    view = Utils.findRequiredView(source, R.id.tv_image_case_details_edit_case, "field 'tvImageCaseDetailsEditCase' and method 'onViewClicked'");
    target.tvImageCaseDetailsEditCase = Utils.castView(view, R.id.tv_image_case_details_edit_case, "field 'tvImageCaseDetailsEditCase'", TextView.class);
    editCaseView = view;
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
    ImageCaseDetailsActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvImageCaseDetailsPatientName = null;
    target.tvImageCaseDetailsIsFirstVisit = null;
    target.tvImageCaseDetailsDoctorName = null;
    target.tvImageCaseDetailsNurseName = null;
    target.tvImageCaseDetailsVisitTime = null;
    target.tvImageCaseDetailsTags = null;
    target.yrcvImageCaseDetailsImgs = null;
    target.tvImageCaseDetailsEditCase = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listeners.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    editCaseView.setOnClickListener(null);
    editCaseView = null;
  }
}
