package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands for the app's backend (the system, resource, order and infra services behind
 * HostConfig.API_HOST), which cannot be had here. A small in-process HTTP server with the same paths,
 * the {code, data, msg} envelope (HTTP 200, code 0 = success, code 401 = no valid token) and real rules:
 * slider captcha, SMS codes (printed on the console, standing for the SMS gateway), tokens, the order
 * state machine, cooperation-customer logistics nodes, messages, files, profile and password.
 * State lives in memory, seeded from stubs/server/seed.json (classpath /server/seed.json).
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A business refusal: answered as {code, msg} with HTTP 200. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** Raw bytes answered as they are (downloads). */
    record Raw(byte[] bytes, String type) {}

    interface Handler { Object on(Req q) throws Exception; }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) {}

    /** One request: path parameters, query, body and the logged-in driver. */
    static final class Req {
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        byte[] body;
        String contentType, token;
        JsonObject user;

        String q(String name) { String v = query.get(name); return v == null || v.isEmpty() ? null : v; }
        int qi(String name, int def) { String v = q(name); return v == null ? def : Integer.parseInt(v.trim()); }
        String p(int i) { return params.get(i); }
        JsonElement json() { return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); }
        JsonObject obj() { return json().getAsJsonObject(); }
        int uid() { return user.get("id").getAsInt(); }
    }

    final JsonObject seed;
    final JsonArray drivers, orders;
    final Map<String, Integer> tokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    final Auth auth;
    final Orders orderDesk;

    private StubServer() {
        seed = loadSeed();
        drivers = seed.getAsJsonArray("drivers");
        orders = seed.getAsJsonArray("orders");
        auth = new Auth(this);
        new Profile(this);
        orderDesk = new Orders(this);
        new Cooperation(this);
        new Misc(this);
    }

    public static StubServer start() { return start(0); }

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** Fresh state from the seed on the same port (the app keeps its HTTP clients across tests). */
    public synchronized StubServer reset() {
        StubServer s = new StubServer();
        s.http = http;
        http.removeContext("/");
        http.createContext("/", s::handle);
        return s;
    }

    /** Standalone run: optional port argument; prints the base URL to point HostConfig.API_HOST at. */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server at " + s.baseUrl());
    }

    // ---- accessors for tests ----

    /** The last SMS code sent to mobile for type (1 login, 4 password, 11 cancellation) and not used yet. */
    public synchronized String lastSmsCode(String mobile, int type) { return auth.sms.get(mobile + "|" + type); }

    /** The gap's x of the captcha with this token (null when unknown or already checked). */
    public synchronized Integer captchaGapX(String token) {
        Auth.Captcha c = auth.captchas.get(token);
        return c == null ? null : c.gapX();
    }

    /** Logs the driver with this mobile in without captcha/SMS, as a stored token from an earlier login. */
    public synchronized String issueToken(String mobile) { return newToken(driverByMobile(mobile)); }

    public synchronized boolean tokenValid(String token) { return tokens.containsKey(token); }

    public synchronized Integer orderProgress(String id) {
        JsonObject o = order(id);
        return o == null ? null : progress(o);
    }

    /** The whole stored order (incl. pictures, pickup/sign records, rejects and nodes) as JSON. */
    public synchronized String orderJson(String id) { JsonObject o = order(id); return o == null ? null : o.toString(); }

    /** The logistics node statuses of an order, oldest first. */
    public synchronized List<Integer> nodeStatuses(String orderId) {
        List<Integer> out = new ArrayList<>();
        JsonObject o = order(orderId);
        if (o != null && o.has("nodes")) o.getAsJsonArray("nodes").forEach(n -> out.add(n.getAsJsonObject().get("nodeStatus").getAsInt()));
        return out;
    }

    /** The stored driver record (incl. password, identity, lastReport, cancelled) as JSON. */
    public synchronized String driverJson(String mobile) { JsonObject d = driverByMobile(mobile); return d == null ? null : d.toString(); }

    /** Sets the latest app version the server announces (an integer string). */
    public synchronized void setAppVersion(String version) { seed.getAsJsonObject("appVersion").addProperty("version", version); }

    // ---- routing ----

    void route(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), auth, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!r.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
                Req q = new Req();
                for (int i = 1; i <= m.groupCount(); i++) q.params.add(m.group(i));
                String raw = ex.getRequestURI().getRawQuery();
                if (raw != null) for (String kv : raw.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) q.query.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
                }
                q.body = ex.getRequestBody().readAllBytes();
                q.contentType = ex.getRequestHeaders().getFirst("Content-Type");
                String a = ex.getRequestHeaders().getFirst("Authorization");
                q.token = a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null;
                JsonObject env = new JsonObject();
                Object out = null;
                synchronized (this) {
                    try {
                        Integer uid = q.token == null ? null : tokens.get(q.token);
                        q.user = uid == null ? null : driverById(uid);
                        if (r.auth && q.user == null) throw new Fail(401, "账号未登录或登录已过期");
                        out = r.handler.on(q);
                        env.addProperty("code", 0);
                        env.add("data", out instanceof JsonElement je ? je : GSON.toJsonTree(out));
                        env.addProperty("msg", "");
                    } catch (Fail f) {
                        env.addProperty("code", f.code);
                        env.addProperty("msg", f.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        env.addProperty("code", 400);
                        env.addProperty("msg", "请求参数不正确");
                    }
                }
                if (out instanceof Raw file) send(ex, 200, file.bytes(), file.type());
                else send(ex, 200, GSON.toJson(env).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
                return;
            }
            send(ex, 404, "{\"code\":404,\"msg\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8), "application/json");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static JsonObject loadSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/seed.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    // ---- shared helpers ----

    static Fail fail(String msg) { return new Fail(400, msg); }

    static String now() { return LocalDateTime.now().format(TIME); }

    /** The string at a dotted path, or null. */
    static String str(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }

    static JsonObject child(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonObject)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static JsonArray array(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonArray)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean isTrue(JsonObject o, String path) { return "true".equals(str(o, path)); }

    static int progress(JsonObject o) { String p = str(o, "status.progress"); return p == null ? -1 : Integer.parseInt(p); }

    static void setProgress(JsonObject o, int p) { child(o, "status").addProperty("progress", p); }

    JsonObject order(String id) {
        for (JsonElement e : orders) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    JsonObject driverById(int id) {
        for (JsonElement e : drivers) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject driverByMobile(String mobile) {
        for (JsonElement e : drivers) if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        return null;
    }

    String newToken(JsonObject driver) {
        if (driver == null) throw fail("账号不存在");
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, driver.get("id").getAsInt());
        return t;
    }
}
