/*
 * Part of the server stand-in (see README.md): the rows of instalments, prepaid deposits, liability insurance.
 * Same format as Routes.TABLE; its records start from seed-instalments.json.
 */
package server;

class InstalmentRoutes {

    static final String[] TABLE = {
        // ---- liability insurance ----
        "GET  /BaigeInsurance/GetList                 insurances   list         sort=-AddTime",
        "GET  /BaigeInsurance/Get                     insurances   get          key=id>ID",
        "GET  /BaigeInsurance/DownloadPolicy          insurances   downloadPolicy",
        // ---- prepaid deposits: the clinic's advance account, one record per change (+ in, - out) ----
        "GET  /AdvanceAccount/GetBalanceAmount        advanceChanges advanceBalance",
        "GET  /AccountChangeRecord/GetAdvanceMoneyStatistics advanceChanges advanceStats",
        "GET  /AccountChangeRecord/GetAdvanceMoneyList advanceChanges list     from=beginTime>PayTime; to=endTime>PayTime; sort=-PayTime",
        // ---- instalments (爱牙分期): products, the clinic's limit, applications ----
        "GET  /GoldEggplant/RecommendProductList      goldProducts goldHome",
        "GET  /GoldEggplant/AllowToApply              goldHome     goldAllowToApply",
        "GET  /GoldEggplant/GetHospitalLimit          goldOrders   goldLimit",
        "GET  /GoldEggplant/AllowSetInterestAssume    goldHome     goldAllowInterest",
        "GET  /GoldEggplant/ProductDetail             goldProducts goldProduct",
        "GET  /GoldEggplant/GetQrCodeWithInterestAssumeType goldHome goldQrCode",
        "GET  /GoldEggplant/GetTwoDimensionalCode     goldOrders   goldQrCode",
        "GET  /GoldEggplant/ApplyforList              goldOrders   goldApplyList",
        "GET  /GoldEggplant/ApplyforDetail            goldOrders   get          key=orderId>OrderId",
        "GET  /GoldEggplant/GetCaseList               goldCases    list         shape=array; where=OrderId@orderId",
        "GET  /GoldEggplant/DetailList                goldOrders   goldAccountDetails",
        "GET  /GoldEggplant/GetInterestAssumeSetting  goldInterestSettings list shape=array",
        "POST /GoldEggplant/SetInterestAssumeSetting  goldInterestSettings goldSetInterest",
        // ---- the 爱牙分期 application in three steps, its photos and the down-payment voucher ----
        "GET  /LoveTeeth/ProductList                  goldProducts loveProducts",
        "POST /LoveTeeth/SendSMSVerificationCode      smsCodes     loveSendCode",
        "POST /LoveTeeth/LoveTeethStepsOne            goldOrders   loveStepOne",
        "GET  /LoveTeeth/GetStepOne                   goldOrders   loveGet      part=one",
        "GET  /LoveTeeth/GetOrderSteps                goldOrders   loveGet      part=steps",
        "POST /LoveTeeth/LoveTeethStepsTwo            goldOrders   loveStep     step=2",
        "GET  /LoveTeeth/GetStepTwo                   goldOrders   loveGet      part=two",
        "POST /LoveTeeth/LoveTeethStepsThree          goldOrders   loveStep     step=3",
        "GET  /LoveTeeth/GetStepThree                 goldOrders   loveGet      part=three",
        "GET  /LoveTeeth/GetOrderFailPhoto            goldOrders   loveGet      part=fail",
        "POST /LoveTeeth/ReplenishPhoto               goldOrders   loveStep     step=replenish",
        "POST /LoveTeeth/UploadDownPaymentProof       goldOrders   loveStep     step=voucher",
        // ---- the other channel (金茄子, ChannelId 1000004): relation, products, a bill's terms, two steps ----
        "GET  /GoldEggplant/RelationList              goldRelations list        shape=array",
        "GET  /GoldEggplant/ProductList               goldProducts eggProducts",
        "GET  /GoldEggplant/InstalmentsList           goldProducts eggInstalments",
        "POST /GoldEggplant/SetStepsOne               goldOrders   eggStepOne",
        "POST /GoldEggplant/SetStepsTwo               goldOrders   eggStepTwo",
        "GET  /Bill/GetList                           bills        eggBillList",
        "GET  /Case/CaseList                          cases        eggCaseList",
        // the patient picker of that channel posts the list query and reads Relation as one text
        "POST /Patient/GetPatientList                 patients     eggPatientList",
    };
}
