// Part of the server replacement standing for the app's backend, which cannot be had here (see StubServer.java).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.array;
import static server.StubServer.fail;
import static server.StubServer.str;

/**
 * Cooperation-customer orders, found by customInfo.customOrderNumber (the shipping notice number), with their
 * logistics node history (20 待接单 .. 40 在途中 .. 80 已签收, 90 已拒收, 0 已取消; the last one is newLogisticsNode).
 */
final class Cooperation {
    static final String C = "jiashiyun-order/admin-api/order/cooperate/customer";
    static final String INVALID = "扫描订单已签收或二维码无效，请核实后重试。";

    private final StubServer s;

    Cooperation(StubServer s) {
        this.s = s;
        s.route("GET", C, true, q -> {
            String n = q.q("customerOrderNumber");
            JsonArray out = new JsonArray();
            if (n == null) return out;
            for (JsonElement e : s.orders) {
                String number = str(e.getAsJsonObject(), "customInfo.customOrderNumber");
                if (number != null && number.contains(n.trim())) out.add(Orders.view(e.getAsJsonObject()));
            }
            return out;
        });
        s.route("GET", C + "/scan-code/exclude-signed", true, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : open(q.q("customerOrderNumber"))) out.add(Orders.view(o));
            return out;
        });
        s.route("POST", C + "/scan-code/shipping", true, q -> {
            JsonObject b = q.obj();
            String where = str(b, "nodeDetailed");
            List<JsonObject> list = open(str(b, "customerOrderNumber"));
            if (list.isEmpty()) throw fail(INVALID);
            if (where == null || where.isBlank()) throw fail("定位失败，请重试");
            for (JsonObject o : list) addNode(o, 40, where, q.user);
            return true;
        });
        s.route("POST", C + "/scan-code/sign", true, q -> {
            JsonObject t = q.obj();
            String number = str(t, "customerOrderNumber"), id = str(t, "ordersId");
            if (number == null && id != null && s.order(id) != null) number = str(s.order(id), "customInfo.customOrderNumber");
            List<JsonObject> list = open(number);
            if (id != null) list.removeIf(o -> !id.equals(str(o, "id")));
            if (list.isEmpty()) throw fail(INVALID);
            for (JsonObject o : list) Orders.sign(o, t, t.get("pictures"), q.user);
            return true;
        });
    }

    /** The not yet finished (signed, refused or cancelled) orders of a customer order number. */
    private List<JsonObject> open(String number) {
        List<JsonObject> out = new ArrayList<>();
        if (number == null) return out;
        for (JsonElement e : s.orders) {
            JsonObject o = e.getAsJsonObject();
            JsonArray nodes = o.getAsJsonArray("nodes");
            int last = nodes == null || nodes.isEmpty() ? -1 : nodes.get(nodes.size() - 1).getAsJsonObject().get("nodeStatus").getAsInt();
            if (number.trim().equals(str(o, "customInfo.customOrderNumber")) && last != 80 && last != 90 && last != 0) out.add(o);
        }
        return out;
    }

    static void addNode(JsonObject o, int status, String detail, JsonObject driver) {
        JsonObject n = new JsonObject();
        n.addProperty("createTime", StubServer.now());
        n.addProperty("mobile", str(driver, "mobile"));
        n.addProperty("nodeDetailed", detail);
        n.addProperty("nodeStatus", status);
        array(o, "nodes").add(n);
    }
}
