/*
 * Connects SearchTransactionRecordListActivity's @BindView fields to views under a root and hooks
 * up its @OnClick, @OnEditorAction and @OnTextChanged handlers through ButterKnife. Each view that
 * carries a listener is remembered here, so unbind() can null the activity's fields and detach
 * those listeners. The binding is used once; calling unbind() a second time throws.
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

public class SearchTransactionRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null afterwards marks this binding as spent.
   */
  private SearchTransactionRecordListActivity target;

  private View tvSearchBackView;

  private TextWatcher etSearchContentTextWatcher;
  private View etSearchContentView;

  private View tvSearchDeleteIconView;

  private View tvSearchView;

  @UiThread
  public SearchTransactionRecordListActivity_ViewBinding(SearchTransactionRecordListActivity target) {
    // Binding against the decor view needs the activity's content view set first, otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTransactionRecordListActivity_ViewBinding(final SearchTransactionRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // This view backs both the tvSearchBack field and a click handler, so it is looked up once and
    // then cast; the magnifier icon has no handler and uses a single typed lookup.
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
    // Only onTextChanged is forwarded, where the activity shows or hides the delete icon; the
    // other two callbacks do nothing.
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
    // Shares onViewClicked with the back and search views; the activity tells them apart by view
    // id.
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
    // Throws IllegalStateException if the layout lacks this id or the view there is not a
    // YRecycleview.
    target.yrcvCommonSearchList = Utils.findRequiredViewAsType(source, R.id.yrcv_common_search_list, "field 'yrcvCommonSearchList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTransactionRecordListActivity target = this.target;
    // Guards against a double unbind; the local copy keeps the target usable while its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchBack = null;
    target.tvSearchMagnifierIcon = null;
    target.etSearchContent = null;
    target.tvSearchDeleteIcon = null;
    target.tvSearch = null;
    target.yrcvCommonSearchList = null;

    // The anonymous listeners hold the activity, so they are removed to keep the views from
    // holding it after unbind.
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
