/*
 * Fills the fifteen view fields of a UiStandardIconActivity, five for the action bar and ten for
 * the icon samples, by looking each id up under a root view. Each lookup uses ButterKnife's
 * required-view helpers, which throw if the id is absent or the view has the wrong type. No click
 * listeners are attached, so unbind only has to null the fields, and a second unbind throws.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardIconActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards; that null marks the binding as
     * cleared.
     */
    private UiStandardIconActivity target;

    @UiThread
    public UiStandardIconActivity_ViewBinding(UiStandardIconActivity target) {
        // Searches from the decor view, which needs the activity's content view to be set before
        // construction.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UiStandardIconActivity_ViewBinding(UiStandardIconActivity target, View source) {
        // Stored first so that unbind can reach the activity even though the constructor keeps no
        // view references.
        this.target = target;

        // findRequiredViewAsType finds the view and casts it to TextView, throwing with this field
        // name in the message on failure.
        target.tvActionbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
        target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
        target.tvActionbarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right, "field 'tvActionbarRight'", TextView.class);
        target.tvActionbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right_left, "field 'tvActionbarRightLeft'", TextView.class);
        // The divider needs no cast because its field is declared as View.
        target.vActionbarLine = Utils.findRequiredView(source, R.id.v_actionbar_line, "field 'vActionbarLine'");
        // Binds the ten icon samples in order 1 to 10, matching ids tv_ui_standard_icon_1 to
        // tv_ui_standard_icon_10.
        target.tvUiStandardIcon1 = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_icon_1, "field 'tvUiStandardIcon1'", TextView.class);
        target.tvUiStandardIcon2 = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_icon_2, "field 'tvUiStandardIcon2'", TextView.class);
        target.tvUiStandardIcon3 = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_icon_3, "field 'tvUiStandardIcon3'", TextView.class);
        target.tvUiStandardIcon4 = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_icon_4, "field 'tvUiStandardIcon4'", TextView.class);
        target.tvUiStandardIcon5 = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_icon_5, "field 'tvUiStandardIcon5'", TextView.class);
        target.tvUiStandardIcon6 = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_icon_6, "field 'tvUiStandardIcon6'", TextView.class);
        target.tvUiStandardIcon7 = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_icon_7, "field 'tvUiStandardIcon7'", TextView.class);
        target.tvUiStandardIcon8 = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_icon_8, "field 'tvUiStandardIcon8'", TextView.class);
        target.tvUiStandardIcon9 = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_icon_9, "field 'tvUiStandardIcon9'", TextView.class);
        target.tvUiStandardIcon10 = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_icon_10, "field 'tvUiStandardIcon10'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UiStandardIconActivity target = this.target;
        // Guards against double unbinding, which would otherwise pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before the fields, so the binding is marked used even if a later
        // line fails.
        this.target = null;

        // Nulls every field set in the constructor so the activity no longer refers to views that
        // are being released.
        target.tvActionbarLeft = null;
        target.tvActionbarTitle = null;
        target.tvActionbarRight = null;
        target.tvActionbarRightLeft = null;
        target.vActionbarLine = null;
        target.tvUiStandardIcon1 = null;
        target.tvUiStandardIcon2 = null;
        target.tvUiStandardIcon3 = null;
        target.tvUiStandardIcon4 = null;
        target.tvUiStandardIcon5 = null;
        target.tvUiStandardIcon6 = null;
        target.tvUiStandardIcon7 = null;
        target.tvUiStandardIcon8 = null;
        target.tvUiStandardIcon9 = null;
        target.tvUiStandardIcon10 = null;
    }
}
