/*
 * Connects SearchRechargeActivity's annotated fields and click handler to views in its layout,
 * then undoes that on unbind. The constructor looks up each required view, casts it into the
 * matching field, and sends clicks on the back, delete and search views through debouncing
 * listeners to onViewClicked. The three clickable views are kept in fields so unbind can detach
 * their listeners. unbind clears the fields and listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.income.activity;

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

/**
 * 搜索充值记录的ViewBinding类
 */
public class SearchRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SearchRechargeActivity target;

    private View view2131299732;
    private View view2131299733;
    private View view2131299735;

    @UiThread
    public SearchRechargeActivity_ViewBinding(SearchRechargeActivity target) {
        // The one-argument form searches from the activity's decor view, so the layout must
        // already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchRechargeActivity_ViewBinding(final SearchRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_search_recharge_back, "field 'tvSearchRechargeBack' and method 'onViewClicked'");
        target.tvSearchRechargeBack = Utils.castView(view, R.id.tv_search_recharge_back, "field 'tvSearchRechargeBack'", TextView.class);
        view2131299732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSearchRechargeMagnifier = Utils.findRequiredViewAsType(source, R.id.tv_search_recharge_magnifier, "field 'tvSearchRechargeMagnifier'", TextView.class);
        target.etSearchRechargeContent = Utils.findRequiredViewAsType(source, R.id.et_search_recharge_content, "field 'etSearchRechargeContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search_recharge_delete, "field 'tvSearchRechargeDelete' and method 'onViewClicked'");
        target.tvSearchRechargeDelete = Utils.castView(view, R.id.tv_search_recharge_delete, "field 'tvSearchRechargeDelete'", TextView.class);
        view2131299733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvSearchRechargeList = Utils.findRequiredViewAsType(source, R.id.rcv_search_recharge_list, "field 'rcvSearchRechargeList'", YRecycleview.class);
        // The search view has no field in the activity; only its click listener is bound, so this
        // reference is the sole handle for detaching it later.
        view = Utils.findRequiredView(source, R.id.tv_search_recharge_search, "method 'onViewClicked'");
        view2131299735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchRechargeActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchRechargeBack = null;
        target.tvSearchRechargeMagnifier = null;
        target.etSearchRechargeContent = null;
        target.tvSearchRechargeDelete = null;
        target.rcvSearchRechargeList = null;

        // Removing each listener drops the reference that the view holds back to the activity.
        view2131299732.setOnClickListener(null);
        view2131299732 = null;
        view2131299733.setOnClickListener(null);
        view2131299733 = null;
        view2131299735.setOnClickListener(null);
        view2131299735 = null;
    }
}
