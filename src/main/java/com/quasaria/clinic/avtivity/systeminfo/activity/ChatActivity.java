/*
 * Shows a one-to-one chat screen. It loads message history from the server in pages into the
 * YRecycleview adapter, sends text and uploaded images through HTTP posts, and adds incoming
 * JMessage text events while the activity is resumed. The intent extras read in initBefore (kind,
 * own code, partner code, title) feed every request. Each request first calls initPostParams and
 * then fills the shared mObjectMap. An emoji panel built from FaceList pages through a ViewPager
 * with dot indicators. A global layout listener hides the panel whenever the soft keyboard
 * appears, and the isIsfirstClickFace flag decides whether the face button opens the panel
 * directly or toggles it with an animation.
 */
package com.quasaria.clinic.avtivity.systeminfo.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.systeminfo.adapter.FaceGVAdapter;
import com.quasaria.clinic.avtivity.systeminfo.adapter.FaceVPAdapter;
import com.quasaria.clinic.avtivity.systeminfo.adapter.MessageAdepater;
import com.quasaria.clinic.avtivity.systeminfo.bean.FaceContent;
import com.quasaria.clinic.avtivity.systeminfo.bean.FaceList;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageBean;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageWxModebean;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageWxrcBean;
import com.quasaria.clinic.avtivity.systeminfo.bean.SendMsgSucccessBean;
import com.quasaria.clinic.avtivity.systeminfo.utils.SmileUtils;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.AnimationFactory;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.yrcv_chat_msg)
    YRecycleview yrcvChatMsg;
    @BindView(R.id.iv_send_face)
    TextView ivSendFace;
    @BindView(R.id.iv_more_sendmsg)
    TextView ivMoreSendmsg;
    @BindView(R.id.tv_send_photomsg)
    TextView tvSendPhotomsg;
    @BindView(R.id.et_chart_inputxttmsg)
    EditText etChartInputxttmsg;
    @BindView(R.id.bt_send_msg)
    Button btSendMsg;
    @BindView(R.id.ll_chat_root)
    LinearLayout llChatRoot;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.face_dots_container)
    LinearLayout faceDotsContainer;//表情选择页的图标
    /**
     * Message kind from the "type" extra. It is sent as messageKind or MessageKind on every
     * request and also passed to the adapter.
     */
    private String type;
    private MessageAdepater adepater;
    private int unreadCount;
    private String ownUserCode;
    private String chatUserCode;
    private String titleName;
    /**
     * Picture paths returned by SelectPictureActivity. Only the first entry is uploaded.
     */
    private ArrayList<String> selectedPicture;
    /**
     * Request code for the storage permission request made in selectHeadPortrity, matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_CONTACTS = 0;
    /**
     * Request code for the picture picker, checked in onActivityResult.
     */
    private static final int REQUEST_PICK = 1;
    /**
     * One GridView per emoji page, in page order. FaceVPAdapter shows them, and the dot at the
     * same index marks each page.
     */
    private List<View> views = new ArrayList<>();
    /**
     * True means the next face-button tap opens the panel directly. It is cleared after that tap
     * and set back to true whenever the keyboard is detected.
     */
    private boolean isIsfirstClickFace = true;
    private ArrayList<FaceContent> staticFacesList;  //表情资源
    /**
     * Each page holds columns * rows - 1 = 23 faces, and the 24th cell is the delete button added
     * in viewPagerItem.
     */
    private int columns = 6;//GrideView的列数
    private int rows = 4;//GrideView的行数
    /**
     * Only the first successful history load scrolls to the newest message, so later refreshes
     * keep the user's position.
     */
    private boolean isFirst=true;

    @Override
    public void initBefore() {
        // Runs before the layout is inflated. Missing extras leave the strings null and
        // unreadCount at 0.
        Intent intent = getIntent();
        if (getIntent() != null) {
            type = intent.getStringExtra("type");
            unreadCount = getIntent().getIntExtra("count", 0);
            ownUserCode = intent.getStringExtra("ownUserCode");
            chatUserCode = intent.getStringExtra("chatUserCode");
            titleName = intent.getStringExtra("name");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_chat_new;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText(titleName);
        rightBtn.setVisibility(View.GONE);
        ivSendFace.setTypeface(QieZiApplication.ICON_FONT);
        ivMoreSendmsg.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        yrcvChatMsg.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is used, and it loads older history through onRefresh; onLoadMore
        // is empty.
        yrcvChatMsg.setLoadMoreEnabled(false);
        yrcvChatMsg.setRefreshAndLoadMoreListener(this);
        adepater = new MessageAdepater(this, new ArrayList<MessageWxrcBean.ItemsBean>(), type);
        yrcvChatMsg.setAdapter(adepater);
        faceViewpager.setOnPageChangeListener(new PageChange());
        // Lets the panel be hidden on any layout pass in which the keyboard is found showing.
        llChatRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // getHistoryMsg reads adepater.getLastId(), so the adapter must be created before this
        // call.
        getHistoryMsg();
        initFaceViewPage();
        // Marks the conversation as read as soon as it is opened.
        setMsgisRead();
    }

    /**
     * Requests up to 20 messages before the adapter's last id. It runs once on open and again on
     * every pull-to-refresh, so each call pages further back.
     */
    private void getHistoryMsg() {
        initPostParams();
        mObjectMap.put("messageKind", type);
        mObjectMap.put("ownUserCode", ownUserCode);
        mObjectMap.put("chatUserCode", chatUserCode);
        mObjectMap.put("lastMsgId", adepater.getLastId());

        mObjectMap.put("pageSize", "20");
        HttpHelper.doGet(this, 15, ConstantApiUrl.messagewxrc, mObjectMap, MessageWxrcBean.class, new HttpCallBack<MessageWxrcBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MessageWxrcBean messageBeen) {
                // Called in both callbacks so the refresh indicator always stops, whether the
                // request succeeds or fails.
                yrcvChatMsg.reSetStatus();
                if (messageBeen!=null)
                {
                    List<MessageWxrcBean.ItemsBean> items = messageBeen.getItems();
                    // Each item's extMsg JSON string is parsed into a MessageWxModebean and
                    // attached to the item, so the adapter can read its extra fields such as the
                    // head photo.
                    for (MessageWxrcBean.ItemsBean itm:items)
                    {
                        MessageWxModebean messageWxModebean = new Gson().fromJson(itm.getExtMsg(), MessageWxModebean.class);
                        itm.setModebean(messageWxModebean);
                    }
                    messageBeen.setItems(items);
                    adepater.setdata(items);
                    if (isFirst){
                        isFirst=false;
                        // Scrolling to getItemCount moves the list to its end, which shows the
                        // newest messages after the first load.
                        yrcvChatMsg.smoothScrollToPosition(adepater.getItemCount());
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
                yrcvChatMsg.reSetStatus();
            }
        });
    }

    /**
     * Posts one message to the server; empty content sends nothing. msgType "0" is a text message
     * taken from the input, and "1" is an image whose content is the uploaded URL. On success a
     * local item is appended rather than reloading history. The keys here are capitalised, unlike
     * the history request.
     */
    public void SendMsg(String content, final String msgType) {
        if (!TextUtils.isEmpty(content)) {
            initPostParams();
            String headImageUrl = SPUtil.getString("HeadImageUrl");
            mObjectMap.put("ToType", "0");
            mObjectMap.put("MessageContent", content);
            mObjectMap.put("MessageType", msgType);
            mObjectMap.put("MessageKind", type);
            mObjectMap.put("NotifyKind", "");
            mObjectMap.put("ToUserCode", chatUserCode);
            mObjectMap.put("ToUserId", "");
            mObjectMap.put("ToUserName", titleName);
            mObjectMap.put("Image", headImageUrl);
            mObjectMap.put("OwnUserCode", ownUserCode);
            HttpHelper.doPostNoDialog(this, 10, ConstantApiUrl.messagesend, mObjectMap, SendMsgSucccessBean.class, new HttpCallBack<SendMsgSucccessBean>() {
                @Override
                public void onSuccess(int requestCode, String json, SendMsgSucccessBean sendMsgSucccessBean) {
                    // Flog 0 is used for items sent from here, while onEvent uses 1 for received
                    // items. Only the text path stores the MessageId returned by the server and
                    // clears the input box.
                    if (msgType.equals("0")) {
                        MessageWxrcBean.ItemsBean itemsBean = new MessageWxrcBean.ItemsBean();
                        itemsBean.setId(sendMsgSucccessBean.MessageId);
                        itemsBean.setFlog(0);
                        itemsBean.setMessageKind(0);
                        itemsBean.setSendTime(DateUtil.getNowDate());
                        itemsBean.setMessageType(0);
                        itemsBean.setMessageContent(content);
                        adepater.addData(itemsBean);
                     yrcvChatMsg.smoothScrollToPosition(adepater.getItemCount());
                        // Clearing the text fires the TextWatcher, which hides the send button and
                        // shows the more button again.
                        etChartInputxttmsg.setText("");
                    } else if (msgType.equals("1")) {
                        MessageWxrcBean.ItemsBean itemsBean = new MessageWxrcBean.ItemsBean();
                        itemsBean.setFlog(0);
                        itemsBean.setMessageKind(0);
                        itemsBean.setSendTime(DateUtil.getNowDate());
                        itemsBean.setMessageType(1);
                        itemsBean.setMessageContent(content);
                        adepater.addData(itemsBean);
                        yrcvChatMsg.smoothScrollToPosition(adepater.getItemCount());
                    }
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast(ErrorMessage);
                }
            });
        }
    }

    /**
     * The text is trimmed, so input made only of spaces counts as empty for both sending and the
     * button swap.
     */
    public String getMsg() {
        return etChartInputxttmsg.getText().toString().trim();
    }

    @Override
    protected void initListener() {
        etChartInputxttmsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows either the more (picture) button or the send button, never both, depending
                // on whether there is non-blank text.
                if (TextUtils.isEmpty(getMsg())) {
                    ivMoreSendmsg.setVisibility(View.VISIBLE);
                    btSendMsg.setVisibility(View.GONE);
                } else {
                    ivMoreSendmsg.setVisibility(View.GONE);
                    btSendMsg.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 接收IM消息事件，来自当前聊天对象的消息加入列表。
     *
     * @param event 消息事件。
     */
    public void onEvent(MessageEvent event) {

        // JMessageClient delivers this event only between onResume and onPause. The adapter and
        // views are changed only inside the Runnable posted to the main handler.
        final Message msg = event.getMessage();
        QieZiApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only incoming IM messages that carry text content are handled here.
                if (!(msg.getContent() instanceof TextContent)) {
                    return;
                }
                TextContent textContent = (TextContent) msg.getContent();
                textContent.getText();
                final Map<String, Number> numberExtras = textContent.getNumberExtras();
                // Only events with a numeric MessageType extra are handled. Of those, only
                // messages whose FromUser matches chatUserCode are added to the list.
                if (numberExtras.get("MessageType") != null) {
                    if (textContent.getStringExtra("FromUser").equals(chatUserCode)) {
                        MessageWxrcBean.ItemsBean itemsBean = new MessageWxrcBean.ItemsBean();
                        itemsBean.setFlog(1);
                        itemsBean.setMessageKind(0);
                        itemsBean.setSendTime(DateUtil.getNowDate());
                        // The numeric extra is narrowed to int, for example 0 for text or 1 for an
                        // image URL, matching the values SendMsg uses.
                        int MessageType = numberExtras.get("MessageType").intValue();
                        itemsBean.setMessageType(MessageType);
                        itemsBean.setMessageContent(textContent.getText());
                        itemsBean.setFromUser(textContent.getStringExtra("FromUser"));
                        itemsBean.setFromUserId(textContent.getStringExtra("SenderID"));
                        // The receiving side of the item is filled from values stored in SPUtil,
                        // not from the event.
                        itemsBean.setToUser(SPUtil.getString("IMUserName"));
                        itemsBean.setToUserId(SPUtil.getString("WorkerName"));
                        itemsBean.setToUserName(SPUtil.getString("WorkerName"));
                        // Only the sender's head photo is carried over into the mode bean.
                        MessageWxModebean messageWxModebean = new MessageWxModebean();
                        messageWxModebean.setHeadPhoto(textContent.getStringExtra("HeadPhoto"));
                        itemsBean.setModebean(messageWxModebean);
                        adepater.addData(itemsBean);
                    }
                    // Scrolling and the read mark run for every event that has a MessageType
                    // extra, including events from other senders.
                    yrcvChatMsg.smoothScrollToPosition(adepater.getItemCount());
                    setMsgisRead();
                }


            }
        });
    }

    /**
     * Returns true when the keyboard is judged to be open. Example: a decor height of 1920 and a
     * visible bottom of 1000 leave a gap of 920, which is more than a 126 navigation bar, so the
     * result is true. With the keyboard hidden the bottom is 1794, the gap equals 126, and the
     * result is false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的高度
        int screenHeight = getWindow().getDecorView().getHeight();

        //获取当前页面可视区域高度，但是弹出软键盘，跟隐藏是会变化

        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // A gap between the decor view's height and the bottom of the visible frame that is
        // taller than the navigation bar counts as the keyboard showing.
        int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, and then any positive gap
        // counts as the keyboard.
        int navBarHeight = navBarId > 0 ? getResources().getDimensionPixelSize(navBarId) : 0;
        return screenHeight - rect.bottom > navBarHeight;

    }

    /**
     * Runs on every layout pass of the chat root, so keyboard opening and closing both reach it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //软键盘弹出时隐藏表情面板
            if (isSoftShowing()) {
                // Resetting the flag makes the next face-button tap open the panel directly
                // instead of toggling it.
                isIsfirstClickFace = true;
                faceDotsContainer.setVisibility(View.GONE);
                faceViewpager.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Dispatches clicks by view id. The list and pager cases do nothing.
     */
    @OnClick({R.id.iv_send_face, R.id.iv_more_sendmsg, R.id.left_btn, R.id.bt_send_msg, R.id.yrcv_chat_msg, R.id.face_viewpager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send_face:
                // The first tap shows the panel without animation and closes the keyboard. Later
                // taps use togglePanel, which decides what to do from the dots container's current
                // visibility.
                if (isIsfirstClickFace) {
                    isIsfirstClickFace = false;
                    faceDotsContainer.setVisibility(View.VISIBLE);
                    faceViewpager.setVisibility(View.VISIBLE);
                    hidekeyboard();
                } else {
                    togglePanel();
                }
                break;
            case R.id.yrcv_chat_msg:
                break;
            case R.id.iv_more_sendmsg:
                // Scrolls to the newest message, hides the photo label and dots, then starts the
                // permission-checked picture flow.
                yrcvChatMsg.smoothScrollToPosition(adepater.getItemCount());
                tvSendPhotomsg.setVisibility(View.GONE);
                faceDotsContainer.setVisibility(View.GONE);
                selectHeadPortrity();
                break;
            case R.id.left_btn:
                onBackPressed();

                break;
            case R.id.bt_send_msg:
                // Sends the trimmed input as a text message, type "0".
                SendMsg(getMsg(), "0");
                break;
            case R.id.face_viewpager:

                break;
        }
    }

    @Override
    public void onRefresh() {
        // Fetches the next older page. getLastId gives the oldest id the adapter holds.
        getHistoryMsg();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 动态获取读取权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void selectHeadPortrity() {
        // Without the storage permission it asks for it first, and the picker is opened from
        // onRequestPermissionsResult once the permission is granted.
        if (!checkPermission()) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_CONTACTS);
        } else {
            startActivityForResult(new Intent(this, SelectPictureActivity.class)
                    .putExtra("intent_max_num", 1), REQUEST_PICK);
        }
    }

    /**
     * Returns true below API 23, where the permission is granted at install time.
     */
    public boolean checkPermission() {
        //小于23则为默认已经申请权限，因为23以下的版本不需要申请权限。
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the storage request code is handled here; other codes are ignored.
        switch (requestCode) {
            case REQUEST_READ_CONTACTS:
                //读取存储权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, SelectPictureActivity.class)
                            .putExtra("intent_max_num", 1), REQUEST_PICK);
                } else {
                    // A denial leaves the picker closed; the user can try again from the button.
                    showToast("需要存储权限才能选择图片");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns no data or a result other than RESULT_OK, and nothing happens
        // in that case.
        if (requestCode == REQUEST_PICK && data != null && resultCode == Activity.RESULT_OK) {
            selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            // Only the first selected path is used, which matches the maximum of 1 passed to the
            // picker.
            if (selectedPicture.size() > 0) {
                String path = selectedPicture.get(0);
                uploadImage(path);

            }
        }
    }

    /**
     * Uploads the local file and then sends the returned URL as an image message, type "1". A
     * failed upload only shows a toast, and nothing is sent.
     */
    private void uploadImage(final String Image) {
        HttpHelper.upLoadImage(this, Image, 2, new HttpCallBack<HeadImage>() {
            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                SendMsg(headImage.getUrl(), "1");
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast("图片上传失败");
            }
        });
    }


    /**
     * 初始化表情
     */
    private void initFaceViewPage() {
        //表情页数
        for (int i = 0; i < getPagerCount(); i++) {
            views.add(viewPagerItem(i));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(16, 16);
            faceDotsContainer.addView(dotsItem(i), params);
        }
        FaceVPAdapter mVpAdapter = new FaceVPAdapter(views);
        faceViewpager.setAdapter(mVpAdapter);
        //默认选中第一页的标志
        faceDotsContainer.getChildAt(0).setSelected(true);
    }

    //表情页数标志
    private ImageView dotsItem(int position) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dot_image, null);
        ImageView iv = (ImageView) layout.findViewById(R.id.face_dot);
        // The dot's id is its page index.
        iv.setId(position);
        return iv;
    }

    /**
     * 加载表情数据并返回表情页数
     */
    private int getPagerCount() {
        // Copies the faces from FaceList and returns the number of 23-face pages, rounded up.
        // Example: 60 faces gives 60 / 23 = 2 with a remainder of 14, so 3 pages. 46 faces divide
        // evenly into 2 pages.
        int count = 0;
        try {
            staticFacesList = new ArrayList<>();
            List<FaceContent> mList= FaceList.getInstance().getList();
            for (int i = 0; i < mList.size(); i++) {
                staticFacesList.add(mList.get(i));
            }

            staticFacesList.remove("ee_100.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If loading threw before the list was created, staticFacesList is still null at this
        // point.
        count = staticFacesList.size();
        return count % (columns * rows - 1) == 0 ? count / (columns * rows - 1) : count / (columns * rows - 1) + 1;
    }

    private View viewPagerItem(int position) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.face_gridview, null);//表情布局
        GridView gridview = (GridView) layout.findViewById(R.id.chart_face_gv);
        List<FaceContent> subList = new ArrayList<FaceContent>();
        // Takes faces from position * 23 up to the smaller of (position + 1) * 23 and the list
        // size. Example: page 2 of 60 faces takes 46 to 60, which is 14 faces plus the delete
        // cell.
        subList.addAll(staticFacesList
                .subList(position * (columns * rows - 1),
                        (columns * rows - 1) * (position + 1) > staticFacesList
                                .size() ? staticFacesList.size()
                                : (columns * rows - 1) * (position + 1)));
        //每页末尾加删除按钮
        FaceContent faceContent = new FaceContent();
        // The delete cell is marked by its sign "del", which the click handler checks for.
        faceContent.setImage("100");
        faceContent.setSign("del");
        subList.add(faceContent);
        FaceGVAdapter mGvAdapter = new FaceGVAdapter(subList, this);
        gridview.setAdapter(mGvAdapter);
        gridview.setNumColumns(columns);
        // 单击表情执行的操作
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                try {
                    // Each grid cell is a LinearLayout whose second child is the TextView holding
                    // the face sign. Any cast or lookup failure is caught and printed.
                    LinearLayout linearLayout = (LinearLayout) view;
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    //获取点中表情的文字
                    String sign = textView.getText().toString();
                    if (!sign.contains("del")) {
                        // 如果不是删除图标
                        etChartInputxttmsg.append(SmileUtils.getSmiledText(ChatActivity.this, sign));
                    } else {
                        delete(sign);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return gridview;
    }

    /**
     * Handles the panel's delete button like a backspace. A selection is removed whole. At a plain
     * cursor, a bracketed face tag ending just before the cursor is removed as a unit, otherwise
     * one character is removed. Example: for "hi[abc]" with the cursor at 7, delete(2, 7) leaves
     * "hi".
     */
    private void delete(String sgin) {
        if (etChartInputxttmsg.getText().length() != 0) {
            int iCursorEnd = Selection.getSelectionEnd(etChartInputxttmsg.getText());
            int iCursorStart = Selection.getSelectionStart(etChartInputxttmsg.getText());
            // A cursor at position 0 has nothing before it, so nothing is deleted.
            if (iCursorEnd > 0) {
                if (iCursorEnd == iCursorStart) {
                    if (isDeletePng(iCursorEnd)) {
                        int st = etChartInputxttmsg.getText().toString().lastIndexOf("[");
                        int ed = etChartInputxttmsg.getText().toString().lastIndexOf("]");
                        // Removes from the last "[" to the cursor, but only when that "]" is the
                        // last character of the text.
                        if (etChartInputxttmsg.getText().toString().length() - 1 == ed) {
                            etChartInputxttmsg.getText().delete(st, iCursorEnd);
                        }
                    } else {
                        etChartInputxttmsg.getText().delete(iCursorEnd - 1, iCursorEnd);
                    }
                } else {
                    etChartInputxttmsg.getText().delete(iCursorStart, iCursorEnd);
                }
            }
        }
    }

    /**
     * Returns true when the last "]" sits directly before the cursor and the last "[" is 2 to 6
     * characters before it, which means a tag body of 1 to 5 characters. Example: "hi[abc]" at
     * cursor 7 has end 6 and start 2, a difference of 4, so the result is true.
     */
    private boolean isDeletePng(int cursor) {
        String content = etChartInputxttmsg.getText().toString().substring(0, cursor);
        int start = etChartInputxttmsg.getText().toString().lastIndexOf("[");
        int end = etChartInputxttmsg.getText().toString().lastIndexOf("]");
        if (content.length() - 1 == end) {
            if (end - start == 2
                    || end - start == 3
                    || end - start == 4
                    || end - start == 5
                    || end - start == 6) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    private void togglePanel() {
        // The dots container's visibility stands for the whole panel's state. It is captured once
        // so the end callback acts on the state from before the toggle.
        final int lastVisibility = faceDotsContainer.getVisibility();
        if (lastVisibility == View.GONE) {
            hidekeyboard();
        }
        Animation animation = null;
        if (lastVisibility == View.VISIBLE) {
            // The translate offsets use the container's current height, with one direction for
            // hiding and the opposite direction for showing.
            animation = AnimationFactory.buildTranslateAnimation(0, 0, 0, faceDotsContainer.getHeight(), 50, false);
        } else {
            animation = AnimationFactory.buildTranslateAnimation(0, 0, faceDotsContainer.getHeight(), 0, 50, false);
        }
        faceDotsContainer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // The final visibility is applied only after the animation ends, so the panel keeps
            // its old state while it slides.
            public void onAnimationEnd(Animation animation) {
                faceDotsContainer.clearAnimation();
                if (lastVisibility == View.GONE) {
                    faceViewpager.setVisibility(View.VISIBLE);
                    faceDotsContainer.setVisibility(View.VISIBLE);
                    hidekeyboard();
                } else {
                    faceDotsContainer.setVisibility(View.GONE);
                    faceViewpager.setVisibility(View.GONE);
                }
                faceDotsContainer.setVisibility(lastVisibility == View.GONE ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Keeps exactly one dot selected: the one at the index of the selected page. This relies on
     * the dots having been added in page order.
     */
    class PageChange implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            for (int i = 0; i < faceDotsContainer.getChildCount(); i++) {
                faceDotsContainer.getChildAt(i).setSelected(false);
            }
            faceDotsContainer.getChildAt(arg0).setSelected(true);
        }
    }


    /**
     * Marks the conversation with chatUserCode as read. The empty Id is sent for the whole
     * conversation. The response body is ignored, and only errors are shown.
     */
    private void setMsgisRead() {
        initPostParams();
        mObjectMap.put("MessageKind", type);
        mObjectMap.put("ChatUserCode", chatUserCode);
        mObjectMap.put("Id", "");
        HttpHelper.doPostNoDialog(this, 10, ConstantApiUrl.messageread, mObjectMap, MessageBean.class, new HttpCallBack<MessageBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MessageBean messageBean) {

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so onEvent only receives messages
        // while the screen is in the foreground.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JMessageClient.unRegisterEventReceiver(this);
    }
}
