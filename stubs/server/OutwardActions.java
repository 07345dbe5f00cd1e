/*
 * Part of the server stand-in (see README.md): the named actions of outward processing, follow-ups, insurance bookings.
 * Outward orders ("outsideProcesses"), follow-ups ("followUps") and insurance bookings ("insuranceBookings") are kept as the app
 * sends them; the answers join in the names the beans show (patient, doctor, unit, content, colour, type, workers).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.ServerStub.Fail;
import server.ServerStub.Req;

public class OutwardActions implements Actions.AreaActions {

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        String a = route.action;
        if (!a.startsWith("f")) return null;
        Store store = store(actions);
        switch (a) {
            case "fWorkerList": return workerList(store, req);
            case "fOutList": return outList(store, req);
            case "fOutGet": return outView(store, outFind(store, req, "id"));
            case "fOutSave": return outSave(store, route, req);
            case "fOutState": return outState(store, route, req);
            case "fOutFinish": return outFinish(store, req);
            case "fContacts": return contacts(store, req);
            case "fCompanySave": return companySave(store, req);
            case "fFollowList": return followList(store, req);
            case "fFollowGet": return followView(store, followFind(store, req, "id"));
            case "fFollowSave": return followSave(store, route, req);
            case "fFollowPlan": return followPlan(store, req);
            case "fFollowState": return followState(store, route, req);
            case "fFollowResult": return followResult(store, req);
            case "fFollowUsers": return followUsers(store, req);
            case "fFollowDefault": return followDefault(store, req);
            case "fFollowSetDefault": return followSetDefault(store, req);
            case "fInsList": return insList(store, req);
            case "fInsState": return insState(store, route, req);
            case "fInsImage": return insImage(store, req);
            default: return null;
        }
    }

    /** Actions keeps its store private; the area actions read it this way (the lead may open it). */
    private static Store store(Actions actions) {
        try {
            Field f = Actions.class.getDeclaredField("store");
            f.setAccessible(true);
            return (Store) f.get(actions);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests: the records of a kind the running server now holds. */
    public static List<JsonObject> records(ServerStub server, String kind) {
        return server.store.snapshot(kind);
    }

    // =====================================================================
    // workers
    // =====================================================================

    /** Workers of the clinic, filtered by WorkerType and keywords, as {Items:[... WorkerId]}. */
    private JsonElement workerList(Store store, Req req) {
        String type = p(req, "WorkerType");
        String kw = p(req, "keywords") != null ? p(req, "keywords") : p(req, "keyword");
        JsonArray items = new JsonArray();
        for (JsonObject w : scoped(store, "workers", req)) {
            if (type != null && !same(t(w, "WorkerType"), type)) continue;
            if (kw != null && !contains(t(w, "WorkerName"), kw) && !contains(t(w, "Tel"), kw)) continue;
            items.add(workerModel(w));
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        return o;
    }

    private static JsonObject workerModel(JsonObject w) {
        JsonObject o = w.deepCopy();
        o.add("WorkerId", Store.get(w, "Id"));
        o.add("WorkerID", Store.get(w, "Id"));
        return o;
    }

    // =====================================================================
    // outward processing
    // =====================================================================

    private JsonElement outList(Store store, Req req) {
        String kw = p(req, "keyword");
        String doctor = p(req, "doctorID");
        String status = p(req, "status");
        String finish = p(req, "finishStatus");
        String company = p(req, "companyID");
        String content = p(req, "contentID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : scoped(store, "outsideProcesses", req)) {
            if (doctor != null && !same(t(r, "DoctorID"), doctor)) continue;
            if (status != null && !same(t(r, "Status"), status)) continue;
            if (finish != null && !same(t(r, "FinishStatus"), finish)) continue;
            if (company != null && !same(t(r, "ProcessCompanyId"), company)) continue;
            if (!inDays(t(r, "VisitingTime"), p(req, "beginTime"), p(req, "endTime"))) continue;
            if (content != null) {
                boolean any = false;
                for (JsonElement it : arr(r, "ItemList")) {
                    if (same(t(it.getAsJsonObject(), "ProcessContent"), content)) any = true;
                }
                if (!any) continue;
            }
            JsonObject view = outView(store, r);
            if (kw != null && !contains(t(view, "PatientName"), kw) && !contains(t(view, "PatientCode"), kw)
                    && !contains(t(patient(store, t(r, "PatientID")), "Tel"), kw)) continue;
            rows.add(view);
        }
        sortBy(rows, "VisitingTime", true);
        return page(rows, req);
    }

    private JsonObject outFind(Store store, Req req, String key) {
        String id = p(req, key);
        if (id == null) throw new Fail(400, "缺少参数" + key);
        for (JsonObject r : scoped(store, "outsideProcesses", req)) {
            if (same(t(r, "Id"), id)) return r;
        }
        throw new Fail(404, "加工单不存在");
    }

    /** The order as OutDetailsBeen / OutListWorkBeen.ItemsBean read it. */
    private JsonObject outView(Store store, JsonObject r) {
        outTryIns(store, r);
        JsonObject o = r.deepCopy();
        JsonObject doctor = worker(store, t(r, "DoctorID"));
        o.addProperty("DoctorCode", t(doctor, "WorkerCode"));
        o.addProperty("DoctorName", t(doctor, "WorkerName"));
        JsonObject pat = patient(store, t(r, "PatientID"));
        JsonObject pm = new JsonObject();
        if (pat != null) {
            for (String f : new String[]{"Id", "PatientCode", "PatientName", "Sex", "Age", "IsImportant", "IsArrearage", "Image", "Tel"}) {
                JsonElement v = Store.get(pat, f);
                if (v != null) pm.add(f, v);
            }
        }
        o.add("PatientModel", pm);
        o.addProperty("PatientName", t(pat, "PatientName"));
        o.addProperty("PatientCode", t(pat, "PatientCode"));
        JsonObject company = byId(store, "processCompanies", t(r, "ProcessCompanyId"));
        o.addProperty("ProcessCompanyName", t(company, "Name"));
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(r, "ItemList")) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            JsonArray teeth = new JsonArray();
            for (JsonElement t : arr(it, "ToothPlace")) {
                try {
                    teeth.add(Integer.parseInt(t.getAsString().trim()));
                } catch (NumberFormatException ex) {
                    // not a tooth number: left out
                }
            }
            it.add("ToothPlace", teeth);
            it.addProperty("ProcessId", t(r, "Id"));
            JsonObject c = store.find("processContents", "DictDetailCode", t(it, "ProcessContent"));
            it.addProperty("ProcessContentName", t(c, "DictDetailName"));
            it.addProperty("ProcessContentPrice", c == null ? 0 : Store.number(c, "Price"));
            JsonObject col = store.find("processColors", "Key", t(it, "ProcessType"));
            it.addProperty("ProcessTypeName", t(col, "Value"));
            items.add(it);
        }
        o.add("ItemList", items);
        return o;
    }

    /** Add (no Id) or Update (Id): checks the patient, doctor, unit and items, keeps the body. */
    private JsonElement outSave(Store store, Routes.Route route, Req req) {
        boolean update = route.path.endsWith("/update");
        JsonObject r = update ? outFind(store, req, "Id") : new JsonObject();
        if (patient(store, p(req, "PatientID")) == null && (!update || p(req, "PatientID") != null)) throw new Fail(400, "请选择患者");
        if (p(req, "ProcessCompanyId") == null || byId(store, "processCompanies", p(req, "ProcessCompanyId")) == null) throw new Fail(400, "请选择加工单位");
        JsonElement items = req.param("ItemList");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw new Fail(400, "请选择牙位");
        synchronized (store) {
            for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                String k = e.getKey();
                if (k.equalsIgnoreCase("Id") || k.equalsIgnoreCase("RecordList") || k.equalsIgnoreCase("Status")) continue;
                Store.put(r, k, e.getValue());
            }
            Store.put(r, "Price", new JsonPrimitive(num(p(req, "Price"))));
            if (update) {
                r.addProperty("EditDateTime", Store.now());
            } else {
                String id = store.newId();
                r.addProperty("Id", id);
                r.addProperty("HospitalCode", req.hospital);
                r.addProperty("Status", 0);
                r.addProperty("FinishStatus", 0);
                r.addProperty("AddDateTime", Store.now());
                JsonArray records = new JsonArray();
                records.add(record(store, id, 0, Store.now()));
                r.add("RecordList", records);
                store.add("outsideProcesses", r);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ID", t(r, "Id"));
        return o;
    }

    /**
     * A booking made for the order (its ProcessId, from 预约试戴) is the order's try-in: the first time the order is
     * read after it, a try-in record (3) with the BookingId joins the timeline and the order's status becomes 3.
     */
    private static void outTryIns(Store store, JsonObject r) {
        String id = t(r, "Id");
        if (id == null) return;
        synchronized (store) {
            for (JsonObject b : store.findAll("bookings", "ProcessId", id)) {
                String bid = t(b, "Id");
                JsonArray records = Store.get(r, "RecordList") != null && Store.get(r, "RecordList").isJsonArray()
                        ? Store.get(r, "RecordList").getAsJsonArray() : new JsonArray();
                boolean known = false;
                for (JsonElement e : records) if (bid != null && bid.equals(t(e.getAsJsonObject(), "BookingId"))) known = true;
                if (known) continue;
                JsonObject rec = record(store, id, 3, t(b, "StartTime") != null ? t(b, "StartTime") : Store.now());
                rec.addProperty("BookingId", bid);
                records.add(rec);
                r.add("RecordList", records);
                if ((int) Store.number(r, "Status") != 5) r.addProperty("Status", 3);
            }
        }
    }

    private static JsonObject record(Store store, String processId, int status, String time) {
        JsonObject rec = new JsonObject();
        rec.addProperty("Id", Integer.parseInt(store.newId()));
        rec.addProperty("ProcessId", processId);
        rec.addProperty("Status", status);
        rec.addProperty("CommonTime", time);
        return rec;
    }

    /** Pick-up (1), return (2), rework (4), take-away (5): a record in the timeline and the order's status. */
    private JsonElement outState(Store store, Routes.Route route, Req req) {
        JsonObject r = outFind(store, req, "ID");
        int status = Integer.parseInt(route.opt("status"));
        int now = (int) Store.number(r, "Status");
        if (now == 5) throw new Fail(400, "加工单已戴走");
        if (status == 1 && now != 0 && now != 4) throw new Fail(400, "加工单已取件");
        if (status == 2 && now == 0) throw new Fail(400, "加工单尚未取件");
        String time = p(req, "CommonTime") == null ? Store.now() : p(req, "CommonTime");
        JsonObject rec = record(store, t(r, "Id"), status, time);
        if (status == 1) {
            if (p(req, "ExpressCode") == null) throw new Fail(400, "请输入加工单号");
            rec.addProperty("ProcessOrder", p(req, "ExpressCode"));
            rec.addProperty("DayNum", p(req, "DayNum"));
            JsonObject contact = null;
            JsonObject company = byId(store, "processCompanies", t(r, "ProcessCompanyId"));
            for (JsonElement c : arr(company, "ContactList")) {
                if (same(t(c.getAsJsonObject(), "Id"), p(req, "ContactID"))) contact = c.getAsJsonObject();
            }
            if (contact != null) {
                rec.addProperty("ProcessCompanyContacterId", (int) Store.number(contact, "Id"));
                rec.addProperty("ProcessCompanyContacterName", t(contact, "ContacterName"));
                rec.add("ContactModel", contact.deepCopy());
            }
        }
        if (status == 4) {
            rec.addProperty("ReworkReason", p(req, "ReworkReason"));
        }
        synchronized (store) {
            JsonArray records = arr(r, "RecordList");
            records.add(rec);
            r.add("RecordList", records);
            r.addProperty("Status", status);
        }
        return outView(store, r);
    }

    private JsonElement outFinish(Store store, Req req) {
        JsonObject r = outFind(store, req, "ID");
        String status = p(req, "Status") == null ? "1" : p(req, "Status");
        synchronized (store) {
            r.addProperty("FinishStatus", Integer.parseInt(status));
            r.addProperty("FinishDate", p(req, "FinishDate"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("Status", Integer.parseInt(status));
        o.addProperty("ID", t(r, "Id"));
        return o;
    }

    private JsonElement contacts(Store store, Req req) {
        JsonObject company = byId(store, "processCompanies", p(req, "ID"));
        JsonArray out = new JsonArray();
        for (JsonElement c : arr(company, "ContactList")) out.add(c.deepCopy());
        return out;
    }

    private JsonElement companySave(Store store, Req req) {
        String id = p(req, "Id");
        JsonObject r = id == null ? new JsonObject() : byId(store, "processCompanies", id);
        if (r == null) throw new Fail(404, "加工单位不存在");
        if (p(req, "Name") == null) throw new Fail(400, "请输入单位名称");
        JsonArray list = new JsonArray();
        for (JsonElement c : req.param("ContactList") == null || !req.param("ContactList").isJsonArray() ? new JsonArray() : req.param("ContactList").getAsJsonArray()) {
            JsonObject contact = c.getAsJsonObject().deepCopy();
            if (t(contact, "Id") == null || t(contact, "Id").length() == 0 || t(contact, "Id").equals("0")) {
                contact.addProperty("Id", store.newId());
            }
            list.add(contact);
        }
        if (list.size() == 0) throw new Fail(400, "联系人不能为空");
        synchronized (store) {
            for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                if (!e.getKey().equalsIgnoreCase("Id")) Store.put(r, e.getKey(), e.getValue());
            }
            Store.put(r, "ContactList", list);
            if (id == null) {
                r.addProperty("Id", store.newId());
                r.addProperty("HospitalCode", req.hospital);
                r.addProperty("AddDateTime", Store.now());
                store.add("processCompanies", r);
            }
        }
        return ok("保存成功", t(r, "Id"));
    }

    // =====================================================================
    // follow-ups
    // =====================================================================

    private JsonElement followList(Store store, Req req) {
        String state = p(req, "state");
        String doctor = p(req, "doctorID");
        String visitor = p(req, "interviewWorkerID");
        String type = p(req, "typeID");
        String kw = p(req, "keyword");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : scoped(store, "followUps", req)) {
            if (state != null && !same(t(r, "State"), state)) continue;
            if (doctor != null && !same(t(r, "DoctorID"), doctor)) continue;
            if (type != null && !same(t(r, "InterviewType"), type)) continue;
            if (visitor != null) {
                boolean any = false;
                for (JsonElement w : arr(r, "InterviewWorkerIDList")) if (same(w.getAsString(), visitor)) any = true;
                if (!any) continue;
            }
            if (!inDays(t(r, "InterviewDate"), p(req, "beginTime"), p(req, "endTime"))) continue;
            JsonObject view = followView(store, r);
            if (kw != null && !contains(t(view, "PatientName"), kw) && !contains(t(view, "PatientCode"), kw)
                    && !contains(t(Store.get(view, "PatientModel").getAsJsonObject(), "Tel"), kw)) continue;
            rows.add(view);
        }
        // orderby 2: the nearest date first (the waiting list); otherwise the newest first
        sortBy(rows, "InterviewDate", !"2".equals(p(req, "orderby")));
        return page(rows, req);
    }

    private JsonObject followFind(Store store, Req req, String key) {
        String id = p(req, key);
        if (id == null) throw new Fail(400, "缺少参数" + key);
        for (JsonObject r : scoped(store, "followUps", req)) {
            if (same(t(r, "Id"), id)) return r;
        }
        throw new Fail(404, "回访不存在");
    }

    private JsonObject followView(Store store, JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonObject pat = patient(store, t(r, "PatientID"));
        JsonObject pm = new JsonObject();
        if (pat != null) {
            for (String f : new String[]{"Id", "PatientCode", "PatientName", "Sex", "Age", "IsImportant", "IsArrearage", "Image", "Tel", "Phone"}) {
                JsonElement v = Store.get(pat, f);
                if (v != null) pm.add(f, v);
            }
        }
        o.add("PatientModel", pm);
        o.addProperty("PatientName", t(pat, "PatientName"));
        o.addProperty("PatientCode", t(pat, "PatientCode"));
        JsonObject doctor = worker(store, t(r, "DoctorID"));
        o.addProperty("DoctorCode", t(doctor, "WorkerCode"));
        o.add("DoctorModel", doctor == null ? new JsonObject() : brief(doctor));
        JsonObject type = store.find("followUpTypes", "TypeID", t(r, "InterviewType"));
        o.addProperty("InterviewTypeName", t(type, "TypeName"));
        JsonArray workers = new JsonArray();
        for (JsonElement w : arr(r, "InterviewWorkerIDList")) {
            JsonObject wk = worker(store, w.getAsString());
            if (wk != null) workers.add(brief(wk));
        }
        o.add("InterviewWorkerList", workers);
        return o;
    }

    private static JsonObject brief(JsonObject w) {
        JsonObject o = new JsonObject();
        o.add("WorkerId", Store.get(w, "Id"));
        for (String f : new String[]{"WorkerCode", "WorkerName", "HeadImageUrl", "WorkerType", "Tel"}) {
            JsonElement v = Store.get(w, f);
            if (v != null) o.add(f, v);
        }
        return o;
    }

    private JsonElement followSave(Store store, Routes.Route route, Req req) {
        boolean update = route.path.endsWith("/update");
        JsonObject r = update ? followFind(store, req, "Id") : new JsonObject();
        if (!update && patient(store, p(req, "PatientID")) == null) throw new Fail(400, "请选择患者");
        if (p(req, "InterviewDate") == null) throw new Fail(400, "回访日期不能为空");
        if (p(req, "Content") == null) throw new Fail(400, "回访内容不能为空");
        synchronized (store) {
            for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                String k = e.getKey();
                if (k.equalsIgnoreCase("Id") || k.equalsIgnoreCase("State") || k.equalsIgnoreCase("Result")) continue;
                Store.put(r, k, e.getValue());
            }
            if (update) {
                r.addProperty("EditDateTime", Store.now());
            } else {
                r.addProperty("Id", store.newId());
                r.addProperty("HospitalCode", req.hospital);
                r.addProperty("State", 0);
                if (t(r, "Type") == null) r.addProperty("Type", 0);
                JsonObject me = me(store, req);
                r.addProperty("CreatorName", t(me, "WorkerName"));
                r.addProperty("CreateTime", Store.now());
                r.add("InterviewResultList", new JsonArray());
                if (p(req, "Result") != null) {
                    r.getAsJsonArray("InterviewResultList").add(result(store, me, p(req, "Result")));
                }
                store.add("followUps", r);
            }
        }
        return ok(update ? "修改成功" : "保存成功", t(r, "Id"));
    }

    private static JsonObject result(Store store, JsonObject me, String text) {
        JsonObject res = new JsonObject();
        res.addProperty("Id", store.newId());
        res.addProperty("Result", text);
        res.addProperty("WorkerCode", t(me, "WorkerCode"));
        res.addProperty("WorkerName", t(me, "WorkerName"));
        res.addProperty("WorkerType", me == null ? 0 : (int) Store.number(me, "WorkerType"));
        res.addProperty("CreateTime", Store.now());
        return res;
    }

    /** A plan: one follow-up per row of ContentList, all for the same patient, doctor, persons and type. */
    private JsonElement followPlan(Store store, Req req) {
        if (patient(store, p(req, "PatientID")) == null) throw new Fail(400, "请选择患者");
        JsonElement rows = req.param("ContentList");
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) throw new Fail(400, "回访内容不能为空");
        JsonObject me = me(store, req);
        for (JsonElement e : rows.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("Id", store.newId());
            r.addProperty("HospitalCode", req.hospital);
            r.addProperty("Type", 0);
            r.addProperty("PatientID", p(req, "PatientID"));
            r.addProperty("DoctorID", p(req, "DoctorID"));
            r.add("InterviewWorkerIDList", req.param("InterviewWorkerIDList") == null ? new JsonArray() : req.param("InterviewWorkerIDList"));
            r.addProperty("InterviewType", p(req, "InterviewType"));
            r.addProperty("InterviewDate", t(row, "InterviewDate"));
            r.addProperty("Content", t(row, "Content"));
            r.addProperty("State", 0);
            r.addProperty("CreatorName", t(me, "WorkerName"));
            r.addProperty("CreateTime", Store.now());
            r.add("InterviewResultList", new JsonArray());
            store.add("followUps", r);
        }
        return ok("保存成功", null);
    }

    /** Complete (2) or cancel (1, with Reason) a follow-up that is still open. */
    private JsonElement followState(Store store, Routes.Route route, Req req) {
        JsonObject r = followFind(store, req, "Id");
        int state = Integer.parseInt(route.opt("state"));
        if ((int) Store.number(r, "State") != 0) throw new Fail(400, "该回访已" + ((int) Store.number(r, "State") == 2 ? "完成" : "取消"));
        if (state == 1 && p(req, "Reason") == null) throw new Fail(400, "请输入取消原因");
        synchronized (store) {
            r.addProperty("State", state);
            if (state == 1) r.addProperty("Reason", p(req, "Reason"));
        }
        return ok(state == 2 ? "回访已完成" : "回访已取消", t(r, "Id"));
    }

    private JsonElement followResult(Store store, Req req) {
        JsonObject r = followFind(store, req, "InterviewId");
        if (p(req, "Result") == null) throw new Fail(400, "登记结果内容不能为空");
        synchronized (store) {
            JsonArray list = arr(r, "InterviewResultList");
            list.add(result(store, me(store, req), p(req, "Result")));
            r.add("InterviewResultList", list);
        }
        return ok("登记成功", t(r, "Id"));
    }

    private JsonElement followUsers(Store store, Req req) {
        String def = defaultWorker(store, req);
        JsonArray out = new JsonArray();
        for (JsonObject w : scoped(store, "workers", req)) {
            JsonObject o = brief(w);
            o.addProperty("IsDefault", same(t(w, "Id"), def));
            out.add(o);
        }
        return out;
    }

    private String defaultWorker(Store store, Req req) {
        JsonObject d = store.find("followUpDefaults", "HospitalCode", req.hospital);
        return t(d, "WorkerID");
    }

    private JsonElement followDefault(Store store, Req req) {
        JsonObject w = worker(store, defaultWorker(store, req));
        if (w == null) return new JsonObject();
        JsonObject o = brief(w);
        o.addProperty("isDefault", true);
        return o;
    }

    private JsonElement followSetDefault(Store store, Req req) {
        JsonObject w = worker(store, p(req, "WorkerID"));
        if (w == null) throw new Fail(404, "人员不存在");
        synchronized (store) {
            JsonObject d = store.find("followUpDefaults", "HospitalCode", req.hospital);
            if (d == null) {
                d = new JsonObject();
                d.addProperty("HospitalCode", req.hospital);
                store.add("followUpDefaults", d);
            }
            d.addProperty("WorkerID", t(w, "Id"));
        }
        return ok("设置成功", null);
    }

    // =====================================================================
    // insurance bookings
    // =====================================================================

    private JsonElement insList(Store store, Req req) {
        String state = p(req, "state");
        String img = p(req, "imgState");
        String kw = p(req, "keyword");
        String order = p(req, "orderNo");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : scoped(store, "insuranceBookings", req)) {
            if (state != null && !same(t(r, "State"), state)) continue;
            if (img != null && !same(t(r, "ImgState"), img)) continue;
            if (order != null && !contains(t(r, "OutOrderId"), order)) continue;
            if (kw != null && !contains(t(r, "PatientName"), kw) && !contains(t(r, "Mobile"), kw)
                    && !contains(t(r, "OutOrderId"), kw)) continue;
            if (!inDays(t(r, "BookingTime"), p(req, "beginTime"), p(req, "endTime"))) continue;
            rows.add(r.deepCopy());
        }
        sortBy(rows, "BookingTime", false);
        return page(rows, req);
    }

    private JsonObject insFind(Store store, Req req) {
        String id = p(req, "ID");
        for (JsonObject r : scoped(store, "insuranceBookings", req)) {
            if (same(t(r, "ID"), id)) return r;
        }
        throw new Fail(404, "预约不存在");
    }

    /** Arrive (0 → 1, with the registration's BookingId), verify (1 → 2), complete (2 → 3). */
    private JsonElement insState(Store store, Routes.Route route, Req req) {
        JsonObject r = insFind(store, req);
        int state = Integer.parseInt(route.opt("state"));
        int now = (int) Store.number(r, "State");
        if (now != state - 1) throw new Fail(400, "预约状态已变更，请刷新");
        synchronized (store) {
            r.addProperty("State", state);
            if (state == 1) {
                r.addProperty("BookingId", p(req, "BookingId"));
                r.addProperty("ArriveTime", Store.now());
            }
        }
        return ok("操作成功", t(r, "ID"));
    }

    /** The film: ImgUrl and VisitTime (ImgState 1), or given up (Giveup true, ImgState 2). */
    private JsonElement insImage(Store store, Req req) {
        JsonObject r = insFind(store, req);
        boolean giveup = "true".equalsIgnoreCase(p(req, "Giveup"));
        if (!giveup && p(req, "ImgUrl") == null) throw new Fail(400, "请选择图片");
        synchronized (store) {
            r.addProperty("ImgState", giveup ? 2 : 1);
            if (!giveup) r.addProperty("ImgUrl", p(req, "ImgUrl"));
            if (p(req, "VisitTime") != null) r.addProperty("VisitTime", p(req, "VisitTime"));
        }
        return ok("操作成功", t(r, "ID"));
    }

    // =====================================================================
    // helpers
    // =====================================================================

    /** Store.text that takes a missing record as a missing field. */
    private static String t(JsonObject r, String field) {
        return r == null ? null : Store.text(r, field);
    }

    private static String p(Req req, String name) {
        String v = req.text(name);
        return v == null || v.trim().length() == 0 || v.equals("null") ? null : v.trim();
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

    private static boolean contains(String have, String want) {
        return have != null && have.toLowerCase().contains(want.toLowerCase());
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String day(String time) {
        if (time == null) return "";
        String t = time.replace('/', '-').replace(' ', 'T');
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    private static boolean inDays(String time, String from, String to) {
        if (from != null && day(time).compareTo(day(from)) < 0) return false;
        if (to != null && day(time).compareTo(day(to)) > 0) return false;
        return true;
    }

    private static JsonArray arr(JsonObject r, String field) {
        JsonElement e = r == null ? null : Store.get(r, field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** Records of the kind in the caller's clinic (or without one). */
    private static List<JsonObject> scoped(Store store, String kind, Req req) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : store.snapshot(kind)) {
            String h = t(r, "HospitalCode");
            if (h == null || h.length() == 0 || req.hospital == null || h.equalsIgnoreCase(req.hospital)) out.add(r);
        }
        return out;
    }

    private static JsonObject byId(Store store, String kind, String id) {
        return id == null ? null : store.find(kind, "Id", id);
    }

    private static JsonObject patient(Store store, String id) {
        return byId(store, "patients", id);
    }

    private static JsonObject worker(Store store, String id) {
        if (id == null) return null;
        JsonObject w = store.find("workers", "Id", id);
        return w != null ? w : store.find("workers", "WorkerCode", id);
    }

    /** The caller's worker in the clinic of the Hospital header. */
    private static JsonObject me(Store store, Req req) {
        if (req.session == null) return null;
        JsonObject first = null;
        for (JsonObject w : store.findAll("workers", "UserID", t(req.session, "UserID"))) {
            if (first == null) first = w;
            if (same(t(w, "HospitalCode"), req.hospital)) return w;
        }
        return first;
    }

    private static void sortBy(List<JsonObject> rows, final String field, final boolean desc) {
        Collections.sort(rows, (x, y) -> {
            String a = String.valueOf(t(x, field));
            String b = String.valueOf(t(y, field));
            return desc ? b.compareTo(a) : a.compareTo(b);
        });
    }

    private static JsonObject page(List<JsonObject> rows, Req req) {
        int size = (int) num(p(req, "pageSize"));
        int pageNo = Math.max(1, (int) num(p(req, "pageIndex")));
        if (size <= 0) size = 20;
        int total = rows.size();
        JsonObject o = new JsonObject();
        o.addProperty("TotalItems", total);
        o.addProperty("ItemsPerPage", size);
        o.addProperty("CurrentPage", pageNo);
        o.addProperty("TotalPages", (total + size - 1) / size);
        JsonArray items = new JsonArray();
        int from = Math.min(total, (pageNo - 1) * size);
        for (JsonObject r : rows.subList(from, Math.min(total, from + size))) items.add(r);
        o.add("Items", items);
        return o;
    }

    private static JsonObject ok(String message, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", message);
        if (id != null) {
            o.addProperty("Id", id);
            o.addProperty("ID", id);
        }
        return o;
    }
}
