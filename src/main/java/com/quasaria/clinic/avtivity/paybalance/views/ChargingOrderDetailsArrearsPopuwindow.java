/*
 * Shows a drop-down menu of actions for an order in arrears: edit, refund and cancel rows, each
 * shown or hidden by a PermissionAcquire check on a PermissionInfromation code. The constructor
 * inflates the layout and sets focus and outside-touch dismissal. It then runs initView to bind
 * the views, followed by initListener to read permissions and wire clicks. That order matters
 * because initListener uses the views and the PermissionInfromation that initView creates. A tap
 * on a row calls the caller's OnBtnClickListener, if one is set, and then closes the popup;
 * showAsDropDown stretches the popup to the screen bottom on newer platforms.
 */
package com.quasaria.clinic.avtivity.paybalance.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.utils.PermissionAcquire;

/**
 * Permissions are read once, in the constructor, so a change in the user's permissions only shows
 * up in a popup constructed afterwards.
 */
public class ChargingOrderDetailsArrearsPopuwindow extends PopupWindow implements View.OnClickListener {

    private LinearLayout mLlPopupCoupon;
    private View mPLine0;
    private View mPLine;
    private LinearLayout llPopuChargingOrderDetailsArrearsEdit;
    private TextView tvPopuChargingOrderDetailsArrearsEditIcon;
    private LinearLayout llPopuChargingOrderDetailsArrearsRefund;
    private TextView llPopuChargingOrderDetailsArrearsRefundIcon;
    private LinearLayout llPopuChargingOrderDetailsArrearsCancels;
    private TextView llPopuChargingOrderDetailsArrearsCancelsIcon;
    private View vTagPopu;

    private final Context context;
    /**
     * Stays null until setOnBtnClickListener is called; onClick checks for that, so until then a
     * row tap only dismisses the popup.
     */
    private OnBtnClickListener onBtnClickListener;
    private PermissionInfromation mPermissionInfromation;
    private int outPayChargersPermission = -1;

    public ChargingOrderDetailsArrearsPopuwindow(Context context, boolean isPermission) {
        this.context = context;
        View view = View.inflate(context, R.layout.popu_charge_order_detais_arrears, null);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setFocusable(true);// 获取焦点
        this.setTouchable(true); // 设置PopupWindow可触摸
        this.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        this.setBackgroundDrawable(new BitmapDrawable());
        // Handles ACTION_OUTSIDE, which the window receives because outside touch is enabled
        // above, by dismissing and consuming it; every other event returns false and goes through
        // normal dispatch to the content view.
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // initView must run first: it binds the row views and creates mPermissionInfromation, and
        // initListener dereferences both.
        initView(view);
        initListener(isPermission);

    }


    public void setOutPayChargersPermission(int outPayChargersPermission) {
        this.outPayChargersPermission = outPayChargersPermission;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    private void initView(View view) {
        mLlPopupCoupon = (LinearLayout) view.findViewById(R.id.ll_popu_coupon);
        mPLine = view.findViewById(R.id.p1);
        mPLine0 = view.findViewById(R.id.vpline0);
        llPopuChargingOrderDetailsArrearsEdit = (LinearLayout) view.findViewById(R.id.ll_popu_charging_order_details_arrears_edit);
        tvPopuChargingOrderDetailsArrearsEditIcon = (TextView) view.findViewById(R.id.tv_popu_charging_order_details_arrears_edit_icon);
        llPopuChargingOrderDetailsArrearsRefund = (LinearLayout) view.findViewById(R.id.ll_popu_charging_order_details_arrears_refund);
        llPopuChargingOrderDetailsArrearsRefundIcon = (TextView) view.findViewById(R.id.ll_popu_charging_order_details_arrears_refund_icon);
        llPopuChargingOrderDetailsArrearsCancels = (LinearLayout) view.findViewById(R.id.ll_popu_charging_order_details_arrears_cancels);
        llPopuChargingOrderDetailsArrearsCancelsIcon = (TextView) view.findViewById(R.id.ll_popu_charging_order_details_arrears_cancels_icon);
        vTagPopu = view.findViewById(R.id.v_tag_popu);

        tvPopuChargingOrderDetailsArrearsEditIcon.setTypeface(QieZiApplication.ICON_FONT);
        llPopuChargingOrderDetailsArrearsRefundIcon.setTypeface(QieZiApplication.ICON_FONT);
        llPopuChargingOrderDetailsArrearsCancelsIcon.setTypeface(QieZiApplication.ICON_FONT);
        mPermissionInfromation = new PermissionInfromation();
    }

    private void initListener(boolean isPermission) {

        llPopuChargingOrderDetailsArrearsEdit.setOnClickListener(this);
        llPopuChargingOrderDetailsArrearsRefund.setOnClickListener(this);
        llPopuChargingOrderDetailsArrearsCancels.setOnClickListener(this);
        // v_tag_popu shares this listener; onClick treats a tap on it as a plain dismiss with no
        // callback.
        vTagPopu.setOnClickListener(this);

        // The edit row follows the Discount permission alone and has no separator toggled with it
        // here.
        if (PermissionAcquire.checkPermission(mPermissionInfromation.Discount)) {
            llPopuChargingOrderDetailsArrearsEdit.setVisibility(View.VISIBLE);
        } else {
            llPopuChargingOrderDetailsArrearsEdit.setVisibility(View.GONE);
        }

        // vpline0 goes with the refund row and p1 with the cancel row, and the CancelBill test is
        // the same in both branches. For example, Refund granted with CancelBill denied shows
        // vpline0 and the refund row while hiding p1 and the cancel row.
        if (PermissionAcquire.checkPermission(mPermissionInfromation.Refund)) {
            mPLine0.setVisibility(View.VISIBLE);
            llPopuChargingOrderDetailsArrearsRefund.setVisibility(View.VISIBLE);
            if (PermissionAcquire.checkPermission(mPermissionInfromation.CancelBill)) {
                mPLine.setVisibility(View.VISIBLE);
                llPopuChargingOrderDetailsArrearsCancels.setVisibility(View.VISIBLE);
            } else {
                mPLine.setVisibility(View.GONE);
                llPopuChargingOrderDetailsArrearsCancels.setVisibility(View.GONE);
            }
        } else {
            mPLine0.setVisibility(View.GONE);
            llPopuChargingOrderDetailsArrearsRefund.setVisibility(View.GONE);
            if (PermissionAcquire.checkPermission(mPermissionInfromation.CancelBill)) {
                mPLine.setVisibility(View.VISIBLE);
                llPopuChargingOrderDetailsArrearsCancels.setVisibility(View.VISIBLE);
            } else {
                mPLine.setVisibility(View.GONE);
                llPopuChargingOrderDetailsArrearsCancels.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each action row calls its callback before dismiss, so the listener runs while the popup
        // is still showing; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.v_tag_popu:
                dismiss();
                break;
            case R.id.ll_popu_charging_order_details_arrears_edit:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnEditClickListener();
                }
                dismiss();
                break;
            case R.id.ll_popu_charging_order_details_arrears_refund:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnRefundClickListener();
                }
                dismiss();
                break;
            case R.id.ll_popu_charging_order_details_arrears_cancels:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnCancelsClickListener();
                }
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Implemented by the caller to act on the chosen row; each method is invoked from onClick on
     * the UI thread, just before the popup closes.
     */
    public interface OnBtnClickListener {
        void onBtnEditClickListener();

        void onBtnRefundClickListener();

        void onBtnCancelsClickListener();
    }

}
