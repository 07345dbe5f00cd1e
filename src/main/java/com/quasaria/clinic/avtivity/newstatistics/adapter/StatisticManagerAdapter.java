/*
 * Fills a RecyclerView with StatisticManagerBean entries. Each row shows the entry's name, an
 * icon-font glyph picked from its tag, and two divider lines that are hidden on the first row. The
 * caller hands over the list through setData, which also redraws every row; before that,
 * getItemCount reports zero. A tap on a row's outer layout is passed on as that row's position to
 * the OnRecyclerViewItemClickListener, if one is set. The Context from the constructor is used
 * only to look up string resources while binding.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticManagerBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class StatisticManagerAdapter extends RecyclerView.Adapter<StatisticManagerAdapter.MyHolder> {
    private Context mContext;
    /**
     * The caller's list is held by reference. It may be null before setData, and getItemCount
     * treats null as empty.
     */
    private List<StatisticManagerBean> data;
    private SetOnItemClickLisner mSetOnItemClickLisner;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setSetOnItemClickLisner(SetOnItemClickLisner setOnItemClickLisner) {
        this.mSetOnItemClickLisner = setOnItemClickLisner;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener l) {
        this.onRecyclerViewItemClickListener = l;
    }

    public StatisticManagerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_width and layout_height from the XML are not
        // applied against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.adapter_statistic, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // position is always in 0..getItemCount()-1, so data is non-null and non-empty whenever
        // this runs.
        StatisticManagerBean item = data.get(position);
        // Both dividers are reset on every bind because holders are recycled. Row 0 then hides
        // both dividers, so no line sits above the first entry.
        holder.wLine.setVisibility(View.VISIBLE);
        holder.mLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.wLine.setVisibility(View.GONE);
            holder.mLine.setVisibility(View.GONE);
        }
        holder.txName.setText(item.name);
        // Both views use the app-wide icon font, so their strings are drawn as glyphs.
        holder.tvRight.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvIconFlag.setTypeface(QieZiApplication.ICON_FONT);
        // Icon-font glyph chosen by the item's tag
        switch (item.tag) {
            case 0:
                holder.tvIconFlag.setText(mContext.getResources().getString(R.string.main_income));
                break;
            case 1:
                holder.tvIconFlag.setText(mContext.getResources().getString(R.string.capital));
                break;
            case 2:
                holder.tvIconFlag.setText(mContext.getResources().getString(R.string.prepaid));
                break;
            case 3:
                holder.tvIconFlag.setText(mContext.getResources().getString(R.string.profit));
                break;
            case 4:
                holder.tvIconFlag.setText(mContext.getResources().getString(R.string.all_workLoad));
                break;
            case 5:
                holder.tvIconFlag.setText(mContext.getResources().getString(R.string.self_workLoad));
                break;
            case 6:
                holder.tvIconFlag.setText(mContext.getResources().getString(R.string.all_appoimment));
                break;
            case 7:
                holder.tvIconFlag.setText(mContext.getResources().getString(R.string.self_appoinment));
                break;
            case 8:
                holder.tvIconFlag.setText(mContext.getResources().getString(R.string.all_outside));
                break;
            case 9:
                holder.tvIconFlag.setText(mContext.getResources().getString(R.string.self_outside));
                break;
        }

        // A new listener replaces the previous row's listener on every bind. The callback field is
        // read at tap time, so a callback set after binding still gets clicks, and nothing happens
        // while it is null.
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so no bind happens until setData
        // supplies items.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    public void setData(List<StatisticManagerBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills the annotated fields by id when the
     * holder is created.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wLine)
        View wLine;
        @BindView(R.id.tv_icon_flag)
        TextView tvIconFlag;
        @BindView(R.id.txName)
        TextView txName;
        @BindView(R.id.tvRight)
        TextView tvRight;
        @BindView(R.id.mLine)
        View mLine;

        @BindView(R.id.rl_all)
        RelativeLayout rlAll;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SetOnItemClickLisner {
        void onItemClick(int type, int position);
    }

    /**
     * Receives the adapter position that was bound to the tapped row.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }
}
