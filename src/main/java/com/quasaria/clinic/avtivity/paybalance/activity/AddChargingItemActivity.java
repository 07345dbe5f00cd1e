/*
 * Hosts two pages of charge-item selection in a ViewPager under a sliding tab strip, a detail
 * fragment at index 0 and a brief fragment at index 1, and returns the chosen items to the caller
 * as an activity result. Items already chosen arrive in the launching Intent under "listdata" and
 * "listdatabrief" and are handed to the two fragments before the pager is built. Each fragment's
 * save callback filters that fragment's list and finishes with RESULT_OK, tagging the result with
 * "type" 1 for detail or 2 for brief. The right title button is shown only on the detail page and
 * opens a search screen. The search result refreshes the detail fragment and can finish this
 * screen at once.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.adapter.OutPatientChargeTitlesAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsBriefListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.avtivity.paybalance.fragment.AddChargingItemsBriefFragment;
import com.quasaria.clinic.avtivity.paybalance.fragment.AddChargingItemsDetailsFragment;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddChargingItemActivity extends BaseActivity implements View.OnClickListener {


    private TextView leftBtn, rightBtn, txTitle;
    private SlidingTabLayout stlAddChargingItems;
    private ViewPager vpAddChargingItems;
    /**
     * Tab titles in page order; they must stay aligned with the order in which initData adds the
     * fragments.
     */
    private String[] titles = {"明细", "简略"};
    private List<Fragment> fragments = new ArrayList<>();
    private AddChargingItemsDetailsFragment addChargingItemsDetailsFragment;
    private AddChargingItemsBriefFragment addChargingItemsBriefFragment;
    /**
     * Chooses the starting page: 1 opens the detail page and any other value opens the brief page.
     * It is read only when the Intent has extras, so with no extras it stays at the int default 0
     * and the brief page opens.
     */
    private int DateType;
    /**
     * Set from the search result and kept between results, so a result without extras reuses the
     * previous value.
     */
    private boolean isSearch;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_charging_itm;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        stlAddChargingItems = (SlidingTabLayout) findViewById(R.id.stl_add_charging_items);
        vpAddChargingItems = (ViewPager) findViewById(R.id.vp_add_charging_items);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("新增收费项目");
        rightBtn.setText(R.string.qz_11);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        addChargingItemsDetailsFragment = AddChargingItemsDetailsFragment.newInstance();
        addChargingItemsBriefFragment = AddChargingItemsBriefFragment.newInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both checked lists are handed over before the fragments are attached, so each
            // fragment starts with the items the caller already had.
            ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeenupcheck = bundle.getParcelableArrayList("listdata");
            addChargingItemsDetailsFragment.setCheckListData(listItemListBeenupcheck);
            ArrayList<AddChargingItemsBriefListBean> listItemListBeenupcheck_brief = bundle.getParcelableArrayList("listdatabrief");
            addChargingItemsBriefFragment.setCheckListData(listItemListBeenupcheck_brief);
            // Defaults to 1 when the key is missing, so a caller that passes lists but no DateType
            // starts on the detail page.
            DateType=bundle.getInt("DateType",1);
        }
        // The add order fixes the page indexes, detail at 0 and brief at 1, which the DateType
        // check and the page listener rely on.
        fragments.add(addChargingItemsDetailsFragment);
        fragments.add(addChargingItemsBriefFragment);
        stlAddChargingItems.setTabSpaceEqual(true);
        vpAddChargingItems.setOffscreenPageLimit(4);
        OutPatientChargeTitlesAdapter outPatientChargeTitlesAdapter = new OutPatientChargeTitlesAdapter(getSupportFragmentManager());
        outPatientChargeTitlesAdapter.setData(titles, fragments);
        vpAddChargingItems.setAdapter(outPatientChargeTitlesAdapter);
        stlAddChargingItems.setViewPager(vpAddChargingItems);
        addChargingItemsDetailsFragment.setOnSaveClickListener(new AddChargingItemsDetailsFragment.OnSaveClickListener() {
            @Override
            public void onSaveClick() {
                finishAndToAddChageOrderActivity();
            }
        });
        addChargingItemsBriefFragment.setOnSaveClickListener(new AddChargingItemsBriefFragment.OnSaveClickListener() {
            @Override
            public void onSaveClick() {
                finishAndToAddChageOrderActivity_brief();
            }
        });

        // Sets the first page without animation and matches the right button to it by hand,
        // because the page listener is registered afterwards and only sees later page changes.
        if(DateType==1){
            rightBtn.setVisibility(View.VISIBLE);
            vpAddChargingItems.setCurrentItem(0,false);
        }else{
            rightBtn.setVisibility(View.GONE);
            vpAddChargingItems.setCurrentItem(1,false);
        }

        vpAddChargingItems.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The search button only works on the detail list, so it is hidden on any other
                // page.
                if (position == 0) {
                    rightBtn.setVisibility(View.VISIBLE);
                } else {
                    rightBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Keeps only brief rows whose money is non-null and above zero; for example, amounts null, 0
     * and 30 leave just the 30 row. The result carries type 2 so the caller can tell it apart from
     * a detail result that uses the same "listdata" key.
     */
    private void finishAndToAddChageOrderActivity_brief() {
        List<AddChargingItemsBriefListBean> list = addChargingItemsBriefFragment.getDatalist();
        ArrayList<AddChargingItemsBriefListBean> addChargingItemsBriefListBeanArrayList = new ArrayList<>();
        for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : list) {
            if (addChargingItemsBriefListBean.money != null && addChargingItemsBriefListBean.money > 0) {
                addChargingItemsBriefListBeanArrayList.add(addChargingItemsBriefListBean);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putParcelableArrayList("listdata", addChargingItemsBriefListBeanArrayList);
        Intent intent = new Intent();
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps only detail rows whose TotalNumber is above zero and returns them with type 1 under
     * "listdata"; for example, counts 0, 2 and 1 return the last two rows.
     */
    private void finishAndToAddChageOrderActivity() {
        List<AddChargingItemsDetailsListItemListBean> list = addChargingItemsDetailsFragment.getListData();
        ArrayList<AddChargingItemsDetailsListItemListBean> addChargingItemsDetailsListItemListBeen = new ArrayList<>();
        for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBeans : list) {
            if (addChargingItemsDetailsListItemListBeans.TotalNumber > 0) {
                addChargingItemsDetailsListItemListBeen.add(addChargingItemsDetailsListItemListBeans);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putParcelableArrayList("listdata", addChargingItemsDetailsListItemListBeen);
        Intent intent = new Intent();
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, which the right button uses in onClick, is handled; other codes and
        // non-OK results are ignored.
        if (resultCode == RESULT_OK) {
            ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeen = null;
            switch (requestCode) {
                case 1:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        listItemListBeen = bundle.getParcelableArrayList("listdata");
                        isSearch=bundle.getBoolean("isSearch");
                    }
                    // Replaces the detail fragment's list with the search result; if the result
                    // had no extras, null is passed.
                    addChargingItemsDetailsFragment.setListData(listItemListBeen);
                    // When the search screen reports isSearch, the updated detail selection is
                    // returned to the caller straight away, without another save tap.
                    if(isSearch)
                    {
                        finishAndToAddChageOrderActivity();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // Sends the current detail selection to the search screen with an empty
                // hospitalCode; request code 1 routes the answer to the matching case in
                // onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("hospitalCode", "");
                bundle.putParcelableArrayList("listdata", addChargingItemsDetailsFragment.getListData());
                toActivityForResult(SearchChargingItemActivity.class, bundle, 1);
                break;
        }
    }
}
