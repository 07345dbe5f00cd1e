/*
 * Shows a note's text in a centered dialog with an icon-font glyph and a cancel control that
 * closes it. The two-argument constructor delegates to the themed one with the CustomDialog style.
 */
package com.quasaria.clinic.avtivity.treatment.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;

/**
 * 就诊备注提示框
 */
public class NoteTipDialog extends Dialog {

    public NoteTipDialog(Context context, String Note) {
        this(context, R.style.CustomDialog, Note);
    }

    public NoteTipDialog(Context context, int theme, String Note) {
        super(context, theme);
        // set content
        View view = View.inflate(context, R.layout.dialog_notetip, null);


        TextView titleCancel = (TextView) view.findViewById(R.id.tv_note_tip_dialog_cancel);
        titleCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tipicon = (TextView) view.findViewById(R.id.tv_note_tip_dialog_icon);
        // The glyph renders only with the application's shared icon font applied.
        tipicon.setTypeface(QieZiApplication.ICON_FONT);


        TextView desc = (TextView) view.findViewById(R.id.tv_note_tip_dialog_desc);
        // A null note shows as empty text, as TextView treats null as an empty string.
        desc.setText(Note);

        setContentView(view);
        // Centers the dialog window on screen; this runs after the content view is set.
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }


}
