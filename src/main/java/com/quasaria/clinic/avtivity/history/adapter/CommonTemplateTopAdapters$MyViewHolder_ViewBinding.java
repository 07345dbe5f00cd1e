/*
 * Binds the five views of a CommonTemplateTopAdapters.MyViewHolder row by resource id and nulls
 * them again on unbind. The name, icon and count views are each fetched as TextView and the
 * container as RelativeLayout, all with a type check. The top separator is fetched as a plain View
 * because only its visibility is changed. A missing view throws while binding, and unbind may run
 * once only, since it clears target and throws on any later call.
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

public class CommonTemplateTopAdapters$MyViewHolder_ViewBinding implements Unbinder {
  private CommonTemplateTopAdapters.MyViewHolder target;

  @UiThread
  public CommonTemplateTopAdapters$MyViewHolder_ViewBinding(CommonTemplateTopAdapters.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCommonTemplateTopName = Utils.findRequiredViewAsType(source, R.id.tv_common_template_top_name, "field 'tvCommonTemplateTopName'", TextView.class);
    target.tvCommonTemplateTopRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_common_template_top_right_icon, "field 'tvCommonTemplateTopRightIcon'", TextView.class);
    target.tvCommonTemplateTopNum = Utils.findRequiredViewAsType(source, R.id.tv_common_template_top_num, "field 'tvCommonTemplateTopNum'", TextView.class);
    target.rlCommonTemplateTop = Utils.findRequiredViewAsType(source, R.id.rl_common_template_top, "field 'rlCommonTemplateTop'", RelativeLayout.class);
    target.vCommonTemplateTop = Utils.findRequiredView(source, R.id.v_common_template_top, "field 'vCommonTemplateTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTemplateTopAdapters.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above reject a repeated unbind.
    this.target = null;

    target.tvCommonTemplateTopName = null;
    target.tvCommonTemplateTopRightIcon = null;
    target.tvCommonTemplateTopNum = null;
    target.rlCommonTemplateTop = null;
    target.vCommonTemplateTop = null;
  }
}
