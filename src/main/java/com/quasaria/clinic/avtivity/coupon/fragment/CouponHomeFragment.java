/*
 * Shows a paged list of coupons for one state number, taken from the fragment's arguments, and
 * sends each row's buttons to sharing, SMS, start, copy or detail actions. Pull-to-refresh and
 * load-more set pageIndex, then getListData posts the query, and initListData2View either replaces
 * the adapter's rows (page 1) or appends to them. Share buttons open a dialog. The WeChat choices
 * download the cover image on a worker thread into mBitmap before shareToWX sends the request. The
 * QQ choices go through a TencentUtils instance, and onActivityResult later passes results back to
 * it.
 */
package com.quasaria.clinic.avtivity.coupon.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.activity.CouponDetailsActivity;
import com.quasaria.clinic.avtivity.coupon.activity.CouponNewAddActivity;
import com.quasaria.clinic.avtivity.coupon.adapter.CouponListAdapter;
import com.quasaria.clinic.avtivity.coupon.entity.CouponHomeEntity;
import com.quasaria.clinic.avtivity.coupon.entity.CouponNewAddColor;
import com.quasaria.clinic.avtivity.coupon.entity.ShareEntity;
import com.quasaria.clinic.avtivity.coupon.weight.RecommentDialog;
import com.quasaria.clinic.avtivity.shortmessage.activity.send.SelectAddresseeActivity;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.TencentUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CouponHomeFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, CouponListAdapter.OnButtonClickListener {

    @BindView(R.id.yrcv_coupon_list)
    YRecycleview yrcvCouponList;
    private CouponListAdapter couponListAdapter;
    /**
     * State filter sent with every list request; initData sets it once, from saved state or
     * arguments under the key "Status", and it stays 0 if neither exists.
     */
    private int status;
    /**
     * One-based page for the next list request: refreshData resets it to 1, onLoadMore increments
     * it, and a failed request past page 1 steps it back.
     */
    private int pageIndex = 1;
    private IWXAPI mIWXAPI;
    /**
     * Null until the first QQ share; each QQ share replaces it, so onActivityResult passes results
     * to the most recent helper.
     */
    private TencentUtils instance; // qq分享的方法

    /**
     * The state goes into the arguments under "Status", the key initData reads, so the state is
     * available again when the framework re-creates the fragment.
     */
    public static CouponHomeFragment newInstance(int statuss) {
        Bundle args = new Bundle();
        args.putInt("Status", statuss);
        CouponHomeFragment fragment = new CouponHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void bindPresenter() {
        yrcvCouponList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment receives the list's refresh and load-more callbacks, which drive
        // pageIndex.
        yrcvCouponList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("Status");
        } else if (getArguments() != null) {
            status = getArguments().getInt("Status");
        }
        // The initial layout status is 0; the request callbacks switch it to 1 on success and 2 on
        // failure.
        showLayoutStatus(0);
        refreshData();
    }


    /**
     * Posts the state filter, the current page and a fixed page size of 20 to the coupon list
     * endpoint without a blocking dialog; the success callback passes the items to
     * initListData2View.
     */
    private void getListData() {
        initPostParams();
        mObjectHashMap.put("State", status);
        mObjectHashMap.put("PageIndex", pageIndex + "");
        mObjectHashMap.put("PageSize", "20");
        HttpHelper.doPostNoDialog(getActivity(), 1069,
                ConstantApiUrl.HOST_CLINIC + "/Coupon/CouponList", mObjectHashMap, CouponHomeEntity.class,
                new HttpCallBack<CouponHomeEntity>() {
                    @Override
                    public void onSuccess(int requestCode, String json, CouponHomeEntity couponHomeEntity) {
                        showLayoutStatus(1);
                        // A null response still switches the layout status but leaves the rows
                        // unchanged.
                        if (couponHomeEntity != null) {
                            initListData2View(couponHomeEntity.Items);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // Example: load-more moved pageIndex from 2 to 3; on failure it returns to
                        // 2, so the next load-more asks for page 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        showLayoutStatus(2);
                        showToast(ErrorMessage);
                    }
                });
    }

    /**
     * Creates the adapter on the first successful response and reuses it afterwards, registering
     * this fragment for its row buttons.
     */
    private void initListData2View(List<CouponHomeEntity.ClinicCouponList> Items) {
        // Hides any earlier empty view first, so it only reappears when a fresh page 1 comes back
        // empty.
        yrcvCouponList.setLoadingEmptyViewGone();
        if (couponListAdapter == null) {
            couponListAdapter = new CouponListAdapter();
            yrcvCouponList.setAdapter(couponListAdapter);
            couponListAdapter.setOnButtonClickListener(this);
        }
        if (pageIndex == 1) {
            couponListAdapter.setData(Items);
            if (ListUtils.isEmpty(Items)) {
                yrcvCouponList.showLoadingEmptyView();
            }
        } else {
            couponListAdapter.addData(Items);
        }

    }


    @Override
    public int setContentView() {
        return R.layout.fragment_couponhome_layout;
    }

    @Override
    public void initView() {
        /**
         * 初始化微信相关
         */
        mIWXAPI = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    protected void refreshData() {
        // Starts over from page 1; onStartButtonClick also calls this after a successful state
        // change.
        pageIndex = 1;
        getListData();
    }


    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is rolled back if the request fails.
        pageIndex++;
        getListData();
    }


    @Override
    public void onShareButtonClick(CouponHomeEntity.ClinicCouponList itemsBean) {
        // Each click builds a fresh ShareEntity, so the WeChat type set by one dialog does not
        // carry over to the next.
        ShareEntity shareEntity = new ShareEntity();
        // The coupon's name is the share title, as on the details screen.
        shareEntity.setTitle(itemsBean.CouponName);
        shareEntity.setDes(itemsBean.CouponIntrol);
        shareEntity.setShareUrl(itemsBean.ShareUrl);
        shareEntity.setPhotoUrl(itemsBean.PhotoUrl);
        showShareDialog(shareEntity);
    }


    private void showShareDialog(ShareEntity shareEntity) {
        // Each WeChat choice stores weixinType on the shared entity before getPic; shareToWX later
        // reads it to pick the destination.
        RecommentDialog mRecommentDialog = new RecommentDialog(getActivity(), new RecommentDialog.RecommentDialogOnClickListener() {
            @Override
            public void OnFriendCicleClick() {
                // 微信朋友圈
                shareEntity.setWeixinType(1);
                getPic(shareEntity);

            }

            @Override
            public void OnWeChatClick() {
                // 微信好友
                shareEntity.setWeixinType(0);
                getPic(shareEntity);
            }

            @Override
            public void OnMicroBlogSina() {
                //微博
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

        mRecommentDialog.show();
    }


    @Override
    public void onSmsButtonClick(CouponHomeEntity.ClinicCouponList itemsBean) {
        // Sets the "select_data" preference to true, then opens the addressee picker with Type 1,
        // this coupon's Id and an empty selection list.
        SPUtil.putBoolean("select_data", true);
        Bundle bundle = new Bundle();
        bundle.putInt("Type", 1);
        bundle.putString("CouponId", itemsBean.Id);
        bundle.putSerializable("check_list_data", new ArrayList<>());
        toActivity(SelectAddresseeActivity.class, bundle);
    }

    @Override
    public void onStartButtonClick(CouponHomeEntity.ClinicCouponList itemsBean) {
        // Sets this coupon's state to "1" (in progress). The progress dialog is hidden in both callbacks, and a
        // successful call reloads from page 1 so the row shows its new state.
        showDialog();
        initPostParams();
        mObjectHashMap.put("Id", itemsBean.Id);
        mObjectHashMap.put("State", "1");
        // Here the state is sent as the string "1", while the list query sends the state field as
        // an int.
        HttpHelper.doPostNoDialog(getActivity(), 1239,
                ConstantApiUrl.HOST_CLINIC + "/Coupon/SetCouponState", mObjectHashMap, CouponNewAddColor.class,
                new HttpCallBack<CouponNewAddColor>() {
                    @Override
                    public void onSuccess(int requestCode, String json, CouponNewAddColor s) {
                        hideDialog();
                        showToast("开启成功!");
                        refreshData();
                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        hideDialog();
                        showToast(errorMessage);
                    }
                });
    }

    @Override
    public void onCopyButtonClick(CouponHomeEntity.ClinicCouponList itemsBean) {
        Bundle b = new Bundle();
        b.putString("Id", itemsBean.Id);
        b.putInt("Type", 1);//复制
        toActivity(CouponNewAddActivity.class, b);
    }

    @Override
    public void onItemClickListener(CouponHomeEntity.ClinicCouponList itemsBean) {
        Bundle bundle = new Bundle();
        // The whole row object is passed to the details screen as a Serializable under "Object".
        bundle.putSerializable("Object", itemsBean);
        toActivity(CouponDetailsActivity.class, bundle);

    }

    /*    微博分享*/
    private void shareWeibo(ShareEntity shareEntity) {
    }

    /*
            QQ分享好友
             */
    private void shareQQFriend(ShareEntity shareEntity) {
        instance = new TencentUtils(getActivity());
        // Only the friend share passes the trailing app-name string; the zone share takes just the
        // four entity fields.
        instance.doShareToQQ(shareEntity.getTitle(), shareEntity.getShareUrl(), shareEntity.getDes(), shareEntity.getPhotoUrl(), "茄子云诊所");
    }

    /*
    QQ空间分享
     */
    private void shareQQQone(ShareEntity shareEntity) {
        instance = new TencentUtils(getActivity());
        instance.doShareToQzone(shareEntity.getTitle(), shareEntity.getShareUrl(), shareEntity.getDes(), shareEntity.getPhotoUrl());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first; the QQ helper sees results only after a QQ
        // share has created it.
        super.onActivityResult(requestCode, resultCode, data);
        // qq的操作类似于Activity的回调
        // 加入监听
        if (instance != null) {
            instance.onActivityResultData(requestCode, resultCode, data);
        }
    }

    /**
     * Written by the download thread and read by shareToWX. Each getPic path sets it, to null when
     * there is no image, so a previous share's image is never reused.
     */
    private Bitmap mBitmap;

    /*
    得到Bitmap图片
     */
    public void getPic(final ShareEntity shareEntity) {
        // When WeChat is not installed, a toast is shown and no thread is started.
        if (!mIWXAPI.isWXAppInstalled()) {
            ToastUtils.showToast("请安装微信客户端");
            return;
        }
        // The worker thread fetches PhotoUrl synchronously with OkHttp and decodes it into
        // mBitmap, then shares.
        new Thread() {
            @Override
            public void run() {
                try {
                    // With no image URL, the share is sent at once without a thumbnail.
                    if (TextUtils.isEmpty(shareEntity.getPhotoUrl())) {
                        mBitmap = null;
                        shareToWX(shareEntity);
                        return;
                    }
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(shareEntity.getPhotoUrl())
                            .build();
                    Response response = client.newCall(request).execute();
                    InputStream in = response.body().byteStream();
                    mBitmap = BitmapFactory.decodeStream(in);
                    response.body().close();
                    // The thread gets its own Looper and posts one message; the handler shares and
                    // then quits that Looper, so Looper.loop() returns and the thread ends.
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
     * 微信分享
     */
    private void shareToWX(ShareEntity shareEntity) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        //填写网页的Url
        webpage.webpageUrl = shareEntity.getShareUrl();
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareEntity.getTitle();//标题
        msg.description = shareEntity.getDes();//描述

        // A thumbnail is attached only when mBitmap is set: a 120x120 scaled copy is PNG-encoded
        // and then recycled, while mBitmap itself is kept.
        if (mBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //这里是设置缩略图的
            Bitmap thumbBmp = Bitmap.createScaledBitmap(mBitmap, 120, 120, true);
            baos.toByteArray();
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // weixinType 0 sends to a chat and 1 to the timeline; the dialog only ever sets these two
        // values.
        if (shareEntity.getWeixinType() == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;//发送至回话
        } else if (shareEntity.getWeixinType() == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//发送至朋友圈
        }
        mIWXAPI.sendReq(req);
    }

    /**
     * 将分享图片转为PNG字节数组
     */
    private static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 has no effect for the lossless PNG format; the whole bitmap is encoded at
        // its current size.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // When needRecycle is true, the caller must not use the bitmap after this call.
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

}
