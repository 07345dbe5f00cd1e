/*
 * Binds the views of one LoveTeethFillInPhotoAdapter.MyViewHold photo-slot row to the holder's
 * fields by id, and clears them again on unbind. The constructor fills all seven fields before
 * returning, which the holder's own constructor relies on, since it reads the text of both title
 * views right after binding. unbind is one-shot: it nulls its target first and throws
 * IllegalStateException on any later call.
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

public class LoveTeethFillInPhotoAdapter$MyViewHold_ViewBinding implements Unbinder {
  private LoveTeethFillInPhotoAdapter.MyViewHold target;

  @UiThread
  public LoveTeethFillInPhotoAdapter$MyViewHold_ViewBinding(LoveTeethFillInPhotoAdapter.MyViewHold target,
      View source) {
    this.target = target;

    // Class is checked as well as presence, so changing a view's type in the layout without
    // changing the field makes holder creation fail.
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
    LoveTeethFillInPhotoAdapter.MyViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven view fields are cleared; the holder's stored default title texts are left as
    // they are.
    target.ivLoveTeethApplyFirstStepAddViewCard = null;
    target.tvLoveTeethApplyFirstStepAddViewCardIcon = null;
    target.rlLoveTeethApplyFirstStepAddViewCard = null;
    target.tvLoveTeethApplyFirstStepGrinPhotoTitle = null;
    target.tvDelete = null;
    target.rlLoveTeethApplyFirstStepAddViewCardBgPic = null;
    target.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle = null;
  }
}
