/*
 * Part of the server stand-in (see README.md): the named actions of medical records, case templates, inquiries, SMS, messages.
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

import server.ServerStub.Fail;
import server.ServerStub.Req;

/**
 * Answers the routes of medical records, bookings, bill payments, SMS, case and SMS templates,
 * chat and system messages from the records in the Store that Actions holds, picking the method by
 * the route's action name after its G_ prefix. Unlike a real server, it reaches no outside
 * service. A group SMS only lowers the clinic's stored balance, keeps the message in the log and
 * prints it. A recharge order is never marked paid. The payment forms it answers carry fixed
 * values in place of signed ones.
 */
public class RecordActions implements Actions.AreaActions {

    /** For the tests: the records of a kind the server now holds (copies). */
    public static List<JsonObject> records(ServerStub server, String kind) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : server.store.snapshot(kind)) out.add(r.deepCopy());
        return out;
    }

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        // this area's named actions carry the prefix G_ (names are shared by all areas: AppointmentActions has its own bookingList)
        if (!route.action.startsWith("G_")) return null;
        String a = route.action.substring(2);
        Store store = store(actions);
        if (a.equals("hospitalWorkerList")) return hospitalWorkerList(actions, store, req);
        if (a.equals("caseList")) return caseList(store, route, req);
        if (a.equals("bookingList")) return bookingList(store, route, req);
        if (a.equals("billPayList")) return billPayList(store, route, req);
        if (a.equals("smsStatistics")) return smsStatistics(actions, store, req);
        if (a.equals("smsSendGroup")) return smsSendGroup(actions, store, req);
        if (a.equals("smsSendList")) return smsSendList(store, req);
        if (a.equals("smsSendDetails")) return smsSendDetails(store, req);
        if (a.equals("smsTemplates")) return smsTemplates(store, req);
        if (a.equals("smsRechargeCreate")) return smsRechargeCreate(actions, store, req);
        if (a.equals("smsRechargePay")) return smsRechargePay(store, req);
        if (a.equals("systemMessageList")) return systemMessageList(actions, store, req);
        if (a.equals("systemMessageDetails")) return systemMessageDetails(store, req);
        if (a.equals("messageDelete")) return messageDelete(actions, store, req);
        if (a.equals("smsReplyList")) return smsReplyList(store, req);
        if (a.equals("smsReplyChat")) return smsReplyChat(store, req);
        if (a.equals("smsTypeList")) return smsTypeList(store, req);
        if (a.equals("smsTypeSave")) return smsTypeSave(store, req);
        if (a.equals("smsTypeDelete")) return smsTypeDelete(store, req);
        if (a.equals("smsTemplateSave")) return smsTemplateSave(store, req);
        if (a.equals("smsTemplateDelete")) return smsTemplateDelete(store, req);
        if (a.equals("chatHistory")) return chatHistory(actions, store, req);
        if (a.equals("chatSend")) return chatSend(actions, store, req);
        if (a.equals("chatRead")) return chatRead(actions, store, req);
        if (a.equals("templateTypeList")) return templateTypeList(actions, store, req);
        if (a.equals("templateList")) return templateList(actions, store, req);
        if (a.equals("templateSave")) return templateSave(actions, store, req);
        if (a.equals("templateTypeSave")) return templateTypeSave(actions, store, req);
        if (a.equals("templateDelete")) return templateDelete(actions, store, route, req);
        return null;
    }

    /** For the tests' setup: sets a field of the record of that kind with that Id. */
    public static void set(ServerStub server, String kind, String id, String field, JsonElement value) {
        JsonObject r = server.store.find(kind, "Id", id);
        synchronized (server.store) {
            Store.put(r, field, value);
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

    // ---------- helpers ----------

    private static String p(Req req, String name) {
        String v = req.text(name);
        return v == null || v.length() == 0 ? null : v;
    }

    private static boolean same(String a, String b) {
        return a != null && b != null && a.equalsIgnoreCase(b);
    }

    private static String day(String time) {
        if (time == null) return "";
        String t = time.replace('/', '-').replace(' ', 'T');
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    /** The record's day lies within [from, to] (either may be absent). */
    private static boolean within(String time, String from, String to) {
        String d = day(time);
        if (from != null && d.compareTo(day(from)) < 0) return false;
        if (to != null && d.compareTo(day(to)) > 0) return false;
        return true;
    }

    private static boolean contains(JsonObject r, String want, String... fields) {
        if (want == null) return true;
        for (String f : fields) {
            String have = text(r, f);
            if (have != null && have.toLowerCase().contains(want.toLowerCase())) return true;
        }
        return false;
    }

    /** A field, or a nested one as "A.B". */
    static String text(JsonObject r, String path) {
        int dot = path.indexOf('.');
        if (dot < 0) return Store.text(r, path);
        JsonElement e = Store.get(r, path.substring(0, dot));
        return e != null && e.isJsonObject() ? text(e.getAsJsonObject(), path.substring(dot + 1)) : null;
    }

    private static List<JsonObject> inClinic(Store store, String kind, Req req) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : store.snapshot(kind)) {
            String h = Store.text(r, "HospitalCode");
            if (h == null || h.length() == 0 || req.hospital == null || h.equalsIgnoreCase(req.hospital)) out.add(r);
        }
        return out;
    }

    private static void sortDesc(List<JsonObject> rows, final String field) {
        Collections.sort(rows, (x, y) -> String.valueOf(text(y, field)).compareTo(String.valueOf(text(x, field))));
    }

    /** The paged shape {TotalItems, ItemsPerPage, CurrentPage, TotalPages, Items}. */
    static JsonObject page(List<JsonObject> rows, Req req) {
        int size = 20;
        int page = 1;
        try {
            if (req.text("pageSize") != null) size = Integer.parseInt(req.text("pageSize"));
            if (req.text("pageIndex") != null) page = Math.max(1, Integer.parseInt(req.text("pageIndex")));
        } catch (NumberFormatException ignored) {
        }
        if (size <= 0) size = 20;
        int total = rows.size();
        JsonObject o = new JsonObject();
        o.addProperty("TotalItems", total);
        o.addProperty("ItemsPerPage", size);
        o.addProperty("CurrentPage", page);
        o.addProperty("TotalPages", (total + size - 1) / size);
        JsonArray items = new JsonArray();
        for (int i = Math.min(total, (page - 1) * size); i < Math.min(total, page * size); i++) {
            items.add(Store.publicCopy(rows.get(i)));
        }
        o.add("Items", items);
        return o;
    }

    // ---------- workers ----------

    /** {HospitalWorkerList: the clinic with its workers, WorkerList: the workers (WorkerId = Id)}. */
    /** The caller's clinics, each with its own workers; the top-level WorkerList is the signed-in clinic's. */
    private JsonElement hospitalWorkerList(Actions actions, Store store, Req req) {
        String workerType = p(req, "workerType");
        List<String> mine = new ArrayList<String>();
        if (req.session != null) {
            for (JsonObject w : store.findAll("workers", "UserID", Store.text(req.session, "UserID"))) mine.add(Store.text(w, "HospitalCode"));
        }
        JsonArray hospitals = new JsonArray();
        for (JsonObject h : store.snapshot("hospitals")) {
            String code = Store.text(h, "HospitalCode");
            if (mine.isEmpty() ? req.hospital != null && !same(code, req.hospital) : !mine.contains(code)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("HospitalCode", code);
            o.addProperty("HospitalName", Store.text(h, "HospitalName"));
            o.add("WorkerList", workers(store, code, workerType));
            hospitals.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("HospitalWorkerList", hospitals);
        out.add("WorkerList", workers(store, req.hospital, workerType));
        return out;
    }

    private static JsonArray workers(Store store, String hospital, String workerType) {
        JsonArray workers = new JsonArray();
        for (JsonObject w : store.snapshot("workers")) {
            String h = Store.text(w, "HospitalCode");
            if (hospital != null && h != null && h.length() > 0 && !h.equalsIgnoreCase(hospital)) continue;
            if (workerType != null && !same(Store.text(w, "WorkerType"), workerType)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("WorkerId", Store.text(w, "Id"));
            o.addProperty("WorkerCode", Store.text(w, "WorkerCode"));
            o.addProperty("WorkerName", Store.text(w, "WorkerName"));
            o.addProperty("HeadImageUrl", Store.text(w, "HeadImageUrl"));
            o.add("WorkerType", Store.get(w, "WorkerType"));
            o.addProperty("Tel", Store.text(w, "Tel"));
            workers.add(o);
        }
        return workers;
    }

    // ---------- medical records ----------

    /** /Case/GetList: doctorID (worker Id), relationID (a tag), patlogType (CaseType), dates, keyword. */
    private JsonElement caseList(Store store, Routes.Route route, Req req) {
        String doctor = p(req, "doctorID");
        String tag = p(req, "relationID");
        String type = p(req, "patlogType");
        String from = p(req, "beginTime");
        String to = p(req, "endTime");
        String keyword = p(req, "keyword");
        String hospital = p(req, "hospitalCode");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : inClinic(store, "cases", req)) {
            if (hospital != null && !same(Store.text(r, "HospitalCode"), hospital)) continue;
            if (doctor != null && !same(text(r, "WorkerModel.WorkerId"), doctor)) continue;
            if (type != null && !same(Store.text(r, "CaseType"), type)) continue;
            if (tag != null) {
                JsonElement ids = Store.get(r, "RelationIds");
                if (ids == null || !ids.isJsonArray() || !ids.getAsJsonArray().contains(new JsonPrimitive(tag))) continue;
            }
            if (!within(Store.text(r, "VisitingTime"), from, to)) continue;
            if (!contains(r, keyword, "PatientName", "CaseCode", "PatientModel.PatientCode", "PatientModel.Tel")) continue;
            rows.add(r);
        }
        sortDesc(rows, "VisitingTime");
        return page(rows, req);
    }

    // ---------- inquiries ----------

    /** /Booking/GetList: tableType, status, salesPersonID (worker Id), doctorID (worker Id), dates, keyword. */
    private JsonElement bookingList(Store store, Routes.Route route, Req req) {
        String table = p(req, "tableType");
        String status = p(req, "status");
        String sales = workerCode(store, p(req, "salesPersonID"));
        String doctor = workerCode(store, p(req, "doctorID"));
        String from = p(req, "beginTime");
        String to = p(req, "endTime");
        String keyword = p(req, "keyword");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : inClinic(store, "bookings", req)) {
            if (table != null && !same(Store.text(r, "TableType"), table)) continue;
            if (status != null && !same(Store.text(r, "Status"), status)) continue;
            if (sales != null && !same(Store.text(r, "SalesPerson"), sales)) continue;
            if (doctor != null && !same(Store.text(r, "DoctorCode"), doctor)) continue;
            if (!within(Store.text(r, "Date"), from, to)) continue;
            if (!contains(r, keyword, "PatientName", "Tel", "PatientCode")) continue;
            rows.add(r);
        }
        Collections.sort(rows, (x, y) -> (day(Store.text(y, "Date")) + Store.text(y, "StartTime"))
                .compareTo(day(Store.text(x, "Date")) + Store.text(x, "StartTime")));
        JsonObject answer = page(rows, req);
        // the booking screens keep these flags as 0/1; BookingBean reads them as booleans
        for (JsonElement item : answer.getAsJsonArray("Items")) {
            for (String flag : new String[]{"IsImportant", "IsArrearage"}) {
                String v = Store.text(item.getAsJsonObject(), flag);
                if (v != null) Store.put(item.getAsJsonObject(), flag, new JsonPrimitive("1".equals(v) || "true".equalsIgnoreCase(v)));
            }
        }
        return answer;
    }

    /** A worker's code from its Id or its code; null for none. */
    private static String workerCode(Store store, String idOrCode) {
        if (idOrCode == null) return null;
        JsonObject w = store.find("workers", "Id", idOrCode);
        return w == null ? idOrCode : Store.text(w, "WorkerCode");
    }

    /** /Bill/SearchBillPayRecord: salesPerson (WorkerCode), dates on PayTime, keyword on the patient or bill code. */
    private JsonElement billPayList(Store store, Routes.Route route, Req req) {
        String sales = p(req, "salesPerson");
        String from = p(req, "beginTime");
        String to = p(req, "endTime");
        String keyword = p(req, "keyword");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : inClinic(store, "billPays", req)) {
            if (sales != null && !same(text(r, "SalesPersonModel.WorkerCode"), sales)) continue;
            if (!within(Store.text(r, "PayTime"), from, to)) continue;
            if (!contains(r, keyword, "BillCode", "Patient.PatientName", "Patient.Tel", "Patient.PatientCode")) continue;
            rows.add(r);
        }
        sortDesc(rows, "PayTime");
        return page(rows, req);
    }

    // ---------- SMS ----------

    /** The clinic's SMS account (balance), made on first use. */
    static JsonObject smsAccount(Store store, Req req) {
        String h = req.hospital == null ? "" : req.hospital;
        JsonObject a = store.find("smsAccounts", "HospitalCode", h);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("Id", store.newId());
            a.addProperty("HospitalCode", h);
            a.addProperty("SMSBalance", 0);
            store.add("smsAccounts", a);
        }
        return a;
    }

    /** Billed messages of a text: one per 70 characters begun (as SMSDetailActivity shows it). */
    static int parts(String content) {
        return content == null ? 1 : content.length() / 70 + 1;
    }

    /** {SMSBalance, TodayPresentNumber, TodaySendNumber, UnreadNumber, TotalSendNumber}, computed from the log. */
    private JsonElement smsStatistics(Actions actions, Store store, Req req) {
        JsonObject account = smsAccount(store, req);
        int today = 0;
        int total = 0;
        for (JsonObject m : inClinic(store, "smsSends", req)) {
            int n = Store.get(m, "Receiver") == null ? 0 : Store.get(m, "Receiver").getAsJsonArray().size();
            total += n;
            if (day(Store.text(m, "SendTime")).equals(Store.today())) today += n;
        }
        int unread = 0;
        for (JsonObject r : inClinic(store, "smsReplies", req)) {
            if (!"1".equals(Store.text(r, "ReadStatus"))) unread++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("SMSBalance", (int) Store.number(account, "SMSBalance"));
        o.addProperty("TodayPresentNumber", (int) Store.number(account, "TodayPresentNumber"));
        o.addProperty("TodaySendNumber", today);
        o.addProperty("UnreadNumber", unread);
        o.addProperty("TotalSendNumber", total);
        return o;
    }

    /**
     * /SMS/SendGroupSMS: to the patients in PatientId, or without it to every patient with a phone
     * that the recipient picker's list query (sent along) matches. Costs parts(Content) per
     * recipient from the balance; a short balance answers the exact body the app compares with.
     */
    private JsonElement smsSendGroup(Actions actions, Store store, Req req) {
        String content = req.text("Content");
        if (content == null || content.trim().length() == 0) throw new Fail(400, "短信内容不能为空");
        List<JsonObject> to = new ArrayList<JsonObject>();
        JsonElement ids = req.param("PatientId");
        if (ids != null && !ids.isJsonNull()) {
            JsonArray arr = ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray();
            if (!ids.isJsonArray()) arr.add(ids);
            for (JsonElement id : arr) {
                JsonObject p = store.find("patients", "Id", id.getAsString());
                if (p != null) to.add(p);
            }
        } else {
            // every patient the picker's list holds (its query as sent: doctor, flags, dates, aim[i], RelationCode[i]), all pages
            req.params.keySet().removeIf(k -> k.equalsIgnoreCase("PageIndex") || k.equalsIgnoreCase("PageSize"));
            req.params.put("PageSize", new JsonPrimitive(100000));
            Routes.Route list = new Routes.Route();
            list.action = "patientList";
            for (JsonElement e : Actions.AREAS[0].run(actions, list, req).getAsJsonObject().getAsJsonArray("Items")) {
                JsonObject p = e.getAsJsonObject();
                if (Store.text(p, "Tel") != null && Store.text(p, "Tel").length() > 0) to.add(p);
            }
        }
        if (to.isEmpty()) throw new Fail(400, "收件人不能为空");
        int cost = parts(content) * to.size();
        JsonObject account = smsAccount(store, req);
        synchronized (store) {
            int balance = (int) Store.number(account, "SMSBalance");
            if (balance < cost) throw new Fail(400, "\"短信条数不够\"");
            account.addProperty("SMSBalance", balance - cost);
        }
        JsonObject m = new JsonObject();
        m.addProperty("Id", store.newId());
        m.addProperty("HospitalCode", req.hospital);
        m.addProperty("Sender", Store.text(actions.me(req), "WorkerName"));
        m.addProperty("Content", content);
        m.addProperty("Type", 0);
        m.addProperty("SendTime", Store.now());
        JsonArray receivers = new JsonArray();
        for (JsonObject p : to) {
            JsonObject r = new JsonObject();
            r.addProperty("Id", Store.text(p, "Id"));
            r.addProperty("Name", Store.text(p, "PatientName"));
            r.addProperty("Image", Store.text(p, "Image"));
            r.addProperty("Sex", Store.text(p, "Sex"));
            r.addProperty("Tel", Store.text(p, "Tel"));
            receivers.add(r);
        }
        m.add("Receiver", receivers);
        store.add("smsSends", m);
        // No text message leaves here, unlike a real SMS gateway: this line only writes the
        // message to standard output.
        System.out.println("[sms] group of " + to.size() + ": " + content);
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", "发送成功");
        return o;
    }

    /** /SMS/SendDetails/{id}: one sent message of this clinic, Receiver as objects (Id, Name, Image, Sex, Tel). */
    private JsonElement smsSendDetails(Store store, Req req) {
        String id = req.path.substring(req.path.lastIndexOf('/') + 1);
        for (JsonObject m : inClinic(store, "smsSends", req)) {
            if (same(Store.text(m, "Id"), id)) return m.deepCopy();
        }
        throw new Fail(404, "短信不存在");
    }

    /** /SMS/SendList: the log, newest first, Receiver as names; keyword and dates filter it. */
    private JsonElement smsSendList(Store store, Req req) {
        String keyword = p(req, "keyword");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject m : inClinic(store, "smsSends", req)) {
            if (!within(Store.text(m, "SendTime"), p(req, "beginTime"), p(req, "endTime"))) continue;
            if (!contains(m, keyword, "Content", "Receiver")) continue;
            JsonObject o = m.deepCopy();
            JsonArray names = new JsonArray();
            for (JsonElement r : Store.get(m, "Receiver").getAsJsonArray()) names.add(Store.text(r.getAsJsonObject(), "Name"));
            o.add("Receiver", names);
            rows.add(o);
        }
        sortDesc(rows, "SendTime");
        return page(rows, req);
    }

    /** /SMS/GetTemplateList: without typeCode {MyTemplateList, SysTemplateList} by category; with it that category's templates. */
    private JsonElement smsTemplates(Store store, Req req) {
        String typeCode = p(req, "typeCode");
        List<JsonObject> templates = inClinic(store, "smsTemplates", req);
        if (req.param("typeCode") != null) {
            JsonArray arr = new JsonArray();
            for (JsonObject t : templates) if (same(Store.text(t, "TypeCode"), typeCode)) arr.add(t);
            return arr;
        }
        JsonObject o = new JsonObject();
        JsonArray mine = new JsonArray();
        JsonArray sys = new JsonArray();
        for (JsonObject c : inClinic(store, "smsTemplateTypes", req)) {
            JsonObject g = new JsonObject();
            g.addProperty("TypeName", Store.text(c, "Name"));
            g.addProperty("TypeCode", Store.text(c, "Code"));
            JsonArray list = new JsonArray();
            for (JsonObject t : templates) if (same(Store.text(t, "TypeCode"), Store.text(c, "Code"))) list.add(t);
            g.add("TemplateList", list);
            ("1".equals(Store.text(c, "IsSystem")) ? sys : mine).add(g);
        }
        o.add("MyTemplateList", mine);
        o.add("SysTemplateList", sys);
        return o;
    }

    /** /SMS/CreateRechargerRecord {Num, Money}: an unpaid order (Type 0 bought, Status 0); payment goes through the billing stand-ins. */
    private JsonElement smsRechargeCreate(Actions actions, Store store, Req req) {
        String num = req.text("Num");
        JsonObject pack = null;
        for (JsonObject k : store.snapshot("smsPackages")) if (same(Store.text(k, "Num"), num)) pack = k;
        if (pack == null) throw new Fail(400, "短信包不存在");
        JsonObject o = new JsonObject();
        o.addProperty("Id", store.newId());
        o.addProperty("HospitalCode", req.hospital);
        o.addProperty("RechargerCode", "CZ" + store.nextNumber());
        o.addProperty("Num", Store.text(pack, "Num"));
        o.addProperty("Money", Store.text(pack, "Money"));
        o.addProperty("RechargerSMSNum", (int) Store.number(pack, "Num"));
        o.addProperty("RechargerBalance", Store.number(pack, "Money"));
        o.addProperty("Type", 0);
        o.addProperty("Status", 0);
        o.addProperty("Paymethod", 0);
        o.addProperty("CreateTime", Store.now());
        o.addProperty("WorkerName", Store.text(actions.me(req), "WorkerName"));
        store.add("smsRecharges", o);
        return o;
    }

    /**
     * /SMS/SMSRecharger {Paymethod, Id}: notes the channel and answers the form the pay SDK takes
     * (241 Alipay: an order string; 244 WeChat: the PayReq fields). The order stays unpaid until a
     * payment is confirmed, which the billing stand-ins never do.
     */
    private JsonElement smsRechargePay(Store store, Req req) {
        JsonObject order = store.find("smsRecharges", "Id", req.text("Id"));
        if (order == null) throw new Fail(404, "订单不存在");
        String method = req.text("Paymethod");
        order.addProperty("Paymethod", method);
        String code = Store.text(order, "RechargerCode");
        String form;
        if ("244".equals(method)) {
            JsonObject f = new JsonObject();
            // appId, partnerId and sign are fixed values, and prepayId and nonceStr both reuse the
            // recharge code. A WeChat app payment needs a prepay id and a signature issued for the
            // order, so the SDK cannot complete a payment from this form.
            f.addProperty("appId", "wx-stand-in");
            f.addProperty("partnerId", "0");
            f.addProperty("prepayId", code);
            f.addProperty("nonceStr", code);
            f.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            f.addProperty("package", "Sign=WXPay");
            f.addProperty("sign", "-");
            form = f.toString();
        } else {
            // This order string has no app id and no signature, which the Alipay SDK needs before
            // it opens a payment, so no payment can start from it.
            form = "out_trade_no=" + code + "&total_amount=" + Store.text(order, "Money") + "&subject=短信充值";
        }
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", "");
        o.addProperty("ChargeSubmitForm", form);
        return o;
    }

    // ---------- case templates ----------

    private static final String[] SECTIONS = {"ZS", "XBS", "JWS", "JC", "XGJC", "ZD", "ZLJH", "ZL"};

    /** Type 0 (mine) belongs to its worker, 1 (section) to the clinic, 2 (system) to all. */
    private static boolean visible(Actions actions, JsonObject r, Req req) {
        String type = Store.text(r, "Type");
        if ("0".equals(type)) return same(Store.text(r, "WorkerCode"), Store.text(actions.me(req), "WorkerCode"));
        if ("1".equals(type)) return same(Store.text(r, "HospitalCode"), req.hospital);
        return true;
    }

    /** {MyTemplateTypeList, HosTemplateTypeList, SysTemplateTypeList}, each category with its UseCount (templates in it). */
    private JsonElement templateTypeList(Actions actions, Store store, Req req) {
        JsonObject o = new JsonObject();
        String[] names = {"MyTemplateTypeList", "HosTemplateTypeList", "SysTemplateTypeList"};
        for (String n : names) o.add(n, new JsonArray());
        List<JsonObject> templates = store.snapshot("caseTemplates");
        for (JsonObject t : store.snapshot("caseTemplateTypes")) {
            if (!visible(actions, t, req)) continue;
            int type = (int) Store.number(t, "Type");
            JsonObject c = new JsonObject();
            c.addProperty("Id", Store.text(t, "Id"));
            c.addProperty("TypeName", Store.text(t, "TypeName"));
            int n = 0;
            for (JsonObject x : templates) if (same(Store.text(x, "TypeID"), Store.text(t, "Id"))) n++;
            c.addProperty("UseCount", n);
            o.getAsJsonArray(names[Math.max(0, Math.min(2, type))]).add(c);
        }
        return o;
    }

    /** /Case/GetTemplateList {type, keyword, typeID, onlyDirectly}: typeID picks a category; onlyDirectly without it the templates outside any. */
    private JsonElement templateList(Actions actions, Store store, Req req) {
        String type = p(req, "type");
        String typeId = p(req, "typeID");
        boolean direct = "true".equalsIgnoreCase(req.text("onlyDirectly"));
        String keyword = p(req, "keyword");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject t : store.snapshot("caseTemplates")) {
            if (type != null && !same(Store.text(t, "Type"), type)) continue;
            if (!visible(actions, t, req)) continue;
            String tid = Store.text(t, "TypeID");
            if (typeId != null && !same(tid, typeId)) continue;
            if (typeId == null && direct && keyword == null && tid != null && tid.length() > 0) continue;
            if (!contains(t, keyword, "Title")) continue;
            rows.add(t);
        }
        sortDesc(rows, "AddDateTime");
        return page(rows, req);
    }

    /** /Case/AddTemplate and /Case/EditTemplate (with ID): the sections arrive as text and are kept as {Content}. */
    private JsonElement templateSave(Actions actions, Store store, Req req) {
        String id = p(req, "ID");
        String title = p(req, "Title");
        if (title == null) throw new Fail(400, "模板名称不能为空");
        JsonObject t = id == null ? new JsonObject() : store.find("caseTemplates", "Id", id);
        if (t == null) throw new Fail(404, "模板不存在");
        synchronized (store) {
            if (id == null) {
                t.addProperty("Id", store.newId());
                t.addProperty("HospitalCode", req.hospital);
                t.addProperty("WorkerCode", Store.text(actions.me(req), "WorkerCode"));
                t.addProperty("AddDateTime", Store.now());
                t.addProperty("Type", req.text("Type"));
            }
            if (req.param("TypeID") != null) t.addProperty("TypeID", req.text("TypeID"));
            t.addProperty("Title", title);
            for (String sec : SECTIONS) {
                if (req.param(sec) == null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("Content", req.text(sec));
                t.add(sec, c);
            }
        }
        if (id == null) store.add("caseTemplates", t);
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", id == null ? "添加成功" : "修改成功");
        o.addProperty("Id", Store.text(t, "Id"));
        return o;
    }

    /** /Case/AddTemplateType {Type, TypeName} and /Case/EditTemplateType {ID, TypeName}; names are unique per owner. */
    private JsonElement templateTypeSave(Actions actions, Store store, Req req) {
        String id = p(req, "ID");
        String name = p(req, "TypeName");
        if (name == null) throw new Fail(400, "分类名称不能为空");
        JsonObject t = id == null ? new JsonObject() : store.find("caseTemplateTypes", "Id", id);
        if (t == null) throw new Fail(404, "分类不存在");
        String type = id == null ? req.text("Type") : Store.text(t, "Type");
        for (JsonObject other : store.snapshot("caseTemplateTypes")) {
            if (other != t && same(Store.text(other, "Type"), type) && visible(actions, other, req)
                    && same(Store.text(other, "TypeName"), name)) {
                throw new Fail(400, "分类名称已存在");
            }
        }
        synchronized (store) {
            if (id == null) {
                t.addProperty("Id", store.newId());
                t.addProperty("Type", type);
                t.addProperty("HospitalCode", req.hospital);
                t.addProperty("WorkerCode", Store.text(actions.me(req), "WorkerCode"));
                t.addProperty("AddDateTime", Store.now());
            }
            t.addProperty("TypeName", name);
        }
        if (id == null) store.add("caseTemplateTypes", t);
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", id == null ? "添加成功" : "修改成功");
        o.addProperty("Id", Store.text(t, "Id"));
        return o;
    }

    /** /Case/DelTemplate and /Case/DelTemplateType {ID}; a category goes with its templates. */
    private JsonElement templateDelete(Actions actions, Store store, Routes.Route route, Req req) {
        JsonObject r = store.find(route.kind, "Id", req.text("ID"));
        if (r == null || !visible(actions, r, req)) throw new Fail(404, "记录不存在");
        store.remove(route.kind, r);
        if (route.kind.equals("caseTemplateTypes")) {
            for (JsonObject t : store.findAll("caseTemplates", "TypeID", Store.text(r, "Id"))) store.remove("caseTemplates", t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", "删除成功");
        return o;
    }

    // ---------- chat ----------

    /**
     * The caller's chat user: "d_" + WorkerCode, as EmployeeInfoActivity names colleagues (the
     * ownUserCode the app sends, its IM login name, names the same user).
     */
    private static String imUser(Actions actions, Req req, String sent) {
        return "d_" + Store.text(actions.me(req), "WorkerCode");
    }

    /** /Message/GetHistoryMessages {chatUserCode, ownUserCode, lastMsgId, pageSize}: older than lastMsgId, oldest first; Flog 0 mine, 1 theirs. */
    private JsonElement chatHistory(Actions actions, Store store, Req req) {
        String me = imUser(actions, req, p(req, "ownUserCode"));
        String other = p(req, "chatUserCode");
        String last = p(req, "lastMsgId");
        int size = 20;
        try {
            if (p(req, "pageSize") != null) size = Integer.parseInt(p(req, "pageSize"));
        } catch (NumberFormatException ignored) {
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject m : store.snapshot("chatMessages")) {
            String from = Store.text(m, "FromUser");
            String to = Store.text(m, "ToUser");
            String alias = p(req, "ownUserCode");
            boolean fromMe = same(from, me) || same(from, alias);
            boolean toMe = same(to, me) || same(to, alias);
            if (!((fromMe && same(to, other)) || (same(from, other) && toMe))) continue;
            if (last != null && Store.number(m, "Id") >= Double.parseDouble(last)) continue;
            if (p(req, "messageKind") != null && !same(Store.text(m, "MessageKind"), p(req, "messageKind"))) continue;
            rows.add(m);
        }
        Collections.sort(rows, (x, y) -> Double.compare(Store.number(x, "Id"), Store.number(y, "Id")));
        boolean more = rows.size() > size;
        if (more) rows = rows.subList(rows.size() - size, rows.size());
        JsonArray items = new JsonArray();
        for (JsonObject m : rows) {
            JsonObject o = m.deepCopy();
            o.addProperty("Flog", same(Store.text(m, "FromUser"), other) ? 1 : 0);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("HaveMore", more ? 1 : 0);
        o.addProperty("LastMsgId", rows.isEmpty() ? "" : Store.text(rows.get(0), "Id"));
        o.add("Items", items);
        return o;
    }

    /** /Message/SendMessage: keeps the message and brings both sides' conversations up to date (the receiver's unread count grows). */
    private JsonElement chatSend(Actions actions, Store store, Req req) {
        String content = p(req, "MessageContent");
        String to = p(req, "ToUserCode");
        if (content == null || to == null) throw new Fail(400, "消息内容不能为空");
        String me = imUser(actions, req, p(req, "OwnUserCode"));
        JsonObject meWorker = actions.me(req);
        JsonObject m = new JsonObject();
        m.addProperty("Id", store.newId());
        m.addProperty("FromUser", me);
        m.addProperty("FromUserName", Store.text(meWorker, "WorkerName"));
        m.addProperty("ToUser", to);
        m.addProperty("ToUserName", req.text("ToUserName"));
        m.addProperty("MessageContent", content);
        m.addProperty("MessageType", (int) Double.parseDouble(req.text("MessageType") == null ? "0" : req.text("MessageType")));
        m.addProperty("MessageKind", (int) Double.parseDouble(p(req, "MessageKind") == null ? "0" : p(req, "MessageKind")));
        m.addProperty("SendTime", Store.now());
        JsonObject ext = new JsonObject();
        ext.addProperty("Nickname", Store.text(meWorker, "WorkerName"));
        ext.addProperty("HeadPhoto", Store.text(meWorker, "HeadImageUrl"));
        ext.addProperty("MessageType", req.text("MessageType"));
        m.addProperty("ExtMsg", ext.toString());
        store.add("chatMessages", m);
        String myCode = Store.text(meWorker, "WorkerCode");
        String toCode = to.startsWith("d_") ? to.substring(2) : to;
        touch(store, req, myCode, to, req.text("ToUserName"), m, false);
        touch(store, req, toCode, me, Store.text(meWorker, "WorkerName"), m, true);
        JsonObject o = new JsonObject();
        o.addProperty("MessageId", Store.text(m, "Id"));
        o.addProperty("MessageContent", content);
        return o;
    }

    /** The conversation of owner with chatUser: made when missing, brought to the last message. */
    private static void touch(Store store, Req req, String owner, String chatUser, String name, JsonObject m, boolean unread) {
        JsonObject chat = null;
        for (JsonObject c : store.findAll("chats", "OwnUser", owner)) {
            if (same(Store.text(c, "ChatUser"), chatUser) && same(Store.text(c, "MessageKind"), Store.text(m, "MessageKind"))) chat = c;
        }
        boolean isNew = chat == null;
        if (isNew) {
            chat = new JsonObject();
            chat.addProperty("Id", Integer.parseInt(store.newId()));
            chat.addProperty("HospitalCode", req.hospital);
            chat.addProperty("OwnUser", owner);
            chat.addProperty("ChatUser", chatUser);
            chat.addProperty("ChatUserName", name);
            chat.add("MessageKind", m.get("MessageKind"));
            chat.addProperty("UnReadCount", 0);
        }
        synchronized (store) {
            chat.add("MessageType", m.get("MessageType"));
            chat.add("MessageContent", m.get("MessageContent"));
            chat.addProperty("MessageId", Long.parseLong(Store.text(m, "Id")));
            chat.add("UpdateTime", m.get("SendTime"));
            if (unread) chat.addProperty("UnReadCount", (int) Store.number(chat, "UnReadCount") + 1);
        }
        if (isNew) store.add("chats", chat);
    }

    /** /Message/SetRead {MessageKind, ChatUserCode}: the caller's conversation has nothing unread. */
    private JsonElement chatRead(Actions actions, Store store, Req req) {
        String myCode = Store.text(actions.me(req), "WorkerCode");
        JsonObject sys = p(req, "Id") == null ? null : store.find("systemMessages", "Id", p(req, "Id"));
        if (sys != null) {
            // one system message read: its conversation has one unread fewer
            if (!"true".equals(Store.text(sys, "IsRead"))) {
                synchronized (store) {
                    sys.addProperty("IsRead", true);
                    for (JsonObject c : store.findAll("chats", "OwnUser", myCode)) {
                        if (same(Store.text(c, "MessageKind"), Store.text(sys, "MessageKind"))) {
                            c.addProperty("UnReadCount", Math.max(0, (int) Store.number(c, "UnReadCount") - 1));
                        }
                    }
                }
            }
            return sys;
        }
        JsonObject found = null;
        for (JsonObject c : store.findAll("chats", "OwnUser", myCode)) {
            if (same(Store.text(c, "ChatUser"), p(req, "ChatUserCode"))
                    && (p(req, "MessageKind") == null || same(Store.text(c, "MessageKind"), p(req, "MessageKind")))) {
                synchronized (store) {
                    c.addProperty("UnReadCount", 0);
                }
                found = c;
            }
        }
        return found == null ? new JsonObject() : found;
    }

    // ---------- SMS templates ----------

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", message);
        return o;
    }

    /** The clinic's own categories (not the system ones), each with Num = its templates. */
    private JsonElement smsTypeList(Store store, Req req) {
        JsonArray arr = new JsonArray();
        List<JsonObject> templates = inClinic(store, "smsTemplates", req);
        for (JsonObject c : inClinic(store, "smsTemplateTypes", req)) {
            if ("1".equals(Store.text(c, "IsSystem"))) continue;
            JsonObject o = c.deepCopy();
            int n = 0;
            for (JsonObject t : templates) if (same(Store.text(t, "TypeCode"), Store.text(c, "Code"))) n++;
            o.addProperty("Num", n);
            arr.add(o);
        }
        return arr;
    }

    /** /SMS/AddTemplateType {TypeName}, /SMS/EditTemplateType {TypeCode, TypeName}: names unique in the clinic. */
    private JsonElement smsTypeSave(Store store, Req req) {
        String code = p(req, "TypeCode");
        String name = p(req, "TypeName");
        if (name == null) throw new Fail(400, "分类名称不能为空");
        JsonObject c = code == null ? new JsonObject() : store.find("smsTemplateTypes", "Code", code);
        if (c == null) throw new Fail(404, "分类不存在");
        for (JsonObject other : inClinic(store, "smsTemplateTypes", req)) {
            if (other != c && same(Store.text(other, "Name"), name)) throw new Fail(400, "分类名称已存在");
        }
        synchronized (store) {
            if (code == null) {
                String id = store.newId();
                c.addProperty("Id", id);
                c.addProperty("Code", "SMT" + id);
                c.addProperty("HospitalCode", req.hospital);
                c.addProperty("IsSystem", 0);
            }
            c.addProperty("Name", name);
        }
        if (code == null) store.add("smsTemplateTypes", c);
        return ok(code == null ? "添加成功" : "修改成功");
    }

    /** /SMS/DelTemplateType {TypeCode}: the category goes with its templates. */
    private JsonElement smsTypeDelete(Store store, Req req) {
        JsonObject c = store.find("smsTemplateTypes", "Code", req.text("TypeCode"));
        if (c == null || "1".equals(Store.text(c, "IsSystem"))) throw new Fail(404, "分类不存在");
        store.remove("smsTemplateTypes", c);
        for (JsonObject t : store.findAll("smsTemplates", "TypeCode", Store.text(c, "Code"))) store.remove("smsTemplates", t);
        return ok("删除成功");
    }

    /** /SMS/AddTemplate {SMSName, SMSContent, TypeCode}, /SMS/EditTemplate {ID, SMSName, SMSContext, TypeCode}: the text is kept as SMSContext. */
    private JsonElement smsTemplateSave(Store store, Req req) {
        String id = p(req, "ID");
        String text = p(req, id == null ? "SMSContent" : "SMSContext");
        if (p(req, "SMSName") == null || text == null) throw new Fail(400, "模板名称和内容不能为空");
        if (store.find("smsTemplateTypes", "Code", req.text("TypeCode")) == null) throw new Fail(400, "请选择模板分类");
        JsonObject t = id == null ? new JsonObject() : store.find("smsTemplates", "Id", id);
        if (t == null) throw new Fail(404, "模板不存在");
        synchronized (store) {
            if (id == null) {
                t.addProperty("Id", store.newId());
                t.addProperty("HospitalCode", req.hospital);
            }
            t.addProperty("SMSName", p(req, "SMSName"));
            t.addProperty("SMSContext", text);
            t.addProperty("TypeCode", req.text("TypeCode"));
        }
        if (id == null) store.add("smsTemplates", t);
        JsonObject o = ok(id == null ? "添加成功" : "修改成功");
        o.addProperty("Id", Store.text(t, "Id"));
        return o;
    }

    /** //SMS/DelTemplate {ID}. */
    private JsonElement smsTemplateDelete(Store store, Req req) {
        JsonObject t = store.find("smsTemplates", "Id", req.text("ID"));
        if (t == null || !same(Store.text(t, "HospitalCode"), req.hospital)) throw new Fail(404, "模板不存在");
        store.remove("smsTemplates", t);
        return ok("删除成功");
    }

    // ---------- SMS replies ----------

    /** /SMS/ReplyList {readStatus}: one row per patient who replied: the last reply, the unread count, the patient. */
    private JsonElement smsReplyList(Store store, Req req) {
        String read = p(req, "readStatus");
        java.util.Map<String, JsonObject> byPatient = new java.util.LinkedHashMap<String, JsonObject>();
        List<JsonObject> replies = inClinic(store, "smsReplies", req);
        sortDesc(replies, "SendTime");
        for (JsonObject r : replies) {
            String pid = Store.text(r, "PatientId");
            JsonObject row = byPatient.get(pid);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("Content", Store.text(r, "Content"));
                row.addProperty("SendTime", Store.text(r, "SendTime"));
                row.addProperty("UnReadNum", 0);
                JsonObject sender = new JsonObject();
                sender.addProperty("Id", pid);
                sender.addProperty("Name", Store.text(r, "PatientName"));
                sender.addProperty("Image", Store.text(r, "Image"));
                row.add("SendModel", sender);
                byPatient.put(pid, row);
            }
            if (!"1".equals(Store.text(r, "ReadStatus"))) row.addProperty("UnReadNum", row.get("UnReadNum").getAsInt() + 1);
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : byPatient.values()) {
            boolean unread = row.get("UnReadNum").getAsInt() > 0;
            if ("0".equals(read) && !unread) continue;
            if ("1".equals(read) && unread) continue;
            rows.add(row);
        }
        return page(rows, req);
    }

    /** /SMS/GetChat/ {id}: the messages sent to the patient (Type 0) and its replies (Type 1), paged newest first (page 1 the latest); the replies become read. */
    private JsonElement smsReplyChat(Store store, Req req) {
        String pid = p(req, "id");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : inClinic(store, "smsReplies", req)) {
            if (!same(Store.text(r, "PatientId"), pid)) continue;
            synchronized (store) {
                r.addProperty("ReadStatus", 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("SendTime", Store.text(r, "SendTime"));
            o.addProperty("Content", Store.text(r, "Content"));
            o.addProperty("Type", 1);
            JsonObject sender = new JsonObject();
            sender.addProperty("Id", pid);
            sender.addProperty("Name", Store.text(r, "PatientName"));
            sender.addProperty("Image", Store.text(r, "Image"));
            o.add("Sender", sender);
            rows.add(o);
        }
        for (JsonObject m : inClinic(store, "smsSends", req)) {
            for (JsonElement to : Store.get(m, "Receiver").getAsJsonArray()) {
                if (!same(Store.text(to.getAsJsonObject(), "Id"), pid)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("SendTime", Store.text(m, "SendTime"));
                o.addProperty("Content", Store.text(m, "Content"));
                o.addProperty("Type", 0);
                JsonObject sender = new JsonObject();
                sender.addProperty("Name", Store.text(m, "Sender"));
                o.add("Sender", sender);
                rows.add(o);
            }
        }
        sortDesc(rows, "SendTime");
        return page(rows, req);
    }

    // ---------- system and instalment messages ----------

    /** /Message/SystemMessageList {messageKind, lastMsgId, pageSize}: the caller's messages of that kind, newest first, older than lastMsgId. */
    private JsonElement systemMessageList(Actions actions, Store store, Req req) {
        String kind = p(req, "messageKind");
        String last = p(req, "lastMsgId");
        String me = Store.text(actions.me(req), "WorkerCode");
        int size = 20;
        try {
            if (p(req, "pageSize") != null) size = Integer.parseInt(p(req, "pageSize"));
        } catch (NumberFormatException ignored) {
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject m : inClinic(store, "systemMessages", req)) {
            if (kind != null && !same(Store.text(m, "MessageKind"), kind)) continue;
            String owner = Store.text(m, "OwnUser");
            if (owner != null && owner.length() > 0 && !same(owner, me)) continue;
            if (last != null && Store.number(m, "Id") >= Double.parseDouble(last)) continue;
            rows.add(m);
        }
        Collections.sort(rows, (x, y) -> Double.compare(Store.number(y, "Id"), Store.number(x, "Id")));
        boolean more = rows.size() > size;
        if (more) rows = rows.subList(0, size);
        JsonArray items = new JsonArray();
        for (JsonObject m : rows) items.add(m.deepCopy());
        JsonObject o = new JsonObject();
        o.addProperty("HaveMore", more ? 1 : 0);
        o.addProperty("LastMsgId", rows.isEmpty() ? "" : Store.text(rows.get(rows.size() - 1), "Id"));
        o.add("Items", items);
        return o;
    }

    /** /Message/SystemMessageDetails {Id}: the message's page, as the JSON string the caller parses. */
    private JsonElement systemMessageDetails(Store store, Req req) {
        JsonObject m = store.find("systemMessages", "Id", req.text("Id"));
        if (m == null) throw new Fail(404, "消息不存在");
        return new JsonPrimitive("<h3>" + Store.text(m, "Title") + "</h3><p>" + Store.text(m, "Content") + "</p>");
    }

    /** /Message/DeleteToMessage: Id names a system or instalment message, MsgId a conversation message. */
    private JsonElement messageDelete(Actions actions, Store store, Req req) {
        JsonObject m = p(req, "Id") != null ? store.find("systemMessages", "Id", p(req, "Id"))
                : p(req, "MsgId") != null ? store.find("chatMessages", "Id", p(req, "MsgId")) : null;
        if (m == null) throw new Fail(404, "消息不存在");
        store.remove(p(req, "Id") != null ? "systemMessages" : "chatMessages", m);
        return ok("删除成功");
    }
}
