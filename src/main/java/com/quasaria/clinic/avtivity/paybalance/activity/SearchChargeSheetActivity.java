/*
 * Searches bills by keyword and shows them as a paged list that supports pull-to-refresh. A search
 * runs from the keyboard search action, the search button, a pull to refresh and every onResume;
 * each of these resets pageindex to 1, while load-more raises it. getListData sends the current
 * keyword and page, and initPickerData flattens the answer's date groups into list, rebuilding the
 * adapter on page 1 and appending on later pages. Tapping a row opens the bill's detail screen
 * with its ID and status.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.adapter.SearchChargeSheetAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.SearchChargeSheetBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

public class SearchChargeSheetActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener, SearchChargeSheetAdapter.OnItemClickListener {

    private TextView tvSearchChargeSheetBack;
    private TextView tvSearchChargeSheetMagnifier;
    private EditText etSearchChargeSheetContent;
    private TextView tvSearchChargeSheetDelete;
    private TextView tvSearchChargeSheetSearch;
    private YRecycleview rcvSearchChargeSheetList;

    /**
     * Page to request next; every trigger shares it, and it is compared with the page captured at
     * request time to drop outdated answers.
     */
    private int pageindex = 1;
    /**
     * Rows asked for per page, sent as PageSize.
     */
    private int pagesize = 20;

    /**
     * Search box hint, read from the "hint" extra in initBefore before the views exist and applied
     * in initData.
     */
    private String mHint;

    private int typeFrom = 0;

    private SearchChargeSheetAdapter searchChargeSheetAdapter;

    /**
     * Flattened rows across all loaded pages; replaced by a new list on page 1 and appended to on
     * later pages.
     */
    private List<SearchChargeSheetBean.ItemsBeanX.ItemsBean> list;


    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mHint = bundle.getString("hint");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_charge_sheet;
    }

    @Override
    public void initView() {
        tvSearchChargeSheetBack = (TextView) findViewById(R.id.tv_search_charge_sheet_back);
        tvSearchChargeSheetMagnifier = (TextView) findViewById(R.id.tv_search_charge_sheet_magnifier);
        etSearchChargeSheetContent = (EditText) findViewById(R.id.et_search_charge_sheet_content);
        tvSearchChargeSheetDelete = (TextView) findViewById(R.id.tv_search_charge_sheet_delete);
        tvSearchChargeSheetSearch = (TextView) findViewById(R.id.tv_search_charge_sheet_search);
        rcvSearchChargeSheetList = (YRecycleview) findViewById(R.id.rcv_search_charge_sheet_list);

        tvSearchChargeSheetBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchChargeSheetMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchChargeSheetDelete.setTypeface(QieZiApplication.ICON_FONT);

        rcvSearchChargeSheetList.setLayoutManager(new LinearLayoutManager(this));
        rcvSearchChargeSheetList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void initData() {

        etSearchChargeSheetContent.setHint(mHint);

    }

    @Override
    protected void initListener() {
        tvSearchChargeSheetBack.setOnClickListener(this);
        tvSearchChargeSheetSearch.setOnClickListener(this);
        tvSearchChargeSheetDelete.setOnClickListener(this);
        etSearchChargeSheetContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while there is text; clearing through it empties the
                // box, which fires this watcher and hides the button again.
                if (s.length() > 0) {
                    tvSearchChargeSheetDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSearchChargeSheetDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchChargeSheetContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from page 1; returning
                // true consumes it, and other actions go on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a bill changed on the detail screen is fetched
        // again with the current keyword, starting over from page 1.
        pageindex = 1;
        getListData();
    }

    /**
     * Requests one page of bills matching the trimmed keyword, leaving the status, date and doctor
     * filters empty. With an empty keyword no request is sent and only the refresh state is reset,
     * so a spinner does not stay up.
     */
    private void getListData() {
        if (!TextUtils.isEmpty(etSearchChargeSheetContent.getText().toString().trim())) {
            String url = ConstantApiUrl.HOST_CLINIC + "/Bill/AllBillList";
            mObjectMap.put("Status", "");
            mObjectMap.put("StartTime", "");
            mObjectMap.put("PageIndex", pageindex);
            // Captured so the callback can tell whether pageindex moved on while this request was
            // out; for example, a load-more asks for page 3, a refresh then sets page 1, and the
            // late page-3 answer is ignored.
            final int requestPage = pageindex;
            mObjectMap.put("KeyWords", etSearchChargeSheetContent.getText().toString().trim());
            mObjectMap.put("PageSize", pagesize);
            mObjectMap.put("EndTime", "");
            mObjectMap.put("DoctorCode", "");
            HttpHelper.doGet(this, 10, url, mObjectMap, SearchChargeSheetBean.class, new HttpCallBack<SearchChargeSheetBean>() {
                @Override
                public void onSuccess(int requestCode, String json, SearchChargeSheetBean searchChargeSheetBean) {
                    if (requestPage != pageindex) {
                        return;
                    }
                    try {
                        rcvSearchChargeSheetList.reSetStatus();
                        initPickerData(searchChargeSheetBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    rcvSearchChargeSheetList.reSetStatus();
                    if (pageindex > 1) {
                        // Steps back past the page that failed, so the next load-more asks for the
                        // same page again; page 1 stays at 1.
                        pageindex--;
                    }
                    showToast(errorMessage);
                }
            });
        } else {
            rcvSearchChargeSheetList.reSetStatus();
        }
    }

    /**
     * Turns one page of results into rows: group Items are flattened into list, load-more is
     * switched on or off by the page count, and the adapter is either rebuilt or just notified.
     */
    private void initPickerData(SearchChargeSheetBean searchChargeSheetBean) {
        if (pageindex == 1) {
            // A new list on page 1 drops earlier results, so a refresh or a new keyword does not
            // keep old rows.
            list = new ArrayList<>();
        }
        if (searchChargeSheetBean != null && !ListUtils.isEmpty(searchChargeSheetBean.Items)) {
            for (SearchChargeSheetBean.ItemsBeanX itemsBeanX : searchChargeSheetBean.Items) {
                if (!ListUtils.isEmpty(itemsBeanX.Items)) {
                    list.addAll(itemsBeanX.Items);
                }
            }
        }
        // The last page (by the answer's page count; its date groups are fewer than its rows)
        // ends load-more.
        if (ListUtils.isEmpty(searchChargeSheetBean.Items) || pageindex >= searchChargeSheetBean.TotalPages) {
            rcvSearchChargeSheetList.setLoadMoreEnabled(false);
        } else {
            rcvSearchChargeSheetList.setLoadMoreEnabled(true);
        }
        // On page 1 list is a new object, so a new adapter is built over it; on later pages the
        // existing adapter is kept and notifyDataSetChanged at the end shows the appended rows.
        if (searchChargeSheetAdapter == null || pageindex == 1) {
            searchChargeSheetAdapter = new SearchChargeSheetAdapter(list, this);
            rcvSearchChargeSheetList.setAdapter(searchChargeSheetAdapter);
        }
        searchChargeSheetAdapter.setOnItemClickListener(this);
        // An empty first page shows the shared empty view in place of the list.
        if (pageindex == 1 && ListUtils.isEmpty(searchChargeSheetBean.Items)) {
            rcvSearchChargeSheetList.setLoadingEmptyView(View.inflate(this, R.layout.common_empty_view, null));
            rcvSearchChargeSheetList.setLoadMoreEnabled(false);
        }
        // A non-empty first page hides the empty view and turns load-more on, overriding the
        // page-count check above; for example, with TotalPages 1 load-more ends up enabled.
        if (pageindex == 1 && !ListUtils.isEmpty(searchChargeSheetBean.Items)) {
            rcvSearchChargeSheetList.setLoadingEmptyViewGone();
            rcvSearchChargeSheetList.setLoadMoreEnabled(true);
        }
        searchChargeSheetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_charge_sheet_back:
                onBackPressed();
                break;
            case R.id.tv_search_charge_sheet_delete:
                // Clears the keyword only; the list is not reloaded.
                etSearchChargeSheetContent.setText("");
                break;
            case R.id.tv_search_charge_sheet_search:
                pageindex = 1;
                getListData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageindex = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // The next page number is set before the request, and onError steps it back if the request
        // fails.
        pageindex++;
        getListData();
    }

    @Override
    public void onItemClick(String ID, int billStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("billStatus", billStatus);
        bundle.putString("ID", ID);
        toActivity(ChargingOrderDetailsActivity.class, bundle);
    }
}
