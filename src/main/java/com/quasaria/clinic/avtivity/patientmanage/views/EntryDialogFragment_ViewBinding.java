/*
 * Wires views from an EntryDialogFragment's layout into its fields and routes taps on two of those
 * views to its onViewClicked method, using ButterKnife's lookup helpers. The constructor does
 * every lookup and listener setup in one pass. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package com.quasaria.clinic.avtivity.patientmanage.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;

public class EntryDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private EntryDialogFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own sonMedical field
   * is cleared separately.
   */
  private View sonMedicalView;

  private View tvEditHandView;

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type, so
   * the layout must contain every id listed here.
   */
  @UiThread
  public EntryDialogFragment_ViewBinding(final EntryDialogFragment target, View source) {
    this.target = target;

    target.parentMedical = Utils.findRequiredViewAsType(source, R.id.parent_medical, "field 'parentMedical'", TextView.class);
    View view;
    // son_medical is both a field and a click target, so it is fetched once as a plain View, cast
    // for the field, and remembered for unbinding.
    view = Utils.findRequiredView(source, R.id.son_medical, "field 'sonMedical' and method 'onViewClicked'");
    target.sonMedical = Utils.castView(view, R.id.son_medical, "field 'sonMedical'", TextView.class);
    sonMedicalView = view;
    // The debouncing wrapper ignores a tap that arrives before the main thread has re-enabled
    // clicks after the previous one, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpArrows = Utils.findRequiredViewAsType(source, R.id.tv_up_arrows, "field 'tvUpArrows'", TextView.class);
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.left_listView, "field 'leftListView'", RecyclerView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.right_listView, "field 'rightListView'", ListView.class);
    target.flEntryList = Utils.findRequiredViewAsType(source, R.id.fl_entry_list, "field 'flEntryList'", LinearLayout.class);
    target.entrySlideTab = Utils.findRequiredViewAsType(source, R.id.entry_slide_tab, "field 'entrySlideTab'", SlidingTabLayout.class);
    target.entryViewpager = Utils.findRequiredViewAsType(source, R.id.entry_viewpager, "field 'entryViewpager'", ViewPager.class);
    target.detailTab = Utils.findRequiredViewAsType(source, R.id.detail_tab, "field 'detailTab'", LinearLayout.class);
    // tv_edit_hand has no field on the fragment; it is looked up only to attach the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_edit_hand, "method 'onViewClicked'");
    tvEditHandView = view;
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
    // Copying to a local and nulling this.target first makes any later unbind throw
    // IllegalStateException instead of clearing fields again.
    EntryDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentMedical = null;
    target.sonMedical = null;
    target.tvUpArrows = null;
    target.leftListView = null;
    target.rightListView = null;
    target.flEntryList = null;
    target.entrySlideTab = null;
    target.entryViewpager = null;
    target.detailTab = null;

    // Detaching the listeners drops each view's reference to the fragment, which the anonymous
    // listener classes hold.
    sonMedicalView.setOnClickListener(null);
    sonMedicalView = null;
    tvEditHandView.setOnClickListener(null);
    tvEditHandView = null;
  }
}
