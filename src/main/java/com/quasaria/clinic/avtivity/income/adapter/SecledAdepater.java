/*
 * RecyclerView adapter for a row of icons loaded from URLs with Glide. It keeps one selection: the
 * item whose Iconben flag is set gets the checked background. A tap clears the flag on every item
 * in the caller's list, sets it on the tapped item, tells the listener, and rebinds everything.
 */
package com.quasaria.clinic.avtivity.income.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.income.bean.Iconben;

import java.util.ArrayList;

public  class  SecledAdepater extends RecyclerView.Adapter<SecledAdepater.Holder> {
    private Context contex;
    private  OnCheckListener onCheckListener;
    public  interface OnCheckListener{
           public void onItemClick(Iconben s, int postion);
    }
    public void setOnCheckListener(OnCheckListener onCheckListener){
        this.onCheckListener=onCheckListener;
    }
    /**
     * The caller's list; selection flags are changed on these beans in place.
     */
    private ArrayList<Iconben> data;
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(contex).inflate(R.layout.item_pay_icon, parent, false);
        return new Holder(inflate);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView imaicon;
        public RelativeLayout rl;

        public Holder(View itemView) {
            super(itemView);
            imaicon = (ImageView) itemView.findViewById(R.id.ImgPic);
            rl=itemView.findViewById(R.id.rl_bg);
        }
    }


    public SecledAdepater(Context context, ArrayList<Iconben> dat) {
        this.data = dat;
        contex = context;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        Glide.with(contex).load(data.get(position).getUrl()).into(holder.imaicon);
        // The background is set on both branches because holders are reused and may keep another
        // item's style.
        if (data.get(position).ischeck()){
            holder.rl.setBackgroundResource(R.drawable.pay_icone_check);
        }else {
            holder.rl.setBackgroundResource(R.drawable.pay_icone_shape);
        }
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag before setting the tapped one leaves at most one checked
                // item.
                for (Iconben iconben:data){
                   iconben.setIscheck(false);
                   holder.rl.setBackgroundResource(R.drawable.pay_icone_shape);
                }
                data.get(position).setIscheck(true);
                holder.rl.setBackgroundResource(R.drawable.pay_icone_check);
                // The listener gets the bean and the position captured when this row was bound.
                if (onCheckListener!=null){
                    onCheckListener.onItemClick(data.get(position),position);
                }

                // A full rebind repaints the other rows, whose flags were just cleared, with the
                // unchecked background.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
