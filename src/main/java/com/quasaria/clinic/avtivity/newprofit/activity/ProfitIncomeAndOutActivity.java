/*
 * Shows a paged list of clinic income or outflow records for one period, under a header row that
 * holds the total and the period label with previous and next arrows. The period is kept in
 * beginTime and endTime. byYear, byMonth and byDay rebuild these from the year, month and mDay
 * fields and then call getProfitsFromService, which sends the statistics request for the header
 * and then the list request, both with the same filters. DATE_SELECT holds the mode (year, month,
 * day or custom range), and it decides how the arrows, the label tap and dateTypeSelect read and
 * step the period. The filter popup changes the mode, and a custom range comes back from a
 * separate activity through onActivityResult. The two toolbar tabs switch type and inflowOrOutflow
 * between income ("0") and outflow ("1"), and refresh and load-more share pageIndex.
 */
package com.quasaria.clinic.avtivity.newprofit.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundOutInforincomeAcitivity;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutTransferInforActivity;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.income.activity.RecordDetailsActivity;
import com.quasaria.clinic.avtivity.newprofit.adapter.ProfitIncomOrOutAdapter;
import com.quasaria.clinic.avtivity.newprofit.bean.ProfitBean;
import com.quasaria.clinic.avtivity.newprofit.bean.ProfitIncomeOrOutBean;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Acts as the list's refresh and load-more listener. Both callbacks only adjust pageIndex and
 * reuse getProfitsFromService.
 */
public class ProfitIncomeAndOutActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {
    @BindView(R.id.left_btn)
    TextView tvBackFlag;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.yrcv_pfofit_income_list)
    YRecycleview yrcvPfofitIncomeList;
    @BindView(R.id.right_btn)
    TextView tvSelect;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    /**
     * Holds the rows. A refresh replaces its data, load-more appends to it, and clearList swaps in
     * an empty list.
     */
    private ProfitIncomOrOutAdapter mAdapter;
    /**
     * setName is called on it with "year", "month", "day" or "range" each time the mode changes,
     * so it stays in step with DATE_SELECT.
     */
    private DateTimeSelectorPopupWindow mSelectorPopupWindow;
    /**
     * Matches the period label in month mode. It is also used to build the default month bounds
     * below.
     */
    private SimpleDateFormat mMonthFormater = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat mYearFormater = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mFormater = new SimpleDateFormat("yyyy年MM月");
    /**
     * Matches the period label in day mode. The next-day arrow also uses it to compare the label
     * with today.
     */
    private SimpleDateFormat mDataFormater = new SimpleDateFormat("yyyy-MM-dd");
    private List<FoundsListBean.ItemsBean> mItemsBeanList;
    private FoundsListBean mFoundsListBean;
    private LinearLayout llSelectLayout;
    private TextView txToLeft;
    private TextView txRangeTime;
    private TextView txToRight;
    private TextView tvCountIncomeTitle;
    private TextView tvCountIncome;
    private TextView mTv20px;
    private TextView tvTitleLine;
    private TextView tvBlackWhile;
    /**
     * Keeps the mode that was active before the filter popup changed it, so a cancelled
     * custom-range pick can restore that mode.
     */
    private int lastType = -1;
    /**
     * Day, month and year pickers, in that order. Each is created on its first label tap and
     * reused after that.
     */
    private TimePickerView mTimePickerView1, mTimePickerView2, mTimePickerView3;
    /**
     * year, month and mDay are the parts of the current period. They hold zero-padded months when
     * they come from the formatters or from month stepping. They hold unpadded numbers when they
     * come from the range result or from day stepping.
     */
    private String year = "";
    private String month = "";
    private String mDay = "";

    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";
    /**
     * The default lower bound is the first day of the current month: the "yyyy-MM" of now with
     * "-01" appended.
     */
    private String beginTime = mMonthFormater.format(System.currentTimeMillis()) + "-01";
    /**
     * The default upper bound is the current month with the day count that DateUtils.getMonthDays
     * gives for it.
     */
    private String endTime = mMonthFormater.format(System.currentTimeMillis()) + "-" + DateUtils.getMonthDays(mMonthFormater.format(System.currentTimeMillis()));
    /**
     * mainOrOther and otherType stay empty in this class, but both are still sent with every
     * statistics and list request.
     */
    private String mainOrOther = "";
    /**
     * "0" selects income and "1" selects outflow. Both the header request and the list request
     * send it.
     */
    private String inflowOrOutflow = "";
    private String otherType = "";
    /**
     * Starts at 1, so the request initData makes before onResume asks for the first page too.
     * Pages are 1-based.
     */
    private int pageIndex = 1;
    /**
     * Number of rows asked for per page.
     */
    private int pageSize = 20;
    /**
     * Values of the mode held in DATE_SELECT, and the "dateType" extra that callers send.
     */
    public static final int RANGER = 6, DAY = 7, MONTHS = 8, YEARS = 9;
    /**
     * This is static, so the selected mode is shared by every instance of this screen and outlives
     * it. It is overwritten from the "dateType" extra in initBefore and by the tab buttons.
     */
    public static int DATE_SELECT = MONTHS;
    /**
     * Either "income" or "out". It chooses the header title, which tab is highlighted, the adapter
     * mode and how the total is formatted.
     */
    private String type = "";
    /**
     * outflow and inflow are totals passed in by the caller. The header shows them until the
     * statistics request replaces them.
     */
    private String outflow = "";
    private String inflow = "";
    /**
     * The caller's period label. Its form matches the mode: a year, "yyyy-MM", "yyyy-MM-dd", or
     * two dates joined by "至". dateTypeSelect and the tab buttons parse it.
     */
    private String dateTime = "";
    private int InOrOutType = -1;

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example after a detail screen, reloads the first page
        // and the header total.
        pageIndex = 1;
        getProfitsFromService(true);
    }

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        // With no extras, every field here keeps its default value.
        if (extras != null) {
            type = extras.getString("type");
            outflow = extras.getString("outflow");
            inflow = extras.getString("inflow");
            // getInt returns 0 when the key is missing, and 0 matches none of the mode constants.
            DATE_SELECT = extras.getInt("dateType");
            dateTime = extras.getString("dateTime");
            InOrOutType = extras.getInt("InOrOutType");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_profit_income_or_out;
    }

    @Override
    public void initView() {
        // The back button's text is a glyph, so it needs the icon font.
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        // The plain title is hidden, and the income/outflow tab pair takes its place.
        txTitle.setVisibility(View.GONE);
        llToolbarTitleTag.setVisibility(View.VISIBLE);
        tvToolbarTitleTagLeft.setText("收入");
        tvToolbarTitleTagRight.setText("支出");
        tvSelect.setText("筛选");
        llSelectLayout = (LinearLayout) findViewById(R.id.ll_select_layout);
        tvSelect.setVisibility(View.VISIBLE);
        // The header views used by initData and by the listeners are only created here, so they
        // are null until this has run.
        initRefresh();
    }

    @Override
    public void initData() {
        // Created before dateTypeSelect, which calls setName on it.
        mSelectorPopupWindow = new DateTimeSelectorPopupWindow(this);
        // Only "income" and "out" are handled. Any other type leaves the header and tabs as laid
        // out and skips dateTypeSelect, so no period is parsed here.
        if ("income".equals(type)) {
            tvCountIncomeTitle.setText("收入");
            tvCountIncome.setText("￥" + inflow);
            txRangeTime.setText(dateTime);
            inflowOrOutflow = "0";
            // Parses dateTime for the current mode and starts the first load.
            dateTypeSelect();
            tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
            tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
            tvToolbarTitleTagLeft.setTextColor(Color.WHITE);
            tvToolbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_7a80fa));
        } else if ("out".equals(type)) {
            tvCountIncomeTitle.setText("支出");
            tvCountIncome.setText("￥" + outflow);
            inflowOrOutflow = "1";
            txRangeTime.setText(dateTime);
            dateTypeSelect();
            tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
            tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
            tvToolbarTitleTagRight.setTextColor(Color.WHITE);
            tvToolbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_7a80fa));
        }
    }

    /**
     * Builds the list header with the arrows, the period label and the total, then wires the list
     * to the adapter and to this activity's listener.
     */
    private void initRefresh() {
        // The header is inflated without a parent, so its root layout params from XML are dropped.
        // Full width and wrap height are set by hand below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_common_profit_head, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        txToLeft = (TextView) view.findViewById(R.id.txToLeft);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        txRangeTime = (TextView) view.findViewById(R.id.txRangeTime);
        txToRight = (TextView) view.findViewById(R.id.txToRight);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);
        tvCountIncome = (TextView) view.findViewById(R.id.tv_count_income);
        tvCountIncomeTitle = (TextView) view.findViewById(R.id.tv_count_income_title);
        yrcvPfofitIncomeList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProfitIncomOrOutAdapter(this);
        yrcvPfofitIncomeList.addHeadView(view);
        yrcvPfofitIncomeList.setAdapter(mAdapter);
        yrcvPfofitIncomeList.setRefreshAndLoadMoreListener(this);
    }

    private int currentPager = 1;

    /**
     * Splits dateTime into period fields for the current mode and hands them to the matching
     * by-method, which reloads. For example, in month mode "…-07" gives month "07".
     */
    private void dateTypeSelect() {
        switch (DATE_SELECT) {
            case YEARS:
                mSelectorPopupWindow.setName("year");
                // Strings longer than 8 or 6 characters both keep the text before the first "-". A
                // full date or a "yyyy-MM" string therefore gives just its year, and a shorter
                // string is used whole as the year.
                if (dateTime.length() > 8) {
                    year = dateTime.split("-")[0];
                } else if (dateTime.length() > 6) {
                    year = dateTime.split("-")[0];
                } else {
                    year = dateTime;
                }
                byYear();
                break;
            case MONTHS:
                mSelectorPopupWindow.setName("month");
                // Month and day modes expect at least two and three "-" parts in dateTime, indexed
                // without a length check.
                String[] str = dateTime.split("-");
                year = str[0];
                month = str[1];
                byMonth();
                break;
            case DAY:
                mSelectorPopupWindow.setName("day");
                String[] str1 = dateTime.split("-");
                year = str1[0];
                month = str1[1];
                mDay = str1[2];
                byDay();
                break;
            case RANGER:
                mSelectorPopupWindow.setName("range");
                // In range mode the arrows are removed. The label keeps the caller's "begin至end"
                // text.
                txToLeft.setVisibility(View.GONE);
                txToRight.setVisibility(View.GONE);
                // The two range ends are used as the bounds exactly as written. The load is
                // started directly, so the list is not cleared first.
                String[] ranger = dateTime.split("至");
                beginTime = ranger[0];
                endTime = ranger[1];
                getProfitsFromService(true);
                break;
        }
    }

    @Override
    protected void initListener() {
        // 关闭
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfitIncomeAndOutActivity.this.finish();
            }
        });

        // 筛选
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter text stays highlighted while the popup is open, and the popup's
                // dismiss listener sets it back to grey.
                tvSelect.setTextColor(getResources().getColor(R.color.c_605bf5));
                showPopupWindow();
            }
        });

        // 时间选择器 上一日期（时间范围则不能点击此按钮）
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the list first, so rows from the old period are not shown while the new
                // page loads.
                clearList();
                String[] str;
                switch (DATE_SELECT) {
                    case YEARS:
                        // Year mode reads the label as an integer and moves it back one year.
                        year = "" + (Integer.parseInt(UIUtils.getText(txRangeTime)) - 1);
                        txRangeTime.setText(year);
                        byYear();
                        break;
                    case MONTHS:
                        str = UIUtils.getText(txRangeTime).split("-");
                        year = str[0];
                        month = str[1];
                        // Month "01" wraps to "12" of the previous year. Other months are padded
                        // below 10, so "11" gives "10" and "10" gives "09".
                        if (Integer.parseInt(str[1]) - 1 == 0) {
                            month = "12";
                            year = "" + (Integer.parseInt(str[0]) - 1);
                        } else if (Integer.parseInt(str[1]) - 1 < 10) {
                            month = "0" + (Integer.parseInt(str[1]) - 1);
                        } else {
                            month = "" + (Integer.parseInt(str[1]) - 1);
                        }
                        LogUtil.i("时间", year + "==" + month);
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case DAY:
                        str = UIUtils.getText(txRangeTime).split("-");
                        year = str[0];
                        month = str[1];
                        mDay = str[2];
                        // On day 1, the step goes to the last day of the previous month, taken
                        // from getMonthDays. Month "01" also wraps to "12" of the previous year.
                        if (Integer.parseInt(str[2]) - 1 == 0) {
                            if ((Integer.valueOf(str[1]) - 1) == 0) {
                                month = "12";
                                year = "" + (Integer.parseInt(str[0]) - 1);
                                mDay = "" + DateUtils.getMonthDays(year + "-" + month);
                            } else {
                                if (Integer.parseInt(str[1]) - 1 < 10) {
                                    month = "0" + (Integer.parseInt(str[1]) - 1);
                                } else {
                                    month = "" + (Integer.parseInt(str[1]) - 1);
                                }
                                mDay = "" + DateUtils.getMonthDays(year + "-" + month);
                            }
                        } else {
                            // Other days are decremented without padding, so day "10" becomes "9"
                            // and the label reads "…-9".
                            mDay = "" + (Integer.valueOf(str[2]) - 1);
                        }

                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case RANGER:
                        // Range mode has no step. The same range is just reloaded.
                        byOneself();
                        break;
                }
            }
        });

        // 时间选择器 下一日期（时间范围则不能点击此按钮）
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearList();
                String[] str1;
                switch (DATE_SELECT) {
                    case YEARS:
                        year = "" + (Integer.parseInt(UIUtils.getText(txRangeTime)) + 1);
                        txRangeTime.setText(year);
                        byYear();
                        break;
                    case MONTHS:
                        str1 = UIUtils.getText(txRangeTime).split("-");
                        year = str1[0];
                        month = str1[1];
                        // December wraps to January of the next year as "01", and months below
                        // 10 are padded, for example "08" gives "09".
                        if (Integer.parseInt(str1[1]) + 1 == 13) {
                            month = "01";
                            year = "" + (Integer.parseInt(str1[0]) + 1);
                        } else if (Integer.parseInt(str1[1]) + 1 < 10) {
                            month = "0" + (Integer.parseInt(str1[1]) + 1);
                        } else {
                            month = "" + (Integer.parseInt(str1[1]) + 1);
                        }
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case DAY:
                        str1 = UIUtils.getText(txRangeTime).split("-");
                        year = str1[0];
                        month = str1[1];
                        mDay = str1[2];
                        try {
                            // Today is formatted and then parsed again to drop the time of day.
                            // The label and today can then be compared as plain dates.
                            Date date1 = mDataFormater.parse(UIUtils.getText(txRangeTime));
                            Date date2 = mDataFormater.parse(mDataFormater.format(new Date()));
                            // Only a label before today can move forward. If the label is today or
                            // later, a toast is shown and the fields stay as they were, but the
                            // list is still reloaded for that day.
                            if (date1.before(date2)) {
                                // When day+1 passes the month's day count, the month advances with
                                // the same December wrap as month mode, and the day becomes "1".
                                if ((Integer.valueOf(mDay) + 1) <= DateUtils.getMonthDays(year + "-" + month)) {
                                    mDay = "" + (Integer.valueOf(mDay) + 1);
                                } else {
                                    if (Integer.parseInt(str1[1]) + 1 == 13) {
                                        month = "01";
                                        year = "" + (Integer.parseInt(str1[0]) + 1);
                                    } else if (Integer.parseInt(str1[1]) + 1 < 10) {
                                        month = "0" + (Integer.parseInt(str1[1]) + 1);
                                    } else {
                                        month = "" + (Integer.parseInt(str1[1]) + 1);
                                    }
                                    mDay = "" + 1;
                                }

                            } else {
                                showToast("选择的日期不能大于今天");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case RANGER:
                        byOneself();
                        break;
                }

            }
        });

        // 时间选择器 选择日期（时间范围则不能点击此按钮）
        txRangeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label opens the picker for the current mode. Range mode opens
                // nothing.
                switch (DATE_SELECT) {
                    case YEARS:
                        selectCallByYear1();
                        break;
                    case MONTHS:
                        selectCallByMonth();
                        break;
                    case DAY:
                        selectCallBackday();
                        break;
                    case RANGER:

                        break;
                }
            }
        });

        // 条目点击事件
        mAdapter.setOnRecyclerViewItemClickListener(new ProfitIncomOrOutAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(ProfitIncomeOrOutBean.ItemsBean itemsBean, int position) {
                // Rows go to a detail screen chosen by type and tradeType. Type 0 and the outflow
                // branch cover trade types 1 to 4 and 1 to 3. Income (type 1) only opens trade
                // type 2. Any other combination does nothing.
                if (itemsBean.getType() == 0) {     //全部
                    if (itemsBean.getTradeType() == 1) {    //挂号
                        Bundle bundle = new Bundle();
                        // The record details screen takes its key as "id", while the fund screens
                        // below take "ID".
                        bundle.putString("id", itemsBean.getID());
                        toActivity(RecordDetailsActivity.class, bundle);
                    } else if (itemsBean.getTradeType() == 2) { //结算

                        Bundle bundle = new Bundle();
                        bundle.putString("id", itemsBean.getID());
                        toActivity(RecordDetailsActivity.class, bundle);
                    } else if (itemsBean.getTradeType() == 3) { //提现
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", itemsBean.getID());
                        // From this branch, a positive amount sends pay "1" and any other amount
                        // sends "2".
                        if (itemsBean.getMoney() > 0) {
                            bundle.putString("pay", "1");
                        } else {
                            bundle.putString("pay", "2");
                        }
                        // SR is "1" here and "2" in the outflow branch, which tells the detail
                        // screen which list opened it.
                        bundle.putString("SR", "1");
                        toActivity(FoundOutInforincomeAcitivity.class, bundle);
                    } else if (itemsBean.getTradeType() == 4) {     //转账
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", itemsBean.getID());
                        if (itemsBean.getMoney() > 0) {
                            bundle.putString("pay", "1");
                        } else {
                            bundle.putString("pay", "2");
                        }
                        toActivity(FoundsOutTransferInforActivity.class, bundle);
                    }
                } else if (itemsBean.getType() == 1) {      //收入
                    if (itemsBean.getTradeType() == 2) {//结算
                        Bundle bundle = new Bundle();
                        bundle.putString("id", itemsBean.getID());
                        toActivity(RecordDetailsActivity.class, bundle);
                    }
                } else {                                    //支出
                    if (itemsBean.getTradeType() == 1) {//挂号
                        Bundle bundle = new Bundle();
                        bundle.putString("id", itemsBean.getID());
                        toActivity(RecordDetailsActivity.class, bundle);
                    } else if (itemsBean.getTradeType() == 2) { //结算
                        Bundle bundle = new Bundle();
                        bundle.putString("id", itemsBean.getID());
                        toActivity(RecordDetailsActivity.class, bundle);
                    } else if (itemsBean.getTradeType() == 3) {  //提现
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", itemsBean.getID());
                        // In the outflow branch the pay mapping is inverted: a positive amount
                        // sends "2".
                        if (itemsBean.getMoney() > 0) {
                            bundle.putString("pay", "2");
                        } else {
                            bundle.putString("pay", "1");
                        }
                        bundle.putString("SR", "2");
                        toActivity(FoundOutInforincomeAcitivity.class, bundle);
                    }

                }
            }
        });
    }

    /**
     * Replaces the adapter's data with a new empty list and redraws it. The footer status and
     * empty view are left as they are.
     */
    private void clearList(){
        mAdapter.setData(new ArrayList<ProfitIncomeOrOutBean.ItemsBean>());
        mAdapter.notifyDataSetChanged();
    }

    private void showPopupWindow() {
        // Shows the popup only if it is not open already. Its dismiss and item listeners are
        // registered again on every call.
        if (!mSelectorPopupWindow.isShowing()) {
            mSelectorPopupWindow.showAsDropDown(tvSelect);
        }

        mSelectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));

            }
        });
        mSelectorPopupWindow.addPopupWindowItemSelectLisner(new DateTimeSelectorPopupWindow.OnItemSelectorClickLisner() {
            @Override
            public void onUserDefinedClickLisner(View v) {
                // The old mode is saved before switching, so a cancelled range pick can put it
                // back. Request code 8866 is the one onActivityResult expects.
                lastType = DATE_SELECT;
                DATE_SELECT = RANGER;
                txToRight.setVisibility(View.INVISIBLE);
                txToLeft.setVisibility(View.INVISIBLE);
                mSelectorPopupWindow.setName("range");
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                toActivityForResult(CheckedStartTimeAndEndTimeActivity.class, 8866);
            }

            @Override
            public void onMonthClickLisner(View v) {
                lastType = DATE_SELECT;

                DATE_SELECT = MONTHS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String format = mMonthFormater.format(new Date());
                txRangeTime.setText(format);
                String[] str = format.split("-");
                month = str[1];
                year = str[0];
                byMonth();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("month");
            }

            @Override
            public void onYearClickLisner(View v) {
                lastType = DATE_SELECT;

                DATE_SELECT = YEARS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // The year option always jumps to the current year and reloads it.
                String format = mYearFormater.format(new Date());
                txRangeTime.setText(format);
                year = format;
                byYear();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("year");
            }

            @Override
            public void onDayClickLisner(View v) {
                // The day option always jumps to today and reloads that day.
                lastType = DATE_SELECT;

                DATE_SELECT = DAY;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String format = mDataFormater.format(new Date());
                txRangeTime.setText(format);

                String[] str = format.split("-");
                month = str[1];
                year = str[0];
                mDay = str[2];
                byDay();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("day");
            }

        });

    }

    /**
     * 自定义时间范围
     */
    private void byOneself() {
        // Used by range mode, where the bounds are already set, so it only clears and reloads.
        clearList();
        getProfitsFromService(true);
    }

    /**
     * 按日
     */
    private void byDay() {
        // A single day is both bounds of the range.
        beginTime = year + "-" + month + "-" + mDay;
        endTime = year + "-" + month + "-" + mDay;
        getProfitsFromService(true);
    }

    /**
     * 按年
     */
    private void byYear() {
        // The year starts on "-01-01". For the current year, or any later year, the end is today's
        // month and day. Earlier years end on "-12-31".
        beginTime = year + "-01-01";
        if (Integer.valueOf(year) >= Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))) {
            endTime = year + "-" + new SimpleDateFormat("MM-dd").format(new Date());
        } else {
            endTime = year + "-12-31";
        }
        getProfitsFromService(true);
    }

    /**
     * 按月
     */
    private void byMonth() {
        beginTime = year + "-" + month + "-" + "01";
        // Uses the integer overload of getMonthDays. The month is parsed, so "07" gives 7, and the
        // result is the day count used as the last day.
        endTime = year + "-" + month + "-" + DateUtils.getMonthDays(Integer.parseInt(year), Integer.parseInt(month));
        getProfitsFromService(true);
    }

    /**
     * 获取数据请求
     */
    private void getProfitsFromService(final boolean isRefresh) {
        // The header statistics request is sent first and does not wait for the list request, so
        // the two responses may arrive in either order.
        getProfitTitleFromService();
        // Unlike initData, this calls equals on type itself, so type has to be set before any load
        // happens.
        if (type.equals("income")) {
            mAdapter.setInOrOutType(1);
        } else if (type.equals("out")) {
            mAdapter.setInOrOutType(2);
        }
        // Each request calls initPostParams and then fills the shared mObjectMap. The statistics
        // call has already used the map for its own keys before this point.
        initPostParams();
        String httpUrl = ConstantApiUrl.HOST_CLINIC + "/AccountChangeRecord/GetProfitList";
        mObjectMap.put("mainOrOther", mainOrOther);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        mObjectMap.put("inflowOrOutflow", inflowOrOutflow);
        mObjectMap.put("otherType", otherType);
        // The page number is sent as it is: 1 on a refresh, and the incremented value on a
        // load-more.
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", pageSize);
        HttpHelper.doGet(this, 214, httpUrl, mObjectMap, ProfitIncomeOrOutBean.class, new HttpCallBack<ProfitIncomeOrOutBean>() {
            @Override
            public void onSuccess(int requestCode, String result, ProfitIncomeOrOutBean data) {
                // A non-empty page replaces the rows on a refresh and appends on a load-more. An
                // empty refresh clears the list and shows the empty view. An empty load-more
                // changes nothing, and null data is ignored.
                yrcvPfofitIncomeList.setLoadingEmptyViewGone();
                if (data != null) {

                    if (!ListUtils.isEmpty(data.getItems())) {
                       if (isRefresh) {
                            mAdapter.setData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                        }
                    }else {
                        if (isRefresh) {
                            clearList();
                            yrcvPfofitIncomeList.showLoadingEmptyView();
                        }
                    }


                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure a toast and a list status reset happen. A failed load-more steps
                // pageIndex back so the same page is requested again.
                if (!isRefresh) {
                    pageIndex--;
                }
                showToast(ErrorMessage);
                yrcvPfofitIncomeList.reSetStatus();
            }
        });
    }

    // 获取头部请求
    private void getProfitTitleFromService() {
        initPostParams();
        String httpUrl = ConstantApiUrl.HOST_CLINIC + "/AccountChangeRecord/GetProfitStatistics";
        mObjectMap.put("mainOrOther", mainOrOther);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        mObjectMap.put("inflowOrOutflow", inflowOrOutflow);
        mObjectMap.put("otherType", otherType);
        HttpHelper.doGet(this, 214, httpUrl, mObjectMap, ProfitBean.class, new HttpCallBack<ProfitBean>() {
            @Override
            public void onSuccess(int requestCode, String result, ProfitBean data) {
                if (data != null) {
                    setDataToView(data);
                }
            }

            // Header errors are ignored, so the total keeps its previous text.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {


            }
        });
    }

    /**
     * Moves any minus sign in front of the currency sign, so "-5" becomes "-￥5". Income passes
     * through StringUtils.formatPrice3, while outflow passes only through
     * StringUtils.formatString.
     */
    private void setDataToView(ProfitBean bean) {
        if ("income".equals(type)) {
            if (StringUtils.formatString(bean.getInflow()).contains("-")) {
                tvCountIncome.setText("-￥" + StringUtils.formatPrice3(bean.getInflow()).replace("-", ""));

            } else {
                tvCountIncome.setText("￥" + StringUtils.formatPrice3(bean.getInflow()));

            }
        } else if ("out".equals(type)) {
            if (StringUtils.formatString(bean.getOutflow()).contains("-")) {
                tvCountIncome.setText("-￥" + StringUtils.formatString(bean.getOutflow()).replace("-", ""));


            } else {
                tvCountIncome.setText("￥" + StringUtils.formatString(bean.getOutflow()));

            }

        }

    }

    /**
     * The day picker is built on the first tap. showAtLocation is given the layout id that
     * setContentView returns.
     */
    private void selectCallBackday() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(this.setContentView());
        }
        // The listener is set again on each open. A pick writes the label, and byOrderTimeSelect
        // then reads the label back.
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {     //时间选择后回调
            @Override
            public void onTimeSelect(Date date) {
                clearList();
                txRangeTime.setText(mDataFormater.format(date));
                byOrderTimeSelect();
            }
        });

    }

    private void selectCallByMonth() {
        if (mTimePickerView2 == null) {
            mTimePickerView2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        }
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(this.setContentView());
        }
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {     //时间选择后回调
            @Override
            public void onTimeSelect(Date date) {
                clearList();
                txRangeTime.setText(mMonthFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

    /**
     * The year picker uses the picker type named YEAE.
     */
    private void selectCallByYear1() {
        if (mTimePickerView3 == null) {
            mTimePickerView3 = new TimePickerView(this, TimePickerView.Type.YEAE);
        }
        if (!mTimePickerView3.isShowing()) {
            mTimePickerView3.showAtLocation(this.setContentView());
        }
        mTimePickerView3.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {     //时间选择后回调
            @Override
            public void onTimeSelect(Date date) {
                clearList();
                txRangeTime.setText(mYearFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

    /**
     * Reads the period back from the label and pads the lower parts with "01" before reloading.
     * byYear and byMonth then set their own day bounds.
     */
    private void byOrderTimeSelect() {
        String[] strs;
        switch (DATE_SELECT) {
            case YEARS:
                year = UIUtils.getText(txRangeTime);
                month = "01";
                mDay = "01";
                byYear();
                break;
            case MONTHS:
                strs = UIUtils.getText(txRangeTime).split("-");
                year = strs[0];
                month = strs[1];
                mDay = "01";
                byMonth();
                break;
            case DAY:
                String[] str = UIUtils.getText(txRangeTime).split("-");
                year = str[0];
                month = str[1];
                mDay = str[2];
                byDay();
                break;
            case RANGER:
                byOneself();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 8866 is launched from here. Its result carries Joda-Time DateTime extras
        // for the start and end.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8866:
                    if (null != data) {
                        DateTime startTime = (DateTime) data.getSerializableExtra("StartTime");
                        DateTime endDateTime = (DateTime) data.getSerializableExtra("EndTime");

                        year = "" + startTime.getYear();
                        month = "" + startTime.getMonthOfYear();
                        mDay = "" + startTime.getDayOfMonth();

                        endYear = "" + endDateTime.getYear();
                        endMonth = "" + endDateTime.getMonthOfYear();
                        endDay = "" + endDateTime.getDayOfMonth();


                        // The bounds are built from unpadded numbers, so month 3 day 7 gives
                        // "…-3-7". The label uses the same "begin至end" form that dateTypeSelect
                        // splits.
                        beginTime = startTime.getYear() + "-" + startTime.getMonthOfYear() + "-" + startTime.getDayOfMonth();
                        endTime = endDateTime.getYear() + "-" + endDateTime.getMonthOfYear() + "-" + endDateTime.getDayOfMonth();


                        txRangeTime.setText(beginTime + "至" + endTime);
                        byOneself();
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            DATE_SELECT = lastType;
            txToRight.setVisibility(View.VISIBLE);
            txToLeft.setVisibility(View.VISIBLE);
            switch (DATE_SELECT) {
                case YEARS:
                    mSelectorPopupWindow.setName("year");
                    break;
                case MONTHS:
                    mSelectorPopupWindow.setName("month");
                    break;
                case DAY:
                    mSelectorPopupWindow.setName("day");
                    break;
                case RANGER:
                    mSelectorPopupWindow.setName("range");
                    break;
            }
        }
    }

    /**
     * Switching tabs returns to the mode and period passed in (the dateType and dateTime extras),
     * so any stepping or picking done before is discarded.
     */
    @OnClick({R.id.tv_toolbar_title_tag_left, R.id.tv_toolbar_title_tag_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_title_tag_left:
                type = "income";
                tvCountIncomeTitle.setText("收入");
                tvCountIncome.setText("￥" + inflow);
                txRangeTime.setText(dateTime);
                inflowOrOutflow = "0";
                tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
                tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
                tvToolbarTitleTagLeft.setTextColor(Color.WHITE);
                tvToolbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_7a80fa));
                // Here the mode defaults to MONTHS when the extra is missing, unlike the getInt in
                // initBefore, which gives 0.
                DATE_SELECT = getIntent().getIntExtra("dateType", MONTHS);
                dateTypeSelect();
                break;
            case R.id.tv_toolbar_title_tag_right:
                type = "out";
                DATE_SELECT = getIntent().getIntExtra("dateType", MONTHS);
                tvCountIncomeTitle.setText("支出");
                tvCountIncome.setText("￥" + outflow);
                inflowOrOutflow = "1";
                txRangeTime.setText(dateTime);
                tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
                tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
                tvToolbarTitleTagRight.setTextColor(Color.WHITE);
                tvToolbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_7a80fa));
                dateTypeSelect();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull to refresh starts again from page 1 and replaces the rows.
        pageIndex = 1;
        getProfitsFromService(true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. If the request fails, onError steps it back.
        pageIndex++;
        getProfitsFromService(false);
    }
}
