/*
 * Popup menu with copy and delete rows, unlike its sibling popups it takes no contentType, so both
 * rows always show. A tap on either row calls the matching listener method, if one is set, and
 * then dismisses the popup. A touch interceptor closes it on any touch outside its bounds.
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

public class CouponEditOverPopuWindow extends PopupWindow implements View.OnClickListener {

    private final Context context;
    private LinearLayout ll_coupon_popu_copy;
    private LinearLayout ll_coupon_popu_delete;
    private TextView tv_coupon_popu_copy;
    private TextView tv_coupon_popu_delete;

    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public CouponEditOverPopuWindow(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.popu_coupon_edit_over,null);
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
        // ACTION_OUTSIDE is consumed by dismissing; other events return false so they reach the
        // rows normally.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() ==MotionEvent.ACTION_OUTSIDE){
                    //出了界面自动取消
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        initView(view);
        initListener();
    }

    private void initView(View view) {
        ll_coupon_popu_copy = (LinearLayout) view.findViewById(R.id.ll_coupon_popu_copy);
        ll_coupon_popu_delete = (LinearLayout) view.findViewById(R.id.ll_coupon_popu_delete);
        tv_coupon_popu_copy = (TextView) view.findViewById(R.id.tv_coupon_popu_copy);
        tv_coupon_popu_delete = (TextView) view.findViewById(R.id.tv_coupon_popu_delete);
        // Labels use the application's icon font, so their text shows glyphs from it.
        tv_coupon_popu_copy.setTypeface(QieZiApplication.ICON_FONT);
        tv_coupon_popu_delete.setTypeface(QieZiApplication.ICON_FONT);
    }

    private void initListener() {
        // Listeners go on the row layouts, and onClick matches on those row IDs; a click on any
        // other view would fall through the switch.
        ll_coupon_popu_copy.setOnClickListener(this);
        ll_coupon_popu_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_coupon_popu_copy:
                // The listener is notified before dismiss, and a null listener still lets the tap
                // close the popup.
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
     * Callbacks for the copy and delete rows, one method per row.
     */
    public interface OnBtnClickListener {
        void onBtnCopyClickListener();
        void onBtnDeleteClickListener();
    }
}
