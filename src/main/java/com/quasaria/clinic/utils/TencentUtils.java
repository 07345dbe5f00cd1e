// Stand-in for QQ share (Tencent QQ / Qzone open SDK, not available here): there is no QQ SDK or QQ
// app, so a share only tells the user that QQ is not installed and nothing is sent.
package com.quasaria.clinic.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * QQ / QQ 空间分享。本环境没有 QQ SDK，分享时提示未安装 QQ，不发送任何内容。
 */
public class TencentUtils {

    public TencentUtils(Activity activity) {
    }

    /**
     * 分享到 QQ 好友
     */
    public void doShareToQQ(String title, String targetUrl, String summary, String imageUrl, String appName) {
        notInstalled();
    }

    /**
     * 分享到 QQ 空间
     */
    public void doShareToQzone(String title, String targetUrl, String summary, String imageUrl) {
        notInstalled();
    }

    /**
     * 分享界面返回的结果；没有 QQ SDK 时没有需要处理的结果
     */
    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
    }

    private void notInstalled() {
        ToastUtils.showToast("您还没有安装QQ，请先安装QQ客户端");
    }
}
