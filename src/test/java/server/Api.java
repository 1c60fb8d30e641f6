package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.crypto.Cipher;

/** Calls the server replacement as the app does (JSON in, {code,data,msg} out), for what a test prepares or checks beside the screens. */
public final class Api {
    public static final String SYS = "jiashiyun-system/admin-api/system/";
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    public final StubServer server;
    public String token;

    public Api(StubServer server) { this.server = server; }

    public JsonObject post(String path, Object body) {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json; charset=UTF-8")
                .header("Authorization", "Bearer " + token)
                .POST(HttpRequest.BodyPublishers.ofString(StubServer.GSON.toJson(body))).build();
        try {
            return JsonParser.parseString(HTTP.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static int code(JsonObject r) { return r.get("code").getAsInt(); }
    public static JsonElement data(JsonObject r) { return r.get("data"); }

    /** Adds [n] copies of order [id] under the ids id-1 .. id-n, as if the driver had that many more such orders. */
    public void copyOrder(String id, int n) {
        synchronized (server) {
            for (int i = 1; i <= n; i++) {
                JsonObject o = server.order(id).deepCopy();
                o.addProperty("id", id + "-" + i);
                server.orders.add(o);
            }
        }
    }

    /** A passed slider captcha's one-time verification string, as the app's AuthDialog hands it on. */
    public String captchaPass() {
        JsonObject rep = data(post(SYS + "captcha/get", java.util.Map.of("captchaType", "blockPuzzle"))).getAsJsonObject().getAsJsonObject("repData");
        String token = rep.get("token").getAsString(), key = rep.get("secretKey").getAsString();
        String point = "{\"x\":" + server.captchaGapX(token) + ".0,\"y\":5.0}";
        post(SYS + "captcha/check", java.util.Map.of("captchaType", "blockPuzzle", "pointJson", Auth.aes(Cipher.ENCRYPT_MODE, point, key), "token", token));
        return Auth.aes(Cipher.ENCRYPT_MODE, token + "---" + point, key);
    }
}
