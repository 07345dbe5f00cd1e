/*
 * Shows a bottom-anchored popup with a five-column grid of coupon colours built from the Items of
 * a CouponNewAddColor, with the entry equal to the passed-in colour pre-checked. Save hands the
 * adapter's checked colour to the registered listener and closes the popup; cancel only closes it.
 * Showing the popup dims the host activity's window, and the dismiss listener restores full
 * opacity however the popup closes. The save listener must be registered before the user taps
 * save, or the choice is dropped.
 */
package com.quasaria.clinic.avtivity.coupon.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.activity.CouponNewAddActivity;
import com.quasaria.clinic.avtivity.coupon.adapter.CheckCoupColorListAdapter;
import com.quasaria.clinic.avtivity.coupon.entity.CheckCoupColorBean;
import com.quasaria.clinic.avtivity.coupon.entity.CouponNewAddColor;

import java.util.ArrayList;
import java.util.List;

public class CheckCoupColorDialog {

    private PopupWindow mPopupWindow;
    private Activity context;
    private TextView tv_check_color_cancel;
    private TextView tv_check_color_save;

    public void setOnSaveClickListner(OnButtonClickListener onSaveClickListner) {
        this.onSaveClickListner = onSaveClickListner;
    }

    private CheckCoupColorDialog.OnButtonClickListener onSaveClickListner;

    /**
     * Colour to pre-check in the grid; getCheckCoupColorList compares each item against it.
     */
    private String checkedColors;

    public CheckCoupColorDialog(CouponNewAddActivity context,CouponNewAddColor couponNewAddColor,String checkedColors) {
        this.context = context;
        // Must be assigned before initViews runs below, because building the list reads this
        // field; assigned later, nothing would be pre-checked.
        this.checkedColors = checkedColors;
        View popview = View.inflate(context, R.layout.popuwindow_checkcoupcolor, null);
        mPopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // A transparent background (colour value 0), so only the inflated layout is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // Touches outside the popup do not close it, so the save and cancel buttons are the way
        // out.
        mPopupWindow.setOutsideTouchable(false);

        initViews(mPopupWindow.getContentView(),couponNewAddColor);
    }

    private void initViews(View root,CouponNewAddColor couponNewAddColor) {
        this.tv_check_color_cancel = (TextView) root.findViewById(R.id.tv_check_color_cancel);
        this.tv_check_color_save = (TextView)root.findViewById(R.id.tv_check_color_save);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rcv_check_coupon_color);
        // Five colour cells per row, built with the application context rather than the activity.
        GridLayoutManager layoutManager = new GridLayoutManager(context.getApplication(),5);
        recyclerView.setLayoutManager(layoutManager);
        // Kept final so the save handler can ask this adapter which item is checked at tap time.
        final CheckCoupColorListAdapter checkCoupColorListAdapter = new CheckCoupColorListAdapter(getCheckCoupColorList(couponNewAddColor));
        recyclerView.setAdapter(checkCoupColorListAdapter);

        // Runs on every dismissal path (save, cancel, or a direct dismiss call), so the dimming
        // set in show is always undone.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        tv_check_color_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSaveClickListner != null){
                    // The listener gets the colour before dismiss runs; with no listener set, the
                    // popup still closes.
                    onSaveClickListner.onSaveClickListener(checkCoupColorListAdapter.getCheckItem().color);
                }
                dismiss();
            }
        });

        tv_check_color_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void show(View parent) {
        if (mPopupWindow != null) {
            // Dims the activity to 0.8 alpha before the popup appears; onDismiss sets it back to
            // 1.0.
            backgroundAlpha(0.8f);
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Builds one unchecked bean per colour string and checks those that equal checkedColors
     * exactly. For Items ["red","blue"] and checkedColors "blue", it returns [red unchecked, blue
     * checked]. A null or empty checkedColors leaves all items unchecked, and a repeated colour
     * would be checked at every occurrence.
     */
    public List<CheckCoupColorBean> getCheckCoupColorList(CouponNewAddColor couponNewAddColor){
        List<CheckCoupColorBean> list = new ArrayList<>();
        for(String string : couponNewAddColor.Items){
            CheckCoupColorBean checkCoupColorBean01 = new CheckCoupColorBean();
            checkCoupColorBean01.color = string;
            checkCoupColorBean01.isCheck = false;
            if(!TextUtils.isEmpty(checkedColors)){
                if(checkedColors.equals(string)){
                    checkCoupColorBean01.isCheck = true;
                }
            }
            list.add(checkCoupColorBean01);
        }
        return list;
    }

    /**
     * Sets the alpha on the activity window's attributes and reapplies them. Any exception is
     * printed and swallowed, so the window keeps its current alpha.
     */
    public void backgroundAlpha(float f) {
        try {
            WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
            layoutParams.alpha = f;
            context.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the colour string of the checked grid item when save is tapped.
     */
    public interface OnButtonClickListener {
        void onSaveClickListener(String str);
    }

}
