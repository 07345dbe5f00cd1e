/*
 * Shows a drop-down menu of actions for a paid-off order: a refund row and a cancel row. Their
 * visibility follows PermissionAcquire checks, but only when the constructor's isPermission flag
 * is true. The constructor creates the PermissionInfromation, inflates and configures the window,
 * then runs initView to bind the rows and initListener to wire clicks and apply permissions. A row
 * tap calls the matching OnBtnClickListener method, if one was set, and then dismisses; taps on
 * v_tag_popu or outside the window only dismiss.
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

public class ChargingOrderDetailsPaidOffPopuwindow extends PopupWindow implements View.OnClickListener {


    private LinearLayout llPopuChargingOrderDetailsPaidOffRefund;
    private TextView tvPopuChargingOrderDetailsPaidOffRefundIcon;
    private LinearLayout llPopuChargingOrderDetailsPaidOffCancels;
    private TextView llPopuChargingOrderDetailsPaidOffCancelsIcon;
    private View vTagPopu;
    private LinearLayout mLlPopupCoupon;
    private View mPLine;
    private LinearLayout llPopuChargingOrderDetailsWaitChargeEdit;
    private TextView tvPopuChargingOrderDetailsWaitChargeEditIcon;
    private LinearLayout llPopuChargingOrderDetailsWaitChargeCancels;
    private TextView llPopuChargingOrderDetailsWaitChargeCancelsIcon;
    private LinearLayout llPopuCoupon;
    private LinearLayout ll_coupon_popu_edit;
    private LinearLayout ll_coupon_popu_delete;
    private TextView tv_coupon_popu_edit;
    private TextView tv_coupon_popu_delete;


    private final Context context;
    private OnBtnClickListener onBtnClickListener;

    private int mOutPayChargersPermission = -1;
    private PermissionInfromation mPermissionInfromation;

    /**
     * isPermission gates all permission handling in initListener; false leaves both rows and the
     * separator as the layout defines them.
     */
    public ChargingOrderDetailsPaidOffPopuwindow(Context context, boolean isPermission) {
        this.context = context;

        View view = View.inflate(context, R.layout.popu_charge_order_detais_paid_off, null);
        // Created before initView and initListener because initListener reads its CancelBill and
        // Refund fields.
        mPermissionInfromation = new PermissionInfromation();

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setFocusable(true);// 获取焦点
        this.setTouchable(true); // 设置PopupWindow可触摸
        this.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        this.setBackgroundDrawable(new BitmapDrawable());
        // Consumes ACTION_OUTSIDE by dismissing; any other event returns false and reaches the
        // content view normally.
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

        initView(view);
        initListener(isPermission);
    }


    public void setOutPayChargersPermission(int outPayChargersPermission) {
        this.mOutPayChargersPermission = outPayChargersPermission;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * Binds the refund and cancel rows, their icon TextViews, v_tag_popu, the coupon container and
     * the p1 separator, all of which initListener dereferences.
     */
    private void initView(View view) {
        mLlPopupCoupon = (LinearLayout) view.findViewById(R.id.ll_popu_coupon);
        mPLine = view.findViewById(R.id.p1);

        llPopuChargingOrderDetailsPaidOffRefund = (LinearLayout) view.findViewById(R.id.ll_popu_charging_order_details_paid_off_refund);
        tvPopuChargingOrderDetailsPaidOffRefundIcon = (TextView) view.findViewById(R.id.tv_popu_charging_order_details_paid_off_refund_icon);
        llPopuChargingOrderDetailsPaidOffCancels = (LinearLayout) view.findViewById(R.id.ll_popu_charging_order_details_paid_off_cancels);
        llPopuChargingOrderDetailsPaidOffCancelsIcon = (TextView) view.findViewById(R.id.ll_popu_charging_order_details_paid_off_cancels_icon);
        vTagPopu = view.findViewById(R.id.v_tag_popu);

        tvPopuChargingOrderDetailsPaidOffRefundIcon.setTypeface(QieZiApplication.ICON_FONT);
        llPopuChargingOrderDetailsPaidOffCancelsIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    private void initListener(boolean isPermission) {

        llPopuChargingOrderDetailsPaidOffRefund.setOnClickListener(this);
        llPopuChargingOrderDetailsPaidOffCancels.setOnClickListener(this);
        vTagPopu.setOnClickListener(this);

        // When the flag is false, nothing below runs, so the rows and p1 keep the visibility they
        // have in the inflated layout.
        if (isPermission){
            // The CancelBill result decides the cancel row and the p1 separator together.
            if (PermissionAcquire.checkPermission(mPermissionInfromation.CancelBill)){
                llPopuChargingOrderDetailsPaidOffCancels.setVisibility(View.VISIBLE);
                mPLine.setVisibility(View.VISIBLE);
            }else {
                mPLine.setVisibility(View.GONE);
                llPopuChargingOrderDetailsPaidOffCancels.setVisibility(View.GONE);
            }

            // The p1 separator goes with the cancel row alone, as in the other status popups.
            if (PermissionAcquire.checkPermission(mPermissionInfromation.Refund)){
                // Refund is checked independently, so the refund row can appear with or without
                // the cancel row.
                llPopuChargingOrderDetailsPaidOffRefund.setVisibility(View.VISIBLE);
            }else {
                llPopuChargingOrderDetailsPaidOffRefund.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Row taps fire their callback first and dismiss second; v_tag_popu only dismisses, and
        // other ids are ignored.
        switch (v.getId()) {
            case R.id.v_tag_popu:
                dismiss();
                break;
            case R.id.ll_popu_charging_order_details_paid_off_refund:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnRefundClickListener();
                }
                dismiss();
                break;
            case R.id.ll_popu_charging_order_details_paid_off_cancels:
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
     * Supplied by the caller through setOnBtnClickListener; this menu has no edit action, so there
     * are only refund and cancel callbacks.
     */
    public interface OnBtnClickListener {
        void onBtnRefundClickListener();

        void onBtnCancelsClickListener();
    }

}
