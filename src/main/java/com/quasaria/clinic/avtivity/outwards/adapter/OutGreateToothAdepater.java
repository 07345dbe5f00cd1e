/*
 * RecyclerView adapter that shows one row per ToothAllBeen: four tooth lists in text cells, plus
 * the process colour and process content. addData replaces the whole list and redraws.
 * onCreateViewHolder inflates item_out_greate_adepater, and ToothHoder binds its view fields
 * through ButterKnife. onBindViewHolder then fills those fields from the record at the row's
 * position. The type given to the constructor is fixed; type 2 swaps which of lin and lin2 is
 * shown.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.bean.ToothAllBeen;

import java.util.ArrayList;

public class OutGreateToothAdepater extends RecyclerView.Adapter<OutGreateToothAdepater.ToothHoder> {
    private Context mContext;
    /**
     * Owned by the adapter and only refilled through addData, so the list passed in by a caller is
     * copied in, not kept.
     */
    private ArrayList<ToothAllBeen> data = new ArrayList<>();
    /**
     * Row style chosen once at construction; only the value 2 changes anything when binding.
     */
    private final int mType;

    public OutGreateToothAdepater(Context Context, int type) {
        mContext = Context;
         mType=type;
    }

    @Override
    public ToothHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_out_greate_adepater, parent, false);
        return new ToothHoder(inflate);
    }

    @Override
    public void onBindViewHolder(ToothHoder holder, int position) {
        // mType is final, so every row of one adapter takes the same branch, and a recycled holder
        // never needs the change undone.
        if(mType==2){
            holder.lin.setVisibility(View.GONE);
            holder.lin2.setVisibility(View.VISIBLE);
        }
        ToothAllBeen toothAllBeen = data.get(position);
        ArrayList<String> tooth_left_top = toothAllBeen.getTooth_left_top();
        ArrayList<String> tooth_left_bootom = toothAllBeen.getTooth_left_bootom();
        ArrayList<String> tooth_right_bootom = toothAllBeen.getTooth_right_bootom();
        ArrayList<String> tooth_right_top = toothAllBeen.getTooth_right_top();
            // Left-side lists go through SortParseA and right-side lists through SortParse before
            // they are shown.
            holder.toothA.setText(SortList.SortParseA(tooth_left_top));
            holder.toothB.setText(SortList.SortParse(tooth_right_top));
            holder.toothC.setText(SortList.SortParseA(tooth_left_bootom));
            holder.toothD.setText(SortList.SortParse(tooth_right_bootom));
            holder.selectColor.setText(toothAllBeen.getProcessColor());
            holder.selelctProcessContent.setText(toothAllBeen.getProcessCotnent());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears before adding, so each call replaces the rows instead of appending;
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void addData(ArrayList<ToothAllBeen> d) {
        data.clear();
        data.addAll(d);
        notifyDataSetChanged();
    }

    public class ToothHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tagH)
        View tagH;
        @BindView(R.id.tagV)
        View tagV;
        @BindView(R.id.toothA)
        TextView toothA;
        @BindView(R.id.toothB)
        TextView toothB;
        @BindView(R.id.toothC)
        TextView toothC;
        @BindView(R.id.toothD)
        TextView toothD;
        @BindView(R.id.layout_tooth)
        RelativeLayout layoutTooth;
        @BindView(R.id.selelct_process_content)
        TextView selelctProcessContent;
        @BindView(R.id.right_arrows_1)
        TextView rightArrows1;
        @BindView(R.id.horizontal_line)
        View horizontalLine;
        @BindView(R.id.rladd)
        RelativeLayout rladd;
        @BindView(R.id.select_color)
        TextView selectColor;
        @BindView(R.id.right_arrows_2)
        TextView rightArrows2;
        @BindView(R.id.rlclor)
        RelativeLayout rlclor;
        @BindView(R.id.claor)
        RelativeLayout claor;
        @BindView(R.id.lin)
        View lin;
        @BindView(R.id.lin2)
        View lin2;

        public ToothHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * One buffer shared by every getBuffer call, which empties it first, so a returned buffer
     * changes on the next call.
     */
    private StringBuffer bufferA=new StringBuffer();
    /**
     * Builds a digit string from the second character of up to eight entries, sorted from high to
     * low. For example, entries whose second characters are 3, 1 and 5 give [3,1,5,0,0,0,0,0],
     * which sorts to [5,3,1,...] and yields "531". A null or empty list gives an empty buffer.
     */
    private StringBuffer getBuffer(ArrayList<String> data){
        bufferA.delete(0,bufferA.length());
        if(data!=null&&data.size()>0){
            int[] list = new int[8];
            int i;
            for (i=0;i<data.size()&&i<8;i++){
                // Each entry needs at least two characters, with a digit in second place;
                // otherwise substring or parseInt throws.
                String substring = data.get(i).substring(1, 2);
                int integer = Integer.parseInt(substring);
                list[i]=integer;
            }
            // A bubble sort in descending order, run over all eight slots, so unfilled zeros sink
            // to the end.
            for (i = 0; i < list.length - 1; i++) {
                for (int j = 0; j < list.length - 1 - i; j++) {
                    if (list[j] < list[j + 1]) {
                        int temp = list[j];
                        list[j] = list[j + 1];
                        list[j + 1] = temp;
                    }
                }
            }
            for (int k = 0; k < list.length; k++) {
                // Zeros are skipped, so a digit 0 read from an entry is dropped along with the
                // empty slots.
                if (list[k]!=0){
                    bufferA.append(list[k]);
                }
            }
        }

        return bufferA;
    }
}
