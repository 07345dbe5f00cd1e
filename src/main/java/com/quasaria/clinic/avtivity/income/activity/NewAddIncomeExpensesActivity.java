/*
 * Runs a form for recording one income or expense entry, chosen by the type read from the
 * launching intent, which switches the labels, the category request and the date field checked on
 * save. Payment channels are fetched when the form opens, while categories and handlers are
 * fetched when their rows are tapped. Each list is shown in a picker whose choice fills a label
 * and stores an id in a field. A picture is picked once storage permission is granted, then
 * uploaded, and its URL is kept. On save, the fields pass configuration-driven required checks,
 * then one add request is posted built from those ids, texts and the latest URL.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.appointment.bean.SelectWorkerModel;
import com.quasaria.clinic.avtivity.appointment.bean.VisitDoctor;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.income.bean.AccountChangeBean;
import com.quasaria.clinic.avtivity.appointment.bean.VisitDoctor.DoctorDoctor;
import com.quasaria.clinic.avtivity.income.bean.TypeBeen;
import com.quasaria.clinic.avtivity.income.views.CashierInputFilter;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.BitmapUtils;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.LoadingDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewAddIncomeExpensesActivity extends BaseActivity {

    private TextView tvGoBack;
    private TextView txTitle;
    private TextView txSave;
    private TextView typeImg;
    private EditText etCost;
    private ImageView imgPicture;
    private RelativeLayout rlSelectType;
    private TextView tvType;
    private RelativeLayout rlSelectWay;
    private TextView tvCostType;
    private TextView txCostTime;
    private EditText txRemark;
    private TextView txAgent;
    private RelativeLayout rlSelectDate;
    private RelativeLayout rlSelectAgent;
    private RelativeLayout rlSelectImg;
    private TextView tvCostPicture;
    private TextView tvRemark;
    private TextView txCostType;
    private TextView txCostWay;
    /**
     * Request code for the picture picker; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUEST_PICK = 1;
    private ArrayList<String> selectedPicture;
    private String imageFile;
    private ConditionPickerView conditionPickerView;
    private ConditionPickerView conditionPickerView2;
    private ConditionPickerView conditionPickerView3;
    private TextView tvCostPerson;
    private TextView tvCostTime;
    private TextView tvArrows1;
    private TextView tvArrows2;
    private TextView tvArrows3;
    private TextView tvArrows4;
    private TextView tvArrows6;
    private TextView tvCostTimeRightIcon;
    /**
     * 0 is the income form and 1 the expense form, going by the titles set in initData; it stays 0
     * when the intent has no extras.
     */
    private int type;
    private List<SelectWorkerModel> mWorkerModels;
    private ArrayList<TypeBeen> mTypeBeens;
    private TimePickerView mTimePickerView1;
    private DoctorDoctor mWorkers;
    private ArrayList<UserPayModeBean> userPayModeBeanList;
    /**
     * Id of the chosen category, set by the category picker and sent as TypeID; it stays empty
     * until a category is picked.
     */
    private String CosTypeId = "";
    /**
     * Id of the chosen payment channel, sent inside PayChannelChange; getUserPayList presets it to
     * the cash channel when one exists.
     */
    private String CostWayId = "";
    /**
     * Worker id of the chosen handler, sent as HandlerID next to the displayed name sent as
     * HandlerName.
     */
    private String HandlerCode = "";
    /**
     * Remark length limit from the form configuration; it sets the remark's length filter and,
     * when reached exactly, the toast.
     */
    private int mMaxLength;
    private FormValidateNewDataUtils mDataUtils;
    /**
     * Form code and, below, field codes, used as lookup keys into FormValidateNewDataUtils for
     * hints, limits, required flags and toast texts.
     */
    private String FROM_CODE = "IncomeAndExpenses";
    private String FILED_MONEY = "Money";
    private String FILED_TYPE = "Type";
    private String FILED_ID = "ID";
    private String FILED_HandlerID = "HandlerID";
    private String FILED_IMAGE = "Image";
    private String FILED_NOTE = "Note";
    /**
     * Amount bounds handed to setRegion; -1 in either one switches its range checks off. MAX_MARK
     * is replaced by the configured maximum in initData2View.
     */
    private double MIN_MARK = 0;
    private double MAX_MARK = 9999999.99;
    /**
     * Same pattern as getTime, so a date picked later has the same shape as the default today
     * date.
     */
    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private LoadingDialog loadingDialog;
    /**
     * 上传的图片路径的路径集合 备份
     */
    private List<String> imglist = new ArrayList<>();

    @Override
    public void initBefore() {
        // getInt returns 0 for a missing key, so an intent without CurrentItem opens the income
        // form.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("CurrentItem");
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_create_come_out;
    }

    @Override
    public void initView() {
        tvGoBack = (TextView) findViewById(R.id.tvGoBack);
        tvGoBack.setTypeface(QieZiApplication.ICON_FONT);
        txTitle = (TextView) findViewById(R.id.txTitle);
        txSave = (TextView) findViewById(R.id.txSave);
        typeImg = (TextView) findViewById(R.id.typeImg);
        etCost = (EditText) findViewById(R.id.etCost);
        rlSelectType = (RelativeLayout) findViewById(R.id.rlSelectType);
        tvType = (TextView) findViewById(R.id.tvType);
        txCostType = (TextView) findViewById(R.id.txCostType);
        tvArrows1 = (TextView) findViewById(R.id.tvArrows1);
        tvArrows1.setTypeface(QieZiApplication.ICON_FONT);
        rlSelectWay = (RelativeLayout) findViewById(R.id.rlSelectWay);
        tvCostType = (TextView) findViewById(R.id.tvCostType);
        txCostWay = (TextView) findViewById(R.id.txCostWay);
        tvArrows2 = (TextView) findViewById(R.id.tvArrows2);
        tvArrows2.setTypeface(QieZiApplication.ICON_FONT);
        rlSelectDate = (RelativeLayout) findViewById(R.id.rlSelectDate);
        tvCostTime = (TextView) findViewById(R.id.tvCostTime);
        tvCostTimeRightIcon = (TextView) findViewById(R.id.tvCostTimeRightIcon);
        tvCostTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        txCostTime = (TextView) findViewById(R.id.txCostTime);
        tvArrows6 = (TextView) findViewById(R.id.tvArrows6);
        rlSelectAgent = (RelativeLayout) findViewById(R.id.rlSelectAgent);
        tvCostPerson = (TextView) findViewById(R.id.tvCostPerson);
        txAgent = (TextView) findViewById(R.id.txAgent);
        tvArrows3 = (TextView) findViewById(R.id.tvArrows3);
        tvArrows3.setTypeface(QieZiApplication.ICON_FONT);
        rlSelectImg = (RelativeLayout) findViewById(R.id.rlSelectImg);
        tvCostPicture = (TextView) findViewById(R.id.tvCostPicture);
        imgPicture = (ImageView) findViewById(R.id.imgPicture);
        tvArrows4 = (TextView) findViewById(R.id.tvArrows4);
        tvArrows4.setTypeface(QieZiApplication.ICON_FONT);
        tvRemark = (TextView) findViewById(R.id.tvRemark);
        txRemark = (EditText) findViewById(R.id.txRemark);
        // Holds the form-configuration helper that initData2View, save and the validators all
        // query by FROM_CODE.
        mDataUtils = FormValidateNewDataUtils.instance(this);
        initDbToView();
    }

    private void initDbToView() {
    }

    @Override
    public void initData() {
        mTypeBeens = new ArrayList<>();
        // Prefills today's date, so the date check on save passes unless the field is later
        // cleared.
        txCostTime.setText(getTime(new Date()));
        // Type 0 keeps the labels from the layout; type 1 relabels the amount, category, channel
        // and time rows for an expense.
        switch (type) {
            case 0:
                txTitle.setText("新增收入");
                break;
            case 1:
                txTitle.setText("新增支出");
                typeImg.setText("支出金额");
                tvType.setText("支出类别");
                tvCostType.setText("支付方式");
                tvCostTime.setText("支出时间");
                break;
        }
        initData2View();
        // Channels are loaded up front so the cash channel can be preselected before the user
        // opens that picker.
        getUserPayList();
    }

    private void initData2View() {
        // Parses the configured maximum amount, as text, into a double; it bounds the amount field
        // through setRegion.
        MAX_MARK = Double.parseDouble(mDataUtils.queryForMaxValue(FROM_CODE, FILED_MONEY));
        etCost.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_MONEY));

        // CashierInputFilter shapes what may be typed; setRegion then trims values above the
        // maximum.
        InputFilter[] filters = {new CashierInputFilter()};
        etCost.setFilters(filters);

        txCostType.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_TYPE));
        txCostWay.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_ID));
        txAgent.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_HandlerID));
        txRemark.setHint(mDataUtils.queryForHint(FROM_CODE, FILED_NOTE));
        mMaxLength = mDataUtils.queryForMaxLength(FROM_CODE, FILED_NOTE);
        // Caps remark input at the configured length, so the watcher below sees at most mMaxLength
        // characters.
        txRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});


    }

    @Override
    protected void initListener() {
        tvGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The bounds are copied into the watcher now, so a later change to MAX_MARK does not reach
        // it.
        setRegion(etCost, MIN_MARK, MAX_MARK);
        imgPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPermission();
            }
        });
        rlSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRlSelectType();
            }
        });
        rlSelectWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWay();

            }
        });
        rlSelectAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllPersion();
            }
        });
        txSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        txRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the configured limit toast only when the length equals the cap exactly,
                // not on each key press below it.
                if (s.length() == mMaxLength) {
                    showToast(mDataUtils.queryForMaxToast(FROM_CODE, FILED_NOTE));
                }
            }
        });
        rlSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidekeyboard();
                // The date picker is created on the first tap and reused; its select listener is
                // set again on each tap.
                if (mTimePickerView1 == null) {
                    mTimePickerView1 = new TimePickerView(NewAddIncomeExpensesActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
                }
                if (!mTimePickerView1.isShowing()) {
                    mTimePickerView1.showAtLocation(setContentView());
                }

                mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {

                        // Compares against the current moment, so any day after today is refused
                        // with a toast and the previous date stays. For example, picking tomorrow
                        // leaves today's date in place.
                        if (date.getTime() > new Date().getTime()) {
                            showToast("就诊日期不能大于今天");
                        } else {
                            txCostTime.setText(mFormat.format(date));
                        }

                    }
                });
            }
        });
    }

    /**
     * Adds a watcher that keeps the amount within the given bounds, where -1 in either bound turns
     * the range checks off. A lone "0" is cleared, a value below the minimum is reset to it, and a
     * value above the maximum has its integer part cut to seven digits.
     */
    private void setRegion(final EditText edit, final double MIN_MARK, final double MAX_MARK) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString();
                int len = s.toString().length();
                // A single leading zero is wiped at once, so the amount can't start with "0"
                // followed by more digits.
                if (len == 1 && text.equals("0")) {
                    edit.setText("");
                }
                // Runs the range check only once the edit begins past the second character. A
                // value below MIN_MARK is replaced by String.valueOf(MIN_MARK), which is "0.0" for
                // a minimum of 0.
                if (start > 1 && MIN_MARK != -1 && MAX_MARK != -1) {
                    double num = Double.parseDouble(s.toString());
                    if (num > MAX_MARK) {
                    } else if (num < MIN_MARK) {
                        String s1 = String.valueOf(MIN_MARK);
                        edit.setText(s1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s == null || s.equals("")) {

                } else {
                    if (MIN_MARK != -1 && MAX_MARK != -1) {

                        // Text that doesn't parse leaves markVal at 0, which never exceeds the
                        // maximum, so nothing is trimmed.
                        double markVal = 0;
                        try {
                            markVal = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {

                        }

                        // Example with the maximum at 9999999.99: "12345678.5" splits into
                        // "12345678" and "5" and becomes "1234567.5", while "12345678" becomes
                        // "1234567". The cursor is moved to the end, then the configured
                        // over-limit toast is shown.
                        if (markVal > MAX_MARK) {
                            // Cut the integer part down to 7 digits
                            if (s.toString().contains(".")) {
                                String[] split = s.toString().split("\\.");
                                edit.setText(split[0].substring(0, 7) + "." + split[1]);
                                etCost.setSelection((split[0].substring(0, 7) + "." + split[1]).length());
                            } else {
                                edit.setText(UIUtils.getText(edit).substring(0, 7));
                                etCost.setSelection(UIUtils.getText(edit).length());
                            }
                            showToast(mDataUtils.queryForMoneyMaxToast(FROM_CODE, FILED_MONEY));
                        }
                    }
                }

            }
        });
    }

    /**
     * Requests the category list for the current type, rebuilds mTypeBeens from the raw JSON
     * array, then opens the category picker.
     */
    private void getRlSelectType() {
        initPostParams();
        mObjectMap.put("type", type);
        HttpHelper.doGet(this, 1, ConstantApiUrl.PAY_TYPE, mObjectMap, TypeBeen.class, new HttpCallBack<TypeBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, TypeBeen typeBeen) {
                try {
                    // Reads the JSON text itself rather than the typed bean, taking ID, TypeName
                    // and IconUrl from each element.
                    JSONArray jsonArray = new JSONArray(json);

                    if (jsonArray != null) {
                        // Clearing first means repeated taps replace the list rather than append
                        // duplicates.
                        mTypeBeens.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            String id = (String) jsonObject.get("ID");
                            String typeName = (String) jsonObject.get("TypeName");
                            // A JSON null IconUrl becomes a Java null instead of the text "null"
                            // that getString would return.
                            String iconUrl = jsonObject.isNull("IconUrl") ? null : jsonObject.getString("IconUrl");

                            TypeBeen typen = new TypeBeen(id, typeName, iconUrl);
                            LogUtil.d("TAG", "id   " + id + "typename-----" + typeName + "iconUrl" + iconUrl);
                            mTypeBeens.add(typen);
                        }

                        showType();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Formats a date as year-month-day; initData uses it to prefill today's date.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Opens the handler picker from mWorkerModels, which getAllPersion fills just before calling
     * this. Picking a row shows the worker's name and stores the worker id in HandlerCode.
     */
    private void showAgent() {
        hidekeyboard();
        ArrayList<String> mWorkerName = new ArrayList<>();
        ArrayList<SelectWorkerModel> mWorkerModels = (ArrayList<SelectWorkerModel>) this.mWorkerModels;
        for (SelectWorkerModel s : mWorkerModels) {
            mWorkerName.add(s.getWorkerName());
        }
        if (mWorkerModels != null) {
            if (mWorkerModels.size() > 0) {
                // The picker is rebuilt whenever it is not showing, so its labels come from the
                // current list. The click handler is registered again on every call and reads the
                // position from the current list.
                if (conditionPickerView == null || !conditionPickerView.isShowing()) {
                    conditionPickerView = new ConditionPickerView(this, mWorkerName);
                }
                if (!conditionPickerView.isShowing()) {
                    conditionPickerView.showAtLocation(setContentView());
                    lightof();
                }
                conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                });
                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        txAgent.setText(mWorkerModels.get(position).getWorkerName());
                        HandlerCode = mWorkerModels.get(position).getWorkerId();
                    }
                });
            } else {

                showToast("没有可选的经手人");
            }
        } else {
            showToast("正在获取请稍后。。。");
        }
    }

    /**
     * Fetches the clinic's worker list for the hospital code kept in shared preferences, with
     * empty type and keyword filters. On success it stores the items and opens the handler picker;
     * on failure it only logs, so nothing opens.
     */
    private void getAllPersion() {
        initPostParams();
        mObjectMap.put("WorkerType", "");
        String URL_DOCTOR = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 70, URL_DOCTOR, mObjectMap, VisitDoctor.class, new HttpCallBack<VisitDoctor>() {
            @Override
            public void onSuccess(int requestCode, String json, VisitDoctor visitDoctor) {
                mWorkerModels = visitDoctor.getItems();
                showAgent();
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                LogUtil.i("请求失败", errorMessage);
            }
        });
    }

    /**
     * Loads the payment channels when the form opens and keeps all whose Type is not 1 in
     * userPayModeBeanList. It then preselects the cash channel. A failed request shows the error
     * and closes the form.
     */
    private void getUserPayList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/PayChannel/GetList";
        mObjectMap.put("IncludeAdvancePayChannel", false);
        mObjectMap.put("IncludeUsablePayChannel", false);
        mObjectMap.put("IncludeGoldEggplantPayChannel", false);
        mObjectMap.put("payChannelTypeArray[0]", "0");
        HttpHelper.doGet(this, 22, url, mObjectMap, UserPayModeBean[].class, new HttpCallBack<UserPayModeBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, UserPayModeBean[] userPayModeBeen) {
                try {
                    List<UserPayModeBean> userPayModeBeanListss = Arrays.asList(userPayModeBeen);
                    // An empty response returns before userPayModeBeanList is created, so showWay
                    // later finds no names and shows its toast.
                    if (ListUtils.isEmpty(userPayModeBeanListss)) {
                        return;
                    }
                    userPayModeBeanList = new ArrayList<>();
                    if (!ListUtils.isEmpty(userPayModeBeanListss)) {
                        for (UserPayModeBean payModeBeansss : userPayModeBeanListss) {
                            if (payModeBeansss.Type != 1) {
                                userPayModeBeanList.add(payModeBeansss);
                            }
                        }
                    }
                    // Every channel named cash overwrites CostWayId in turn, so with several
                    // matches the last one is preselected.
                    for (UserPayModeBean bean : userPayModeBeanList) {
                        if (bean.AccountName != null && bean.AccountName.equals("现金")) {
                            CostWayId = bean.ID;
                            txCostWay.setText("现金");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                finish();
            }
        });
    }

    /**
     * Lists channel names in a picker; a pick shows the channel name and stores its ID in
     * CostWayId. With no names, the toast wording depends on type.
     */
    private void showWay() {
        hidekeyboard();
        ArrayList<String> stringList = new ArrayList<>();
        if (!ListUtils.isEmpty(userPayModeBeanList)) {
            for (UserPayModeBean userPayModeBean : userPayModeBeanList) {
                stringList.add(userPayModeBean.ChannelName);
            }
        }

        if (!ListUtils.isEmpty(stringList)) {


            // The picker is built once from the names present on the first call and reused
            // afterwards, while the click handler reads userPayModeBeanList by position.
            if (conditionPickerView2 == null) {
                conditionPickerView2 = new ConditionPickerView(this, stringList);

            }
            if (!conditionPickerView2.isShowing()) {
                conditionPickerView2.showAtLocation(setContentView());
                lightof();
            }
            conditionPickerView2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            conditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    txCostWay.setText(userPayModeBeanList.get(position).ChannelName);
                    CostWayId = userPayModeBeanList.get(position).ID;
                }
            });
        } else {
            if (type == 0) {
                showToast("没有可用的收入方式");
            } else if (type == 1) {
                showToast("没有可用的支付方式");
            }

        }
    }

    /**
     * Shows the category picker for the freshly loaded mTypeBeens. A pick fills the category label
     * and stores the category ID in CosTypeId.
     */
    private void showType() {
        hidekeyboard();
        if (mTypeBeens != null) {
            if (mTypeBeens.size() > 0) {
                ArrayList<String> strings = new ArrayList<>();
                for (TypeBeen t : mTypeBeens) {
                    strings.add(t.getTypeName());
                }
                // Like the channel picker, it is created once and later calls reuse it, while the
                // click handler indexes the current mTypeBeens.
                if (conditionPickerView3 == null) {
                    conditionPickerView3 = new ConditionPickerView(this, strings);
                }
                if (!conditionPickerView3.isShowing()) {
                    conditionPickerView3.showAtLocation(setContentView());
                    lightof();
                }
                conditionPickerView3.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                });
                conditionPickerView3.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        txCostType.setText(mTypeBeens.get(position).getTypeName());
                        CosTypeId = mTypeBeens.get(position).getID();
                    }
                });
            } else {

                showToast("没有可用的类别");
            }
        } else {
            showToast("正在加载请稍后。。。");
        }
    }

    /**
     * Opens the picture picker, limited to one picture, directly below Android M. From M upward it
     * first asks for storage permission when that is not yet granted, under request code 52, which
     * onRequestPermissionsResult handles.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivityForResult(
                    new Intent(NewAddIncomeExpensesActivity.this, SelectPictureActivity.class)
                            .putExtra("intent_max_num", 1), REQUEST_PICK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_CODE = 52; // 请求码

            // 所需的全部权限
            int hasWriteContactsPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                return;
            } else {
                startActivityForResult(
                        new Intent(NewAddIncomeExpensesActivity.this, SelectPictureActivity.class)
                                .putExtra("intent_max_num", 1), REQUEST_PICK);
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 52:
                // A grant opens the picker limited to one picture. A denial keeps the form open and
                // only explains, by dialog or toast, that the picture needs the permission.
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(
                            new Intent(NewAddIncomeExpensesActivity.this, SelectPictureActivity.class)
                                    .putExtra("intent_max_num", 1), REQUEST_PICK);
                } else {
                    // shouldShowRequestPermissionRationale returns false once the user has asked
                    // not to be asked again, so in that case a dialog explains the need; otherwise
                    // a toast does.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog dialog = new AlertDialog.Builder(this)
                                .setMessage("需要访问相册的权限才能从相册选择图片")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        dialog.show();
                    } else {
                        showToast("需要访问相册的权限才能从相册选择图片");
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores results from other requests and cancelled picks that return no data.
        if (requestCode == REQUEST_PICK && data != null) {
            if (resultCode == RESULT_OK) {
                selectedPicture = (ArrayList<String>) data
                        .getSerializableExtra("intent_selected_picture");
                if (selectedPicture != null && selectedPicture.size() > 0) {
                    String path = selectedPicture.get(0);

                    // Writes a copy of the first picture under a timestamped name in
                    // Constant.FILEROOT. The upload below compresses the path returned by the
                    // picker.
                    imageFile = Constant.FILEROOT + "headIcon" + System.currentTimeMillis() + ".jpg";
                    BitmapUtils.saveBitmap(path, imageFile);
                    uploadImage();
                }
            }
        }
    }

    /**
     * Uploads the first path in selectedPicture and, on success, appends the returned URL to
     * imglist and removes that path. It recurses while paths remain and, after the last, shows
     * that URL in imgPicture. With the picker limited to one picture, this runs one pass.
     */
    private void uploadImage() {

        HttpHelper.upLoadImage(this, ImageUtils.Compress(selectedPicture.get(0)), 2, new HttpCallBack<HeadImage>() {
            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {

                if (ListUtils.isEmpty(imglist)) {
                    imglist = new ArrayList<>();
                }
                // 将url添加到集合中
                imglist.add(headImage.getUrl());
                selectedPicture.remove(0);
                LogUtil.d("图片的路径", headImage.getUrl());
                if (!ListUtils.isEmpty(selectedPicture)) {
                    uploadImage();
                } else {
                    Glide.with(NewAddIncomeExpensesActivity.this)
                            .load(headImage.getUrl())
                            .placeholder(R.drawable.no_pop_photo)
                            .error(R.drawable.no_pop_photo)
                            .centerCrop()
                            .into(imgPicture);
                    showToast("图片上传成功");
                }


            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // A failed upload leaves imglist as it was, so save sends the previous URL, or an
                // empty string if none.
                showToast("图片上传失败");
            }
        });
    }

    /**
     * Shows the progress dialog, then checks the amount, category, channel and handler in that
     * order, each only if configured as required. The date is checked against the income or
     * expense time rule by type. Every failed check has already shown its toast and hides the
     * dialog before returning. Only when all checks pass does initSave post.
     */
    private void save() {


        showDialog();

        if (isEmptyParmaeters(FILED_MONEY, etCost)) {
            hideDialog();
            return;
        }
        if (isEmptyParmaeters(FILED_TYPE, txCostType)) {
            hideDialog();
            return;
        }
        if (isEmptyParmaeters(FILED_ID, txCostWay)) {
            hideDialog();
            return;
        }
        if (isEmptyParmaeters(FILED_HandlerID, txAgent)) {
            hideDialog();
            return;
        }
        if (type == 0) {
            // Income checks the date under the CreateTime rule, expense under ExpensesTime; other
            // type values skip the date check.
            if (RegexUtils.instance().isEmptyParmaeters("IncomeAndExpenses", "CreateTime", txCostTime)) {
                showToast(RegexUtils.instance().getEmptyValueForToast("IncomeAndExpenses", "CreateTime"));
                hideDialog();
                return;
            }
        } else if (type == 1) {
            if (RegexUtils.instance().isEmptyParmaeters("IncomeAndExpenses", "ExpensesTime", txCostTime)) {
                showToast(RegexUtils.instance().getEmptyValueForToast("IncomeAndExpenses", "ExpensesTime"));
                hideDialog();
                return;
            }
        }

        // Only the latest uploaded URL is sent. With no upload, an empty string is sent instead.
        if (!ListUtils.isEmpty(imglist)) {
            if (!TextUtils.isEmpty(imglist.get(imglist.size() - 1))) {
                initSave(imglist.get(imglist.size() - 1));
            } else {
                initSave("");
            }
        } else {
            initSave("");
        }


    }

    /**
     * Builds the request map from the ids, labels and texts held by the form and posts it without
     * its own dialog, since save already shows one. Success hides the dialog, toasts and closes
     * the form; failure hides it and shows the server message.
     */
    public void initSave(String url) {
        initPostParams();
        if (type == 0) {
            mObjectMap.put("Type", "0");
        } else if (type == 1) {
            mObjectMap.put("Type", "1");
        }
        mObjectMap.put("HandlerName", UIUtils.getText(txAgent));
        // The same date text goes out both as Date and, below, as CreateTime.
        mObjectMap.put("Date", UIUtils.getText(txCostTime));
        AccountChangeBean changeBean = new AccountChangeBean();
        changeBean.setID(CostWayId);
        // The amount is set only when etCost holds text. isEmptyParmaeters checks for blank text
        // only when the amount is configured as required.
        if (!TextUtils.isEmpty(UIUtils.getText(etCost).trim())) {
            // For example, "12.5" in the amount field sets Money to 12.5 on the bean sent as
            // PayChannelChange.
            changeBean.setMoney(Double.valueOf(UIUtils.getText(etCost)));
        }
        mObjectMap.put("PayChannelChange", changeBean);
        mObjectMap.put("HandlerID", HandlerCode);
        mObjectMap.put("TypeID", CosTypeId);
        mObjectMap.put("Note", UIUtils.getText(txRemark));
        mObjectMap.put("Image", url);
        mObjectMap.put("CreateTime", UIUtils.getText(txCostTime));

        String url1 = ConstantApiUrl.HOST_CLINIC + "/IncomeAndExpenses/Add";
        HttpHelper.doPostNoDialog(this, 1314, url1, mObjectMap, OnError.class, new HttpCallBack<OnError>() {
            @Override
            public void onSuccess(int requestCode, String json, OnError onError) {
                hideDialog();
                showToast("保存成功");
                finish();
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Returns true only when the field is configured as required and its trimmed text is empty,
     * for example "   ". It shows the configured empty-field toast itself. This overload is chosen
     * for etCost because its declared type is EditText.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean haveErr = false;
        if (mDataUtils.queryForIsRequired(FROM_CODE, filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(mDataUtils.queryForEmptyToast(FROM_CODE, filecode));
                haveErr = true;

            }
        }
        return haveErr;
    }

    /**
     * Same rule as the EditText overload, used for the label fields that pickers fill: category,
     * channel and handler.
     */
    private boolean isEmptyParmaeters(String filecode, TextView editText) {
        boolean haveErr = false;
        if (mDataUtils.queryForIsRequired(FROM_CODE, filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(mDataUtils.queryForEmptyToast(FROM_CODE, filecode));
                haveErr = true;

            }
        }
        return haveErr;
    }
}
