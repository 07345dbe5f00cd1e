/*
 * Binds the tooth-chart views of a ChildToothFragement from an inflated layout and later releases
 * them. The constructor looks up each view by resource id and writes it straight into the
 * fragment's fields, so the fragment can use them once the binding exists. unbind clears those
 * same fields and the stored target. The two methods are meant to run once each, in that order,
 * and a second unbind throws.
 */
package com.quasaria.clinic.avtivity.outwards.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ChildToothFragement_ViewBinding implements Unbinder {
	/**
	 * Fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind is
	 * detected.
	 */
	private ChildToothFragement target;

	/**
	 * Each lookup is required: ButterKnife's Utils throws if the id is absent from source, and the
	 * typed lookups also throw if the view is not of the given class. The quoted field text goes
	 * into the message, so a layout lacking any of these views fails here rather than later with a
	 * null field.
	 */
	@UiThread
	public ChildToothFragement_ViewBinding(ChildToothFragement target, View source) {
		this.target = target;

		target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", TextView.class);
		// The line views are taken as plain View with no class check, so any view type at these
		// ids is accepted. The number and direction labels are checked and cast to TextView.
		target.rightLine1 = Utils.findRequiredView(source, R.id.right_line1, "field 'rightLine1'");
		target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
		target.rightLine2 = Utils.findRequiredView(source, R.id.right_line2, "field 'rightLine2'");
		target.leftLine1 = Utils.findRequiredView(source, R.id.left_line1, "field 'leftLine1'");
		target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
		target.leftLine2 = Utils.findRequiredView(source, R.id.left_line2, "field 'leftLine2'");
		target.topLine1 = Utils.findRequiredView(source, R.id.top_line1, "field 'topLine1'");
		target.upTooth = Utils.findRequiredViewAsType(source, R.id.up_tooth, "field 'upTooth'", TextView.class);
		target.topLine2 = Utils.findRequiredView(source, R.id.top_line2, "field 'topLine2'");
		target.bottomLine1 = Utils.findRequiredView(source, R.id.bottom_line1, "field 'bottomLine1'");
		target.bottomTooth = Utils.findRequiredViewAsType(source, R.id.bottom_tooth, "field 'bottomTooth'", TextView.class);
		target.bottomLine2 = Utils.findRequiredView(source, R.id.bottom_line2, "field 'bottomLine2'");
		target.num28 = Utils.findRequiredViewAsType(source, R.id.num_28, "field 'num28'", TextView.class);
		target.num25 = Utils.findRequiredViewAsType(source, R.id.num_25, "field 'num25'", TextView.class);
		target.num24 = Utils.findRequiredViewAsType(source, R.id.num_24, "field 'num24'", TextView.class);
		target.num23 = Utils.findRequiredViewAsType(source, R.id.num_23, "field 'num23'", TextView.class);
		target.num21 = Utils.findRequiredViewAsType(source, R.id.num_21, "field 'num21'", TextView.class);
		target.left21 = Utils.findRequiredViewAsType(source, R.id.left_21, "field 'left21'", TextView.class);
		target.left23 = Utils.findRequiredViewAsType(source, R.id.left_23, "field 'left23'", TextView.class);
		target.left24 = Utils.findRequiredViewAsType(source, R.id.left_24, "field 'left24'", TextView.class);
		target.left25 = Utils.findRequiredViewAsType(source, R.id.left_25, "field 'left25'", TextView.class);
		target.left28 = Utils.findRequiredViewAsType(source, R.id.left_28, "field 'left28'", TextView.class);
		target.rght28 = Utils.findRequiredViewAsType(source, R.id.rght_28, "field 'rght28'", TextView.class);
		target.rght25 = Utils.findRequiredViewAsType(source, R.id.rght_25, "field 'rght25'", TextView.class);
		target.rght24 = Utils.findRequiredViewAsType(source, R.id.rght_24, "field 'rght24'", TextView.class);
		target.rght23 = Utils.findRequiredViewAsType(source, R.id.rght_23, "field 'rght23'", TextView.class);
		target.rght21 = Utils.findRequiredViewAsType(source, R.id.rght_21, "field 'rght21'", TextView.class);
		target.leftBotom28 = Utils.findRequiredViewAsType(source, R.id.left_botom_28, "field 'leftBotom28'", TextView.class);
		target.leftBotom25 = Utils.findRequiredViewAsType(source, R.id.left_botom_25, "field 'leftBotom25'", TextView.class);
		target.leftBotom24 = Utils.findRequiredViewAsType(source, R.id.left_botom_24, "field 'leftBotom24'", TextView.class);
		target.leftBotom23 = Utils.findRequiredViewAsType(source, R.id.left_botom_83, "field 'leftBotom23'", TextView.class);
		target.leftBotom21 = Utils.findRequiredViewAsType(source, R.id.left_botom_21, "field 'leftBotom21'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChildToothFragement target = this.target;
		// Target is read and nulled before the fields are cleared, so a second call finds null and
		// throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field set in the constructor must be cleared here, or the fragment keeps a
		// reference into its old view. The order of the assignments has no effect.
		target.center = null;
		target.rightLine1 = null;
		target.right = null;
		target.rightLine2 = null;
		target.leftLine1 = null;
		target.left = null;
		target.leftLine2 = null;
		target.topLine1 = null;
		target.upTooth = null;
		target.topLine2 = null;
		target.bottomLine1 = null;
		target.bottomTooth = null;
		target.bottomLine2 = null;
		target.num28 = null;
		target.num25 = null;
		target.num24 = null;
		target.num23 = null;
		target.num21 = null;
		target.left21 = null;
		target.left23 = null;
		target.left24 = null;
		target.left25 = null;
		target.left28 = null;
		target.rght28 = null;
		target.rght25 = null;
		target.rght24 = null;
		target.rght23 = null;
		target.rght21 = null;
		target.leftBotom28 = null;
		target.leftBotom25 = null;
		target.leftBotom24 = null;
		target.leftBotom23 = null;
		target.leftBotom21 = null;
	}
}
