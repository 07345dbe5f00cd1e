/*
 * Renders one card per doctor in DoctorBookingList.Items. Each card shows a round avatar loaded
 * through Glide, a shortened name and a job title. It also shows a busy or idle badge chosen from
 * CureCount, and the booking and waiting counts. Three click targets report to
 * OnItemClickListener. The register button sends the doctor's name and code. The triage button and
 * the whole card each send an AllDoctorBean.ListBean built from the item. The listener is read
 * when a click happens, so events are dropped while none is set.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.treatment.activity.TreatmentActivity;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.bean.DoctorBookingList;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

public class DoctorBookingListAdapter extends RecyclerView.Adapter<DoctorBookingListAdapter.MyHolder> {

    private DoctorBookingList doctorBookingList;
    private TreatmentActivity treatmentActivity;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The activity serves as the Glide context and the source of resources; the list must be
     * non-null because getItemCount dereferences it.
     */
    public DoctorBookingListAdapter(TreatmentActivity treatmentActivity, DoctorBookingList doctorBookingList) {
        this.treatmentActivity = treatmentActivity;
        this.doctorBookingList = doctorBookingList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_doctorbookinglist, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        //加载图片
        GlideCircleTransform glideCircleTransform = new GlideCircleTransform(treatmentActivity);
        // If the avatar URL fails to load, default_photo is shown in its place, and the circle
        // transform is applied to the loaded image.
        Glide.with(treatmentActivity)
                .load(doctorBookingList.Items.get(position).HeadImageUrl)
                .transform(glideCircleTransform)
                .error(R.drawable.default_photo)
                .into(holder.iv_item_doctor_booking_list_avatar);
        // Names longer than five characters are cut to their first five plus "..."; for example, a
        // seven-character name shows "Dr." plus its first five characters and "...", while a
        // five-character name shows in full.
        if (doctorBookingList.Items.get(position).DoctorName.length() > 5) {
            holder.iv_item_doctor_booking_list_name.setText("Dr." + doctorBookingList.Items.get(position).DoctorName.substring(0, 5) + "...");
        } else {
            holder.iv_item_doctor_booking_list_name.setText("Dr." + doctorBookingList.Items.get(position).DoctorName);
        }
        //职务
        int worktype = doctorBookingList.Items.get(position).WorkerType;

        // The job title passes through StringUtils.formatEmptyString before display.
        holder.iv_item_doctor_booking_list_duty_name.setText(StringUtils.formatEmptyString(doctorBookingList.Items.get(position).JobTitleName));

        //医生状态
        int curecount = doctorBookingList.Items.get(position).CureCount;
        // A CureCount above zero gives the busy badge with white text; zero or less gives the idle
        // badge. Both branches set text, color and background, so a recycled holder never keeps
        // the other state's styling.
        if (curecount > 0) {
            holder.iv_item_doctor_booking_list_status.setText("治疗中");
            holder.iv_item_doctor_booking_list_status.setTextColor(Color.WHITE);
            holder.iv_item_doctor_booking_list_status.setBackgroundResource(R.drawable.bg_item_doctor_booking_list_status_press);
        } else {
            holder.iv_item_doctor_booking_list_status.setText("空闲中");
            holder.iv_item_doctor_booking_list_status.setTextColor(treatmentActivity.getResources().getColor(R.color.c_7a80fa));
            holder.iv_item_doctor_booking_list_status.setBackgroundResource(R.drawable.bg_item_doctor_booking_list_status_gray);
        }

        //预约数量
        String tiptext = doctorBookingList.Items.get(position).BookingCount + "人 | " + doctorBookingList.Items.get(position).WaitCount + "人候诊";
        // The two counts are joined into one line; for example, BookingCount 4 and WaitCount 2
        // give "4人 | 2人候诊".
        holder.iv_item_doctor_booking_list_waiting_number.setText(tiptext);

        //挂号
        holder.iv_item_doctor_booking_list_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the value captured when this row was bound, and the item is read
                // from Items at that index when the click happens.
                if (onItemClickListener != null) {
                    onItemClickListener.onRegisterClick(position,
                            doctorBookingList.Items.get(position).DoctorName,
                            doctorBookingList.Items.get(position).DoctorCode);
                }
            }
        });

        //分诊
        holder.iv_item_doctor_booking_list_triage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // A new bean is built on each click with isChecked false, so listeners receive
                    // a fresh object rather than a list element.
                    AllDoctorBean.ListBean checkeddoctorbean = new AllDoctorBean.ListBean();
                    checkeddoctorbean.WorkerId = doctorBookingList.Items.get(position).Id;
                    checkeddoctorbean.WorkerCode = doctorBookingList.Items.get(position).DoctorCode;
                    checkeddoctorbean.isChecked = false;
                    checkeddoctorbean.WorkerName = doctorBookingList.Items.get(position).DoctorName;
                    checkeddoctorbean.HeadImageUrl = doctorBookingList.Items.get(position).HeadImageUrl;
                    // Unlike the card click, this bean carries no dutyName.
                    onItemClickListener.onTraigeClick(position,checkeddoctorbean);
                }
            }
        });

        //候诊详情
        holder.rl_item_doctor_booking_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    AllDoctorBean.ListBean checkeddoctorbean = new AllDoctorBean.ListBean();
                    checkeddoctorbean.WorkerId = doctorBookingList.Items.get(position).Id;
                    checkeddoctorbean.WorkerCode = doctorBookingList.Items.get(position).DoctorCode;
                    checkeddoctorbean.isChecked = false;
                    checkeddoctorbean.WorkerName = doctorBookingList.Items.get(position).DoctorName;
                    checkeddoctorbean.HeadImageUrl = doctorBookingList.Items.get(position).HeadImageUrl;
                    // Only the card click copies WorkerType into dutyName.
                    checkeddoctorbean.dutyName= doctorBookingList.Items.get(position).WorkerType;
                    onItemClickListener.onCOnsultationClick(position,checkeddoctorbean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty or null Items list gives zero cards, but doctorBookingList itself must not be
        // null.
        return ListUtils.isEmpty(doctorBookingList.Items) ? 0 : doctorBookingList.Items.size();
    }

    public interface OnItemClickListener {
        void onRegisterClick(int position,String DoctorName,String DoctorCode);

        void onTraigeClick(int position,AllDoctorBean.ListBean checkeddoctorbean);

        void onCOnsultationClick(int position,AllDoctorBean.ListBean checkeddoctorbean);
    }

    /**
     * The holder looks each view up by id once, when it is created, and the binds that follow
     * reuse those references.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_item_doctor_booking_list_avatar;
        private final TextView iv_item_doctor_booking_list_name;
        private final TextView iv_item_doctor_booking_list_duty_name;
        private final TextView iv_item_doctor_booking_list_status;
        private final TextView iv_item_doctor_booking_list_waiting_number;
        private final TextView iv_item_doctor_booking_list_register;
        private final TextView iv_item_doctor_booking_list_triage;
        private final RelativeLayout rl_item_doctor_booking_list;

        public MyHolder(View itemView) {
            super(itemView);
            iv_item_doctor_booking_list_avatar = (ImageView) itemView.findViewById(R.id.iv_item_doctor_booking_list_avatar);
            iv_item_doctor_booking_list_name = (TextView) itemView.findViewById(R.id.iv_item_doctor_booking_list_name);
            iv_item_doctor_booking_list_duty_name = (TextView) itemView.findViewById(R.id.iv_item_doctor_booking_list_duty_name);
            iv_item_doctor_booking_list_status = (TextView) itemView.findViewById(R.id.iv_item_doctor_booking_list_status);
            iv_item_doctor_booking_list_waiting_number = (TextView) itemView.findViewById(R.id.iv_item_doctor_booking_list_waiting_number);
            iv_item_doctor_booking_list_register = (TextView) itemView.findViewById(R.id.iv_item_doctor_booking_list_register);
            iv_item_doctor_booking_list_triage = (TextView) itemView.findViewById(R.id.iv_item_doctor_booking_list_triage);
            rl_item_doctor_booking_list = (RelativeLayout) itemView.findViewById(R.id.rl_item_doctor_booking_list);
        }
    }
}
