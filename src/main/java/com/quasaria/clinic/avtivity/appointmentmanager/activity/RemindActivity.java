/*
 * Lets the user choose how far ahead a reminder fires. A list of four rows picks never, minutes,
 * hours or days, and one WheelView below it offers the amount for the chosen unit. The starting
 * unit and wheel position come from the launching intent. initData builds the list and replays the
 * starting unit through onItemClick, and every later row tap goes through the same onItemClick to
 * swap the wheel's entries. Saving returns the unit, and for a timed unit the wheel index, as the
 * activity result.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.RemindListAdapter;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.RemindListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.widget.picker.adapter.ArrayWheelAdapter;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 提醒
 */

public class RemindActivity extends BaseActivity implements RemindListAdapter.OnItemClickListener{

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rcv_remind)
    RecyclerView rcvRemind;
    @BindView(R.id.options1)
    WheelView options1;
    /**
     * Row models for the adapter, built once in initData in the order never, minutes, hours, days.
     */
    private List<RemindListBean> listBeen = new ArrayList<>();
    /**
     * Current unit: 1 never, 2 minutes, 3 hours, 4 days. It stays 1 when the intent has no extras,
     * but a bundle without "type" gives 0. The rows treat 0 as never, and no case in onItemClick
     * matches it.
     */
    private int type = 1;
    /**
     * Wheel index to show. It is passed in under "selected", and every tap on a timed row sets it
     * back to 0.
     */
    private int selected;//当前选中位置
    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            type = bundle.getInt("type",0);
            selected = bundle.getInt("selected",0);
            // The incoming value is lowered by one, so an incoming 5 becomes index 4, which on the
            // hour wheel is its fifth entry, 提前5小时. Both 0 and 1 end up as index 0.
            if(selected!=0){
                selected--;
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_remind;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("提醒");
        rightBtn.setText("保存");
    }

    @Override
    public void initData() {
        RemindListBean remindListBean01=new RemindListBean();
        // Rows 2 to 4 are checked only on an exact type match, while the never row also covers
        // type 0.
        remindListBean01.ischecked=type==0||type==1;
        remindListBean01.remindName="永不";
        remindListBean01.remindtype=1;
        listBeen.add(remindListBean01);

        RemindListBean remindListBean02=new RemindListBean();
        remindListBean02.ischecked=type==2;
        remindListBean02.remindName="分钟";
        remindListBean02.remindtype=2;
        listBeen.add(remindListBean02);

        RemindListBean remindListBean03=new RemindListBean();
        remindListBean03.ischecked=type==3;
        remindListBean03.remindName="小时";
        remindListBean03.remindtype=3;
        listBeen.add(remindListBean03);

        RemindListBean remindListBean04=new RemindListBean();
        remindListBean04.ischecked=type==4;
        remindListBean04.remindName="天";
        remindListBean04.remindtype=4;
        listBeen.add(remindListBean04);

        RemindListAdapter remindListAdapter = new RemindListAdapter(listBeen);
        rcvRemind.setLayoutManager(new LinearLayoutManager(this));
        rcvRemind.setAdapter(remindListAdapter);
        // With this activity as the listener, a row tap calls onItemClick with that row's
        // remindtype.
        remindListAdapter.setOnItemClickListener(this);

        // Fills the wheel with the minute list before it is hidden, so it has an adapter even for
        // the never unit. For timed units, onItemClick below replaces that list.
        initMinutesPoPuwindow();
        options1.setVisibility(View.GONE);
        // Applies the starting type to the wheel as a tap on that row would, then puts the wheel
        // back on the passed-in position, which the tap resets to 0.
        int startSelected = selected;
        onItemClick(type);
        // Only units 2 to 4 show the wheel, so restoring the position matters only for them.
        if (type > 1) {
            options1.setCurrentItem(startSelected);
        }

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData2Back();
                break;
        }
    }

    /**
     * Returns the chosen unit under "type". For a timed unit, the wheel's zero-based index goes
     * under "Selected", so index 0 means one unit ahead. The never unit returns no index.
     */
    private void submitData2Back() {
        Intent intent =new Intent();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        if(type>1){
            bundle.putInt("Selected",options1.getCurrentItem());
        }
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public void onItemClick(int type) {
        // The unit is stored before the switch, so submitData2Back sends the last tapped unit even
        // when no case matches.
        this.type = type;
        switch (type) {
            case 1:
                options1.setVisibility(View.GONE);
                break;
            case 2:
                // Each timed unit starts its wheel at the first entry. Only the replay in initData
                // puts the passed-in index back afterwards.
                selected=0;
                options1.setVisibility(View.VISIBLE);
                initMinutesPoPuwindow();
                break;
            case 3:
                selected=0;
                options1.setVisibility(View.VISIBLE);
                initHourPoPuwindow();
                break;
            case 4:
                selected=0;
                options1.setVisibility(View.VISIBLE);
                initDaysPoPuwindow();
                break;
        }
    }

    /**
     * Builds 30 entries, 提前1天 to 提前30天, so index i means i+1 days. Both branches of the check set
     * the wheel to the value of selected, which is 0 after a tap.
     */
    private void initDaysPoPuwindow() {
        ArrayList<String> datas = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            datas.add("提前" + i + "天");
        }
        options1.setAdapter(new ArrayWheelAdapter(datas, 4));
        if (selected !=0) {
            options1.setCurrentItem(selected);
        } else {
            options1.setCurrentItem(0);
        }
        options1.setTextSize(21);
        options1.postInvalidate();

    }

    /**
     * Builds 23 entries, 提前1小时 to 提前23小时, so index i means i+1 hours. As with days, the wheel
     * lands on selected.
     */
    private void initHourPoPuwindow() {
        ArrayList<String> datas = new ArrayList<>();
        for (int i = 1; i <= 23; i++) {
            datas.add("提前" + i + "小时");
        }
        options1.setAdapter(new ArrayWheelAdapter(datas, 4));
        if (selected !=0) {
            options1.setCurrentItem(selected);
        } else {
            options1.setCurrentItem(0);
        }
        options1.setTextSize(21);
        options1.postInvalidate();
    }

    /**
     * Builds 59 entries, 提前1分钟 to 提前59分钟, so index i means i+1 minutes. It is also called once
     * from initData before the wheel is hidden.
     */
    private void initMinutesPoPuwindow() {
        ArrayList<String> datas = new ArrayList<>();
        for (int i = 1; i <= 59; i++) {
            datas.add("提前" + i + "分钟");
        }
        options1.setAdapter(new ArrayWheelAdapter(datas, 4));
        if (selected !=0) {
            options1.setCurrentItem(selected);
        } else {
            options1.setCurrentItem(0);
        }
        options1.setTextSize(21);
        options1.postInvalidate();

    }
}
