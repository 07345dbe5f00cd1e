/*
 * Connects SearchStatisticsChargeListActivity to its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It routes the back, delete and
 * search taps to the activity's onViewClicked, and the search box's keyboard action and text edits
 * to onEditorAction and onTextChanged. The clickable views and the text watcher are also kept in
 * this object's own fields, because unbind needs them to detach the listeners after the activity
 * fields are nulled. Binding runs on the UI thread once the layout is set, and unbind may run only
 * once per binding.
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

public class SearchStatisticsChargeListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private SearchStatisticsChargeListActivity target;

    private View tvSearchBackView;
    private TextWatcher etSearchContentTextWatcher;
    private View etSearchContentView;
    private View tvSearchDeleteIconView;
    private View tvSearchView;

    @UiThread
    public SearchStatisticsChargeListActivity_ViewBinding(SearchStatisticsChargeListActivity target) {
        // Searches the whole window from its decor view, so the content view must already be set
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchStatisticsChargeListActivity_ViewBinding(final SearchStatisticsChargeListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error built from this description if the id is missing
        // from source, so a layout without this view breaks at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onViewClicked'");
        target.tvSearchBack = Utils.castView(view, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
        tvSearchBackView = view;
        // DebouncingOnClickListener drops a rapid repeat tap, so a quick double tap on back
        // reaches onViewClicked once.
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
                // The activity's boolean is passed back unchanged, so the editor knows whether the
                // action was consumed.
                return target.onEditorAction(p0, p1, p2);
            }
        });
        // Kept in a field because removeTextChangedListener needs this same instance. Only
        // onTextChanged forwards to the activity; the other two callbacks do nothing.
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
        // The list is only looked up and stored here. Its adapter and listeners are left to the
        // activity.
        target.yrcvSearchStatisticsChargeList = Utils.findRequiredViewAsType(source, R.id.yrcv_search_statistics_charge_list, "field 'yrcvSearchStatisticsChargeList'", YRecycleview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchStatisticsChargeListActivity target = this.target;
        // Calling unbind a second time ends here with an exception, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchBack = null;
        target.tvSearchMagnifierIcon = null;
        target.etSearchContent = null;
        target.tvSearchDeleteIcon = null;
        target.tvSearch = null;
        target.yrcvSearchStatisticsChargeList = null;

        // The listeners are anonymous classes that hold target. Clearing them drops each view's
        // reference to the activity.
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
