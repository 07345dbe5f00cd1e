/*
 * Shows a summary of advance deposits: an all-time total, plus inflow and outflow for today, the
 * current month and the current year. Each figure comes from its own GET request. initData sends
 * the total request first. It then calls getTime, which works out the three date ranges from the
 * server time, keeps them in fields, and sends the day, month and year requests in that order.
 * Every request refills the inherited mObjectMap after initPostParams. Tapping the day, month or
 * year row opens AdvanceMoneyInforActivity with that stored range and a type code.
 */
package com.quasaria.clinic.avtivity.advancemoneys.activiy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.advancemoneys.bean.AdvanceMoneyBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.StringUtils;

/**
 * 预存款明细
 */
public class AdvanceMoneyActivity extends BaseActivity {
    /**
     * AdvanceMoneyActivity_ViewBinding assigns each field below from the id in its annotation.
     * rlDay, rlMoth and rlYear take the clicks, and the tvCz/tvXf views with the same suffix show
     * inflow and outflow for the matching period.
     */
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tx_total)
    TextView txTotal;
    @BindView(R.id.layout_today_flow)
    RelativeLayout layoutTodayFlow;
    @BindView(R.id.tv_title_data)
    TextView tvTitleData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_xf)
    TextView tvXf;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.rl_day)
    RelativeLayout rlDay;
    @BindView(R.id.below_lines)
    View belowLines;
    @BindView(R.id.tv_moth)
    TextView tvMoth;
    @BindView(R.id.tv_cz2)
    TextView tvCz2;
    @BindView(R.id.tv_xf2)
    TextView tvXf2;
    @BindView(R.id.tv_in2)
    TextView tvIn2;
    @BindView(R.id.rl_moth)
    RelativeLayout rlMoth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_cz3)
    TextView tvCz3;
    @BindView(R.id.tv_xf3)
    TextView tvXf3;
    @BindView(R.id.tv_in3)
    TextView tvIn3;
    @BindView(R.id.rl_year)
    RelativeLayout rlYear;

    /**
     * getTime sets these date strings and the row click listeners read them back. nowTime is the
     * single day, startTime/endTime bound the month and start/end bound the year; all stay null
     * until getTime runs.
     */
    private String nowTime;
    private String startTime;
    private String endTime;
    private String start;
    private String end;
    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_advance_money;
    }

    @Override
    public void initView() {
        txTitle.setText("预存款");
        // Text set in the layout for leftBtn and the three tvIn views is drawn with the app's icon
        // font, so it must use codes from that font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvIn.setTypeface(QieZiApplication.ICON_FONT);
        tvIn2.setTypeface(QieZiApplication.ICON_FONT);
        tvIn3.setTypeface(QieZiApplication.ICON_FONT);
        // Empties the right toolbar button's text so nothing shows there on this screen.
        rightBtn.setText("");




    }

    @Override
    public void initData() {
     // The total request goes out before the three period requests, but their callbacks may return
     // in any order; each callback writes only its own views.
     getDataAll();
     getTime();
    }
