/*
 * Builds a dialog from the used-coupon layout whose cancel text view dismisses it; the
 * one-argument constructor applies the CustomDialog theme, and the window gravity is set to centre
 * after the content is attached, so the dialog opens in the middle of the screen.
 */
package com.quasaria.clinic.avtivity.coupon.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;

public class UsedCouponTipDialog extends Dialog{
    public UsedCouponTipDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public UsedCouponTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        View mDialogUsedCoupon = View.inflate(context, R.layout.dialog_usedcoupon, null);
        TextView mTvCouponDialogCcl = (TextView) mDialogUsedCoupon.findViewById(R.id.tv_coupon_dialog_cancel);
        mTvCouponDialogCcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dismiss();
            }
        });
        setContentView(mDialogUsedCoupon);
        getWindow().getAttributes().gravity= Gravity.CENTER;
    }

}
