/*
 * Fills six view fields of the adjust-coin screen from its layout and sends taps on the left and
 * right toolbar views to the activity's onViewClicked. References to those two clickable views are
 * kept so unbind can remove their listeners after nulling every field. unbind may run only once.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AdjustGoldCoinActivity_ViewBinding implements Unbinder {
  private AdjustGoldCoinActivity target;

  private View tvToolbarLeftView;

  private View tvToolbarRightView;

  @UiThread
  public AdjustGoldCoinActivity_ViewBinding(AdjustGoldCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustGoldCoinActivity_ViewBinding(final AdjustGoldCoinActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps so the same object becomes both the field and the
    // click source. The description text names both in the error raised when the id is missing or
    // the type is wrong.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; a view with this id that is not a TextView fails at once.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vToolbarLine = Utils.findRequiredViewAsType(source, R.id.v_toolbar_line, "field 'vToolbarLine'", View.class);
    target.tvAdjustGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_adjust_gold_number, "field 'tvAdjustGoldNumber'", TextView.class);
    target.etInputAdjustGoldNumber = Utils.findRequiredViewAsType(source, R.id.et_input_adjust_gold_number, "field 'etInputAdjustGoldNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustGoldCoinActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.vToolbarLine = null;
    target.tvAdjustGoldNumber = null;
    target.etInputAdjustGoldNumber = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
  }
}
