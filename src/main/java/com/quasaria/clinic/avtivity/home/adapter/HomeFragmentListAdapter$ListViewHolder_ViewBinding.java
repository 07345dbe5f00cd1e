/*
 * Binds the three view fields of HomeFragmentListAdapter.ListViewHolder to the children of a row
 * view, and clears them again through ButterKnife's Unbinder contract. The constructor fills the
 * fields at once, and unbind sets them back to null, so the holder's views are usable only between
 * these two calls.
 */
package com.quasaria.clinic.avtivity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class HomeFragmentListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private HomeFragmentListAdapter.ListViewHolder target;

  @UiThread
  public HomeFragmentListAdapter$ListViewHolder_ViewBinding(HomeFragmentListAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, and the quoted field name goes
    // into the error message.
    target.vHomeListTopTag = Utils.findRequiredView(source, R.id.v_home_list_top_tag, "field 'vHomeListTopTag'");
    // The AsType variant also casts the found view to the given class, so a layout that uses
    // another widget type under this id fails here.
    target.tvHomeListClassificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_list_classification_title, "field 'tvHomeListClassificationTitle'", TextView.class);
    target.rcvHomeListClassificationList = Utils.findRequiredViewAsType(source, R.id.rcv_home_list_classification_list, "field 'rcvHomeListClassificationList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentListAdapter.ListViewHolder target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind fail fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHomeListTopTag = null;
    target.tvHomeListClassificationTitle = null;
    target.rcvHomeListClassificationList = null;
  }
}
