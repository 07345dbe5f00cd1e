/*
 * Small popup that offers modify and delete actions. Each action row forwards its tap to the
 * single OnPopupWindowItemClickLisner and then dismisses the popup, and touches outside the window
 * dismiss it as well. The constructor builds the content view and sets the touch behaviour, then
 * looks up the views and attaches the listeners in that order.
 */
package com.quasaria.clinic.avtivity.backvisit.view;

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

public class PopupWindowInterviewDetail extends PopupWindow {

    private Context  context;
    private LinearLayout llModity;
    private TextView     tvModifyIconfont;
    private TextView     change;
    private LinearLayout llDelete;
    private TextView     tvDeleteIconfont;
    private TextView     delete;

    /**
     * Public, and also settable through the setter; either way it replaces the one listener.
     */
    public OnPopupWindowItemClickLisner mOnPopupWindowItemClickLisner;

    public void setOnPopupWindowItemClickLisner(OnPopupWindowItemClickLisner onPopupWindowItemClickLisner) {
        mOnPopupWindowItemClickLisner = onPopupWindowItemClickLisner;
    }

    public interface OnPopupWindowItemClickLisner {
        public void onModifyItemClick();

        public void onDeleteItemClick();
    }

    public PopupWindowInterviewDetail(Context context) {
        super(context);
        this.context = context;
        View contentView = View.inflate(context, R.layout.popu_back_visit_details_more, null);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(contentView);
        setFocusable(true); // 这个很重要
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        setBackgroundDrawable(new BitmapDrawable());
        // Outside touches dismiss the window and are consumed. Every other event returns false, so
        // the popup's own touch handling still runs.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    PopupWindowInterviewDetail.this.dismiss();
                    return true;
                }

                return false;
            }
        });

        initView(contentView);
        initListener();
    }

    private void initListener() {
        llModity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss sits inside the null check, so with no listener set a tap on either
                // row does nothing and the popup stays open.
                if (mOnPopupWindowItemClickLisner != null) {
                    mOnPopupWindowItemClickLisner.onModifyItemClick();
                    PopupWindowInterviewDetail.this.dismiss();
                }
            }
        });
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPopupWindowItemClickLisner != null) {
                    mOnPopupWindowItemClickLisner.onDeleteItemClick();
                    PopupWindowInterviewDetail.this.dismiss();

                }
            }
        });
    }


    /**
     * On API 24 and above, the height becomes the screen height minus the anchor's visible bottom,
     * for example 1920 − 300 = 1620 px. Older versions keep WRAP_CONTENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上 特殊处理
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int  height          = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }


    private void initView(View view) {
        llModity = (LinearLayout) view.findViewById(R.id.ll_modity);
        tvModifyIconfont = (TextView) view.findViewById(R.id.tv_modify_iconfont);
        change = (TextView) view.findViewById(R.id.change);
        llDelete = (LinearLayout) view.findViewById(R.id.ll_delete);
        tvDeleteIconfont = (TextView) view.findViewById(R.id.tv_delete_iconfont);
        delete = (TextView) view.findViewById(R.id.delete);
        // The two icon views draw their text with the application's icon typeface.
        tvModifyIconfont.setTypeface(QieZiApplication.ICON_FONT);
        tvDeleteIconfont.setTypeface(QieZiApplication.ICON_FONT);


    }


}
