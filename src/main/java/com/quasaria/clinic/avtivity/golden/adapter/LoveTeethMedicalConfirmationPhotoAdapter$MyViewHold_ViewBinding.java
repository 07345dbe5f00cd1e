/*
 * Binds the photo tile views of the upload-photo holder by resource id and clears them on unbind.
 * Seven fields are looked up: the image, its icon, the clickable tile, the two title texts, the
 * delete button and the add-photo background. Each lookup is typed, so an id bound to the wrong
 * widget class fails when the holder is built.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class LoveTeethMedicalConfirmationPhotoAdapter$MyViewHold_ViewBinding implements Unbinder {
  private LoveTeethMedicalConfirmationPhotoAdapter.MyViewHold target;

  @UiThread
  public LoveTeethMedicalConfirmationPhotoAdapter$MyViewHold_ViewBinding(LoveTeethMedicalConfirmationPhotoAdapter.MyViewHold target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both checks that the id exists and casts it to the given class,
    // raising an error that names the field if either step fails.
    target.ivLoveTeethApplyFirstStepAddViewCard = Utils.findRequiredViewAsType(source, R.id.iv_love_teeth_apply_first_step_add_view_card, "field 'ivLoveTeethApplyFirstStepAddViewCard'", ImageView.class);
    target.tvLoveTeethApplyFirstStepAddViewCardIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_add_view_card_icon, "field 'tvLoveTeethApplyFirstStepAddViewCardIcon'", TextView.class);
    target.rlLoveTeethApplyFirstStepAddViewCard = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_add_view_card, "field 'rlLoveTeethApplyFirstStepAddViewCard'", RelativeLayout.class);
    target.tvLoveTeethApplyFirstStepGrinPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_grin_photo_title, "field 'tvLoveTeethApplyFirstStepGrinPhotoTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlLoveTeethApplyFirstStepAddViewCardBgPic = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_add_view_card_bg_pic, "field 'rlLoveTeethApplyFirstStepAddViewCardBgPic'", RelativeLayout.class);
    target.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_grin_photo_shadow_title, "field 'tvLoveTeethApplyFirstStepGrinPhotoShadowTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveTeethMedicalConfirmationPhotoAdapter.MyViewHold target = this.target;
    // Calling unbind twice throws, so the owning holder must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.ivLoveTeethApplyFirstStepAddViewCard = null;
    target.tvLoveTeethApplyFirstStepAddViewCardIcon = null;
    target.rlLoveTeethApplyFirstStepAddViewCard = null;
    target.tvLoveTeethApplyFirstStepGrinPhotoTitle = null;
    target.tvDelete = null;
    target.rlLoveTeethApplyFirstStepAddViewCardBgPic = null;
    target.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle = null;
  }
}
