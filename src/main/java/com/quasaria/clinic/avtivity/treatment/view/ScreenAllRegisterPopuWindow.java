/*
 * A filter popup lets the user pick one of two type entries, one of six status entries and a
 * start/end date range, then reports the picks. Each choice is stored in the isChecked flag of the
 * beans in typelist and statuslist, which the two grid adapters display. After any change to those
 * flags, the adapters must be notified. Date text is filled from two lazily created date pickers,
 * and each pick is checked against the other date. The OK button turns the flags into list
 * indexes, where -1 means none, and passes them with the raw date text to OnOkClickListener.
 * setData restores that same shape of state.
 */
package com.quasaria.clinic.avtivity.treatment.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.treatment.adapter.AllRegisterScreenAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.ScreenAllRegisterBean;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @describe:全部挂号筛选列表
 */

public class ScreenAllRegisterPopuWindow extends PopupWindow {
    private View v_all_register_screen;
    private TextView tv_all_register_screen_clear;
    private TextView tv_all_register_screen_ok;
    private TextView tv_all_register_screen_endtime;
    private GridView gv_all_register_screen_type;
    private GridView gv_all_register_screen_status;
    /**
     * These lists back the grid adapters directly. The index of an entry is the value reported by
     * onOkClick and accepted by setData.
     */
    private List<ScreenAllRegisterBean> typelist = new ArrayList<>();
    private List<ScreenAllRegisterBean> statuslist = new ArrayList<>();
    private AllRegisterScreenAdapter allRegisterScreenAdapterstatus;
    private AllRegisterScreenAdapter allRegisterScreenAdaptertype;
    private Context context;
    private OnOkClickListener onOkClickListener;
    /**
     * mTimePickerView1 serves the end date and mTimePickerView2 the start date. Both are created
     * on first use.
     */
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private TextView tv_all_register_screen_starttime;

