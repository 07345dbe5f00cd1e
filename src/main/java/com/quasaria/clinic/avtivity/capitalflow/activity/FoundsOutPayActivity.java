/*
 * Shows a paged list of fund flow records for the ID passed in the launching extras, with a header
 * that summarises ending balance, outflow and inflow. The activity is the view side of
 * FoundsHomeContract. It creates FoundsOutPresenter and hands it period changes and page requests.
 * The presenter answers through setFoundHeadData, setCapotalFlowListRefush and
 * setCapotalFlowListLoadMore. The period mode lives in showType (1 year, 2 month, 3 day, 4 custom
 * range) and decides how the header's range label and arrows behave. initView must run before
 * initData, which builds the adapter that initListener uses, and each period change is followed by
 * onRefresh so the list restarts at page 1.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.capitalflow.adapter.FoundOutpayListAdepater;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundyuanBean;
import com.quasaria.clinic.avtivity.capitalflow.presenter.FoundsHomeContract;
import com.quasaria.clinic.avtivity.capitalflow.presenter.FoundsOutPresenter;
import com.quasaria.clinic.avtivity.income.activity.RecordDetailsActivity;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Implements RefreshAndLoadMoreListener so the YRecycleview pull-to-refresh and scroll-to-end
 * gestures land in onRefresh and onLoadMore.
 */
