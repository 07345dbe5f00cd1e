/*
 * Shows a paged list of expense records for one date window, and lets the user step through days,
 * months or years, or pick a custom range. The current mode lives in the static DATE_SELECT. The
 * arrow listeners and popup callbacks rewrite year, month and mDay. byDay, byMonth and byYear turn
 * those into beginTime and endTime. initHashMap copies the window and paging into mObjectHashMap,
 * and getComeData fetches with it and hands results to setComeData. Every new window restarts at
 * page 1, load-more advances the page, and a custom range returns through onActivityResult with
 * request code 8866.
 */
package com.quasaria.clinic.avtivity.income.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.income.activity.ExpensesDetailsActivity;
import com.quasaria.clinic.avtivity.income.adapter.NewIncomeExpensesAdapter;
import com.quasaria.clinic.avtivity.income.bean.IncomeExprensesBean;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 支出页面fragment
 */

public class NewExpensesFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener {

    /**
     * Mode codes compared against DATE_SELECT by the arrow listeners, initHashMap and
     * onActivityResult; RANGER is the custom start/end range picked in another activity.
     */
    public static final int RANGER = 6;
    public static final int DAY = 7;
    public static final int MONTHS = 8;
    public static final int YEARS = 9;


    private NewIncomeExpensesAdapter comeAdapter;

    private YRecycleview mRecycleView;
    private TextView txToLeft;
    private TextView txToRight;
    private TextView txRangeTime;
    private LinearLayout rlHead;

    private DateTimeSelectorPopupWindow mSelectorPopupWindow;

    /**
     * Mode in force before the last popup choice, saved so that cancelling the custom-range
     * activity can put it back; it stays -1 until the popup is first used.
     */
    private int lastType = -1;
    /**
     * Static, so every instance of this fragment shares one mode; initData sets it back to MONTHS
     * each time data is initialised.
     */
    public static int DATE_SELECT = MONTHS;
    /**
     * Two-digit text parts of the window start (year, month, mDay); the end* fields are only
     * filled for a custom range.
     */
    private String year = "";
    private String month = "";
    private String mDay = "";
    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";

    /**
     * mMonthFormater and mYearFormater produce the text shown for month and year modes;
     * mDataFormater produces the day text and is used to compare a shown day with today.
     */
    private SimpleDateFormat mMonthFormater = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat mYearFormater = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mFormater = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mDataFormater = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Default window is the whole current month: the yyyy-MM text plus -01, and the same text plus
     * the day count from DateUtils.getMonthDays, so a 30-day month ends at -30.
     */
    private String beginTime = mMonthFormater.format(System.currentTimeMillis()) + "-01";            //开始日期
    private String endTime = mMonthFormater.format(new Date()) + "-" + DateUtils.getMonthDays(mMonthFormater.format(new Date()));//结束日期

    /**
     * Pages are 1-based; the page size is sent as the string "20".
     */
    private int PageIndex = 1;
    private String PageSize = "20";

    @Override
    public int setContentView() {
        return R.layout.fragment_come;
    }

