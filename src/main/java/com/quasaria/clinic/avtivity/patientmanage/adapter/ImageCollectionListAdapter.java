/*
 * Lists image collections, each row headed by the day and weekday of its AddDateTime, with a
 * year-month heading only where the month changes from the row above. Each row nests a
 * three-column grid built by ImageCollectionListforImageListAdapter from the row's own ImageList,
 * the owning activity, the id and the row position, so a tapped thumbnail can be traced back to
 * its row. itemsBeanList stays null until setData, and addData appends to whatever setData
 * supplied.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.ImageCollectionListBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageCollectionListAdapter extends RecyclerView.Adapter<ImageCollectionListAdapter.MyHolder> {
    /**
     * Typed as the activity because the nested adapter starts the enlarge screen for a result
     * through it.
     */
    private ImageCollectionActivity context;
    private List<ImageCollectionListBean.ItemsBean> itemsBeanList;
    /**
     * Passed unchanged to every nested adapter.
     */
    private String id;

    public ImageCollectionListAdapter(ImageCollectionActivity context, String id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_image_collection_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A new nested adapter and GridLayoutManager are built on every bind, so a recycled row
        // never shows the previous row's images.
        ImageCollectionListforImageListAdapter imageCollectionListforImageListAdapter = new ImageCollectionListforImageListAdapter(itemsBeanList.get(position).ImageList, context, id, position);
        holder.rcvItemImageCollectionWeek.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rcvItemImageCollectionWeek.setAdapter(imageCollectionListforImageListAdapter);
        imageCollectionListforImageListAdapter.notifyDataSetChanged();
        // DateUtil derives both the day and the weekday from the same AddDateTime string.
        holder.tvItemImageCollectionDay.setText(DateUtil.getday(itemsBeanList.get(position).AddDateTime));
        holder.tvItemImageCollectionWeek.setText(DateUtil.dayForWeek(DateUtil.getYearMonthDay(itemsBeanList.get(position).AddDateTime)));
        // Hidden by default; the branches below decide whether to show it.
        holder.tvItemImageCollectionData.setVisibility(View.GONE);
        // The first row always opens with its year-month heading.
        if (position == 0) {
            holder.tvItemImageCollectionData.setVisibility(View.VISIBLE);
            holder.tvItemImageCollectionData.setText(DateUtil.getyear(itemsBeanList.get(position).AddDateTime) + "-" + DateUtil.getMonth(itemsBeanList.get(position).AddDateTime));
        } else {
            // Compares this row's year-month with the previous row's. If rows 0 and 1 share a
            // month and row 2 starts a new one, only rows 0 and 2 show the heading. This relies on
            // rows of the same month sitting next to each other.
            String time = DateUtil.getyear(itemsBeanList.get(position).AddDateTime) + "-" + DateUtil.getMonth(itemsBeanList.get(position).AddDateTime);
            String time2 = DateUtil.getyear(itemsBeanList.get(position - 1).AddDateTime) + "-" + DateUtil.getMonth(itemsBeanList.get(position - 1).AddDateTime);
            if (time.equals(time2)) {
                holder.tvItemImageCollectionData.setVisibility(View.GONE);
            } else {
                holder.tvItemImageCollectionData.setVisibility(View.VISIBLE);
                holder.tvItemImageCollectionData.setText(DateUtil.getyear(itemsBeanList.get(position).AddDateTime) + "-" + DateUtil.getMonth(itemsBeanList.get(position).AddDateTime));
            }
        }

    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(itemsBeanList) ? 0 : itemsBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvItemImageCollectionDay;
        private TextView tvItemImageCollectionWeek;
        private RecyclerView rcvItemImageCollectionWeek;
        private TextView tvItemImageCollectionData;

        /**
         * Views are looked up by id here, not bound through ButterKnife.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tvItemImageCollectionData = (TextView) itemView.findViewById(R.id.tv_item_image_collection_data);
            tvItemImageCollectionDay = (TextView) itemView.findViewById(R.id.tv_item_image_collection_day);
            tvItemImageCollectionWeek = (TextView) itemView.findViewById(R.id.tv_item_image_collection_week);
            rcvItemImageCollectionWeek = (RecyclerView) itemView.findViewById(R.id.rcv_item_image_collection_week);

        }
    }

    /**
     * Replaces the reference without copying; later addData calls append into this same list.
     */
    public void setData(ArrayList<ImageCollectionListBean.ItemsBean> items) {
        itemsBeanList = items;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so setData must have supplied a non-null list first.
     */
    public void addData(ArrayList<ImageCollectionListBean.ItemsBean> items) {
        itemsBeanList.addAll(items);
        notifyDataSetChanged();

    }

}
