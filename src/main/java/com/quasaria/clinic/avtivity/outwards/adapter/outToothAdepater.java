/*
 * Shows a list of ToothAllBeen records, each as four text cells filled from the record's four
 * quadrant lists. getBuffer turns each list into a string of digits sorted from high to low.
 * addData replaces the whole list and then refreshes.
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

public class outToothAdepater extends RecyclerView.Adapter<outToothAdepater.Holder> {

    private ArrayList<ToothAllBeen> data = new ArrayList<>();
    private Context mContext;

    /**
     * A single buffer reused by every getBuffer call; each call overwrites its contents.
     */
    private StringBuffer bufferA = new StringBuffer();

    public outToothAdepater(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_tooth_adepater, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        ToothAllBeen bean = data.get(position);

        ArrayList<String> tooth_left_top = bean.getTooth_left_top();
        ArrayList<String> tooth_left_bootom = bean.getTooth_left_bootom();
        ArrayList<String> tooth_right_bootom = bean.getTooth_right_bootom();
        ArrayList<String> tooth_right_top = bean.getTooth_right_top();

        // Adding "" copies the shared buffer into a new String before the next getBuffer call
        // clears it. Cell A shows upper left, B upper right, C lower left and D lower right.
        holder.toothA.setText(getBuffer(tooth_left_top) + "");
        holder.toothB.setText(getBuffer(tooth_right_top) + "");
        holder.toothC.setText(getBuffer(tooth_left_bootom) + "");
        holder.toothD.setText(getBuffer(tooth_right_bootom) + "");

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(ArrayList<ToothAllBeen> da) {

        // Replaces the list rather than appending to it; da must not be null.
        data.clear();
        data.addAll(da);

        notifyDataSetChanged();
    }

    private StringBuffer getBuffer(ArrayList<String> data) {
        bufferA.delete(0, bufferA.length());
        if (data != null && data.size() > 0) {
            // Takes the second character of each of the first eight entries as a digit, sorts the
            // digits in descending order and skips zeros. For example, "13", "11" and "15" give 3,
            // 1 and 5, which sort to 5, 3, 1 and produce "531". Unfilled slots stay 0 and are
            // dropped, and so is a real digit 0. A non-digit second character throws
            // NumberFormatException.
            int[] list = new int[8];
            for (int i = 0; i < data.size()&&i<8; i++) {
                list[i] = Integer.parseInt(data.get(i).substring(1, 2));
            }

            // Bubble sort over all eight slots. Swapping whenever the left value is smaller moves
            // smaller values, including the empty zeros, to the end.
            for (int i = 0; i < list.length - 1; i++) {     //最多做n-1趟排序
                for (int j = 0; j < list.length - 1 - i; j++) {     //对所有的相邻记录进行比较

                    if ((list[j] < list[j + 1])) {    //把小的值交换到后面

                        int temp = list[j];
                        list[j] = list[j + 1];
                        list[j + 1] = temp;
                    }
                }
            }

            for (int i = 0; i < list.length; i++) {
                if (list[i] != 0) {
                    bufferA.append(list[i]);
                }
            }
        }
        return bufferA;
    }

    /**
     * The generated binding class fills these fields when ButterKnife binds the holder.
     */
    public class Holder extends RecyclerView.ViewHolder {

        //4个分割缺口的线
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
        @BindView(R.id.in_line)
        View inLine;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
