/*
 * Binds the four views of a CommonTemplateBottomAdapters.MyHolder row by resource id and nulls
 * them again on unbind. The name, container and title views are fetched with a type check as
 * TextView or RelativeLayout. The divider line is fetched as a plain View, and any missing view
 * throws. A second unbind throws because the first one clears target.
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

public class CommonTemplateBottomAdapters$MyHolder_ViewBinding implements Unbinder {
  private CommonTemplateBottomAdapters.MyHolder target;

  @UiThread
  public CommonTemplateBottomAdapters$MyHolder_ViewBinding(CommonTemplateBottomAdapters.MyHolder target,
      View source) {
    this.target = target;

    target.tvCommonTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_common_template_name, "field 'tvCommonTemplateName'", TextView.class);
    target.rlCommonTemplate = Utils.findRequiredViewAsType(source, R.id.rl_common_template, "field 'rlCommonTemplate'", RelativeLayout.class);
    // The adapter only shows or hides this line, which a plain View supports, so no type check is
    // needed.
    target.vCommonTemplateLine = Utils.findRequiredView(source, R.id.v_common_template_line, "field 'vCommonTemplateLine'");
    target.tvCommonTemplateTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_template_title, "field 'tvCommonTemplateTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTemplateBottomAdapters.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTemplateName = null;
    target.rlCommonTemplate = null;
    target.vCommonTemplateLine = null;
    target.tvCommonTemplateTitle = null;
  }
}
