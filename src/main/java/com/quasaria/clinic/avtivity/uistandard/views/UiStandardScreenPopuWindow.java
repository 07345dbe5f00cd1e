/*
 * Filter popup with three three-column grids: a single-choice list of radio items and two
 * multi-select lists. It also has an icon text, start and end time texts, and clear and ok
 * buttons. initData sets a grid layout on each list, applies the application's icon font, and
 * fills the grids with RadioBean lists built in this class with 3, 20 and 9 items. Only the first
 * multi-select adapter is kept in a field, because a click on the right icon calls setIsShowMore
 * on it. The other two adapters exist only inside initData.
 */
package com.quasaria.clinic.avtivity.uistandard.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;
import com.quasaria.clinic.avtivity.uistandard.adapters.UiStandardMultiselectAdapter;
import com.quasaria.clinic.avtivity.uistandard.adapters.UiStandardRadioAdapter;
import com.quasaria.clinic.avtivity.uistandard.model.RadioBean;

import java.util.ArrayList;
import java.util.List;

public class UiStandardScreenPopuWindow extends BasePopuwindow {


    @BindView(R.id.mgv_booking_management_screen_types)
    RecyclerView mgvBookingManagementScreenTypes;
    @BindView(R.id.tv_booking_management_right_icon)
    TextView tvBookingManagementRightIcon;
    @BindView(R.id.mgv_booking_management_screen_aim_string)
    RecyclerView mgvBookingManagementScreenAimString;
    @BindView(R.id.mgv_booking_management_screen_status)
    RecyclerView mgvBookingManagementScreenStatus;
    @BindView(R.id.tv_booking_management_screen_starttime)
    TextView tvBookingManagementScreenStarttime;
    @BindView(R.id.tv_booking_management_screen_endtime)
    TextView tvBookingManagementScreenEndtime;
    @BindView(R.id.tv_booking_management_screen_clear)
    TextView tvBookingManagementScreenClear;
    @BindView(R.id.tv_booking_management_screen_ok)
    TextView tvBookingManagementScreenOk;
    /**
     * Assigned in initData. A click on the right icon before initData has run would therefore
     * throw a NullPointerException in onViewClicked.
     */
    private UiStandardMultiselectAdapter uiStandardMultiselectAdapter;

    public UiStandardScreenPopuWindow(Context mContext, Bundle mBundle) {
        super(mContext, mBundle);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentViews() {
        return R.layout.popu_ui_standard_screen;
    }

    @Override
    protected void initView(View view) {


    }

    @Override
    protected void initData(Bundle bundle) {
        // With a span count of 3, the 20-item list fills 7 rows and the last row holds 2 items;
        // the 9-item list fills exactly 3 rows.
        mgvBookingManagementScreenTypes.setLayoutManager(new GridLayoutManager(context, 3));
        mgvBookingManagementScreenAimString.setLayoutManager(new GridLayoutManager(context, 3));
        mgvBookingManagementScreenStatus.setLayoutManager(new GridLayoutManager(context, 3));
        // The right-icon TextView shows a glyph from ICON_FONT, so its text must be a character of
        // that font.
        tvBookingManagementRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        UiStandardRadioAdapter uiStandardRadioAdapter = new UiStandardRadioAdapter();
        mgvBookingManagementScreenTypes.setAdapter(uiStandardRadioAdapter);
        // The single-choice adapter gets three items whose names are the fixed prefix followed by
        // 0, 1 and 2.
        uiStandardRadioAdapter.setData(getRadioList());

        uiStandardMultiselectAdapter = new UiStandardMultiselectAdapter();
        mgvBookingManagementScreenAimString.setAdapter(uiStandardMultiselectAdapter);
        // Items go into the field-held adapter, so setIsShowMore acts on this aim-string grid and
        // not on the status grid.
        uiStandardMultiselectAdapter.setData(getMultiselectList());

        UiStandardMultiselectAdapter uiStandardMultiselectAdapter2 = new UiStandardMultiselectAdapter();
        mgvBookingManagementScreenStatus.setAdapter(uiStandardMultiselectAdapter2);
        uiStandardMultiselectAdapter2.setData(getMultiselectList2());

    }

    /**
     * Each name is the same prefix with the loop index appended, so names are unique within a list
     * but repeat across the three lists.
     */
    private List<RadioBean> getRadioList() {
        List<RadioBean> radioBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RadioBean radioBean = new RadioBean();
            radioBean.Name = "测试"+i;
            radioBeans.add(radioBean);
        }
        return radioBeans;
    }
    private List<RadioBean> getMultiselectList() {
        List<RadioBean> radioBeans = new ArrayList<>();
        // Builds twenty items with indexes 0 to 19, the longest of the three lists.
        for (int i = 0; i < 20; i++) {
            RadioBean radioBean = new RadioBean();
            radioBean.Name = "测试"+i;
            radioBeans.add(radioBean);
        }
        return radioBeans;
    }private List<RadioBean> getMultiselectList2() {
        // Nine items, indexes 0 to 8, for the status grid.
        List<RadioBean> radioBeans = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            RadioBean radioBean = new RadioBean();
            radioBean.Name = "测试"+i;
            radioBeans.add(radioBean);
        }
        return radioBeans;
    }

    @OnClick({R.id.tv_booking_management_right_icon, R.id.tv_booking_management_screen_clear, R.id.tv_booking_management_screen_ok})
    public void onViewClicked(View view) {
        // The default label is written first, but a Java switch matches case labels by value, so
        // its position does not change which branch runs.
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_booking_management_right_icon:
                // Only the aim-string adapter held in the field is affected; the type and status
                // grids stay as they are.
                uiStandardMultiselectAdapter.setIsShowMore();
                break;
            case R.id.tv_booking_management_screen_clear:
                break;
            case R.id.tv_booking_management_screen_ok:
                break;
        }
    }
}
