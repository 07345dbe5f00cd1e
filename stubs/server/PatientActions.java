/*
 * Part of the server stand-in (see README.md): the named actions of patient management.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ServerStub.Fail;
import server.ServerStub.Req;

public class PatientActions implements Actions.AreaActions {

    /** Records of a kind, for the tests (package server keeps the store to itself). */
    public static List<JsonObject> records(ServerStub server, String kind) {
        return server.store.snapshot(kind);
    }

    /** The store behind these actions (Actions keeps it private). */
    private static Store store(Actions actions) {
        try {
            java.lang.reflect.Field f = Actions.class.getDeclaredField("store");
            f.setAccessible(true);
            return (Store) f.get(actions);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        String a = route.action;
        Store store = store(actions);
        if (a.equals("patientList")) return patientList(store, req);
        if (a.equals("patientSearch")) return patientSearch(store, req);
        if (a.equals("relationList")) return relationList(store, req);
        if (a.equals("patientCenter")) return patientCenter(store, req);
        if (a.equals("unbindCard")) return unbindCard(store, req);
        if (a.equals("setPatientImage")) return setPatientImage(store, req);
        if (a.equals("patientImageList")) return patientImageList(store, req);
        if (a.equals("delPatientImage")) return delPatientImage(store, req);
        if (a.equals("delRelation")) return delRelation(store, req);
        if (a.equals("createRelation")) return createRelation(store, req);
        if (a.equals("editRelation")) return editRelation(store, req);
        if (a.equals("delRelationPatient")) return delRelationPatient(store, req);
        if (a.equals("patient")) return withNames(store, withFigures(store, patient(store, req, "Id")));
        if (a.equals("relationPatients")) return relationPatients(store, req);
        if (a.equals("changeSalesPerson")) return changeSalesPerson(store, req);
        if (a.equals("patlogNotes")) return patlogNotes(store, req);
        if (a.equals("patientBills")) return patientBills(store, req);
        if (a.equals("patientProcesses")) return patientProcesses(store, req);
        if (a.equals("patientBookings")) return patientBookings(store, req);
        if (a.equals("patientInterviews")) return patientInterviews(store, req);
        if (a.equals("caseList")) return caseList(store, req);
        if (a.equals("saveCase")) return saveCase(store, req);
        if (a.equals("caseDetails")) return caseDetails(store, req);
        return null;
    }

    // ---------- helpers ----------

    private static String text(Req req, String name) {
        String v = req.text(name);
        return v == null ? "" : v.trim();
    }

    private static String hospital(Req req) {
        String h = text(req, "HospitalCode");
        return h.length() > 0 ? h : req.hospital;
    }

    private static List<JsonObject> inClinic(Store store, String kind, String hospital) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : store.snapshot(kind)) {
            String h = Store.text(r, "HospitalCode");
            if (hospital == null || h == null || h.length() == 0 || h.equalsIgnoreCase(hospital)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The values of indexed params name[0], name[1], ... (any case), blanks left out. */
    private static List<String> indexed(Req req, String name) {
        List<String> out = new ArrayList<String>();
        String prefix = name.toLowerCase() + "[";
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            if (e.getKey().toLowerCase().startsWith(prefix) && e.getValue().isJsonPrimitive()
                    && e.getValue().getAsString().trim().length() > 0) {
                out.add(e.getValue().getAsString().trim());
            }
        }
        JsonElement plain = req.param(name);
        if (plain != null && plain.isJsonArray()) {
            for (JsonElement x : plain.getAsJsonArray()) out.add(x.getAsString());
        }
        return out;
    }

    /** Codes of a patient's list field (Aim, Relation: [{Code, Name}]). */
    private static List<String> codes(JsonObject p, String field) {
        List<String> out = new ArrayList<String>();
        JsonElement e = Store.get(p, field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) out.add(String.valueOf(Store.text(x.getAsJsonObject(), "Code")));
            }
        }
        return out;
    }

    private static boolean flag(Req req, String name) {
        String v = text(req, name);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    private static String norm(String t) {
        return t == null ? "" : t.trim().replace('T', ' ');
    }

    private static JsonObject page(List<JsonObject> rows, Req req) {
        int size = num(text(req, "PageSize"), 20);
        int page = Math.max(1, num(text(req, "PageIndex"), 1));
        if (size <= 0) size = 20;
        int total = rows.size();
        JsonObject o = new JsonObject();
        o.addProperty("TotalItems", total);
        o.addProperty("ItemsPerPage", size);
        o.addProperty("CurrentPage", page);
        o.addProperty("TotalPages", (total + size - 1) / size);
        int from = Math.min(total, (page - 1) * size);
        JsonArray items = new JsonArray();
        for (JsonObject r : rows.subList(from, Math.min(total, from + size))) items.add(r.deepCopy());
        o.add("Items", items);
        return o;
    }

    private static int num(String s, int dflt) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", message);
        o.addProperty("Result", true);
        o.addProperty("IsSuccess", true);
        return o;
    }

    private static JsonObject patient(Store store, Req req, String... names) {
        for (String n : names) {
            String id = text(req, n);
            if (id.length() > 0) {
                JsonObject p = store.find("patients", "Id", id);
                if (p == null) throw new Fail(404, "患者不存在");
                return p;
            }
        }
        throw new Fail(400, "缺少参数" + names[0]);
    }

    private static void sortBy(List<JsonObject> rows, final String field, final boolean number) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                if (number) return Double.compare(Store.number(y, field), Store.number(x, field));
                return norm(Store.text(y, field)).compareTo(norm(Store.text(x, field)));
            }
        });
    }

    // ---------- patients ----------

    /**
     * Patient/GetPatientList: clinic, doctor, important/arrears, last-visit range (SatrtTime sic,
     * EndTime), visit contents aim[i], tags RelationCode[i]; OrderBy 8 last visit, 2 newest,
     * 12 most spent, 13 most recharged.
     */
    private JsonElement patientList(Store store, Req req) {
        String doctor = text(req, "DoctorCode");
        boolean important = flag(req, "IsImportant");
        boolean arrears = flag(req, "IsArrearage");
        String from = norm(text(req, "SatrtTime"));
        String to = norm(text(req, "EndTime"));
        String keywords = text(req, "keywords");
        List<String> aims = indexed(req, "aim");
        List<String> tags = indexed(req, "RelationCode");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : inClinic(store, "patients", hospital(req))) {
            if (doctor.length() > 0 && !doctor.equalsIgnoreCase(String.valueOf(Store.text(p, "DoctorCode")))) continue;
            if (important && !"true".equalsIgnoreCase(Store.text(p, "IsImportant"))) continue;
            if (arrears && !"true".equalsIgnoreCase(Store.text(p, "IsArrearage"))) continue;
            String date = norm(Store.text(p, "Date"));
            if (from.length() > 0 && (date.length() == 0 || date.compareTo(from) < 0)) continue;
            if (to.length() > 0 && (date.length() == 0 || date.substring(0, Math.min(date.length(), to.length())).compareTo(to) > 0)) continue;
            if (!aims.isEmpty() && Collections.disjoint(aims, codes(p, "Aim"))) continue;
            if (!tags.isEmpty() && Collections.disjoint(tags, codes(p, "Relation"))) continue;
            if (keywords.length() > 0 && !matchesKeyword(p, keywords)) continue;
            rows.add(withFigures(store, p));
        }
        String order = text(req, "OrderBy");
        if (order.equals("2")) sortBy(rows, "AddDateTime", false);
        else if (order.equals("12")) sortBy(rows, "TotalConsumption", true);
        else if (order.equals("13")) sortBy(rows, "TotalRecharge", true);
        else sortBy(rows, "Date", false);
        return page(rows, req);
    }

    private static boolean matchesKeyword(JsonObject p, String keyword) {
        for (String f : new String[]{"PatientName", "Tel", "Phone", "PatientCode", "PhoneticCode"}) {
            String v = Store.text(p, f);
            if (v != null && v.toLowerCase().contains(keyword.toLowerCase())) return true;
        }
        return false;
    }

    /** Patient/PatientSearch: name, phone or code contains the keyword; newest first. */
    private JsonElement patientSearch(Store store, Req req) {
        String keyword = text(req, "keyword");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : inClinic(store, "patients", req.hospital)) {
            if (keyword.length() == 0 || matchesKeyword(p, keyword)) rows.add(withFigures(store, p));
        }
        sortBy(rows, "AddDateTime", false);
        return page(rows, req);
    }

    /** Spent: the patient's own figure from before the bills held (the seed's, else 0) plus what its bills were paid, less refunds. */
    private static double spent(Store store, JsonObject p) {
        double sum = Store.number(p, "TotalConsumption");
        for (JsonObject b : store.findAll("bills", "PatientID", Store.text(p, "Id"))) {
            sum += Store.number(b, "PaidAmount") - Store.number(b, "RefundedAmount");
        }
        return sum;
    }

    /** A copy of the patient with the figures the list rows show: spent, recharged (0 if none), aims, rebate (100 if none). */
    private static JsonObject withFigures(Store store, JsonObject patient) {
        JsonObject p = patient.deepCopy();
        p.addProperty("TotalConsumption", String.valueOf(spent(store, patient)));
        if (Store.text(p, "TotalRecharge") == null) p.addProperty("TotalRecharge", "0");
        if (Store.get(p, "Aim") == null || !Store.get(p, "Aim").isJsonArray()) p.add("Aim", new JsonArray());
        if (Store.text(p, "Rebate") == null) p.addProperty("Rebate", 100);
        return p;
    }

    /** The patient (a copy) with the names of its first doctor (FirstDoctor, a worker code) and source (PatientsWith, a dictionary code). */
    private static JsonObject withNames(Store store, JsonObject p) {
        JsonObject w = store.find("workers", "WorkerCode", Store.text(p, "FirstDoctor"));
        if (w != null) Store.put(p, "FirstDoctorName", new JsonPrimitive(Store.text(w, "WorkerName")));
        for (JsonObject d : inClinic(store, "dictDetails", Store.text(p, "HospitalCode"))) {
            if ("PatientsWith".equals(Store.text(d, "SheetCode")) && String.valueOf(Store.text(d, "Code")).equals(Store.text(p, "PatientsWith"))) {
                Store.put(p, "PatientsWithName", new JsonPrimitive(Store.text(d, "Name")));
            }
        }
        return p;
    }

    /** Patient/PatientCenter: the patient with the figures computed from the records held. */
    private JsonElement patientCenter(Store store, Req req) {
        JsonObject p = patient(store, req, "Id");
        String id = Store.text(p, "Id");
        String code = Store.text(p, "PatientCode");
        JsonObject o = new JsonObject();
        JsonObject pb = p.deepCopy();
        StringBuilder tags = new StringBuilder();
        JsonElement rel = Store.get(p, "Relation");
        if (rel != null && rel.isJsonArray()) {
            for (JsonElement x : rel.getAsJsonArray()) {
                if (tags.length() > 0) tags.append(',');
                tags.append(Store.text(x.getAsJsonObject(), "Name"));
            }
        }
        pb.remove(Store.key(pb, "Relation") == null ? "Relation" : Store.key(pb, "Relation"));
        pb.addProperty("Relation", tags.toString());
        pb.remove("Aim");
        o.add("Patient", pb);
        o.addProperty("TotalPay", spent(store, p));
        o.addProperty("AdvanceMoney", Store.number(p, "DepositBalance"));
        o.addProperty("GoldCoin", Store.number(p, "GoldCoin"));
        o.addProperty("Rebate", Store.text(p, "Rebate") == null ? 100 : Store.number(p, "Rebate"));
        o.addProperty("MemberLevelName", Store.text(p, "MemberLevelName") == null ? "" : Store.text(p, "MemberLevelName"));
        o.addProperty("MembershipCardNumber", Store.text(p, "MembershipCardNumber"));
        o.addProperty("RecentlyDate", Store.text(p, "Date"));
        o.addProperty("RecentlyDoctor", Store.text(p, "DoctorName"));
        JsonArray aims = new JsonArray();
        JsonElement aim = Store.get(p, "Aim");
        if (aim != null && aim.isJsonArray()) aims = aim.getAsJsonArray().deepCopy();
        o.add("RecentlyAim", aims);
        o.addProperty("PatlogCount", store.findAll("patlogs", "PatientCode", code).size());
        o.addProperty("ProcessCount", store.findAll("outsideProcesses", "PatientID", id).size());
        o.addProperty("InterviewCount", store.findAll("followUps", "PatientID", id).size());
        o.addProperty("CaseCount", store.findAll("cases", "PatientCode", code).size());
        o.addProperty("ImageCount", store.findAll("patientImages", "PatientId", id).size());
        int bookings = 0;
        String next = null;
        for (JsonObject b : store.findAll("bookings", "PatientCode", code)) {
            bookings++;
            String d = norm(Store.text(b, "Date"));
            if (d.compareTo(Store.today()) >= 0 && (next == null || d.compareTo(next) < 0)) next = d;
        }
        o.addProperty("BookingCount", bookings);
        o.addProperty("NextBooking", next);
        return o;
    }

    /** Patient/UnbundMemberShipCard {ID}: the card number is cleared. */
    private JsonElement unbindCard(Store store, Req req) {
        JsonObject p = patient(store, req, "ID");
        synchronized (store) {
            Store.put(p, "MembershipCardNumber", new JsonPrimitive(""));
        }
        return ok("解绑成功");
    }

    /** Patient/ChangeSalesPerson {PatientIDList[], DoctorID}: the salesperson of each patient. */
    private JsonElement changeSalesPerson(Store store, Req req) {
        String workerId = text(req, "DoctorID");
        JsonObject w = store.find("workers", "Id", workerId);
        if (w == null) w = store.find("workers", "WorkerCode", workerId);
        if (w == null) throw new Fail(400, "请选择要更换的销售");
        JsonElement ids = req.param("PatientIDList");
        List<String> list = new ArrayList<String>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement x : ids.getAsJsonArray()) list.add(x.getAsString());
        } else if (ids != null && ids.isJsonPrimitive()) {
            for (String s : ids.getAsString().replaceAll("[\\[\\]\"]", "").split(",")) list.add(s.trim());
        }
        synchronized (store) {
            for (String id : list) {
                JsonObject p = store.find("patients", "Id", id);
                if (p == null) throw new Fail(404, "患者不存在");
                Store.put(p, "SalesPersonID", new JsonPrimitive(String.valueOf(Store.text(w, "Id"))));
                Store.put(p, "SalesPerson", new JsonPrimitive(String.valueOf(Store.text(w, "WorkerCode"))));
                Store.put(p, "SalesPersonName", new JsonPrimitive(String.valueOf(Store.text(w, "WorkerName"))));
            }
        }
        return ok("修改成功");
    }

    // ---------- images ----------

    private static List<String> stringList(JsonElement e) {
        List<String> out = new ArrayList<String>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        } else {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) {
                for (JsonElement x : com.google.gson.JsonParser.parseString(s).getAsJsonArray()) out.add(x.getAsString());
            } else if (s.length() > 0) {
                for (String x : s.split(",")) out.add(x.trim());
            }
        }
        return out;
    }

    /** Patient/SetPatientImage {Id, ImgName, ImgPath[]}: one image record per path. */
    private JsonElement setPatientImage(Store store, Req req) {
        JsonObject p = patient(store, req, "Id");
        List<String> paths = stringList(req.param("ImgPath"));
        if (paths.isEmpty()) throw new Fail(400, "请选择图片");
        for (String path : paths) {
            JsonObject img = new JsonObject();
            img.addProperty("Id", store.newId());
            img.addProperty("PatientId", Store.text(p, "Id"));
            img.addProperty("ImgName", text(req, "ImgName"));
            img.addProperty("ImgPath", path);
            img.addProperty("Thumbnail", path);
            img.addProperty("AddDateTime", Store.now());
            store.add("patientImages", img);
        }
        return ok("图片上传成功");
    }

    /**
     * Patient/PatientImageList {Id, EndTime}: the patient's images of the 10 days up to EndTime,
     * grouped by day, newest first.
     */
    private JsonElement patientImageList(Store store, Req req) {
        JsonObject p = patient(store, req, "Id");
        String end = norm(text(req, "EndTime"));
        if (end.length() >= 10) end = end.substring(0, 10);
        String start = "";
        if (end.length() == 10) {
            try {
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
                start = f.format(new java.util.Date(f.parse(end).getTime() - 9L * 24 * 3600 * 1000));
            } catch (java.text.ParseException e) {
                start = "";
            }
        }
        Map<String, JsonArray> days = new LinkedHashMap<String, JsonArray>();
        List<JsonObject> imgs = store.findAll("patientImages", "PatientId", Store.text(p, "Id"));
        sortBy(imgs, "AddDateTime", false);
        for (JsonObject img : imgs) {
            String day = norm(Store.text(img, "AddDateTime")).substring(0, 10);
            if (end.length() == 10 && (day.compareTo(end) > 0 || day.compareTo(start) < 0)) continue;
            if (!days.containsKey(day)) days.put(day, new JsonArray());
            JsonObject b = new JsonObject();
            b.add("Id", Store.get(img, "Id"));
            b.add("ImgPath", Store.get(img, "ImgPath"));
            b.add("Thumbnail", Store.get(img, "Thumbnail"));
            days.get(day).add(b);
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("AddDateTime", d.getKey() + "T00:00:00");
            o.add("ImageList", d.getValue());
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        return o;
    }

    /** Patient/DelPatientImage {Id, ImgId[]}. */
    private JsonElement delPatientImage(Store store, Req req) {
        JsonObject p = patient(store, req, "Id");
        List<String> ids = stringList(req.param("ImgId"));
        if (ids.isEmpty()) throw new Fail(400, "请选择图片");
        for (String id : ids) {
            JsonObject img = store.find("patientImages", "Id", id);
            if (img == null || !String.valueOf(Store.text(img, "PatientId")).equals(Store.text(p, "Id"))) {
                throw new Fail(404, "图片不存在");
            }
            store.remove("patientImages", img);
        }
        return ok("图片删除成功");
    }

    // ---------- tags (relations) ----------

    /** Patient/GetRelationList: the clinic's tags with how many patients carry each. */
    private JsonElement relationList(Store store, Req req) {
        List<JsonObject> patients = inClinic(store, "patients", req.hospital);
        JsonArray items = new JsonArray();
        for (JsonObject t : inClinic(store, "relations", req.hospital)) {
            int n = 0;
            for (JsonObject p : patients) {
                if (codes(p, "Relation").contains(Store.text(t, "Code"))) n++;
            }
            JsonObject o = new JsonObject();
            o.add("Id", Store.get(t, "Id"));
            o.add("Code", Store.get(t, "Code"));
            o.add("Name", Store.get(t, "Name"));
            o.addProperty("Num", n);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        return o;
    }

    private static JsonObject tag(Store store, Req req) {
        JsonObject t = null;
        if (text(req, "Code").length() > 0) t = store.find("relations", "Code", text(req, "Code"));
        if (t == null && text(req, "Id").length() > 0) t = store.find("relations", "Id", text(req, "Id"));
        if (t == null) throw new Fail(404, "标签不存在");
        return t;
    }

    /** Patient/DelRelation {Code, Name, Id}: the tag goes, and from every patient. */
    private JsonElement delRelation(Store store, Req req) {
        JsonObject t = tag(store, req);
        String code = Store.text(t, "Code");
        synchronized (store) {
            store.remove("relations", t);
            for (JsonObject p : store.all("patients")) {
                JsonElement rel = Store.get(p, "Relation");
                if (rel == null || !rel.isJsonArray()) continue;
                JsonArray kept = new JsonArray();
                for (JsonElement x : rel.getAsJsonArray()) {
                    if (!code.equalsIgnoreCase(Store.text(x.getAsJsonObject(), "Code"))) kept.add(x);
                }
                Store.put(p, "Relation", kept);
            }
        }
        return ok("删除成功");
    }

    /** Patient/CreateRelation {Name, Code, PatientList[PatientCode]}: a new tag (empty Code) or more patients for one. */
    private JsonElement createRelation(Store store, Req req) {
        String name = text(req, "Name");
        String code = text(req, "Code");
        JsonObject t = code.length() > 0 ? store.find("relations", "Code", code) : null;
        synchronized (store) {
            if (t == null) {
                if (name.length() == 0) throw new Fail(400, "请输入标签名称");
                for (JsonObject other : inClinic(store, "relations", req.hospital)) {
                    if (name.equals(Store.text(other, "Name"))) throw new Fail(400, "标签名不能与已有标签名称重复");
                }
                t = new JsonObject();
                t.addProperty("Id", store.newId());
                t.addProperty("Code", code.length() > 0 ? code : "T" + store.nextNumber());
                t.addProperty("Name", name);
                t.addProperty("HospitalCode", req.hospital);
                t.addProperty("AddDateTime", Store.now());
                store.add("relations", t);
            }
            for (String pc : stringList(req.param("PatientList"))) {
                JsonObject p = store.find("patients", "PatientCode", pc);
                if (p == null) throw new Fail(404, "患者不存在");
                if (codes(p, "Relation").contains(Store.text(t, "Code"))) continue;
                JsonElement rel = Store.get(p, "Relation");
                JsonArray arr = rel != null && rel.isJsonArray() ? rel.getAsJsonArray() : new JsonArray();
                JsonObject r = new JsonObject();
                r.add("Code", Store.get(t, "Code"));
                r.add("Name", Store.get(t, "Name"));
                arr.add(r);
                Store.put(p, "Relation", arr);
            }
        }
        return ok("保存成功");
    }

    /** Patient/DelRelationPatient {Code, PatientList[PatientCode]}: the patients leave the tag. */
    private JsonElement delRelationPatient(Store store, Req req) {
        String code = Store.text(tag(store, req), "Code");
        synchronized (store) {
            for (String pc : stringList(req.param("PatientList"))) {
                JsonObject p = store.find("patients", "PatientCode", pc);
                if (p == null) throw new Fail(404, "患者不存在");
                JsonArray kept = new JsonArray();
                for (JsonElement x : Store.get(p, "Relation") == null ? new JsonArray() : Store.get(p, "Relation").getAsJsonArray()) {
                    if (!code.equalsIgnoreCase(Store.text(x.getAsJsonObject(), "Code"))) kept.add(x);
                }
                Store.put(p, "Relation", kept);
            }
        }
        return ok("删除成功");
    }

    /** Patient/EditRelation {Code, Name}: renames the tag, on the patients too. */
    private JsonElement editRelation(Store store, Req req) {
        JsonObject t = tag(store, req);
        String name = text(req, "Name");
        if (name.length() == 0) throw new Fail(400, "标签名称不能为空");
        synchronized (store) {
            Store.put(t, "Name", new JsonPrimitive(name));
            for (JsonObject p : store.all("patients")) {
                JsonElement rel = Store.get(p, "Relation");
                if (rel == null || !rel.isJsonArray()) continue;
                for (JsonElement x : rel.getAsJsonArray()) {
                    if (Store.text(t, "Code").equalsIgnoreCase(Store.text(x.getAsJsonObject(), "Code"))) {
                        x.getAsJsonObject().addProperty("Name", name);
                    }
                }
            }
        }
        return ok("修改成功");
    }

    /**
     * Patient/RelationAddPatientList {KeyWords, PageSize, Code (initial letter, "" all), Direction,
     * LastID}: patients ordered by name's phonetic code, after LastID; IsMore when more follow.
     */
    private JsonElement relationPatients(Store store, Req req) {
        String keyword = text(req, "KeyWords");
        String letter = text(req, "Code");
        String lastId = text(req, "LastID");
        int size = num(text(req, "PageSize"), 20);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : inClinic(store, "patients", hospital(req))) {
            String pc = String.valueOf(Store.text(p, "PhoneticCode") == null ? "" : Store.text(p, "PhoneticCode"));
            if (letter.length() > 0 && !letter.equals("#") && !pc.toUpperCase().startsWith(letter.toUpperCase())) continue;
            if (keyword.length() > 0 && !matchesKeyword(p, keyword)) continue;
            rows.add(p);
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                int c = String.valueOf(Store.text(x, "PhoneticCode")).compareToIgnoreCase(String.valueOf(Store.text(y, "PhoneticCode")));
                return c != 0 ? c : String.valueOf(Store.text(x, "Id")).compareTo(String.valueOf(Store.text(y, "Id")));
            }
        });
        int from = 0;
        if (lastId.length() > 0 && !lastId.equals("0")) {
            for (int i = 0; i < rows.size(); i++) {
                if (lastId.equals(Store.text(rows.get(i), "Id"))) from = i + 1;
            }
        }
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            JsonObject p = rows.get(i).deepCopy();
            if (Store.text(p, "PhoneticCode") == null) p.addProperty("PhoneticCode", "");   // the screen groups by it
            items.add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("IsMore", from + size < rows.size());
        o.add("Items", items);
        return o;
    }

    // ---------- bookings, outward orders, follow-ups ----------

    /** Booking/PatientBookingList {PatientCode, PageIndex, PageSize}: the patient's bookings, latest first (flags as booleans). */
    private JsonElement patientBookings(Store store, Req req) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject b : store.findAll("bookings", "PatientCode", text(req, "PatientCode"))) {
            if (Store.number(b, "Status") == -1) continue;
            JsonObject r = b.deepCopy();
            for (String f : new String[]{"IsImportant", "IsArrearage"}) {
                String v = Store.text(r, f);
                if (Store.key(r, f) != null) r.remove(Store.key(r, f));
                r.addProperty(f, "true".equalsIgnoreCase(v) || "1".equals(v));
            }
            rows.add(r);
        }
        sortBy(rows, "StartTime", false);
        return page(rows, req);
    }

    /** Process/ProcessList {PatientCode, PageIndex, PageSize}: the patient's outward orders (OutwardActions' records), newest first. */
    private JsonElement patientProcesses(Store store, Req req) {
        JsonObject p = store.find("patients", "PatientCode", text(req, "PatientCode"));
        if (p == null) throw new Fail(404, "患者不存在");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : store.findAll("outsideProcesses", "PatientID", Store.text(p, "Id"))) {
            JsonObject r = new JsonObject();
            r.add("Id", Store.get(o, "Id"));
            r.add("VisitingTime", Store.get(o, "VisitingTime"));
            r.addProperty("ProcessNum", (int) Store.number(o, "ProcessNum"));
            r.addProperty("Status", (int) Store.number(o, "Status"));
            r.add("AddDateTime", Store.get(o, "AddDateTime"));
            StringBuilder content = new StringBuilder();
            JsonElement items = Store.get(o, "ItemList");
            if (items != null && items.isJsonArray()) {
                for (JsonElement it : items.getAsJsonArray()) {
                    String code = Store.text(it.getAsJsonObject(), "ProcessContent");
                    JsonObject dict = store.find("processContents", "DictDetailCode", code);
                    if (content.length() > 0) content.append(',');
                    content.append(dict == null ? code : Store.text(dict, "DictDetailName"));
                }
            }
            r.addProperty("ProcessContent", content.toString());
            rows.add(r);
        }
        sortBy(rows, "AddDateTime", false);
        return page(rows, req);
    }

    /** Interview/InterviewList {PatientID, PageIndex, PageSize}: the patient's follow-ups (OutwardActions' records), latest date first. */
    private JsonElement patientInterviews(Store store, Req req) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject f : store.findAll("followUps", "PatientID", text(req, "PatientID"))) {
            JsonObject r = new JsonObject();
            r.add("Id", Store.get(f, "Id"));
            r.addProperty("Type", (int) Store.number(f, "Type"));
            r.addProperty("Status", (int) Store.number(f, "State"));
            r.add("InterviewDate", Store.get(f, "InterviewDate"));
            r.add("Content", Store.get(f, "Content"));
            StringBuilder names = new StringBuilder();
            JsonElement ids = Store.get(f, "InterviewWorkerIDList");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject w = store.find("workers", "Id", id.getAsString());
                    if (w == null) continue;
                    if (names.length() > 0) names.append(',');
                    names.append(Store.text(w, "WorkerName"));
                }
            }
            r.addProperty("InterviewWorker", names.toString());
            rows.add(r);
        }
        sortBy(rows, "InterviewDate", false);
        return page(rows, req);
    }

    // ---------- bills ----------

    /** Bill/GetPatientBill {patientID}: the patient's bills, newest first, as ConsumptionListBean[]. */
    private JsonElement patientBills(Store store, Req req) {
        JsonObject p = patient(store, req, "patientID");
        List<JsonObject> bills = store.findAll("bills", "PatientID", Store.text(p, "Id"));
        sortBy(bills, "BillTime", false);
        JsonArray out = new JsonArray();
        for (JsonObject b : bills) {
            if (Store.number(b, "BillStatus") == -1) continue;
            JsonObject o = new JsonObject();
            o.add("Id", Store.get(b, "Id"));
            o.add("BillCode", Store.get(b, "BillCode"));
            o.add("DoctorCode", Store.get(b, "DoctorCode"));
            o.add("DoctorName", Store.get(b, "DoctorName"));
            o.add("VisitingTime", Store.get(b, "BillTime"));
            o.addProperty("Flog", 2);
            o.addProperty("Price", Store.number(b, "ReducedPrice"));
            o.addProperty("BillType", (int) Store.number(b, "BillType"));
            o.addProperty("BillStatus", (int) Store.number(b, "BillStatus"));
            o.addProperty("BussinesType", (int) Store.number(b, "BussinesType"));
            out.add(o);
        }
        return out;
    }

    // ---------- visit log ----------

    /**
     * Patient/GetPatlogNotes {Id, PageIndex, PageSize}: the patient's cases (Flog 1) and bills
     * (Flog 2) grouped by visiting day, newest first.
     */
    private JsonElement patlogNotes(Store store, Req req) {
        JsonObject p = patient(store, req, "Id");
        String code = Store.text(p, "PatientCode");
        Map<String, List<JsonObject>> days = new LinkedHashMap<String, List<JsonObject>>();
        List<JsonObject> entries = new ArrayList<JsonObject>();
        List<JsonObject> cases = store.findAll("cases", "PatientCode", code);
        for (JsonObject c : store.findAll("cases", "PatientId", Store.text(p, "Id"))) {
            if (!cases.contains(c)) cases.add(c);
        }
        for (JsonObject c : cases) {
            JsonObject e = new JsonObject();
            e.add("Id", Store.get(c, "Id"));
            e.add("CaseCode", Store.get(c, "CaseCode"));
            e.addProperty("Flog", 1);
            e.addProperty("IsImageCase", "true".equalsIgnoreCase(Store.text(c, "IsImageCase")));
            e.add("VisitingTime", Store.get(c, "VisitingTime"));
            e.add("DoctorCode", Store.get(c, "DoctorCode"));
            e.add("DoctorName", Store.get(c, "DoctorName"));
            e.addProperty("PatlogType", (int) Store.number(c, "CaseType"));
            entries.add(e);
        }
        for (JsonObject b : store.findAll("bills", "PatientID", Store.text(p, "Id"))) {
            if (Store.number(b, "BillStatus") == -1) continue;
            JsonObject e = new JsonObject();
            e.add("Id", Store.get(b, "Id"));
            e.add("BillCode", Store.get(b, "BillCode"));
            e.addProperty("Flog", 2);
            e.addProperty("Price", Store.number(b, "ReducedPrice"));
            e.addProperty("BillType", (int) Store.number(b, "BillType"));
            e.addProperty("BillStatus", (int) Store.number(b, "BillStatus"));
            e.add("VisitingTime", Store.get(b, "BillTime"));
            e.add("DoctorCode", Store.get(b, "DoctorCode"));
            e.add("DoctorName", Store.get(b, "DoctorName"));
            entries.add(e);
        }
        sortBy(entries, "VisitingTime", false);
        for (JsonObject e : entries) {
            String day = norm(Store.text(e, "VisitingTime"));
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (!days.containsKey(day)) days.put(day, new ArrayList<JsonObject>());
            days.get(day).add(e);
        }
        List<JsonObject> groups = new ArrayList<JsonObject>();
        for (Map.Entry<String, List<JsonObject>> d : days.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("Id", d.getKey());
            g.addProperty("VisitingTime", d.getKey() + "T00:00:00");
            g.addProperty("SeeDoctorTime", d.getKey() + "T00:00:00");
            g.add("DoctorCode", Store.get(d.getValue().get(0), "DoctorCode"));
            g.add("DoctorName", Store.get(d.getValue().get(0), "DoctorName"));
            JsonArray list = new JsonArray();
            for (JsonObject e : d.getValue()) list.add(e);
            g.add("List", list);
            groups.add(g);
        }
        return page(groups, req);
    }

    // ---------- cases ----------

    private static String str(JsonObject r, String field) {
        String v = Store.text(r, field);
        return v == null ? "" : v;
    }

    /** A list parameter, sent either as a JSON array or as its JSON text; empty when absent or "". */
    private static JsonArray array(Req req, String name) {
        JsonElement e = req.param(name);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
            return com.google.gson.JsonParser.parseString(e.getAsString()).getAsJsonArray();
        }
        return new JsonArray();
    }

    private static String workerName(Store store, String code) {
        if (code == null || code.length() == 0) return "";
        JsonObject w = store.find("workers", "WorkerCode", code);
        return w == null ? "" : str(w, "WorkerName");
    }

    /** Case/CaseList {PatientCode, PageIndex, PageSize}: the patient's cases, newest visit first. */
    private JsonElement caseList(Store store, Req req) {
        String code = text(req, "PatientCode");
        if (code.length() == 0) throw new Fail(400, "缺少参数PatientCode");
        List<JsonObject> rows = new ArrayList<JsonObject>(store.findAll("cases", "PatientCode", code));
        JsonObject p = store.find("patients", "PatientCode", code);
        if (p != null) {
            for (JsonObject c : store.findAll("cases", "PatientId", str(p, "Id"))) {
                if (!rows.contains(c)) rows.add(c);
            }
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : rows) {
            JsonObject e = c.deepCopy();
            e.addProperty("PatientCode", code);
            if (p != null) e.addProperty("PatientName", str(p, "PatientName"));
            if (str(e, "DoctorName").length() == 0) e.addProperty("DoctorName", workerName(store, str(c, "DoctorCode")));
            e.addProperty("IsImageCase", "true".equalsIgnoreCase(str(c, "IsImageCase")));
            out.add(e);
        }
        sortBy(out, "VisitingTime", false);
        return page(out, req);
    }

    /**
     * Case/SaveCase: adds a case (empty Id) or replaces the fields of one, for the patient of
     * PatientCode. Answers {Id, CaseCode, Flag}; Flag 1 when the patient has open bookings today (as
     * Booking/RelateBooking links them), so the app asks whether to link them.
     */
    private JsonElement saveCase(Store store, Req req) {
        String code = text(req, "PatientCode");
        JsonObject p = code.length() == 0 ? null : store.find("patients", "PatientCode", code);
        if (p == null) throw new Fail(404, "患者不存在");
        if (text(req, "DoctorCode").length() == 0) throw new Fail(400, "请选择医生");
        String id = text(req, "Id");
        JsonObject c = id.length() == 0 ? null : store.find("cases", "Id", id);
        if (id.length() > 0 && c == null) throw new Fail(404, "病历不存在");
        boolean added = c == null;
        if (added) {
            c = new JsonObject();
            c.addProperty("Id", store.newId());
            c.addProperty("CaseCode", "BL" + String.format("%06d", store.all("cases").size() + 1));
            c.addProperty("HospitalCode", hospital(req));
            c.addProperty("Enabled", 1);
        }
        c.addProperty("PatientId", str(p, "Id"));
        c.addProperty("PatientCode", code);
        c.addProperty("PatientName", str(p, "PatientName"));
        String visit = text(req, "VisitingTime");
        c.addProperty("VisitingTime", visit.length() > 0 ? visit.replace(' ', 'T') : Store.now());
        c.addProperty("CaseType", num(text(req, "CaseType"), 0));
        c.addProperty("DoctorCode", text(req, "DoctorCode"));
        c.addProperty("DoctorName", workerName(store, text(req, "DoctorCode")));
        JsonObject w = store.find("workers", "WorkerCode", text(req, "DoctorCode"));
        JsonObject wm = new JsonObject();
        for (String f : new String[]{"WorkerId", "WorkerCode", "WorkerName", "HeadImageUrl", "WorkerType"}) {
            if (w != null && Store.get(w, f) != null) wm.add(f, Store.get(w, f));
        }
        wm.addProperty("WorkerCode", text(req, "DoctorCode"));
        c.add("WorkerModel", wm);
        JsonObject pm = new JsonObject();
        for (String f : new String[]{"Id", "PatientCode", "PatientName", "Image", "Sex", "Age", "Enabled", "IsArrearage", "IsImportant"}) {
            if (Store.get(p, f) != null) pm.add(f, Store.get(p, f));
        }
        c.add("PatientModel", pm);
        c.addProperty("NurseCode", text(req, "NurseCode"));
        c.addProperty("NurseName", workerName(store, text(req, "NurseCode")));
        for (String f : new String[]{"Aim", "MainSuit", "MedicalHistory", "PastHistory", "DoctorAdvice", "CaseImage"}) {
            c.addProperty(f, text(req, f));
        }
        boolean image = "true".equalsIgnoreCase(text(req, "IsImageCase"));
        c.addProperty("IsImageCase", image);
        JsonArray items = new JsonArray();
        for (JsonElement x : array(req, "CaseItemList")) {
            JsonObject it = x.getAsJsonObject().deepCopy();
            it.addProperty("Id", store.newId());
            it.addProperty("CaseCode", str(c, "CaseCode"));
            items.add(it);
        }
        c.add("CaseItemList", items);
        JsonArray ids = new JsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement x : array(req, "CaseRelationList")) {
            JsonObject t = x.getAsJsonObject();
            String tag = str(t, "Code").length() > 0 ? str(t, "Code") : str(t, "Id");
            JsonObject known = store.find("caseTags", "Code", tag);
            ids.add(tag);
            names.add(known != null ? str(known, "Name") : str(t, "Name"));
        }
        c.add("RelationIds", ids);
        c.add("RelationName", names);
        if (added) store.add("cases", c);
        int flag = 0;
        for (JsonObject b : store.all("bookings")) {
            String pid = str(b, "PatientId").length() > 0 ? str(b, "PatientId") : str(b, "PatientID");
            if (pid.equals(str(p, "Id")) && norm(str(b, "Date")).startsWith(Store.today())
                    && str(b, "Status").matches("|0|1|4") && !"true".equals(str(b, "BillRelated"))) flag = 1;
        }
        JsonObject o = new JsonObject();
        o.add("Id", c.get("Id"));
        o.add("CaseCode", c.get("CaseCode"));
        o.addProperty("Flag", flag);
        return o;
    }

    /** Case/CaseDetails {Id}: the case with its patient, workers, tags and items (TextCaseDetailsBean). */
    private JsonElement caseDetails(Store store, Req req) {
        String id = text(req, "Id");
        JsonObject c = store.find("cases", "Id", id);
        if (c == null) throw new Fail(404, "病历不存在");
        JsonObject o = c.deepCopy();
        JsonObject p = store.find("patients", "Id", str(c, "PatientId"));
        if (p == null) p = store.find("patients", "PatientCode", str(c, "PatientCode"));
        if (p != null) {
            o.addProperty("PatientCode", str(p, "PatientCode"));
            o.addProperty("PatientName", str(p, "PatientName"));
            o.addProperty("Sex", num(str(p, "Sex"), 0));
            o.addProperty("Age", num(str(p, "Age"), 0));
            o.addProperty("PatientEnabled", num(str(p, "Enabled"), 1));
        }
        if (str(o, "DoctorName").length() == 0) o.addProperty("DoctorName", workerName(store, str(c, "DoctorCode")));
        if (str(o, "NurseName").length() == 0) o.addProperty("NurseName", workerName(store, str(c, "NurseCode")));
        o.addProperty("IsImageCase", "true".equalsIgnoreCase(str(c, "IsImageCase")));
        JsonArray list = new JsonArray();
        StringBuilder joined = new StringBuilder();
        JsonElement ids = Store.get(c, "RelationIds");
        JsonElement names = Store.get(c, "RelationName");
        if (ids != null && ids.isJsonArray()) {
            for (int i = 0; i < ids.getAsJsonArray().size(); i++) {
                JsonObject t = new JsonObject();
                String name = names != null && names.isJsonArray() && i < names.getAsJsonArray().size()
                        ? names.getAsJsonArray().get(i).getAsString() : "";
                t.addProperty("Code", ids.getAsJsonArray().get(i).getAsString());
                t.addProperty("Name", name);
                list.add(t);
                if (joined.length() > 0) joined.append(',');
                joined.append(name);
            }
        }
        o.add("RelationNameList", list);
        o.addProperty("RelationName", joined.toString());
        if (!o.has("CaseItemList") || !o.get("CaseItemList").isJsonArray()) o.add("CaseItemList", new JsonArray());
        return o;
    }
}
