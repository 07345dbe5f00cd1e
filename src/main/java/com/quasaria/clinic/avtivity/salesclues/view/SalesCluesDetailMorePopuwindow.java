/*
 * A drop-down "more" menu with four action rows (follow-up, visit, appointment, delete) plus a
 * background view. The constructor inflates the layout and sizes the popup to wrap its content. It
 * makes the popup focusable and dismissible by outside touches, then binds the views with
 * ButterKnife and sets the icon typeface. Every click reaches onViewClicked, which forwards each
 * action row to OnPoPuItemClicklistener and dismisses the popup. setStatus can hide some rows
 * before the popup is shown.
 */
package com.quasaria.clinic.avtivity.salesclues.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;

/**
 * 功能描述：更多弹窗
 **/
public class SalesCluesDetailMorePopuwindow  extends PopupWindow {

    private final Context context;
    @BindView(R.id.tc_popu_patient_center_more_new_outwords_left_icon)
    TextView tcPopuPatientCenterMoreNewOutwordsLeftIcon;
    @BindView(R.id.tv_popu_patient_center_more_image_left_icon)
    TextView tvPopuPatientCenterMoreImageLeftIcon;
    @BindView(R.id.tv_popu_patient_center_more_back_visit_left_icon)
    TextView tvPopuPatientCenterMoreBackVisitLeftIcon;
    @BindView(R.id.tv_popu_patient_center_more_delete_left_icon)
    TextView tvPopuPatientCenterMoreDeleteLeftIcon;
    @BindView(R.id.rl_popu_patient_center_more_new_outwords)
    RelativeLayout mRlPopuPatientCenterMoreNewOutwords;
    @BindView(R.id.rl_popu_patient_center_more_image)
    RelativeLayout mRlPopuPatientCenterMoreImage;
    @BindView(R.id.rl_popu_patient_center_more_back_visit)
    RelativeLayout mRlPopuPatientCenterMoreBackVisit;
    @BindView(R.id.rl_popu_patient_center_more_delete)
    RelativeLayout mRlPopuPatientCenterMoreDelete;
    @BindView(R.id.ll_popup_layout)
    LinearLayout llPopupLayout;
    @BindView(R.id.v_pop_patient_center_line)
    View vPopPatientCenterLine;
    /**
     * This stays null until setOnPoPuItemClicklistener is called. While it is null, tapping an
     * action row does nothing and leaves the popup open.
     */
    private OnPoPuItemClicklistener onPoPuItemClicklistener;

    public void setOnPoPuItemClicklistener(OnPoPuItemClicklistener onPoPuItemClicklistener) {
        this.onPoPuItemClicklistener = onPoPuItemClicklistener;
    }


    /**
     * For status 3 or 4, this hides the follow-up row, the back_visit row that triggers
     * onAppointmentClick, and the divider line. Rows are never made visible again, so calling with
     * 4 and then 1 still leaves them hidden.
     */
    public void setStatus(int status) {
        if (status == 3||status ==4){
            mRlPopuPatientCenterMoreNewOutwords.setVisibility(View.GONE);
            mRlPopuPatientCenterMoreBackVisit.setVisibility(View.GONE);
            vPopPatientCenterLine.setVisibility(View.GONE);
        }

    }

    public SalesCluesDetailMorePopuwindow(final Context context) {
        super(context);
        this.context = context;
        //加载布局
        View view = View.inflate(context, R.layout.popu_sales_clues_detail_more, null);
        // This wrap-content height holds below Android N. showAsDropDown replaces it on N and
        // later.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        // Outside touches dismiss the popup and are consumed. Returning false passes every other
        // touch to the popup's own views.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // initView must follow setContentView, because binding reads the bound fields and click
        // targets from the inflated view.
        initView(view);
        initListener();
        initDate();

    }

    private void initDate() {

    }


    private void initListener() {

    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        // Each of the four left-hand TextViews gets the application's ICON_FONT typeface.
        tcPopuPatientCenterMoreNewOutwordsLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPopuPatientCenterMoreImageLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPopuPatientCenterMoreBackVisitLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPopuPatientCenterMoreDeleteLeftIcon.setTypeface(QieZiApplication.ICON_FONT);

    }



    @Override
    public void showAsDropDown(View anchor) {
        // On Android N and later, the height becomes the space from the anchor's bottom edge to
        // the bottom of the display. For example, a 1920 px tall display with the anchor's bottom
        // at 300 gives a height of 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // getGlobalVisibleRect fills rect in screen coordinates, so rect.bottom can be
            // subtracted directly from the display height.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @OnClick({R.id.rl_popu_patient_center_more_new_outwords,
            R.id.rl_popu_patient_center_more_image,
            R.id.rl_popu_patient_center_more_back_visit,
            R.id.rl_popu_patient_center_more_delete,
            R.id.v_tag_background})
    public void onViewClicked(View view) {
        // Each action row calls its listener method and then dismisses the popup. The background
        // view only dismisses it.
        switch (view.getId()) {
            case R.id.rl_popu_patient_center_more_new_outwords://跟进
                if (onPoPuItemClicklistener != null) {
                    onPoPuItemClicklistener.onFollowUpClick();
                    dismiss();
                }
                break;
            case R.id.rl_popu_patient_center_more_image://就诊
                if (onPoPuItemClicklistener != null) {
                    onPoPuItemClicklistener.onVisitClick();
                    dismiss();
                }
                break;
            case R.id.rl_popu_patient_center_more_back_visit://预约
                if (onPoPuItemClicklistener != null) {
                    onPoPuItemClicklistener.onAppointmentClick();
                    dismiss();
                }
                break;
            case R.id.rl_popu_patient_center_more_delete: //删除
                if (onPoPuItemClicklistener != null) {
                    onPoPuItemClicklistener.onDeleteClick();
                    dismiss();
                }
                break;
            case R.id.v_tag_background: //背景
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The host implements this to react to the four action rows. Each method is called just before
     * the popup dismisses itself.
     */
    public interface OnPoPuItemClicklistener {
        void onFollowUpClick();
        void onVisitClick();
        void onAppointmentClick();
        void onDeleteClick();
    }
}
