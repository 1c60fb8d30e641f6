package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Calls the server replacement as the app does (JSON in, {code,data,msg} out), for tests of its rules. */
public final class Api {
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    public final StubServer server;
    public String token;

    public Api(StubServer server) { this.server = server; }

    public JsonObject call(String method, String path, Object body) {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json; charset=UTF-8");
        if (token != null) b.header("Authorization", "Bearer " + token);
        String json = body == null ? "" : body instanceof String s ? s : StubServer.GSON.toJson(body);
        b.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        try {
            return JsonParser.parseString(HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonObject get(String path) { return call("GET", path, null); }
    public JsonObject post(String path, Object body) { return call("POST", path, body); }
    public JsonObject put(String path, Object body) { return call("PUT", path, body); }

    public static int code(JsonObject r) { return r.get("code").getAsInt(); }
    public static JsonElement data(JsonObject r) { return r.get("data"); }

    /** Logs in with the seed password and keeps the token. */
    public Api login(String mobile) {
        token = server.issueToken(mobile);
        return this;
    }
}