    /**
     * initView must run before initListener and initDate, because both dereference the view fields
     * it looks up.
     */
    public ScreenAllRegisterPopuWindow(Context context) {
        super(context);
        this.context = context;
        View inflate = View.inflate(context, R.layout.popu_screen_allregister, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置内容
        setContentView(inflate);
        //设置是否能获取焦点
        setFocusable(true);
        setTouchable(true);
        // 设置点击PopupWindow之外是否能disimss
        setOutsideTouchable(true);
        // Setting a non-null background lets PopupWindow handle outside touches and dismissal on
        // older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        //监听是否点击PopupWindow之外的区域，如果所允许，则点击将会dismiss
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_OUTSIDE is consumed, by returning true. Every other event returns
                // false, so it still reaches the content views.
                boolean b = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    b = true;
                }
                return b;
            }
        });
        initView(inflate);
        initListener();
        initDate();
    }
    /**
     * Positions are indexes into typelist and statuslist, and -1 means nothing selected. If both
     * are -1, the lists and adapters are rebuilt from scratch. A position past the end of its
     * list, such as typeposition 2 with two type entries, throws. The dates are written before the
     * branch, so initDate never overwrites them.
     */
    public void setData(int typeposition,int statusposition,String starttime,String entime) {
        tv_all_register_screen_starttime.setText(StringUtils.formatEmptyString(starttime));
        tv_all_register_screen_endtime.setText(StringUtils.formatEmptyString(entime));
        if ((typeposition == -1) && (statusposition == -1)) {
            initDate();
        }else {
            // Clearing first keeps at most one entry checked per list. For example, typeposition 1
            // with statusposition -1 leaves only the second type entry checked and no status
            // checked.
            clearStatusList(statuslist);
            clearStatusList(typelist);
            if(typeposition!=-1){
                typelist.get(typeposition).isChecked=true;
            }
            if(statusposition!=-1){
                statuslist.get(statusposition).isChecked=true;
            }
            allRegisterScreenAdaptertype.notifyDataSetChanged();
            allRegisterScreenAdapterstatus.notifyDataSetChanged();
        }
    }

    /**
     * A null date is ignored. If an end date is shown, a later start is rejected with a toast and
     * the old text is kept. Otherwise the formatted date replaces the start text.
     */
    public void setStartTime(Date date) {
        if(date!=null){
            if (!TextUtils.isEmpty(tv_all_register_screen_endtime.getText().toString().trim())) {
                // The comparison is strict and in milliseconds, so a start equal to the end date
                // is accepted.
                if(date.getTime()>DateUtil.parseDate(tv_all_register_screen_endtime.getText().toString().trim()).getTime()){
                    ToastUtils.showToast("开始时间不能大于结束时间");
                }else {
                    tv_all_register_screen_starttime.setText(DateUtil.getDate(date));
                }
            } else {
                tv_all_register_screen_starttime.setText(DateUtil.getDate(date));
            }
        }

    }

    /**
     * This mirrors setStartTime. An end earlier than a shown start is rejected with a toast, and
     * an equal date is accepted.
     */
    public void setEndTime(Date date) {
        if (date!=null){
            if (!TextUtils.isEmpty(tv_all_register_screen_starttime.getText().toString().trim())) {
                if(date.getTime()<DateUtil.parseDate(tv_all_register_screen_starttime.getText().toString().trim()).getTime()){
                    ToastUtils.showToast("结束时间不能小于开始时间");
                }else {
                    tv_all_register_screen_endtime.setText(DateUtil.getDate(date));
                }
            } else {
                tv_all_register_screen_endtime.setText(DateUtil.getDate(date));
            }
        }
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * Fresh, unchecked beans replace both lists, and new adapters are created and attached. Any
     * earlier selection is therefore lost. The type list holds indexes 0 to 1 and the status list
     * 0 to 5. Reordering these additions changes what the indexes mean to callers.
     */
    private void initDate() {
        typelist.clear();
        ScreenAllRegisterBean screenAllRegisterBean01=new ScreenAllRegisterBean();
        screenAllRegisterBean01.Name="预约";
        screenAllRegisterBean01.isChecked=false;

        ScreenAllRegisterBean screenAllRegisterBean02=new ScreenAllRegisterBean();
        screenAllRegisterBean02.Name="门诊";
        screenAllRegisterBean02.isChecked=false;

        typelist.add(screenAllRegisterBean01);

        typelist.add(screenAllRegisterBean02);

        statuslist.clear();
        ScreenAllRegisterBean screenAllRegisterBean0619=new ScreenAllRegisterBean();
        screenAllRegisterBean0619.Name="未到达";
        screenAllRegisterBean0619.isChecked=false;

        statuslist.add(screenAllRegisterBean0619);

        ScreenAllRegisterBean screenAllRegisterBean08=new ScreenAllRegisterBean();
        screenAllRegisterBean08.Name="已确认";
        screenAllRegisterBean08.isChecked=false;

        statuslist.add(screenAllRegisterBean08);

        ScreenAllRegisterBean screenAllRegisterBean0521=new ScreenAllRegisterBean();
        screenAllRegisterBean0521.Name="候诊中";
        screenAllRegisterBean0521.isChecked=false;

        statuslist.add(screenAllRegisterBean0521);


        ScreenAllRegisterBean screenAllRegisterBean05=new ScreenAllRegisterBean();
        screenAllRegisterBean05.Name="治疗中";
        screenAllRegisterBean05.isChecked=false;

        statuslist.add(screenAllRegisterBean05);

        ScreenAllRegisterBean screenAllRegisterBean03=new ScreenAllRegisterBean();
        screenAllRegisterBean03.Name="已完成";
        screenAllRegisterBean03.isChecked=false;

        statuslist.add(screenAllRegisterBean03);

        ScreenAllRegisterBean screenAllRegisterBean04=new ScreenAllRegisterBean();
        screenAllRegisterBean04.Name="已取消";
        screenAllRegisterBean04.isChecked=false;

        statuslist.add(screenAllRegisterBean04);

        allRegisterScreenAdaptertype=new AllRegisterScreenAdapter(typelist,context);

        allRegisterScreenAdapterstatus=new AllRegisterScreenAdapter(statuslist,context);

        gv_all_register_screen_type.setAdapter(allRegisterScreenAdaptertype);

        gv_all_register_screen_status.setAdapter(allRegisterScreenAdapterstatus);

    }

    private void initListener() {

        // This view works as a dismiss area around the filter content.
        v_all_register_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Clear unchecks everything and empties both dates, but leaves the popup open.
        tv_all_register_screen_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clearStatusList(statuslist);
                clearStatusList(typelist);

                if(allRegisterScreenAdaptertype!=null){

                    allRegisterScreenAdaptertype.notifyDataSetChanged();
                }

                if(allRegisterScreenAdapterstatus!=null){
                    allRegisterScreenAdapterstatus.notifyDataSetChanged();
                }

                // This also empties the end date that initView preset to today, so after a clear
                // both dates are blank.
                tv_all_register_screen_starttime.setText("");
                tv_all_register_screen_endtime.setText("");



            }

        });

        // Without a listener, OK does nothing, not even dismiss.
        tv_all_register_screen_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onOkClickListener!=null){
                    int typeposition=-1;
                    int statusposition=-1;
                    // Each loop keeps the last checked index. If no entry is checked, the position
                    // stays -1, and if several were checked, the highest index wins.
                    for (int i = 0; i < typelist.size(); i++) {
                        if(typelist.get(i).isChecked){
                            typeposition=i;
                        }
                    }
                    for (int i = 0; i < statuslist.size(); i++) {
                        if(statuslist.get(i).isChecked){
                            statusposition=i;
                        }
                    }

                    // The dates are passed as the displayed text and may be empty strings.
                    onOkClickListener.onOkClick(typeposition,statusposition,tv_all_register_screen_starttime.getText().toString(),tv_all_register_screen_endtime.getText().toString());

                    dismiss();
                }

            }
        });

        tv_all_register_screen_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedStartTime();

            }
        });

        tv_all_register_screen_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedEndTime();
            }
        });
    }

    /**
     * The picker is shown only if it is not already showing. Its select listener is set again on
     * every click, replacing the previous one, so each pick is routed through setEndTime's
     * ordering check.
     */
    private void checkedEndTime() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(R.layout.popu_screen_allregister);
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                setEndTime(date);
            }
        });
    }

    /**
     * A separate picker instance for the start date means each picker keeps its own state. Picks
     * go through setStartTime.
     */
    private void checkedStartTime() {

        if (mTimePickerView2 == null) {
            mTimePickerView2 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(R.layout.popu_screen_allregister);
        }
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                setStartTime(date);
            }
        });

    }

    /**
     * 初始化view
     *
     * @param view
     */
    private void initView(View view) {
        gv_all_register_screen_type = (GridView) view.findViewById(R.id.gv_all_register_screen_type);
        gv_all_register_screen_status = (GridView) view.findViewById(R.id.gv_all_register_screen_status);
        v_all_register_screen = view.findViewById(R.id.v_all_register_screen);
        tv_all_register_screen_clear = (TextView) view.findViewById(R.id.tv_all_register_screen_clear);
        tv_all_register_screen_ok = (TextView) view.findViewById(R.id.tv_all_register_screen_ok);
        tv_all_register_screen_starttime = (TextView) view.findViewById(R.id.tv_all_register_screen_starttime);
        tv_all_register_screen_endtime = (TextView) view.findViewById(R.id.tv_all_register_screen_endtime);
        // The end date defaults to today in yyyy-MM-dd form, while the start date starts empty. As
        // a result, the first start pick is already checked against today.
        tv_all_register_screen_endtime.setText(DateUtil.getNowDatess("yyyy-MM-dd"));
    }

    /**
     * Every bean in the given list is unchecked, whichever list is passed. Adapters are not
     * notified here, so callers must do that themselves.
     */
    public void clearStatusList(List<ScreenAllRegisterBean> statuslist) {
        for (ScreenAllRegisterBean chargingStatusBean : statuslist) {
           chargingStatusBean.isChecked = false;
        }
    }

    /**
     * On API 24 and above, the height is set to the space from the anchor's visible bottom to the
     * bottom of the display. For example, a 1920 px display with the anchor bottom at 400 gives a
     * height of 1520. Below API 24, the WRAP_CONTENT height from the constructor remains. The
     * height set here also persists for later shows.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * The callback receives the type and status indexes, each -1 when unselected, and the start
     * and end text as displayed.
     */
    public interface OnOkClickListener {
        void onOkClick(int typeposition, int statusposition,String starttime,String entime);
    }
}
