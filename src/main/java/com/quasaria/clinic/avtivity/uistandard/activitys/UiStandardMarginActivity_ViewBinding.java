/*
 * Binds the five action-bar views of a UiStandardMarginActivity to its fields by id. ButterKnife's
 * required-view helpers throw if a view is missing or has the wrong type. unbind nulls those
 * fields and then rejects any further call.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardMarginActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, and that null state is what blocks a second unbind.
     */
    private UiStandardMarginActivity target;

    @UiThread
    public UiStandardMarginActivity_ViewBinding(UiStandardMarginActivity target) {
        // Uses the decor view as the root, so the content view must be set before construction.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UiStandardMarginActivity_ViewBinding(UiStandardMarginActivity target, View source) {
        this.target = target;

        target.tvActionbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
        target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
        target.tvActionbarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right, "field 'tvActionbarRight'", TextView.class);
        target.tvActionbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right_left, "field 'tvActionbarRightLeft'", TextView.class);
        // Looked up without a cast because the field type is plain View.
        target.vActionbarLine = Utils.findRequiredView(source, R.id.v_actionbar_line, "field 'vActionbarLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UiStandardMarginActivity target = this.target;
        // A second unbind throws here instead of clearing fields that are already empty.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvActionbarLeft = null;
        target.tvActionbarTitle = null;
        target.tvActionbarRight = null;
        target.tvActionbarRightLeft = null;
        target.vActionbarLine = null;
    }
}
