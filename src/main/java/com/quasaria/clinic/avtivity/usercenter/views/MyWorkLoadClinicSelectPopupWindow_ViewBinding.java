/*
 * Binds the popup's clinic RecyclerView field from the inflated layout and clears it on unbind.
 * unbind may run only once, because a null target marks the binding as already released.
 */
package com.quasaria.clinic.avtivity.usercenter.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MyWorkLoadClinicSelectPopupWindow_ViewBinding implements Unbinder {
    private MyWorkLoadClinicSelectPopupWindow target;

    @UiThread
    public MyWorkLoadClinicSelectPopupWindow_ViewBinding(MyWorkLoadClinicSelectPopupWindow target, View source) {
        this.target = target;

        // Fails if the layout lacks rcv_select_clinic or if that view is not a RecyclerView.
        target.rcvSelectClinic = Utils.findRequiredViewAsType(source, R.id.rcv_select_clinic, "field 'rcvSelectClinic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWorkLoadClinicSelectPopupWindow target = this.target;
        // A second unbind throws here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvSelectClinic = null;
    }
}
