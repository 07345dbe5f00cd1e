/*
 * Searches patients by keyword and shows the results in a paged list; tapping a row opens
 * PatientCenterActivity. The keyboard action, the search button and pull-to-refresh all reset
 * PageIndex to 1 before calling getData, and load-more raises it first. getData is the only
 * request path. PageIndex is shared state: it decides whether a response replaces the list or is
 * appended, and it is stepped back when a request is skipped or fails. initView must run before
 * initListener, because the listeners dereference the views that initView looks up.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnTextChanged;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.adapter.SearchPatientAdapter;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * 患者搜索
 */
public class SearchManagerActivity extends BaseActivity implements SearchPatientAdapter.OnItemClickListener,
        YRecycleview.RefreshAndLoadMoreListener {

    //返回icon
    private TextView tvBack;
    //左放大镜icon
    private TextView tvSearchPatientOrderMagnifier;
    //内容
    private EditText etSearch;
    //删除icon
    private TextView tvDelete;
    //搜索
    private TextView tvSearch;
    //权限信息
    private PermissionInfromation mPermissionInfromation;
    //数据
    private YRecycleview mRecycleView;
    private SearchPatientAdapter searchPatientAdapter;
    /**
     * One-based page requested next. Page 1 replaces the adapter's data and any higher page
     * appends to it.
     */
    private int PageIndex = 1;

    //搜索默认提示
    private String mHint;
    //是否显示电话
    private boolean isShowPhone = false;


    @Override
    public void initBefore() {
        // getExtras is null when the screen starts without extras; mHint then stays null and no
        // hint text is set.
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            mHint = b.getString("hint");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search__manager;
    }

    @Override
    protected void initListener() {

        //监听键盘回车搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //键盘搜索
                PageIndex = 1;
                getData(true);
                // Any editor action id starts a search. Returning false leaves the event
                // unconsumed, so the keyboard's default handling still runs.
                return false;
            }
        });

        //点击搜索
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageIndex = 1;
                getData(true);
            }
        });

        //清空编辑框
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        //返回
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Trims before testing, so a box holding only spaces keeps the delete icon hidden.
     */
    @OnTextChanged(R.id.et_search)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initView() {

        // The icon views use the application's icon font, so their text renders as glyphs.
        tvBack = ((TextView) findViewById(R.id.tv_back));
        tvBack.setTypeface(QieZiApplication.ICON_FONT);

        tvSearchPatientOrderMagnifier = ((TextView) findViewById(R.id.tv_search_patient_order_magnifier));
        tvSearchPatientOrderMagnifier.setTypeface(QieZiApplication.ICON_FONT);

        etSearch = ((EditText) findViewById(R.id.et_search));
        tvDelete = ((TextView) findViewById(R.id.tv_delete));
        tvDelete.setTypeface(QieZiApplication.ICON_FONT);
        tvSearch = ((TextView) findViewById(R.id.tv_search));
        mRecycleView = ((YRecycleview) findViewById(R.id.mRecycleView));
        etSearch.setHint(mHint);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // This activity receives the list's refresh and load-more callbacks, which drive
        // PageIndex.
        mRecycleView.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The SeePatientContactWay entry is checked once, and the result decides whether every
        // adapter row shows the phone number.
        mPermissionInfromation = new PermissionInfromation();
        //1. 是否显示查看电话号码
        isShowPhone = PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay);
    }

    //数据处理展示
    private void initData2View(ManagerPatient data) {
        // Any empty view is cleared first, so it reappears only when the current page 1 is empty.
        mRecycleView.setLoadingEmptyViewGone();
        // The adapter is built and wired once, on the first response. Later responses reuse it
        // through setData or addData.
        if (searchPatientAdapter == null) {
            searchPatientAdapter = new SearchPatientAdapter(data.Items);
            //显示电话
            searchPatientAdapter.setShowPhone(isShowPhone);
            mRecycleView.setAdapter(searchPatientAdapter);
            //条目点击监听
            searchPatientAdapter.setOnItemClickListener(this);
        }
        // An empty page 1 shows the empty view. An empty later page appends nothing and leaves the
        // rows already loaded.
        if (PageIndex == 1) {
            searchPatientAdapter.setData(data.Items);
            if (ListUtils.isEmpty(data.Items)) {
                mRecycleView.showLoadingEmptyView();
            }
        } else {
            searchPatientAdapter.addData(data.Items);
            //显示电话
            searchPatientAdapter.setShowPhone(isShowPhone);
        }
    }

    //获取数据
    private void getData(boolean isShowDialog) {
        // With an empty box no dialog and no request; the gesture's indicator is stopped and the
        // page goes back.
        if (TextUtils.isEmpty(UIUtils.getText(etSearch))) {
            mRecycleView.reSetStatus();
            // Example: onLoadMore raised PageIndex from 1 to 2 and the box is empty, so it drops
            // back to 1 and the next load-more asks for page 2 again.
            if (PageIndex > 1) {
                PageIndex--;
            }
            return;
        }
        // Only the keyboard and the search button pass true. Refresh and load-more pass false and
        // rely on the list's own indicator.
        if (isShowDialog)
            showDialog();
        String mUrl = ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch";
        // The query goes into the inherited mObjectMap after initPostParams. Each request asks for
        // 20 rows of the page in PageIndex.
        initPostParams();
        mObjectMap.put("isAll", true);
        mObjectMap.put("pageIndex", PageIndex + "");
        mObjectMap.put("keyword", UIUtils.getText(etSearch));
        mObjectMap.put("isOnlyName", false);
        mObjectMap.put("pageSize", "20");
        mObjectMap.put("patientKind", 1);

        // Each callback calls hideDialog, including when no dialog was shown.
        HttpHelper.doGetNoDialog(this, 5131, mUrl, mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
            @Override
            public void onSuccess(int requestCode, String json, ManagerPatient data) {
                hideDialog();
                // The adapter is updated before the list status is reset.
                initData2View(data);
                mRecycleView.reSetStatus();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
                // A failed page 1 stays at 1. A failed later page is stepped back, so the next
                // load-more retries it.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                mRecycleView.reSetStatus();
            }
        });
    }

    //条目点击监听
    @Override
    public void OnItemClick(String id, PatientModel mPatientModel) {
        // Only the clicked patient's id is passed on, under the key "Id".
        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        toActivity(PatientCenterActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        PageIndex = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        PageIndex++;
        getData(false);
    }
}
