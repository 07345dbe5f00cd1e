/*
 * Binds the views of an OutDeatilFragment that carry @BindView, then releases them. The
 * constructor resolves each id in source and assigns it to the matching fragment field. unbind
 * nulls the same fields and the stored target, and may run only once.
 */
package com.quasaria.clinic.avtivity.outwards.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OutDeatilFragment_ViewBinding implements Unbinder {
	/**
	 * Held until unbind. Null afterwards marks the binding as cleared.
	 */
	private OutDeatilFragment target;

	/**
	 * Every lookup is required, so the layout behind source must contain all fifteen ids, and the
	 * typed lookups check each view's class. A missing or mismatched view throws here with the
	 * quoted field text in the message.
	 */
	@UiThread
	public OutDeatilFragment_ViewBinding(OutDeatilFragment target, View source) {
		this.target = target;

		target.txType = Utils.findRequiredViewAsType(source, R.id.txType, "field 'txType'", TextView.class);
		target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
		target.tvRhgt4 = Utils.findRequiredViewAsType(source, R.id.tv_rhgt4, "field 'tvRhgt4'", TextView.class);
		target.rlSelectTooth = Utils.findRequiredViewAsType(source, R.id.rlSelectTooth, "field 'rlSelectTooth'", RelativeLayout.class);
		target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
		target.tvNuber = Utils.findRequiredViewAsType(source, R.id.tv_nuber, "field 'tvNuber'", TextView.class);
		target.etProcessCount = Utils.findRequiredViewAsType(source, R.id.et_process_count, "field 'etProcessCount'", TextView.class);
		target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
		target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
		target.etTvMoney = Utils.findRequiredViewAsType(source, R.id.et_tv_money, "field 'etTvMoney'", TextView.class);
		target.ivNewAddWorkImg = Utils.findRequiredViewAsType(source, R.id.iv_new_add_work_img, "field 'ivNewAddWorkImg'", ImageView.class);
		// lin and belowLines are fetched as plain View with no class check.
		target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
		target.belowLines = Utils.findRequiredView(source, R.id.below_lines, "field 'belowLines'");
		target.tvOutWorkSettlementState = Utils.findRequiredViewAsType(source, R.id.tv_out_work_settlement_state, "field 'tvOutWorkSettlementState'", TextView.class);
		target.tvOutWorkSettlementDate = Utils.findRequiredViewAsType(source, R.id.tv_out_work_settlement_date, "field 'tvOutWorkSettlementDate'", TextView.class);
	}

	/**
	 * Clearing the fields lets the old views be released while the fragment object itself stays
	 * alive. Call it at most once per binding.
	 */
	@Override
	@CallSuper
	public void unbind() {
		OutDeatilFragment target = this.target;
		// A second call sees the target already nulled and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txType = null;
		target.tvType = null;
		target.tvRhgt4 = null;
		target.rlSelectTooth = null;
		target.recycleView = null;
		target.tvNuber = null;
		target.etProcessCount = null;
		target.rlNumber = null;
		target.tvMoney = null;
		target.etTvMoney = null;
		target.ivNewAddWorkImg = null;
		target.lin = null;
		target.belowLines = null;
		target.tvOutWorkSettlementState = null;
		target.tvOutWorkSettlementDate = null;
	}
}
