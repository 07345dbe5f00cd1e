/*
 * Shows a list of CommonMorePopuBean items in a RecyclerView inside a popup and reports which item
 * was tapped. The layout id comes from getContentViews, and the list view is the @BindView field.
 * initData sets a wrap-content width and a linear layout manager on it. setListData creates the
 * adapter on its first call; after that it only replaces the adapter's data. A tap goes from the
 * adapter to onItemClick, which dismisses the popup and then passes the item to the listener set
 * through setOnItemClickListener.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.MorePopuWindowAdapter;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CommonMorePopuBean;

import java.util.List;

public class CommonMorePopuWindow extends BasePopuwindow implements MorePopuWindowAdapter.OnItemClickListener{
    private Context context;
    @BindView(R.id.rcv_popu_common_more_list)
    RecyclerView rcvPopuCommonMoreList;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentViews() {
        return R.layout.popu_more_common;
    }

    /**
     * On the first call the adapter is created, attached and given this popup as its click
     * listener. Later calls only hand the new list to the same adapter. rcvPopuCommonMoreList must
     * already be bound.
     */
    public void setListData(List<CommonMorePopuBean> listData){
        if (morePopuWindowAdapter==null){
            morePopuWindowAdapter=new MorePopuWindowAdapter();
            rcvPopuCommonMoreList.setAdapter(morePopuWindowAdapter);
            morePopuWindowAdapter.setOnItemClickListener(this);
        }
        morePopuWindowAdapter.setData(listData);
    }

    private MorePopuWindowAdapter morePopuWindowAdapter;

    public CommonMorePopuWindow(Context context){
        this(context,null);
        this.context=context;
    }

    public CommonMorePopuWindow(Context context, Bundle params) {
        super(context, params);
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData(Bundle params) {
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        rcvPopuCommonMoreList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onItemClick(CommonMorePopuBean bean) {
        // The popup is dismissed before the callback runs. With no listener set, a tap only closes
        // the popup.
        dismiss();
        if (onItemClickListener!=null){
            onItemClickListener.onItemClick(bean);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(CommonMorePopuBean item);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
