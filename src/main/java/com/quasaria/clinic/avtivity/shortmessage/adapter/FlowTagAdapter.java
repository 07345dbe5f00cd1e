/*
 * Turns each PatientModel into a tag view for a FlowLayout: getView builds a fresh ContactTextView
 * with the patient's name, filled white-on-blue when isChecked is set and blue-outlined otherwise.
 * The list given to the constructor is the one shown; addData and setData change that list in
 * place and then ask the base adapter to redraw.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.shortmessage.activity.view.FlowLayout;
import com.quasaria.clinic.avtivity.shortmessage.activity.view.TagAdapter;
import com.quasaria.clinic.avtivity.shortmessage.utils.MessageTools;
import com.quasaria.clinic.widget.ContactTextView;

import java.util.List;

public class FlowTagAdapter extends TagAdapter<PatientModel> {

    private final Context mContext;
    /**
     * The caller's list; ChangePatientView passes its mPatientModels, so changes made here alter
     * that view's selection too.
     */
    private List<PatientModel> datas;

    public FlowTagAdapter(Context context, List<PatientModel> datas) {
        super(datas);
        mContext = context;
        this.datas = datas;
    }


    @Override
    public View getView(FlowLayout parent, int position, PatientModel pm) {
        // A new view on every call; no view is reused between redraws.
        ContactTextView tv = new ContactTextView(mContext);
        tv.setText(pm.PatientName);
        if (pm.isChecked) {

            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(R.drawable.blue_bac_textview_shape);

        } else {
            tv.setTextColor(Color.parseColor(MessageTools.colorBlue));
            tv.setBackgroundResource(R.drawable.blue_line_textview_shape);
        }

        return tv;

    }

    public void addData(List<PatientModel> newDatas) {
        // Appends to the shared list, so the caller's list grows as well.
        datas.addAll(newDatas);
        notifyDataChanged();
    }

    public void setData(List<PatientModel> newDatas) {
        // The list passed to super in the constructor is refilled in place, so the base adapter
        // draws the new items.
        if (newDatas != datas) {
            // Skipped when the caller passes the same list, since clearing it first would leave
            // nothing to copy back.
            datas.clear();
            datas.addAll(newDatas);
        }
        notifyDataChanged();
    }

}
