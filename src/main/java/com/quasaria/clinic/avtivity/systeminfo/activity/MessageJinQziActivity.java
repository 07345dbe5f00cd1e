/*
 * Lists installment messages in a RecyclerView. Tapping a message opens it in
 * ApplyDetailsActivity, and a long press shows a popup with a delete button. initBefore reads the
 * unread count and type from the intent; initView builds the popup, the list adapter and the
 * unread badge; initData records the screen size used to place the popup. initListener attaches
 * handlers to the adapter and the popup button that initView created. Each onResume, and each
 * successful delete, clears the adapter and fetches the list again, with the adapter's last id
 * sent as the paging cursor.
 */
package com.quasaria.clinic.avtivity.systeminfo.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.activity.ApplyDetailsActivity;
import com.quasaria.clinic.avtivity.systeminfo.adapter.MessagejinQzAdepater;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageQzibean;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageSusBean;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageSystemBeen;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.CommonUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

public class MessageJinQziActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.tv_unread_count_left_icon)
    TextView tvUnreadCountLeftIcon;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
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
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.recycler_patient)
    YRecycleview recyclerPatient;
    @BindView(R.id.rl_unread_count)
    LinearLayout rlUnreadCount;
    private LinearLayoutManager layout = null;
    private AnimationDrawable rocketAnimation = null;
    private MessagejinQzAdepater messagejinQzAdepater;
    private String lastMsgId = "";
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    /**
     * Unread count from the "count" extra, 0 when absent; a value above zero makes the unread
     * badge visible in initView.
     */
    private int unreadCount =0;
    /**
     * Built once by initPopuWindow and reused for every long press; its button calls delaeate.
     */
    private PopupWindow mPopupWindow;
    private LinearLayout layout_delete;
    /**
     * Screen width in pixels, set in initData and used to centre the popup horizontally.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    private Button delete;
    /**
     * Id of the most recently long-pressed message; delaeate sends this value, so it reflects
     * whichever row was long-pressed last.
     */
    private String Id;
    private int delaeatePostion;
    private int haveMore;
    private String type;


    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping the badge scrolls back to the first row and hides the badge.
        rlUnreadCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerPatient.smoothScrollToPosition(0);
                rlUnreadCount.setVisibility(View.GONE);
            }
        });
        messagejinQzAdepater.setOnlongClickLinster(new MessagejinQzAdepater.OnlongClickLinster() {
            @Override
            public void OnLongClickList(View view, String id1, int position) {
                Id=id1;
                delaeatePostion=position;
                // The x offset is half the screen width minus 40 dp, and the negative y offset
                // lifts the popup above the row by the row's height plus 40 dp. Example: a width
                // of 1080 px, 40 dp converting to 120 px and a row height of 200 px give
                // showAsDropDown(view, 420, -320).
                mPopupWindow.showAsDropDown(view, (screenWidth/ 2) - CommonUtils.dip2px(MessageJinQziActivity.this,40) , -(view.getHeight() + CommonUtils.dip2px(MessageJinQziActivity.this,40)));
            }

            @Override
            public void onClickListener(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", id);
                // The detail screen receives the message id together with a fixed channel id.
                bundle.putInt("ChannelId", 1000005);
                toActivity(ApplyDetailsActivity.class, bundle);

            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delaeate();
            }
        });


    }
    public void initPopuWindow() {
        // 初始化PopupWindow的布局
        View popView = LayoutInflater.from(this).inflate(R.layout.delete_tag_popu, null);
        layout_delete = (LinearLayout) popView.findViewById(R.id.layout_delete);
        delete= (Button) popView
                .findViewById(R.id.delete_textView);
        // WRAP_CONTENT in both directions sizes the popup to its inflated layout.
        mPopupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        // On older Android versions a PopupWindow reacts to outside touches only when it has a
        // background, so an empty BitmapDrawable is set.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Because the popup is not focusable, key events keep going to the activity while it is
        // shown.
        mPopupWindow.setFocusable(false);
        // 点击其他地方消失
        mPopupWindow.setOutsideTouchable(true);
        popView.setFocusableInTouchMode(true);
    }
    @Override
    public void initBefore() {
        Intent intent =getIntent();
        // type and count are read only when an intent exists; count falls back to 0.
        if (getIntent()!=null){
            type=intent.getStringExtra("type");
            unreadCount=getIntent().getIntExtra("count",0);
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_message_jin_qzi;
    }

    @Override
    public void initView() {
        txTitle.setText("分期消息");
        tvUnreadCountLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);

        rightBtn.setText("");
        initPopuWindow();//加载popwindow
        //设置列表
        layout = new LinearLayoutManager(this);
        recyclerPatient.setLayoutManager(layout);
        messagejinQzAdepater = new MessagejinQzAdepater(this, new ArrayList<MessageSystemBeen.ItemsBean>());
        recyclerPatient.setAdapter(messagejinQzAdepater);
        recyclerPatient.setItemAnimator(new DefaultItemAnimator());
        // Integer.valueOf boxes the count, and the comparison then runs on the unboxed int.
        if (Integer.valueOf(unreadCount)>0){
            rlUnreadCount.setVisibility(View.VISIBLE);
        }else {
            rlUnreadCount.setVisibility(View.GONE);
        }
        recyclerPatient.setRefreshAndLoadMoreListener(this);
        // Load-more is switched off in the view; if the view still calls onLoadMore, the next page
        // is fetched with the current last id.
        recyclerPatient.setLoadMoreEnabled(false);
    }

    @Override
    public void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        // Real pixel size of the default display, read once per initData call.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    protected void onDestroy() {
        // Dismissing a popup that is still showing before super.onDestroy keeps its window from
        // outliving the activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
        // Stops the animation if it is running and drops the reference.
        if (rocketAnimation != null) {
            if (rocketAnimation.isRunning()) {
                rocketAnimation.stop();
            }
            rocketAnimation = null;
        }
    }

    public void delaeate() {
        initPostParams();
        // The delete request sends an empty MessageKind together with the id stored by the long
        // press.
        mObjectMap.put("MessageKind","");
        mObjectMap.put("Id",Id);
        HttpHelper.doPost(this, 999, ConstantApiUrl.messagedeleateinfor, mObjectMap, MessageSusBean.class, new HttpCallBack<MessageSusBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MessageSusBean messageSusBean) {
                showToast("删除成功");
                // After a delete the whole list is cleared and reloaded from the server, rather
                // than only the deleted row being removed.
                messagejinQzAdepater.clearAllData();
               getListData();
                // The popup closes only on success; on error it stays open and the server's
                // message is shown as a toast.
                mPopupWindow.dismiss();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                ToastUtils.showToast(ErrorMessage);
            }
        });
        
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        getListData();
    }
    public void getListData() {
        initPostParams();
        // Fixed message kind, 20 items per page, and the adapter's current last id as the cursor
        // for where the page starts.
        mObjectMap.put("messageKind", 100);
        mObjectMap.put("pageSize", 20);
        mObjectMap.put("lastMsgId", messagejinQzAdepater.getlastid());
        HttpHelper.doGet(this, 15, ConstantApiUrl.messageSystemtlist, mObjectMap, MessageSystemBeen.class, new HttpCallBack<MessageSystemBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, MessageSystemBeen messageBeen) {
                // Resets the list's refresh and load-more state on both success and error.
                recyclerPatient.reSetStatus();
                // Read before the new items are added, so an empty value means this response is
                // the first page.
                String lastid = messagejinQzAdepater.getlastid();
                if (messageBeen != null) {
                    List<MessageSystemBeen.ItemsBean> list = messageBeen.getItems();
                    for (MessageSystemBeen.ItemsBean itemsBean : list) {
                        // Each item's objContent is itself a JSON string; a new Gson parses it
                        // into MessageQzibean, which is attached to the item for the adapter to
                        // display.
                        MessageQzibean messageQzibean = new Gson().fromJson(itemsBean.getObjContent(), MessageQzibean.class);
                        itemsBean.setMessageQzi(messageQzibean);
                    }
                    messageBeen.setItems(list);
                    messagejinQzAdepater.sedata(  messageBeen.getItems());

                    // The count shown is the size of this response page, not a running total; a
                    // page of 20 items shows 20 followed by the fixed suffix.
                    tvUnreadCount.setText(messageBeen.getItems().size() + "条新消息");

                    // Only on the first page does the list scroll to the position equal to the
                    // item count, which is its end.
                    if (TextUtils.isEmpty(lastid))
                        recyclerPatient.smoothScrollToPosition(messagejinQzAdepater.getItemCount());
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                recyclerPatient.reSetStatus();

                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first makes a return to this screen show a freshly fetched list instead of
        // appending the same items again.
        messagejinQzAdepater.clearAllData();
        getListData();
    }
}
