/*
 * Assigns and clears the six view fields of an AllInterViewsAdapter row holder. The constructor
 * finds each id under the row's root view and casts it to TextView or RelativeLayout, failing when
 * an id is absent from the item layout. unbind clears the fields again and throws if the bindings
 * were already cleared.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AllInterViewsAdapter$MyHolder_ViewBinding implements Unbinder {
    private AllInterViewsAdapter.MyHolder target;

    @UiThread
    public AllInterViewsAdapter$MyHolder_ViewBinding(AllInterViewsAdapter.MyHolder target, View source) {
        this.target = target;

        // source is the inflated row that MyHolder's constructor passes to ButterKnife.bind.
        target.itemAllLine = Utils.findRequiredViewAsType(source, R.id.item_all_line, "field 'itemAllLine'", TextView.class);
        target.itemUserName = Utils.findRequiredViewAsType(source, R.id.item_user_name, "field 'itemUserName'", TextView.class);
        target.itemAllImportant = Utils.findRequiredViewAsType(source, R.id.item_all_important, "field 'itemAllImportant'", TextView.class);
        target.itemAllArrearage = Utils.findRequiredViewAsType(source, R.id.item_all_arrearage, "field 'itemAllArrearage'", TextView.class);
        target.itemAllTime = Utils.findRequiredViewAsType(source, R.id.item_all_time, "field 'itemAllTime'", TextView.class);
        target.itemAll = Utils.findRequiredViewAsType(source, R.id.item_all, "field 'itemAll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllInterViewsAdapter.MyHolder target = this.target;
        // target doubles as the bound flag: null means unbind already ran on this instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.itemAllLine = null;
        target.itemUserName = null;
        target.itemAllImportant = null;
        target.itemAllArrearage = null;
        target.itemAllTime = null;
        target.itemAll = null;
    }
}
