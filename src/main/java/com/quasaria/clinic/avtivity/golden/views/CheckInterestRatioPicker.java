/*
 * Shows a bottom popup where the user taps one string from a horizontal list, then confirms with
 * submit. Taps in the adapter only record a position in checkdPosition. Submit sends that position
 * to the OnItemClickListener and closes the popup, and cancel just closes it. The bound views are
 * used straight after super(), so they must already be bound by the time the base constructor
 * returns.
 */
package com.quasaria.clinic.avtivity.golden.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.adapter.CheckInterestRatioPickerAdapter;
import com.quasaria.clinic.widget.picker.base.BaseBottomPopupWindow;

import java.util.ArrayList;

public class CheckInterestRatioPicker extends BaseBottomPopupWindow implements CheckInterestRatioPickerAdapter.OnItemClickListener {

    @BindView(R.id.bt_popu_base_title_cancel)
    Button btPopuBaseTitleCancel;
    @BindView(R.id.bt_popu_base_title_submitl)
    Button btPopuBaseTitleSubmitl;
    @BindView(R.id.rcv_check_interest_ratio_list)
    RecyclerView rcvCheckInterestRatioList;
    @BindView(R.id.bt_popu_base_title)
    TextView btPopuBaseTitle;
    /**
     * Starts at 0, so pressing submit without tapping any item reports the first item.
     */
    private int checkdPosition = 0;

    public CheckInterestRatioPicker(Context context) {
        super(context);
    }

    /**
     * Sets the title only; no list data is loaded, so setData must be called before any items
     * show.
     */
    public CheckInterestRatioPicker(Context context, String title) {
        super(context);
        btPopuBaseTitle.setText(title);
    }

    public CheckInterestRatioPicker(Context context, ArrayList arrayList) {
        super(context);
        setData(arrayList);
    }

    /**
     * Each call makes a new adapter and layout manager, which replaces whatever list was shown
     * before. The picker also registers itself as the adapter's click listener so it can record
     * taps.
     */
    public void setData(ArrayList<String> arrayList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvCheckInterestRatioList.setLayoutManager(linearLayoutManager);
        CheckInterestRatioPickerAdapter checkInterestRatioPickerAdapter = new CheckInterestRatioPickerAdapter();
        rcvCheckInterestRatioList.setAdapter(checkInterestRatioPickerAdapter);
        checkInterestRatioPickerAdapter.setData(arrayList);
        checkInterestRatioPickerAdapter.setOnItemClickListener(this);
    }

    /**
     * Only records the tapped position. The outside listener is not called until submit is
     * pressed.
     */
    @Override
    public void onItemClick(int position) {
        checkdPosition = position;
    }

    /**
     * Gets the index of the confirmed item within the list given to setData.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The base-class setup hooks are left empty. All setup happens in the constructors and in
     * setData.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getContentViews() {
        return R.layout.popu_picker_check_interest_ratio;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Submit passes the last recorded position, or 0 if nothing was tapped, and closes the popup
     * even when no listener is set.
     */
    @OnClick({R.id.bt_popu_base_title_cancel, R.id.bt_popu_base_title_submitl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_popu_base_title_cancel:
                dismiss();
                break;
            case R.id.bt_popu_base_title_submitl:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(checkdPosition);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
