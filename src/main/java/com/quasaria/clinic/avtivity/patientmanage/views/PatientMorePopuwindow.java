/*
 * Shows a drop-down menu of patient actions inflated from popu_more and forwards each item tap to
 * a caller-supplied OnPoPuItemClicklistener. The constructor configures the window, binds views
 * with ButterKnife, and then hides rows based on the pClient argument, a delete-permission check
 * and a stored Level value. Taps arrive through onViewClicked, which calls the matching listener
 * method and then dismisses. Taps outside the content or on v_tag_background only dismiss. The
 * listener must be set before the user taps, because an item tap with no listener does nothing and
 * leaves the window open.
 */
package com.quasaria.clinic.avtivity.patientmanage.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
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
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;

public class PatientMorePopuwindow extends PopupWindow {
    private final Context context;
    /**
     * These fields are assigned by ButterKnife.bind inside initView and stay null until then, so
     * initView must run before any of them is read.
     */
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

    @BindView(R.id.tc_popu_patient_center_more_new_recharge_left_icon)
    TextView tcPopuPatientCenterMoreNewRechargeLeftIcon;
    /**
     * A LinearLayout, not a RelativeLayout; the constructor shows or hides it according to pClient
     * and never attaches a click handler to it.
     */
    @BindView(R.id.rl_popu_patient_center_more_patient)
    LinearLayout rlPopuPatientCenterMorePatient;
    @BindView(R.id.tc_popu_patient_center_more_update_sale_left_icon)
    TextView tcPopuPatientCenterMoreUpdateSaleLeftIcon;
    @BindView(R.id.rl_popu_patient_center_more_update_sale)
    RelativeLayout rlPopuPatientCenterMoreUpdateSale;
    /**
     * Null until setOnPoPuItemClicklistener is called; onViewClicked checks for null before every
     * callback.
     */
    private OnPoPuItemClicklistener onPoPuItemClicklistener;

    public void setOnPoPuItemClicklistener(OnPoPuItemClicklistener onPoPuItemClicklistener) {
        this.onPoPuItemClicklistener = onPoPuItemClicklistener;
    }

    /**
     * pClient controls one row: null or an empty string hides rl_popu_patient_center_more_patient,
     * and any other string leaves it visible.
     */
    public PatientMorePopuwindow(final Context context, String pClient) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_more, null);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setFocusable(true);
        this.setTouchable(true);
        // Outside touches are enabled so that the interceptor below receives ACTION_OUTSIDE events
        // for taps beyond the content.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        // Consumes ACTION_OUTSIDE and dismisses the window; every other event returns false, so it
        // reaches the content views normally.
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
        // initView must come before the visibility calls below, because binding is what assigns
        // rlPopuPatientCenterMorePatient.
        initView(view);
        rlPopuPatientCenterMorePatient.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(pClient)) {
            rlPopuPatientCenterMorePatient.setVisibility(View.GONE);
        }
        initListener();
        initDate();

    }

    private void initDate() {
    }

    private void initListener() {

    }

    private void initView(View view) {
        // ButterKnife.bind locates PatientMorePopuwindow_ViewBinding, which fills the @BindView
        // fields and attaches the @OnClick handler to the listed ids.
        ButterKnife.bind(this, view);
        // A new PermissionInfromation is created only so its DeletePatient value can be passed to
        // the check below; the delete row is visible only when that check returns true.
        PermissionInfromation permissionInfromation = new PermissionInfromation();

        tcPopuPatientCenterMoreNewOutwordsLeftIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvPopuPatientCenterMoreImageLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPopuPatientCenterMoreBackVisitLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPopuPatientCenterMoreDeleteLeftIcon.setTypeface(QieZiApplication.ICON_FONT);

        tcPopuPatientCenterMoreNewRechargeLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tcPopuPatientCenterMoreUpdateSaleLeftIcon.setTypeface(QieZiApplication.ICON_FONT);


        //判读是否有删除权限
        if (PermissionAcquire.checkPermission(permissionInfromation.DeletePatient)) {
            mRlPopuPatientCenterMoreDelete.setVisibility(View.VISIBLE);
        } else {
            mRlPopuPatientCenterMoreDelete.setVisibility(View.GONE);
        }

        // Reads the stored int under the key "Level", with 0 as the default. Only 0 shows the
        // update-sale row; any other value hides it.
        if (SPUtil.getInt("Level", 0) == 0) {
            rlPopuPatientCenterMoreUpdateSale.setVisibility(View.VISIBLE);
        } else {
            rlPopuPatientCenterMoreUpdateSale.setVisibility(View.GONE);
        }

    }


    /**
     * On API 24 and above, the height becomes the space from the anchor's visible bottom edge to
     * the display's pixel height; for example, a 1920 px display with the anchor bottom at 300
     * gives 1620. The new height persists, so each later call recomputes it. Below API 24, the
     * WRAP_CONTENT height set in the constructor stays in effect.
     */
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
     * Every id in this list reaches this one method through the binding's debounced listeners, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.rl_popu_patient_center_more_new_outwords, R.id.rl_popu_patient_center_more_image, R.id.rl_popu_patient_center_more_back_visit, R.id.rl_popu_patient_center_more_delete, R.id.v_tag_background, R.id.rl_popu_patient_center_more_new_recharge, R.id.rl_popu_patient_center_more_update_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_popu_patient_center_more_update_sale:
                // dismiss runs only inside the null check, so with no listener set an item tap
                // leaves the popup open.
                if (onPoPuItemClicklistener != null) {
                    onPoPuItemClicklistener.onUpdateSaleClick();
                    dismiss();
                }
                break;
            case R.id.rl_popu_patient_center_more_new_outwords:
                if (onPoPuItemClicklistener != null) {
                    onPoPuItemClicklistener.onNewOutWordsClick();
                    dismiss();
                }
                break;
            case R.id.rl_popu_patient_center_more_image:
                if (onPoPuItemClicklistener != null) {
                    onPoPuItemClicklistener.onNewImageClick();
                    dismiss();
                }
                break;
            case R.id.rl_popu_patient_center_more_back_visit:
                if (onPoPuItemClicklistener != null) {
                    onPoPuItemClicklistener.onNewBackVisitClick();
                    dismiss();
                }
                break;
            case R.id.rl_popu_patient_center_more_delete:
                if (onPoPuItemClicklistener != null) {
                    onPoPuItemClicklistener.onDeleteClick();
                    dismiss();
                }
                break;
            case R.id.rl_popu_patient_center_more_new_recharge:
                if (onPoPuItemClicklistener != null) {
                    onPoPuItemClicklistener.onNewRechargeClick();
                    dismiss();
                }
                break;
            // The background view closes the popup without notifying the listener.
            case R.id.v_tag_background:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * One callback per action row; for each item tap, onViewClicked invokes exactly one of these
     * and then dismisses the popup.
     */
    public interface OnPoPuItemClicklistener {
        void onUpdateSaleClick();

        void onNewOutWordsClick();

        void onNewImageClick();

        void onNewBackVisitClick();

        void onDeleteClick();

        void onNewRechargeClick();
    }

}
