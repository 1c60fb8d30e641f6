// Part of the server replacement standing for the app's backend, which cannot be had here (see StubServer.java).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.StubServer.fail;
import static server.StubServer.str;

/**
 * Dictionaries, the region tree, the app version, driver messages, file upload/download and the OCR
 * stand-in (no OCR service can be had here: it answers success with no recognised fields).
 */
final class Misc {
    static final String SYS = "jiashiyun-system/admin-api/";
    static final String INFRA = "jiashiyun-infra/infra/file/";

    private final StubServer s;
    private final Map<String, StubServer.Raw> files = new HashMap<>();

    Misc(StubServer s) {
        this.s = s;
        s.route("POST", SYS + "system/dict-data/list-dictDatas-fromCache-batch", true, q -> {
            JsonObject out = new JsonObject(), dicts = s.seed.getAsJsonObject("dicts");
            for (JsonElement t : q.json().getAsJsonArray())
                out.add(t.getAsString(), dicts.has(t.getAsString()) ? dicts.get(t.getAsString()).deepCopy() : new JsonArray());
            return out;
        });
        s.route("GET", SYS + "system/areaInfo/getAreaInfoTreeList", true, q -> s.seed.getAsJsonArray("regions").deepCopy());
        // Asked before login too (CFHomeActivity), so open.
        s.route("GET", "jiashiyun-resource/admin-api/app-version/latest", false, q -> {
            JsonObject v = s.seed.getAsJsonObject("appVersion").deepCopy();
            if (!String.valueOf(q.qi("typeEnum", 0)).equals(str(v, "typeEnum"))) return JsonNull.INSTANCE;
            v.remove("typeEnum");
            return v;
        });

        s.route("GET", SYS + "message/getMessageOne", true, q -> {
            List<JsonObject> list = messages(q.uid(), q.q("messageTemplate"));
            return list.isEmpty() ? JsonNull.INSTANCE : list.get(0);
        });
        s.route("POST", SYS + "message/page", true, q -> {
            JsonObject b = q.obj(), out = new JsonObject();
            List<JsonObject> all = messages(q.uid(), str(b, "messageTemplate"));
            int no = b.has("pageNo") ? b.get("pageNo").getAsInt() : 1, size = b.has("pageSize") ? b.get("pageSize").getAsInt() : 10;
            if (no < 1 || size < 1) throw fail("分页参数不正确");
            JsonArray list = new JsonArray();
            for (long i = (long) (no - 1) * size; i < Math.min(all.size(), (long) no * size); i++) list.add(all.get((int) i));
            out.add("list", list);
            out.addProperty("total", all.size());
            return out;
        });
        s.route("POST", SYS + "message/updateMessage", true, q -> {
            JsonObject b = q.obj();
            for (JsonElement e : s.seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("driverId").getAsInt() == q.uid() && str(m, "messageId").equals(str(b, "messageId"))) {
                    m.addProperty("read", !b.has("read") || b.get("read").getAsBoolean());
                    return true;
                }
            }
            throw fail("消息不存在");
        });

        s.route("POST", INFRA + "upload", true, q -> {
            Part file = filePart(q);
            String name = file.name().replaceAll("[^\\w.-]", "_"), id = String.valueOf(files.size() + 1);
            files.put(id, new StubServer.Raw(file.bytes(), file.type()));
            JsonObject out = new JsonObject();
            out.addProperty("downloadUrl", s.baseUrl() + "files/" + id + "/" + (name.isEmpty() ? "file" : name));
            return out;
        });
        s.route("GET", "files/{id}/{name}", false, q -> {
            StubServer.Raw f = files.get(q.p(0));
            if (f == null) throw fail("文件不存在");
            return f;
        });
        StubServer.Handler ocr = q -> {
            if (str(q.obj(), "url") == null || str(q.obj(), "url").isBlank()) throw fail("图片地址不能为空");
            return new JsonObject();
        };
        s.route("POST", INFRA + "aliOcr/idCardOcr", true, ocr);
        s.route("POST", INFRA + "aliOcr/driverLicenseOcr", true, ocr);
    }

    /** The driver's messages (of one template, when asked), newest first, with seconds since and the unread count. */
    private List<JsonObject> messages(int me, String template) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("driverId").getAsInt() == me && (template == null || template.equals(str(m, "messageTemplate")))) out.add(m);
        }
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        long unread = out.stream().filter(m -> !StubServer.isTrue(m, "read")).count();
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject m : out) {
            JsonObject v = m.deepCopy();
            v.remove("driverId");
            v.addProperty("second", Duration.between(LocalDateTime.parse(str(m, "createTime"), StubServer.TIME), LocalDateTime.now()).getSeconds());
            v.addProperty("unRead", unread);
            views.add(v);
        }
        return views;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private record Part(byte[] bytes, String type, String name) {}

    /** The multipart part named "file". */
    private static Part filePart(StubServer.Req q) {
        Matcher m = BOUNDARY.matcher(q.contentType == null ? "" : q.contentType);
        if (!m.find()) throw fail("请选择文件");
        byte[] body = q.body, delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, delim, 0); at >= 0; ) {
            int next = indexOf(body, delim, at + delim.length);
            if (next < 0) break;
            int head = at + delim.length + 2, split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            if (split > 0 && split < next) {
                String headers = new String(body, head, split - head, StandardCharsets.UTF_8);
                if (headers.matches("(?is).*name=\"file\".*")) {
                    Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                    Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                    String type = ct.find() ? ct.group(1) : "application/octet-stream";
                    return new Part(Arrays.copyOfRange(body, split + 4, next - 2), type, fn.find() ? fn.group(1) : "");
                }
            }
            at = next;
        }
        throw fail("请选择文件");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
