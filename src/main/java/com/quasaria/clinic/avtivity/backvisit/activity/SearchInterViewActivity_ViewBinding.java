/*
 * A ButterKnife binding that sets the activity's searchPatientList from a source view and clears
 * it again on unbind.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SearchInterViewActivity_ViewBinding implements Unbinder {
    private SearchInterViewActivity target;

    @UiThread
    public SearchInterViewActivity_ViewBinding(SearchInterViewActivity target) {
        // The window's decor view is the root used to find views, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchInterViewActivity_ViewBinding(SearchInterViewActivity target, View source) {
        this.target = target;

        target.searchPatientList = Utils.findRequiredViewAsType(source, R.id.search_patient_list, "field 'searchPatientList'", YRecycleview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchInterViewActivity target = this.target;
        // target is cleared before the field is released, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchPatientList = null;
    }
}
