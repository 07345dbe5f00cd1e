/*
 * Connects NewAddWorkListActivity to its layout. It finds the image, the icon text and the
 * clickable row by id and stores them in the activity's fields. Clicks on the row go to
 * onViewClicked through a debouncing listener. unbind reverses all of this and may be called only
 * once.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class NewAddWorkListActivity_ViewBinding implements Unbinder {
  private NewAddWorkListActivity target;

  private View rlNewAddWorkImgView;

  @UiThread
  public NewAddWorkListActivity_ViewBinding(NewAddWorkListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddWorkListActivity_ViewBinding(final NewAddWorkListActivity target, View source) {
    this.target = target;

    View view;
    target.ivNewAddWorkImg = Utils.findRequiredViewAsType(source, R.id.iv_new_add_work_img, "field 'ivNewAddWorkImg'", ImageView.class);
    target.tvAddWorkImgRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_work_img_right_icon, "field 'tvAddWorkImgRightIcon'", TextView.class);
    // The view is also kept in rlNewAddWorkImgView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.rl_new_add_work_img, "field 'rlNewAddWorkImg' and method 'onViewClicked'");
    target.rlNewAddWorkImg = Utils.castView(view, R.id.rl_new_add_work_img, "field 'rlNewAddWorkImg'", RelativeLayout.class);
    rlNewAddWorkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddWorkListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewAddWorkImg = null;
    target.tvAddWorkImgRightIcon = null;
    target.rlNewAddWorkImg = null;

    rlNewAddWorkImgView.setOnClickListener(null);
    rlNewAddWorkImgView = null;
  }
}
