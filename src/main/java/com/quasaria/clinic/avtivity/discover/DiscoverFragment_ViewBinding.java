/*
 * Binds DiscoverFragment's web view and progress bar from the given root view with ButterKnife and
 * clears them again in unbind. The constructor throws if either id is missing or is not of the
 * named type.
 */
package com.quasaria.clinic.avtivity.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.wvHomeFind = Utils.findRequiredViewAsType(source, R.id.wv_home_find, "field 'wvHomeFind'", WebView.class);
    target.pbHomeDiscover = Utils.findRequiredViewAsType(source, R.id.pb_home_discover, "field 'pbHomeDiscover'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvHomeFind = null;
    target.pbHomeDiscover = null;
  }
}
