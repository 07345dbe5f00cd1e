/*
 * Connects a ConsultationRoomListAdapter.MyHolder to the title text, nested RecyclerView and
 * empty-state text found under the source view, and unbind() later sets those fields back to null;
 * ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ConsultationRoomListAdapter$MyHolder_ViewBinding implements Unbinder {
  private ConsultationRoomListAdapter.MyHolder target;

  @UiThread
  public ConsultationRoomListAdapter$MyHolder_ViewBinding(ConsultationRoomListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.tvItemConsulationRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_consulation_room_title, "field 'tvItemConsulationRoomTitle'", TextView.class);
    target.rcvItemConsulationRoomListList = Utils.findRequiredViewAsType(source, R.id.rcv_item_consulation_room_list_list, "field 'rcvItemConsulationRoomListList'", RecyclerView.class);
    target.tvItemConsulationRoomEmpty = Utils.findRequiredViewAsType(source, R.id.tv_item_consulation_room_empty, "field 'tvItemConsulationRoomEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationRoomListAdapter.MyHolder target = this.target;
    // A second unbind() call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemConsulationRoomTitle = null;
    target.rcvItemConsulationRoomListList = null;
    target.tvItemConsulationRoomEmpty = null;
  }
}
