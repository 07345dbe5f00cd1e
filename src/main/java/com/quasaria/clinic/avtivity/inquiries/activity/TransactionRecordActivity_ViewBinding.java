/*
 * Connects TransactionRecordActivity's view fields to the views with matching resource ids,
 * searching the given root view, or the activity window's decor view by default. The four
 * clickable views get click listeners that forward to onViewClicked, which dispatches on the view
 * id. Those four views are also kept in fields so that unbind can detach their listeners. unbind
 * then clears every bound field and marks the binding as cleared.
 */
package com.quasaria.clinic.avtivity.inquiries.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Set to null by unbind, which marks the bindings as cleared.
   */
  private TransactionRecordActivity target;

  /**
   * This field and the next three hold the left toolbar, right toolbar, sales-filter and
   * date-filter views, kept only so unbind can remove their click listeners.
   */
  private View view2131299827;

  private View view2131299828;

  private View view2131297811;

  private View view2131297810;

  @UiThread
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    // Uses the activity's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionRecordActivity_ViewBinding(final TransactionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing under source. The description names the field
    // and method so the failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view2131299827 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, then passes the clicked
    // view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers only need a type-checked lookup and are not stored here.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view2131299828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransactionRecordSaleName = Utils.findRequiredViewAsType(source, R.id.tv_transaction_record_sale_name, "field 'tvTransactionRecordSaleName'", TextView.class);
    target.tvTransactionRecordSaleNameIcon = Utils.findRequiredViewAsType(source, R.id.tv_transaction_record_sale_name_icon, "field 'tvTransactionRecordSaleNameIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_transaction_record_screen_sale, "field 'rlTransactionRecordScreenSale' and method 'onViewClicked'");
    target.rlTransactionRecordScreenSale = Utils.castView(view, R.id.rl_transaction_record_screen_sale, "field 'rlTransactionRecordScreenSale'", RelativeLayout.class);
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransactionRecordScreen = Utils.findRequiredViewAsType(source, R.id.tv_transaction_record_screen, "field 'tvTransactionRecordScreen'", TextView.class);
    target.tvTransactionRecordScreenIcon = Utils.findRequiredViewAsType(source, R.id.tv_transaction_record_screen_icon, "field 'tvTransactionRecordScreenIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_transaction_record_screen, "field 'rlTransactionRecordScreen' and method 'onViewClicked'");
    target.rlTransactionRecordScreen = Utils.castView(view, R.id.rl_transaction_record_screen, "field 'rlTransactionRecordScreen'", RelativeLayout.class);
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View because the activity only uses it as the anchor for both filter
    // popups.
    target.vTransactionRecordTagLine = Utils.findRequiredView(source, R.id.v_transaction_record_tag_line, "field 'vTransactionRecordTagLine'");
    target.yrcvTransactionRecordList = Utils.findRequiredViewAsType(source, R.id.yrcv_transaction_record_list, "field 'yrcvTransactionRecordList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.tvTransactionRecordSaleName = null;
    target.tvTransactionRecordSaleNameIcon = null;
    target.rlTransactionRecordScreenSale = null;
    target.tvTransactionRecordScreen = null;
    target.tvTransactionRecordScreenIcon = null;
    target.rlTransactionRecordScreen = null;
    target.vTransactionRecordTagLine = null;
    target.yrcvTransactionRecordList = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    view2131299827.setOnClickListener(null);
    view2131299827 = null;
    view2131299828.setOnClickListener(null);
    view2131299828 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
  }
}
