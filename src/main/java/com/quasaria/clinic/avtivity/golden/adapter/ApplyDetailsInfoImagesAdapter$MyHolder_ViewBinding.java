/*
 * Assigns the single image view of an ApplyDetailsInfoImagesAdapter holder from its item layout
 * and clears it on unbind; a second unbind finds target null and throws IllegalStateException.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ApplyDetailsInfoImagesAdapter$MyHolder_ViewBinding implements Unbinder {
  private ApplyDetailsInfoImagesAdapter.MyHolder target;

  @UiThread
  public ApplyDetailsInfoImagesAdapter$MyHolder_ViewBinding(ApplyDetailsInfoImagesAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Required lookup: a missing id or a view that is not an ImageView fails here with the quoted
    // field name.
    target.ivApplyDetailsImage = Utils.findRequiredViewAsType(source, R.id.iv_apply_details_image, "field 'ivApplyDetailsImage'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ApplyDetailsInfoImagesAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApplyDetailsImage = null;
  }
}
