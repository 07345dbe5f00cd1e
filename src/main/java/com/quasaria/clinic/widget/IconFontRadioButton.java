/*
 * A text view that works as a one-way check toggle: a click can only check it, and its text
 * switches between two string resources according to state. The initial state comes from the first
 * attribute of its styleable and is applied again once inflation finishes, so the text matches it.
 * Every setCheck call, including that one, is passed to the listener when one is set.
 */
package com.quasaria.clinic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.quasaria.clinic.R;

/**
 * 带状态选中的复选框
 */
public class IconFontRadioButton extends AppCompatTextView {
    /**
     * Current state. It starts from the styleable attribute (default false) and changes only
     * through setCheck.
     */
    private boolean isCheck;
    onCheckChangeListener onCheckChangeListener;

    public IconFontRadioButton(Context context) {
        this(context, null);
    }

    public IconFontRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconFontRadioButton);
        isCheck = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    @Override
    public boolean performClick() {
        // A click on a view that is already checked leaves it checked and fires no listener. No
        // click path leads back to unchecked, so unchecking needs setCheck(false) from code.
        if (!isCheck) {
            setCheck(true);
        }
        return super.performClick();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the text for the state read in the constructor. The listener fires here only if
        // it was attached before inflation finished.
        setCheck(isCheck);
    }

    private void upText(boolean isCheck) {
        if (isCheck) {
            super.setText(getResources().getString(R.string.qz_27));
        } else {
            super.setText(getResources().getString(R.string.qz_93));
        }
    }

    public void setCheck(boolean check) {
        isCheck = check;
        upText(isCheck);
        if (onCheckChangeListener != null){
            onCheckChangeListener.onCheckChange(this,isCheck);
        }
    }

    public boolean isCheck() {
        return isCheck;
    }


    public void setOnCheckChangeListener(onCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public interface onCheckChangeListener{
        public void onCheckChange(View v,boolean isCheck);
    }
}
