/*
 * Hosts a JavaScript-enabled WebView that opens the URL stored in the DiscoveryUrl app setting and
 * shows load progress in a bar. The page shares content by calling the Share bridge with JSON,
 * which is parsed into a ShareBean and shown as a share dialog on the main thread. WeChat shares
 * first download the icon on a worker thread into the shared mBitmap field, then build and send
 * the request from that thread; QQ and Qzone shares hand the fields to TencentUtils. canGoBack and
 * goBack expose the WebView history to the host.
 */
package com.quasaria.clinic.avtivity.discover;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.weight.RecommentDialog;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.TencentUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DiscoverFragment extends BaseFragment {
    @BindView(R.id.wv_home_find)
    WebView wvHomeFind;
    @BindView(R.id.pb_home_discover)
    ProgressBar pbHomeDiscover;

    private IWXAPI mIWXAPI;
    /**
     * Icon of the entry being shared to WeChat, written by the download thread in getPic and read
     * by shareToWX on that same thread.
     */
    private Bitmap mBitmap;

    public static DiscoverFragment newInstance() {

        Bundle args = new Bundle();

        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_home_discover;
    }

    @Override
    public void initView() {

        mIWXAPI = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        mIWXAPI.registerApp("YOUR_WX_APP_ID");

        wvHomeFind.setVerticalScrollbarOverlay(true);
        WebSettings settings = wvHomeFind.getSettings();
        settings.setUserAgentString(Constant.User_Agent);//设置用户代理，加字段
        //设置是否支持缩放
        settings.setSupportZoom(false);
        // 支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setDomStorageEnabled(true);
        // 重写一些模式
        wvHomeFind.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView and true is returned, so pages open
                // here rather than in another app.
                view.loadUrl(url);
                return true;
            }

        });
        wvHomeFind.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress updates are skipped when the bar field is null.
                if (pbHomeDiscover != null) {
                    if (newProgress == 100) {
                        pbHomeDiscover.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        pbHomeDiscover.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        pbHomeDiscover.setProgress(newProgress);//设置进度值
                    }
                }
            }

        });
        // The start page comes from the stored app setting keyed "DiscoveryUrl"; only the first
        // entry is used, and if there is none nothing is loaded.
        List<AppSettingModel> listAppSetting = AppSettingNewDataUtils.instance(getActivity()).getAppSettingModel("DiscoveryUrl");
        if (!ListUtils.isEmpty(listAppSetting)) {
            wvHomeFind.loadUrl(listAppSetting.get(0).getSettingValue());
        }
        // Registers the Share bridge under the name "native", so page scripts call
        // native.Share(json) to open the share sheet.
        wvHomeFind.addJavascriptInterface(new Share(), "native");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {

    }

    private class Share {
        @JavascriptInterface
        public void Share(String str) {
            LogUtil.d("分享数据", str);

            // The JSON string from the page is mapped by field name onto ShareBean's url, icon,
            // description and title.
            final ShareBean shareBean = new Gson().fromJson(str, ShareBean.class);
            // WebView calls this on its own bridge thread; the share sheet is shown on the UI thread
            QieZiApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    showShareDialog(shareBean);
                }
            });

        }
    }

    private TencentUtils instance;

    /**
     * Each dialog option calls one share path: WeChat friend and timeline go through getPic with
     * type 0 and 1, QQ and Qzone through TencentUtils.
     */
    public void showShareDialog(final ShareBean shareEntity) {

        RecommentDialog recommentDialog = new RecommentDialog(getActivity(), new RecommentDialog.RecommentDialogOnClickListener() {

            @Override
            public void OnFriendCicleClick() {
                getPic(shareEntity, 1);  //微信朋友圈
            }

            @Override
            public void OnWeChatClick() {
                getPic(shareEntity, 0); //微信分享好友
            }

            @Override
            public void OnMicroBlogSina() {
                shareWeibo(shareEntity);  //新浪微博
            }

            @Override
            public void OnQQFriend() {
                shareQQFriend(shareEntity);  //QQ Friend
            }

            @Override
            public void OnQQZone() {
                shareQQQone(shareEntity); //QQ Qone
            }
        });
        recommentDialog.show();
    }


    private void shareWeibo(ShareBean shareEntity) {

    }

    private void shareQQFriend(ShareBean shareEntity) {

        instance = new TencentUtils(getActivity());
        // The QQ path passes the icon URL itself to TencentUtils, so no image is downloaded here,
        // unlike the WeChat path.
        instance.doShareToQQ(shareEntity.title, shareEntity.url, shareEntity.description, shareEntity.icon, "云诊所");

    }

    private void shareQQQone(ShareBean shareEntity) {

        instance = new TencentUtils(getActivity());
        instance.doShareToQzone(shareEntity.title, shareEntity.url, shareEntity.description, shareEntity.icon);
    }

    public void getPic(final ShareBean shareEntity, final int type) {
        // Without WeChat installed only a toast is shown and no download starts.
        if (!mIWXAPI.isWXAppInstalled()) {
            ToastUtils.showToast("请安装微信客户端");
        } else {
            new Thread() {
                public void run() {
                    try {
                        OkHttpClient mOkHttpClient = new OkHttpClient();
                        Request request = new Request.Builder()
                                .url(shareEntity.icon)
                                .build();
                        Call call = mOkHttpClient.newCall(request);
                        // execute blocks until the response arrives, which is why the download
                        // runs on its own thread rather than the dialog's click thread.
                        Response response = call.execute();
                        InputStream inputStream = response.body().byteStream();  //得到图片的流
                        // decodeStream returns null when the bytes are not an image, and shareToWX
                        // then sends the message without a thumbnail.
                        mBitmap = BitmapFactory.decodeStream(inputStream);
                        response.close();
                        // The thread gets its own Looper so the Handler below can be created on
                        // it; the message makes shareToWX run on this worker thread, and quitting
                        // the Looper ends loop() so the thread can finish.
                        Looper.prepare();
                        new Handler() {
                            @Override
                            public void handleMessage(android.os.Message msg) {
                                super.handleMessage(msg);
                                shareToWX(shareEntity, type);
                                Looper.myLooper().quit();
                            }
                        }.sendEmptyMessage(0);

                        Looper.loop();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    private void shareToWX(ShareBean shareEntity, int type) {
        WXWebpageObject webpage = new WXWebpageObject();

        webpage.webpageUrl = shareEntity.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareEntity.title;
        msg.description = shareEntity.description;

        if (mBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // WeChat gets a 120 by 120 scaled copy, which bmpToByteArray recycles after encoding,
            // while mBitmap itself is kept.
            Bitmap thumb = Bitmap.createScaledBitmap(mBitmap, 120, 120, true);
            baos.toByteArray();
            msg.thumbData = bmpToByteArray(thumb, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Type 0 targets a chat session and 1 the timeline; any other value leaves scene
        // unassigned here.
        if (type == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        mIWXAPI.sendReq(req);
    }

    /**
     * Encodes the bitmap as PNG, which is lossless so the quality of 100 has no effect, and when
     * needRecycle is true frees the bitmap, so the caller must not use it afterwards.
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

    @Override
    public boolean fragmentState() {
        return false;
    }


    /**
     * Lets the host check for WebView history before handling back; returns false when the view is
     * not bound.
     */
    public boolean canGoBack() {
        if (wvHomeFind != null) {
            return wvHomeFind.canGoBack();
        }
        return false;
    }


    public void goBack() {
        if (wvHomeFind != null) {
            wvHomeFind.goBack();
        }

    }
}
