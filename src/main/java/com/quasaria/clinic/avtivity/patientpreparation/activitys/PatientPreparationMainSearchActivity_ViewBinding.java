/*
 * Connects PatientPreparationMainSearchActivity to its search layout using ButterKnife helpers.
 * The search box forwards text changes and IME actions to the activity. The back, delete and
 * search views forward clicks to its onClick. Views with listeners are kept here so unbind can
 * detach them; unbind nulls the activity's fields and may run only once.
 */
package com.quasaria.clinic.avtivity.patientpreparation.activitys;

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

public class PatientPreparationMainSearchActivity_ViewBinding implements Unbinder {
  private PatientPreparationMainSearchActivity target;

  private View etSearchContentView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher etSearchContentTextWatcher;

  private View tvSearchBackView;

  private View tvSearchDeleteIconView;

  private View tvSearchView;

  @UiThread
  public PatientPreparationMainSearchActivity_ViewBinding(PatientPreparationMainSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientPreparationMainSearchActivity_ViewBinding(final PatientPreparationMainSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and both handler methods, so a missing view gives an
    // exception that says what was expected.
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent', method 'onTextChanged', and method 'onEditorAction'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    etSearchContentView = view;
    // Only onTextChanged is forwarded, with its start, before and count arguments.
    // beforeTextChanged and afterTextChanged do nothing.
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
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      // Returns the activity's result, so the activity decides whether the editor action is
      // consumed.
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onClick'");
    target.tvSearchBack = Utils.castView(view, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
    tvSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The magnifier icon is only assigned; it has no listener and is not kept for unbind.
    target.tvSearchMagnifierIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_magnifier_icon, "field 'tvSearchMagnifierIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_delete_icon, "field 'tvSearchDeleteIcon' and method 'onClick'");
    target.tvSearchDeleteIcon = Utils.castView(view, R.id.tv_search_delete_icon, "field 'tvSearchDeleteIcon'", TextView.class);
    tvSearchDeleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yrcvPatientPreparationMainSearchList = Utils.findRequiredViewAsType(source, R.id.yrcv_patient_preparation_main_search_list, "field 'yrcvPatientPreparationMainSearchList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientPreparationMainSearchActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.tvSearchBack = null;
    target.tvSearchMagnifierIcon = null;
    target.tvSearchDeleteIcon = null;
    target.tvSearch = null;
    target.yrcvPatientPreparationMainSearchList = null;

    ((TextView) etSearchContentView).removeTextChangedListener(etSearchContentTextWatcher);
    // The watcher is dropped only after it has been removed. The editor-action listener is then
    // cleared the same way before the view reference goes.
    etSearchContentTextWatcher = null;
    ((TextView) etSearchContentView).setOnEditorActionListener(null);
    etSearchContentView = null;
    // Each click listener holds the activity, so it is cleared before its view reference is
    // dropped.
    tvSearchBackView.setOnClickListener(null);
    tvSearchBackView = null;
    tvSearchDeleteIconView.setOnClickListener(null);
    tvSearchDeleteIconView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
