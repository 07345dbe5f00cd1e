/*
 * Lists the message-template types from TemplateTypeList in a refreshable list. It reloads on
 * every onResume, so types added or renamed in AddAndUpdateCategoryActivity show up on return. The
 * "typeFrom" extra decides what a row tap does: GET_MOLD hands the chosen type back to the caller
 * and closes, and ZHENG_CHANG opens ShowDetailMsgActivity for it. The add button sends the current
 * rows along so the add screen can reject duplicate names.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.shortmessage.adapter.MoldManagerAdapter;
import com.quasaria.clinic.avtivity.shortmessage.bean.MoldCategoryBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectorMsgCategoryActivity extends BaseActivity {

    private TextView tvBackFlag;
    private TextView tvBackTitle;
    private TextView tvAddMold;
    private ImageView ivShowMore;
    private YRecycleview mYRecycleview;
    private MoldManagerAdapter mAdapter;
    private TextView tvTitleLine;
    /**
     * Caller wants a type picked and returned as a result.
     */
    public static final String GET_MOLD = "getMold";
    /**
     * Caller wants to browse; a tap opens the type's messages.
     */
    public static final String ZHENG_CHANG = "zhengChang";
    /**
     * Stays empty when there are no extras, and then a row tap does nothing.
     */
    private String typeFrom="";

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            typeFrom=extras.getString("typeFrom");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_mold_manager;
    }

    @Override
    public void initView() {
        tvBackFlag = (TextView) findViewById(R.id.tv_back_flag);
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvBackTitle = (TextView) findViewById(R.id.tv_back_title);
        tvAddMold = (TextView) findViewById(R.id.tv_add_mold);
        ivShowMore = (ImageView) findViewById(R.id.iv_show_more);
        mYRecycleview = (YRecycleview) findViewById(R.id.rcv_msg_mold);
        tvTitleLine = (TextView) findViewById(R.id.tv_title_line);
        tvTitleLine.setVisibility(View.VISIBLE);
        tvBackTitle.setText("模板管理");
    }

    @Override
    public void initData() {
        // The adapter is created here, before initListener attaches its item listener.
        mYRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MoldManagerAdapter(this);
        mYRecycleview.setAdapter(mAdapter);
        mYRecycleview.setReFreshEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, including the first, so initData does not need to load.
        getMoldFromService();
    }

    @Override
    protected void initListener() {
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectorMsgCategoryActivity.this.finish();
            }
        });
        tvAddMold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle() ;
                bundle.putString("fromType", "AddMold");
                // The adapter's current rows go to the add screen as its duplicate-name list.
                bundle.putSerializable(AddAndUpdateCategoryActivity.TAG_ALREADY_LIST_DATA, (ArrayList<MoldCategoryBean>) mAdapter.getDatas());
                toActivity(AddAndUpdateCategoryActivity.class,bundle);
            }
        });
        mAdapter.SetOnItemClickLisner(new MoldManagerAdapter.OnItemClickLisner() {
            @Override
            public void onItemClickLisner(String name,String id,String num,String code) {

                // The result carries the type's name, id, num and code, with fromType
                // "updateCategory", as intent extras for the calling screen.
                if (typeFrom.equals(GET_MOLD)){
                    Intent intent = new Intent(SelectorMsgCategoryActivity.this, ShortMessageAddandUpdateMoldActivity.class);
                    intent.putExtra("fromType","updateCategory");
                    intent.putExtra("code",code);
                    intent.putExtra("num",num);
                    intent.putExtra("id",id);
                    intent.putExtra("name",name);
                    setResult(RESULT_OK,intent);
                    finish();
                }else if (typeFrom.equals(ZHENG_CHANG)){
                    Bundle bundle = new Bundle();
                    bundle.putString("msgName",name);
                    bundle.putString("code",code);
                    // Only the name and code are passed to the detail screen.
                    toActivity(ShowDetailMsgActivity.class,bundle);
                }



            }
        });
        mYRecycleview.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getMoldFromService();
            }

            @Override
            public void onLoadMore() {
                // The whole list comes from one request, so load-more is switched off the first
                // time it fires.
                mYRecycleview.setLoadMoreEnabled(false);
            }
        });
    }
    private void getMoldFromService() {
        String url = ConstantApiUrl.HOST_CLINIC +"/SMS/TemplateTypeList";
        initPostParams();
        // A GET that parses the response as an array of types, using request code 998.
        HttpHelper.doGet(this, 998, url, mObjectMap,MoldCategoryBean[].class, new HttpCallBack<MoldCategoryBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, MoldCategoryBean[] moldCategoryBean) {
                if (json!=null){
                    List<MoldCategoryBean> list = Arrays.asList(moldCategoryBean);
                    // An empty response leaves the previous rows in place rather than clearing the
                    // list.
                    if (!ListUtils.isEmpty(list)){
                        mAdapter.setListData(list);
                    }
                }
                // The refresh indicator stops on both success and error.
                mYRecycleview.setReFreshComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                mYRecycleview.setReFreshComplete();
                showToast(ErrorMessage);
            }
        });
    }
}
