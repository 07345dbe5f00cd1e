/*
 * Keeps the selected time range as start and end strings, moves it by year, month or day, writes a
 * label for it into a TextView, and fetches summary and list data for it through
 * FoundmodeListBean. changeType must run first, since it stores the mode, the account id and the
 * label view that the other methods use. The range methods only update state and the label.
 * getRefushData then loads the summary and page 1, and getLoadMoreData loads the later pages.
 */
package com.quasaria.clinic.avtivity.capitalflow.presenter;

import android.content.Context;
import android.widget.TextView;

import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundyuanBean;
import com.quasaria.clinic.utils.DateUtils;

public class FoundsOutPresenter extends FoundsHomeContract.Presenter {
    private FoundsHomeContract.BaseView baseView;
    private Context mContext;
    private FoundmodeListBean foundmodeListmode;
    /**
     * Bounds use the form yyyy-MM-dd HH:mm:ss, with the start at 01:00:00 and the end at 23:00:00,
     * unless getCoustomData stored caller strings.
     */
    private String startTime;
    private String endTime;
    /**
     * Set by the first changeType call and kept afterwards, even if later calls pass another view.
     */
    private TextView txRangeTime;
    private String id;
    /**
     * A value of 1 selects a year, 2 a month and 3 a day; any other value leaves the range
     * unchanged in changeType, getPreviousList and getNextList.
     */
    private int showtype;


    public FoundsOutPresenter(Context mContext, FoundsHomeContract.BaseView baseView) {
        this.baseView = baseView;
        this.mContext = mContext;
        foundmodeListmode = new FoundmodeListBean();
    }

    @Override
    public void fectch() {

    }

