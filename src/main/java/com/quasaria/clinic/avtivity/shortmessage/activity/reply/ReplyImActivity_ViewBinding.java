/*
 * Binds four views of ReplyImActivity's layout, namely the title bar, message list, input field
 * and send button, to its fields, and sets them back to null on unbind. The one-argument
 * constructor searches the activity window's decor view; the two-argument form searches the view
 * passed in.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ReplyImActivity_ViewBinding implements Unbinder {

    private ReplyImActivity target;

    @UiThread
    public ReplyImActivity_ViewBinding(ReplyImActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyImActivity_ViewBinding(ReplyImActivity target, View source) {
        // Each lookup is required, so a missing id or a mismatched view type fails while binding
        // instead of leaving a null field for the activity to hit later.
        this.target = target;
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'tbMain'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRecyclerView'", YRecycleview.class);
        target.etSendValue = Utils.findRequiredViewAsType(source, R.id.et_send_value, "field 'etSendValue'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyImActivity target = this.target;
        // target is cleared before the fields, so calling unbind a second time throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tbMain = null;
        target.mRecyclerView = null;
        target.etSendValue = null;
        target.tvSend = null;
    }
}
