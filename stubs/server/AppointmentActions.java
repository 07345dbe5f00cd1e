/*
 * Part of the server stand-in (see README.md): the named actions of appointments, schedules, registration, consulting room.
 *
 * Bookings ("bookings") hold: Id, HospitalCode, TableType (1 booking, 2 registration), Status (0 not arrived, 4 confirmed,
 * 1 arrived/waiting, 2 in treatment, 3 finished, -1 cancelled), PatientId, PatientName, PatientCode, Sex, Age, Tel, Phone,
 * IsImportant, PatlogType (0 first visit, 1 return), DoctorCode, DoctorName, Aim [{Code, Name}], StartTime, EndTime
 * ("yyyy-MM-ddTHH:mm:ss"), Date (the day, "yyyy-MM-ddT00:00:00"), Time/Minute and Time2/Minute2 (start and end clock),
 * Note, CancelLabel/CancelName, SeeDoctorTime. Schedules ("schedules") hold Id, Name, StartTime, EndTime, TimeType, Time,
 * Note, DoctorCode/DoctorName (the author) and Players [{WorkerId, WorkerCode, WorkerName, HeadImageUrl}].
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.ServerStub.Fail;
import server.ServerStub.Req;

public class AppointmentActions implements Actions.AreaActions {

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        String a = route.action;
        Store store = store(actions);
        if (a.equals("bookingDay")) return bookingCalendar(store, req, true);
        if (a.equals("bookingWeek")) return bookingCalendar(store, req, false);
        if (a.equals("bookingScheduleList")) return bookingScheduleList(store, req);
        if (a.equals("checkBooking")) return checkBooking(store, req);
        if (a.equals("saveBooking")) return saveBooking(actions, store, req);
        if (a.equals("setStatus")) return setStatus(store, req);
        if (a.equals("triage")) return triage(store, req);
        if (a.equals("triageDoctors")) return triageDoctors(store, req);
        if (a.equals("bookingByDoctor")) return roomGroups(store, req, p(req, "DoctorCode"), false);
        if (a.equals("notTriageList")) return roomGroups(store, req, null, true);
        if (a.equals("bookingList")) return bookingList(store, req, false);
        if (a.equals("bookingSearch")) return bookingList(store, req, true);
        if (a.equals("saveSchedule")) return saveSchedule(actions, store, req);
        if (a.equals("getSchedule")) return getSchedule(store, req);
        if (a.equals("workerItems")) return workerItems(store, req);
        if (a.equals("patientCode")) return patientCode(store);
        if (a.equals("casePatient")) return casePatient(store, req);
        if (a.equals("savePatient")) return savePatient(actions, store, req);
        return null;
    }

    /** For tests: the records of a kind as the server holds them now. */
    public static List<JsonObject> records(ServerStub server, String kind) {
        return server.store.snapshot(kind);
    }

    /** For tests: adds a record to a kind, as the seed would (e.g. a booking for today). */
    public static void addRecord(ServerStub server, String kind, JsonObject record) {
        server.store.add(kind, record);
    }

    /** For tests: the seed's single object of that name as the server now holds it (e.g. the business hours). */
    public static JsonObject doc(ServerStub server, String kind) {
        return server.store.doc(kind);
    }

    private static Store store(Actions actions) {
        try {
            Field f = Actions.class.getDeclaredField("store");
            f.setAccessible(true);
            return (Store) f.get(actions);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject me(Actions actions, Req req) {
        try {
            Method m = Actions.class.getDeclaredMethod("me", Req.class);
            m.setAccessible(true);
            return (JsonObject) m.invoke(actions, req);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------- helpers ----------

    private static String p(Req req, String name) {
        String v = req.text(name);
        return v == null || v.trim().length() == 0 ? null : v.trim();
    }

    private static boolean same(String a, String b) {
        if (a == null || b == null) return false;
        if (a.equalsIgnoreCase(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** "2026-1-5 9:30" / "2026-01-05T09:30:00" → "2026-01-05T09:30:00"; a bare day gets 00:00:00. */
    static String time(String s) {
        if (s == null || s.trim().length() == 0) return null;
        String t = s.trim().replace('/', '-').replace('T', ' ');
        String[] dt = t.split(" +");
        String[] d = dt[0].split("-");
        if (d.length < 3) return s;
        String day = d[0] + "-" + pad(d[1]) + "-" + pad(d[2]);
        String clock = "00:00:00";
        if (dt.length > 1) {
            String[] c = dt[1].split(":");
            clock = pad(c[0]) + ":" + (c.length > 1 ? pad(c[1]) : "00") + ":" + (c.length > 2 ? pad(c[2].replaceAll("\\..*$", "")) : "00");
        }
        return day + "T" + clock;
    }

    private static String pad(String n) {
        n = n.trim();
        return n.length() == 1 ? "0" + n : n;
    }

    private static String day(String time) {
        String t = time(time);
        return t == null ? null : t.substring(0, 10);
    }

    private static List<JsonObject> inClinic(Store store, String kind, Req req) {
        String hospital = p(req, "hospitalCode");
        if (hospital == null) hospital = req.hospital;
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : store.snapshot(kind)) {
            String h = Store.text(r, "HospitalCode");
            if (h == null || h.length() == 0 || hospital == null || h.equalsIgnoreCase(hospital)) out.add(r);
        }
        return out;
    }

    private static JsonObject worker(Store store, String code) {
        return code == null ? null : store.find("workers", "WorkerCode", code);
    }

    /** The values of a list param: "Type" as a JSON array, or Type[0], Type[1], ... in a query. */
    private static List<String> values(Req req, String name) {
        List<String> out = new ArrayList<String>();
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            String k = e.getKey().toLowerCase();
            if (!(k.equals(name.toLowerCase()) || k.matches(name.toLowerCase() + "\\[\\d*\\]"))) continue;
            JsonElement v = e.getValue();
            if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : Store.text(x.getAsJsonObject(), "Code"));
            } else if (v.isJsonPrimitive() && v.getAsString().length() > 0) {
                for (String x : v.getAsString().split(",")) if (x.trim().length() > 0) out.add(x.trim());
            }
        }
        return out;
    }

    private static JsonObject page(List<JsonObject> rows, Req req) {
        int size = 20;
        int page = 1;
        try {
            if (p(req, "PageSize") != null) size = Math.max(1, (int) Double.parseDouble(p(req, "PageSize")));
            if (p(req, "PageIndex") != null) page = Math.max(1, (int) Double.parseDouble(p(req, "PageIndex")));
        } catch (NumberFormatException e) {
            // defaults
        }
        int total = rows.size();
        JsonObject o = new JsonObject();
        o.addProperty("TotalItems", total);
        o.addProperty("ItemsPerPage", size);
        o.addProperty("CurrentPage", page);
        o.addProperty("TotalPages", (total + size - 1) / size);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) items.add(rows.get(i));
        o.add("Items", items);
        return o;
    }

    private static void byStart(List<JsonObject> rows, final boolean desc) {
        Collections.sort(rows, (x, y) -> {
            int c = String.valueOf(Store.text(x, "StartTime")).compareTo(String.valueOf(Store.text(y, "StartTime")));
            return desc ? -c : c;
        });
    }

    /** The lists' beans read IsImportant as a boolean, the details bean as a number: a copy for the lists. */
    private static JsonObject listCopy(JsonObject r) {
        JsonObject o = r.deepCopy();
        String v = Store.text(r, "IsImportant");
        o.addProperty("IsImportant", v != null && (v.equals("1") || v.equalsIgnoreCase("true") || v.equals("1.0")));
        return o;
    }

    // ---------- calendars and lists ----------

    /** A booking or schedule as the calendar and list beans read it (Type 1 booking / 2 registration / 3 schedule). */
    private static JsonObject event(JsonObject r, int type) {
        JsonObject o = listCopy(r);
        o.addProperty("Type", type);
        JsonObject patient = new JsonObject();
        patient.add("Id", Store.get(r, "PatientId"));
        patient.add("PatientName", Store.get(r, "PatientName"));
        patient.add("PatientCode", Store.get(r, "PatientCode"));
        patient.add("Sex", Store.get(r, "Sex"));
        patient.add("Age", Store.get(r, "Age"));
        patient.add("IsImportant", o.get("IsImportant"));
        o.add("Patient", patient);
        if (type == 3) {
            JsonElement players = Store.get(r, "Players");
            o.add("Worker", players == null ? new JsonArray() : players);
        } else {
            JsonArray w = new JsonArray();
            if (Store.text(r, "DoctorCode") != null && Store.text(r, "DoctorCode").length() > 0) {
                JsonObject d = new JsonObject();
                d.add("WorkerCode", Store.get(r, "DoctorCode"));
                d.add("WorkerName", Store.get(r, "DoctorName"));
                w.add(d);
            }
            o.add("Worker", w);
        }
        return o;
    }

    private static boolean forDoctor(JsonObject r, String doctor, boolean schedule) {
        if (doctor == null) return true;
        if (same(Store.text(r, "DoctorCode"), doctor)) return true;
        if (schedule) {
            JsonElement players = Store.get(r, "Players");
            if (players != null && players.isJsonArray()) {
                for (JsonElement pl : players.getAsJsonArray()) {
                    if (same(Store.text(pl.getAsJsonObject(), "WorkerCode"), doctor) || same(Store.text(pl.getAsJsonObject(), "WorkerId"), doctor)) return true;
                }
            }
        }
        return false;
    }

    /** GetBookingDay {Type[], DoctorCode, Date} or GetBookingWeek {Type, DoctorCode, StartDate, EndDate}; cancelled ones are left out. */
    private JsonElement bookingCalendar(Store store, Req req, boolean oneDay) {
        List<String> types = values(req, "Type");
        String doctor = p(req, "DoctorCode");
        String from = oneDay ? day(p(req, "Date")) : day(p(req, "StartDate"));
        String to = oneDay ? from : day(p(req, "EndDate"));
        if (from == null) from = Store.today();
        if (to == null) to = from;
        List<JsonObject> rows = new ArrayList<JsonObject>();
        boolean all = types.isEmpty() || types.contains("0");
        for (JsonObject r : inClinic(store, "bookings", req)) {
            int tt = (int) Store.number(r, "TableType");
            int type = tt == 2 ? 2 : 1;
            if (!all && !types.contains(String.valueOf(type))) continue;
            if (same(Store.text(r, "Status"), "-1")) continue;
            String d = day(Store.text(r, "StartTime"));
            if (d == null || d.compareTo(from) < 0 || (oneDay ? d.compareTo(to) > 0 : d.compareTo(to) >= 0 && !to.equals(from))) continue;
            if (!forDoctor(r, doctor, false)) continue;
            rows.add(event(r, type));
        }
        // schedules are Type 3; the week view's type filter names them 2
        boolean schedules = all || types.contains("3") || (!oneDay && types.contains("2"));
        if (schedules) {
            for (JsonObject r : inClinic(store, "schedules", req)) {
                String d = day(Store.text(r, "StartTime"));
                if (d == null || d.compareTo(from) < 0 || (oneDay ? d.compareTo(to) > 0 : d.compareTo(to) >= 0 && !to.equals(from))) continue;
                if (!forDoctor(r, doctor, true)) continue;
                rows.add(event(r, 3));
            }
        }
        byStart(rows, false);
        JsonArray items = new JsonArray();
        for (JsonObject r : rows) items.add(r);
        JsonObject o = new JsonObject();
        o.add("Items", items);
        return o;
    }

    /** BookingScheduleList: bookings (Type 1) and schedules (Type 3) with the list's filters (type 1 bookings, 2 schedules), paged. */
    private JsonElement bookingScheduleList(Store store, Req req) {
        String doctor = p(req, "doctorCode");
        String type = p(req, "type");
        String patlog = p(req, "patlogType");
        String status = p(req, "status");
        String keyword = p(req, "keyword");
        String from = day(p(req, "start"));
        String to = day(p(req, "end"));
        List<String> aims = values(req, "aim");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        if (type == null || type.equals("0") || type.equals("1")) {
            for (JsonObject r : inClinic(store, "bookings", req)) {
                if (same(Store.text(r, "TableType"), "2")) continue;
                if (!forDoctor(r, doctor, false)) continue;
                if (patlog != null && !patlog.equals("-1") && !same(Store.text(r, "PatlogType"), patlog)) continue;
                if (status != null && !status.equals("-2") && !status.equals("") && !matchStatus(r, status)) continue;
                if (!inRange(r, from, to)) continue;
                if (keyword != null && !contains(r, keyword, "PatientName", "PatientCode", "Tel", "Phone")) continue;
                if (!aims.isEmpty() && !hasAim(r, aims)) continue;
                rows.add(event(r, 1));
            }
        }
        boolean bookingFilters = (patlog != null && !patlog.equals("-1")) || (status != null && !status.equals("-2")) || !aims.isEmpty();
        boolean anyType = type == null || type.equals("0");
        if ("2".equals(type) || anyType && !bookingFilters) {
            for (JsonObject r : inClinic(store, "schedules", req)) {
                if (!forDoctor(r, doctor, true)) continue;
                if (!inRange(r, from, to)) continue;
                if (keyword != null && !contains(r, keyword, "Name", "Note")) continue;
                rows.add(event(r, 3));
            }
        }
        byStart(rows, true);
        return page(rows, req);
    }

    private static boolean matchStatus(JsonObject r, String status) {
        for (String s : status.split(",")) if (same(Store.text(r, "Status"), s.trim())) return true;
        return false;
    }

    private static boolean inRange(JsonObject r, String from, String to) {
        String d = day(Store.text(r, "StartTime"));
        if (d == null) return from == null && to == null;
        return (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0);
    }

    private static boolean contains(JsonObject r, String keyword, String... fields) {
        for (String f : fields) {
            String v = Store.text(r, f);
            if (v != null && v.toLowerCase().contains(keyword.toLowerCase())) return true;
        }
        return false;
    }

    private static boolean hasAim(JsonObject r, List<String> aims) {
        JsonElement aim = Store.get(r, "Aim");
        if (aim == null || !aim.isJsonArray()) return false;
        for (JsonElement a : aim.getAsJsonArray()) {
            String code = a.isJsonObject() ? Store.text(a.getAsJsonObject(), "Code") : a.getAsString();
            if (aims.contains(code)) return true;
        }
        return false;
    }

    /** BookingList / BookingSearch: bookings paged, each page grouped by day {Date, BookingList}. */
    private JsonElement bookingList(Store store, Req req, boolean search) {
        String status = p(req, "Status");
        String tableType = p(req, "TableType");
        String doctor = p(req, "DoctorCode");
        String patlog = p(req, "PatlogType");
        String from = day(p(req, "StartTime"));
        String to = day(p(req, "EndTime"));
        String keyword = p(req, "KeyWord");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : inClinic(store, "bookings", req)) {
            if (!search) {
                if (status != null && !status.equals("-2") && !matchStatus(r, status)) continue;
                if (tableType != null && !tableType.equals("0") && !same(Store.text(r, "TableType"), tableType)) continue;
                if (!forDoctor(r, doctor, false)) continue;
                if (patlog != null && !patlog.equals("-1") && !same(Store.text(r, "PatlogType"), patlog)) continue;
            } else if (keyword == null || !contains(r, keyword, "PatientName", "PatientCode", "Tel", "Phone", "Id")) {
                continue;
            }
            if (!inRange(r, from, to)) continue;
            rows.add(listCopy(r));
        }
        byStart(rows, true);
        JsonObject o = page(rows, req);
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonElement e : o.getAsJsonArray("Items")) {
            JsonObject r = e.getAsJsonObject();
            String d = day(Store.text(r, "StartTime")) + "T00:00:00";
            if (group == null || !d.equals(group.get("Date").getAsString())) {
                group = new JsonObject();
                group.addProperty("Date", d);
                group.add("BookingList", new JsonArray());
                groups.add(group);
            }
            r.addProperty("AimString", aimNames(r));
            group.getAsJsonArray("BookingList").add(r);
        }
        o.add("Items", groups);
        return o;
    }

    private static String aimNames(JsonObject r) {
        JsonElement aim = Store.get(r, "Aim");
        StringBuilder sb = new StringBuilder();
        if (aim != null && aim.isJsonArray()) {
            for (JsonElement a : aim.getAsJsonArray()) {
                if (a.isJsonObject()) {
                    if (sb.length() > 0) sb.append(",");
                    sb.append(Store.text(a.getAsJsonObject(), "Name"));
                }
            }
        }
        return sb.toString();
    }

    /** Today's bookings of a doctor (or without one) in status groups {Status, BookingCount, BookingList}. */
    private JsonElement roomGroups(Store store, Req req, String doctor, boolean untriaged) {
        String today = Store.today();
        int[] order = {0, 4, 1, 2, 3, -1};
        JsonArray items = new JsonArray();
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject r : inClinic(store, "bookings", req)) {
            if (!today.equals(day(Store.text(r, "StartTime")))) continue;
            String dc = Store.text(r, "DoctorCode");
            boolean none = dc == null || dc.length() == 0;
            if (untriaged ? !none : !same(dc, doctor)) continue;
            mine.add(r);
        }
        byStart(mine, false);
        for (int s : order) {
            JsonObject g = new JsonObject();
            g.addProperty("Status", s);
            JsonArray list = new JsonArray();
            for (JsonObject r : mine) {
                if ((int) Store.number(r, "Status") == s) list.add(listCopy(r));
            }
            g.addProperty("BookingCount", list.size());
            g.add("BookingList", list);
            items.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        return o;
    }

    // ---------- saving and state changes ----------

    /** 0 free; 1 the doctor has another (not cancelled) booking overlapping the time. */
    private JsonElement checkBooking(Store store, Req req) {
        String start = time(p(req, "StartTime"));
        String end = time(p(req, "EndTime"));
        String doctor = p(req, "DoctorCode");
        String id = p(req, "Id");
        int code = 0;
        if (start != null && end != null && doctor != null) {
            for (JsonObject r : inClinic(store, "bookings", req)) {
                if (!same(Store.text(r, "DoctorCode"), doctor) || same(Store.text(r, "Status"), "-1")) continue;
                if (id != null && same(Store.text(r, "Id"), id)) continue;
                String s = Store.text(r, "StartTime");
                String e = Store.text(r, "EndTime");
                if (s != null && e != null && s.compareTo(end) < 0 && start.compareTo(e) < 0) code = 1;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResultCode", code);
        return o;
    }

    /** SaveBooking: a new booking/registration (no Id) or an edit; fills the names and clocks the screens read. */
    private JsonElement saveBooking(Actions actions, Store store, Req req) {
        String start = time(p(req, "StartTime"));
        String end = time(p(req, "EndTime"));
        if (start == null && "2".equals(p(req, "TableType"))) {
            // a walk-in registration without a chosen time is seen now, for half an hour
            long now = System.currentTimeMillis() / 60000 * 60000;
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            start = f.format(new java.util.Date(now));
            end = f.format(new java.util.Date(now + 30 * 60000L));
        }
        if (start == null || end == null) throw new Fail(400, "请选择就诊时间");
        if (end.compareTo(start) <= 0) throw new Fail(400, "结束时间必须晚于开始时间");
        String patientId = p(req, "PatientID");
        JsonObject patient = patientId == null ? null : store.find("patients", "Id", patientId);
        if (patient == null) throw new Fail(400, "患者不存在");
        String id = p(req, "Id");
        JsonObject r = id == null ? null : store.find("bookings", "Id", id);
        if (id != null && r == null) throw new Fail(404, "记录不存在");
        boolean isNew = r == null;
        synchronized (store) {
            if (isNew) {
                r = new JsonObject();
                r.addProperty("Id", store.newId());
                r.addProperty("HospitalCode", p(req, "HospitalCode") != null ? p(req, "HospitalCode") : req.hospital);
                // a registration (walk-in) starts waiting, a booking not arrived
                r.addProperty("Status", "2".equals(p(req, "TableType")) ? 1 : 0);
                r.addProperty("AddDateTime", Store.now());
                r.addProperty("AddWorkerCode", Store.text(me(actions, req), "WorkerCode"));
            }
            for (String f : new String[]{"TableType", "PatlogType", "IsImportant", "Sex", "Age", "BirthDate", "Tel", "Phone", "Note",
                    "ProcessId", "WXBookingId", "IsSendSMS"}) {
                JsonElement v = req.param(f) == null ? null : typed(f, req.param(f), false);
                // a booking sent without sex or age (a picked patient's) takes the patient's
                if (v == null && f.matches("Sex|Age")) v = Store.get(patient, f);
                if (v == null && req.param(f) != null) unset(r, f);
                else if (v != null && !v.isJsonNull()) Store.put(r, f, v);
            }
            if (Store.text(r, "TableType") == null) r.addProperty("TableType", 1);
            r.addProperty("PatientId", Store.text(patient, "Id"));
            r.addProperty("PatientName", Store.text(patient, "PatientName"));
            String code = p(req, "PatientCode") != null ? p(req, "PatientCode") : Store.text(patient, "PatientCode");
            r.addProperty("PatientCode", code);
            String doctor = p(req, "DoctorCode");
            JsonObject w = worker(store, doctor);
            r.addProperty("DoctorCode", w == null ? "" : Store.text(w, "WorkerCode"));
            r.addProperty("DoctorName", w == null ? "" : Store.text(w, "WorkerName"));
            JsonArray aims = new JsonArray();
            for (String c : values(req, "Aim")) {
                JsonObject a = new JsonObject();
                a.addProperty("Code", c);
                JsonObject dict = null;
                for (JsonObject d : store.findAll("dictDetails", "Code", c)) dict = d;
                a.addProperty("Name", dict == null ? c : Store.text(dict, "Name"));
                aims.add(a);
            }
            r.add("Aim", aims);
            r.addProperty("StartTime", start);
            r.addProperty("EndTime", end);
            r.addProperty("Date", start.substring(0, 10) + "T00:00:00");
            r.addProperty("Time", Integer.parseInt(start.substring(11, 13)));
            r.addProperty("Minute", Integer.parseInt(start.substring(14, 16)));
            r.addProperty("Time2", Integer.parseInt(end.substring(11, 13)));
            r.addProperty("Minute2", Integer.parseInt(end.substring(14, 16)));
            r.addProperty("PatientEnabled", 1);
            r.addProperty("Enabled", 1);
            if (!isNew) r.addProperty("EditDateTime", Store.now());
        }
        if (isNew) store.add("bookings", r);
        JsonObject o = new JsonObject();
        o.addProperty("ID", Store.text(r, "Id"));
        o.addProperty("Id", Store.text(r, "Id"));
        o.addProperty("Message", "保存成功");
        return o;
    }

    /** A sent field in the seed's type: Sex, Age numbers, IsImportant true/false (patients) or 1/0 (bookings); null when blank (left out). */
    private static JsonElement typed(String f, JsonElement v, boolean patient) {
        if (!f.matches("(?i)Sex|Age|BirthDate|IsImportant")) return v;
        String s = v == null || v.isJsonNull() ? "" : v.getAsString().trim();
        if (f.equalsIgnoreCase("IsImportant")) {
            boolean b = s.equals("1") || s.equalsIgnoreCase("true");
            return patient ? new JsonPrimitive(b) : new JsonPrimitive(b ? 1 : 0);
        }
        if (f.equalsIgnoreCase("BirthDate") && s.length() > 0) return new JsonPrimitive(s);
        return s.matches("\\d+(\\.0+)?") ? new JsonPrimitive((int) Double.parseDouble(s)) : null;
    }

    private static void unset(JsonObject r, String f) {
        if (Store.key(r, f) != null) r.remove(Store.key(r, f));
    }

    /** SetStatus {Id, Status, CancelLabel, DoctorCode}: 1 arrived, 2 received (needs a doctor), 3 finished, 4 confirmed, -1 cancelled. */
    private JsonElement setStatus(Store store, Req req) {
        JsonObject r = store.find("bookings", "Id", p(req, "Id"));
        if (r == null) throw new Fail(404, "记录不存在");
        String status = p(req, "Status");
        if (status == null || !status.matches("-1|[0-4]")) throw new Fail(400, "状态不正确");
        int old = (int) Store.number(r, "Status");
        int now = Integer.parseInt(status);
        if (old == -1 || old == 3) throw new Fail(400, old == -1 ? "该预约已取消" : "该预约已完成");
        synchronized (store) {
            String doctor = p(req, "DoctorCode");
            if (doctor != null) {
                JsonObject w = worker(store, doctor);
                if (w == null) throw new Fail(400, "医生不存在");
                r.addProperty("DoctorCode", Store.text(w, "WorkerCode"));
                r.addProperty("DoctorName", Store.text(w, "WorkerName"));
            }
            if (now == 2 && (Store.text(r, "DoctorCode") == null || Store.text(r, "DoctorCode").length() == 0)) {
                throw new Fail(400, "请选择接诊医生");
            }
            if (now == 3 && old != 2) throw new Fail(400, "患者尚未接诊");
            r.addProperty("Status", now);
            if (now == 1) r.addProperty("ArriveTime", Store.now());
            if (now == 2) r.addProperty("SeeDoctorTime", Store.now());
            if (now == 3) r.addProperty("EndDoctor", Store.now());
            if (now == -1) {
                String label = p(req, "CancelLabel");
                r.addProperty("CancelLabel", label);
                JsonObject dict = null;
                for (JsonObject d : store.findAll("dictDetails", "Code", label)) dict = d;
                r.addProperty("CancelName", dict == null ? label : Store.text(dict, "Name"));
            }
            r.addProperty("EditDateTime", Store.now());
        }
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", "操作成功");
        return o;
    }

    /** Triage {Ids, DoctorCode}: the bookings go to that doctor. */
    private JsonElement triage(Store store, Req req) {
        JsonObject w = worker(store, p(req, "DoctorCode"));
        if (w == null) throw new Fail(400, "请选择医生");
        List<String> ids = values(req, "Ids");
        if (ids.isEmpty()) throw new Fail(400, "请选择患者");
        for (String id : ids) {
            JsonObject r = store.find("bookings", "Id", id);
            if (r == null) throw new Fail(404, "记录不存在");
            synchronized (store) {
                r.addProperty("DoctorCode", Store.text(w, "WorkerCode"));
                r.addProperty("DoctorName", Store.text(w, "WorkerName"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", "操作成功");
        return o;
    }

    /** The clinic's doctors other than the booking's own. */
    private JsonElement triageDoctors(Store store, Req req) {
        JsonObject b = store.find("bookings", "Id", p(req, "bookingID"));
        String own = b == null ? null : Store.text(b, "DoctorCode");
        JsonArray out = new JsonArray();
        for (JsonObject w : inClinic(store, "workers", req)) {
            if (!same(Store.text(w, "WorkerType"), "0") || same(Store.text(w, "WorkerCode"), own)) continue;
            out.add(workerRow(w));
        }
        return out;
    }

    private static JsonObject workerRow(JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("WorkerId", Store.text(w, "Id"));
        o.addProperty("WorkerCode", Store.text(w, "WorkerCode"));
        o.addProperty("WorkerName", Store.text(w, "WorkerName"));
        o.addProperty("HeadImageUrl", Store.text(w, "HeadImageUrl"));
        o.add("WorkerType", Store.get(w, "WorkerType"));
        o.add("dutyName", Store.get(w, "WorkerType"));
        o.addProperty("Tel", Store.text(w, "Tel"));
        o.addProperty("HospitalCode", Store.text(w, "HospitalCode"));
        // the directory's letter: the worker's own phonetic initial, else "#"
        String pc = Store.text(w, "PhoneticCode") == null ? "" : Store.text(w, "PhoneticCode").toUpperCase();
        o.addProperty("PhoneticCode", pc.matches("[A-Z].*") ? pc.substring(0, 1) : "#");
        return o;
    }

    /** WorkerList {WorkerType, hospitalCode, keywords} → {Items: [worker rows]}, the shape of every caller's bean (AllDoctorBean, CompanyContactBean, VisitDoctor, ...). */
    private JsonElement workerItems(Store store, Req req) {
        String type = p(req, "WorkerType");
        String keywords = p(req, "keywords");
        JsonArray items = new JsonArray();
        for (JsonObject w : inClinic(store, "workers", req)) {
            if (type != null && !same(Store.text(w, "WorkerType"), type)) continue;
            if (keywords != null && !contains(w, keywords, "WorkerName", "Tel")) continue;
            items.add(workerRow(w));
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        return o;
    }

    // ---------- schedules ----------

    private JsonElement saveSchedule(Actions actions, Store store, Req req) {
        String name = p(req, "Name");
        String start = time(p(req, "StartTime"));
        String end = time(p(req, "EndTime"));
        if (name == null) throw new Fail(400, "请输入主题");
        if (start == null || end == null || end.compareTo(start) <= 0) throw new Fail(400, "结束时间必须晚于开始时间");
        String id = p(req, "Id");
        JsonObject r = id == null ? null : store.find("schedules", "Id", id);
        if (id != null && r == null) throw new Fail(404, "记录不存在");
        boolean isNew = r == null;
        JsonObject me = me(actions, req);
        synchronized (store) {
            if (isNew) {
                r = new JsonObject();
                r.addProperty("Id", store.newId());
                r.addProperty("HospitalCode", req.hospital);
                r.addProperty("DoctorCode", Store.text(me, "WorkerCode"));
                r.addProperty("DoctorName", Store.text(me, "WorkerName"));
                r.addProperty("AddDateTime", Store.now());
            }
            r.addProperty("Name", name);
            r.addProperty("StartTime", start);
            r.addProperty("EndTime", end);
            for (String f : new String[]{"TimeType", "Time", "Note"}) {
                JsonElement v = req.param(f);
                if (v != null && !v.isJsonNull()) Store.put(r, f, v);
            }
            JsonArray players = new JsonArray();
            for (String wid : values(req, "PlayerID")) {
                JsonObject w = store.find("workers", "Id", wid);
                if (w != null) players.add(workerRow(w));
            }
            r.add("Players", players);
        }
        if (isNew) store.add("schedules", r);
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", "保存成功");
        o.addProperty("Id", Store.text(r, "Id"));
        return o;
    }

    private JsonElement getSchedule(Store store, Req req) {
        JsonObject r = store.find("schedules", "Id", p(req, "id"));
        if (r == null) throw new Fail(404, "记录不存在");
        return r;
    }

    // ---------- patients ----------

    private JsonElement patientCode(Store store) {
        JsonObject o = new JsonObject();
        o.addProperty("PatientCode", "P" + store.nextNumber());
        return o;
    }

    /** CasePatientDetails {Id}: PatlogType 1 (return visit) once the patient has a finished or received booking. */
    private JsonElement casePatient(Store store, Req req) {
        JsonObject patient = store.find("patients", "Id", p(req, "Id"));
        if (patient == null) throw new Fail(404, "患者不存在");
        int type = 0;
        for (JsonObject b : store.findAll("bookings", "PatientId", Store.text(patient, "Id"))) {
            if (same(Store.text(b, "Status"), "2") || same(Store.text(b, "Status"), "3")) type = 1;
        }
        JsonObject o = new JsonObject();
        o.add("Sex", Store.get(patient, "Sex"));
        o.add("PatientName", Store.get(patient, "PatientName"));
        o.add("PatientCode", Store.get(patient, "PatientCode"));
        o.add("DoctorCode", Store.get(patient, "DoctorCode"));
        o.add("DoctorName", Store.get(patient, "DoctorName"));
        o.addProperty("PatlogType", type);
        return o;
    }

    /** SavePatient (every caller's: patients, bookings, registrations, customers, visits): a new patient (no Id) or an edit; answers PatientID. */
    private JsonElement savePatient(Actions actions, Store store, Req req) {
        String id = p(req, "Id");
        if (id == null) id = p(req, "PatientID");
        JsonObject r = id == null || id.equals("0") ? null : store.find("patients", "Id", id);
        boolean isNew = r == null;
        if (isNew && p(req, "PatientName") == null) throw new Fail(400, "患者姓名不能为空");
        String code = p(req, "PatientCode");
        if (code != null) {
            for (JsonObject other : inClinic(store, "patients", req)) {
                if (same(Store.text(other, "PatientCode"), code) && (isNew || !same(Store.text(other, "Id"), Store.text(r, "Id")))) {
                    throw new Fail(400, "病历号已存在");
                }
            }
        }
        synchronized (store) {
            if (isNew) {
                r = new JsonObject();
                r.addProperty("Id", store.newId());
                r.addProperty("HospitalCode", req.hospital);
                r.addProperty("AddDateTime", Store.now());
                r.addProperty("AddWorkerCode", Store.text(me(actions, req), "WorkerCode"));
                r.addProperty("AddUser", Store.text(me(actions, req), "WorkerCode"));
                r.addProperty("AddUserName", Store.text(me(actions, req), "WorkerName"));
                r.addProperty("IsImportant", false);
                r.addProperty("Rebate", 100);
                r.addProperty("GoldCoin", 0);
                r.addProperty("Balance", 0);
            }
            String birthDate = Store.text(r, "BirthDate");
            for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                if (e.getKey().equalsIgnoreCase("Id") || e.getKey().equalsIgnoreCase("PatientID")) continue;
                // an edit that sends a blank name or record number keeps the patient's own
                if (!isNew && e.getKey().matches("(?i)PatientName|PatientCode") && p(req, e.getKey()) == null) continue;
                JsonElement v = typed(e.getKey(), e.getValue(), true);
                if (v == null && e.getKey().equalsIgnoreCase("Age")) {
                    // no age sent (it was not retyped): the patient keeps its own, or a new birth date gives it
                    String birth = p(req, "BirthDate");
                    if (birth == null || birthDate != null && birthDate.startsWith(birth)) continue;
                    v = new JsonPrimitive(java.time.Period.between(java.time.LocalDate.parse(birth.substring(0, 10)), java.time.LocalDate.now()).getYears());
                }
                if (v == null) unset(r, e.getKey());
                else Store.put(r, e.getKey(), v);
            }
            if (Store.text(r, "PatientCode") == null || Store.text(r, "PatientCode").length() == 0) {
                r.addProperty("PatientCode", "P" + store.nextNumber());
            }
            // the tags come as names (RelationName); the patient keeps them as Relation [{Code, Name}], a new name becomes a clinic tag
            JsonElement names = req.param("RelationName");
            if (names != null && names.isJsonArray()) {
                JsonArray relation = new JsonArray();
                for (JsonElement n : names.getAsJsonArray()) {
                    String tagName = n.isJsonPrimitive() ? n.getAsString().trim() : "";
                    if (tagName.length() == 0) continue;
                    JsonObject tag = null;
                    for (JsonObject t : inClinic(store, "relations", req)) {
                        if (tagName.equals(Store.text(t, "Name"))) tag = t;
                    }
                    if (tag == null) {
                        tag = new JsonObject();
                        tag.addProperty("Id", store.newId());
                        tag.addProperty("Code", "T" + store.nextNumber());
                        tag.addProperty("Name", tagName);
                        tag.addProperty("HospitalCode", req.hospital);
                        store.add("relations", tag);
                    }
                    JsonObject o = new JsonObject();
                    o.add("Code", Store.get(tag, "Code"));
                    o.add("Name", Store.get(tag, "Name"));
                    relation.add(o);
                }
                r.add("Relation", relation);
            }
            JsonObject w = worker(store, Store.text(r, "DoctorCode"));
            if (w != null) r.addProperty("DoctorName", Store.text(w, "WorkerName"));
            if (!isNew) r.addProperty("EditDateTime", Store.now());
        }
        if (isNew) store.add("patients", r);
        JsonObject o = new JsonObject();
        o.addProperty("PatientID", Store.text(r, "Id"));
        o.addProperty("Id", Store.text(r, "Id"));
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", "保存成功");
        return o;
    }
}
