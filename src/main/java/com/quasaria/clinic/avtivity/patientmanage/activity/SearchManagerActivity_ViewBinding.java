/*
 * Hooks SearchManagerActivity's et_search view to target.onTextChanged through a TextWatcher, so
 * each edit reaches the activity with the text, the start, the replaced count and the inserted
 * count. The view is cast to TextView both to add the watcher and later to remove it, so et_search
 * must be a TextView or a subclass.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SearchManagerActivity_ViewBinding implements Unbinder {
  private SearchManagerActivity target;

  private View etSearchView;

  /**
   * Kept so unbind() can remove exactly this watcher instance, because removal needs the same
   * object that was added.
   */
  private TextWatcher etSearchTextWatcher;

  @UiThread
  public SearchManagerActivity_ViewBinding(SearchManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchManagerActivity_ViewBinding(final SearchManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onTextChanged'");
    etSearchView = view;
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      // Only onTextChanged is forwarded; this callback and afterTextChanged do nothing.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    // The watcher is removed from the view first, while both references are still set.
    etSearchTextWatcher = null;
    etSearchView = null;
  }
}
