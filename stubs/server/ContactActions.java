/*
 * Part of the server stand-in (see README.md): the named actions of contacts, user centre, patient preparation, sales leads, customers.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ServerStub.Fail;
import server.ServerStub.Req;

public class ContactActions implements Actions.AreaActions {

    /** For tests: copies of the records of a kind that the server now holds. */
    public static List<JsonObject> records(ServerStub server, String kind) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : server.store.snapshot(kind)) out.add(r.deepCopy());
        return out;
    }

    /** For tests: the first record of a kind whose field has the value, or null. */
    public static JsonObject record(ServerStub server, String kind, String field, String value) {
        JsonObject r = server.store.find(kind, field, value);
        return r == null ? null : r.deepCopy();
    }

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        Store store = storeOf(actions);
        switch (route.action) {
            case "recentContacts": return recentContacts(store, req);
            case "contactStatistics": return contactStatistics(store, req);
            case "contactList": return contactList(store, req);
            case "contactGet": return contactGet(store, req);
            case "groupList": return groupList(store, req);
            case "groupAdd": return groupAdd(actions, store, req);
            case "groupDelete": return groupDelete(store, req);
            case "groupAddMembers": return groupAddMembers(store, req, "ContactsList");
            case "groupRemoveMember": return groupRemoveMember(store, req);
            case "allWorkers": return allWorkers(store, req);
            case "hospitalEdit": return hospitalEdit(store, req);
            case "saveAuthentication": return saveAuthentication(store, req);
            case "telAndEmail": return telAndEmail(actions, store, req);
            case "checkPassword": return checkPassword(actions, store, req);
            case "changePassword": return changePassword(actions, store, req);
            case "bindEmail": return bindEmail(actions, store, req);
            case "changeTel": return changeTel(actions, store, req);
            case "patientGetList": return patientGetList(store, req);
            case "bindCard": return bindCard(store, req);
            case "changePoints": return changePoints(actions, store, req);
            case "salesLeadAdd": return salesLeadAdd(actions, store, req);
            case "myShifts": return myShifts(actions, store, req);
            default: return null;
        }
    }

    private static Store storeOf(Actions actions) {
        try {
            java.lang.reflect.Field f = Actions.class.getDeclaredField("store");
            f.setAccessible(true);
            return (Store) f.get(actions);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records of the kind in the caller's clinic (records without a HospitalCode belong to all). */
    private static List<JsonObject> mine(Store store, String kind, Req req) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : store.snapshot(kind)) {
            String h = Store.text(r, "HospitalCode");
            if (h == null || h.length() == 0 || req.hospital == null || h.equalsIgnoreCase(req.hospital)) {
                out.add(r);
            }
        }
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.length() == 0;
    }

    /** A date as "yyyy-MM-dd", however it is padded ("2026-12-1", "2026-12-01T08:00:00"), so dates compare as dates. */
    private static String day(String t) {
        String[] p = blank(t) ? new String[0] : t.trim().split("[-/ T]");
        try {
            return p.length < 3 ? "" : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The record's date field lies in [from, to] (days; a blank bound is open). */
    private static boolean within(JsonObject r, String field, String from, String to) {
        String d = day(Store.text(r, field));
        return (blank(from) || !d.isEmpty() && d.compareTo(day(from)) >= 0) && (blank(to) || !d.isEmpty() && d.compareTo(day(to)) <= 0);
    }

    /** The record's number field lies in [min, max] (a blank bound is open). */
    private static boolean between(JsonObject r, String field, String min, String max) {
        double v = Store.number(r, field);
        return (blank(min) || v >= Double.parseDouble(min)) && (blank(max) || v <= Double.parseDouble(max));
    }

    private static boolean contains(JsonObject r, String want, String... fields) {
        for (String f : fields) {
            String have = Store.text(r, f);
            if (have != null && have.toLowerCase().contains(want.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", message);
        return o;
    }

    private static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The letter the directories group by: a record's own PhoneticCode initial, else "#". */
    private static String initial(JsonObject r, String nameField) {
        String code = Store.text(r, "PhoneticCode");
        String name = blank(code) ? Store.text(r, nameField) : code;
        if (blank(name)) return "#";
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    // ---- contacts ----

    /** ContactBean[]: the other contacts added or edited most recently (Type 2). */
    private JsonElement recentContacts(Store store, Req req) {
        List<JsonObject> rows = mine(store, "contacts", req);
        rows.sort(Comparator.comparing((JsonObject r) -> {
            String t = Store.text(r, "EditDateTime");
            return blank(t) ? String.valueOf(Store.text(r, "AddDateTime")) : t;
        }).reversed());
        JsonArray arr = new JsonArray();
        for (JsonObject r : rows.subList(0, Math.min(10, rows.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("Type", 2);
            o.addProperty("Id", Store.text(r, "Id"));
            o.addProperty("Name", Store.text(r, "Name"));
            o.addProperty("Image", Store.text(r, "Image"));
            o.addProperty("Tel", Store.text(r, "Tel"));
            arr.add(o);
        }
        return arr;
    }

    private JsonElement contactStatistics(Store store, Req req) {
        List<JsonObject> contacts = mine(store, "contacts", req);
        List<JsonObject> patients = mine(store, "patients", req);
        int important = 0;
        int importantPatients = 0;
        for (JsonObject c : contacts) if ("true".equalsIgnoreCase(Store.text(c, "IsImportant"))) important++;
        for (JsonObject p : patients) if ("true".equalsIgnoreCase(Store.text(p, "IsImportant"))) importantPatients++;
        JsonObject o = new JsonObject();
        o.addProperty("PatientCount", patients.size());
        o.addProperty("PatientCount_Important", importantPatients);
        o.addProperty("WorkerCount", mine(store, "workers", req).size());
        o.addProperty("ContactsCount", contacts.size());
        o.addProperty("ContactsCount_Important", important);
        return o;
    }

    /** ContactPersonBean[]: filtered by isImportant, keyword (name, tel) and groupCode. */
    private JsonElement contactList(Store store, Req req) {
        String important = req.text("isImportant");
        String keyword = req.text("keyword");
        String group = req.text("groupCode");
        JsonArray arr = new JsonArray();
        for (JsonObject r : mine(store, "contacts", req)) {
            if ("true".equalsIgnoreCase(important) && !"true".equalsIgnoreCase(Store.text(r, "IsImportant"))) continue;
            if (!blank(keyword) && !contains(r, keyword, "Name", "Tel", "Company")) continue;
            if (!blank(group) && !group.equalsIgnoreCase(Store.text(r, "AddressListCode"))) continue;
            JsonObject o = r.deepCopy();
            o.addProperty("PhoneticCode", initial(r, "Name"));
            JsonObject g = store.find("contactGroups", "GroupCode", Store.text(r, "AddressListCode"));
            o.addProperty("AddressListName", g == null ? "" : Store.text(g, "GroupName"));
            arr.add(o);
        }
        return arr;
    }

    /** /Contacts/Get/{id}: the id is the last path segment (or the id param). */
    private JsonElement contactGet(Store store, Req req) {
        String id = req.text("id");
        if (blank(id) && req.path != null) {
            id = req.path.substring(req.path.lastIndexOf('/') + 1);
        }
        JsonObject r = store.find("contacts", "Id", id);
        if (r == null) throw new Fail(404, "记录不存在");
        JsonObject o = r.deepCopy();
        JsonObject g = store.find("contactGroups", "GroupCode", Store.text(r, "AddressListCode"));
        o.addProperty("AddressListName", g == null ? "" : Store.text(g, "GroupName"));
        JsonObject w = store.find("workers", "Id", Store.text(r, "ConPersonID"));
        o.addProperty("ConPerson", w == null ? "" : Store.text(w, "WorkerName"));
        return o;
    }

    /** ContactGroupBean[]: Num counts the contacts in the group. */
    private JsonElement groupList(Store store, Req req) {
        JsonArray arr = new JsonArray();
        List<JsonObject> contacts = mine(store, "contacts", req);
        for (JsonObject g : mine(store, "contactGroups", req)) {
            int n = 0;
            for (JsonObject c : contacts) {
                if (String.valueOf(Store.text(g, "GroupCode")).equalsIgnoreCase(Store.text(c, "AddressListCode"))) n++;
            }
            JsonObject o = g.deepCopy();
            o.addProperty("Num", n);
            arr.add(o);
        }
        return arr;
    }

    private JsonElement groupAdd(Actions actions, Store store, Req req) {
        String name = req.text("GroupName");
        if (blank(name)) throw new Fail(400, "分组名称不能为空");
        for (JsonObject g : mine(store, "contactGroups", req)) {
            if (name.equals(Store.text(g, "GroupName"))) throw new Fail(400, "分组名称已存在");
        }
        JsonObject g = new JsonObject();
        g.addProperty("Id", store.newId());
        g.addProperty("GroupCode", "G" + store.nextNumber());
        g.addProperty("GroupName", name);
        g.addProperty("HospitalCode", req.hospital);
        g.addProperty("AddDateTime", Store.now());
        store.add("contactGroups", g);
        req.params.put("GroupCode", new JsonPrimitive(Store.text(g, "GroupCode")));
        return groupAddMembers(store, req, "ContactList");
    }

    private JsonElement groupDelete(Store store, Req req) {
        JsonObject g = store.find("contactGroups", "GroupCode", req.text("GroupCode"));
        if (g == null) throw new Fail(404, "分组不存在");
        store.remove("contactGroups", g);
        for (JsonObject c : store.findAll("contacts", "AddressListCode", Store.text(g, "GroupCode"))) {
            synchronized (store) {
                c.addProperty("AddressListCode", "");
            }
        }
        return ok("删除成功");
    }

    private JsonElement groupAddMembers(Store store, Req req, String listKey) {
        String code = req.text("GroupCode");
        if (store.find("contactGroups", "GroupCode", code) == null) throw new Fail(404, "分组不存在");
        JsonElement list = req.param(listKey);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject c = store.find("contacts", "Id", e.isJsonPrimitive() ? e.getAsString() : Store.text(e.getAsJsonObject(), "Id"));
                if (c != null) {
                    synchronized (store) {
                        c.addProperty("AddressListCode", code);
                    }
                }
            }
        }
        JsonObject o = ok("保存成功");
        o.addProperty("GroupCode", code);
        return o;
    }

    private JsonElement groupRemoveMember(Store store, Req req) {
        String code = req.text("GroupCode");
        JsonObject c = store.find("contacts", "Id", req.text("ContactsID"));
        if (c == null || !String.valueOf(code).equalsIgnoreCase(Store.text(c, "AddressListCode"))) {
            throw new Fail(404, "该联系人不在分组中");
        }
        synchronized (store) {
            c.addProperty("AddressListCode", "");
        }
        return ok("删除成功");
    }

    /** CompanyContactBean: the clinic's workers, matched by keyword (name, tel). */
    private JsonElement allWorkers(Store store, Req req) {
        String keyword = req.text("keyword");
        JsonArray arr = new JsonArray();
        for (JsonObject w : mine(store, "workers", req)) {
            if (!blank(keyword) && !contains(w, keyword, "WorkerName", "Tel")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("WorkerId", Store.text(w, "Id"));
            o.addProperty("WorkerCode", Store.text(w, "WorkerCode"));
            o.addProperty("WorkerName", Store.text(w, "WorkerName"));
            o.addProperty("Tel", Store.text(w, "Tel"));
            o.addProperty("HeadImageUrl", Store.text(w, "HeadImageUrl"));
            o.addProperty("WorkerType", (int) Store.number(w, "WorkerType"));
            o.addProperty("PhoneticCode", initial(w, "WorkerName"));
            arr.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("Items", arr);
        return o;
    }

    // ---- user centre ----

    private JsonObject clinic(Store store, Req req) {
        String code = req.text("hospitalCode");
        JsonObject h = store.find("hospitals", "HospitalCode", blank(code) ? req.hospital : code);
        if (h == null) throw new Fail(404, "诊所不存在");
        return h;
    }

    /** Merges the edit; the booking phones arrive as HospitalTelItems and are kept as ReserveTel. */
    private JsonElement hospitalEdit(Store store, Req req) {
        JsonObject h = clinic(store, req);
        synchronized (store) {
            for (java.util.Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                String k = e.getKey();
                if (k.equalsIgnoreCase("Id") || k.equalsIgnoreCase("hospitalCode")) continue;
                if (k.equalsIgnoreCase("HospitalTelItems")) {
                    Store.put(h, "ReserveTel", e.getValue());
                    continue;
                }
                Store.put(h, k, e.getValue());
            }
            h.addProperty("EditDateTime", Store.now());
        }
        return h.deepCopy();
    }

    /** Keeps the application and puts the clinic's state to 0 (认证中). */
    private JsonElement saveAuthentication(Store store, Req req) {
        JsonObject h = clinic(store, req);
        String code = Store.text(h, "HospitalCode");
        JsonObject a = store.find("authentications", "HospitalCode", code);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("Id", store.newId());
            a.addProperty("HospitalCode", code);
            store.add("authentications", a);
        }
        synchronized (store) {
            for (java.util.Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                if (!e.getKey().equalsIgnoreCase("hospitalCode")) Store.put(a, e.getKey(), e.getValue());
            }
            a.addProperty("State", 0);
            a.addProperty("AddDateTime", Store.now());
            h.addProperty("State", 0);
        }
        return a.deepCopy();
    }

    private JsonObject user(Store store, Req req) {
        JsonObject u = req.session == null ? null : store.find("users", "ID", Store.text(req.session, "UserID"));
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    private JsonElement telAndEmail(Actions actions, Store store, Req req) {
        JsonObject u = user(store, req);
        JsonObject o = new JsonObject();
        o.addProperty("Tel", Store.text(u, "Tel"));
        o.addProperty("Email", Store.text(u, "Email"));
        o.addProperty("IsValidation", "true".equalsIgnoreCase(Store.text(u, "EmailValidated")));
        return o;
    }

    private void checkPwd(Store store, Req req, String field) {
        String pwd = req.text(field);
        if (blank(pwd) || !pwd.equalsIgnoreCase(Store.text(user(store, req), "_Password"))) {
            throw new Fail(400, "密码错误");
        }
    }

    /** PasswordCheckBean: IsTrue when the MD5 sent matches the caller's password. */
    private JsonElement checkPassword(Actions actions, Store store, Req req) {
        String pwd = req.text("Password");
        JsonObject o = new JsonObject();
        o.addProperty("IsTrue", !blank(pwd) && pwd.equalsIgnoreCase(Store.text(user(store, req), "_Password")));
        return o;
    }

    private JsonElement changePassword(Actions actions, Store store, Req req) {
        checkPwd(store, req, "OldPassword");
        String pwd = req.text("NewPassword");
        if (blank(pwd)) throw new Fail(400, "新密码不能为空");
        JsonObject u = user(store, req);
        synchronized (store) {
            u.addProperty("_Password", pwd);
        }
        return ok("修改成功");
    }

    private JsonElement bindEmail(Actions actions, Store store, Req req) {
        checkPwd(store, req, "Password");
        String email = req.text("Email");
        if (blank(email) || !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) throw new Fail(400, "邮箱格式不正确");
        JsonObject u = user(store, req);
        synchronized (store) {
            u.addProperty("Email", email);
            u.addProperty("EmailValidated", false);
        }
        return ok("绑定成功");
    }

    /** Needs the SMS code issued to the new phone (smsSend keeps it in "smsCodes"). */
    private JsonElement changeTel(Actions actions, Store store, Req req) {
        String tel = req.text("Tel");
        if (blank(tel) || !tel.matches("^1\\d{10}$")) throw new Fail(400, "请输入正确的手机号");
        if (store.find("users", "Tel", tel) != null) throw new Fail(400, "该手机号已被绑定");
        checkPwd(store, req, "Password");
        // the code sent to the new number (SendType 3), at most 10 minutes old, used once
        JsonObject code = null;
        for (JsonObject r : store.findAll("smsCodes", "Tel", tel)) {
            if ("3".equals(Store.text(r, "SendType")) && !blank(req.text("VerificationCode"))
                    && req.text("VerificationCode").equals(Store.text(r, "_Code"))
                    && System.currentTimeMillis() - (long) Store.number(r, "Time") < 10 * 60 * 1000L) {
                code = r;
            }
        }
        if (code == null) throw new Fail(400, "验证码错误");
        store.remove("smsCodes", code);
        JsonObject u = user(store, req);
        synchronized (store) {
            u.addProperty("Tel", tel);
            u.addProperty("Phone", tel);
        }
        return ok("修改成功");
    }

    /** /ShiftArrangement/GetMyShiftList: the caller's shifts whose Date lies in beginTime..endTime, by date. */
    private JsonElement myShifts(Actions actions, Store store, Req req) {
        String me = Store.text(actions.me(req), "WorkerCode");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : mine(store, "shifts", req)) {
            if (String.valueOf(me).equalsIgnoreCase(Store.text(r, "WorkerCode")) && within(r, "Date", req.text("beginTime"), req.text("endTime"))) rows.add(r);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> day(Store.text(r, "Date"))));
        JsonArray arr = new JsonArray();
        for (JsonObject r : rows) arr.add(r.deepCopy());
        return arr;
    }

    // ---- patients: preparation and customers ----

    /**
     * The paged patient list of /Patient/GetList: keyword (name, tel, code, card number), status, patientsWith,
     * salesPersonID, sex, customerIdentity (0 bound a member card, 1 has visited), the visit, login, experience
     * and gold ranges; orderby 1 (all the app sends) newest first.
     */
    private JsonElement patientGetList(Store store, Req req) {
        String keyword = req.text("keyword");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : mine(store, "patients", req)) {
            if (!blank(keyword) && !contains(p, keyword, "PatientName", "Tel", "PatientCode", "PhoneticCode", "MembershipCardNumber")) continue;
            if (!same(p, "Status", req.text("status"))) continue;
            if (!same(p, "PatientsWith", req.text("patientsWith"))) continue;
            if (!same(p, "SalesPersonID", req.text("salesPersonID"))) continue;
            if (!same(p, "Sex", req.text("sex"))) continue;
            if (!same(p, "CustomerGradeID", req.text("customerGradeID"))) continue;
            String identity = req.text("customerIdentity");
            if ("0".equals(identity) && blank(Store.text(p, "MembershipCardNumber"))) continue;
            if ("1".equals(identity) && blank(Store.text(p, "RecentVisitTime"))) continue;
            if (!within(p, "RecentVisitTime", req.text("visitbeginTime"), req.text("visitendTime"))) continue;
            if (!within(p, "LastLoginTime", req.text("loginbeginTime"), req.text("loginendTime"))) continue;
            if (!between(p, "Experience", req.text("experienceMin"), req.text("experienceMax"))) continue;
            if (!between(p, "GoldCoin", req.text("goldMin"), req.text("goldMax"))) continue;
            rows.add(p);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.text(r, "AddDateTime"))).reversed());
        int size = intOf(req.text("pageSize"), 20);
        int page = Math.max(1, intOf(req.text("pageIndex"), 1));
        int total = rows.size();
        JsonObject o = new JsonObject();
        o.addProperty("TotalItems", total);
        o.addProperty("ItemsPerPage", size);
        o.addProperty("CurrentPage", page);
        o.addProperty("TotalPages", (total + size - 1) / size);
        JsonArray items = new JsonArray();
        int from = Math.min(total, (page - 1) * size);
        for (JsonObject p : rows.subList(from, Math.min(total, from + size))) {
            JsonObject c = p.deepCopy();
            if (!c.has("Id") && c.has("ID")) c.add("Id", c.get("ID"));
            items.add(c);
        }
        o.add("Items", items);
        return o;
    }

    private static boolean same(JsonObject r, String field, String want) {
        if (blank(want)) return true;
        String have = Store.text(r, field);
        return have != null && (have.equalsIgnoreCase(want) || numEq(have, want));
    }

    private static boolean numEq(String a, String b) {
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static int intOf(String s, int dflt) {
        try {
            return blank(s) ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Binds a member card number, unique in the clinic; answers BindCardBean {ID}. */
    private JsonElement bindCard(Store store, Req req) {
        String card = req.text("MembershipCardNumber");
        if (blank(card)) throw new Fail(400, "会员卡号不能为空");
        for (JsonObject p : mine(store, "patients", req)) {
            if (card.equals(Store.text(p, "MembershipCardNumber"))) throw new Fail(400, "该会员卡号已被绑定");
        }
        String id = req.text("Id");
        JsonObject p;
        if (blank(id)) {
            // a customer typed in, not picked: the binding makes the patient
            if (blank(req.text("PatientName"))) throw new Fail(400, "患者姓名不能为空");
            p = new JsonObject();
            p.addProperty("Id", store.newId());
            p.addProperty("PatientCode", "P" + store.nextNumber());
            p.addProperty("PatientName", req.text("PatientName"));
            p.addProperty("Tel", req.text("Tel"));
            p.addProperty("HospitalCode", req.hospital);
            p.addProperty("GoldCoin", 0);
            p.addProperty("Balance", 0);
            p.addProperty("Enabled", 1);
            p.addProperty("AddDateTime", Store.now());
            store.add("patients", p);
        } else {
            p = store.find("patients", "Id", id);
            if (p == null) throw new Fail(404, "患者不存在");
        }
        synchronized (store) {
            p.addProperty("MembershipCardNumber", card);
        }
        JsonObject o = ok("绑定成功");
        o.addProperty("ID", Store.text(p, "Id"));
        return o;
    }

    /** Sets the points balance and records the change. */
    private JsonElement changePoints(Actions actions, Store store, Req req) {
        JsonObject p = store.find("patients", "Id", req.text("PatientID"));
        if (p == null) throw new Fail(404, "患者不存在");
        int now = intOf(req.text("NewBalance"), -1);
        if (now < 0) throw new Fail(400, "积分余额不正确");
        int before = (int) Store.number(p, "GoldCoin");
        synchronized (store) {
            p.addProperty("GoldCoin", now);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("Id", store.newId());
        rec.addProperty("PatientID", Store.text(p, "Id"));
        rec.addProperty("HospitalCode", req.hospital);
        rec.addProperty("ChangeNumber", now - before);
        rec.addProperty("Balance", now);
        rec.addProperty("ChangeType", now >= before ? 0 : 1);
        rec.addProperty("PointType", 2);
        rec.addProperty("ChangeTime", Store.now());
        rec.addProperty("AddDateTime", Store.now());
        rec.addProperty("AddUserName", Store.text(actions.me(req), "WorkerName"));
        store.add("pointRecords", rec);
        return ok("修改成功");
    }

    // ---- sales leads ----

    /** Adds a lead for a patient (PatientId or PatientID), copying the patient's name and source. */
    private JsonElement salesLeadAdd(Actions actions, Store store, Req req) {
        String pid = req.text("PatientId");
        JsonObject p = store.find("patients", "Id", pid);
        if (p == null) throw new Fail(400, "请选择患者");
        if (blank(req.text("Status"))) throw new Fail(400, "请选择线索状态");
        JsonObject r = new JsonObject();
        r.addProperty("Id", (int) store.nextNumber());
        r.addProperty("HospitalCode", req.hospital);
        synchronized (store) {
            for (java.util.Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                if (!e.getKey().equalsIgnoreCase("PatientId")) Store.put(r, e.getKey(), e.getValue());
            }
        }
        // the aims as the lists read them: [{Code, Name}] from the dictionary ("" or none: [])
        JsonArray aims = new JsonArray();
        JsonElement sent = Store.get(r, "Aim");
        for (JsonElement c : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonObject a = new JsonObject();
            a.addProperty("Code", c.getAsString());
            a.addProperty("Name", c.getAsString());
            for (JsonObject d : mine(store, "dictDetails", req)) {
                if ("WorkContent".equals(Store.text(d, "SheetCode")) && c.getAsString().equals(Store.text(d, "Code"))) a.addProperty("Name", Store.text(d, "Name"));
            }
            aims.add(a);
        }
        Store.put(r, "Aim", aims);
        r.addProperty("PatientID", Store.text(p, "Id"));
        r.addProperty("PatientName", Store.text(p, "PatientName"));
        r.addProperty("PatientCode", Store.text(p, "PatientCode"));
        r.add("PatientsWith", Store.get(p, "PatientsWith"));
        r.addProperty("PatientsWithName", Store.text(p, "PatientsWithName"));
        r.addProperty("SalesPersonID", Store.text(p, "SalesPersonID"));
        r.addProperty("SalesPersonName", Store.text(p, "SalesPersonName"));
        if (blank(Store.text(r, "Tel"))) r.addProperty("Tel", Store.text(p, "Tel"));
        if (blank(Store.text(r, "Age"))) r.addProperty("Age", 0);
        r.addProperty("Enabled", 1);
        r.addProperty("AddDateTime", Store.now());
        store.add("salesLeads", r);
        JsonObject o = ok("添加成功");
        o.addProperty("Id", Store.text(r, "Id"));
        return o;
    }
}
