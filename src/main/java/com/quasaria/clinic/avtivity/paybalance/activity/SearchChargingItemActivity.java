/*
 * Lets the user search charge items by keyword, page through the results, and change quantities
 * for items in a cart handed over by the calling screen, then returns that cart. The cart arrives
 * under "listdata". initShoppingCartNumber rebuilds a subset of its entries with positive counts
 * and recomputes the badge, the total money and the OK button state. Searches run through
 * getListData, whose success callback feeds initPickerData, which merges each page into one list
 * and copies cart counts onto matching results by ID. Changes from the adapter, the cart popup or
 * the clear-all dialog are written back into listItemListBeen and then re-totalled, so the list
 * returned on exit reflects changes to the items it holds.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.adapter.SearchChargingItemsAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.SearchChargingItemsBean;
import com.quasaria.clinic.avtivity.paybalance.views.AddChargeItemsDetailsShoppingCartPopuwindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * 收费项目搜索
 */
public class SearchChargingItemActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener {

    private TextView tvSearchChargeItemBack;
    private TextView tvSearchChargeItemMagnifier;
    private EditText etSearchChargeItemContent;
    private TextView tvSearchChargeItemDelete;
    private TextView tvSearchChargeItemSearch;
    private YRecycleview rcvSearchChargeItemList;
    private RelativeLayout rlChareItemsDetailsShoppingCart;
    private ImageView ivChareItemsDetailsShoppingCart;
    private TextView tvChareItemsBriefShoppingCartNumber;
    private RelativeLayout rlChareItemsDetailsShoppingCartBottom;
    private TextView tvChareItemsTag;
    private TextView tvChareItemsDetailsTotalMoney;
    private TextView tvChareItemsDetailsOk;
    /**
     * Sent as PageSize with every search. pageindex is 1-based: a new search or a refresh resets
     * it to 1, and load-more raises it.
     */
    private int pagesize = 20;
    private int pageindex = 1;
    private String hospitalCode;
    /**
     * Results from every page loaded so far. It is replaced when a page-1 response arrives and
     * stays null until the first successful response.
     */
    private ArrayList<SearchChargingItemsBean.ItemsBean> itemsBeanArrayList;
    private SearchChargingItemsAdapter searchChargingItemsAdapter;
    /**
     * The caller's cart. It is edited in place and put back under "listdata" on both exit paths.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeen;
    /**
     * Sum of TotalNumber over entries with a positive count, recomputed by initShoppingCartNumber.
     * It gates the OK button and the cart popup.
     */
    private int number;
    private AddChargeItemsDetailsShoppingCartPopuwindow addChargeItemsDetailsShoppingCartPopuwindow;
    /**
     * Entries of listItemListBeen with TotalNumber > 0, holding the same objects. It is rebuilt on
     * every recount and replaced by the popup's list when the popup reports a change. It stays
     * null while the incoming cart was empty and nothing has been counted yet.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeen;

    @Override
    public void initBefore() {
        
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_charge_item;
    }

    @Override
    public void initView() {
        tvSearchChargeItemBack = (TextView) findViewById(R.id.tv_search_charge_item_back);
        tvSearchChargeItemMagnifier = (TextView) findViewById(R.id.tv_search_charge_item_magnifier);
        etSearchChargeItemContent = (EditText) findViewById(R.id.et_search_charge_item_content);
        tvSearchChargeItemDelete = (TextView) findViewById(R.id.tv_search_charge_item_delete);
        tvSearchChargeItemSearch = (TextView) findViewById(R.id.tv_search_charge_item_search);
        rcvSearchChargeItemList = (YRecycleview) findViewById(R.id.rcv_search_charge_item_list);
        rlChareItemsDetailsShoppingCart = (RelativeLayout) findViewById(R.id.rl_chare_items_details_shopping_cart);
        ivChareItemsDetailsShoppingCart = (ImageView) findViewById(R.id.iv_chare_items_details_shopping_cart);
        tvChareItemsBriefShoppingCartNumber = (TextView) findViewById(R.id.tv_chare_items_brief_shopping_cart_number);
        rlChareItemsDetailsShoppingCartBottom = (RelativeLayout) findViewById(R.id.rl_chare_items_details_shopping_cart_bottom);
        tvChareItemsTag = (TextView) findViewById(R.id.tv_chare_items_tag);
        tvChareItemsDetailsTotalMoney = (TextView) findViewById(R.id.tv_chare_items_details_total_money);
        tvChareItemsDetailsOk = (TextView) findViewById(R.id.tv_chare_items_details_ok);

        tvSearchChargeItemBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchChargeItemMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchChargeItemDelete.setTypeface(QieZiApplication.ICON_FONT);
        rcvSearchChargeItemList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // With no extras the cart starts empty and hospitalCode stays null, and that null is what
        // the search then sends.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            listItemListBeen = bundle.getParcelableArrayList("listdata");
            hospitalCode = bundle.getString("hospitalCode", "");
        } else {
            listItemListBeen = new ArrayList<>();
        }
        // An empty cart only greys the OK button and shows the default icon. No totals are
        // computed, so number stays 0.
        if (ListUtils.isEmpty(listItemListBeen)) {
            ivChareItemsDetailsShoppingCart.setBackgroundResource(R.drawable.mon_icon_def0);
            tvChareItemsDetailsOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
        } else {
            initShoppingCartNumber(listItemListBeen);
        }
    }

    /**
     * Filters the positive entries, then sums counts and count × price. Example: entries (2 at
     * 10.5), (0 at 5), (1 at 3) leave two entries in the subset, with number 3 and totalMoney
     * 24.0. The money text becomes "￥" plus StringUtils.formatString(24.0), and the badge shows
     * "3".
     */
    private void initShoppingCartNumber(List<AddChargingItemsDetailsListItemListBean> listItemListBeen) {
        temporary_addChargingItemsDetailsListItemListBeen = new ArrayList<>();
        for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : listItemListBeen) {
            if (addChargingItemsDetailsListItemListBean.TotalNumber > 0) {
                temporary_addChargingItemsDetailsListItemListBeen.add(addChargingItemsDetailsListItemListBean);
            }
        }
        double totalMoney = 0;
        // number is a field, so it must be zeroed before summing. Otherwise every recount would
        // add to the previous total.
        number = 0;
        for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : temporary_addChargingItemsDetailsListItemListBeen) {
            number = addChargingItemsDetailsListItemListBean.TotalNumber + number;
            double v = addChargingItemsDetailsListItemListBean.TotalNumber * addChargingItemsDetailsListItemListBean.Price;
            totalMoney = v + totalMoney;
        }
        tvChareItemsDetailsTotalMoney.setText("￥" + StringUtils.formatString(totalMoney));
        if (number > 0) {
            tvChareItemsDetailsOk.setBackgroundResource(R.drawable.bg_all_register_screen_ok);
            ivChareItemsDetailsShoppingCart.setBackgroundResource(R.drawable.bg_add_charge_items_details_shopping_cart);
            tvChareItemsBriefShoppingCartNumber.setVisibility(View.VISIBLE);
            // The badge text is capped: a count of 150 shows "99+".
            if (number > 99) {
                tvChareItemsBriefShoppingCartNumber.setText("99+");
            } else {
                tvChareItemsBriefShoppingCartNumber.setText(number + "");
            }
        } else {
            tvChareItemsDetailsOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
            tvChareItemsBriefShoppingCartNumber.setVisibility(View.GONE);
            ivChareItemsDetailsShoppingCart.setBackgroundResource(R.drawable.mon_icon_def0);
        }
    }

    @Override
    protected void initListener() {
        rcvSearchChargeItemList.setRefreshAndLoadMoreListener(this);
        tvSearchChargeItemBack.setOnClickListener(this);
        tvSearchChargeItemDelete.setOnClickListener(this);
        tvSearchChargeItemSearch.setOnClickListener(this);
        etSearchChargeItemContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the box holds text. Clearing it from
                // onClick therefore hides the icon through this callback.
                if (s.length() > 0) {
                    tvSearchChargeItemDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSearchChargeItemDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchChargeItemContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key starts a fresh search from page 1 and consumes the
                // action. Other editor actions are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });
        tvChareItemsDetailsOk.setOnClickListener(this);
        rlChareItemsDetailsShoppingCart.setOnClickListener(this);
    }

    private void getListData() {
        // A blank or whitespace-only keyword sends no request. Only reSetStatus is called, which
        // both response callbacks also call first.
        if (!TextUtils.isEmpty(etSearchChargeItemContent.getText().toString().trim())) {
            String url = ConstantApiUrl.HOST_CLINIC + "/ChargeItem/ChargeItemSeacrh";
            // The four query parameters go into the inherited mObjectMap. The keyword is trimmed
            // the same way as in the emptiness check.
            mObjectMap.put("PageIndex", pageindex);
            mObjectMap.put("hospitalCode", hospitalCode);
            mObjectMap.put("KeyWords", etSearchChargeItemContent.getText().toString().trim());
            mObjectMap.put("PageSize", pagesize);
            HttpHelper.doGet(this, 10, url, mObjectMap, SearchChargingItemsBean.class, new HttpCallBack<SearchChargingItemsBean>() {
                @Override
                public void onSuccess(int requestCode, String json, SearchChargingItemsBean searchChargingItemsBean) {
                    // Any exception while merging the response is caught and only printed, so the
                    // list may be left partly updated.
                    try {
                        rcvSearchChargeItemList.reSetStatus();
                        initPickerData(searchChargingItemsBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    rcvSearchChargeItemList.reSetStatus();
                    // Undoes the increment made by onLoadMore, so the next load-more asks for the
                    // same page again. A failed page 1 leaves pageindex at 1.
                    if (pageindex > 1) {
                        pageindex--;
                    }
                    showToast(errorMessage);
                }
            });
        } else {
            rcvSearchChargeItemList.reSetStatus();
        }
    }

    private void initPickerData(SearchChargingItemsBean searchChargingItemsBean) {
        // Page 1 starts a new list and later pages append to it. A null response on page 1
        // therefore leaves an empty list.
        if (pageindex == 1) {
            itemsBeanArrayList = new ArrayList<>();
        }
        if (searchChargingItemsBean != null) {
            // Cart icon visibility follows only the latest page: an empty page hides it even if
            // earlier pages had results.
            if (ListUtils.isEmpty(searchChargingItemsBean.Items)) {
                ivChareItemsDetailsShoppingCart.setVisibility(View.GONE);
            } else {
                itemsBeanArrayList.addAll(searchChargingItemsBean.Items);
                ivChareItemsDetailsShoppingCart.setVisibility(View.VISIBLE);
            }
        }
        // Copies count and discount from cart entries onto results with the same ID. The loop
        // stops at once when no cart entry has a positive count. Result IDs must be non-null for
        // equals to be called on them.
        for (SearchChargingItemsBean.ItemsBean itemsBean : itemsBeanArrayList) {
            if (ListUtils.isEmpty(temporary_addChargingItemsDetailsListItemListBeen)) {
                break;
            }
            for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : temporary_addChargingItemsDetailsListItemListBeen) {
                if (itemsBean.ID.equals(addChargingItemsDetailsListItemListBean.ID)) {
                    itemsBean.totalNumber = addChargingItemsDetailsListItemListBean.TotalNumber;
                    itemsBean.discount = addChargingItemsDetailsListItemListBean.discount;
                }
            }
        }
        // A new adapter is bound for page 1 so the view shows the fresh list. Later pages keep the
        // current adapter and rely on notifyDataSetChanged at the end.
        if (searchChargingItemsAdapter == null || pageindex == 1) {
            searchChargingItemsAdapter = new SearchChargingItemsAdapter(itemsBeanArrayList);
            rcvSearchChargeItemList.setAdapter(searchChargingItemsAdapter);
        }
        // The listener is set again on every response. A row's new count is written only into cart
        // entries with the same ID, so a result with no matching cart entry adds nothing. The
        // totals are then recomputed from the whole cart.
        searchChargingItemsAdapter.setOnItemNumberChangeListener(new SearchChargingItemsAdapter.OnItemNumberChangeListener() {
            @Override
            public void onDataChanged(String id, int totalnumer) {
                for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : listItemListBeen) {
                    if (addChargingItemsDetailsListItemListBean.ID.equals(id)) {
                        addChargingItemsDetailsListItemListBean.TotalNumber = totalnumer;
                    }
                }
                initShoppingCartNumber(listItemListBeen);
            }
        });
        // The empty view is decided only on page 1. An empty later page leaves the current state
        // unchanged.
        if (pageindex == 1 && ListUtils.isEmpty(itemsBeanArrayList)) {
            rcvSearchChargeItemList.setLoadingEmptyView(UIUtils.getEmptyView());
        }
        if (pageindex == 1 && !ListUtils.isEmpty(itemsBeanArrayList)) {
            rcvSearchChargeItemList.setLoadingEmptyViewGone();
        }
        searchChargingItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_charge_item_back:
                onBackPressed();
                break;
            case R.id.tv_search_charge_item_delete:
                etSearchChargeItemContent.setText("");
                break;
            case R.id.tv_search_charge_item_search:
                // The search button behaves like the keyboard search key: reset to page 1, then
                // request.
                pageindex = 1;
                getListData();
                break;
            case R.id.tv_chare_items_details_ok:
                finishSearchAndAddItemsActivity();
                break;
            case R.id.rl_chare_items_details_shopping_cart:
                initshoppingcartPopuwindow();
                break;
        }
    }

    private void finishSearchAndAddItemsActivity() {
        // Does nothing unless at least one unit is in the cart. Otherwise it returns the cart with
        // isSearch set to true.
        if (this.number > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("listdata", listItemListBeen);
            intent.putExtra("isSearch", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with the cart but without isSearch, so the two exits
        // differ only by that extra.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("listdata", listItemListBeen);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, which makes initPickerData replace the list and the adapter.
        pageindex = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. onError lowers it again if the request fails.
        pageindex++;
        getListData();
    }

    /**
     * Creates the popup once and reuses it, feeding it the current positive-count subset each
     * time. It opens only when not already showing and number > 0.
     */
    private void initshoppingcartPopuwindow() {
        if (addChargeItemsDetailsShoppingCartPopuwindow == null) {
            addChargeItemsDetailsShoppingCartPopuwindow = new AddChargeItemsDetailsShoppingCartPopuwindow(this);
        }
        addChargeItemsDetailsShoppingCartPopuwindow.setData(temporary_addChargingItemsDetailsListItemListBeen);
        if (!addChargeItemsDetailsShoppingCartPopuwindow.isShowing() && number > 0) {
            addChargeItemsDetailsShoppingCartPopuwindow.showAtLocation(rlChareItemsDetailsShoppingCart, Gravity.NO_GRAVITY, 0, 0);
        }
        // The listener is replaced on each open. It receives the popup's edited subset.
        addChargeItemsDetailsShoppingCartPopuwindow.setOnDataChangedListener(new AddChargeItemsDetailsShoppingCartPopuwindow.OnDataChangedListener() {
            @Override
            public void onDataChanged(ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeens) {
                // The popup's list becomes the new subset. Its counts are copied by ID into the
                // cart and into loaded results; discount is not copied here.
                temporary_addChargingItemsDetailsListItemListBeen = temporary_addChargingItemsDetailsListItemListBeens;
                for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : temporary_addChargingItemsDetailsListItemListBeen) {
                    for (int i = 0; i < listItemListBeen.size(); i++) {
                        if (listItemListBeen.get(i).ID.equals(addChargingItemsDetailsListItemListBean.ID)) {
                            listItemListBeen.get(i).TotalNumber = addChargingItemsDetailsListItemListBean.TotalNumber;
                        }
                    }
                    if (itemsBeanArrayList != null) {
                        for (SearchChargingItemsBean.ItemsBean itemsBean : itemsBeanArrayList) {
                            if (itemsBean.ID.equals(addChargingItemsDetailsListItemListBean.ID)) {
                                itemsBean.totalNumber = addChargingItemsDetailsListItemListBean.TotalNumber;
                            }
                        }
                    }
                }
                if (searchChargingItemsAdapter != null) {
                    searchChargingItemsAdapter.notifyDataSetChanged();
                }
                // Recounting rebuilds the subset from the cart, so entries the popup dropped to 0
                // leave it.
                initShoppingCartNumber(listItemListBeen);
            }

            @Override
            public void onAllDatClear() {
                initisClearAllDataDialog();
            }
        });
    }

    /**
     * Asks for confirmation before emptying the cart. Cancel does nothing.
     */
    private void initisClearAllDataDialog() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder().setCancelable(false)
                .setTitle("提示")
                .setMsg("确定删除?")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroes every cart entry and every loaded result, then refreshes the list. The
                // recount then gives number 0, which greys the OK button and hides the badge. The
                // popup is dismissed if it is open.
                for (int i = 0; i < listItemListBeen.size(); i++) {
                    listItemListBeen.get(i).TotalNumber = 0;
                }
                if (itemsBeanArrayList != null) {
                    for (SearchChargingItemsBean.ItemsBean itemsBean : itemsBeanArrayList) {
                        itemsBean.totalNumber = 0;
                    }
                }
                if (searchChargingItemsAdapter != null) {
                    searchChargingItemsAdapter.notifyDataSetChanged();
                }
                initShoppingCartNumber(listItemListBeen);
                if (addChargeItemsDetailsShoppingCartPopuwindow != null && addChargeItemsDetailsShoppingCartPopuwindow.isShowing()) {
                    addChargeItemsDetailsShoppingCartPopuwindow.dismiss();
                }
            }
        });
        alertDialog.show();
    }
}
