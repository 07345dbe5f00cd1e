/*
 * Searches medical insurance reservations by keyword and shows them as a paged list. Typing shows
 * or hides the clear button. The keyboard's search action, the search view, pull-to-refresh and
 * load-more all lead into getListData, which sends a GET with the trimmed keyword and the shared
 * pageindex. On success, initData2View either replaces the adapter (page 1) or appends to it, and
 * decides whether load-more stays enabled. On an error or an empty keyword the page counter is
 * rolled back, and tapping a row opens the detail screen with that row's ID.
 */
package com.quasaria.clinic.avtivity.medicare.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.medicare.adapter.MedicalInsuranceReservationAdapter;
import com.quasaria.clinic.avtivity.medicare.model.MedicalInsuranceReservationBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 医保预约--搜索预约
 */

public class SearchMedicalInsuranceReservationActivity extends BaseActivity implements MedicalInsuranceReservationAdapter.OnRecyclerViewItemClickListener, YRecycleview.RefreshAndLoadMoreListener {
    @BindView(R.id.tv_search_medical_record_back)
    TextView tvSearchMedicalRecordBack;
    @BindView(R.id.tv_search_medical_record_magnifier)
    TextView tvSearchMedicalRecordMagnifier;
    @BindView(R.id.et_search_medical_record_content)
    EditText etSearchMedicalRecordContent;
    @BindView(R.id.tv_search_medical_record_delete)
    TextView tvSearchMedicalRecordDelete;
    @BindView(R.id.rcv_search_medical_record_list)
    YRecycleview rcvSearchMedicalRecordList;
    private MedicalInsuranceReservationAdapter searchMedicalRecordAdapter;
    /**
     * 1-based page number sent as pageIndex. New searches and refresh reset it to 1 and onLoadMore
     * increments it. It is decremented again when a load fails or is skipped, so the next
     * load-more retries the same page.
     */
    private int pageindex=1;


    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_medical_record;
    }

    @Override
    public void initView() {
        // Applies the shared application typeface to the back, magnifier and clear views.
        tvSearchMedicalRecordBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMedicalRecordMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMedicalRecordDelete.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // Only the layout manager is set here; the adapter is attached on the first successful
        // response.
        rcvSearchMedicalRecordList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initListener() {
        etSearchMedicalRecordContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
//                判断输入的内容大于0，显示清空按钮，否则隐藏按钮
                if (s.length() > 0) {
                    tvSearchMedicalRecordDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSearchMedicalRecordDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearchMedicalRecordContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed, starting a fresh search from page
                // 1. Other actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 请求服务器数据
     */
    private void getListData() {
        // The trimmed keyword decides whether a request is sent at all.
        String etSearchMedicalRecordContentString = etSearchMedicalRecordContent.getText().toString().trim();
        if (TextUtils.isEmpty(etSearchMedicalRecordContentString)) {
            // With no keyword, the refresh/load-more indicator is stopped and a page advanced by
            // onLoadMore is undone. Nothing is requested and the list keeps its current contents.
            rcvSearchMedicalRecordList.reSetStatus();
            if (pageindex > 1) {
                pageindex--;
            }
            return;
        } else {
            // mObjectMap is filled after initPostParams. Only the keyword and paging carry values;
            // the other filters are sent as empty strings.
            initPostParams();
            mObjectMap.put("pageIndex", pageindex);
            // Page size 20 must match the threshold in initData2View, which treats any shorter
            // page as the last one.
            mObjectMap.put("pageSize", 20);
            mObjectMap.put("beginTime", "");
            mObjectMap.put("endTime", "");
            mObjectMap.put("imgState", "");
            mObjectMap.put("state", "");
            mObjectMap.put("keyword",etSearchMedicalRecordContent.getText().toString().trim());
            mObjectMap.put("orderNo", "");

            String url = ConstantApiUrl.GET_INSURANCE_LIST_DATA;
            // Request code 11 reaches the callbacks as requestCode but is not checked by them.
            HttpHelper.doGet(SearchMedicalInsuranceReservationActivity.this, 11, url, mObjectMap, MedicalInsuranceReservationBean.class, new HttpCallBack<MedicalInsuranceReservationBean>() {
                @Override
                public void onSuccess(int requestCode, String json, MedicalInsuranceReservationBean medicalInsuranceReservationBean) {
                    // Exceptions thrown while rendering the response are printed and swallowed, so
                    // the list stays as it was.
                    try {
                        rcvSearchMedicalRecordList.reSetStatus();
                        initData2View(medicalInsuranceReservationBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    rcvSearchMedicalRecordList.reSetStatus();
                    // Rolling back keeps pageindex at the last page that loaded; for example, a
                    // failed load of page 3 leaves it at 2.
                    if (pageindex > 1) {
                        pageindex--;
                    }
                    showToast(ErrorMessage);
                }
            });
        }
    }
    private void initData2View(MedicalInsuranceReservationBean medicalInsuranceReservationBean) {
        // Page 1 always builds a fresh adapter from the response list, so a new search or refresh
        // replaces the old results. Later pages append to the existing list.
        if (searchMedicalRecordAdapter == null || pageindex == 1) {
            searchMedicalRecordAdapter = new MedicalInsuranceReservationAdapter();
            searchMedicalRecordAdapter.setData(medicalInsuranceReservationBean.Items);
            rcvSearchMedicalRecordList.setAdapter(searchMedicalRecordAdapter);
        } else {
            searchMedicalRecordAdapter.addData(medicalInsuranceReservationBean.Items);
        }
        // A page shorter than 20 items marks the end. For example, 20 items keep load-more on,
        // while 7 items turn it off.
        if (ListUtils.isEmpty(medicalInsuranceReservationBean.Items) || medicalInsuranceReservationBean.Items.size() < 20) {
            rcvSearchMedicalRecordList.setLoadMoreEnabled(false);

        } else {
            rcvSearchMedicalRecordList.setLoadMoreEnabled(true);
        }

        // An empty first page shows the empty-state view in place of results.
        if (pageindex == 1 && ListUtils.isEmpty(medicalInsuranceReservationBean.Items)) {
            rcvSearchMedicalRecordList.setLoadingEmptyView(View.inflate(this, R.layout.contact_empty_view, null));
            rcvSearchMedicalRecordList.setLoadMoreEnabled(false);
        }

        // A non-empty first page hides any empty view left over from an earlier search.
        if (pageindex == 1 && !ListUtils.isEmpty(medicalInsuranceReservationBean.Items)) {
            rcvSearchMedicalRecordList.setLoadingEmptyViewGone();
            rcvSearchMedicalRecordList.setLoadMoreEnabled(medicalInsuranceReservationBean.Items.size() >= 20);
        }
        // Listeners are attached after every response because the adapter may have just been
        // replaced.
        rcvSearchMedicalRecordList.setRefreshAndLoadMoreListener(this);
        searchMedicalRecordAdapter.setOnItemClickListener(this);
        searchMedicalRecordAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_search_medical_record_back, R.id.tv_search_medical_record_delete, R.id.tv_search_medical_record_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_medical_record_back:
                onBackPressed();
                break;
            case R.id.tv_search_medical_record_delete:
                // Emptying the text also hides this button through the TextWatcher's
                // onTextChanged.
                etSearchMedicalRecordContent.setText("");
                break;
            // The search view starts a new search from page 1, the same as the keyboard search
            // action.
            case R.id.tv_search_medical_record_search:
                pageindex = 1;
                getListData();
                break;
            default:
                break;
        }
    }
    @Override
    public void onRefresh() {
        pageindex=1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; getListData reverts it if the request is
        // skipped or fails.
        pageindex++;
        getListData();
    }

    @Override
    public void onItemClick(View view, int position, List<MedicalInsuranceReservationBean.ItemsBean> itemListDate) {
        Bundle bundle = new Bundle();
        // The detail screen receives the reservation's ID under the key "Id", read from the
        // adapter's list at the tapped position.
        bundle.putInt("Id", itemListDate.get(position).ID);
        toActivity(MedicalReservationDetailsActivity.class, bundle);
    }
}
