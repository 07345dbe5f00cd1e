/*
 * Connects AllInterviewListActivity's yrcvAllIntertviewList field to the YRecycleview with id
 * yrcv_all_intertview_list, found under the activity's decor view or a given root view. unbind
 * clears the field again.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class AllInterviewListActivity_ViewBinding implements Unbinder {
    private AllInterviewListActivity target;

    @UiThread
    public AllInterviewListActivity_ViewBinding(AllInterviewListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllInterviewListActivity_ViewBinding(AllInterviewListActivity target, View source) {
        this.target = target;

        target.yrcvAllIntertviewList = Utils.findRequiredViewAsType(source, R.id.yrcv_all_intertview_list, "field 'yrcvAllIntertviewList'", YRecycleview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllInterviewListActivity target = this.target;
        // target is cleared on the first unbind, so calling unbind a second time throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yrcvAllIntertviewList = null;
    }
}
