/*
 * Records a rework entry for one item. The item's ID, a prior date and the name of the prior step
 * arrive as intent extras; the user then picks a rework date, types a reason and presses save.
 * initBefore must fill time before initData parses it into mDate, which, together with the current
 * moment, bounds the dates the picker accepts. getdata checks the reason against the form rules
 * stored for "ProcessReworked", then posts the ID, reason and date to OUTWORKBACK, and on success
 * sets result code 5 and closes.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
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

public class OutReworkActivity extends BaseActivity {


    @BindView(R.id.left_btn)
    TextView leftBtn;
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
    View titleBaseBackgroud;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_rhgt)
    TextView tvRhgt;
    @BindView(R.id.rl_data)
    View rlData;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.et_tv_origin)
    EditText etTvOrigin;
    @BindView(R.id.rlSelectDate)
    View rlSelectDate;
    @BindView(R.id.rl_left_finish)
    View rlLeftFinish;
    /**
     * Item ID from the "ID" extra, sent unchanged as the "ID" parameter; it stays null if the
     * activity was started without extras.
     */
    private String id;
    /**
     * Earliest allowed rework date, parsed from the "Time" extra; it stays null when that extra is
     * absent or fails to parse, and then no lower bound is applied.
     */
    private Date mDate;
    /**
     * Day-only pattern used both to show the picked date and to parse the "Time" extra, so mDate
     * falls at the start of its day and the posted CommonTime carries no time of day.
     */
    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Name of the prior step from the "state" extra; it is used only inside the too-early toast
     * text.
     */
    private String state;
    private String time;
    private TimePickerView mTimePickerView1;


    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getdata();
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("ID");
            time = bundle.getString("Time");
            state = bundle.getString("state");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_out_rework;
    }

    @Override
    public void initView() {
        setView();
    }

    @Override
    public void initData() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvRhgt.setTypeface(QieZiApplication.ICON_FONT);

        txTitle.setText("登记返工");
        rightBtn.setText("保存");

        // Today is shown by default, so saving without opening the picker posts the current date.
        tvData.setText(mFormat.format(new Date()));
        try {
            // A ParseException is only logged; mDate then stays null and the lower-bound check in
            // the picker listener is skipped.
            if (time != null) {
                mDate = mFormat.parse(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        rlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidekeyboard();
                selectTime();
            }
        });

    }

    public void selectTime() {

        // The picker is built on the first tap and reused on later taps.
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }

        if (!mTimePickerView1.isShowing()) {
            // Passes the layout resource ID returned by setContentView as the location argument.
            mTimePickerView1.showAtLocation(setContentView());
        }
        // The listener is set again on every call, and each replacement applies the same checks.
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // the rework date must lie between the previous step's date and today
                if (date.getTime() > new Date().getTime()) {
                    showToast("返工日期不能大于当前日期");
                } else {
                    // A pick on the same day as mDate passes, because mDate is midnight of that
                    // day and only a strictly earlier instant is rejected; picks later than now
                    // were already rejected above.
                    if (mDate != null && mDate.getTime() > date.getTime()) {
                        showToast("返工不能小于" + state + "日期");
                    } else {
                        // Only an accepted date reaches the label, so a rejected pick leaves the
                        // previous value shown and posted.
                        tvData.setText(mFormat.format(date));
                    }
                }
            }
        });
    }

    private void getdata() {
        // initPostParams prepares mObjectMap, so it has to run before any of the puts below.
        initPostParams();
        mObjectMap.put("ID", id);

        // A required but blank reason stops the save after a toast; when the rules mark it
        // optional, a blank reason is still posted as an empty string.
        if (isEmptyParmaeters("ReworkReason", etTvOrigin)) {
            return;
        } else {
            mObjectMap.put("ReworkReason", etTvOrigin.getText().toString().trim());
        }

        // Posts whatever the date label shows, in yyyy-MM-dd form.
        mObjectMap.put("CommonTime", UIUtils.getText(tvData));

        HttpHelper.doPost(this,
                22, ConstantApiUrl.OUTWORKBACK,
                mObjectMap,
                OutDetailsBeen.class, new HttpCallBack<OutDetailsBeen>() {
                    @Override
                    public void onSuccess(int requestCode, String json, OutDetailsBeen OutdetailsBeen) {
                        // Result code 5 marks a successful save for the screen that opened this
                        // one.
                        setResult(5);
                        showToast("登记成功");
                        finish();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // On failure the screen stays open with the entered values, so the user
                        // can press save again.
                        ToastUtils.showToast(ErrorMessage);
                    }
                });
    }

    public void setView() {
        InputFilter[] filters = new InputFilter[1];
        // The reason's length cap comes from the same stored form rules that isEmptyParmaeters
        // reads, keyed by "ProcessReworked" and "ReworkReason".
        filters[0] = new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("ProcessReworked", "ReworkReason"));
        etTvOrigin.setFilters(filters);
    }

    /**
     * Returns true and shows the configured toast when a required field is left empty.
     */
    private boolean isEmptyParmaeters(String filecode, EditText textView) {
        // Trimming makes a reason made only of spaces count as empty.
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("ProcessReworked", filecode)
                && TextUtils.isEmpty(textView.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("ProcessReworked", filecode));
            return true;
        }
        return false;
    }
}
