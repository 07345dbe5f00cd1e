/*
 * Connects SearchPatientActivity's view fields to the views in its layout and sends clicks on the
 * back, delete and search views to onViewClicked. The constructor resolves every field, and a
 * missing view or a view of the wrong type fails there. unbind nulls the fields, detaches the
 * click listeners and can run only once.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SearchPatientActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private SearchPatientActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View backView;
    private View deleteView;
    private View searchView;

    @UiThread
    public SearchPatientActivity_ViewBinding(SearchPatientActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchPatientActivity_ViewBinding(SearchPatientActivity target, View source) {
        this.target = target;

        View view;
        // The description string labels the error raised when this id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_search_patient_back, "field 'tvSearchPatientBack' and method 'onViewClicked'");
        target.tvSearchPatientBack = Utils.castView(view, R.id.tv_search_patient_back, "field 'tvSearchPatientBack'", TextView.class);
        backView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
        // clicks after the previous one, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The magnifier, the text box and the list take no clicks, so they are only looked up and
        // cast.
        target.tvSearchPatientMagnifier = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_magnifier, "field 'tvSearchPatientMagnifier'", TextView.class);
        target.etSearchPatientContent = Utils.findRequiredViewAsType(source, R.id.et_search_patient_content, "field 'etSearchPatientContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search_patient_delete, "field 'tvSearchPatientDelete' and method 'onViewClicked'");
        target.tvSearchPatientDelete = Utils.castView(view, R.id.tv_search_patient_delete, "field 'tvSearchPatientDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_patient_search, "field 'tvSearchPatientSearch' and method 'onViewClicked'");
        target.tvSearchPatientSearch = Utils.castView(view, R.id.tv_search_patient_search, "field 'tvSearchPatientSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.searchPatientList = Utils.findRequiredViewAsType(source, R.id.search_patient_list, "field 'searchPatientList'", YRecycleview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPatientActivity target = this.target;
        // A second unbind throws instead of detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchPatientBack = null;
        target.tvSearchPatientMagnifier = null;
        target.etSearchPatientContent = null;
        target.tvSearchPatientDelete = null;
        target.tvSearchPatientSearch = null;
        target.searchPatientList = null;

        // Removing the listeners stops these views from calling back into the activity.
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
