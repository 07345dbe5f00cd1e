/*
 * Shows a modal repricing dialog for one charge item held in an
 * AddChargingItemsDetailsListItemListBean, with two linked inputs: a percentage discount and the
 * amount after that discount. builder must run first, because it inflates the layout, fills the
 * fields from the bean and creates the Dialog that setPositiveButton and show then use. show
 * attaches focus trackers and text watchers so that editing either input rewrites the other, then
 * displays the dialog. On OK the bean's discount is recomputed and the bean is handed to the
 * listener; Cancel closes the dialog and leaves the bean as it was.
 */
package com.quasaria.clinic.avtivity.paybalance.views;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.utils.StringUtils;

/**
 * 款项处理项目改价
 */
public class EditChageItemPriceDialog {

    private Context context;
    private Dialog dialog;
    private Display display;

    private LinearLayout lLayoutBg;
    private TextView tvDialogEditChargeItemName;
    private TextView tvDialogEditChargeItemPrice;
    private EditText etDialogEditChargeItemDiscount;
    private EditText etDialogEditChargeItemDiscountMoney;
    private TextView tvDialogEditChargeItemCancel;
    private TextView tvDialogEditChargeItemOk;
    private LinearLayout lLayout_bg;
    private boolean first;
    private boolean second;
    private AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean;

    /**
     * The default display is read once here and is later used only to set the dialog's width.
     */
    public EditChageItemPriceDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Keeps a reference to the caller's bean rather than a copy, so the OK handler later edits the
     * caller's object; returns this so that setPositiveButton and show can be chained.
     */
    public EditChageItemPriceDialog builder(AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBeans) {
        addChargingItemsDetailsListItemListBean = addChargingItemsDetailsListItemListBeans;
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_chage_item_price, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        tvDialogEditChargeItemName = (TextView) view.findViewById(R.id.tv_dialog_edit_charge_item_name);
        tvDialogEditChargeItemPrice = (TextView) view.findViewById(R.id.tv_dialog_edit_charge_item_price);
        etDialogEditChargeItemDiscount = (EditText) view.findViewById(R.id.et_dialog_edit_charge_item_discount);
        etDialogEditChargeItemDiscountMoney = (EditText) view.findViewById(R.id.et_dialog_edit_charge_item_discount_money);
        tvDialogEditChargeItemCancel = (TextView) view.findViewById(R.id.tv_dialog_edit_charge_item_cancel);
        tvDialogEditChargeItemOk = (TextView) view.findViewById(R.id.tv_dialog_edit_charge_item_ok);
        // These fields are filled before show attaches any text watchers, so setting their text
        // here starts no recalculation.
        tvDialogEditChargeItemName.setText(addChargingItemsDetailsListItemListBean.Name);
        tvDialogEditChargeItemPrice.setText(StringUtils.formatString(addChargingItemsDetailsListItemListBean.Price));
        // The discount is a percentage of Price, so the amount field shows Price * discount / 100;
        // for example, Price 200 with discount 85 gives 170. A negative discount matches neither
        // branch, so both inputs keep whatever the layout defines.
        if (addChargingItemsDetailsListItemListBean.discount > 0) {
            etDialogEditChargeItemDiscount.setText(StringUtils.formatString(addChargingItemsDetailsListItemListBean.discount));
            double discountprices = addChargingItemsDetailsListItemListBean.Price * 0.01 * addChargingItemsDetailsListItemListBean.discount;
            etDialogEditChargeItemDiscountMoney.setText(StringUtils.formatString3(discountprices));
        } else if (addChargingItemsDetailsListItemListBean.discount == 0) {
            // With no discount, both inputs show zero rather than the full price.
            etDialogEditChargeItemDiscount.setText("0.00");
            etDialogEditChargeItemDiscountMoney.setText(StringUtils.formatString(0.0));
        }
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Back presses do not close the dialog; only the OK or Cancel handlers end it.
        dialog.setCancelable(false);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }


    private OnButtonClickListener onButtonClickListener;

