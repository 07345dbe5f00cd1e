/*
 * Shows a list of colour swatches and marks the selected one. Each row fills its swatch with the
 * bean's color string, parsed by Color.parseColor. An icon-font marker is shown only when the
 * row's isCheck flag is set. Tapping a swatch clears every flag, sets the tapped one and redraws
 * the list, so after any tap at most one bean is flagged. getCheckItem hands the caller the first
 * flagged bean.
 */
package com.quasaria.clinic.avtivity.coupon.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.entity.CheckCoupColorBean;

import java.util.List;

public class CheckCoupColorListAdapter extends RecyclerView.Adapter<CheckCoupColorListAdapter.MyHolder> {
    /**
     * The caller's list is stored as given, and taps write isCheck straight into its beans, so the
     * caller sees the selection through its own objects.
     */
    private List<CheckCoupColorBean> checkCoupColorList;

    public CheckCoupColorListAdapter(List<CheckCoupColorBean> checkCoupColorList) {
        this.checkCoupColorList = checkCoupColorList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout params on the item layout's root are not
        // applied from the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_coupon_checkcolor, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tv_item_coupon_check_color_bg.setTypeface(QieZiApplication.ICON_FONT);
        if (checkCoupColorList.get(position).isCheck) {
            holder.tv_item_coupon_check_color_bg.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_coupon_check_color_bg.setVisibility(View.GONE);
        }
        // Color.parseColor throws IllegalArgumentException if the string is not a format it
        // accepts, such as "#RRGGBB", which would fail the bind for that row.
        holder.tv_item_coupon_check_color.setBackgroundColor(Color.parseColor(checkCoupColorList.get(position).color));
        holder.tv_item_coupon_check_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Clearing every flag before setting the tapped one keeps a single selection.
            // notifyDataSetChanged then rebinds all rows, which hides markers left showing on
            // other rows.
            clearAllStatus();
            checkCoupColorList.get(position).isCheck = true;
            holder.tv_item_coupon_check_color_bg.setVisibility(View.VISIBLE);
            notifyDataSetChanged();
            }
        });
    }

    /**
     * Linear scan that stops at the first flagged bean. It returns null when nothing is flagged or
     * the list is empty.
     */
    public CheckCoupColorBean getCheckItem(){
        CheckCoupColorBean checkCoupColorBean = null;
        for (CheckCoupColorBean coupColorBean:checkCoupColorList) {
            if (coupColorBean.isCheck){
                checkCoupColorBean = coupColorBean;
                break;
            }
        }
        return checkCoupColorBean;
    }

    /**
     * 清除所有状态
     */
    public void clearAllStatus(){
        // Resets data only; callers must refresh the views themselves, as the click handler does.
        for (CheckCoupColorBean checkCoupColorBean:checkCoupColorList) {
            checkCoupColorBean.isCheck = false;
        }
    }

    @Override
    public int getItemCount() {
        // The count tracks the shared list, so a caller that adds or removes beans must notify the
        // adapter.
        return checkCoupColorList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        private final ImageView tv_item_coupon_check_color;
        private final TextView tv_item_coupon_check_color_bg;

        public MyHolder(View itemView){
            super(itemView);
            tv_item_coupon_check_color = (ImageView) itemView.findViewById(R.id.tv_item_coupon_check_color);
            tv_item_coupon_check_color_bg = (TextView) itemView.findViewById(R.id.tv_item_coupon_check_color_bg);
        }
    }

}
