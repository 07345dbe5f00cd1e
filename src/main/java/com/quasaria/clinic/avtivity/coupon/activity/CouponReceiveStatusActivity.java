/*
 * Shows how a coupon has been claimed and used, as three swipeable tab pages titled 未使用, 使用 and
 * 领用. initBefore reads the coupon from the "Object" extra and prepares the titles and three
 * fragments. initView hands these to a CouponReceiveStatusAdapter and links the ViewPager with the
 * SlidingTabLayout. refreshTitleText rewrites only the first two tab titles, leaving the third as
 * set.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.adapter.CouponReceiveStatusAdapter;
import com.quasaria.clinic.avtivity.coupon.entity.CouponHomeEntity;
import com.quasaria.clinic.avtivity.coupon.fragment.CouponReiceverStatusFragment;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//优惠券领用情况
public class CouponReceiveStatusActivity extends BaseActivity implements View.OnClickListener {
    //左侧返回按钮
    private TextView mLeftBtn;
    //中间标题
    private TextView mTodayPatientPublicTitleText;
    //右侧确认按钮
    private TextView mRightBtn;
    //头部背景
    private RelativeLayout mTitleBaseBackgroud;
    //顶部表格
    private SlidingTabLayout mVipAccountTab;
    //viewpager 控件
    private ViewPager mVipAccountViewpager;
    //头部表格值
    private String[] titles = null;
    //显示Fragment列表
    private List<CouponReiceverStatusFragment> listFragment = new ArrayList<CouponReiceverStatusFragment>();
    //页面适配器
    private CouponReceiveStatusAdapter adapter = null;
    //传递优惠券对象
    private CouponHomeEntity.ClinicCouponList couponHomeEntity = null;
    //传递Id
    public String Id = "";
    //左侧完成按钮
    private RelativeLayout rl_left_finish;
    public void initBefore() {
        if (getIntent()!=null){
            // The coupon must be serialized under "Object"; without it the method returns before
            // setting Id, titles or any fragment, so the adapter later gets null titles and an
            // empty list.
            couponHomeEntity = (CouponHomeEntity.ClinicCouponList) getIntent().getSerializableExtra("Object");
            if (couponHomeEntity==null){
                return;
            }
            Id = couponHomeEntity.Id;
            titles = new String[] {"未使用","使用","领用"};
        }
        // Three fragments are created with no arguments, one per title, so tab index, fragment
        // index and title index line up.
        for(int i = 0; i < 3; i++){
            listFragment.add(new CouponReiceverStatusFragment());
        }
    }

    public int setContentView() {
        return R.layout.activity_coupon_receive_status;
    }

    public void initView() {
        mLeftBtn = (TextView) findViewById(R.id.left_btn);
        mLeftBtn.setOnClickListener(this);

        mTodayPatientPublicTitleText = (TextView) findViewById(R.id.tx_title);

        mRightBtn = (TextView) findViewById(R.id.right_btn);
        mRightBtn.setVisibility(View.GONE);

        mTitleBaseBackgroud = (RelativeLayout) findViewById(R.id.title_base_backgroud);

        mVipAccountTab = (SlidingTabLayout) findViewById(R.id.vip_account_tab);

        mVipAccountViewpager = (ViewPager) findViewById(R.id.vip_account_viewpager);

        rl_left_finish = (RelativeLayout) findViewById(R.id.rl_left_finish);
        rl_left_finish.setOnClickListener(this);

        // Titles and fragments are set on the adapter before it is attached to the pager, and the
        // pager has its adapter before setViewPager links the tabs to it.
        adapter = new CouponReceiveStatusAdapter(getSupportFragmentManager());
        adapter.setData(titles,listFragment);
        mVipAccountTab.setTabSpaceEqual(true);
        mVipAccountViewpager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild a fragment.
        mVipAccountViewpager.setOffscreenPageLimit(3);
        mVipAccountTab.setViewPager(mVipAccountViewpager);
        mLeftBtn.setTypeface(QieZiApplication.ICON_FONT);
        mTodayPatientPublicTitleText.setText("优惠券领用情况");

    }

    public void initData()  {
    }

    @Override
    protected void initListener() {

    }


    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_btn:
                //完成按钮
            case R.id.rl_left_finish:
                finish();
                break;

            default:break;
        }
    }
    /**
     * 更改表格值
     */

    public void refreshTitleText(String firstTitle,String secondTitle){
        //第一页标题
        mVipAccountTab.getTitleView(0).setText(firstTitle);
        //第二页标题
        mVipAccountTab.getTitleView(1).setText(secondTitle);
    }
}
