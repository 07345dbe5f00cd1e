/*
 * Shows one sent SMS. initBefore takes the message id from the SMS_KEY extra, initData fetches
 * details from SENDED_DETAIL plus that id, and setView fills sender, time, content, statistics and
 * receiver names. Tapping the receiver row switches between the short and full name views and
 * fetches again; isShow, as left by the last setView, decides which view that fetch fills. Fetch
 * errors are ignored, so the views keep what they showed before.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.shortmessage.bean.SendBean;
import com.quasaria.clinic.avtivity.shortmessage.bean.SendDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 短信详情页面，
 */
public class SMSDetailActivity extends BaseActivity {

	@BindView(R.id.ll_sender)
	RelativeLayout llSender;

	@BindView(R.id.tv_sender)
	TextView tvSender;

	@BindView(R.id.tv_sender_value)
	TextView tvSenderValue;

	@BindView(R.id.tv_send_time)
	TextView tvSendTime;

	@BindView(R.id.tv_send_time_value)
	TextView tvSendTimeValue;

	@BindView(R.id.ll_send_time)
	LinearLayout llSendTime;

	@BindView(R.id.tb_main)
	TitleBar tbMain;

	@BindView(R.id.tv_sms_content)
	TextView tvSmsContent;

	@BindView(R.id.tv_statistics)
	TextView tvStatistics;
	@BindView(R.id.tv_receiver_icon)
	TextView tv_receiver_icon;
	@BindView(R.id.tv_all_name)
	TextView tv_all_name;  //姓名全部显示
	@BindView(R.id.tv_part_name)
	TextView tv_part_name;  //姓名部分显示
	@BindView(R.id.rl_receiver)
	RelativeLayout rl_receiver;//收件人详情按钮

	public static final String SMS_KEY = "SMS_KEY";
	private String mSmsId; //短信ID
	/**
	 * True once setView has filled the short name view. The next tap shows the full view, and the
	 * setView that follows fills tv_all_name and sets it back to false.
	 */
	private boolean isShow = false; //判断接收人列表是显示部分还是显示全部

	String aa = "";
	String ReceiverList ="" ;
	List<SendBean> recelverList = new ArrayList<>();  //存接收人列表，


	@Override
	public void initBefore() {
		if (null != getIntent()) {
			mSmsId = getIntent().getExtras().getString(SMS_KEY);
		}
	}

	@Override
	public int setContentView() {
		return R.layout.activity_smsdetail;
	}

	@Override
	public void initView() {
		tbMain.setTitle("短信详情");
		tv_receiver_icon.setTypeface(QieZiApplication.ICON_FONT);
	}

	@Override
	protected void initListener() {
		rl_receiver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Visibility and icon change at once; the names are only filled in after the fetch
				// returns and setView runs.
				if(isShow){//当isShow为true时，处于显示部分，这里改为显示全部
					tv_part_name.setVisibility(View.GONE);
					tv_all_name.setVisibility(View.VISIBLE);
					tv_receiver_icon.setText(getResources().getString(R.string.qz_85));
					tv_receiver_icon.setTextColor(getResources().getColor(R.color.c_605bf5));
					getDataFromService();
				}else {
					tv_part_name.setVisibility(View.VISIBLE);
					tv_all_name.setVisibility(View.GONE);
					tv_receiver_icon.setTextColor(getResources().getColor(R.color.c_666666));
					tv_receiver_icon.setText(getResources().getString(R.string.qz_65f));
					getDataFromService();
				}
			}
		});

	}

	@Override
	public void initData() {
		getDataFromService();
	}

	/**
	 * 根据短信id获取服务器返回的短信详情
	 */
	private void getDataFromService() {
		HashMap<String, Object> params = new HashMap<>();
		String url = ConstantApiUrl.SENDED_DETAIL+mSmsId;
		HttpHelper.doGet(SMSDetailActivity.this, 232, url, params, SendDetailsBean.class, new HttpCallBack<SendDetailsBean>() {
			@Override
			public void onSuccess(int requestCode, String json, SendDetailsBean sendDetailsBean) {
				if (sendDetailsBean != null) {//收到短信详情后，调用setView方法展示数据
					setView(sendDetailsBean);
				}
			}

			@Override
			public void onError(int ErrorCode, String ErrorMessage) {
			}
		});
	}

	/**
	 * 根据短信ID，获取服务器返回的短信详情后，展示相关数据。
	 * @param sendDetailBean 短信详细信息
	 */
	public void setView(SendDetailsBean sendDetailBean) {
		// A null or empty receiver list becomes an empty list so the counts below read zero.
		if (!ListUtils.isEmpty(sendDetailBean.Receiver)) {
			recelverList = sendDetailBean.Receiver;
		}else{
			recelverList = new ArrayList<>();
		}
		StringBuffer sb = new StringBuffer();
		if (!ListUtils.isEmpty(sendDetailBean.Receiver)) {
			// Joins names with commas and no trailing comma, for example A, B, C gives "A,B,C".
			for (int i = 0; i < recelverList.size(); i++) {
				if (i==recelverList.size()-1){
					sb.append(recelverList.get(i).Name);
				}else {
					sb.append(recelverList.get(i).Name + ",");
				}
			}
		}
		tvSenderValue.setText(sendDetailBean.Sender);
		// Turns a time shaped "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd HH:mm" by swapping the T and
		// keeping 16 characters.
		String sendTime = sendDetailBean.SendTime.replace("T"," ").substring(0,16);
		tvSendTimeValue.setText(sendTime);
		tvSmsContent.setText(sendDetailBean.Content);

		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append("发送人数 "+recelverList.size()+"人|");
		stringBuffer.append("短信字数 "+sendDetailBean.Content.length()+"|");
		// Billing counts one message per 70 characters, using integer division plus one, for each
		// receiver. Example: 150 characters gives 150/70+1 = 3, and with 4 receivers that is 12.
		stringBuffer.append("计费条数 "+(sendDetailBean.Content.length()/70+1)*recelverList.size());

		tvStatistics.setText(stringBuffer.toString());

		// Nothing is written when there are no receiver names.
		if (!TextUtils.isEmpty(sb)) {
			if (isShow) {
				tv_all_name.setText(sb);
				isShow = false;
			} else {
				// Joined names shorter than 14 characters fit, so they are shown whole and the
				// expand icon is hidden.
				if (!ListUtils.isEmpty(recelverList) && sb.length() < 14) {
					tv_part_name.setText(sb);
					tv_receiver_icon.setVisibility(View.GONE);
					isShow = true;
				}else{
					// Keeps as many leading characters as there are receivers, then adds "..." and
					// the total. Example: 5 receivers joined as "Alice,Bob,Carol,Dan,Eve" show
					// "Alice" plus "...共5人".
					tv_part_name.setText(sb.substring(0, sendDetailBean.Receiver.size()) + "..."+"共"+sendDetailBean.Receiver.size()+"人");
					isShow = true;
				}
			}
		}
    }
}
