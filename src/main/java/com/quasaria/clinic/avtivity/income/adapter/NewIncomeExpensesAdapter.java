/*
 * Shows income and expense records in a RecyclerView, one row per item, and groups the rows under
 * a date header that appears only where the calendar day changes from the row above. setData swaps
 * in a list, addMoreData appends to it and clearList empties it; each one then asks the
 * RecyclerView to redraw. onBindViewHolder decides whether the header shows, and what it says, by
 * comparing each item's CreateTime with the previous item's. setDataToWidget then fills in the
 * icon, name, time and amount. Rows are recycled, so every bind resets the visibility and paint
 * state before applying the item's own state.
 */
package com.quasaria.clinic.avtivity.income.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.income.bean.IncomeExprensesBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewIncomeExpensesAdapter extends RecyclerView.Adapter<NewIncomeExpensesAdapter.IncomeViewholder> {
    private Context mContext;
    private List<IncomeExprensesBean.ItemsBean> mListData;
    private ArrayList<Integer> indexs = new ArrayList<>();
    private SimpleDateFormat mFormatter;
    private SimpleDateFormat monthFormatter;
    private SimpleDateFormat yearFormatter;
    private SimpleDateFormat weekFormatter;
    public SetOnItemClickLisner mLisner;

    /**
     * Callback for row taps. It receives the tapped row view, its bean and the position captured
     * when the row was bound.
     */
    public interface SetOnItemClickLisner {
        void setOnItemClicklisner(View item, IncomeExprensesBean.ItemsBean itemsBean, int postion);
    }

    public void setOnItemClickLisner(SetOnItemClickLisner lisner) {
        this.mLisner = lisner;
    }

    /**
     * Starts with an empty list so that getItemCount and addMoreData work before any setData call.
     */
    public NewIncomeExpensesAdapter(Context context) {
        super();
        this.mContext = context;
        mListData = new ArrayList<>();
        mFormatter = new SimpleDateFormat("yyyy-MM-dd");
        monthFormatter = new SimpleDateFormat("yyyy-MM-dd");
        yearFormatter = new SimpleDateFormat("MM-dd");
        weekFormatter  = new SimpleDateFormat("HH:mm");
    }

    public void clearList(){
        mListData.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself, not a copy, so later addMoreData and clearList calls also
     * change the caller's list.
     */
    public void setData(List<IncomeExprensesBean.ItemsBean> listData){
        this.mListData = listData;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list was stored last. The whole list is redrawn, not only the new rows.
     */
    public void addMoreData(List<IncomeExprensesBean.ItemsBean> listData){
        this.mListData.addAll(listData);
        notifyDataSetChanged();
    }

    @Override
    public IncomeViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_data0_header0, parent, false);
        return new IncomeViewholder(view);
    }

    @Override
    public void onBindViewHolder(final IncomeViewholder holder, final int position) {
        //跳转条目
        final IncomeExprensesBean.ItemsBean itemsBean = mListData.get(position);
        // A fresh listener is set on every bind, so a recycled row reports its current item rather
        // than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLisner != null){
                    mLisner.setOnItemClicklisner(holder.itemView,itemsBean,position);
                }
            }
        });

        if(position == getItemCount()-1){

        }

        //设置item显隐
        //先默认所有的都隐藏
        holder.tv_item_charge_in_date.setVisibility(View.GONE);
        // Header and separator line never show together: every branch below shows exactly one of
        // them, so a row under a header has no line above it.
        holder.line.setVisibility(View.VISIBLE);
        //放开第一个item
        if (position == 0) {
            holder.tv_item_charge_in_date.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            // The header text has three forms: today gives "今日/" plus DateUtils.getWeek, a date in
            // the current year gives month and day, and anything older gives year, month and day.
            if(DateUtils.instance().isThisDay(itemsBean.getCreateTime())){
                holder.tv_item_charge_in_date.setText("今日/"+DateUtils.instance().getWeek(itemsBean.getCreateTime()));
            }else if(DateUtils.instance().isThisYear(itemsBean.getCreateTime())){
                holder.tv_item_charge_in_date.setText(DateUtils.instance().getMonthDay(itemsBean.getCreateTime()));
            }else {
                holder.tv_item_charge_in_date.setText(DateUtils.instance().getYearMonthDay(itemsBean.getCreateTime()));
            }
        }//以后的item,如果和上一个时间相同的话就隐藏
        else if (DateUtils.instance().getYearMonthDay(itemsBean.getCreateTime()).equals(DateUtils.instance().getYearMonthDay(mListData.get(position - 1).getCreateTime()))) {
            // Year-month-day strings are compared, so items on the same day at different times
            // share one header. This only groups correctly if items from the same day sit next to
            // each other in the list.
            holder.tv_item_charge_in_date.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        } else {//以后的item如果和上一个时间不同就显示
            holder.tv_item_charge_in_date.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            // Uses the same three-way header text as the first row, applied wherever the day
            // differs from the previous item.
            if(DateUtils.instance().isThisDay(itemsBean.getCreateTime())){
                holder.tv_item_charge_in_date.setText("今日/"+DateUtils.instance().getWeek(itemsBean.getCreateTime()));
            }else if(DateUtils.instance().isThisYear(itemsBean.getCreateTime())){
                holder.tv_item_charge_in_date.setText(DateUtils.instance().getMonthDay(itemsBean.getCreateTime()));
            }else {
                holder.tv_item_charge_in_date.setText(DateUtils.instance().getYearMonthDay(itemsBean.getCreateTime()));
            }
        }

        setDataToWidget(holder, position);
    }

    private void setDataToWidget(IncomeViewholder holder, final int pos) {
        final IncomeExprensesBean.ItemsBean itemsBean = mListData.get(pos);
        // With an icon URL, Glide loads it and shows default_1 both while loading and on error.
        if(itemsBean.getTypeIcon() != null){
            Glide.with(mContext)
                    .load(mListData.get(pos).getTypeIcon())
                    .placeholder(R.drawable.default_1)
                    .error(R.drawable.default_1)
                    .into(holder.tvIcon);
        }else {
            // Clearing first cancels any load started for this recycled view's earlier item.
            // Otherwise that load could finish later and replace the default image.
            Glide.clear(holder.tvIcon);
            holder.tvIcon.setImageResource(R.drawable.default_1);
        }
        holder.txName.setText(itemsBean.getTypeName());
        // Takes characters 11 to 15. For a timestamp laid out as yyyy-MM-dd HH:mm:ss this is the
        // HH:mm part. A string shorter than 16 characters throws StringIndexOutOfBoundsException.
        holder.txTime.setText(itemsBean.getCreateTime().substring(11, 16));

        // Every '-' is stripped from the formatted amount, so a formatted "-12.50" is shown as
        // "￥12.50" and only the magnitude appears.
        if(StringUtils.formatString(itemsBean.getAmount()).contains("-")){
            holder.txPrice.setText("￥" + StringUtils.formatString(itemsBean.getAmount()).replace("-",""));
        }else {
            holder.txPrice.setText("￥" + StringUtils.formatString(itemsBean.getAmount()));
        }

        holder.txPriceCancle.setVisibility(View.GONE);
        // setFlags(0) clears every paint flag, including a strike-through left over from a
        // recycled disabled row and anti-aliasing. That is why anti-aliasing is turned back on at
        // the end.
        holder.txPrice.getPaint().setFlags(0);
        if (itemsBean.isDisabled()) {
            holder.txPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.txPrice.getPaint().setAntiAlias(true);
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty one give zero rows, as judged by ListUtils.isEmpty.
        if (ListUtils.isEmpty(mListData))
            return 0;
        return mListData.size();
    }

    /**
     * Holds the row's views, found once per inflated row so that binding does no lookups.
     */
    public static class IncomeViewholder extends RecyclerView.ViewHolder {
        private ImageView tvIcon;
        private TextView txName;
        private View vLine;
        private TextView txNickName;
        private TextView txTime;
        private TextView txPrice;
        private TextView txPriceCancle;
        private View line;
        private TextView tv_item_charge_in_date;

        public IncomeViewholder(View itemView) {
            super(itemView);
            tvIcon = (ImageView) itemView.findViewById(R.id.tvIcon);
            txName = (TextView) itemView.findViewById(R.id.txName);
            vLine = itemView.findViewById(R.id.vLine);
            txNickName = (TextView) itemView.findViewById(R.id.txNickName);
            txTime = (TextView) itemView.findViewById(R.id.txTime);
            txPrice = (TextView) itemView.findViewById(R.id.txPrice);
            txPriceCancle = (TextView) itemView.findViewById(R.id.txPriceCancle);
            line = itemView.findViewById(R.id.line);
            tv_item_charge_in_date = (TextView) itemView.findViewById(R.id.tv_item_charge_in_date);
        }
    }
}
