/*
 * Shows the external-processing list as six swipeable tabs. Each tab is a StateFragment created
 * with a status filter string, and CouponHomeAdapter feeds them to a ViewPager joined to a
 * SlidingTabLayout. initData builds the tabs and the toolbar, and onViewClicked sends toolbar and
 * add clicks to the search, full-list and new-entry screens.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.adapter.CouponHomeAdapter;
import com.quasaria.clinic.avtivity.outwards.fragment.StateFragment;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OutWorkListActivity extends BaseActivity {
	@BindView(R.id.left_btn)
	TextView leftBtn;
	@BindView(R.id.tv_right_alight_right_button)
	TextView tvRightAlightRightButton;
	@BindView(R.id.tx_title)
	TextView txTitle;
	@BindView(R.id.right_btn)
	TextView rightBtn;
	@BindView(R.id.slindTab)
	SlidingTabLayout slindTab;
	@BindView(R.id.vp_pager)
	ViewPager vpPager;
	@BindView(R.id.txAddNew)
	TextView txAddNew;
	/**
	 * Tab labels; titles[i] pairs by position with the i-th fragment added in initData, so both
	 * must keep the same order and length.
	 */
	private String[] titles = {"全部", "待派送", "已取件", "已回件", "返工", "已戴走"};
	private CouponHomeAdapter adapter;
	private List<Fragment> listFragment = new ArrayList<>();

	@Override
	public void initBefore() {

	}

	@Override
	public int setContentView() {
		return R.layout.activity_out_work_list;
	}

	@Override
	public void initView() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	public void initData() {
		// These three toolbar views use the icon font, so the resource strings set on them below
		// are drawn as glyphs from that font.
		leftBtn.setTypeface(QieZiApplication.ICON_FONT);
		tvRightAlightRightButton.setTypeface(QieZiApplication.ICON_FONT);
		rightBtn.setTypeface(QieZiApplication.ICON_FONT);
		txTitle.setText("外加工");
		tvRightAlightRightButton.setText(getResources().getString( R.string.qz_11));
		tvRightAlightRightButton.setVisibility(View.VISIBLE);
		rightBtn.setText(getResources().getString( R.string.qz_65b));
		adapter = new CouponHomeAdapter(getSupportFragmentManager());
		// The empty string is the filter for the all-records tab; the other tabs pass status
		// codes, and no tab uses "3".
		listFragment.add(StateFragment.newInstance(""));// 全部
		listFragment.add(StateFragment.newInstance("0"));// 待派送
		listFragment.add(StateFragment.newInstance("1"));// 已取件
		listFragment.add(StateFragment.newInstance("2"));// 已回件
		listFragment.add(StateFragment.newInstance("4"));// 返工
		listFragment.add(StateFragment.newInstance("5"));// 已戴走
		adapter.setData(titles, listFragment);
		slindTab.setTabSpaceEqual(true);
		vpPager.setAdapter(adapter);
		// 保留全部页面，避免fragment的销毁和新建
		vpPager.setOffscreenPageLimit(6);
		// setViewPager reads the pager's adapter to build the tabs, so it has to come after
		// setAdapter.
		slindTab.setViewPager(vpPager);
	}

	@OnClick({R.id.left_btn, R.id.tv_right_alight_right_button, R.id.right_btn, R.id.txAddNew})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.left_btn:
				onBackPressed();
				break;
			case R.id.tv_right_alight_right_button:
				Bundle bundle = new Bundle();
				// The search screen gets its placeholder text through the "hint" extra: name,
				// record number or phone number.
				bundle.putString("hint", "姓名/病历号/手机号");
				toActivity(SearchOutListActivity.class, bundle);
				break;
			case R.id.right_btn:
				toActivity(AllOutListActivity.class);
				break;
			case R.id.txAddNew:
				toActivity(NewAddWorkListActivity.class);
				break;
			default:
				break;
		}
	}
}
