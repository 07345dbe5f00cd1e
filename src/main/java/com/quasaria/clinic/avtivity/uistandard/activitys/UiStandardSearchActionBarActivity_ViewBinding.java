/*
 * Binds the five search bar views of UiStandardSearchActionBarActivity for ButterKnife: the
 * constructors look up each id in the source view and store the result in the matching field, and
 * unbind sets those fields back to null. The one-argument constructor uses the activity window's
 * decor view as the source.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardSearchActionBarActivity_ViewBinding implements Unbinder {
  private UiStandardSearchActionBarActivity target;

  @UiThread
  public UiStandardSearchActionBarActivity_ViewBinding(
      UiStandardSearchActionBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UiStandardSearchActionBarActivity_ViewBinding(UiStandardSearchActionBarActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType requires a view with this id to exist and be of the given class; the
    // quoted field name is used in the error it raises otherwise.
    target.tvSearchBack = Utils.findRequiredViewAsType(source, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
    target.tvSearchMagnifierIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_magnifier_icon, "field 'tvSearchMagnifierIcon'", TextView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.tvSearchDeleteIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_delete_icon, "field 'tvSearchDeleteIcon'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UiStandardSearchActionBarActivity target = this.target;
    // unbind may run only once per binding: target is cleared before the fields, so a second call
    // finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchBack = null;
    target.tvSearchMagnifierIcon = null;
    target.etSearchContent = null;
    target.tvSearchDeleteIcon = null;
    target.tvSearch = null;
  }
}
