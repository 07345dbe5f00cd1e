/*
 * Implements FoundMode by building a query map and issuing GET requests through HttpHelper, one
 * for the summary and one for a list page. A success with a non-null body is forwarded to the
 * caller's callback. A null body is dropped silently, and an error only shows a toast, so the
 * caller hears nothing on failure.
 */
package com.quasaria.clinic.avtivity.capitalflow.presenter;

import android.content.Context;

import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundyuanBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FoundmodeListBean implements FoundMode {

    @Override
    public void getFoundHeadCallBack(Context mContext, String startTime, String endTime, String type, String id, FoundHeadCallBack foundHeadCallBack) {
        // The range strings are sent exactly as given, so their format is whatever the presenter
        // built.
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("doctorID", "");
        mObjectMap.put("accountID", id);
        mObjectMap.put("beginTime", startTime);
        mObjectMap.put("endTime", endTime);
        // Request code 10 marks the summary call, while the list call uses 20.
        HttpHelper.doGet(mContext, 10, ConstantApiUrl.FOUNDSATISTICS, mObjectMap, FoundyuanBean.class, new HttpCallBack<FoundyuanBean>() {
            @Override
            public void onSuccess(int requestCode, String message, FoundyuanBean FoundyueBean) {
                if (FoundyueBean != null) {
                    foundHeadCallBack.onFoundHead(FoundyueBean);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // The callback is skipped on error, so the view keeps whatever data it showed
                // before.
                ToastUtils.showToast( ErrorMessage);
            }
        });
    }

    @Override
    public void getFoundListCallBack(Context mContext, String startTime, String endTime, int index, String id, FoundListCallBack foundListCallBack) {
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("doctorID", "");
        mObjectMap.put("accountID", id);
        mObjectMap.put("beginTime", startTime);
        mObjectMap.put("endTime", endTime);
        // pageIndex is the caller's page number, while pageSize is fixed at twenty and sent as a
        // string.
        mObjectMap.put("pageIndex", index);
        mObjectMap.put("pageSize", "20");
        HttpHelper.doGet(mContext, 20, ConstantApiUrl.FOUNDLIST, mObjectMap, FoundsListBean.class, new HttpCallBack<FoundsListBean>() {
            @Override
            public void onSuccess(int requestCode, String message, FoundsListBean foundsListBean) {
                if (foundsListBean != null) {
                    foundListCallBack.onFoundList(foundsListBean);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast( ErrorMessage);

            }
        });
    }

}
