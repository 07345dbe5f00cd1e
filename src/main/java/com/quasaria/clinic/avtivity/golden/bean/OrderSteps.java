package com.quasaria.clinic.avtivity.golden.bean;

import java.io.Serializable;

/**
 * One step of an order's progress (ApplyDetails.OrderStepsList); the same row as
 * GoldenApplyDetailsBean.OrderStepsListBean, serializable because ApplyDetails is.
 */
public class OrderSteps extends GoldenApplyDetailsBean.OrderStepsListBean implements Serializable {
}
