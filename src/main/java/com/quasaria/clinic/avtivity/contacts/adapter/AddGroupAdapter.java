/*
 * Lists contacts grouped by phonetic code and lets the user tick them. Rows come from addata,
 * which replaces the list, or from LoadMoreData, which appends to it. The tick state lives on each
 * ContactPersonBean, and getAllCheckContact reads it back as a list of ids. Binding shows a group
 * header above the first row of each run of equal phonetic codes. Contacts marked selected show a
 * grey tick and ignore taps, while other contacts toggle their checked flag on each tap.
 */
package com.quasaria.clinic.avtivity.contacts.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.contacts.bean.ContactPersonBean;
import com.quasaria.clinic.avtivity.contacts.bean.PatientBean;
import com.quasaria.clinic.widget.CheckHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * The adapter owns this list: addata and LoadMoreData copy rows into it with addAll, so later
     * changes to the caller's list are not seen here.
     */
    private List<ContactPersonBean> mPatientBeanList = new ArrayList<>();
    private OnCheckListener Listener;
    /**
     * Maps a contact id to a flag that Holder.onItemClick flips.
     */
    private HashMap<String, Boolean> ids;
    private final Typeface iconfont;
    private Context context;


    public AddGroupAdapter(Context context) {
        // The icon font is loaded once per adapter and applied to each row's tick, whose text
        // comes from qz_113.
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        this.context = context;
        ids = new HashMap<>();
    }

    /**
     * Returns ids in list order; an empty list or a list with no ticked rows gives an empty list,
     * never null.
     */
    public ArrayList<String> getAllCheckContact() {
        ArrayList<String> mContactPerson = new ArrayList<>();
        for (ContactPersonBean contactPersonBean : mPatientBeanList) {
            if (contactPersonBean.isChecked()) {
                mContactPerson.add(contactPersonBean.getId());
            }
        }
        return mContactPerson;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_contact_with_post, parent, false);
        AutoUtils.auto(view);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Holder itemHolder = (Holder) holder;
        itemHolder.txGroup.setText(mPatientBeanList.get(position).getPhoneticCode());
        itemHolder.itemLine.setVisibility(View.VISIBLE);
        itemHolder.tvCheck.setText(context.getString(R.string.qz_113));
        // Header rule, e.g. for codes A, A, B: row 0 shows header A and hides the divider, row 1
        // hides the header and shows the divider, and row 2 shows header B. Both views are set on
        // every bind because holders are reused.
        if (position == 0) {
            itemHolder.txGroup.setVisibility(View.VISIBLE);
            itemHolder.itemLine.setVisibility(View.GONE);
        }
        if (position != 0) {
            if (mPatientBeanList.get(position).getPhoneticCode().equals(mPatientBeanList.get(position - 1).getPhoneticCode())) {
                itemHolder.txGroup.setVisibility(View.GONE);
                itemHolder.itemLine.setVisibility(View.VISIBLE);
            } else {
                itemHolder.txGroup.setVisibility(View.VISIBLE);
                itemHolder.itemLine.setVisibility(View.GONE);
            }
        }
        final ContactPersonBean items = mPatientBeanList.get(position);
        // The tick starts hidden. A checked row shows it in the accent colour, and a selected row
        // shows it grey, which overrides the checked colour because that test runs last.
        itemHolder.tvCheck.setVisibility(View.INVISIBLE);
        if (items.isChecked()) {
            itemHolder.tvCheck.setVisibility(View.VISIBLE);
            itemHolder.tvCheck.setTextColor(context.getResources().getColor(R.color.c_7a80fa));
        }
        if (items.isSelected()) {
            itemHolder.tvCheck.setVisibility(View.VISIBLE);
            itemHolder.tvCheck.setTextColor(context.getResources().getColor(R.color.c_666666));
        }
        itemHolder.rl_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected rows cannot be changed. For every other row a tap flips the bean's
                // checked flag and updates the tick in place without rebinding, so
                // getAllCheckContact sees the change at once.
                if (items.isSelected()) {
                } else {
                    if (items.isChecked()) {
                        items.setChecked(false);
                        itemHolder.tvCheck.setVisibility(View.INVISIBLE);
                    } else {
                        items.setChecked(true);
                        itemHolder.tvCheck.setVisibility(View.VISIBLE);
                        itemHolder.tvCheck.setTextColor(context.getResources().getColor(R.color.c_7a80fa));
                    }
                }
            }
        });
        itemHolder.tvCheck.setTypeface(iconfont);
        itemHolder.txName.setText(mPatientBeanList.get(position).getName());
    }


    @Override
    public int getItemCount() {
        return mPatientBeanList.size();
    }

    public void addata(List<ContactPersonBean> data) {
        mPatientBeanList.clear();
        mPatientBeanList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the inserted range: for example, 20 existing rows plus 10 new ones
     * reports 10 items inserted at position 20.
     */
    public void LoadMoreData(List<ContactPersonBean> data) {
        int start = mPatientBeanList.size();
        mPatientBeanList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public List<ContactPersonBean> getListSize() {
        return mPatientBeanList;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.Listener = onCheckListener;
    }

    public void clearList() {
        mPatientBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first row whose phonetic code equals chars, ignoring case, or -1 if
     * there is none.
     */
    public int getZimuPosition(String chars) {
        int count = 0;
        for (ContactPersonBean bean : mPatientBeanList) {
            if (bean.getPhoneticCode().equalsIgnoreCase(chars)) {
                return count;
            }
            count++;
        }
        return -1;
    }

    /**
     * Works like getZimuPosition but compares sort letters, case-sensitively, instead of phonetic
     * codes.
     */
    public int getPosttion(String s) {
        for (int i = 0; i < getItemCount(); i++) {
            String first = mPatientBeanList.get(i).getSortLetters();
            if (first.equals(s)) {
                return i;
            }
        }
        return -1;
    }

    public class Holder extends CheckHolder {
        TextView txName;
        TextView txGroup;
        RelativeLayout rl_sort;
        final TextView tvCheck;
        View itemLine;
        public Holder(View itemView) {
            super(itemView);
            txName = itemView.findViewById(R.id.tv_name);
            txGroup = itemView.findViewById(R.id.tx_group);
            rl_sort = itemView.findViewById(R.id.rl_sort);
            tvCheck = itemView.findViewById(R.id.tv_check);
            itemLine = itemView.findViewById(R.id.item_line);

        }

        /**
         * Flips the id's flag in ids, with an id seen for the first time becoming true, then
         * rebinds every row.
         */
        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v);
            ContactPersonBean items = mPatientBeanList.get(position);
            Boolean statusCheck = ids.get(items.getId());
            if (statusCheck != null) {
                if (statusCheck.booleanValue()) {
                    Boolean previous = ids.put(items.getId(), false);
                } else {
                    Boolean previous = ids.put(items.getId(), true);
                }
            } else {
                Boolean previous = ids.put(items.getId(), true);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnCheckListener {
        void onItemClick(PatientBean.Items ban, int pos);
    }
}
