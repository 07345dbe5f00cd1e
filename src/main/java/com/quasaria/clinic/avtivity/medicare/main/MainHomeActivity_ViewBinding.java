/*
 * Connects MainHomeActivity's annotated fields and its click handler to the views of its layout,
 * and undoes this on unbind. The constructor looks up each id under the source view and assigns
 * the typed view to the activity field. For the five clickable ids it also keeps the view in a
 * field and sets a listener that forwards to onViewClicked. unbind nulls the activity's fields,
 * removes those listeners and drops its own references, and it can succeed only once.
 */
package com.quasaria.clinic.avtivity.medicare.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;

public class MainHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the binding has already been released.
   */
  private MainHomeActivity target;

  /**
   * Clickable views are kept here so that unbind can still remove their listeners after the
   * activity's fields have been nulled.
   */
  private View leftBtnView;
  private View llGoldMainEggplantView;
  private View llGoldMainApplyView;
  private View llGoldMainAccountView;
  private View llGoldMainTanView;

  @UiThread
  public MainHomeActivity_ViewBinding(MainHomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainHomeActivity_ViewBinding(final MainHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no such id; castView
    // then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener ignores a click that comes right after another one. It passes the
    // tapped view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in a single call.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvGoldMainEggplantName = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_eggplant_name, "field 'tvGoldMainEggplantName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gold_main_eggplant, "field 'llGoldMainEggplant' and method 'onViewClicked'");
    target.llGoldMainEggplant = Utils.castView(view, R.id.ll_gold_main_eggplant, "field 'llGoldMainEggplant'", LinearLayout.class);
    llGoldMainEggplantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoldMainApplyName = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_apply_name, "field 'tvGoldMainApplyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gold_main_apply, "field 'llGoldMainApply' and method 'onViewClicked'");
    target.llGoldMainApply = Utils.castView(view, R.id.ll_gold_main_apply, "field 'llGoldMainApply'", LinearLayout.class);
    llGoldMainApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoldMainAccountName = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_name, "field 'tvGoldMainAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gold_main_account, "field 'llGoldMainAccount' and method 'onViewClicked'");
    target.llGoldMainAccount = Utils.castView(view, R.id.ll_gold_main_account, "field 'llGoldMainAccount'", LinearLayout.class);
    llGoldMainAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoldMainAccountTan = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_tan, "field 'tvGoldMainAccountTan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gold_main_tan, "field 'llGoldMainTan' and method 'onViewClicked'");
    target.llGoldMainTan = Utils.castView(view, R.id.ll_gold_main_tan, "field 'llGoldMainTan'", LinearLayout.class);
    llGoldMainTanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare NoScrollViewPager for this id, or the typed lookup fails.
    target.nsvGoldMain = Utils.findRequiredViewAsType(source, R.id.nsv_gold_main, "field 'nsvGoldMain'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeActivity target = this.target;
    // A second call throws IllegalStateException instead of running again on bindings that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity object no longer holds the views.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvGoldMainEggplantName = null;
    target.llGoldMainEggplant = null;
    target.tvGoldMainApplyName = null;
    target.llGoldMainApply = null;
    target.tvGoldMainAccountName = null;
    target.llGoldMainAccount = null;
    target.tvGoldMainAccountTan = null;
    target.llGoldMainTan = null;
    target.nsvGoldMain = null;

    // The anonymous listeners capture target, so removing them ends the views' references back to
    // the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    llGoldMainEggplantView.setOnClickListener(null);
    llGoldMainEggplantView = null;
    llGoldMainApplyView.setOnClickListener(null);
    llGoldMainApplyView = null;
    llGoldMainAccountView.setOnClickListener(null);
    llGoldMainAccountView = null;
    llGoldMainTanView.setOnClickListener(null);
    llGoldMainTanView = null;
  }
}
