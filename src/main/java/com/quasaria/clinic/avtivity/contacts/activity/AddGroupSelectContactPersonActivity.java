/*
 * Shows every contact loaded from the server with check boxes and saves the checked ones as
 * members of a contact group. initBefore reads the intent: the group name for a new group, the
 * code of an existing group, and the contacts already in it. initView creates the adapter that the
 * side-bar listener, the save button and the fetch callback all use. initData fetches the list,
 * marks contacts that are already members as selected, and sorts the list by phonetic code. On
 * save, an empty group code means a new group is created under mGroupName; otherwise the checked
 * contacts are added to the existing group.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.AddGroupAdapter;
import com.quasaria.clinic.avtivity.contacts.bean.ContactPersonBean;
import com.quasaria.clinic.avtivity.patientmanage.views.SideBar;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 分组成员选择联系人
 */
public class AddGroupSelectContactPersonActivity extends BaseActivity {
	/**
	 * Intent extra key for the name of the group to create.
	 */
	public static final String GROUP_KEY = "GROUP_KEY";
	@BindView(R.id.left_btn_01)
	TextView leftBtn01;
	@BindView(R.id.left_btn)
	TextView leftBtn;
	@BindView(R.id.tv_right_alight_right_button)
	TextView tvRightAlightRightButton;
	@BindView(R.id.right_btn)
	TextView rightBtn;
	@BindView(R.id.tx_title)
	TextView txTitle;
	@BindView(R.id.rv_main)
	RecyclerView rvMain;
	@BindView(R.id.sideBar)
	SideBar sideBar;
	@BindView(R.id.activity_add_group_select_contact_person)
	LinearLayout activityAddGroupSelectContactPerson;
	@BindView(R.id.right_btn_fufei)
	TextView rightBtnFufei;
	@BindView(R.id.noNum)
	LinearLayout noNum;
	@BindView(R.id.viewLine)
	View viewLine;
	@BindView(R.id.title_base_backgroud)
	RelativeLayout titleBaseBackgroud;
	@BindView(R.id.titlelayout)
	LinearLayout titlelayout;
	@BindView(R.id.rl_left_finish)
	RelativeLayout rlLeftFinish;
	@BindView(R.id.tv_toolbar_title_tag_left)
	TextView tvToolbarTitleTagLeft;
	@BindView(R.id.tv_toolbar_title_tag_right)
	TextView tvToolbarTitleTagRight;
	@BindView(R.id.ll_toolbar_title_tag)
	LinearLayout llToolbarTitleTag;

	private String mGroupName;
	private String keyWords = "";
	/**
	 * Last letter touched on the side bar, lowercased.
	 */
	private String mCode = "";
	private String mLastId = "";
	private String mDirection = "0";
	private AddGroupAdapter adapter;
	/**
	 * Null when the intent has no extras and "" when the extra is absent; TextUtils.isEmpty treats
	 * both as create-new-group mode.
	 */
	private String GroupCode;
	/**
	 * Contacts already in the group; only used to pre-check rows, and may be null.
	 */
	private ArrayList<ContactPersonBean> contactPersonBean;


