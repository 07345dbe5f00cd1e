/*
 * Binds SearchSalesCluesActivity's layout views to its fields and forwards their events to its
 * handlers. Clicks on the back, delete and search views go to onViewClicked, and the search box's
 * editor actions and text changes go to onEditorAction and onTextChanged. Each view that gets a
 * listener, plus the text watcher itself, is kept in a field so unbind can detach exactly what the
 * constructor attached. unbind clears the activity's view fields and these listeners, and throws
 * if it is called a second time.
 */
package com.quasaria.clinic.avtivity.salesclues.activity;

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

public class SearchSalesCluesActivity_ViewBinding implements Unbinder {
  private SearchSalesCluesActivity target;

  private View tvSearchBackView;

  /**
   * Held for unbind, which needs this same view to remove both the editor listener and the
   * watcher.
   */
  private View etSearchContentView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the object that was
   * added.
   */
  private TextWatcher etSearchContentTextWatcher;

  private View tvSearchDeleteIconView;

  private View tvSearchView;

  @UiThread
  public SearchSalesCluesActivity_ViewBinding(SearchSalesCluesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSalesCluesActivity_ViewBinding(final SearchSalesCluesActivity target, View source) {
    this.target = target;

    View view;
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
    // One lookup serves the field and both event bindings; the casts to TextView work because
    // EditText extends it.
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent', method 'onEditorAction', and method 'onTextChanged'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    etSearchContentView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed back, so true marks the action as consumed by the
        // search.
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
    // The list gets no listener here; the activity registers itself for refresh and load-more in
    // initData.
    target.yrcvCommonSearchList = Utils.findRequiredViewAsType(source, R.id.yrcv_common_search_list, "field 'yrcvCommonSearchList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSalesCluesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the exception above.
    this.target = null;

    target.tvSearchBack = null;
    target.tvSearchMagnifierIcon = null;
    target.etSearchContent = null;
    target.tvSearchDeleteIcon = null;
    target.tvSearch = null;
    target.yrcvCommonSearchList = null;

    tvSearchBackView.setOnClickListener(null);
    tvSearchBackView = null;
    ((TextView) etSearchContentView).setOnEditorActionListener(null);
    ((TextView) etSearchContentView).removeTextChangedListener(etSearchContentTextWatcher);
    // Dropped only after the removal above, since removal needs this very instance.
    etSearchContentTextWatcher = null;
    etSearchContentView = null;
    tvSearchDeleteIconView.setOnClickListener(null);
    tvSearchDeleteIconView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
