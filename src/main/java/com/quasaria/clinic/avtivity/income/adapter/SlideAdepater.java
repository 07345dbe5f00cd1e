/*
 * RecyclerView adapter that lists TypeBeen entries as rows, each with a name and an icon loaded
 * from a URL by Glide. A divider line shows above every row except the first. remove and clear
 * change the caller's list directly and then refresh the whole view. The constructor loads a font
 * from the app assets once for the adapter.
 */
package com.quasaria.clinic.avtivity.income.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.income.bean.TypeBeen;

import java.util.List;

public class SlideAdepater extends RecyclerView.Adapter<SlideAdepater.MyHoder> {
    private Context mContext;
    private List<TypeBeen> data;
    private final Typeface iconfont;

    public SlideAdepater(Context con, List<TypeBeen> dat) {
        this.mContext = con;
        this.data = dat;
        // Typeface.createFromAsset throws if this asset path is not found, so construction fails
        // without the font file.
        iconfont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_pay_income, parent, false);
        return new MyHoder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyHoder holder, int position) {
        // The divider is shown again before position 0 hides it, because a recycled holder first
        // bound at position 0 would otherwise keep it hidden.
        holder.topLine.setVisibility(View.VISIBLE);
        if (position ==0){
            holder.topLine.setVisibility(View.GONE);
        }

        holder.tv_name.setText(data.get(position).getTypeName());

        Glide.with(mContext).load(data.get(position).getIconUrl()).into(holder.iv_icon);


    }


    /**
     * Removes by index from the shared list; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void remove(int postion) {
        data.remove(postion);
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list itself, not a copy, and then redraws with zero rows.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class MyHoder extends RecyclerView.ViewHolder {


        public RelativeLayout rl_deleate;
        public RelativeLayout rl_modify;
        public TextView tv_left;
        public LinearLayout layout;
        public ImageView iv_icon;
        public TextView tv_name;
        public RelativeLayout ll_root;
        public RelativeLayout relativeLayout;
        private View topLine;

        /**
         * Finds the row's views once, in the item_pay_income layout, when the holder is created.
         */
        public MyHoder(View itemView) {
            super(itemView);
            ll_root =  itemView.findViewById(R.id.rl_root);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
            iv_icon = (ImageView) itemView.findViewById(R.id.tv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            topLine = itemView.findViewById(R.id.tope_line);
        }
    }
}
