/*
 * A view contract exposing six lists of StatisticsHomeBean, one for each section listed below.
 * Each getter returns its own list, so a caller can read the six sections separately and in any
 * order.
 */
package com.quasaria.clinic.avtivity.newstatistics.interfaces;

import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsHomeBean;

import java.util.List;

public interface IStatisticsHomeView {
    /**
     * 财务总览
     */
    List<StatisticsHomeBean> getStaticsHomeFinanceList();
    /**
     *门诊业务
     */
    List<StatisticsHomeBean >getStaticsHomeOutpatientDepartmentList();
    /**
     *外部加工业务
     */
    List<StatisticsHomeBean> getStaticsHomeExternalProcessingList();
    /**
     *欠款
     */
    List<StatisticsHomeBean> getStaticsHomeInstalmenttList();
    /**
     *收入明细
     */
    List<StatisticsHomeBean> getStaticsHomeChargeList();
    /**
     *业绩排名
     */
    List<StatisticsHomeBean> getStaticsHomeAchievementsList();
}
