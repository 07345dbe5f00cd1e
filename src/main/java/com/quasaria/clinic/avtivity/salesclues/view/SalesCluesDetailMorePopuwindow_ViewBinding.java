/*
 * Connects SalesCluesDetailMorePopuwindow to its inflated layout. The constructor finds each
 * required view in source, casts it where needed and stores it in the popup's field. It attaches a
 * debouncing click listener to the four action rows and the background view, each forwarding to
 * onViewClicked. Those five clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after clearing the popup's fields.
 */
package com.quasaria.clinic.avtivity.salesclues.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SalesCluesDetailMorePopuwindow_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * gone.
   */
  private SalesCluesDetailMorePopuwindow target;

  /**
   * view2131297750 keeps the new-outwords row so unbind can remove its click listener. The next
   * three fields do the same for the image, back-visit and delete rows.
   */
  private View view2131297750;

  private View view2131297749;

  private View view2131297747;

  private View view2131297748;

  /**
   * view2131300165 keeps the background view, which has no field on the popup and is bound only
   * for its click.
   */
  private View view2131300165;

  @UiThread
  public SalesCluesDetailMorePopuwindow_ViewBinding(final SalesCluesDetailMorePopuwindow target,
      View source) {
    this.target = target;

    // The same local is reused for each view that needs both a field and a click listener.
    View view;
    target.tcPopuPatientCenterMoreNewOutwordsLeftIcon = Utils.findRequiredViewAsType(source, R.id.tc_popu_patient_center_more_new_outwords_left_icon, "field 'tcPopuPatientCenterMoreNewOutwordsLeftIcon'", TextView.class);
    target.tvPopuPatientCenterMoreImageLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_popu_patient_center_more_image_left_icon, "field 'tvPopuPatientCenterMoreImageLeftIcon'", TextView.class);
    target.tvPopuPatientCenterMoreBackVisitLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_popu_patient_center_more_back_visit_left_icon, "field 'tvPopuPatientCenterMoreBackVisitLeftIcon'", TextView.class);
    target.tvPopuPatientCenterMoreDeleteLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_popu_patient_center_more_delete_left_icon, "field 'tvPopuPatientCenterMoreDeleteLeftIcon'", TextView.class);
    // The view is found once and then cast, because the same instance is both stored in the field
    // and given a listener. If the id is missing, the quoted description names both the field and
    // the method in the exception message.
    view = Utils.findRequiredView(source, R.id.rl_popu_patient_center_more_new_outwords, "field 'mRlPopuPatientCenterMoreNewOutwords' and method 'onViewClicked'");
    target.mRlPopuPatientCenterMoreNewOutwords = Utils.castView(view, R.id.rl_popu_patient_center_more_new_outwords, "field 'mRlPopuPatientCenterMoreNewOutwords'", RelativeLayout.class);
    view2131297750 = view;
    // DebouncingOnClickListener drops a second click that follows the first in quick succession,
    // so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked picks the action by switching on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_popu_patient_center_more_image, "field 'mRlPopuPatientCenterMoreImage' and method 'onViewClicked'");
    target.mRlPopuPatientCenterMoreImage = Utils.castView(view, R.id.rl_popu_patient_center_more_image, "field 'mRlPopuPatientCenterMoreImage'", RelativeLayout.class);
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_popu_patient_center_more_back_visit, "field 'mRlPopuPatientCenterMoreBackVisit' and method 'onViewClicked'");
    target.mRlPopuPatientCenterMoreBackVisit = Utils.castView(view, R.id.rl_popu_patient_center_more_back_visit, "field 'mRlPopuPatientCenterMoreBackVisit'", RelativeLayout.class);
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_popu_patient_center_more_delete, "field 'mRlPopuPatientCenterMoreDelete' and method 'onViewClicked'");
    target.mRlPopuPatientCenterMoreDelete = Utils.castView(view, R.id.rl_popu_patient_center_more_delete, "field 'mRlPopuPatientCenterMoreDelete'", RelativeLayout.class);
    view2131297748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPopupLayout = Utils.findRequiredViewAsType(source, R.id.ll_popup_layout, "field 'llPopupLayout'", LinearLayout.class);
    // A plain View needs no cast, so findRequiredView stores it directly.
    target.vPopPatientCenterLine = Utils.findRequiredView(source, R.id.v_pop_patient_center_line, "field 'vPopPatientCenterLine'");
    // The background view is looked up only for its click handler, so no popup field is assigned.
    view = Utils.findRequiredView(source, R.id.v_tag_background, "method 'onViewClicked'");
    view2131300165 = view;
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
    SalesCluesDetailMorePopuwindow target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the popup's fields drops its references to the views in the inflated layout.
    target.tcPopuPatientCenterMoreNewOutwordsLeftIcon = null;
    target.tvPopuPatientCenterMoreImageLeftIcon = null;
    target.tvPopuPatientCenterMoreBackVisitLeftIcon = null;
    target.tvPopuPatientCenterMoreDeleteLeftIcon = null;
    target.mRlPopuPatientCenterMoreNewOutwords = null;
    target.mRlPopuPatientCenterMoreImage = null;
    target.mRlPopuPatientCenterMoreBackVisit = null;
    target.mRlPopuPatientCenterMoreDelete = null;
    target.llPopupLayout = null;
    target.vPopPatientCenterLine = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // onViewClicked on the unbound popup.
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131297748.setOnClickListener(null);
    view2131297748 = null;
    view2131300165.setOnClickListener(null);
    view2131300165 = null;
  }
}
