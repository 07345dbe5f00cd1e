/*
 * Shows coupon usage records in a RecyclerView. setData replaces the whole list, addData appends
 * to it, and both redraw every row. Each row shows name, phone and code, each passed through
 * StringUtils.formatEmptyString, followed by one time line whose label depends on whether the
 * coupon has been used.
 */
package com.quasaria.clinic.avtivity.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.entity.CouponReceiveStatusEntity;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the coupon usage tabs: receiver and phone, coupon code, and the use time once used,
 * otherwise the receive time.
 */
public class CouponReceiveStatusFRAdapter extends RecyclerView.Adapter<CouponReceiveStatusFRAdapter.MyHolder> {

    private Context context;
    /**
     * The adapter owns this list: it is only cleared and refilled, never replaced or set to null.
     * Because addAll copies the elements, later changes to a caller's list do not reach it.
     */
    private List<CouponReceiveStatusEntity.ClinicCouponUsedList> data = new ArrayList<>();

    public CouponReceiveStatusFRAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the adapter rather than keeping the old rows.
     */
    public void setData(List<CouponReceiveStatusEntity.ClinicCouponUsedList> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates, so adding the same list twice shows its rows twice.
     */
    public void addData(List<CouponReceiveStatusEntity.ClinicCouponUsedList> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_receive_status, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        CouponReceiveStatusEntity.ClinicCouponUsedList item = data.get(position);
        holder.tvName.setText(StringUtils.formatEmptyString(item.PatientName));
        holder.tvPhone.setText(StringUtils.formatEmptyString(item.Phone));
        holder.tvCode.setText(StringUtils.formatEmptyString(item.SNCode));
        // A non-empty UseTime selects the use-time label. Otherwise the receive time is shown, and
        // "--" follows the label if GetTime is empty too.
        if (!TextUtils.isEmpty(item.UseTime)) {
            holder.tvTime.setText("使用时间：" + formatTime(item.UseTime));
        } else {
            holder.tvTime.setText("领取时间：" + formatTime(item.GetTime));
        }
    }

    /**
     * "2024-03-05T10:20:30" is shown as "2024-03-05 10:20".
     */
    private String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "--";
        }
        String text = time.replace("T", " ");
        // Texts of 16 characters or fewer are returned whole, so "2024-03-05 10:20" stays as it is
        // and a bare date stays a bare date.
        return text.length() > 16 ? text.substring(0, 16) : text;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * Caches the four text views so that binding a row does no view lookups.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvCode;
        TextView tvTime;

        MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_coupon_receive_status_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_coupon_receive_status_phone);
            tvCode = (TextView) itemView.findViewById(R.id.tv_coupon_receive_status_code);
            tvTime = (TextView) itemView.findViewById(R.id.tv_coupon_receive_status_time);
        }
    }
}
