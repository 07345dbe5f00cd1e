/*
 * Binds the views of ProfitIncomeAndOutActivity's layout to the activity's fields, and wires both
 * toolbar title tags to its onViewClicked handler; unbind undoes both. The constructor looks up
 * every id in the source view, which defaults to the window's decor view, so it must run after the
 * activity's content view is set. The two clickable views are kept in fields so that unbind can
 * detach their listeners. unbind may run only once, since a second call finds target null and
 * throws.
 */
package com.quasaria.clinic.avtivity.newprofit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ProfitIncomeAndOutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ProfitIncomeAndOutActivity target;

  /**
   * Left title tag, kept so unbind can remove its click listener.
   */
  private View view2131299830;

  /**
   * Right title tag, kept for the same reason as the left one.
   */
  private View view2131299831;

  @UiThread
  public ProfitIncomeAndOutActivity_ViewBinding(ProfitIncomeAndOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitIncomeAndOutActivity_ViewBinding(final ProfitIncomeAndOutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type, instead of leaving the field null.
    target.tvBackFlag = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'tvBackFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft' and method 'onViewClicked'");
    target.tvToolbarTitleTagLeft = Utils.castView(view, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
    view2131299830 = view;
    // Debounced so that rapid repeated taps do not reach onViewClicked several times; both tags
    // pass the tapped view to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight' and method 'onViewClicked'");
    target.tvToolbarTitleTagRight = Utils.castView(view, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
    view2131299831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'tvSelect'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.yrcvPfofitIncomeList = Utils.findRequiredViewAsType(source, R.id.yrcv_pfofit_income_list, "field 'yrcvPfofitIncomeList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a second unbind call hits
    // the guard below.
    ProfitIncomeAndOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackFlag = null;
    target.tvToolbarTitleTagLeft = null;
    target.tvToolbarTitleTagRight = null;
    target.llToolbarTitleTag = null;
    target.tvSelect = null;
    target.txTitle = null;
    target.yrcvPfofitIncomeList = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    view2131299830.setOnClickListener(null);
    view2131299830 = null;
    view2131299831.setOnClickListener(null);
    view2131299831 = null;
  }
}
