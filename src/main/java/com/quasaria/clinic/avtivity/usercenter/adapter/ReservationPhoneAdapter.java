/*
 * Each bind maps telType to a label, shows or hides the delete icon by showDelete, and forwards
 * taps to the OnRecyclerViewItemClickListener with the holder's position at tap time. removeItem
 * and addItem then redraw every row through notifyDataSetChanged. Taps do nothing until
 * setOnItemClickListener has been called.
 */
package com.quasaria.clinic.avtivity.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.usercenter.bean.ClinicInformationBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

/**
 * The clinic's bookable phones: type (座机, 手机, 400电话) and number. On the edit screen each row
 * has a delete icon and opens the phone editor on a tap. The list is the caller's own, so
 * removeItem also removes the phone from it.
 */
public class ReservationPhoneAdapter extends RecyclerView.Adapter<ReservationPhoneAdapter.MyHolder> {

    private Context context;
    private List<ClinicInformationBean.ReserveTelBean> reserveTel;
    private boolean showDelete;
    private OnRecyclerViewItemClickListener onItemClickListener;

    /**
     * onItemClick receives the adapter's own list object, so edits the listener makes to it appear
     * after the next addItem or removeItem.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, List<ClinicInformationBean.ReserveTelBean> reserveTel);

        void onDeleteItemClick(View view, int position);
    }

    /**
     * Must be called before the adapter is attached: onCreateViewHolder inflates with this context
     * and onBindViewHolder indexes this list.
     */
    public void setReservationPhone(Context context, List<ClinicInformationBean.ReserveTelBean> reserveTel, boolean showDelete) {
        this.context = context;
        this.reserveTel = reserveTel;
        this.showDelete = showDelete;
    }

    /**
     * Redraws the rows after the list has grown or changed.
     */
    public void addItem() {
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored, for example 3 on a two-item list, or -1
        // (RecyclerView.NO_POSITION) from a tap on a row that is being removed.
        if (reserveTel == null || position < 0 || position >= reserveTel.size()) {
            return;
        }
        reserveTel.remove(position);
        // Redraws all rows rather than animating the single removal.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reservation_phone, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        ClinicInformationBean.ReserveTelBean bean = reserveTel.get(position);
        Integer telType = bean.getTelType();
        // Null, or any value other than 1 and 2, falls back to the fixed-line label; telType 0 or
        // 5 both show 座机.
        if (telType != null && telType == 1) {
            holder.tvType.setText("手机");
        } else if (telType != null && telType == 2) {
            holder.tvType.setText("400电话");
        } else {
            holder.tvType.setText("座机");
        }
        holder.tvPhone.setText(bean.getTel());
        holder.tvDelete.setTypeface(QieZiApplication.ICON_FONT);
        // GONE, not INVISIBLE, so a hidden delete icon takes no space in the row.
        holder.tvDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, not taken from the bind-time
                    // argument, so it stays correct after earlier rows are removed.
                    onItemClickListener.onDeleteItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition(), reserveTel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // When ListUtils.isEmpty reports the list empty, the count is 0 and onBindViewHolder never
        // indexes it.
        return ListUtils.isEmpty(reserveTel) ? 0 : reserveTel.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvPhone;
        TextView tvDelete;

        MyHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_reservation_phone_type);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_reservation_phone_number);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_reservation_phone_delete);
        }
    }
}
