/*
 * Feeds a RecyclerView with processing records. Each record is shown as one of two row kinds,
 * chosen by how many entries its ProcessContent text splits into. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder first decides whether the
 * row shows a year-month header and then fills the row's own data. A row with several entries
 * hosts a nested OutWardsListItemsAdapter whose clicks are forwarded as this record's Id. The
 * adapter keeps a reference to the caller's list rather than a copy, so appends and clears act on
 * that list.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientmanage.bean.ProcestListModel;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class OutListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stores the list object passed in, not a copy; setMoreData appends to it in place and setData
     * empties it before swapping in a new one.
     */
    private List<ProcestListModel> mData = new ArrayList<>();
    private LinearLayout ll_item_out_wards_lists;
    private Context mContext;
    /**
     * Optional listener; each click path checks it for null, so clicks before it is set are
     * ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * mData takes the caller's list directly, so the caller and the adapter share one list object.
     */
    public OutListAdapter(Context mContext, List<ProcestListModel> lists) {
        this.mData = lists;
        this.mContext = mContext;
    }

    /**
     * Type 1 (single-entry layout) when the split content is empty or has exactly one entry; type
     * 2 (nested-list layout) when it has two or more. For example, content that splits into 3
     * entries gives 2, and content that splits into nothing gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        List<String> strings = StringUtils.text2List(mData.get(position).ProcessContent);
        if (ListUtils.isEmpty(strings)) {
            return 1;
        } else {
            if (strings.size() != 1) {
                return 2;
            } else {
                return 1;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only types 1 and 2 are produced by getItemViewType; any other value would return a null
        // holder. View.inflate is passed a null root, so the row is not attached to the parent
        // here.
        if (viewType == 1) {
            View inflate = View.inflate(parent.getContext(), R.layout.adapter_outwords_list, null);
            viewHolder = new MyHolder(inflate);
        } else if (viewType == 2) {
            View inflate = View.inflate(parent.getContext(), R.layout.adapter_outwords_lists, null);
            viewHolder = new MyListsHolder(inflate);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The first row always shows its year-month header. Every branch below sets both separator
        // lines and the date explicitly, because a recycled holder may still carry the visibility
        // left by an earlier position.
        if (position == 0) {
            if (holder instanceof MyHolder) {
                ((MyHolder) holder).vItemOutWardsLine.setVisibility(View.GONE);
                ((MyHolder) holder).vItemOutWardsLineAll.setVisibility(View.GONE);
                ((MyHolder) holder).tvItemOutWardsDate.setVisibility(View.VISIBLE);
                ((MyHolder) holder).tvItemOutWardsDate.setText(DateUtil.getYearMonth(mData.get(position).VisitingTime));
            } else if (holder instanceof MyListsHolder) {
                ((MyListsHolder) holder).vItemOutWardsListsLine.setVisibility(View.GONE);
                ((MyListsHolder) holder).vItemOutWardsListsLineAll.setVisibility(View.GONE);
                ((MyListsHolder) holder).tvItemOutWardsListsDate.setVisibility(View.VISIBLE);
                ((MyListsHolder) holder).tvItemOutWardsListsDate.setText(DateUtil.getYearMonth(mData.get(position).VisitingTime));
            }
        } else {
            // A header is shown only when the month changes, which groups records correctly only
            // if mData is ordered so that records of the same month are adjacent. For example, two
            // consecutive records in the same month give a separator line and no header on the
            // second; a different month shows the header with its year-month text.
            if (DateUtil.getYearMonth(mData.get(position).VisitingTime).equals(DateUtil.getYearMonth(mData.get(position - 1).VisitingTime))) {
                if (holder instanceof MyHolder) {
                    ((MyHolder) holder).vItemOutWardsLine.setVisibility(View.VISIBLE);
                    ((MyHolder) holder).vItemOutWardsLineAll.setVisibility(View.GONE);
                    ((MyHolder) holder).tvItemOutWardsDate.setVisibility(View.GONE);
                } else if (holder instanceof MyListsHolder) {
                    ((MyListsHolder) holder).vItemOutWardsListsLine.setVisibility(View.VISIBLE);
                    ((MyListsHolder) holder).vItemOutWardsListsLineAll.setVisibility(View.GONE);
                    ((MyListsHolder) holder).tvItemOutWardsListsDate.setVisibility(View.GONE);
                }
            } else {
                // Month differs from the previous record: a new group starts, so the header is
                // shown and its text is set, and the in-group separator is hidden.
                if (holder instanceof MyHolder) {
                    ((MyHolder) holder).vItemOutWardsLine.setVisibility(View.GONE);
                    ((MyHolder) holder).vItemOutWardsLineAll.setVisibility(View.GONE);
                    ((MyHolder) holder).tvItemOutWardsDate.setVisibility(View.VISIBLE);
                    ((MyHolder) holder).tvItemOutWardsDate.setText(DateUtil.getYearMonth(mData.get(position).VisitingTime));
                } else if (holder instanceof MyListsHolder) {
                    ((MyListsHolder) holder).vItemOutWardsListsLine.setVisibility(View.GONE);
                    ((MyListsHolder) holder).vItemOutWardsListsLineAll.setVisibility(View.GONE);
                    ((MyListsHolder) holder).tvItemOutWardsListsDate.setVisibility(View.VISIBLE);
                    ((MyListsHolder) holder).tvItemOutWardsListsDate.setText(DateUtil.getYearMonth(mData.get(position).VisitingTime));

                }
            }

        }
        // Row content is bound after the header decision; the two holder kinds are filled by
        // separate methods because their layouts differ.
        if (holder instanceof MyHolder) {
            bindMyholderData(((MyHolder) holder), position);
        } else if (holder instanceof MyListsHolder) {
            bindMyListHolderData(((MyListsHolder) holder), position);
        }
    }

    private void bindMyListHolderData(MyListsHolder holder, final int position) {
        // Takes the characters at indices 8 and 9 of VisitingTime, which is the day of the month
        // for a yyyy-MM-dd prefix. This call is outside the try, so a time shorter than 10
        // characters throws StringIndexOutOfBoundsException.
        holder.tvItemOutWardsListsDay.setText(mData.get(position).VisitingTime.substring(8, 10));
        // A weekday parse failure is only printed; the weekday text then keeps whatever the
        // recycled view showed before.
        try {
            holder.tvItemOutWardsListsWeek.setText(DateUtils.dayForWeek(mData.get(position).VisitingTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each bind creates a new layout manager and a new nested adapter, so a recycled row never
        // reuses the entry list of its previous record.
        holder.rcvItemOutWardsLists.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested adapter receives this record's split entries together with its single Status,
        // which it shows on the first entry only.
        OutWardsListItemsAdapter outWardsListItemsAdapter = new OutWardsListItemsAdapter(StringUtils.text2List(mData.get(position).ProcessContent), mData.get(position).Status);
        holder.rcvItemOutWardsLists.setAdapter(outWardsListItemsAdapter);
        // Taps on nested rows carry no data of their own, so the outer record's Id is looked up
        // here through the captured position.
        outWardsListItemsAdapter.setOnItemListener(new OutWardsListItemsAdapter.OnItemListener() {
            @Override
            public void onItemClick() {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mData.get(position).Id);
                }
            }
        });
        outWardsListItemsAdapter.notifyDataSetChanged();
        // Shows the record's total processing quantity with a piece-count suffix; ProcessNum is
        // concatenated as is.
        holder.tvItemOutWardsListsTotalsNumber.setText("合计加工数量 :" + mData.get(position).ProcessNum + "颗");
        // Tapping the container reports the same Id as tapping a nested row.
        holder.llItemOutWardsLists.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mData.get(position).Id);
                }
            }
        });

    }

    /**
     * Fills a single-entry row: day, weekday, quantity, content text, status label, and a click
     * handler that reports the record Id.
     */
    private void bindMyholderData(MyHolder holder, final int position) {
        // Same day-of-month slice as in the multi-entry row, with the same requirement that
        // VisitingTime has at least 10 characters.
        holder.tvItemOutWardsDay.setText(mData.get(position).VisitingTime.substring(8, 10));
        try {
            holder.tvItemOutWardsWeek.setText(DateUtils.dayForWeek(mData.get(position).VisitingTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "颗" is appended before formatEmptyString is called, so the value passed in is never
        // empty.
        holder.tvItemOutWardsNumber.setText("加工数量： " + StringUtils.formatEmptyString(mData.get(position).ProcessNum + "颗"));
        holder.tvItemOutWardsName.setText(StringUtils.formatEmptyStringLin(mData.get(position).ProcessContent));
        // Maps status codes 0 to 5 to labels; any other code leaves the label text unchanged.
        switch (mData.get(position).Status) {
            case 0:
                holder.tvItemOutWardsStatus.setText("待派送");
                break;
            case 1:
                holder.tvItemOutWardsStatus.setText("已取件");
                break;
            case 2:
                holder.tvItemOutWardsStatus.setText("已回件");
                break;

            case 3:
                holder.tvItemOutWardsStatus.setText("已试戴");
                break;
            case 4:
                holder.tvItemOutWardsStatus.setText("已返工");
                break;
            case 5:
                holder.tvItemOutWardsStatus.setText("已戴走");
                break;
        }
        // The position is captured when the row is bound; the click reads mData at that position
        // when it fires.
        holder.llItemOutWards.setOnClickListener(new View.OnClickListener() {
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
        // Reports 0 whenever ListUtils.isEmpty says the list is empty, otherwise the list size.
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    /**
     * Holder for type-2 rows, which contain a nested list of entries and a totals line.
     */
    class MyListsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_out_wards_lists_line_all)
        View vItemOutWardsListsLineAll;
        @BindView(R.id.outList)
        RelativeLayout outList;
        @BindView(R.id.v_item_out_wards_lists_line)
        View vItemOutWardsListsLine;
        @BindView(R.id.tv_item_out_wards_lists_date)
        TextView tvItemOutWardsListsDate;
        @BindView(R.id.tv_item_out_wards_lists_day)
        TextView tvItemOutWardsListsDay;
        @BindView(R.id.tv_item_out_wards_lists_week)
        TextView tvItemOutWardsListsWeek;
        @BindView(R.id.rcv_item_out_wards_lists)
        RecyclerView rcvItemOutWardsLists;
        @BindView(R.id.ll_item_out_wards_lists)
        LinearLayout llItemOutWardsLists;
        @BindView(R.id.tv_item_out_wards_lists_totals_number)
        TextView tvItemOutWardsListsTotalsNumber;

        public MyListsHolder(View itemView) {
            super(itemView);
            // AutoUtils runs on the inflated row before ButterKnife fills the annotated fields
            // below.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for type-1 rows, which show one content line, a quantity and a status label.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_out_wards_line_all)
        View vItemOutWardsLineAll;
        @BindView(R.id.v_item_out_wards_line)
        View vItemOutWardsLine;
        @BindView(R.id.tv_item_out_wards_date)
        TextView tvItemOutWardsDate;
        @BindView(R.id.tv_item_out_wards_day)
        TextView tvItemOutWardsDay;
        @BindView(R.id.tv_item_out_wards_week)
        TextView tvItemOutWardsWeek;
        @BindView(R.id.tv_item_out_wards_name)
        TextView tvItemOutWardsName;
        @BindView(R.id.tv_item_out_wards_number)
        TextView tvItemOutWardsNumber;
        @BindView(R.id.tv_item_out_wards_status)
        TextView tvItemOutWardsStatus;
        @BindView(R.id.ll_item_out_wards)
        LinearLayout llItemOutWards;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Appends to the list currently held, which may be the caller's own list object, then redraws
     * every row.
     */
    public void setMoreData(ArrayList<ProcestListModel> strings) {
        mData.addAll(strings);
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list held so far, which may be a list the caller still holds, and then adopts
     * the new list object itself without copying it.
     */
    public void setData(ArrayList<ProcestListModel> lists) {
        mData.clear();
        mData = lists;
        this.notifyDataSetChanged();
    }

    /**
     * Receives the Id of the record whose row or nested entry was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(String id);
    }
}
