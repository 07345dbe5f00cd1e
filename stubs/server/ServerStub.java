/*
 * Stand-in for the clinic backend (the app's server.example host), for tests and local runs.
 * A small HTTP server (com.sun.net.httpserver + Gson) that keeps records per kind, starting from
 * seed.json, and answers the paths of ConstantApiUrl through one table (Routes.TABLE). See
 * README.md. Start: ServerStub.start(port) (0 = any free port), or main(args) with the port.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public class ServerStub {

    private final HttpServer http;
    volatile Store store;
    final Routes routes = new Routes();
    volatile Actions actions;

    private ServerStub(int port) throws IOException {
        store = Store.fromSeed();
        actions = new Actions(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public static ServerStub start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            ServerStub s = new ServerStub(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app takes as -Dclinic.server. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * What a person reads off the captcha image or the SMS message: the code the server keeps for
     * the newest captcha ("captchas") or the newest SMS code sent to that phone ("smsCodes").
     */
    public String issuedCode(String kind, String tel) {
        String code = null;
        for (com.google.gson.JsonObject r : store.snapshot(kind)) {
            if (tel == null || tel.equals(Store.text(r, "Tel"))) {
                code = Store.text(r, "_Code");
            }
        }
        return code;
    }

    /** Adds a record of that kind, as the app's own screens would have (tests set up with it). */
    public void put(String kind, String json) {
        store.add(kind, com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }

    /** Merges the fields into the records whose field has that value. */
    public void edit(String kind, String field, String value, String json) {
        com.google.gson.JsonObject fields = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        for (com.google.gson.JsonObject r : store.findAll(kind, field, value)) {
            synchronized (store) {
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : fields.entrySet()) {
                    r.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** The records of that kind as JSON, what the server now holds (tests read them). */
    public java.util.List<String> records(String kind) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        for (com.google.gson.JsonObject r : store.snapshot(kind)) {
            out.add(r.toString());
        }
        return out;
    }

    /** While set, every API call answers 503 with this SystemUpdateBean body (the system is being updated). */
    private volatile String maintenance;

    public void setMaintenance(String systemUpdateJson) {
        maintenance = systemUpdateJson;
    }

    /** Back to the seed: the tests start each case from it. */
    public void reset() {
        maintenance = null;
        store = Store.fromSeed();
        actions = new Actions(this);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ServerStub s = start(port);
        System.out.println("clinic server stand-in: " + s.url() + "  (app: -Dclinic.server=" + s.url() + ")");
    }

    // ---------- one request ----------

    /** What the app sent: method, path after /api, params from query and body (keys any case), headers. */
    static final class Req {
        String method;
        String path;
        final Map<String, JsonElement> params = new LinkedHashMap<String, JsonElement>();
        JsonElement body;
        Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        Map<String, String> fileNames = new LinkedHashMap<String, String>();
        String token;
        String hospital;
        String userAgent;
        JsonObject session;

        /** The param named name, any case; null when absent. */
        JsonElement param(String name) {
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        String text(String name) {
            JsonElement e = param(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    /** An answer: status and JSON or text body. Thrown as Fail for errors. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A file answer (status 200): its bytes and content type, thrown by an action that answers a download. */
    static final class FileAnswer extends RuntimeException {
        final byte[] data;
        final String type;
        /** The name the file is saved under (Content-Disposition), or null. */
        String name;

        FileAnswer(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String rawPath = rawPath(ex);
            if (!rawPath.toLowerCase().startsWith("/api/")) {
                byte[] file = actions.staticFile(decode(rawPath));
                if (file == null) {
                    throw new Fail(404, "文件不存在");
                }
                out = file;
                type = contentType(rawPath);
            } else if (maintenance != null) {
                status = 503;
                out = maintenance.getBytes(StandardCharsets.UTF_8);
            } else {
                Req req = read(ex);
                Routes.Route route = routes.find(req.method, req.path);
                if (route == null) {
                    throw new Fail(404, "接口不存在: " + req.path);
                }
                if (!route.has("anon") || req.token != null) {
                    req.session = actions.session(req.token);
                    if (req.session == null && !route.has("anon")) {
                        throw new Fail(401, "登录已失效，请重新登录");
                    }
                }
                JsonElement answer = actions.run(route, req);
                // a seed value may name the server itself ("{BaseUrl}Upload/...")
                out = (answer == null ? "{}" : Store.publicCopy(answer).toString().replace("{BaseUrl}", url())).getBytes(StandardCharsets.UTF_8);
            }
        } catch (FileAnswer f) {
            type = f.type;
            out = f.data;
            if (f.name != null) {
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + java.net.URLEncoder.encode(f.name, "UTF-8") + "\"");
            }
        } catch (Fail f) {
            status = f.status;
            type = "text/plain; charset=utf-8";
            out = String.valueOf(f.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            type = "text/plain; charset=utf-8";
            out = ("服务器错误: " + e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Date", httpDate(new Date()));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    /** The path as sent; "//StaticPages/x" (BaseUrl() + "/StaticPages/...") would else parse as an authority. */
    private static String rawPath(HttpExchange ex) {
        java.net.URI uri = ex.getRequestURI();
        String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            path = "/" + uri.getRawAuthority() + path;
        }
        return path.replaceAll("/{2,}", "/");
    }

    /** The form HttpHelper's formatTo ("EEE, dd MMM yyyy HH:mm:ss z", Locale.US) parses. */
    static String httpDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(date);
    }

    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase();
        req.path = decode(rawPath(ex).substring(4));
        req.token = blankToNull(ex.getRequestHeaders().getFirst("Authorization"));
        req.hospital = blankToNull(ex.getRequestHeaders().getFirst("Hospital"));
        req.userAgent = ex.getRequestHeaders().getFirst("User-Agent");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.length() == 0) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                req.params.put(k, new JsonPrimitive(v));
            }
        }
        byte[] raw = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            Multipart.parse(ct, raw, req);
        } else if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    req.body = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new Fail(400, "请求格式不正确");
                }
                if (req.body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : req.body.getAsJsonObject().entrySet()) {
                        req.params.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return req;
    }

    /** Lenient: the app does not URL-encode its values, so a stray "%" or "+" stays as it is. */
    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s.trim()) ? null : s.trim();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".html") || p.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".js")) {
            return "application/javascript";
        }
        return "application/octet-stream";
    }

    /** Minimal multipart/form-data reader: text parts become params, file parts go to req.files. */
    static final class Multipart {
        static void parse(String contentType, byte[] raw, Req req) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            String boundary = contentType.substring(b + 9).replace("\"", "").trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<int[]> spans = new java.util.ArrayList<int[]>();
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                int next = indexOf(raw, delim, start);
                if (next < 0) {
                    break;
                }
                spans.add(new int[]{start, next});
                pos = next;
            }
            for (int[] span : spans) {
                int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), span[0]);
                if (headerEnd < 0 || headerEnd > span[1]) {
                    continue;
                }
                String headers = new String(raw, span[0], headerEnd - span[0], StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = span[1] - 2; // the CRLF before the next delimiter
                if (dataEnd < dataStart) {
                    dataEnd = dataStart;
                }
                byte[] data = java.util.Arrays.copyOfRange(raw, dataStart, dataEnd);
                String name = attr(headers, "name");
                String filename = attr(headers, "filename");
                if (name == null) {
                    continue;
                }
                if (filename != null) {
                    req.files.put(name, data);
                    req.fileNames.put(name, filename);
                } else {
                    req.params.put(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
                }
            }
        }

        private static String attr(String headers, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
