/*
 * Connects ChatActivity's view fields to the views in its layout by id and sends clicks on six of
 * them to the activity's onViewClicked. The constructor must run after the layout is set, because
 * every lookup is required. unbind undoes this once: it nulls the activity's fields and removes
 * the click listeners from the views it kept for that purpose.
 */
package com.quasaria.clinic.avtivity.systeminfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and cleared by unbind, which is how a second unbind is detected.
   */
  private ChatActivity target;

  /**
   * The six clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View leftBtnView;

  private View yrcvChatMsgView;

  private View ivSendFaceView;

  private View ivMoreSendmsgView;

  private View btSendMsgView;

  private View faceViewpagerView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // given type; the description string names the field in that message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until its
    // re-enable runnable posted to the view runs. A quick double tap therefore calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself, so onViewClicked must tell them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // The message list itself also forwards taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.yrcv_chat_msg, "field 'yrcvChatMsg' and method 'onViewClicked'");
    target.yrcvChatMsg = Utils.castView(view, R.id.yrcv_chat_msg, "field 'yrcvChatMsg'", YRecycleview.class);
    yrcvChatMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_face, "field 'ivSendFace' and method 'onViewClicked'");
    target.ivSendFace = Utils.castView(view, R.id.iv_send_face, "field 'ivSendFace'", TextView.class);
    ivSendFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_sendmsg, "field 'ivMoreSendmsg' and method 'onViewClicked'");
    target.ivMoreSendmsg = Utils.castView(view, R.id.iv_more_sendmsg, "field 'ivMoreSendmsg'", TextView.class);
    ivMoreSendmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendPhotomsg = Utils.findRequiredViewAsType(source, R.id.tv_send_photomsg, "field 'tvSendPhotomsg'", TextView.class);
    target.etChartInputxttmsg = Utils.findRequiredViewAsType(source, R.id.et_chart_inputxttmsg, "field 'etChartInputxttmsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_msg, "field 'btSendMsg' and method 'onViewClicked'");
    target.btSendMsg = Utils.castView(view, R.id.bt_send_msg, "field 'btSendMsg'", Button.class);
    btSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChatRoot = Utils.findRequiredViewAsType(source, R.id.ll_chat_root, "field 'llChatRoot'", LinearLayout.class);
    // The face pager is a click target as well.
    view = Utils.findRequiredView(source, R.id.face_viewpager, "field 'faceViewpager' and method 'onViewClicked'");
    target.faceViewpager = Utils.castView(view, R.id.face_viewpager, "field 'faceViewpager'", ViewPager.class);
    faceViewpagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.faceDotsContainer = Utils.findRequiredViewAsType(source, R.id.face_dots_container, "field 'faceDotsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity afterward.
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.yrcvChatMsg = null;
    target.ivSendFace = null;
    target.ivMoreSendmsg = null;
    target.tvSendPhotomsg = null;
    target.etChartInputxttmsg = null;
    target.btSendMsg = null;
    target.llChatRoot = null;
    target.faceViewpager = null;
    target.faceDotsContainer = null;

    // The listeners hold the activity, so they are removed from the kept views, and dropping the
    // view references then lets both go.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    yrcvChatMsgView.setOnClickListener(null);
    yrcvChatMsgView = null;
    ivSendFaceView.setOnClickListener(null);
    ivSendFaceView = null;
    ivMoreSendmsgView.setOnClickListener(null);
    ivMoreSendmsgView = null;
    btSendMsgView.setOnClickListener(null);
    btSendMsgView = null;
    faceViewpagerView.setOnClickListener(null);
    faceViewpagerView = null;
  }
}