	@Override
	protected void initListener() {
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				mCode = s.toLowerCase();
				// Jumps to the first contact of that letter; -1 means none, and the list stays.
				int index = adapter.getZimuPosition(mCode);
				if (index != -1) {
					((LinearLayoutManager) rvMain.getLayoutManager()).scrollToPositionWithOffset(index, 0);
				}
			}
		});
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checked contacts as strings; an empty list is still sent to the server.
				ArrayList<String> datas = adapter.getAllCheckContact();
				if (TextUtils.isEmpty(GroupCode)) {
					addGroup(datas);
				}else {
					addContact2Group(datas);
				}
			}
		});
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvRightAlightRightButton.setVisibility(View.INVISIBLE);


	}

	/**
	 * On success, returns RESULT_OK to the caller and closes; on error, shows the server message
	 * and stays open so the user can retry.
	 */
	private void addContact2Group(ArrayList<String> datas) {
		initPostParams();
		mObjectMap.put("GroupCode", GroupCode);
		// The key is "ContactsList" here but "ContactList" in addGroup; each matches its own
		// endpoint, so they must not be merged.
		mObjectMap.put("ContactsList", datas);
		HttpHelper.doPost(this, 117, ConstantApiUrl.ADDCONTACTSTOGROUP, mObjectMap, Object.class, new HttpCallBack<Object>() {
			@Override
			public void onSuccess(int requestCode, String json, Object contactPersonBean) {
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onError(int ErrorCode, String ErrorMessage) {
				showToast(ErrorMessage);
			}
		});
	}


	@Override
	public void initBefore() {
		if (getIntent().getExtras() != null) {
			mGroupName = getIntent().getExtras().getString(GROUP_KEY);
			GroupCode = getIntent().getExtras().getString("GroupCode","");
			contactPersonBean = getIntent().getExtras().getParcelableArrayList("contactPersonBean");
		}
	}

	@Override
	public int setContentView() {
		return R.layout.activity_add_group_select_contact_person;
	}

	@Override
	public void initView() {
		leftBtn.setTypeface(QieZiApplication.ICON_FONT);
		rightBtn.setTypeface(QieZiApplication.ICON_FONT);
		updateNextText("保存");
		txTitle.setText("添加成员");
		adapter = new AddGroupAdapter(this);
		rvMain.setLayoutManager(new LinearLayoutManager(this));
		rvMain.setAdapter(adapter);
	}

	private void updateNextText(String str) {
		rightBtn.setText(str);
	}

	@Override
	public void initData() {
		getNetContact();
	}

	private void addGroup(ArrayList<String> strings) {
		initPostParams();
		mObjectMap.put("GroupName", mGroupName);
		mObjectMap.put("ContactList", strings);
		HttpHelper.doPost(this, 117, ConstantApiUrl.CONTACT_ADD_GROUP, mObjectMap, Object.class, new HttpCallBack<Object>() {
					@Override
					public void onSuccess(int requestCode, String json, Object contactPersonBean) {
						ToastUtils.showToast("保存成功");
						// CLEAR_TOP returns to an existing group-management screen and closes the
						// screens above it, instead of stacking a new copy.
						startActivity(new Intent(AddGroupSelectContactPersonActivity.this, ContactGroupManageActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
						finish();
					}

					@Override
					public void onError(int ErrorCode, String ErrorMessage) {
						showToast(ErrorMessage);
					}
				}
		);
	}

	private void getNetContact() {
		initPostParams();
	    // Fixed filters: not only important contacts, no keyword and no group, which gives the
	    // full list to choose from.
	    mObjectMap.put("isImportant", false);
	    mObjectMap.put("keyword", "");
	    mObjectMap.put("groupCode", "");
		HttpHelper.doGet(this, 116, ConstantApiUrl.HOST_CLINIC+"/Contacts/GetList", mObjectMap, ContactPersonBean[].class, new HttpCallBack<ContactPersonBean[]>() {

			@Override
			public void onSuccess(int requestCode, String json, ContactPersonBean[] o) {
				// Arrays.asList gives a fixed-size list backed by the array; sorting it in place
				// works because sort only replaces elements.
				List<ContactPersonBean> datas = Arrays.asList(o);
				if (!ListUtils.isEmpty(contactPersonBean)) {
					// Matches by id in a nested loop, so cost grows with fetched times existing;
					// for example, if a, b and c are fetched and b is already a member, only b is
					// selected.
					for (ContactPersonBean contactPersonBean2 : datas) {
						for (ContactPersonBean contactPersonBean1 : contactPersonBean) {
							if (contactPersonBean2.getId().equals(contactPersonBean1.getId())) {
								contactPersonBean2.setSelected(true);
							}
						}
					}
				}
				Collections.sort(datas, new Comparator<ContactPersonBean>() {
					@Override
					public int compare(ContactPersonBean lhs, ContactPersonBean rhs) {
						// Plain String order on the phonetic code, so uppercase codes sort before
						// lowercase ones.
						return lhs.getPhoneticCode().compareTo(rhs.getPhoneticCode());
					}
				});
				adapter.addata(datas);
				// With no contacts, an empty-state view replaces the list, the side bar and the
				// divider line.
				if (datas.isEmpty()) {
					noNum.setVisibility(View.VISIBLE);
					rvMain.setVisibility(View.GONE);
					sideBar.setVisibility(View.GONE);
					viewLine.setVisibility(View.GONE);
				} else {
					adapter.addata(datas);
					noNum.setVisibility(View.GONE);
					rvMain.setVisibility(View.VISIBLE);
					sideBar.setVisibility(View.VISIBLE);
					viewLine.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onError(int ErrorCode, String ErrorMessage) {
				showToast(ErrorMessage);
			}
		});
	}
}
