/*
 * Connects the single name TextView of DxAdePater's row holder by id, failing with the quoted
 * field name when it is missing or is not a TextView; unbind clears it once.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class DxAdePater$Myhoder_ViewBinding implements Unbinder {
    private DxAdePater.Myhoder target;

    @UiThread
    public DxAdePater$Myhoder_ViewBinding(DxAdePater.Myhoder target, View source) {
        this.target = target;

        target.txName = Utils.findRequiredViewAsType(source, R.id.txName, "field 'txName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DxAdePater.Myhoder target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txName = null;
    }
}
