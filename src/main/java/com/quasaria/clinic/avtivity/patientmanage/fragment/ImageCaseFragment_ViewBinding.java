/*
 * Binds the views of ImageCaseFragment from a source view and later releases them. The constructor
 * looks up each view by id, stores it in a field of the fragment, and gives eight clickable views
 * a debouncing listener that forwards the clicked view to the fragment's onViewClicked. unbind
 * reverses all of this and works only once: the target reference is the single flag for whether
 * bindings are live. Three of the clickable views are also fields of the fragment; the other five
 * are reachable only through this class's own view fields.
 */
package com.quasaria.clinic.avtivity.patientmanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ImageCaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ImageCaseFragment target;

  /**
   * Each of these view fields keeps one view that got a click listener, so unbind can detach the
   * listener later. view2131297449, view2131297447, view2131297451 and view2131297450 are held
   * only here and are never assigned to the fragment.
   */
  private View view2131298119;

  private View view2131298123;

  private View view2131298115;

  private View view2131297448;

  private View view2131297449;

  private View view2131297447;

  private View view2131297451;

  private View view2131297450;

  @UiThread
  public ImageCaseFragment_ViewBinding(final ImageCaseFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails the lookup, and the quoted description
    // names the field in the error message.
    target.tvAddImageCasePatientName = Utils.findRequiredViewAsType(source, R.id.tv_add_image_case_patient_name, "field 'tvAddImageCasePatientName'", TextView.class);
    // The lookup and the cast are separate steps because this view is both assigned to a field and
    // given a listener. For the same reason the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_add_image_case_first_visit, "field 'tvAddImageCaseFirstVisit' and method 'onViewClicked'");
    target.tvAddImageCaseFirstVisit = Utils.castView(view, R.id.tv_add_image_case_first_visit, "field 'tvAddImageCaseFirstVisit'", TextView.class);
    view2131298119 = view;
    // Every listener here calls the same onViewClicked with the clicked view, so the fragment must
    // tell the views apart by their ids. The debouncing base class filters rapid repeat taps
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_image_case_second_visit, "field 'tvAddImageCaseSecondVisit' and method 'onViewClicked'");
    target.tvAddImageCaseSecondVisit = Utils.castView(view, R.id.tv_add_image_case_second_visit, "field 'tvAddImageCaseSecondVisit'", TextView.class);
    view2131298123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddImageCaseDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_add_image_case_doctor_name, "field 'tvAddImageCaseDoctorName'", TextView.class);
    target.tvAddImageCaseDoctorNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_image_case_doctor_name_right_icon, "field 'tvAddImageCaseDoctorNameRightIcon'", TextView.class);
    target.tvAddImageCaseNurseName = Utils.findRequiredViewAsType(source, R.id.tv_add_image_case_nurse_name, "field 'tvAddImageCaseNurseName'", TextView.class);
    target.tvAddImageCaseNurseNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_image_case_nurse_name_right_icon, "field 'tvAddImageCaseNurseNameRightIcon'", TextView.class);
    target.tvAddImageCaseVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_add_image_case_visit_time, "field 'tvAddImageCaseVisitTime'", TextView.class);
    target.tvAddImageCaseVisitTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_image_case_visit_time_right_icon, "field 'tvAddImageCaseVisitTimeRightIcon'", TextView.class);
    target.tvAddImageCaseTags = Utils.findRequiredViewAsType(source, R.id.tv_add_image_case_tags, "field 'tvAddImageCaseTags'", TextView.class);
    target.tvAddImageCaseTagsRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_image_case_tags_right_icon, "field 'tvAddImageCaseTagsRightIcon'", TextView.class);
    target.yrcvAddImageCaseImgs = Utils.findRequiredViewAsType(source, R.id.yrcv_add_image_case_imgs, "field 'yrcvAddImageCaseImgs'", YRecycleview.class);
    view = Utils.findRequiredView(source, R.id.tv_add_image_case_add_img, "field 'tvAddImageCaseAddImg' and method 'onViewClicked'");
    target.tvAddImageCaseAddImg = Utils.castView(view, R.id.tv_add_image_case_add_img, "field 'tvAddImageCaseAddImg'", TextView.class);
    view2131298115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEmptyImgs = Utils.findRequiredViewAsType(source, R.id.rl_empty_imgs, "field 'rlEmptyImgs'", RelativeLayout.class);
    target.tvAddImageCaseAddressBook = Utils.findRequiredViewAsType(source, R.id.tv_add_image_case_address_book, "field 'tvAddImageCaseAddressBook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_image_case_nurse_name, "field 'rlAddImageCaseNurseName' and method 'onViewClicked'");
    target.rlAddImageCaseNurseName = Utils.castView(view, R.id.rl_add_image_case_nurse_name, "field 'rlAddImageCaseNurseName'", RelativeLayout.class);
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No fragment field is bound for this row, only the click, so view2131297449 is the only
    // reference used to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_add_image_case_patient_name, "method 'onViewClicked'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_image_case_doctor_name, "method 'onViewClicked'");
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_image_case_visit_time, "method 'onViewClicked'");
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_image_case_tags, "method 'onViewClicked'");
    view2131297450 = view;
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
    ImageCaseFragment target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released even if a later line fails.
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views after its view is gone.
    target.tvAddImageCasePatientName = null;
    target.tvAddImageCaseFirstVisit = null;
    target.tvAddImageCaseSecondVisit = null;
    target.tvAddImageCaseDoctorName = null;
    target.tvAddImageCaseDoctorNameRightIcon = null;
    target.tvAddImageCaseNurseName = null;
    target.tvAddImageCaseNurseNameRightIcon = null;
    target.tvAddImageCaseVisitTime = null;
    target.tvAddImageCaseVisitTimeRightIcon = null;
    target.tvAddImageCaseTags = null;
    target.tvAddImageCaseTagsRightIcon = null;
    target.yrcvAddImageCaseImgs = null;
    target.tvAddImageCaseAddImg = null;
    target.rlEmptyImgs = null;
    target.tvAddImageCaseAddressBook = null;
    target.rlAddImageCaseNurseName = null;

    // The anonymous listeners capture the constructor's final target parameter. Clearing target
    // alone would leave each view still holding the fragment through its listener, so every
    // listener is removed as well.
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
    view2131298115.setOnClickListener(null);
    view2131298115 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
  }
}
