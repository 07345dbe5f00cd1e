/*
 * Feeds a RecyclerView with sales clue items, one row per item showing the patient name, arrears
 * and importance badges, and the treatment aim names joined by slashes. Rows are grouped by day: a
 * date header replaces the divider line on the first row and wherever an item's year-month-day
 * differs from the previous item's. setData replaces the list and addData appends to it; both
 * redraw the whole list. Tapping a row hands its item to the registered listener.
 */
package com.quasaria.clinic.avtivity.salesclues.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.salesclues.bean.SalesCluesBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SalesCluesListAdapter extends RecyclerView.Adapter<SalesCluesListAdapter.MyHolder> {
    /**
     * Holds the list passed to setData by reference, so addData and the caller share one list
     * object; setData must run before addData.
     */
    private List<SalesCluesBean.ItemsBean> items;
    private OnItemClickListener onItemClickListener;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_sales_clues_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final SalesCluesBean.ItemsBean itemsBean = items.get(position);
        // Holders are reused, so every optional view is hidden first and the item's flags then
        // decide what shows; otherwise a recycled row would keep an earlier item's badges.
        holder.tvSalesCluesListArrears.setVisibility(View.GONE);
        holder.tvSalesCluesListImportant.setVisibility(View.GONE);
        holder.tvSalesCluesListMedicalTreatmentName.setVisibility(View.GONE);
        // Both badges draw their glyphs with the application's icon font.
        holder.tvSalesCluesListImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvSalesCluesListArrears.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvSalesCluesListPatientName.setText(StringUtils.formatEmptyString(itemsBean.PatientName));
        if (itemsBean.IsArrearage) {
            holder.tvSalesCluesListArrears.setVisibility(View.VISIBLE);
        }
        if (itemsBean.IsImportant) {
            holder.tvSalesCluesListImportant.setVisibility(View.VISIBLE);
        }
        // Aims named A, B and C become "A/B/C". When ListUtils reports Aim as empty, the view
        // stays hidden and is not given new text.
        if (!ListUtils.isEmpty(itemsBean.Aim)) {
            holder.tvSalesCluesListMedicalTreatmentName.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < itemsBean.Aim.size(); i++) {
                if (i != 0) {
                    sb.append("/");
                }
                sb.append(itemsBean.Aim.get(i).Name);
            }
            holder.tvSalesCluesListMedicalTreatmentName.setText(sb.toString());
        }
        // The default is no header and a visible divider; only the first row or a change of day
        // switches to header mode.
        holder.tvSalesCluesListDate.setVisibility(View.GONE);
        holder.tvSalesCluesListLine.setVisibility(View.VISIBLE);
        // The first row always opens a group. An item from the current year shows only month and
        // day, while an item from another year also shows the year.
        if (position == 0) {
            holder.tvSalesCluesListDate.setVisibility(View.VISIBLE);
            holder.tvSalesCluesListLine.setVisibility(View.INVISIBLE);
            if (DateUtil.getIntyear(itemsBean.AddDateTime) == DateUtil.getNowYear()) {
                holder.tvSalesCluesListDate.setText(DateUtil.getMonthDay(itemsBean.AddDateTime));
            } else {
                holder.tvSalesCluesListDate.setText(DateUtil.getYearMonthDay(itemsBean.AddDateTime));
            }
        } else {
            // Only neighbouring items are compared. Two items from the same day with a different
            // day between them therefore each start their own header.
            String itemdate = DateUtils.instance().getYearMonthDay(itemsBean.AddDateTime);
            String itemOldLastDate = DateUtils.instance().getYearMonthDay(items.get(position - 1).AddDateTime);
            if (!itemdate.equals(itemOldLastDate)) {
                holder.tvSalesCluesListDate.setVisibility(View.VISIBLE);
                holder.tvSalesCluesListLine.setVisibility(View.INVISIBLE);
                if (DateUtil.getIntyear(itemsBean.AddDateTime) == DateUtil.getNowYear()) {
                    holder.tvSalesCluesListDate.setText(DateUtil.getMonthDay(itemsBean.AddDateTime));
                } else {
                    holder.tvSalesCluesListDate.setText(DateUtil.getYearMonthDay(itemsBean.AddDateTime));
                }
            }
        }
        // The listener is read at click time, so one set after binding still receives clicks;
        // itemsBean is captured per bound position.
        holder.rlSalesCluesList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemsBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the adapter can be attached before setData.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Appends into the list last given to setData, which also changes the caller's list, then
     * redraws every row.
     */
    public void addData(List<SalesCluesBean.ItemsBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(List<SalesCluesBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sales_clues_list_date)
        TextView tvSalesCluesListDate;
        @BindView(R.id.tv_sales_clues_list_line)
        View tvSalesCluesListLine;
        @BindView(R.id.tv_sales_clues_list_patient_name)
        TextView tvSalesCluesListPatientName;
        @BindView(R.id.tv_sales_clues_list_medical_treatment_name)
        TextView tvSalesCluesListMedicalTreatmentName;
        @BindView(R.id.rl_sales_clues_list)
        RelativeLayout rlSalesCluesList;
        @BindView(R.id.tv_sales_clues_list_important)
        TextView tvSalesCluesListImportant;
        @BindView(R.id.tv_sales_clues_list_arrears)
        TextView tvSalesCluesListArrears;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the item of the row the user tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(SalesCluesBean.ItemsBean itemsBean);
    }
}
