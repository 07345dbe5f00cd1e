/*
 * Binds MedicalTemplateActivity's six annotated view fields to the views with matching ids and
 * clears them again on unbind. Each lookup is required, so a missing id or a view of another type
 * fails at bind time rather than surfacing later as a null field. unbind can run only once,
 * because it nulls target first and throws on a second call.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;

public class MedicalTemplateActivity_ViewBinding implements Unbinder {
    private MedicalTemplateActivity target;

    @UiThread
    public MedicalTemplateActivity_ViewBinding(MedicalTemplateActivity target) {
        // The decor view spans the whole window, so ids anywhere in the content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedicalTemplateActivity_ViewBinding(MedicalTemplateActivity target, View source) {
        this.target = target;

        target.ivTemplateBack = Utils.findRequiredViewAsType(source, R.id.iv_template_back, "field 'ivTemplateBack'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.searchTemplate = Utils.findRequiredViewAsType(source, R.id.search_template, "field 'searchTemplate'", TextView.class);
        target.llSearchTempalte = Utils.findRequiredViewAsType(source, R.id.ll_search_tempalte, "field 'llSearchTempalte'", RelativeLayout.class);
        target.templateTab = Utils.findRequiredViewAsType(source, R.id.template_tab, "field 'templateTab'", SlidingTabLayout.class);
        target.templateViewPager = Utils.findRequiredViewAsType(source, R.id.template_viewPager, "field 'templateViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalTemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTemplateBack = null;
        target.tvSearch = null;
        target.searchTemplate = null;
        target.llSearchTempalte = null;
        target.templateTab = null;
        target.templateViewPager = null;
    }
}
