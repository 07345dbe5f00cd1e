/*
 * Stand-in for the clinic backend's logic (part of the server stand-in, see README.md).
 * The generic actions (list, get, add, edit, delete, stats, doc) work on any kind as a table row
 * configures them; the named actions (login, captcha, smsSend, ...) do the account work of the
 * start chain. Errors are thrown as ServerStub.Fail(status, plain text) and the callers toast them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import server.Routes.Route;
import server.ServerStub.Fail;
import server.ServerStub.Req;

/**
 * Answers each routed request by its action name. The generic actions list, get, add, edit, delete
 * and stats read and change records of the route's kind in the shared Store. The account actions
 * (captcha, SMS codes, login, register, password reset, upload) keep their own records there, such
 * as sessions, captchas and smsCodes. An action not handled here goes first to the area handler
 * matching route.area, then to the others in AREAS order, and the first non-null answer is
 * returned. All the generic actions but add and doc draw their records through select, which drops
 * another clinic's records, applies the row's where conditions, request params that name a field,
 * and the like/from/to ranges, then sorts. Login and register store a session under a random
 * token, which session() and me() later resolve to the caller's worker record.
 */
public class Actions {

    /** Options of the generic actions; every other option of a stats row is an output. */
    private static final Set<String> RESERVED = new HashSet<String>(Arrays.asList(
            "anon", "key", "where", "per", "join", "copy", "wrap", "group", "shape", "sort", "like", "from", "to",
            "answer", "code", "defaults", "default", "billing", "mine", "captcha", "quiet", "noscope", "pagesize"));
    private static final Set<String> PAGING = new HashSet<String>(Arrays.asList(
            "pageindex", "pagesize", "currentpage", "itemsperpage", "page", "rows", "pagenum"));
    private static final long DAY = 24L * 3600 * 1000;

    private final ServerStub server;
    final Store store;

    Actions(ServerStub server) {
        this.server = server;
        this.store = server.store;
    }

    /** An area's named actions, tried after the ones here. */
    interface AreaActions {
        JsonElement run(Actions actions, Route route, Req req);
    }

    static final AreaActions[] AREAS = {new PatientActions(), new InstalmentActions(), new AppointmentActions(), new ChargeActions(),
            new StatisticsActions(), new OutwardActions(), new RecordActions(), new ContactActions()};

    JsonElement run(Route route, Req req) {
        String a = route.action;
        if (a.equals("list")) return list(route, req);
        if (a.equals("get")) return get(route, req);
        if (a.equals("add")) return add(route, req);
        if (a.equals("edit")) return edit(route, req);
        if (a.equals("delete")) return delete(route, req);
        if (a.equals("stats")) return stats(route, req);
        if (a.equals("doc")) return store.doc(route.kind);
        if (a.equals("updateState")) return updateState(route, req);
        if (a.equals("databaseSync")) return databaseSync(req);
        if (a.equals("captcha")) return captcha();
        if (a.equals("smsSend")) return smsSend(route, req);
        if (a.equals("smsCheck")) return smsCheck(req);
        if (a.equals("login")) return login(req);
        if (a.equals("logout")) return logout(req);
        if (a.equals("register")) return register(req);
        if (a.equals("findPassword")) return findPassword(req);
        if (a.equals("imRegister")) return imRegister(req);
        if (a.equals("upload")) return upload(req);
        // the named actions of the area whose table holds the row first (PatientActions for PatientRoutes,
        // ...), then the other areas'
        for (int i = 0; i <= AREAS.length; i++) {
            int area = i == 0 ? route.area - 1 : i - 1;
            if (area < 0 || (i > 0 && area == route.area - 1)) {
                continue;
            }
            JsonElement answer = AREAS[area].run(this, route, req);
            if (answer != null) {
                return answer;
            }
        }
        throw new IllegalStateException("unknown action " + a);
    }

    // =====================================================================
    // generic actions
    // =====================================================================

