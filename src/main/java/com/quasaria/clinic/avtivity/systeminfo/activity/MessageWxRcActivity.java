/*
 * Lists the messages of one kind between two user codes, with a delete popup on long press.
 * initBefore reads the type, the unread count and both user codes from the intent extras. initView
 * builds the popup, the title and the unread banner, and initData records the screen size and
 * posts a read marker. onResume clears the adapter and fetches a page of up to 20 messages,
 * parsing each item's extMsg JSON before the adapter gets the list. A long press stores the item's
 * id in Id; delaeate sends that id as MsgId and then reloads the list.
 */
package com.quasaria.clinic.avtivity.systeminfo.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.systeminfo.adapter.MesageWxadepater;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageSusBean;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageWxModebean;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageWxrcBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.CommonUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageWxRcActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.recycler_patient)
    YRecycleview recyclerPatient;
    @BindView(R.id.tv_unread_count_left_icon)
    TextView tvUnreadCountLeftIcon;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;
    @BindView(R.id.rl_unread_count)
    LinearLayout rlUnreadCount;
    /**
     * Created on the first successful fetch in initData2View, so it stays null until then;
     * onResume and getlistData check for that.
     */
    private MesageWxadepater mesageWxadepater;
    @BindView(R.id.tx_title)
    TextView txTitle;
    private String type;
    private int unreadCount;
    private String chatUserCode;
    private String ownUserCode;
    private PopupWindow mPopupWindow;
    private LinearLayoutManager layout = null;

    // 屏幕宽度
    private int screenWidth = 0;
    // 屏幕高度
    private int screenHeight = 0;
    /**
     * Id of the message last long-pressed, set by the adapter's long-click callback and read by
     * delaeate.
     */
    private String Id;
    private LinearLayout layout_delete;
    private Button delete;
    private int delaeatePostion;

    @Override
    protected void onResume() {
        super.onResume();
        if (mesageWxadepater != null) {
            mesageWxadepater.clearAllData();
        }
        getlistData(type, ownUserCode, chatUserCode);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super matters: a PopupWindow still showing when its activity is
        // destroyed leaks its window.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the banner scrolls to the first row and hides the banner.
        tvUnreadCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerPatient.smoothScrollToPosition(0);
                rlUnreadCount.setVisibility(View.GONE);
            }
        });
        // delete is assigned in initPopuWindow, called from initView; that must have run before
        // initListener, or this line throws NullPointerException.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delaeate();
            }
        });
    }

    @Override
    public void initBefore() {
        // getExtras can be null; then type and both codes stay null and unreadCount stays 0.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            type = intent.getString("type");
            unreadCount = intent.getInt("count", 0);
            ownUserCode = intent.getString("ownUserCode");
            chatUserCode = intent.getString("chatUserCode");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_message_wx_rc;
    }

    @Override
    public void initView() {
        initPopuWindow();
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvUnreadCountLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("");
        // type must be non-null here. "3" titles the screen 微信预约 (WeChat appointments), and any
        // other value titles it 日程安排 (schedule).
        if (type.equals("3")) {
            txTitle.setText("微信预约");
        } else {
            txTitle.setText("日程安排");
        }
        // The banner is shown first and hidden again for a count of 0; a count of 5 shows "5条新消息"
        // (5 new messages).
        rlUnreadCount.setVisibility(View.VISIBLE);
        if (unreadCount != 0) {
            tvUnreadCount.setText(unreadCount + "条新消息");
        } else {
            rlUnreadCount.setVisibility(View.GONE);
        }
        recyclerPatient.setLayoutManager(new LinearLayoutManager(this));
        //设置底部不可以点击加载
        recyclerPatient.setLoadMoreEnabled(false);
        // Pull-to-refresh calls onRefresh, which fetches again with the adapter's current last id.
        recyclerPatient.setRefreshAndLoadMoreListener(this);

    }

    @Override
    public void initData() {
        // screenWidth is used later to place the popup horizontally on a long press.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Marks messages of this kind from chatUserCode as read on the server; in this class, only
        // initData calls it.
        setMsgRead();
    }

    public void initPopuWindow() {

        // The view is inflated with a null parent, so the root's own layout params are dropped and
        // the popup wraps its content in both directions.
        View view = LayoutInflater.from(this).inflate(R.layout.delete_tag_popu, null);
        layout_delete = (LinearLayout) view.findViewById(R.id.layout_delete);
        delete = (Button) view.findViewById(R.id.delete_textView);
        // 创建弹框
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.update();// 更新
        mPopupWindow.setTouchable(true);// 可触摸
        mPopupWindow.setOutsideTouchable(false);// 设置禁止点击外部
        // The later setOutsideTouchable(true) overrides the earlier false; with a background
        // drawable set, a touch outside the popup dismisses it. setFocusable(false) leaves key
        // presses to the activity.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置背景
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(true);

        view.setFocusableInTouchMode(true);

    }

    public void delaeate() {

        // Sends the id from the last long press. On success the list is cleared, fetched again and
        // the popup closed; on error the popup stays open and the server message is shown.
        initPostParams();
        mObjectMap.put("MsgId", Id);
        mObjectMap.put("Id", "");
        HttpHelper.doPost(MessageWxRcActivity.this, 999, ConstantApiUrl.messagedeleateinfor, mObjectMap, MessageSusBean.class, new HttpCallBack<MessageSusBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MessageSusBean messageSusBean) {
                showToast("删除成功");
                mesageWxadepater.clearAllData();
                getlistData(type, ownUserCode, chatUserCode);
                mPopupWindow.dismiss();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    public void setMsgRead() {
        initPostParams();
        String url = ConstantApiUrl.messageread;
        mObjectMap.put("MessageKind", type);
        mObjectMap.put("ChatUserCode", chatUserCode);
        mObjectMap.put("Id", "");
        // A successful response is ignored; only a failure reaches the user, as a toast.
        HttpHelper.doPost(MessageWxRcActivity.this, 145, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean msgReadBean) {

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    public void getlistData(String messageKind, String ownUserCode, String chatUserCode) {
        // A fresh local map, separate from the inherited mObjectMap that the POST requests fill.
        Map<String, Object> mObjectHashMap = new HashMap<String, Object>();
        mObjectHashMap.put("messageKind", messageKind);
        mObjectHashMap.put("ownUserCode", ownUserCode);
        mObjectHashMap.put("chatUserCode", chatUserCode);
        // lastMsgId is the adapter's last id, or an empty string before the adapter exists; the
        // page size is fixed at 20.
        if (mesageWxadepater != null) {
            mObjectHashMap.put("lastMsgId", mesageWxadepater.getLastId());
        } else {
            mObjectHashMap.put("lastMsgId", "");
        }
        mObjectHashMap.put("pageSize", "20");
        HttpHelper.doGet(this, 15, ConstantApiUrl.messagewxrc, mObjectHashMap, MessageWxrcBean.class, new HttpCallBack<MessageWxrcBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MessageWxrcBean messageBeen) {
                // reSetStatus ends the refresh state on success and on error alike; an exception
                // while filling the list is caught and printed, so the callback never throws.
                try {
                    recyclerPatient.reSetStatus();
                    initData2View(messageBeen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                try {
                    recyclerPatient.reSetStatus();
                    ToastUtils.showToast(ErrorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initData2View(MessageWxrcBean messageBeen) {
        if (mesageWxadepater == null) {
            mesageWxadepater = new MesageWxadepater(this, new ArrayList<MessageWxrcBean.ItemsBean>(), type);
            recyclerPatient.setAdapter(mesageWxadepater);
            mesageWxadepater.setOnlongClickLinster(new MesageWxadepater.OnlongClickLinster() {
                @Override
                public void OnLongClickList(View itemView, String id, int postion) {
                    Id = id;
                    //出现在正中间
                    mPopupWindow.showAsDropDown(itemView, screenWidth / 2 - CommonUtils.dip2px(MessageWxRcActivity.this, 40), -itemView.getHeight() - CommonUtils.dip2px(MessageWxRcActivity.this, 40));
                }
            });
        }
        // Read before setData so it reflects the list before this page; an empty value marks a
        // first load, which triggers the empty view and the scroll below.
        String lastMsgId = mesageWxadepater.getLastId();
        if (messageBeen != null) {
            List<MessageWxrcBean.ItemsBean> items = messageBeen.getItems();
            // getItems must be non-null: a null list throws here, and the catch in getlistData's
            // onSuccess swallows it, leaving the adapter unchanged.
            for (MessageWxrcBean.ItemsBean item : items) {
                // Each item's extMsg string is parsed as JSON into a MessageWxModebean that
                // travels with the item; a malformed string throws and is caught in the same way.
                MessageWxModebean messageWxModebean = new Gson().fromJson(item.getExtMsg(), MessageWxModebean.class);
                item.setModebean(messageWxModebean);
            }
            messageBeen.setItems(items);
            if (!ListUtils.isEmpty(messageBeen.getItems())) {
                mesageWxadepater.setData(messageBeen.getItems());
            }
            //移动到底部
            if (TextUtils.isEmpty(lastMsgId)) {
                if (ListUtils.isEmpty(messageBeen.getItems())) {
                    recyclerPatient.showLoadingEmptyView();
                }
                // Scrolling to getItemCount, one past the last index, brings the bottom of the
                // list into view.
                recyclerPatient.smoothScrollToPosition(mesageWxadepater.getItemCount());
            }
        }

        // Load more stays off after every fetch, and onLoadMore is empty, so fetches come only
        // from onResume, onRefresh and a delete.
        recyclerPatient.setLoadMoreEnabled(false);
    }

    @Override
    public void onRefresh() {
        getlistData(type, ownUserCode, chatUserCode);
    }

    @Override
    public void onLoadMore() {
    }


}
