/*
 * Applies per-field form rules to text views and strings, looking each rule up by a formCode and
 * fileCode pair from FormValidateNewDataUtils: required checks, regex checks, minimum length,
 * hints, maximum length filters and the rules' messages. The check methods return true when the
 * field fails and show that rule's toast at the same time, so a caller can stop on the first true.
 * Each call queries the rules afresh through the context captured when the single lazily created
 * instance is built.
 */
package com.quasaria.clinic.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;

import java.util.regex.Pattern;

/**
 * <p>Description:数据验证工具类</p>
 */
public class RegexUtils {

    private static RegexUtils sInstance;
    private Context context = QieZiApplication.getContext();

    private RegexUtils() {
    }

    /**
     * Builds the one instance on first call, checking null again under the class lock.
     */
    public static RegexUtils instance() {

        if (sInstance == null) {
            synchronized (RegexUtils.class) {
                if (sInstance == null) {
                    sInstance = new RegexUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 判断是否空值
     *
     * @param formCode
     * @param fileCode
     * @param editText
     * @return
     */
    public boolean isEmptyParmaeters(String formCode, String fileCode, EditText editText) {
        boolean isEmpty = false;
        // A field fails only when its rule marks it required and its trimmed text is empty, e.g. "
        // "; a field that is not required never fails here and shows no toast.
        if (FormValidateNewDataUtils.instance(context).queryForIsRequired(formCode, fileCode) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            isEmpty = true;
            ToastUtils.showToast(FormValidateNewDataUtils.instance(context).queryForEmptyToast(formCode, fileCode));
        }
        return isEmpty;
    }

    /**
     * 判断是否空值
     *
     * @param formCode
     * @param fileCode
     * @param view
     * @return
     */
    public boolean isEmptyParmaeters(String formCode, String fileCode, TextView view) {
        boolean isEmpty = false;
        if (FormValidateNewDataUtils.instance(context).queryForIsRequired(formCode, fileCode) && TextUtils.isEmpty(view.getText().toString().trim())) {
            isEmpty = true;
            ToastUtils.showToast(FormValidateNewDataUtils.instance(context).queryForEmptyToast(formCode, fileCode));
        }
        return isEmpty;
    }

    /**
     * 判断是否空值
     * 功能描述：String
     */
    public boolean isEmptyParmaeters(String formCode, String fileCode, String content) {
        boolean isEmpty = false;
        // Unlike the view variants, this one does not trim the string, so "  " counts as filled; a
        // null string counts as empty through TextUtils.isEmpty.
        if (FormValidateNewDataUtils.instance(context).queryForIsRequired(formCode, fileCode) && TextUtils.isEmpty(content)) {
            isEmpty = true;
            ToastUtils.showToast(FormValidateNewDataUtils.instance(context).queryForEmptyToast(formCode, fileCode));
        }
        return isEmpty;
    }


    /**
     * 验证正则
     */
    public boolean isMathches(String formCode, String fileCode, EditText editText) {
        boolean isMatched = false;
        // Returns true on a mismatch, not a match. Empty text is skipped, and Pattern.matches
        // needs the whole trimmed text to fit the stored regex, so "12a" fails a "\d+" rule.
        if (!TextUtils.isEmpty(editText.getText().toString().trim()) && !Pattern.matches(FormValidateNewDataUtils.instance(context).queryForRegx(formCode, fileCode), editText.getText().toString().trim())) {
            isMatched = true;
            ToastUtils.showToast(FormValidateNewDataUtils.instance(context).queryForRegxToast(formCode, fileCode));
        }

        return isMatched;
    }


    /**
     * 验证正则
     */
    public boolean isMathches(String formCode, String fileCode, TextView textView) {
        boolean isMatched = false;
        // Same rule as the EditText variant: true means the non-empty trimmed text does not fully
        // match.
        if (!TextUtils.isEmpty(textView.getText().toString().trim()) && !Pattern.matches(FormValidateNewDataUtils.instance(context).queryForRegx(formCode, fileCode), textView.getText().toString().trim())) {
            isMatched = true;
            ToastUtils.showToast(FormValidateNewDataUtils.instance(context).queryForRegxToast(formCode, fileCode));
        }

        return isMatched;
    }

    /**
     * 设置hint
     */
    public void setHint(String formCode, String fileCode, EditText editText) {
        // Shows the rule's hint text in place of any hint the view had.
        editText.setHint(FormValidateNewDataUtils.instance(context).queryForHint(formCode, fileCode));
    }

    /**
     * 设置hint
     */
    public void setHint(String formCode, String fileCode, TextView textView) {
        textView.setHint(FormValidateNewDataUtils.instance(context).queryForHint(formCode, fileCode));
    }

    /**
     * 设置输入框位数
     */
    public void setMaxLength(String formCode, String fileCode, EditText editText) {
        // setFilters replaces every filter already on the view with this single length limit, so
        // any InputFilter set earlier is dropped.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(context).queryForMaxLength(formCode, fileCode))
        });
    }

    /**
     * 设置输入框位数
     */
    public void setMaxLength(String formCode, String fileCode, TextView textView) {
        // Same replacement of all existing filters as in the EditText variant.
        textView.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(context).queryForMaxLength(formCode, fileCode))
        });
    }

    /**
     * 最大限定值
     */
    public String getMaxValue(String formCode, String fileCode) {
        // The limit comes back as the stored string; callers parse it themselves.
        return FormValidateNewDataUtils.instance(context).queryForMaxValue(formCode, fileCode);
    }

    /**
     * 最大值提示文字
     */
    public String getMaxValueForToast(String formCode, String fileCode) {
        return FormValidateNewDataUtils.instance(context).queryForMaxValueToast(formCode, fileCode);
    }

    /**
     * 最小值提示文字
     */
    public String getMinValueForToast(String formCode, String fileCode) {
        return FormValidateNewDataUtils.instance(context).queryForMinValueToast(formCode, fileCode);
    }

    /**
     * 空值提示文字
     */
    public String getEmptyValueForToast(String formCode, String fileCode) {
        return FormValidateNewDataUtils.instance(context).queryForEmptyToast(formCode, fileCode);
    }

    /**
     * 检测输入字符长度是否小于最小长度
     *
     * @param formCode
     * @param fileCode
     * @param nameInput
     * @return
     */
    public boolean isMinLength(String formCode, String fileCode, EditText nameInput) {
        String nameContent = nameInput.getText().toString().trim();
        boolean isTooShort = false;
        // Empty text passes; otherwise length is counted after trimming, so with a minimum of 2, "
        // a " is too short and shows the rule's toast.
        if (!TextUtils.isEmpty(nameContent)) {
            int min = FormValidateNewDataUtils.instance(context).queryForMinLength(formCode, fileCode);
            if (nameContent.length() < min) {
                ToastUtils.showToast(FormValidateNewDataUtils.instance(context).queryForMinLengthToast(formCode, fileCode));
                isTooShort = true;
            }
        }
        return isTooShort;
    }
}
