/*
 * Shows notification items in a RecyclerView, one row per item, and opens an appointment or
 * schedule screen when a row's detail area is tapped. onBindViewHolder fills the row labels
 * according to the type string given at construction, parses the item's extended-message JSON to
 * decide where a tap leads, and formats the send time. The adapter works directly on the caller's
 * list: callers can prepend or clear items, read the first item's id, and register one long-press
 * listener that receives the item's id and position.
 */
package com.quasaria.clinic.avtivity.systeminfo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.NewAppointmentActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.SchduleDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageWxModebean;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageWxrcBean;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.List;

public class MesageWxadepater extends RecyclerView.Adapter<MesageWxadepater.MyHoder>{
    private Context context;
    /**
     * The caller's list reference, not a copy; addData, setData and clearAllData change it in
     * place and getdata returns it.
     */
    private List<MessageWxrcBean.ItemsBean> mData ;
    /**
     * Chooses the row labels: "3" sets booking-reminder texts, "4" sets schedule texts, and any
     * other value sets none of them.
     */
    private String type;

    public MesageWxadepater(Context context, List<MessageWxrcBean.ItemsBean> mData,String type) {
        this.context = context;
        this.mData = mData;
        this.type = type;
    }

    @Override
    public MyHoder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.message_item_adepater, parent, false);
        return  new MesageWxadepater.MyHoder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyHoder holder, final int position) {
        final MessageWxrcBean.ItemsBean message = mData.get(position);
        // Holders are reused across positions, so the old listener is removed first; if parsing
        // below fails, this row then has no tap action instead of one built from a different item.
        holder.rlGotoDetails.setOnClickListener(null);
        try {
            // A null extMsg gives a null result, which the click handler ignores; malformed JSON
            // throws and the catch skips both the labels and the click handler.
            final MessageWxModebean mesage = new Gson().fromJson(message.getExtMsg(), MessageWxModebean.class);

            // A null type throws here and is caught below, which leaves the labels unset.
            if (type.equals("3")) {
                holder.infoCatigory.setText("微信预约提醒");
                holder.notifycationName.setVisibility(View.VISIBLE);
                holder.notifycationName.setText("诊所有1个新的微信预约，预约信息：");
                holder.tvName.setText("申请人");
                // The shown values come from getModebean(), while navigation uses the object
                // parsed from extMsg.
                holder.tvNameContent.setText(StringUtils.isEmpty(message.getModebean().getApplicantName()));
                holder.notifycationCpPhone.setText("手机号");
                holder.tvCpPhone.setText(StringUtils.isEmpty(message.getModebean().getPhone()));
                holder.notifycationNoteMoney.setText("备注");
                holder.tvNoteMoney.setText(StringUtils.isEmpty(message.getModebean().getRemark()));
                holder.contentContainer.setVisibility(View.VISIBLE);
                holder.tvMsgBottomLeftTip.setText("预约");
                // Only the right-hand tip view gets the application's icon typeface.
                holder.tvMsgBottomLeftTipRightIcon.setTypeface(QieZiApplication.ICON_FONT);
            } else if (type.equals("4")) {
                holder.tvMsgBottomLeftTipRightIcon.setTypeface(QieZiApplication.ICON_FONT);
                holder.infoCatigory.setText("日程消息");
                holder.notifycationName.setVisibility(View.VISIBLE);
                holder.notifycationName.setText("您有一个日程安排即将进行,日程信息:");
                holder.tvName.setText("日程名称");
                holder.tvNameContent.setText(StringUtils.isEmpty(message.getModebean().getScheduleName()));
                holder.notifycationCpPhone.setText("日程时间");
                holder.tvCpPhone.setText(StringUtils.isEmpty(message.getModebean().getScheduleTime()));
                holder.notifycationNoteMoney.setText("备注");
                holder.tvNoteMoney.setText(StringUtils.isEmpty(message.getModebean().getRemark()));
                holder.contentContainer.setVisibility(View.VISIBLE);

            }

            holder.rlGotoDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mesage == null || mesage.getNotifyKind() == null) {
                        return;
                    }
                    // NotifyKind "3" is a booking; its state decides the screen. Example: state
                    // "1" opens AppointmentDetailsActivity with bookingId as "Id"; state "2" only
                    // shows a toast; an empty state or "0" opens a screen to create or edit the
                    // appointment.
                    if (mesage.getNotifyKind().equals("3")) {
                        if (!TextUtils.isEmpty(mesage.getState()) && !mesage.getState().equals("0")) {
                            // Non-empty states other than "0", "1" and "2" match no branch and the
                            // tap does nothing.
                            if (mesage.getState().equals("1")) {
                                //已处理
                                Intent intent = new Intent(context, AppointmentDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("Id", mesage.getBookingId());
                                intent.putExtras(bundle);
                                context.startActivity(intent);


                            } else if (mesage.getState().equals("2")) {
                                //已删除
                                ToastUtils.showToast("预约已删除");
                            }
                        } else {
                            //未处理
                            if (TextUtils.isEmpty(mesage.getPatientId())) {
                                //患者ID为空-非患者
                                Intent intent = new Intent(context, NewAppointmentActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TYPE", 1);
                                // The create screen receives relationId as "WXBookingId" together
                                // with the applicant's name and phone as they appear in the
                                // message.
                                bundle.putString("WXBookingId", mesage.getRelationId());
                                bundle.putString("PatientName", mesage.getApplicantName());
                                bundle.putString("Phone", mesage.getPhone());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                //患者ID不为空-患者
                                Intent intent = new Intent(context, EditAppointmentActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TYPE", 1);
                                bundle.putString("PatientId", mesage.getPatientId());
                                // With a known patient the edit screen gets the patient id and the
                                // same relationId, but no name or phone.
                                bundle.putString("WXBookingId", mesage.getRelationId());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    }else {
                        // Any notifyKind other than "3" opens schedule details, using relationId
                        // as "Id".
                        Intent intent = new Intent();
                        intent.putExtra("Id", mesage.getRelationId());
                        intent.setClass(context, SchduleDetailsActivity.class);
                        context.startActivity(intent);
                    }

                }
            });
        } catch (Exception e) {
            // The catch covers parsing, label setting and the click handler, so the time and the
            // long-press listener below are still bound when this part fails.
            e.printStackTrace();
        }


        // The time view is cleared when sendTime is empty.
        if (!TextUtils.isEmpty(message.getSendTime())) {
            // Both branches use the same year-month-day-hour-minute format, so the isThisYear
            // result does not change the shown text.
            if (DateUtils.isThisYear(message.getSendTime())) {
                holder.time.setText(DateUtil.getYearMonthDayHourMinutes(message.getSendTime()));
            } else {
                holder.time.setText(DateUtil.getYearMonthDayHourMinutes(message.getSendTime()));
            }
        } else {
            holder.time.setText("");
        }


        holder.layoutAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onlongClickLinster!=null){
                    // The position is the one captured when this row was bound, and the id is read
                    // from mData at that index when the press happens.
                    onlongClickLinster.OnLongClickList(v,mData.get(position).getId(),position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; an empty list shows no rows.
        return mData.size();
    }

    public List<MessageWxrcBean.ItemsBean> getdata(){
        return mData;
    }

    /**
     * Prepends the batch and redraws all rows. Example: [A, B] plus [C] becomes [C, A, B].
     */
    public void addData(List<MessageWxrcBean.ItemsBean>data){
        mData.addAll(0,data);
        notifyDataSetChanged();
    }


    /**
     * Does exactly what addData does: prepends rather than replacing the contents.
     */
    public void setData(List<MessageWxrcBean.ItemsBean>data){
        mData.addAll(0,data);
        notifyDataSetChanged();
    }

    public String getLastId(){
        // Index 0 holds the most recently prepended item, so this returns that item's id, or ""
        // when the list is empty.
        return ListUtils.isEmpty(mData)?"": mData.get(0).getId();
    }

    public void clearAllData(){
        mData.clear();
        notifyDataSetChanged();
    }




    /**
     * Inner class, so each holder keeps a reference to its adapter; its fields are filled by the
     * ViewBinding class shown above.
     */
    public class MyHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_catigory)
        TextView infoCatigory;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.notifycation_name)
        TextView notifycationName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_name_content)
        TextView tvNameContent;
        @BindView(R.id.notifycation_cp_phone)
        TextView notifycationCpPhone;
        @BindView(R.id.tv_cp_phone)
        TextView tvCpPhone;
        @BindView(R.id.notifycation_note_money)
        TextView notifycationNoteMoney;
        @BindView(R.id.tv_note_money)
        TextView tvNoteMoney;
        @BindView(R.id.lin)
        View lin;
        @BindView(R.id.content_layout)
        RelativeLayout contentLayout;
        @BindView(R.id.content_container)
        LinearLayout contentContainer;
        @BindView(R.id.layout_all)
        LinearLayout layoutAll;
        @BindView(R.id.tv_msg_bottom_left_tip)
        TextView tvMsgBottomLeftTip;
        @BindView(R.id.rl_goto_details)
        RelativeLayout rlGotoDetails;
        @BindView(R.id.tv_msg_bottom_left_tip_right_icon)
        TextView tvMsgBottomLeftTipRightIcon;
        public MyHoder(View itemView) {
            super(itemView);
            // Every id bound here must exist in message_item_adepater, or binding throws when the
            // holder is created.
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * At most one listener; a later call to the setter replaces it, and null disables the
     * callback.
     */
    private OnlongClickLinster onlongClickLinster;

    public void setOnlongClickLinster(OnlongClickLinster onlongClickLinster) {
        this.onlongClickLinster = onlongClickLinster;
    }

    public interface OnlongClickLinster{
        void OnLongClickList(View v, String id, int position);
    }
}
