/*
 * Shows the company staff directory from /Worker/WorkerList, fetched once when the screen is set
 * up. mDatas is the same list instance given to CompanyContactsAdapter, so each result is copied
 * into it and the adapter is told to redraw. Touching the SlideView shows the touched letter in
 * mNo, fades it out over one second and scrolls to the first worker under that letter. The search
 * button opens SearchEmployeeActivity, and tapping a worker opens EmployeeInfoActivity with the
 * worker id.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.CompanyContactsAdapter;
import com.quasaria.clinic.avtivity.contacts.bean.CompanyContactBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.widget.SlideView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 企业通讯录activity
 */
public class CompanyContactActivity extends BaseActivity {


    private CompanyContactsAdapter mAdapter;
    private SlideView svBar;
    private YRecycleview mRecycleview;
    private TextView title;
    private TextView txLeft;
    private LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter in initView; it must be refilled in place, because replacing the
     * list would leave the adapter showing the old one.
     */
    ArrayList<CompanyContactBean.CompanyItem> mDatas =null;
    private RelativeLayout layout;
    private AlphaAnimation mAlphaAnimation;
    private TextView mNo;
    private TextView mTv_search;
    /**
     * Read from the intent in initBefore; no other code in this class uses it.
     */
    private String tagName;
    /**
     * Holds the last touched letter in lower case; no other code in this class reads it.
     */
    private String code;

    @Override
    protected void initListener() {
        svBar.setOnTouchListener(new SlideView.OnTouchListener() {
            @Override
            public void onTouch(String letter) {
                //显示动画
                mAlphaAnimation = new AlphaAnimation(1, 0);
                mAlphaAnimation.setDuration(1000);
                mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hiding at the end keeps the letter from reappearing once the fade has
                        // finished.
                        mNo.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                //把动画添加到控件中
                mNo.setAnimation(mAlphaAnimation);

                //显示控件
                mNo.setVisibility(View.VISIBLE);
                //显示内容
                mNo.setText(letter);
                //播放动画
                mNo.startAnimation(mAlphaAnimation);
                code = letter.toLowerCase();

                // The lookup uses the letter as the SlideView reports it, not the lower-cased
                // code.
                int index = mAdapter.getZimuPosition(letter);

                // -1 means no worker starts with that letter, so the list is not scrolled.
                if (index != -1) {
                    ((LinearLayoutManager) mRecycleview.getLayoutManager())
                            .scrollToPositionWithOffset(index, 0);
                }
            }
        });
        mTv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SearchEmployeeActivity.class);
            }
        });
        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initBefore() {
        if (getIntent() != null)
        {
            // Null when the extra is absent.
            tagName = getIntent().getStringExtra("tagName");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_contact_worker;
    }

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.title);
        txLeft = (TextView) findViewById(R.id.tx_left);
        mTv_search = (TextView)findViewById(R.id.tv_search);
        svBar = (SlideView) findViewById(R.id.sv_right);
        layout = (RelativeLayout)findViewById(R.id.titlebar);
        mNo = (TextView) findViewById(R.id.an);
        mNo.setVisibility(View.GONE);
        mRecycleview = (YRecycleview) findViewById(R.id.rv_main);
        layoutManager = new LinearLayoutManager(this);
        mRecycleview.setLayoutManager(layoutManager);
        mDatas = new ArrayList<>();
        // The adapter is created with an empty list, so the screen shows nothing until the request
        // returns.
        mAdapter = new CompanyContactsAdapter(this, mDatas);
        mAdapter.setOnCheckListener(new CompanyContactsAdapter.OnCheckListener() {
            @Override
            public void onItemClick(CompanyContactBean.CompanyItem ban, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("EMPLOYEE_KEY", ban.getWorkerId());
                toActivity(EmployeeInfoActivity.class,bundle);

            }
        });
        mRecycleview.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        title.setText("企业通讯录");
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        mTv_search.setTypeface(QieZiApplication.ICON_FONT);

        // The fetch runs once here, so unlike AllContactsActivity the list does not reload when
        // the screen resumes.
        getNewePatient();
    }

    private void getNewePatient()
    {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("WorkerType", "");
        // isPermission goes in as a boolean, while the other parameters are empty strings meaning
        // no filter.
        mObjectMap.put("isPermission",true);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 116, url, mObjectMap, CompanyContactBean.class, new HttpCallBack<CompanyContactBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CompanyContactBean companyContactBean) {
                // Items are sorted by CompanyItem's own compareTo before display; a null list
                // skips the sort.
                List<CompanyContactBean.CompanyItem> items = companyContactBean.getItems();
                if (items != null) {
                    Collections.sort(items);
                }
                setNewTagData(companyContactBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }
    private void setNewTagData(CompanyContactBean companyContactBean)
    {
        // With null items the current contents stay on screen unchanged.
        if (companyContactBean.getItems() != null) {
            /**
             * 加载数据
             */
            mDatas.clear();
            mDatas.addAll(companyContactBean.getItems());
            mAdapter.notifyDataSetChanged();



        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last fade animation when the screen is destroyed.
        if (mAlphaAnimation != null)
        {
            mAlphaAnimation = null;
        }
    }

}
