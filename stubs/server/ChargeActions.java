/*
 * Part of the server stand-in (see README.md): the named actions of charges, fund accounts, profit, coupons.
 *
 * Bills ("bills") are kept flat, one record per bill with the BillBean fields (BillTime, BillStatus,
 * ReducedPrice, PaidAmount, RefundedAmount, ...), plus "BillItem" (the items) and "RecordList" (the
 * payments). Status codes: 0 pending, 1 paid, 2 arrears, 3 refunded, 4 cancelled.
 * Money that moves is written to "accountChanges" (the cash-flow ledger, Money signed: + in, - out)
 * and to the balance of the clinic account ("hospitalAccounts") behind the pay channel.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ServerStub.Fail;
import server.ServerStub.Req;

public class ChargeActions implements Actions.AreaActions {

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

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        String a = route.action;
        if (!a.startsWith("d")) {
            return null;
        }
        Store store = store(actions);
        synchronized (store) {
            switch (a) {
                case "dBillList": return billList(store, req, false);
                case "dAllBillList": return billList(store, req, true);
                case "dBillAdd": return billAdd(actions, store, req);
                case "dBillDetails": return billDetails(store, req);
                case "dBillEdit": return billEdit(store, req);
                case "dBillCancel": return billCancel(actions, store, req);
                case "dBillRefund": return billRefund(actions, store, req);
                case "dBillCharge": return billCharge(actions, store, req);
                case "dRelateBooking": return relateBooking(store, req);
                case "dPayStatus": return payStatus(store, req);
                case "dPayUnlock": return payUnlock(actions, store, req);
                case "dRepush": return repush(store, req);
                case "dPatientBalance": return patientBalance(store, req);
                case "dPayChannels": return payChannels(store, req);
                case "dChargeItemsAll": return chargeItemsAll(store, req);
                case "dChargeItemTypes": return chargeItemTypes(store, req);
                case "dChargeItemSearch": return chargeItemSearch(store, req);
                case "dAccountList": return accountList(store, req);
                case "dAccountAdd": return accountSave(actions, store, req, true);
                case "dAccountUpdate": return accountSave(actions, store, req, false);
                case "dAccountGet": return accountGet(store, req);
                case "dAccountDelete": return accountDelete(store, req);
                case "dAccountTransfer": return accountTransfer(actions, store, req);
                case "dCashFlowStats": return cashFlowStats(store, req);
                case "dCashFlowList": return cashFlowList(store, req, null);
                case "dChangeGet": return changeGet(actions, route, store, req);
                case "dProfitStats": return profitStats(store, req);
                case "dProfitList": return cashFlowList(store, req, req.text("inflowOrOutflow"));
                case "dCouponList": return couponList(store, req);
                case "dCouponSave": return couponSave(actions, store, req);
                case "dCouponState": return couponState(store, req);
                case "dCouponDelete": return couponDelete(store, req);
                case "dCouponDetail": return couponDetail(actions, store, req);
                case "dCouponUse": return couponUse(store, req);
                case "dCouponUsedList": return couponUsedList(store, req);
                case "dCouponSmsTemplates": return couponSmsTemplates(store, req);
                case "dCouponPage": return couponPage(store, req);
                default: return null;
            }
        }
    }

    // =====================================================================
    // bills
    // =====================================================================

    private static String hospital(Req req) {
        return req.hospital;
    }

    private static List<JsonObject> mine(Store store, String kind, Req req) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : store.all(kind)) {
            String h = Store.text(r, "HospitalCode");
            if (h == null || h.length() == 0 || hospital(req) == null || h.equalsIgnoreCase(hospital(req))) {
                out.add(r);
            }
        }
        return out;
    }

    /** One change record by id: the cash-flow ledger's, or else the prepaid-deposit account's (InstalmentActions). */
    private static JsonElement changeGet(Actions actions, Routes.Route route, Store store, Req req) {
        String id = req.text("id");
        for (String kind : new String[] {"accountChanges", "advanceChanges"}) {
            for (JsonObject r : mine(store, kind, req)) {
                if (id != null && id.equals(Store.text(r, "ID"))) {
                    return r.deepCopy();
                }
            }
        }
        // a stored-value change (StatisticsActions' records, a patient's stored-value history)
        Routes.Route record = new Routes.Route();
        record.method = route.method;
        record.path = route.path;
        record.kind = "advanceRecords";
        record.action = "e.accountChangeRecord";
        record.area = 5;
        return actions.run(record, req);
    }

    private static JsonObject bill(Store store, Req req, String param) {
        String id = req.text(param);
        for (JsonObject b : mine(store, "bills", req)) {
            if (id != null && id.equals(Store.text(b, "ID"))) {
                return b;
            }
        }
        throw new Fail(404, "账单不存在");
    }

    private static JsonObject patient(Store store, String id) {
        JsonObject p = store.find("patients", "Id", id);
        return p;
    }

    /** The Bill part of a record: its fields without the item and payment lists. */
    private static JsonObject billPart(JsonObject b) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getKey().equals("BillItem") && !e.getKey().equals("RecordList") && !e.getKey().startsWith("_")) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return o;
    }

    private static JsonObject patientPart(Store store, JsonObject b) {
        JsonObject p = patient(store, Store.text(b, "PatientID"));
        JsonObject o = p == null ? new JsonObject() : (JsonObject) Store.publicCopy(p);
        if (p == null) {
            o.addProperty("Id", Store.text(b, "PatientID"));
            o.addProperty("PatientName", Store.text(b, "PatientName"));
        }
        // the beans read these as numbers or text; other areas' records may hold other shapes
        for (String k : new String[]{"PatientsWith", "Relation", "RelationName", "Aim"}) {
            JsonElement v = o.get(k);
            if (v != null && !v.isJsonPrimitive()) {
                o.remove(k);
            }
        }
        return o;
    }

    /** yyyy-MM-dd of a time; the app sends some dates unpadded (2026-12-7). */
    private static String day(String time) {
        return time == null ? "" : time.replace('T', ' ').split(" ")[0].replaceAll("-(\\d)(?=-|$)", "-0$1");
    }

    private static boolean isSet(String v) {
        return v != null && v.trim().length() > 0 && !v.trim().equalsIgnoreCase("null");
    }

    /** Bills grouped by day, newest first, paged by bill: {TotalItems,..., Items[{Date, Items[{Bill, Patient}]}]}. */
    private JsonElement billList(Store store, Req req, boolean all) {
        String status = req.text("Status");
        String start = req.text("StartTime");
        String end = req.text("EndTime");
        String doctor = req.text("DoctorCode");
        String words = req.text("KeyWords");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject b : mine(store, "bills", req)) {
            int st = (int) Store.number(b, "BillStatus");
            if (isSet(status)) {
                int want = (int) Double.parseDouble(status);
                if (want == 0 ? (st != 0 && st != 6) : st != want) continue;
            } else if (!all && st == 4) {
                continue;
            }
            if (isSet(start) && day(Store.text(b, "BillTime")).compareTo(day(start)) < 0) continue;
            if (isSet(end) && day(Store.text(b, "BillTime")).compareTo(day(end)) > 0) continue;
            if (isSet(doctor) && !doctor.equalsIgnoreCase(Store.text(b, "DoctorCode"))) continue;
            if (isSet(words)) {
                JsonObject p = patient(store, Store.text(b, "PatientID"));
                String hay = Store.text(b, "PatientName") + "|" + Store.text(b, "BillCode")
                        + (p == null ? "" : "|" + Store.text(p, "PatientCode") + "|" + Store.text(p, "Tel") + "|" + Store.text(p, "Phone"));
                if (!hay.toLowerCase().contains(words.trim().toLowerCase())) continue;
            }
            rows.add(b);
        }
        Collections.sort(rows, (x, y) -> String.valueOf(Store.text(y, "BillTime")).compareTo(String.valueOf(Store.text(x, "BillTime"))));
        int size = intOf(req.text("PageSize"), 20);
        int page = Math.max(1, intOf(req.text("PageIndex"), 1));
        int total = rows.size();
        int from = Math.min(total, (page - 1) * size);
        Map<String, JsonArray> groups = new LinkedHashMap<String, JsonArray>();
        for (JsonObject b : rows.subList(from, Math.min(total, from + size))) {
            String d = day(Store.text(b, "BillTime"));
            if (!groups.containsKey(d)) groups.put(d, new JsonArray());
            JsonObject item = new JsonObject();
            item.add("Bill", billPart(b));
            item.add("Patient", patientPart(store, b));
            groups.get(d).add(item);
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Date", g.getKey() + "T00:00:00");
            o.add("Items", g.getValue());
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalItems", total);
        o.addProperty("ItemsPerPage", size);
        o.addProperty("CurrentPage", page);
        o.addProperty("TotalPages", (total + size - 1) / size);
        o.add("Items", items);
        return o;
    }

    /** Items of a bill from the BillItemModelList the app sends; returns the original total. */
    private static double buildItems(Store store, JsonObject bill, JsonArray list) {
        JsonArray items = new JsonArray();
        double original = 0;
        double reduced = 0;
        if (list != null) {
            for (JsonElement e : list) {
                JsonObject in = e.getAsJsonObject();
                String itemId = Store.text(in, "ChargeItemID");
                String typeId = Store.text(in, "ChargeItemTypeID");
                JsonObject ci = isSet(itemId) ? store.find("chargeItems", "ID", itemId) : null;
                if (isSet(itemId) && ci == null) {
                    throw new Fail(400, "收费项目不存在");
                }
                if (ci != null) {
                    typeId = Store.text(ci, "ChargeItemTypeID");
                }
                JsonObject type = store.find("chargeItemTypes", "ID", typeId);
                if (type == null) {
                    throw new Fail(400, "收费类别不存在");
                }
                int n = ci == null ? 1 : Math.max(1, (int) Store.number(in, "Number"));
                double price = Store.number(in, "ReducedPrice");
                double unit = ci == null ? price : Store.number(ci, "Price");
                JsonObject it = new JsonObject();
                it.addProperty("Id", store.newId());
                it.addProperty("BillID", Store.text(bill, "ID"));
                it.addProperty("ChargeItemTypeID", typeId);
                it.addProperty("ChargeItemTypeName", Store.text(type, "Name"));
                it.addProperty("ChargeItemID", ci == null ? "" : itemId);
                it.addProperty("ChargeItemName", ci == null ? Store.text(type, "Name") : Store.text(ci, "Name"));
                it.addProperty("Unit", ci == null ? "" : Store.text(ci, "Unit"));
                it.addProperty("Number", String.valueOf(n));
                it.addProperty("OriginalPrice", unit);
                it.addProperty("ReducedPrice", price);
                it.addProperty("Discount", unit == 0 ? 100 : round(price * 100 / unit));
                items.add(it);
                original += unit * n;
                reduced += price * n;
            }
        }
        bill.add("BillItem", items);
        bill.addProperty("OriginalPrice", round(original));
        bill.addProperty("NoDiscountPrice", round(reduced));
        return original;
    }

    private static void settle(JsonObject b) {
        double price = Store.number(b, "ReducedPrice");
        double paid = Store.number(b, "PaidAmount");
        b.addProperty("ArrearagePrice", round(Math.max(0, price - paid)));
        b.addProperty("TotalReducedMoney", round(Store.number(b, "OriginalPrice") - price));
        b.addProperty("Discount", Store.number(b, "OriginalPrice") == 0 ? 100 : round(price * 100 / Store.number(b, "OriginalPrice")));
    }

    private JsonElement billAdd(Actions actions, Store store, Req req) {
        JsonElement m = req.param("BillModel");
        if (m == null || !m.isJsonObject()) {
            throw new Fail(400, "缺少账单信息");
        }
        JsonObject model = m.getAsJsonObject();
        JsonObject p = patient(store, Store.text(model, "PatientID"));
        if (p == null) {
            throw new Fail(400, "请选择患者");
        }
        JsonElement list = req.param("BillItemModelList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Fail(400, "请添加收费项目");
        }
        double price = Store.number(model, "ReducedPrice");
        if (price < 0 || price > 10000000) {
            throw new Fail(400, "账单金额不正确");
        }
        JsonObject b = new JsonObject();
        long n = store.nextNumber();
        b.addProperty("ID", String.valueOf(n));
        b.addProperty("Id", String.valueOf(n));
        b.addProperty("BillCode", "SF" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + n);
        b.addProperty("HospitalCode", hospital(req));
        b.addProperty("PatientID", Store.text(p, "Id"));
        b.addProperty("PatientName", Store.text(p, "PatientName"));
        b.addProperty("DoctorCode", Store.text(model, "DoctorCode"));
        b.addProperty("DoctorName", workerName(store, Store.text(model, "DoctorCode")));
        b.addProperty("NurseCode", Store.text(model, "NurseCode"));
        b.addProperty("NurseName", workerName(store, Store.text(model, "NurseCode")));
        String time = Store.text(model, "BillTime");
        b.addProperty("BillTime", isSet(time) ? time.trim().replace(' ', 'T') : Store.now());
        b.addProperty("BillType", (int) Store.number(model, "BillType"));
        b.addProperty("PlatformId", (int) Store.number(model, "PlatformId"));
        b.addProperty("Note", Store.text(model, "Note"));
        b.addProperty("BillStatus", 0);
        b.addProperty("BussinesType", 0);
        b.addProperty("ReducedPrice", round(price));
        b.addProperty("PaidAmount", 0);
        b.addProperty("RefundedAmount", 0);
        b.addProperty("TotalDiscount", 0);
        b.addProperty("Locked", false);
        b.addProperty("CreaterCode", workerCode(actions, req));
        b.addProperty("Creater", workerName(store, workerCode(actions, req)));
        b.addProperty("CreateTime", Store.now());
        touch(actions, store, req, b);
        buildItems(store, b, list.getAsJsonArray());
        settle(b);
        b.add("RecordList", new JsonArray());
        store.add("bills", b);
        JsonObject o = new JsonObject();
        o.addProperty("ID", Store.text(b, "ID"));
        o.addProperty("Flag", openBookings(store, req, Store.text(p, "Id")).isEmpty() ? 0 : 1);
        return o;
    }

    /** The patient's bookings of today not yet handled or related to a bill. */
    private static List<JsonObject> openBookings(Store store, Req req, String patientId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject bk : mine(store, "bookings", req)) {
            String pid = Store.text(bk, "PatientId") != null ? Store.text(bk, "PatientId") : Store.text(bk, "PatientID");
            String st = Store.text(bk, "Status");
            if (patientId.equals(pid) && day(Store.text(bk, "Date")).equals(Store.today())
                    && (st == null || st.matches("0|1|4")) && !"true".equals(Store.text(bk, "BillRelated"))) {
                out.add(bk);
            }
        }
        return out;
    }

    private JsonElement relateBooking(Store store, Req req) {
        boolean relate = "true".equalsIgnoreCase(req.text("IsRelate"));
        if (relate) {
            for (JsonObject bk : openBookings(store, req, String.valueOf(req.text("PatientID")))) {
                bk.addProperty("BillRelated", true);
                bk.addProperty("Status", 2);
            }
        }
        return ok(relate ? "关联成功" : "保存成功");
    }

    private static String workerCode(Actions actions, Req req) {
        JsonObject me = req.session == null ? null : actions.me(req);
        return me == null ? "" : Store.text(me, "WorkerCode");
    }

    private static String workerName(Store store, String code) {
        JsonObject w = isSet(code) ? store.find("workers", "WorkerCode", code) : null;
        return w == null ? "" : Store.text(w, "WorkerName");
    }

    private static void touch(Actions actions, Store store, Req req, JsonObject b) {
        b.addProperty("LastOperationTime", Store.now() + "." + String.format("%03d", store.nextNumber() % 1000));
        String me = workerCode(actions, req);
        b.addProperty("LastOperatorCode", me);
        b.addProperty("LastOperator", workerName(store, me));
    }

    /** The bill's Time check: the app sends the latest time it read; anything else means it changed since. */
    private static void checkTime(JsonObject b, Req req) {
        String t = req.text("Time");
        if (!isSet(t)) {
            return;
        }
        if (!t.equals(Store.text(b, "LastOperationTime")) && !t.equals(Store.text(b, "LastPayTime"))) {
            throw new Fail(403, "账单已被修改，请刷新后重试");
        }
    }

    private JsonElement billDetails(Store store, Req req) {
        JsonObject b = bill(store, req, "ID");
        JsonObject o = new JsonObject();
        o.add("Bill", billPart(b));
        o.add("Patient", patientPart(store, b));
        o.add("BillItem", b.has("BillItem") ? b.get("BillItem").deepCopy() : new JsonArray());
        o.add("RecordList", b.has("RecordList") ? b.get("RecordList").deepCopy() : new JsonArray());
        JsonObject real = waitingPay(store, Store.text(b, "ID"));
        if (real != null) {
            o.add("RealPayRecordDetail", real.deepCopy());
        }
        return o;
    }

    private JsonElement billEdit(Store store, Req req) {
        JsonElement m = req.param("BillModel");
        if (m == null || !m.isJsonObject()) {
            throw new Fail(400, "缺少账单信息");
        }
        JsonObject model = m.getAsJsonObject();
        String id = Store.text(model, "ID");
        JsonObject b = null;
        for (JsonObject x : mine(store, "bills", req)) {
            if (id != null && id.equals(Store.text(x, "ID"))) b = x;
        }
        if (b == null) throw new Fail(404, "账单不存在");
        int st = (int) Store.number(b, "BillStatus");
        if (st != 0 && st != 2) throw new Fail(400, "该账单不能修改");
        double price = Store.number(model, "ReducedPrice");
        if (price < Store.number(b, "PaidAmount")) throw new Fail(400, "账单金额不能小于已付金额");
        JsonElement list = req.param("BillItemModelList");
        if (list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0) {
            buildItems(store, b, list.getAsJsonArray());
            b.addProperty("BillType", (int) Store.number(model, "BillType"));
        }
        b.addProperty("ReducedPrice", round(price));
        b.addProperty("Note", Store.text(model, "Note"));
        settle(b);
        if (Store.number(b, "PaidAmount") > 0) {
            b.addProperty("BillStatus", Store.number(b, "ArrearagePrice") <= 0 ? 1 : 2);
        }
        b.addProperty("LastOperationTime", Store.now());
        return ok("修改成功");
    }

    private JsonElement billCancel(Actions actions, Store store, Req req) {
        JsonObject b = bill(store, req, "BillID");
        checkTime(b, req);
        if (!isSet(req.text("CancelReason"))) throw new Fail(400, "请输入作废原因");
        if ((int) Store.number(b, "BillStatus") != 0 || Store.number(b, "PaidAmount") > 0) {
            throw new Fail(400, "只有未收费的账单可以作废");
        }
        b.addProperty("BillStatus", 4);
        b.addProperty("CancelReason", req.text("CancelReason"));
        touch(actions, store, req, b);
        return ok("作废成功");
    }

    private JsonElement billRefund(Actions actions, Store store, Req req) {
        JsonObject b = bill(store, req, "BillID");
        checkTime(b, req);
        if (!isSet(req.text("Note"))) throw new Fail(400, "请输入退费原因");
        int st = (int) Store.number(b, "BillStatus");
        if ((st != 1 && st != 2) || Store.number(b, "PaidAmount") <= 0) {
            throw new Fail(400, "该账单不能退费");
        }
        // each payment goes back out of the account it came into
        JsonArray back = new JsonArray();
        for (JsonElement r : b.getAsJsonArray("RecordList")) {
            for (JsonElement c : r.getAsJsonObject().getAsJsonArray("ChangeRecoed")) {
                JsonObject ch = c.getAsJsonObject();
                if ((int) Store.number(ch, "TradeType") != 1) continue;
                JsonObject channel = store.find("payChannels", "ID", Store.text(ch.getAsJsonObject("PayChannelSimple"), "ID"));
                back.add(change(actions, store, req, b, channel, -Store.number(ch, "Money"), 2, "退费"));
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("PayPrice", -Store.number(b, "PaidAmount"));
        rec.addProperty("PayTime", Store.now());
        rec.addProperty("PayeeCode", workerCode(actions, req));
        rec.addProperty("PayeeName", workerName(store, workerCode(actions, req)));
        rec.add("ChangeRecoed", back);
        b.getAsJsonArray("RecordList").add(rec);
        b.addProperty("RefundedAmount", Store.number(b, "PaidAmount"));
        b.addProperty("RefundReason", req.text("Note"));
        b.addProperty("LastPayTime", Store.text(rec, "PayTime"));
        b.addProperty("LastPayee", Store.text(rec, "PayeeName"));
        b.addProperty("BillStatus", 3);
        touch(actions, store, req, b);
        return ok("退费成功");
    }

    private JsonElement billCharge(Actions actions, Store store, Req req) {
        JsonObject b = bill(store, req, "BillID");
        checkTime(b, req);
        int st = (int) Store.number(b, "BillStatus");
        if (st != 0 && st != 2) throw new Fail(400, "该账单不能收费");
        if (b.has("Locked") && b.get("Locked").getAsBoolean()) throw new Fail(400, "账单正在等待支付");
        JsonElement list = req.param("PayChannelChangeList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Fail(400, "请选择支付方式");
        double total = 0;
        List<Object[]> parts = new ArrayList<Object[]>();
        JsonObject pos = null;
        double posMoney = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject channel = null;
            for (JsonObject ch : mine(store, "payChannels", req)) {
                if (String.valueOf(Store.text(c, "ID")).equals(Store.text(ch, "ID"))) channel = ch;
            }
            if (channel == null) throw new Fail(400, "支付方式不存在");
            double money = round(Store.number(c, "Money"));
            if (money < 0) throw new Fail(400, "支付金额不正确");
            if (money == 0) continue;
            total += money;
            if ((int) Store.number(channel, "Type") == 2) {
                pos = channel;
                posMoney = money;
            } else {
                parts.add(new Object[]{channel, money});
            }
        }
        if (total <= 0) throw new Fail(400, "请输入支付金额");
        if (round(total) > round(Store.number(b, "ArrearagePrice"))) throw new Fail(400, "支付金额不能大于应收金额");
        for (Object[] p : parts) {
            JsonObject channel = (JsonObject) p[0];
            int accountType = (int) Store.number(channel, "AccountType");
            if (accountType == 999) {
                JsonObject pat = patient(store, Store.text(b, "PatientID"));
                double bal = pat == null ? 0 : Store.number(pat, "DepositBalance");
                if (bal < (Double) p[1]) throw new Fail(400, "患者余额不足");
            }
        }
        JsonArray changes = new JsonArray();
        double paid = 0;
        for (Object[] p : parts) {
            JsonObject channel = (JsonObject) p[0];
            double money = (Double) p[1];
            if ((int) Store.number(channel, "AccountType") == 999) {
                JsonObject pat = patient(store, Store.text(b, "PatientID"));
                pat.addProperty("DepositBalance", String.valueOf(round(Store.number(pat, "DepositBalance") - money)));
            }
            changes.add(change(actions, store, req, b, channel, money, 1, "收费"));
            paid += money;
        }
        if (paid > 0) {
            JsonObject rec = new JsonObject();
            rec.addProperty("PayPrice", round(paid));
            rec.addProperty("PayTime", Store.now());
            rec.addProperty("PayeeCode", workerCode(actions, req));
            rec.addProperty("PayeeName", workerName(store, workerCode(actions, req)));
            rec.add("ChangeRecoed", changes);
            b.getAsJsonArray("RecordList").add(rec);
            b.addProperty("PaidAmount", round(Store.number(b, "PaidAmount") + paid));
            b.addProperty("LastPayTime", Store.now());
            b.addProperty("LastPayee", workerName(store, workerCode(actions, req)));
            settle(b);
            b.addProperty("BillStatus", Store.number(b, "ArrearagePrice") <= 0 ? 1 : 2);
        }
        if (pos != null) {
            // no POS terminal here: the payment waits until it is cancelled
            JsonObject real = new JsonObject();
            real.addProperty("ID", (int) store.nextNumber());
            real.addProperty("HospitalCode", hospital(req));
            real.addProperty("BillID", Store.text(b, "ID"));
            real.addProperty("Money", posMoney);
            real.addProperty("PayChannelID", (int) Store.number(pos, "ID"));
            real.addProperty("PayDetail", "");
            real.addProperty("Type", 1);          // 1: a POS terminal takes it (0 would be the PC)
            real.addProperty("State", 0);
            real.addProperty("AddUser", workerCode(actions, req));
            real.addProperty("AddDateTime", Store.now());
            store.add("realPayRecords", real);
            b.addProperty("Locked", true);
        }
        touch(actions, store, req, b);
        return ok("收费成功");
    }

    private static JsonObject waitingPay(Store store, String billId) {
        for (JsonObject r : store.all("realPayRecords")) {
            if (String.valueOf(billId).equals(Store.text(r, "BillID")) && (int) Store.number(r, "State") == 0) {
                return r;
            }
        }
        return null;
    }

    /** Sends the bill's waiting POS payment to the terminal again. */
    private JsonElement repush(Store store, Req req) {
        JsonObject real = waitingPay(store, req.text("ID"));
        if (real == null) throw new Fail(400, "没有等待中的支付");
        real.addProperty("PushTime", Store.now());
        return ok("推送成功");
    }

    private JsonElement payStatus(Store store, Req req) {
        JsonObject real = null;
        for (JsonObject r : store.all("realPayRecords")) {
            if (String.valueOf(req.text("id")).equals(Store.text(r, "BillID"))) real = r;
        }
        JsonObject o = new JsonObject();
        o.addProperty("State", real == null ? 3 : (int) Store.number(real, "State"));
        o.addProperty("AllowOprate", true);
        return o;
    }

    /** Status 3 cancels the waiting POS payment and unlocks the bill; 1 would confirm it, which needs the terminal. */
    private JsonElement payUnlock(Actions actions, Store store, Req req) {
        JsonObject real = waitingPay(store, req.text("ID"));
        if (real == null) throw new Fail(400, "没有等待中的支付");
        int status = intOf(req.text("Status"), 3);
        if (status == 1) throw new Fail(400, "POS机尚未确认收款");
        real.addProperty("State", 3);
        real.addProperty("EditDateTime", Store.now());
        for (JsonObject b : mine(store, "bills", req)) {
            if (String.valueOf(req.text("ID")).equals(Store.text(b, "ID"))) {
                b.addProperty("Locked", false);
                touch(actions, store, req, b);
            }
        }
        return ok("已取消");
    }

    /** One ledger entry: money in (+) or out (-) of the account behind the channel. */
    private static JsonObject change(Actions actions, Store store, Req req, JsonObject b, JsonObject channel, double money,
                                     int payType, String what) {
        JsonObject account = accountOf(store, req, channel);
        String accountId = account == null ? "" : Store.text(account, "ID");
        String accountName = account == null ? Store.text(channel, "AccountName") : Store.text(account, "AccountName");
        if (account != null) {
            account.addProperty("Balance", round(Store.number(account, "Balance") + money));
        }
        JsonObject led = new JsonObject();
        long n = store.nextNumber();
        led.addProperty("ID", String.valueOf(n));
        led.addProperty("HospitalCode", hospital(req));
        led.addProperty("AccountID", accountId);
        led.addProperty("AccountName", accountName);
        led.addProperty("Type", 0);
        led.addProperty("TradeType", 1);
        led.addProperty("Money", round(money));
        led.addProperty("TypeDescription", what);
        led.addProperty("PayTime", Store.now());
        led.addProperty("SerialNumber", n);   // a number: the detail bean reads a long
        led.addProperty("CreatorName", workerName(store, workerCode(actions, req)));
        led.addProperty("OutID", b == null ? "" : Store.text(b, "ID"));
        led.addProperty("PatientName", b == null ? "" : Store.text(b, "PatientName"));
        store.add("accountChanges", led);
        JsonObject c = new JsonObject();
        c.addProperty("ID", String.valueOf(n));
        JsonObject simple = new JsonObject();
        simple.addProperty("ID", (int) Store.number(channel, "ID"));
        simple.addProperty("HospitalCode", hospital(req));
        simple.addProperty("ChannelName", Store.text(channel, "ChannelName"));
        simple.addProperty("AccountID", accountId);
        simple.addProperty("Type", (int) Store.number(channel, "Type"));
        c.add("PayChannelSimple", simple);
        c.addProperty("TradeType", payType);
        c.addProperty("Money", round(money));
        c.addProperty("PayType", payType);
        c.addProperty("PayTime", Store.now());
        c.addProperty("AccountID", accountId);
        c.addProperty("AccountName", accountName);
        return c;
    }

    private static JsonObject accountOf(Store store, Req req, JsonObject channel) {
        String id = Store.text(channel, "AccountID");
        for (JsonObject a : mine(store, "hospitalAccounts", req)) {
            if (isSet(id) ? id.equals(Store.text(a, "ID")) : String.valueOf(Store.text(channel, "AccountName")).equals(Store.text(a, "AccountName"))) {
                return a;
            }
        }
        return null;
    }

    private JsonElement patientBalance(Store store, Req req) {
        JsonObject p = patient(store, req.text("patientID"));
        if (p == null) throw new Fail(404, "患者不存在");
        JsonObject o = new JsonObject();
        double bal = Store.number(p, "DepositBalance");
        double free = Math.min(bal, Store.number(p, "FreeMoney"));
        o.addProperty("PatientBalance", bal);
        o.addProperty("FreeMoney", free);
        o.addProperty("Money", round(bal - free));
        return o;
    }

    private JsonElement payChannels(Store store, Req req) {
        boolean advance = !"false".equalsIgnoreCase(req.text("IncludeAdvancePayChannel"));
        JsonArray out = new JsonArray();
        for (JsonObject c : mine(store, "payChannels", req)) {
            if ("false".equalsIgnoreCase(Store.text(c, "Usable"))) continue;
            if (!advance && (int) Store.number(c, "AccountType") == 999) continue;
            JsonObject o = c.deepCopy();
            JsonObject a = accountOf(store, req, c);
            if (a != null && !o.has("AccountID")) o.addProperty("AccountID", Store.text(a, "ID"));
            out.add(o);
        }
        return out;
    }

    // =====================================================================
    // charge items
    // =====================================================================

    private static JsonObject itemShape(Store store, JsonObject ci) {
        JsonObject o = (JsonObject) Store.publicCopy(ci);
        JsonObject type = store.find("chargeItemTypes", "ID", Store.text(ci, "ChargeItemTypeID"));
        o.addProperty("ID", Store.text(ci, "ID"));
        o.addProperty("ChargeItemTypeID", Store.text(ci, "ChargeItemTypeID"));
        o.addProperty("TypeName", type == null ? "" : Store.text(type, "Name"));
        o.add("TypeCode", type == null ? new JsonPrimitive(0) : Store.get(type, "ID"));
        if (!o.has("Sort")) o.addProperty("Sort", (int) Store.number(ci, "ID"));
        if (!o.has("ConnectToGoods")) o.addProperty("ConnectToGoods", false);
        return o;
    }

    private static JsonObject typeShape(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", Store.text(t, "ID"));
        o.addProperty("HospitalCode", Store.text(t, "HospitalCode"));
        o.add("TypeCode", Store.get(t, "ID"));
        o.addProperty("TypeName", Store.text(t, "Name"));
        o.addProperty("ConnectToGoods", false);
        o.addProperty("Sort", (int) Store.number(t, "ID"));
        return o;
    }

    /** {GroupList [the clinic's chargeGroups], TypeList0 [types with their ItemList], TypeList1 []}; a type's code is its ID as stored. */
    private JsonElement chargeItemsAll(Store store, Req req) {
        JsonArray types = new JsonArray();
        for (JsonObject t : mine(store, "chargeItemTypes", req)) {
            JsonObject o = typeShape(t);
            JsonArray items = new JsonArray();
            for (JsonObject ci : mine(store, "chargeItems", req)) {
                if (String.valueOf(Store.text(t, "ID")).equals(Store.text(ci, "ChargeItemTypeID"))) {
                    items.add(itemShape(store, ci));
                }
            }
            o.add("ItemList", items);
            types.add(o);
        }
        JsonArray groups = new JsonArray();
        for (JsonObject g : mine(store, "chargeGroups", req)) {
            groups.add(Store.publicCopy(g));
        }
        JsonObject o = new JsonObject();
        o.add("GroupList", groups);
        o.add("TypeList0", types);
        o.add("TypeList1", new JsonArray());
        return o;
    }

    /** AddChargingItemsBriefListBean[]: its ItemList is text, so it is left out. */
    private JsonElement chargeItemTypes(Store store, Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject t : mine(store, "chargeItemTypes", req)) {
            out.add(typeShape(t));
        }
        return out;
    }

    private JsonElement chargeItemSearch(Store store, Req req) {
        String words = req.text("KeyWords");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject ci : mine(store, "chargeItems", req)) {
            if (!isSet(words) || String.valueOf(Store.text(ci, "Name")).toLowerCase().contains(words.toLowerCase())
                    || String.valueOf(Store.text(ci, "PhoneticCode")).toLowerCase().contains(words.toLowerCase())) {
                rows.add(itemShape(store, ci));
            }
        }
        return page(rows, req, "PageIndex", "PageSize");
    }

    // =====================================================================
    // fund accounts and the cash-flow ledger
    // =====================================================================

    private static JsonObject accountShape(Store store, JsonObject a) {
        JsonObject o = (JsonObject) Store.publicCopy(a);
        JsonObject type = store.find("hospitalAccountTypes", "TypeCode", Store.text(a, "AccountType"));
        o.addProperty("AccountTypeName", type == null ? "" : Store.text(type, "TypeName"));
        if (!o.has("Image") && type != null) o.addProperty("Image", Store.text(type, "Image"));
        return o;
    }

    /** FoundsInforbean: one account with its type's name, which the edit screen shows and checks. */
    private JsonElement accountGet(Store store, Req req) {
        for (JsonObject a : mine(store, "hospitalAccounts", req)) {
            if (String.valueOf(req.text("id")).equals(Store.text(a, "ID"))) return accountShape(store, a);
        }
        throw new Fail(404, "账户不存在");
    }

    private JsonElement accountList(Store store, Req req) {
        boolean disabled = "true".equalsIgnoreCase(req.text("IncludeDisabledAccount"));
        boolean cash = !"false".equalsIgnoreCase(req.text("IncludeCashAccount"));
        JsonArray out = new JsonArray();
        for (JsonObject a : mine(store, "hospitalAccounts", req)) {
            if (!disabled && "true".equalsIgnoreCase(Store.text(a, "Disabled"))) continue;
            if (!cash && "现金".equals(Store.text(a, "AccountName"))) continue;
            out.add(accountShape(store, a));
        }
        return out;
    }

    private JsonElement accountSave(Actions actions, Store store, Req req, boolean add) {
        String name = req.text("AccountName");
        String type = req.text("AccountType");
        if (!isSet(name)) throw new Fail(400, "请输入账户名称");
        if (!isSet(type)) throw new Fail(400, "请选择账户类型");
        for (JsonObject a : mine(store, "hospitalAccounts", req)) {
            if (name.trim().equals(Store.text(a, "AccountName")) && (add || !String.valueOf(req.text("ID")).equals(Store.text(a, "ID")))) {
                throw new Fail(400, "账户名称已存在");
            }
        }
        JsonObject a;
        if (add) {
            a = new JsonObject();
            a.addProperty("ID", store.newId());
            a.addProperty("HospitalCode", hospital(req));
            a.addProperty("Balance", round(numberOf(req.text("Balance"))));
            a.addProperty("AddDateTime", Store.now());
            store.add("hospitalAccounts", a);
        } else {
            a = null;
            for (JsonObject x : mine(store, "hospitalAccounts", req)) {
                if (String.valueOf(req.text("ID")).equals(Store.text(x, "ID"))) a = x;
            }
            if (a == null) throw new Fail(404, "账户不存在");
        }
        a.addProperty("AccountName", name.trim());
        a.addProperty("AccountType", intOf(type, 0));
        a.addProperty("Disabled", "true".equalsIgnoreCase(req.text("Disabled")));
        return ok(add ? "添加成功" : "修改成功");
    }

    private JsonElement accountDelete(Store store, Req req) {
        for (JsonObject a : mine(store, "hospitalAccounts", req)) {
            if (String.valueOf(req.text("ID")).equals(Store.text(a, "ID"))) {
                if ("现金".equals(Store.text(a, "AccountName"))) throw new Fail(400, "现金账户不能删除");
                store.remove("hospitalAccounts", a);
                return ok("删除成功");
            }
        }
        throw new Fail(404, "账户不存在");
    }

    private JsonElement accountTransfer(Actions actions, Store store, Req req) {
        double money = round(numberOf(req.text("Money")));
        if (money <= 0) throw new Fail(400, "请输入转账金额");
        JsonObject from = null;
        JsonObject to = null;
        for (JsonObject a : mine(store, "hospitalAccounts", req)) {
            if (String.valueOf(req.text("AccountFrom")).equals(Store.text(a, "ID"))) from = a;
            if (String.valueOf(req.text("AccountTo")).equals(Store.text(a, "ID"))) to = a;
        }
        if (from == null || to == null) throw new Fail(400, "请选择转出和转入账户");
        if (from == to) throw new Fail(400, "转出和转入账户不能相同");
        long n = store.nextNumber();
        for (JsonObject a : new JsonObject[]{from, to}) {
            double signed = a == from ? -money : money;
            a.addProperty("Balance", round(Store.number(a, "Balance") + signed));
            JsonObject led = new JsonObject();
            led.addProperty("ID", store.newId());
            led.addProperty("HospitalCode", hospital(req));
            led.addProperty("AccountID", Store.text(a, "ID"));
            led.addProperty("AccountName", Store.text(a, "AccountName"));
            led.addProperty("Type", 0);
            led.addProperty("TradeType", 0);
            led.addProperty("Money", signed);
            led.addProperty("TypeDescription", "转账");
            led.addProperty("PayTime", Store.now());
            led.addProperty("SerialNumber", n);
            led.addProperty("CreatorName", workerName(store, workerCode(actions, req)));
            led.addProperty("OutID", String.valueOf(n));
            led.addProperty("FromAccountName", Store.text(from, "AccountName"));
            led.addProperty("ToAccountName", Store.text(to, "AccountName"));
            store.add("accountChanges", led);
        }
        return ok("转账成功");
    }

    /** Ledger entries of the period (beginTime..endTime by day), of one account when accountID is set. */
    private static List<JsonObject> ledger(Store store, Req req) {
        String account = req.text("accountID");
        String begin = req.text("beginTime");
        String end = req.text("endTime");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : mine(store, "accountChanges", req)) {
            if (isSet(account) && !account.equals(Store.text(r, "AccountID"))) continue;
            String d = day(Store.text(r, "PayTime"));
            if (isSet(begin) && d.compareTo(day(begin)) < 0) continue;
            if (isSet(end) && d.compareTo(day(end)) > 0) continue;
            rows.add(r);
        }
        Collections.sort(rows, (x, y) -> String.valueOf(Store.text(y, "PayTime")).compareTo(String.valueOf(Store.text(x, "PayTime"))));
        return rows;
    }

    private JsonElement cashFlowStats(Store store, Req req) {
        double in = 0;
        double out = 0;
        for (JsonObject r : ledger(store, req)) {
            double m = Store.number(r, "Money");
            if (m >= 0) in += m; else out -= m;
        }
        // the ending balance is today's balance less what moved after the period
        String account = req.text("accountID");
        double balance = 0;
        for (JsonObject a : mine(store, "hospitalAccounts", req)) {
            if (!isSet(account) || account.equals(Store.text(a, "ID"))) balance += Store.number(a, "Balance");
        }
        String end = req.text("endTime");
        for (JsonObject r : mine(store, "accountChanges", req)) {
            if (isSet(account) && !account.equals(Store.text(r, "AccountID"))) continue;
            if (isSet(end) && day(Store.text(r, "PayTime")).compareTo(day(end)) > 0) balance -= Store.number(r, "Money");
        }
        JsonObject o = new JsonObject();
        o.addProperty("Inflow", round(in));
        o.addProperty("Outflow", round(out));
        o.addProperty("EndingBalance", round(balance));
        o.addProperty("BeginningBalance", round(balance - in + out));
        return o;
    }

    /** The ledger page; for the profit lists, inflowOrOutflow 0 keeps money in and 1 money out, transfers left out. */
    private JsonElement cashFlowList(Store store, Req req, String inOrOut) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : ledger(store, req)) {
            if (inOrOut != null) {
                if ((int) Store.number(r, "TradeType") == 0) continue;
                if (inOrOut.equals("0") && Store.number(r, "Money") < 0) continue;
                if (inOrOut.equals("1") && Store.number(r, "Money") >= 0) continue;
            }
            rows.add((JsonObject) Store.publicCopy(r));
        }
        return page(rows, req, "pageIndex", "pageSize");
    }

    private JsonElement profitStats(Store store, Req req) {
        double in = 0;
        double out = 0;
        for (JsonObject r : ledger(store, req)) {
            if ((int) Store.number(r, "TradeType") == 0) continue;
            double m = Store.number(r, "Money");
            if (m >= 0) in += m; else out -= m;
        }
        JsonObject o = new JsonObject();
        o.addProperty("Inflow", round(in));
        o.addProperty("Inflow_Main", round(in));
        o.addProperty("Inflow_Other", 0);
        o.addProperty("Outflow", round(out));
        o.addProperty("Sum", round(in - out));
        return o;
    }

    // =====================================================================
    // coupons
    // =====================================================================

    private static JsonObject coupon(Store store, Req req, String param) {
        String id = req.text(param);
        for (JsonObject c : mine(store, "coupons", req)) {
            if (id != null && id.equals(Store.text(c, "Id"))) return c;
        }
        throw new Fail(404, "优惠券不存在");
    }

    /** The state a coupon shows: ended when its end day has passed, running once started and its start day has come. */
    private static int stateOf(JsonObject c) {
        int st = (int) Store.number(c, "State");
        if (st == 2) return 2;
        if (isSet(Store.text(c, "CouponEndTime")) && day(Store.text(c, "CouponEndTime")).compareTo(Store.today()) < 0) return 2;
        return st;
    }

    private static JsonObject couponShape(Store store, Req req, JsonObject c) {
        JsonObject o = (JsonObject) Store.publicCopy(c);
        o.addProperty("State", String.valueOf(stateOf(c)));
        int received = 0;
        int used = 0;
        for (JsonObject u : store.all("couponSNs")) {
            if (String.valueOf(Store.text(c, "Id")).equals(Store.text(u, "CouponId"))) {
                received++;
                if ((int) Store.number(u, "State") == 2) used++;
            }
        }
        o.addProperty("GetCount", received);
        o.addProperty("UseCount", used);
        String base = req == null ? "" : "{BaseUrl}api/Template/Coupon.html?id=" + Store.text(c, "Id");
        o.addProperty("DeatilUrl", base);
        o.addProperty("PreviewUrl", base + "&preview=1");
        o.addProperty("ShareUrl", base);
        o.addProperty("PhotoUrl", Store.text(c, "CouponCover"));
        return o;
    }

    private JsonElement couponList(Store store, Req req) {
        String state = req.text("State");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject c : mine(store, "coupons", req)) {
            if (isSet(state) && intOf(state, -1) != stateOf(c)) continue;
            rows.add(couponShape(store, req, c));
        }
        Collections.sort(rows, (x, y) -> String.valueOf(Store.text(y, "AddDateTime")).compareTo(String.valueOf(Store.text(x, "AddDateTime"))));
        return page(rows, req, "PageIndex", "PageSize");
    }

    private JsonElement couponSave(Actions actions, Store store, Req req) {
        String name = req.text("CouponName");
        if (!isSet(name)) throw new Fail(400, "请输入优惠券名称");
        String begin = req.text("CouponBeginTime");
        String end = req.text("CouponEndTime");
        if (!isSet(begin) || !isSet(end)) throw new Fail(400, "请选择有效期");
        if (day(end).compareTo(day(begin)) < 0) throw new Fail(400, "结束时间不能早于开始时间");
        if (intOf(req.text("CouponNumber"), 0) <= 0) throw new Fail(400, "发放数量必须大于0");
        String id = req.text("Id");
        JsonObject c;
        if (isSet(id)) {
            c = coupon(store, req, "Id");
        } else {
            c = new JsonObject();
            c.addProperty("Id", store.newId());
            c.addProperty("HospitalCode", hospital(req));
            c.addProperty("AddDateTime", Store.now());
            c.addProperty("State", 0);
            c.addProperty("ContentType", 1); // the clinic's own coupon: it may be edited and copied
            store.add("coupons", c);
        }
        for (String k : new String[]{"CouponName", "CouponBeginTime", "CouponEndTime", "CouponColor",
                "CouponContent", "CouponIntrol", "CouponPwd", "CouponInstruction", "CouponCover"}) {
            JsonElement v = req.param(k);
            if (v != null) c.add(k, v.deepCopy());
        }
        // numbers, as the seed and the beans hold them; an unset limit is the app's own 1 a person
        for (String k : new String[]{"CouponNumber", "LimitCount"}) {
            if (req.param(k) != null) c.addProperty(k, intOf(req.text(k), 1));
        }
        String sms = req.text("IsSendSMS");
        c.addProperty("IsSendSMS", "true".equalsIgnoreCase(sms) || "1".equals(sms) ? 1 : 0);
        JsonElement it = req.param("CouponImageText");
        if (it != null) c.add("CouponImageText", it.deepCopy());
        JsonObject o = ok("保存成功");
        o.addProperty("Id", Store.text(c, "Id"));
        return o;
    }

    private JsonElement couponState(Store store, Req req) {
        JsonObject c = coupon(store, req, "Id");
        int state = intOf(req.text("State"), -1);
        if (state != 1 && state != 2) throw new Fail(400, "状态不正确");
        if (state == 1 && stateOf(c) != 0) throw new Fail(400, "只有未开始的优惠券可以开启");
        c.addProperty("State", state);
        return ok(state == 1 ? "开启成功" : "已结束");
    }

    private JsonElement couponDelete(Store store, Req req) {
        store.remove("coupons", coupon(store, req, "Id"));
        return ok("删除成功");
    }

    private JsonElement couponDetail(Actions actions, Store store, Req req) {
        return couponShape(store, req, coupon(store, req, "Id"));
    }

    /** Redeems a received coupon by its code. */
    private JsonElement couponUse(Store store, Req req) {
        String sn = req.text("SNCode");
        if (!isSet(sn)) throw new Fail(400, "优惠券码不能为空！");
        for (JsonObject u : store.all("couponSNs")) {
            if (sn.trim().equalsIgnoreCase(Store.text(u, "SNCode"))) {
                JsonObject c = store.find("coupons", "Id", Store.text(u, "CouponId"));
                if (c == null) break;
                if ((int) Store.number(u, "State") == 2) throw new Fail(400, "该优惠券已使用");
                if (stateOf(c) != 1) throw new Fail(400, "该优惠券不在使用期内");
                u.addProperty("State", 2);
                u.addProperty("UseTime", Store.now());
                JsonObject o = ok("使用成功");
                o.addProperty("CouponName", Store.text(c, "CouponName"));
                return o;
            }
        }
        throw new Fail(400, "优惠券码不存在");
    }

    /** Receivers of a coupon: State 1 unused, 2 used, 3 every code received. */
    private JsonElement couponUsedList(Store store, Req req) {
        String id = req.text("Id");
        int state = intOf(req.text("State"), 1);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject u : store.all("couponSNs")) {
            if (!String.valueOf(id).equals(Store.text(u, "CouponId"))) continue;
            if (state != 3 && (int) Store.number(u, "State") != state) continue;
            rows.add((JsonObject) Store.publicCopy(u));
        }
        return page(rows, req, "PageIndex", "PageSize");
    }

    /** The page a coupon's links open ("id"): plain HTML with its title, offer and dates. */
    private JsonElement couponPage(Store store, Req req) {
        JsonObject c = coupon(store, req, "id");
        String title = String.valueOf(Store.text(c, "CouponName")).replace("&", "&amp;").replace("<", "&lt;");
        String offer = String.valueOf(Store.text(c, "CouponIntrol")).replace("&", "&amp;").replace("<", "&lt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + offer + "</p><p>" + day(Store.text(c, "CouponBeginTime")) + "至" + day(Store.text(c, "CouponEndTime")) + "</p></body></html>";
        throw new ServerStub.FileAnswer(html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The SMS texts for sending a coupon ("id"), made from the coupon's name, period and link. */
    private JsonElement couponSmsTemplates(Store store, Req req) {
        JsonObject c = coupon(store, req, "id");
        String name = Store.text(c, "CouponName");
        String period = day(Store.text(c, "CouponBeginTime")) + "至" + day(Store.text(c, "CouponEndTime"));
        String link = Store.text(couponShape(store, req, c), "ShareUrl");
        String[][] texts = {
            {"领券通知", "您有一张优惠券【" + name + "】待领取，" + period + "有效，领取：" + link},
            {"到期提醒", "优惠券【" + name + "】将于" + day(Store.text(c, "CouponEndTime")) + "到期，请尽快使用：" + link},
        };
        JsonArray out = new JsonArray();
        for (int i = 0; i < texts.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("Id", Store.text(c, "Id") + "-" + (i + 1));
            t.addProperty("SMSName", texts[i][0]);
            t.addProperty("SMSContext", texts[i][1]);
            out.add(t);
        }
        return out;
    }

    // =====================================================================
    // helpers
    // =====================================================================

    private static JsonObject page(List<JsonObject> rows, Req req, String pageParam, String sizeParam) {
        int size = intOf(req.text(sizeParam), 20);
        if (size <= 0) size = 20;
        int page = Math.max(1, intOf(req.text(pageParam), 1));
        int total = rows.size();
        int from = Math.min(total, (page - 1) * size);
        JsonArray items = new JsonArray();
        for (JsonObject r : rows.subList(from, Math.min(total, from + size))) items.add(r);
        JsonObject o = new JsonObject();
        o.addProperty("TotalItems", total);
        o.addProperty("ItemsPerPage", size);
        o.addProperty("CurrentPage", page);
        o.addProperty("TotalPages", (total + size - 1) / size);
        o.add("Items", items);
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", message);
        return o;
    }

    private static int intOf(String v, int dflt) {
        try {
            return v == null ? dflt : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static double numberOf(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    @SuppressWarnings("unused")
    private static JsonPrimitive text(String s) {
        return new JsonPrimitive(s);
    }
}
