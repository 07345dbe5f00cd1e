/*
 * Connects SearchStatisticsPaymentListActivity to its layout. The constructor finds each required
 * view by id and assigns it to the matching activity field. It forwards taps on back, delete and
 * search to the activity's onViewClicked, and forwards the search box's editor actions and text
 * changes to onEditorAction and onTextChanged. References to the listened-to views and to the text
 * watcher stay in this object, because unbind needs them to detach everything after the activity
 * fields are cleared. The binding is made on the UI thread after the layout is set, and it can be
 * released only once.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SearchStatisticsPaymentListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind nulls it, and a null value here marks the binding as already
     * released.
     */
    private SearchStatisticsPaymentListActivity target;

    private View tvSearchBackView;
    private TextWatcher etSearchContentTextWatcher;
    private View etSearchContentView;
    private View tvSearchDeleteIconView;
    private View tvSearchView;

    @UiThread
    public SearchStatisticsPaymentListActivity_ViewBinding(SearchStatisticsPaymentListActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchStatisticsPaymentListActivity_ViewBinding(final SearchStatisticsPaymentListActivity target, View source) {
        this.target = target;

        View view;
        // If the layout has no view with this id, findRequiredView fails with an error naming the
        // field and method in this text.
        view = Utils.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onViewClicked'");
        target.tvSearchBack = Utils.castView(view, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
        tvSearchBackView = view;
        // The debouncing listener ignores a tap that arrives in quick succession after another, so
        // onViewClicked does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSearchMagnifierIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_magnifier_icon, "field 'tvSearchMagnifierIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent', method 'onEditorAction', and method 'onTextChanged'");
        target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        etSearchContentView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The result from onEditorAction is returned as is, which tells the editor whether
                // the activity handled the action.
                return target.onEditorAction(p0, p1, p2);
            }
        });
        // Stored so that unbind can remove exactly this watcher. Only text changes are forwarded
        // to the activity; the before and after callbacks are empty.
        etSearchContentTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(etSearchContentTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_search_delete_icon, "field 'tvSearchDeleteIcon' and method 'onViewClicked'");
        target.tvSearchDeleteIcon = Utils.castView(view, R.id.tv_search_delete_icon, "field 'tvSearchDeleteIcon'", TextView.class);
        tvSearchDeleteIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the lookup happens here. The activity sets the list's layout manager and refresh
        // listener itself.
        target.yrcvSearchStatisticsPaymentList = Utils.findRequiredViewAsType(source, R.id.yrcv_search_statistics_payment_list, "field 'yrcvSearchStatisticsPaymentList'", YRecycleview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchStatisticsPaymentListActivity target = this.target;
        // Guards against a double release. After the first call target is null, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchBack = null;
        target.tvSearchMagnifierIcon = null;
        target.etSearchContent = null;
        target.tvSearchDeleteIcon = null;
        target.tvSearch = null;
        target.yrcvSearchStatisticsPaymentList = null;

        // Each listener captures target, so resetting them stops the views from keeping the
        // activity reachable.
        tvSearchBackView.setOnClickListener(null);
        tvSearchBackView = null;
        ((TextView) etSearchContentView).setOnEditorActionListener(null);
        ((TextView) etSearchContentView).removeTextChangedListener(etSearchContentTextWatcher);
        etSearchContentTextWatcher = null;
        etSearchContentView = null;
        tvSearchDeleteIconView.setOnClickListener(null);
        tvSearchDeleteIconView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
