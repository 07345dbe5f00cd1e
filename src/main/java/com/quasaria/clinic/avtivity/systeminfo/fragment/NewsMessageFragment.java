/*
 * Shows the message list screen. On each resume it fetches the list from the server, fills a
 * YRecycleview through NewMessageAdepater, and forwards each loaded list to a MessageNumCallback.
 * Pull-to-refresh, a successful delete and incoming JMessageClient MessageEvents all re-run the
 * same fetch, so every change is shown by reloading from the server. Tapping a row opens a
 * different activity depending on the row's MessageKind. setMessageCallBack has to be called
 * before any fetch succeeds, and JMessageClient events are received only between onResume and
 * onPause.
 */
package com.quasaria.clinic.avtivity.systeminfo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.systeminfo.activity.ChatActivity;
import com.quasaria.clinic.avtivity.systeminfo.activity.MessageJinQziActivity;
import com.quasaria.clinic.avtivity.systeminfo.activity.MessageWxRcActivity;
import com.quasaria.clinic.avtivity.systeminfo.activity.MssageSystemActiviy;
import com.quasaria.clinic.avtivity.systeminfo.adapter.NewMessageAdepater;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageBean;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.Arrays;
import java.util.List;

public class NewsMessageFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, NewMessageAdepater.OnItemClickListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.summary)
    YRecycleview summary;
    private MessageNumCallback messageCallBack;
    private NewMessageAdepater newMessageAdepater;


    /**
     * Factory that attaches an empty argument Bundle; nothing in this class reads from it.
     */
    public static NewsMessageFragment getInstance() {
        NewsMessageFragment newsMessageFragment = new NewsMessageFragment();
        Bundle bundle = new Bundle();

        newsMessageFragment.setArguments(bundle);
        return newsMessageFragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_news_message;
    }

    @Override
    public void initView() {
        txTitle.setText("消息");
        // The left button is drawn with QieZiApplication.ICON_FONT, so its text is rendered as
        // glyphs from that font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setText("");
        rightBtn.setText("");
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Status code 0 is shown before anything loads. A successful fetch later switches it to 1,
        // and a null body or a request error switches it to 2.
        showLayoutStatus(0);
        LinearLayoutManager line = new LinearLayoutManager(getActivity());
        summary.setLayoutManager(line);
        summary.setRefreshAndLoadMoreListener(this);
        // Only refresh is used here: load more stays off, and onLoadMore is empty.
        summary.setLoadMoreEnabled(false);

    }

    @Override
    protected void refreshData() {
        getListData();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs on every successful fetch. It reports the list to messageCallBack, builds the adapter
     * and wires click handling only on the first call, then hands the list to the adapter. A list
     * that ListUtils.isEmpty treats as empty also brings back the empty view that was hidden at
     * the start of the call.
     */
    public void setMessageListRefush(List<MessageBean> beanList) {
        summary.setLoadingEmptyViewGone();
        summary.setLoadMoreEnabled(false);
        // There is no null guard on messageCallBack. Without an earlier setMessageCallBack call
        // this throws a NullPointerException, which getListData's catch swallows, so the adapter
        // update is skipped.
        messageCallBack.OnMessageNumCallBack(beanList);
        if (newMessageAdepater == null) {
            newMessageAdepater = new NewMessageAdepater(getActivity());
            summary.setAdapter(newMessageAdepater);
            newMessageAdepater.setOnItemClickListener(this);
        }
        newMessageAdepater.setata(beanList);
        if (ListUtils.isEmpty(beanList)) {
            summary.showLoadingEmptyView();
        }

    }

    @Override
    public void OnItemDeleteClick(int adapterPosition, String chatUserCode, int messageKind) {
        DeleteMsg(chatUserCode, messageKind);
    }

    /**
     * Posts MessageKind and ChatUserCode to the delete endpoint. On success it reloads the whole
     * list instead of removing the row locally; on error it shows the server message and leaves
     * the list as it is.
     */
    private void DeleteMsg(String chatUserCode, int messageKind) {
        showDialog();
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + ConstantApiUrl.DELETECHAT;
        // mObjectHashMap is a shared field that getListData also fills after its own
        // initPostParams call.
        mObjectHashMap.put("MessageKind", messageKind);
        mObjectHashMap.put("ChatUserCode", chatUserCode);

        // showDialog above is closed by hideDialog in both callbacks, so either outcome dismisses
        // it.
        HttpHelper.doPostNoDialog(getActivity(), 134, url, mObjectHashMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String result, BaseBean obj) {
                hideDialog();
                getListData();

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);


            }
        });
    }

    /**
     * Routes by MessageKind. Kind 101 opens MssageSystemActiviy, 100 opens MessageJinQziActivity,
     * and 3 and 4 both open MessageWxRcActivity with owner and chat user codes. Kinds 0, 6, 7 and
     * 8 open ChatActivity and also pass the chat user's name, while any other kind does nothing.
     * The kind travels as the String extra "type", so kind 3 becomes "3".
     */
    @Override
    public void OnItemClick(MessageBean messageBean) {
        if (messageBean.getMessageKind() == 101) {
            Intent intent = new Intent();
            intent.putExtra("type", "" + messageBean.getMessageKind());
            intent.putExtra("chatUserCode", messageBean.getChatUser());
            intent.setClass(getActivity(), MssageSystemActiviy.class);
            startActivity(intent);
        } else if (messageBean.getMessageKind() == 100) {
            Intent intent = new Intent();
            intent.putExtra("count", messageBean.getUnReadCount());
            intent.putExtra("type", "" + messageBean.getMessageKind());
            intent.setClass(getActivity(), MessageJinQziActivity.class);
            startActivity(intent);
        } else if (messageBean.getMessageKind() == 3) {
            Intent intent = new Intent();
            intent.putExtra("count", messageBean.getUnReadCount());
            intent.putExtra("type", "" + messageBean.getMessageKind());
            intent.putExtra("ownUserCode", messageBean.getOwnUser());
            intent.putExtra("chatUserCode", messageBean.getChatUser());
            intent.setClass(getActivity(), MessageWxRcActivity.class);
            startActivity(intent);
        } else if (messageBean.getMessageKind() == 4) {
            Intent intent = new Intent();
            intent.putExtra("count", messageBean.getUnReadCount());
            intent.putExtra("type", "" + messageBean.getMessageKind());
            intent.putExtra("ownUserCode", messageBean.getOwnUser());
            intent.putExtra("chatUserCode", messageBean.getChatUser());
            intent.setClass(getActivity(), MessageWxRcActivity.class);
            startActivity(intent);
        } else if (messageBean.getMessageKind() == 0 || messageBean.getMessageKind() == 6 || messageBean.getMessageKind() == 7 || messageBean.getMessageKind() == 8) {

            Intent intent = new Intent();
            intent.putExtra("count", messageBean.getUnReadCount());
            intent.putExtra("type", "" + messageBean.getMessageKind());
            intent.putExtra("ownUserCode", messageBean.getOwnUser());
            intent.putExtra("chatUserCode", messageBean.getChatUser());
            intent.putExtra("name",messageBean.getChatUserName());
            intent.setClass(getActivity(), ChatActivity.class);
            startActivity(intent);
        }
    }

    public void setMessageCallBack(MessageNumCallback messageCallBack) {
        this.messageCallBack = messageCallBack;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the status layout and refetches, so coming back from a detail screen
        // shows the server's current list.
        showLayoutStatus(0);
        refreshData();
        // Undone in onPause, so events trigger refreshes only while the fragment is resumed.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JMessageClient.unRegisterEventReceiver(this);

    }

    /**
     * Fills the parameter map through initPostParams even though this is a GET request.
     */
    private void getListData() {
        initPostParams();
        HttpHelper.doGetNoDialog(getActivity(), 10, ConstantApiUrl.messageList, mObjectHashMap, MessageBean[].class, new HttpCallBack<MessageBean[]>() {
            @Override
            public void onSuccess(int requestCode, String result, MessageBean[] messageBeen) {

                showLayoutStatus(1);
                try {
                    if (messageBeen != null) {
                        // Arrays.asList gives a fixed-size view of the array, so adding to or
                        // removing from this list throws UnsupportedOperationException.
                        List<MessageBean> messageBeen1 = Arrays.asList(messageBeen);


                        setMessageListRefush(messageBeen1);
                    } else {
                        showLayoutStatus(2);
                    }
                } catch (Exception e) {
                    // Any exception from setMessageListRefush, including one from the callback or
                    // the adapter, is only printed, and the layout stays at status 1.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
                showLayoutStatus(2);


            }
        });
    }

    @Override
    public void onRefresh() {

        // Pull-to-refresh reuses refreshData, so it takes the same fetch path as a resume.
        refreshData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The message carried by the event is not used; any message event leads to a full refetch.
     * refreshData runs through QieZiApplication's main handler, not on the thread that delivers
     * the event.
     */
    public void onEvent(MessageEvent event) {
        event.getMessage();
        QieZiApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        });

    }


    /**
     * Implemented by whoever calls setMessageCallBack. It receives each successfully loaded list
     * before the adapter is updated.
     */
    public interface MessageNumCallback {
        void OnMessageNumCallBack(List<MessageBean> beanList);

    }
}
