/*
 * Part of the server stand-in (see README.md): the rows of contacts, user centre, patient preparation, sales leads, customers.
 * Same format as Routes.TABLE; its records start from seed-contacts.json.
 */
package server;

class ContactRoutes {

    static final String[] TABLE = {
        // ---- contacts ----
        "GET  /Contacts/RecentContactsList           contacts       recentContacts",
        "GET  /Contacts/AddressListStatistics        contacts       contactStatistics",
        "GET  /Contacts/GetList                      contacts       contactList",
        "GET  /Contacts/Get                          contacts       contactGet",
        "POST /Contacts/Add                          contacts       add",
        "POST /Contacts/Update                       contacts       edit          key=Id>Id",
        "POST /Contacts/Delete                       contacts       delete        key=ID>Id",
        "GET  /Contacts/GroupList                    contactGroups  groupList",
        "POST /Contacts/AddGroup                     contactGroups  groupAdd",
        "POST /Contacts/EditGroup                    contactGroups  edit          key=GroupCode>GroupCode",
        "POST /Contacts/DeleteGroup                  contactGroups  groupDelete",
        "POST /Contacts/AddContactsToGroup           contactGroups  groupAddMembers",
        "POST /Contacts/DeleteContactsFromGroup      contactGroups  groupRemoveMember",
        "GET  /Worker/GetAllWorkerList               workers        allWorkers",
        // ---- user centre ----
        "POST /Worker/Edit                           workers        edit          key=Id>Id; answer=record",
        "POST /Hospital/Edit                         hospitals      hospitalEdit",
        "GET  /Hospital/GetAuthentication            authentications get          key=hospitalCode>HospitalCode; default={}",
        "POST /Hospital/SaveAuthentication           authentications saveAuthentication",
        "GET  /User/TelAndEmailValidation            users          telAndEmail",
        "POST /User/CheckPassword                    users          checkPassword",
        "POST /User/ChangePassword                   users          changePassword",
        "POST /User/BindEmail                        users          bindEmail",
        "POST /User/ChangeTel                        users          changeTel",
        "POST /User/Feedback                         feedbacks      add",
        "GET  /ShiftArrangement/GetShiftTypeList     shiftTypes     list          shape=array",
        "GET  /ShiftArrangement/GetMyShiftList       shifts         myShifts",
        // ---- patient preparation, customers ----
        "GET  /Patient/GetList                       patients       patientGetList",
        "GET  /Patient/GetCustomerLevelRule          customerLevels list          shape=array",
        "POST /Patient/BindMemberShipCard            patients       bindCard",
        "POST /Patient/ChangePointBalance            patients       changePoints",
        "GET  /Patient/GetPointChangeRecordList      pointRecords   list          sort=-AddDateTime",
        "POST /FollowUp/AddInterview                 interviews     add",
        // ---- sales leads ----
        "GET  /SalesLead/GetList                     salesLeads     list          like=keyword>PatientName,Tel; from=beginTime>AddDateTime; to=endTime>AddDateTime; sort=-AddDateTime",
        "GET  /SalesLead/Get                         salesLeads     get           key=id>Id",
        "POST /SalesLead/Add                         salesLeads     salesLeadAdd",
        "POST /SalesLead/UpdateStatus                salesLeads     edit          key=ID>Id",
        "POST /SalesLead/Delete                      salesLeads     delete        key=ID>Id",
    };
}
