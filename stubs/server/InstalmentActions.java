/*
 * Part of the server stand-in (see README.md): the named actions of instalments, prepaid deposits, liability insurance.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import server.ServerStub.Fail;
import server.ServerStub.Req;

public class InstalmentActions implements Actions.AreaActions {

    /** Records of a kind, for the tests (package server keeps the store to itself). */
    public static List<JsonObject> records(ServerStub server, String kind) {
        return server.store.snapshot(kind);
    }

    /** The store behind these actions (Actions keeps it private). */
    static Store store(Actions actions) {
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
        if (a.equals("downloadPolicy")) return downloadPolicy(actions, route, req);
        if (a.equals("advanceBalance")) return advanceBalance(actions, route, req);
        if (a.equals("advanceStats")) return advanceStats(actions, route, req);
        if (a.equals("goldHome")) return goldHome(actions, route, req);
        if (a.equals("goldProduct")) return goldProduct(actions, route, req);
        if (a.equals("loveProducts")) return loveProducts(actions, route, req);
        if (a.equals("loveSendCode")) return loveSendCode(actions, route, req);
        if (a.equals("loveStepOne")) return loveStepOne(actions, route, req);
        if (a.equals("loveStep")) return loveStep(actions, route, req);
        if (a.equals("loveGet")) return loveGet(actions, route, req);
        if (a.equals("goldAllowToApply")) return goldAllowToApply(actions, req);
        if (a.equals("goldLimit")) return goldLimit(actions, route, req);
        if (a.equals("goldAllowInterest")) return goldAllowInterest(actions);
        if (a.equals("goldQrCode")) return goldQrCode(actions, req);
        if (a.equals("goldApplyList")) return goldApplyList(actions, route, req);
        if (a.equals("goldAccountDetails")) return goldAccountDetails(actions, route, req);
        if (a.equals("goldSetInterest")) return goldSetInterest(actions, route, req);
        if (a.equals("eggProducts")) return eggProducts(actions, route);
        if (a.equals("eggInstalments")) return eggInstalments(actions, route, req);
        if (a.equals("eggStepOne")) return eggStepOne(actions, route, req);
        if (a.equals("eggStepTwo")) return eggStepTwo(actions, route, req);
        if (a.equals("eggBillList")) return eggBillList(actions, route, req);
        if (a.equals("eggCaseList")) return eggCaseList(actions, route, req);
        if (a.equals("eggPatientList")) return eggPatientList(actions, route, req);
        return null;
    }

    /** The policy agreement of one insurance record, a text file named after the policy; only once it is issued (state 13/14). */
    private JsonElement downloadPolicy(Actions actions, Routes.Route route, Req req) {
        JsonObject r = find(actions, route.kind, "ID", req.text("id"));
        if (r == null) {
            throw new Fail(404, "记录不存在");
        }
        int state = (int) Store.number(r, "State");
        if (state != 13 && state != 14) {
            throw new Fail(400, "保单尚未生效");
        }
        String text = "保险协议\n保单号: " + Store.text(r, "PolicyNumber") + "\n投保人: " + Store.text(r, "ApplicantName")
                + "\n被保险人: " + Store.text(r, "InsuredName") + "\n方案: " + Store.text(r, "PlanTypeName")
                + "\n保险期间: " + Store.text(r, "InsuranceDate") + " ~ " + Store.text(r, "PolicEndTime") + "\n";
        ServerStub.FileAnswer file = new ServerStub.FileAnswer(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        file.name = "保险协议-" + Store.text(r, "PolicyNumber") + ".txt";
        throw file;
    }

    /** The clinic's records of a kind (records without a HospitalCode belong to every clinic). */
    static List<JsonObject> mine(Actions actions, String kind, Req req) {
        List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (JsonObject r : store(actions).snapshot(kind)) {
            String h = Store.text(r, "HospitalCode");
            if (h == null || h.length() == 0 || req.hospital == null || h.equalsIgnoreCase(req.hospital)) {
                out.add(r);
            }
        }
        return out;
    }

    static String day(String time) {
        return time == null ? "" : time.length() > 10 ? time.substring(0, 10) : time;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The advance account's balance: the sum of every change, as a bare number. */
    private JsonElement advanceBalance(Actions actions, Routes.Route route, Req req) {
        double sum = 0;
        for (JsonObject r : mine(actions, route.kind, req)) {
            sum += Store.number(r, "Money");
        }
        return new JsonPrimitive(round(sum));
    }

    /** Inflow and outflow of beginTime..endTime (days), and the balances before and after it. */
    private JsonElement advanceStats(Actions actions, Routes.Route route, Req req) {
        String begin = req.text("beginTime");
        String end = req.text("endTime");
        double in = 0;
        double out = 0;
        double before = 0;
        for (JsonObject r : mine(actions, route.kind, req)) {
            String d = day(Store.text(r, "PayTime"));
            double m = Store.number(r, "Money");
            if (begin != null && begin.length() > 0 && d.compareTo(day(begin)) < 0) {
                before += m;
                continue;
            }
            if (end != null && end.length() > 0 && d.compareTo(day(end)) > 0) {
                continue;
            }
            if (m >= 0) in += m; else out -= m;
        }
        JsonObject o = new JsonObject();
        o.addProperty("Inflow", round(in));
        o.addProperty("Outflow", round(out));
        o.addProperty("BeginningBalance", round(before));
        o.addProperty("EndingBalance", round(before + in - out));
        return o;
    }

    // ---- instalments ----

    private static JsonObject goldDoc(Actions actions) {
        JsonObject doc = store(actions).doc("goldHome");
        return doc == null ? new JsonObject() : doc;
    }

    /** The home tab: the notice, the header images and the recommended products. */
    private JsonElement goldHome(Actions actions, Routes.Route route, Req req) {
        JsonObject doc = goldDoc(actions);
        JsonObject o = new JsonObject();
        o.addProperty("InformTitle", Store.text(doc, "InformTitle"));
        o.addProperty("HomeImage", Store.text(doc, "HomeImage"));
        o.addProperty("HomeImage2", Store.text(doc, "HomeImage2"));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject p : store(actions).snapshot(route.kind)) {
            if ((int) Store.number(p, "Recommend") == 1) {
                list.add(p);
            }
        }
        o.add("List", list);
        return o;
    }

    /** This server's address, for the absolute URLs a page or picture needs. */
    static String base(Actions actions) {
        try {
            java.lang.reflect.Field f = Actions.class.getDeclaredField("server");
            f.setAccessible(true);
            return ((ServerStub) f.get(actions)).url();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A product's page: its record, with the page, share and logo addresses made absolute. */
    private JsonElement goldProduct(Actions actions, Routes.Route route, Req req) {
        JsonObject r = find(actions, route.kind, "ProductId", req.text("productId"));
        if (r == null) {
            throw new Fail(404, "产品不存在");
        }
        JsonObject o = r.deepCopy();
        for (String k : new String[]{"Url", "ShareUrl", "Logo", "PhotoUrl"}) {
            String v = Store.text(o, k);
            if (v != null && v.startsWith("/")) {
                o.addProperty(k, base(actions) + v.substring(1));
            }
        }
        return o;
    }

    /** 403 with the reason when the clinic may not apply (goldHome.AllowApply false). */
    private JsonElement goldAllowToApply(Actions actions, Req req) {
        JsonObject doc = goldDoc(actions);
        if (doc.has("AllowApply") && !doc.get("AllowApply").getAsBoolean()) {
            throw new Fail(403, "诊所尚未开通分期业务，请联系客服");
        }
        return new JsonObject();
    }

    /** The clinic's limit, less what its applications in progress or passed hold. */
    private JsonElement goldLimit(Actions actions, Routes.Route route, Req req) {
        double total = Store.number(goldDoc(actions), "TotalLimit");
        double used = 0;
        for (JsonObject r : mine(actions, route.kind, req)) {
            int status = (int) Store.number(r, "Status");
            if (status == 1 || status == 2) {
                used += Store.number(r, "AmountApp");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalLimit", round(total));
        o.addProperty("RemainLimit", round(Math.max(0, total - used)));
        return o;
    }

    private JsonElement goldAllowInterest(Actions actions) {
        JsonObject o = new JsonObject();
        JsonObject doc = goldDoc(actions);
        o.addProperty("Result", doc.has("AllowSetInterestAssume") && doc.get("AllowSetInterestAssume").getAsBoolean());
        return o;
    }

    /** The clinic's application QR code (type = fee-bearing code), or an order's (orderInfoId). */
    private JsonElement goldQrCode(Actions actions, Req req) {
        String order = req.text("orderInfoId");
        String content = order != null && order.length() > 0
                ? "aiya://apply?hospital=" + req.hospital + "&order=" + order
                : "aiya://apply?hospital=" + req.hospital + "&interestAssumeType=" + (req.text("type") == null ? "" : req.text("type"));
        String path = "/Upload/qr/" + Integer.toHexString(content.hashCode()) + ".png";
        Store st = store(actions);
        synchronized (st) {
            if (!st.uploads.containsKey(path.toLowerCase())) {
                st.uploads.put(path.toLowerCase(), picture(content));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("QrContent", content);
        o.addProperty("QrUrl", base(actions) + path.substring(1));
        return o;
    }

    /** A PNG standing for the code: a pattern drawn from its content (the stand-in draws no real QR code). */
    private static byte[] picture(String text) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        g.setColor(java.awt.Color.BLACK);
        int h = text.hashCode();
        for (int i = 0; i < 64; i++) {
            if (((h >>> (i % 32)) & 1) == (i / 32)) {
                g.fillRect(24 + (i % 8) * 24, 24 + (i / 8) * 24, 24, 24);
            }
        }
        g.dispose();
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", bos);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bos.toByteArray();
    }

    /** status 0 all, else the applications of that Status: 1 in progress, 2 passed, 3 refused. */
    private JsonElement goldApplyList(Actions actions, Routes.Route route, Req req) {
        String status = req.text("status");
        List<JsonObject> rows = new java.util.ArrayList<JsonObject>();
        for (JsonObject r : mine(actions, route.kind, req)) {
            int st = (int) Store.number(r, "Status");
            boolean in = status == null || status.equals("0") || status.length() == 0 || status.equals(String.valueOf(st));
            if (in) {
                rows.add(r);
            }
        }
        rows.sort((x, y) -> String.valueOf(Store.text(y, "AddTime")).compareTo(String.valueOf(Store.text(x, "AddTime"))));
        return page(rows, req, 20);
    }

    /** The passed applications (money lent to the clinic), grouped by month, newest first. */
    private JsonElement goldAccountDetails(Actions actions, Routes.Route route, Req req) {
        java.util.TreeMap<String, List<JsonObject>> months = new java.util.TreeMap<String, List<JsonObject>>(java.util.Collections.reverseOrder());
        for (JsonObject r : mine(actions, route.kind, req)) {
            String t = Store.text(r, "OrderSuccessTime");
            if ((int) Store.number(r, "Status") != 2 || t == null) {
                continue;
            }
            months.computeIfAbsent(t.substring(0, 7), k -> new java.util.ArrayList<JsonObject>()).add(r);
        }
        List<JsonObject> groups = new java.util.ArrayList<JsonObject>();
        for (java.util.Map.Entry<String, List<JsonObject>> e : months.entrySet()) {
            JsonObject g = new JsonObject();
            double sum = 0;
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonObject r : e.getValue()) {
                JsonObject row = new JsonObject();
                row.addProperty("OrderId", (int) Store.number(r, "OrderId"));
                row.addProperty("PatientName", Store.text(r, "CustomerRealName"));
                row.addProperty("ProductName", Store.text(r, "ProductName"));
                row.addProperty("AmountApp", Store.number(r, "AmountApp"));
                row.addProperty("AmountTotal", Store.number(r, "AmountTotal"));
                row.addProperty("OrderSuccessTime", Store.text(r, "OrderSuccessTime"));
                sum += Store.number(r, "AmountApp");
                list.add(row);
            }
            g.addProperty("AddTime", e.getKey() + "-01T00:00:00");
            g.addProperty("AmountTotal", round(sum));
            g.add("List", list);
            groups.add(g);
        }
        return page(groups, req, 10);
    }

    /** Replaces the clinic's fee-bearing setting of each term named in InterestAssumeList; answers the settings. */
    private JsonElement goldSetInterest(Actions actions, Routes.Route route, Req req) {
        JsonElement list = req.param("InterestAssumeList");
        if (list == null || !list.isJsonArray()) {
            throw new Fail(400, "缺少参数InterestAssumeList");
        }
        Store st = store(actions);
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String num = Store.text(item, "Num");
            JsonObject found = null;
            for (JsonObject r : mine(actions, route.kind, req)) {
                if (String.valueOf(num).equals(Store.text(r, "Num"))) {
                    found = r;
                }
            }
            if (found == null) {
                found = new JsonObject();
                found.addProperty("HospitalCode", req.hospital);
                found.add("Num", item.get("Num"));
                st.add(route.kind, found);
            }
            synchronized (st) {
                found.add("InterestAssumeType", item.get("InterestAssumeType"));
            }
        }
        com.google.gson.JsonArray all = new com.google.gson.JsonArray();
        for (JsonObject r : mine(actions, route.kind, req)) {
            all.add(r);
        }
        return all;
    }

    // ---- the 爱牙分期 application ----

    /** The products with their terms as a list: each term's fee-bearing type is the clinic's setting for it. */
    private JsonElement loveProducts(Actions actions, Routes.Route route, Req req) {
        java.util.Map<String, JsonElement> types = new java.util.HashMap<String, JsonElement>();
        for (JsonObject t : mine(actions, "goldInterestSettings", req)) {
            types.put(Store.text(t, "Num"), t.get("InterestAssumeType"));
        }
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject p : store(actions).snapshot(route.kind)) {
            JsonObject o = p.deepCopy();
            com.google.gson.JsonArray terms = new com.google.gson.JsonArray();
            for (String n : String.valueOf(Store.text(p, "InstalmentsNum")).split(",")) {
                if (n.trim().length() == 0) continue;
                JsonObject t = new JsonObject();
                t.addProperty("Num", Integer.parseInt(n.trim()));
                t.add("InterestAssumeType", types.containsKey(n.trim()) ? types.get(n.trim()) : new JsonPrimitive(1));
                // the fee of the whole loan as a percent: the monthly Rate over the terms
                t.addProperty("PartnerRebateValue", round(Store.number(p, "Rate") * Integer.parseInt(n.trim()) * 100));
                terms.add(t);
            }
            o.add("InstalmentsNum", terms);
            out.add(o);
        }
        return out;
    }

    private static void required(Req req, String... names) {
        for (String n : names) {
            String v = req.text(n);
            if (v == null || v.trim().length() == 0) {
                throw new Fail(400, "缺少参数" + n);
            }
        }
    }

    /** Sends the applicant's SMS code (printed as [sms]); the answer names the application's number. */
    private JsonElement loveSendCode(Actions actions, Routes.Route route, Req req) {
        required(req, "CustomerRealName", "IDCard", "Mobile", "BankCode", "BankCard");
        String tel = req.text("Mobile");
        if (!tel.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        Store st = store(actions);
        String code = String.format("%06d", st.random.nextInt(1000000));
        String orderNo = "AY" + st.nextNumber();
        JsonObject rec = new JsonObject();
        rec.addProperty("Tel", tel);
        rec.addProperty("SendType", "LoveTeeth");
        rec.addProperty("OrderNO", orderNo);
        rec.addProperty("IDCard", req.text("IDCard"));
        rec.addProperty("_Code", code);
        rec.addProperty("AddDateTime", Store.now());
        st.add(route.kind, rec);
        System.out.println("[sms] to " + tel + " 爱牙分期验证码 " + code);
        JsonObject o = new JsonObject();
        o.addProperty("OrderNO", orderNo);
        return o;
    }

    private static JsonObject order(Actions actions, Routes.Route route, Req req, String... keys) {
        String id = null;
        for (String k : keys) {
            if (req.text(k) != null && req.text(k).length() > 0) id = req.text(k);
        }
        JsonObject r = find(actions, route.kind, "OrderId", id);
        if (r == null) {
            throw new Fail(404, "申请不存在");
        }
        return r;
    }

    /** Step 1: the code sent to the mobile for that OrderNO must match; makes the application (or edits it). */
    private JsonElement loveStepOne(Actions actions, Routes.Route route, Req req) {
        String id = req.text("OrderID");
        boolean editing = id != null && !id.equals("0") && id.length() > 0;
        required(req, "CustomerRealName", "IDCard", "Mobile", "BankCard", "ProductId", "AmountApp", "InstalmentsNum");
        Store st = store(actions);
        if (!editing) {
            // a new application needs the code sent to the applicant's mobile; an edit keeps the applicant and needs none
            required(req, "OrderNO", "SMSVerificationCode");
            JsonObject sent = null;
            for (JsonObject c : st.snapshot("smsCodes")) {
                if (req.text("OrderNO").equals(Store.text(c, "OrderNO"))) sent = c;
            }
            if (sent == null || !req.text("Mobile").equals(Store.text(sent, "Tel"))) {
                throw new Fail(400, "请重新获取验证码");
            }
            if (!req.text("SMSVerificationCode").equals(Store.text(sent, "_Code"))) {
                throw new Fail(400, "验证码错误");
            }
        }
        JsonObject product = find(actions, "goldProducts", "ProductId", req.text("ProductId"));
        if (product == null) {
            throw new Fail(400, "产品不存在");
        }
        double amount = Double.parseDouble(req.text("AmountApp"));
        if (amount < Store.number(product, "AllowMinCost") || amount > Store.number(product, "AllowMaxCost")) {
            throw new Fail(400, "申请金额须在" + (int) Store.number(product, "AllowMinCost") + "~" + (int) Store.number(product, "AllowMaxCost") + "之间");
        }
        JsonObject limit = goldLimit(actions, route, req).getAsJsonObject();
        JsonObject r = null;
        if (editing) {
            r = order(actions, route, req, "OrderID");
            limit.addProperty("RemainLimit", limit.get("RemainLimit").getAsDouble() + Store.number(r, "AmountApp"));
        }
        if (amount > limit.get("RemainLimit").getAsDouble()) {
            throw new Fail(400, "诊所额度不足");
        }
        if (r == null) {
            int max = 5000;
            for (JsonObject o : st.snapshot(route.kind)) max = Math.max(max, (int) Store.number(o, "OrderId"));
            r = new JsonObject();
            r.addProperty("OrderId", max + 1);
            r.addProperty("HospitalCode", req.hospital);
            r.addProperty("Status", 1);
            r.addProperty("StepsName", "资料填写中");
            r.addProperty("OrderStepsStatus", 0);
            r.addProperty("OrderSteps", 110);
            r.addProperty("AddTime", Store.now());
            r.addProperty("SupplyPartnerId", 1000005);
            r.addProperty("HospitalName", Store.text(find(actions, "hospitals", "HospitalCode", req.hospital), "HospitalName"));
            r.add("Image", new com.google.gson.JsonArray());
            r.add("CaseIDList", new com.google.gson.JsonArray());
            r.add("RefundPlanList", new com.google.gson.JsonArray());
            com.google.gson.JsonArray steps = new com.google.gson.JsonArray();
            steps.add(com.google.gson.JsonParser.parseString("{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0}"));
            steps.add(com.google.gson.JsonParser.parseString("{Steps:'2',Title:'图像采集',Content:'待上传',Status:0,ButtonFunction:2}"));
            steps.add(com.google.gson.JsonParser.parseString("{Steps:'3',Title:'完善资料',Content:'待填写',Status:0,ButtonFunction:5}"));
            r.add("OrderStepsList", steps);
            st.add(route.kind, r);
        }
        synchronized (st) {
            for (java.util.Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                if (!e.getKey().equalsIgnoreCase("SMSVerificationCode") && !e.getKey().equalsIgnoreCase("OrderID")
                        && !e.getKey().equalsIgnoreCase("OrderNO")) {
                    Store.put(r, e.getKey(), e.getValue());
                }
            }
            if (!editing) {
                r.addProperty("OrderNo", req.text("OrderNO"));
            }
            r.addProperty("ProductName", Store.text(product, "ProductName"));
            r.addProperty("PhotoUrl", Store.text(product, "PhotoUrl"));
            r.addProperty("PatientName", req.text("PatientName") == null || req.text("PatientName").length() == 0 ? req.text("CustomerRealName") : req.text("PatientName"));
            r.addProperty("AmountTotal", req.text("TotalAmount") == null ? amount : Double.parseDouble(req.text("TotalAmount")));
            r.addProperty("PatientRelationName", relationName(actions, req.text("PatientRelation")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("Id", Store.text(r, "OrderId"));
        return o;
    }

    /** The name of a PatientRelation code in the app setting the app picks it from; none sent: the applicant is the patient (0 本人). */
    private static String relationName(Actions actions, String code) {
        JsonObject setting = find(actions, "appSettings", "SettingKey", "PatientRelation");
        for (JsonElement e : com.google.gson.JsonParser.parseString(Store.text(setting, "SettingValue")).getAsJsonArray()) {
            if (Store.text(e.getAsJsonObject(), "Code").equals(code == null || code.length() == 0 ? "0" : code)) {
                return Store.text(e.getAsJsonObject(), "Name");
            }
        }
        return null;
    }

    private static final String[] PHOTOS = {"IDCardPic_Front", "IDCardPic_Back", "IDCardPic_InHand", "GroupPhoto", "ShowTeethPhoto"};

    /** Step 2 (photos), step 3 (the applicant's details), supplementary photos, the down-payment voucher. */
    private JsonElement loveStep(Actions actions, Routes.Route route, Req req) {
        JsonObject r = order(actions, route, req, "OrderId", "OrderID");
        String step = route.opt("step");
        Store st = store(actions);
        synchronized (st) {
            if (step.equals("replenish")) {
                // only the photos the review flagged (FailPhoto) are sent again, and each of them must be
                JsonObject fail = r.has("FailPhoto") ? r.getAsJsonObject("FailPhoto") : new JsonObject();
                if (fail.size() == 0) {
                    throw new Fail(400, "该申请无需补件");
                }
                for (String k : fail.keySet()) {
                    JsonElement v = req.param(k);
                    boolean empty = v == null || v.isJsonNull() || (v.isJsonArray() ? v.getAsJsonArray().size() == 0 : v.getAsString().trim().length() == 0);
                    if (empty) {
                        throw new Fail(400, "缺少参数" + k);
                    }
                    Store.put(r, k, v);
                }
                r.remove("FailPhoto");
                r.addProperty("StepsName", "补件已提交");
                JsonElement steps = r.get("OrderStepsList");
                if (steps != null && steps.isJsonArray()) {
                    for (JsonElement e : steps.getAsJsonArray()) {
                        JsonObject s = e.getAsJsonObject();
                        if ((int) Store.number(s, "ButtonFunction") == 6) {
                            s.addProperty("ButtonFunction", 0);
                            s.addProperty("Status", 1);
                            s.addProperty("Content", "补件已提交，等待审核");
                        }
                    }
                }
            } else if (step.equals("2")) {
                required(req, "IDCardPic_Front", "IDCardPic_Back", "IDCardPic_InHand");
                for (String k : PHOTOS) {
                    if (req.param(k) != null) Store.put(r, k, req.param(k));
                }
                if (req.param("MedicaltPhoto") != null) Store.put(r, "MedicaltPhoto", req.param("MedicaltPhoto"));
                if (Store.number(r, "OrderSteps") < 120) {
                    r.addProperty("OrderSteps", 120);
                }
                markStep(r, -1, 2);
            } else if (step.equals("3")) {
                required(req, "Province", "City", "District", "Address", "KinName", "KinTelephone", "EmergencyContactName", "EmergencyTelephone");
                for (java.util.Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                    Store.put(r, e.getKey(), e.getValue());
                }
                r.addProperty("OrderSteps", 231);
                r.addProperty("StepsName", "审核中");
                markStep(r, -1, 5);
            } else {
                required(req, "Url");
                r.addProperty("DownPaymentProof", req.text("Url"));
                r.addProperty("StepsName", "首付凭证已上传");
                markStep(r, -1, 3, 4);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Id", Store.text(r, "OrderId"));
        return o;
    }

    /** Marks done the i-th progress step and those whose button (ButtonFunction) is one of these; a done step has no button. */
    private static void markStep(JsonObject r, int i, int... buttons) {
        JsonElement steps = r.get("OrderStepsList");
        for (int k = 0; steps != null && steps.isJsonArray() && k < steps.getAsJsonArray().size(); k++) {
            JsonObject s = steps.getAsJsonArray().get(k).getAsJsonObject();
            boolean done = k == i;
            for (int b : buttons) done |= (int) Store.number(s, "ButtonFunction") == b;
            if (done) {
                s.addProperty("Status", 1);
                s.addProperty("Content", "已提交");
                s.addProperty("ButtonFunction", 0);
            }
        }
    }

    /** The parts of an application that the steps load back, in the shapes their beans read. */
    private JsonElement loveGet(Actions actions, Routes.Route route, Req req) {
        JsonObject r = order(actions, route, req, "orderId", "orderID");
        String part = route.opt("part");
        JsonObject o = new JsonObject();
        if (part.equals("steps")) {
            o.addProperty("OrderSteps", (int) Store.number(r, "OrderSteps"));
            o.addProperty("ShowTeethSwitch", "true".equalsIgnoreCase(Store.text(r, "ShowTeethSwitch")));
            o.addProperty("ForImmediateFamily", "true".equalsIgnoreCase(Store.text(r, "ForImmediateFamily")));
            return o;
        }
        if (part.equals("fail")) {
            JsonObject fail = r.has("FailPhoto") ? r.getAsJsonObject("FailPhoto") : new JsonObject();
            for (String k : new String[]{"IDCardPic_Front", "IDCardPic_Back", "IDCardPic_InHand", "GroupPhoto"}) {
                if (fail.has(k)) {
                    o.addProperty(k, Store.text(r, k));
                    o.add(k + "Message", fail.get(k));
                }
            }
            // the grin and medical photos are stored as posted (ShowTeethPhoto, MedicaltPhoto) and read back under these names
            if (fail.has("ShowTeethPhoto")) {
                // the screen puts the grin photo in front of the medical list, so that list comes too (empty when not flagged)
                o.addProperty("ShowTeeth", Store.text(r, "ShowTeethPhoto"));
                o.add("MedicalConfirmation", new com.google.gson.JsonArray());
            }
            if (fail.has("MedicaltPhoto")) {
                o.add("MedicalConfirmation", r.has("MedicaltPhoto") ? r.get("MedicaltPhoto") : new com.google.gson.JsonArray());
                o.add("MedicalConfirmationMessage", fail.get("MedicaltPhoto"));
            }
            return o;
        }
        JsonObject copy = r.deepCopy();
        copy.addProperty("OrderID", (int) Store.number(r, "OrderId"));
        if (part.equals("two") && !copy.has("MedicaltPhoto")) {
            // no medical photos yet: an empty list, as the other photo lists
            copy.add("MedicaltPhoto", new com.google.gson.JsonArray());
        }
        if (part.equals("three")) {
            copy.add("CustomerHomeProvince", r.get("Province"));
            copy.add("CustomerHomeCity", r.get("City"));
            copy.add("CustomerHomeDistrict", r.get("District"));
            copy.add("CustomerHomeAddress", r.get("Address"));
        }
        return copy;
    }

    // ---- the other channel (金茄子) ----

    /** The products with their terms as a list of texts ("3", "6", ...). */
    private JsonElement eggProducts(Actions actions, Routes.Route route) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject p : store(actions).snapshot(route.kind)) {
            JsonObject o = p.deepCopy();
            com.google.gson.JsonArray terms = new com.google.gson.JsonArray();
            for (String n : String.valueOf(Store.text(p, "InstalmentsNum")).split(",")) {
                if (n.trim().length() > 0) terms.add(n.trim());
            }
            o.add("InstalmentsNum", terms);
            out.add(o);
        }
        return out;
    }

    /** A loan's fee (allowCost × the product's monthly Rate × terms) and its repayment plan, month by month. */
    private JsonElement eggInstalments(Actions actions, Routes.Route route, Req req) {
        JsonObject p = find(actions, route.kind, "ProductId", req.text("productId"));
        if (p == null) {
            throw new Fail(404, "产品不存在");
        }
        double cost;
        int n;
        try {
            cost = Double.parseDouble(req.text("allowCost"));
            n = (int) Double.parseDouble(req.text("instalmentsNum"));
        } catch (RuntimeException e) {
            throw new Fail(400, "缺少参数allowCost或instalmentsNum");
        }
        if (n <= 0 || !("," + Store.text(p, "InstalmentsNum") + ",").replace(" ", "").contains("," + n + ",")) {
            throw new Fail(400, "该产品没有" + n + "期");
        }
        double fee = round(cost * Store.number(p, "Rate") * n);
        JsonObject o = new JsonObject();
        o.addProperty("SupplierRebateValue", fee);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        java.time.LocalDate day = java.time.LocalDate.now();
        for (int i = 1; i <= n; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("InstalmentsNum", i);
            row.addProperty("Payment", round((cost + fee) / n));
            row.addProperty("PaymentDay", day.plusMonths(i) + "T00:00:00");
            list.add(row);
        }
        o.add("List", list);
        return o;
    }

    /** Step 1: the applicant, the patient's bill and the loan; makes the application (金茄子, 1000004). */
    private JsonElement eggStepOne(Actions actions, Routes.Route route, Req req) {
        required(req, "CustomerRealName", "PatientCode", "BillID", "ProductId", "AmountApp", "InstalmentsNum");
        JsonObject product = find(actions, "goldProducts", "ProductId", req.text("ProductId"));
        if (product == null) {
            throw new Fail(400, "产品不存在");
        }
        JsonObject bill = null;
        for (JsonObject b : mine(actions, "bills", req)) {
            if (req.text("BillID").equals(Store.text(b, "ID"))) bill = b;
        }
        if (bill == null) {
            throw new Fail(400, "账单不存在");
        }
        double amount = Double.parseDouble(req.text("AmountApp"));
        if (amount < Store.number(product, "AllowMinCost") || amount > Store.number(product, "AllowMaxCost")) {
            throw new Fail(400, "申请金额须在" + (int) Store.number(product, "AllowMinCost") + "~" + (int) Store.number(product, "AllowMaxCost") + "之间");
        }
        if (amount > Store.number(bill, "ReducedPrice")) {
            throw new Fail(400, "申请金额不能超过账单金额");
        }
        if (amount > goldLimit(actions, route, req).getAsJsonObject().get("RemainLimit").getAsDouble()) {
            throw new Fail(400, "诊所额度不足");
        }
        Store st = store(actions);
        int max = 5000;
        for (JsonObject o : st.snapshot(route.kind)) max = Math.max(max, (int) Store.number(o, "OrderId"));
        JsonObject r = new JsonObject();
        r.addProperty("OrderId", max + 1);
        r.addProperty("OrderNo", "JQZ" + st.nextNumber());
        r.addProperty("HospitalCode", req.hospital);
        for (java.util.Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            Store.put(r, e.getKey(), e.getValue());
        }
        r.addProperty("ProductName", Store.text(product, "ProductName"));
        r.addProperty("PhotoUrl", Store.text(product, "PhotoUrl"));
        r.addProperty("AmountTotal", round(amount + Store.number(r, "CounterFee")));
        r.addProperty("Status", 1);
        r.addProperty("StepsName", "资料填写中");
        r.addProperty("OrderStepsStatus", 0);
        r.addProperty("OrderSteps", 110);
        r.addProperty("AddTime", Store.now());
        r.addProperty("SupplyPartnerId", 1000004);
        r.add("Image", new com.google.gson.JsonArray());
        r.add("CaseIDList", new com.google.gson.JsonArray());
        r.add("RefundPlanList", new com.google.gson.JsonArray());
        com.google.gson.JsonArray steps = new com.google.gson.JsonArray();
        steps.add(com.google.gson.JsonParser.parseString("{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0}"));
        steps.add(com.google.gson.JsonParser.parseString("{Steps:'2',Title:'病历与照片',Content:'待上传',Status:0,ButtonFunction:0}"));
        r.add("OrderStepsList", steps);
        st.add(route.kind, r);
        JsonObject o = new JsonObject();
        o.addProperty("Id", Store.text(r, "OrderId"));
        return o;
    }

    /** Step 2: the cases picked and the four photos; the application goes to review. */
    private JsonElement eggStepTwo(Actions actions, Routes.Route route, Req req) {
        JsonObject r = order(actions, route, req, "OrderInfoId");
        required(req, "MugShotUrl", "PhotoUrl", "XRayUrl");
        JsonElement cases = req.param("CaseCode");
        if (cases == null || !cases.isJsonArray() || cases.getAsJsonArray().size() == 0) {
            throw new Fail(400, "请选择病历");
        }
        Store st = store(actions);
        synchronized (st) {
            for (String k : new String[]{"MugShotUrl", "PhotoUrl", "CardUrl", "XRayUrl"}) {
                if (req.param(k) != null) Store.put(r, k, req.param(k));
            }
            r.add("CaseIDList", cases);
            r.addProperty("OrderSteps", 231);
            r.addProperty("StepsName", "审核中");
            markStep(r, 1);
        }
        return new JsonObject();
    }

    /** The patient's bills, each with its patient, newest first. */
    private JsonElement eggBillList(Actions actions, Routes.Route route, Req req) {
        String patient = req.text("patientID");
        Store st = store(actions);
        JsonObject p = null;
        for (JsonObject x : mine(actions, "patients", req)) {
            if (patient != null && patient.equals(Store.text(x, "Id"))) p = x;
        }
        List<JsonObject> rows = new java.util.ArrayList<JsonObject>();
        for (JsonObject b : mine(actions, route.kind, req)) {
            if (patient == null || !patient.equals(Store.text(b, "PatientID"))) continue;
            int status = (int) Store.number(b, "BillStatus");
            if (status == -1) continue;
            JsonObject row = new JsonObject();
            row.add("Bill", b.deepCopy());
            row.add("Patient", p == null ? new JsonObject() : p.deepCopy());
            rows.add(row);
        }
        rows.sort((x, y) -> String.valueOf(Store.text(y.getAsJsonObject("Bill"), "BillTime")).compareTo(String.valueOf(Store.text(x.getAsJsonObject("Bill"), "BillTime"))));
        return page(rows, req, 20);
    }

    /** The patient's cases (patientID), as a plain list with the patient and the doctor, newest visit first. */
    private JsonElement eggCaseList(Actions actions, Routes.Route route, Req req) {
        String patient = req.text("patientID");
        JsonObject p = null;
        for (JsonObject x : mine(actions, "patients", req)) {
            if (patient != null && patient.equals(Store.text(x, "Id"))) p = x;
        }
        if (p == null) {
            throw new Fail(404, "患者不存在");
        }
        List<JsonObject> rows = new java.util.ArrayList<JsonObject>();
        for (JsonObject c : mine(actions, route.kind, req)) {
            if (patient.equals(Store.text(c, "PatientId")) || (Store.text(p, "PatientCode") != null && Store.text(p, "PatientCode").equals(Store.text(c, "PatientCode")))) {
                JsonObject o = c.deepCopy();
                if (!o.has("PatientModel")) {
                    JsonObject pm = new JsonObject();
                    for (String k : new String[]{"Id", "PatientCode", "PatientName", "Sex", "Age", "Image"}) {
                        if (p.has(k)) pm.add(k, p.get(k));
                    }
                    o.add("PatientModel", pm);
                }
                rows.add(o);
            }
        }
        rows.sort((x, y) -> String.valueOf(Store.text(y, "VisitingTime")).compareTo(String.valueOf(Store.text(x, "VisitingTime"))));
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject o : rows) out.add(o);
        return out;
    }

    /**
     * The clinic's patient list as PatientRoutes' GET row answers it (same filters, sort and pages), with
     * each patient's Relation tags as one text of their names: the POST caller (AllPatientActivity)
     * reads Relation as a string.
     */
    private JsonElement eggPatientList(Actions actions, Routes.Route route, Req req) {
        Routes.Route list = new Routes.Route();
        list.method = "GET";
        list.path = route.path;
        list.kind = route.kind;
        list.action = "patientList";
        list.area = 1;
        JsonObject page = actions.run(list, req).getAsJsonObject().deepCopy();
        for (JsonElement e : page.getAsJsonArray("Items")) {
            JsonObject p = e.getAsJsonObject();
            JsonElement rel = p.get("Relation");
            if (rel != null && rel.isJsonArray()) {
                StringBuilder names = new StringBuilder();
                for (JsonElement t : rel.getAsJsonArray()) {
                    String n = t.isJsonObject() ? Store.text(t.getAsJsonObject(), "Name") : t.getAsString();
                    if (names.length() > 0) names.append(',');
                    names.append(n);
                }
                p.addProperty("Relation", names.toString());
            }
        }
        return page;
    }

    static JsonObject page(List<JsonObject> rows, Req req, int dflt) {
        int size = dflt;
        int page = 1;
        try {
            if (req.text("pageSize") != null) size = Integer.parseInt(req.text("pageSize"));
            if (req.text("pageIndex") != null) page = Math.max(1, Integer.parseInt(req.text("pageIndex")));
        } catch (NumberFormatException e) {
            throw new Fail(400, "分页参数错误");
        }
        if (size <= 0) size = dflt;
        int total = rows.size();
        JsonObject o = new JsonObject();
        o.addProperty("TotalItems", total);
        o.addProperty("ItemsPerPage", size);
        o.addProperty("CurrentPage", page);
        o.addProperty("TotalPages", (total + size - 1) / size);
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) items.add(rows.get(i));
        o.add("Items", items);
        return o;
    }

    /** Adds a record to a kind, for the tests (records dated today, which a seed can't hold). */
    public static void add(ServerStub server, String kind, String json) {
        server.store.add(kind, com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }

    static JsonObject find(Actions actions, String kind, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject r : store(actions).snapshot(kind)) {
            if (value.equals(Store.text(r, field))) {
                return r;
            }
        }
        return null;
    }
}
