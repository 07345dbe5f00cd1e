/*
 * Displays a product's detail page in a web view, lets the user share it to WeChat and, after two
 * server checks, starts the staging application flow. The product and channel id come from the
 * extras. initData fetches the details, which supply the page url, the share text and a logo url;
 * the logo is downloaded on a worker thread for the share thumbnail. Applying first asks whether
 * applying is allowed, then fetches the clinic's remaining limit and moves on only when that limit
 * covers the product's minimum cost, choosing the next screen by channel id. Sharing does nothing
 * until the details have arrived.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.AllDoctor;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplyFirstStepNewActivity;
import com.quasaria.clinic.avtivity.golden.bean.GoldMainEggplantBean;
import com.quasaria.clinic.avtivity.golden.bean.HospitalLimit;
import com.quasaria.clinic.avtivity.golden.bean.ProductDetailsBean;
import com.quasaria.clinic.avtivity.golden.views.ShareDialog;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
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

public class OverlayingStageDetailsActivity extends BaseActivity implements ShareDialog.OnButtonClicklistener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.wv_overlaying_stage_details)
    WebView wvOverlayingStageDetails;

    /**
     * The product passed in by the caller; initView and getDetailsData read it without a null
     * check, so callers must supply it.
     */
    private GoldMainEggplantBean.ListBean listBean;
    /**
     * Stays null until the detail request succeeds; shareToWX checks it to decide whether there is
     * anything to share.
     */
    private ProductDetailsBean productDetailsBeanss;
    private IWXAPI mIWXAPI;
    /**
     * Share thumbnail filled by getPic's worker thread; it is null until the download finishes,
     * and stays null if the download fails.
     */
    private Bitmap mBitmap;
    /**
     * Channel id from the extras, defaulting to 1000004; it is forwarded to the next screen and
     * decides which first step screen opens.
     */
    private int ChannelId;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            listBean = (GoldMainEggplantBean.ListBean) bundle.getSerializable("listBean");
            ChannelId = bundle.getInt("ChannelId", 1000004);
        }
    }

    @Override
    public int setContentView() {
        // Creates and registers the WeChat API handle that shareToWX sends its requests through.
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
        return R.layout.activity_overlaying_stage_details;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText(listBean.ProductName);
        rightBtn.setText("分享");
    }

    @Override
    public void initData() {
        getDetailsData();
    }

    private void getDetailsData() {
        initPostParams();
        // Only the product id is added on top of the common parameters from initPostParams.
        mObjectMap.put("productId", listBean.ProductId);
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/ProductDetail";
        HttpHelper.doGet(this, 135, url, mObjectMap,
                ProductDetailsBean.class, new HttpCallBack<ProductDetailsBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, ProductDetailsBean productDetailsBean) {
                        productDetailsBeanss = productDetailsBean;
                        // The page load and the logo download both start only after a successful
                        // response, so on error the web view stays blank and no thumbnail is
                        // fetched.
                        wvOverlayingStageDetails.loadUrl(productDetailsBeanss.Url);
                        getPic(productDetailsBeanss.Logo);
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_overlaying_stage_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                initShareDialog();
                break;
            case R.id.tv_overlaying_stage_apply:
                toApplyForFirstActivity();
                break;
            default:
                break;
        }
    }

    private void toApplyForFirstActivity() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/AllowToApply";
        HttpHelper.doGet(this, 146, url, mObjectMap,
                AllDoctor.class, new HttpCallBack<AllDoctor>() {
                    @Override
                    public void onSuccess(int requestCode, String json, AllDoctor allDoctor) {
                        // The response body is not used; reaching onSuccess alone means applying
                        // is allowed, and the quota check follows.
                        IsQuotaApply(listBean);
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // A 403 is shown in a dialog the user must dismiss; other errors appear
                        // only as a toast.
                        if (ErrorCode == 403) {
                            showNotAllowDialog(ErrorMessage);
                        } else {
                            showToast(ErrorMessage);
                        }
                    }
                });
    }

    private void showNotAllowDialog(String errorMessage) {
        AlertDialog dialog = new AlertDialog(OverlayingStageDetailsActivity.this)
                .builder();
        dialog.setTitle("提示");
        dialog.setMsg(errorMessage);
        dialog.setNegativeButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    private void IsQuotaApply(GoldMainEggplantBean.ListBean listBean) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/GetHospitalLimit";
        HttpHelper.doGet(this, 146, url, mObjectMap,
                HospitalLimit.class, new HttpCallBack<HospitalLimit>() {
                    @Override
                    public void onSuccess(int requestCode, String json, HospitalLimit hospitalLimit) {
                        // The remaining limit must be at least the product's minimum cost. With
                        // RemainLimit 5000 and AllowMinCost 8000, a toast reports the shortfall;
                        // with RemainLimit 8000 or more, the next step opens.
                        if (hospitalLimit.RemainLimit < listBean.AllowMinCost) {
                            showToast("诊所额度不足");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("listBean", listBean);
                            bundle.putDouble("RemainLimit", hospitalLimit.RemainLimit);
                            bundle.putInt("Type", 1);
                            bundle.putInt("ChannelId", ChannelId);
                            // Channel 1000005 goes to the newer first step screen and every other
                            // channel goes to ApplyForStagingFirstActivity; both receive the same
                            // bundle.
                            if (ChannelId == 1000005) {
                                toActivity(LoveTeethApplyFirstStepNewActivity.class, bundle);
                            } else {
                                toActivity(ApplyForStagingFirstActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }

    private void initShareDialog() {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show();
        // Routes the dialog's buttons back to OnWxClick, OnWxCircleClick and OnWxCollectionClick
        // below.
        shareDialog.setOnButtonClicklistener(this);
    }

    /**
     * 分享到微信
     */
    private void shareToWX(int flag) {
        // Before the details arrive there is no share url or title, so a share tap does nothing.
        if (productDetailsBeanss == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = productDetailsBeanss.ShareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = productDetailsBeanss.ShareTitle;
        msg.description = productDetailsBeanss.ClientDetail;

        // The thumbnail is attached only once the logo download has finished; otherwise the
        // message is sent without one.
        if (mBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality value, so the resulting byte count depends
            // on the bitmap alone.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] datas = baos.toByteArray();
            msg.thumbData = datas;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as a per-request transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Flag 0 sends to a chat, 1 to the timeline and 2 to favorites; any other value leaves the
        // scene at its default.
        if (flag == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (flag == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (flag == 2) {
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        }

        mIWXAPI.sendReq(req);
    }

    public void getPic(String url) {
        //开启一个新线程，在新线程里执行耗时的方法
        new Thread() {
            @Override
            public void run() {
                // Runs a blocking OkHttp call off the main thread; an IOException is only printed
                // and leaves mBitmap unchanged.
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder().url(url).build();
                    ResponseBody body = client.newCall(request).execute().body();
                    try {
                        InputStream in = body.byteStream();
                        mBitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        // Closing the body in finally releases the response even if decoding
                        // throws.
                        body.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void OnWxClick() {
        shareToWX(0);
    }

    @Override
    public void OnWxCircleClick() {
        shareToWX(1);
    }

    @Override
    public void OnWxCollectionClick() {
        shareToWX(2);
    }

}
