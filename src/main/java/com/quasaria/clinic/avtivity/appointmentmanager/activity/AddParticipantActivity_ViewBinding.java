/*
 * Binds AddParticipantActivity's views by id and sends clicks on the back and save buttons to its
 * onViewClicked. The one-argument constructor searches from the activity window's decor view.
 * unbind clears the fields and removes the listeners.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AddParticipantActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It is set to null there to mark the binding as
   * released.
   */
  private AddParticipantActivity target;

  /**
   * The clickable views are kept here so their listeners can still be removed after the activity
   * fields are nulled.
   */
  private View leftBtnView;
  private View rightBtnView;

  @UiThread
  public AddParticipantActivity_ViewBinding(AddParticipantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddParticipantActivity_ViewBinding(final AddParticipantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // Butterknife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // onViewClicked, which then switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title has no click handler, so it is looked up and cast in one step.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivAddParticipantInitiatorImg = Utils.findRequiredViewAsType(source, R.id.iv_add_participant_initiator_img, "field 'ivAddParticipantInitiatorImg'", ImageView.class);
    target.tvAddParticipantInitiatorName = Utils.findRequiredViewAsType(source, R.id.tv_add_participant_initiator_name, "field 'tvAddParticipantInitiatorName'", TextView.class);
    target.rcvAddParticipantList = Utils.findRequiredViewAsType(source, R.id.rcv_add_participant_list, "field 'rcvAddParticipantList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddParticipantActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.ivAddParticipantInitiatorImg = null;
    target.tvAddParticipantInitiatorName = null;
    target.rcvAddParticipantList = null;

    // Uses the stored views rather than the activity fields, which were nulled just above.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
