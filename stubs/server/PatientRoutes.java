/*
 * Part of the server stand-in (see README.md): the rows of patient management.
 * Same format as Routes.TABLE; its records start from seed-patients.json.
 */
package server;

class PatientRoutes {

    static final String[] TABLE = {
        // patient list, search, picker
        "GET  /Patient/GetPatientList                 patients     patientList",
        "GET  /Patient/PatientSearch                  patients     patientSearch",
        "POST /Dict/DictDetailList                    dictDetails  list         shape=wrap:Items",
        // patient centre, details, member card, salesperson
        "POST /Patient/PatientCenter                  patients     patientCenter",
        "POST /Patient/GetPatient                     patients     patient",
        "POST /Patient/DelPatient                     patients     delete       key=Id>Id",
        "POST /Patient/UnbundMemberShipCard           patients     unbindCard",
        "POST /Patient/UpdateMemberShipCard           patients     edit         key=Id>Id",
        "GET  /Worker/GetList                         workers      list         shape=array; sort=WorkerName",
        "POST /Patient/ChangeSalesPerson              patients     changeSalesPerson",
        // images
        "POST /Patient/SetPatientImage                patientImages setPatientImage",
        "POST /Patient/PatientImageList               patientImages patientImageList",
        "POST /Patient/DelPatientImage                patientImages delPatientImage",
        // the patient's lists
        "POST /Patient/GetPatlogNotes                 patients     patlogNotes",
        "POST /Booking/PatientBookingList             bookings     patientBookings",
        "POST /Interview/InterviewList                followUps    patientInterviews",
        "POST /Process/ProcessList                    outsideProcesses patientProcesses",
        "GET  /Bill/GetPatientBill                    bills        patientBills",
        // tags
        "POST /Patient/GetRelationList                relations    relationList",
        "POST /Patient/DelRelation                    relations    delRelation",
        "POST /Patient/CreateRelation                 relations    createRelation",
        "POST /Patient/EditRelation                   relations    editRelation",
        "POST /Patient/DelRelationPatient             relations    delRelationPatient",
        "*    /Patient/RelationAddPatientList         patients     relationPatients",
        // cases
        "POST /Case/CaseList                          cases        caseList",
        "POST /Case/SaveCase                          cases        saveCase",
        "POST /Case/CaseDetails                       cases        caseDetails",
        // the case projects' word lists (entries by type 1 history .. 6 treatment) and advice templates
        "GET  /Case/LemmaCategoryList                 lemmaCategories list     shape=wrap:Items",
        "GET  /Case/LemmaList                         lemmaGroups  list         shape=wrap:Items",
        "GET  /Case/GetDoctorAdviceTemplateList       doctorAdviceTemplates list",
    };
}
