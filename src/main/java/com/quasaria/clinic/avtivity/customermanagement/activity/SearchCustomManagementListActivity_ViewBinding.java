/*
 * Connects a SearchCustomManagementListActivity to the views of its search screen. The constructor
 * looks up each required view by id, stores it in the activity's fields, and attaches listeners.
 * Clicks on the back, delete and search views go through debounced listeners to the activity's
 * onViewClicked, and editor actions and text changes in the search box go to onEditorAction and
 * onTextChanged. Every view that gets a listener is also kept in this object's own fields so
 * unbind can detach it. unbind may be called only once after construction; a second call throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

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

public class SearchCustomManagementListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private SearchCustomManagementListActivity target;

  private View view2131299697;

  private View view2131296596;

  /**
   * The watcher instance is kept because removeTextChangedListener removes only the exact object
   * that was added; a fresh watcher in unbind would leave this one attached.
   */
  private TextWatcher view2131296596TextWatcher;

  private View view2131299711;

  private View view2131299692;

  @UiThread
  public SearchCustomManagementListActivity_ViewBinding(SearchCustomManagementListActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCustomManagementListActivity_ViewBinding(final SearchCustomManagementListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description when the id is absent from the
    // source tree, so a layout missing the back view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onViewClicked'");
    target.tvSearchBack = Utils.castView(view, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
    view2131299697 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so one fast
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back, delete and search views all call the same onViewClicked, so the activity must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The magnifier icon only gets a field, with no listener, so no view reference is kept for it
    // here.
    target.tvSearchMagnifierIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_magnifier_icon, "field 'tvSearchMagnifierIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent', method 'onEditorAction', and method 'onTextChanged'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view2131296596 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean from the activity is returned to the TextView unchanged; true marks the
        // editor action as handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged is forwarded; beforeTextChanged and afterTextChanged are left empty.
    view2131296596TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296596TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_search_delete_icon, "field 'tvSearchDeleteIcon' and method 'onViewClicked'");
    target.tvSearchDeleteIcon = Utils.castView(view, R.id.tv_search_delete_icon, "field 'tvSearchDeleteIcon'", TextView.class);
    view2131299711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131299692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view gets a field but no listener, so unbind only has to null the activity's field
    // for it.
    target.yrcvCommonSearchList = Utils.findRequiredViewAsType(source, R.id.yrcv_common_search_list, "field 'yrcvCommonSearchList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCustomManagementListActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so the guard above holds for every later call.
    this.target = null;

    target.tvSearchBack = null;
    target.tvSearchMagnifierIcon = null;
    target.etSearchContent = null;
    target.tvSearchDeleteIcon = null;
    target.tvSearch = null;
    target.yrcvCommonSearchList = null;

    // Detaching the listeners drops the views' references to anonymous classes that capture the
    // activity, so the views stop calling into it after unbind.
    view2131299697.setOnClickListener(null);
    view2131299697 = null;
    ((TextView) view2131296596).setOnEditorActionListener(null);
    ((TextView) view2131296596).removeTextChangedListener(view2131296596TextWatcher);
    view2131296596TextWatcher = null;
    view2131296596 = null;
    view2131299711.setOnClickListener(null);
    view2131299711 = null;
    view2131299692.setOnClickListener(null);
    view2131299692 = null;
  }
}
