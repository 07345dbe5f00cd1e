/*
 * Shows a single-choice list of doctors from allDoctorBean.Items. Each row shows the doctor's
 * name, plus a check-mark glyph and a highlight colour when that item's isChecked flag is set. The
 * selection lives in the ListBean objects themselves, so it stays with the bean the caller passed
 * in, not with the views. A tap clears every flag, marks the tapped item, redraws the list and
 * then passes the item to the optional listener.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.utils.ListUtils;

public class AllDoctorListAdapter extends BaseAdapter {

    private AllDoctorBean allDoctorBean;
    private Context context;
    /**
     * Optional callback; while it is null, taps still change the selection but nobody is told.
     */
    private OnClickListener onItemClickListener;


    public void setItemClickListener(OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void OnItemClick(AllDoctorBean.ListBean listBean);

    }


    public AllDoctorListAdapter(Context context, AllDoctorBean allDoctorBean) {
        this.context = context;
        this.allDoctorBean = allDoctorBean;
    }

    @Override
    public int getCount() {
        // Returns 0 when ListUtils.isEmpty reports Items as empty, so getView is never asked for a
        // row in that case.
        return ListUtils.isEmpty(allDoctorBean.Items) ? 0 : allDoctorBean.Items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final MyHolder holder;
        // A recycled row already carries its MyHolder in its tag, so inflating the layout and
        // calling findViewById happen once per row view, not once per bind.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = View.inflate(context, R.layout.item_allregister_alldoctors, null);
            holder.tv_item_all_register_checked_right = (TextView) convertView.findViewById(R.id.tv_item_all_register_checked_right);
            holder.tv_item_all_register_doctor_name = (TextView) convertView.findViewById(R.id.tv_item_all_register_doctor_name);
            holder.rl_item_all_register_doctor = (RelativeLayout) convertView.findViewById(R.id.rl_item_all_register_doctor);
            holder.v_item_all_register_doctor_line = convertView.findViewById(R.id.v_item_all_register_doctor_line);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.tv_item_all_register_checked_right.setTypeface(QieZiApplication.ICON_FONT);

        // The row is first reset to the unchecked look, because a recycled view may still show the
        // check mark and colour of the row it last displayed.
        holder.tv_item_all_register_checked_right.setVisibility(View.GONE);
        holder.tv_item_all_register_doctor_name.setTextColor(context.getResources().getColor(R.color.c_999999));

        holder.tv_item_all_register_doctor_name.setText(allDoctorBean.Items.get(position).WorkerName);
        if (allDoctorBean.Items.get(position).isChecked) {
            holder.tv_item_all_register_checked_right.setVisibility(View.VISIBLE);
            holder.tv_item_all_register_doctor_name.setTextColor(context.getResources().getColor(R.color.c_605bf5));
        }
        holder.rl_item_all_register_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting this one keeps at most one doctor checked.
                // The direct holder updates show the mark at once, and notifyDataSetChanged
                // redraws the other rows so the one checked before loses its mark.
                clearstatus();
                allDoctorBean.Items.get(position).isChecked = true;
                holder.tv_item_all_register_checked_right.setVisibility(View.VISIBLE);
                holder.tv_item_all_register_doctor_name.setTextColor(context.getResources().getColor(R.color.c_605bf5));
                notifyDataSetChanged();
                if (AllDoctorListAdapter.this.onItemClickListener != null) {
                    // The listener gets the ListBean after its isChecked flag is already true.
                    AllDoctorListAdapter.this.onItemClickListener.OnItemClick(allDoctorBean.Items.get(position));
                }

            }
        });
        // Only the first row hides its divider, so lines appear between rows. With three rows,
        // rows 1 and 2 show a line above them and row 0 does not.
        if(position==0){
            holder.v_item_all_register_doctor_line.setVisibility(View.GONE);
        }else {
            holder.v_item_all_register_doctor_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Resets isChecked on every item and skips the loop when the list is empty.
     */
    private void clearstatus() {
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {

            for (AllDoctorBean.ListBean item : allDoctorBean.Items) {
                item.isChecked = false;
            }
        }
    }

    /**
     * Caches a row's child views, stored in the row view's tag.
     */
    class MyHolder {

        private TextView tv_item_all_register_checked_right;
        private TextView tv_item_all_register_doctor_name;
        private RelativeLayout rl_item_all_register_doctor;
        private View v_item_all_register_doctor_line;


    }
}
