/*
 * Fills the five `@BindView` fields of a participant list row's holder from its row view and
 * clears them again in `unbind`. No listeners are attached here; the adapter sets its own click
 * handling in `onBindViewHolder`.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AddParticipantAdapter$MyHolder_ViewBinding implements Unbinder {
  private AddParticipantAdapter.MyHolder target;

  @UiThread
  public AddParticipantAdapter$MyHolder_ViewBinding(AddParticipantAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider field is a plain `View`, so it is looked up without the type cast used for the
    // other four fields.
    target.vItemAddParticipantLine = Utils.findRequiredView(source, R.id.v_item_add_participant_line, "field 'vItemAddParticipantLine'");
    target.ivItemAddParticipantInitiatorImg = Utils.findRequiredViewAsType(source, R.id.iv_item_add_participant_initiator_img, "field 'ivItemAddParticipantInitiatorImg'", ImageView.class);
    target.tvItemAddParticipantInitiatorName = Utils.findRequiredViewAsType(source, R.id.tv_item_add_participant_initiator_name, "field 'tvItemAddParticipantInitiatorName'", TextView.class);
    target.tvItemAddParticipantIsChecked = Utils.findRequiredViewAsType(source, R.id.tv_item_add_participant_is_checked, "field 'tvItemAddParticipantIsChecked'", TextView.class);
    target.rlItemAddParticipantInitiator = Utils.findRequiredViewAsType(source, R.id.rl_item_add_participant_initiator, "field 'rlItemAddParticipantInitiator'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddParticipantAdapter.MyHolder target = this.target;
    // Clearing `this.target` right after the check makes any later `unbind` call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemAddParticipantLine = null;
    target.ivItemAddParticipantInitiatorImg = null;
    target.tvItemAddParticipantInitiatorName = null;
    target.tvItemAddParticipantIsChecked = null;
    target.rlItemAddParticipantInitiator = null;
  }
}
