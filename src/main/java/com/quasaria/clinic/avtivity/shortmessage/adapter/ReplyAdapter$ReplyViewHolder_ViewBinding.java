/*
 * Binds and clears the two view fields of a ReplyAdapter.ReplyViewHolder: the head image view and
 * the read-status text. The constructor looks up each one by id and fails if it is missing or of
 * the wrong type. unbind nulls both and throws if called a second time.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ReplyAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  private ReplyAdapter.ReplyViewHolder target;

  @UiThread
  public ReplyAdapter$ReplyViewHolder_ViewBinding(ReplyAdapter.ReplyViewHolder target,
      View source) {
    this.target = target;

    target.ivReplyHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_reply_head_img, "field 'ivReplyHeadImg'", ImageView.class);
    target.tvReplayIsRead = Utils.findRequiredViewAsType(source, R.id.tv_replay_is_read, "field 'tvReplayIsRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyAdapter.ReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReplyHeadImg = null;
    target.tvReplayIsRead = null;
  }
}
