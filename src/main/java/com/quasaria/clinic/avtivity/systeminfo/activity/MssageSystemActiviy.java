/*
 * Shows a paged list of system messages of the kind passed in the intent, with delete and
 * mark-as-read calls. Each request refills the shared mObjectMap after initPostParams() and sends
 * it through HttpHelper. Lastid is the paging cursor: onResume and pull-to-refresh clear it, so
 * the first page replaces the list, while load-more keeps it, so the next page is appended. The
 * adapter is created lazily on the first successful response and sends clicks and deletes back
 * here. Tapping a message opens MessageInforActivity and then fires a separate read request.
 */
package com.quasaria.clinic.avtivity.systeminfo.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.systeminfo.adapter.MessageSystemadepater;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageSystemBeen;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * 系统消息
 */
public class MssageSystemActiviy extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, MessageSystemadepater.OnItemClickListener {


    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.system_message)
    YRecycleview systemMessage;
    /**
     * Message kind from the "type" extra, sent as messageKind. It stays null when there is no
     * intent or no such extra.
     */
    private String type;

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(v -> finish());

    }

    @Override
    public void initBefore() {
        Intent intent = getIntent();
        if (null!=intent){
            type = intent.getStringExtra("type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_system_mssage_activiy;
    }

    @Override
    public void initView() {
        txTitle.setText("系统消息");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("");
    }

    @Override
    public void initData() {

        systemMessage.setLayoutManager(new LinearLayoutManager(this));
        systemMessage.setRefreshAndLoadMoreListener(this);



    }

    /**
     * Null until the first successful list response creates it, so the delete callback checks it
     * before removing a row.
     */
    private MessageSystemadepater systemMessageAdapter;

    /**
     * 删除消息
     *
     * @param id
     */

    private void DeleteMsg(String id, int adapterPosition) {

        // The progress dialog is shown by hand here, and both callbacks hide it, so neither
        // success nor failure leaves it showing.
        showDialog();
        initPostParams();
        String url = ConstantApiUrl.messagedeleateinfor;
        mObjectMap.put("MsgId", "");
        mObjectMap.put("Id", id);
        HttpHelper.doPostNoDialog(this, 146, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                hideDialog();
                if (systemMessageAdapter != null){
                    // Removes the row by the position passed with the delete request. The list is
                    // not reloaded after a delete.
                    systemMessageAdapter.removeData(adapterPosition);
                }
                showToast("删除成功");
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
            }
        });

    }

    /**
     * Cursor for the next page. Empty means the first page is requested. After each response it
     * takes that response's lastMsgId.
     */
    private String Lastid;

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting on every resume reloads the first page, which also picks up changes after
        // returning from the detail screen.
        Lastid = "";
        getListData();
    }

    public void getListData() {
        initPostParams();
        mObjectMap.put("messageKind", type);
        // Pages hold 20 messages. Whether more exist depends on the server's haveMore flag, not on
        // this count.
        mObjectMap.put("pageSize", "20");
        mObjectMap.put("lastMsgId", Lastid);

        HttpHelper.doGet(this, 15, ConstantApiUrl.messageSystemtlist, mObjectMap, MessageSystemBeen.class, new HttpCallBack<MessageSystemBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, MessageSystemBeen messageBeen) {
                if (null != messageBeen) {
                    try {
                        initListData2View(messageBeen);
                    } catch (Exception e) {
                        // A failure while binding the data is only printed, and the list's refresh
                        // state is not reset on this path.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Ends the list's refresh or loading-more indicator, which otherwise only the
                // success path clears through new data.
                systemMessage.reSetStatus();
                ToastUtils.showToast(ErrorMessage);
            }

        });
    }

    private void initListData2View(MessageSystemBeen messageBeen) {
        systemMessage.setLoadingEmptyViewGone();
        // Load-more is switched off first and switched back on only when haveMore is 1. For
        // example, haveMore 0 leaves the last page without a load-more trigger.
        systemMessage.setLoadMoreEnabled(false);

        if (messageBeen.getHaveMore() == 1) {
            systemMessage.setLoadMoreEnabled(true);
        }
        if (null == systemMessageAdapter) {
            systemMessageAdapter = new MessageSystemadepater();
            systemMessage.setAdapter(systemMessageAdapter);
            systemMessageAdapter.setOnItemClickListener(this);
        }

        // An empty cursor means a first-page response: its items replace the list, and an empty
        // item list shows the empty view. Otherwise the items are appended. For example, page one
        // sets Lastid to its lastMsgId, and the next onLoadMore sends that value and appends the
        // result.
        if (TextUtils.isEmpty(Lastid)) {
            systemMessageAdapter.setData(messageBeen.getItems());
            if (ListUtils.isEmpty(messageBeen.getItems())) {
                systemMessage.showLoadingEmptyView();
            }

        } else {
            systemMessageAdapter.addData(messageBeen.getItems());

        }

        // The cursor moves only after a successful response, so a failed request is retried from
        // the same position.
        Lastid = messageBeen.getLastMsgId();
    }

    private void setRead(String id) {
        initPostParams();
        String url = ConstantApiUrl.messageread;
        mObjectMap.put("MessageKind", 101);
        mObjectMap.put("ChatUserCode", "");
        mObjectMap.put("Id", id);
        // The success callback does nothing, so the list keeps its current read state until it is
        // next reloaded.
        HttpHelper.doPostNoDialog(this, 145, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {


            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                showToast(ErrorMessage);
            }
        });

    }

    @Override
    public void onRefresh() {

        // Clearing the cursor makes the next response replace the list instead of appending to it.
        Lastid = "";

        getListData();

    }

    @Override
    public void onLoadMore() {


        // The cursor is left as it is, so this requests the page after the last one received.
        getListData();
    }

    @Override
    public void onItemClick(MessageSystemBeen.ItemsBean item) {
            Intent in = new Intent();
            in.putExtra("Id",item.getId());
            in.setClass(this,MessageInforActivity.class);
            startActivity(in);
            // The read request is sent after the detail screen is started, without waiting for
            // either.
            setRead(item.getId());
    }

    @Override
    public void onDelete(String id, int adapterPosition) {
        DeleteMsg(id, adapterPosition);
    }
}
