/*
 * Binds the five views that ShortMessageTemplateActivity marks with @BindView by looking each one
 * up by id in a source view and assigning it to the activity's field, and unbind releases those
 * references. The single-argument constructor uses the activity window's decor view as the source,
 * so the layout must already be set when it runs.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.TitleBar;

public class ShortMessageTemplateActivity_ViewBinding implements Unbinder {
  private ShortMessageTemplateActivity target;

  @UiThread
  public ShortMessageTemplateActivity_ViewBinding(ShortMessageTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortMessageTemplateActivity_ViewBinding(ShortMessageTemplateActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes this constructor
    // throw instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'titleBar'", TitleBar.class);
    target.tvNewTemplate = Utils.findRequiredViewAsType(source, R.id.tv_new_template, "field 'tvNewTemplate'", TextView.class);
    target.rvSmsTemplateClass = Utils.findRequiredViewAsType(source, R.id.rv_sms_template_class, "field 'rvSmsTemplateClass'", RecyclerView.class);
    target.rvSmsTemplateContent = Utils.findRequiredViewAsType(source, R.id.rv_sms_template_content, "field 'rvSmsTemplateContent'", RecyclerView.class);
    target.tvMildLine = Utils.findRequiredViewAsType(source, R.id.tv_mild_line, "field 'tvMildLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortMessageTemplateActivity target = this.target;
    // target is cleared first, so a second unbind call fails with IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvNewTemplate = null;
    target.rvSmsTemplateClass = null;
    target.rvSmsTemplateContent = null;
    target.tvMildLine = null;
  }
}
