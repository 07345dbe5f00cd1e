/*
 * Shows one month of attendance: a header with summary counts and month arrows, above a list of
 * late, early-leave, missing-clock and absence sections. The chosen month exists only as "yyyy-MM"
 * text in mTxRangeTime. initData seeds it with the current month, the arrows rewrite it, and each
 * change is parsed back into a year and month and passed to RequestHttp. RequestHttp fetches the
 * summary from the month's first day to its last and, on success, fills the header views and hands
 * a new section list to madepater. Tapping a record row opens PunchClockDetailInfoActivity for
 * that record's day.
 */
package com.quasaria.clinic.avtivity.block.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.block.activity.PunchClockDetailInfoActivity;
import com.quasaria.clinic.avtivity.block.adapter.AttendanceMonthAdapter;
import com.quasaria.clinic.avtivity.block.adapter.PunchMonthCountAdepater;
import com.quasaria.clinic.avtivity.block.bean.PunchClockCountInforBeen;
import com.quasaria.clinic.avtivity.block.bean.PunchClockInforBeen;
import com.quasaria.clinic.avtivity.block.bean.PunchCountBeen;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MonthFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Header count views, filled from StatisticsBean in onSuccess; id_tv_eest shows the rest
     * total.
     */
    private TextView id_tv_attendance,id_tv_normal,id_tv_late,id_tv_leaveearly, id_tv_lackclock,id_tv_absenteeism,id_tv_eest;
    private TextView txToLeft;
    private TextView mTxRangeTime;
    private TextView txToRight;
    /**
     * The "yyyy-MM" pattern sets the layout that refreshData and onClick depend on: characters 0
     * to 3 are the year and characters 5 and 6 are the month.
     */
    private SimpleDateFormat mMonthFormater=new SimpleDateFormat("yyyy-MM");
    private ListView listView2;
    private PunchMonthCountAdepater madepater;
    /**
     * Used only inside onClick: parse holds the current month and currentparse holds the month on
     * display.
     */
    private Date parse;
    private Date currentparse;
    private AttendanceMonthAdapter mCustomBaseAdapter;

    @Override
    public int setContentView() {
        return R.layout.fragment_attendance_monthly;
    }

    @Override
    public void initView() {
        listView2 = (ListView) rootView.findViewById(R.id.listView2);
        View headerView=View.inflate(getActivity(), R.layout.header_attendance_month,null);
        id_tv_attendance = (TextView) headerView.findViewById(R.id.id_tv_attendance);
        id_tv_normal= (TextView) headerView.findViewById(R.id.id_tv_normal);
        id_tv_late= (TextView) headerView.findViewById(R.id.id_tv_late);
        id_tv_leaveearly= (TextView) headerView.findViewById(R.id.id_tv_leaveearly);
        id_tv_lackclock= (TextView) headerView.findViewById(R.id.id_tv_lackclock);
        id_tv_absenteeism= (TextView) headerView.findViewById(R.id.id_tv_absenteeism);
        id_tv_eest= (TextView) headerView.findViewById(R.id.id_tv_eest);
        // The header is added before setAdapter, which older Android versions require. Because of
        // the header, list positions are shifted by one, and onItemClick undoes that shift.
        listView2.addHeaderView(headerView);
        //设置适配器
        madepater=new PunchMonthCountAdepater(new ArrayList<PunchCountBeen>(),getActivity());
        listView2.setAdapter(madepater);
        listView2.setOnItemClickListener(this);
        //范围时间
        txToLeft = (TextView) headerView.findViewById(R.id.txToLeft);
        // The arrows and the month label live in the header view, so they scroll with the list.
        mTxRangeTime = (TextView) headerView.findViewById(R.id.txRangeTime);
        txToRight = (TextView) headerView.findViewById(R.id.txToRight);
        mTxRangeTime.setTypeface(QieZiApplication.ICON_FONT);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);
    }



    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle arguments) {
          // The label must be set before refreshData runs, because refreshData reads the month
          // back from this text.
          mTxRangeTime.setText(mMonthFormater.format(new Date()));
        refreshData();

    }
    //时间和数据
    @Override
    protected void refreshData() {
        // Example: a label ending "-07" gives month 7, since Integer.valueOf drops the leading
        // zero. The text must keep exactly the "yyyy-MM" layout, or these substrings break.
        int year = Integer.valueOf(mTxRangeTime.getText().toString().substring(0, 4));
        int month = Integer.valueOf(mTxRangeTime.getText().toString().substring(5, 7));
        RequestHttp(year,month);
    }

    @Override
    protected void initListener() {
        txToLeft.setOnClickListener(this);
        txToRight.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txToLeft:
                // The label is replaced by whatever DateUtils.subdateFormat1 returns and then read
                // back, so that result must also be "yyyy-MM" text. Nothing here limits how far
                // back the user can go.
                mTxRangeTime.setText(DateUtils.subdateFormat1(mTxRangeTime.getText().toString()));
                int year = Integer.valueOf(mTxRangeTime.getText().toString().substring(0, 4));
                int month = Integer.valueOf(mTxRangeTime.getText().toString().substring(5, 7));
                RequestHttp(year,month);
                break;
            case R.id.txToRight:
                // Today is formatted and then parsed back, so both Dates fall on the first instant
                // of their month. Their getTime values are then equal only when the shown month is
                // the current month, and in that case the click does nothing.
                String format = mMonthFormater.format(new Date());
                try {
                     parse = mMonthFormater.parse(format);
                    currentparse = mMonthFormater.parse(mTxRangeTime.getText().toString());
                    if (parse.getTime()!= (currentparse.getTime())){
                        // Read back the same way as for the left arrow, this time using the result
                        // of DateUtils.adddateFormat1.
                        mTxRangeTime.setText(DateUtils.adddateFormat1(mTxRangeTime.getText().toString()));
                        int year2 = Integer.valueOf(mTxRangeTime.getText().toString().substring(0, 4));
                        int month2 = Integer.valueOf(mTxRangeTime.getText().toString().substring(5, 7));
                        RequestHttp(year2,month2);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;


        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header view and section titles are Strings, so they open nothing.
        // Adapter index = position - 1.
        if(position!=0 && madepater.getItem(position-1) instanceof PunchClockInforBeen){
            PunchClockInforBeen punchclockinforbeen= (PunchClockInforBeen) madepater.getItem(position-1);
            Intent intent=new Intent(getActivity(), PunchClockDetailInfoActivity.class);
            // The first ten characters of the record's date string are passed to the detail screen
            // as "DetailTime"; a date shorter than ten characters throws here.
            intent.putExtra("DetailTime",punchclockinforbeen.getDate().substring(0,10));
            startActivity(intent);
        }

    }
    //访问网络
    public void RequestHttp( int year, int month) {
        // The layout status is set to 0 before the request, to 1 on success and to 2 on error.
        showLayoutStatus(0);
        // initPostParams runs before the map is filled. Both keys are written on every call, so a
        // new month's range replaces the previous one.
        initPostParams();
        mObjectHashMap.put("beginTime", DateUtils.getFirstDayOfMonth(year,month));
        mObjectHashMap.put("endTime",DateUtils.getLastDayOfMonth(year,month));
        // The response body is mapped to PunchClockCountInforBeen before it reaches onSuccess.
        HttpHelper.doGet(getActivity(), 21, ConstantApiUrl.DAKACOUNT,mObjectHashMap,
                PunchClockCountInforBeen.class, new HttpCallBack<PunchClockCountInforBeen>() {

                    @Override
                    public void onSuccess(int requestCode, String json, PunchClockCountInforBeen punchClockCountInforBeen) {
                        showLayoutStatus(1);
                        // If the response or its statistics are null, nothing is updated, and the
                        // header and list keep the previous month's values.
                        if (punchClockCountInforBeen != null && punchClockCountInforBeen.getStatistics() != null) {
                            id_tv_attendance.setText(StringUtils.formatEmptyString(punchClockCountInforBeen.getStatistics().getAttendance()));
                            id_tv_normal.setText(StringUtils.formatEmptyString(punchClockCountInforBeen.getStatistics().getNormal()));
                            id_tv_late.setText(StringUtils.formatEmptyString(punchClockCountInforBeen.getStatistics().getCameLate()));
                            id_tv_leaveearly.setText(StringUtils.formatEmptyString(punchClockCountInforBeen.getStatistics().getLeftEarly()));
                            id_tv_lackclock.setText(StringUtils.formatEmptyString(punchClockCountInforBeen.getStatistics().getLackOfClock()));
                            id_tv_absenteeism.setText(StringUtils.formatEmptyString(punchClockCountInforBeen.getStatistics().getAbsenteeism()));
                            id_tv_eest.setText(StringUtils.formatEmptyString(punchClockCountInforBeen.getStatistics().getRest()));
                            // Built fresh for each response, in a fixed order: late, left early,
                            // missing clock-in, absence. A null or empty list adds no section, so
                            // a month with only absences shows a single section.
                            List<PunchCountBeen> punchcountBeen =new ArrayList<>();
                            //迟到数据设置
                            PunchCountBeen cameLateCount =new PunchCountBeen();
                            if (punchClockCountInforBeen.getCameLateList() != null && punchClockCountInforBeen.getCameLateList().size() > 0) {
                                cameLateCount.setName("迟到记录");
                                List<PunchClockInforBeen> cameLateList=punchClockCountInforBeen.getCameLateList();
                                for(int i=0;i<cameLateList.size();i++){
                                    // Each record is tagged with its section number (1 late, 2
                                    // early, 3 missing, 4 absence) through setTyep. These are the
                                    // response's own objects, so the tag stays on them.
                                    cameLateList.get(i).setTyep(1);
                                }
                                cameLateCount.setmCoucnt(cameLateList);
                                punchcountBeen.add(cameLateCount);
                            }
                            //早退数据设置
                            PunchCountBeen leftEarlyCount =new PunchCountBeen();
                            if (punchClockCountInforBeen.getLeftEarlyList() != null && punchClockCountInforBeen.getLeftEarlyList().size() > 0) {
                               leftEarlyCount.setName("早退记录");

                                List<PunchClockInforBeen> LateList=punchClockCountInforBeen.getLeftEarlyList();
                                for(int i=0;i<LateList.size();i++){
                                LateList.get(i).setTyep(2);
                            }
                            leftEarlyCount.setmCoucnt(LateList);

                                punchcountBeen.add(leftEarlyCount);
                            }
                            //没打卡数据设置
                            PunchCountBeen lackOfClockCount =new PunchCountBeen();
                            if (punchClockCountInforBeen.getLackOfClockList() != null && punchClockCountInforBeen.getLackOfClockList().size() > 0) {
                               lackOfClockCount.setName("缺卡记录");
                                List<PunchClockInforBeen> cameLateList= punchClockCountInforBeen.getLackOfClockList();
                                for(int i=0;i<cameLateList.size();i++){
                                    cameLateList.get(i).setTyep(3);
                                }
                                lackOfClockCount.setmCoucnt(cameLateList);

                                punchcountBeen.add(lackOfClockCount);
                            }
                            //旷工设置
                            PunchCountBeen absenteeismCount =new PunchCountBeen();
                            if (punchClockCountInforBeen.getAbsenteeismList() != null && punchClockCountInforBeen.getAbsenteeismList().size() > 0) {

                                absenteeismCount.setName("缺勤记录");
                                List<PunchClockInforBeen> absenteeismList=punchClockCountInforBeen.getAbsenteeismList();
                                for(int i=0;i<absenteeismList.size();i++){
                                    absenteeismList.get(i).setTyep(4);
                                }
                                absenteeismCount.setmCoucnt(absenteeismList);

                            punchcountBeen.add(absenteeismCount);

                            }
                            if(punchcountBeen!=null){
                                // Replaces the adapter's sections with this month's data;
                                // notifyDataSetChanged then redraws the list.
                                madepater.setPunchcountData(punchcountBeen);
                                madepater.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // The header and list stay as they were; only the layout status changes
                        // and a toast shows the error message.
                        showLayoutStatus(2);
                        showToast(ErrorMessage);
                    }
                });
    }



}
