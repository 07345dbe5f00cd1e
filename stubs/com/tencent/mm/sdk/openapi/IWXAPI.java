// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (not served): the link to the WeChat app.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands a request (share, pay) to the WeChat app; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
