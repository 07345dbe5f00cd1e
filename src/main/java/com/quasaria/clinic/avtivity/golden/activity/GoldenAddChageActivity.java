/*
 * Shows one charging-item picker fragment inside a ViewPager, seeds it with the items passed in
 * under "listdata", and returns the chosen items to the calling screen. The right button opens
 * SearchChargingItemActivity with the fragment's current list under request code 1. Its RESULT_OK
 * replaces the fragment's list and, when it carries isSearch, ends this screen at once. Both that
 * path and the fragment's save callback go through finishAndToAddChageOrderActivity. That method
 * keeps only items with a positive TotalNumber and returns them as RESULT_OK with type 1.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.BookingManagermentPagerAdapter;
import com.quasaria.clinic.avtivity.paybalance.activity.SearchChargingItemActivity;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.avtivity.paybalance.fragment.AddChargingItemsDetailsFragment;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收费项目
 */
public class GoldenAddChageActivity extends BaseActivity implements View.OnClickListener{

    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private ViewPager vpAddChargingItems;
    /**
     * Holds only the single fragment added in initData; the pager adapter pages over this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BookingManagermentPagerAdapter bookingManagermentPagerAdapter;
    /**
     * 添加收费项目fragment
     */
    private AddChargingItemsDetailsFragment addChargingItemsDetailsFragment;
    /**
     * 是否直接finish
     */
    private boolean isSearch;
    /**
     * 订单所在页
     */
    private int DateType;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_golden_add_charging_itm;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        vpAddChargingItems = (ViewPager) findViewById(R.id.vp_add_charging_items);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("新增收费项目");
        rightBtn.setText(R.string.qz_11);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // The fragment is created before the extras are read so the preselected items can be
        // handed to it before it is attached.
        addChargingItemsDetailsFragment = AddChargingItemsDetailsFragment.newInstance();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeenupcheck
                    = bundle.getParcelableArrayList("listdata");
            addChargingItemsDetailsFragment.setCheckListData(listItemListBeenupcheck);
            // Defaults to 1 when the key is missing; with no extras at all the field stays 0 and
            // the page selection below is skipped.
            DateType = bundle.getInt("DateType", 1);
        }
        fragments.add(addChargingItemsDetailsFragment);

        bookingManagermentPagerAdapter = new BookingManagermentPagerAdapter(getSupportFragmentManager(),
                fragments);
        // With only one page in the list, this limit simply keeps the pager from ever destroying
        // that fragment.
        vpAddChargingItems.setOffscreenPageLimit(4);
        vpAddChargingItems.setAdapter(bookingManagermentPagerAdapter);

        // Saving inside the fragment hands the current selection back to the caller and closes
        // this screen.
        addChargingItemsDetailsFragment.setOnSaveClickListener(new AddChargingItemsDetailsFragment.OnSaveClickListener() {
            @Override
            public void onSaveClick() {
                finishAndToAddChageOrderActivity();
            }
        });

        if (DateType == 1) {
            vpAddChargingItems.setCurrentItem(0, false);
        }
    }

    /**
     * Filters the fragment's list to items with a count above zero and returns them to the caller;
     * for items with TotalNumber 2, 0 and 1, two items are returned. An empty selection returns an
     * empty list, not null.
     */
    private void finishAndToAddChageOrderActivity() {
        ArrayList<AddChargingItemsDetailsListItemListBean>
                addChargingItemsDetailsListItemListBeen = new ArrayList<AddChargingItemsDetailsListItemListBean>();
        for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBeans :
                addChargingItemsDetailsFragment.getListData()) {
            if (addChargingItemsDetailsListItemListBeans.TotalNumber > 0) {
                addChargingItemsDetailsListItemListBeen.add(addChargingItemsDetailsListItemListBeans);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putParcelableArrayList("listdata", addChargingItemsDetailsListItemListBeen);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        GoldenAddChageActivity.this.setResult(RESULT_OK, intent);
        GoldenAddChageActivity.this.finish();
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 (the search screen) is handled; a cancelled
        // search leaves the fragment's list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // If the result has no extras, null is passed to setListData and isSearch keeps
                // the value from the previous search result.
                ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeen = null;
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    listItemListBeen = bundle.getParcelableArrayList("listdata");
                    isSearch = bundle.getBoolean("isSearch");
                }
                addChargingItemsDetailsFragment.setListData(listItemListBeen);
                // The search screen asks for this screen to close too, so its selection goes
                // straight back to the original caller.
                if (isSearch) {
                    finishAndToAddChageOrderActivity();
                }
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
                Bundle bundle = new Bundle();
                // The current list is sent so the search screen starts from the existing counts;
                // its answer comes back in onActivityResult under the same code 1.
                bundle.putParcelableArrayList("listdata", addChargingItemsDetailsFragment.getListData());
                toActivityForResult(SearchChargingItemActivity.class, bundle, 1);
                break;
        }
    }
}
