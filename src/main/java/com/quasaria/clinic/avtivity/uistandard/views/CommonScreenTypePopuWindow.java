/*
 * Shows a list of screen-type choices, passed in through a Bundle, in a popup and hands the chosen
 * item to an outside listener. initData reads the list stored under "Data", fills a vertical
 * RecyclerView through CommonPopuScreenTypeListAdapter, and registers this window as the adapter's
 * click listener. When an item is picked, its bean goes to the listener set with
 * setItemClickListener, if there is one, and the window then dismisses. A tap on the background
 * view also dismisses.
 */
package com.quasaria.clinic.avtivity.uistandard.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;
import com.quasaria.clinic.avtivity.uistandard.adapters.CommonPopuScreenTypeListAdapter;
import com.quasaria.clinic.avtivity.uistandard.model.CommonScreenTypeBean;

import java.util.ArrayList;

public class CommonScreenTypePopuWindow extends BasePopuwindow implements CommonPopuScreenTypeListAdapter.OnClickListener {

    @BindView(R.id.rcv_popu_common_screen_type_list)
    RecyclerView rcvPopuCommonScreenTypeList;
    @BindView(R.id.v_popu_common_screen_type_list_bg)
    View vPopuCommonScreenTypeListBg;
    private ArrayList<CommonScreenTypeBean> mCommonScreenTypeBeanArrayList;
    /**
     * May be null, in which case a pick only dismisses the window.
     */
    private OnClickListener onItemClickListener;

    /**
     * The field is read at click time, so a listener set after initData still receives later
     * picks.
     */
    public void setItemClickListener(OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onCommonPopuScreenTypeItemClick(CommonScreenTypeBean commonScreenTypeBean);
    }

    public CommonScreenTypePopuWindow(Context mContext, Bundle mBundle) {
        super(mContext, mBundle);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentViews() {
        return R.layout.popu_common_screen_type;
    }

    @Override
    protected void initView(View view) {


    }

    @Override
    protected void initData(Bundle bundle) {
        // With a null bundle or no "Data" entry the list stays null, and that null is passed on to
        // the adapter's setData.
        if (bundle != null) {
            mCommonScreenTypeBeanArrayList = bundle.getParcelableArrayList("Data");
        }
        rcvPopuCommonScreenTypeList.setLayoutManager(new LinearLayoutManager(context));
        CommonPopuScreenTypeListAdapter commonPopuScreenTypeListAdapter = new CommonPopuScreenTypeListAdapter();
        rcvPopuCommonScreenTypeList.setAdapter(commonPopuScreenTypeListAdapter);
        commonPopuScreenTypeListAdapter.setData(mCommonScreenTypeBeanArrayList);
        // Routes item clicks to onCommonPopuScreenTypeItemClick below, which forwards the pick and
        // then closes the window.
        commonPopuScreenTypeListAdapter.setItemClickListener(this);

    }

    @OnClick({R.id.v_popu_common_screen_type_list_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_popu_common_screen_type_list_bg:
                dismiss();
                break;
        }
    }

    @Override
    public void onCommonPopuScreenTypeItemClick(CommonScreenTypeBean commonScreenTypeBean) {
        // The outside listener runs before dismiss, so it handles the choice while the popup is
        // still showing.
        if (onItemClickListener != null) {
            onItemClickListener.onCommonPopuScreenTypeItemClick(commonScreenTypeBean);
        }
        dismiss();
    }
}
