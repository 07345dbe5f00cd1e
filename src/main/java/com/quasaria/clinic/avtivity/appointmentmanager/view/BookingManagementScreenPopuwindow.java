/*
 * Full-screen filter panel for the booking list with four inputs: a two-entry visit-type grid, a
 * four-entry status grid, a grid of aim items fetched from the server, and start and end dates
 * picked in a TimePickerView. The constructor binds the views, builds the two local lists and
 * starts the aim request. On success the fetched items become the source of truth for aim
 * selection. OK reports the checked type index, the checked status index, the checked aim items
 * and both date texts to OnOkClickListener. setCheckedData restores a previous selection, and
 * clear resets all inputs.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.quasaria.clinic.avtivity.income.views.MyGridView;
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

public class BookingManagementScreenPopuwindow extends PopupWindow {
    /**
     * Tells the shared picker callback which date field to fill and which bound to check.
     */
    private static final int START_TIME = 0x00;
    private static final int END_TIME = 0x01;
    @BindView(R.id.tv_booking_management_screen_clear)
    TextView tvBookingManagementScreenClear;
    @BindView(R.id.tv_booking_management_screen_ok)
    TextView tvBookingManagementScreenOk;
    @BindView(R.id.mgv_booking_management_screen_types)
    MyGridView mgvBookingManagementScreenTypes;
    @BindView(R.id.mgv_booking_management_screen_status)
    MyGridView mgvBookingManagementScreenStatus;
    @BindView(R.id.tv_booking_management_screen_starttime)
    TextView tvBookingManagementScreenStarttime;
    @BindView(R.id.tv_booking_management_screen_endtime)
    TextView tvBookingManagementScreenEndtime;
    @BindView(R.id.tv_booking_management_right_icon)
    TextView tvBookingManagementRightIcon;
    @BindView(R.id.mgv_booking_management_screen_aim_string)
    MyGridView mgvBookingManagementScreenAimString;
    @BindView(R.id.ll_booking_management_screen_top)
    LinearLayout llBookingManagementScreenTop;
    @BindView(R.id.v_booking_management_screen_time_line)
    View vBookingManagementScreenTimeLine;
    @BindView(R.id.v_booking_management_screen)
    View vBookingManagementScreen;
    /**
     * Request parameters for the aim request; SheetCode is put again on every call, so the map
     * keeps a single entry.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();
    private Context context;

    private List<ScreenAllRegisterBean> typelist = new ArrayList<>();

    private List<ScreenAllRegisterBean> statuslist = new ArrayList<>();
    private AllRegisterScreenAdapter allRegisterScreenAdaptertype;
    private AllRegisterScreenAdapter allRegisterScreenAdapterstatus;
    private OnOkClickListener onOkClickListener;
    private BookingMangementScreenAimScreenAdapter bookingMangementScreenAimScreenAdapter;
    /**
     * Whether the aim grid is expanded; the right icon toggles it, and initData2View applies it
     * once the adapter exists.
     */
    private boolean isOpenAimString = false;
    private boolean isVisibleTop = true;
    /**
     * Items from the last successful aim request. Their isChecked flags are read on OK, and the
     * list stays null until a request succeeds.
     */
    private List<MedicalMattersListBean.ItemsBean> itemsBeanListsss;
    private TimePickerView timePicker;
    /**
     * Set by the adapter's change callback and rebuilt on OK; if the aim list never loads and the
     * adapter never reports, it stays null and OK passes null.
     */
    private ArrayList<MedicalMattersListBean.ItemsBean> checkedMedicalMattersLists;

    public BookingManagementScreenPopuwindow(Context context) {
        super(context);
        this.context = context;
        View contentView = View.inflate(context, R.layout.popu_screen_booking_managerment, null);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(contentView);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    BookingManagementScreenPopuwindow.this.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Binding must happen before initDate, which uses the bound grids and the right icon.
        initView(contentView);
        initListener();
        initDate(false);
    }

    /**
     * Shows or hides the top row together with the divider line under the time fields.
     */
    public void setisvisbleTop(boolean isVisibleTop) {
        this.isVisibleTop = isVisibleTop;
        if (isVisibleTop) {
            llBookingManagementScreenTop.setVisibility(View.VISIBLE);
            vBookingManagementScreenTimeLine.setVisibility(View.VISIBLE);
        } else {
            llBookingManagementScreenTop.setVisibility(View.GONE);
            vBookingManagementScreenTimeLine.setVisibility(View.GONE);
        }
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * Restores a selection, where -1 means nothing is checked. With both indexes -1 the lists and
     * adapters are rebuilt unchecked and no new request is made. Otherwise only the given entries
     * are checked, so typeposition must be 0 or 1 and statusposition 0 to 3. Example: typeposition
     * 1 with statusposition -1 leaves only "复诊" checked.
     */
    public void setCheckedData(List<MedicalMattersListBean.ItemsBean> itemsBeanList, int typeposition, int statusposition) {
        if (typeposition == -1 && statusposition == -1) {
            initDate(true);
        } else {
            clearStatusList(statuslist);
            clearStatusList(this.typelist);
            if (typeposition != -1) {
                this.typelist.get(typeposition).isChecked = true;
            }
            if (statusposition != -1) {
                statuslist.get(statusposition).isChecked = true;
            }
            allRegisterScreenAdaptertype.notifyDataSetChanged();
            allRegisterScreenAdapterstatus.notifyDataSetChanged();
        }
        // An empty list unchecks every aim item. A non-empty list only adds checks for matching
        // Ids and leaves earlier checks as they were, and it needs itemsBeanListsss to be loaded.
        if (ListUtils.isEmpty(itemsBeanList)) {
            if (!ListUtils.isEmpty(itemsBeanListsss)) {
                for (MedicalMattersListBean.ItemsBean itemsBean : itemsBeanListsss) {
                    itemsBean.isChecked = false;
                }
                if (bookingMangementScreenAimScreenAdapter != null) {
                    bookingMangementScreenAimScreenAdapter.notifyDataSetChanged();
                }
            }
        } else {
            for (MedicalMattersListBean.ItemsBean itemsBean : itemsBeanList) {
                for (MedicalMattersListBean.ItemsBean itemsBean1 : itemsBeanListsss) {
                    if (itemsBean1.Id.equals(itemsBean.Id)) {
                        itemsBean1.isChecked = true;
                    }
                }

            }
            if (bookingMangementScreenAimScreenAdapter != null) {
                bookingMangementScreenAimScreenAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Rebuilds both lists from scratch, all unchecked, and gives each grid a new adapter, so any
     * earlier check state is dropped. The list positions are the indexes OK reports: type 0 is the
     * first visit, and the statuses run from 0 to 3 in the order added. Passing true reuses the
     * aim list already loaded.
     */
    private void initDate(boolean isSkipAimString) {
        tvBookingManagementRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        typelist.clear();
        ScreenAllRegisterBean screenAllRegisterBean01 = new ScreenAllRegisterBean();
        screenAllRegisterBean01.Name = "初诊";
        screenAllRegisterBean01.isChecked = false;
        typelist.add(screenAllRegisterBean01);
        ScreenAllRegisterBean screenAllRegisterBean02 = new ScreenAllRegisterBean();
        screenAllRegisterBean02.Name = "复诊";
        screenAllRegisterBean02.isChecked = false;
        typelist.add(screenAllRegisterBean02);

        statuslist.clear();
        ScreenAllRegisterBean screenAllRegisterBean03 = new ScreenAllRegisterBean();
        screenAllRegisterBean03.Name = "未到达";
        screenAllRegisterBean03.isChecked = false;
        statuslist.add(screenAllRegisterBean03);
        ScreenAllRegisterBean screenAllRegisterBean06 = new ScreenAllRegisterBean();
        screenAllRegisterBean06.Name = "已确认";
        screenAllRegisterBean06.isChecked = false;
        statuslist.add(screenAllRegisterBean06);
        ScreenAllRegisterBean screenAllRegisterBean04 = new ScreenAllRegisterBean();
        screenAllRegisterBean04.Name = "已完成";
        screenAllRegisterBean04.isChecked = false;
        statuslist.add(screenAllRegisterBean04);
        ScreenAllRegisterBean screenAllRegisterBean05 = new ScreenAllRegisterBean();
        screenAllRegisterBean05.Name = "已取消";
        screenAllRegisterBean05.isChecked = false;
        statuslist.add(screenAllRegisterBean05);
        allRegisterScreenAdaptertype = new AllRegisterScreenAdapter(typelist, context);
        allRegisterScreenAdapterstatus = new AllRegisterScreenAdapter(statuslist, context);
        mgvBookingManagementScreenTypes.setAdapter(allRegisterScreenAdaptertype);
        mgvBookingManagementScreenStatus.setAdapter(allRegisterScreenAdapterstatus);
        if (!isSkipAimString) { //是否跳过获取目的类型
            getAimStringData();
        }
    }

    /**
     * Posts with request code 24 to the dictionary detail endpoint. On success it stores the items
     * and builds their grid. On error it shows the message and closes the popup.
     */
    private void getAimStringData() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        mObjectMap.put("SheetCode", "WorkContent");
        HttpHelper.doPost(context, 24, url, mObjectMap, MedicalMattersListBean.class, new HttpCallBack<MedicalMattersListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MedicalMattersListBean medicalMattersListBean) {
                itemsBeanListsss = medicalMattersListBean.Items;
                initData2View(medicalMattersListBean);
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
                BookingManagementScreenPopuwindow.this.dismiss();
            }
        });
    }

    /**
     * A new adapter is built for each response. Its change callback keeps
     * checkedMedicalMattersLists current. The current expanded state is applied here, so a toggle
     * made before the data arrived still takes effect.
     */
    private void initData2View(MedicalMattersListBean medicalMattersListBean) {
        bookingMangementScreenAimScreenAdapter = new BookingMangementScreenAimScreenAdapter(medicalMattersListBean.Items, context);
        mgvBookingManagementScreenAimString.setAdapter(bookingMangementScreenAimScreenAdapter);
        bookingMangementScreenAimScreenAdapter.setOnDataChangedListener(new BookingMangementScreenAimScreenAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged(ArrayList<MedicalMattersListBean.ItemsBean> checkedMedicalMattersList) {
                checkedMedicalMattersLists = checkedMedicalMattersList;
            }
        });
        if (isOpenAimString) {
            tvBookingManagementRightIcon.setText(R.string.qz_67f);
            bookingMangementScreenAimScreenAdapter.setVisibility(true);
        } else {
            tvBookingManagementRightIcon.setText(R.string.qz_67d);
            bookingMangementScreenAimScreenAdapter.setVisibility(false);
        }

    }

    private void initListener() {
    }

    private void initView(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.v_booking_management_screen, R.id.tv_booking_management_screen_endtime, R.id.tv_booking_management_screen_starttime, R.id.tv_booking_management_screen_ok, R.id.tv_booking_management_screen_clear, R.id.tv_booking_management_right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_booking_management_screen_ok:
                if (onOkClickListener != null) {
                    // Each index stays -1 when nothing is checked. If several entries are checked,
                    // the highest index wins because the loop keeps overwriting. Example: statuses
                    // 1 and 3 checked gives status 3.
                    int type = -1;
                    int status = -1;
                    for (int i = 0; i < typelist.size(); i++) {
                        if (typelist.get(i).isChecked) {
                            type = i;
                        }
                    }
                    for (int j = 0; j < statuslist.size(); j++) {
                        if (statuslist.get(j).isChecked) {
                            status = j;
                        }
                    }

                    // The checked aim items are rebuilt from the loaded items' flags rather than
                    // from the adapter callback, and this happens only once the list has loaded.
                    if (!ListUtils.isEmpty(itemsBeanListsss)) {
                        if (ListUtils.isEmpty(checkedMedicalMattersLists)) {
                            checkedMedicalMattersLists = new ArrayList<>();
                        }
                        checkedMedicalMattersLists.clear();
                        for (MedicalMattersListBean.ItemsBean itemsBean : itemsBeanListsss) {
                            if (itemsBean.isChecked) {
                                checkedMedicalMattersLists.add(itemsBean);
                            }
                        }
                    }
                    // Date texts are passed as displayed and are empty when unset. Without a
                    // listener, OK neither reports nor dismisses.
                    onOkClickListener.onOkClick(type, status, checkedMedicalMattersLists, tvBookingManagementScreenStarttime.getText().toString(), tvBookingManagementScreenEndtime.getText().toString());
                    BookingManagementScreenPopuwindow.this.dismiss();
                }
                break;
            case R.id.tv_booking_management_screen_clear:
                // Clearing the flags first is followed by initDate(true), which rebuilds both
                // lists unchecked anyway without refetching the aim items.
                clearStatusList(statuslist);
                clearStatusList(typelist);
                initDate(true);
                if (!ListUtils.isEmpty(itemsBeanListsss)) {
                    for (MedicalMattersListBean.ItemsBean itemsBean : itemsBeanListsss) {
                        itemsBean.isChecked = false;
                    }
                    if (bookingMangementScreenAimScreenAdapter != null) {
                        bookingMangementScreenAimScreenAdapter.notifyDataSetChanged();
                    }
                }
                // The date fields are reset whether or not the aim list has loaded.
                tvBookingManagementScreenStarttime.setText("");
                tvBookingManagementScreenEndtime.setText("");
                break;
            case R.id.tv_booking_management_screen_starttime:
                initEndTimePicker(START_TIME);
                break;
            case R.id.tv_booking_management_screen_endtime:
                initEndTimePicker(END_TIME);
                break;
            // Tapping the backdrop view closes the popup without reporting.
            case R.id.v_booking_management_screen:
                BookingManagementScreenPopuwindow.this.dismiss();
                break;
            case R.id.tv_booking_management_right_icon:
                // The aim adapter exists only after a successful request; initData2View applies
                // the toggled state then.
                if (isOpenAimString) {
                    isOpenAimString = false;
                    tvBookingManagementRightIcon.setText(R.string.qz_67d);
                    if (bookingMangementScreenAimScreenAdapter != null) {
                        bookingMangementScreenAimScreenAdapter.setVisibility(false);
                    }
                } else {
                    isOpenAimString = true;
                    tvBookingManagementRightIcon.setText(R.string.qz_67f);
                    if (bookingMangementScreenAimScreenAdapter != null) {
                        bookingMangementScreenAimScreenAdapter.setVisibility(true);
                    }
                }
                break;
        }
    }

    /**
     * Creates and shows a new year-month-day picker on every tap. The select listener is attached
     * afterwards and is read only when a date is chosen. A picked date outside the other field's
     * bound shows a toast and leaves the field unchanged; equal dates pass because both
     * comparisons are strict.
     */
    private void initEndTimePicker(int time) {
        timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        if (!timePicker.isShowing()) {
            timePicker.showAtLocation(R.layout.popu_screen_booking_managerment);
        }
        //监听选择结果
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date d) {
                if (time == START_TIME) {
                    // The start date is checked against the end date only when an end date has
                    // been entered.
                    if (!TextUtils.isEmpty(tvBookingManagementScreenEndtime.getText().toString().trim()) && d.getTime() > DateUtil.parseDate(tvBookingManagementScreenEndtime.getText().toString().trim()).getTime()) {
                        ToastUtils.showToast("开始时间不能大于结束时间");
                    } else {
                        tvBookingManagementScreenStarttime.setText(DateUtil.getYearMonthDay(d));
                    }
                } else if (time == END_TIME) {
                    // The end date is checked against the start date only when a start date has
                    // been entered.
                    if (!TextUtils.isEmpty(tvBookingManagementScreenStarttime.getText().toString().trim()) && d.getTime() < DateUtil.parseDate(tvBookingManagementScreenStarttime.getText().toString().trim()).getTime()) {
                        ToastUtils.showToast("结束时间不能小于开始时间");
                    } else {
                        tvBookingManagementScreenEndtime.setText(DateUtil.getYearMonthDay(d));
                    }
                }
            }
        });
    }

    /**
     * Only resets the flags; callers must notify the adapters or rebuild them for the grids to
     * update.
     */
    public void clearStatusList(List<ScreenAllRegisterBean> list) {
        for (ScreenAllRegisterBean screenAllRegisterBean : list) {
            screenAllRegisterBean.isChecked = false;
        }
    }

    /**
     * On API 24 and above the popup is resized to the space between the anchor's visible bottom
     * and the display bottom; on older versions it keeps MATCH_PARENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配7.0高度
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * type and status are list indexes, or -1 when nothing is checked; checkedItems may be null;
     * the times are the displayed date texts, empty when unset.
     */
    public interface OnOkClickListener {
        void onOkClick(int type, int status, List<MedicalMattersListBean.ItemsBean> checkedItems, String stratTime, String endTime);
    }
}
