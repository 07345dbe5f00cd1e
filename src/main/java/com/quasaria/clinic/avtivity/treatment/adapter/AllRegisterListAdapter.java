/*
 * Feeds a RecyclerView with registration rows built from AllRegisterBean. Rows are grouped by day:
 * a row shows a date header only when its start day differs from the previous row's, and otherwise
 * it shows a separator line. Because only neighbouring rows are compared, the order of the list
 * decides the grouping. Each row shows the patient name, a doctor name, a time span, aim names and
 * icon-font badges. A tap passes the row's Id and TableType to the optional listener.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.treatment.activity.AllRegisterActivity;
import com.quasaria.clinic.avtivity.treatment.bean.AllRegisterBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class AllRegisterListAdapter extends RecyclerView.Adapter<AllRegisterListAdapter.MyHolder> {
    private AllRegisterActivity allRegisterActivity;
    /**
     * The list is kept by reference and read directly by onBindViewHolder and getItemCount.
     */
    private List<AllRegisterBean> list;
    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * regid receives the bean's Id and tabletype its TableType.
         */
        void onItemClick(String regid, int tabletype);

    }

    public AllRegisterListAdapter(AllRegisterActivity allRegisterActivity, List<AllRegisterBean> list) {
        this.allRegisterActivity = allRegisterActivity;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout_ attributes on the XML root are not
        // applied by this call.
        View view = View.inflate(parent.getContext(), R.layout.item_allregister_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final AllRegisterBean allRegisterBean = list.get(position);


        //获取当前item字符串年月日
        String time=DateUtil.getYearMonthDay(allRegisterBean.StartTime);
        //改变上下item显示的日期以及下划线
        holder.vItemAllRegisterLine.setVisibility(View.GONE);
        // The separator line was hidden just above, so recycled holders start without it. Row 0
        // always shows its header. If rows 0 and 1 start on the same day and row 2 on the next,
        // row 1 hides its header and shows the line, and row 2 shows a header again.
        if(position==0){
            holder.tv_item_all_register_date.setVisibility(View.VISIBLE);
        }else {
            String time_line=DateUtil.getYearMonthDay(list.get(position-1).StartTime);
            if(time.equals(time_line)){
                holder.tv_item_all_register_date.setVisibility(View.GONE);
                holder.vItemAllRegisterLine.setVisibility(View.VISIBLE);
            }else {
                holder.tv_item_all_register_date.setVisibility(View.VISIBLE);
            }
        }
        //初始化日期格式

        if(DateUtil.getNowYearMonthDay().equals(time)){
            // Chosen when the row's day string equals today's, giving the 今日 label plus the
            // weekday.
            holder.tv_item_all_register_date.setText("今日/"+ DateUtil.dayForWeek(time));
        }else if(DateUtil.getNowYear()==DateUtil.getIntyear(time)){
            // Same year but not today, so only month-day and the weekday are shown.
            holder.tv_item_all_register_date.setText(DateUtil.getMonth(time) + "-" + DateUtil.getday(time) + "/" + DateUtil.dayForWeek(time));
        }else {
            // Other years keep the full year-month-day string before the weekday.
            holder.tv_item_all_register_date.setText(time+"/"+DateUtil.dayForWeek(time));

        }


        // setFlags replaces every Paint flag, so clearing to 0 removes a strike-through left by a
        // recycled row. It also turns off anti-aliasing, which the call further down turns back
        // on.
        holder.tv_item_all_register_name.getPaint().setFlags(0);
        holder.tv_item_all_register_name.setText(allRegisterBean.PatientName);
        // A null Enabled is treated like enabled and gets no strike-through. Any other value than
        // 1, for example 0, strikes the name through.
        if (allRegisterBean.Enabled != null) {
            if ((allRegisterBean.Enabled) != 1) {
                holder.tv_item_all_register_name.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }
        }


        holder.tv_item_all_register_name.getPaint().setAntiAlias(true);//抗锯齿
        holder.tv_item_all_register_duty_name.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(allRegisterBean.DoctorName)) {
            holder.tv_item_all_register_duty_name.setVisibility(View.VISIBLE);
            // Names longer than five characters are cut. A seven-character name shows its first
            // five characters plus "..." after "Dr.". An empty name hides the field.
            if (allRegisterBean.DoctorName.length() > 5) {
                holder.tv_item_all_register_duty_name.setText("Dr." + allRegisterBean.DoctorName.substring(0, 5) + "...");
            } else {
                holder.tv_item_all_register_duty_name.setText("Dr." + allRegisterBean.DoctorName);
            }
        }
        // When start and end give the same hour-minute string, a single time is shown; otherwise
        // the row shows start-end.
        if(DateUtil.getHourMinutes(allRegisterBean.StartTime).equals(DateUtil.getHourMinutes(allRegisterBean.EndTime))){
            holder.tv_item_all_register_time.setText(DateUtil.getHourMinutes(allRegisterBean.StartTime));
        }else {
            holder.tv_item_all_register_time.setText(DateUtil.getHourMinutes(allRegisterBean.StartTime) + "-" + DateUtil.getHourMinutes(allRegisterBean.EndTime));
        }
        holder.tv_item_all_register_aim_string.setVisibility(View.GONE);
        // The aim names are joined by ListUtils.List2String; the field stays hidden when the aim
        // list is empty.
        if (!ListUtils.isEmpty(allRegisterBean.Aim)) {
            holder.tv_item_all_register_aim_string.setVisibility(View.VISIBLE);
            holder.tv_item_all_register_aim_string.setText(ListUtils.List2String(getAimString(allRegisterBean.Aim)));
        }
        // The badges are glyphs in ICON_FONT, so the typeface is set on every bind before their
        // visibility is decided.
        holder.tv_item_all_register_is_important.setTypeface(QieZiApplication.ICON_FONT);
        holder.tv_item_all_register_is_not_pay.setTypeface(QieZiApplication.ICON_FONT);
        holder.tv_item_all_register_is_important.setVisibility(View.GONE);
        if (allRegisterBean.IsImportant) {
            holder.tv_item_all_register_is_important.setVisibility(View.VISIBLE);
        }
        holder.tv_item_all_register_is_not_pay.setVisibility(View.GONE);
        if (allRegisterBean.IsArrearage) {
            holder.tv_item_all_register_is_not_pay.setVisibility(View.VISIBLE);
        }

        holder.tv_item_all_register_sure.setTypeface(QieZiApplication.ICON_FONT);
        holder.tv_item_all_register_sure.setVisibility(View.GONE);
        // The confirmation glyph shows only when Status equals 4; every other status leaves it
        // hidden.
        if (allRegisterBean.Status==4) {
            holder.tv_item_all_register_sure.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind and captures this row's bean, so a recycled holder
        // reports the bean it shows now.
        holder.rl_all_register_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AllRegisterListAdapter.this.onItemClickListener != null) {
                    AllRegisterListAdapter.this.onItemClickListener.onItemClick(allRegisterBean.Id, allRegisterBean.TableType);
                }

            }
        });

        holder.rl_item_all_register_patlogtype.setVisibility(View.GONE);
        // The marker is visible only when PatlogType is 0.
        if(allRegisterBean.PatlogType==0){
            holder.rl_item_all_register_patlogtype.setVisibility(View.VISIBLE);
        }

    }


    //获取治疗方案列表
    public List<String> getAimString(List<AllRegisterBean.AimBean> aim){
        // Copies each aim's Name in list order. An empty input gives an empty list, and
        // onBindViewHolder calls this only after checking that Aim is not empty.
        List<String> StringList = new ArrayList<>();
        for (AllRegisterBean.AimBean aim_String : aim) {
            StringList.add(aim_String.Name);

        }
        return StringList;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * This view is filled by ButterKnife.bind through the generated binding class, while every
         * other field is filled by findViewById below.
         */
        @BindView(R.id.v_item_all_register_line)
        View vItemAllRegisterLine;
        private final TextView tv_item_all_register_date;
        private final TextView tv_item_all_register_name;
        private final TextView tv_item_all_register_is_important;
        private final TextView tv_item_all_register_is_not_pay;
        private final TextView tv_item_all_register_duty_name;
        private final TextView tv_item_all_register_time;
        private final TextView tv_item_all_register_aim_string;
        private final RelativeLayout rl_all_register_item;
        private final TextView rl_item_all_register_patlogtype;
        private final TextView tv_item_all_register_sure;

        public MyHolder(View itemView) {
            super(itemView);
            // The bind must run in the constructor so vItemAllRegisterLine is set before
            // onBindViewHolder touches it.
            ButterKnife.bind(this, itemView);
            tv_item_all_register_date = (TextView) itemView.findViewById(R.id.tv_item_all_register_date);
            tv_item_all_register_name = (TextView) itemView.findViewById(R.id.tv_item_all_register_name);
            tv_item_all_register_is_important = (TextView) itemView.findViewById(R.id.tv_item_all_register_is_important);
            tv_item_all_register_is_not_pay = (TextView) itemView.findViewById(R.id.tv_item_all_register_is_not_pay);
            tv_item_all_register_duty_name = (TextView) itemView.findViewById(R.id.tv_item_all_register_duty_name);
            tv_item_all_register_time = (TextView) itemView.findViewById(R.id.tv_item_all_register_time);
            tv_item_all_register_aim_string = (TextView) itemView.findViewById(R.id.tv_item_all_register_aim_string);
            rl_all_register_item = (RelativeLayout) itemView.findViewById(R.id.rl_all_register_item);
            rl_item_all_register_patlogtype = (TextView) itemView.findViewById(R.id.rl_item_all_register_patlogtype);
            tv_item_all_register_sure = (TextView) itemView.findViewById(R.id.tv_item_all_register_sure);


        }
    }

}
