/*
 * Shows a list of StatisticsHomeBean entries as rows, each with an icon-font glyph and a name, and
 * hands the bean of a tapped row to a listener. setData replaces the list and redraws every row.
 * RecyclerView then calls getItemCount, onCreateViewHolder and onBindViewHolder to build the rows.
 * Each holder scales its row with AutoUtils and binds its views through ButterKnife.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsHomeBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StatisticsHomeAdapter extends RecyclerView.Adapter<StatisticsHomeAdapter.MyHolder> {


    private List<StatisticsHomeBean> statisticsHomeBeanList;
    private OnItemClickListener onItemClickListener;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_statistics_home_list, null);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Only positions below getItemCount are bound, and that count is 0 when ListUtils.isEmpty
        // holds, so get stays within the list.
        final StatisticsHomeBean statisticsHomeBean = statisticsHomeBeanList.get(position);


        holder.tvItemStatistticsHomeListIcon.setTypeface(QieZiApplication.ICON_FONT);
        // A new click listener is set on every bind and replaces the one from the holder's earlier
        // position, so a recycled row reports its current bean. The adapter's listener field is
        // read at click time, so one set after binding still works.
        holder.llItemStatistticsHomeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(statisticsHomeBean);
                }
            }
        });


        holder.tvItemStatistticsHomeListIcon.setText(statisticsHomeBean.icon);
        holder.tvItemStatistticsHomeListText.setText(statisticsHomeBean.Name);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(statisticsHomeBeanList) ? 0 : statisticsHomeBeanList.size();
    }


    public void setData(List<StatisticsHomeBean> data) {
        statisticsHomeBeanList = data;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_statisttics_home_list_icon)
        TextView tvItemStatistticsHomeListIcon;
        @BindView(R.id.tv_item_statisttics_home_list_text)
        TextView tvItemStatistticsHomeListText;
        @BindView(R.id.ll_item_statisttics_home_list)
        LinearLayout llItemStatistticsHomeList;

        public MyHolder(View itemView) {
            super(itemView);
            // Scales the row's views with AutoUtils before ButterKnife.bind fills the @BindView
            // fields below.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for row taps; it receives the bean that was bound at the tapped position.
     */
    public interface OnItemClickListener {
        void OnItemClick(StatisticsHomeBean item);
    }
}
