/*
 * Shows the processing progress of an outwards order as a list. Data arrives two ways: updata
 * builds a new OutScheduleAdepater from the order, and an RxBus subscription made in initListener
 * refills that adapter whenever an OutDetailsBeen is posted. The subscription is dropped in
 * onStop. The layout shows status 0 until setdata switches it to 1.
 */
package com.quasaria.clinic.avtivity.outwards.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkDetailActivity;
import com.quasaria.clinic.avtivity.outwards.adapter.OutScheduleAdepater;
import com.quasaria.clinic.avtivity.outwards.bean.OutDetailsBeen;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

//加工进度
public class OutScheduleFragemnt extends BaseFragment implements OutWorkDetailActivity.onDataLinter {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private OutScheduleAdepater outScheduleAdepater;
    private Bundle mBundle;
    /**
     * Latest order, taken either from the "OBJ" argument in initView, which newInstance does not
     * set, or from updata.
     */
    private OutDetailsBeen obj;
    private Subscription subscribe;

    public static OutScheduleFragemnt newInstance() {
        Bundle args = new Bundle();

        OutScheduleFragemnt fragment = new OutScheduleFragemnt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_out_schedule;
    }

    @Override
    public void initView() {
        mBundle = getArguments();
        if (mBundle != null) {
            obj = (OutDetailsBeen) mBundle.getSerializable("OBJ");
        }
    }

    /**
     * Stores the order and rebuilds the list. The views must already be bound.
     */
    public void updata(OutDetailsBeen ob) {
        this.obj = ob;
        setdata(ob);

    }

    private void setdata(OutDetailsBeen ob) {
        showLayoutStatus(1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setHasFixedSize(true);

        recycleView.setNestedScrollingEnabled(false);
        recycleView.setLayoutManager(linearLayoutManager);

        // The adapter is rebuilt from the order on every call, so earlier data goes away with the
        // old adapter.
        outScheduleAdepater = new OutScheduleAdepater(getActivity(), ob);
        recycleView.setAdapter(outScheduleAdepater);

    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLayoutStatus(0);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {

        // take(OutDetailsBeen.class) delivers only bus events of that type. The callback reuses
        // the adapter made by setdata, clearing it before loading the new order, so updata must
        // have run before an event arrives.
        subscribe = RxBus.getDefault().take(OutDetailsBeen.class).subscribe(new Action1<OutDetailsBeen>() {
            @Override
            public void call(OutDetailsBeen outWorkDetail) {
                outScheduleAdepater.cleardata();
                outScheduleAdepater.setdata(outWorkDetail);

            }
        });

    }


    @Override
    public void onStop() {
        super.onStop();
        // Skips the call when initListener never ran, and when the subscription has already ended.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    /**
     * Callback from OutWorkDetailActivity's listener interface. It does nothing, so new data
     * reaches this fragment only through updata or the bus.
     */
    @Override
    public void onRefach(OutDetailsBeen outDetailsBeen) {

    }
}
