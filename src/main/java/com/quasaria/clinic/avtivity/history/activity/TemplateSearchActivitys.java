/*
 * Lets the user search case templates by keyword and return a chosen template's full details to
 * the calling activity. The hospital code comes from the launching intent, or else from the stored
 * "HospitalCode" value read at search time. Keyboard search, the cancel view, pull-to-refresh and
 * load-more all go through getDataFromNet, which sends a paged GET using the shared pageIndex. The
 * reply goes to initData2View, which replaces or extends the list. pageIndex is set to 1 for new
 * searches, incremented for load-more, and stepped back when a page is not fetched.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.adapter.TemplateAdapter;
import com.quasaria.clinic.avtivity.history.bean.CommonData;
import com.quasaria.clinic.avtivity.history.bean.TemplateDetails;
import com.quasaria.clinic.avtivity.history.bean.TemplateNameModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

public class TemplateSearchActivitys extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener{
   
    private TextView mTvBack;
	private TemplateAdapter templateAdapter;
	private YRecycleview recycleView;
	/**
	 * The 1-based page last requested; each request asks for up to 20 items.
	 */
	private int pageIndex = 1;
	private EditText editText;
	private TextView search_patient_clear_content;
	private TextView search_patient_cancle_btn;
	private  String hospitalCode;

	@Override
	public void initBefore() {
		Bundle extras = getIntent().getExtras();

		if(extras !=null)
		{
			// Stays null when the intent has no extras; getDataFromNet then falls back to the
			// stored code.
			hospitalCode = extras.getString("hospitalCode","");

		}
	}

	@Override
	public int setContentView() {
		return R.layout.template_search;
	}

	@Override
	public void initView() {
		recycleView =  (YRecycleview) findViewById(R.id.template_search);
		editText = (EditText) findViewById(R.id.edit_search_edit_text);
		search_patient_clear_content = (TextView) findViewById(R.id.clear_search_content);

		search_patient_clear_content.setTypeface(QieZiApplication.ICON_FONT);
		search_patient_clear_content.setVisibility(View.INVISIBLE);

		search_patient_cancle_btn = (TextView) findViewById(R.id.cancel_search_content);
		mTvBack = (TextView) findViewById(R.id.tvBack);
		mTvBack.setTypeface(QieZiApplication.ICON_FONT);
		TextView mTvSearch = (TextView) findViewById(R.id.search_icon_font);
		mTvSearch.setTypeface(QieZiApplication.ICON_FONT);
		// Needs recycleView bound first. It creates templateAdapter, which the clear-content
		// handler also uses.
		initRefresh();
	}

	@Override
	public void initData() {

	}

	@Override
	protected void initListener() {
		mTvBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TemplateSearchActivitys.this.finish();
			}
		});
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action starts a new page-1 query and consumes the event; other
				// actions return false.
				if ( actionId == EditorInfo.IME_ACTION_SEARCH ) {
					pageIndex = 1;
					getDataFromNet(UIUtils.getText(editText));
					return true;
				}
				return false;
			}
		} );

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				search_patient_clear_content.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
			}
		});

		// Runs a fresh page-1 search with the current text.
		search_patient_cancle_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pageIndex = 1;
				getDataFromNet(UIUtils.getText(editText));
			}
		});

		search_patient_clear_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty text fires afterTextChanged, which hides this view. The list is cleared
				// locally with no request.
				editText.setText("");
				templateAdapter.setNewData(new ArrayList<>());
			}
		});

	}

	/**
	 * 获取查询数据
     */
	private void getDataFromNet(String temName) {
		// Empty or null text sends no request; the refresh state is reset.
		if(!TextUtils.isEmpty(temName))
		{
			initPostParams();

			// fall back to the stored hospital code
			if(TextUtils.isEmpty(hospitalCode)){
				// The stored value is kept in the field. Later searches skip this lookup unless
				// the stored value was empty too.
				hospitalCode = SPUtil.getString("HospitalCode");
			}
			mObjectMap.put("hospitalCode", hospitalCode);
			mObjectMap.put("type", "");
			mObjectMap.put("keyword", ""+temName);
			mObjectMap.put("typeID", "");
			mObjectMap.put("onlyDirectly", false);
			mObjectMap.put("pageIndex", pageIndex);
			// pageIndex and pageSize are sent as ints. For example, a search then two load-mores
			// sends pageIndex 3 with pageSize 20.
			mObjectMap.put("pageSize", 20);
			String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetTemplateList";
			HttpHelper.doGet(TemplateSearchActivitys.this, 37, url, mObjectMap, CommonData.class, new HttpCallBack<CommonData>() {
				@Override
				public void onSuccess(int requestCode, String result, CommonData commonData) {
					initData2View(commonData);
					recycleView.reSetStatus();
				}
				@Override
				public void onError(int requestCode, String err) {
					// Undoes the load-more increment, so the next load-more retries the same page;
					// page 1 is never lowered.
					if (pageIndex > 1) {
						pageIndex--;
					}
					recycleView.reSetStatus();
					showToast(err);
				}
			});
		} else {
			// Empty text sends nothing, so a page already added by onLoadMore is taken back.
			if (pageIndex > 1) {
				pageIndex--;
			}
			recycleView.reSetStatus();
		}

	}

	private void initData2View(CommonData rv) {
		// Head views are hidden on every reply. Page 1 replaces the items and later pages append;
		// only page 1 switches the empty view and load-more on or off.
		recycleView.setAllHeadViewGone();
		if (pageIndex == 1) {
			templateAdapter.setNewData(rv.getItems());
		} else {
			templateAdapter.addData(rv.getItems());
		}
		if (pageIndex == 1 && ListUtils.isEmpty(rv.getItems())) {
			recycleView.setLoadingEmptyView(View.inflate(this,R.layout.common_empty_view,null));
			recycleView.setLoadMoreEnabled(false);
		}
		if (pageIndex == 1 && !ListUtils.isEmpty(rv.getItems())) {
			recycleView.setLoadingEmptyViewGone();
			recycleView.setLoadMoreEnabled(true);
		}
	}
	

	private void initRefresh() {
		recycleView.setLayoutManager(new LinearLayoutManager(this));
		ArrayList<TemplateNameModel > caseTemplateList =  new ArrayList<TemplateNameModel >();
		templateAdapter = new TemplateAdapter(this, caseTemplateList);
		recycleView.setAdapter(templateAdapter);
		recycleView.setRefreshAndLoadMoreListener(this);
		templateAdapter.setOnItemClickListener(new TemplateAdapter.OnItemClickListener() {

			@Override
			public void OnItemClick(String Id) {
				initPostParams();
				mObjectMap.put("Id", Id);
				String url = ConstantApiUrl.HOST_CLINIC + "/Case/TemplateDetails";
				HttpHelper.doPost(TemplateSearchActivitys.this, 36, url, mObjectMap, TemplateDetails.class, new HttpCallBack<TemplateDetails>() {
					@Override
					public void onSuccess(int requestCode, String result, TemplateDetails templateDetails) {
						LogUtil.i("请求template详情数据",templateDetails.toString());
						Intent intent = new Intent();
						intent.putExtra("SystemTemplate", templateDetails);
						TemplateSearchActivitys.this.setResult(RESULT_OK, intent);
						finish();
					}
					@Override
					public void onError(int requestCode, String err) {
						showToast(err);
					}
				});
			}
		});
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		getDataFromNet(UIUtils.getText(editText));
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request; getDataFromNet rolls it back on empty text or failure.
		pageIndex++;
		getDataFromNet(UIUtils.getText(editText));
	}
}
