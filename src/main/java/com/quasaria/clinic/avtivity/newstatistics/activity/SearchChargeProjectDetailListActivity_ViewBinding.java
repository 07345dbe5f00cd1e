/*
 * Connects a SearchChargeProjectDetailListActivity to its layout. It finds six required views and
 * stores them in the activity's fields. Clicks on the back, delete and search views go to
 * onViewClicked, and the text box's editor actions and text changes go to onEditorAction and
 * onTextChanged. Each view that gets a listener is held here, along with the text watcher, so
 * unbind can detach exactly what was attached before clearing the fields. unbind may run only
 * once.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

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

public class SearchChargeProjectDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private SearchChargeProjectDetailListActivity target;

  private View tvSearchBackView;

  private View etSearchContentView;

  /**
   * The watcher is kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher etSearchContentTextWatcher;

  private View tvSearchDeleteIconView;

  private View tvSearchView;

  @UiThread
  public SearchChargeProjectDetailListActivity_ViewBinding(SearchChargeProjectDetailListActivity target) {
    // Searches the activity's whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChargeProjectDetailListActivity_ViewBinding(
      final SearchChargeProjectDetailListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onViewClicked'");
    target.tvSearchBack = Utils.castView(view, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
    tvSearchBackView = view;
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
    // Only onTextChanged is forwarded. The before and after callbacks are left empty.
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
    // Back, delete and search all share onViewClicked, which branches on the view id. The
    // debouncing listener ignores further clicks until the current one is handled.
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
    // The list gets only a field, because the activity sets its callbacks itself in initData.
    target.yrcvSearchStatisticsChargeList = Utils.findRequiredViewAsType(source, R.id.yrcv_search_statistics_charge_list, "field 'yrcvSearchStatisticsChargeList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChargeProjectDetailListActivity target = this.target;
    // target is read and then nulled, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchBack = null;
    target.tvSearchMagnifierIcon = null;
    target.etSearchContent = null;
    target.tvSearchDeleteIcon = null;
    target.tvSearch = null;
    target.yrcvSearchStatisticsChargeList = null;

    // Each listener is removed from its view before the reference is dropped, so the views no
    // longer call into the activity.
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
