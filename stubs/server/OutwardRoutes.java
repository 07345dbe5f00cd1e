/*
 * Part of the server stand-in (see README.md): the rows of outward processing, follow-ups, insurance bookings.
 * Same format as Routes.TABLE; its records start from seed-outwards.json.
 */
package server;

class OutwardRoutes {

    static final String[] TABLE = {
        // ---- outward processing (外加工) ----
        "GET  /OutsideProcess/GetList                     outsideProcesses   fOutList",
        "GET  /OutsideProcess/Get                         outsideProcesses   fOutGet",
        "POST /OutsideProcess/Add                         outsideProcesses   fOutSave",
        "POST /OutsideProcess/Update                      outsideProcesses   fOutSave",
        "POST /OutsideProcess/Delete                      outsideProcesses   delete       key=Id>Id",
        "POST /OutsideProcess/ChangeState_Sent            outsideProcesses   fOutState    status=1",
        "POST /OutsideProcess/ChangeState_Received        outsideProcesses   fOutState    status=2",
        "POST /OutsideProcess/ChangeState_Reworked        outsideProcesses   fOutState    status=4",
        "POST /OutsideProcess/ChangeState_Completed       outsideProcesses   fOutState    status=5",
        "POST /OutsideProcess/Finish                      outsideProcesses   fOutFinish",
        "GET  /OutsideProcess/GetProcessContentList       processContents    list         shape=array",
        "GET  /OutsideProcess/GetColorNumberList          processColors      list         shape=array",
        "GET  /OutsideProcess/GetCompanyList              processCompanies   list         shape=array",
        "GET  /OutsideProcess/GetCompany                  processCompanies   get          key=id>Id",
        "GET  /OutsideProcess/GetContactList              processCompanies   fContacts",
        "POST /OutsideProcess/EditCompany                 processCompanies   fCompanySave",
        "POST /OutsideProcess/DeleteCompany               processCompanies   delete       key=ID>Id",
        // ---- follow-ups (回访) ----
        "GET  /FollowUp/GetList                           followUps          fFollowList",
        "GET  /FollowUp/Get                               followUps          fFollowGet",
        "POST /FollowUp/Add                               followUps          fFollowSave",
        "POST /FollowUp/Update                            followUps          fFollowSave",
        "POST /FollowUp/AddFollewUpPlan                   followUps          fFollowPlan",
        "POST /FollowUp/Complete                          followUps          fFollowState state=2",
        "POST /FollowUp/Cancel                            followUps          fFollowState state=1",
        "POST /FollowUp/Delete                            followUps          delete       key=Id>Id",
        "POST /FollowUp/AddResult                         followUps          fFollowResult",
        "GET  /FollowUp/GetTypeList                       followUpTypes      list         shape=array",
        "GET  /FollowUp/FollewUpUserList                  workers            fFollowUsers",
        "GET  /FollowUp/GetWorkerDefault                  workers            fFollowDefault",
        "POST /FollowUp/SetDefault                        workers            fFollowSetDefault",
        "GET  /FollowUp/GetTemplatePage                   followUpTemplates  list         sort=Id",
        "POST /FollowUp/AddTemplate                       followUpTemplates  add",
        "POST /FollowUp/UpdateTemplate                    followUpTemplates  edit         key=Id>Id",
        "POST /FollowUp/DeleteTemplate                    followUpTemplates  delete       key=Id>Id",
        // ---- insurance bookings (微保预约) ----
        "GET  /Insurance/GetList                          insuranceBookings  fInsList",
        "GET  /Insurance/Get                              insuranceBookings  get          key=id>ID",
        "POST /Insurance/ChangeState_Arrive               insuranceBookings  fInsState    state=1",
        "POST /Insurance/ChangeState_Verification         insuranceBookings  fInsState    state=2",
        "POST /Insurance/ChangeState_Complete             insuranceBookings  fInsState    state=3",
        "POST /Insurance/ChangeState_UploadImg            insuranceBookings  fInsImage",
    };
}
