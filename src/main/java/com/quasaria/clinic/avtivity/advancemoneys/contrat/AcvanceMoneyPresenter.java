/*
 * Presenter for the advance-money screen. It keeps a current date range and view mode, moves that
 * range by year, month or day, shows it in a TextView, and fetches summary and paged list data for
 * it through AdvanceModeData, passing only non-null results to the view. changeType must run
 * before the stepping, custom-range and setTimeData methods, because it is the only place
 * txRangeTime is set and it supplies the first range. getPreviousList and getNextList then shift
 * the range, and getRefushData or getLoadMoreData load data for it.
 */
package com.quasaria.clinic.avtivity.advancemoneys.contrat;

import android.content.Context;
import android.widget.TextView;

import com.quasaria.clinic.avtivity.advancemoneys.contrat.mode.AdvanceModeData;
import com.quasaria.clinic.avtivity.advancemoneys.contrat.mode.AdvanceMoneyMode;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundyuanBean;
import com.quasaria.clinic.utils.DateUtils;

public class AcvanceMoneyPresenter extends AdvanceMoneyContract.Presenter {

    private AdvanceMoneyContract.BaseView mbaseView;
    private AdvanceMoneyMode foundmodeListmode;
    private Context mContext;
    /**
     * View mode: 1 is a whole year, 2 a calendar month and 3 a single day. With any other value
     * the stepping methods leave the range unchanged.
     */
    private int showtype;
    /**
     * Range bounds as yyyy-MM-dd strings. The year is read from characters 0 to 4 and the month
     * from 5 to 7, so a string in another format makes Integer.valueOf throw.
     */
    private String startTime;
    private String endTime;
    /**
     * Set by changeType and passed unchanged to both model calls.
     */
    private String id;
    /**
     * Label for the current range, stored only once, by changeType.
     */
    private TextView txRangeTime;

    public AcvanceMoneyPresenter(AdvanceMoneyContract.BaseView baseView, Context context) {
        this.mbaseView = baseView;
        this.mContext = context;
        foundmodeListmode = new AdvanceModeData();
    }

    @Override
    public void fectch() {

    }


    @Override
    public void getPreviousList() {
        if (showtype == 1) {
            // For a start in year Y, the range becomes all of year Y-1, from January 1 to December
            // 31, and the label shows only the year.
            int year = Integer.valueOf(startTime.substring(0, 4));
            startTime = year - 1 + "-01-01";
            endTime = year - 1 + "-12-31";
            txRangeTime.setText(startTime.substring(0, 4));
        } else if (showtype == 2) {
            // Stepping back 24*60*60 from the month's first day gives the last day of the previous
            // month, whose year and month then set that month's first and last day. From the first
            // of March the result is all of February, with February's own length.
            endTime = DateUtils.timeStamp2Date(String.valueOf(DateUtils.date2TimeStamp(startTime, "yyyy-MM-dd")- 24*60*60), "yyyy-MM-dd");
            int year = Integer.valueOf(endTime.substring(0, 4));
            int month = Integer.valueOf(endTime.substring(5, 7));
            startTime = DateUtils.getFirstDayOfMonth(year, month);
            endTime = DateUtils.getLastDayOfMonth(year, month);
            txRangeTime.setText(startTime.substring(0, 7));
        } else if (showtype == 3) {
            // Day mode: the new range is the single day before the current start.
            startTime = DateUtils.timeStamp2Date(String.valueOf(DateUtils.date2TimeStamp(startTime, "yyyy-MM-dd") - 24 * 60 * 60), "yyyy-MM-dd");
            endTime = startTime;
            txRangeTime.setText(startTime);
        }
    }

    @Override
    public void getNextList() {
        if (showtype == 1) {
            int year = Integer.valueOf(startTime.substring(0, 4));
            startTime = year + 1 + "-01-01";
            endTime = year + 1 + "-12-31";
            txRangeTime.setText(startTime.substring(0, 4));
        } else if (showtype == 2) {
            // Mirror of the backward month step: one day after the month's last day is the first
            // of the next month, so a December range rolls into January of the following year.
            startTime = DateUtils.timeStamp2Date(String.valueOf(DateUtils.date2TimeStamp(endTime, "yyyy-MM-dd")+ 24*60*60), "yyyy-MM-dd");
            int year = Integer.valueOf(startTime.substring(0, 4));
            int month = Integer.valueOf(startTime.substring(5, 7));
            startTime = DateUtils.getFirstDayOfMonth(year, month);
            endTime = DateUtils.getLastDayOfMonth(year, month);
            txRangeTime.setText(startTime.substring(0, 7));
        } else if (showtype == 3) {
            startTime = DateUtils.timeStamp2Date(String.valueOf(DateUtils.date2TimeStamp(startTime, "yyyy-MM-dd") + 24 * 60 * 60), "yyyy-MM-dd");
            endTime = startTime;
            txRangeTime.setText(startTime);
        }
    }


