/*
 * Bottom popup with three linked wheels that pick a province, a city and a district from address
 * JSON cached under the key "AllAddressData". initData parses that JSON into an Address, and
 * setData fills the wheels from its Items. setData then wires the province wheel's listener to
 * reload the city wheel, and the city wheel's listener to reload the area wheel. The shared field
 * CheckedProvinceIndex remembers the province choice so the city listener knows which entry's
 * cities to read. On confirm, the three wheel indexes are mapped back to names and codes and sent
 * to the two optional listeners.
 */
package com.quasaria.clinic.widget.picker.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.picker.adapter.ArrayWheelAdapter;
import com.quasaria.clinic.widget.picker.base.Address;
import com.quasaria.clinic.widget.picker.base.AllCity;
import com.quasaria.clinic.widget.picker.base.BaseBottomPopupWindow;
import com.quasaria.clinic.widget.picker.lib.WheelView;
import com.quasaria.clinic.widget.picker.listener.OnItemSelectedListener;

import java.util.ArrayList;

public class AddressPickerView extends BaseBottomPopupWindow {

    @BindView(R.id.bt_popu_base_title_cancel)
    Button btPopuBaseTitleCancel;
    @BindView(R.id.bt_popu_base_title_submitl)
    Button btPopuBaseTitleSubmitl;
    @BindView(R.id.av_popu_address_picker_province)
    WheelView avPopuAddressPickerProvince;
    @BindView(R.id.av_popu_address_picker_city)
    WheelView avPopuAddressPickerCity;
    @BindView(R.id.av_popu_address_picker_area)
    WheelView avPopuAddressPickerArea;

    @BindView(R.id.ll_popu_address_picker)
    View llPopuAddressPicker;

    /**
     * Parsed address tree; it stays null when no cached JSON exists, and then the confirm button
     * sends nothing.
     */
    private Address mAddressArrayList = null;
    private String mAddressJson;
    /**
     * Last index chosen on the province wheel, read by the city listener; it starts at 0 to match
     * the initial wheel positions.
     */
    private int CheckedProvinceIndex = 0;
    private OnAddressCheckedCodeListener onAddressCheckedCodeListener;
    private OnAddressCheckedListener onAddressCheckedListener;

    private ArrayWheelAdapter provinceArrayWheelAdapter;
    private ArrayWheelAdapter cityArrayWheelAdapter;
    private ArrayWheelAdapter areaArrayWheelAdapter;

    public AddressPickerView(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        mAddressJson = SPUtil.getString("AllAddressData");
        // With no cached data, setData is skipped and the wheels get no adapters at all.
        if (!TextUtils.isEmpty(mAddressJson)) {
            mAddressArrayList = new Gson().fromJson(mAddressJson, Address.class);
            setData(mAddressArrayList.Items);
        }
    }

