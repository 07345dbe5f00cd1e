/*
 * Binds the case-editing screen to EditCaseActivity: a tab strip and a pager, plus the toolbar's
 * title and two buttons. Only left_btn and right_btn get listeners, both calling onViewClicked
 * with the tapped view. The tab strip and pager are looked up before the toolbar, so a missing tab
 * layout is reported first.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.flyco.tablayout.SlidingTabLayout;

public class EditCaseActivity_ViewBinding implements Unbinder {
  private EditCaseActivity target;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public EditCaseActivity_ViewBinding(EditCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCaseActivity_ViewBinding(final EditCaseActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookup; a view of another class under stl_edit_case fails binding here.
    target.stlEditCase = Utils.findRequiredViewAsType(source, R.id.stl_edit_case, "field 'stlEditCase'", SlidingTabLayout.class);
    target.vpEditCase = Utils.findRequiredViewAsType(source, R.id.vp_edit_case, "field 'vpEditCase'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // Debounced like the left button: ButterKnife drops a second tap that arrives before the main
    // thread re-enables clicks.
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
    EditCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a second unbind throw above.
    this.target = null;

    target.stlEditCase = null;
    target.vpEditCase = null;
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
