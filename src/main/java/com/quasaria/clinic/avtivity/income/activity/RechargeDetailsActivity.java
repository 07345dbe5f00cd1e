/*
 * Shows one recharge order, fetched from the clinic server by the ID passed in the launch extras,
 * and leads to the void or payment screens. The ID and a Type flag are read from the extras, most
 * views are looked up by hand, and four fields are bound through the generated binding class.
 * Every onResume sends a GET to /Recharge/Get, and initData2View then rewrites the views from the
 * response. Visibility and strikethrough state are therefore set again on every load rather than
 * once. The Locked value kept from the last load decides where the charge button leads.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.income.bean.ReChargeDetailsBean;
import com.quasaria.clinic.avtivity.paybalance.activity.WaitingForPaymentActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.StringUtils;

public class RechargeDetailsActivity extends BaseActivity implements View.OnClickListener {


	@BindView(R.id.tv_recharge_details_recharge_charge)
	TextView tvRechargeDetailsRechargeCharge;
	@BindView(R.id.tv_recharge_details_recharge_pay_money)
	TextView tvRechargeDetailsRechargePayMoney;
	@BindView(R.id.tv_recharge_details_recharge_pay_give_money)
	TextView tvRechargeDetailsRechargePayGiveMoney;
	@BindView(R.id.tv_recharge_details_total_money_bottom_free_money)
	TextView tvRechargeDetailsTotalMoneyBottomFreeMoney;
	private TextView leftBtn;//返回按钮
	private TextView rightBtn;//作废按钮
	private TextView txTitle,tx_detial_remark;//标题topBar的标题
	private TextView tvRechargeDetailsOrderCode;
	private TextView tvRechargeDetailsTotalMoney;
	private LinearLayout llRechargeDetailsCancels;
	private TextView tvRechargeDetailsCancelsTime;
	private TextView tvRechargeDetailsCancelsReason;
	private TextView tvRechargeDetailsCancelsPerson;
	private TextView tvRechargeDetailsRechargePatientName;
	private TextView tvRechargeDetailsRechargePayMode;
	private TextView tvRechargeDetailsRechargeRecommendName;
	private TextView tvRechargeDetailsRechargeOperationName;
	private TextView tvRechargeDetailsRechargeTime;
	private TextView tvRechargeDetailsRechargeNote;
	private TextView tvRechargeDetailsRechargeDanhao;
	private TextView tvRechargeCancleFlag;
	private TextView tvRechargeCancleFlagIcon;
	/**
	 * Recharge order ID from the launch extras; sent as the request id and forwarded to the void
	 * and payment screens. It stays null if the activity was started without extras.
	 */
	private String id;
	/**
	 * Launch mode read from the extras, 0 when absent; only the value 1 changes behaviour, by
	 * hiding the void button on orders that are not disabled.
	 */
	private int Type;
	/**
	 * Locked flag of the most recently loaded order, false until the first response arrives; it
	 * decides which screen the charge button opens.
	 */
	private boolean islocked;

	@Override
	public void initBefore() {
		// getExtras can return null, and in that case id and Type keep their defaults.
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			id = bundle.getString("ID");
			Type=bundle.getInt("Type",0);
		}
	}

	@Override
	public int setContentView() {
		return R.layout.activity_recharge_details;
	}

	@Override
	public void initView() {
		leftBtn = (TextView) findViewById(R.id.left_btn);
		txTitle = (TextView) findViewById(R.id.tx_title);
		rightBtn = (TextView) findViewById(R.id.right_btn);
		tx_detial_remark = (TextView) findViewById(R.id.tx_detial_remark);
		tvRechargeDetailsOrderCode = (TextView) findViewById(R.id.tv_recharge_details_order_code);
		tvRechargeDetailsTotalMoney = (TextView) findViewById(R.id.tv_recharge_details_total_money);
		llRechargeDetailsCancels = (LinearLayout) findViewById(R.id.ll_recharge_details_cancels);
		tvRechargeDetailsCancelsTime =  (TextView) findViewById(R.id.tv_recharge_details_cancels_time);
		tvRechargeDetailsCancelsReason = (TextView) findViewById(R.id.tv_recharge_details_cancels_reason);
		tvRechargeDetailsCancelsPerson = (TextView) findViewById(R.id.tv_recharge_details_cancels_person);
		tvRechargeDetailsRechargePatientName = (TextView) findViewById(R.id.tv_recharge_details_recharge_patient_name);
		tvRechargeDetailsRechargePayMode = (TextView) findViewById(R.id.tv_recharge_details_recharge_pay_mode);
		tvRechargeDetailsRechargeRecommendName = (TextView) findViewById(R.id.tv_recharge_details_recharge_recommend_name);
		tvRechargeDetailsRechargeOperationName = (TextView) findViewById(R.id.tv_recharge_details_recharge_operation_name);
		tvRechargeDetailsRechargeTime = (TextView) findViewById(R.id.tv_recharge_details_recharge_time);
		tvRechargeDetailsRechargeNote = (TextView) findViewById(R.id.tv_recharge_details_recharge_note);
		tvRechargeDetailsRechargeDanhao=(TextView)findViewById(R.id.tv_recharge_details_recharge_danhao);
		tvRechargeCancleFlag=(TextView)findViewById(R.id.tv_recharge_cancle_flag);
		tvRechargeCancleFlagIcon=(TextView)findViewById(R.id.tv_recharge_cancle_flag_icon);
	}

	@Override
	public void initData() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume lets the screen show changes made on the void or payment
		// screens once the user returns to it.
		getDataDetails();
	}

	private void getDataDetails(){
		initPostParams();
		String url= ConstantApiUrl.HOST_CLINIC+"/Recharge/Get";
		// The request key is lowercase "id", while the launch extras use "ID".
		mObjectMap.put("id",id);
		HttpHelper.doGet(this, 23, url, mObjectMap, ReChargeDetailsBean.class, new HttpCallBack<ReChargeDetailsBean>() {
			@Override
			public void onSuccess(int requestCode, String json, ReChargeDetailsBean reChargeDetailsBean) {
				// Exceptions thrown while filling the views, for example from a null nested model,
				// are caught and printed; views set before the throw keep their new values and the
				// rest keep their old ones.
				try {
					initData2View(reChargeDetailsBean);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onError(int ErrorCode, String errorMessage) {
				showToast(errorMessage);
				// A failed load closes the screen after showing the error message.
				finish();
			}
		});
	}

	private void initData2View(ReChargeDetailsBean reChargeDetailsBean){

		islocked = reChargeDetailsBean.Locked;

		tvRechargeDetailsOrderCode.setText("单号  "+reChargeDetailsBean.RechargeCode);
		// The headline total is paid money plus the free bonus; for example, Money 100 and
		// FreeMoney 20 give 120 before formatting.
		tvRechargeDetailsTotalMoney.setText(StringUtils.formatString(reChargeDetailsBean.Money+reChargeDetailsBean.FreeMoney));

		tvRechargeDetailsRechargePayMoney.setText(StringUtils.formatString(reChargeDetailsBean.Money));
		tvRechargeDetailsRechargePayGiveMoney.setText(StringUtils.formatString(reChargeDetailsBean.FreeMoney));

		// The bonus line formats FreeMoney with the ￥ prefix through MoneyUtils, unlike the plain
		// formatString used for the amounts above.
		tvRechargeDetailsTotalMoneyBottomFreeMoney.setText("(含赠送: "+MoneyUtils.instance().format(reChargeDetailsBean.FreeMoney,"￥",true)+")");

		tvRechargeDetailsRechargePatientName.setText(StringUtils.formatName(reChargeDetailsBean.PatientModel.PatientName,5));
		// The strikethrough bit is cleared first because the same view is refilled on every
		// resume; without this, a patient re-enabled since the last load would stay struck
		// through.
		tvRechargeDetailsRechargePatientName.getPaint().setFlags(tvRechargeDetailsRechargePatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		// A null Enabled counts as enabled, and any non-null value other than 1 strikes the name
		// through.
		if(reChargeDetailsBean.PatientModel.Enabled != null && reChargeDetailsBean.PatientModel.Enabled != 1){
			tvRechargeDetailsRechargePatientName.getPaint().setFlags(tvRechargeDetailsRechargePatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}

		// A missing referrer shows the "- -" placeholder, the same one used for an empty note and
		// for an unknown pay mode.
		if(reChargeDetailsBean.ReferrerModel==null){
			tvRechargeDetailsRechargeRecommendName.setText("- -");
		}else {
			tvRechargeDetailsRechargeRecommendName.setText(reChargeDetailsBean.ReferrerModel.WorkerName);
		}
		tvRechargeDetailsRechargeOperationName.setText(StringUtils.formatName(reChargeDetailsBean.OperatorModel.WorkerName,5));

		// The date and the time come from two separate DateUtil calls joined by a space.
		tvRechargeDetailsRechargeTime.setText(DateUtil.getYearMonthDay(reChargeDetailsBean.RechargeTime)+" "+DateUtil.getHourMinutes(reChargeDetailsBean.RechargeTime));
		if(TextUtils.isEmpty(reChargeDetailsBean.Note)){
			tvRechargeDetailsRechargeNote.setText("- -");
		}else {
			tvRechargeDetailsRechargeNote.setText(reChargeDetailsBean.Note);
		}


		// A disabled order shows the flag icon in the icon font and loses the void button. It also
		// shows the cancellation block with time, reason and worker, and its total is struck
		// through.
		if(reChargeDetailsBean.Disabled){
			tvRechargeCancleFlagIcon.setTypeface(QieZiApplication.ICON_FONT);
			tvRechargeCancleFlagIcon.setVisibility(View.VISIBLE);
			tvRechargeCancleFlagIcon.setTextColor(this.getResources().getColor(R.color.c_999999));
			tvRechargeCancleFlagIcon.setText(getResources().getString(R.string.qz_74));
			rightBtn.setVisibility(View.GONE);
			llRechargeDetailsCancels.setVisibility(View.VISIBLE);
			tvRechargeCancleFlag.setVisibility(View.VISIBLE);
			tvRechargeDetailsTotalMoney.getPaint().setFlags(tvRechargeDetailsTotalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

			tvRechargeDetailsCancelsTime.setText(""+DateUtil.getYearMonthDayHourMinutes(reChargeDetailsBean.LastOperationTime));
			tvRechargeDetailsCancelsReason.setText(reChargeDetailsBean.CancelReason);
			// The cancelling worker is taken from OperatorModel, the same worker shown as operator
			// above.
			tvRechargeDetailsCancelsPerson.setText(reChargeDetailsBean.OperatorModel.WorkerName);

		}else {
			if(Type==1){
				//Type为1时不可作废
				rightBtn.setVisibility(View.GONE);
			}else {
				rightBtn.setVisibility(View.VISIBLE);
			}
			// For an order that is not disabled, the cancellation block and the flag are hidden.
			llRechargeDetailsCancels.setVisibility(View.GONE);
			tvRechargeCancleFlag.setVisibility(View.GONE);
		}

		// The charge button is hidden first and shown only for Status 0 on an order that is not
		// disabled, so each reload resets it. For example, Status 0 with Disabled false shows it,
		// while Status 1 or Disabled true keeps it hidden.
		tvRechargeDetailsRechargeCharge.setVisibility(View.GONE);
		if(reChargeDetailsBean.Status==0){
			if(!reChargeDetailsBean.Disabled){
				tvRechargeDetailsRechargeCharge.setVisibility(View.VISIBLE);
			}
		}

		//支付方式
		tvRechargeDetailsRechargePayMode.setText("- -");
		// Only Status 1 replaces the placeholder with the channel name, and PayChannelSimple is
		// read only in that case.
		if(reChargeDetailsBean.Status==1)
			tvRechargeDetailsRechargePayMode.setText(reChargeDetailsBean.PayChannelSimple.ChannelName);
	}

	/**
	 * Connects the back, void and charge views to onClick, and sets the fixed title, the void
	 * label and the icon font of the back button.
	 */
	@Override
	protected void initListener() {
		leftBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
		tvRechargeDetailsRechargeCharge.setOnClickListener(this);
		txTitle.setText("充值单详情");
		leftBtn.setTypeface(QieZiApplication.ICON_FONT);
		rightBtn.setText("作废");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.left_btn:
				onBackPressed();
				break;
			case R.id.right_btn:
				//作废
				Bundle bundle = new Bundle();
				bundle.putString("ID",id);
				// The void screen receives the order ID under the key "ID".
				toActivity(CancelsRechargeActivity.class,bundle);
				break;
			// For a locked order the charge button opens the waiting-for-payment screen with Type
			// 1 and the ID under "ID". Otherwise it opens the charge screen with the ID under
			// "Id".
			case R.id.tv_recharge_details_recharge_charge:
				//充值
				if(islocked){
					Bundle b = new Bundle();
					b.putInt("Type",1);
					b.putString("ID",id);
					toActivity(WaitingForPaymentActivity.class,b);
				}else {
					Bundle b = new Bundle();
					b.putString("Id",id);
					toActivity(RechargeChargeActivity.class,b);
				}

				break;
			default:
				break;
		}
	}
}
