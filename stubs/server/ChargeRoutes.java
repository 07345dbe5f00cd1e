/*
 * Part of the server stand-in (see README.md): the rows of charges, fund accounts, profit, coupons.
 * Same format as Routes.TABLE; its records start from seed-charges.json. The named actions (dXxx) are in ChargeActions.
 */
package server;

class ChargeRoutes {

    static final String[] TABLE = {
        // ---- bills ----
        "GET  /Bill/BillList                          bills        dBillList",
        "GET  /Bill/AllBillList                       bills        dAllBillList",
        "POST /Bill/Add                               bills        dBillAdd",
        "GET  /Bill/Details                           bills        dBillDetails",
        "POST /Bill/Edit                              bills        dBillEdit",
        "POST /Bill/Cancel                            bills        dBillCancel",
        "POST /Bill/Refund                            bills        dBillRefund",
        "POST /Bill/Charge                            bills        dBillCharge",
        "POST /Bill/RepushPOSCharge                   bills        dRepush",
        "POST /Booking/RelateBooking                  bookings     dRelateBooking",
        "GET  /RealPayRecord/GetStatus                realPayRecords dPayStatus",
        "POST /RealPayRecord/Unlock                   realPayRecords dPayUnlock",
        "GET  /AdvanceAccount/GetPatientBalance       patients     dPatientBalance",
        "GET  /PayChannel/GetList                     payChannels  dPayChannels",
        // ---- charge items ----
        "GET  /ChargeItem/GetAll                      chargeItems  dChargeItemsAll",
        "GET  /ChargeItem/GetChargeItemTypeList       chargeItemTypes dChargeItemTypes",
        "GET  /ChargeItem/ChargeItemSeacrh            chargeItems  dChargeItemSearch",
        // ---- fund accounts, ledger, profit ----
        "GET  /HospitalAccount/GetHospitalAccountList hospitalAccounts dAccountList",
        "GET  /HospitalAccount/Get                    hospitalAccounts dAccountGet",
        "GET  /HospitalAccount/GetHospitalAccountTypeList hospitalAccountTypes list shape=array",
        "POST /HospitalAccount/Add                    hospitalAccounts dAccountAdd",
        "POST /HospitalAccount/Update                 hospitalAccounts dAccountUpdate",
        "POST /HospitalAccount/Delete                 hospitalAccounts dAccountDelete",
        "POST /HospitalAccount/Transfer               hospitalAccounts dAccountTransfer",
        "GET  /AccountChangeRecord/GetCashFlowStatistics accountChanges dCashFlowStats",
        "GET  /AccountChangeRecord/GetCashFlowList    accountChanges dCashFlowList",
        "GET  /AccountChangeRecord/Get                accountChanges dChangeGet",
        "GET  /AccountChangeRecord/GetProfitStatistics accountChanges dProfitStats",
        "GET  /AccountChangeRecord/GetProfitList      accountChanges dProfitList",
        // ---- coupons ----
        "POST /Coupon/CouponList                      coupons      dCouponList",
        "POST /Coupon/SaveCoupon                      coupons      dCouponSave",
        "POST /Coupon/SetCouponState                  coupons      dCouponState",
        "POST /Coupon/DelCoupon                       coupons      dCouponDelete",
        "POST /Coupon/CouponDetail                    coupons      dCouponDetail",
        "POST /Coupon/UseCouponSN                     couponSNs    dCouponUse",
        "POST /Coupon/CouponUsedList                  couponSNs    dCouponUsedList",
        "GET  /SMS/CouponTemplateList                 coupons      dCouponSmsTemplates",
        "GET  /Template/Coupon.html                   coupons      dCouponPage   anon",
    };
}
