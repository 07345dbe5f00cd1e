/*
 * Shows product entries in a RecyclerView, one row per GoldMainEggplantBean.ListBean in the list
 * passed to the constructor. onBindViewHolder fills each row with the product photo through Glide,
 * the name, the applicant count, the allowed cost range, the instalment range and the success
 * rate. Only the first row shows the section title and its line. Taps on the row body and on the
 * apply button go to the two methods of one listener, which stays null until
 * setOnItemClickListener is called. sortByStartDigits puts the instalment values in numeric order
 * before the range is built.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.bean.GoldMainEggplantBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoldMainEggplantListAdapter extends RecyclerView.Adapter<GoldMainEggplantListAdapter.MyHolder> {

    private List<GoldMainEggplantBean.ListBean> list;

    public interface OnItemClickListener {
        /**
         * Called with the row's entry when the row body is tapped. OnApplyClickListener below
         * receives the apply button's taps.
         */
        void OnItemClickListener(GoldMainEggplantBean.ListBean listBean);

        void OnApplyClickListener(GoldMainEggplantBean.ListBean listBean);
    }

    /**
     * Keeps the given list by reference, and the adapter has no method to replace it.
     */
    public GoldMainEggplantListAdapter(List<GoldMainEggplantBean.ListBean> list) {
        this.list = list;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_golden_main_eggplant_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Captured as final so both click handlers report the entry bound here, not one looked up
        // again at tap time.
        final GoldMainEggplantBean.ListBean listBean = list.get(position);

        holder.tvItemGoldenMainEggplantApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnApplyClickListener(listBean);
                }

            }
        });
        holder.llItemGoldenMainEggplant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClickListener(listBean);
                }

            }
        });


        // The title and separator belong to the list as a whole, so only the first row shows them.
        // Other rows must hide them because holders are reused.
        if (position == 0) {
            holder.tvItemGoldenMainEggplantTitle.setVisibility(View.VISIBLE);
            holder.tvItemGoldenMainEggplantLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemGoldenMainEggplantTitle.setVisibility(View.GONE);
            holder.tvItemGoldenMainEggplantLine.setVisibility(View.GONE);
        }
        Glide.with(QieZiApplication.getContext()).load(listBean.PhotoUrl).into(holder.tvItemGoldenMainEggplantToothIcon);
        holder.tvItemGoldenMainEggplantToothIconRight.setText(StringUtils.formatEmptyString(listBean.ProductName));
        holder.tvItemGoldenMainEggplantQuantity.setText(listBean.NowNumber + "人申请");

        // Each bound is formatted and then loses any ".00", so a value formatted as 5000.00 reads
        // 5000, while 5000.50 stays as it is.
        holder.tvItemGoldenMainEggplantQuota.setText(StringUtils.formatString(listBean.AllowMinCost).replace(".00", "") + "~" + StringUtils.formatString(listBean.AllowMaxCost).replace(".00", ""));

        // This local list shadows the adapter's field of the same name for the rest of the method.
        List<String> list = StringUtils.text2List(listBean.InstalmentsNum);
        LogUtil.d("期数的集合", list.size() + "");
        sortByStartDigits(list);
        // Cleared first so that a reused holder shows nothing when the instalment list is empty. A
        // single value is shown alone. Several values show lowest~highest after sorting, so 12, 3,
        // 6 become 3, 6, 12 and read 3~12.
        holder.tvItemGoldenMainEggplantNumberOfPeriods.setText("");
        if (!ListUtils.isEmpty(list)) {
            if (list.size() > 1) {
                holder.tvItemGoldenMainEggplantNumberOfPeriods.setText(list.get(0) + "~" + list.get(list.size() - 1));
            }
        }
        if (!ListUtils.isEmpty(list)) {
            if (list.size() == 1) {

                holder.tvItemGoldenMainEggplantNumberOfPeriods.setText(list.get(0));
            }
        }

        holder.tvItemGoldenMainEggplantSuccessRate.setText(StringUtils.formatString(listBean.SuccessRate) + "%");

    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_item_golden_main_eggplant_title)
        TextView tvItemGoldenMainEggplantTitle;
        @BindView(R.id.tv_item_golden_main_eggplant_line)
        View tvItemGoldenMainEggplantLine;
        @BindView(R.id.tv_item_golden_main_eggplant_tooth_icon)
        ImageView tvItemGoldenMainEggplantToothIcon;
        @BindView(R.id.tv_item_golden_main_eggplant_tooth_icon_right)
        TextView tvItemGoldenMainEggplantToothIconRight;
        @BindView(R.id.tv_item_golden_main_eggplant_quantity)
        TextView tvItemGoldenMainEggplantQuantity;
        @BindView(R.id.tv_item_golden_main_eggplant_quota)
        TextView tvItemGoldenMainEggplantQuota;
        @BindView(R.id.tv_item_golden_main_eggplant_number_of_periods)
        TextView tvItemGoldenMainEggplantNumberOfPeriods;
        @BindView(R.id.tv_item_golden_main_eggplant_success_rate)
        TextView tvItemGoldenMainEggplantSuccessRate;
        @BindView(R.id.tv_item_golden_main_eggplant_apply)
        TextView tvItemGoldenMainEggplantApply;
        @BindView(R.id.ll_item_golden_main_eggplant)
        LinearLayout llItemGoldenMainEggplant;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sorts in place by parsing each whole string as an int, so 12 follows 6, unlike plain text
     * order. Any entry that is not a plain integer makes parseInt throw NumberFormatException.
     */
    public static void sortByStartDigits(List<String> list) {
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int num1 = Integer.parseInt(o1);
                int num2 = Integer.parseInt(o2);
                return num1 - num2;
            }
        });
    }
}
