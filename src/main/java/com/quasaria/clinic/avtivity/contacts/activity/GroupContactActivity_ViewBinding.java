/*
 * Connects GroupContactActivity's fields to its back button, title, right button and contact group
 * list, and routes clicks on the back button and the add-new-friends entry to onViewClicked.
 * unbind nulls the fields, detaches both click handlers and may run only once.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class GroupContactActivity_ViewBinding implements Unbinder {
  private GroupContactActivity target;

  private View leftBtnView;

  /**
   * The add-new-friends view has no field on the target, so this reference is the only way unbind
   * can reach it.
   */
  private View tvContactGroupAddNewFriendsView;

  @UiThread
  public GroupContactActivity_ViewBinding(GroupContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupContactActivity_ViewBinding(final GroupContactActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first because the same view serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.yrcvContactGroup = Utils.findRequiredViewAsType(source, R.id.yrcv_contact_group, "field 'yrcvContactGroup'", YRecycleview.class);
    // Only the click handler is bound here; the activity gets no reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_contact_group_add_new_friends, "method 'onViewClicked'");
    tvContactGroupAddNewFriendsView = view;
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
    GroupContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.yrcvContactGroup = null;

    // Both listeners capture target, so they are removed before the view references are dropped.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvContactGroupAddNewFriendsView.setOnClickListener(null);
    tvContactGroupAddNewFriendsView = null;
  }
}