    @Override
    public void changeType(int type, TextView textView, String id) {
        this.id = id;
        showtype = type;
        // Only the first call stores the TextView, so later calls keep updating that first label
        // and ignore their own textView argument.
        if (txRangeTime == null) {
            txRangeTime = textView;
        }
        // Current server time formatted by DateUtils. The branches below slice it as yyyy-MM-dd,
        // and day mode uses it directly as a one-day range.
        String nowTime = DateUtils.getDateFormatMD2(DateUtils.getServerTime());
        if (showtype == 1) {
            int year = Integer.valueOf(nowTime.substring(0, 4));
            startTime = year + "-01-01";
            endTime = year + "-12-31";
            txRangeTime.setText(startTime.substring(0, 4));
        } else if (showtype == 2) {
            int year = Integer.valueOf(nowTime.substring(0, 4));
            int month = Integer.valueOf(nowTime.substring(5, 7));
            startTime = DateUtils.getFirstDayOfMonth(year, month);
            endTime = DateUtils.getLastDayOfMonth(year, month);
            txRangeTime.setText(startTime.substring(0, 7));
        } else if (showtype == 3) {
            startTime = nowTime;
            endTime = startTime;
            txRangeTime.setText(startTime);
        }
    }

    /**
     * 首次刷新
     */
    @Override
    public void getRefushData() {
        // The summary and page 1 both use the range as it stands now, so the range must already be
        // set by changeType, a step or a custom range.
        getHeadData();
        getData(true, 1, startTime, endTime);
    }


    /**
     * 加载更多数据
     */
    @Override
    public void getLoadMoreData(int pagenumber) {
        // Reads the same stored range, so changing the range between pages mixes results from
        // different ranges.
        getData(false, pagenumber, startTime, endTime);
    }

    @Override
    public void getCoustomData(String date01, String date02) {
        // Sets any range without fetching and without changing showtype. A later step then applies
        // the old mode's rule to these bounds, and the label joins the two dates with 至.
        startTime = date01;
        endTime = date02;
        txRangeTime.setText(startTime + "至" + endTime);
    }


    @Override
    public void getHeadData() {
        // The literal "1" is passed through unchanged, and a null summary never reaches the view.
        foundmodeListmode.getFoundHeadCallBack(mContext, startTime, endTime, "1", id, new AdvanceMoneyMode.FoundHeadCallBack() {
            @Override
            public void onFoundHead(FoundyuanBean foundyueBean) {

                if (foundyueBean != null) {
                    mbaseView.setFoundHeadData(foundyueBean);
                }
            }

        });
    }

    @Override
    public void setTimeData(int TimeType, String defaltTime, String id) {
        // Type 1 keeps defaltTime's own year and type 2 its own month, while type 3 picks the day
        // before it. txRangeTime must already be set.
        if (TimeType == 1) {
            // 往年的最后一天结束时间
            int year = Integer.valueOf(defaltTime.substring(0, 4));
            startTime = year + "-01-01";
            endTime = year + "-12-31";
            txRangeTime.setText(startTime.substring(0, 4));
        } else if (TimeType == 2) {
            int year = Integer.valueOf(defaltTime.substring(0, 4));
            int month = Integer.valueOf(defaltTime.substring(5, 7));
            startTime = DateUtils.getFirstDayOfMonth(year, month);
            endTime = DateUtils.getLastDayOfMonth(year, month);
            txRangeTime.setText(startTime.substring(0, 7));
        } else if (TimeType == 3) {
            startTime = DateUtils.timeStamp2Date(String.valueOf(DateUtils.date2TimeStamp(defaltTime, "yyyy-MM-dd") - 24 * 60 * 60), "yyyy-MM-dd");
            endTime = startTime;
            txRangeTime.setText(startTime);
        }
    }
    /**
     * 获取资金流水的数据
     *
     * @param isRefush  是否是刷新 反之加载更多
     * @param pageIndex 当前页面
     */
    private void getData(final boolean isRefush, final int pageIndex, String date01, String date02) {
        // isRefush decides whether the page goes to the view's refresh setter or its load-more
        // setter. A null result calls neither.
        foundmodeListmode.getFoundListCallBack(mContext, date01, date02, pageIndex, id, new AdvanceMoneyMode.FoundListCallBack() {
            @Override
            public void onFoundList(FoundsListBean foundsListBean) {
                if (foundsListBean != null) {
                    if (isRefush) {
                        mbaseView.setCapotalFlowListRefush(foundsListBean);
                    } else {
                        mbaseView.setCapotalFlowListLoadMore(foundsListBean);
                    }
                }
            }
        });
    }
}
