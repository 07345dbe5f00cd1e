/*
 * Binds PatientOutListActivity's title bar and the yrcv_out_words_list list, and sends taps on the
 * left button and on tv_out_words_list_new_out_words to target.onViewClicked. The right button and
 * the title are stored without listeners, while the new-out-words view is kept only in a local
 * field so unbind() can detach it. Each id is required, and a missing one makes the constructor
 * throw with the field or method named. unbind() clears four target fields and two listeners, and
 * may run only once.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class PatientOutListActivity_ViewBinding implements Unbinder {
  private PatientOutListActivity target;

  private View leftBtnView;

  /**
   * The only reference to the new-out-words view, since the target has no field for it.
   */
  private View tvOutWordsListNewOutWordsView;

  @UiThread
  public PatientOutListActivity_ViewBinding(PatientOutListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientOutListActivity_ViewBinding(final PatientOutListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // A quick repeated tap is swallowed by the debouncing listener, so onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.yrcvOutWordsList = Utils.findRequiredViewAsType(source, R.id.yrcv_out_words_list, "field 'yrcvOutWordsList'", YRecycleview.class);
    view = Utils.findRequiredView(source, R.id.tv_out_words_list_new_out_words, "method 'onViewClicked'");
    tvOutWordsListNewOutWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientOutListActivity target = this.target;
    // A repeated call throws before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.yrcvOutWordsList = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvOutWordsListNewOutWordsView.setOnClickListener(null);
    tvOutWordsListNewOutWordsView = null;
  }
}
