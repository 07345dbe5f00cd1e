/*
 * Part of the server stand-in (see README.md): the rows of medical records, case templates, inquiries, SMS, messages.
 * Same format as Routes.TABLE; its records start from seed-records.json.
 */
package server;

class RecordRoutes {

    static final String[] TABLE = {
        // ---- medical records ----
        "GET  /Worker/HospitalWorkerList              workers      G_hospitalWorkerList",
        "GET  /Case/GetList                           cases        G_caseList",
        "POST /Case/CaseRelationList                  caseTags     list         shape=wrap:Items",
        // ---- case templates ----
        "GET  /Case/GetTemplateTypeList               caseTemplateTypes G_templateTypeList",
        "GET  /Case/GetTemplateList                   caseTemplates G_templateList",
        "POST /Case/TemplateDetails                   caseTemplates get         key=Id>Id",
        "POST /Case/AddTemplate                       caseTemplates G_templateSave",
        "POST /Case/EditTemplate                      caseTemplates G_templateSave",
        "POST /Case/DelTemplate                       caseTemplates G_templateDelete",
        "POST /Case/AddTemplateType                   caseTemplateTypes G_templateTypeSave",
        "POST /Case/EditTemplateType                  caseTemplateTypes G_templateTypeSave",
        "POST /Case/DelTemplateType                   caseTemplateTypes G_templateDelete",
        // ---- inquiries ----
        "GET  /Booking/GetList                        bookings     G_bookingList",
        "GET  /Bill/SearchBillPayRecord               billPays     G_billPayList",
        // ---- messages (GetRecentChat and DeleteChat are the start chain's rows, on kind chats) ----
        "GET  /Message/GetHistoryMessages             chatMessages G_chatHistory",
        "POST /Message/SendMessage                    chatMessages G_chatSend",
        "POST /Message/SetRead                        chats        G_chatRead",
        "GET  /Message/SystemMessageList              systemMessages G_systemMessageList",
        "GET  /Message/SystemMessageDetails           systemMessages G_systemMessageDetails",
        "POST /Message/DeleteToMessage                systemMessages G_messageDelete",
        // ---- SMS ----
        "GET  /SMS/SMSStatistics                      smsAccounts  G_smsStatistics",
        "POST /SMS/SendGroupSMS                       smsSends     G_smsSendGroup",
        "GET  /SMS/ReplyList                          smsReplies   G_smsReplyList",
        "GET  /SMS/GetChat/                           smsReplies   G_smsReplyChat",
        "GET  /SMS/GetChat                            smsReplies   G_smsReplyChat",
        "GET  /SMS/SendList                           smsSends     G_smsSendList",
        "GET  /SMS/SendDetails                        smsSends     G_smsSendDetails",
        "GET  /SMS/GetTemplateList                    smsTemplates G_smsTemplates",
        "GET  /SMS/TemplateTypeList                   smsTemplateTypes G_smsTypeList",
        "POST /SMS/AddTemplateType                    smsTemplateTypes G_smsTypeSave",
        "POST /SMS/EditTemplateType                   smsTemplateTypes G_smsTypeSave",
        "POST /SMS/DelTemplateType                    smsTemplateTypes G_smsTypeDelete",
        "POST /SMS/AddTemplate                        smsTemplates G_smsTemplateSave",
        "POST /SMS/EditTemplate                       smsTemplates G_smsTemplateSave",
        "POST /SMS/DelTemplate                        smsTemplates G_smsTemplateDelete",
        "GET  /SMS/SMSPackageList                     smsPackages  list         shape=array; sort=Num",
        "POST /SMS/CreateRechargerRecord              smsRecharges G_smsRechargeCreate",
        "POST /SMS/SMSRecharger                       smsRecharges G_smsRechargePay",
        "GET  /SMS/GetRechargerList                   smsRecharges list         sort=-CreateTime",
        "GET  /SMS/GetRecharger                       smsRecharges get          key=id>Id",
    };
}