    public EditChageItemPriceDialog setPositiveButton(final OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
        // The discount is written back from the price field, not read from the discount field,
        // e.g. 170 / 200 * 100 = 85. The bean is changed in place before the listener gets it.
        // With a Price of 0 there is nothing to divide by, so the discount is left as it was.
        tvDialogEditChargeItemOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, OK just closes the dialog and the bean's discount is not
                // touched.
                if (onButtonClickListener != null) {
                    double value = StringUtils.formartMoney(etDialogEditChargeItemDiscountMoney.getText().toString().trim());
                    if (addChargingItemsDetailsListItemListBean.Price != 0) {
                        double discountprice = value / addChargingItemsDetailsListItemListBean.Price * 100;
                        addChargingItemsDetailsListItemListBean.discount = discountprice;
                    }
                    onButtonClickListener.onOkClick(addChargingItemsDetailsListItemListBean);
                }
                // Closes the Dialog directly instead of through dismiss(), so the dialog field
                // still holds its reference afterwards.
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * These flags are set by the focus listeners in show. Each text watcher acts only while its
     * own field has focus. When one watcher writes into the other field with setText, that field's
     * watcher also fires, but its flag is false, so the two inputs do not keep rewriting each
     * other.
     */
    private boolean etDialogEditChargeItemDiscounthasFocus;
    private boolean etDialogEditChargeItemDiscountMoneyhasFocus;

    /**
     * Has to follow builder, since the listeners attach to views and a dialog that builder
     * creates.
     */
    public void show() {
        //折扣输入
        etDialogEditChargeItemDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etDialogEditChargeItemDiscounthasFocus = hasFocus;
            }
        });
        //折后价
        etDialogEditChargeItemDiscountMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etDialogEditChargeItemDiscountMoneyhasFocus = hasFocus;
            }
        });
        etDialogEditChargeItemDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etDialogEditChargeItemDiscounthasFocus) {
                    // Clearing the discount input writes zero into the amount field.
                    if (TextUtils.isEmpty(etDialogEditChargeItemDiscount.getText().toString().trim())) {
                        etDialogEditChargeItemDiscountMoney.setText(StringUtils.formatString(0.0));
                    } else {
                        // Passes 100 and 0 as the bounds for the percentage. When setMax returns
                        // true, the amount field is left as it is.
                        boolean isMax = StringUtils.setMax(etDialogEditChargeItemDiscount, 100.0, 0.0);
                        if (!isMax) {
                            double value = StringUtils.formartMoney(s.toString());
                            // Typing 85 with a Price of 200 gives 0.01 * 85 * 200 = 170 in the
                            // amount field.
                            etDialogEditChargeItemDiscountMoney.setText(StringUtils.formatString3(0.01 * value * addChargingItemsDetailsListItemListBean.Price));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDialogEditChargeItemDiscountMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etDialogEditChargeItemDiscountMoneyhasFocus) {
                    if (TextUtils.isEmpty(etDialogEditChargeItemDiscountMoney.getText().toString().trim())) {
                        // Clearing the amount input resets the discount to zero.
                        etDialogEditChargeItemDiscount.setText(StringUtils.formatString(0.0));
                    } else {
                        // Here the bounds passed are Price and 0, not 100.
                        boolean isMax = StringUtils.setMax(etDialogEditChargeItemDiscountMoney, addChargingItemsDetailsListItemListBean.Price, 0.0);
                        if (!isMax) {
                            double value = StringUtils.formartMoney(s.toString());
                            // Typing 150 with a Price of 200 gives 150 / 200 * 100 = 75 in the
                            // discount field.
                            double discountprice = value / addChargingItemsDetailsListItemListBean.Price * 100;
                            etDialogEditChargeItemDiscount.setText(StringUtils.formatString(discountprice));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Cancel goes through dismiss(), which also clears the dialog field, so this instance
        // needs builder again before it can be shown another time.
        tvDialogEditChargeItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Repeated calls are harmless: once the field is null, later calls do nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }


    /**
     * Receives the same bean that was passed to builder, already carrying the recomputed discount.
     */
    public interface OnButtonClickListener {
        void onOkClick(AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean);
    }
}
