/*
 * Shows a drop-down menu for an order awaiting charge, with an edit row and a cancel row shown or
 * hidden by PermissionAcquire checks on the Discount and CancelBill codes. Here the permission
 * checks run inside initView, so the constructor creates the PermissionInfromation before
 * inflating and calls initView before initListener. A row tap calls onBtnUpdataClickListener or
 * onBtnCancelsClickListener when a listener is set and then dismisses; taps on v_tag_popu or
 * outside the window only dismiss.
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

public class ChargingOrderDetailsWaitChagePopuwindow extends PopupWindow implements View.OnClickListener {


    private LinearLayout mLlPopupCoupon;


    private LinearLayout llPopuChargingOrderDetailsWaitChargeEdit;
    private View mPLine;
    private TextView tvPopuChargingOrderDetailsWaitChargeEditIcon;
    private LinearLayout llPopuChargingOrderDetailsWaitChargeCancels;
    private TextView llPopuChargingOrderDetailsWaitChargeCancelsIcon;
    private View vTagPopu;
    private final Context context;
    private OnBtnClickListener onBtnClickListener;
    private PermissionInfromation mPermissionInfromation;
    private int outPayChargersPermission = -1;//收费权限，默认为-1

    public ChargingOrderDetailsWaitChagePopuwindow(Context context, boolean isPermission) {
        this.context = context;
        // Created first because initView, called at the end of the constructor, reads its Discount
        // and CancelBill fields.
        mPermissionInfromation = new PermissionInfromation();
        View view = View.inflate(context, R.layout.popu_charge_order_detais_wait_charge, null);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setFocusable(true);// 获取焦点
        this.setTouchable(true); // 设置PopupWindow可触摸
        this.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        this.setBackgroundDrawable(new BitmapDrawable());
        // Dismisses and consumes ACTION_OUTSIDE; other events return false and are dispatched
        // normally.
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

        // initView binds the views and also applies the permission checks, so it must come before
        // initListener, which sets listeners on the bound rows.
        initView(view, isPermission);
        initListener();
    }


    public void setOutPayChargersPermission(int outPayChargersPermission) {
        this.outPayChargersPermission = outPayChargersPermission;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    private void initView(View view, boolean isPermission) {
        mLlPopupCoupon = (LinearLayout) view.findViewById(R.id.ll_popu_coupon);
        mPLine = view.findViewById(R.id.p2);
        llPopuChargingOrderDetailsWaitChargeEdit = (LinearLayout) view.findViewById(R.id.ll_popu_charging_order_details_wait_charge_edit);
        tvPopuChargingOrderDetailsWaitChargeEditIcon = (TextView) view.findViewById(R.id.tv_popu_charging_order_details_wait_charge_edit_icon);
        llPopuChargingOrderDetailsWaitChargeCancels = (LinearLayout) view.findViewById(R.id.ll_popu_charging_order_details_wait_charge_cancels);
        llPopuChargingOrderDetailsWaitChargeCancelsIcon = (TextView) view.findViewById(R.id.ll_popu_charging_order_details_wait_charge_cancels_icon);
        vTagPopu = view.findViewById(R.id.v_tag_popu);
        llPopuChargingOrderDetailsWaitChargeCancelsIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPopuChargingOrderDetailsWaitChargeEditIcon.setTypeface(QieZiApplication.ICON_FONT);

        // Discount controls the edit row; the mPLine setting made here does not last, because the
        // next block sets it again.
        if (PermissionAcquire.checkPermission(mPermissionInfromation.Discount)) {
            mPLine.setVisibility(View.VISIBLE);
            llPopuChargingOrderDetailsWaitChargeEdit.setVisibility(View.VISIBLE);
        } else {
            mPLine.setVisibility(View.GONE);
            llPopuChargingOrderDetailsWaitChargeEdit.setVisibility(View.GONE);
        }
        // This block runs after the Discount block and sets mPLine again, so CancelBill alone
        // fixes the p2 separator's final state. For example, Discount granted and CancelBill
        // denied leaves the edit row visible and p2 hidden.
        if (PermissionAcquire.checkPermission(mPermissionInfromation.CancelBill)) {
            llPopuChargingOrderDetailsWaitChargeCancels.setVisibility(View.VISIBLE);
            mPLine.setVisibility(View.VISIBLE);
        } else {
            llPopuChargingOrderDetailsWaitChargeCancels.setVisibility(View.GONE);
            mPLine.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are attached even to rows hidden in initView; a GONE view receives no touches, so
     * a hidden row cannot fire its callback.
     */
    private void initListener() {
        llPopuChargingOrderDetailsWaitChargeEdit.setOnClickListener(this);
        llPopuChargingOrderDetailsWaitChargeCancels.setOnClickListener(this);

        vTagPopu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The edit row maps to onBtnUpdataClickListener and the cancel row to
        // onBtnCancelsClickListener, each called before dismiss; v_tag_popu only dismisses.
        switch (v.getId()) {
            case R.id.v_tag_popu:

                dismiss();
                break;
            case R.id.ll_popu_charging_order_details_wait_charge_edit:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnUpdataClickListener();
                }
                dismiss();
                break;
            case R.id.ll_popu_charging_order_details_wait_charge_cancels:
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
     * Set by the caller; both methods run from onClick on the UI thread just before the popup
     * closes.
     */
    public interface OnBtnClickListener {
        void onBtnUpdataClickListener();

        void onBtnCancelsClickListener();
    }
}
