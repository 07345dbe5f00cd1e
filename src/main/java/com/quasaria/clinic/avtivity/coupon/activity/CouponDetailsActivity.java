/*
 * Shows one coupon's details. The list item passed in the "Object" extra supplies the Id for a
 * detail request that runs on every resume. loadHeadData fills the header from that response and
 * starts a second request whose detail URL the WebView loads. The coupon State (0, 1 or 2) is
 * stored in stattus and decides which title-bar menu opens, how the update button is labelled and
 * which bottom actions are hidden. Edit and copy open CouponNewAddActivity with an "Id" and a
 * "Type" (2 to edit, 1 to copy), while end and delete post to the server. Sharing sends the list
 * item's title, text, link and photo to WeChat, with a thumbnail downloaded on a worker thread, or
 * to QQ and Qzone through TencentUtils.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.entity.CouponDetailsBean;
import com.quasaria.clinic.avtivity.coupon.entity.CouponDetailsEntity;
import com.quasaria.clinic.avtivity.coupon.entity.CouponHomeEntity;
import com.quasaria.clinic.avtivity.coupon.entity.CouponNewAddColor;
import com.quasaria.clinic.avtivity.coupon.entity.ShareEntity;
import com.quasaria.clinic.avtivity.coupon.view.CouponEditNoStartPopuWindow;
import com.quasaria.clinic.avtivity.coupon.view.CouponEditOverPopuWindow;
import com.quasaria.clinic.avtivity.coupon.view.CouponEditPopuWindow;
import com.quasaria.clinic.avtivity.coupon.weight.RecommentDialog;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.CommonUtils;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.TencentUtils;
import com.quasaria.clinic.widget.LoadingDialog;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class CouponDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mLeftBtn, mRightBtn, mTagCount1, mTagName2, mTagName1, mCouponStartDateIcon, mCouponOption, mIdBuFenxiangIcon,
            mUpdateCouponIcon, mFinishCouponIcon, mDeleteIcon, mUpdateIcon, mTodayPatientPublicTitleText , mShareLayout , tv_right_alight_right_button;

    private TextView mCouponTitle, mCouponStartdateEdit,id_bu_fenxiang,update_coupon,finish_coupon,delete,update;
    private RelativeLayout mTitleBaseBackgroud, mCouponStartdate,rl_left_finish;
    private LinearLayout all_bottom_layout,group_bottom_layout,mFinishLayout ,mUpdateOrCopyLayout, mUpdateLayout, mDeleteLayout;
    private ImageView mLayoutColor,more_select;
    private View bg;

    private WebView mWebviewLayout;
    private String h5Url = "";
    /**
     * List item from the launching intent. Its Id is used by every request and every navigation
     * below. getCouponDetails reads its Id directly, so the "Object" extra must be present.
     */
    private CouponHomeEntity.ClinicCouponList couponHomeEntity = null;
    private GradientDrawable drawable1 = null;

    /**
     * Response of the second detail request. It stays null until loadDetailsData succeeds, so the
     * preview button does nothing before then.
     */
    private CouponDetailsEntity entity = null;
    private LoadingDialog loadingDialog = null;
    /**
     * Set to true when ContentType is 0 in state 0 or 1, and read only by getPopuWindow to hide
     * its copy item. Nothing here sets it back to false, so once set it holds for the life of the
     * activity.
     */
    private boolean isNoCopy = false;

    /**
     * Created in setContentView and used only by shareToWX to send the request.
     */
    private IWXAPI mIWXAPI;

    @Override
    protected void initListener() {

    }

    @Override
    public void initBefore() {
        if (getIntent() != null) {
            // The extra is cast to the list item type. A missing extra leaves couponHomeEntity
            // null.
            couponHomeEntity = (CouponHomeEntity.ClinicCouponList) getIntent().getSerializableExtra("Object");
        }
    }

    @Override
    public int setContentView() {
        // The WeChat API is created and registered here, before the layout is returned, so mIWXAPI
        // is ready for shareToWX.
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        return R.layout.activity_coupon_details_layout;
    }



    @Override
    public void initView() {
        all_bottom_layout = (LinearLayout) findViewById(R.id.all_bottom_layout);
        group_bottom_layout = (LinearLayout) findViewById(R.id.group_bottom_layout);
        update = (TextView) findViewById(R.id.update);
        delete = (TextView) findViewById(R.id.delete);
        bg = findViewById(R.id.transparent_bg);
        // Drawable alpha runs from 0 to 255, so 50 makes this overlay about 20% opaque.
        // getPopuWindow shows it while the "more" popup is open and hides it when the popup is
        // dismissed.
        bg.getBackground().setAlpha(50);

        mLeftBtn = (TextView) findViewById(R.id.left_btn);
        mLeftBtn.setOnClickListener(this);

        mTodayPatientPublicTitleText = (TextView) findViewById(R.id.tx_title);

        mRightBtn = (TextView) findViewById(R.id.right_btn);
        tv_right_alight_right_button = (TextView) findViewById(R.id.tv_right_alight_right_button);
        tv_right_alight_right_button.setTypeface(QieZiApplication.ICON_FONT);
        tv_right_alight_right_button.setOnClickListener(this);
        tv_right_alight_right_button.setVisibility(View.VISIBLE);//显示
        mRightBtn.setText(R.string.qz_41);
        mRightBtn.setTypeface(QieZiApplication.ICON_FONT);
        mRightBtn.setOnClickListener(this);

        mTitleBaseBackgroud = (RelativeLayout) findViewById(R.id.title_base_backgroud);
        mCouponTitle = (TextView) findViewById(R.id.coupon_title);

        mTagName1 = (TextView) findViewById(R.id.tag_name1);
        mTagName2 = (TextView) findViewById(R.id.tag_name2);
        mTagCount1 = (TextView) findViewById(R.id.tag_count1);
        mLayoutColor = (ImageView) findViewById(R.id.layout_color);
        mCouponOption = (TextView) findViewById(R.id.coupon_option);
        mCouponStartdateEdit = (TextView) findViewById(R.id.coupon_startdate_edit);
        mCouponStartDateIcon = (TextView) findViewById(R.id.coupon_startDate_icon);
        mCouponStartdate = (RelativeLayout) findViewById(R.id.coupon_startdate);
        id_bu_fenxiang = (TextView) findViewById(R.id.id_bu_fenxiang);
        update_coupon = (TextView) findViewById(R.id.update_coupon);
        finish_coupon = (TextView) findViewById(R.id.finish_coupon);
        more_select  = (ImageView)findViewById(R.id.more_select);
        more_select.setOnClickListener(this);


        mCouponStartdate.setOnClickListener(this);
        mWebviewLayout = (WebView) findViewById(R.id.webview_layout);

        mLeftBtn.setTypeface(QieZiApplication.ICON_FONT);
        mCouponStartDateIcon.setTypeface(QieZiApplication.ICON_FONT);
        mCouponStartDateIcon.setOnClickListener(this);

        mTodayPatientPublicTitleText.setText("优惠券详情");

        loadingDialog = new LoadingDialog(this, R.style.task_progress_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);

        // This must come after mWebviewLayout is found. The client it installs shows and dismisses
        // loadingDialog, which is created just above.
        initWebviewSetting();

        // Builds the end-coupon confirmation once. finish_layout and the in-progress menu only
        // show this same instance.
        alertDialog();

        mIdBuFenxiangIcon = (TextView) findViewById(R.id.id_bu_fenxiang_icon);
        mUpdateCouponIcon = (TextView) findViewById(R.id.update_coupon_icon);
        mFinishCouponIcon = (TextView) findViewById(R.id.finish_coupon_icon);
        mUpdateIcon = (TextView) findViewById(R.id.update_icon);
        mDeleteIcon = (TextView) findViewById(R.id.delete_icon);


        mIdBuFenxiangIcon.setTypeface(QieZiApplication.ICON_FONT);
        mUpdateCouponIcon.setTypeface(QieZiApplication.ICON_FONT);
        mFinishCouponIcon.setTypeface(QieZiApplication.ICON_FONT);
        mUpdateIcon.setTypeface(QieZiApplication.ICON_FONT);
        mDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);


        mShareLayout = (TextView) findViewById(R.id.share_layout);
        mShareLayout.setOnClickListener(this);

        mFinishLayout = (LinearLayout) findViewById(R.id.finish_layout);
        mFinishLayout.setOnClickListener(this);

        mUpdateOrCopyLayout = (LinearLayout) findViewById(R.id.update_or_copy_layout);
        mUpdateOrCopyLayout.setOnClickListener(this);

        mUpdateLayout = (LinearLayout) findViewById(R.id.update_layout);
        mUpdateLayout.setOnClickListener(this);

        mDeleteLayout = (LinearLayout) findViewById(R.id.delete_layout);
        mDeleteLayout.setOnClickListener(this);
        rl_left_finish = (RelativeLayout) findViewById(R.id.rl_left_finish);
        rl_left_finish.setOnClickListener(this);
    }

    /**
     * Posts the list item's Id to /Coupon/CouponDetail with request code 134 and parses the reply
     * as CouponDetailsBean. On success loadHeadData fills the header and starts the second
     * request. The index argument is not read. initPostParams is called before Id is put into the
     * shared mObjectMap, the same order every request method here follows.
     */
    private void getCouponDetails(int index) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Coupon/CouponDetail";
        mObjectMap.put("Id", couponHomeEntity.Id);

        HttpHelper.doPost(this,
                134,
                url,
                mObjectMap,
                CouponDetailsBean.class,
                new HttpCallBack<CouponDetailsBean>() {
                    @Override
                    public void onSuccess(int requestCode, String Json, CouponDetailsBean result) {

                        loadHeadData(result);

                    }


                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }



    //设置Web
    public void initWebviewSetting() {
        WebSettings webSettings = mWebviewLayout.getSettings();
        // Sends the app's own user agent from Constant with every page request.
        webSettings.setUserAgentString(Constant.User_Agent);
        webSettings.setSupportZoom(false);
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 设置js 可以直接打开窗口，如window.open()，默认为false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置Web视图,是否支持使用屏幕控件或手势进行缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 字大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // Network images stay blocked until onPageFinished unblocks them, so the page text lays
        // out before images are fetched.
        webSettings.setBlockNetworkImage(true); // 设置图片不加载
        mWebviewLayout.setWebViewClient(new WebViewClient() {

            // Every link opens in this same WebView instead of being handed to another app.
            // Returning true marks the load as handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                System.out.println("开始加载了");
                // The check stops the dialog from being shown again when onPageStarted fires more
                // than once, for example on redirects.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            // Unblocks images, then checks whether automatic image loading is on. If it was off,
            // the method only switches it on and leaves the dialog up. If it was already on (the
            // WebView default), the loading dialog is dismissed. webSettings is the local captured
            // from initWebviewSetting.
            public void onPageFinished(WebView view, String url) {
                webSettings.setBlockNetworkImage(false);
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                } else {
                    System.out.println("结束加载了");
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history and only leaves the activity when no earlier
        // page is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebviewLayout.canGoBack()) {
            // 点击返回按钮的时候判断有没有上一页
            mWebviewLayout.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so returning from the edit or copy screen shows fresh
        // counts and state.
        getCouponDetails(0);
    }

    /**
     * Mirrors the loaded State: 0 is not started, 1 is in progress and 2 is ended, matching the
     * labels set in loadHeadData. Only loadHeadData writes it. finishCoupon's success changes the
     * labels but not this value, so the title-bar menu follows the last loaded state until the
     * next resume.
     */
    private  int stattus = 0 ;
    /**
     * Last server bean. Whenever stattus is 1 or 2 this has been set, because both are written in
     * the same call. That is why only the state-0 menu needs a null check.
     */
    private  CouponDetailsBean couponHomeEntityss;
    /**
     * A null response only shows a toast and leaves the screen as it was. Otherwise the detail-URL
     * request starts first, the bean is kept for the menus, and the header, dates, count, status
     * label, colour and usage line are filled.
     */
    public void loadHeadData(CouponDetailsBean couponHomeEntity) {
        if (couponHomeEntity == null) {
            showToast("加载数据失败!");
        } else {
            loadDetailsData(couponHomeEntity.Id);
            couponHomeEntityss = couponHomeEntity;
            // State 0 labels the update button "修改" (modify). State 2 labels it "复制" (copy).
            // onClick reads this label back to choose between editing and copying. In state 0 or
            // 1, ContentType 0 hides one action layout and blocks copying. A State outside 0 to 2
            // matches no case and leaves stattus and the labels unchanged.
            switch (couponHomeEntity.State) {
                case 0:
                    stattus = 0 ;
                    update.setText("修改");
                    mUpdateIcon.setText(getResources().getString(R.string.qz_61));
                    mUpdateIcon.setTypeface(QieZiApplication.ICON_FONT);
                    if(couponHomeEntity.ContentType == 0) {
                        mUpdateLayout.setVisibility(View.GONE);
                        isNoCopy = true;
                    }
                    break;
                case 1:
                    stattus = 1 ;
                    if(couponHomeEntity.ContentType == 0) {
                        mUpdateOrCopyLayout.setVisibility(View.GONE);
                        isNoCopy = true;
                    }
                    break;
                case 2:
                    stattus = 2;
                    update.setText("复制");
                    mUpdateIcon.setText(getResources().getString(R.string.qz_108));
                    mUpdateIcon.setTypeface(QieZiApplication.ICON_FONT);
                    break;
            }

            if (TextUtils.isEmpty(couponHomeEntity.CouponName)) {
                mCouponTitle.setText("");
            } else {
                mCouponTitle.setText(couponHomeEntity.CouponName);
            }
            String PlanTime = "";
            String PlanTime1 = "";
            if (TextUtils.isEmpty(couponHomeEntity.CouponBeginTime)) {
                PlanTime = "";
            } else {
                // Both times are passed through DateUtils for display. An empty time shows as
                // empty text rather than being parsed.
                PlanTime = DateUtils.getStrToSelfDefinedData3(couponHomeEntity.CouponBeginTime);
            }
            if (TextUtils.isEmpty(couponHomeEntity.CouponEndTime)) {
                PlanTime1 = "";
            } else {
                PlanTime1 = DateUtils.getStrToSelfDefinedData3(couponHomeEntity.CouponEndTime);
            }
            mTagName1.setText(PlanTime);
            mTagName2.setText(PlanTime1);
            // The number is appended to an empty string so setText receives text rather than an
            // int, which would be read as a resource id.
            mTagCount1.setText(couponHomeEntity.CouponNumber + "");

            switch (couponHomeEntity.State) {

                case 0:
                    mCouponOption.setText("未开始");
                    break;
                case 1:
                    mCouponOption.setText("进行中");
                    break;
                case 2:
                    mCouponOption.setText("已结束");
                    break;
            }
            // An empty colour sets ARGB 0, which is fully transparent. Otherwise the string, such
            // as "#FF5722", goes through Color.parseColor, which throws IllegalArgumentException
            // for text it cannot read. The background must be a GradientDrawable for the cast to
            // work.
            if (TextUtils.isEmpty(couponHomeEntity.CouponColor)) {
                GradientDrawable drawable = (GradientDrawable) mLayoutColor.getBackground();
                drawable.setColor(0);
            } else {
                GradientDrawable drawable = (GradientDrawable) mLayoutColor.getBackground();
                drawable.setColor(Color.parseColor(couponHomeEntity.CouponColor));
            }
            String P1 = "" + couponHomeEntity.GetCount;
            String P2 = "" + couponHomeEntity.UseCount;
            // Unused equals received minus used. For example, GetCount 10 and UseCount 3 give
            // "未使用7/使用3/领用10" (unused 7, used 3, received 10).
            int P4 = (couponHomeEntity.GetCount - couponHomeEntity.UseCount);
            mCouponStartdateEdit.setText("未使用" + P4 + "/使用" + P2 + "/领用" + P1);


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // Opens the menu for the last loaded state. A stattus outside 0 to 2 opens
                // nothing.
                if (stattus == 0) {
                    CouponActivityNoStart();
                } else if (stattus == 1) {
                    CouponActivityIng();
                } else if (stattus == 2) {
                    CouponActivityEd();
                }

                break;
            case R.id.coupon_startdate:
                Bundle bundle1 = new Bundle();
                // Passes the original list item on, not the server bean.
                bundle1.putSerializable("Object", couponHomeEntity);
                toActivity(CouponReceiveStatusActivity.class, bundle1);
                break;
            case R.id.share_layout:
                // Share text, link and photo come from the list item, not from the server
                // response.
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(couponHomeEntity.CouponName);
                shareEntity.setDes(couponHomeEntity.CouponIntrol);
                shareEntity.setShareUrl(couponHomeEntity.ShareUrl);
                shareEntity.setPhotoUrl(couponHomeEntity.PhotoUrl);

                showShareDialog(shareEntity);
                break;
            case R.id.finish_layout:
                if (alertDialog != null) alertDialog.show();
                break;
            case R.id.update_or_copy_layout:
                Bundle bundle = new Bundle();
                bundle.putString("Id", couponHomeEntity.Id);
                bundle.putInt("Type", 2);
                toActivity(CouponNewAddActivity.class, bundle);
                break;
            case R.id.update_layout:
                // Branches on the label set in loadHeadData or finishCoupon. "修改" edits with Type
                // 2 and keeps this screen, so onResume reloads it on return. Any other label
                // copies with Type 1 and closes this screen.
                if (update.getText().toString().equals("修改")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("Id", couponHomeEntity.Id);
                    bundle2.putInt("Type", 2);
                    toActivity(CouponNewAddActivity.class, bundle2);
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("Id", couponHomeEntity.Id);
                    bundle2.putInt("Type", 1);
                    toActivity(CouponNewAddActivity.class, bundle2);
                    finish();
                }
                break;
            case R.id.delete_layout:
                // Deletes at once, with no confirmation step here.
                deleteCoupon(couponHomeEntity.Id);

                break;
            case R.id.tv_right_alight_right_button:
                // The preview URL is passed under the key "CouponID". Before the second request
                // succeeds, the tap is ignored.
                if (entity != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("CouponID", entity.getPreviewUrl());
                    toActivity(CouponPreviewActivity.class, bundle3);
                }
                break;
            case R.id.rl_left_finish:
                finish();
                break;
            case R.id.more_select:
                getPopuWindow();
                break;
        }
    }

    /**
     * 底部dialog弹出
     *
     * @param shareEntity
     */
    public void showShareDialog(final ShareEntity shareEntity) {
        // The WeChat choices set WeixinType, which shareToWX maps as 0 to WXSceneSession and 1 to
        // WXSceneTimeline, and then start the image download. The QQ and Qzone choices share right
        // away.
        RecommentDialog recommentDialog = new RecommentDialog(this, new RecommentDialog.RecommentDialogOnClickListener() {
            @Override
            public void OnFriendCicleClick() {
                shareEntity.setWeixinType(1);
                getPic(shareEntity);
            }

            @Override
            public void OnWeChatClick() {
                shareEntity.setWeixinType(0);
                getPic(shareEntity);

            }

            @Override
            public void OnMicroBlogSina() {

                shareWeibo(shareEntity);

            }

            @Override
            public void OnQQFriend() {
                shareQQFriend(shareEntity);
            }

            @Override
            public void OnQQZone() {
                shareQQQone(shareEntity);
            }
        });
        recommentDialog.show();
    }

    /**
     * Menu for an in-progress coupon, with edit, end, copy and delete. lightof dims the screen
     * once the popup is shown, and the dismiss listener calls lighton to undo it. ContentType is
     * passed so the popup can adapt its items.
     */
    public void CouponActivityIng() {
        CouponEditPopuWindow couponEditPopuWindow = new CouponEditPopuWindow(this ,couponHomeEntityss.ContentType);
        couponEditPopuWindow.showAsDropDown(mRightBtn);
        lightof();
        couponEditPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });

        couponEditPopuWindow.setOnBtnClickListener(new CouponEditPopuWindow.OnBtnClickListener() {
            @Override
            public void onBtnUpdataClickListener() {
                Bundle bundle2 = new Bundle();
                bundle2.putString("Id", couponHomeEntity.Id);
                bundle2.putInt("Type", 2);
                toActivity(CouponNewAddActivity.class, bundle2);
            }

            @Override
            public void onBtnOverClickListener() {
                if (alertDialog != null) alertDialog.show();
            }

            @Override
            public void onBtnCopyClickListener() {
                Bundle bundle2 = new Bundle();
                bundle2.putString("Id", couponHomeEntity.Id);
                bundle2.putInt("Type", 1);
                toActivity(CouponNewAddActivity.class, bundle2);
                finish();
            }

            @Override
            public void onBtnDeleteClickListener() {

                deleteCoupon(couponHomeEntity.Id);
            }


        });
    }

    /**
     * Menu for an ended coupon, offering only copy, which closes this screen, and delete.
     */
    public void CouponActivityEd() {
        CouponEditOverPopuWindow couponEditPopuWindow = new CouponEditOverPopuWindow(this);
        couponEditPopuWindow.showAsDropDown(mRightBtn);
        lightof();
        couponEditPopuWindow.setOnBtnClickListener(new CouponEditOverPopuWindow.OnBtnClickListener() {
            @Override
            public void onBtnCopyClickListener() {
                Bundle bundle2 = new Bundle();
                bundle2.putString("Id", couponHomeEntity.Id);
                bundle2.putInt("Type", 1);
                toActivity(CouponNewAddActivity.class, bundle2);
                finish();
            }

            @Override
            public void onBtnDeleteClickListener() {

                deleteCoupon(couponHomeEntity.Id);
            }
        });
        couponEditPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
    }

    /**
     * Menu for a coupon that has not started, offering edit and delete. It returns early before
     * the first detail response, since stattus defaults to 0.
     */
    public void CouponActivityNoStart() {
        if (couponHomeEntityss == null) {
            return;
        }
        CouponEditNoStartPopuWindow couponEditPopuWindow = new CouponEditNoStartPopuWindow(this  , couponHomeEntityss.ContentType);
        couponEditPopuWindow.showAsDropDown(mRightBtn);
        lightof();
        couponEditPopuWindow.setOnBtnClickListener(new CouponEditNoStartPopuWindow.OnBtnClickListener() {
            @Override
            public void onBtnUpdataClickListener() {
                Bundle bundle2 = new Bundle();
                bundle2.putString("Id", couponHomeEntity.Id);
                bundle2.putInt("Type", 2);
                toActivity(CouponNewAddActivity.class, bundle2);
            }

            @Override
            public void onBtnDeleteClickListener() {

                deleteCoupon(couponHomeEntity.Id);
            }


        });
        couponEditPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
    }


    /**
     * A new TencentUtils is stored in instance so onActivityResult can hand it the result of the
     * QQ screen.
     */
    private void shareQQFriend(ShareEntity shareEntity) {

        instance = new TencentUtils(this);
        instance.doShareToQQ(shareEntity.getTitle(),shareEntity.getShareUrl(),shareEntity.getDes(),shareEntity.getPhotoUrl(),"示例应用");
    }

    private void shareQQQone(ShareEntity shareEntity) {
        instance = new TencentUtils(this);
        instance.doShareToQzone(shareEntity.getTitle(),shareEntity.getShareUrl(),shareEntity.getDes(),shareEntity.getPhotoUrl());
    }

    /**
     * Last TencentUtils created by a QQ or Qzone share. It stays null until one of those shares
     * runs.
     */
    private TencentUtils instance;

    private void shareWeibo( ShareEntity shareEntity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after a QQ or Qzone share has created instance.
        if (instance != null) {
            instance.onActivityResultData(requestCode, resultCode, data);
        }
    }


    /**
     * Written on the getPic worker thread and read by shareToWX on that same thread.
     */
    private Bitmap mBitmap;

    /**
     * Downloads the share image on a worker thread before sending to WeChat. mBitmap is replaced
     * on every share, and is null without a photo URL or a download. Only IOException is caught
     * here.
     */
    public void getPic(ShareEntity shareEntity) {
        new Thread() {
            public void run() {
                try {
                    // With no photo URL the share goes out at once without a thumbnail, still on
                    // the worker thread.
                    if (TextUtils.isEmpty(shareEntity.getPhotoUrl())) {
                        mBitmap = null;
                        shareToWX(shareEntity);
                        return;
                    }
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request
                            .Builder()
                            .url(shareEntity.getPhotoUrl())
                            .build();
                    // A blocking call, which is allowed here because it runs off the main thread.
                    // The finally block closes the body even when decoding fails.
                    ResponseBody body = client.newCall(request).execute().body();
                    try {
                        InputStream in = body.byteStream();
                        // decodeStream returns null for bytes that are not an image, and shareToWX
                        // then sends no thumbnail.
                        mBitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        body.close();
                    }
                    // The Handler is created after Looper.prepare on this same worker thread, so
                    // shareToWX runs on the worker thread, not the main thread. Looper.loop()
                    // keeps the thread in its message loop until the handler quits it.
                    Looper.prepare();
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            shareToWX(shareEntity);
                            Looper.myLooper().quit();
                        }
                    }.sendEmptyMessage(0);
                    Looper.loop();
                } catch (IOException e) {
                    e.printStackTrace();
                    mBitmap = null;
                    shareToWX(shareEntity);
                }
            }
        }.start();
    }

    /**
     * Builds a web-page message from the share link, title and description, attaches a thumbnail
     * when mBitmap is set, and sends it to the scene chosen by WeixinType.
     */
    private void shareToWX(ShareEntity shareEntity) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareEntity.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareEntity.getTitle();
        msg.description =  shareEntity.getDes();
        if (mBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The thumbnail is scaled to 120 by 120 pixels with filtering. bmpToByteArray recycles
            // this scaled copy after encoding it, and mBitmap itself is kept.
            Bitmap thumb = Bitmap.createScaledBitmap(mBitmap, 120, 120, true);
            baos.toByteArray();
            msg.thumbData = bmpToByteArray(thumb, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds labels this request as its transaction.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A WeixinType other than 0 or 1 leaves req.scene at its default.
        if( shareEntity.getWeixinType() == 0){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if( shareEntity.getWeixinType() == 1){
            req.scene =  SendMessageToWX.Req.WXSceneTimeline;
        }
        mIWXAPI.sendReq(req);
    }

    /**
     * Encodes the bitmap as PNG. The quality value of 100 has no effect on a lossless format. When
     * needRecycle is true the bitmap is recycled after compress, once its bytes are already in the
     * stream, and the caller must not use it again. An error while closing the stream is printed
     * and ignored.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    AlertDialog alertDialog  = null ;
    /**
     * Cancel only closes the dialog. Confirm ends the coupon through finishCoupon, using the list
     * item's Id and State.
     */
    public void alertDialog(){
        alertDialog = new AlertDialog(this);
        alertDialog.builder().setTitle("提示").setMsg("确定结束？").setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finishCoupon(couponHomeEntity.Id , couponHomeEntity.State);
            }
        });
    }

    /**
     * Shows the copy/delete popup centred above more_select. For example, if the button is at
     * x=300 with width 40 and the popup measures 200 by 80 at screen y=900, it opens at x = 320 -
     * 100 = 220 and y = 900 - 80 = 820. Centring uses the view's unconstrained measured size, not
     * the 100dp window width.
     */
    public void getPopuWindow() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        View view = mLayoutInflater.inflate(R.layout.coupon_option_more, null);

        TextView txMakeProcess = (TextView) view.findViewById(R.id.make_Process);
        TextView txMakeVisit = (TextView) view.findViewById(R.id.make_visit);

        final PopupWindow popupWindow = new PopupWindow(view, CommonUtils.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // window dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the content measures at its natural
        // size before it is placed.
        view.measure(0, 0);
        int popupWidth = view.getMeasuredWidth();    //  获取测量后的宽度
        int popupHeight = view.getMeasuredHeight();  //获取测量后的高度
        int[] location = new int[2];
        more_select.getLocationOnScreen(location);
        popupWindow.showAtLocation(more_select, Gravity.NO_GRAVITY, (location[0] + more_select.getWidth() / 2) - popupWidth / 2, location[1] - popupHeight);
        txMakeProcess.setText("复制");
        txMakeVisit.setText("删除");
        // Copy is hidden when loadHeadData found ContentType 0 in state 0 or 1.
        if(isNoCopy){
            txMakeProcess.setVisibility(View.GONE);
        }else {
            txMakeProcess.setVisibility(View.VISIBLE);
        }
        txMakeProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Id", couponHomeEntity.Id);
                bundle2.putInt("Type", 1);
                toActivity(CouponNewAddActivity.class, bundle2);
                finish();
            }
        });
        txMakeVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                deleteCoupon(couponHomeEntity.Id);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bg.setVisibility(View.GONE);
            }
        });
        // The dim overlay is shown here and hidden again by the dismiss listener above.
        bg.setVisibility(View.VISIBLE);
    }
    /**
     * Posts the Id to /Coupon/DelCoupon with request code 1219. Success shows a toast and closes
     * the screen. An error only shows the server message.
     */
    public void deleteCoupon(String  Id){

        initPostParams();
        mObjectMap.put("Id", Id);

        HttpHelper.doPost(this,
                1219,
                ConstantApiUrl.HOST_CLINIC + "/Coupon/DelCoupon",
                mObjectMap,
                CouponNewAddColor.class,
                new HttpCallBack<CouponNewAddColor>() {
                    @Override
                    public void onSuccess(int requestCode, String Json, CouponNewAddColor result) {
                        showToast("删除成功!");
                        finish();
                    }


                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });

    }
    /**
     * 结束
     */
    public void finishCoupon(String ID, String Status) {
        initPostParams();
        mObjectMap.put("Id", ID);
        mObjectMap.put("State", "2");


        HttpHelper.doPost(this,
                1239,
                ConstantApiUrl.HOST_CLINIC + "/Coupon/SetCouponState",
                mObjectMap,
                CouponNewAddColor.class,
                new HttpCallBack<CouponNewAddColor>() {
                    @Override
                    public void onSuccess(int requestCode, String Json, CouponNewAddColor result) {
                        showToast("结束成功!");
                        mCouponOption.setText("已结束");

                        update.setText("复制");
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }
    /**
     * Repeats the detail request with code 1999 and parses it as CouponDetailsEntity to get the
     * detail URL. It does nothing without a list item or with an empty ID, though initPostParams
     * still runs. Success stores entity and loads its URL, which fires onPageStarted and brings up
     * the loading dialog.
     */
    public void loadDetailsData(String ID) {
        initPostParams();
        if (couponHomeEntity != null) {
            if (!TextUtils.isEmpty(ID)) {
                mObjectMap.put("Id", ID);


                HttpHelper.doPost(this,
                        1999,
                        ConstantApiUrl.HOST_CLINIC + "/Coupon/CouponDetail",
                        mObjectMap,
                        CouponDetailsEntity.class,
                        new HttpCallBack<CouponDetailsEntity>() {
                            @Override
                            public void onSuccess(int requestCode, String Json, CouponDetailsEntity result) {
                                entity = result;

                              mWebviewLayout.loadUrl(entity.getDeatilUrl());
                            }

                            @Override
                            public void onError(int ErrorCode, String ErrorMessage) {
                                showToast(ErrorMessage);
                            }
                        });
            }
        }
    }
}
