/*
 * Shows account detail entries in a RecyclerView, grouped under month headers. setData stores the
 * list and triggers a full rebind. onBindViewHolder then fills each row from the entry at its
 * position and compares it with the entry just before it to decide whether a month header or a
 * thin divider line appears. A header appears each time the month changes from the previous entry,
 * so entries of one month form a single group only when they sit next to each other. A tap on a
 * row is passed, with that entry, to the listener set through setOnItemClickListener, if there is
 * one.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.bean.HospitalAccountDetailsListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GoldMainAccountDetailsListAdapter extends RecyclerView.Adapter<GoldMainAccountDetailsListAdapter.MyHolder> {


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until set, and clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(HospitalAccountDetailsListBean.ItemsBean.ListBean listBean);

    }

    /**
     * Entries shown, held by reference from setData and null until then.
     */
    private List<HospitalAccountDetailsListBean.ItemsBean.ListBean> items;
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_golden_main_details_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
      // Chooses between header and divider. The first row always opens a group, and later rows
      // show a header only when their year-month differs from the previous entry's. For entries in
      // March, March and April, the rows show header, line, header.
      if (position==0){
          holder.rlItemGoldMainAccountDetailsListTop.setVisibility(View.VISIBLE);
          holder.vItemGoldMainAccountDetailsListLine.setVisibility(View.GONE);
      }else {
          String time=DateUtil.getYearMonth(items.get(position).OrderSuccessTime);
          String time1=DateUtil.getYearMonth(items.get(position-1).OrderSuccessTime);
          if (time.equals(time1)){
              holder.rlItemGoldMainAccountDetailsListTop.setVisibility(View.GONE);
              holder.vItemGoldMainAccountDetailsListLine.setVisibility(View.VISIBLE);
          }else {
              holder.rlItemGoldMainAccountDetailsListTop.setVisibility(View.VISIBLE);
              holder.vItemGoldMainAccountDetailsListLine.setVisibility(View.GONE);
          }
      }
     // The header texts are set on every row, even when the header is hidden, so a reused holder
     // never keeps another month's text.
     holder.tvItemGoldMainAccountDetailsListTopDate.setText(DateUtil.getyear(items.get(position).OrderSuccessTime)+"年"+DateUtil.getMonth(items.get(position).OrderSuccessTime)+"月");
     holder.tvItemGoldMainAccountDetailsListTopMoney.setText("共"+ StringUtils.formatString(items.get(position).AmountTotal));
     holder.tvItemGoldMainAccountDetailsListProductName.setText(items.get(position).ProductName);
     holder.tvItemGoldMainAccountDetailsListWorkName.setText(items.get(position).PatientName);
        if( DateUtil.getIntyear(items.get(position).OrderSuccessTime)==DateUtil.getNowYear()&&DateUtil.getIntMonth(items.get(position).OrderSuccessTime)==DateUtil.getNowMonths()&&DateUtil.getIntday(items.get(position).OrderSuccessTime)==DateUtil.getNowDays()){
            holder.tvItemGoldMainAccountDetailsListDate.setText(DateUtil.getMonthDay(items.get(position).OrderSuccessTime));
        }else {
            holder.tvItemGoldMainAccountDetailsListDate.setText(DateUtil.getMonthDay(items.get(position).OrderSuccessTime));
        }

     holder.tvItemGoldMainAccountDetailsListMoney.setText(StringUtils.formatString(items.get(position).AmountApp));
        // The click handler reads items at tap time, using the position captured at bind time.
        holder.rlItemGoldMainAccountDetailsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils.isEmpty reports the list empty, so no rows bind in that case.
        return ListUtils.isEmpty(items)?0:items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_gold_main_account_details_list_top_date)
        TextView tvItemGoldMainAccountDetailsListTopDate;
        @BindView(R.id.tv_item_gold_main_account_details_list_top_money)
        TextView tvItemGoldMainAccountDetailsListTopMoney;
        @BindView(R.id.rl_item_gold_main_account_details_list_top)
        RelativeLayout rlItemGoldMainAccountDetailsListTop;
        @BindView(R.id.v_item_gold_main_account_details_list_line)
        View vItemGoldMainAccountDetailsListLine;
        @BindView(R.id.tv_item_gold_main_account_details_list_product_name)
        TextView tvItemGoldMainAccountDetailsListProductName;
        @BindView(R.id.tv_item_gold_main_account_details_list_work_name)
        TextView tvItemGoldMainAccountDetailsListWorkName;
        @BindView(R.id.tv_item_gold_main_account_details_list_date)
        TextView tvItemGoldMainAccountDetailsListDate;
        @BindView(R.id.tv_item_gold_main_account_details_list_money)
        TextView tvItemGoldMainAccountDetailsListMoney;
        @BindView(R.id.rl_item_gold_main_account_details_list)
        RelativeLayout rlItemGoldMainAccountDetailsList;

        /**
         * Scales the row with AutoUtils first, then binds the annotated fields to the views found
         * in itemView.
         */
        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Keeps the caller's list itself rather than a copy and redraws every row. Later changes to
     * that list show only after another notify.
     */
    public void setData(List<HospitalAccountDetailsListBean.ItemsBean.ListBean> listBeen) {
        this.items=listBeen;
        notifyDataSetChanged();
    }
}
