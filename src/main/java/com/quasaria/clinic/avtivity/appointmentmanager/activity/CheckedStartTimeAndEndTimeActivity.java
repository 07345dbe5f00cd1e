/*
 * Holds the chosen range in two day-truncated DateTime fields, plus a flag for which end the
 * single DatePicker currently edits. Setup fills the range from the intent, initView finds the
 * widgets, and initData shows both dates and points the picker at the start. Tapping a row
 * re-initialises the picker on that end's date. Each picker change overwrites the edited end and
 * refreshes both labels, and confirm checks the order before returning the range.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

import org.joda.time.DateTime;

/**
 * 选择起止日期. Optional extras "start" and "end" (Serializable DateTime) prefill the range; today
 * otherwise. A tap on the start or end row chooses which end the date picker edits. "确定" returns
 * both days (at 00:00) as Serializable DateTime "StartTime" and "EndTime".
 */
public class CheckedStartTimeAndEndTimeActivity extends BaseActivity {

    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private DatePicker dpCheckedTime;

    private DateTime mStartTime;
    private DateTime mEndTime;
    /**
     * True while the picker edits mStartTime. It is read inside the picker callback at the moment
     * of change.
     */
    private boolean isEditStart = true;

    @Override
    public void initBefore() {
        // Truncated to midnight so that the later isAfter check compares whole days only.
        DateTime today = new DateTime().withTimeAtStartOfDay();
        mStartTime = today;
        mEndTime = today;
        if (getIntent() != null) {
            Object start = getIntent().getSerializableExtra("start");
            Object end = getIntent().getSerializableExtra("end");
            // instanceof also rejects a missing extra (null) or a value of another type, and in
            // those cases today is kept.
            if (start instanceof DateTime) {
                mStartTime = ((DateTime) start).withTimeAtStartOfDay();
            }
            if (end instanceof DateTime) {
                mEndTime = ((DateTime) end).withTimeAtStartOfDay();
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_checked_start_time_and_end_time;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        tvStartTime = (TextView) findViewById(R.id.tv_checked_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_checked_end_time);
        dpCheckedTime = (DatePicker) findViewById(R.id.dp_checked_time);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("选择时间");
        rightBtn.setText("确定");
    }

    @Override
    public void initData() {
        // Uses the views found in initView, so initView must have run first.
        showTimes();
        selectEditing(true);
    }

    private void showTimes() {
        tvStartTime.setText(mStartTime.toString("yyyy-MM-dd"));
        tvEndTime.setText(mEndTime.toString("yyyy-MM-dd"));
    }

    private void selectEditing(boolean start) {
        isEditStart = start;
        tvStartTime.setSelected(start);
        tvEndTime.setSelected(!start);
        DateTime time = start ? mStartTime : mEndTime;
        // DatePicker months run 0–11 while Joda months run 1–12: 26 May 2018 is passed as (2018,
        // 4, 26), and the callback adds 1 back. Calling init again replaces the previous listener.
        dpCheckedTime.init(time.getYear(), time.getMonthOfYear() - 1, time.getDayOfMonth(), (view, year, monthOfYear, dayOfMonth) -> {
            // Built at 00:00 to match the midnight values set in initBefore.
            DateTime picked = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
            if (isEditStart) {
                mStartTime = picked;
            } else {
                mEndTime = picked;
            }
            showTimes();
        });
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rl_checked_start_time).setOnClickListener(v -> selectEditing(true));
        findViewById(R.id.rl_checked_end_time).setOnClickListener(v -> selectEditing(false));
        rightBtn.setOnClickListener(v -> {
            // Equal days pass as a one-day range. Only a start after the end is refused, and the
            // screen then stays open.
            if (mStartTime.isAfter(mEndTime)) {
                showToast("开始时间不能大于结束时间");
                return;
            }
            Intent intent = new Intent();
            // DateTime goes in as a Serializable extra, so the caller must read it with
            // getSerializableExtra.
            intent.putExtra("StartTime", mStartTime);
            intent.putExtra("EndTime", mEndTime);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
