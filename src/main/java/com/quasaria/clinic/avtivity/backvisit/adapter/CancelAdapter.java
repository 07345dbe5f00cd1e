/*
 * Shows a list of follow-up visit items in a RecyclerView, one row per item with the patient name,
 * arrears and importance icons, and the visit date. Callers fill the list with setData or extend
 * it with addMore, and either call triggers a full refresh. onBindViewHolder then resets a
 * recycled row and redraws it from mItemsList. setTYPE changes how dates appear: when it is 0,
 * dates from today onward are blanked. The icon typeface is loaded in the constructor into a
 * static field that each WaitViewHolder applies, so an adapter must be constructed before any
 * holder is.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.backvisit.bean.InterViewBean;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 回访列表的适配器
 */
public class CancelAdapter extends RecyclerView.Adapter<CancelAdapter.WaitViewHolder> {
    /**
     * Owned by the adapter and never replaced, so setData and addMore copy items into it rather
     * than keeping the caller's list.
     */
    private List<InterViewBean.Items> mItemsList;
    private Context mContext;
    private ArrayList<Integer> indexs = new ArrayList<>();
    private static Typeface iconfont;
    /**
     * Display mode read in onBindViewHolder; only the value 0 changes anything there, and the
     * default -1 shows every date.
     */
    public int TYPE = -1;

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setLastIndex(ArrayList<Integer> integers) {
        if (integers != null) {
            indexs.clear();
            indexs.addAll(integers);
        }
    }

    public CancelAdapter(Context context) {
        mContext = context;
        mItemsList = new ArrayList<>();
        iconfont = Typeface.createFromAsset(UIUtils.getContext().getAssets(), "iconfont/iconfont.ttf");
    }

    /**
     * A null or empty list leaves the adapter with no rows.
     */
    public void setData(List<InterViewBean.Items> items) {
        mItemsList.clear();
        if (!ListUtils.isEmpty(items)) {
            mItemsList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addMore(List<InterViewBean.Items> items) {
        if (!ListUtils.isEmpty(items)) {
            mItemsList.addAll(items);
        }
        notifyDataSetChanged();
    }

    private SetOnItemClickLiener onClickListener;

    public void setOnClickListener(SetOnItemClickLiener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public WaitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaitViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_interview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WaitViewHolder holder, final int position) {
        // Rows are recycled, so every view touched below is first reset to its default; otherwise
        // a previous row's strike-through, icons or name would remain visible.
        holder.tvLine.setVisibility(View.VISIBLE);
        holder.tvQian.setVisibility(View.GONE);
        holder.tvZhongyao.setVisibility(View.GONE);
        // setFlags(0) also clears anti-aliasing, which is why anti-aliasing is switched back on
        // after each flag change.
        holder.tvName.getPaint().setFlags(0);
        holder.tvName.getPaint().setAntiAlias(true);
        holder.tvName.setText("");

        final InterViewBean.Items items = mItemsList.get(position);
        if (items != null) {
            InterViewBean.PatientModel model = items.getPatientModel();
            if (model != null) {
                if (model.getPatientName() != null) {
                    holder.tvName.getPaint().setFlags(0);
                    // A null Enabled leaves the name plain; any value other than 1, for example 0,
                    // draws it struck through.
                    if (model.Enabled != null && model.Enabled != 1) {
                        //设置删除线
                        holder.tvName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    }
                    holder.tvName.setText(items.getPatientName());

                }

                //设置抗锯齿
                holder.tvName.getPaint().setAntiAlias(true);

                if (model.getIsArrearage()) {
                    holder.tvQian.setVisibility(View.VISIBLE);
                }
                if (model.getIsImportant()) {
                    holder.tvZhongyao.setVisibility(View.VISIBLE);
                }
            }
            holder.tvName.getPaint().setAntiAlias(true);

            if (items.getInterviewDate() != null) {
                holder.tv_title_data.setVisibility(View.GONE);

                //今年的只显示月日，否则显示完整日期
                if (DateUtils.isThisYears(items.getInterviewDate().substring(0, 10))) {
                    holder.tvInterviewDate.setText(items.getInterviewDate().substring(5, 10));

                } else {
                    holder.tvInterviewDate.setText(items.getInterviewDate().substring(0, 10));

                }
                //如果是待回访，回访日期不早于今天时需要置空
                if (getTYPE() == 0) {
                    // Both sides go through the same yyyy-MM-dd parse, so the time of day is
                    // dropped and only calendar days are compared; together the two checks blank
                    // any date that is not before today.
                    Date data = stringToDate(items.getInterviewDate().substring(0, 10));
                    String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    Date today = stringToDate(time);

                    // 提醒时间在当前时间之后
                    if (data.after(today)) {
                        holder.tvInterviewDate.setText("");
                    }
                    //提醒时间是今天
                    if (!data.after(today) && !data.before(today)) {
                        holder.tvInterviewDate.setText("");
                    }
                }

            }

        }

        // The listener captures the item and position at bind time and does nothing until
        // setOnClickListener has supplied a callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickItem(items, position);
                }
            }
        });
        holder.tvLine.setVisibility(View.VISIBLE);
        // The separator line is hidden on the last row only.
        if (position == mItemsList.size() - 1) {
            holder.tvLine.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mItemsList) ? 0 : mItemsList.size();
    }

    /**
     * 将字符串转为日期类型
     */
    private Date stringToDate(String sdate) {
        ParsePosition position = new ParsePosition(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.parse(sdate, position);
    }

    /**
     * Looks up its views once; the arrears and importance markers are glyphs drawn in the shared
     * icon font.
     */
    public static class WaitViewHolder extends RecyclerView.ViewHolder {

        //标题日期
        private TextView tv_title_data;
        //顶部分割线
        private TextView tvLine;
        //患者姓名
        private TextView tvName;
        private TextView tvZhongyao;
        private TextView tvQian;
        private TextView tvInterviewDate;

        public WaitViewHolder(View itemView) {
            super(itemView);
            tv_title_data = (TextView) itemView.findViewById(R.id.tv_title_data);
            tvLine = (TextView) itemView.findViewById(R.id.tv_top_line);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvZhongyao = (TextView) itemView.findViewById(R.id.tv_zhongyao);
            tvQian = (TextView) itemView.findViewById(R.id.tv_qian);
            tvInterviewDate = (TextView) itemView.findViewById(R.id.tv_interview_date);
            tvQian.setTypeface(iconfont);
            tvZhongyao.setTypeface(iconfont);
        }
    }

    public interface SetOnItemClickLiener {
        void clickItem(InterViewBean.Items items, int position);
    }
}
