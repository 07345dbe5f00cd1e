/*
 * Binds the views of ApplyForStagingSecondActivity's layout into the activity's fields, routes
 * clicks on eleven of those views to the activity's onViewClicked, and undoes all of it in unbind.
 * The constructor searches the given root view for each id. It casts each match to the declared
 * widget type and assigns it to the matching activity field. Each view that gets a click listener
 * is also kept in a private field of this class so unbind can detach that listener later. The
 * layout must already be in place when the binding is built, because every lookup here is
 * required. unbind may run only once per binding.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ApplyForStagingSecondActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and the clicks. unbind sets this to null, and that null
   * is how a repeated unbind is detected.
   */
  private ApplyForStagingSecondActivity target;

  /**
   * Each of the eleven private view fields holds one view that got a click listener. It exists
   * only so unbind can remove that listener; nothing else reads it.
   */
  private View view2131296880;

  private View view2131298281;

  private View view2131298287;

  private View view2131298289;

  private View view2131298292;

  private View view2131298282;

  private View view2131297496;

  private View view2131297497;

  private View view2131297498;

  private View view2131297499;

  private View view2131297495;

  @UiThread
  public ApplyForStagingSecondActivity_ViewBinding(ApplyForStagingSecondActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForStagingSecondActivity_ViewBinding(final ApplyForStagingSecondActivity target, View source) {
    this.target = target;

    View view;
    // A clickable field is looked up and cast in two steps because the same view is then also
    // stored and given a listener. The description string names both the field and the method, so
    // a failed lookup reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // DebouncingOnClickListener drops a click that comes in before the previous one has been
    // handled. Every listener in this constructor forwards to the same target.onViewClicked, so
    // that method has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field, and no listener, are found and cast in a single call and are
    // not kept in this class.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvApplyForStagingSecondCaseLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_second_case_left_icon, "field 'tvApplyForStagingSecondCaseLeftIcon'", TextView.class);
    target.tvApplyForStagingSecondCaseRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_second_case_right_icon, "field 'tvApplyForStagingSecondCaseRightIcon'", TextView.class);
    target.tvApplyForStagingSecondCase = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_second_case, "field 'tvApplyForStagingSecondCase'", TextView.class);
    target.tvApplyForStagingSecondImgsLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_second_imgs_left_icon, "field 'tvApplyForStagingSecondImgsLeftIcon'", TextView.class);
    target.tvApplyForStagingSecondFullFacePhotoIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_second_full_face_photo_icon, "field 'tvApplyForStagingSecondFullFacePhotoIcon'", TextView.class);
    target.llApplyForStagingSecondFullFacePhoto = Utils.findRequiredViewAsType(source, R.id.ll_apply_for_staging_second_full_face_photo, "field 'llApplyForStagingSecondFullFacePhoto'", LinearLayout.class);
    target.tvApplyForStagingSecondGroupPhotoIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_second_group_photo_icon, "field 'tvApplyForStagingSecondGroupPhotoIcon'", TextView.class);
    target.llApplyForStagingSecondGroupPhoto = Utils.findRequiredViewAsType(source, R.id.ll_apply_for_staging_second_group_photo, "field 'llApplyForStagingSecondGroupPhoto'", LinearLayout.class);
    target.tvApplyForStagingSecondXPhotoIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_second_x_photo_icon, "field 'tvApplyForStagingSecondXPhotoIcon'", TextView.class);
    target.llApplyForStagingSecondXPhoto = Utils.findRequiredViewAsType(source, R.id.ll_apply_for_staging_second_x_photo, "field 'llApplyForStagingSecondXPhoto'", LinearLayout.class);
    target.tvApplyForStagingSecondCardPhotoIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_second_card_photo_icon, "field 'tvApplyForStagingSecondCardPhotoIcon'", TextView.class);
    target.llApplyForStagingSecondCardPhoto = Utils.findRequiredViewAsType(source, R.id.ll_apply_for_staging_second_card_photo, "field 'llApplyForStagingSecondCardPhoto'", LinearLayout.class);
    // The submit view is bound the same way as left_btn: it is assigned to an activity field,
    // stored for unbind, and forwards its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_apply_for_staging_first_submit, "field 'tvApplyForStagingFirstSubmit' and method 'onViewClicked'");
    target.tvApplyForStagingFirstSubmit = Utils.castView(view, R.id.tv_apply_for_staging_first_submit, "field 'tvApplyForStagingFirstSubmit'", TextView.class);
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivApplyForStagingSecondFullFacePhoto = Utils.findRequiredViewAsType(source, R.id.iv_apply_for_staging_second_full_face_photo, "field 'ivApplyForStagingSecondFullFacePhoto'", ImageView.class);
    target.ivApplyForStagingSecondGroupPhoto = Utils.findRequiredViewAsType(source, R.id.iv_apply_for_staging_second_group_photo, "field 'ivApplyForStagingSecondGroupPhoto'", ImageView.class);
    target.ivApplyForStagingSecondXPhoto = Utils.findRequiredViewAsType(source, R.id.iv_apply_for_staging_second_x_photo, "field 'ivApplyForStagingSecondXPhoto'", ImageView.class);
    target.ivApplyForStagingSecondCardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_apply_for_staging_second_card_photo, "field 'ivApplyForStagingSecondCardPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_for_staging_second_full_face_photo_again, "field 'tvApplyForStagingSecondFullFacePhotoAgain' and method 'onViewClicked'");
    target.tvApplyForStagingSecondFullFacePhotoAgain = Utils.castView(view, R.id.tv_apply_for_staging_second_full_face_photo_again, "field 'tvApplyForStagingSecondFullFacePhotoAgain'", TextView.class);
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_for_staging_second_group_photo_again, "field 'tvApplyForStagingSecondGroupPhotoAgain' and method 'onViewClicked'");
    target.tvApplyForStagingSecondGroupPhotoAgain = Utils.castView(view, R.id.tv_apply_for_staging_second_group_photo_again, "field 'tvApplyForStagingSecondGroupPhotoAgain'", TextView.class);
    view2131298289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_for_staging_second_x_photo_again, "field 'tvApplyForStagingSecondXPhotoAgain' and method 'onViewClicked'");
    target.tvApplyForStagingSecondXPhotoAgain = Utils.castView(view, R.id.tv_apply_for_staging_second_x_photo_again, "field 'tvApplyForStagingSecondXPhotoAgain'", TextView.class);
    view2131298292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_for_staging_second_card_photo_aggin, "field 'tvApplyForStagingSecondCardPhotoAggin' and method 'onViewClicked'");
    target.tvApplyForStagingSecondCardPhotoAggin = Utils.castView(view, R.id.tv_apply_for_staging_second_card_photo_aggin, "field 'tvApplyForStagingSecondCardPhotoAggin'", TextView.class);
    view2131298282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end of the constructor, each view is looked up only to attach a click
    // listener. The description names only the method, and the view is cast to nothing beyond
    // View.
    view = Utils.findRequiredView(source, R.id.rl_apply_for_staging_second_case, "method 'onViewClicked'");
    view2131297496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_for_staging_second_full_face_photo, "method 'onViewClicked'");
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_for_staging_second_group_photo, "method 'onViewClicked'");
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_for_staging_second_x_photo, "method 'onViewClicked'");
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_for_staging_second_card_photo, "method 'onViewClicked'");
    view2131297495 = view;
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
    ApplyForStagingSecondActivity target = this.target;
    // Example: the activity's teardown calls unbind, and a stray second call reaches this check
    // with target already null, so it throws IllegalStateException and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views, so they are not held
    // after teardown.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvApplyForStagingSecondCaseLeftIcon = null;
    target.tvApplyForStagingSecondCaseRightIcon = null;
    target.tvApplyForStagingSecondCase = null;
    target.tvApplyForStagingSecondImgsLeftIcon = null;
    target.tvApplyForStagingSecondFullFacePhotoIcon = null;
    target.llApplyForStagingSecondFullFacePhoto = null;
    target.tvApplyForStagingSecondGroupPhotoIcon = null;
    target.llApplyForStagingSecondGroupPhoto = null;
    target.tvApplyForStagingSecondXPhotoIcon = null;
    target.llApplyForStagingSecondXPhoto = null;
    target.tvApplyForStagingSecondCardPhotoIcon = null;
    target.llApplyForStagingSecondCardPhoto = null;
    target.tvApplyForStagingFirstSubmit = null;
    target.ivApplyForStagingSecondFullFacePhoto = null;
    target.ivApplyForStagingSecondGroupPhoto = null;
    target.ivApplyForStagingSecondXPhoto = null;
    target.ivApplyForStagingSecondCardPhoto = null;
    target.tvApplyForStagingSecondFullFacePhotoAgain = null;
    target.tvApplyForStagingSecondGroupPhotoAgain = null;
    target.tvApplyForStagingSecondXPhotoAgain = null;
    target.tvApplyForStagingSecondCardPhotoAggin = null;

    // Each anonymous listener captures the final target parameter. Removing the listeners stops
    // the views from keeping the activity reachable, and nulling the private fields drops this
    // binding's own hold on the views.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
    view2131298289.setOnClickListener(null);
    view2131298289 = null;
    view2131298292.setOnClickListener(null);
    view2131298292 = null;
    view2131298282.setOnClickListener(null);
    view2131298282 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
  }
}
