/*
 * Connects ReplyActivity's two view fields to views in its layout and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view, the other searches the
 * view it is given.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ReplyActivity_ViewBinding implements Unbinder {

    private ReplyActivity target;

    @UiThread
    public ReplyActivity_ViewBinding(ReplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyActivity_ViewBinding(ReplyActivity target, View source) {
        this.target = target;
        // Required lookups: a missing id or a view of another type fails here, not later as a null
        // field.
        target.mYRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'mYRecycleview'", YRecycleview.class);
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'tbMain'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mYRecycleview = null;
        target.tbMain = null;
    }
}
