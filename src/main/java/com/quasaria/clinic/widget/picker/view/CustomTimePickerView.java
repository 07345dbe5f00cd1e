/*
 * Bottom popup with two wheels filled from the string arrays R.array.times and
 * R.array.visit_time_need. When the data loads, the first wheel jumps to a slot computed from the
 * current clock time, and the second starts at 0. On confirm, the chosen strings from both lists,
 * not their indexes, are passed to the listener.
 */
package com.quasaria.clinic.widget.picker.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.picker.adapter.ArrayWheelAdapter;
import com.quasaria.clinic.widget.picker.base.BaseBottomPopupWindow;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomTimePickerView extends BaseBottomPopupWindow {


    @BindView(R.id.wv_popu_custom_picker_first)
    WheelView wvPopuCustomPickerFirst;
    @BindView(R.id.wv_popu_custom_picker_second)
    WheelView wvPopuCustomPickerSecond;

    private OnItemClickListener onItemClickListener;

    private ArrayList<String> mTimes;
    private ArrayList<String> timeNeed;


    public CustomTimePickerView(Context context) {
        super(context);
    }


    @Override
    protected void initData() {
        // The arrays are copied into ArrayList because Arrays.asList returns a fixed-size list
        // backed by the array.
        mTimes = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.times)));
        timeNeed = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.visit_time_need)));
        setData(mTimes, timeNeed);
    }


    /**
     * Both wheels are first set to 0, and then the first wheel is moved according to the current
     * time.
     */
    private <E> void setData(ArrayList<E> arrayListFirst, ArrayList<E> arrayListSecond) {

        wvPopuCustomPickerFirst.setTextSize(21);
        ArrayWheelAdapter wvPopuConditionPickerArrayWheelAdapter = new ArrayWheelAdapter<>(arrayListFirst);
        wvPopuCustomPickerFirst.setAdapter(wvPopuConditionPickerArrayWheelAdapter);
        wvPopuCustomPickerFirst.setCurrentItem(0);

        wvPopuCustomPickerSecond.setTextSize(21);
        ArrayWheelAdapter wvPopuCustomTimePickerArrayWheelAdapter = new ArrayWheelAdapter<>(arrayListSecond);
        wvPopuCustomPickerSecond.setAdapter(wvPopuCustomTimePickerArrayWheelAdapter);
        wvPopuCustomPickerSecond.setCurrentItem(0);

        // The time is requested as HH:mm, so the split on ':' below yields the hour in times[0]
        // and the minutes in times[1].
        String cuTime = DateUtil.getNowDatess("HH:mm");
        Log.i("时间", "现在的时间----->" + cuTime);
        String times[] = cuTime.split(":");
        int ITime[] = {Integer.valueOf(times[0]), Integer.valueOf(times[1])};
        // Before the half hour the index is hour*2 + 1, and from :30 on it is hour*2 + 2. For
        // example, 09:15 gives 19 and 09:45 gives 20.
        if (ITime[1] < 30) {
            wvPopuCustomPickerFirst.setCurrentItem(ITime[0] * 2 + 1);
        } else {
            wvPopuCustomPickerFirst.setCurrentItem(ITime[0] * 2 + 2);
        }
        wvPopuCustomPickerSecond.setCurrentItem(0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View popView) {

    }

    @Override
    protected int getContentViews() {
        return R.layout.pickerview_custom_time;
    }


    @OnClick({R.id.bt_popu_base_title_cancel, R.id.bt_popu_base_title_submitl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_popu_base_title_cancel:
                dismiss();
                break;
            case R.id.bt_popu_base_title_submitl:
                // Both lists must be non-empty before anything is sent. The wheel indexes select
                // from mTimes and timeNeed, so the adapters must keep showing those same lists.
                if (onItemClickListener != null && !ListUtils.isEmpty(mTimes) && !ListUtils.isEmpty(timeNeed)) {
                    onItemClickListener.onItemClick(mTimes.get(wvPopuCustomPickerFirst.getCurrentItem())
                            , timeNeed.get(wvPopuCustomPickerSecond.getCurrentItem()));
                }
                // The popup closes on confirm even when nothing was sent.
                dismiss();

                break;
            default:
                break;
        }
    }

    public interface OnItemClickListener {
        /**
         * time comes from the first wheel's list, and duration from the second wheel's list.
         */
        void onItemClick(String time, String duration);
    }

}
