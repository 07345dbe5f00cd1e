/*
 * Assigns the time, worker and content text views of a BackVisitResultAdapter row holder from the
 * row's root view, failing when an id is missing from the layout. unbind clears them again and
 * throws when called a second time.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class BackVisitResultAdapter$MyHolder_ViewBinding implements Unbinder {
    private BackVisitResultAdapter.MyHolder target;

    @UiThread
    public BackVisitResultAdapter$MyHolder_ViewBinding(BackVisitResultAdapter.MyHolder target, View source) {
        this.target = target;

        target.txTime = Utils.findRequiredViewAsType(source, R.id.txTime, "field 'txTime'", TextView.class);
        target.txDr = Utils.findRequiredViewAsType(source, R.id.tx_dr, "field 'txDr'", TextView.class);
        target.txContent = Utils.findRequiredViewAsType(source, R.id.tx_content, "field 'txContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackVisitResultAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first marks the bindings as released for any later unbind call.
        this.target = null;

        target.txTime = null;
        target.txDr = null;
        target.txContent = null;
    }
}
