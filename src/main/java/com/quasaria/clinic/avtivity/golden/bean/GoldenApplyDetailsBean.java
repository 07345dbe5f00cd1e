/*
 * Holds the full details of one apply order, including numeric amounts, bill and QR data, an image
 * list, case ids and two nested lists for order steps and refund plans. Unlike ApplyDetails, the
 * amount fields here are doubles and Image is a list of typed photos, so the two classes cannot be
 * copied into each other field by field. Every field is public and has no accessors.
 */
package com.quasaria.clinic.avtivity.golden.bean;

import java.util.List;

public class GoldenApplyDetailsBean {
    public int Status;

    public String OrderId;

    public String ProductName;

    public String PatientCode;

    public String PatientName;

    public double AmountApp;

    public int InstalmentsNum;

    public String PhotoUrl;

    public int OrderSteps;

    public String AddTime;

    public String CustomerRealName;

    public int PatientRelation;

    public String HospitalName;

    public double CustomerRebate;

    public String PatientRelationName;

    public double DownPayments;

    public double AmountTotal;

    public int BillType;

    public String Sign;

    /**
     * Each ImageBean pairs a PhotoType number with an ImgUrl, so one order can hold several kinds
     * of photo.
     */
    public List<ImageBean> Image;

    public String QRcode;

    public String BillID;

    public int IsImageCase;

    /**
     * Holds case ids as plain Strings and stays null until assigned.
     */
    public List<String> CaseIDList;

    public String OrderNo;

    public String CancelReason;

    public String OrderStepsStatus;

    public String ProductId;

    public int BussinesType;

    public String CaseCode;

    public String BillCode;

    public String QrContent;

    public int BillStatus;

    public int SkipStep;

    public double CustomerRebateValue;

    public String Mobile;

    public String CustomerSignPicture;

    public int SupplyPartnerId;

    public String PatientID;

    public List<OrderStepsListBean> OrderStepsList;

    public List<RefundPlanListBean> RefundPlanList;

    /**
     * Status, ButtonFunction and Money in the nested beans have numeric defaults of zero until
     * set.
     */
    public static class ImageBean {

        public int PhotoType;

        public String ImgUrl;
    }

    public static class OrderStepsListBean {

        public String Content;

        public int Status;

        public int ButtonFunction;

        public String Title;

        public String Steps;
    }

    public static class RefundPlanListBean {

        public String Date;

        public double Money;
    }
}
