/*
 * Lists patients grouped by sort letter, with a letter header at the start of each group, and lets
 * the user check patients by tapping a row. The adapter shows a header only when a row's letter
 * differs from the one above it. It shows the inner divider only when the row below has the same
 * letter. A tap first checks the patient code against oldTaglist and refuses codes already listed;
 * otherwise it flips the model's flag, notifies OnCheckListener and redraws all rows. getPosttion
 * maps a letter to the first row that carries it.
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
import com.quasaria.clinic.utils.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AddNewTagAdapter extends RecyclerView.Adapter<AddNewTagAdapter.TgViewHolder> {
    private ArrayList<NewPatientModel> patients=new ArrayList<>();
    private OnCheckListener Listener;
    private final Typeface iconfont;
    private Context context;
    /**
     * Patient codes that may not be selected; null means no code is blocked.
     */
    private ArrayList<String> oldTaglist;

    public AddNewTagAdapter(Context context, ArrayList<String> list){

        //加载字体文件
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        this.context=context;
        this.oldTaglist=list;
    }
    @Override
    public TgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_patient_new_tag,parent,false);
        // Applies AutoUtils sizing to each inflated row before the holder looks up its views.
        AutoUtils.auto(view);
        return new TgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TgViewHolder holder, final int position) {

        // The header shows on row 0 and wherever the letter changes: for letters A, A, B, rows 0
        // and 2 show a header and row 1 hides it. getSortLetters must not be null, because equals
        // is called on it.
        holder.txGroup.setText(patients.get(position).getSortLetters()); //设置标签字母
        if (position==0){   //显示第一个字母标签
            holder.txGroup.setVisibility(View.VISIBLE);
        }

        if (position != 0) {//不是第一个的格式为一样的不显示
            if (patients.get(position).getSortLetters().equals(patients.get(position - 1).getSortLetters())){
                holder.txGroup.setVisibility(View.GONE);
            }else {
                holder.txGroup.setVisibility(View.VISIBLE);
            }
        }

        //同一字母组内显示分割线，组末及最后一项不显示
        if (position < patients.size()-1) {
            // For letters A, A, B, row 0 shows the divider (next is A), row 1 hides it (next is
            // B), and row 2 hides it as the last row.
            if (patients.get(position).getSortLetters().equals(patients.get(position+1).getSortLetters())){
                holder.tvLine.setVisibility(View.VISIBLE);

            }else {
                holder.tvLine.setVisibility(View.GONE);
            }

        }else {
            holder.tvLine.setVisibility(View.GONE);
        }

        holder.rl_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A patient whose code matches any entry in oldTaglist gets a toast, and the click
                // returns before the check flag is touched or the listener is called.
                if (oldTaglist!=null){
                    for (int i=0;i<oldTaglist.size();i++) {
                        if (oldTaglist.get(i).equals(patients.get(position).getPatientCode())) {
                            ToastUtils.showToast("不能选择已经存在的患者");
                            return;
                        }
                    }
                }

                // The flag is flipped and the arrow is updated at once; the following
                // notifyDataSetChanged then redraws every row from its model.
                if (patients.get(position).isCheck()){
                    patients.get(position).setCheck(false);
                    holder.tvArrows.setText("");
                }else{
                    patients.get(position).setCheck(true);
                    holder.tvArrows.setText(context.getString(R.string.qz_113));
                    holder.tvArrows.setTextColor(context.getResources().getColor(R.color.color_normal));
                }
                // The listener receives the model after the toggle, so isCheck() already reflects
                // the new state.
                if (Listener!=null) Listener.onItemClick(patients.get(position),position);
                notifyDataSetChanged();

            }
        });

        //选中状态显示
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
     * Clears and refills the existing list object instead of replacing it, keeping getListSize's
     * returned reference in step.
     */
    public  void addata( List<NewPatientModel> data){
        patients.clear();
        patients.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * With 20 rows present and 10 added, notifyItemRangeInserted(20, 10) reports only positions 20
     * to 29.
     */
    public void LoadMoreData(List<NewPatientModel> data){

        int start=patients.size();

        patients.addAll(data);

        notifyItemRangeInserted(start,data.size());


    }

    /**
     * Returns the live backing list, so checked flags read through it are current.
     */
    public List<NewPatientModel> getListSize(){
        return patients;
    }


    public void setOnCheckListener(OnCheckListener onCheckListener) {
        Listener = onCheckListener;
    }

    public void clearList(){
        patients.clear();
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the index of the first row whose sort letter equals sortLetter, or
     * -1 when none matches or the list is empty.
     */
    public int getPosttion(String sortLetter){
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = patients.get(i).getSortLetters();
            if (sortStr.equals(sortLetter)){
                return i;
            }
        }
        return -1;
    }

    public class TgViewHolder extends RecyclerView.ViewHolder{
        private TextView txName;
        private TextView txGroup;
        private TextView tvArrows;
        private RelativeLayout rl_sort;
        private View tvLine;
        private View tvOutLine;

        public TgViewHolder(View itemView) {
            super(itemView);
            txName=(TextView)itemView.findViewById(R.id.item_patient_name);
            txGroup=(TextView)itemView.findViewById(R.id.tx_group);
            tvArrows=(TextView)itemView.findViewById(R.id.tvArrows);
            rl_sort=(RelativeLayout)itemView.findViewById(R.id.rl_sort);
            tvLine=itemView.findViewById(R.id.view_in_line);
            tvOutLine=itemView.findViewById(R.id.view_out_line);
            //设置字体
            Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
            // The icon font lets the qz_113 string render as a check glyph in tvArrows.
            tvArrows.setTypeface(iconfont);
        }
    }

    public interface OnCheckListener{
        void onItemClick(NewPatientModel newPatientModel, int position);
    }
}
