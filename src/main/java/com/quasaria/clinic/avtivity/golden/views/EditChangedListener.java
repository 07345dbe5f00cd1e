package com.quasaria.clinic.avtivity.golden.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an ID-number field: the check letter of a resident ID is written as a capital X, so a
 * typed lowercase x is turned into X in place, keeping the cursor where it was.
 */
public class EditChangedListener implements TextWatcher {

    private EditText editText;

    public EditChangedListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.contains("x")) {
            int selection = editText.getSelectionEnd();
            editText.removeTextChangedListener(this);
            editText.setText(text.replace("x", "X"));
            editText.setSelection(Math.min(selection, editText.getText().length()));
            editText.addTextChangedListener(this);
        }
    }
}
