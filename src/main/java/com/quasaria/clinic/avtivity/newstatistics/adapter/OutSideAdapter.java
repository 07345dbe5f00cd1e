/*
 * Lists OutSideBean.ItemsBean entries in a RecyclerView, each row showing a label and a value. Two
 * separate switches choose what is shown: type picks the label (doctor name or the first ten
 * characters of the date), and strType picks the value (formatted price or count). Every setter
 * calls notifyDataSetChanged, so changes appear on the next redraw. The adapter keeps its own
 * list, and setListData copies entries into it.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.newstatistics.entity.OutSideBean;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OutSideAdapter extends RecyclerView.Adapter<OutSideAdapter.OutSideViewHolder> {

    private Context mContext;
    private List<OutSideBean.ItemsBean> mListData;
    private OnItemClickLisner mItemClickLisner;

    /**
     * Value mode. Only "feiyong" and "jianshu" are handled in onBindViewHolder; any other string
     * leaves the value text as the recycled view had it.
     */
    private String strType = "feiyong";
    /**
     * Label mode, either AllDOCTOR or ONESELF, with AllDOCTOR as the default.
     */
    private int type = AllDOCTOR;

    public static final int AllDOCTOR = 0;
    public static final int ONESELF = 1;

    public OutSideAdapter(Context context) {
        super();
        this.mContext = context;
        // Own list that is never replaced, so setListData and clearList always work on the same
        // instance.
        this.mListData = new ArrayList<OutSideBean.ItemsBean>();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
        notifyDataSetChanged();
    }

    public void addItemClickLisner(OnItemClickLisner itemClickLisner) {
        this.mItemClickLisner = itemClickLisner;
    }

    /**
     * Replaces the contents, not the reference: entries are copied in, so later changes to the
     * caller's list do not show here. listData must not be null, because ArrayList.addAll throws
     * on null.
     */
    public void setListData(List<OutSideBean.ItemsBean> listData) {
        clearList();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    public void clearList(){
        mListData.clear();
        notifyDataSetChanged();
    }

    @Override
    public OutSideAdapter.OutSideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_all_workload, parent, false);
        return new OutSideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OutSideAdapter.OutSideViewHolder holder, final int position) {
        final OutSideBean.ItemsBean itemsBean = mListData.get(position);
        // Visibility is reset to VISIBLE before the first row hides it, because holders are
        // recycled and may still carry GONE from position 0.
        holder.adapterLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.adapterLine.setVisibility(View.GONE);
        }

        // A type value other than the two constants leaves the label text unchanged.
        switch (getType()){
            case AllDOCTOR:
                holder.adapterName.setText("Dr." + itemsBean.getDoctorName());
                break;
            case ONESELF:
                // Keeps the first ten characters of the date string. A shorter string makes
                // substring throw StringIndexOutOfBoundsException.
                holder.adapterName.setText(itemsBean.getDate().substring(0,10));
                break;
        }

        // strType is the receiver of equals, so a null value passed to setStrType throws here.
        if ( strType.equals("feiyong")) {
            holder.adapterMoney.setText("￥" + StringUtils.formatString(itemsBean.getPrice()));
        } else if ( strType.equals("jianshu")) {
            holder.adapterMoney.setText(itemsBean.getNum() + "");
        }

        // The listener reports the position and bean captured at this bind. Nothing is called
        // while no listener has been added.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickLisner != null) {
                    mItemClickLisner.onItemClick(position, itemsBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public interface OnItemClickLisner {
        void onItemClick(int position, OutSideBean.ItemsBean itemsBean);
    }


    public static class OutSideViewHolder extends RecyclerView.ViewHolder {

        private TextView adapterName, adapterMoney, adapterMore;
        private TextView adapterLine;

        public OutSideViewHolder(View  itemView) {
            super(itemView);
            adapterName = (TextView) itemView.findViewById(R.id.adapter_name);
            adapterMoney = (TextView) itemView.findViewById(R.id.adapter_money);
            adapterMore = (TextView) itemView.findViewById(R.id.adapter_more);
            // The divider is cast to TextView, so the layout's adapter_line view must be a
            // TextView or this cast throws.
            adapterLine = (TextView) itemView.findViewById(R.id.adapter_line);
        }
    }
}
