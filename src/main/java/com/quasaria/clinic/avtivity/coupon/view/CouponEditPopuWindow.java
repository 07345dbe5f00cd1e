/*
 * Popup menu offering edit, over, copy and delete rows for a coupon, with the edit and copy rows
 * removed when contentType is 0. Each row tap calls the matching listener method, if one is set,
 * and then dismisses the popup. A touch interceptor closes the popup when the user touches outside
 * it. The listener can be set after construction, since it is read only at click time.
 */
package com.quasaria.clinic.avtivity.coupon.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;

public class CouponEditPopuWindow extends PopupWindow implements View.OnClickListener {

    private final Context context;
    private LinearLayout ll_coupon_popu_edit;
    private LinearLayout ll_coupon_popu_over;
    private LinearLayout ll_coupon_popu_copy;
    private LinearLayout ll_coupon_popu_delete;
    private TextView tv_coupon_popu_edit;
    private TextView tv_coupon_popu_over;
    private TextView tv_coupon_popu_copy;
    private TextView tv_coupon_popu_delete;

    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * contentType 0 leaves only the over and delete rows; any other value shows all four rows.
     */
    public CouponEditPopuWindow(Context context,int contentType) {
        this.context = context;
        View view = View.inflate(context, R.layout.popu_coupon_edit,null);
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //如果要令点击外部区域或者是返回键的时候PopuWindow消失,必须要给它设置一个背景资源.
        this.setContentView(view);
        //设置焦点为可点击
        this.setFocusable(true);
        //设置可触屏
        this.setTouchable(true);
        //这个控制是否是点击pop外部任意区域均为点击事件，如是外部任意区域不关闭PopuWindow则设为false;
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches are consumed and close the popup. Returning false for other events lets
        // the rows receive their clicks.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //出了界面自动取消
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        initView(view,contentType);
        initListener();
    }

    private void initView(View view,int contentType) {
        ll_coupon_popu_edit = (LinearLayout) view.findViewById(R.id.ll_coupon_popu_edit);
        ll_coupon_popu_over = (LinearLayout) view.findViewById(R.id.ll_coupon_popu_over);
        ll_coupon_popu_copy = (LinearLayout) view.findViewById(R.id.ll_coupon_popu_copy);
        ll_coupon_popu_delete = (LinearLayout) view.findViewById(R.id.ll_coupon_popu_delete);
        tv_coupon_popu_edit = (TextView) view.findViewById(R.id.tv_coupon_popu_edit);
        tv_coupon_popu_over = (TextView) view.findViewById(R.id.tv_coupon_popu_over);
        tv_coupon_popu_copy = (TextView) view.findViewById(R.id.tv_coupon_popu_copy);
        tv_coupon_popu_delete = (TextView) view.findViewById(R.id.tv_coupon_popu_delete);
        // All four labels render through the application's icon font, so their text shows glyphs
        // from it.
        tv_coupon_popu_edit.setTypeface(QieZiApplication.ICON_FONT);
        tv_coupon_popu_over.setTypeface(QieZiApplication.ICON_FONT);
        tv_coupon_popu_copy.setTypeface(QieZiApplication.ICON_FONT);
        tv_coupon_popu_delete.setTypeface(QieZiApplication.ICON_FONT);
        // GONE removes the rows from layout, so the wrap-content popup shrinks to the over and
        // delete rows.
        if(contentType == 0){
            ll_coupon_popu_edit.setVisibility(View.GONE);
            ll_coupon_popu_copy.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // Click listeners sit on the row layouts, and onClick matches on exactly these four row
        // IDs. A hidden row can't be tapped, so its case never runs when contentType is 0.
        ll_coupon_popu_edit.setOnClickListener(this);
        ll_coupon_popu_over.setOnClickListener(this);
        ll_coupon_popu_copy.setOnClickListener(this);
        ll_coupon_popu_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // In each case the callback runs first and the popup dismisses afterwards. A null listener
        // still lets any tap close the popup.
        switch (view.getId()){
            case R.id.ll_coupon_popu_edit:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnUpdataClickListener();
                }
                dismiss();
                break;
            case R.id.ll_coupon_popu_over:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnOverClickListener();
                }
                dismiss();
                break;
            case R.id.ll_coupon_popu_copy:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnCopyClickListener();
                }
                dismiss();
                break;
            case R.id.ll_coupon_popu_delete:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnDeleteClickListener();
                }
                dismiss();
                break;
        }
    }

    /**
     * Callbacks for the four rows: edit, over, copy and delete, one method per row.
     */
    public interface OnBtnClickListener {
        void onBtnUpdataClickListener();
        void onBtnOverClickListener();
        void onBtnCopyClickListener();
        void onBtnDeleteClickListener();
    }
}
