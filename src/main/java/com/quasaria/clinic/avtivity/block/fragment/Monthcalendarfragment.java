/*
 * Shows one staff member's monthly punch-clock calendar and the clock-in and clock-out record for
 * a single chosen day. The calendar view's listener drives everything: a date tap fetches that
 * day's record, and a month change also refreshes the month label, the arrow colours and the
 * per-day counts for the whole month. initData starts on the current month and today.
 * getPubchClockInfo passes its reply to initData2View, which picks a layout from whether a shift
 * is scheduled and which punches exist. StartYear/StartMonth and currentDay are shared state read
 * by the request callbacks and the detail-screen click.
 */
package com.quasaria.clinic.avtivity.block.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekTopBarView;
import com.quasaria.clinic.avtivity.block.activity.PunchClockDetailInfoActivity;
import com.quasaria.clinic.avtivity.block.bean.PunchClockInforBeen;
import com.quasaria.clinic.avtivity.block.bean.PunchClockMonthCountBeen;
import com.quasaria.clinic.avtivity.block.view.MonthCalendarView;
import com.quasaria.clinic.avtivity.block.view.OnCalendarClickListener;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class Monthcalendarfragment extends BaseFragment {
    /**
     * 1-based month currently shown. initData sets it from Joda's getMonthOfYear, and the calendar
     * listener adds 1 to its month to reach the same scale; getDatacount's reply compares against
     * it.
     */
    private int StartMonth;
    /**
     * Year of the month currently shown, set together with StartMonth by initData and by both
     * calendar callbacks.
     */
    private int StartYear;
    Unbinder unbinder;
    @BindView(R.id.id_tv_benyue)
    TextView idTvBenyue;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_tv_shangban)
    TextView idTvShangban;
    @BindView(R.id.tv_no_clock)
    TextView tvNoClock;
    @BindView(R.id.rl_no_clock)
    RelativeLayout rlNoClock;
    @BindView(R.id.id_tv_type_am)
    TextView idTvTypeAm;
    @BindView(R.id.id_tv_am_location_icon)
    TextView idTvAmLocationIcon;
    @BindView(R.id.id_tv_location_am)
    TextView idTvLocationAm;
    @BindView(R.id.ll_location_am)
    LinearLayout llLocationAm;
    @BindView(R.id.id_tv_notes_type)
    TextView idTvNotesType;
    @BindView(R.id.id_tv_pm_time)
    TextView idTvPmTime;
    @BindView(R.id.center_line)
    View line;
    @BindView(R.id.id_tv_xiaban)
    TextView idTvXiaban;
    @BindView(R.id.ll_go_company2)
    LinearLayout llGoCompany2;
    @BindView(R.id.id_tv_type_pm)
    TextView idTvTypePm;
    @BindView(R.id.id_tv_pm_location_icon)
    TextView idTvPmLocationIcon;
    @BindView(R.id.id_tv_location_pm)
    TextView idTvLocationPm;
    @BindView(R.id.ll_location_pm)
    LinearLayout llLocationPm;
    @BindView(R.id.ll_time_infor)
    LinearLayout llTimeInfor;
    @BindView(R.id.ll_tv_am)
    LinearLayout llTvAm;
    @BindView(R.id.id_tv_am_time_descr)
    TextView idTvAmTimeDescr;
    @BindView(R.id.id_tv_pm_time_descr)
    TextView idTvPmTimeDescr;
    @BindView(R.id.ll_tv_pm)
    LinearLayout llTvPm;
    @BindView(R.id.id_tv_today_time_long)
    TextView idTvTodayTimeLong;
    @BindView(R.id.ll_today_time_long)
    LinearLayout llTodayTimeLong;
    @BindView(R.id.id_ll_head)
    LinearLayout idLlHead;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.txToLeft)
    TextView txToLeft;
    @BindView(R.id.txRangeTime)
    TextView txRangeTime;
    @BindView(R.id.txToRight)
    TextView txToRight;
    @BindView(R.id.monthcalendarview)
    MonthCalendarView monthcalendarview;

    @BindView(R.id.week)
    WeekTopBarView week;
    @BindView(R.id.ll_go_company)
    LinearLayout llGoCompany;
    /**
     * Day last selected, as a string parsed with formatinitdata when the time panel is tapped. The
     * listener builds it unpadded, e.g. month index 2 and day 5 give "year-3-5";
     * SimpleDateFormat's parse still accepts the single digits.
     */
    private String currentDay;
    Unbinder unbinder3;
    /**
     * Parses only a time of day, so two parsed values share the same reference date and their
     * getTime values can be compared directly.
     */
    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
    /**
     * yyyy-MM-dd format used both for today's date sent to the server and for the day comparisons
     * in the click handler and the no-punch branch.
     */
    SimpleDateFormat formatinitdata = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
    private int currYear;
    private int currMonth;

    @Override
    public int setContentView() {
        return R.layout.fragment_monthcalendar;
    }

    @Override
    public void initView() {
        // The location-icon views and both month arrows draw glyphs from the application's icon
        // font.
        idTvAmLocationIcon.setTypeface(QieZiApplication.ICON_FONT);
        idTvPmLocationIcon.setTypeface(QieZiApplication.ICON_FONT);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);
        // All calendar navigation arrives through this listener: the arrow and "this month"
        // buttons only call into the view, which then reports back here.
        monthcalendarview.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                StartYear = year;
                // Adding 1 puts StartMonth on the same 1-based scale initData uses, which
                // getFirstDayOfMonth and the current-month test rely on.
                StartMonth = month + 1;
                currentDay = StartYear + "-" + StartMonth + "-" + day;
                // A date tap loads only that day's record; the month counts stay as they are.
                getPubchClockInfo(year + "-" + StartMonth + "-" + day);
            }

            @Override
            public void onPageChange(int year, int month, int day) {
                // A page change updates the tracked month first, so a month-count reply for an
                // older page no longer matches it and is dropped.
                StartYear = year;
                StartMonth = month + 1;
                currentDay = StartYear + "-" + StartMonth + "-" + day;
                String time = year + "-" + StartMonth;
                txRangeTime.setText(DateUtils.dataFormar(time));

                // On the current month the "this month" shortcut is hidden and the right arrow is
                // drawn in the lighter grey; any other month shows the shortcut and the darker
                // arrow colour.
                if (StartYear == DateUtil.getNowYear() && StartMonth == DateUtil.getNowMonths()) {
                    idTvBenyue.setVisibility(View.GONE);
                    txToRight.setTextColor(Color.parseColor("#bec6ce"));
                } else {
                    idTvBenyue.setVisibility(View.VISIBLE);
                    idTvBenyue.setTextColor(getResources().getColor(R.color.c_605bf5));
                    txToRight.setTextColor(Color.parseColor("#758397"));

                }
                // The counts cover the full displayed month, from its first to its last day, and
                // are applied only if that month is still displayed when the reply arrives.
                getDatacount(DateUtils.getFirstDayOfMonth(StartYear, StartMonth), DateUtils.getLastDayOfMonth(StartYear, StartMonth));
                // After the month counts, the day record for the day the view reports is fetched
                // as well.
                getPubchClockInfo(year + "-" + StartMonth + "-" + day);
            }
        });


    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the year and month of this first-of-month value are used; the day and time fields
        // do not matter.
        DateTime dateTime = new DateTime(DateUtil.getNowYear(), DateUtil.getNowMonths(), 1, 0, 0);
        StartYear = dateTime.getYear();
        StartMonth = dateTime.getMonthOfYear();

        txRangeTime.setText(DateUtils.dataFormar(StartYear + "-" + StartMonth));
        // Status 0 is set before the first count request; getDatacount later moves it to 1 on
        // success or 2 on error.
        showLayoutStatus(0);
        getDatacount(DateUtils.getFirstDayOfMonth(StartYear, StartMonth), DateUtils.getLastDayOfMonth(StartYear, StartMonth));
        // The first page is the current month, so the right arrow starts in the same grey
        // onPageChange uses for that month.
        txToRight.setTextColor(Color.parseColor("#bec6ce"));
        // currentDay starts as today, so tapping the time panel before any date tap opens today's
        // details.
        currentDay = formatinitdata.format(new Date());
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Always requests today's record, not currentDay, so a refresh after selecting another
        // date shows today's data while currentDay keeps the old selection.
        getPubchClockInfo(formatinitdata.format(new Date()));
    }

    @Override
    protected void initListener() {

        llTimeInfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formatting today and parsing it back drops the time of day, so both sides of the
                // comparison below are midnight values.
                String format1 = formatinitdata.format(new Date());
                try {
                    Date parse1 = formatinitdata.parse(format1);
                    long currentscreentime = parse1.getTime();
                    Date parse2 = formatinitdata.parse(currentDay);
                    // Details are only available for today or past days
                    if (parse2.getTime() <= parse1.getTime()) {
                        Intent intent = new Intent(getActivity(), PunchClockDetailInfoActivity.class);
                        intent.putExtra("DetailTime", currentDay);
                        startActivity(intent);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view changes month and then calls onPageChange, which updates the header and
                // reloads data.
                monthcalendarview.SubtractMonth();

            }
        });

        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthcalendarview.plusMonth();

            }
        });
        idTvBenyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps the calendar to today; the resulting page change hides this button again.
                monthcalendarview.setTodayToView();
            }
        });
    }


    /**
     * Fetches the punch record for one day (yyyy-MM-dd or the unpadded form) and renders it
     * through initData2View.
     */
    public void getPubchClockInfo(String currentDay) {
        // Both request methods call initPostParams before filling mObjectHashMap, the shared
        // parameter map they send.
        initPostParams();
        mObjectHashMap.put("date", currentDay);
        // Request code 20 identifies the day-record call; getDatacount uses 12.
        HttpHelper.doGet(getActivity(), 20, ConstantApiUrl.DAKAGETINFO, mObjectHashMap, PunchClockInforBeen.class, new HttpCallBack<PunchClockInforBeen>() {
            @Override
            public void onSuccess(int requestCode, String jsonStr, PunchClockInforBeen result) {
                try {
                    // Any exception in rendering, such as a short or null time string hitting
                    // substring, is caught here, so the views set before the failing line keep
                    // their new state and the rest keep the previous day's.
                    initData2View(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure only a toast is shown; the panel still holds whatever day was
                // rendered before.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    // Times arrive as yyyy-MM-ddTHH:mm:ss; substring(11, 16) is HH:mm, substring(11, 19) is HH:mm:ss
    private void initData2View(PunchClockInforBeen result) {
        // Renders one day's reply. A non-null scheduling means a working day with shift times;
        // null means a rest day. Within each, the clock object and its in/out entries decide which
        // rows show punch times, lateness or early-leave labels, missing-punch text or the
        // no-punch panel. Every branch sets visibility explicitly, since the same views are reused
        // for each day.
        idTvPmTime.setVisibility(View.VISIBLE);
        if (result.getScheduling() != null) {
            String startday = result.getScheduling().getBeginTime();
            String edenday = result.getScheduling().getEndTime();
            llTimeInfor.setVisibility(View.VISIBLE);
            rlNoClock.setVisibility(View.GONE);
            if (result.getScheduling() != null) {
                // From the full begin and end timestamps, characters 11 to 16 give HH:mm, e.g. a
                // 09:00 to 18:00 shift shows as 09:00-18:00.
                idTvNotesType.setText("班次： 全天 " + startday.substring(11, 16) + '-' + edenday.substring(11, 16));
            }
            if (result.getClock() != null) {
                if (result.getClock().getClockIn() != null) {
                    // Clock-in time is shown as HH:mm; the description line beside it repeats the
                    // shift start for comparison.
                    idTvTime.setText("打卡时间 " + result.getClock().getClockIn().getClockTime().substring(11, 16));
                    idTvLocationAm.setText(result.getClock().getClockIn().getAddress());
                    llLocationAm.setVisibility(View.INVISIBLE);
                    idTvAmTimeDescr.setText("(上班时间" + startday.substring(11, 16) + ")");
                    idTvAmTimeDescr.setVisibility(View.VISIBLE);
                    // Both sides are cut to HH:mm:ss so the comparison below ignores the date.
                    String clockday = result.getClock().getClockIn().getClockTime().substring(11, 19);
                    String shiftStartTime = startday.substring(11, 19);
                    try {
                        Date parse = df.parse(clockday);
                        long currentscreentime = parse.getTime();
                        Date parse1 = df.parse(shiftStartTime);
                        long startopentime = parse1.getTime();
                        // Strictly later than shift start counts as late: a 09:05:00 punch against
                        // 09:00:00 shows the label, while exactly 09:00:00 hides it.
                        if (currentscreentime > startopentime) {
                            idTvTypeAm.setText("迟到");
                            idTvTypeAm.setVisibility(View.VISIBLE);
                            // The three values are converted to "yyyy-MM-dd HH:mm" (T replaced by
                            // a space, first 16 characters) for DateUtils.formatDateForRule2.
                            String Istart = startday.replace("T", " ").substring(0, 16);
                            String Iend = edenday.replace("T", " ").substring(0, 16);
                            String IClockIn = result.getClock().getClockIn().getClockTime().replace("T", " ").substring(0, 16);
                            // The label finally shows the text from formatDateForRule2 with mode
                            // 1, used for clock-in.
                            idTvTypeAm.setText(DateUtils.formatDateForRule2(1, IClockIn, Istart, Iend));
                            idTvTypeAm.setVisibility(View.VISIBLE);
                        } else {
                            idTvTypeAm.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without a clock-in the day's total is hidden and the morning row shows the
                    // missing-punch text.
                    llTodayTimeLong.setVisibility(View.GONE);
                    idTvTime.setText("无  缺卡");
                    idTvTypeAm.setVisibility(View.GONE);
                    idTvAmTimeDescr.setVisibility(View.GONE);
                }
                // Clock-out is handled independently of clock-in, so a day can show one punch and
                // a missing mark for the other.
                if (result.getClock().getClockOut() != null) {
                    idTvPmTime.setText("打卡时间 " + result.getClock().getClockOut().getClockTime().substring(11, 16));
                    idTvLocationPm.setText(result.getClock().getClockOut().getAddress());
                    llLocationPm.setVisibility(View.INVISIBLE);
                    idTvPmTimeDescr.setText("(下班时间" + edenday.substring(11, 16) + ")");
                    idTvPmTimeDescr.setVisibility(View.VISIBLE);
                    String clokcounttime = result.getClock().getClockOut().getClockTime().substring(11, 19);
                    String shiftEndTime = edenday.substring(11, 19);
                    try {
                        Date parse = df.parse(clokcounttime);
                        long runclokout = parse.getTime();
                        Date parse1 = df.parse(shiftEndTime);
                        long endoutoftime = parse1.getTime();
                        // A clock-out strictly after shift end hides the label; equal or earlier,
                        // e.g. 17:59:00 against 18:00:00, shows formatDateForRule2 in mode 2, used
                        // for clock-out.
                        if (runclokout > endoutoftime) {
                            idTvTypePm.setVisibility(View.GONE);
                        } else {
                            String Istart = startday.replace("T", " ").substring(0, 16);
                            String Iend = edenday.replace("T", " ").substring(0, 16);
                            String IClockOut = result.getClock().getClockOut().getClockTime().replace("T", " ").substring(0, 16);
                            idTvTypePm.setText(DateUtils.formatDateForRule2(2, IClockOut, Istart, Iend));
                            idTvTypePm.setVisibility(View.VISIBLE);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The divider and the off-work heading are shown only when a clock-out exists
                    // on a scheduled day.
                    line.setVisibility(View.VISIBLE);
                    idTvXiaban.setVisibility(View.VISIBLE);
                } else {
                    // With no clock-out the whole afternoon block, including the divider, is
                    // hidden rather than marked missing.
                    llTodayTimeLong.setVisibility(View.GONE);
                    idTvPmTime.setText("");
                    idTvTypePm.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    idTvXiaban.setVisibility(View.GONE);
                    idTvPmTimeDescr.setVisibility(View.GONE);
                }
                // A total is shown only when both punches exist and both times are non-empty.
                if (result.getClock().getClockIn() != null && result.getClock().getClockOut() != null) {

                    if (!TextUtils.isEmpty(result.getClock().getClockIn().getClockTime()) && !TextUtils.isEmpty(result.getClock().getClockOut().getClockTime())) {

                        // The first 19 characters after replacing T give "yyyy-MM-dd HH:mm:ss",
                        // the form passed to formatDateForRuleClock.
                        String substring = result.getClock().getClockIn().getClockTime().replace("T", " ").substring(0, 19);
                        String substring1 = result.getClock().getClockOut().getClockTime().replace("T", " ").substring(0, 19);
                        String format1 = DateUtils.formatDateForRuleClock(substring, substring1);
                        // A zero-minute total is shown as one minute
                        if (format1.equals("0分")) {
                            llTodayTimeLong.setVisibility(View.VISIBLE);
                            idTvTodayTimeLong.setText("今日工时共计 : 1分");
                        } else {
                            llTodayTimeLong.setVisibility(View.VISIBLE);
                            // formatDateForRuleClock is called a second time here with the same
                            // arguments instead of reusing format1.
                            idTvTodayTimeLong.setText("今日工时共计 :" + DateUtils.formatDateForRuleClock(substring, substring1));
                        }
                    }
                }

            } else {
                try {
                    // The shift's own date, the first 10 characters of its begin time, decides
                    // whether a day with no punches is upcoming or past.
                    String day = startday.substring(0, 10);
                    Date clockday = formatinitdata.parse(day);
                    String format = formatinitdata.format(new Date());
                    Date parse = formatinitdata.parse(format);
                    // Today or later shows the no-punch panel, since the day is not over; earlier
                    // days fall to the missing-punch layout below.
                    if (clockday.getTime() >= parse.getTime()) {
                        rlNoClock.setVisibility(View.VISIBLE);
                        llTimeInfor.setVisibility(View.GONE);
                    } else if (clockday.getTime() < parse.getTime()) {
                        llTodayTimeLong.setVisibility(View.GONE);
                        idTvTime.setText("无  缺卡");
                        idTvPmTime.setText("无  缺卡");
                        idTvTypePm.setVisibility(View.GONE);
                        idTvTypeAm.setVisibility(View.GONE);
                        line.setVisibility(View.VISIBLE);
                        idTvXiaban.setVisibility(View.VISIBLE);
                        llLocationPm.setVisibility(View.GONE);
                        llLocationAm.setVisibility(View.GONE);
                        idTvPmTimeDescr.setVisibility(View.GONE);
                        idTvAmTimeDescr.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        } else {
            // A rest day has no shift times, so there is no lateness or early-leave check in this
            // branch.
            idTvNotesType.setText("班次： 休息 ");
            if (result.getClock() != null) {

                // The time panel is shown even on a rest day once any clock record exists; the
                // total stays hidden unless both punches qualify below.
                rlNoClock.setVisibility(View.GONE);
                llTimeInfor.setVisibility(View.VISIBLE);
                llTodayTimeLong.setVisibility(View.GONE);
                // A rest-day clock-in shows its time with a rest-day note instead of a shift
                // start.
                if (result.getClock().getClockIn() != null) {
                    rlNoClock.setVisibility(View.GONE);
                    idTvTime.setText("打卡时间 " + result.getClock().getClockIn().getClockTime().substring(11, 16));
                    idTvAmTimeDescr.setText(" (休息日)");
                    idTvAmTimeDescr.setVisibility(View.VISIBLE);
                    llLocationAm.setVisibility(View.INVISIBLE);
                    idTvLocationAm.setText(result.getClock().getClockIn().getAddress());
                    idTvTypeAm.setVisibility(View.GONE);

                } else {
                    idTvTime.setText("休息日");
                    idTvAmTimeDescr.setVisibility(View.GONE);
                    llLocationAm.setVisibility(View.GONE);
                    idTvTypeAm.setVisibility(View.GONE);
                }
                // Unlike the scheduled branch, a clock-out object with an empty time is treated as
                // no punch and shows the rest-day text.
                if (result.getClock().getClockOut() != null) {
                    if (TextUtils.isEmpty(result.getClock().getClockOut().getClockTime())) {
                        rlNoClock.setVisibility(View.GONE);
                        idTvPmTime.setText("休息日");
                        idTvPmTimeDescr.setVisibility(View.GONE);
                        llLocationPm.setVisibility(View.GONE);
                        idTvTypePm.setVisibility(View.GONE);
                    } else {
                        rlNoClock.setVisibility(View.GONE);
                        idTvPmTime.setText("打卡时间 " + result.getClock().getClockOut().getClockTime().substring(11, 16));
                        idTvPmTimeDescr.setVisibility(View.VISIBLE);
                        idTvPmTimeDescr.setText(" (休息日)");
                        llLocationPm.setVisibility(View.INVISIBLE);
                        idTvLocationPm.setText(result.getClock().getClockOut().getAddress());
                        line.setVisibility(View.VISIBLE);
                        idTvXiaban.setVisibility(View.VISIBLE);
                        idTvTypePm.setVisibility(View.GONE);
                    }
                    // Both clock objects must exist and both times must be non-empty before a
                    // rest-day total is computed; the same minimum of one minute applies.
                    if (result.getClock().getClockIn() != null && !TextUtils.isEmpty(result.getClock().getClockOut().getClockTime()) && !TextUtils.isEmpty(result.getClock().getClockIn().getClockTime()) && !TextUtils.isEmpty(result.getClock().getClockIn().getClockTime()) && !TextUtils.isEmpty(result.getClock().getClockOut().getClockTime())) {
                        String substring = result.getClock().getClockIn().getClockTime().replace("T", " ").substring(0, 19);
                        String substring1 = result.getClock().getClockOut().getClockTime().replace("T", " ").substring(0, 19);
                        String format1 = DateUtils.formatDateForRuleClock(substring, substring1);
                        if (format1.equals("0分")) {
                            llTodayTimeLong.setVisibility(View.VISIBLE);
                            idTvTodayTimeLong.setText("今日工时共计 : 1分");
                        } else {
                            llTodayTimeLong.setVisibility(View.VISIBLE);
                            idTvTodayTimeLong.setText("今日工时共计 :" + DateUtils.formatDateForRuleClock(substring, substring1));
                        }
                    }
                } else {
                    // No clock-out object on a rest day hides the afternoon time, divider, heading
                    // and location.
                    idTvPmTime.setText("休息日 ");
                    idTvPmTimeDescr.setVisibility(View.GONE);
                    idTvPmTime.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    idTvXiaban.setVisibility(View.GONE);
                    llLocationPm.setVisibility(View.GONE);
                }

            } else {
                // A rest day with no clock record at all shows only the no-punch panel; the texts
                // set here are in the hidden time panel.
                idTvTime.setText("休息日");
                idTvPmTime.setText("休息日");
                idTvTypeAm.setVisibility(View.GONE);
                idTvTypePm.setVisibility(View.GONE);
                llLocationAm.setVisibility(View.GONE);
                llLocationPm.setVisibility(View.GONE);
                idTvAmTimeDescr.setVisibility(View.GONE);
                idTvPmTimeDescr.setVisibility(View.GONE);

                llTodayTimeLong.setVisibility(View.GONE);
                rlNoClock.setVisibility(View.VISIBLE);
                llTimeInfor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests per-day counts for a date range, which the callers always set to the first and last
     * day of the displayed month, and hands them to the calendar's current month page.
     */
    public void getDatacount(final String beginTime, String endTime) {
        initPostParams();
        mObjectHashMap.put("beginTime", beginTime);
        mObjectHashMap.put("endTime", endTime);
        // The reply is parsed as an array of count beans, one entry per record the server returns.
        HttpHelper.doGet(getActivity(), 12, ConstantApiUrl.DAKAMONTHCOUNT, mObjectHashMap, PunchClockMonthCountBeen[].class, new HttpCallBack<PunchClockMonthCountBeen[]>() {
            @Override
            public void onSuccess(int requestCode, String jsonStr, PunchClockMonthCountBeen[] result) {
                List<PunchClockMonthCountBeen> punchClockMonthCountBeens = Arrays.asList(result);
                // beginTime is final so the callback can compare it with the month shown now; a
                // reply for a month the user already left is dropped, but the status still becomes
                // 1.
                if (beginTime.equals(DateUtils.getFirstDayOfMonth(StartYear, StartMonth))) {
                    monthcalendarview.getCurrentMonthView().setcalendarInfo(punchClockMonthCountBeens);
                }
                // Status 1 is set after every successful reply, whether or not the counts were
                // applied.
                showLayoutStatus(1);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                // Status 2 marks a failed count request; the calendar keeps whatever counts it
                // showed before.
                showLayoutStatus(2);
            }
        });
    }
}
