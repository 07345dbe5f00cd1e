/*
 * Connects LoveTeethLookImageActivity to two views in its layout. The constructor finds the image
 * view and the 'more' text view by resource id under a root view and stores them in the activity's
 * fields. Clicks on either view go to the activity's single onViewClicked, which gets the clicked
 * view so it can tell the two apart. unbind undoes all of this and may run only once.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class LoveTeethLookImageActivity_ViewBinding implements Unbinder {
  private LoveTeethLookImageActivity target;

  private View mzivLoveTeethLookImageView;

  private View tvLoveTeethLookImageMoreView;

  @UiThread
  public LoveTeethLookImageActivity_ViewBinding(LoveTeethLookImageActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, or both
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveTeethLookImageActivity_ViewBinding(final LoveTeethLookImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mziv_love_teeth_look_image, "field 'mzivLoveTeethLookImage' and method 'onViewClicked'");
    target.mzivLoveTeethLookImage = Utils.castView(view, R.id.mziv_love_teeth_look_image, "field 'mzivLoveTeethLookImage'", ImageView.class);
    // The private copy lets unbind detach the listener after the activity field has been nulled.
    mzivLoveTeethLookImageView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_teeth_look_image_more, "field 'tvLoveTeethLookImageMore' and method 'onViewClicked'");
    target.tvLoveTeethLookImageMore = Utils.castView(view, R.id.tv_love_teeth_look_image_more, "field 'tvLoveTeethLookImageMore'", TextView.class);
    tvLoveTeethLookImageMoreView = view;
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
    LoveTeethLookImageActivity target = this.target;
    // A second call fails here instead of dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mzivLoveTeethLookImage = null;
    target.tvLoveTeethLookImageMore = null;

    mzivLoveTeethLookImageView.setOnClickListener(null);
    mzivLoveTeethLookImageView = null;
    tvLoveTeethLookImageMoreView.setOnClickListener(null);
    tvLoveTeethLookImageMoreView = null;
  }
}