    /** Records of the kind that the request may see: clinic scope, the row's where, the request's filters. */
    private List<JsonObject> select(String kind, Route route, Req req, boolean paramFilters) {
        List<JsonObject> all = store.snapshot(kind);
        List<JsonObject> out = new ArrayList<JsonObject>();
        Set<String> fields = new HashSet<String>();
        for (JsonObject r : all) {
            for (String k : r.keySet()) {
                fields.add(k.toLowerCase());
            }
        }
        Set<String> skip = new HashSet<String>(PAGING);
        for (String spec : new String[]{route.opt("key"), route.opt("like"), route.opt("from"), route.opt("to")}) {
            if (spec != null) {
                for (String[] pf : pairs(spec)) {
                    skip.add(pf[0].toLowerCase());
                }
            }
        }
        String hospital = route.has("noscope") ? null : hospitalOf(req);
        for (JsonObject r : all) {
            if (hospital != null && Store.text(r, "HospitalCode") != null && Store.text(r, "HospitalCode").length() > 0
                    && !Store.text(r, "HospitalCode").equalsIgnoreCase(hospital)) {
                continue;
            }
            if (!matches(r, route.opt("where"), req)) {
                continue;
            }
            if (paramFilters && !matchParams(r, req, fields, skip)) {
                continue;
            }
            if (!matchRanges(r, route, req)) {
                continue;
            }
            if (route.has("mine") && req.session != null
                    && store.findAll("workers", "UserID", Store.text(req.session, "UserID")).stream()
                    .noneMatch(w -> eq(Store.text(w, "HospitalCode"), Store.text(r, "HospitalCode")))) {
                continue;
            }
            out.add(r);
        }
        String sort = route.opt("sort");
        if (sort != null) {
            final boolean desc = sort.startsWith("-");
            final String field = desc ? sort.substring(1) : sort;
            Collections.sort(out, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject x, JsonObject y) {
                    String a = String.valueOf(Store.text(x, field));
                    String b = String.valueOf(Store.text(y, field));
                    return desc ? b.compareTo(a) : a.compareTo(b);
                }
            });
        }
        return out;
    }

    /** Each request param naming a field of the kind (any case) must equal it; "" and unknown params are ignored. */
    private boolean matchParams(JsonObject r, Req req, Set<String> fields, Set<String> skip) {
        for (Map.Entry<String, JsonElement> p : req.params.entrySet()) {
            String name = p.getKey().toLowerCase();
            if (skip.contains(name) || !fields.contains(name) || !p.getValue().isJsonPrimitive()) {
                continue;
            }
            String want = p.getValue().getAsString();
            if (want.length() == 0) {
                continue;
            }
            String have = Store.text(r, name);
            if (have == null || !sameValue(have, want)) {
                return false;
            }
        }
        return true;
    }

    /** like=param>Field1,Field2: the param's text is contained in one of the fields; from/to=param>DateField ranges. */
    private boolean matchRanges(JsonObject r, Route route, Req req) {
        String like = route.opt("like");
        if (like != null) {
            int gt = like.indexOf('>');
            String param = gt < 0 ? "keyword" : like.substring(0, gt);
            String want = req.text(param);
            if (want != null && want.length() > 0) {
                boolean any = false;
                for (String f : (gt < 0 ? like : like.substring(gt + 1)).split(",")) {
                    String have = Store.text(r, f.trim());
                    if (have != null && have.toLowerCase().contains(want.toLowerCase())) {
                        any = true;
                    }
                }
                if (!any) {
                    return false;
                }
            }
        }
        for (String[] pf : pairs(route.opt("from"))) {
            String want = req.text(pf[0]);
            String have = Store.text(r, pf[1]);
            if (want != null && want.length() > 0 && (have == null || norm(have).compareTo(norm(want)) < 0)) {
                return false;
            }
        }
        for (String[] pf : pairs(route.opt("to"))) {
            String want = req.text(pf[0]);
            String have = Store.text(r, pf[1]);
            if (want != null && want.length() > 0 && (have == null || norm(have).substring(0, Math.min(norm(have).length(), norm(want).length())).compareTo(norm(want)) > 0)) {
                return false;
            }
        }
        return true;
    }

    /** "a>B,c>D" → [[a,B],[c,D]]; "a" → [[a,a]]. */
    private static List<String[]> pairs(String spec) {
        List<String[]> out = new ArrayList<String[]>();
        if (spec == null || spec.length() == 0 || spec.equals("-")) {
            return out;
        }
        for (String part : spec.split(",")) {
            part = part.trim();
            int gt = part.indexOf('>');
            out.add(gt < 0 ? new String[]{part, part} : new String[]{part.substring(0, gt).trim(), part.substring(gt + 1).trim()});
        }
        return out;
    }

    /**
     * Conditions joined by "&": Field=v1,v2 | Field!=v1,v2 | Field>n | Field<n | Field@today |
     * Field@me (the caller's WorkerCode) | Field@hospital (the Hospital header).
     */
    private boolean matches(JsonObject r, String where, Req req) {
        if (where == null || where.length() == 0) {
            return true;
        }
        for (String cond : where.split("&")) {
            cond = cond.trim();
            if (cond.length() == 0) {
                continue;
            }
            int at = cond.indexOf('@');
            if (at > 0) {
                String have = Store.text(r, cond.substring(0, at));
                String what = cond.substring(at + 1);
                String want;
                if (what.equals("today")) {
                    if (have == null || !norm(have).startsWith(Store.today())) return false;
                    continue;
                } else if (what.equals("me")) {
                    want = req.session == null ? null : Store.text(me(req), "WorkerCode");
                } else if (what.equals("hospital")) {
                    want = hospitalOf(req);
                } else {
                    want = req.text(what);
                }
                if (!eq(have, want)) return false;
                continue;
            }
            String op;
            int i;
            if ((i = cond.indexOf("!=")) > 0) op = "!=";
            else if ((i = cond.indexOf('=')) > 0) op = "=";
            else if ((i = cond.indexOf('>')) > 0) op = ">";
            else if ((i = cond.indexOf('<')) > 0) op = "<";
            else continue;
            String field = cond.substring(0, i).trim();
            String value = cond.substring(i + op.length()).trim();
            String have = Store.text(r, field);
            if (op.equals(">") || op.equals("<")) {
                double h = Store.number(r, field);
                double v = Double.parseDouble(value);
                if (op.equals(">") ? !(h > v) : !(h < v)) return false;
                continue;
            }
            boolean in = false;
            for (String v : value.split(",")) {
                if (have != null && sameValue(have, v.trim())) in = true;
                if (have == null && (v.trim().equals("null") || v.trim().length() == 0)) in = true;
            }
            if (op.equals("=") != in) return false;
        }
        return true;
    }

    private JsonElement list(Route route, Req req) {
        List<JsonObject> rows = select(route.kind, route, req, true);
        String shape = route.opt("shape", "page");
        if (shape.equals("array")) {
            return toArray(rows);
        }
        if (shape.startsWith("wrap:")) {
            JsonObject o = new JsonObject();
            o.add(shape.substring(5), toArray(rows));
            return o;
        }
        int size = intParam(req, Integer.parseInt(route.opt("pagesize", "20")), "PageSize", "ItemsPerPage", "rows");
        int page = Math.max(1, intParam(req, 1, "PageIndex", "CurrentPage", "page", "PageNum"));
        if (size <= 0) {
            size = 20;
        }
        int total = rows.size();
        JsonObject o = new JsonObject();
        o.addProperty("TotalItems", total);
        o.addProperty("ItemsPerPage", size);
        o.addProperty("CurrentPage", page);
        o.addProperty("TotalPages", (total + size - 1) / size);
        int from = Math.min(total, (page - 1) * size);
        o.add("Items", toArray(rows.subList(from, Math.min(total, from + size))));
        return o;
    }

    private JsonObject findByKey(Route route, Req req, boolean required) {
        String key = route.opt("key", "id>Id");
        List<JsonObject> rows = select(route.kind, route, req, false);
        if (key.equals("-")) {
            return rows.isEmpty() ? null : rows.get(0);
        }
        List<String[]> keys = pairs(key);
        for (JsonObject r : rows) {
            boolean ok = true;
            for (String[] pf : keys) {
                String want = req.text(pf[0]);
                if ((want == null || want.length() == 0) && pf[1].equalsIgnoreCase("HospitalCode")) {
                    want = req.hospital;
                }
                if (want == null || want.length() == 0) {
                    if (required) throw new Fail(400, "缺少参数" + pf[0]);
                    return null;
                }
                if (!eq(Store.text(r, pf[1]), want)) ok = false;
            }
            if (ok) return r;
        }
        return null;
    }

    private JsonElement get(Route route, Req req) {
        JsonObject r = findByKey(route, req, true);
        if (r == null) {
            if (route.has("default")) {
                return JsonParser.parseString(route.opt("default"));
            }
            throw new Fail(404, "记录不存在");
        }
        JsonObject out = r.deepCopy();
        if (route.has("billing")) {
            billing(out);
        }
        return out;
    }

    /**
     * The clinic's payment state: never paid; the trial runs TrialDays (30 unless the record says)
     * from the clinic's creation, and IsPayExpiration turns 1 once that day has passed.
     */
    private void billing(JsonObject clinic) {
        long created = millis(Store.text(clinic, "AddDateTime"));
        if (created == 0) {
            created = System.currentTimeMillis();
        }
        int trialDays = Store.text(clinic, "TrialDays") == null ? 30 : (int) Store.number(clinic, "TrialDays");
        long expires = created + trialDays * DAY;
        long now = System.currentTimeMillis();
        Store.put(clinic, "IsPay", new JsonPrimitive(0));
        Store.put(clinic, "PayExpirationTime", new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(expires))));
        Store.put(clinic, "IsPayExpiration", new JsonPrimitive(now > expires ? 1 : 0));
        Store.put(clinic, "IsPayExpiringSoon", new JsonPrimitive(now <= expires && expires - now < 7 * DAY ? 1 : 0));
    }

    private JsonElement add(Route route, Req req) {
        JsonObject r = new JsonObject();
        if (route.has("defaults")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(route.opt("defaults")).getAsJsonObject().entrySet()) {
                r.add(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            Store.put(r, e.getKey(), e.getValue());
        }
        String id = Store.text(r, "Id");
        if (id == null || id.length() == 0 || id.equals("0")) {
            id = store.newId();
            Store.put(r, "Id", new JsonPrimitive(id));
        }
        if (Store.text(r, "HospitalCode") == null && hospitalOf(req) != null) {
            r.addProperty("HospitalCode", hospitalOf(req));
        }
        if (Store.text(r, "AddDateTime") == null) {
            r.addProperty("AddDateTime", Store.now());
        }
        String code = route.opt("code");
        if (code != null) {
            int colon = code.indexOf(':');
            String field = colon < 0 ? code : code.substring(0, colon);
            String prefix = colon < 0 ? "" : code.substring(colon + 1);
            if (Store.text(r, field) == null || Store.text(r, field).length() == 0) {
                Store.put(r, field, new JsonPrimitive(prefix + store.nextNumber()));
            }
        }
        if (req.session != null && Store.text(r, "AddWorkerCode") == null) {
            r.addProperty("AddWorkerCode", Store.text(me(req), "WorkerCode"));
        }
        store.add(route.kind, r);
        return answer(route, r, "添加成功");
    }

    private JsonElement edit(Route route, Req req) {
        JsonObject r = findByKey(route, req, true);
        if (r == null) {
            throw new Fail(404, "记录不存在");
        }
        Set<String> keyParams = new HashSet<String>();
        for (String[] pf : pairs(route.opt("key", "id>Id"))) {
            keyParams.add(pf[0].toLowerCase());
        }
        synchronized (store) {
            for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                if (!keyParams.contains(e.getKey().toLowerCase()) || Store.key(r, e.getKey()) != null) {
                    Store.put(r, e.getKey(), e.getValue());
                }
            }
            r.addProperty("EditDateTime", Store.now());
        }
        return answer(route, r, "修改成功");
    }

    private JsonElement delete(Route route, Req req) {
        JsonObject r = findByKey(route, req, true);
        if (r == null) {
            if (route.has("quiet")) {
                return answer(route, null, "删除成功");
            }
            throw new Fail(404, "记录不存在");
        }
        store.remove(route.kind, r);
        return answer(route, r, "删除成功");
    }

    /** answer=record | id | ok (default: {ErrorCode 0, ErrorMessage, Id, ID}). */
    private JsonElement answer(Route route, JsonObject r, String message) {
        String how = route.opt("answer", "ok");
        if (how.equals("record") && r != null) {
            return r;
        }
        String id = r == null ? null : Store.text(r, "Id");
        if (how.equals("id")) {
            return new JsonPrimitive(String.valueOf(id));
        }
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", message);
        if (id != null) {
            o.addProperty("Id", id);
            o.addProperty("ID", id);
        }
        return o;
    }

    /**
     * Computed figures over the kind. Each output option is Name=agg[:Field][|conditions] with agg
     * count | distinct | sum | avg | max | min. group=Field gives one object per value of Field;
     * per=kind|conditions with join=Field>OtherField and copy=Out<Other,... gives one object per
     * record of the other kind. wrap=Name puts a list under that name.
     */
    private JsonElement stats(Route route, Req req) {
        List<JsonObject> rows = select(route.kind, route, req, true);
        Map<String, String> named = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> o : route.named.entrySet()) {
            if (!RESERVED.contains(o.getKey().toLowerCase())) {
                named.put(o.getKey(), o.getValue());
            }
        }
        JsonElement result;
        if (route.has("per")) {
            String per = route.opt("per");
            int bar = per.indexOf('|');
            String otherKind = bar < 0 ? per : per.substring(0, bar);
            Route scope = new Route();
            scope.options.put("where", bar < 0 ? "" : per.substring(bar + 1));
            List<JsonObject> others = select(otherKind, scope, req, false);
            String[] join = pairs(route.opt("join")).get(0);
            JsonArray arr = new JsonArray();
            for (JsonObject other : others) {
                List<JsonObject> mine = new ArrayList<JsonObject>();
                for (JsonObject r : rows) {
                    if (eq(Store.text(r, join[0]), Store.text(other, join[1]))) mine.add(r);
                }
                JsonObject o = new JsonObject();
                for (String c : route.opt("copy", "").split(",")) {
                    c = c.trim();
                    if (c.length() == 0) continue;
                    int lt = c.indexOf('<');
                    String to = lt < 0 ? c : c.substring(0, lt);
                    String from = lt < 0 ? c : c.substring(lt + 1);
                    JsonElement v = Store.get(other, from);
                    o.add(to, v == null ? JsonNull.INSTANCE : v);
                }
                aggregate(o, named, mine, req);
                arr.add(o);
            }
            result = arr;
        } else if (route.has("group")) {
            String field = route.opt("group");
            Map<String, List<JsonObject>> groups = new LinkedHashMap<String, List<JsonObject>>();
            for (JsonObject r : rows) {
                String k = String.valueOf(Store.text(r, field));
                if (!groups.containsKey(k)) groups.put(k, new ArrayList<JsonObject>());
                groups.get(k).add(r);
            }
            JsonArray arr = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
                JsonObject o = new JsonObject();
                o.add(field, Store.get(g.getValue().get(0), field));
                aggregate(o, named, g.getValue(), req);
                arr.add(o);
            }
            result = arr;
        } else {
            JsonObject o = new JsonObject();
            aggregate(o, named, rows, req);
            result = o;
        }
        if (route.has("wrap")) {
            JsonObject o = new JsonObject();
            o.add(route.opt("wrap"), result);
            return o;
        }
        return result;
    }

    private void aggregate(JsonObject out, Map<String, String> outputs, List<JsonObject> rows, Req req) {
        for (Map.Entry<String, String> o : outputs.entrySet()) {
            String spec = o.getValue();
            String cond = null;
            int bar = spec.indexOf('|');
            if (bar >= 0) {
                cond = spec.substring(bar + 1);
                spec = spec.substring(0, bar);
            }
            int colon = spec.indexOf(':');
            String agg = colon < 0 ? spec : spec.substring(0, colon);
            String field = colon < 0 ? null : spec.substring(colon + 1);
            long count = 0;
            double sum = 0;
            Double max = null;
            Double min = null;
            Set<String> distinct = new HashSet<String>();
            for (JsonObject r : rows) {
                if (!matches(r, cond, req)) continue;
                count++;
                if (field != null) {
                    double v = Store.number(r, field);
                    sum += v;
                    max = max == null ? v : Math.max(max, v);
                    min = min == null ? v : Math.min(min, v);
                    distinct.add(String.valueOf(Store.text(r, field)));
                }
            }
            if (agg.equals("count")) out.addProperty(o.getKey(), count);
            else if (agg.equals("distinct")) out.addProperty(o.getKey(), distinct.size());
            else if (agg.equals("sum")) out.addProperty(o.getKey(), round(sum));
            else if (agg.equals("avg")) out.addProperty(o.getKey(), count == 0 ? 0 : round(sum / count));
            else if (agg.equals("max")) out.addProperty(o.getKey(), max == null ? 0 : max);
            else if (agg.equals("min")) out.addProperty(o.getKey(), min == null ? 0 : min);
        }
    }

    // =====================================================================
    // sessions and the caller
    // =====================================================================

    JsonObject session(String token) {
        if (token == null) {
            return null;
        }
        return store.find("sessions", "_Token", token);
    }

    /** The caller's worker record in the clinic of the Hospital header (or the first clinic). */
    JsonObject me(Req req) {
        if (req.session == null) {
            return new JsonObject();
        }
        List<JsonObject> workers = store.findAll("workers", "UserID", Store.text(req.session, "UserID"));
        for (JsonObject w : workers) {
            if (req.hospital != null && eq(Store.text(w, "HospitalCode"), req.hospital)) return w;
        }
        return workers.isEmpty() ? new JsonObject() : workers.get(0);
    }

    private String hospitalOf(Req req) {
        return req.hospital;
    }

    // =====================================================================
    // named actions of the start chain
    // =====================================================================

    /** "no update needed" unless appVersions holds a VersionCode above the one in the User-Agent. */
    private JsonElement updateState(Route route, Req req) {
        int mine = -1;
        if (req.userAgent != null) {
            String digits = req.userAgent.replaceAll("^.*?_(\\d+)\\s*$", "$1");
            try {
                mine = Integer.parseInt(digits);
            } catch (NumberFormatException e) {
                mine = -1;
            }
        }
        JsonObject latest = null;
        for (JsonObject v : store.snapshot(route.kind)) {
            if (latest == null || Store.number(v, "VersionCode") > Store.number(latest, "VersionCode")) latest = v;
        }
        JsonObject o = new JsonObject();
        boolean needs = latest != null && mine >= 0 && mine < Store.number(latest, "VersionCode");
        o.addProperty("NeedsToUpdate", needs);
        o.addProperty("Forced", needs && "true".equalsIgnoreCase(Store.text(latest, "Forced")));
        o.addProperty("UpdateUrl", needs ? Store.text(latest, "UpdateUrl") : "");
        return o;
    }

    /** The rows of appSettings / fileRules / formRules changed after the stamps the app holds. */
    private JsonElement databaseSync(Req req) {
        JsonObject o = new JsonObject();
        o.add("AppSettingNewData", newer("appSettings", "OperateTime", req.text("AppSettingEditTime")));
        o.add("FileValidateNewData", newer("fileRules", "EditTime", req.text("FileValidateEditTime")));
        o.add("FormValidateNewData", newer("formRules", "EditTime", req.text("FormValidateEditTime")));
        return o;
    }

    private JsonArray newer(String kind, String field, String since) {
        long after = since == null || since.length() == 0 ? Long.MIN_VALUE : millis(since);
        JsonArray arr = new JsonArray();
        for (JsonObject r : store.snapshot(kind)) {
            if (millis(Store.text(r, field)) > after) {
                arr.add(r);
            }
        }
        return arr;
    }

    /** A real PNG of four random digits; the code is kept under the image's id. */
    private JsonElement captcha() {
        String code = String.format("%04d", store.random.nextInt(10000));
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + store.random.nextInt(80), 150 + store.random.nextInt(80), 150 + store.random.nextInt(80)));
            g.setStroke(new BasicStroke(1.5f));
            g.drawLine(store.random.nextInt(100), store.random.nextInt(40), store.random.nextInt(100), store.random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(store.random.nextInt(120), store.random.nextInt(120), store.random.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 22, 30 + store.random.nextInt(5) - 2);
        }
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bos);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String id = java.util.UUID.randomUUID().toString().replace("-", "");
        JsonObject rec = new JsonObject();
        rec.addProperty("Id", id);
        rec.addProperty("_Code", code);
        store.add("captchas", rec);
        JsonObject o = new JsonObject();
        o.addProperty("CaptchaImage", java.util.Base64.getEncoder().encodeToString(bos.toByteArray()));
        o.addProperty("CaptchaImageID", id);
        return o;
    }

    /** Issues a 6-digit code for Tel (no gateway: printed to stdout). SendType 0 = register, 1 = find password. */
    private JsonElement smsSend(Route route, Req req) {
        String tel = req.text("Tel");
        String sendType = req.text("SendType") == null ? "0" : req.text("SendType");
        if (tel == null || !tel.matches("^1\\d{10}$")) {
            throw new Fail(400, "请输入正确的手机号");
        }
        if (route.has("captcha")) {
            JsonObject cap = store.find("captchas", "Id", req.text("CatpchaImageID"));
            if (cap == null || !String.valueOf(Store.text(cap, "_Code")).equalsIgnoreCase(String.valueOf(req.text("CatpchaImageCode")))) {
                if (cap != null) store.remove("captchas", cap);
                throw new Fail(400, "图形验证码不正确");
            }
            store.remove("captchas", cap);
        }
        JsonObject user = userByName(tel);
        if (sendType.equals("0") && user != null) {
            throw new Fail(400, "该手机号已注册");
        }
        if (sendType.equals("1") && user == null) {
            throw new Fail(400, "该手机号未注册");
        }
        String code = String.format("%06d", store.random.nextInt(1000000));
        for (JsonObject old : store.findAll("smsCodes", "Tel", tel)) {
            if (eq(Store.text(old, "SendType"), sendType)) store.remove("smsCodes", old);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("Tel", tel);
        rec.addProperty("SendType", sendType);
        rec.addProperty("_Code", code);
        rec.addProperty("Time", System.currentTimeMillis());
        store.add("smsCodes", rec);
        System.out.println("[sms] to " + tel + " (SendType " + sendType + "): 验证码 " + code);
        JsonObject o = new JsonObject();
        o.addProperty("Result", true);
        return o;
    }

    /** The code issued to Tel for SendType, not older than 10 minutes; null when none matches. */
    private JsonObject smsCode(String tel, String sendType, String code) {
        for (JsonObject r : store.findAll("smsCodes", "Tel", tel)) {
            if (eq(Store.text(r, "SendType"), sendType == null ? "0" : sendType)
                    && eq(Store.text(r, "_Code"), code)
                    && System.currentTimeMillis() - (long) Store.number(r, "Time") < 10 * 60 * 1000L) {
                return r;
            }
        }
        return null;
    }

    private JsonElement smsCheck(Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", smsCode(req.text("Tel"), req.text("SendType"), req.text("VerificationCode")) != null);
        return o;
    }

    private JsonObject userByName(String name) {
        if (name == null) return null;
        JsonObject u = store.find("users", "UserName", name);
        return u != null ? u : store.find("users", "Tel", name);
    }

    private JsonElement login(Req req) {
        JsonObject user = userByName(req.text("UserName"));
        String pwd = req.text("Password");
        if (user == null || pwd == null || !pwd.equalsIgnoreCase(Store.text(user, "_Password"))) {
            throw new Fail(400, "用户名或密码错误");
        }
        return loginAnswer(user, req);
    }

    /** LoginSuccessBean: App (token), User, Web, Workers (first worker with every clinic of the user). */
    private JsonElement loginAnswer(JsonObject user, Req req) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("_Token", token);
        session.add("UserID", Store.get(user, "ID"));
        session.addProperty("LoginTime", Store.now());
        store.add("sessions", session);

        List<JsonObject> workers = store.findAll("workers", "UserID", Store.text(user, "ID"));
        JsonArray hospitals = new JsonArray();
        for (JsonObject w : workers) {
            JsonObject h = store.find("hospitals", "HospitalCode", Store.text(w, "HospitalCode"));
            if (h == null) continue;
            JsonObject hb = new JsonObject();
            hb.add("HospitalCode", Store.get(h, "HospitalCode"));
            hb.add("HospitalName", Store.get(h, "HospitalName"));
            hospitals.add(hb);
        }
        JsonArray ws = new JsonArray();
        for (JsonObject w : workers) {
            JsonObject wb = w.deepCopy();
            wb.add("WorkerID", Store.get(w, "Id"));
            JsonObject h = store.find("hospitals", "HospitalCode", Store.text(w, "HospitalCode"));
            if (h != null) wb.add("HospitalName", Store.get(h, "HospitalName"));
            wb.add("HospitalList", hospitals);
            ws.add(wb);
        }
        String imName = "im_" + Store.text(user, "ID");
        JsonObject app = new JsonObject();
        app.addProperty("AccessToken", token);
        app.addProperty("ExpiresIn", 7 * 24 * 3600);
        app.addProperty("IMUserName", imName);
        app.addProperty("IMPassword", token.substring(0, 12));
        JsonObject web = new JsonObject();
        web.addProperty("Cookie", "");
        web.addProperty("UserCookie", "");
        web.addProperty("IMUserName", imName);
        web.addProperty("IMPassword", token.substring(0, 12));
        JsonObject o = new JsonObject();
        o.add("App", app);
        o.add("User", user.deepCopy());
        o.add("Web", web);
        o.add("Workers", ws);
        return o;
    }

    private JsonElement logout(Req req) {
        if (req.session != null) {
            store.remove("sessions", req.session);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", "退出登录成功");
        return o;
    }

    /** Creates a clinic, its user and first worker from the register form, then logs in. */
    private JsonElement register(Req req) {
        String tel = req.text("Tel");
        String pwd = req.text("Pwd");
        String name = req.text("Name");
        String hospitalName = req.text("HospitalName");
        if (tel == null || pwd == null || pwd.length() == 0) {
            throw new Fail(400, "请填写手机号和密码");
        }
        if (name == null || name.length() == 0 || hospitalName == null || hospitalName.length() == 0) {
            throw new Fail(400, "请填写姓名和诊所名称");
        }
        if (userByName(tel) != null) {
            throw new Fail(400, "该手机号已注册");
        }
        JsonObject code = smsCode(tel, "0", req.text("CheckCode"));
        if (code == null) {
            throw new Fail(400, "短信验证码不正确或已过期");
        }
        store.remove("smsCodes", code);
        long n = store.nextNumber();
        JsonObject h = new JsonObject();
        h.addProperty("Id", store.newId());
        h.addProperty("HospitalCode", "H" + n);
        h.addProperty("HospitalName", hospitalName);
        h.addProperty("Tel", tel);
        h.addProperty("Province", req.text("Province"));
        h.addProperty("City", req.text("City"));
        h.addProperty("Area", req.text("Area"));
        h.addProperty("Address", req.text("Address"));
        h.addProperty("ContactPerson", name);
        h.addProperty("InvitationCode", req.text("RegCode"));
        h.addProperty("State", -1);
        h.addProperty("IsEffective", 1);
        h.addProperty("IsPay", 0);
        h.addProperty("TrialDays", 30);
        h.addProperty("AddDateTime", Store.now());
        store.add("hospitals", h);
        int userId = 1;
        for (JsonObject u : store.snapshot("users")) {
            userId = Math.max(userId, (int) Store.number(u, "ID") + 1);
        }
        JsonObject u = new JsonObject();
        u.addProperty("ID", userId);
        u.addProperty("UserName", tel);
        u.addProperty("Phone", tel);
        u.addProperty("Tel", tel);
        u.addProperty("RealName", name);
        u.addProperty("NickName", name);
        u.addProperty("Sex", 0);
        u.addProperty("_Password", pwd);
        store.add("users", u);
        JsonObject w = new JsonObject();
        w.addProperty("Id", store.newId());
        w.addProperty("UserID", userId);
        w.addProperty("WorkerCode", "W" + store.nextNumber());
        w.addProperty("WorkerName", name);
        w.addProperty("WorkerType", 0);
        w.addProperty("Level", 1);
        w.addProperty("IsSalesPerson", false);
        w.addProperty("AccessState", 1);
        w.addProperty("Tel", tel);
        w.addProperty("HospitalCode", h.get("HospitalCode").getAsString());
        w.addProperty("Province", req.text("Province"));
        w.addProperty("City", req.text("City"));
        w.addProperty("Area", req.text("Area"));
        w.addProperty("HeadImageUrl", "");
        w.addProperty("AddDateTime", Store.now());
        store.add("workers", w);
        return loginAnswer(u, req);
    }

    /** New password for Tel after the SMS check; the old one stops working and open sessions end. */
    private JsonElement findPassword(Req req) {
        String tel = req.text("Tel");
        JsonObject user = userByName(tel);
        if (user == null) {
            throw new Fail(400, "该手机号未注册");
        }
        JsonObject code = smsCode(tel, "1", req.text("VerificationCode"));
        if (code == null) {
            throw new Fail(400, "短信验证码不正确或已过期");
        }
        String pwd = req.text("Pwd");
        if (pwd == null || pwd.length() == 0) {
            throw new Fail(400, "请输入新密码");
        }
        store.remove("smsCodes", code);
        synchronized (store) {
            user.addProperty("_Password", pwd);
        }
        for (JsonObject s : store.findAll("sessions", "UserID", Store.text(user, "ID"))) {
            store.remove("sessions", s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMessage", "密码重置成功");
        return o;
    }

    private JsonElement imRegister(Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("IMUserName", "im_" + Store.text(req.session, "UserID"));
        o.addProperty("IMPassword", Store.text(req.session, "_Token").substring(0, 12));
        return o;
    }

    /** Keeps the "Attachment" part and answers HeadImage {Url} where it is served. */
    private JsonElement upload(Req req) {
        byte[] data = req.files.get("Attachment");
        if (data == null || data.length == 0) {
            throw new Fail(400, "请选择要上传的文件");
        }
        String name = req.fileNames.get("Attachment");
        name = name == null ? "file.jpg" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        String type = req.text("ServiceType") == null ? "0" : req.text("ServiceType").replaceAll("[^0-9A-Za-z]", "");
        String path = "/Upload/" + type + "/" + store.nextNumber() + "_" + name;
        synchronized (store) {
            store.uploads.put(path.toLowerCase(), data);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("Id", store.newId());
        rec.addProperty("Url", server.url().replaceAll("/$", "") + path);
        rec.addProperty("ServiceType", type);
        rec.addProperty("Size", data.length);
        rec.addProperty("AddDateTime", Store.now());
        store.add("uploads", rec);
        JsonObject o = new JsonObject();
        o.addProperty("Url", Store.text(rec, "Url"));
        return o;
    }

    /** Uploaded files, then the seed's "files" (chart templates, static pages, coupon covers); Templates/X.html falls back to Templates/default.html. */
    byte[] staticFile(String path) {
        String p = path.replaceAll("/+", "/");
        synchronized (store) {
            byte[] up = store.uploads.get(p.toLowerCase());
            if (up != null) return up;
        }
        JsonObject files = store.doc("files");
        String rel = p.startsWith("/") ? p.substring(1) : p;
        for (String k : files.keySet()) {
            if (k.equalsIgnoreCase(rel)) {
                String v = files.get(k).getAsString();
                // an image is kept as a data: URL (data:image/png;base64,...)
                if (v.startsWith("data:")) return java.util.Base64.getDecoder().decode(v.substring(v.indexOf(',') + 1));
                return v.getBytes(StandardCharsets.UTF_8);
            }
        }
        if (rel.toLowerCase().startsWith("templates/") && files.has("Templates/default.html")) {
            return files.get("Templates/default.html").getAsString().getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    // =====================================================================
    // small helpers
    // =====================================================================

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray arr = new JsonArray();
        for (JsonObject r : rows) arr.add(r);
        return arr;
    }

    private static int intParam(Req req, int dflt, String... names) {
        for (String n : names) {
            String v = req.text(n);
            if (v != null) {
                try {
                    return (int) Double.parseDouble(v.trim());
                } catch (NumberFormatException e) {
                    // try the next name
                }
            }
        }
        return dflt;
    }

    private static boolean eq(String a, String b) {
        return a != null && b != null && sameValue(a, b);
    }

    /** Text equal without regard to case, or equal as numbers ("1" and "1.0"). */
    private static boolean sameValue(String a, String b) {
        if (a.equalsIgnoreCase(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String norm(String time) {
        return time.trim().replace('T', ' ');
    }

    /** Millis of "yyyy-MM-dd[ T]HH:mm:ss[.SSS]" or "yyyy-MM-dd"; 0 when unreadable. */
    static long millis(String time) {
        if (time == null || time.trim().length() == 0) return 0;
        String s = norm(time);
        String[] patterns = {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                String t = s;
                if (p.endsWith("SSS") && t.indexOf('.') > 0) {
                    String frac = (t.substring(t.indexOf('.') + 1).replaceAll("[^0-9].*$", "") + "000").substring(0, 3);
                    t = t.substring(0, t.indexOf('.')) + "." + frac;
                }
                if (t.length() != p.length()) continue;
                return f.parse(t).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        return 0;
    }

    private static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
