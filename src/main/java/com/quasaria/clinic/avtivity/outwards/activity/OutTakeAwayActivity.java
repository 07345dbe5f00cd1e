/*
 * Records the date an item was taken away. The screen shows a date field that defaults to today,
 * lets the user pick another day within limits, and posts the item ID with that date to the
 * server. The caller's extras supply the ID, an earliest allowed date string and a label used in
 * the too-early message. initData parses that string into mDate, which the picker callback in
 * selectTime checks against. A successful save sets result code 6 and closes the screen.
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

public class OutTakeAwayActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_rhgt)
    TextView tvRhgt;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    /**
     * Item ID from the extras, sent as ID when saving; null if the screen was opened without
     * extras.
     */
    private String id;
    /**
     * Created on the first selectTime call and reused for every later call.
     */
    private TimePickerView mTimePickerView1;
    /**
     * Raw yyyy-MM-dd lower-bound string from the caller; mDate is its parsed form and stays null
     * when time is absent or unparsable, which switches off the lower-bound check.
     */
    private String time;
    private Date mDate;
    /**
     * Only inserted into the too-early toast text.
     */
    private String state;
    /**
     * One pattern serves the displayed date, the parsing of the caller's time and the CommonTime
     * value sent to the server, so all three share the yyyy-MM-dd form.
     */
    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving sends whatever date the field currently shows.
                getdata();
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
    }

    @Override
    public void initBefore() {
        // Missing extras leave id, time and state null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("ID");
            time = extras.getString("Time");
            state= extras.getString("state");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_out_take_away;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvRhgt.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("登记戴走");
        rightBtn.setText("保存");
        // The default is today, which passes both checks in selectTime unless mDate lies after
        // today.
        tvData.setText(mFormat.format(new Date()));

        // Earliest allowed take-away date, passed in by the caller
        try {
            if (time != null) {
                mDate = mFormat.parse(time);
            }
        } catch (ParseException e) {
            // A malformed time is only logged; mDate stays null, so any date up to today becomes
            // acceptable.
            e.printStackTrace();
        }
        rlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });
    }

    public void selectTime() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
        // The listener is set again on every call and replaces the previous one on the same
        // picker.
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A date later than the current instant is rejected with a toast, and the field
                // keeps its old value.
                if (date.getTime() > new Date().getTime()) {
                    showToast("戴走日期不能大于当前日期");
                } else {
                    // The comparison is strict, so a picked instant equal to mDate is accepted
                    // while one a millisecond earlier is rejected.
                    if (mDate != null && mDate.getTime() > date.getTime()) {
                        showToast("戴走日期不能小于"+state+"日期");
                    } else {
                        tvData.setText(mFormat.format(date));
                    }
                }
            }
        });
    }

    private void getdata() {
        initPostParams();
        mObjectMap.put("ID", id);
        // The text comes straight from tvData, so it is either today's default or the last date
        // that passed both checks.
        mObjectMap.put("CommonTime", UIUtils.getText(tvData));
        // Request code 22 tags this call; the response is mapped to OutDetailsBeen, but onSuccess
        // does not read it.
        HttpHelper.doPost(this, 22, ConstantApiUrl.OUTWORK_Completed, mObjectMap, OutDetailsBeen.class, new HttpCallBack<OutDetailsBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, OutDetailsBeen OutdetailsBeen) {
                // Result code 6 tells the opener the save succeeded; it is set before finish so
                // that it is delivered.
                setResult(6);
                showToast("登记成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the screen stays open with the chosen date, so the user can retry.
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }
}
