/*
 * Binds the search screen's views to SearchRegisteredQueryListActivity. It also forwards the
 * search field's editor actions and text changes, and the clicks of three views, to the activity.
 * Each required id is looked up under the given root view and cast to the field's type, and a
 * missing or mistyped view throws at construction. The listeners and the text watcher are kept in
 * this object's fields so unbind can detach exactly those instances. unbind may run only once.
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

public class SearchRegisteredQueryListActivity_ViewBinding implements Unbinder {
  private SearchRegisteredQueryListActivity target;

  private View tvSearchBackView;

  private View etSearchContentView;

  /**
   * Removing a text watcher needs the same instance that was added, so it is kept here.
   */
  private TextWatcher etSearchContentTextWatcher;

  private View tvSearchDeleteIconView;

  private View tvSearchView;

  @UiThread
  public SearchRegisteredQueryListActivity_ViewBinding(SearchRegisteredQueryListActivity target) {
    // The window's decor view is used as the root, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchRegisteredQueryListActivity_ViewBinding(final SearchRegisteredQueryListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onViewClicked'");
    target.tvSearchBack = Utils.castView(view, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
    tvSearchBackView = view;
    // The back, clear and search views all call onViewClicked, which switches on the id; the
    // debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchMagnifierIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_magnifier_icon, "field 'tvSearchMagnifierIcon'", TextView.class);
    // One view carries the field and both methods, so the description lists all three.
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent', method 'onEditorAction', and method 'onTextChanged'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    // The editor listener returns the activity's boolean, which tells the field whether the action
    // was consumed.
    etSearchContentView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged is forwarded, matching the TEXT_CHANGED callback the activity asks for;
    // the other two callbacks do nothing.
    etSearchContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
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
    // The list is bound for its field only and gets no listener.
    target.yrcvCommonSearchList = Utils.findRequiredViewAsType(source, R.id.yrcv_common_search_list, "field 'yrcvCommonSearchList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRegisteredQueryListActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they no longer hold the view tree.
    target.tvSearchBack = null;
    target.tvSearchMagnifierIcon = null;
    target.etSearchContent = null;
    target.tvSearchDeleteIcon = null;
    target.tvSearch = null;
    target.yrcvCommonSearchList = null;

    // Listeners capture the target, so each one is detached before its reference is dropped.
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
