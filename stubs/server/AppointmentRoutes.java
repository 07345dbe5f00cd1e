/*
 * Part of the server stand-in (see README.md): the rows of appointments, schedules, registration, consulting room.
 * Same format as Routes.TABLE; its records start from seed-appointments.json.
 */
package server;

class AppointmentRoutes {

    static final String[] TABLE = {
        // ---- booking management: calendars, lists, search ----
        "GET  /ShiftArrangement/GetBusinessHours      businessHours doc",
        "GET  /Booking/GetBookingDay                  bookings     bookingDay",
        "GET  /Booking/GetBookingWeek                 bookings     bookingWeek",
        "GET  /Booking/BookingScheduleList            bookings     bookingScheduleList",
        // answers {Items: [...]}, the shape every caller parses (doctor pickers, contacts, ...)
        "GET  /Worker/WorkerList                      workers      workerItems",
        // ---- new / edit booking ----
        "POST /Patient/GetPatientCode                 patients     patientCode",
        "POST /Patient/CasePatientDetails             patients     casePatient",
        "POST /Patient/SavePatient                    patients     savePatient",
        "POST /Booking/CheckBooking                   bookings     checkBooking",
        "POST /Booking/SaveBooking                    bookings     saveBooking",
        // ---- booking details and state ----
        "POST /Booking/BookingDetails                 bookings     get          key=Id>Id",
        "POST /Booking/SetStatus                      bookings     setStatus",
        "POST /Booking/DelBooking                     bookings     delete       key=Id>Id",
        "GET  /Worker/TriageDoctorList                workers      triageDoctors",
        "POST /Booking/Triage                         bookings     triage",
        // ---- schedules ----
        "POST /Schedule/SaveSchedule                  schedules    saveSchedule",
        "GET  /Schedule/GetSchedule                   schedules    getSchedule",
        "POST /Schedule/DelSchedule                   schedules    delete       key=id>Id",
        // ---- reception desk, consulting room, triage, registrations ----
        "GET  /Booking/NoTriageCount                  bookings     stats        where=Date@today&Status!=-1&DoctorCode=; Count=count",
        "POST /Booking/GetBookingByDoctor             bookings     bookingByDoctor",
        "GET  /Booking/NotTriageList                  bookings     notTriageList",
        "POST /Booking/BookingList                    bookings     bookingList",
        "POST /Booking/BookingSearch                  bookings     bookingSearch",
    };
}
