/*
 * Connects ApplyDetailsActivity's fields to the views of its layout and routes clicks on the left
 * button, right button and QR image to the activity's onViewClicked. The constructor looks up each
 * view once, assigns it to the matching field and keeps the three clickable views in the view7f
 * fields so unbind can remove their listeners. unbind then nulls every field and may run only once
 * per binding.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quasaria.clinic.R;

public class ApplyDetailsActivity_ViewBinding implements Unbinder {
  private ApplyDetailsActivity target;

  /**
   * Kept only so unbind can clear its click listener; it holds the left button.
   */
  private View view7f09027d;

  private View view7f09014a;

  private View view7f09019a;

  @UiThread
  public ApplyDetailsActivity_ViewBinding(ApplyDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDetailsActivity_ViewBinding(final ApplyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout; castView reports a view of the wrong type the same way.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view7f09027d = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // finished handling the first, then forwards the view to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppkyDetailsInstalmentApplicationToothLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_appky_details_instalment_application_tooth_left_icon, "field 'tvAppkyDetailsInstalmentApplicationToothLeftIcon'", ImageView.class);
    target.tvAppkyDetailsApplyListProductName = Utils.findRequiredViewAsType(source, R.id.tv_appky_details_apply_list_product_name, "field 'tvAppkyDetailsApplyListProductName'", TextView.class);
    target.tvAppkyDetailsApplyListLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_appky_details_apply_list_loan_amount, "field 'tvAppkyDetailsApplyListLoanAmount'", TextView.class);
    target.tvAppkyDetailsApplyListWorkName = Utils.findRequiredViewAsType(source, R.id.tv_appky_details_apply_list_work_name, "field 'tvAppkyDetailsApplyListWorkName'", TextView.class);
    target.tvAppkyDetailsApplyListDate = Utils.findRequiredViewAsType(source, R.id.tv_appky_details_apply_list_date, "field 'tvAppkyDetailsApplyListDate'", TextView.class);
    target.tvAppkyDetailsApplyListCode = Utils.findRequiredViewAsType(source, R.id.tv_appky_details_apply_list_code, "field 'tvAppkyDetailsApplyListCode'", TextView.class);
    // Only the field is set here; the tab data itself is supplied later by the activity's
    // initData.
    target.stlGoldenApplyDetails = Utils.findRequiredViewAsType(source, R.id.stl_golden_apply_details, "field 'stlGoldenApplyDetails'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_apply_details_apply_qr_code, "field 'ivApplyDetailsApplyQrCode' and method 'onViewClicked'");
    target.ivApplyDetailsApplyQrCode = Utils.castView(view, R.id.iv_apply_details_apply_qr_code, "field 'ivApplyDetailsApplyQrCode'", ImageView.class);
    view7f09014a = view;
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
    ApplyDetailsActivity target = this.target;
    // Clearing target first makes a second call fail with this exception instead of working on
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvAppkyDetailsInstalmentApplicationToothLeftIcon = null;
    target.tvAppkyDetailsApplyListProductName = null;
    target.tvAppkyDetailsApplyListLoanAmount = null;
    target.tvAppkyDetailsApplyListWorkName = null;
    target.tvAppkyDetailsApplyListDate = null;
    target.tvAppkyDetailsApplyListCode = null;
    target.stlGoldenApplyDetails = null;
    target.ivApplyDetailsApplyQrCode = null;

    // Listeners are removed because each anonymous listener captures target; leaving them would
    // keep the activity reachable from its views.
    view7f09027d.setOnClickListener(null);
    view7f09027d = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
  }
}
