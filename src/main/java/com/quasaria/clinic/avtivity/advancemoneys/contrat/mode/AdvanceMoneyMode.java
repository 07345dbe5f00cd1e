/*
 * Contract for loading the advance-money summary and its paged list, with one callback interface
 * for each result type that receives the parsed bean.
 */
package com.quasaria.clinic.avtivity.advancemoneys.contrat.mode;

import android.content.Context;

import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundyuanBean;

public interface AdvanceMoneyMode {
    void getFoundHeadCallBack(Context context, String startTime, String endTime, String payType, String id, FoundHeadCallBack foundHeadCallBack);
      void getFoundListCallBack(Context context, String startTime, String endTime,int page, String payType, FoundListCallBack foundListCallBack);
        /**
         * Receives the summary bean once the summary request succeeds with a non-null body.
         */
        interface  FoundHeadCallBack{
            void onFoundHead(FoundyuanBean bean);
        }
    /**
     * Receives one page of list data; the page number is chosen by the getFoundListCallBack
     * caller.
     */
    interface FoundListCallBack {

        void onFoundList(FoundsListBean bean);
    }
}
