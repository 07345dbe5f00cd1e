/*
 * Check box that shows one text while its own isCheck flag is set and another while it is clear,
 * toggling the flag on each click and telling an optional listener after every change. The flag is
 * kept apart from the base class's checked state and drives only the text.
 */
package com.quasaria.clinic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.quasaria.clinic.R;

public class IconFontCheckBox extends AppCompatCheckBox {
    /**
     * Field initialisers run before the constructor body, so the styled attribute read there can
     * replace these resource defaults.
     */
    String mSelectedText = getResources().getString(R.string.qz_27);

    public void setSelectedText(String selectedText) {
        mSelectedText = selectedText;
    }

    public void setUnSelectedText(String unSelectedText) {
        mUnSelectedText = unSelectedText;
    }

    String mUnSelectedText = getResources().getString(R.string.qz_93);
    private boolean isCheck;

    public IconFontCheckBox(Context context) {
        this(context, null);
    }

    public IconFontCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public IconFontCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute index 0 gives the starting flag. Index 1, when not empty, becomes the text for
        // both states.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconFontCheckBox);
        isCheck = typedArray.getBoolean(0, false);
        String textRes = typedArray.getString(1);
        if (!TextUtils.isEmpty(textRes)) {
            mSelectedText = textRes;
            mUnSelectedText = textRes;
        }
        typedArray.recycle();
    }

    @Override
    public boolean performClick() {
        // The flag flips before the base click handling, so click listeners already see the new
        // value.
        setCheck(!isCheck);
        return super.performClick();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the text for the starting flag once the view is inflated.
        setCheck(isCheck);
    }


    private void upText(boolean isCheck) {
        if (isCheck) {
            super.setText(mSelectedText);
        } else {
            super.setText(mUnSelectedText);
        }
    }

    /**
     * The listener fires on every call, even when the value does not change.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
        upText(this.isCheck);
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChange(this, this.isCheck);
        }
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public void setOnCheckChangeListener(onCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    onCheckChangeListener onCheckChangeListener;

    public interface onCheckChangeListener {
        void onCheckChange(View v, boolean isCheck);
    }
}
