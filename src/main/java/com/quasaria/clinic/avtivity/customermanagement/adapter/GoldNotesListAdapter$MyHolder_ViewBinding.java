/*
 * Connects a GoldNotesListAdapter.MyHolder to its row's views through ButterKnife's Unbinder. The
 * constructor finds each view by id under the row and assigns it to the holder, and unbind clears
 * those fields once.
 */
package com.quasaria.clinic.avtivity.customermanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldNotesListAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoldNotesListAdapter.MyHolder target;

  /**
   * This runs on the UI thread. A missing id, or a view of another class in the typed lookups,
   * makes the lookup throw with the quoted field name.
   */
  @UiThread
  public GoldNotesListAdapter$MyHolder_ViewBinding(GoldNotesListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The untyped lookup is used because the divider field is a plain View.
    target.tvGoldNotesListLine = Utils.findRequiredView(source, R.id.tv_gold_notes_list_line, "field 'tvGoldNotesListLine'");
    target.tvGoldNotesWay = Utils.findRequiredViewAsType(source, R.id.tv_gold_notes_way, "field 'tvGoldNotesWay'", TextView.class);
    target.tvGoldNotesRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_gold_notes_right_icon, "field 'tvGoldNotesRightIcon'", TextView.class);
    target.tvGoldNotesMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_notes_money_number, "field 'tvGoldNotesMoneyNumber'", TextView.class);
    target.tvGoldNotesDate = Utils.findRequiredViewAsType(source, R.id.tv_gold_notes_date, "field 'tvGoldNotesDate'", TextView.class);
    target.rlGoldNotesList = Utils.findRequiredViewAsType(source, R.id.rl_gold_notes_list, "field 'rlGoldNotesList'", RelativeLayout.class);
  }

  /**
   * Overrides must call super. target is nulled before the fields are cleared, so a second call
   * throws instead of repeating.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoldNotesListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldNotesListLine = null;
    target.tvGoldNotesWay = null;
    target.tvGoldNotesRightIcon = null;
    target.tvGoldNotesMoneyNumber = null;
    target.tvGoldNotesDate = null;
    target.rlGoldNotesList = null;
  }
}
