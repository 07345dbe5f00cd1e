/*
 * Connects UploadLoveToothVoucherActivity to its title bar, a voucher image, a tip icon and tip
 * layout, a tappable voucher area and an OK view, all found by resource id under a root view.
 * Three of these views send clicks to the activity's one onViewClicked, which gets the clicked
 * view so it can tell them apart: the left button, the voucher area and the OK view. Lookups run
 * in order, and any missing or mistyped view stops binding with an IllegalStateException. unbind
 * nulls all eight activity fields, then removes the three listeners, and runs once.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UploadLoveToothVoucherActivity_ViewBinding implements Unbinder {
  private UploadLoveToothVoucherActivity target;

  private View leftBtnView;

  private View rlLoveTeethUploadVocherView;

  private View tvLoveTeethUploadVocherOkView;

  @UiThread
  public UploadLoveToothVoucherActivity_ViewBinding(UploadLoveToothVoucherActivity target) {
    // Takes the window's decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadLoveToothVoucherActivity_ViewBinding(final UploadLoveToothVoucherActivity target, View source) {
    this.target = target;

    View view;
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
    // Bound for display only; no listener is attached to the image.
    target.ivLoveTeethUploadVocher = Utils.findRequiredViewAsType(source, R.id.iv_love_teeth_upload_vocher, "field 'ivLoveTeethUploadVocher'", ImageView.class);
    target.tvLoveTeethUploadVocherTipIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_upload_vocher_tip_icon, "field 'tvLoveTeethUploadVocherTipIcon'", TextView.class);
    target.llLoveTeethUploadVocherTip = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_upload_vocher_tip, "field 'llLoveTeethUploadVocherTip'", LinearLayout.class);
    // The voucher area is cast to RelativeLayout, so changing it to another container type in the
    // layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_upload_vocher, "field 'rlLoveTeethUploadVocher' and method 'onViewClicked'");
    target.rlLoveTeethUploadVocher = Utils.castView(view, R.id.rl_love_teeth_upload_vocher, "field 'rlLoveTeethUploadVocher'", RelativeLayout.class);
    rlLoveTeethUploadVocherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound both as an activity field and for clicks, so the activity holds the OK view and also
    // receives its taps.
    view = Utils.findRequiredView(source, R.id.tv_love_teeth_upload_vocher_ok, "field 'tvLoveTeethUploadVocherOk' and method 'onViewClicked'");
    target.tvLoveTeethUploadVocherOk = Utils.castView(view, R.id.tv_love_teeth_upload_vocher_ok, "field 'tvLoveTeethUploadVocherOk'", TextView.class);
    tvLoveTeethUploadVocherOkView = view;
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
    UploadLoveToothVoucherActivity target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.ivLoveTeethUploadVocher = null;
    target.tvLoveTeethUploadVocherTipIcon = null;
    target.llLoveTeethUploadVocherTip = null;
    target.rlLoveTeethUploadVocher = null;
    target.tvLoveTeethUploadVocherOk = null;

    // Each listener holds the activity, so it is removed before the stored view is dropped.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rlLoveTeethUploadVocherView.setOnClickListener(null);
    rlLoveTeethUploadVocherView = null;
    tvLoveTeethUploadVocherOkView.setOnClickListener(null);
    tvLoveTeethUploadVocherOkView = null;
  }
}
