/*
 * Lists the SMS templates of one category, named by msgName and selected by code from the opening
 * intent, and lets the user add, edit or delete them. The list reloads from the server on every
 * resume and on pull-to-refresh, so changes made in ShortMessageAddandUpdateMoldActivity show up
 * on return. Add and edit open that activity with typeFrom set to addMsg or modifyMsg, along with
 * the category details. Delete asks for confirmation, posts the template id and reloads the list
 * on success.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.shortmessage.adapter.DetailMsgAdapter;
import com.quasaria.clinic.avtivity.shortmessage.bean.AddMsgMoldBean;
import com.quasaria.clinic.avtivity.shortmessage.bean.MoldMsgDetailBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.Arrays;
import java.util.List;

/**
 * 模版消息详情
 */
public class ShowDetailMsgActivity extends BaseActivity {
    private TextView tvBackFlag;
    private TextView tvBackTitle;
    private TextView tvSave;
    private TextView tvTitleLine;
    private TextView mTvAddMold;
    private YRecycleview mYRecycleview;
    private DetailMsgAdapter mDetailMsgAdapter;
    /**
     * Category name shown as the title and passed on to the add and edit screens. It stays empty
     * when the intent has no extras.
     */
    private String msgName = "";
    /**
     * Category code sent as typeCode when loading, and passed on as code to the add and edit
     * screens.
     */
    private String code = "";
    private View mView;

    @Override
    public void initBefore() {
        // When extras are present but a key is missing, getString sets the field to null instead
        // of keeping the empty default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            msgName = bundle.getString("msgName");
            code = bundle.getString("code");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_show_detail_msg;
    }

    @Override
    public void initView() {
        tvBackFlag = findViewById(R.id.tv_back_flag);
        // The back arrow is drawn with the application's icon font.
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvBackTitle = findViewById(R.id.tv_back_title);
        tvSave = findViewById(R.id.tv_save);
        tvTitleLine = findViewById(R.id.tv_title_line);
        mTvAddMold = findViewById(R.id.tv_new_add_msg_mold);
        mYRecycleview = findViewById(R.id.yrcv_msg_list);
        tvTitleLine.setVisibility(View.VISIBLE);
        mView = LayoutInflater.from(this).inflate(R.layout.common_empty_view, null);
    }

    @Override
    public void initData() {
        tvBackTitle.setText(msgName);
        mYRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDetailMsgAdapter = new DetailMsgAdapter(this);
        mYRecycleview.setAdapter(mDetailMsgAdapter);
        // Pull-to-refresh is on, but load-more and the footer are off, because the list is loaded
        // in a single request with no paging.
        mYRecycleview.setReFreshEnabled(true);
        mYRecycleview.setLoadMoreEnabled(false);
        mYRecycleview.setFootViewIsVisible(false);
    }

    @Override
    protected void initListener() {
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDetailMsgActivity.this.finish();
            }
        });

        mTvAddMold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("msgName", msgName);
                bundle.putString("code", code);
                bundle.putString("typeFrom", "addMsg");
                toActivity(ShortMessageAddandUpdateMoldActivity.class, bundle);
            }
        });

        mYRecycleview.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getMoldMsgDetailFromService();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Only edit and delete are handled here; the plain item-click callback does nothing.
        mDetailMsgAdapter.SetOnItemClickLisner(new DetailMsgAdapter.OnItemClickLisner() {
            @Override
            public void onItemClickLisner(String id, String smsName, String smsContext) {

            }

            @Override
            public void onItemClickUpdate(MoldMsgDetailBean bean) {

                Intent intent = new Intent(ShowDetailMsgActivity.this, ShortMessageAddandUpdateMoldActivity.class);
                intent.putExtra("typeFrom", "modifyMsg");
                intent.putExtra("msgCategory", msgName);
                intent.putExtra("msgTiele", bean.getSMSName());
                intent.putExtra("msgContent", bean.getSMSContext());
                // The category code is sent under both msgTypeCode and code, alongside the
                // template's id, title and content.
                intent.putExtra("msgTypeCode", code);
                intent.putExtra("Id", bean.getId());
                intent.putExtra("code", code);
                startActivity(intent);
            }

            @Override
            public void onItemClickDel(MoldMsgDetailBean bean) {
                // Deletion runs only from the positive button; the negative button's handler does
                // nothing of its own.
                AlertDialog dialog = new AlertDialog(ShowDetailMsgActivity.this).builder();
                dialog.setTitle("提示");
                dialog.setMsg("确定删除？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDataToService(bean.getId());
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMoldMsgDetailFromService();
    }

    /**
     * 删除模版
     *
     * @param id
     */
    public void deleteDataToService(String id) {
        // The id is sent as ID. The response body is ignored: success just reloads the list and
        // shows a toast.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/SMS/DelTemplate";
        mObjectMap.put("ID", id);
        HttpHelper.doPost(this, 990, url, mObjectMap, AddMsgMoldBean.class, new HttpCallBack<AddMsgMoldBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AddMsgMoldBean msgAlertBean) {
                // Reloading from the server instead of removing the row locally keeps the shown
                // list in step with the server after a delete.
                getMoldMsgDetailFromService();
                showToast("删除成功");
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    // 模版内容详情
    private void getMoldMsgDetailFromService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/SMS/GetTemplateList";
        initPostParams();
        // The category code from the intent is sent as typeCode.
        mObjectMap.put("typeCode", code);
        HttpHelper.doGet(this, 998, url, mObjectMap, MoldMsgDetailBean[].class, new HttpCallBack<MoldMsgDetailBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, MoldMsgDetailBean[] moldCategoryBean) {
                // A non-empty array replaces the adapter data and hides the empty view. An empty
                // one clears the adapter and shows the shared empty view, for example after the
                // last template is deleted. When json is null, the list is left untouched.
                if (json != null) {
                    List<MoldMsgDetailBean> moldMsgDetailBeans = Arrays.asList(moldCategoryBean);
                    if (!ListUtils.isEmpty(moldMsgDetailBeans)) {
                        mDetailMsgAdapter.setListData(moldMsgDetailBeans);
                        mYRecycleview.setLoadingEmptyViewGone();
                    } else {
                        mDetailMsgAdapter.clearDatas();
                        mYRecycleview.setLoadingEmptyView(UIUtils.getEmptyView());
                    }
                }
                // Refresh is completed on both the success and the error path, so the
                // pull-to-refresh indicator stops after either.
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
