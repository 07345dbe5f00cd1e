/*
 * Shows a paged, pull-to-refresh list of advance-deposit ("预存款") flow records for one chosen
 * period, with a header showing the ending balance and the totals flowing in and out. The activity
 * handles the views and the user input, and the presenter holds the current period and fetches the
 * data. Each period change (filter popup, date picker, previous/next arrows or custom range
 * result) first tells the presenter the new period and then calls onRefresh, which resets paging
 * and reloads. The presenter answers through the BaseView callbacks that fill the adapter and the
 * header. showType (1 year, 2 month, 3 day, 4 custom range) is shared state that decides what the
 * range label and arrows do.
 */
package com.quasaria.clinic.avtivity.advancemoneys.activiy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.advancemoneys.adepater.AvanceListAdepater;
import com.quasaria.clinic.avtivity.advancemoneys.contrat.AcvanceMoneyPresenter;
import com.quasaria.clinic.avtivity.advancemoneys.contrat.AdvanceMoneyContract;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutTransferInforActivity;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundyuanBean;
import com.quasaria.clinic.avtivity.income.activity.RecordDetailsActivity;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public class AdvanceMoneyInforActivity extends BaseActivity implements AdvanceMoneyContract.BaseView, YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.yrcv_advance_money_list)
    YRecycleview yrcvAdvanceMoneyList;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.t)
    LinearLayout t;

    private TextView tv_money;
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private TimePickerView mTimePickerView3;
    private TextView txToLeft;
    private TextView txRangeTime;
    private TextView txToRight;
    public int mYear = 1;
    public int mMonth = 2;
    public int mday = 3;
    private String id = "1";
    /**
     * Period mode shared by the click handlers and onResume: 1 year, 2 month, 3 day, 4 custom
     * range; it stays 0 when the starting intent has no "type" extra, and then the range label and
     * arrows do nothing.
     */
    private int showType;
    /**
     * Created and attached in initView and detached in onDestroy; every data request goes through
     * it.
     */
    private AdvanceMoneyContract.Presenter acvanceMoneyPresenter;
    private DateTimeSelectorPopupWindow mSelectorPopupWindow;
    /**
     * Header layout inflated in initView; it holds the balance, in/out and range widgets and is
     * added above the list in initRefresh.
     */
    private View inflate;
    private AvanceListAdepater avanceListAdepater;
    private TextView tv_in;
    private TextView tv_out;
    private TextView tv_out_money;
    private TextView tv_in_money;
    /**
     * Page last requested; onRefresh resets it to 1 and onLoadMore increments before requesting,
     * so the first load-more after a refresh asks for page 2.
     */
    private int page = 2;
    /**
     * Pattern must match the "yyyy-MM-dd" strings that onActivityResult builds into beginTime and
     * endTime, since selectcallbyUserDefined and the custom-range handler parse them back with it.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Null until a custom range is first confirmed, so the first opening of the range picker gets
     * no preset start and end extras.
     */
    private String beginTime;
    private String endTime;
    /**
     * Start and end returned by the range picker under "StartTime" and "EndTime"; kept as fields
     * and split into the zero-padded strings below.
     */
    DateTime dateTime = null;
    DateTime dateTime1 = null;
    String month = "";
    String mDay = "";
    String endMonth = "";
    String endDay = "";
    String endYear = "";
    int Year;

    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter button is tinted while the popup is open; the dismiss and item
                // handlers in showPopupWindow set it back to c_666666.
                rightBtn.setTextColor(getResources().getColor(R.color.color_normal));
                showPopupWindow();
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txRangeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (showType) {
                    case 1:
                        selectCallByYear1();
                        break;
                    case 2:
                        selectCallByMonth();
                        break;
                    case 3:
                        selectCallBackday();
                        break;
                    case 4:
                        selectcallbyUserDefined();
                        break;
                }
            }
        });
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (showType) {
                    case 1:
                        acvanceMoneyPresenter.getPreviousList();
                        onRefresh();
                        break;
                    case 2:
                        acvanceMoneyPresenter.getPreviousList();
                        onRefresh();
                        break;
                    case 3:
                        acvanceMoneyPresenter.getPreviousList();
                        onRefresh();
                        break;
                }
            }
        });
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (showType) {
                    case 1:
                        acvanceMoneyPresenter.getNextList();
                        onRefresh();
                        break;
                    case 2:
                        acvanceMoneyPresenter.getNextList();
                        onRefresh();
                        break;
                    case 3:
                        acvanceMoneyPresenter.getNextList();
                        onRefresh();
                        break;
                }
            }
        });
        // Routing depends on both type and tradeType. Trade type 5 under type 0 opens the transfer
        // detail with key "ID" and pay "2". The listed combinations open RecordDetailsActivity
        // with key "id". Other type 1 records open AdvanceMoenyxfActivity; any other combination
        // does nothing.
        avanceListAdepater.setOnRecyclerViewItemClickListener(new AvanceListAdepater.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(FoundsListBean.ItemsBean item, int position) {
                if (item.getType() == 0) {
                    if (item.getTradeType() == 1) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", item.getID());
                        toActivity(RecordDetailsActivity.class, bundle1);
                    } else if (item.getTradeType() == 2) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", item.getID());
                        toActivity(RecordDetailsActivity.class, bundle1);
                    } else if (item.getTradeType() == 5) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("ID", item.getID());
                        bundle1.putString("pay", "2");
                        toActivity(FoundsOutTransferInforActivity.class, bundle1);
                    }
                } else if (item.getType() == 1) {
                    if (item.getTradeType() == 2) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", item.getID());
                        toActivity(RecordDetailsActivity.class, bundle1);
                    } else {
                        // 预存款缴费 (an outflow paying a bill): AdvanceMoenyxfActivity shows the
                        // record and its bill.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("ID", item.getID());
                        bundle1.putString("SF", "2");
                        toActivity(AdvanceMoenyxfActivity.class, bundle1);
                    }
                } else {
                    if (item.getTradeType() == 1) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", item.getID());
                        toActivity(RecordDetailsActivity.class, bundle1);
                    } else if (item.getTradeType() == 2) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", item.getID());
                        toActivity(RecordDetailsActivity.class, bundle1);
                    }
                }

            }
        });
    }


    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            showType = bundle.getInt("type");
        }
    }


    @Override
    public int setContentView() {
        return R.layout.activity_advance_money_infor;
    }

    @Override
    public void initView() {
        txTitle.setText("预存款流水");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("筛选");
        // The presenter gets the activity both as context and as view, and attachView must come
        // before any request so the results have a view to return to.
        acvanceMoneyPresenter = new AcvanceMoneyPresenter(this, this);
        acvanceMoneyPresenter.attachView(this);
        inflate = View.inflate(this, R.layout.item_founds_head, null);
        tv_money = (TextView) inflate.findViewById(R.id.tv_money);
        // textView and tv_in find the same id (as do textView1 and tv_out), so the "流入"/"流出"
        // labels set a few lines later replace "充值金额"/"消费金额" and are what is shown.
        TextView textView = (TextView) inflate.findViewById(R.id.tv_in);
        textView.setText("充值金额");
        TextView textView1 = (TextView) inflate.findViewById(R.id.tv_out);
        textView1.setText("消费金额");
        tv_in = (TextView) inflate.findViewById(R.id.tv_in);
        tv_out = (TextView) inflate.findViewById(R.id.tv_out);
        tv_in.setText("流入");
        tv_out.setText("流出");
        tv_out_money = (TextView) inflate.findViewById(R.id.tv_out_money);
        tv_in_money = (TextView) inflate.findViewById(R.id.tv_in_money);
        txToLeft = (TextView) inflate.findViewById(R.id.txToLeft);
        txRangeTime = (TextView) inflate.findViewById(R.id.txRangeTime);
        txToRight = (TextView) inflate.findViewById(R.id.txToRight);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // The popup is told the starting mode from the intent so it can reflect it; setVisble is a
        // call on the popup itself.
        mSelectorPopupWindow = new DateTimeSelectorPopupWindow(this);
        mSelectorPopupWindow.setVisble();
        mSelectorPopupWindow.setdata(showType);
        initRefresh();
    }

    private void initRefresh() {
        // The header must be added before setAdapter and the refresh listener registered last, so
        // that onRefresh and onLoadMore are routed back to this activity.
        yrcvAdvanceMoneyList.setLayoutManager(new LinearLayoutManager(this));
        avanceListAdepater = new AvanceListAdepater(this);
        yrcvAdvanceMoneyList.addHeadView(inflate);
        yrcvAdvanceMoneyList.setAdapter(avanceListAdepater);
        yrcvAdvanceMoneyList.setRefreshAndLoadMoreListener(this);
    }

    private void showPopupWindow() {
        // Shows the popup only if it is not already open, but re-registers both listeners on every
        // call, so each new listener replaces the previous one.
        if (!mSelectorPopupWindow.isShowing()) {
            mSelectorPopupWindow.showAsDropDown(lin);
        }
        mSelectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rightBtn.setTextColor(getResources().getColor(R.color.c_666666));
            }
        });
        mSelectorPopupWindow.addPopupWindowItemSelectLisner(new DateTimeSelectorPopupWindow.OnItemSelectorClickLisner() {
            @Override
            public void onDayClickLisner(View v) {
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // Day, month and year choices each switch the mode, show the arrows again (a
                // custom range hides them) and pass the mode code to changeType together with the
                // range label for the presenter to fill in, then reload.
                showType = 3;
                acvanceMoneyPresenter.changeType(mday, txRangeTime, id);
                onRefresh();
                rightBtn.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("day");

            }

            @Override
            public void onMonthClickLisner(View v) {
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                showType = 2;
                // mMonth is 2 and so equals showType 2, the same code onResume passes for this
                // mode.
                acvanceMoneyPresenter.changeType(mMonth, txRangeTime, id);
                onRefresh();
                rightBtn.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("month");
            }

            @Override
            public void onYearClickLisner(View v) {
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                showType = 1;
                acvanceMoneyPresenter.changeType(mYear, txRangeTime, id);
                onRefresh();
                rightBtn.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("year");

            }

            @Override
            public void onUserDefinedClickLisner(View v) {
                // If a range was chosen before, its start and end are parsed from the saved
                // strings and sent to the picker as DateTime extras "start" and "end"; a
                // ParseException is only printed, and the picker then opens without presets.
                showType = 4;
                rightBtn.setTextColor(getResources().getColor(R.color.c_666666));
                Intent intent = new Intent();
                mSelectorPopupWindow.setName("year");
                if (!TextUtils.isEmpty(beginTime)) {
                    Date starttime = null;
                    Date endtime = null;

                    try {
                        starttime = sdf.parse(beginTime);
                        endtime = sdf.parse(endTime);

                        DateTime strtTime = new DateTime(starttime);
                        DateTime endTime = new DateTime(endtime);
                        intent.putExtra("start", strtTime);
                        intent.putExtra("end", endTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }


                intent.setClass(AdvanceMoneyInforActivity.this, CheckedStartTimeAndEndTimeActivity.class);
                // The chosen range comes back in onActivityResult under request code 20.
                startActivityForResult(intent, 20);

            }
        });
    }

    private void selectCallBackday() {
        // The picker is created lazily and reused, but its listener is set again on each open, so
        // only the latest listener is active.
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            // setContentView() here returns the layout resource id, which is what showAtLocation
            // receives.
            mTimePickerView1.showAtLocation(setContentView());

        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
                // showType is set before the future-date check, so the mode switches to day even
                // when the pick is rejected with the "can't be later than now" toast.
                showType = 3;
                // Comparing epoch milliseconds rejects any moment after now; earlier times on
                // today's date are still accepted.
                if (date.getTime() > new Date().getTime()) {
                    showToast("不能大于当前时间");
                } else {
                    String startTime = mFormat.format(date);
                    // A single day is requested as a custom range whose start and end are both
                    // that day, formatted yyyy-MM-dd.
                    acvanceMoneyPresenter.getCoustomData(startTime, startTime);
                    onRefresh();
                }

            }
        });
    }

    private void selectCallByMonth() {
        if (mTimePickerView2 == null) {
            mTimePickerView2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        }
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(setContentView());

        }
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
                showType = 2;
                if (date.getTime() > new Date().getTime()) {
                    showToast("不能大于当前时间");
                } else {
                    String startTime = mFormat.format(date);
                    // The month picker passes the mode with the selected date as both bounds; the
                    // presenter uses the mode to turn that date into a whole month.
                    acvanceMoneyPresenter.setTimeData(showType, startTime, startTime);
                    onRefresh();
                }

            }
        });
    }

    private void selectCallByYear1() {
        if (mTimePickerView3 == null) {
            // Year-only picker; its selection is handled like the month one but with mode 1.
            mTimePickerView3 = new TimePickerView(this, TimePickerView.Type.YEAE);
        }
        if (!mTimePickerView3.isShowing()) {
            mTimePickerView3.showAtLocation(setContentView());
        }
        mTimePickerView3.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                showType = 1;
                SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
                if (date.getTime() > new Date().getTime()) {
                    showToast("不能大于当前时间");
                } else {
                    String startTime = mFormat.format(date);
                    // The full yyyy-MM-dd string of the selected date is sent, and the mode tells
                    // the presenter to treat it as a year.
                    acvanceMoneyPresenter.setTimeData(showType, startTime, startTime);
                    onRefresh();
                }

            }
        });
    }

    private void selectcallbyUserDefined() {
        // Same preset logic as the popup's custom-range item, but reached by tapping the range
        // label while already in mode 4.
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(beginTime)) {
            Date starttime = null;
            Date endtime = null;
            try {
                starttime = sdf.parse(beginTime);
                endtime = sdf.parse(endTime);
                DateTime strtTime = new DateTime(starttime);
                DateTime endTime = new DateTime(endtime);
                intent.putExtra("start", strtTime);
                intent.putExtra("end", endTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        intent.setClass(this, CheckedStartTimeAndEndTimeActivity.class);
        startActivityForResult(intent, 20);

    }


    @Override
    public void setCapotalFlowListRefush(FoundsListBean foundsListBean) {
        // The empty view is always hidden first, and shown again only when a non-null result holds
        // no items; a null result leaves the adapter's data unchanged.
        yrcvAdvanceMoneyList.setLoadingEmptyViewGone();
        if (foundsListBean != null) {
            // Replaces the adapter contents, unlike setCapotalFlowListLoadMore, which appends to
            // them.
            avanceListAdepater.setData(foundsListBean.getItems());
            if (foundsListBean.getItems().size() == 0 || foundsListBean.getItems().isEmpty()) {
                yrcvAdvanceMoneyList.showLoadingEmptyView();
            }
        }
    }

    @Override
    public void setCapotalFlowListLoadMore(FoundsListBean foundsListBean) {
        yrcvAdvanceMoneyList.setLoadingEmptyViewGone();
        // Appends the next page to the items already shown; the result is used without a null
        // check.
        avanceListAdepater.addData(foundsListBean.getItems());
    }

    @Override
    public void setFoundHeadData(FoundyuanBean foundyueBean) {

        if (foundyueBean != null) {
            // A negative ending balance gets a "-￥" prefix and any other balance a plain "￥"; the
            // number itself is formatted by StringUtils.formatPrice3.
            if (foundyueBean.getEndingBalance() < 0) {
                tv_money.setText("-￥" + (StringUtils.formatPrice3(foundyueBean.getEndingBalance())));
            } else {
                tv_money.setText("￥" + (StringUtils.formatPrice3(foundyueBean.getEndingBalance())));
            }
            // Outflow and inflow totals go to the header without a currency sign.
            tv_out_money.setText(StringUtils.formatString4(foundyueBean.getOutflow()));
            tv_in_money.setText(StringUtils.formatString4(foundyueBean.getInflow()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the current year, month or day mode each time the activity comes forward;
        // passing showType works because mYear, mMonth and mday hold the same codes 1, 2 and 3.
        if (showType == 1) {
            acvanceMoneyPresenter.changeType(showType, txRangeTime, id);
        } else if (showType == 2) {
            acvanceMoneyPresenter.changeType(showType, txRangeTime, id);
        } else if (showType == 3) {
            acvanceMoneyPresenter.changeType(showType, txRangeTime, id);
        }

        // Runs in every mode, including custom range and mode 0, so the list also reloads after
        // returning from a detail screen.
        onRefresh();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
        // Result of the custom start/end date range picker
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // A custom range has no previous or next step, so the arrows are hidden but keep their
            // layout space.
            txToRight.setVisibility(View.INVISIBLE);
            txToLeft.setVisibility(View.INVISIBLE);
            // These casts assume the picker sent back DateTime values under exactly these keys; a
            // missing extra would make the getYear call below throw.
            dateTime = (DateTime) data.getSerializableExtra("StartTime");
            dateTime1 = (DateTime) data.getSerializableExtra("EndTime");
            mSelectorPopupWindow.setName("range");
            endYear = dateTime1.getYear() + "";
            // Months and days under 10 get a leading zero, so month 3 and day 7 become "03" and
            // "07" and the saved strings match sdf's yyyy-MM-dd for later parsing.
            if (dateTime.getMonthOfYear() < 10) {
                month = "0" + dateTime.getMonthOfYear();
            } else {
                month = dateTime.getMonthOfYear() + "";
            }
            if (dateTime.getDayOfMonth() < 10) {
                mDay = "0" + dateTime.getDayOfMonth();
            } else {
                mDay = dateTime.getDayOfMonth() + "";
            }
            Year = dateTime.getYear();
            if (dateTime1.getMonthOfYear() < 10) {
                endMonth = "0" + dateTime1.getMonthOfYear();
            } else {
                endMonth = dateTime1.getMonthOfYear() + "";
            }
            if (dateTime1.getDayOfMonth() < 10) {
                endDay = "0" + dateTime1.getDayOfMonth();
            } else {
                endDay = dateTime1.getDayOfMonth() + "";
            }
            beginTime = Year + "-" + month + "-" + mDay;
            endTime = endYear + "-" + endMonth + "-" + endDay;
            // Both bounds are sent as a custom range and then reloaded; showType was already set
            // to 4 when the range item was chosen.
            acvanceMoneyPresenter.getCoustomData(beginTime, endTime);
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so that results arriving after destruction do not reach this activity.
        acvanceMoneyPresenter.detach();
    }

    @Override
    public void onRefresh() {
        // Paging restarts, and getRefushData takes no arguments because the presenter keeps the
        // current period from the last changeType, setTimeData, getCoustomData or previous/next
        // call.
        page = 1;
        acvanceMoneyPresenter.getRefushData();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, so a page whose load fails is not requested
        // again by the next load-more.
        page++;
        acvanceMoneyPresenter.getLoadMoreData(page);
    }

}
