/*
 * Lists the units for the hospital code stored in SPUtil and returns the one the user taps to the
 * calling screen. initView builds the RecyclerView and its adapter, and initListener attaches the
 * back, add-new and item-click handlers to them. onResume refetches the list each time the screen
 * becomes visible, so units added through NewAddUnitActivity appear on return. A selection
 * finishes the screen with result code 600 and the chosen item under the extra CodeName.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.outwards.adapter.OutUnitAdepater;
import com.quasaria.clinic.avtivity.outwards.bean.OutUnitListBeen;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.ArrayList;

public class OutUnitActivity extends BaseActivity {

    private TextView tvleftBtn, right_btn, tx_title;
    private RelativeLayout relativeLayout;
    private RecyclerView recycleView;
    /**
     * Created once in initView; initListener dereferences it, so initView must have run first.
     */
    private OutUnitAdepater adepater;
    private TextView txAddNew;

    @Override
    protected void initListener() {
        tvleftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is awaited here; the new unit appears through the reload in onResume.
                toActivity(NewAddUnitActivity.class);
            }
        });
        // Return the chosen unit to the calling screen
        adepater.setListenr(new OutUnitAdepater.OnItemOnclick() {
            @Override
            public void onClick(View v, int postion) {
                // The tapped position's item goes back under CodeName with result code 600 for the
                // opener to read.
                Intent intent=new Intent();
                intent.putExtra("CodeName",adepater.getItem(postion));
                    setResult(600,intent);
                    finish();

            }
        });
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_out_unit;
    }

    @Override
    public void initView() {
        tvleftBtn = (TextView) findViewById(R.id.left_btn);
        tx_title = (TextView) findViewById(R.id.tx_title);
        right_btn = (TextView) findViewById(R.id.right_btn);
        // Empties the right toolbar button, which gets no click handler on this screen.
        right_btn.setText("");
        tvleftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tx_title.setText("选择加工单位");
        relativeLayout = (RelativeLayout) findViewById(R.id.title_base_backgroud);
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        txAddNew=(TextView)findViewById(R.id.txAddNew);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The null check keeps an existing adapter and its data if initView runs again.
        if (adepater == null) {
            adepater = new OutUnitAdepater(this);
            recycleView.setAdapter(adepater);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list after every return from another
        // screen.
        getdata();
    }
    /**
     * Holds the latest fetch result and is refilled on each successful response.
     */
    private ArrayList<OutUnitListBeen> Listdata = new ArrayList<>();
    private void getdata() {
        initPostParams();
        // The hospital code comes from stored preferences; request code 1 tags this GET.
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGet(this, 1, ConstantApiUrl.OUTLISTWORK, mObjectMap, OutUnitListBeen[].class, new HttpCallBack<OutUnitListBeen[]>() {
            @Override
            public void onSuccess(int requestCode, String json, OutUnitListBeen[] OutUnitListBeen) {
                // Without this clear, each resume would append again; for example, three units
                // fetched twice would become six.
                if (!Listdata.isEmpty()) {
                    Listdata.clear();
                }
                // A null response leaves Listdata empty, so the adapter below is cleared and shows
                // no rows.
                if (OutUnitListBeen != null) {
                    for (int i = 0; i < OutUnitListBeen.length; i++) {
                        Listdata.add(OutUnitListBeen[i]);
                    }
                }
                // Clearing before adding replaces the adapter's content instead of appending to
                // it.
                adepater.clear();
                adepater.addData(Listdata);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On error the previously loaded list stays on screen unchanged.
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }
}
