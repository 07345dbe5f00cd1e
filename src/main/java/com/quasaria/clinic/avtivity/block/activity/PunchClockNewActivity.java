/*
 * Runs an attendance clock-in and clock-out screen. At start it shows the current time, gets a
 * Baidu location fix and loads today's schedule and clock record into the morning and afternoon
 * panels. Each fix is followed by a request for the attendance site's coordinates and radius,
 * which are checked against the fix with SearchMapUitls.check. Tapping the punch area gets a fresh
 * fix and, only if that fix is in range, posts the punch and reloads today's record. The field
 * location is written by the location callback and read by the range check and the punch post.
 * isResetDay is written when today's record loads and read after a successful punch.
 */
package com.quasaria.clinic.avtivity.block.activity;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.block.bean.LocationBean;
import com.quasaria.clinic.avtivity.block.bean.PunchClockAddressBeen;
import com.quasaria.clinic.avtivity.block.bean.PunchClockInforBeen;
import com.quasaria.clinic.avtivity.block.view.SearchMapUitls;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.BdLocationUtils;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.utillibrary.DeviceUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.text.SimpleDateFormat;

/**
 * 检班考勤
 * 是上午打卡还是下午打卡
 */
public class PunchClockNewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_time)
    TextView tvStateTime;
    @BindView(R.id.id_tv_date)
    TextView idTvDate;
    @BindView(R.id.id_tv_time)
    TextView idTvTime;
    @BindView(R.id.id_tv_shangban)
    TextView idTvShangban;
    @BindView(R.id.ll_go_company)
    LinearLayout llGoCompany;
    @BindView(R.id.id_tv_location_am)
    TextView idTvLocationAm;
    @BindView(R.id.id_tv_am_location_icon)
    TextView idTvAmLocationIcon;
    @BindView(R.id.id_tv_type_am)
    TextView idTvTypeAm;
    @BindView(R.id.id_tv_am_time_descr)
    TextView idTvAmTimeDescr;
    @BindView(R.id.ll_tv_am)
    LinearLayout llTvAm;
    @BindView(R.id.ll_location_am)
    LinearLayout llLocationAm;
    @BindView(R.id.id_tv_xiaban)
    TextView idTvXiaban;
    @BindView(R.id.id_tv_pm_time)
    TextView idTvPmTime;
    @BindView(R.id.id_tv_pm_time_descr)
    TextView idTvPmTimeDescr;
    @BindView(R.id.id_tv_location_pm)
    TextView idTvLocationPm;
    @BindView(R.id.id_tv_pm_location_icon)
    TextView idTvPmLocationIcon;
    @BindView(R.id.id_tv_type_pm)
    TextView idTvTypePm;
    @BindView(R.id.ll_tv_pm)
    LinearLayout llTvPm;
    @BindView(R.id.ll_location_pm)
    LinearLayout llLocationPm;
    @BindView(R.id.ll_go_company2)
    LinearLayout llGoCompany2;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.id_tv_location_type_icon)
    TextView idTvLocationTypeIcon;
    @BindView(R.id.ll_daka)
    RelativeLayout llDaka;
    @BindView(R.id.id_tv_current_date)
    TextView idTvCurrentDate;
    @BindView(R.id.id_tv_state)
    TextView idTvState;
    @BindView(R.id.id_tv_refrash_location)
    TextView idTvRefrashLocation;

    /**
     * True when today's record has no scheduling (a rest day). It is set only in
     * getPubchClockInfo's success callback and read by setPunchClock to pick its dialog text, so
     * it stays false until the first record arrives.
     */
    public boolean isResetDay=false;
    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
    private boolean isAme = false;
    private boolean isstop = false;
    /**
     * Most recent fix from BdLocationUtils, null until the first success callback;
     * getDakaGetAgress and setPunchClock both read it.
     */
    private BDLocation location;
    private LocationBean bean;
    private LocationBean locationBean;
    private String beginTime;

    @Override
    protected void initListener() {
        // The title bar's right button, labelled 考勤统计 in initView, opens the attendance statistics
        // screen.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(PunchClockCountActivity.class);
            }
        });
        // The punch area and the re-locate link both go to onClick(View) below, which tells them
        // apart by view id.
        llDaka.setOnClickListener(this);
        idTvRefrashLocation.setOnClickListener(this);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_punch_clock_new;
    }

    @Override
    public void initView() {
        txTitle.setText("打卡");
        // These views show glyphs from the app's icon font, so their text only draws as icons with
        // this typeface.
        idTvAmLocationIcon.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        idTvPmLocationIcon.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("考勤统计");
        idTvLocationTypeIcon.setTypeface(QieZiApplication.ICON_FONT);
        // The same today string is passed to dayForWeekTwo for the weekday label; if that call
        // throws, the exception is only printed and idTvDate keeps its layout text.
        idTvCurrentDate.setText(DateUtils.getToadayTime());
        try {
            idTvDate.setText(DateUtils.dayForWeekTwo(DateUtils.getToadayTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // The clock is drawn once, and nothing in this class calls updateClockTime again. The
        // location call passes false, so it only updates the range text and never punches. The
        // record request does not wait for the location result.
        updateClockTime();
        getLoction(false);
        getPubchClockInfo();
    }

    private void updateClockTime() {
        long sysTime = System.currentTimeMillis();
        // 24-hour format with seconds, so 2:05:09 in the afternoon shows as 14:05:09.
        CharSequence sysTimeStr = DateFormat.format("HH:mm:ss",sysTime);
        tvStateTime.setText(sysTimeStr);
    }

    /**
     * 显示提示
     */
    private void showalertDialog(String content) {
        // The negative button's listener has an empty body, so tapping 我知道了 does nothing beyond
        // what AlertDialog itself does; setCancelable(true) also lets the user dismiss it.
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder().setTitle("提示").setMsg(content).setCancelable(true)
                .setNegativeButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        alertDialog.show();
    }

    /**
     * 获取定位数据
     * isPunchColock 判断是否需要进行打卡操作
     */
    public void getLoction(boolean IsPunchColock) {
        //首先获取到地址信息
        BdLocationUtils.getLocation(this, new BdLocationUtils.OnLocationListener() {
            @Override
            public void OnSuccess(BDLocation locations) {
                // The fix is stored before the address request starts, because the range check in
                // getDakaGetAgress and the later post read this field.
                location = locations;
                showToast("定位成功");
                getDakaGetAgress(IsPunchColock);
            }

            @Override
            public void OnErrror(String message) {
                // On failure no address request is made, so location keeps any earlier fix. The
                // re-locate link is shown and made clickable so the user can retry.
                showalertDialog(message);
                idTvState.setText("当前不在打卡范围内");
                idTvRefrashLocation.setText("  定位不准，点击重新定位");
                idTvRefrashLocation.setVisibility(View.VISIBLE);
                idTvRefrashLocation.setClickable(true);
                idTvRefrashLocation.setFocusable(true);
            }
        });
    }

    /**
     * Called from onStop; nothing in this class sets isstop back to false.
     */
    public void setStop() {
        this.isstop = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        setStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Re-locating passes false, so only the status text is refreshed and no punch is sent.
            case R.id.id_tv_refrash_location:
                //重新定位获取信息
                getLoction(false);
                break;
            case R.id.ll_daka:
                // A punch always starts with a new fix, so the range check never uses the fix
                // taken when the screen opened.
                getLoction(true);
                break;
        }
    }

    /**
     * 打卡时获取地址
     * 获取考勤打卡地址
     * isPunchColock 判断是否需要进行打卡操作
     * boolean IsColockRange 是否能打卡
     */
    public void getDakaGetAgress(final boolean IsPunchColock) {
        // mObjectMap is prepared by initPostParams before each request in this class; this request
        // adds no parameters of its own.
        initPostParams();
        HttpHelper.doGet(this, 20, ConstantApiUrl.DAKAGETAFRESS, mObjectMap, PunchClockAddressBeen.class, new HttpCallBack<PunchClockAddressBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, PunchClockAddressBeen punchClockAddressBeen) {
                // The flag from getLoction picks between checking and then punching, and checking
                // only to update the status text.
                if (IsPunchColock) {
                    //直接进行打卡
                    if (!TextUtils.isEmpty(punchClockAddressBeen.getLatitude()) && !TextUtils.isEmpty(punchClockAddressBeen.getLongitude())) {
                        // check receives the current fix, the site latitude and longitude and the
                        // radius, and its boolean result decides whether the punch goes ahead.
                        boolean isColockRange = SearchMapUitls.check(location, Double.parseDouble(punchClockAddressBeen.getLatitude())
                                , Double.parseDouble(punchClockAddressBeen.getLongitude()), Integer.parseInt(punchClockAddressBeen.getAddressRange()));
                        //打卡位置位于能打卡范围内,可以打卡
                        if (isColockRange) {
                            //可以进行打卡
                            idTvState.setText("已进入考勤范围内 :" + StringUtils.formatEmptyString(punchClockAddressBeen.getAddress()));
                            //打卡
                            setPunchClock();
                        } else {
                            showalertDialog("未在考勤区域,打卡失败");
                            idTvState.setText("当前不在打卡范围内");
                            idTvRefrashLocation.setText("  定位不准，点击重新定位");
                            idTvRefrashLocation.setVisibility(View.VISIBLE);
                            idTvRefrashLocation.setClickable(true);
                            idTvRefrashLocation.setFocusable(true);
                        }
                    } else {
                        // With no site coordinates, no range check is made and no punch is posted.
                        showalertDialog("无考勤地点，打卡失败");
                    }
                } else {
                    //不进行打卡操作，只是改变下文字
                    if (!TextUtils.isEmpty(punchClockAddressBeen.getLatitude()) && !TextUtils.isEmpty(punchClockAddressBeen.getLongitude())) {
                        boolean isColockRange = SearchMapUitls.check(location, Double.parseDouble(punchClockAddressBeen.getLatitude())
                                , Double.parseDouble(punchClockAddressBeen.getLongitude()), Integer.parseInt(punchClockAddressBeen.getAddressRange()));
                        //打卡位置位于能打卡范围内,可以打卡
                        if (isColockRange) {
                            //可以进行打卡
                            idTvState.setText("已进入考勤范围内 :" + StringUtils.formatEmptyString(punchClockAddressBeen.getAddress()));
                        } else {
                            showalertDialog("未在考勤区域,打卡失败");
                            idTvState.setText("当前不在考勤范围内");
                            idTvRefrashLocation.setText("点击重新定位");
                            idTvRefrashLocation.setVisibility(View.VISIBLE);
                            idTvRefrashLocation.setClickable(true);
                            idTvRefrashLocation.setFocusable(true);
                        }
                    } else {
                        // Missing site coordinates only change the status text here; no dialog is
                        // shown in this branch.
                        idTvState.setText("无考勤地点，请联系管理员");
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showalertDialog(ErrorMessage);
                // Every error shows its message in a dialog; only code 403 also sets the "no
                // attendance site" status text.
                if (ErrorCode == 403) {
                    idTvState.setText("无考勤地点，请联系管理员");
                }
            }
        });
    }


    public void getPubchClockInfo() {
        initPostParams();
        // The record is requested for today's date, in the same string format shown in
        // idTvCurrentDate.
        mObjectMap.put("date", DateUtils.getToadayTime());
        HttpHelper.doGet(this, 20, ConstantApiUrl.DAKAGETINFO, mObjectMap, PunchClockInforBeen.class, new HttpCallBack<PunchClockInforBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, PunchClockInforBeen punchClockInforBeen) {
                //上线时间为空则不是正常出勤
                if (punchClockInforBeen.getScheduling() !=null){
                    isResetDay = false;
                    //如果打卡为空，则上班时间为排班时间,表示未打卡
                    if (punchClockInforBeen.getClock() !=null){
                        // When a clock-in exists, the top line shows the punch time and the
                        // scheduled start goes in brackets. The clock-in address is shown and the
                        // status label changes to 下班打卡.
                        if (punchClockInforBeen.getClock().getClockIn() !=null){
                            //上班时间不为空
                            idTvTime.setText("打卡时间"+ DateUtil.getHourMinutes(punchClockInforBeen.getClock().getClockIn().getClockTime()));
                            idTvAmTimeDescr.setText("(上班时间" + DateUtil.getHourMinutes(punchClockInforBeen.getScheduling().getBeginTime())+")");
                            llLocationAm.setVisibility(View.VISIBLE);
                            idTvLocationAm.setText(punchClockInforBeen.getClock().getClockIn().getAddress());
                            tvState.setText("下班打卡");
                            // IsLate gets the scheduled start first and the clock-in time second.
                            // An empty result hides the tag; otherwise the tag reads 迟到 followed
                            // by the returned text.
                            String late = DateUtil.IsLate(punchClockInforBeen.getScheduling().getBeginTime(), punchClockInforBeen.getClock().getClockIn().getClockTime());
                            if (TextUtils.isEmpty(late)) {
                                idTvTypeAm.setVisibility(View.GONE);
                            } else {
                                idTvTypeAm.setVisibility(View.VISIBLE);
                                idTvTypeAm.setText("迟到" + late);
                            }

                        }else {
                            // Without a clock-in, the scheduled start is shown instead, and the
                            // bracket text and location row are cleared or hidden.
                            idTvTime.setText("上班时间"+DateUtil.getHourMinutes(punchClockInforBeen.getScheduling().getBeginTime()));
                            idTvAmTimeDescr.setText("");
                            llLocationAm.setVisibility(View.GONE);
                        }
                        if (punchClockInforBeen.getClock().getClockOut() !=null){
                            idTvPmTime.setText("打卡时间"+DateUtil.getHourMinutes(punchClockInforBeen.getClock().getClockOut().getClockTime()));
                            idTvPmTimeDescr.setText("(下班时间"+DateUtil.getHourMinutes(punchClockInforBeen.getScheduling().getEndTime())+")");
                            llLocationPm.setVisibility(View.VISIBLE);
                            idTvLocationPm.setText(punchClockInforBeen.getClock().getClockOut().getAddress());
                            // The arguments here are in the reverse order of the clock-in check
                            // (clock-out time first, scheduled end second). A non-empty result is
                            // shown after 早退.
                            String late = DateUtil.IsLate(punchClockInforBeen.getClock().getClockOut().getClockTime()
                                    , punchClockInforBeen.getScheduling().getEndTime());
                            if (TextUtils.isEmpty(late)) {
                                idTvTypePm.setVisibility(View.GONE);
                            } else {
                                idTvTypePm.setVisibility(View.VISIBLE);
                                idTvTypePm.setText("早退" + late);
                            }
                        }else {
                            // Without a clock-out, the scheduled end time is shown and the
                            // afternoon location row is hidden.
                            idTvPmTime.setText("下班时间"+DateUtil.getHourMinutes(punchClockInforBeen.getScheduling().getEndTime()));
                            idTvPmTimeDescr.setText("");
                            llLocationPm.setVisibility(View.GONE);
                        }
                    }else{//clock为空

                        // With no clock record at all, both panels show only the scheduled start
                        // and end times.
                        idTvTime.setText("上班时间"+DateUtil.getHourMinutes(punchClockInforBeen.getScheduling().getBeginTime()));
                        idTvAmTimeDescr.setText("");
                        llLocationAm.setVisibility(View.GONE);
                        idTvPmTime.setText("下班时间"+DateUtil.getHourMinutes(punchClockInforBeen.getScheduling().getEndTime()));
                        idTvPmTimeDescr.setText("");
                        llLocationPm.setVisibility(View.GONE);
                    }
                }else{//上班时间为空说明不是正常出勤
                    // Marking the rest day here makes a later successful punch show 休息日打卡视为无效
                    // instead of the success time.
                    isResetDay = true;
                    if (punchClockInforBeen.getClock() !=null){//打卡记录不为空
                        if (punchClockInforBeen.getClock().getClockIn() != null){
                            idTvTime.setText("打卡时间"+DateUtil.getHourMinutes(punchClockInforBeen.getClock().getClockIn().getClockTime()));
                            // On rest days any punch is shown with (休息日) in brackets and no late
                            // or early tag, since there is no schedule to compare with.
                            idTvAmTimeDescr.setText("(休息日)");
                            tvState.setText("下班打卡");
                            llLocationAm.setVisibility(View.VISIBLE);
                            idTvLocationAm.setText(punchClockInforBeen.getClock().getClockIn().getAddress());
                        }else {
                            idTvTime.setText("休息日");
                            idTvAmTimeDescr.setText("");
                            llLocationAm.setVisibility(View.GONE);
                        }
                        if (punchClockInforBeen.getClock().getClockOut() !=null){
                            idTvPmTime.setText("打卡时间"+DateUtil.getHourMinutes(punchClockInforBeen.getClock().getClockOut().getClockTime()));
                            idTvPmTimeDescr.setText("(休息日)");
                            llLocationPm.setVisibility(View.VISIBLE);
                            idTvLocationPm.setText(punchClockInforBeen.getClock().getClockOut().getAddress());
                        }else {
                            idTvPmTime.setText("休息日");
                            idTvPmTimeDescr.setText("");
                            llLocationPm.setVisibility(View.GONE);
                        }
                    }else{//打卡记录为空
                        // A rest day with no punches shows 休息日 in both panels and hides both
                        // location rows.
                        idTvTime.setText("休息日");
                        idTvPmTime.setText("休息日");
                        idTvAmTimeDescr.setText("");
                        idTvPmTimeDescr.setText("");
                        llLocationAm.setVisibility(View.GONE);
                        llLocationPm.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // A failed record request only shows a toast; the panels keep whatever they showed
                // before.
                showToast(ErrorMessage);
            }
        });
    }


    /**
     * 打卡
     * 可以进行打卡
     */
    public void setPunchClock() {
        initPostParams();
        // location is non-null here, because this method runs only from getDakaGetAgress, which
        // runs only after a successful fix.
        mObjectMap.put("Address", location.getAddrStr());
        mObjectMap.put("Longitude", location.getLongitude());
        mObjectMap.put("Latitude", location.getLatitude());
        // The current Wi-Fi MAC and network name from DeviceUtils are sent along with the address
        // and coordinates.
        mObjectMap.put("WiFiMac", DeviceUtils.getWifiMacAddr(this));
        mObjectMap.put("WiFiName", DeviceUtils.getWifiName(this));
        // A POST with request code 12. The response body is typed as Object and is not read; only
        // success or failure matters.
        HttpHelper.doPost(this, 12, ConstantApiUrl.DAKA, mObjectMap, Object.class, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(int requestCode, String json, Object answer) {
                // The success text uses hours and minutes only, so a punch at 09:02:41 shows 09:02
                // 打卡成功. Either way, today's record is then reloaded so the panels show the new
                // punch.
                long sysTime = System.currentTimeMillis();
                CharSequence sysTimeStr = DateFormat.format("HH:mm",sysTime);
                if (isResetDay){
                    showalertDialog("休息日打卡视为无效");
                }else {
                    showalertDialog(sysTimeStr + "  打卡成功");
                }
                //打卡成功后重新获取打卡数据
                getPubchClockInfo();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // A failed punch only shows a toast, and today's record is not reloaded.
                showToast(ErrorMessage);
            }
        });
    }
}
