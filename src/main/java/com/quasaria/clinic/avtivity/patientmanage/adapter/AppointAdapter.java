/*
 * Shows a patient's bookings as rows with date, weekday, doctor, aim tags and a status label, and
 * groups consecutive rows by the first seven characters of Date. Each bind looks its views up
 * again from the row view, because the holder is a plain RecyclerView.ViewHolder with no cached
 * fields. A tap on a row passes the booking's Id to OnItemClickListener. setData replaces the list
 * and refreshes the view; setMoreData appends to the list.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.AllBookingModel;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AppointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds whatever list the constructor or setData supplies; the initial empty list is replaced
     * in both paths.
     */
    private ArrayList<AllBookingModel> mData = new ArrayList<>();
    /**
     * item的事件点击
     */
    private OnItemClickListener onItemClickListener;


    /**
     * modelList must really be an ArrayList, or the cast throws ClassCastException; the adapter
     * keeps that list itself, not a copy.
     */
    public AppointAdapter(Context context, List<AllBookingModel> modelList) {
        mContext = context;
        this.mData.clear();
        this.mData = (ArrayList<AllBookingModel>) modelList;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent gives the row no layout parameters from a RecyclerView.
        View v = View.inflate(mContext, R.layout.adapter_appoint_list, null);

        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView txDate = (TextView) holder.itemView.findViewById(R.id.txDate);
        TextView txTime = (TextView) holder.itemView.findViewById(R.id.txTime);
        TextView txWeek = (TextView) holder.itemView.findViewById(R.id.txWeek);
        TextView txDoctor = (TextView) holder.itemView.findViewById(R.id.txDoctorName);
        TextView txTag = (TextView) holder.itemView.findViewById(R.id.txTag);
        TextView txStatus = (TextView) holder.itemView.findViewById(R.id.txStatus);
        LinearLayout ll_appointment_item = (LinearLayout) holder.itemView.findViewById(R.id.ll_appointment_item);
        View mLine = holder.itemView.findViewById(R.id.mLine);
        View wLine = holder.itemView.findViewById(R.id.wLine);
        // A missing DoctorName is passed through StringUtils.formatEmptyString2 before the "Dr."
        // prefix is added.
        txDoctor.setText("Dr." + StringUtils.formatEmptyString2(mData.get(position).DoctorName));
        //设置日期显示
        if (mData.get(position).Date != null) {
            // The first seven characters of Date are the group key: the label shows on row 0 and
            // on any row whose key differs from the row above, and wLine shows in place of it
            // inside a group. Date must have at least ten characters, or the later substring(8,
            // 10) throws.
            txTime.setText(mData.get(position).Date.substring(0, 7));
            if (position > 0) {
                if (mData.get(position).Date.substring(0, 7).equals(mData.get(position - 1).Date.substring(0, 7))) {
                    txTime.setVisibility(View.GONE);
                    wLine.setVisibility(View.VISIBLE);
                } else {
                    txTime.setVisibility(View.VISIBLE);
                    wLine.setVisibility(View.GONE);
                }
            } else {
                txTime.setVisibility(View.VISIBLE);
                wLine.setVisibility(View.GONE);
            }
            // Characters 8 and 9 of Date are shown as the day number.
            txDate.setText(mData.get(position).Date.substring(8, 10));
            // Any exception from DateUtils.dayForWeek leaves the weekday text blank instead of
            // failing the bind.
            try {
                txWeek.setText(DateUtils.dayForWeek(mData.get(position).Date));
            } catch (Exception e) {
                txWeek.setText("");
                e.printStackTrace();
            }
        }
        //标签显示
        if (!ListUtils.isEmpty(mData.get(position).getAim())) {
            // Names are joined with "/" and the trailing slash is cut: aims A and B give "A/B/"
            // and then "A/B".
            List<AllBookingModel.AimBean> aim = mData.get(position).getAim();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < aim.size(); i++) {
                stringBuffer.append(aim.get(i).getName() + "/");
            }
            String s = stringBuffer.toString();
            String substring = s.substring(0, s.length() - 1);
            txTag.setText(substring);
        } else {
            txTag.setText("- -");
        }
        //状态显示
        /*
        Status：状态
        0未到达，1候诊中，2治疗中，3已完成，-1已取消，4已确认
        * */
        if (mData.get(position).Status == 0) {
            // Any Status value outside 0 to 4 and -1 sets no text, so the label keeps whatever the
            // view showed before.
            txStatus.setText("未到达");
        } else if (mData.get(position).Status == 1) {
            txStatus.setText("候诊中");
        } else if (mData.get(position).Status == 2) {
            txStatus.setText("治疗中");
        } else if (mData.get(position).Status == 3) {
            txStatus.setText("已完成");
        } else if (mData.get(position).Status == -1) {
            txStatus.setText("已取消");
        } else if (mData.get(position).Status == 4) {
            txStatus.setText("已确认");
        }
        //只有一项时显示分界线
        if (mData.size() == 1) {
            mLine.setVisibility(View.VISIBLE);
        } else {
            mLine.setVisibility(View.GONE);
        }

        // The click sends only the booking's Id, not the model or position.
        ll_appointment_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mData.get(position).Id);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 适配数据，传参获取更新数据
     */
    public void setData(ArrayList<AllBookingModel> getAppointmentList) {
        // Clears the current list and then adopts the passed list as the new backing list before
        // redrawing.
        this.mData.clear();
        this.mData = getAppointmentList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current backing list; no notify call is made here.
     */
    public void setMoreData(ArrayList<AllBookingModel> mAppointList) {
        this.mData.addAll(mAppointList);
    }

    /**
     * Returns the adapter's backing list itself.
     */
    public ArrayList<AllBookingModel> getData(ArrayList<AllBookingModel> mAppointList) {

        return mData;
    }

    /**
     * Receives the Id of the tapped booking.
     */
    public interface OnItemClickListener {
        public void onItemClick(String Id);
    }
}
