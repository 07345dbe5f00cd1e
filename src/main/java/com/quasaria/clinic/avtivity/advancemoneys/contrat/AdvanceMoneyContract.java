/*
 * Contract between the advance-money view and its presenter. The view receives the summary and the
 * refresh or load-more pages of the list. The abstract Presenter declares the range changes (step
 * back, step forward, mode switch, custom range, preset time) and the data loads for the current
 * range.
 */
package com.quasaria.clinic.avtivity.advancemoneys.contrat;

import android.widget.TextView;

import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundyuanBean;
import com.quasaria.clinic.avtivity.capitalflow.presenter.BasePresenter;

public interface AdvanceMoneyContract {

    interface BaseView {
        // 获取头部数据
        void setFoundHeadData(FoundyuanBean foundyueBean);

        //返回首次刷新的 结果
        void setCapotalFlowListRefush(FoundsListBean foundsListBean);

        //返回加载更多的接口
        void setCapotalFlowListLoadMore(FoundsListBean foundsListBean);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getPreviousList();

        public abstract void getNextList();

        public abstract void changeType(int type, TextView textView, String id);

        public abstract void getRefushData();

        public abstract void getLoadMoreData(int i);

        public abstract void getCoustomData(String date01, String date02);

        public abstract void getHeadData();

        /**
         * In AcvanceMoneyPresenter, defaultTime is sliced as yyyy-MM-dd, TimeType uses the same 1,
         * 2 and 3 modes as changeType, and the range label must already be set.
         */
        public abstract void setTimeData(int TimeType, String defaultTime, String id);
    }
}
