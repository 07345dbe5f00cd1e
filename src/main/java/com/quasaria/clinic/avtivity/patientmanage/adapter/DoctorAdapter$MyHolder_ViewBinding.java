/*
 * Connects DoctorAdapter's row holder to its four views by id and later disconnects it. The
 * constructor stores the name and check-mark TextViews, the divider View and the LinearLayout,
 * failing with the quoted field name when an id is missing or has the wrong type, and unbind nulls
 * all four.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class DoctorAdapter$MyHolder_ViewBinding implements Unbinder {
    private DoctorAdapter.MyHolder target;

    @UiThread
    public DoctorAdapter$MyHolder_ViewBinding(DoctorAdapter.MyHolder target, View source) {
        this.target = target;

        target.txName = Utils.findRequiredViewAsType(source, R.id.txName, "field 'txName'", TextView.class);
        target.isChecked = Utils.findRequiredViewAsType(source, R.id.isChecked, "field 'isChecked'", TextView.class);
        target.popupLine = Utils.findRequiredView(source, R.id.popup_line, "field 'popupLine'");
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorAdapter.MyHolder target = this.target;
        // unbind works only once; the nulled target makes any later call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txName = null;
        target.isChecked = null;
        target.popupLine = null;
        target.all = null;
    }
}
