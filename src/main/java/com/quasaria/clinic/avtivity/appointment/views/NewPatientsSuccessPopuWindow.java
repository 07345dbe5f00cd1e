/*
 * A full-screen dimmed popup that shows the saved patient's name and five choices. The five labels
 * are wired in a loop, and each label's index plus one becomes the type code, 1 to 5, passed to
 * OnItemClick. setData fills in the name; showMoreWindow centres the window over the parent's
 * window.
 */
package com.quasaria.clinic.avtivity.appointment.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;

/**
 * Shown after a patient is saved: names the patient and offers 1 编辑患者, 2 预约, 3 挂号,
 * 4 继续新建, 5 完成. The choice goes to OnItemClick(type) and closes the window.
 */
public class NewPatientsSuccessPopuWindow extends PopupWindow {

    public interface OnItemClickListener {
        void OnItemClick(int type);
    }

    private OnItemClickListener onItemClickListener;
    private TextView tvName;

    public NewPatientsSuccessPopuWindow(Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.popuwindow_new_patients_success, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x88000000));
        tvName = (TextView) contentView.findViewById(R.id.tv_new_patients_success_name);
        int[] ids = {R.id.tv_new_patients_success_edit, R.id.tv_new_patients_success_appointment,
                R.id.tv_new_patients_success_register, R.id.tv_new_patients_success_continue,
                R.id.tv_new_patients_success_close};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local on each iteration so that each click handler keeps its own
            // type; e.g. ids[2], the register label, gives type 3.
            final int type = i + 1;
            contentView.findViewById(ids[i]).setOnClickListener(v -> {
                // The window closes before the listener is called, so it is already gone whatever
                // the listener does next.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(type);
                }
            });
        }
    }

    public void setData(String patientName) {
        tvName.setText(patientName);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void showMoreWindow(View parent, int bottomMargin) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
