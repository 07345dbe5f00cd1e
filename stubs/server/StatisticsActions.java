/*
 * Part of the server stand-in (see README.md): the named actions of statistics, stored value, daily income and expenses, attendance.
 *
 * Stored value: "recharges" (orders), "advanceRecords" (every change of a patient's stored-value account: recharge,
 * void, withdrawal; other areas may add consumption with RecordType "消费" and a negative Money).
 * Daily income and expenses: "incomeExpenses" (entries; Amount is negative for an expense) and "incomeExpenseTypes".
 * Attendance: "attendanceClocks" (one per worker and day), the doc "attendanceSetting" (place, range, shift, work days).
 * Statistics are computed from the records of the other kinds: "bills" (BillTime, BillStatus -1 void, 0 pending, 4 cancelled, OriginalPrice,
 * TotalDiscount, TotalReducedMoney, ReducedPrice, PaidAmount, ArrearagePrice, RefundedAmount, DoctorCode/DoctorName,
 * BillItem[{ChargeItemTypeID, ChargeItemName, Number, Unit, ReducedPrice}], RecordList[{PayTime, PayeeName,
 * ChangeRecoed[{Money, PayTime, PayChannelSimple{ID, ChannelName, Type}}]}]), "bookings" (Date, Status, PatientId,
 * DoctorCode), "outsideProcesses" (DoctorID, Price, ProcessNum, VisitingTime), "goldOrders" (InstalmentActions' instalment orders).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.ServerStub.Fail;
import server.ServerStub.Req;

public class StatisticsActions implements Actions.AreaActions {

    /** Records of a kind, for the tests (package server keeps the store to itself). */
    public static List<JsonObject> records(ServerStub server, String kind) {
        return server.store.snapshot(kind);
    }

    private static Store store(Actions actions) {
        try {
            java.lang.reflect.Field f = Actions.class.getDeclaredField("store");
            f.setAccessible(true);
            return (Store) f.get(actions);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Store store;
    private Actions actions;

    /** Adds a record of a kind, for the tests (records dated relative to the day the test runs). */
    public static void put(ServerStub server, String kind, JsonObject record) {
        server.store.add(kind, record);
    }

    /** Removes every record of a kind, for the tests (a clinic holding only the records a test adds). */
    public static void clear(ServerStub server, String kind) {
        for (JsonObject r : server.store.snapshot(kind)) server.store.remove(kind, r);
    }

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        String a = route.action;
        if (!a.startsWith("e.")) {
            return null;
        }
        synchronized (this) {
            this.actions = actions;
            this.store = store(actions);
            switch (a) {
                // workers, channels, accounts, types used by the pickers
                case "e.workerList": return workerList(req);
                case "e.payChannels": return payChannels(req, false);
                case "e.accounts": return payChannels(req, true);
                case "e.chargeItemTypes": return chargeItemTypes(req);
                // stored value
                case "e.rechargeList": return rechargeList(req);
                case "e.rechargeGet": return rechargeGet(req);
                case "e.rechargeAdd": return rechargeAdd(req);
                case "e.rechargePay": return rechargePay(req);
                case "e.rechargeCancel": return rechargeCancel(req);
                case "e.cashOut": return cashOut(req);
                case "e.patientBalance": return patientBalance(req);
                case "e.accountList": return accountList(req);
                case "e.accountGet": return account(req, req.text("patientID"));
                case "e.accountRecords": return accountRecords(req);
                case "e.accountChangeRecord": return accountChangeRecord(req);
                // income and expenses
                case "e.ieList": return ieList(req);
                case "e.ieGet": return ieGet(req);
                case "e.ieAdd": return ieAdd(req);
                case "e.ieCancel": return ieCancel(req);
                case "e.ieTypes": return ieTypes(req);
                case "e.ieEditType": return ieEditType(req);
                case "e.ieDeleteType": return ieDeleteType(req);
                case "e.ieIcons": return ieIcons(req);
                // attendance
                case "e.attLocation": return attLocation(req);
                case "e.attClock": return attClock(req);
                case "e.attDay": return attDay(req, me(req), parseDay(req.text("date")));
                case "e.attMonth": return attMonth(req);
                case "e.attList": return attList(req);
                // statistics
                case "e.billChange": return billChange(req);
                case "e.billChangeExport": return billChangeExport(req);
                case "e.billChangeRecord": return billChangeRecord(req);
                case "e.payChannelRecord": return payChannelRecord(req);
                case "e.billItemRecord": return billItemRecord(req);
                case "e.payChannelCharge": return payChannelCharge(req);
                case "e.billItemCharge": return billItemCharge(req);
                case "e.instalmentsProduct": return instalmentsProduct(req);
                case "e.instalmentsDetails": return instalmentsDetails(req);
                case "e.workload": return workload(req, route.has("person"));
                case "e.reception": return reception(req, route.has("person"));
                case "e.process": return process(req, route.has("person"));
                case "e.finance": return finance(req, route.opt("report"));
                default: return null;
            }
        }
    }

    // =====================================================================
    // helpers
    // =====================================================================

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    private JsonObject me(Req req) {
        return actions.me(req);
    }

    private String hospital(Req req) {
        return req.hospital;
    }

    /** The kind's records of the caller's clinic. */
    private List<JsonObject> mine(String kind, Req req) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : store.snapshot(kind)) {
            String h = Store.text(r, "HospitalCode");
            if (h == null || h.length() == 0 || hospital(req) == null || h.equalsIgnoreCase(hospital(req))) {
                out.add(r);
            }
        }
        return out;
    }

    private static String s(JsonObject r, String... fields) {
        for (String f : fields) {
            String v = Store.text(r, f);
            if (v != null && v.length() > 0) return v;
        }
        return null;
    }

    private static double n(JsonObject r, String... fields) {
        for (String f : fields) {
            String v = Store.text(r, f);
            if (v != null && v.length() > 0) return Store.number(r, f);
        }
        return 0;
    }

    private static JsonArray arr(JsonObject r, String... fields) {
        for (String f : fields) {
            JsonElement e = Store.get(r, f);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        }
        return new JsonArray();
    }

    private static JsonObject obj(JsonObject r, String field) {
        JsonElement e = Store.get(r, field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().length() == 0;
    }

    /** "yyyy-MM-dd" of a date text ("2024-3-5", "2024-03-05T10:00:00"); null when unreadable. */
    static String day(String t) {
        if (blank(t)) return null;
        String d = t.trim().replace('T', ' ').split(" ")[0].replace('/', '-');
        String[] p = d.split("-");
        if (p.length < 3) return null;
        try {
            return String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2].replaceAll("[^0-9].*$", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String parseDay(String t) {
        String d = day(t);
        if (d == null) throw new Fail(400, "日期格式不正确");
        return d;
    }

    /** The record's day falls within [begin, end] (either may be blank). */
    private static boolean inRange(String time, String begin, String end) {
        String d = day(time);
        if (d == null) return blank(begin) && blank(end);
        if (!blank(begin) && day(begin) != null && d.compareTo(day(begin)) < 0) return false;
        if (!blank(end) && day(end) != null && d.compareTo(day(end)) > 0) return false;
        return true;
    }

    private static JsonObject page(List<JsonObject> rows, Req req) {
        int size = 20;
        int index = 1;
        try {
            if (!blank(req.text("pageSize"))) size = (int) Double.parseDouble(req.text("pageSize"));
            if (!blank(req.text("pageIndex"))) index = (int) Double.parseDouble(req.text("pageIndex"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "分页参数不正确");
        }
        if (size <= 0) size = 20;
        if (index <= 0) index = 1;
        JsonObject o = new JsonObject();
        int total = rows.size();
        o.addProperty("TotalItems", total);
        o.addProperty("ItemsPerPage", size);
        o.addProperty("CurrentPage", index);
        o.addProperty("TotalPages", (total + size - 1) / size);
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(total, index * size); i++) items.add(rows.get(i));
        o.add("Items", items);
        return o;
    }

    private static void sortDesc(List<JsonObject> rows, final String... fields) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return String.valueOf(s(y, fields)).compareTo(String.valueOf(s(x, fields)));
            }
        });
    }

    private JsonObject worker(Req req, String idOrCode) {
        if (blank(idOrCode)) return null;
        for (JsonObject w : mine("workers", req)) {
            if (idOrCode.equalsIgnoreCase(s(w, "Id")) || idOrCode.equalsIgnoreCase(s(w, "WorkerCode"))) return w;
        }
        return null;
    }

    private static JsonObject workerModel(JsonObject w) {
        if (w == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("WorkerId", s(w, "Id"));
        o.addProperty("WorkerCode", s(w, "WorkerCode"));
        o.addProperty("WorkerName", s(w, "WorkerName"));
        o.addProperty("HeadImageUrl", s(w, "HeadImageUrl"));
        o.addProperty("WorkerType", (int) n(w, "WorkerType"));
        o.addProperty("Tel", s(w, "Tel"));
        return o;
    }

    private JsonObject patient(Req req, String id) {
        if (blank(id)) return null;
        for (JsonObject p : mine("patients", req)) {
            if (id.equalsIgnoreCase(s(p, "Id", "ID"))) return p;
        }
        return null;
    }

    private JsonObject channel(Req req, String id) {
        if (blank(id)) return null;
        for (JsonObject c : mine("payChannels", req)) {
            if (id.equalsIgnoreCase(s(c, "ID", "Id"))) return c;
        }
        return null;
    }

    /**
     * Whether money through pay channel cid lands in the clinic account (the cash-flow picker sends the
     * hospitalAccounts ID): the channel's AccountID, else the account of the same AccountName. Blank = every account.
     */
    private boolean inAccount(Req req, String account, String cid) {
        if (blank(account)) return true;
        if (account.equals(cid)) return true;
        JsonObject c = channel(req, cid);
        if (c == null) return false;
        if (!blank(s(c, "AccountID"))) return account.equals(s(c, "AccountID"));
        for (JsonObject a : mine("hospitalAccounts", req)) {
            if (account.equals(s(a, "ID", "Id"))) return String.valueOf(s(c, "AccountName")).equals(s(a, "AccountName"));
        }
        return false;
    }

    private static JsonObject channelSimple(JsonObject c) {
        if (c == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("ID", (int) n(c, "ID", "Id"));
        o.addProperty("HospitalCode", s(c, "HospitalCode"));
        o.addProperty("ChannelName", s(c, "ChannelName"));
        o.addProperty("AccountID", s(c, "AccountID", "ID"));
        o.addProperty("Type", (int) n(c, "Type"));
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", message);
        return o;
    }

    private static double money(Req req, String name) {
        String v = req.text(name);
        if (blank(v)) return 0;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "金额格式不正确");
        }
    }

    /** The object param (a JSON object, or a JSON text of one). */
    private static JsonObject objParam(Req req, String name) {
        JsonElement e = req.param(name);
        if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        if (e != null && e.isJsonPrimitive()) {
            try {
                JsonElement p = com.google.gson.JsonParser.parseString(e.getAsString());
                if (p.isJsonObject()) return p.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON
            }
        }
        return null;
    }

    // =====================================================================
    // pickers
    // =====================================================================

    /** /Worker/WorkerList: {Items:[...]} with the worker fields and the WorkerId/DoctorCode names the pickers read. */
    private JsonElement workerList(Req req) {
        String type = req.text("WorkerType");
        String keywords = req.text("keywords");
        JsonArray items = new JsonArray();
        for (JsonObject w : mine("workers", req)) {
            if (!blank(type) && !type.equals(s(w, "WorkerType"))) continue;
            if (!blank(keywords) && !String.valueOf(s(w, "WorkerName")).contains(keywords)) continue;
            JsonObject o = w.deepCopy();
            o.addProperty("WorkerId", s(w, "Id"));
            o.addProperty("DoctorCode", s(w, "WorkerCode"));
            o.addProperty("DoctorName", s(w, "WorkerName"));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        return o;
    }

    /** The clinic's pay channels (or accounts): the advance (Type 1) one only when asked for. */
    private JsonElement payChannels(Req req, boolean accounts) {
        boolean advance = "true".equalsIgnoreCase(req.text(accounts ? "IncludeAdvanceAccount" : "IncludeAdvancePayChannel"));
        JsonArray out = new JsonArray();
        for (JsonObject c : mine("payChannels", req)) {
            if (n(c, "Type") == 1 && !advance) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("ID", s(c, "ID", "Id"));
            if (s(c, "AccountName") == null) o.addProperty("AccountName", s(c, "ChannelName"));
            out.add(o);
        }
        return out;
    }

    private JsonElement chargeItemTypes(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject t : mine("chargeItemTypes", req)) {
            JsonObject o = t.deepCopy();
            o.addProperty("ID", s(t, "ID", "Id"));
            o.addProperty("TypeName", s(t, "TypeName", "Name"));
            out.add(o);
        }
        return out;
    }

    private String typeName(Req req, String typeId) {
        for (JsonObject t : mine("chargeItemTypes", req)) {
            if (String.valueOf(typeId).equalsIgnoreCase(s(t, "ID", "Id"))) return s(t, "TypeName", "Name");
        }
        return "其他";
    }

    // =====================================================================
    // stored value
    // =====================================================================

    private JsonObject rechargeView(Req req, JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonObject p = patient(req, s(r, "PatientID"));
        JsonObject pm = new JsonObject();
        pm.addProperty("Id", s(r, "PatientID"));
        pm.addProperty("PatientName", p == null ? s(r, "PatientName") : s(p, "PatientName"));
        pm.addProperty("PatientCode", p == null ? null : s(p, "PatientCode"));
        pm.addProperty("Phone", p == null ? null : s(p, "Phone", "Tel"));
        pm.addProperty("Tel", p == null ? null : s(p, "Tel", "Phone"));
        pm.addProperty("Enabled", p == null ? 1 : (int) (s(p, "Enabled") == null ? 1 : n(p, "Enabled")));
        o.add("PatientModel", pm);
        o.addProperty("PatientName", Store.text(pm, "PatientName"));
        o.add("PayChannelSimple", channelSimple(channel(req, s(r, "PayChannelID"))));
        o.add("ReferrerModel", workerModel(worker(req, s(r, "ReferrerId"))));
        o.add("OperatorModel", workerModel(worker(req, s(r, "OperatorCode", "AddWorkerCode"))));
        o.add("AddUserModel", workerModel(worker(req, s(r, "AddWorkerCode"))));
        return o;
    }

    private JsonObject findRecharge(Req req, String id) {
        if (blank(id)) throw new Fail(400, "缺少参数ID");
        for (JsonObject r : mine("recharges", req)) {
            if (id.equalsIgnoreCase(s(r, "ID"))) return r;
        }
        throw new Fail(404, "充值单不存在");
    }

    /** /Recharge/GetList: referrer, time range, channels, status (0 pending, 1 paid, 2 void), keyword, patient. */
    private JsonElement rechargeList(Req req) {
        Set<String> channels = new HashSet<String>();
        for (Map.Entry<String, JsonElement> p : req.params.entrySet()) {
            if (p.getKey().toLowerCase().startsWith("paychannelidarray") && p.getValue().isJsonPrimitive()
                    && p.getValue().getAsString().length() > 0) {
                channels.add(p.getValue().getAsString());
            }
        }
        String referrer = req.text("referrerId");
        String status = req.text("status");
        String keyword = req.text("keyword");
        String patientId = req.text("patientId");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : mine("recharges", req)) {
            if (!blank(referrer) && !referrer.equalsIgnoreCase(s(r, "ReferrerId"))) continue;
            if (!inRange(s(r, "RechargeTime"), req.text("beginTime"), req.text("endTime"))) continue;
            if (!channels.isEmpty() && !channels.contains(String.valueOf(s(r, "PayChannelID")))) continue;
            if (!blank(patientId) && !patientId.equalsIgnoreCase(s(r, "PatientID"))) continue;
            boolean disabled = "true".equals(s(r, "Disabled"));
            if (!blank(status)) {
                if (status.equals("2") && !disabled) continue;
                if ((status.equals("0") || status.equals("1")) && (disabled || !status.equals(s(r, "Status")))) continue;
            }
            JsonObject v = rechargeView(req, r);
            if (!blank(keyword)) {
                JsonObject pm = v.getAsJsonObject("PatientModel");
                String hay = s(pm, "PatientName") + "|" + s(pm, "PatientCode") + "|" + s(pm, "Tel") + "|" + s(r, "RechargeCode");
                if (!hay.toLowerCase().contains(keyword.toLowerCase())) continue;
            }
            rows.add(v);
        }
        sortDesc(rows, "RechargeTime", "AddDateTime");
        return page(rows, req);
    }

    private JsonElement rechargeGet(Req req) {
        return rechargeView(req, findRecharge(req, req.text("id")));
    }

    /** /Recharge/Add: a pending order; answers its ID as a JSON string. */
    private JsonElement rechargeAdd(Req req) {
        String patientId = req.text("PatientID");
        if (blank(patientId)) throw new Fail(400, "请选择患者");
        JsonObject p = patient(req, patientId);
        if (p == null) throw new Fail(400, "患者不存在");
        double m = money(req, "Money");
        double free = money(req, "FreeMoney");
        if (m <= 0) throw new Fail(400, "充值金额必须大于0");
        if (free < 0) throw new Fail(400, "赠送金额不能小于0");
        JsonObject r = new JsonObject();
        String id = store.newId();
        r.addProperty("ID", id);
        r.addProperty("HospitalCode", hospital(req));
        r.addProperty("RechargeCode", "CZ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + store.nextNumber());
        r.addProperty("PatientID", patientId);
        r.addProperty("PatientName", s(p, "PatientName"));
        r.addProperty("Money", round(m));
        r.addProperty("FreeMoney", round(free));
        r.addProperty("Note", req.text("Note"));
        r.addProperty("ReferrerId", req.text("ReferrerId"));
        String time = req.text("RechargeTime");
        r.addProperty("RechargeTime", blank(time) ? Store.now() : time);
        r.addProperty("Status", 0);
        r.addProperty("Disabled", false);
        r.addProperty("Locked", false);
        r.addProperty("AddDateTime", Store.now());
        r.addProperty("AddWorkerCode", s(me(req), "WorkerCode"));
        r.addProperty("LastOperationTime", Store.now());
        store.add("recharges", r);
        return new JsonPrimitive(id);
    }

    /** /Recharge/Recharge: pays a pending order through one channel; the account gains Money + FreeMoney. */
    private JsonElement rechargePay(Req req) {
        JsonObject r = findRecharge(req, req.text("RechargeID"));
        if ("true".equals(s(r, "Disabled"))) throw new Fail(400, "充值单已作废");
        if (n(r, "Status") == 1) throw new Fail(400, "充值单已收费");
        JsonObject change = objParam(req, "PayChannelChangeModel");
        JsonObject c = change == null ? null : channel(req, s(change, "ID"));
        if (c == null) throw new Fail(400, "请选择支付方式");
        if (n(c, "Type") == 1) throw new Fail(400, "储值不能用预存款支付");
        double paid = n(change, "Money");
        if (Math.abs(paid - n(r, "Money")) > 0.001) throw new Fail(400, "支付金额与充值金额不符");
        synchronized (store) {
            r.addProperty("Status", 1);
            r.addProperty("PayChannelID", (int) n(c, "ID", "Id"));
            r.addProperty("PayTime", Store.now());
            r.addProperty("OperatorCode", s(me(req), "WorkerCode"));
            r.addProperty("LastOperationTime", Store.now());
        }
        accountChange(req, s(r, "PatientID"), "充值", n(r, "Money"), n(r, "FreeMoney"), s(r, "ID"), (int) n(c, "ID", "Id"));
        return ok("收费成功");
    }

    /** /Recharge/Cancel: voids an order; a paid one takes its money back out of the account, which must hold it. */
    private JsonElement rechargeCancel(Req req) {
        JsonObject r = findRecharge(req, req.text("ID"));
        if (blank(req.text("CancelReason"))) throw new Fail(400, "请输入作废原因");
        if ("true".equals(s(r, "Disabled"))) throw new Fail(400, "充值单已作废");
        if (!blank(req.text("Time")) && !req.text("Time").equals(s(r, "LastOperationTime"))) {
            throw new Fail(400, "充值单已被修改，请刷新后重试");
        }
        if (n(r, "Status") == 1) {
            double[] bal = balance(req, s(r, "PatientID"));
            if (bal[0] + 0.001 < n(r, "Money") || bal[1] + 0.001 < n(r, "FreeMoney")) {
                throw new Fail(400, "预存款余额不足，不能作废");
            }
            accountChange(req, s(r, "PatientID"), "作废", -n(r, "Money"), -n(r, "FreeMoney"), s(r, "ID"), (int) n(r, "PayChannelID"));
        }
        synchronized (store) {
            r.addProperty("Disabled", true);
            r.addProperty("CancelReason", req.text("CancelReason"));
            r.addProperty("CancelTime", Store.now());
            r.addProperty("OperatorCode", s(me(req), "WorkerCode"));
            r.addProperty("LastOperationTime", Store.now());
        }
        return ok("作废成功");
    }

    /** /Recharge/CashOut: withdraws from the account (real money first, then the gift). */
    private JsonElement cashOut(Req req) {
        String patientId = req.text("PatientID");
        if (patient(req, patientId) == null) throw new Fail(400, "请选择患者");
        JsonObject change = objParam(req, "PayChannelChangeModel");
        JsonObject c = change == null ? null : channel(req, s(change, "ID"));
        if (c == null) throw new Fail(400, "请选择退款方式");
        double amount = n(change, "Money");
        double[] bal = balance(req, patientId);
        if (amount <= 0) throw new Fail(400, "提现金额必须大于0.00");
        if (amount > bal[0] + bal[1] + 0.001) throw new Fail(400, "提现金额不能大于账户余额");
        double real = Math.min(bal[0], amount);
        JsonObject rec = accountChange(req, patientId, "提现", -real, -(amount - real), null, (int) n(c, "ID", "Id"));
        rec.addProperty("Note", req.text("Note"));
        return ok("提现成功");
    }

    private JsonObject accountChange(Req req, String patientId, String type, double m, double free, String outId, int channelId) {
        double[] bal = balance(req, patientId);
        JsonObject rec = new JsonObject();
        rec.addProperty("ID", store.newId());
        rec.addProperty("SerialNumber", Long.parseLong(s(rec, "ID")));
        rec.addProperty("HospitalCode", hospital(req));
        rec.addProperty("PatientID", patientId);
        rec.addProperty("RecordType", type);
        rec.addProperty("RecordTime", Store.now());
        rec.addProperty("Money", round(m + free));
        rec.addProperty("RealMoney", round(m));
        rec.addProperty("FreeMoney", round(free));
        rec.addProperty("CurrentBalance", round(bal[0] + bal[1] + m + free));
        rec.addProperty("OutID", outId);
        rec.addProperty("PayChannelID", channelId);
        rec.addProperty("OperatorCode", s(me(req), "WorkerCode"));
        store.add("advanceRecords", rec);
        JsonObject p = patient(req, patientId);
        if (p != null) {
            synchronized (store) {
                Store.put(p, "DepositBalance", new JsonPrimitive(round(bal[0] + bal[1] + m + free)));
                Store.put(p, "FreeMoney", new JsonPrimitive(round(bal[1] + free)));
            }
        }
        return rec;
    }

    /**
     * [real, gift, total recharged, total consumed] of the patient's account. The balance is the patient's
     * DepositBalance (and FreeMoney, the gift part) when the record has one, as the bill payments of ChargeActions
     * spend it there; else the sum of the account's changes.
     */
    private double[] balance(Req req, String patientId) {
        double real = 0, free = 0, recharged = 0, withdrawn = 0;
        for (JsonObject r : mine("advanceRecords", req)) {
            if (!String.valueOf(patientId).equalsIgnoreCase(s(r, "PatientID"))) continue;
            double m = s(r, "RealMoney") == null ? n(r, "Money") : n(r, "RealMoney");
            double f = n(r, "FreeMoney");
            real += m;
            free += f;
            String t = String.valueOf(s(r, "RecordType"));
            if (t.equals("充值") || t.equals("作废")) recharged += m + f;
            if (t.equals("提现")) withdrawn -= m + f;
        }
        JsonObject p = patient(req, patientId);
        if (p != null && s(p, "DepositBalance") != null) {
            double total = n(p, "DepositBalance");
            free = Math.min(total, n(p, "FreeMoney"));
            real = total - free;
        }
        double consumed = Math.max(0, recharged - withdrawn - real - free);
        return new double[]{round(real), round(free), round(recharged), round(consumed)};
    }

    private JsonElement patientBalance(Req req) {
        double[] b = balance(req, req.text("patientID"));
        JsonObject o = new JsonObject();
        o.addProperty("PatientBalance", round(b[0] + b[1]));
        o.addProperty("Money", b[0]);
        o.addProperty("FreeMoney", b[1]);
        return o;
    }

    private JsonObject account(Req req, String patientId) {
        JsonObject p = patient(req, patientId);
        if (p == null) throw new Fail(404, "患者不存在");
        double[] b = balance(req, patientId);
        JsonObject o = new JsonObject();
        o.addProperty("PatientID", patientId);
        JsonObject pm = new JsonObject();
        pm.addProperty("Id", patientId);
        pm.addProperty("PatientName", s(p, "PatientName"));
        pm.addProperty("PatientCode", s(p, "PatientCode"));
        pm.addProperty("Age", (int) n(p, "Age"));
        pm.addProperty("Sex", (int) n(p, "Sex"));
        pm.addProperty("Image", s(p, "Image"));
        o.add("PatientModel", pm);
        o.addProperty("Balance", round(b[0] + b[1]));
        o.addProperty("TotalRecharge", b[2]);
        o.addProperty("TotalConsumption", b[3]);
        o.addProperty("AdvanceConsumption", b[3]);
        return o;
    }

    /** /AdvanceAccount/GetList: each patient with an account; orderEnum 1 balance, 2 recharged, 3 consumption (largest first), the field each tab shows. */
    private JsonElement accountList(Req req) {
        Set<String> ids = new java.util.LinkedHashSet<String>();
        for (JsonObject r : mine("advanceRecords", req)) ids.add(s(r, "PatientID"));
        for (JsonObject p : mine("patients", req)) {
            if (n(p, "DepositBalance") != 0) ids.add(s(p, "Id", "ID"));
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String keyword = req.text("keyword");
        for (String id : ids) {
            if (patient(req, id) == null) continue;
            JsonObject a = account(req, id);
            if (!blank(keyword) && !String.valueOf(s(a.getAsJsonObject("PatientModel"), "PatientName")).contains(keyword)) continue;
            rows.add(a);
        }
        String order = req.text("orderEnum");
        final String field = "2".equals(order) ? "TotalRecharge" : "3".equals(order) ? "TotalConsumption" : "Balance";
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return Double.compare(n(y, field), n(x, field));
            }
        });
        return page(rows, req);
    }

    private JsonElement accountRecords(Req req) {
        String id = req.text("patientID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : mine("advanceRecords", req)) {
            if (String.valueOf(id).equalsIgnoreCase(s(r, "PatientID"))) rows.add(r);
        }
        sortDesc(rows, "RecordTime");
        return page(rows, req);
    }

    private JsonElement accountChangeRecord(Req req) {
        String id = req.text("id");
        for (JsonObject r : mine("advanceRecords", req)) {
            if (String.valueOf(id).equalsIgnoreCase(s(r, "ID"))) {
                JsonObject o = r.deepCopy();
                o.add("PayChannelSimple", channelSimple(channel(req, s(r, "PayChannelID"))));
                JsonObject w = worker(req, s(r, "OperatorCode"));
                o.add("OperatorModel", workerModel(w));
                JsonObject p = patient(req, s(r, "PatientID"));
                o.addProperty("PatientName", p == null ? null : s(p, "PatientName"));
                // the names RecordDetailsBean reads
                o.addProperty("CreatorName", w == null ? null : s(w, "WorkerName"));
                if (!o.has("TypeDescription")) o.addProperty("TypeDescription", s(r, "RecordType"));
                if (!o.has("PayTime")) o.addProperty("PayTime", s(r, "RecordTime"));
                return o;
            }
        }
        throw new Fail(404, "记录不存在");
    }

    // =====================================================================
    // daily income and expenses
    // =====================================================================

    private JsonObject ieType(Req req, String id) {
        for (JsonObject t : mine("incomeExpenseTypes", req)) {
            if (String.valueOf(id).equalsIgnoreCase(s(t, "ID"))) return t;
        }
        return null;
    }

    private JsonObject ieView(Req req, JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonObject t = ieType(req, s(r, "TypeID"));
        o.addProperty("TypeName", t == null ? s(r, "TypeName") : s(t, "TypeName"));
        o.addProperty("TypeIcon", t == null ? s(r, "TypeIcon") : s(t, "IconUrl"));
        JsonObject w = worker(req, s(r, "HandlerID"));
        JsonObject hm = workerModel(w);
        if (hm == null) {
            hm = new JsonObject();
            hm.addProperty("WorkerName", s(r, "HandlerName"));
        }
        o.add("HandlerModel", hm);
        JsonObject c = channel(req, s(r, "PayChannelID"));
        o.add("PayChannelSimple", channelSimple(c));
        o.addProperty("AccountName", c == null ? null : s(c, "AccountName", "ChannelName"));
        JsonObject last = worker(req, s(r, "LastOperatorCode"));
        o.addProperty("LastOperator", last == null ? null : s(last, "WorkerName"));
        return o;
    }

    /** /IncomeAndExpenses/GetList: type 0 income / 1 expense, category, time range; newest first. */
    private JsonElement ieList(Req req) {
        String type = req.text("type");
        String typeId = req.text("typeID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : mine("incomeExpenses", req)) {
            if (!blank(type) && !type.equals(s(r, "Type"))) continue;
            if (!blank(typeId) && !typeId.equalsIgnoreCase(s(r, "TypeID"))) continue;
            if (!inRange(s(r, "CreateTime"), req.text("beginTime"), req.text("endTime"))) continue;
            rows.add(ieView(req, r));
        }
        sortDesc(rows, "CreateTime", "AddDateTime");
        return page(rows, req);
    }

    private JsonObject findIe(Req req, String id) {
        for (JsonObject r : mine("incomeExpenses", req)) {
            if (String.valueOf(id).equalsIgnoreCase(s(r, "ID"))) return r;
        }
        throw new Fail(404, "收支记录不存在");
    }

    private JsonElement ieGet(Req req) {
        return ieView(req, findIe(req, req.text("Id")));
    }

    /** /IncomeAndExpenses/Add: an expense's Amount is kept negative. */
    private JsonElement ieAdd(Req req) {
        String type = req.text("Type");
        if (!"0".equals(type) && !"1".equals(type)) throw new Fail(400, "收支类型不正确");
        JsonObject t = ieType(req, req.text("TypeID"));
        if (t == null || !type.equals(s(t, "Type"))) throw new Fail(400, "请选择类别");
        JsonObject change = objParam(req, "PayChannelChange");
        JsonObject c = change == null ? null : channel(req, s(change, "ID"));
        if (c == null) throw new Fail(400, "请选择账户");
        double amount = n(change, "Money");
        if (amount <= 0) throw new Fail(400, "金额必须大于0");
        JsonObject r = new JsonObject();
        r.addProperty("ID", store.newId());
        r.addProperty("HospitalCode", hospital(req));
        r.addProperty("Code", (type.equals("0") ? "SR" : "ZC") + store.nextNumber());
        r.addProperty("Type", Integer.parseInt(type));
        r.addProperty("TypeID", s(t, "ID"));
        r.addProperty("Amount", round(type.equals("0") ? amount : -amount));
        r.addProperty("PayChannelID", (int) n(c, "ID", "Id"));
        r.addProperty("HandlerID", req.text("HandlerID"));
        r.addProperty("HandlerName", req.text("HandlerName"));
        r.addProperty("Note", req.text("Note"));
        r.addProperty("Image", req.text("Image"));
        String time = !blank(req.text("CreateTime")) ? req.text("CreateTime") : req.text("Date");
        // a day alone gets the time of entry (the list shows HH:mm)
        if (!blank(time) && day(time) != null && time.trim().length() <= 10) time = day(time) + "T" + Store.now().substring(11);
        r.addProperty("CreateTime", blank(time) ? Store.now() : time);
        r.addProperty("Disabled", false);
        r.addProperty("LastOperatorCode", s(me(req), "WorkerCode"));
        r.addProperty("LastOperationTime", Store.now());
        r.addProperty("AddDateTime", Store.now());
        store.add("incomeExpenses", r);
        JsonObject o = ok("保存成功");
        o.addProperty("ID", s(r, "ID"));
        return o;
    }

    private JsonElement ieCancel(Req req) {
        JsonObject r = findIe(req, req.text("ID"));
        if (blank(req.text("CancelReason"))) throw new Fail(400, "作废原因不能为空");
        if ("true".equals(s(r, "Disabled"))) throw new Fail(400, "该记录已作废");
        synchronized (store) {
            r.addProperty("Disabled", true);
            r.addProperty("CancelReason", req.text("CancelReason"));
            r.addProperty("LastOperatorCode", s(me(req), "WorkerCode"));
            r.addProperty("LastOperationTime", Store.now());
        }
        return ok("作废成功");
    }

    private JsonElement ieTypes(Req req) {
        String type = req.text("type");
        JsonArray out = new JsonArray();
        for (JsonObject t : mine("incomeExpenseTypes", req)) {
            if (!blank(type) && !type.equals(s(t, "Type"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ID", s(t, "ID"));
            o.addProperty("TypeName", s(t, "TypeName"));
            o.addProperty("IconUrl", s(t, "IconUrl"));
            o.addProperty("Type", (int) n(t, "Type"));
            out.add(o);
        }
        return out;
    }

    /** /IncomeAndExpenses/EditType: a new category (no ID) or a renamed one; names are unique per type. */
    private JsonElement ieEditType(Req req) {
        String name = req.text("TypeName");
        if (blank(name)) throw new Fail(400, "类别名称不能为空");
        String id = req.text("ID");
        JsonObject t = blank(id) ? null : ieType(req, id);
        if (!blank(id) && t == null) throw new Fail(404, "类别不存在");
        String type = t == null ? req.text("Type") : s(t, "Type");
        if (!"0".equals(type) && !"1".equals(type)) throw new Fail(400, "收支类型不正确");
        for (JsonObject o : mine("incomeExpenseTypes", req)) {
            if (o != t && type.equals(s(o, "Type")) && name.trim().equals(s(o, "TypeName"))) throw new Fail(400, "类别名称已存在");
        }
        if (t == null) {
            t = new JsonObject();
            t.addProperty("ID", store.newId());
            t.addProperty("HospitalCode", hospital(req));
            t.addProperty("Type", Integer.parseInt(type));
            store.add("incomeExpenseTypes", t);
        }
        synchronized (store) {
            t.addProperty("TypeName", name.trim());
            if (!blank(req.text("IconUrl"))) t.addProperty("IconUrl", req.text("IconUrl"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("ID", s(t, "ID"));
        o.addProperty("TypeName", s(t, "TypeName"));
        o.addProperty("IconUrl", s(t, "IconUrl"));
        return o;
    }

    private JsonElement ieDeleteType(Req req) {
        JsonObject t = ieType(req, req.text("ID"));
        if (t == null) throw new Fail(404, "类别不存在");
        store.remove("incomeExpenseTypes", t);
        return ok("删除成功");
    }

    /** The seed's icon URLs for the type (doc "incomeExpenseIcons": {"0": [...], "1": [...]}), made absolute. */
    private JsonElement ieIcons(Req req) {
        JsonObject doc = store.doc("incomeExpenseIcons");
        String type = blank(req.text("type")) ? "0" : req.text("type");
        JsonArray out = new JsonArray();
        JsonElement list = doc.get(type);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) out.add(e.getAsString());
        }
        return out;
    }

    // =====================================================================
    // attendance
    // =====================================================================

    private JsonObject attSetting() {
        return store.doc("attendanceSetting");
    }

    private JsonElement attLocation(Req req) {
        JsonObject set = attSetting();
        if (blank(s(set, "Latitude")) || blank(s(set, "Longitude"))) throw new Fail(403, "未设置考勤地点");
        JsonObject o = new JsonObject();
        o.addProperty("Address", s(set, "Address"));
        o.addProperty("Latitude", s(set, "Latitude"));
        o.addProperty("Longitude", s(set, "Longitude"));
        o.addProperty("AddressRange", s(set, "AddressRange"));
        return o;
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6378137;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The shift of that day, or null on a rest day (WorkDays: 1 = Monday … 7 = Sunday). */
    private JsonObject shift(String day) {
        JsonObject set = attSetting();
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(DAY.parse(day));
        } catch (java.text.ParseException e) {
            return null;
        }
        int dow = c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : c.get(Calendar.DAY_OF_WEEK) - 1;
        boolean work = false;
        for (JsonElement e : arr(set, "WorkDays")) {
            if (e.getAsInt() == dow) work = true;
        }
        if (!work) return null;
        JsonObject o = new JsonObject();
        o.addProperty("Name", s(set, "ShiftName"));
        // full times of that day, as the screens cut and compare them
        o.addProperty("BeginTime", day + "T" + s(set, "BeginTime") + ":00");
        o.addProperty("EndTime", day + "T" + s(set, "EndTime") + ":00");
        return o;
    }

    private JsonObject clockOf(Req req, String workerCode, String day) {
        for (JsonObject r : mine("attendanceClocks", req)) {
            if (String.valueOf(workerCode).equalsIgnoreCase(s(r, "WorkerCode")) && day.equals(s(r, "Date"))) return r;
        }
        return null;
    }

    /** /Attendance/Clock: the first clock of the day is the clock-in, every later one the clock-out; the place is checked. */
    private JsonElement attClock(Req req) {
        JsonObject set = attSetting();
        if (blank(s(set, "Latitude"))) throw new Fail(403, "未设置考勤地点");
        double lat, lng;
        try {
            lat = Double.parseDouble(req.text("Latitude"));
            lng = Double.parseDouble(req.text("Longitude"));
        } catch (RuntimeException e) {
            throw new Fail(400, "无法获取位置，打卡失败");
        }
        double range = n(set, "AddressRange");
        if (distance(lat, lng, n(set, "Latitude"), n(set, "Longitude")) > range) throw new Fail(400, "未在考勤区域,打卡失败");
        String today = Store.today();
        String code = s(me(req), "WorkerCode");
        JsonObject r = clockOf(req, code, today);
        JsonObject at = new JsonObject();
        at.addProperty("ClockTime", Store.now());
        at.addProperty("Address", req.text("Address"));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("ID", store.newId());
            r.addProperty("HospitalCode", hospital(req));
            r.addProperty("WorkerCode", code);
            r.addProperty("Date", today);
            r.add("ClockIn", at);
            store.add("attendanceClocks", r);
        } else {
            synchronized (store) {
                r.add("ClockOut", at);
            }
        }
        JsonObject o = ok("打卡成功");
        o.addProperty("ClockTime", s(at, "ClockTime"));
        return o;
    }

    private JsonObject attDay(Req req, JsonObject worker, String day) {
        JsonObject o = new JsonObject();
        o.addProperty("Date", day);
        JsonObject sh = shift(day);
        o.add("Scheduling", sh == null ? JsonNull.INSTANCE : sh);
        JsonObject r = clockOf(req, s(worker, "WorkerCode"), day);
        JsonObject clock = new JsonObject();
        clock.add("ClockIn", r == null || obj(r, "ClockIn") == null ? JsonNull.INSTANCE : obj(r, "ClockIn"));
        clock.add("ClockOut", r == null || obj(r, "ClockOut") == null ? JsonNull.INSTANCE : obj(r, "ClockOut"));
        o.add("Clock", clock);
        return o;
    }

    /** The day's state: 0 normal, 1 late, 2 left early, 3 late and early, 4 missing a clock, 5 absent, 6 rest, -1 to come. */
    private int dayState(JsonObject d) {
        String day = s(d, "Date");
        JsonObject sh = obj(d, "Scheduling");
        if (sh == null) return 6;
        JsonObject clock = obj(d, "Clock");
        JsonObject in = obj(clock, "ClockIn");
        JsonObject out = obj(clock, "ClockOut");
        boolean past = day.compareTo(Store.today()) < 0;
        if (in == null && out == null) return past ? 5 : -1;
        if (out == null) return past ? 4 : -1;
        String inTime = String.valueOf(s(in, "ClockTime")).replace('T', ' ');
        String outTime = String.valueOf(s(out, "ClockTime")).replace('T', ' ');
        String begin = String.valueOf(s(sh, "BeginTime")).replace('T', ' ');
        String end = String.valueOf(s(sh, "EndTime")).replace('T', ' ');
        boolean late = inTime.compareTo(begin) > 0;
        boolean early = outTime.compareTo(end) < 0;
        return late && early ? 3 : late ? 1 : early ? 2 : 0;
    }

    private List<String> days(String begin, String end) {
        List<String> out = new ArrayList<String>();
        String b = parseDay(begin);
        String e = parseDay(end);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(DAY.parse(b));
        } catch (java.text.ParseException ex) {
            throw new Fail(400, "日期格式不正确");
        }
        for (int i = 0; i < 400; i++) {
            String d = DAY.format(c.getTime());
            if (d.compareTo(e) > 0) break;
            out.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    /** /Attendance/GetAttendanceStatisticsAndDetail: the caller's month up to today. */
    private JsonElement attMonth(Req req) {
        JsonObject me = me(req);
        int attendance = 0, normal = 0, late = 0, early = 0, lack = 0, absent = 0, rest = 0;
        JsonArray lateList = new JsonArray(), earlyList = new JsonArray(), lackList = new JsonArray(), absentList = new JsonArray();
        for (String d : days(req.text("beginTime"), req.text("endTime"))) {
            if (d.compareTo(Store.today()) > 0) break;
            JsonObject day = attDay(req, me, d);
            int st = dayState(day);
            JsonObject clock = obj(day, "Clock");
            if (obj(clock, "ClockIn") != null) attendance++;
            if (st == 0) normal++;
            if (st == 1 || st == 3) { late++; lateList.add(day); }
            if (st == 2 || st == 3) { early++; earlyList.add(day); }
            if (st == 4) { lack++; lackList.add(day); }
            if (st == 5) { absent++; absentList.add(day); }
            if (st == 6) rest++;
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("Attendance", String.valueOf(attendance));
        stats.addProperty("Normal", String.valueOf(normal));
        stats.addProperty("CameLate", String.valueOf(late));
        stats.addProperty("LeftEarly", String.valueOf(early));
        stats.addProperty("LackOfClock", String.valueOf(lack));
        stats.addProperty("Absenteeism", String.valueOf(absent));
        stats.addProperty("Rest", String.valueOf(rest));
        JsonObject o = new JsonObject();
        o.add("Statistics", stats);
        o.add("CameLateList", lateList);
        o.add("LeftEarlyList", earlyList);
        o.add("LackOfClockList", lackList);
        o.add("AbsenteeismList", absentList);
        return o;
    }

    /** /Attendance/GetAttendanceList: each day of the range with its state (see dayState). */
    private JsonElement attList(Req req) {
        JsonObject me = me(req);
        JsonArray out = new JsonArray();
        for (String d : days(req.text("beginTime"), req.text("endTime"))) {
            JsonObject o = new JsonObject();
            o.addProperty("Date", d);
            // PunchClockMonthCountBeen's marks: 0 none (rest or to come), 1 normal, 2 abnormal
            int state = dayState(attDay(req, me, d));
            o.addProperty("Status", state == 6 || state == -1 ? 0 : state == 0 ? 1 : 2);
            out.add(o);
        }
        return out;
    }

    // =====================================================================
    // statistics
    // =====================================================================

    /** One bill's figures as a charge change. */
    private static final class Change {
        JsonObject bill;
        String time;
        double original, discount, reduced, due, paid, refunded, arrears;
        Map<String, double[]> channels = new LinkedHashMap<String, double[]>();
        Map<String, String> channelNames = new HashMap<String, String>();
        Map<String, Double> types = new LinkedHashMap<String, Double>();
    }

    /** A bill that charged something: not void (-1), not pending (0, nothing charged yet), not cancelled (4, ChargeActions' codes). */
    private static boolean charged(JsonObject b) {
        int st = (int) n(b, "BillStatus");
        return st != -1 && st != 0 && st != 4;
    }

    private List<Change> changes(Req req, String begin, String end) {
        List<Change> out = new ArrayList<Change>();
        for (JsonObject b : mine("bills", req)) {
            if (!charged(b)) continue;
            Change c = new Change();
            c.bill = b;
            c.time = s(b, "LastPayTime", "BillTime", "AddDateTime");
            if (!inRange(c.time, begin, end)) continue;
            c.original = n(b, "OriginalPrice", "NoDiscountPrice");
            c.discount = n(b, "TotalDiscount");
            c.reduced = n(b, "TotalReducedMoney");
            c.due = s(b, "ReducedPrice") == null ? c.original - c.discount - c.reduced : n(b, "ReducedPrice");
            c.refunded = n(b, "RefundedAmount");
            c.paid = n(b, "PaidAmount");
            c.arrears = s(b, "ArrearagePrice") == null ? Math.max(0, c.due - c.paid) : n(b, "ArrearagePrice");
            for (JsonElement re : arr(b, "RecordList")) {
                for (JsonElement ce : arr(re.getAsJsonObject(), "ChangeRecoed")) {
                    JsonObject ch = ce.getAsJsonObject();
                    JsonObject simple = obj(ch, "PayChannelSimple");
                    String id = simple == null ? s(ch, "PayChannelID") : s(simple, "ID");
                    double[] m = c.channels.get(id);
                    if (m == null) c.channels.put(id, m = new double[1]);
                    m[0] += n(ch, "Money");
                    c.channelNames.put(id, simple == null ? s(ch, "ChannelName") : s(simple, "ChannelName"));
                }
            }
            for (JsonElement ie : arr(b, "BillItem", "BillItems")) {
                JsonObject it = ie.getAsJsonObject();
                String t = String.valueOf(s(it, "ChargeItemTypeID"));
                Double m = c.types.get(t);
                c.types.put(t, (m == null ? 0 : m) + n(it, "ReducedPrice", "PaidAmount", "Price"));
            }
            out.add(c);
        }
        Collections.sort(out, new Comparator<Change>() {
            @Override
            public int compare(Change x, Change y) {
                return String.valueOf(y.time).compareTo(String.valueOf(x.time));
            }
        });
        return out;
    }

    private JsonObject changeRow(Req req, List<Change> list, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("Date", date);
        o.addProperty("HospitalCode", hospital(req));
        double original = 0, discount = 0, reduced = 0, due = 0, paid = 0, arrears = 0;
        Set<String> patients = new HashSet<String>();
        Map<String, Double> channels = new LinkedHashMap<String, Double>();
        Map<String, String> names = new HashMap<String, String>();
        Map<String, Double> types = new LinkedHashMap<String, Double>();
        for (Change c : list) {
            original += c.original;
            discount += c.discount;
            reduced += c.reduced;
            due += c.due;
            paid += c.paid - c.refunded;
            arrears += c.arrears;
            patients.add(String.valueOf(s(c.bill, "PatientID", "PatientId")));
            for (Map.Entry<String, double[]> e : c.channels.entrySet()) {
                channels.put(e.getKey(), (channels.containsKey(e.getKey()) ? channels.get(e.getKey()) : 0) + e.getValue()[0]);
                names.put(e.getKey(), c.channelNames.get(e.getKey()));
            }
            for (Map.Entry<String, Double> e : c.types.entrySet()) {
                types.put(e.getKey(), (types.containsKey(e.getKey()) ? types.get(e.getKey()) : 0) + e.getValue());
            }
        }
        o.addProperty("OriginalOriginalPriceChange", round(original));
        o.addProperty("DiscountAmountChange", round(discount));
        o.addProperty("ReducedPriceChange", round(reduced));
        o.addProperty("PaidAmount", round(paid));
        o.addProperty("RealPaidAmount", round(paid));
        o.addProperty("ArrearageChange", round(arrears));
        o.addProperty("Price", round(due));
        o.addProperty("PatientCount", list.size());
        o.addProperty("PatientNumber", patients.size());
        JsonArray pcl = new JsonArray();
        for (Map.Entry<String, Double> e : channels.entrySet()) {
            JsonObject p = new JsonObject();
            try {
                p.addProperty("ID", Integer.parseInt(e.getKey()));
            } catch (NumberFormatException ex) {
                p.addProperty("ID", 0);
            }
            p.addProperty("ChannelName", names.get(e.getKey()));
            p.addProperty("Money", round(e.getValue()));
            pcl.add(p);
        }
        o.add("PayChannelList", pcl);
        JsonArray tl = new JsonArray();
        for (Map.Entry<String, Double> e : types.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("ChargeItemTypeID", e.getKey());
            t.addProperty("TypeName", typeName(req, e.getKey()));
            t.addProperty("Money", round(e.getValue()));
            tl.add(t);
        }
        o.add("ChargeItemTypeList", tl);
        return o;
    }

    /** The period key of a time: the day, or the month when grouped by month. */
    private static String period(String time, boolean byMonth) {
        String d = day(time);
        return d == null ? null : byMonth ? d.substring(0, 7) : d;
    }

    /** /Statistics/BillChange: one row per day (or month) with charges, newest first, then the totals row. */
    private JsonElement billChange(Req req) {
        boolean byMonth = "1".equals(req.text("groupByDayOrMonth"));
        List<Change> all = changes(req, req.text("beginTime"), req.text("endTime"));
        Map<String, List<Change>> groups = new LinkedHashMap<String, List<Change>>();
        for (Change c : all) {
            String k = period(c.time, byMonth);
            if (!groups.containsKey(k)) groups.put(k, new ArrayList<Change>());
            groups.get(k).add(c);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<Change>> g : groups.entrySet()) out.add(changeRow(req, g.getValue(), g.getKey()));
        out.add(changeRow(req, all, "合计"));
        return out;
    }

    /**
     * /Statistics/BillChangeXlsExport: the BillChange rows (and the totals row) as an .xlsx workbook of one sheet.
     */
    private JsonElement billChangeExport(Req req) {
        String[] heads = {"日期", "原价", "优惠", "减免", "应收", "实收", "欠费", "人次", "患者数"};
        String[] fields = {"Date", "OriginalOriginalPriceChange", "DiscountAmountChange", "ReducedPriceChange", "Price",
                "PaidAmount", "ArrearageChange", "PatientCount", "PatientNumber"};
        StringBuilder sheet = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n"
                + "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>");
        List<String[]> rows = new ArrayList<String[]>();
        rows.add(heads);
        for (JsonElement e : billChange(req).getAsJsonArray()) {
            String[] row = new String[fields.length];
            for (int i = 0; i < fields.length; i++) row[i] = s(e.getAsJsonObject(), fields[i]);
            rows.add(row);
        }
        for (int r = 0; r < rows.size(); r++) {
            sheet.append("<row r=\"").append(r + 1).append("\">");
            for (int i = 0; i < fields.length; i++) {
                String v = rows.get(r)[i] == null ? "" : rows.get(r)[i];
                String ref = (char) ('A' + i) + String.valueOf(r + 1);
                if (r > 0 && i > 0) {
                    sheet.append("<c r=\"").append(ref).append("\"><v>").append(v).append("</v></c>");
                } else {
                    sheet.append("<c r=\"").append(ref).append("\" t=\"inlineStr\"><is><t>").append(xml(v)).append("</t></is></c>");
                }
            }
            sheet.append("</row>");
        }
        sheet.append("</sheetData></worksheet>");
        Map<String, String> parts = new LinkedHashMap<String, String>();
        parts.put("[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n"
                + "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/>"
                + "</Types>");
        parts.put("_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n"
                + "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"xl/workbook.xml\"/>"
                + "</Relationships>");
        parts.put("xl/workbook.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n"
                + "<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" "
                + "xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">"
                + "<sheets><sheet name=\"" + xml("收费月报") + "\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>");
        parts.put("xl/_rels/workbook.xml.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n"
                + "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet\" Target=\"worksheets/sheet1.xml\"/>"
                + "</Relationships>");
        parts.put("xl/worksheets/sheet1.xml", sheet.toString());
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> part : parts.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(part.getKey()));
                zip.write(part.getValue().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        throw new ServerStub.FileAnswer(bytes.toByteArray(), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    }

    /** XML text with its markup characters escaped. */
    private static String xml(String v) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c == '&') b.append("&amp;");
            else if (c == '<') b.append("&lt;");
            else if (c == '>') b.append("&gt;");
            else if (c == '"') b.append("&quot;");
            else b.append(c);
        }
        return b.toString();
    }

    private boolean doctorMatches(Req req, JsonObject bill, String doctor) {
        if (blank(doctor) || doctor.equals("-1")) return true;
        JsonObject w = worker(req, doctor);
        String code = w == null ? doctor : s(w, "WorkerCode");
        return code.equalsIgnoreCase(s(bill, "DoctorCode"));
    }

    /** /Statistics/BillChangeRecord: the bills behind the report, by bill code and doctor, paged. */
    private JsonElement billChangeRecord(Req req) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String code = req.text("billCode");
        for (Change c : changes(req, req.text("beginTime"), req.text("endTime"))) {
            if (!blank(code) && !String.valueOf(s(c.bill, "BillCode")).contains(code)) continue;
            if (!doctorMatches(req, c.bill, req.text("doctorCode"))) continue;
            List<Change> one = new ArrayList<Change>();
            one.add(c);
            JsonObject o = changeRow(req, one, null);
            o.remove("Date");
            o.addProperty("BillID", s(c.bill, "ID", "Id"));
            o.addProperty("Type", c.refunded > 0 ? 1 : 0);
            o.addProperty("TypeName", c.refunded > 0 ? "退费" : "收费");
            JsonArray records = arr(c.bill, "RecordList");
            o.addProperty("OperaterName", records.size() == 0 ? s(c.bill, "LastPayee") : s(records.get(records.size() - 1).getAsJsonObject(), "PayeeName"));
            o.addProperty("ChangeTime", c.time);
            o.addProperty("BillCode", s(c.bill, "BillCode"));
            o.addProperty("PatientCode", s(c.bill, "PatientCode"));
            o.addProperty("PatientName", s(c.bill, "PatientName"));
            o.addProperty("DoctorName", s(c.bill, "DoctorName"));
            rows.add(o);
        }
        return page(rows, req);
    }

    /** Every payment of the bills in the range: [bill, change record, record time]. */
    private List<JsonObject[]> payments(Req req, String begin, String end) {
        List<JsonObject[]> out = new ArrayList<JsonObject[]>();
        for (JsonObject b : mine("bills", req)) {
            if (n(b, "BillStatus") == -1 || n(b, "BillStatus") == 4) continue;
            for (JsonElement re : arr(b, "RecordList")) {
                JsonObject rec = re.getAsJsonObject();
                for (JsonElement ce : arr(rec, "ChangeRecoed")) {
                    JsonObject ch = ce.getAsJsonObject();
                    String t = s(ch, "PayTime") != null ? s(ch, "PayTime") : s(rec, "PayTime");
                    if (!inRange(t, begin, end)) continue;
                    out.add(new JsonObject[]{b, ch, rec});
                }
            }
        }
        return out;
    }

    /** /Statistics/PayChannelChargeRecord: payments by bill code, doctor and channel, newest first. */
    private JsonElement payChannelRecord(Req req) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String code = req.text("billCode");
        String channel = req.text("payChannel");
        for (JsonObject[] p : payments(req, req.text("beginTime"), req.text("endTime"))) {
            JsonObject b = p[0], ch = p[1], rec = p[2];
            JsonObject simple = obj(ch, "PayChannelSimple");
            String cid = simple == null ? s(ch, "PayChannelID") : s(simple, "ID");
            if (!blank(code) && !String.valueOf(s(b, "BillCode")).contains(code)) continue;
            if (!doctorMatches(req, b, req.text("doctorCode"))) continue;
            if (!blank(channel) && !channel.equals(cid)) continue;
            JsonObject c = channel(req, cid);
            JsonObject o = new JsonObject();
            o.addProperty("ID", s(ch, "ID"));
            o.addProperty("OutID", s(b, "ID", "Id"));
            o.addProperty("BillCode", s(b, "BillCode"));
            o.addProperty("PatientID", s(b, "PatientID", "PatientId"));
            o.addProperty("PatientName", s(b, "PatientName"));
            o.addProperty("PatientCode", s(b, "PatientCode"));
            o.addProperty("DoctorCode", s(b, "DoctorCode"));
            o.addProperty("DoctorName", s(b, "DoctorName"));
            o.addProperty("Money", n(ch, "Money"));
            o.addProperty("PayTime", s(ch, "PayTime") != null ? s(ch, "PayTime") : s(rec, "PayTime"));
            o.addProperty("CreatorName", s(rec, "PayeeName"));
            o.addProperty("AccountName", c == null ? null : s(c, "AccountName"));
            o.addProperty("PayType", c == null ? 2 : payType(c));
            o.addProperty("TradeType", (int) n(ch, "TradeType"));
            o.addProperty("Type", (int) n(ch, "TradeType"));
            o.add("PayChannelSimple", c == null ? simple : channelSimple(c));
            rows.add(o);
        }
        sortDesc(rows, "PayTime");
        return page(rows, req);
    }

    /** The app's PayType of a channel: 0 cash, 1 bank card, 4 Alipay, 5 WeChat, 999 advance, 2 other. */
    private static int payType(JsonObject c) {
        int t = (int) n(c, "Type");
        if (t == 1) return 999;
        int a = (int) n(c, "AccountType");
        return a == 0 ? 0 : a == 1 ? 5 : a == 2 ? 4 : a == 3 ? 1 : 2;
    }

    /** /Statistics/BillItemChargeRecord: bill item lines by bill code, charge item type and doctor. */
    private JsonElement billItemRecord(Req req) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String code = req.text("billCode");
        String typeId = req.text("chargeItemTypeID");
        for (Change c : changes(req, req.text("beginTime"), req.text("endTime"))) {
            JsonObject b = c.bill;
            if (!blank(code) && !String.valueOf(s(b, "BillCode")).contains(code)) continue;
            if (!doctorMatches(req, b, req.text("doctorCode"))) continue;
            for (JsonElement ie : arr(b, "BillItem", "BillItems")) {
                JsonObject it = ie.getAsJsonObject();
                if (!blank(typeId) && !typeId.equals(s(it, "ChargeItemTypeID"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("BillID", s(b, "ID", "Id"));
                o.addProperty("BillCode", s(b, "BillCode"));
                o.addProperty("BillType", (int) n(b, "BillType"));
                o.addProperty("BillStatus", (int) n(b, "BillStatus"));
                o.addProperty("PatientID", s(b, "PatientID", "PatientId"));
                o.addProperty("PatientName", s(b, "PatientName"));
                o.addProperty("PatientCode", s(b, "PatientCode"));
                o.addProperty("DoctorCode", s(b, "DoctorCode"));
                o.addProperty("DoctorName", s(b, "DoctorName"));
                o.addProperty("PayTime", c.time);
                o.addProperty("BillItemId", s(it, "Id", "ID"));
                o.addProperty("ChargeItemID", s(it, "ChargeItemID"));
                o.addProperty("ChargeItemName", s(it, "ChargeItemName"));
                o.addProperty("ChargeItemTypeID", s(it, "ChargeItemTypeID"));
                o.addProperty("ChargeItemTypeName", typeName(req, s(it, "ChargeItemTypeID")));
                o.addProperty("Unit", s(it, "Unit"));
                o.addProperty("Number", (int) n(it, "Number"));
                o.addProperty("OriginalPrice", n(it, "OriginalPrice"));
                o.addProperty("ReducedPrice", n(it, "ReducedPrice"));
                o.addProperty("PaidAmount", n(it, "PaidAmount", "ReducedPrice"));
                rows.add(o);
            }
        }
        return page(rows, req);
    }

    /** /Statistics/PayChannelCharge: [{TotalPrice, Items per channel}] (the app reads the last element). */
    private JsonElement payChannelCharge(Req req) {
        Map<String, Double> sums = new LinkedHashMap<String, Double>();
        for (JsonObject c : mine("payChannels", req)) sums.put(s(c, "ID", "Id"), 0.0);
        double total = 0;
        for (JsonObject[] p : payments(req, req.text("beginTime"), req.text("endTime"))) {
            JsonObject simple = obj(p[1], "PayChannelSimple");
            String cid = simple == null ? s(p[1], "PayChannelID") : s(simple, "ID");
            sums.put(cid, (sums.containsKey(cid) ? sums.get(cid) : 0) + n(p[1], "Money"));
            total += n(p[1], "Money");
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            JsonObject c = channel(req, e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("ChannelID", (int) (c == null ? 0 : n(c, "ID", "Id")));
            o.addProperty("ChannelName", c == null ? "其他" : s(c, "ChannelName"));
            o.addProperty("Money", round(e.getValue()));
            items.add(o);
        }
        return wrapTotal(total, items, req);
    }

    private JsonArray wrapTotal(double total, JsonArray items, Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("TotalPrice", round(total));
        o.addProperty("Date", req.text("beginTime") + "~" + req.text("endTime"));
        o.add("Items", items);
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }

    /** /Statistics/BillItemCharge: charges per charge item type. */
    private JsonElement billItemCharge(Req req) {
        Map<String, Double> sums = new LinkedHashMap<String, Double>();
        for (JsonObject t : mine("chargeItemTypes", req)) sums.put(s(t, "ID", "Id"), 0.0);
        double total = 0;
        for (Change c : changes(req, req.text("beginTime"), req.text("endTime"))) {
            for (Map.Entry<String, Double> e : c.types.entrySet()) {
                sums.put(e.getKey(), (sums.containsKey(e.getKey()) ? sums.get(e.getKey()) : 0) + e.getValue());
                total += e.getValue();
            }
        }
        JsonArray items = new JsonArray();
        int sort = 0;
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", e.getKey());
            o.addProperty("TypeName", typeName(req, e.getKey()));
            o.addProperty("Sort", sort++);
            o.addProperty("Money", round(e.getValue()));
            o.addProperty("HospitalCode", hospital(req));
            items.add(o);
        }
        return wrapTotal(total, items, req);
    }

    private List<JsonObject> instalments(Req req) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : mine("goldOrders", req)) {
            if (inRange(s(r, "AddTime", "AddDateTime"), req.text("beginTime"), req.text("endTime"))) out.add(r);
        }
        sortDesc(out, "AddTime", "AddDateTime");
        return out;
    }

    /** /Statistics/InstalmentsProduct: instalment orders per product. */
    private JsonElement instalmentsProduct(Req req) {
        Map<String, JsonObject> per = new LinkedHashMap<String, JsonObject>();
        double total = 0;
        int num = 0;
        for (JsonObject r : instalments(req)) {
            String pid = String.valueOf(s(r, "ProductId"));
            JsonObject o = per.get(pid);
            if (o == null) {
                o = new JsonObject();
                o.addProperty("ProductId", (int) n(r, "ProductId"));
                o.addProperty("ProductName", s(r, "ProductName"));
                o.addProperty("Num", 0);
                o.addProperty("Price", 0.0);
                per.put(pid, o);
            }
            o.addProperty("Num", o.get("Num").getAsInt() + 1);
            o.addProperty("Price", round(o.get("Price").getAsDouble() + n(r, "AmountTotal", "HospitalMoney")));
            total += n(r, "AmountTotal", "HospitalMoney");
            num++;
        }
        JsonArray items = new JsonArray();
        for (JsonObject o : per.values()) items.add(o);
        JsonArray out = wrapTotal(total, items, req);
        out.get(0).getAsJsonObject().addProperty("TotalNum", num);
        return out;
    }

    /** /Statistics/InstalmentsDetails: the orders, paged; HospitalMoney is the order's total (as in InstalmentsProduct). */
    private JsonElement instalmentsDetails(Req req) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : instalments(req)) {
            JsonObject o = r.deepCopy();
            o.addProperty("HospitalMoney", n(r, "AmountTotal", "HospitalMoney"));
            rows.add(o);
        }
        return page(rows, req);
    }

    /** The doctors to report on: one (doctorID = worker Id or code) or all doctors (WorkerType 0). */
    private List<JsonObject> doctors(Req req, boolean person) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (person) {
            JsonObject w = worker(req, req.text("doctorID"));
            if (w == null) throw new Fail(400, "请选择医生");
            out.add(w);
            return out;
        }
        for (JsonObject w : mine("workers", req)) {
            if (n(w, "WorkerType") == 0) out.add(w);
        }
        return out;
    }

    /** Periods of the range for a person's report: each day, or each month. */
    private List<String> periods(Req req) {
        boolean byMonth = "1".equals(req.text("groupByDayOrMonth"));
        List<String> out = new ArrayList<String>();
        for (String d : days(req.text("beginTime"), req.text("endTime"))) {
            String k = byMonth ? d.substring(0, 7) : d;
            if (!out.contains(k)) out.add(k);
        }
        return out;
    }

    /** Rows keyed by doctor (all) or by period (person), in order. */
    private Map<String, JsonObject> rowsFor(Req req, boolean person, List<JsonObject> doctors) {
        Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
        if (person) {
            for (String p : periods(req)) {
                JsonObject o = new JsonObject();
                // a date-time, as the app reads the first ten characters; a month as its first day
                o.addProperty("Date", (p.length() == 7 ? p + "-01" : p) + "T00:00:00");
                o.addProperty("DoctorName", s(doctors.get(0), "WorkerName"));
                o.addProperty("DoctorID", s(doctors.get(0), "Id"));
                rows.put(p, o);
            }
        } else {
            for (JsonObject w : doctors) {
                JsonObject o = new JsonObject();
                o.addProperty("DoctorName", s(w, "WorkerName"));
                o.addProperty("DoctorID", s(w, "Id"));
                rows.put(s(w, "WorkerCode"), o);
            }
        }
        return rows;
    }

    private static void add(JsonObject o, String field, double v) {
        double old = o.has(field) ? o.get(field).getAsDouble() : 0;
        o.addProperty(field, round(old + v));
    }

    private static JsonArray values(Map<String, JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows.values()) a.add(o);
        return a;
    }

    /** The row of a record: its doctor's (all) or its period's (person); null when not counted. */
    private JsonObject rowOf(Req req, Map<String, JsonObject> rows, boolean person, JsonObject doctor, String doctorCode, String time) {
        if (person) {
            if (!String.valueOf(s(doctor, "WorkerCode")).equalsIgnoreCase(doctorCode)) return null;
            return rows.get(period(time, "1".equals(req.text("groupByDayOrMonth"))));
        }
        return doctorCode == null ? null : rows.get(doctorCode);
    }

    /** /Statistics/AllWorkload and PersonWorkload: the bills' figures per doctor (or per period of one doctor). */
    private JsonElement workload(Req req, boolean person) {
        List<JsonObject> doctors = doctors(req, person);
        Map<String, JsonObject> rows = rowsFor(req, person, doctors);
        for (JsonObject o : rows.values()) {
            for (String f : new String[]{"NoDiscountPrice", "PrivilegePrice", "ReducedPrice", "EarningPrice", "HistoryDebt", "HistoryCharge", "ReturnPrice", "TotalPrice"}) {
                o.addProperty(f, 0.0);
            }
        }
        Map<String, JsonObject> types = new LinkedHashMap<String, JsonObject>();
        double total = 0;
        for (Change c : changes(req, req.text("beginTime"), req.text("endTime"))) {
            JsonObject o = rowOf(req, rows, person, doctors.get(0), s(c.bill, "DoctorCode"), c.time);
            if (o == null) continue;
            add(o, "NoDiscountPrice", c.original);
            add(o, "PrivilegePrice", c.discount);
            add(o, "ReducedPrice", c.reduced);
            add(o, "EarningPrice", c.due);
            add(o, "HistoryDebt", c.arrears);
            add(o, "ReturnPrice", c.refunded);
            add(o, "TotalPrice", c.paid - c.refunded);
            total += c.paid - c.refunded;
            for (Map.Entry<String, Double> e : c.types.entrySet()) {
                JsonObject t = types.get(e.getKey());
                if (t == null) {
                    t = new JsonObject();
                    t.addProperty("ChargeItemTypeID", e.getKey());
                    t.addProperty("ChargeItemTypeName", typeName(req, e.getKey()));
                    types.put(e.getKey(), t);
                }
                add(t, "Price", e.getValue());
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("TotalPrice", round(total));
        out.add("Items", values(rows));
        out.add("TypeList", values(types));
        return out;
    }

    /** /Statistics/AllReception and PersonReception: bookings seen, first visit when it is the patient's earliest booking. */
    private JsonElement reception(Req req, boolean person) {
        List<JsonObject> doctors = doctors(req, person);
        Map<String, JsonObject> rows = rowsFor(req, person, doctors);
        for (JsonObject o : rows.values()) {
            o.addProperty("FirstVisitNumber", 0);
            o.addProperty("ReturnVisitNumber", 0);
            o.addProperty("TotalNumber", 0);
        }
        List<JsonObject> bookings = new ArrayList<JsonObject>();
        for (JsonObject b : mine("bookings", req)) {
            if (n(b, "Status") != -1) bookings.add(b);
        }
        Map<String, String> first = new HashMap<String, String>();
        for (JsonObject b : bookings) {
            String p = String.valueOf(s(b, "PatientId", "PatientID"));
            String d = String.valueOf(day(s(b, "Date", "BookingDate")));
            if (!first.containsKey(p) || d.compareTo(first.get(p)) < 0) first.put(p, d);
        }
        int f = 0, r = 0;
        for (JsonObject b : bookings) {
            String d = day(s(b, "Date", "BookingDate"));
            if (!inRange(d, req.text("beginTime"), req.text("endTime"))) continue;
            JsonObject o = rowOf(req, rows, person, doctors.get(0), s(b, "DoctorCode"), d);
            if (o == null) continue;
            boolean isFirst = String.valueOf(d).equals(first.get(String.valueOf(s(b, "PatientId", "PatientID"))));
            o.addProperty(isFirst ? "FirstVisitNumber" : "ReturnVisitNumber", o.get(isFirst ? "FirstVisitNumber" : "ReturnVisitNumber").getAsInt() + 1);
            o.addProperty("TotalNumber", o.get("TotalNumber").getAsInt() + 1);
            if (isFirst) f++;
            else r++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("FirstVisitNumber", f);
        out.addProperty("ReturnVisitNumber", r);
        out.addProperty("TotalNumber", f + r);
        out.add("Items", values(rows));
        return out;
    }

    /** /Statistics/AllProcess and PersonProcess: outside processing fees and pieces. */
    private JsonElement process(Req req, boolean person) {
        List<JsonObject> doctors = doctors(req, person);
        Map<String, JsonObject> rows = rowsFor(req, person, doctors);
        for (JsonObject o : rows.values()) {
            o.addProperty("Price", 0.0);
            o.addProperty("Num", 0);
        }
        double total = 0;
        int num = 0;
        for (JsonObject p : mine("outsideProcesses", req)) {
            if (n(p, "State", "Status") == -1) continue;
            String t = s(p, "VisitingTime", "AddDateTime");
            if (!inRange(t, req.text("beginTime"), req.text("endTime"))) continue;
            JsonObject doctor = worker(req, s(p, "DoctorID", "DoctorCode"));
            JsonObject o = rowOf(req, rows, person, doctors.get(0), doctor == null ? null : s(doctor, "WorkerCode"), t);
            if (o == null) continue;
            double price = n(p, "Price");
            int pieces = (int) n(p, "ProcessNum", "Num");
            add(o, "Price", price);
            o.addProperty("Num", o.get("Num").getAsInt() + pieces);
            total += price;
            num += pieces;
        }
        JsonObject out = new JsonObject();
        out.addProperty("TotalPrice", round(total));
        out.addProperty("TotalNum", num);
        out.add("Items", values(rows));
        return out;
    }

    /**
     * /Statistics/MainIncome, CashFlow, AdvanceMoney, Profit: per period of the range, TotalRecharge is the left
     * figure and TotalPay the right one of each report (received/refunded, inflow/outflow, recharged/consumed,
     * income/expenses); TotalSum is their difference.
     */
    private JsonElement finance(Req req, String report) {
        boolean byMonth = "1".equals(req.text("groupByDayOrMonth"));
        String begin = req.text("beginTime");
        String end = req.text("endTime");
        Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
        for (String d : days(begin, end)) {
            String k = byMonth ? d.substring(0, 7) : d;
            if (rows.containsKey(k)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Date", k);
            for (String f : new String[]{"Recharge", "CashOut", "Pay", "Sum", "Inflow", "Outflow"}) o.addProperty(f, 0.0);
            rows.put(k, o);
        }
        String account = req.text("accountID");
        // [left, right, cash-out] per period
        if (report.equals("MainIncome") || report.equals("Profit")) {
            for (Change c : changes(req, begin, end)) {
                JsonObject o = rows.get(period(c.time, byMonth));
                if (o == null) continue;
                add(o, "Recharge", report.equals("Profit") ? c.paid - c.refunded : c.paid);
                if (report.equals("MainIncome")) add(o, "Pay", c.refunded);
            }
        }
        if (report.equals("Profit")) {
            for (JsonObject r : mine("incomeExpenses", req)) {
                if ("true".equals(s(r, "Disabled"))) continue;
                JsonObject o = rows.get(period(s(r, "CreateTime"), byMonth));
                if (o == null || !inRange(s(r, "CreateTime"), begin, end)) continue;
                double a = n(r, "Amount");
                if (a >= 0) add(o, "Recharge", a);
                else add(o, "Pay", -a);
            }
        }
        if (report.equals("CashFlow")) {
            for (JsonObject[] p : payments(req, begin, end)) {
                JsonObject simple = obj(p[1], "PayChannelSimple");
                String cid = simple == null ? s(p[1], "PayChannelID") : s(simple, "ID");
                JsonObject c = channel(req, cid);
                if (c != null && n(c, "Type") == 1) continue;
                if (!inAccount(req, account, cid)) continue;
                String t = s(p[1], "PayTime") != null ? s(p[1], "PayTime") : s(p[2], "PayTime");
                JsonObject o = rows.get(period(t, byMonth));
                if (o == null) continue;
                double m = n(p[1], "Money");
                add(o, m >= 0 ? "Inflow" : "Outflow", Math.abs(m));
            }
            for (JsonObject r : mine("incomeExpenses", req)) {
                if ("true".equals(s(r, "Disabled")) || !inRange(s(r, "CreateTime"), begin, end)) continue;
                if (!inAccount(req, account, s(r, "PayChannelID"))) continue;
                JsonObject o = rows.get(period(s(r, "CreateTime"), byMonth));
                if (o == null) continue;
                double a = n(r, "Amount");
                add(o, a >= 0 ? "Inflow" : "Outflow", Math.abs(a));
            }
        }
        if (report.equals("AdvanceMoney")) {
            // bills paid from the stored value (a channel of Type 1): consumed
            for (JsonObject[] p : payments(req, begin, end)) {
                JsonObject simple = obj(p[1], "PayChannelSimple");
                JsonObject c = channel(req, simple == null ? s(p[1], "PayChannelID") : s(simple, "ID"));
                if (c == null) c = simple;
                if (c == null || n(c, "Type") != 1) continue;
                JsonObject o = rows.get(period(s(p[1], "PayTime") != null ? s(p[1], "PayTime") : s(p[2], "PayTime"), byMonth));
                if (o != null) add(o, "Pay", n(p[1], "Money"));
            }
        }
        if (report.equals("CashFlow") || report.equals("AdvanceMoney")) {
            for (JsonObject r : mine("advanceRecords", req)) {
                String t = s(r, "RecordTime");
                if (!inRange(t, begin, end)) continue;
                JsonObject o = rows.get(period(t, byMonth));
                if (o == null) continue;
                String type = String.valueOf(s(r, "RecordType"));
                double m = n(r, "Money");
                if (report.equals("CashFlow")) {
                    double real = s(r, "RealMoney") == null ? m : n(r, "RealMoney");
                    if (type.equals("消费") || type.equals("退费")) continue;
                    if (!inAccount(req, account, s(r, "PayChannelID"))) continue;
                    add(o, real >= 0 ? "Inflow" : "Outflow", Math.abs(real));
                } else if (type.equals("充值") || type.equals("作废")) {
                    add(o, "Recharge", m);
                } else if (type.equals("提现")) {
                    add(o, "CashOut", -m);
                } else {
                    add(o, "Pay", -m);
                }
            }
        }
        double left = 0, right = 0, cash = 0, in = 0, out = 0;
        for (JsonObject o : rows.values()) {
            if (report.equals("CashFlow")) {
                o.addProperty("Recharge", o.get("Inflow").getAsDouble());
                o.addProperty("Pay", o.get("Outflow").getAsDouble());
            }
            double sum = o.get("Recharge").getAsDouble() - o.get("Pay").getAsDouble() - o.get("CashOut").getAsDouble();
            o.addProperty("Sum", round(sum));
            left += o.get("Recharge").getAsDouble();
            right += o.get("Pay").getAsDouble();
            cash += o.get("CashOut").getAsDouble();
            in += o.get("Inflow").getAsDouble();
            out += o.get("Outflow").getAsDouble();
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalRecharge", round(left));
        o.addProperty("TotalPay", round(right));
        o.addProperty("TotalCashout", round(cash));
        o.addProperty("TotalSum", round(left - right - cash));
        o.addProperty("TotalInflow", round(in));
        o.addProperty("TotalOutflow", round(out));
        o.addProperty("Inflow", round(in));
        o.addProperty("Outflow", round(out));
        o.add("Items", values(rows));
        return o;
    }
}
