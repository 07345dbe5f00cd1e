/*
 * Ties the views of the activity's layout to the activity's fields and sends clicks on ten views
 * to the activity's single onViewClicked(View) method. Binding happens in the constructor, and
 * unbind() undoes it. Each lookup runs against one root view, and every lookup is required, so a
 * missing id stops construction with an exception that names the field or method. The activity and
 * the ten clicked views are held in this object's fields between the two calls. unbind() can
 * succeed only once, and it must run before the binding is dropped if the views may outlive the
 * activity.
 */
package com.quasaria.clinic.avtivity.golden.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep this object and release the
 * bindings through the Unbinder interface.
 */
public class LoveTeethApplySecondStepNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null value marks the bindings
   * as already cleared.
   */
  private LoveTeethApplySecondStepNewActivity target;

  /**
   * Each View field from here to tvApplyForStagingFirstSubmitView holds a view that got a click
   * listener. unbind() needs these references to remove the listeners, because the five layout
   * views bound only for clicks have no field on the activity.
   */
  private View leftBtnView;
  private View tvFrontViewCardDeleteView;
  private View tvBackViewCardDeleteView;
  private View tvHandCardDeleteView;
  private View tvVisitingPersonGroupPhotoDeleteView;
  private View rlFrontViewCardView;
  private View rlBackViewCardView;
  private View rlHandCardView;
  private View rlVisitingPersonGroupPhotoView;
  private View tvApplyForStagingFirstSubmitView;

  @UiThread
  public LoveTeethApplySecondStepNewActivity_ViewBinding(LoveTeethApplySecondStepNewActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content view
    // can be found. Must run on the UI thread once the content view is set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root for every lookup. Callers can pass a different root than the decor
   * view, but it must contain every id listed below.
   */
  @UiThread
  public LoveTeethApplySecondStepNewActivity_ViewBinding(final LoveTeethApplySecondStepNewActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that also gets a click listener. Its value is copied
    // into the matching View field before it is reassigned.
    View view;
    // The description string only appears in the error that Utils.findRequiredView throws when the
    // id is absent. It names both the field and the handler so the failing binding can be found.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks the found view against TextView, and a layout that uses another widget type
    // for left_btn fails here rather than later at a call site.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    // Keeps its own reference, apart from target.leftBtn, so unbind() can still remove the
    // listener after it has nulled the activity's fields.
    leftBtnView = view;
    // DebouncingOnClickListener drops a click that comes in before the previous click's re-enable
    // has run on the main thread. This filters out double taps, so onViewClicked is not entered
    // twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, so onViewClicked must tell the views apart, most
        // likely by p0.getId().
        target.onViewClicked(p0);
      }
    });
    // Views bound here only fill activity fields and get no listener, so unbind() needs no extra
    // reference for them.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.ivLoveTeethApplyFirstStepFrontViewCard = Utils.findRequiredViewAsType(source, R.id.iv_love_teeth_apply_first_step_front_view_card, "field 'ivLoveTeethApplyFirstStepFrontViewCard'", ImageView.class);
    target.ivLoveTeethApplyFirstStepBackViewCard = Utils.findRequiredViewAsType(source, R.id.iv_love_teeth_apply_first_step_back_view_card, "field 'ivLoveTeethApplyFirstStepBackViewCard'", ImageView.class);
    target.ivLoveTeethApplyFirstStepHandCard = Utils.findRequiredViewAsType(source, R.id.iv_love_teeth_apply_first_step_hand_card, "field 'ivLoveTeethApplyFirstStepHandCard'", ImageView.class);
    target.tvLoveTeethApplyFirstStepHandCardIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_hand_card_icon, "field 'tvLoveTeethApplyFirstStepHandCardIcon'", TextView.class);
    target.ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto = Utils.findRequiredViewAsType(source, R.id.iv_love_teeth_apply_first_step_visiting_person_group_photo, "field 'ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto'", ImageView.class);
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_icon, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoIcon'", TextView.class);
    target.llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_second_step_visiting_person_group_photo_content, "field 'llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent'", LinearLayout.class);
    // Bound only as a RecyclerView. The adapter and layout manager are not set here and must be
    // attached by the activity after binding.
    target.rcvLoveTeethApplyFirstStepHospitalSurePic = Utils.findRequiredViewAsType(source, R.id.rcv_love_teeth_apply_first_step_hospital_sure_pic, "field 'rcvLoveTeethApplyFirstStepHospitalSurePic'", RecyclerView.class);
    target.tvLoveTeethApplyFirstStepFrontViewCardFailIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_front_view_card_fail_icon, "field 'tvLoveTeethApplyFirstStepFrontViewCardFailIcon'", TextView.class);
    target.llLoveTeethApplyFirstStepFrontViewCardFailHint = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_first_step_front_view_card_fail_hint, "field 'llLoveTeethApplyFirstStepFrontViewCardFailHint'", LinearLayout.class);
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_fail_icon, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailIcon'", TextView.class);
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailHint = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_fail_hint, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailHint'", LinearLayout.class);
    target.rlLoveTeethApplyFirstStepFrontViewCardBgPic = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_front_view_card_bg_pic, "field 'rlLoveTeethApplyFirstStepFrontViewCardBgPic'", RelativeLayout.class);
    target.tvLoveTeethApplyFirstStepFrontViewCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_front_view_card_title, "field 'tvLoveTeethApplyFirstStepFrontViewCardTitle'", TextView.class);
    target.rlLoveTeethApplyFirstStepBackViewCardBgPic = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_back_view_card_bg_pic, "field 'rlLoveTeethApplyFirstStepBackViewCardBgPic'", RelativeLayout.class);
    target.tvLoveTeethApplyFirstStepBackViewCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_back_view_card_title, "field 'tvLoveTeethApplyFirstStepBackViewCardTitle'", TextView.class);
    target.rlLoveTeethApplyFirstStepHandCardBgPic = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_hand_card_bg_pic, "field 'rlLoveTeethApplyFirstStepHandCardBgPic'", RelativeLayout.class);
    target.tvLoveTeethApplyFirstStepHandCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_hand_card_title, "field 'tvLoveTeethApplyFirstStepHandCardTitle'", TextView.class);
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_title, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle'", TextView.class);
    target.rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo_bg_pic, "field 'rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic'", RelativeLayout.class);
    // The four delete views follow the same pattern as left_btn: required lookup, type check, kept
    // reference, shared handler. The front, back, hand-card and group-photo slots each get one.
    view = Utils.findRequiredView(source, R.id.tv_love_teeth_apply_first_step_front_view_card_delete, "field 'tvLoveTeethApplyFirstStepFrontViewCardDelete' and method 'onViewClicked'");
    target.tvLoveTeethApplyFirstStepFrontViewCardDelete = Utils.castView(view, R.id.tv_love_teeth_apply_first_step_front_view_card_delete, "field 'tvLoveTeethApplyFirstStepFrontViewCardDelete'", TextView.class);
    tvFrontViewCardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_teeth_apply_first_step_back_view_card_delete, "field 'tvLoveTeethApplyFirstStepBackViewCardDelete' and method 'onViewClicked'");
    target.tvLoveTeethApplyFirstStepBackViewCardDelete = Utils.castView(view, R.id.tv_love_teeth_apply_first_step_back_view_card_delete, "field 'tvLoveTeethApplyFirstStepBackViewCardDelete'", TextView.class);
    tvBackViewCardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_teeth_apply_first_step_hand_card_delete, "field 'tvLoveTeethApplyFirstStepHandCardDelete' and method 'onViewClicked'");
    target.tvLoveTeethApplyFirstStepHandCardDelete = Utils.castView(view, R.id.tv_love_teeth_apply_first_step_hand_card_delete, "field 'tvLoveTeethApplyFirstStepHandCardDelete'", TextView.class);
    tvHandCardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete' and method 'onViewClicked'");
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete = Utils.castView(view, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete'", TextView.class);
    tvVisitingPersonGroupPhotoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shadow title views and the add-card failure views get field assignment only, like the
    // block above the delete views.
    target.tvLoveTeethApplyFirstStepFrontViewCardShadowTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_front_view_card_shadow_title, "field 'tvLoveTeethApplyFirstStepFrontViewCardShadowTitle'", TextView.class);
    target.tvLoveTeethApplyFirstStepBackViewCardShadowTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_back_view_card_shadow_title, "field 'tvLoveTeethApplyFirstStepBackViewCardShadowTitle'", TextView.class);
    target.tvLoveTeethApplyFirstStepHandCardShadowTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_hand_card_shadow_title, "field 'tvLoveTeethApplyFirstStepHandCardShadowTitle'", TextView.class);
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_shadow_title, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle'", TextView.class);
    target.tvLoveTeethApplyFirstStepAddViewCardFailIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_add_view_card_fail_icon, "field 'tvLoveTeethApplyFirstStepAddViewCardFailIcon'", TextView.class);
    target.llLoveTeethApplyFirstStepAddViewCardFailHint = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_first_step_add_view_card_fail_hint, "field 'llLoveTeethApplyFirstStepAddViewCardFailHint'", LinearLayout.class);
    // The description mentions only the method because these four container views have no activity
    // field. The binding's own reference is the only handle kept on them.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_first_step_front_view_card, "method 'onViewClicked'");
    rlFrontViewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_first_step_back_view_card, "method 'onViewClicked'");
    rlBackViewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_first_step_hand_card, "method 'onViewClicked'");
    rlHandCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo, "method 'onViewClicked'");
    rlVisitingPersonGroupPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is bound only for clicks. It is the last required lookup, so a failure
    // anywhere earlier leaves it without a listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_for_staging_first_submit, "method 'onViewClicked'");
    tvApplyForStagingFirstSubmitView = view;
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
    // Copied to a local before this.target is cleared, so the fields below can still be reset
    // through it.
    LoveTeethApplySecondStepNewActivity target = this.target;
    // A second call finds target null and throws instead of clearing fields again. The
    // click-reference fields below are also null by then, so continuing would fail anyway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so a later call fails at the check above, even if an
    // exception interrupts the rest of this method.
    this.target = null;

    // Nulling every field the constructor assigned means later use of a view from the activity
    // fails fast with a NullPointerException rather than touching a stale layout. It also lets the
    // views be collected even if the activity is still referenced.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.ivLoveTeethApplyFirstStepFrontViewCard = null;
    target.ivLoveTeethApplyFirstStepBackViewCard = null;
    target.ivLoveTeethApplyFirstStepHandCard = null;
    target.tvLoveTeethApplyFirstStepHandCardIcon = null;
    target.ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto = null;
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoIcon = null;
    target.llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent = null;
    target.rcvLoveTeethApplyFirstStepHospitalSurePic = null;
    target.tvLoveTeethApplyFirstStepFrontViewCardFailIcon = null;
    target.llLoveTeethApplyFirstStepFrontViewCardFailHint = null;
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailIcon = null;
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailHint = null;
    target.rlLoveTeethApplyFirstStepFrontViewCardBgPic = null;
    target.tvLoveTeethApplyFirstStepFrontViewCardTitle = null;
    target.rlLoveTeethApplyFirstStepBackViewCardBgPic = null;
    target.tvLoveTeethApplyFirstStepBackViewCardTitle = null;
    target.rlLoveTeethApplyFirstStepHandCardBgPic = null;
    target.tvLoveTeethApplyFirstStepHandCardTitle = null;
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle = null;
    target.rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic = null;
    target.tvLoveTeethApplyFirstStepFrontViewCardDelete = null;
    target.tvLoveTeethApplyFirstStepBackViewCardDelete = null;
    target.tvLoveTeethApplyFirstStepHandCardDelete = null;
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete = null;
    target.tvLoveTeethApplyFirstStepFrontViewCardShadowTitle = null;
    target.tvLoveTeethApplyFirstStepBackViewCardShadowTitle = null;
    target.tvLoveTeethApplyFirstStepHandCardShadowTitle = null;
    target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle = null;
    target.tvLoveTeethApplyFirstStepAddViewCardFailIcon = null;
    target.llLoveTeethApplyFirstStepAddViewCardFailHint = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners breaks
    // the link from the views back to the activity, even where the views outlive it.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvFrontViewCardDeleteView.setOnClickListener(null);
    tvFrontViewCardDeleteView = null;
    tvBackViewCardDeleteView.setOnClickListener(null);
    tvBackViewCardDeleteView = null;
    tvHandCardDeleteView.setOnClickListener(null);
    tvHandCardDeleteView = null;
    tvVisitingPersonGroupPhotoDeleteView.setOnClickListener(null);
    tvVisitingPersonGroupPhotoDeleteView = null;
    rlFrontViewCardView.setOnClickListener(null);
    rlFrontViewCardView = null;
    rlBackViewCardView.setOnClickListener(null);
    rlBackViewCardView = null;
    rlHandCardView.setOnClickListener(null);
    rlHandCardView = null;
    rlVisitingPersonGroupPhotoView.setOnClickListener(null);
    rlVisitingPersonGroupPhotoView = null;
    // Every reference is nulled right after its listener is removed. This mirrors the ten listener
    // assignments in the constructor one for one, so adding a clicked view there needs a matching
    // pair here.
    tvApplyForStagingFirstSubmitView.setOnClickListener(null);
    tvApplyForStagingFirstSubmitView = null;
  }
}
