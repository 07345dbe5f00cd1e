/*
 * A full-screen filter popup for the patient list, offering a choice between two fixed categories,
 * work-content items and patient relation tags loaded from the server, and a start/end date range.
 * The constructor binds the views, builds the category grid and sends the work-content request;
 * only when that succeeds does it send the tag request, so tags never load if the first request
 * fails. Each grid adapter reports its checked items through a callback into a field, and OK hands
 * those fields, the checked category index and the raw date text to OnOkClickListener before
 * dismissing. setData writes an earlier selection back into the shared bean lists, and Clear
 * resets them.
 */
package com.quasaria.clinic.avtivity.golden.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.BookingMangementScreenAimScreenAdapter;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.adapter.GoldenAllPatientScreenAdapter;
import com.quasaria.clinic.avtivity.income.views.MyGridView;
import com.quasaria.clinic.avtivity.patientmanage.bean.DetailsNumModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.Tagss;
import com.quasaria.clinic.avtivity.treatment.adapter.AllRegisterScreenAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.ScreenAllRegisterBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部患者筛选弹窗
 */

public class GoldenAllPatientScreenPopuwindow extends PopupWindow {
    @BindView(R.id.gv_golden_all_patient_screen_type)
    GridView gvGoldenAllPatientScreenType;
    @BindView(R.id.v_golden_all_patient_screen)
    View vGoldenAllPatientScreen;
    @BindView(R.id.tv_golden_all_patient_screen_starttime)
    TextView tvGoldenAllPatientScreenStarttime;
    @BindView(R.id.tv_golden_all_patient_screen_endtime)
    TextView tvGoldenAllPatientScreenEndtime;
    @BindView(R.id.tv_golden_all_patient_right_icon)
    TextView tvGoldenAllPatientRightIcon;
    @BindView(R.id.mgv_golden_all_patient_screen_aim_string)
    MyGridView mgvGoldenAllPatientScreenAimString;
    @BindView(R.id.tv_golden_all_patient_tag_right_icon)
    TextView tvGoldenAllPatientTagRightIcon;
    @BindView(R.id.mgv_golden_all_patient_screen_tag)
    MyGridView mgvGoldenAllPatientScreenTag;
    @BindView(R.id.tv_golden_all_patient_screen_clear)
    TextView tvGoldenAllPatientScreenClear;
    @BindView(R.id.tv_golden_all_patient_screen_ok)
    TextView tvGoldenAllPatientScreenOk;
    /**
     * Used to inflate the layout, build the date pickers and adapters, and send both requests.
     */
    private Context context;
    /**
     * Each picker is created on its first tap and reused afterwards, so a picker keeps its state
     * between openings.
     */
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private AllRegisterScreenAdapter allRegisterScreenAdaptertype;
    /**
     * The two category beans built in initDate; a bean's index in this list is the type value
     * passed to the listener and accepted by setData.
     */
    private List<ScreenAllRegisterBean> typelist = new ArrayList<ScreenAllRegisterBean>();
    /**
     * Request parameters, shared by both requests and cleared before each one, so the tag request
     * does not send the SheetCode entry.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();
    private BookingMangementScreenAimScreenAdapter bookingMangementScreenAimScreenAdapter;
    /**
     * The work-content items from the server, which is the same list object handed to the adapter
     * in initData2View; null until that request succeeds.
     */
    private List<MedicalMattersListBean.ItemsBean> itemsBeanListsss;
    /**
     * The expanded state of each grid is kept here so that an adapter created later, when a
     * response arrives, starts in the matching state.
     */
    private boolean isOpenAimString = false;
    private boolean isOpenTag = false;
    private OnOkClickListener onOkClickListener;
    /**
     * The latest checked selections reported by the adapters; null until an adapter reports, and
     * set back to null by Clear.
     */
    private ArrayList<MedicalMattersListBean.ItemsBean> checkedMedicalMattersLists;
    private ArrayList<DetailsNumModel> checkedPatientTagLists;

    public GoldenAllPatientScreenPopuwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_screen_allpatient_golden, null);
        // Full size in both directions; on Android N and later showAsDropDown replaces the height
        // with the space below the anchor.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A background drawable is set because on older platform versions a PopupWindow handles
        // outside touches and the back key only when it has a background.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isClickouter = false;
                // A touch outside the popup dismisses it and is consumed; every other event
                // returns false so it reaches the content views.
                if ((event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
                    dismiss();
                    isClickouter = true;
                }
                return isClickouter;
            }
        });
        // Binding must happen first because initDate uses the bound category grid and starts the
        // network chain that fills the other grids.
        initView(view);
        initListener();
        initDate();
    }

    /**
     * Rejects a date later than the end date shown; while the end field is empty, any start date
     * is accepted. The end text is parsed back with DateUtil, so it must be in the format
     * DateUtil.getDate writes.
     */
    public void setStartTime(Date date) {
        if (!TextUtils.isEmpty(tvGoldenAllPatientScreenEndtime.getText().toString().trim()) && date.getTime() > DateUtil.parseDate(tvGoldenAllPatientScreenEndtime.getText().toString().trim()).getTime()) {
            ToastUtils.showToast("开始时间不能大于结束时间");
        } else {
            tvGoldenAllPatientScreenStarttime.setText(DateUtil.getDate(date));
        }
    }

    /**
     * Mirrors setStartTime: an end date earlier than the shown start date shows a toast and leaves
     * the field unchanged.
     */
    public void setEndTime(Date date) {
        if (!TextUtils.isEmpty(tvGoldenAllPatientScreenStarttime.getText().toString().trim()) && date.getTime() < DateUtil.parseDate(tvGoldenAllPatientScreenStarttime.getText().toString().trim()).getTime()) {
            ToastUtils.showToast("结束时间不能小于开始时间");
        } else {
            tvGoldenAllPatientScreenEndtime.setText(DateUtil.getDate(date));
        }
    }

    @OnClick({R.id.tv_golden_all_patient_screen_starttime, R.id.tv_golden_all_patient_screen_endtime, R.id.tv_golden_all_patient_right_icon, R.id.tv_golden_all_patient_tag_right_icon, R.id.tv_golden_all_patient_screen_clear, R.id.tv_golden_all_patient_screen_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_golden_all_patient_screen_starttime:
                showCheckStartTime();
                break;
            case R.id.tv_golden_all_patient_screen_endtime:
                showCheckEndTime();
                break;
            case R.id.tv_golden_all_patient_right_icon:
                // Flips the flag and swaps the icon glyph. If the adapter does not exist yet
                // because the request is still pending, only the flag and icon change, and
                // initData2View applies the flag when the adapter is created.
                if (isOpenAimString) {
                    isOpenAimString = false;
                    tvGoldenAllPatientRightIcon.setText(R.string.qz_67d);
                    if (bookingMangementScreenAimScreenAdapter != null) {
                        bookingMangementScreenAimScreenAdapter.setVisibility(false);
                    }
                } else {
                    isOpenAimString = true;
                    tvGoldenAllPatientRightIcon.setText(R.string.qz_67f);
                    if (bookingMangementScreenAimScreenAdapter != null) {
                        bookingMangementScreenAimScreenAdapter.setVisibility(true);
                    }
                }
                break;
            case R.id.tv_golden_all_patient_tag_right_icon:
                if (isOpenTag) {
                    isOpenTag = false;
                    tvGoldenAllPatientTagRightIcon.setText(R.string.qz_67d);
                    if (goldenAllPatientScreenAdapter != null) {
                        goldenAllPatientScreenAdapter.setVisibility(false);
                    }
                } else {
                    isOpenTag = true;
                    tvGoldenAllPatientTagRightIcon.setText(R.string.qz_67f);
                    if (goldenAllPatientScreenAdapter != null) {
                        goldenAllPatientScreenAdapter.setVisibility(true);
                    }
                }
                break;
            // Clear empties both dates, drops the reported selections and unchecks every bean in
            // all three lists. The popup stays open and the listener is not called.
            case R.id.tv_golden_all_patient_screen_clear:
                tvGoldenAllPatientScreenStarttime.setText("");
                tvGoldenAllPatientScreenEndtime.setText("");
                checkedMedicalMattersLists = null;
                checkedPatientTagLists = null;
                if (!ListUtils.isEmpty(typelist)) {
                    for (ScreenAllRegisterBean screenAllRegisterBean : typelist) {
                        screenAllRegisterBean.isChecked = false;
                    }
                    if (allRegisterScreenAdaptertype != null) {
                        allRegisterScreenAdaptertype.notifyDataSetChanged();
                    }
                }
                if (!ListUtils.isEmpty(itemsBeanListsss)) {
                    for (MedicalMattersListBean.ItemsBean itemsBean : itemsBeanListsss) {
                        itemsBean.isChecked = false;
                    }
                    if (bookingMangementScreenAimScreenAdapter != null) {
                        bookingMangementScreenAimScreenAdapter.notifyDataSetChanged();
                    }
                }
                if (!ListUtils.isEmpty(DetailsNumModels)) {
                    for (DetailsNumModel detailsNumModel : DetailsNumModels) {
                        detailsNumModel.isChecked = false;
                    }
                    if (goldenAllPatientScreenAdapter != null) {
                        goldenAllPatientScreenAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_golden_all_patient_screen_ok:
                // Without a listener, OK only dismisses.
                if (onOkClickListener != null) {
                    int type=-1;
                    // The loop keeps the last checked index and leaves -1 when none is checked;
                    // with the second category checked, type is 1.
                    for (int i = 0; i < typelist.size(); i++) {
                        if (typelist.get(i).isChecked) {
                            type=i;
                        }
                    }
                    // The dates go out as displayed text, so an unset date arrives as an empty
                    // string.
                    String starttime = tvGoldenAllPatientScreenStarttime.getText().toString().trim();
                    String endTime = tvGoldenAllPatientScreenEndtime.getText().toString().trim();
                    onOkClickListener.onOkClick(type, checkedMedicalMattersLists, checkedPatientTagLists, starttime, endTime);
                }
                dismiss();
                break;
        }
    }

    /**
     * The select listener is set again on every tap, after the picker has been shown, and routes
     * the picked date through setStartTime's range check.
     */
    private void showCheckStartTime() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        // Prevents a second show call while this picker is already visible.
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(R.layout.popu_screen_allpatient_golden);
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                setStartTime(date);
            }
        });
    }

    private void showCheckEndTime() {
        if (mTimePickerView2 == null) {
            mTimePickerView2 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(R.layout.popu_screen_allpatient_golden);
        }
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                setEndTime(date);
            }
        });
    }

    /**
     * Restores an earlier selection. For types, any value other than -1 checks only the bean at
     * that index, so an out-of-range value such as 5 leaves every category unchecked. For the two
     * server lists, beans whose Id appears in the given list are set to checked and the rest keep
     * their current flag. A null or empty list unchecks them all, and nothing is marked if that
     * server list has not loaded yet.
     */
    public void setData(int types, ArrayList<MedicalMattersListBean.ItemsBean> itemsBeanList, ArrayList<DetailsNumModel> detailsNumModelArrayList, String starttimes, String endtimes) {
        if (types != -1) {
            if (!ListUtils.isEmpty(typelist)) {
                for (int i = 0; i < typelist.size(); i++) {
                    typelist.get(i).isChecked = (i == types);
                }
            }
        } else {
            if (!ListUtils.isEmpty(typelist)) {
                for (int i = 0; i < typelist.size(); i++) {
                    typelist.get(i).isChecked = false;
                }
            }
        }
        if (allRegisterScreenAdaptertype != null) {
            allRegisterScreenAdaptertype.notifyDataSetChanged();
        }
        if (!ListUtils.isEmpty(itemsBeanList) && !ListUtils.isEmpty(itemsBeanListsss)) {
            for (MedicalMattersListBean.ItemsBean itemsBean : itemsBeanListsss) {
                for (MedicalMattersListBean.ItemsBean itemsBean1 : itemsBeanList) {
                    // Ids on the server beans must be non-null, because equals is called on them.
                    if (itemsBean.Id.equals(itemsBean1.Id)) {
                        itemsBean.isChecked = true;
                    }
                }
            }
        } else if (!ListUtils.isEmpty(itemsBeanListsss)) {
            for (MedicalMattersListBean.ItemsBean itemsBean : itemsBeanListsss) {
                itemsBean.isChecked = false;
            }
        }
        if (bookingMangementScreenAimScreenAdapter != null) {
            bookingMangementScreenAimScreenAdapter.notifyDataSetChanged();
        }
        // Tags are restored by Id in the same way as the work-content items.
        if (!ListUtils.isEmpty(detailsNumModelArrayList) && !ListUtils.isEmpty(DetailsNumModels)) {
            for (DetailsNumModel itemsBean : DetailsNumModels) {
                for (DetailsNumModel itemsBean1 : detailsNumModelArrayList) {
                    if (itemsBean.Id.equals(itemsBean1.Id)) {
                        itemsBean.isChecked = true;
                    }
                }
            }
        } else if (!ListUtils.isEmpty(DetailsNumModels)) {
            for (DetailsNumModel itemsBean : DetailsNumModels) {
                itemsBean.isChecked = false;
            }
        }
        if (goldenAllPatientScreenAdapter != null) {
            goldenAllPatientScreenAdapter.notifyDataSetChanged();
        }
        // The date strings are shown as given, without the range check applied to picked dates.
        tvGoldenAllPatientScreenStarttime.setText(starttimes);
        tvGoldenAllPatientScreenEndtime.setText(endtimes);
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * types is -1 or an index into the category list; either list may be null when the matching
     * adapter never reported a selection or Clear was pressed.
     */
    public interface OnOkClickListener {
        void onOkClick(int types, ArrayList<MedicalMattersListBean.ItemsBean> checkedMedicalMattersList, ArrayList<DetailsNumModel> checkedPatientTagList, String starttime, String endtime);
    }

    /**
     * Builds the two fixed categories, both unchecked, then starts the server chain and attaches
     * the category adapter.
     */
    private void initDate() {
        typelist.clear();
        ScreenAllRegisterBean screenAllRegisterBean01 = new ScreenAllRegisterBean();
        screenAllRegisterBean01.Name = "重要患者";
        screenAllRegisterBean01.isChecked = false;
        typelist.add(screenAllRegisterBean01);
        ScreenAllRegisterBean screenAllRegisterBean02 = new ScreenAllRegisterBean();
        screenAllRegisterBean02.Name = "欠费患者";
        screenAllRegisterBean02.isChecked = false;
        typelist.add(screenAllRegisterBean02);
        getAimStringData();
        allRegisterScreenAdaptertype = new AllRegisterScreenAdapter(typelist, context);
        gvGoldenAllPatientScreenType.setAdapter(allRegisterScreenAdaptertype);
    }

    private void initListener() {
    }

    /**
     * Binding must come before any view access. Both toggle views use the application's icon font
     * for the glyph strings set on them.
     */
    private void initView(View view) {
        ButterKnife.bind(this, view);
        tvGoldenAllPatientRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvGoldenAllPatientTagRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * Posts with request code 24 for the WorkContent sheet. On success it stores the items, builds
     * the grid and then chains the tag request; on error it shows the message and closes the
     * popup, so the tag request is never sent.
     */
    private void getAimStringData() {
        mObjectMap.clear();
        String url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        mObjectMap.put("SheetCode", "WorkContent");
        HttpHelper.doPost(
                context,
                24,
                url,
                mObjectMap,
                MedicalMattersListBean.class,
                new HttpCallBack<MedicalMattersListBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, MedicalMattersListBean medicalMattersListBean) {
                        itemsBeanListsss = medicalMattersListBean.Items;
                        initData2View(medicalMattersListBean);
                        getTagListData();
                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        ToastUtils.showToast(errorMessage);
                        dismiss();
                    }
                });
    }

    /**
     * The relation tag list from the server, the same list object given to the tag adapter; null
     * until the tag request succeeds.
     */
    private List<DetailsNumModel> DetailsNumModels;
    private GoldenAllPatientScreenAdapter goldenAllPatientScreenAdapter;// 数据适配器

    /**
     * Posts with request code 112 and an empty parameter map. Errors are ignored, so the tag grid
     * simply stays empty.
     */
    private void getTagListData() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetRelationList";// 地址
        mObjectMap.clear();
        HttpHelper.doPost(
                context,
                112,
                url,
                mObjectMap,
                Tagss.class,
                new HttpCallBack<Tagss>() {
                    @Override
                    public void onSuccess(int requestCode, String json, Tagss tas) {

                        DetailsNumModels = tas.Items;
                        initData2View(tas);
                    }

                    @Override
                    public void onError(int requestCode, String errorMessage) {

                    }
                });
    }

    /**
     * Builds a new tag adapter on each response and stores each checked list it reports, then
     * applies the remembered isOpenTag state to the adapter and its icon.
     */
    private void initData2View(Tagss tas) {
        goldenAllPatientScreenAdapter = new GoldenAllPatientScreenAdapter(
                tas.Items, context);
        mgvGoldenAllPatientScreenTag.setAdapter(goldenAllPatientScreenAdapter);
        goldenAllPatientScreenAdapter
                .setOnDataChangedListener(new GoldenAllPatientScreenAdapter.OnDataChangedListener() {
                    @Override
                    public void onDataChanged(ArrayList<DetailsNumModel> checkedPayModeList) {
                        checkedPatientTagLists = checkedPayModeList;
                    }
                });
        if (isOpenTag) {
            tvGoldenAllPatientTagRightIcon.setText(R.string.qz_67f);
            goldenAllPatientScreenAdapter.setVisibility(true);
        } else {
            tvGoldenAllPatientTagRightIcon.setText(R.string.qz_67d);
            goldenAllPatientScreenAdapter.setVisibility(false);
        }
    }

    /**
     * Builds the work-content adapter the same way as the tag adapter, storing each reported
     * checked list in checkedMedicalMattersLists and applying isOpenAimString.
     */
    private void initData2View(MedicalMattersListBean medicalMattersListBean) {
        bookingMangementScreenAimScreenAdapter = new BookingMangementScreenAimScreenAdapter(
                medicalMattersListBean.Items, context);
        mgvGoldenAllPatientScreenAimString.setAdapter(bookingMangementScreenAimScreenAdapter);
        bookingMangementScreenAimScreenAdapter
                .setOnDataChangedListener(new BookingMangementScreenAimScreenAdapter.OnDataChangedListener() {
                    @Override
                    public void onDataChanged(ArrayList<MedicalMattersListBean.ItemsBean> checkedMedicalMattersList) {
                        checkedMedicalMattersLists = checkedMedicalMattersList;
                    }
                });
        if (isOpenAimString) {
            tvGoldenAllPatientRightIcon.setText(R.string.qz_67f);
            bookingMangementScreenAimScreenAdapter.setVisibility(true);
        } else {
            tvGoldenAllPatientRightIcon.setText(R.string.qz_67d);
            bookingMangementScreenAimScreenAdapter.setVisibility(false);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From Android N on, the height is set to the screen height minus the bottom of the
        // anchor's visible area, so the popup fills the space below the anchor; a 1920-pixel
        // screen with the anchor ending at 300 gives 1620. Earlier versions keep the MATCH_PARENT
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
