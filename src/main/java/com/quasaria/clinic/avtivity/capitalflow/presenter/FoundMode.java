/*
 * Declares the two fetches the capital-flow presenter relies on, a head summary and a paged list,
 * each handing its result to its own one-method callback rather than returning it.
 */
package com.quasaria.clinic.avtivity.capitalflow.presenter;

import android.content.Context;

import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundyuanBean;

public interface FoundMode {
    void getFoundHeadCallBack(Context mContext, String startTime, String endTime, String type, String id, FoundHeadCallBack foundHeadCallBack);

    void getFoundListCallBack(Context mContext, String startTime, String endTime, int index, String id, FoundListCallBack foundListCallBack);

    interface FoundHeadCallBack {
        void onFoundHead(FoundyuanBean FoundyueBean);
    }

    interface FoundListCallBack {
        void onFoundList(FoundsListBean FoundsListBean);
    }
}