    @Override
    public void initView() {
        rlHead = (LinearLayout) rootView.findViewById(R.id.rlHead);
        txToLeft = (TextView) rootView.findViewById(R.id.txToLeft);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        txRangeTime = (TextView) rootView.findViewById(R.id.txRangeTime);
        txToRight = (TextView) rootView.findViewById(R.id.txToRight);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);
        mRecycleView = (YRecycleview) rootView.findViewById(R.id.mRecycleView);
        mSelectorPopupWindow = new DateTimeSelectorPopupWindow(getContext());
        initRefresh();
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        DATE_SELECT = MONTHS;
        // Month mode starts by showing the current yyyy-MM, which matches the default beginTime
        // and endTime.
        txRangeTime.setText(mMonthFormater.format(new Date()));
    }

    @Override
    protected void refreshData() {
        // Requests page 1 of whatever window beginTime and endTime currently hold; params must be
        // rebuilt before getComeData because it reads mObjectHashMap.
        this.PageIndex = 1;
        initHashMap(PageIndex);
        getComeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Layout status 0 is set before each request; getComeData sets 1 on success and 2 on
        // error.
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void initListener() {
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] str;
                switch (DATE_SELECT) {
                    case DAY:
                        // The previous window is read back from the displayed text, so that text
                        // must stay in yyyy-MM-dd form in day mode.
                        str = UIUtils.getText(txRangeTime).split("-");
                        year = str[0];
                        month = str[1];
                        mDay = str[2];
                        // Day 01 moves to the last day of the previous month, e.g. day 01 of month
                        // 03 becomes the last day of month 02, and day 01 of month 01 becomes day
                        // 31 of month 12 of the year before.
                        if (Integer.parseInt(str[2]) - 1 == 0) {
                            if (Integer.valueOf(str[1]) - 1 != 0) {
                                if (Integer.parseInt(str[1]) - 1 < 10) {
                                    month = "0" + (Integer.parseInt(str[1]) - 1);
                                } else {
                                    month = (Integer.parseInt(str[1]) - 1) + "";
                                }
                                mDay = DateUtils.getMonthDays(year + "-" + month) + "";
                            } else {
                                month = "12";
                                year = (Integer.parseInt(str[0]) - 1) + "";
                                mDay = DateUtils.getMonthDays(year + "-" + month) + "";
                            }
                        } else {
                            // Within a month only the day number is decreased.
                            mDay = (Integer.valueOf(str[2]) - 1) + "";
                        }
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        str = UIUtils.getText(txRangeTime).split("-");
                        year = str[0];
                        month = str[1];
                        // Month 01 wraps to 12 of the previous year; other months are decreased
                        // and zero-padded, so 10 becomes "09".
                        if (Integer.parseInt(str[1]) - 1 == 0) {
                            month = "12";
                            year = (Integer.parseInt(str[0]) - 1) + "";
                        } else if (Integer.parseInt(str[1]) - 1 < 10) {
                            month = "0" + (Integer.parseInt(str[1]) - 1);
                        } else {
                            month = (Integer.parseInt(str[1]) - 1) + "";
                        }
                        LogUtil.i("时间", year + "==" + month);
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // In year mode the displayed text is just the four-digit year.
                        year = (Integer.parseInt(UIUtils.getText(txRangeTime)) - 1) + "";
                        txRangeTime.setText(year);
                        byYear();
                        break;
                }
            }
        });
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] str;
                switch (DATE_SELECT) {
                    case DAY:
                        str = UIUtils.getText(txRangeTime).split("-");
                        year = str[0];
                        month = str[1];
                        mDay = str[2];
                        try {
                            // Formatting then parsing today drops the time of day, so the shown
                            // day moves forward only while it is strictly before today; otherwise
                            // a toast appears and the same day is queried again.
                            if (mDataFormater.parse(UIUtils.getText(txRangeTime)).before(mDataFormater.parse(mDataFormater.format(new Date())))) {
                                // Past the month's length the day rolls to 01 of the next month,
                                // and month 12 rolls to 01 of the next year.
                                if (Integer.valueOf(mDay) + 1 <= DateUtils.getMonthDays(year + "-" + month)) {
                                    mDay = (Integer.valueOf(mDay) + 1) + "";
                                } else {
                                    if (Integer.parseInt(str[1]) + 1 == 13) {
                                        month = "01";
                                        year = (Integer.parseInt(str[0]) + 1) + "";
                                    } else if (Integer.parseInt(str[1]) + 1 < 10) {
                                        month = "0" + (Integer.parseInt(str[1]) + 1);
                                    } else {
                                        month = (Integer.parseInt(str[1]) + 1) + "";
                                    }
                                    mDay = "01";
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
                    case MONTHS:
                        str = UIUtils.getText(txRangeTime).split("-");
                        year = str[0];
                        month = str[1];
                        // Month 12 wraps to 01 of the next year; unlike day mode, no comparison
                        // with today is made here.
                        if (Integer.parseInt(str[1]) + 1 == 13) {
                            month = "01";
                            year = (Integer.parseInt(str[0]) + 1) + "";
                        } else if (Integer.parseInt(str[1]) + 1 < 10) {
                            month = "0" + (Integer.parseInt(str[1]) + 1);
                        } else {
                            month = (Integer.parseInt(str[1]) + 1) + "";
                        }
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        year = (Integer.parseInt(UIUtils.getText(txRangeTime)) + 1) + "";
                        txRangeTime.setText(year);
                        byYear();
                        break;
                }
            }
        });
        txRangeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    //根据年搜索
    private void byYear() {
        // A past year runs to -12-31; the current or a later year ends at today's month and day.
        beginTime = year + "-01-01";
        if (Integer.valueOf(year) >= Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))) {
            endTime = year + "-" + new SimpleDateFormat("MM-dd").format(new Date());
        } else {
            endTime = year + "-12-31";
        }
        PageIndex = 1;
        initHashMap(PageIndex);
        getComeData();
    }

    private void byDay() {
        // A single day: the start and end of the window are the same date.
        beginTime = year + "-" + month + "-" + mDay;
        endTime = beginTime;
        PageIndex = 1;
        initHashMap(PageIndex);
        getComeData();
    }

    //根据月份搜索
    private void byMonth() {
        beginTime = year + "-" + month + "-01";
        // The last day comes from DateUtils.getMonthDays, so a 31-day month gives -31.
        endTime = year + "-" + month + "-" + DateUtils.getMonthDays(year + "-" + month);
        PageIndex = 1;
        initHashMap(PageIndex);
        getComeData();
    }

    //获取支出数据
    private void getComeData() {
        // The loading view is shown only for a first page, so rows already listed stay visible
        // while more pages load.
        if (PageIndex == 1) {
            mRecycleView.showLoadingView();
        }
        String url = ConstantApiUrl.HOST_CLINIC + "/IncomeAndExpenses/GetList";
        // Sends the current mObjectHashMap with request code 1212; every caller rebuilds it with
        // initHashMap just before.
        HttpHelper.doGetNoDialog(getContext(), 1212, url, mObjectHashMap, IncomeExprensesBean.class, new HttpCallBack<IncomeExprensesBean>() {
            @Override
            public void onSuccess(int requestCode, String result, IncomeExprensesBean data) {
                showLayoutStatus(1);
                // A null body leaves the list as it was, though the layout status still becomes 1.
                if (data != null) {
                    setComeData(data);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showLayoutStatus(2);
                // A failed load-more rolls the page back so the next pull asks for the same page
                // again.
                if (PageIndex > 1)
                    PageIndex--;
                mRecycleView.reSetStatus();
            }
        });
    }

    //显示PopupWindow
    private void showPopupWindow() {
        // Opens below the header row; the item listener is registered again on every opening.
        if (!mSelectorPopupWindow.isShowing()) {
            mSelectorPopupWindow.showAsDropDown(rlHead);
        }
        mSelectorPopupWindow.addPopupWindowItemSelectLisner(new DateTimeSelectorPopupWindow.OnItemSelectorClickLisner() {
            @Override
            public void onDayClickLisner(View v) {
                // The old mode is saved before switching, so a later cancelled custom range can
                // restore it.
                lastType = DATE_SELECT;
                DATE_SELECT = DAY;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // Choosing day mode always jumps to today and splits today's text into year, month
                // and mDay.
                String date = mDataFormater.format(new Date());
                txRangeTime.setText(date);
                String[] str = date.split("-");
                month = str[1];
                year = str[0];
                mDay = str[2];
                byDay();
                mSelectorPopupWindow.setName("day");
            }

            @Override
            public void onMonthClickLisner(View v) {
                lastType = DATE_SELECT;
                DATE_SELECT = MONTHS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // Month mode jumps to the current month, and byMonth spans it from day 01 to its
                // last day.
                String date = mMonthFormater.format(new Date());
                txRangeTime.setText(date);
                String[] str = date.split("-");
                month = str[1];
                year = str[0];
                byMonth();
                mSelectorPopupWindow.setName("month");
            }

            @Override
            public void onYearClickLisner(View v) {
                lastType = DATE_SELECT;
                DATE_SELECT = YEARS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // Year mode jumps to the current year, which byYear ends at today.
                String date = mYearFormater.format(new Date());
                txRangeTime.setText(date);
                year = date;
                byYear();
                mSelectorPopupWindow.setName("year");
            }

            @Override
            public void onUserDefinedClickLisner(View v) {
                lastType = DATE_SELECT;
                DATE_SELECT = RANGER;
                // The arrows are hidden because a custom range has no step; the range and the
                // query come back in onActivityResult under code 8866.
                txToRight.setVisibility(View.INVISIBLE);
                txToLeft.setVisibility(View.INVISIBLE);
                mSelectorPopupWindow.setName("range");
                toActivityForResult(CheckedStartTimeAndEndTimeActivity.class, 8866);
            }
        });
    }

    public void setComeData(IncomeExprensesBean comeData) {
        // On page 1 the items replace the list and an empty result shows the empty view; later
        // pages are appended.
        mRecycleView.setLoadingEmptyViewGone();
        if (PageIndex == 1) {
            if (ListUtils.isEmpty(comeData.getItems())) {
                mRecycleView.showLoadingEmptyView();
            }
            comeAdapter.setData(comeData.getItems());
        } else {
            comeAdapter.addMoreData(comeData.getItems());
        }
    }

    private void initRefresh() {
        // Called from initView, so the adapter exists before any request can reach setComeData.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        comeAdapter = new NewIncomeExpensesAdapter(getContext());
        mRecycleView.setAdapter(comeAdapter);
        mRecycleView.setRefreshAndLoadMoreListener(this);

        comeAdapter.setOnItemClickLisner(new NewIncomeExpensesAdapter.SetOnItemClickLisner() {
            @Override
            public void setOnItemClicklisner(View view, IncomeExprensesBean.ItemsBean itemsBean, int position) {
                // Opens the detail screen with type 1 and the tapped record's ID.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("Id", itemsBean.getID());
                toActivity(ExpensesDetailsActivity.class, bundle);
            }
        });
    }

    //初始化Map
    public Map<String, Object> initHashMap(int pageIndex) {
        // initPostParams prepares mObjectHashMap before the keys below are added.
        initPostParams();
        mObjectHashMap.put("type", 1);
        mObjectHashMap.put("typeID", "");
        // Every mode puts beginTime and endTime here; DAY sends the chosen day as both ends.
        switch (DATE_SELECT) {
            case DAY://日
                mObjectHashMap.put("beginTime", beginTime);
                mObjectHashMap.put("endTime", endTime);
                break;
            case MONTHS://月
                mObjectHashMap.put("beginTime", beginTime);
                mObjectHashMap.put("endTime", endTime);
                break;
            case YEARS://年
                mObjectHashMap.put("beginTime", beginTime);
                mObjectHashMap.put("endTime", endTime);
                break;
            case RANGER://自定义
                mObjectHashMap.put("beginTime", beginTime);
                mObjectHashMap.put("endTime", endTime);
                break;
        }
        // Uses the PageIndex field rather than the parameter; callers set the field before
        // calling, so the two match.
        mObjectHashMap.put("pageIndex", PageIndex);
        mObjectHashMap.put("pageSize", PageSize);
        return mObjectHashMap;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request 8866 and a non-null Intent changes the window.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8866://自定义時間
                    if (data != null) {
                        // Both ends arrive as Joda DateTime serializable extras under StartTime
                        // and EndTime.
                        DateTime beginTimes = (DateTime) data.getSerializableExtra("StartTime");
                        DateTime endTimes = (DateTime) data.getSerializableExtra("EndTime");
                        year = beginTimes.getYear() + "";
                        // Months and days below 10 are zero-padded, so month 3 becomes "03" and
                        // the query dates stay yyyy-MM-dd.
                        if (beginTimes.getMonthOfYear() < 10) {
                            month = "0" + beginTimes.getMonthOfYear();
                        } else {
                            month = beginTimes.getMonthOfYear() + "";
                        }
                        if (beginTimes.getDayOfMonth() < 10) {
                            mDay = "0" + beginTimes.getDayOfMonth() + "";
                        } else {
                            mDay = beginTimes.getDayOfMonth() + "";
                        }
                        endYear = endTimes.getYear() + "";
                        if (endTimes.getMonthOfYear() < 10) {
                            endMonth = "0" + endTimes.getMonthOfYear();
                        } else {
                            endMonth = endTimes.getMonthOfYear() + "";
                        }
                        if (endTimes.getDayOfMonth() < 10) {
                            endDay = "0" + endTimes.getDayOfMonth() + "";
                        } else {
                            endDay = endTimes.getDayOfMonth() + "";
                        }
                        beginTime = year + "-" + month + "-" + mDay;//自定时间时的开始日期
                        endTime = endYear + "-" + endMonth + "-" + endDay;//自定时间时的结束日期
                        // The shown text joins both dates with 至; the arrows stay hidden in this
                        // mode, so nothing parses this text.
                        txRangeTime.setText(beginTime + "至" + endTime);
                        PageIndex = 1;
                        initHashMap(PageIndex);
                        getComeData();
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancel restores the previous mode, the arrows and the popup's selected name;
            // beginTime, endTime and the list are untouched, so the earlier window stays in place.
            DATE_SELECT = lastType;
            txToRight.setVisibility(View.VISIBLE);
            txToLeft.setVisibility(View.VISIBLE);
            switch (DATE_SELECT) {
                case DAY:
                    mSelectorPopupWindow.setName("day");
                    break;
                case MONTHS:
                    mSelectorPopupWindow.setName("month");
                    break;
                case YEARS:
                    mSelectorPopupWindow.setName("year");
                    break;
                case RANGER:
                    mSelectorPopupWindow.setName("range");
                    break;
            }
        }
    }


    //实例化
    public static NewExpensesFragment getInstance() {
        // Creates the fragment with an empty arguments Bundle.
        NewExpensesFragment income = new NewExpensesFragment();
        Bundle args = new Bundle();
        income.setArguments(args);
        return income;
    }

    /**
     * RecycleView上拉下拉监听
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of the current window.
        PageIndex = 1;
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Load-more keeps the same window and asks for the next page; getComeData rolls the page
        // back if the request fails.
        PageIndex += 1;
        initHashMap(PageIndex);
        getComeData();
    }
}
