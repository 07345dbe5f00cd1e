/*
 * Trims the text of the given EditText to max characters after each change and keeps the cursor at
 * the end.
 */
package com.quasaria.clinic.avtivity.outwards.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Caps the text of an EditText at max characters: whatever goes past it is cut off.
 */
public class SetMaxInputEdit implements TextWatcher {

    private final EditText editText;
    private final int max;

    public SetMaxInputEdit(EditText editText, int max) {
        this.editText = editText;
        this.max = max;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With max 10 and a paste making 15 characters, the last 5 are deleted and the cursor goes
        // to 10; the delete fires afterTextChanged again, but the length is now 10 and nothing
        // more happens.
        if (s.length() > max) {
            s.delete(max, s.length());
            editText.setSelection(s.length());
        }
    }
}
