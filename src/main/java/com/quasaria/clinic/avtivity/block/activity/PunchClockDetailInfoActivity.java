/*
 * Shows one day's attendance detail. It reads a date from the launching intent, sends it to the
 * server, and fills the clock-in and clock-out rows with punch times, addresses, status labels and
 * a total-hours line. The response handler branches first on whether a scheduled shift exists,
 * then on whether a clock record exists, and then on each punch separately. Times are compared by
 * parsing the HH:mm:ss part of the server's timestamp strings with the shared df formatter.
 */
package com.quasaria.clinic.avtivity.block.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.block.bean.PunchClockInforBeen;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The request in initData reads detailTime, so initBefore must have filled that field before the
 * request is sent; otherwise a null date is put into the parameters.
 */
public class PunchClockDetailInfoActivity extends BaseActivity {


    /**
     * Toolbar views. The left button is the back control and is drawn with the icon font, and the
     * right button's text is cleared in initView.
     */
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    /**
     * Header views holding the first ten characters of the response date and the weekday text that
     * DateUtils.dayForWeekTwo derives from them.
     */
    @BindView(R.id.id_tv_current_date)
    TextView idTvCurrentDate;
    @BindView(R.id.id_tv_date)
    TextView idTvDate;
    /**
     * Holds either the shift name with its start and end hours or the rest-day shift text.
     */
    @BindView(R.id.id_tv_notes_type)
    TextView idTvNotesType;
    /**
     * Clock-in row: its time text, status label, address line and scheduled-time note are all
     * switched by the response handler.
     */
    @BindView(R.id.id_tv_shangban)
    TextView idTvShangban;
    @BindView(R.id.id_tv_time)      //上班时间
    TextView idTvTime;
    @BindView(R.id.id_tv_am_location_icon)
    TextView idTvAmLocationIcon;
    /**
     * Clock-out row, handled the same way as the clock-in row but judged against the shift end
     * time.
     */
    @BindView(R.id.id_tv_xiaban)
    TextView idTvXiaban;
    @BindView(R.id.id_tv_pm_time)   //下班时间
    TextView idTvPmTime;
    @BindView(R.id.id_tv_pm_location_icon)
    TextView idTvPmLocationIcon;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.id_ll_head)
    LinearLayout idLlHead;
    @BindView(R.id.ll_go_company)
    LinearLayout llGoCompany;
    /**
     * Scheduled start note, status badge and address for the clock-in punch; they are hidden when
     * that punch is missing or the day is a rest day.
     */
    @BindView(R.id.id_tv_am_time_descr)
    TextView idTvAmTimeDescr;
    @BindView(R.id.id_tv_type_am)
    TextView idTvTypeAm;
    @BindView(R.id.ll_tv_am)
    LinearLayout llTvAm;
    @BindView(R.id.id_tv_location_am)
    TextView idTvLocationAm;
    @BindView(R.id.id_tv_pm_time_descr)
    TextView idTvPmTimeDescr;
    @BindView(R.id.id_tv_type_pm)
    TextView idTvTypePm;
    @BindView(R.id.ll_tv_pm)
    LinearLayout llTvPm;
    @BindView(R.id.id_tv_location_pm)
    TextView idTvLocationPm;
    @BindView(R.id.ll_go_company2)
    LinearLayout llGoCompany2;
    @BindView(R.id.ll_location_am)
    LinearLayout llLocationAm;
    @BindView(R.id.ll_location_pm)
    LinearLayout llLocationPm;
    /**
     * Total-hours row, made visible only when both punches carry a non-empty time.
     */
    @BindView(R.id.id_tv_today_time_long)
    TextView idTvTodayTimeLong;
    @BindView(R.id.ll_today_time_long)
    LinearLayout llTodayTimeLong;

    /**
     * Date string taken from the "DetailTime" intent extra and sent as the "date" request
     * parameter; it stays null if the extra is absent.
     */
    private String detailTime;

    /**
     * Parses only the time of day, so two parsed values share the same base day, and comparing
     * their milliseconds orders them by clock time alone.
     */
    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");

    @Override
    protected void initListener() {
        // The back button simply closes this screen.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initBefore() {
        // A missing intent leaves detailTime null rather than failing here.
        Intent intent = getIntent();
        if (intent != null) {
            detailTime = intent.getStringExtra("DetailTime");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_punch_clock_detail_info;
    }

    @Override
    public void initView() {
        // The title text means "attendance details". The icon font is applied so the back and
        // location glyphs render as icons.
        txTitle.setText("考勤详情");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("");
        idTvAmLocationIcon.setTypeface(QieZiApplication.ICON_FONT);
        idTvPmLocationIcon.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    public void initData() {

        // All screen content comes from this single request. Nothing is filled before the response
        // arrives.
        getPubchClockInfo();
    }

    /**
     * Builds the parameter map with the chosen date, issues a GET to DAKAGETINFO, and fills every
     * row from the parsed PunchClockInforBeen in the callback.
     */
    public void getPubchClockInfo() {
        // initPostParams is called before the date entry is added to the shared mObjectMap.
        initPostParams();
        mObjectMap.put("date", detailTime);
        HttpHelper.doGet(this, 20, ConstantApiUrl.DAKAGETINFO, mObjectMap, PunchClockInforBeen.class, new HttpCallBack<PunchClockInforBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, PunchClockInforBeen punchClockInforBeen) {
                // Header date and weekday are set before the null return below, so they are
                // skipped only when the bean is null.
                if (punchClockInforBeen != null) {
                    //设置当前时间
                    idTvCurrentDate.setText(StringUtils.formatEmptyString(punchClockInforBeen.getDate().substring(0, 10)));
                    //设置周几
                    try {
                        // Any exception from the weekday lookup is only printed, so the rest of
                        // the handler still runs.
                        idTvDate.setText(DateUtils.dayForWeekTwo(punchClockInforBeen.getDate().substring(0, 10)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (punchClockInforBeen == null) {
                    return;
                }

                // A scheduling object means a working day with a shift. Without it, the else
                // branch treats the day as a rest day.
                if (punchClockInforBeen.getScheduling() != null) {
                    String startTime = punchClockInforBeen.getScheduling().getBeginTime();
                    String endtime = punchClockInforBeen.getScheduling().getEndTime();
                    if (punchClockInforBeen.getScheduling() != null) {
                        // Characters 11 to 16 are HH:mm. A begin of "...T09:00:00" and an end of
                        // "...T18:00:00" show the name followed by "09:00-18:00".
                        idTvNotesType.setText("班次：" + punchClockInforBeen.getScheduling().getName() + startTime.substring(11, 16) + "-" + endtime.substring(11, 16));
                    }
                    if (punchClockInforBeen.getClock() != null) {
                        // A clock-in counts as present only when the object exists and its time
                        // string is non-empty. Otherwise it is shown as a missing punch (缺卡).
                        if (punchClockInforBeen.getClock().getClockIn() != null && !TextUtils.isEmpty(punchClockInforBeen.getClock().getClockIn().getClockTime())) {
                            idTvTime.setText("打卡时间" + " " + punchClockInforBeen.getClock().getClockIn().getClockTime().substring(11, 16));
                            idTvLocationAm.setText(punchClockInforBeen.getClock().getClockIn().getAddress());
                            llLocationAm.setVisibility(View.VISIBLE);
                            idTvAmTimeDescr.setText("(上班时间" + startTime.substring(11, 16) + ")");

                            // Characters 11 to 19 give HH:mm:ss for both the actual punch and the
                            // scheduled start, ready for df.
                            String realstart = punchClockInforBeen.getClock().getClockIn().getClockTime().substring(11, 19);
                            String nolstart = startTime.substring(11, 19);
                            try {
                                Date realstartDate = df.parse(realstart);
                                Date nolstartDate = df.parse(nolstart);
                                // Strictly later counts as late. A punch at 09:05:00 against a
                                // 09:00:00 start takes this branch, while 09:00:00 exactly falls
                                // to the "normal" branch.
                                if (realstartDate.getTime() > nolstartDate.getTime()) {
                                    idTvTypeAm.setText("迟到");
                                    idTvTypeAm.setVisibility(View.VISIBLE);
                                    // Minute-precision "yyyy-MM-dd HH:mm" strings with T replaced
                                    // go to formatDateForRule2 with code 1. Its returned text
                                    // replaces the "迟到" label set just above.
                                    String sTime = startTime.replace("T", " ").substring(0, 16);
                                    String eTime = endtime.replace("T", " ").substring(0, 16);
                                    String fTime = punchClockInforBeen.getClock().getClockIn().getClockTime().replace("T", " ").substring(0, 16);
                                    idTvTypeAm.setText(DateUtils.formatDateForRule2(1, fTime, sTime, eTime));
                                    idTvTypeAm.setVisibility(View.VISIBLE);
                                } else {
                                    // On time or early: the label reads "正常" and gets the purple
                                    // badge background.
                                    idTvTypeAm.setText("正常");
                                    idTvTypeAm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_clock_type_purple_tv_button));
                                    idTvTypeAm.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A missing clock-in also hides the total-hours row and shows the
                            // scheduled start time instead of a punch time.
                            llTodayTimeLong.setVisibility(View.GONE);
                            idTvTime.setText("上班时间" + " " + startTime.substring(11, 16));
                            idTvTypeAm.setText("缺卡");
                            llLocationAm.setVisibility(View.GONE);
                            idTvTypeAm.setVisibility(View.VISIBLE);
                            idTvAmTimeDescr.setVisibility(View.GONE);
                        }
                        // Here the clock-out counts as present whenever the object exists; its
                        // time string is not checked for emptiness before substring.
                        if (punchClockInforBeen.getClock().getClockOut() != null) {
                            idTvPmTime.setText("打卡时间" + " " + punchClockInforBeen.getClock().getClockOut().getClockTime().substring(11, 16));
                            idTvLocationPm.setText(punchClockInforBeen.getClock().getClockOut().getAddress());
                            llLocationPm.setVisibility(View.VISIBLE);
                            idTvPmTimeDescr.setText("(下班时间" + endtime.substring(11, 16) + ")");

                            // Actual and scheduled end times as HH:mm:ss for df.
                            String realendtime = punchClockInforBeen.getClock().getClockOut().getClockTime().substring(11, 19);
                            String nolendtime = endtime.substring(11, 19);
                            try {
                                Date realendDate = df.parse(realendtime);
                                Date nolendDate = df.parse(nolendtime);
                                // Leaving strictly after the shift end counts as normal. A
                                // 18:01:00 punch against 18:00:00 is normal, while 17:59:00 or
                                // exactly 18:00:00 goes to formatDateForRule2.
                                if (realendDate.getTime() > nolendDate.getTime()) {
                                    idTvTypePm.setText("正常");
                                    idTvTypePm.setVisibility(View.VISIBLE);
                                    idTvTypePm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_clock_type_purple_tv_button));
                                } else {
                                    // The same minute-precision strings as the clock-in case, but
                                    // with code 2 and the clock-out time as the punch.
                                    String sTime = startTime.replace("T", " ").substring(0, 16);
                                    String eTime = endtime.replace("T", " ").substring(0, 16);
                                    String fTime = punchClockInforBeen.getClock().getClockOut().getClockTime().replace("T", " ").substring(0, 16);
                                    idTvTypePm.setText(DateUtils.formatDateForRule2(2, fTime, sTime, eTime));
                                    idTvTypePm.setVisibility(View.VISIBLE);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A missing clock-out hides the total-hours row, even if it was set up
                            // earlier, and shows the scheduled end time.
                            llTodayTimeLong.setVisibility(View.GONE);
                            idTvPmTime.setText("下班时间" + " " + endtime.substring(11, 16));
                            idTvTypePm.setText("缺卡");
                            llLocationPm.setVisibility(View.GONE);
                            idTvTypePm.setVisibility(View.VISIBLE);
                            idTvPmTimeDescr.setVisibility(View.GONE);
                        }
                        // Total hours need both punch objects and both non-empty times. Otherwise
                        // the row keeps whatever visibility the branches above gave it.
                        if (punchClockInforBeen.getClock().getClockIn() != null && punchClockInforBeen.getClock().getClockOut() != null) {
                            if (!TextUtils.isEmpty(punchClockInforBeen.getClock().getClockIn().getClockTime()) && !TextUtils.isEmpty(punchClockInforBeen.getClock().getClockOut().getClockTime())) {
                                // substring(0, 19) keeps seconds, giving "yyyy-MM-dd HH:mm:ss" for
                                // both punches.
                                String restTime = DateUtils.formatDateForRuleClock(punchClockInforBeen.getClock().getClockIn().getClockTime().replace("T", " ").substring(0, 19), punchClockInforBeen.getClock().getClockOut().getClockTime().replace("T", " ").substring(0, 19));
                                // A result of "0分" (zero minutes) is shown as "1分", so very short
                                // spans never display zero.
                                if (restTime.equals("0分")) {
                                    llTodayTimeLong.setVisibility(View.VISIBLE);
                                    idTvTodayTimeLong.setText("今日工时共计 : 1分");
                                } else {
                                    llTodayTimeLong.setVisibility(View.VISIBLE);
                                    // Shows the duration text computed from the same clock-in and
                                    // clock-out timestamps.
                                    idTvTodayTimeLong.setText("今日工时共计 :" + DateUtils.formatDateForRuleClock(punchClockInforBeen.getClock().getClockIn().getClockTime().replace("T", " ").substring(0, 19), punchClockInforBeen.getClock().getClockOut().getClockTime().replace("T", " ").substring(0, 19)));
                                }
                            }
                        }
                    } else {
                        // Shift but no clock record: both rows show the scheduled times with "缺卡",
                        // and every location and note view is hidden.
                        llTodayTimeLong.setVisibility(View.GONE);
                        idTvTime.setText("上班时间" + " " + startTime.substring(11, 16));
                        idTvTypeAm.setText("缺卡");
                        idTvTypeAm.setVisibility(View.VISIBLE);

                        idTvPmTime.setText("下班时间" + " " + endtime.substring(11, 16));
                        idTvTypePm.setText("缺卡");
                        idTvTypePm.setVisibility(View.VISIBLE);
                        llLocationPm.setVisibility(View.GONE);
                        llLocationAm.setVisibility(View.GONE);
                        idTvPmTimeDescr.setVisibility(View.GONE);
                        idTvAmTimeDescr.setVisibility(View.GONE);
                    }
                } else {
                    // No shift but a clock record: the day is a rest day, and any punches are
                    // shown without late or normal status labels.
                    if (punchClockInforBeen.getClock() != null) {
                        idTvNotesType.setText("班次： 休息 ");
                        llTodayTimeLong.setVisibility(View.GONE);
                        // No usable clock-in time means the row just reads "休息日" (rest day) with
                        // its note, address and label hidden.
                        if (punchClockInforBeen.getClock().getClockIn() == null || TextUtils.isEmpty(punchClockInforBeen.getClock().getClockIn().getClockTime())) {
                            idTvTime.setText("休息日");
                            idTvAmTimeDescr.setVisibility(View.GONE);
                            llLocationAm.setVisibility(View.GONE);
                            idTvTypeAm.setVisibility(View.GONE);
                        } else {
                            // A rest-day clock-in shows its HH:mm and address, tagged with the
                            // rest-day note.
                            idTvTime.setText("上班时间" + punchClockInforBeen.getClock().getClockIn().getClockTime().substring(11, 16));
                            idTvAmTimeDescr.setText(" (休息日)");
                            idTvAmTimeDescr.setVisibility(View.VISIBLE);
                            llLocationAm.setVisibility(View.VISIBLE);
                            idTvLocationAm.setText(punchClockInforBeen.getClock().getClockIn().getAddress());
                            idTvTypeAm.setVisibility(View.GONE);
                        }
                        // Clock-out exists as an object. An empty time is treated like no punch,
                        // and a non-empty one is shown with its address.
                        if (punchClockInforBeen.getClock().getClockOut() != null) {
                            if (TextUtils.isEmpty(punchClockInforBeen.getClock().getClockOut().getClockTime())) {
                                idTvPmTime.setText("休息日");
                                idTvPmTimeDescr.setVisibility(View.GONE);
                                llLocationPm.setVisibility(View.GONE);
                                idTvTypePm.setVisibility(View.GONE);
                            } else {
                                idTvPmTime.setText("下班时间" + punchClockInforBeen.getClock().getClockOut().getClockTime().substring(11, 16));
                                idTvPmTimeDescr.setVisibility(View.VISIBLE);
                                idTvPmTimeDescr.setText(" (休息日)");
                                llLocationPm.setVisibility(View.VISIBLE);
                                idTvLocationPm.setText(punchClockInforBeen.getClock().getClockOut().getAddress());
                                idTvTypePm.setVisibility(View.GONE);
                            }
                            // The total-hours rule matches the working-day case: both times must
                            // be non-empty, and a "0分" result is shown as "1分".
                            if (!TextUtils.isEmpty(punchClockInforBeen.getClock().getClockOut().getClockTime()) &&
                                    punchClockInforBeen.getClock().getClockIn() != null &&
                                    !TextUtils.isEmpty(punchClockInforBeen.getClock().getClockIn().getClockTime()) &&
                                    !TextUtils.isEmpty(punchClockInforBeen.getClock().getClockIn().getClockTime()) &&
                                    !TextUtils.isEmpty(punchClockInforBeen.getClock().getClockOut().getClockTime())) {
                                String restTime = DateUtils.formatDateForRuleClock(punchClockInforBeen.getClock().getClockIn().getClockTime().replace("T", " ").substring(0, 19), punchClockInforBeen.getClock().getClockOut().getClockTime().replace("T", " ").substring(0, 19));
                                if (restTime.equals("0分")) {
                                    llTodayTimeLong.setVisibility(View.VISIBLE);
                                    idTvTodayTimeLong.setText("今日工时共计 : 1分");
                                } else {
                                    llTodayTimeLong.setVisibility(View.VISIBLE);
                                    idTvTodayTimeLong.setText("今日工时共计 :" + DateUtils.formatDateForRuleClock(punchClockInforBeen.getClock().getClockIn().getClockTime().replace("T", " ").substring(0, 19), punchClockInforBeen.getClock().getClockOut().getClockTime().replace("T", " ").substring(0, 19)));
                                }
                            }
                        } else {
                            // With no clock-out object only the address line is hidden, so the
                            // time text and labels stay as the layout defines them.
                            llLocationPm.setVisibility(View.GONE);
                        }
                    } else {
                        // Neither a shift nor a clock record: both rows read "休息日", and every
                        // label, address, note and total-hours view is hidden.
                        idTvTime.setText("休息日");
                        idTvPmTime.setText("休息日");
                        idTvTypeAm.setVisibility(View.GONE);
                        idTvTypePm.setVisibility(View.GONE);
                        llLocationAm.setVisibility(View.GONE);
                        llLocationPm.setVisibility(View.GONE);
                        idTvAmTimeDescr.setVisibility(View.GONE);
                        idTvPmTimeDescr.setVisibility(View.GONE);
                        llTodayTimeLong.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }
}
