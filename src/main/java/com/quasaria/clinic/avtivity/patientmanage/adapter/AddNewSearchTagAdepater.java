/*
 * Shows a list of patient search results in which each row toggles a checked mark when tapped.
 * Rows read their name and checked state from NewPatientModel items in one shared list. A tap
 * flips the model's flag, updates the arrow text, tells the OnCheckListener and then redraws every
 * row from the models. Callers fill the list with addatas (replace), addMoreData (append) or
 * clearlist, and getListSize hands back that same list.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.NewPatientModel;

import java.util.ArrayList;
import java.util.List;

public class AddNewSearchTagAdepater extends RecyclerView.Adapter<AddNewSearchTagAdepater.SearchViewHolder> {
    /**
     * Starts empty; the two-argument constructor replaces it with the caller's own list, so the
     * caller's list and this adapter share contents from then on.
     */
    private List<NewPatientModel> patients=new ArrayList<>();
    private OnCheckListener onCheckListener;
    private Context context;
    private final Typeface iconfont;

    public AddNewSearchTagAdepater(Context context){
        this.context=context;
        //加载字体文件
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }
    /**
     * Keeps a reference to data rather than copying it, so a later addatas or clearlist empties
     * the caller's list as well.
     */
    public AddNewSearchTagAdepater(Context context,List<NewPatientModel> data){
       this. patients=data;
        this.context=context;
        //加载字体文件
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }
    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the layout's own size parameters
        // without adding the row to the RecyclerView early.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_patient_new_tag,parent,false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder holder, final int position) {
        //搜索结果不显示分组字母
        holder.txGroup.setVisibility(View.GONE);

        // A tap flips isCheck on the model at this position: a checked row becomes unchecked with
        // blank arrow text, and an unchecked row becomes checked and shows the qz_113 glyph in
        // color_normal.
        holder.rl_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (patients.get(position).isCheck()){
                    patients.get(position).setCheck(false);
                    holder.tvArrows.setText("");
                }else{
                    patients.get(position).setCheck(true);
                    holder.tvArrows.setText(context.getString(R.string.qz_113));
                    holder.tvArrows.setTextColor(context.getResources().getColor(R.color.color_normal));
                }
                // The listener gets the model after its flag has already been flipped, so
                // isCheck() reports the new state.
                if (onCheckListener!=null) onCheckListener.onItemClick(patients.get(position),position);
                // Redraws all rows so every holder's arrow matches its model again, including
                // holders reused for other positions.
                notifyDataSetChanged();

            }
        });


        // The divider is shown on every row but the last; with five items, positions 0 to 3 show
        // it and position 4 hides it.
        holder.tvLine.setVisibility(View.VISIBLE);
        if (position>=patients.size()-1){
            holder.tvLine.setVisibility(View.GONE);
        }

        // The arrow is set from the model on every bind, because a recycled holder may still show
        // the previous row's mark.
        if (patients.get(position).isCheck()){
            holder.tvArrows.setText(context.getString(R.string.qz_113));
            holder.tvArrows.setTextColor(context.getResources().getColor(R.color.color_normal));
        }else{
            holder.tvArrows.setText("");
        }
        holder.txName.setText(patients.get(position).getPatientName());
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    /**
     * Replaces the contents rather than the list object, so references returned by getListSize
     * stay valid.
     */
    public  void addatas(List<NewPatientModel> data){
        patients.clear();
        patients.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Only the new tail is reported; with 10 rows and 5 new ones, notifyItemRangeInserted(10, 5)
     * animates positions 10 to 14.
     */
    public void addMoreData(List<NewPatientModel> data){

        int start=patients.size();

        patients.addAll(data);

        notifyItemRangeInserted(start,data.size());


    }

    /**
     * Returns the adapter's own list, not a copy, so the caller sees checked flags as they change.
     */
    public List<NewPatientModel> getListSize(){
        return patients;
    }

    public void clearlist(){
        patients.clear();
        notifyDataSetChanged();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder{
        private TextView txName;
        private TextView txGroup;
        private TextView tvArrows;
        private  RelativeLayout rl_sort;
        private View tvLine;

        public SearchViewHolder(View itemView) {
            super(itemView);
            txName=(TextView)itemView.findViewById(R.id.item_patient_name);
            txGroup=(TextView)itemView.findViewById(R.id.tx_group);
            tvArrows=(TextView)itemView.findViewById(R.id.tvArrows);
            rl_sort=(RelativeLayout)itemView.findViewById(R.id.rl_sort);
            tvLine=itemView.findViewById(R.id.view_in_line);
            //设置字体
            Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
            tvArrows.setTypeface(iconfont);
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * Called after each tap with the toggled model and its adapter position.
     */
    public interface OnCheckListener{
        void onItemClick(NewPatientModel newPatientModel, int position);
    }
}
