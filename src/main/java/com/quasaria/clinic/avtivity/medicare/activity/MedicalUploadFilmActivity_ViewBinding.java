/*
 * Binds MedicalUploadFilmActivity's image and date display views, its title bar and two tappable
 * rows, with debouncing listeners on four views that all forward to the activity's onViewClicked.
 * The image and date rows are click-only, so they live solely in this binding's fields. unbind
 * clears the activity's five view fields and detaches the four listeners.
 */
package com.quasaria.clinic.avtivity.medicare.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalUploadFilmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; clearing it is how a second call is detected.
   */
  private MedicalUploadFilmActivity target;

  private View leftBtnView;

  private View rightBtnView;

  private View rlMedicalUploadFilmImgView;

  private View rlMedicalUploadFilmDateView;

  @UiThread
  public MedicalUploadFilmActivity_ViewBinding(MedicalUploadFilmActivity target) {
    // Must be called after the activity's content view is set, since lookups start at the decor
    // view and a missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalUploadFilmActivity_ViewBinding(final MedicalUploadFilmActivity target, View source) {
    this.target = target;

    View view;
    // The image view is typed as ImageView and the date as TextView; a layout with other widget
    // types at these ids fails here.
    target.ivMedicalUploadFilmImg = Utils.findRequiredViewAsType(source, R.id.iv_medical_upload_film_img, "field 'ivMedicalUploadFilmImg'", ImageView.class);
    target.tvMedicalUploadFilmDate = Utils.findRequiredViewAsType(source, R.id.tv_medical_upload_film_date, "field 'tvMedicalUploadFilmDate'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row around the image, not the ImageView itself, receives the tap.
    view = Utils.findRequiredView(source, R.id.rl_medical_upload_film_img, "method 'onViewClicked'");
    rlMedicalUploadFilmImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medical_upload_film_date, "method 'onViewClicked'");
    rlMedicalUploadFilmDateView = view;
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
    MedicalUploadFilmActivity target = this.target;
    // A null target means unbind already ran; throwing prevents a second pass from dereferencing
    // the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedicalUploadFilmImg = null;
    target.tvMedicalUploadFilmDate = null;
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;

    // Detaching happens after the activity's fields are cleared, using the references kept in this
    // object.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    rlMedicalUploadFilmImgView.setOnClickListener(null);
    rlMedicalUploadFilmImgView = null;
    rlMedicalUploadFilmDateView.setOnClickListener(null);
    rlMedicalUploadFilmDateView = null;
  }
}
