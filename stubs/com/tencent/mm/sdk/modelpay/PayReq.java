// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (not served): a payment request.
// Nothing here pays it (see IWXAPI).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
