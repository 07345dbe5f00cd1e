/*
 * Fetches the advance-money summary and its paged list over HTTP GET and passes each parsed bean
 * to the caller's callback. Both methods build a query map with beginTime and endTime. The list
 * request also sends the page and a fixed page size. On success with a non-null bean the matching
 * callback fires. On error only a toast is shown, so the callback is never invoked and a caller
 * waiting on it gets nothing.
 */
package com.quasaria.clinic.avtivity.advancemoneys.contrat.mode;

import android.content.Context;

import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundyuanBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AdvanceModeData implements AdvanceMoneyMode{
    @Override
    public void getFoundHeadCallBack(Context context, String startTime, String endTime, String payType, String id, final FoundHeadCallBack foundHeadCallBack) {
        // The query carries only beginTime and endTime; the other parameters do not reach the
        // request.
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("beginTime", startTime);
        mObjectMap.put("endTime", endTime);
        // Request code 10 keeps this call apart from the list request, which uses 20, inside the
        // shared HttpHelper callback path.
        HttpHelper.doGet(context, 10, ConstantApiUrl.AdvanceMoney, mObjectMap, FoundyuanBean.class, new HttpCallBack<FoundyuanBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, FoundyuanBean advanceMoneyBean) {
                        // A null bean is dropped silently, so the caller's callback runs only for
                        // a parsed response.
                        if (advanceMoneyBean != null) {
                            foundHeadCallBack.onFoundHead(advanceMoneyBean);
                        }
                    }
                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        ToastUtils.showToast(ErrorMessage);
                    }
                });
        }
    @Override
    public void getFoundListCallBack(Context context, String startTime, String endTime,int page, String payType, final FoundListCallBack foundListCallBack) {
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("beginTime", startTime);
        mObjectMap.put("endTime", endTime);
        // pageIndex goes out as the caller's int, while pageSize is the string "20", so each page
        // asks for twenty rows.
        mObjectMap.put("pageIndex", page);
        mObjectMap.put("pageSize", "20");
        HttpHelper.doGet(context, 20, ConstantApiUrl.AdvanceMoneyList, mObjectMap, FoundsListBean.class, new HttpCallBack<FoundsListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, FoundsListBean foundsListBean) {
                if (foundsListBean != null) {
                    foundListCallBack.onFoundList(foundsListBean);
                }
            }
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }
}