    @Override
    public void getPreviousList() {
        if (showtype == 1) {
            // The year is read from the first four characters, so a start year Y gives the range
            // Y-1-01-01 to Y-1-12-31.
            int year = Integer.valueOf(startTime.substring(0, 4));
            startTime = (year - 1) + "-" + "01" + "-" + "01" + " 01:00:00";
            endTime = (year - 1) + "-" + "12" + "-" + "31" + " 23:00:00";
            txRangeTime.setText(startTime.substring(0, 4));
        } else if (showtype == 2) {
            // Subtracting 86400 (one day, if the timestamp is in seconds) from the start lands in
            // the previous month. Only that year and month are kept, and the month's first and
            // last days form the new range.
            endTime = DateUtils.timeStamp2Date(String.valueOf(DateUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") - 86400), "yyyy-MM-dd HH:mm:ss");
            int year = Integer.valueOf(endTime.substring(0, 4));
            int month = Integer.valueOf(endTime.substring(5, 7));
            startTime = DateUtils.getFirstDayOfMonth(year, month) + " 01:00:00";
            endTime = DateUtils.getLastDayOfMonth(year, month) + " 23:00:00";
            txRangeTime.setText(startTime.substring(0, 7));
        } else if (showtype == 3) {
            // Steps the start back by 86400 and rebuilds the end from the start's date, keeping
            // both bounds on the same day.
            startTime = DateUtils.timeStamp2Date(String.valueOf(DateUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") - 86400), "yyyy-MM-dd HH:mm:ss");
            endTime = DateUtil.getYearMonthDay(startTime) + " 23:00:00";
            txRangeTime.setText(DateUtil.getYearMonthDay(startTime));
        }
    }

    @Override
    public void getNextList() {
        if (showtype == 1) {
            int year = Integer.valueOf(startTime.substring(0, 4));
            startTime = (year + 1) + "-" + "01" + "-" + "01" + " 01:00:00";
            endTime = (year + 1) + "-" + "12" + "-" + "31" + " 23:00:00";
            txRangeTime.setText(startTime.substring(0, 4));
        } else if (showtype == 2) {
            // Adding 86400 to the end timestamp steps past the month's last day into the next
            // month, from which the new month range is rebuilt.
            startTime = DateUtils.timeStamp2Date(String.valueOf(DateUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss") + 86400), "yyyy-MM-dd HH:mm:ss");
            int year = Integer.valueOf(startTime.substring(0, 4));
            int month = Integer.valueOf(startTime.substring(5, 7));
            startTime = DateUtils.getFirstDayOfMonth(year, month) + " 01:00:00";
            endTime = DateUtils.getLastDayOfMonth(year, month) + " 23:00:00";
            txRangeTime.setText(startTime.substring(0, 7));
        } else if (showtype == 3) {
            startTime = DateUtils.timeStamp2Date(String.valueOf(DateUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss") + 86400), "yyyy-MM-dd HH:mm:ss");
            endTime = DateUtil.getYearMonthDay(startTime) + " 23:00:00";
            txRangeTime.setText(DateUtil.getYearMonthDay(startTime));
        }
    }

    @Override
    public void changeType(int type, TextView txRangeTime, String id) {
        this.id = id;
        this.showtype = type;
        if (this.txRangeTime == null)
            this.txRangeTime = txRangeTime;
        // The year and month are sliced from fixed positions, and day mode appends the times to
        // the whole string, so it must read exactly yyyy-MM-dd.
        String mCurTimer = DateUtils.getDateFormatMD2(DateUtils.getServerTime());
        if (showtype == 1) {
            int year = Integer.valueOf(mCurTimer.substring(0, 4));
            startTime = year + "-" + "01" + "-" + "01" + " 01:00:00";
            endTime = year + "-" + "12" + "-" + "31" + " 23:00:00";
            this.txRangeTime.setText(startTime.substring(0, 4));
        } else if (showtype == 2) {
            //获取月的开始时间和结束时间
            int mCurY = Integer.valueOf(mCurTimer.substring(0, 4));
            int mCurM = Integer.valueOf(mCurTimer.substring(5, 7));
            startTime = DateUtils.getFirstDayOfMonth(mCurY, mCurM) + " 01:00:00";
            endTime = DateUtils.getLastDayOfMonth(mCurY, mCurM) + " 23:00:00";
            this.txRangeTime.setText(startTime.substring(0, 7));
        } else if (showtype == 3) {
            startTime = mCurTimer + " 01:00:00";
            endTime = mCurTimer + " 23:00:00";
            this.txRangeTime.setText(DateUtil.getYearMonthDay(startTime));

        }
    }

    @Override
    public void getRefushData() {
        // Loads the summary and list page 1 for the current range; nothing here fixes the order in
        // which the two responses arrive.
        getHeadData();
        getData(true, 1, startTime, endTime);
    }

    @Override
    public void getLoadMoreData(int index) {
        getData(false, index, startTime, endTime);
    }

    @Override
    public void getCoustomData(String startTime, String endTime) {
        // Stores the strings as given, without adding times, and leaves the mode unchanged, so a
        // later previous or next step still moves by the old mode from this start.
        this.startTime = startTime;
        this.endTime = endTime;
        txRangeTime.setText(startTime + "至" + endTime);
    }

    @Override
    public void setTimeData(int type, String startTime, String endTime) {
        // Rebuilds the range around the given start instead of the current date. The type argument
        // is not stored, so later steps still use the mode set by changeType.
        if (type == 1) {
            int year = Integer.valueOf(startTime.substring(0, 4));
            this.startTime = year + "-" + "01" + "-" + "01" + " 01:00:00";
            this.endTime = year + "-" + "12" + "-" + "31" + " 23:00:00";
            txRangeTime.setText(this.startTime.substring(0, 4));
        } else if (type == 2) {
            int mCurY = Integer.valueOf(startTime.substring(0, 4));
            int mCurM = Integer.valueOf(startTime.substring(5, 7));
            this.startTime = DateUtils.getFirstDayOfMonth(mCurY, mCurM) + " 01:00:00";
            this.endTime = DateUtils.getLastDayOfMonth(mCurY, mCurM) + " 23:00:00";
            txRangeTime.setText(this.startTime.substring(0, 7));
        } else if (type == 3) {
            this.startTime = DateUtil.getYearMonthDay(startTime) + " 01:00:00";
            this.endTime = DateUtil.getYearMonthDay(this.startTime) + " 23:00:00";
            txRangeTime.setText(DateUtil.getYearMonthDay(this.startTime));
        }
    }

    @Override
    public void getHeadData() {
        foundmodeListmode.getFoundHeadCallBack(mContext, startTime, endTime, "1", id, new FoundMode.FoundHeadCallBack() {
            @Override
            public void onFoundHead(FoundyuanBean foundyueBean) {
                if (foundyueBean != null) {
                    baseView.setFoundHeadData(foundyueBean);
                }
            }
        });
    }

    /**
     * The range arrives as parameters that shadow the fields, and isRefush picks whether the page
     * goes to the refresh or the load-more view method.
     */
    public void getData(final boolean isRefush, int index, final String startTime, final String endTime) {
        foundmodeListmode.getFoundListCallBack(mContext, startTime, endTime, index, id, new FoundMode.FoundListCallBack() {
            @Override
            public void onFoundList(FoundsListBean FoundsListBean) {
                if (FoundsListBean != null) {
                    if (isRefush)
                        baseView.setCapotalFlowListRefush(FoundsListBean);
                    else
                        baseView.setCapotalFlowListLoadMore(FoundsListBean);
                }
            }
        });
    }

}
