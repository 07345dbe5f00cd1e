/*
 * Binds the image and delete views of an ImageCaseAdapter holder from its item view, and nulls
 * them on unbind, which throws if it is called a second time.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ImageCaseAdapter$MyHolder_ViewBinding implements Unbinder {
  private ImageCaseAdapter.MyHolder target;

  @UiThread
  public ImageCaseAdapter$MyHolder_ViewBinding(ImageCaseAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class.
    target.ivItemImgCaseImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img_case_img, "field 'ivItemImgCaseImg'", ImageView.class);
    target.tvItemImgCaseDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_img_case_delete, "field 'tvItemImgCaseDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCaseAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemImgCaseImg = null;
    target.tvItemImgCaseDelete = null;
  }
}