/**
 * 预存款流水总额
 * */
 public void getDataAll(){
     // The total request adds no range parameters to the map that initPostParams prepares.
     initPostParams();
     // Request code 10 is shared by all four requests in this class, so results are told apart
     // only by which callback object receives them. This one is typed as a raw String.
     HttpHelper.doGet(this, 10, ConstantApiUrl.AdvanceAllMoney, mObjectMap, String.class, new HttpCallBack<String>() {
         @Override
         public void onSuccess(int requestCode, String json, String data) {
             // Only when the raw json is non-null is data parsed with Double.valueOf, passed
             // through StringUtils.formatString and shown after a ￥ sign. onError is empty, so a
             // failure leaves the total as it was.
             if(json!=null){
                 txTotal.setText("￥"+StringUtils.formatString(Double.valueOf(data)));
             }
         }

         @Override
         public void onError(int ErrorCode, String ErrorMessage) {

         }
     });
 }
    /**
     * 获取当前时间
     */
    public void getTime() {
        // nowTime is expected in yyyy-MM-dd shape. The substrings below read indices 0–3 as the
        // year and 5–6 as the month, so any other shape misparses or throws NumberFormatException.
        nowTime = DateUtils.getDateFormatMD2(DateUtils.getServerTime());
        // The day range is one date passed as both begin and end.
        getDataDay(nowTime, nowTime);
        //月
        int year = Integer.valueOf(nowTime.substring(0, 4));
        // Month digits such as "07" parse to 7. That number goes with the year to DateUtils to get
        // the first and last day of the month.
        int month = Integer.valueOf(nowTime.substring(5, 7));
        startTime = DateUtils.getFirstDayOfMonth(year, month);
        endTime = DateUtils.getLastDayOfMonth(year, month);
        getDataMonth(startTime, endTime);
        //年
        start = year + "-01-01";
        end = year + "-12-31";
        getDataYear(start, end);

    }
 /**
 * 本日数据
 * */
 public void getDataDay(String start, String end){
     // Uses the same endpoint and beginTime/endTime keys as getDataMonth and getDataYear; only the
     // range and the target views differ.
     initPostParams();
     mObjectMap.put("beginTime",start);
     mObjectMap.put("endTime",end);
     HttpHelper.doGet(this, 10, ConstantApiUrl.AdvanceMoney, mObjectMap, AdvanceMoneyBean.class, new HttpCallBack<AdvanceMoneyBean>() {
         @Override
         public void onSuccess(int requestCode, String json, AdvanceMoneyBean data) {
             // Both amounts go through StringUtils.formatString4 and are shown after the 流入 and 流出
             // labels in the day row.
             tvCz.setText("流入:"+ StringUtils.formatString4(data.getInflow()));
             tvXf.setText("流出:"+ StringUtils.formatString4(data.getOutflow()));

         }

         @Override
         public void onError(int ErrorCode, String ErrorMessage) {
             // A failure shows the error message as a toast, and the row keeps its previous text.
             showToast(ErrorMessage);
         }
     });

 }
 /**
 * 本月数据
 * */
 public void getDataMonth(String start, String end){
     initPostParams();
     mObjectMap.put("beginTime",start);
     mObjectMap.put("endTime",end);
     HttpHelper.doGet(this, 10, ConstantApiUrl.AdvanceMoney, mObjectMap, AdvanceMoneyBean.class, new HttpCallBack<AdvanceMoneyBean>() {
         @Override
         public void onSuccess(int requestCode, String json, AdvanceMoneyBean data) {
         // Same formatting as the day row, written to the month row's views.
         tvCz2.setText("流入:"+ StringUtils.formatString4(data.getInflow()));
         tvXf2.setText("流出:"+ StringUtils.formatString4(data.getOutflow()));

         }

         @Override
         public void onError(int ErrorCode, String ErrorMessage) {
             // As in the day request, the month row keeps its old text on error.
             showToast(ErrorMessage);
         }
     });

 }
/**
 * 本年份
 * */
 public void getDataYear(String start, String end){
     initPostParams();
     mObjectMap.put("beginTime",start);
     mObjectMap.put("endTime",end);
     HttpHelper.doGet(this, 10, ConstantApiUrl.AdvanceMoney, mObjectMap, AdvanceMoneyBean.class, new HttpCallBack<AdvanceMoneyBean>() {
         @Override
         public void onSuccess(int requestCode, String json, AdvanceMoneyBean data) {
             // Same formatting, written to the year row's views.
             tvCz3.setText("流入:"+ StringUtils.formatString4(data.getInflow()));
             tvXf3.setText("流出:"+ StringUtils.formatString4(data.getOutflow()));
         }

         @Override
         public void onError(int ErrorCode, String ErrorMessage) {
             showToast(ErrorMessage);
         }
     });

 }

    @Override
    protected void initListener() {
        // The left toolbar button only closes this screen.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The day row passes nowTime as both bounds with type 3, the month row uses type 2
                // and the year row type 1. The detail screen therefore gets the same ranges this
                // screen queried, or null extras if the row is tapped before getTime has run.
                bundle.putString("start", nowTime);
                bundle.putString("end", nowTime);
                bundle.putInt("type", 3);
                intent.setClass(AdvanceMoneyActivity.this, AdvanceMoneyInforActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rlMoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("start", startTime);
                bundle.putString("end", endTime);
                bundle.putInt("type", 2);
                intent.setClass(AdvanceMoneyActivity.this, AdvanceMoneyInforActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rlYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("start", start);
                bundle.putString("end", end);
                bundle.putInt("type", 1);
                intent.setClass(AdvanceMoneyActivity.this, AdvanceMoneyInforActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }
}
