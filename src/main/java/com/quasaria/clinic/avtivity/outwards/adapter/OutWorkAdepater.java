/*
 * Binds outward-work records into a RecyclerView, one row per record, and groups the rows by the
 * date prefix of each record's visiting time. For each row it builds a summary string from the
 * record's item list, turns the numeric status code into a label through getState, and styles the
 * patient name and flags from the patient model. A tap on the row reports it to the registered
 * listener. Each row is compared with the record before it, so the list is expected to be ordered
 * by visiting time. setData replaces the backing list and must be called before addMore, which
 * appends to it.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.outwards.bean.OutListWorkBeen;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.Calendar;
import java.util.List;

public class OutWorkAdepater extends RecyclerView.Adapter<OutWorkAdepater.MyHolder> {

    /**
     * Backing list, null until setData runs; getItemCount treats null as empty.
     */
    private List<OutListWorkBeen.ItemsBean> mData = null;
    private onClickAdepaterItemListenr listenr;
    /**
     * Scratch state shared by every bind. sb is replaced at the start of each bind so text from
     * the previous row never carries over.
     */
    StringBuffer sb = new StringBuffer();
    String Ycontent;
    String Yclass, processNum = "";

    public void setListenr(onClickAdepaterItemListenr listenr) {
        this.listenr = listenr;
    }

    public void setData(List<OutListWorkBeen.ItemsBean> items) {
        mData = items;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list passed to setData, so setData must first be given a non-null list. A
     * null or empty batch adds nothing but still triggers a refresh.
     */
    public void addMore(List<OutListWorkBeen.ItemsBean> items) {
        if (!ListUtils.isEmpty(items)) mData.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public OutWorkAdepater.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.item_out_work_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tv_zy.setTypeface(QieZiApplication.ICON_FONT);
        holder.tv_qf.setTypeface(QieZiApplication.ICON_FONT);
        holder.icon_click.setTypeface(QieZiApplication.ICON_FONT);

        final OutListWorkBeen.ItemsBean itemsBean = mData.get(position);

        List<OutListWorkBeen.ItemsBean.ItemListBean> itemList = mData.get(position).getItemList();
        // Holders are recycled, so every optional view is reset to hidden before this row's state
        // is applied.
        holder.icon_click.setVisibility(View.GONE);
        holder.recycleView.setVisibility(View.GONE);

        holder.icon_click.setText(QieZiApplication.getContext().getString(R.string.qz_65f));
        holder.c_lin.setVisibility(View.GONE);
        holder.d_lin.setVisibility(View.GONE);


        // Builds one segment per item from its content, its type and its count of tooth places,
        // each segment ending with the full-width semicolon. For example, an item with content
        // "A", no type and 3 tooth places adds "A，3颗；". An item with both names empty adds
        // nothing. getItemList must not return null.
        sb = new StringBuffer();
        if (!itemList.isEmpty()) {
            for (int i = 0; i < itemList.size(); i++) {
                Ycontent = itemList.get(i).getProcessContentName();//加工内容

                // The count is the size of the tooth-place list, not a stored number.
                processNum = itemList.get(i).getToothPlace().size() + "";

                Yclass = (String) itemList.get(i).getProcessTypeName();//加工类型
                if (!TextUtils.isEmpty(Ycontent) && !TextUtils.isEmpty(Yclass)) {
                    sb.append(Ycontent + "，" + Yclass + "，" + processNum + "颗；");
                } else if (!TextUtils.isEmpty(Ycontent) && TextUtils.isEmpty(Yclass)) {
                    sb.append(Ycontent + "，" + processNum + "颗；");
                } else if (TextUtils.isEmpty(Ycontent) && !TextUtils.isEmpty(Yclass)) {
                    sb.append(Yclass + "，" + processNum + "颗；");
                }
            }
        }


        // A header shows on the first row and on any row whose first seven characters of visiting
        // time (year and month in a yyyy-MM-dd style value) differ from the previous row's.
        if (position == 0) {
            holder.titledata.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getVisitingTime().substring(0, 7).equals(mData.get(position - 1).getVisitingTime().substring(0, 7))) {
            holder.titledata.setVisibility(View.GONE);
        } else {
            holder.titledata.setVisibility(View.VISIBLE);
        }

        // The separator views show how the row relates to the previous one. d_lin shows when the
        // first ten characters (the full date) match, and c_lin shows when only the month matches.
        // Neither shows on the first row or at the start of a new month.
        if (position == 0) {

            holder.d_lin.setVisibility(View.GONE);
            holder.c_lin.setVisibility(View.GONE);

        } else if (mData.get(position).getVisitingTime().substring(0, 10).equals(mData.get(position - 1).getVisitingTime().substring(0, 10))) {

            holder.d_lin.setVisibility(View.VISIBLE);
            holder.c_lin.setVisibility(View.GONE);

        } else if (mData.get(position).getVisitingTime().substring(0, 7).equals(mData.get(position - 1).getVisitingTime().substring(0, 7))) {
            holder.c_lin.setVisibility(View.VISIBLE);
            holder.d_lin.setVisibility(View.GONE);

        } else {
            holder.c_lin.setVisibility(View.GONE);
            holder.d_lin.setVisibility(View.GONE);
        }
        String datatei = itemsBean.getVisitingTime().substring(0, 7);
        String data = itemsBean.getVisitingTime().substring(0, 10);


        // The header shows only characters 5 to 10 (month and day) when the year matches the
        // device's current year, and the full ten-character date otherwise. The visiting time must
        // be at least ten characters long or substring throws.
        String yaer = itemsBean.getVisitingTime().substring(0, 4);
        String onlyMth = itemsBean.getVisitingTime().substring(5, 10);
        String nowyaer = Calendar.getInstance().get(Calendar.YEAR) + "";
        if (nowyaer.equals(yaer)) {
            holder.tv_title_data.setText(onlyMth);
        } else {
            holder.tv_title_data.setText(data);
        }
        DateUtil.dayForWeek(data);

        // Status codes outside "0" to "5" give an empty label.
        String state = getState(mData.get(position).getStatus());
        holder.tv_type.setText(state);
        if (mData.get(position).getPatientModel() != null) {
            // Flags are cleared first so a recycled row loses an earlier strike-through. The name
            // is struck through only when Enabled is set and is not 1; a null Enabled leaves it
            // plain.
            holder.tv_name.getPaint().setFlags(0);
            if (mData.get(position).getPatientModel().Enabled != null && mData.get(position).getPatientModel().Enabled != 1) {
                holder.tv_name.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划一条线
            }
            holder.tv_name.setText(StringUtils.formatEmptyString(mData.get(position).getPatientName()));
            if (mData.get(position).getPatientModel().isIsImportant()) {
                holder.tv_zy.setVisibility(View.VISIBLE);
            } else {
                holder.tv_zy.setVisibility(View.GONE);
            }
            if (mData.get(position).getPatientModel().isIsArrearage()) {
                holder.tv_qf.setVisibility(View.VISIBLE);
            } else {
                holder.tv_qf.setVisibility(View.GONE);
            }
        } else {
            holder.tv_name.setText("");
            holder.tv_zy.setVisibility(View.GONE);
            holder.tv_qf.setVisibility(View.GONE);
        }
        // setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is switched
        // back on here.
        holder.tv_name.getPaint().setAntiAlias(true);//抗锯齿
        holder.tv_name.getPaint().setAntiAlias(true);

        // A null process count blanks the summary and removes the click listener, so a recycled
        // row cannot report an earlier record. Both "0" and the empty string show a count of 0.
        if (mData.get(position).getProcessNum() != null) {
            if (mData.get(position).getProcessNum().equals("0") || mData.get(position).getProcessNum().equals("")) {
                holder.outContent.setText(sb + "加工数量 ：0 ");
            } else {
                holder.outContent.setText(sb + "加工数量 ：" + StringUtils.formatEmptyString(mData.get(position).getProcessNum()));
            }


            // The listener is read at click time, so one set after binding still receives clicks.
            // The position passed on is the one captured at bind time.
            holder.view.setOnClickListener(new View.OnClickListener() {//条目

                @Override
                public void onClick(View view) {
                    if (listenr != null) listenr.onItemclick(view, position, mData.get(position));
                }
            });

        } else {
            holder.outContent.setText("");
            holder.view.setOnClickListener(null);
        }


    }

    //根据状态得到状态名
    public String getState(String Status) {
        // Status must not be null, because a switch on a null String throws NullPointerException.
        // Any code other than "0" through "5" returns the empty string.
        String stateName = "";
        switch (Status) {
            case "0":
                stateName = "待派送";
                break;
            case "1":
                stateName = "已取件";
                break;
            case "2":
                stateName = "已回件";
                break;
            case "3":
                stateName = "已预约试戴";
                break;
            case "4":
                stateName = "返工";
                break;
            case "5":
                stateName = "已戴走";
                break;
        }
        return stateName;
    }


    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    /**
     * Finds the row's views once with findViewById so binding does not search the view tree again
     * each time the row is reused.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private View view;
        private LinearLayout titledata;
        private TextView tv_title_data;
        private TextView tv_name;
        private TextView tv_type;
        private RecyclerView recycleView;
        private TextView tv_zy;
        private TextView tv_qf;
        private TextView icon_click;
        private TextView outContent;
        private RelativeLayout rl_data;
        private View d_lin;
        private View c_lin;

        public MyHolder(View itemView) {
            super(itemView);
            view = itemView;
            titledata = (LinearLayout) itemView.findViewById(R.id.ll_data);//日期查看
            tv_title_data = (TextView) itemView.findViewById(R.id.tv_title_data);//日期
            tv_name = (TextView) itemView.findViewById(R.id.tvName);//名字
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);//状态
            recycleView = (RecyclerView) itemView.findViewById(R.id.recycleView);
            tv_zy = (TextView) itemView.findViewById(R.id.zy);//高亮显示
            tv_qf = (TextView) itemView.findViewById(R.id.qf);
            icon_click = (TextView) itemView.findViewById(R.id.icon_click);//点击图标
            outContent = (TextView) itemView.findViewById(R.id.outContent);
            rl_data = (RelativeLayout) itemView.findViewById(R.id.rl_data);

            d_lin = itemView.findViewById(R.id.d_lin);
            c_lin = itemView.findViewById(R.id.c_lin);

        }
    }


    /**
     * Callback for row clicks; it receives the clicked row view, the bound position and that
     * position's record.
     */
    public interface onClickAdepaterItemListenr {
        void onItemclick(View view, int post, OutListWorkBeen.ItemsBean bean);

    }
}
