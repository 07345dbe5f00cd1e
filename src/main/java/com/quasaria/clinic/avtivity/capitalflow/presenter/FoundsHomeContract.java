/*
 * Pairs a view interface that receives summary and list results with an abstract presenter that
 * owns the selected time range and drives the fetches. Separate refresh and load-more callbacks
 * let the view tell a first page from later pages.
 */
package com.quasaria.clinic.avtivity.capitalflow.presenter;

import android.widget.TextView;

import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundyuanBean;

public interface FoundsHomeContract {
    interface BaseView { //View层，与生命周期有关
        /**
         * FoundsOutPresenter calls this only with non-null summaries.
         */
        void setFoundHeadData(FoundyuanBean foundyueBean);

        /**
         * Receives page 1 after a refresh, while setCapotalFlowListLoadMore receives the pages
         * that follow.
         */
        void setCapotalFlowListRefush(FoundsListBean Bean);

        void setCapotalFlowListLoadMore(FoundsListBean Bean);
    }

    abstract class Presenter extends BasePresenter {//Presenter层，与View的生命周期相绑定

        /**
         * 切换类型
         */
        public abstract void changeType(int type, TextView txRangeTime, String id);

        /**
         * 刷新数据
         */
        public abstract void getRefushData();

        /**
         * 上拉加载更多
         */
        public abstract void getLoadMoreData(int index);

        /**
         * 自定义日期
         */
        public abstract void getCoustomData(String startTime, String endTime);

        /**
         * 获取年月日的数据
         */
        public abstract void setTimeData(int type, String startTime, String endTime);

        /**
         * 获取data数据
         */
        public abstract void getHeadData();

        /**
         * 获取上一个时间的列表
         */
        public abstract void getPreviousList();

        /**
         * 获取下一个时间的列表
         */
        public abstract void getNextList();
    }
}
