/*
 * Binds the outside-processing list screen to OutWorkListActivity: a title, a tab strip, a pager
 * and four tappable labels. Taps on left_btn, tv_right_alight_right_button, right_btn and txAddNew
 * all go to one onViewClicked, which receives the tapped view. Every lookup is required, so the
 * layout must hold each id with the expected type before binding. unbind nulls the seven activity
 * fields and detaches the four listeners.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;

public class OutWorkListActivity_ViewBinding implements Unbinder {
  private OutWorkListActivity target;

  private View leftBtnView;

  private View tvRightAlightRightButtonView;

  private View rightBtnView;

  private View txAddNewView;

  @UiThread
  public OutWorkListActivity_ViewBinding(OutWorkListActivity target) {
    // Uses the window's decor view, so call this after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutWorkListActivity_ViewBinding(final OutWorkListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // Taps pass through ButterKnife's debounce, which lets one tap through and ignores more until
    // the main thread has run its re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton' and method 'onViewClicked'");
    target.tvRightAlightRightButton = Utils.castView(view, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
    tvRightAlightRightButtonView = view;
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookups: a view with this id that is not a SlidingTabLayout or ViewPager fails binding
    // here instead of failing later.
    target.slindTab = Utils.findRequiredViewAsType(source, R.id.slindTab, "field 'slindTab'", SlidingTabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.txAddNew, "field 'txAddNew' and method 'onViewClicked'");
    target.txAddNew = Utils.castView(view, R.id.txAddNew, "field 'txAddNew'", TextView.class);
    txAddNewView = view;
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
    OutWorkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that a repeated unbind throws instead of reaching
    // views already released.
    this.target = null;

    target.leftBtn = null;
    target.tvRightAlightRightButton = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.slindTab = null;
    target.vpPager = null;
    target.txAddNew = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvRightAlightRightButtonView.setOnClickListener(null);
    tvRightAlightRightButtonView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    txAddNewView.setOnClickListener(null);
    txAddNewView = null;
  }
}
