/*
 * Registers a date for the record whose ID arrives in the extras. initBefore reads the ID, an
 * optional lower-bound date string and a label. initData shows today's date and parses the bound,
 * and selectTime checks each picked date against the current time and that bound before showing
 * it. The save button posts the ID and the shown date to OUTWORKRECEIVED; on success the screen
 * sets result code 3 and closes, and on failure it shows the server's message and stays open.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.outwards.bean.OutDetailsBeen;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OutBackActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_rhgt)
    TextView tvRhgt;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;

    private TimePickerView mTimePickerView1;
    /**
     * Earliest allowed pick; stays null when the Time extra is absent or fails to parse, which
     * turns the lower-bound check off.
     */
    private Date mDate;
    private String id;
    /**
     * Lower-bound date text in yyyy-MM-dd form, parsed into mDate by initData.
     */
    private String time;
    /**
     * Used only as text inside the too-early message.
     */
    private String state;
    /**
     * One format serves the label, the parsing of the Time extra and the CommonTime value sent to
     * the server, since the posted value is read back from tvData.
     */
    SimpleDateFormat mFormat=new SimpleDateFormat("yyyy-MM-dd");
    @Override
    protected void initListener() {
        //提交数据
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdata();
            }
        });
        //返回
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("ID");
            time =extras.getString("Time");
            state = extras.getString("state");
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_out_back;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvRhgt.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("登记回件");
        rightBtn.setText("保存");
        // The label starts at today's date, so saving without picking anything sends today.
        tvData.setText(mFormat.format(new Date()));
        try {
            if (time != null) {
                // A string that does not match yyyy-MM-dd lands in the catch below, leaving mDate
                // null.
                mDate= mFormat.parse(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        rlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });
    }
    //提交数据
    private void getdata() {
        initPostParams();
        mObjectMap.put("ID",id);
        // The date is read from the label text, so only a pick that passed selectTime, or the
        // default of today, can be sent.
        mObjectMap.put("CommonTime",UIUtils.getText(tvData));
       //调用接口地址
        HttpHelper.doPost(this, 22, ConstantApiUrl.OUTWORKRECEIVED, mObjectMap, OutDetailsBeen.class, new HttpCallBack<OutDetailsBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, OutDetailsBeen OutdetailsBeen) {
                // Result code 3 is what the calling screen receives when registration succeeds.
                setResult(3);
                showToast("登记成功");
                finish();
            }
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    //时间选择器
    public void selectTime() {

        // The picker is created once and reused on later taps.
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
        // The listener is set again on each open; it only updates the label and never submits
        // anything.
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A pick later than the current instant is rejected, and the label keeps its
                // previous value.
                if(date.getTime() >new Date().getTime()){
                    showToast("回件日期不能大于当前日期");
                }else if(mDate != null && mDate.getTime() >date.getTime() ){
                    showToast("回件日期不能小于"+state+"日期");
                }else{
                    tvData.setText(mFormat.format(date));
                }
            }
        });
    }
}
