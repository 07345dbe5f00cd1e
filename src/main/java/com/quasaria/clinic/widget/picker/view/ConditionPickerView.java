/*
 * Bottom popup with one wheel for choosing from any list. On confirm it reports only the selected
 * position, and the caller maps that back to its own list. Data comes either through the list
 * constructor or a later setData call; the base class lifecycle hooks do nothing here.
 */
package com.quasaria.clinic.widget.picker.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.picker.adapter.ArrayWheelAdapter;
import com.quasaria.clinic.widget.picker.base.BaseBottomPopupWindow;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import java.util.ArrayList;

public class ConditionPickerView extends BaseBottomPopupWindow {

    @BindView(R.id.bt_popu_base_title_cancel)
    Button btPopuBaseTitleCancel;
    @BindView(R.id.bt_popu_base_title)
    TextView btPopuBaseTitle;
    @BindView(R.id.bt_popu_base_title_submitl)
    Button btPopuBaseTitleSubmitl;
    @BindView(R.id.wv_popu_condition_picker)
    WheelView wvPopuConditionPicker;

    private OnItemClickListener onItemClickListener;


    public <E> ConditionPickerView(Context context) {
        super(context);
    }

    /**
     * setData runs right after super, so it relies on wvPopuConditionPicker already being bound
     * when the base constructor returns.
     */
    public <E> ConditionPickerView(Context context, ArrayList<E> arrayList) {
        super(context);
        setData(arrayList);
    }

    /**
     * Sets only the title, so setData must be called before the wheel shows any items.
     */
    public <E> ConditionPickerView(Context context, String title) {
        super(context);
        btPopuBaseTitle.setText(title);
    }

    /**
     * Each call replaces the adapter and moves the wheel back to position 0.
     */
    public <E> void setData(ArrayList<E> arrayList) {

        wvPopuConditionPicker.setTextSize(21);
        ArrayWheelAdapter wvPopuConditionPickerArrayWheelAdapter = new ArrayWheelAdapter<>(arrayList);
        wvPopuConditionPicker.setAdapter(wvPopuConditionPickerArrayWheelAdapter);
        wvPopuConditionPicker.setCurrentItem(0);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View popView) {

    }

    @Override
    protected int getContentViews() {
        return R.layout.popu_picker_condition;
    }


    @OnClick({R.id.bt_popu_base_title_cancel, R.id.bt_popu_base_title_submitl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_popu_base_title_cancel:
                dismiss();
                break;
            case R.id.bt_popu_base_title_submitl:
                // Without a bound wheel, a confirm click does nothing, not even dismiss. Otherwise
                // the popup closes whether or not a listener is set.
                if (wvPopuConditionPicker != null) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(wvPopuConditionPicker.getCurrentItem());
                    }
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the wheel index, for example 2 when the third list item is chosen.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
