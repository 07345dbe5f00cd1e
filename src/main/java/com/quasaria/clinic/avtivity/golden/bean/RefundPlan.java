package com.quasaria.clinic.avtivity.golden.bean;

import java.io.Serializable;

/**
 * One instalment of the repayment plan (ApplyDetails.RefundPlanList); the same row as
 * GoldenApplyDetailsBean.RefundPlanListBean, serializable because ApplyDetails is.
 */
public class RefundPlan extends GoldenApplyDetailsBean.RefundPlanListBean implements Serializable {
}
