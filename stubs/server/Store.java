/*
 * Stand-in for the clinic backend's data store (part of the server stand-in, see README.md).
 * Records are kept per kind ("workers", "hospitals", "bookings", ...) as Gson JsonObjects, loaded
 * from seed.json at start. Keys that begin with "_" (password hashes) never leave the server.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    /** Kinds that hold records (JSON arrays in the seed). */
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<String, List<JsonObject>>();
    /** Kinds that hold one document (JSON objects in the seed, e.g. "address", "files"). */
    private final Map<String, JsonObject> docs = new LinkedHashMap<String, JsonObject>();
    /** Uploaded files: path → bytes. */
    final Map<String, byte[]> uploads = new LinkedHashMap<String, byte[]>();
    private final AtomicLong seq = new AtomicLong(1000);
    final Random random = new Random();

    static Store fromSeed() {
        Store store = new Store();
        JsonObject seed = JsonParser.parseString(readSeed("seed.json")).getAsJsonObject();
        // each area's records (seed-patients.json, ...) join the seed's
        for (String area : new String[]{"patients", "instalments", "appointments", "charges", "statistics", "outwards", "records", "contacts"}) {
            String more = readSeed("seed-" + area + ".json");
            if (more == null) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(more).getAsJsonObject().entrySet()) {
                JsonElement old = seed.get(e.getKey());
                if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                    old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        old.getAsJsonObject().add(f.getKey(), f.getValue());
                    }
                } else {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) {
                continue;
            }
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    list.add(item.getAsJsonObject());
                }
                store.kinds.put(e.getKey().toLowerCase(), list);
                if (e.getKey().equalsIgnoreCase("hospitals")) {
                    // a seed clinic without a creation time is created now, so its trial runs from the start
                    for (JsonObject h : list) {
                        if (!h.has("AddDateTime")) {
                            h.addProperty("AddDateTime", now());
                        }
                    }
                }
            } else if (e.getValue().isJsonObject()) {
                store.docs.put(e.getKey().toLowerCase(), e.getValue().getAsJsonObject());
            }
        }
        return store;
    }

    /**
     * A seed file: seed.json from -Dclinic.seed, then stubs/server/NAME under the working dir, then
     * NAME, then the class path; null for a missing area file.
     */
    private static String readSeed(String name) {
        try {
            String prop = name.equals("seed.json") ? System.getProperty("clinic.seed") : null;
            String[] candidates = {prop, "stubs/server/" + name, name};
            for (String c : candidates) {
                if (c != null && new File(c).isFile()) {
                    return new String(Files.readAllBytes(new File(c).toPath()), StandardCharsets.UTF_8);
                }
            }
            InputStream in = Store.class.getResourceAsStream("/server/" + name);
            if (in == null && !name.equals("seed.json")) {
                return null;
            }
            if (in == null) {
                throw new IllegalStateException("seed.json not found (set -Dclinic.seed=path)");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            int n;
            while ((n = reader.read(buf)) > 0) {
                sb.append(buf, 0, n);
            }
            reader.close();
            return sb.toString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized List<JsonObject> all(String kind) {
        List<JsonObject> list = kinds.get(kind.toLowerCase());
        if (list == null) {
            list = new ArrayList<JsonObject>();
            kinds.put(kind.toLowerCase(), list);
        }
        return list;
    }

    /** A copy of the kind's list, safe to filter while others write. */
    synchronized List<JsonObject> snapshot(String kind) {
        return new ArrayList<JsonObject>(all(kind));
    }

    synchronized JsonObject doc(String kind) {
        JsonObject d = docs.get(kind.toLowerCase());
        if (d == null) {
            d = new JsonObject();
            docs.put(kind.toLowerCase(), d);
        }
        return d;
    }

    synchronized void add(String kind, JsonObject record) {
        all(kind).add(record);
    }

    synchronized boolean remove(String kind, JsonObject record) {
        return all(kind).remove(record);
    }

    /** First record of the kind whose field (any case) equals value (as text, any case). */
    synchronized JsonObject find(String kind, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject r : all(kind)) {
            String v = text(r, field);
            if (v != null && v.equalsIgnoreCase(value)) {
                return r;
            }
        }
        return null;
    }

    synchronized List<JsonObject> findAll(String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : all(kind)) {
            String v = text(r, field);
            if (v != null && value != null && v.equalsIgnoreCase(value)) {
                out.add(r);
            }
        }
        return out;
    }

    String newId() {
        return String.valueOf(seq.incrementAndGet());
    }

    long nextNumber() {
        return seq.incrementAndGet();
    }

    // ---------- JSON helpers ----------

    /** The member whose name equals field without regard to case, or null. */
    static String key(JsonObject r, String field) {
        if (r.has(field)) {
            return field;
        }
        for (String k : r.keySet()) {
            if (k.equalsIgnoreCase(field)) {
                return k;
            }
        }
        return null;
    }

    static JsonElement get(JsonObject r, String field) {
        String k = key(r, field);
        return k == null ? null : r.get(k);
    }

    static String text(JsonObject r, String field) {
        JsonElement e = get(r, field);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double number(JsonObject r, String field) {
        String t = text(r, field);
        if (t == null || t.length() == 0) {
            return 0;
        }
        try {
            return Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sets field, keeping the record's own spelling of the name when it has one. */
    static void put(JsonObject r, String field, JsonElement value) {
        String k = key(r, field);
        r.add(k == null ? field : k, value);
    }

    /** A deep copy without the "_" keys, for answers. */
    static JsonElement publicCopy(JsonElement e) {
        if (e == null) {
            return null;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (!m.getKey().startsWith("_")) {
                    out.add(m.getKey(), publicCopy(m.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(publicCopy(item));
            }
            return out;
        }
        return e;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
