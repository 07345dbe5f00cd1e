package com.quasaria.clinic.avtivity.newprofit.bean;

import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;

/**
 * A page of /AccountChangeRecord/GetProfitList: the same account change records as the cash-flow
 * list, so it shares FoundsListBean and its ItemsBean.
 */
public class ProfitIncomeOrOutBean extends FoundsListBean {
}
