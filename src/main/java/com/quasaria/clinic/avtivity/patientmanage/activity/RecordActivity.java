/*
 * Shows a paged list of project records for the id passed in the "Id" extra, 20 per page, posted
 * to RECORD_LIST. onResume and pull-to-refresh reset to page 1, and load-more advances the page.
 * initData2View replaces the adapter data on page 1 and appends on later pages. A failed load-more
 * steps pageIndex back, so the next attempt asks for the same page again.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.adapter.RecordAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.CostAndCaseModels;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

//项目记录列表页
public class RecordActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {

    private TextView tvBack;
    private TextView txAddNew;
    private YRecycleview mRecycleView;
    private RecordAdapter mAdapter;
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Null when the activity starts without extras. It is still put into the request as it is.
     */
    private String Id;

    @Override
    public void initBefore() {
        if (getIntent().getExtras() != null) {
            Id = getIntent().getExtras().getString("Id");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        tvBack = (TextView) findViewById(R.id.tvBack);
        tvBack.setTypeface(QieZiApplication.ICON_FONT);
        mRecycleView = (YRecycleview) findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordAdapter(this);
        mRecycleView.setAdapter(mAdapter);
        txAddNew = (TextView) findViewById(R.id.txAddNew);

        // This activity itself handles refresh and load-more through the interface methods at the
        // end of the class.
        mRecycleView.setRefreshAndLoadMoreListener(this);

    }


    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        getData();
    }

    @Override
    protected void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordActivity.this.finish();
            }
        });

        txAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void getData() {
        initPostParams();
        mObjectMap.put("Id", Id);
        mObjectMap.put("PageIndex", pageIndex);
        mObjectMap.put("PageSize", pageSize);
        HttpHelper.doPost(this, 1353, ConstantApiUrl.RECORD_LIST, mObjectMap, CostAndCaseModels.class, new HttpCallBack<CostAndCaseModels>() {
            @Override
            public void onSuccess(int requestCode, String json, CostAndCaseModels costAndCaseModel) {
                // Exceptions thrown while binding the response are caught and printed, so they do
                // not escape the callback.
                try {
                    initData2View(costAndCaseModel);
                    mRecycleView.reSetStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Undoes the increment from onLoadMore. For example, a failed request for page 3
                // sets pageIndex back to 2, so the next load-more asks for page 3 again. A failed
                // page-1 load keeps the value at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRecycleView.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(CostAndCaseModels costAndCaseModel) {
        mRecycleView.setLoadingEmptyViewGone();
        if (pageIndex == 1) {
            // On page 1, an empty result installs the shared empty view from UIUtils before the
            // data is set. Later pages are appended with addData.
            if (ListUtils.isEmpty(costAndCaseModel.Items)) {
                mRecycleView.setLoadingEmptyView(UIUtils.getEmptyView());
            }
            mAdapter.setNewData(costAndCaseModel.Items);

        } else {
            mAdapter.addData(costAndCaseModel.Items);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The increment comes before the request, and onError rolls it back if the request fails.
        pageIndex++;
        getData();
    }
}
