/*
 * Shows the contacts home screen: a list of recent contacts under a header with three category
 * rows (patients, company, other) and their counts. initView inflates the header and wires the
 * YRecycleview with a ContactsAdapter, and initData and initListener then attach click and
 * pull-to-refresh handlers to those views. Each onResume and each pull-to-refresh sends two GET
 * requests: one fills the three count TextViews and one fills the adapter with recent contacts.
 * Taps on header rows open category screens, and taps on list items go to a detail screen chosen
 * by the item's type.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.ContactsAdapter;
import com.quasaria.clinic.avtivity.contacts.bean.ContactBean;
import com.quasaria.clinic.avtivity.contacts.bean.ContactStatisticsBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstactMainActivity extends BaseActivity implements View.OnClickListener,
        ContactsAdapter.OnItemClickListener {

    /**
     * Bundle key that carries the "other" contact count, read back from tvOtherNum, to
     * OtherContactActivity.
     */
    public static final String TAG_ALL_CONTACT = "TAG_ALL_CONTACT";
    private TextView tvBackFlag;
    private TextView tvBackTitle;
    private YRecycleview mRecycleView;
    private LinearLayout llPatientLayout, llCompanyLayout, llOtherLayout;
    private TextView tvPatientNum, tvCompanyNum, tvOtherNum;
    private TextView tvArrow,tvArrow2,tvArrow3;
    private ContactsAdapter mAdapter;
    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initView() {
        tvBackFlag = (TextView) findViewById(R.id.tv_back_flag);
        // The back arrow is drawn as a glyph of the app's icon font, so it needs this typeface to
        // render.
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvBackTitle = (TextView) findViewById(R.id.tv_back_title);
        tvBackTitle.setText("通讯录");
        //recyleview
        mRecycleView = (YRecycleview) findViewById(R.id.rv_contacts);
        // initRefresh adds the header to mRecycleView, so the list view must be assigned before
        // this call.
        initRefresh();
    }

    private void initRefresh() {
        // Inflated without a parent because addHeadView below places it. The category rows, counts
        // and arrows live inside this header, so they are looked up on view, not on the activity.
        View view = LayoutInflater.from(this).inflate(R.layout.contact_header_view,null,false);
        llPatientLayout = (LinearLayout) view.findViewById(R.id.ll_patient_layout);
        llCompanyLayout = (LinearLayout) view.findViewById(R.id.ll_company_layout);
        llOtherLayout = (LinearLayout) view.findViewById(R.id.ll_other_layout);
        //数量
        tvPatientNum = (TextView) view.findViewById(R.id.tv_patient_num);
        tvCompanyNum = (TextView) view.findViewById(R.id.tv_company_num);
        tvOtherNum = (TextView) view.findViewById(R.id.tv_other_num);

        tvArrow = (TextView) view.findViewById(R.id.tv_arrow);
        tvArrow2 = (TextView) view.findViewById(R.id.tv_arrow2);
        tvArrow3 = (TextView) view.findViewById(R.id.tv_arrow3);
        tvArrow.setTypeface(QieZiApplication.ICON_FONT);
        tvArrow2.setTypeface(QieZiApplication.ICON_FONT);
        tvArrow3.setTypeface(QieZiApplication.ICON_FONT);

        mRecycleView.addHeadView(view);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactsAdapter(this);
        mRecycleView.setAdapter(mAdapter);

        // Only refresh is used; the onLoadMore handler in initListener is empty.
        mRecycleView.setLoadMoreEnabled(false);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // These views are assigned in initView and initRefresh, so this needs initView to have run
        // first, otherwise the fields are still null.
        tvBackFlag.setOnClickListener(this);
        llPatientLayout.setOnClickListener(this);
        llCompanyLayout.setOnClickListener(this);
        llOtherLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so counts and the recent list are reloaded each time
        // the user returns from a screen opened here.
        getContactStaticsNum();
        getRecentlyContancs();
    }

    @Override
    protected void initListener() {



        // Pull-to-refresh repeats the same two requests as onResume. It uses mRecycleView, so
        // initView must have run before this.
        mRecycleView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getContactStaticsNum();
                getRecentlyContancs();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }


    private void getRecentlyContancs() {
        final Map<String, Object> map = new HashMap<String, Object>();
        // The query map is empty, and the response is parsed into a ContactBean array.
        HttpHelper.doGet(this, 197, ConstantApiUrl.CONTACT_RECENT, map, ContactBean[].class, new HttpCallBack<ContactBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, ContactBean[] contactBeanLists) {

                // The empty view is hidden first, so it shows again only when this response has no
                // rows.
                mRecycleView.setLoadingEmptyViewGone();
                if (contactBeanLists == null) {

                    mRecycleView.showLoadingEmptyView();
                    return;
                } else {
                    List<ContactBean> contactBeanList = Arrays.asList(contactBeanLists);
                    // On an empty array the adapter is not updated, so earlier rows are not
                    // cleared and only the empty view is shown.
                    if (!ListUtils.isEmpty(contactBeanList))
                        mAdapter.setListData(contactBeanList);
                    else
                        mRecycleView.showLoadingEmptyView();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                mRecycleView.reSetStatus();
            }
        });
    }

    /**
     * 获取联系人统计数量
     */
    private void getContactStaticsNum() {
        String url = ConstantApiUrl.CONTACT_ADDRESS_STATISTICS;
        final Map<String, Object> map = new HashMap<String, Object>();

        HttpHelper.doGetNoDialog(this, 196, url, map, ContactStatisticsBean.class, new HttpCallBack<ContactStatisticsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ContactStatisticsBean bean) {

                // A null bean leaves the previous counts on screen. Concatenating with "" turns
                // each int into text, e.g. 7 becomes "7". The "other" row takes getContactsCount
                // and the company row takes getWorkerCount.
                if (bean != null) {

                    tvPatientNum.setText("" + bean.getPatientCount());
                    tvOtherNum.setText("" +  bean.getContactsCount());
                    tvCompanyNum.setText("" +  bean.getWorkerCount());
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One bundle is made per click, and only the "other" case fills it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_back_flag:
                finish();
                break;
            case R.id.ll_patient_layout:
                toActivity(PatientContactActivity.class);
                break;
            case R.id.ll_company_layout:
                toActivity(NewCompanyContactsActivity.class);
                break;
            case R.id.ll_other_layout:
                // Reads back the number last written into tvOtherNum by getContactStaticsNum, so
                // that text must be a plain integer. For example, " 12 " trims to "12" and is
                // passed as 12 under TAG_ALL_CONTACT.
                bundle.putInt(TAG_ALL_CONTACT, Integer.parseInt(UIUtils.getText(tvOtherNum).trim()));
                toActivity(OtherContactActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClickListener(String id, int type) {

        // type picks the screen and its key: 0 opens patient details keyed "Id", 1 opens employee
        // info keyed "EMPLOYEE_KEY", 2 opens contact detail keyed "CONTACT_ID_KEY". Any other
        // value opens nothing.
        if (type == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            toActivity(PatientDetailsActivity.class, bundle);
        } else if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("EMPLOYEE_KEY",id);
            toActivity(EmployeeInfoActivity.class, bundle);
        } else if (type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("CONTACT_ID_KEY", id);
            toActivity(ContactsDetailActivity.class, bundle);
        }
    }
}
