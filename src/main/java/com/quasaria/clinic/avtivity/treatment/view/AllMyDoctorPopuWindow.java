/*
 * Shows a full-width drop-down list of workers fetched from the worker-list endpoint and reports
 * the tapped entry to an OnItemClickListener. The constructor configures the popup, then calls
 * initView, initListener and initDate in that order; the last two, and the later response handler,
 * use the views that initView looks up, so reordering would leave those views null. initDate sends
 * the request with the parameters held in mObjectMap, and the response reaches initListData, which
 * may prepend an "all doctors" entry and builds the adapter. Any selection is forwarded and then
 * closes the popup.
 */
package com.quasaria.clinic.avtivity.treatment.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.treatment.adapter.AllDoctorListAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 医生选择下拉弹框
 */
public class AllMyDoctorPopuWindow extends PopupWindow {


    private Context context;
    private View v_all_register_all_doctor;
    private ListView yrcPopuAlldoctorAllregister;
    private AllDoctorListAdapter allDoctorListAdapter;
    private OnItemClickListener onItemClickListener;

    /**
     * Query parameters for the worker-list request; initDate fills it during construction.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();
    private PermissionInfromation mPermissionInfromation;
    /**
     * Result of the SeeAllPatient permission check, taken once at construction; initListData runs
     * its own check when the response arrives.
     */
    private final boolean SeeAllPatient;

    public AllMyDoctorPopuWindow(Context context, final boolean isCheckPermison) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_alldoctor_allregister, null);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // PopupWindow on older platform versions only reports outside touches and back presses
        // when a background is set, so an empty drawable is supplied.
        setBackgroundDrawable(new BitmapDrawable());
        // A touch outside the popup dismisses it and is consumed; any other event returns false so
        // normal handling continues.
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
        mPermissionInfromation = new PermissionInfromation();
        SeeAllPatient = PermissionAcquire.checkPermission(mPermissionInfromation.SeeAllPatient);


        initView(view);
        initListener();
        initDate(isCheckPermison);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initDate(final boolean isCheckPermison) {

        mObjectMap.put("WorkerType", 0);
        if (isCheckPermison) {
            mObjectMap.put("IsPermission", true);
        } else {
            mObjectMap.put("isPermission", false);
        }

        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";

        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        mObjectMap.put("keywords", "");



        // The response arrives later. An exception while building the list is printed and
        // reported with a toast, and the list stays empty.
        HttpHelper.doGet(context, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean allDoctorBean) {
                try {
                    initListData(allDoctorBean, isCheckPermison);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("获取医生列表失败");
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);

            }
        });
    }

    /**
     * Does nothing when the response has no items. Otherwise it may insert a synthetic entry at
     * the front of the response's own list, then builds the adapter over that list.
     */
    private void initListData(AllDoctorBean allDoctorBean, boolean isCheckPermison) {

        if (!ListUtils.isEmpty(allDoctorBean.Items)) {

            // With checking off, the "all doctors" entry is always added; with checking on, it is
            // added only when the user holds SeeAllPatient. Example: checking on without that
            // permission gives only the returned workers, and this code pre-checks none of them.
            if (isCheckPermison == false || PermissionAcquire.checkPermission(new PermissionInfromation().SeeAllPatient)) {
                AllDoctorBean.ListBean listBean = new AllDoctorBean.ListBean();
                listBean.isChecked = true;
                listBean.WorkerName = "全部医生";
                // The "-1" code marks the synthetic entry, so listeners can tell it apart from a
                // real worker.
                listBean.WorkerCode = "-1";
                allDoctorBean.Items.add(0, listBean);

            }


            // The adapter is built only on the first call; a later call would not replace the data
            // it shows.
            if (allDoctorListAdapter == null) {
                allDoctorListAdapter = new AllDoctorListAdapter(context, allDoctorBean);
                yrcPopuAlldoctorAllregister.setAdapter(allDoctorListAdapter);
                allDoctorListAdapter.setItemClickListener(new AllDoctorListAdapter.OnClickListener() {
                    @Override
                    public void OnItemClick(AllDoctorBean.ListBean listBean) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnItemClick(listBean);
                        }
                        // Dismisses after every selection, whether or not a listener is set.
                        dismiss();
                    }
                });
            }
        }
    }

    private void initListener() {
        // Tapping this view closes the popup without a selection.
        v_all_register_all_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView(View v) {
        yrcPopuAlldoctorAllregister = (ListView) v.findViewById(R.id.yrc_popu_alldoctor_allregister);
        v_all_register_all_doctor = v.findViewById(R.id.v_all_register_all_doctor);
    }

    /**
     * From Android 7.0 on, the height becomes the screen height minus the anchor's bottom edge in
     * global coordinates, so the popup fills the space below the anchor. Example: heightPixels
     * 1920 and rect.bottom 400 give a height of 1520. Below that version, the WRAP_CONTENT set in
     * the constructor stays.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;//适配 android 7.0
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Receives the tapped entry, which may be the synthetic one with WorkerCode "-1".
     */
    public interface OnItemClickListener {
        void OnItemClick(AllDoctorBean.ListBean listBean);
    }


}
