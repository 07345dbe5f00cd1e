/*
 * Binds UiStandardButtonActivity's title-bar views to its fields and sends clicks on ten views to
 * its onClick(View). Two of those are the title tags. The other eight are found only by bare
 * numeric id and have no field on the activity. Construction does all the binding, and unbind
 * undoes it: it nulls the fields, detaches every listener and drops the views kept here. unbind
 * can run only once.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardButtonActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses it as its "already cleared"
   * check.
   */
  private UiStandardButtonActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. This matters most for the
   * eight numeric-id views, which the activity has no field for.
   */
  private View tvActionbarTitleTagLeftView;

  private View tvActionbarTitleTagRightView;

  private View view2131299845;

  private View view2131299846;

  private View view2131299847;

  private View view2131299848;

  private View view2131299849;

  private View view2131299850;

  private View view2131299851;

  private View view2131299852;

  @UiThread
  public UiStandardButtonActivity_ViewBinding(UiStandardButtonActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. If this runs
    // before that, every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UiStandardButtonActivity_ViewBinding(final UiStandardButtonActivity target, View source) {
    this.target = target;

    // A reused local that holds each clickable view between its lookup and the listener setup.
    View view;
    target.tvActionbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    // The error text names both the field and the method, because this one view serves as both.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_title_tag_left, "field 'tvActionbarTitleTagLeft' and method 'onClick'");
    // castView checks the type, and a view of any other type throws with the field named.
    target.tvActionbarTitleTagLeft = Utils.castView(view, R.id.tv_actionbar_title_tag_left, "field 'tvActionbarTitleTagLeft'", TextView.class);
    tvActionbarTitleTagLeftView = view;
    // DebouncingOnClickListener ignores clicks on every debounced view until a task it posts on
    // the main thread has run, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten views share one onClick(View). The activity has to tell them apart by the view
        // passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_title_tag_right, "field 'tvActionbarTitleTagRight' and method 'onClick'");
    target.tvActionbarTitleTagRight = Utils.castView(view, R.id.tv_actionbar_title_tag_right, "field 'tvActionbarTitleTagRight'", TextView.class);
    tvActionbarTitleTagRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound as fields only and get no listener.
    target.llActionbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_title_tag, "field 'llActionbarTitleTag'", LinearLayout.class);
    target.tvActionbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right_left, "field 'tvActionbarRightLeft'", TextView.class);
    target.tvActionbarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right, "field 'tvActionbarRight'", TextView.class);
    target.vActionbarLine = Utils.findRequiredViewAsType(source, R.id.v_actionbar_line, "field 'vActionbarLine'", View.class);
    // Looked up by numeric id alone. Only the click is wired, and the view is kept just so unbind
    // can detach it.
    view = Utils.findRequiredView(source, 2131299845, "method 'onClick'");
    view2131299845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299846, "method 'onClick'");
    view2131299846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299847, "method 'onClick'");
    view2131299847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299848, "method 'onClick'");
    view2131299848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299849, "method 'onClick'");
    view2131299849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299850, "method 'onClick'");
    view2131299850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299851, "method 'onClick'");
    view2131299851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. If any lookup before it threw, no binding object exists, and the listeners
    // already set stay on their views.
    view = Utils.findRequiredView(source, 2131299852, "method 'onClick'");
    view2131299852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UiStandardButtonActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that was set, so the activity no longer holds the released views.
    target.tvActionbarLeft = null;
    target.tvActionbarTitle = null;
    target.tvActionbarTitleTagLeft = null;
    target.tvActionbarTitleTagRight = null;
    target.llActionbarTitleTag = null;
    target.tvActionbarRightLeft = null;
    target.tvActionbarRight = null;
    target.vActionbarLine = null;

    // Each listener holds the activity it calls, so it is detached before the reference is
    // dropped. Otherwise the views would keep the activity reachable. Every kept view is non-null
    // here, since construction either finished or threw.
    tvActionbarTitleTagLeftView.setOnClickListener(null);
    tvActionbarTitleTagLeftView = null;
    tvActionbarTitleTagRightView.setOnClickListener(null);
    tvActionbarTitleTagRightView = null;
    // The eight numeric-id views are released the same way. They are reachable only through these
    // fields.
    view2131299845.setOnClickListener(null);
    view2131299845 = null;
    view2131299846.setOnClickListener(null);
    view2131299846 = null;
    view2131299847.setOnClickListener(null);
    view2131299847 = null;
    view2131299848.setOnClickListener(null);
    view2131299848 = null;
    view2131299849.setOnClickListener(null);
    view2131299849 = null;
    view2131299850.setOnClickListener(null);
    view2131299850 = null;
    view2131299851.setOnClickListener(null);
    view2131299851 = null;
    view2131299852.setOnClickListener(null);
    view2131299852 = null;
  }
}
