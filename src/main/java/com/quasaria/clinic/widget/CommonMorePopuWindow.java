/*
 * A popup window showing a vertical list of choices; picking a row closes the popup and passes the
 * chosen item outward. The list's RecyclerView comes from the layout via a view binding, and its
 * adapter is built on the first data load. Item clicks go from the adapter into this window, which
 * forwards them to an optional outer listener.
 */
package com.quasaria.clinic.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CommonMorePopuBean;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;
import com.quasaria.clinic.widget.adapter.CommonMorePopuWindowAdapter;

import java.util.List;

public class CommonMorePopuWindow extends BasePopuwindow implements CommonMorePopuWindowAdapter.OnItemClickListener {

    private CommonMorePopuWindowAdapter morePopuWindowAdapter;
    private Context context;

    @BindView(R.id.rcv_popu_common_more_list)
    RecyclerView rcvPopuCommonMoreList;
    /**
     * Optional outer listener; while null, a row click only dismisses the popup.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public void onItemClick(CommonMorePopuBean commonMorePopuBean) {
        // The popup is dismissed before the listener runs, so the listener sees it already closed.
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(commonMorePopuBean);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(CommonMorePopuBean commonMorePopuBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommonMorePopuWindow(Context context) {
        this(context, null);
        // context is set only here, after the delegated constructor returns; the two-argument
        // constructor leaves it null.
        this.context = context;
    }

    public CommonMorePopuWindow(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Width follows the list's content rather than a fixed size.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        rcvPopuCommonMoreList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentViews() {
        return R.layout.popu_common_more;
    }

    /**
     * The adapter is created and attached once, on the first call; later calls reuse it and only
     * replace its data, passing type through unchanged.
     */
    public void setListData(List<CommonMorePopuBean> commonMorePopuBeanList, int type) {
        if (morePopuWindowAdapter == null) {
            morePopuWindowAdapter = new CommonMorePopuWindowAdapter();
            rcvPopuCommonMoreList.setAdapter(morePopuWindowAdapter);
            // Registering this window as the adapter's listener routes row clicks into onItemClick
            // above.
            morePopuWindowAdapter.setOnItemClickListener(this);
        }
        morePopuWindowAdapter.setData(commonMorePopuBeanList,type);
    }

}
