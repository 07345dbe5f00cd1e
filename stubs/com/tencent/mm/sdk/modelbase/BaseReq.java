// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (not served): a request to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /** Caller's id of the request. */
    public String transaction;
}