public class FoundsOutPayActivity extends BaseActivity implements FoundsHomeContract.BaseView, YRecycleview.RefreshAndLoadMoreListener {
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.yrcv_found_out_pay)
    YRecycleview yrcvFoundOutPay;
    /**
     * These header views are not bound by ButterKnife; they live in the separately inflated
     * item_founds_head layout and are looked up in initView.
     */
    private TextView tv_money;
    private TextView tv_out_money;
    private TextView tv_in_money;
    private TextView txRangeTime;
    private TextView txToLeft;
    private TextView txToRight;
    /**
     * Passed to the presenter on every day, month or year switch; stays null when the launching
     * intent has no extras.
     */
    private String id;
    /**
     * Header layout added above the list rows in initRefresh; it holds the summary amounts and the
     * range navigator.
     */
    private View inflate;
    private String title;
    private FoundsHomeContract.Presenter foundsOutPresenter;
    private DateTimeSelectorPopupWindow mSelectorPopupWindow;
    private  FoundOutpayListAdepater foundOutpayListAdepater;
    /**
     * Current period mode: 1 year, 2 month, 3 day, 4 custom range. It picks which picker the range
     * label opens, whether the arrows step, and whether onResume re-applies the mode; it is 0
     * until initRefresh sets 2.
     */
    private int showType;
    /**
     * sdf reads the stored custom range, while mDataFormater reads the range label for the
     * day-mode check; both use yyyy-MM-dd.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pickers are created lazily on first use and then reused: 1 for days, 2 for months, 3 for
     * years.
     */
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private TimePickerView mTimePickerView3;
    private SimpleDateFormat mDataFormater = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Mode codes handed to changeType from the popup; they equal the showType values, which lets
     * onResume pass showType directly.
     */
    public int mYear = 1;
    public int mMonth = 2;
    public int mday = 3;
    private AnimationDrawable rocketAnimation;
    /**
     * Page of the last load; onRefresh resets it to 1 and each onLoadMore raises it by one.
     */
    private int page = 1;

    /**
     * Wires the toolbar, the header navigator and list clicks. It relies on initView having looked
     * up the header views and on initData having created the adapter; otherwise these calls hit
     * null references.
     */
    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the filter button while the popup is open; the dismiss listener and
                // each selection restore the grey colour.
                rightBtn.setTextColor(getResources().getColor(R.color.color_normal));
                showPopupWindow();
            }
        });
        txRangeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the range label opens the picker for the current mode. In custom mode it
                // reopens the start/end screen with the last chosen range.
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
        // The arrows move the presenter one period back or forward and then reload. In custom mode
        // (4) they do nothing, and onActivityResult hides them for that mode.
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (showType) {
                    case 1:
                        foundsOutPresenter.getPreviousList();
                        onRefresh();
                        break;
                    case 2:
                        foundsOutPresenter.getPreviousList();
                        onRefresh();
                        break;
                    case 3:
                        foundsOutPresenter.getPreviousList();
                        onRefresh();
                        break;
                    default:
                        break;
                }
            }
        });
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year and month steps go forward unchecked; only day mode compares against today
                // first.
                switch (showType) {
                    case 1:
                        foundsOutPresenter.getNextList();
                        onRefresh();
                        break;
                    case 2:
                        foundsOutPresenter.getNextList();
                        onRefresh();
                        break;
                    case 3:
                        try {
                            // Formatting then parsing today strips the clock time, so both sides
                            // are midnight dates. before() is strict, so if the label already
                            // shows today the step is refused and the toast explains that the date
                            // cannot be later than today. A label that does not parse as
                            // yyyy-MM-dd is logged and ignored.
                            if ((mDataFormater.parse(UIUtils.getText(txRangeTime))).before(mDataFormater.parse(mDataFormater.format(new Date())))) {
                                foundsOutPresenter.getNextList();
                                onRefresh();
                            } else {
                                showToast("选择的日期不能大于今天");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        // open the detail page that matches the item's type and trade type
        foundOutpayListAdepater.setOnRecyclerViewItemClickListener(new FoundOutpayListAdepater.OnRecyclerViewItemClickListener() {
            // The target pages read different keys: the transfer and income pages get uppercase
            // "ID", while RecordDetailsActivity gets lowercase "id", so the key must follow the
            // target. Type and trade-type pairs not listed below open nothing.
            @Override
            public void onItemClick(FoundsListBean.ItemsBean item, int position) {
                if (item.getType() == 0) {
                    if (item.getTradeType() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", item.getID());
                        // pay is "1" for a positive amount and "2" for zero or negative: money
                        // 150.0 sends "1", while -150.0 and 0.0 send "2".
                        if (item.getMoney() > 0.0) {
                            bundle.putString("pay", "1");
                        } else {
                            bundle.putString("pay", "2");
                        }
                        toActivity(FoundsOutTransferInforActivity.class, bundle);
                    } else if (item.getTradeType() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getID());
                        toActivity(RecordDetailsActivity.class, bundle);
                    } else if (item.getTradeType() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getID());
                        toActivity(RecordDetailsActivity.class, bundle);
                    } else if (item.getTradeType() == 3) {
                        // SR "1" marks this type-0 path; the last branch opens the same page with
                        // SR "2".
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", item.getID());
                        if (item.getMoney() > 0.0) {
                            bundle.putString("pay", "1");
                        } else {
                            bundle.putString("pay", "2");
                        }
                        bundle.putString("SR", "1");
                        toActivity(FoundOutInforincomeAcitivity.class, bundle);
                    } else if (item.getTradeType() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", item.getID());
                        if (item.getMoney() > 0.0) {
                            bundle.putString("pay", "1");
                        } else {
                            bundle.putString("pay", "2");
                        }
                        toActivity(FoundsOutTransferInforActivity.class, bundle);
                    } else if (item.getTradeType() == 5) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", item.getID());
                        // Trade type 5 always sends "2", whatever the sign of money.
                        bundle.putString("pay", "2");
                        toActivity(FoundsOutTransferInforActivity.class, bundle);
                    }
                } else if (item.getType() == 1) {
                    // Items of type 1 navigate only for trade type 2.
                    if (item.getTradeType() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getID());
                        toActivity(RecordDetailsActivity.class, bundle);
                    }
                } else {
                    // Reached for any type other than 0 or 1.
                    if (item.getTradeType() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getID());
                        toActivity(RecordDetailsActivity.class, bundle);
                    } else if (item.getTradeType() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getID());
                        toActivity(RecordDetailsActivity.class, bundle);
                    } else if (item.getTradeType() == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", item.getID());
                        // The pay mapping is reversed from the type-0 branch: a positive amount
                        // sends "2", and zero or negative sends "1".
                        if (item.getMoney() > 0.0) {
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
     * Custom-range state filled by onActivityResult. beginTime and endTime keep the last range as
     * yyyy-MM-dd so the range screen can reopen with it preset.
     */
    DateTime dateTime = null;
    DateTime dateTime1 = null;
    String month = "";
    String mDay = "";
    String endMonth = "";
    String endDay = "";

    String endYear = "";
    int Year;
    private String endTime;
    private String beginTime;
    @Override
    public void initBefore() {
        // A missing extra leaves id or title null; initView puts the title on the toolbar.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("ID");
            title = extras.getString("title");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_founds_out_pay;
    }

    @Override
    public void initView() {
        txTitle.setText(title);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("筛选");
        // The presenter gets this activity as both context and view, and attachView links the
        // callbacks; onDestroy detaches it.
        foundsOutPresenter = new FoundsOutPresenter(this, this);
        foundsOutPresenter.attachView(this);//关联view层
        // Inflated with a null parent so it can be given to the recycler as a header; its widgets
        // are found through it, not through the activity layout.
        inflate = View.inflate(this, R.layout.item_founds_head, null);
        tv_money = (TextView) inflate.findViewById(R.id.tv_money);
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
        mSelectorPopupWindow = new DateTimeSelectorPopupWindow(this);
        initRefresh();
    }

    private void initRefresh() {
        // Month is the starting mode before any data is requested, so the first onResume asks for
        // monthly data.
        showType = 2;//默认第一次打开是按照月的类型请求数据
        yrcvFoundOutPay.setLayoutManager(new LinearLayoutManager(this));
        foundOutpayListAdepater = new FoundOutpayListAdepater(this);
        yrcvFoundOutPay.addHeadView(inflate);
        yrcvFoundOutPay.setAdapter(foundOutpayListAdepater);
        yrcvFoundOutPay.setRefreshAndLoadMoreListener(this);
    }
    //显示时间筛选弹窗
    private void showPopupWindow() {
        // The popup is shown only when it is not already showing, anchored below the lin divider;
        // the dismiss and item listeners are set again on each open.
        mSelectorPopupWindow.setVisble();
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
            public void onDayClickLisner(View v) {//按天进行选择
                // Day, month and year selections restore the arrows that a custom range hid. Each
                // one has the presenter switch mode and update txRangeTime, then reloads from page
                // 1; setName records the active mode in the popup.
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                showType = 3;
                foundsOutPresenter.changeType(mday, txRangeTime, id);//请求数据后更换相应的标题
                onRefresh();
                rightBtn.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("day");
            }

            @Override
            public void onMonthClickLisner(View v) {
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                showType = 2;
                foundsOutPresenter.changeType(mMonth, txRangeTime, id);//请求数据后更换相应的标题
                onRefresh();
                rightBtn.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("month");
            }

            @Override
            public void onYearClickLisner(View v) {
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                showType = 1;
                foundsOutPresenter.changeType(mYear, txRangeTime, id);//请求数据后更换相应的标题
                onRefresh();
                rightBtn.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("year");
            }

            @Override
            public void onUserDefinedClickLisner(View v) {
                // Custom range does not reload here. The list refreshes only when the range screen
                // returns RESULT_OK with request code 20 to onActivityResult.
                showType = 4;//点击了具体的时间
                rightBtn.setTextColor(getResources().getColor(R.color.c_666666));
                Intent intent = new Intent();
                // Preloads the last range as DateTime extras "start" and "end". On the first pick
                // beginTime is empty, and a parse failure is only logged; in both cases the screen
                // opens with no preset dates.
                if (!TextUtils.isEmpty(beginTime)) {
                    try {
                        Date starttime = sdf.parse(beginTime);
                        Date endtime = sdf.parse(FoundsOutPayActivity.this.endTime);
                        DateTime strtTime = new DateTime(starttime);
                        DateTime endTime = new DateTime(endtime);
                        intent.putExtra("start", strtTime);
                        intent.putExtra("end", endTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                intent.setClass(FoundsOutPayActivity.this, CheckedStartTimeAndEndTimeActivity.class);
                mSelectorPopupWindow.setName("range");
                startActivityForResult(intent, 20);
            }
        });

    }

    private void selectCallBackday() {
        if (mTimePickerView1 == null) {
            // The layout resource id from setContentView is passed as the location argument.
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
                showType = 3;//按照天
                // The picked date goes out as both start and end, together with the mode code that
                // tells the presenter how to treat it.
                String startTime = mFormat.format(date);
                foundsOutPresenter.setTimeData(showType, startTime, startTime);//设置按照时间选取日期
                onRefresh();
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
                String startTime = mFormat.format(date);
                foundsOutPresenter.setTimeData(showType, startTime, startTime);
                onRefresh();
            }
        });
    }

    private void selectCallByYear1() {
        if (mTimePickerView3 == null) {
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
                String startTime = mFormat.format(date);
                foundsOutPresenter.setTimeData(showType, startTime, startTime);
                onRefresh();
            }
        });
    }

    private void selectcallbyUserDefined() {
        // Same launch as the popup's custom branch but without setName; used when the range label
        // is tapped in custom mode.
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(beginTime)) {
            try {
                Date starttime = sdf.parse(beginTime);
                Date endtime = sdf.parse(this.endTime);
                DateTime strtTime = new DateTime(starttime);
                DateTime endTime = new DateTime(endtime);
                intent.putExtra("start", strtTime);
                intent.putExtra("end", endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        intent.setClass(FoundsOutPayActivity.this, CheckedStartTimeAndEndTimeActivity.class);
        startActivityForResult(intent, 20);
    }

    //返回列表的刷新
    @Override
    public void setCapotalFlowListRefush(FoundsListBean foundsListBean) {
        // The empty view is hidden first and shown again only if the new page has no items; a null
        // bean leaves the list unchanged.
        yrcvFoundOutPay.setLoadingEmptyViewGone();
        if (foundsListBean != null) {
            foundOutpayListAdepater.setData(foundsListBean.getItems());
            if (foundsListBean.getItems().size() == 0 || foundsListBean.getItems().isEmpty()) {
                yrcvFoundOutPay.showLoadingEmptyView();
            }
        }

    }

    //加载更多数据
    @Override
    public void setCapotalFlowListLoadMore(FoundsListBean foundsListBean) {
        // Appends instead of replacing, and hides the empty view even when the added page is
        // empty.
        yrcvFoundOutPay.setLoadingEmptyViewGone();
        foundOutpayListAdepater.addData(foundsListBean.getItems());
    }

    //显示头部的数据
    @Override
    public void setFoundHeadData(FoundyuanBean foundyueBean) {
        if (foundyueBean != null) {
            // The minus sign is tested on the formatString output but moved in front of the
            // currency symbol. The balance digits come from formatPrice3 with no space after the
            // symbol.
            if (StringUtils.formatString(foundyueBean.getEndingBalance()).contains("-")) {
                tv_money.setText("-￥" + StringUtils.formatPrice3(foundyueBean.getEndingBalance()).replace("-", ""));
            } else {
                tv_money.setText("￥" + StringUtils.formatPrice3(foundyueBean.getEndingBalance()));
            }
            // Outflow and inflow use formatString with a space after the symbol: a formatted -30
            // shows as "-￥ 30".
            if (StringUtils.formatString(foundyueBean.getOutflow()).contains("-")) {
                tv_out_money.setText("-￥ " + StringUtils.formatString(foundyueBean.getOutflow()).replace("-", ""));
            } else {
                tv_out_money.setText("￥ " + StringUtils.formatString(foundyueBean.getOutflow()));
            }
            if (StringUtils.formatString(foundyueBean.getInflow()).contains("-")) {
                tv_in_money.setText("-￥ " + StringUtils.formatString(foundyueBean.getInflow()).replace("-", ""));
            } else {
                tv_in_money.setText("￥ " + StringUtils.formatString(foundyueBean.getInflow()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the range screen's result (request 20 with RESULT_OK) is handled; a cancelled pick
        // reloads nothing.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // Arrows are hidden because a custom range cannot be stepped.
            txToRight.setVisibility(View.INVISIBLE);
            txToLeft.setVisibility(View.INVISIBLE);
            dateTime = (DateTime) data.getSerializableExtra("StartTime");
            dateTime1 = (DateTime) data.getSerializableExtra("EndTime");
            mSelectorPopupWindow.setName("range");
            endYear = dateTime1.getYear() + "";
            // Months and days below 10 get a leading zero so the strings match yyyy-MM-dd: month 3
            // and day 5 become "03" and "05". Years are used as they are.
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
            // The presenter receives the range, and the list then reloads from page 1.
            foundsOutPresenter.getCoustomData(beginTime, endTime);
            onRefresh();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that was attached in initView.
        foundsOutPresenter.detach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Modes 1 to 3 re-apply changeType with showType itself, since the codes equal mYear,
        // mMonth and mday. Custom mode skips it so the chosen range stays. Every resume ends with
        // a refresh, which is also the first load after the screen opens.
        if (showType == 1) {//按年
            foundsOutPresenter.changeType(showType, txRangeTime, id);//请求数据后更换相应的标题
        } else if (showType == 2) {//按月
            foundsOutPresenter.changeType(showType, txRangeTime, id);//请求数据后更换相应的标题
        } else if (showType == 3) {//按天
            foundsOutPresenter.changeType(showType, txRangeTime, id);//请求数据后更换相应的标题
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The refresh request carries no page number; the reset means a later onLoadMore asks for
        // page 2.
        page = 1;
        foundsOutPresenter.getRefushData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the call: after a refresh, the first load-more requests page 2 and the
        // next one page 3.
        page++;
        foundsOutPresenter.getLoadMoreData(page);
    }
}
