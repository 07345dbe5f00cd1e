/*
 * Renders a flat list of charge beans as two kinds of rows, group rows and single-item rows,
 * chosen per row by the bean's isGroup flag, and keeps a per-row count that the user edits with
 * plus and minus buttons. Rows sharing a StickName form a section, and a section header is shown
 * only on the first row of each run. A group row can expand to show its ItemList in a nested list.
 * Its use button adds each nested item's Number to the TotalNumber of the flat-list bean with the
 * matching ID. Every count change mutates the shared beans in place and then hands the whole list
 * to the registered OnItemClickListener, if any.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class AddChargeItemsDetailsRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Flat list mixing group and item rows, held by reference, so the count changes made here are
     * visible to any other holder of the same list object.
     */
    private List<AddChargingItemsDetailsListItemListBean> listItemListBeen;
    private Context context;
    /**
     * Optional; each callback site checks it for null, so count edits still work when no listener
     * is set.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Called after any count change with the full list rather than the changed row, so the
         * receiver has to scan the list to find what changed.
         */
        void onItemNumberChangerd(List<AddChargingItemsDetailsListItemListBean> listBeans);
    }
    /**
     * Keeps the list and context as given; the context is used only to build the nested lists'
     * layout managers.
     */
    public AddChargeItemsDetailsRightAdapter(List<AddChargingItemsDetailsListItemListBean> listItemListBeen, Context context) {
        this.listItemListBeen = listItemListBeen;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Section header rule: row 0 always shows its header, and later rows show one only when
        // their StickName differs from the row above. For StickName values A, A, B the header
        // shows at rows 0 and 2 and is hidden at row 1.
        if(position==0){
            if(holder instanceof MyGroupHolder){
                ((MyGroupHolder)holder).ll_sticky_header_view_add_charging_items_details_right_group.setVisibility(View.VISIBLE);
                ((MyGroupHolder)holder).tv_sticky_header_view_add_charging_items_details_right_group.setText( listItemListBeen.get(position).StickName);
            }else if(holder instanceof MyHolder){
                ((MyHolder)holder).ll_sticky_header_view_add_charging_items_details_right.setVisibility(View.VISIBLE);
                ((MyHolder)holder).tv_sticky_header_view_add_charging_items_details_right_type.setText( listItemListBeen.get(position).StickName);
            }
        }else {
            // Labels are compared as text with the row directly above only, so a run broken by
            // another label starts a new header even if that label appeared earlier.
            if (listItemListBeen.get(position).StickName.equals(listItemListBeen.get(position - 1).StickName)) {
                if(holder instanceof MyGroupHolder){
                    ((MyGroupHolder)holder).ll_sticky_header_view_add_charging_items_details_right_group.setVisibility(View.GONE);
                }else if(holder instanceof MyHolder){
                    ((MyHolder)holder).ll_sticky_header_view_add_charging_items_details_right.setVisibility(View.GONE);
                }
            } else {
                if(holder instanceof MyGroupHolder){
                    ((MyGroupHolder)holder).ll_sticky_header_view_add_charging_items_details_right_group.setVisibility(View.VISIBLE);
                    ((MyGroupHolder)holder).tv_sticky_header_view_add_charging_items_details_right_group.setText( listItemListBeen.get(position).StickName);
                }else if(holder instanceof MyHolder){
                    ((MyHolder)holder).ll_sticky_header_view_add_charging_items_details_right.setVisibility(View.VISIBLE);
                    ((MyHolder)holder).tv_sticky_header_view_add_charging_items_details_right_type.setText( listItemListBeen.get(position).StickName);
                }

            }
        }
        //刷 新 数 据
        if (holder instanceof MyGroupHolder) {
            ((MyGroupHolder) holder).tvAddChargingItemsDetailsRightGroupTitleName.setText(listItemListBeen.get(position).TypeName);
            ((MyGroupHolder) holder).tvAddChargingItemsDetailsRightGroupTotalMoney.setText("￥" + StringUtils.formatString(listItemListBeen.get(position).TotalPrice));
            ((MyGroupHolder) holder).tvAddChargingItemsDetailsRightGroupIsOpen.setTypeface(QieZiApplication.ICON_FONT);
            ((MyGroupHolder) holder).tvAddChargingItemsDetailsRightGroupIsOpen.setText(R.string.qz_67d);
            ((MyGroupHolder) holder).rcv_add_charging_items_details_right_group_items_list.setVisibility(View.GONE);
            // The icon text and nested list are first reset to the closed look and only then
            // switched to open, because holders are recycled and would otherwise keep another
            // row's expanded state.
            if (listItemListBeen.get(position).isOpen) {
                ((MyGroupHolder) holder).tvAddChargingItemsDetailsRightGroupIsOpen.setText(R.string.qz_67f);
                ((MyGroupHolder) holder).rcv_add_charging_items_details_right_group_items_list.setVisibility(View.VISIBLE);
            }
            ((MyGroupHolder) holder).tvAddChargingItemsDetailsRightGroupIsOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on the bean as well as on the views, so the open state
                    // survives scrolling and rebinding; the views are updated directly here
                    // without any notify.
                    if (listItemListBeen.get(position).isOpen) {
                        listItemListBeen.get(position).isOpen = false;
                        ((MyGroupHolder) holder).tvAddChargingItemsDetailsRightGroupIsOpen.setText(R.string.qz_67d);
                        ((MyGroupHolder) holder).rcv_add_charging_items_details_right_group_items_list.setVisibility(View.GONE);
                    } else {
                        listItemListBeen.get(position).isOpen = true;
                        ((MyGroupHolder) holder).tvAddChargingItemsDetailsRightGroupIsOpen.setText(R.string.qz_67f);
                        ((MyGroupHolder) holder).rcv_add_charging_items_details_right_group_items_list.setVisibility(View.VISIBLE);
                    }
                }
            });
            //二级
            ((MyGroupHolder) holder).rcv_add_charging_items_details_right_group_items_list.setLayoutManager(new LinearLayoutManager(context));
            // A fresh nested adapter over this group's ItemList is built on every bind, so the
            // nested rows always match the group currently bound to this holder.
            AddChargItemsDetailsRightGroupItemsAdapter addChargItemsDetailsRightGroupItemsAdapter = new AddChargItemsDetailsRightGroupItemsAdapter(listItemListBeen.get(position).ItemList);
            ((MyGroupHolder) holder).rcv_add_charging_items_details_right_group_items_list.setAdapter(addChargItemsDetailsRightGroupItemsAdapter);
            addChargItemsDetailsRightGroupItemsAdapter.notifyDataSetChanged();
            ((MyGroupHolder) holder).tvAddChargingItemsDetailsRightGroupUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //二级更改了一级的数据
                    for (int j = 0; j < listItemListBeen.get(position).ItemList.size(); j++) {
                        // For each nested item, every flat-list bean whose ID equals its
                        // ChargeItemID gets that item's Number added. Example: a nested item with
                        // ChargeItemID x and Number 2, and a bean with ID x at TotalNumber 1,
                        // gives TotalNumber 3; a second click adds 2 again, giving 5.
                        for (AddChargingItemsDetailsListItemListBean bean : listItemListBeen) {
                            if (listItemListBeen.get(position).ItemList.get(j).ChargeItemID.equals(bean.ID)) {
                                bean.TotalNumber = bean.TotalNumber + listItemListBeen.get(position).ItemList.get(j).Number;
                            }
                        }
                    }
                    // A full refresh is needed because the updated beans can sit at any position,
                    // not just this group's row.
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                            onItemClickListener.onItemNumberChangerd(listItemListBeen);
                    }
                }
            });
        } else if (holder instanceof MyHolder) {
            ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeTitleName.setText(listItemListBeen.get(position).Name);
            ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeTotalMoney.setText("￥" + StringUtils.formatString(listItemListBeen.get(position).Price));
            ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeReduce.setTypeface(QieZiApplication.ICON_FONT);
            ((MyHolder) holder).tvAddChargingItemsDetailsRightTypePlus.setTypeface(QieZiApplication.ICON_FONT);
            ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeReduce.setVisibility(View.GONE);
            ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeNumber.setText("");
            // A count of zero leaves the number blank; the text and minus button were reset just
            // above because holders are reused.
            if (listItemListBeen.get(position).TotalNumber != 0) {
                ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeNumber.setText(listItemListBeen.get(position).TotalNumber + "");
            }
            // Minus is shown only for a positive count, so through this button a count cannot go
            // from 0 to negative.
            if (listItemListBeen.get(position).TotalNumber > 0) {
                ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeReduce.setVisibility(View.VISIBLE);
            }
            ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the bean at the position bound when the listener was set. Example: a
                    // count of 1 becomes 0, the number is blanked and minus is hidden.
                    int lastNumber = listItemListBeen.get(position).TotalNumber - 1;
                    listItemListBeen.get(position).TotalNumber = lastNumber;
                    if (lastNumber == 0) {
                        ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeNumber.setText("");
                    } else {
                        ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeNumber.setText(lastNumber + "");
                    }
                    if (listItemListBeen.get(position).TotalNumber > 0) {
                        ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeReduce.setVisibility(View.VISIBLE);
                    } else {
                        ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeReduce.setVisibility(View.GONE);
                    }
                    // Only the clicked row's views change, so no notify is needed before the
                    // callback.
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemNumberChangerd(listItemListBeen);
                    }
                }
            });
            ((MyHolder) holder).tvAddChargingItemsDetailsRightTypePlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus has no upper bound. Example: a blank count of 0 becomes 1, the number
                    // shows 1 and minus appears.
                    int lastNumber = listItemListBeen.get(position).TotalNumber + 1;
                    listItemListBeen.get(position).TotalNumber = lastNumber;
                    ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeNumber.setText(lastNumber + "");
                    if (listItemListBeen.get(position).TotalNumber > 0) {
                        ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeReduce.setVisibility(View.VISIBLE);
                    } else {
                        ((MyHolder) holder).tvAddChargingItemsDetailsRightTypeReduce.setVisibility(View.GONE);
                    }
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemNumberChangerd(listItemListBeen);
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types match getItemViewType: 1 inflates the group layout and 2 the single-item layout.
        // Inflating with no parent means the root view gets no layout params from the list.
        if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.item_add_charge_items_details_right_group, null);
            holder = new MyGroupHolder(view);
        }else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_add_charge_items_details_right, null);
            holder = new MyHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // isGroup decides the row type; this is the only place types 1 and 2 are produced.
        return listItemListBeen.get(position).isGroup?1:2;
    }

    @Override
    public int getItemCount() {
        // Zero rows when ListUtils.isEmpty reports the list empty, otherwise its size.
        return ListUtils.isEmpty(listItemListBeen)?0:listItemListBeen.size();
    }

    /**
     * Views of a single charge item row: section header, name, price, and the minus, count and
     * plus controls.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_sticky_header_view_add_charging_items_details_right;
        private RelativeLayout rlContentWrapper;
        private TextView tvAddChargingItemsDetailsRightTypeTitleName;
        private TextView tvAddChargingItemsDetailsRightTypeTotalMoney;
        private TextView tvAddChargingItemsDetailsRightTypeReduce;
        private TextView tvAddChargingItemsDetailsRightTypeNumber;
        private TextView tvAddChargingItemsDetailsRightTypePlus;

        private TextView tv_sticky_header_view_add_charging_items_details_right_type;

        /**
         * Looks up the views once per holder, so binding only has to set their contents.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ll_sticky_header_view_add_charging_items_details_right= (LinearLayout) itemView.findViewById(R.id.ll_sticky_header_view_add_charging_items_details_right);
            tv_sticky_header_view_add_charging_items_details_right_type = (TextView) itemView.findViewById(R.id.tv_sticky_header_view_add_charging_items_details_right_type);

            rlContentWrapper = itemView.findViewById(R.id.rl_content_wrapper);
            tvAddChargingItemsDetailsRightTypeTitleName = itemView.findViewById(R.id.tv_add_charging_items_details_right_type_title_name);
            tvAddChargingItemsDetailsRightTypeTotalMoney = itemView.findViewById(R.id.tv_add_charging_items_details_right_type_total_money);
            tvAddChargingItemsDetailsRightTypeReduce = itemView.findViewById(R.id.tv_add_charging_items_details_right_type_reduce);
            tvAddChargingItemsDetailsRightTypeNumber = itemView.findViewById(R.id.tv_add_charging_items_details_right_type_number);
            tvAddChargingItemsDetailsRightTypePlus = itemView.findViewById(R.id.tv_add_charging_items_details_right_type_plus);

        }
    }

    /**
     * Views of a group row: section header, title, total, open toggle, use button, and the nested
     * list that shows the group's ItemList.
     */
    class MyGroupHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_sticky_header_view_add_charging_items_details_right_group;
        private final RecyclerView rcv_add_charging_items_details_right_group_items_list;
        private RelativeLayout rlContentWrapper;
        private TextView tvAddChargingItemsDetailsRightGroupTitleName;
        private TextView tvAddChargingItemsDetailsRightGroupIsOpen;
        private TextView tvAddChargingItemsDetailsRightGroupUse;
        private TextView tvAddChargingItemsDetailsRightGroupTotalMoney;

        private TextView tv_sticky_header_view_add_charging_items_details_right_group;

        public MyGroupHolder(View itemView) {
            super(itemView);
            ll_sticky_header_view_add_charging_items_details_right_group= (LinearLayout) itemView.findViewById(R.id.ll_sticky_header_view_add_charging_items_details_right_group);
            rcv_add_charging_items_details_right_group_items_list= (RecyclerView) itemView.findViewById(R.id.rcv_add_charging_items_details_right_group_items_list);
            tv_sticky_header_view_add_charging_items_details_right_group = (TextView) itemView.findViewById(R.id.tv_sticky_header_view_add_charging_items_details_right_group);

            rlContentWrapper = itemView.findViewById(R.id.rl_content_wrapper);
            tvAddChargingItemsDetailsRightGroupTitleName = itemView.findViewById(R.id.tv_add_charging_items_details_right_group_title_name);
            tvAddChargingItemsDetailsRightGroupIsOpen = itemView.findViewById(R.id.tv_add_charging_items_details_right_group_is_open);
            tvAddChargingItemsDetailsRightGroupUse = itemView.findViewById(R.id.tv_add_charging_items_details_right_group_use);
            tvAddChargingItemsDetailsRightGroupTotalMoney = itemView.findViewById(R.id.tv_add_charging_items_details_right_group_total_money);

        }
    }

    /**
     * Returns a row's section label, the same StickName the bind step compares between
     * neighbouring rows to decide where headers show.
     */
    public String getStickName(int position) {
        return listItemListBeen.get(position).StickName;
    }
}
