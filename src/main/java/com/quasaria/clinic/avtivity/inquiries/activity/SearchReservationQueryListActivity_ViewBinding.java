/*
 * Wires a SearchReservationQueryListActivity to its layout through ButterKnife. The constructor
 * finds six views under a root view and stores them in the activity's fields. Clicks on the back,
 * delete and search views go to the activity's onViewClicked. The search box's editor actions go
 * to onEditorAction and its text changes go to onTextChanged. The views that carry listeners are
 * also kept in this object's own fields, so unbind() can detach exactly those listeners later;
 * each binding is used once, and a second unbind() throws.
 */
package com.quasaria.clinic.avtivity.inquiries.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SearchReservationQueryListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), which treats null here as the sign that the
   * bindings are already gone.
   */
  private SearchReservationQueryListActivity target;

  private View tvSearchBackView;

  /**
   * Kept so unbind() can pass the same watcher instance to removeTextChangedListener, which
   * removes only the object that was added.
   */
  private TextWatcher etSearchContentTextWatcher;
  private View etSearchContentView;

  private View tvSearchDeleteIconView;

  private View tvSearchView;

  @UiThread
  public SearchReservationQueryListActivity_ViewBinding(SearchReservationQueryListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchReservationQueryListActivity_ViewBinding(final SearchReservationQueryListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string when the id is
    // absent, so a layout without this view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onViewClicked'");
    target.tvSearchBack = Utils.castView(view, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
    tvSearchBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before handing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchMagnifierIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_magnifier_icon, "field 'tvSearchMagnifierIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent', method 'onEditorAction', and method 'onTextChanged'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    etSearchContentView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    etSearchContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchContentTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_search_delete_icon, "field 'tvSearchDeleteIcon' and method 'onViewClicked'");
    target.tvSearchDeleteIcon = Utils.castView(view, R.id.tv_search_delete_icon, "field 'tvSearchDeleteIcon'", TextView.class);
    tvSearchDeleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yrcvCommonSearchList = Utils.findRequiredViewAsType(source, R.id.yrcv_common_search_list, "field 'yrcvCommonSearchList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchReservationQueryListActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled; a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchBack = null;
    target.tvSearchMagnifierIcon = null;
    target.etSearchContent = null;
    target.tvSearchDeleteIcon = null;
    target.tvSearch = null;
    target.yrcvCommonSearchList = null;

    // Each anonymous listener holds the activity, so detaching them stops the views from keeping
    // it reachable after unbind.
    tvSearchBackView.setOnClickListener(null);
    tvSearchBackView = null;
    ((TextView) etSearchContentView).setOnEditorActionListener(null);
    ((TextView) etSearchContentView).removeTextChangedListener(etSearchContentTextWatcher);
    etSearchContentTextWatcher = null;
    etSearchContentView = null;
    tvSearchDeleteIconView.setOnClickListener(null);
    tvSearchDeleteIconView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
