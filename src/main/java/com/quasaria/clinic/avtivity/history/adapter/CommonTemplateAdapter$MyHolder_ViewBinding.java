/*
 * Binds the two views of a CommonTemplateAdapter.MyHolder row by resource id and clears them again
 * on unbind. The constructor fills the holder's fields from the inflated row and throws if a
 * required view is missing or has the wrong type. Unbind may run only once, because a second call
 * throws.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CommonTemplateAdapter$MyHolder_ViewBinding implements Unbinder {
  private CommonTemplateAdapter.MyHolder target;

  @UiThread
  public CommonTemplateAdapter$MyHolder_ViewBinding(CommonTemplateAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvCommonTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_common_template_name, "field 'tvCommonTemplateName'", TextView.class);
    target.rlCommonTemplate = Utils.findRequiredViewAsType(source, R.id.rl_common_template, "field 'rlCommonTemplate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTemplateAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above reject a repeated
    // unbind.
    this.target = null;

    target.tvCommonTemplateName = null;
    target.rlCommonTemplate = null;
  }
}
