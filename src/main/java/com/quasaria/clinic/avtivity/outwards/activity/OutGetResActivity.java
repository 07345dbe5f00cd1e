/*
 * Registers the pickup of an outsourced processing order: the screen collects a pickup date, an
 * order number, a day count and a contact, validates them and posts them to the server. Intent
 * extras read in initBefore supply the record id, an optional earliest date and the processing
 * company whose contacts initData loads through getDetails; the first contact returned is
 * preselected, and the contact row opens a picker over the same list. Date choices pass through
 * selectTime, which rejects future dates and dates before the earliest one. Saving runs getdata,
 * which checks fields against rules that FormValidateNewDataUtils holds for the "ProcessSent"
 * form, then posts and returns result code 2 on success.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.outwards.bean.OutDetailsBeen;
import com.quasaria.clinic.avtivity.outwards.bean.ProcessCompanyContacterList;
import com.quasaria.clinic.avtivity.outwards.view.SetMaxInputEdit;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OutGetResActivity extends BaseActivity implements View.OnClickListener {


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
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_rhgt)
    TextView tvRhgt;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_tv_num)
    EditText etTvNum;
    @BindView(R.id.rlSelectDate)
    RelativeLayout rlSelectDate;
    @BindView(R.id.tv_dacoto)
    TextView tvDacoto;
    @BindView(R.id.tvRight_3)
    TextView tvRight3;
    @BindView(R.id.txDarctor)
    TextView txDarctor;
    @BindView(R.id.rl_darctor)
    RelativeLayout rlDarctor;
    @BindView(R.id.tv_dady)
    TextView tvDady;
    @BindView(R.id.et_tv_money)
    EditText etTvMoney;
    @BindView(R.id.rl_dady)
    RelativeLayout rlDady;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    /**
     * Record id from the "ID" extra, sent back unchanged as "ID" when saving.
     */
    private String id;
    /**
     * Id of the selected contact, sent as "ContactID"; set to the first contact when the list
     * loads and replaced by each picker choice.
     */
    private String TakeUserCode;
    /**
     * Created on the first date click and reused after that.
     */
    private TimePickerView mTimePickerView1;
    private ProcessCompanyContacterList[] processCompanyContacterLists;
    /**
     * One pattern serves both directions: it formats today's default and each picked date into
     * tvData, and parses the "Time" extra, so comparisons and the saved value both work at day
     * precision.
     */
    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ConditionPickerView conditionPickerView;
    /**
     * Contacts in the order the server returned them; picker positions index straight into this
     * list because the picker's names are built from it in the same order.
     */
    private ArrayList<ProcessCompanyContacterList> mContact = new ArrayList<>();
    private String time;
    /**
     * Earliest allowed pickup date, parsed from time; stays null when the extra is absent or
     * cannot be parsed, which turns off the lower-bound check in selectTime.
     */
    private Date mDate;
    /**
     * Label inserted into the toast shown when the picked date is before mDate.
     */
    private String state;
    private OutDetailsBeen outDetailsBeen;


    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard first, then validates and posts.
                getketword();
                getdata();
            }
        });
        rlDarctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getketword();
                // mContact is filled only by getDetails, so a click before that response arrives
                // falls to the else branch and its toast.
                if (mContact != null && mContact.size() > 0) {
                    ArrayList<String> strings = new ArrayList<>();
                    for (ProcessCompanyContacterList s : mContact) {
                        strings.add(s.getContacterName());
                    }
                    // The picker is built once, from the names present at the first click, and
                    // reused on later clicks.
                    if (conditionPickerView == null) {
                        conditionPickerView = new ConditionPickerView(OutGetResActivity.this, strings);
                    }
                    if (!conditionPickerView.isShowing()) {
                        conditionPickerView.showAtLocation(setContentView());
                        // lightof here is paired with lighton in the dismiss listener below, so
                        // each opening is undone when the picker closes.
                        lightof();
                    }
                    // Both listeners are set again on every click, replacing the ones from the
                    // previous click.
                    conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            lighton();
                        }
                    });
                    conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // position indexes mContact directly; this matches the picker only
                            // while the list is unchanged since the picker was built.
                            txDarctor.setText(mContact.get(position).getContacterName());
                            txDarctor.setGravity(Gravity.LEFT);
                            TakeUserCode = mContact.get(position).getId();
                        }
                    });
                } else {
                    if (mContact != null) {
                        if (mContact.size() == 0) {
                            // The toast says no contacts are available and asks the user to set
                            // them up under outsourced processing > manage processing units.
                            showToast("暂无可用联系人，请到外加工 > 管理加工单位进行设置");
                        }
                    } else {
                        showToast("暂无可用联系人，请到外加工 > 管理加工单位进行设置");
                    }
                }


            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The order number field also gets the LengthFilter from setView on top of this watcher.
        etTvNum.addTextChangedListener(new SetMaxInputEdit(etTvNum, 25));
        etTvMoney.addTextChangedListener(new SetMaxInputEdit(etTvMoney, 3));

    }

    @Override
    public void initBefore() {
        // "ID" is the record sent on save. "Time" is the lower bound for the pickup date. "state"
        // labels that bound in the error toast. "unit" supplies the process company whose contacts
        // are loaded. initData needs "unit"; without "Time" the pickup date has no lower bound.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("ID");
            time = extras.getString("Time");
            state = extras.getString("state");
            outDetailsBeen = (OutDetailsBeen) extras.getSerializable("unit");
        }
    }

    @Override
    public int setContentView() {

        return R.layout.activity_out_get_res;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvRhgt.setTypeface(QieZiApplication.ICON_FONT);
        tvRight3.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("登记取件");
        rightBtn.setText("保存");
        // The pickup date defaults to today, so saving without opening the picker sends today's
        // date as CommonTime.
        tvData.setText(mFormat.format(new Date()));
        setView();
    }

    @Override
    public void initData() {
        // The date row is wired here, through this activity's onClick, rather than in
        // initListener.
        rlData.setOnClickListener(this);
        try {
            if (time != null) {
                // Parsing with yyyy-MM-dd gives midnight at the start of that day; a
                // ParseException is only logged and leaves mDate null.
                mDate = mFormat.parse(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Loads the contacts for the company taken from the "unit" extra.
        getDetails(id);
    }

    @Override
    public void onClick(View view) {
        // Only the date row is handled; other views have their own listeners.
        switch (view.getId()) {
            case R.id.rl_data:
                getketword();
                selectTime();
                break;
        }
    }


    //选择时间
    public void selectTime() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Compared in milliseconds with the current moment: a date after now is rejected
                // with a toast saying the pickup date cannot be later than today.
                if (date.getTime() > new Date().getTime()) {
                    showToast("取件日期不能大于当前日期");
                } else {
                    // Example: if the earliest date is one day after the chosen date, mDate is
                    // later, so the toast says the pickup date cannot be earlier than the state
                    // date; an equal or later date passes and is written to tvData.
                    if (mDate != null && mDate.getTime() > date.getTime()) {
                        showToast("取件日期不能小于" + state + "日期");
                    } else {
                        tvData.setText(mFormat.format(date));
                    }
                }
            }
        });
    }

    private void getdata() {
        // initPostParams is called before mObjectMap is filled, and the post below sends that map.
        initPostParams();
        // The order number is checked unconditionally first, with a toast asking for it; the
        // checks after this apply only when the form rules mark a field as required.
        if (TextUtils.isEmpty(UIUtils.getText(etTvNum))) {
            showToast("请输入加工单号");
            return;
        }
        if (isEmptyParmaeters("ExpressCode", etTvNum)) {
            return;
        }
        if (isEmptyParmaeters("DayNum", etTvMoney)) {
            return;
        }
        // ContactID is judged by the shown contact name, not by TakeUserCode.
        if (isEmptyParmaeters("ContactID", txDarctor)) {
            return;
        }
        mObjectMap.put("ID", id);
        mObjectMap.put("CommonTime", UIUtils.getText(tvData));
        mObjectMap.put("ExpressCode", UIUtils.getText(etTvNum));
        // This local time shadows the field of the same name; an empty day count is sent as "0",
        // which can happen only when DayNum is not marked required.
        String time = UIUtils.getText(etTvMoney);
        if (time == null || time.equals("")) {
            time = "0";
        }
        mObjectMap.put("DayNum", time);
        mObjectMap.put("ContactID", TakeUserCode);
        // Request code 22; the reply is parsed as OutDetailsBeen.
        HttpHelper.doPost(this, 22, ConstantApiUrl.OUTWORKSENT, mObjectMap, OutDetailsBeen.class, new HttpCallBack<OutDetailsBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, OutDetailsBeen OutdetailsBeen) {
                // The result code is set before finish so the calling screen receives 2.
                setResult(2);
                showToast("登记成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On error only the message is shown and the screen stays open, so the user can
                // save again.
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }


    private void getDetails(String id) {
        initPostParams();
        // The request is keyed by the company id of the "unit" extra.
        mObjectMap.put("ID", outDetailsBeen.getProcessCompanyId());
        HttpHelper.doGet(this, 90, ConstantApiUrl.OUTCONTTSCTLIST, mObjectMap, ProcessCompanyContacterList[].class, new HttpCallBack<ProcessCompanyContacterList[]>() {
            @Override
            public void onSuccess(int requestCode, String json, ProcessCompanyContacterList[] companyDetails) {
                processCompanyContacterLists = companyDetails;
                // With no contacts there is nothing to register against, so the screen shows a
                // toast saying the contact list is empty and closes.
                if (processCompanyContacterLists == null || processCompanyContacterLists.length == 0) {
                    ToastUtils.showToast("联系人为空");
                    finish();
                    return;
                }
                // Each contact is appended, and the first one is shown and its id stored as the
                // default choice.
                for (int i = 0; i < processCompanyContacterLists.length; i++) {
                    mContact.add(processCompanyContacterLists[i]);
                    txDarctor.setText(mContact.get(0).getContacterName());
                    TakeUserCode = mContact.get(0).getId();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });

    }

    public void setView() {
        // The maximum length of the order number comes from the ExpressCode rule of the
        // ProcessSent form; setFilters replaces any filters the field had before.
        etTvNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("ProcessSent", "ExpressCode"))});
    }


    /**
     * Java picks this overload for etTvNum and etTvMoney as the more specific type. Returns true,
     * after showing the configured empty-field toast, only when filecode is marked required and
     * the trimmed text is empty; text of only spaces counts as empty.
     */
    private boolean isEmptyParmaeters(String filecode, EditText textView) {
        boolean isEmpty = false;
        boolean value = FormValidateNewDataUtils.instance(this).queryForIsRequired(
                "ProcessSent", filecode);
        if (value) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                String toast = FormValidateNewDataUtils
                        .instance(this)
                        .queryForEmptyToast("ProcessSent",
                                filecode);
                showToast(toast);
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    /**
     * Same logic for a plain TextView, used for the contact name in txDarctor.
     */
    private boolean isEmptyParmaeters(String filecode, TextView textView) {
        boolean isEmpty = false;
        boolean value = FormValidateNewDataUtils.instance(this).queryForIsRequired(
                "ProcessSent", filecode);
        if (value) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                String toast = FormValidateNewDataUtils
                        .instance(this)
                        .queryForEmptyToast("ProcessSent",
                                filecode);
                showToast(toast);
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    /**
     * Hides the soft keyboard; called before opening either picker and before saving.
     */
    public void getketword() {
        hidekeyboard();
    }
}
