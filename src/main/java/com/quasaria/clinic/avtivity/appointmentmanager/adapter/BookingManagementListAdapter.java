/*
 * Shows one RecyclerView list that mixes appointment rows (item Type 1) and schedule rows (item
 * Type 3), each with its own layout and holder. A caller fills it with setData, can append with
 * addData, and receives taps through OnItemClickListener along with the item Id and the row kind.
 * Rows are grouped by calendar day: onBindViewHolder compares each row's start date with the row
 * above and shows a date header only on the first row of a day, then hands off to
 * bindAppointmentData or bindSchduleData for the rest. Each bind resets the visibility and text it
 * may change, because holders are reused.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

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
import com.quasaria.clinic.avtivity.appointmentmanager.bean.BookingManagementListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class BookingManagementListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, kept by reference and not copied; it stays null until setData runs, and
     * getItemCount reports 0 while it is empty or unset.
     */
    private List<BookingManagementListBean.ItemsBean> items;

    /**
     * Replaces the list and redraws every row, which also recomputes the day headers that depend
     * on neighbouring rows.
     */
    public void setData(List<BookingManagementListBean.ItemsBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).Type == 1 ? 1 : items.get(position).Type == 3 ? 2 : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Holders are created only for view types 1 and 2, and their views are inflated with no
        // parent ViewGroup.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.item_booking_manager_appointment, null);
            holder = new MyAppointmentHolder(view);
        } else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_booking_manager_schdule, null);
            holder = new MySchduleHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        // The first row always shows its date header and hides the divider line, since it has no
        // row above to compare with.
        if (position == 0) {
            if (h instanceof MyAppointmentHolder) {
                ((MyAppointmentHolder) h).tvItemBookingManagerAppointmentDate.setVisibility(View.VISIBLE);
                ((MyAppointmentHolder) h).vItemBookingManagerAppointmentLine.setVisibility(View.GONE);
                // Header text rule: a row starting today shows the today label plus the weekday, a
                // date in the current year shows only month and day, and a date in another year
                // shows the full year-month-day.
                if (DateUtil.isToday(DateUtil.getYearMonthDay(items.get(position).StartTime))) {
                    ((MyAppointmentHolder) h).tvItemBookingManagerAppointmentDate.setText("今日/" + DateUtil.dayForWeek(DateUtil.getYearMonthDay(items.get(position).StartTime)));
                } else if (DateUtil.getIntyear(items.get(position).StartTime) == DateUtil.getNowYear()) {
                    ((MyAppointmentHolder) h).tvItemBookingManagerAppointmentDate.setText(DateUtil.getMonthDay(items.get(position).StartTime));
                } else {
                    ((MyAppointmentHolder) h).tvItemBookingManagerAppointmentDate.setText(DateUtil.getYearMonthDay(items.get(position).StartTime));
                }
            } else if (h instanceof MySchduleHolder) {
                ((MySchduleHolder) h).tvItemBookingManagerSchduleDate.setVisibility(View.VISIBLE);
                ((MySchduleHolder) h).vItemBookingManagerSchduleLine.setVisibility(View.GONE);
                if (DateUtil.isToday(DateUtil.getYearMonthDay(items.get(position).StartTime))) {
                    ((MySchduleHolder) h).tvItemBookingManagerSchduleDate.setText("今日/" + DateUtil.dayForWeek(DateUtil.getYearMonthDay(items.get(position).StartTime)));
                } else if (DateUtil.getIntyear(items.get(position).StartTime) == DateUtil.getNowYear()) {
                    ((MySchduleHolder) h).tvItemBookingManagerSchduleDate.setText(DateUtil.getMonthDay(items.get(position).StartTime));
                } else {
                    ((MySchduleHolder) h).tvItemBookingManagerSchduleDate.setText(DateUtil.getYearMonthDay(items.get(position).StartTime));
                }
            }
        } else {
            if (h instanceof MyAppointmentHolder) {
                // Compares with the row above whatever that row's type is, so appointments and
                // schedules on the same day share one header. For example, with rows starting at
                // 09:00 and 14:00 on the same day, the second row finds an equal year-month-day,
                // hides its date and shows the line instead.
                if (DateUtil.getYearMonthDay(items.get(position).StartTime).equals(DateUtil.getYearMonthDay(items.get(position - 1).StartTime))) {
                    ((MyAppointmentHolder) h).tvItemBookingManagerAppointmentDate.setVisibility(View.GONE);
                    ((MyAppointmentHolder) h).vItemBookingManagerAppointmentLine.setVisibility(View.VISIBLE);
                } else {
                    ((MyAppointmentHolder) h).tvItemBookingManagerAppointmentDate.setVisibility(View.VISIBLE);
                    ((MyAppointmentHolder) h).vItemBookingManagerAppointmentLine.setVisibility(View.GONE);
                    if (DateUtil.isToday(DateUtil.getYearMonthDay(items.get(position).StartTime))) {
                        ((MyAppointmentHolder) h).tvItemBookingManagerAppointmentDate.setText("今日/" + DateUtil.dayForWeek(DateUtil.getYearMonthDay(items.get(position).StartTime)));
                    } else if (DateUtil.getIntyear(items.get(position).StartTime) == DateUtil.getNowYear()) {
                        ((MyAppointmentHolder) h).tvItemBookingManagerAppointmentDate.setText(DateUtil.getMonthDay(items.get(position).StartTime));
                    } else {
                        ((MyAppointmentHolder) h).tvItemBookingManagerAppointmentDate.setText(DateUtil.getYearMonthDay(items.get(position).StartTime));
                    }
                }
            } else if (h instanceof MySchduleHolder) {
                if (DateUtil.getYearMonthDay(items.get(position).StartTime).equals(DateUtil.getYearMonthDay(items.get(position - 1).StartTime))) {
                    ((MySchduleHolder) h).tvItemBookingManagerSchduleDate.setVisibility(View.GONE);
                    ((MySchduleHolder) h).vItemBookingManagerSchduleLine.setVisibility(View.VISIBLE);
                } else {
                    ((MySchduleHolder) h).tvItemBookingManagerSchduleDate.setVisibility(View.VISIBLE);
                    ((MySchduleHolder) h).vItemBookingManagerSchduleLine.setVisibility(View.GONE);
                    if (DateUtil.isToday(DateUtil.getYearMonthDay(items.get(position).StartTime))) {
                        ((MySchduleHolder) h).tvItemBookingManagerSchduleDate.setText("今日/" + DateUtil.dayForWeek(DateUtil.getYearMonthDay(items.get(position).StartTime)));
                    } else if (DateUtil.getIntyear(items.get(position).StartTime) == DateUtil.getNowYear()) {
                        ((MySchduleHolder) h).tvItemBookingManagerSchduleDate.setText(DateUtil.getMonthDay(items.get(position).StartTime));
                    } else {
                        ((MySchduleHolder) h).tvItemBookingManagerSchduleDate.setText(DateUtil.getYearMonthDay(items.get(position).StartTime));
                    }
                }
            }
        }


        // Type-specific fields are bound after the header step, so both holder kinds go through
        // the same day grouping.
        if (h instanceof MyAppointmentHolder) {
            bindAppointmentData(((MyAppointmentHolder) h), position);
        } else if (h instanceof MySchduleHolder) {
            bindSchduleData(((MySchduleHolder) h), position);
        }
    }


    /**
     * Fills a schedule row with its name, time span, participant list and click handler.
     */
    private void bindSchduleData(MySchduleHolder h, final int position) {
        h.tvItemBookingManagerSchdulePatientName.setText(StringUtils.formatEmptyString(items.get(position).Name));

        // An event that starts and ends on the same date shows its start and end hour-minute
        // joined by a dash; one that crosses a date boundary gets the fixed full-day label
        // instead.
        if (DateUtil.getYearMonthDay(items.get(position).StartTime).equals(DateUtil.getYearMonthDay(items.get(position).EndTime))) {
            h.tvItemBookingManagerSchduleTime.setText(DateUtil.getHourMinutes(items.get(position).StartTime) + "-" + DateUtil.getHourMinutes(items.get(position).EndTime));
        } else {
            h.tvItemBookingManagerSchduleTime.setText("全天");
        }
        // Collects each worker's name in list order, then joins them with ListUtils.List2String
        // for the participant line.
        List<String> workername = new ArrayList<>();
        for (BookingManagementListBean.ItemsBean.WorkerBean workerBean : items.get(position).Worker) {
            workername.add(workerBean.WorkerName);
        }
        h.tvItemBookingManagerSchduleParticipant.setText(ListUtils.List2String(workername));
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives it; schedule taps report kind 2.
        h.rlItemBookingManagerSchdule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemclick(items.get(position).Id, 2);
                }
            }
        });
    }

    /**
     * Holder for schedule rows; AutoUtils.auto runs on the item view before ButterKnife fills the
     * annotated fields.
     */
    class MySchduleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_booking_manager_schdule_date)
        TextView tvItemBookingManagerSchduleDate;
        @BindView(R.id.v_item_booking_manager_schdule_line)
        View vItemBookingManagerSchduleLine;
        @BindView(R.id.tv_item_booking_manager_schdule_patlogtype)
        TextView tvItemBookingManagerSchdulePatlogtype;
        @BindView(R.id.tv_item_booking_manager_schdule_patient_name)
        TextView tvItemBookingManagerSchdulePatientName;
        @BindView(R.id.tv_item_booking_manager_schdule_participant)
        TextView tvItemBookingManagerSchduleParticipant;
        @BindView(R.id.tv_item_booking_manager_schdule_time)
        TextView tvItemBookingManagerSchduleTime;
        @BindView(R.id.rl_item_booking_manager_schdule)
        RelativeLayout rlItemBookingManagerSchdule;

        public MySchduleHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills an appointment row. Each optional view is first set to GONE and made visible only when
     * its condition holds, so a recycled holder never keeps an indicator from its previous item.
     */
    private void bindAppointmentData(final MyAppointmentHolder h, final int position) {

        // Unlike a schedule, an appointment that crosses a date boundary gets an empty time text
        // rather than a label.
        if (DateUtil.getYearMonthDay(items.get(position).StartTime).equals(DateUtil.getYearMonthDay(items.get(position).EndTime))) {
            h.tvItemBookingManagerAppointmentTime.setText(DateUtil.getHourMinutes(items.get(position).StartTime) + "-" + DateUtil.getHourMinutes(items.get(position).EndTime));
        } else {
            h.tvItemBookingManagerAppointmentTime.setText("");
        }
        h.tvItemBookingManagerAppointmentDoctorName.setVisibility(View.GONE);
        // formatName with a limit of 5 is applied to the same input twice, once to test and once
        // to show; the doctor line appears only when that result is non-empty, prefixed with Dr.
        if (!TextUtils.isEmpty(StringUtils.formatName(items.get(position).DoctorName, 5))) {
            h.tvItemBookingManagerAppointmentDoctorName.setVisibility(View.VISIBLE);
            h.tvItemBookingManagerAppointmentDoctorName.setText("Dr." + StringUtils.formatName(items.get(position).DoctorName, 5));
        }
        h.tvItemBookingManagerAppointmentAimString.setVisibility(View.GONE);
        // The aim text is the aim names joined by ListUtils.List2String, shown only for a
        // non-empty Aim list.
        if (!ListUtils.isEmpty(items.get(position).Aim)) {
            h.tvItemBookingManagerAppointmentAimString.setVisibility(View.VISIBLE);
            h.tvItemBookingManagerAppointmentAimString.setText(ListUtils.List2String(getAimsStinr(items.get(position).Aim)));
        }
        // Appointment taps report kind 1 together with the item Id.
        h.rlItemBookingManagerAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemclick(items.get(position).Id, 1);
                }
            }
        });

        // The PatlogType badge depends only on the item and not on Patient, so it is set before
        // both branches below; it shows when PatlogType is 0.
        h.tvItemBookingManagerAppointmentPatlogtype.setVisibility(View.GONE);
        if (items.get(position).PatlogType == 0) {
            h.tvItemBookingManagerAppointmentPatlogtype.setVisibility(View.VISIBLE);
        }
        if (items.get(position).Patient != null) {
            h.tvItemBookingManagerAppointmentPatientName.setText(StringUtils.formatEmptyString(items.get(position).PatientName));
            // setFlags replaces the whole flag set, so setting 0 first removes any strike-through
            // left from a recycled row; the anti-aliasing flag it also drops is turned back on
            // below.
            h.tvItemBookingManagerAppointmentPatientName.getPaint().setFlags(0);
            // A patient whose Enabled is present and not 1 is drawn struck through; a null Enabled
            // leaves the name plain.
            if (items.get(position).Patient.Enabled != null && items.get(position).Patient.Enabled != 1) {
                h.tvItemBookingManagerAppointmentPatientName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            h.tvItemBookingManagerAppointmentPatientName.getPaint().setAntiAlias(true);
            // These indicator views use the application's icon font, and each shows only when its
            // condition holds: IsImportant, IsArrearage, or a Status of 4.
            h.tvItemBookingManagerAppointmentIsImportant.setTypeface(QieZiApplication.ICON_FONT);
            h.tvItemBookingManagerAppointmentIsImportant.setVisibility(View.GONE);
            if (items.get(position).Patient.IsImportant) {
                h.tvItemBookingManagerAppointmentIsImportant.setVisibility(View.VISIBLE);
            }
            h.tvItemBookingManagerAppointmentIsNotPay.setTypeface(QieZiApplication.ICON_FONT);
            h.tvItemBookingManagerAppointmentIsNotPay.setVisibility(View.GONE);
            if (items.get(position).Patient.IsArrearage) {
                h.tvItemBookingManagerAppointmentIsNotPay.setVisibility(View.VISIBLE);
            }
            h.tvItemBookingManagerAppointmentIsSure.setTypeface(QieZiApplication.ICON_FONT);
            h.tvItemBookingManagerAppointmentIsSure.setVisibility(View.GONE);
            if (items.get(position).Status==4) {
                h.tvItemBookingManagerAppointmentIsSure.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a Patient, the name is blanked, its paint flags are reset as in the other
            // branch, and all three patient indicators are hidden.
            h.tvItemBookingManagerAppointmentPatientName.setText("");
            h.tvItemBookingManagerAppointmentPatientName.getPaint().setFlags(0);
            h.tvItemBookingManagerAppointmentPatientName.getPaint().setAntiAlias(true);
            h.tvItemBookingManagerAppointmentIsImportant.setVisibility(View.GONE);
            h.tvItemBookingManagerAppointmentIsNotPay.setVisibility(View.GONE);
            h.tvItemBookingManagerAppointmentIsSure.setVisibility(View.GONE);
        }

    }

    /**
     * Maps each aim to its Name in order; input that ListUtils.isEmpty treats as empty yields a
     * new empty list, so both branches return a fresh non-null list.
     */
    private List<String> getAimsStinr(List<BookingManagementListBean.ItemsBean.AimBean> recentlyAim) {
        List<String> aimstring;
        if (ListUtils.isEmpty(recentlyAim)) {
            aimstring = new ArrayList<>();
        } else {
            aimstring = new ArrayList<>();
            for (BookingManagementListBean.ItemsBean.AimBean recentlyAimBean : recentlyAim) {
                aimstring.add(recentlyAimBean.Name);
            }
        }
        return aimstring;
    }

    @Override
    public int getItemCount() {
        // Reports 0 while items is null or empty, so the list can be attached before setData.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Appends to the list given to setData, so setData must come first and the caller's own list
     * grows too. The full refresh lets the first appended row recompute its header against the
     * last old row.
     */
    public void addData(List<BookingManagementListBean.ItemsBean> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Holder for appointment rows, set up in the same order as MySchduleHolder.
     */
    class MyAppointmentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_booking_manager_appointment_date)
        TextView tvItemBookingManagerAppointmentDate;
        @BindView(R.id.v_item_booking_manager_appointment_line)
        View vItemBookingManagerAppointmentLine;
        @BindView(R.id.tv_item_booking_manager_appointment_patlogtype)
        TextView tvItemBookingManagerAppointmentPatlogtype;
        @BindView(R.id.tv_item_booking_manager_appointment_patient_name)
        TextView tvItemBookingManagerAppointmentPatientName;
        @BindView(R.id.tv_item_booking_manager_appointment_is_important)
        TextView tvItemBookingManagerAppointmentIsImportant;
        @BindView(R.id.tv_item_booking_manager_appointment_is_not_pay)
        TextView tvItemBookingManagerAppointmentIsNotPay;
        @BindView(R.id.tv_item_booking_manager_appointment_doctor_name)
        TextView tvItemBookingManagerAppointmentDoctorName;
        @BindView(R.id.tv_item_booking_manager_appointment_time)
        TextView tvItemBookingManagerAppointmentTime;
        @BindView(R.id.tv_item_booking_manager_appointment_aim_string)
        TextView tvItemBookingManagerAppointmentAimString;
        @BindView(R.id.rl_item_booking_manager_appointment)
        RelativeLayout rlItemBookingManagerAppointment;
        @BindView(R.id.tv_item_booking_manager_appointment_is_sure)
        TextView tvItemBookingManagerAppointmentIsSure;

        public MyAppointmentHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the tapped item's Id and its kind: 1 for an appointment row, 2 for a schedule row.
     */
    public interface OnItemClickListener {

        void onItemclick(String itemid, int type);
    }

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