    /**
     * Expects items to be non-empty, with a first entry that has at least one city with a district
     * list, because the initial wheels read items.get(0).city.get(0).district directly.
     */
    private void setData(final ArrayList<AllCity> items) {
        provinceArrayWheelAdapter=new ArrayWheelAdapter<>(items);
        avPopuAddressPickerProvince.setAdapter(provinceArrayWheelAdapter);
        avPopuAddressPickerProvince.setCurrentItem(0);

        cityArrayWheelAdapter=new ArrayWheelAdapter<>(items.get(0).city);
        avPopuAddressPickerCity.setAdapter(cityArrayWheelAdapter);
        // The province wheel was just set to 0, so this also puts the city wheel at 0.
        avPopuAddressPickerCity.setCurrentItem(avPopuAddressPickerProvince.getCurrentItem());
        areaArrayWheelAdapter = new ArrayWheelAdapter<>(items.get(0).city.get(0).district);
        avPopuAddressPickerArea.setAdapter(areaArrayWheelAdapter);
        // Sets the area wheel to its own current index, which leaves its position unchanged.
        avPopuAddressPickerArea.setCurrentItem(avPopuAddressPickerArea.getCurrentItem());

        final OnItemSelectedListener avPopuAddressPickerCityOnItemSelectedListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is a city index inside the province stored in CheckedProvinceIndex, so
                // that field must be updated before this runs. If ListUtils reports the province's
                // cities or this city's districts empty, the area wheel is cleared.
                if (!ListUtils.isEmpty(items.get(CheckedProvinceIndex).city)
                        && !ListUtils.isEmpty(items.get(CheckedProvinceIndex).city.get(index).district)) {
                    if (areaArrayWheelAdapter != null) {
                        areaArrayWheelAdapter.notifyData(items.get(CheckedProvinceIndex).city.get(index).district);
                    }
                    avPopuAddressPickerArea.setCurrentItem(0);
                } else {
                    areaArrayWheelAdapter.notifyData(new ArrayList());
                }

            }
        };

        avPopuAddressPickerCity.setOnItemSelectedListener(avPopuAddressPickerCityOnItemSelectedListener);

        OnItemSelectedListener avPopuAddressPickerProvinceOnItemSelectedListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Stored first, because the city listener called below reads it.
                CheckedProvinceIndex = index;
                if (!ListUtils.isEmpty(items.get(index).city)) {
                    if (cityArrayWheelAdapter != null) {
                        cityArrayWheelAdapter.notifyData(items.get(index).city);
                    }
                    avPopuAddressPickerCity.setCurrentItem(0);
                } else {
                    cityArrayWheelAdapter.notifyData(new ArrayList());
                }
                // Calls the city listener by hand with 0 so the area wheel matches the city wheel
                // reset above. For example, picking province 3 sets CheckedProvinceIndex to 3,
                // loads its cities, and fills the area wheel with city 0's districts.
                avPopuAddressPickerCityOnItemSelectedListener.onItemSelected(0);
            }
        };
        //第一项列表数据
        avPopuAddressPickerProvince.setOnItemSelectedListener(avPopuAddressPickerProvinceOnItemSelectedListener);
    }

    public void setOnAddressCheckedListener(OnAddressCheckedListener onAddressCheckedListener) {
        this.onAddressCheckedListener = onAddressCheckedListener;
    }

    public void setOnAddressCheckedCodeListener(OnAddressCheckedCodeListener onAddressCheckedCodeListener) {
        this.onAddressCheckedCodeListener = onAddressCheckedCodeListener;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initView(View popView) {
        avPopuAddressPickerProvince.setTextSize(20);
        avPopuAddressPickerCity.setTextSize(20);
        avPopuAddressPickerArea.setTextSize(20);
    }

    @Override
    protected int getContentViews() {
        return R.layout.popu_picker_address;
    }


    @OnClick({R.id.bt_popu_base_title_cancel, R.id.bt_popu_base_title_submitl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_popu_base_title_cancel:
                dismiss();
                break;
            case R.id.bt_popu_base_title_submitl:
                int t[];
                boolean hasDistrict;
                if (onAddressCheckedListener != null) {
                    // t holds the province, city and area wheel indexes, in that order.
                    t = getCurrentItems();
                    // Parses again if the tree is missing but JSON was loaded. If both are
                    // missing, the break below leaves the switch before dismiss, so the popup
                    // stays open.
                    if (mAddressArrayList == null&& !TextUtils.isEmpty(mAddressJson)) {
                        mAddressArrayList = new Gson().fromJson(mAddressJson, Address.class);
                    }
                    if(mAddressArrayList ==null){
                        break;
                    }
                    // The district index can be past the end, for example when a city has no
                    // districts: size 0, t[2] 0, 0 < 0 is false. In that case the district name
                    // and code are sent as "". A province with no cities sends "" for the city too.
                    boolean hasCity = !ListUtils.isEmpty(mAddressArrayList.Items.get(t[0]).city);
                    if (hasCity && t[2] < mAddressArrayList.Items.get(t[0]).city.get(t[1]).district.size()) {
                        hasDistrict = true;
                    } else {
                        hasDistrict = false;
                    }
                    if (mAddressArrayList != null) {
                        // Names go to the first listener, and the codes PC, CC and DC go to the
                        // second, with "" wherever hasCity or hasDistrict is false.
                        onAddressCheckedListener.onItemChecked(mAddressArrayList.Items.get(t[0]).getPickerViewText(),
                                hasCity ? mAddressArrayList.Items.get(t[0]).city.get(t[1]).getPickerViewText() : "",
                                hasDistrict ? "" + mAddressArrayList.Items.get(t[0]).city.get(t[1]).district.get(t[2]).D : "");
                        // This is reached only inside the onAddressCheckedListener check, so
                        // setting only the code listener delivers nothing.
                        if (onAddressCheckedCodeListener != null) {
                            onAddressCheckedCodeListener.onItemCodeChecked(mAddressArrayList.Items.get(t[0]).PC,
                                    hasCity ? mAddressArrayList.Items.get(t[0]).city.get(t[1]).CC : "",
                                    hasDistrict ? "" + mAddressArrayList.Items.get(t[0]).city.get(t[1]).district.get(t[2]).DC : ""
                            );
                        }
                    }
                }
                // The popup closes after confirm even when no listener is set.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the chosen names; city and district may be empty strings.
     */
    public interface OnAddressCheckedListener {
        void onItemChecked(String province, String city, String distric);
    }

    /**
     * Receives the province PC, the city CC and the district DC, with "" where the city or
     * district is absent.
     */
    public interface OnAddressCheckedCodeListener {
        void onItemCodeChecked(String provinceCode, String cityCode, String districCode);

    }

    /**
     * Builds a new array of the province, city and area wheel positions, read at call time.
     */
    public int[] getCurrentItems() {
        return new int[]{avPopuAddressPickerProvince.getCurrentItem(), avPopuAddressPickerCity.getCurrentItem(),
                avPopuAddressPickerArea.getCurrentItem()};
    }
}
