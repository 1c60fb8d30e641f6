// Part of the server replacement standing for the app's backend, which cannot be had here (see StubServer.java).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static server.StubServer.array;
import static server.StubServer.child;
import static server.StubServer.fail;
import static server.StubServer.isTrue;
import static server.StubServer.progress;
import static server.StubServer.setProgress;
import static server.StubServer.str;

/**
 * The driver's orders: waiting lists, own lists, detail, take / refuse (303->304|302, 502->601|501),
 * pickup by code and batch-take-cargo (304->401), sign and batch-sign (601->801), groups, trunk lines.
 * An order's pickup leg belongs to pickupDriverId, its delivery leg to deliveryDriverId, its trunk leg to trunkDriverId.
 */
final class Orders {
    static final String O = "jiashiyun-order/admin-api/orders/";
    /** Server-side fields not shown in the order's JSON. */
    static final Set<String> PRIVATE = Set.of("pickUpCode", "pickupDriverId", "deliveryDriverId", "trunkDriverId",
            "trunkSite", "nodes", "rejects", "groupId", "exFlag", "receivingCustomer");

    private final StubServer s;
    private final Map<String, String> regionNames = new HashMap<>();
    private final Random rnd = new Random();

    Orders(StubServer s) {
        this.s = s;
        indexRegions(s.seed.getAsJsonArray("regions"));
        s.route("GET", O + "goGetOrders", true, q -> {
            int g = q.qi("getOrSendGoodsType", 0);
            return page(q, select(q, o -> waiting(o, g, q.uid())), o -> confirmItem(q, o, g));
        });
        s.route("GET", O + "goGetOrdersNum", true, q -> {
            JsonObject n = new JsonObject();
            int get = select(q, o -> waiting(o, 0, q.uid())).size(), send = select(q, o -> waiting(o, 1, q.uid())).size();
            n.addProperty("goGetOrderNum", get);
            n.addProperty("goSendOrderNum", send);
            n.addProperty("allOrdersNum", get + send);
            return n;
        });
        s.route("GET", O + "driverOrdersPage", true, q -> {
            int g = q.qi("getOrSendGoodsType", 0), type = q.qi("type", 0), me = q.uid();
            return page(q, select(q, o -> own(o, g, type, me)), o -> driverItem(q, o, g));
        });
        s.route("GET", O + "driverLineOrdersPage", true, q -> {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                if (l.get("driverId").getAsInt() != q.uid()) continue;
                int n = lineOrders(q.uid(), str(l, "consignorConsigneeSite")).size();
                l.remove("driverId");
                l.addProperty("ordersNum", n);
                if (n > 0) lines.add(l);
            }
            return page(q, lines, l -> l);
        });
        s.route("GET", O + "driverLineOrderList", true, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : lineOrders(q.uid(), q.q("site"))) {
                JsonObject r = new JsonObject();
                r.add("id", o.get("id"));
                r.add("orderNumber", o.get("orderNumber"));
                r.addProperty("cargoNumber", str(o, "cargo.cargoNumber"));
                r.addProperty("trunkLineTime", str(o, "trunkLineTime"));
                out.add(r);
            }
            return out;
        });
        s.route("PUT", O + "transport/batch-take", true, q -> {
            JsonObject b = q.obj();
            int type = b.get("type").getAsInt();
            List<JsonObject> list = distinct(b.getAsJsonArray("ordersId"), e -> e.getAsString());
            for (JsonObject o : list) checkTake(o, type, q.uid());
            for (JsonObject o : list) take(o, type);
            return true;
        });
        s.route("PUT", O + "transport/batch-take-cargo", true, q -> {
            JsonArray body = q.json().getAsJsonArray();
            List<JsonObject> list = distinct(body, e -> str(e.getAsJsonObject(), "ordersId"));
            for (JsonObject o : list)
                if (!mine(o, "pickupDriverId", q.uid()) || progress(o) != 304)
                    throw fail("订单" + str(o, "orderNumber") + "不是您的待取货订单");
            for (int i = 0; i < list.size(); i++) {
                JsonObject o = list.get(i), t = body.get(i).getAsJsonObject();
                setProgress(o, 401);
                o.addProperty("pickupCargoTime", StubServer.now());
                o.add("pickup", record(t));
                addPictures(o, t.get("pictures"));
            }
            return true;
        });
        s.route("PUT", O + "transport/checkOrder/{code}", true, q -> {
            JsonObject o = null;
            for (JsonElement e : s.orders) if (q.p(0).equals(str(e.getAsJsonObject(), "pickUpCode"))) o = e.getAsJsonObject();
            if (o == null) throw fail("取货码无效，请核对后重新输入");
            if (!mine(o, "pickupDriverId", q.uid()) || progress(o) != 304) throw fail("该取货码对应的订单不是您的待取货订单");
            return str(o, "id");
        });
        s.route("PUT", O + "transport/{id}/take", true, q -> {
            JsonObject o = find(q.p(0));
            int type = q.qi("type", -1);
            checkTake(o, type, q.uid());
            take(o, type);
            return true;
        });
        s.route("PUT", O + "transport/{id}/refuseAcceptOrders", true, q -> {
            JsonObject o = find(q.p(0));
            int type = q.qi("type", -1);
            String reason = q.q("reason");
            if (reason == null) throw fail("请输入拒单原因");
            checkTake(o, type, q.uid());
            setProgress(o, type == 3 ? 302 : 501);
            o.remove(type == 3 ? "pickupDriverId" : "deliveryDriverId");
            JsonObject r = new JsonObject();
            r.addProperty("reason", reason);
            r.addProperty("time", StubServer.now());
            array(o, "rejects").add(r);
            return true;
        });
        s.route("PUT", O + "transport/{id}/sign", true, q -> {
            JsonObject o = find(q.p(0)), t = q.obj();
            checkSign(o, q.uid());
            sign(o, t, t.get("pictures"), q.user);
            return true;
        });
        s.route("PUT", O + "batch-sign", true, q -> {
            JsonArray body = q.json().getAsJsonArray();
            List<JsonObject> list = distinct(body, e -> str(e.getAsJsonObject(), "ordersId"));
            for (JsonObject o : list) checkSign(o, q.uid());
            // A group's receipt is sent once (on its leader); members sent without pictures share it.
            Map<String, JsonElement> groupPics = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                JsonElement p = body.get(i).getAsJsonObject().get("pictures");
                if (p instanceof JsonArray a && !a.isEmpty()) groupPics.putIfAbsent(groupId(list.get(i)), p);
            }
            for (int i = 0; i < list.size(); i++) {
                JsonObject o = list.get(i), t = body.get(i).getAsJsonObject();
                JsonElement p = t.get("pictures");
                sign(o, t, p instanceof JsonArray a && !a.isEmpty() ? p : groupPics.get(groupId(o)), q.user);
            }
            return true;
        });
        s.route("POST", O + "group", true, q -> {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject o : distinct(q.obj().getAsJsonArray("orderIds"), e -> e.getAsString())) {
                checkSign(o, q.uid());
                groups.computeIfAbsent(groupId(o), k -> new ArrayList<>()).add(o);
            }
            JsonArray out = new JsonArray();
            groups.forEach((gid, members) -> {
                for (JsonObject o : members) out.add(signItem(o, gid, o == members.get(0), members.size() > 1));
            });
            return out;
        });
        s.route("PUT", O + "logistics-node/driver/report", true, q -> {
            JsonObject b = q.obj();
            if (b.get("lat") == null || b.get("lon") == null) throw fail("定位信息缺失");
            b.addProperty("time", StubServer.now());
            q.user.add("lastReport", b);
            return true;
        });
        s.route("GET", O + "{id}/correlation-orders", true, q -> {
            JsonObject o = find(q.p(0));
            if (!mine(o, "pickupDriverId", q.uid())) throw fail("订单不存在");
            JsonArray list = new JsonArray();
            int loading = 0;
            for (JsonElement e : s.orders) {
                JsonObject r = e.getAsJsonObject();
                if (r != o && mine(r, "pickupDriverId", q.uid()) && progress(r) == 304
                        && str(o, "address.consignorMobile").equals(str(r, "address.consignorMobile"))
                        && str(o, "address.consignorAddress").equals(str(r, "address.consignorAddress"))) {
                    list.add(view(r));
                    if (isTrue(r, "appreciationService.loadingService")) loading++;
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("orderNumber", list.size());
            c.addProperty("noTakeDeliveryNumber", list.size());
            c.addProperty("truckLoadingNumber", loading);
            c.add("orderList", list);
            return c;
        });
        s.route("GET", O + "{id}", true, q -> view(find(q.p(0))));
    }

    // ---- rules ----

    static boolean mine(JsonObject o, String leg, int me) { return String.valueOf(me).equals(str(o, leg)); }

    private static boolean waiting(JsonObject o, int g, int me) {
        return g == 0 ? progress(o) == 303 && mine(o, "pickupDriverId", me) : progress(o) == 502 && mine(o, "deliveryDriverId", me);
    }

    /** The driver's own lists: type 0 waiting, 1 done. */
    private static boolean own(JsonObject o, int g, int type, int me) {
        int p = progress(o);
        if (g == 0) return mine(o, "pickupDriverId", me) && (type == 0 ? p == 304 : o.has("pickupCargoTime"));
        return mine(o, "deliveryDriverId", me) && p == (type == 0 ? 601 : 801);
    }

    boolean hasUnfinished(int me) {
        for (JsonElement e : s.orders) {
            JsonObject o = e.getAsJsonObject();
            int p = progress(o);
            if ((p == 303 || p == 304) && mine(o, "pickupDriverId", me) || (p == 502 || p == 601) && mine(o, "deliveryDriverId", me)
                    || p == 403 && mine(o, "trunkDriverId", me)) return true;
        }
        return false;
    }

    private static void checkTake(JsonObject o, int type, int me) {
        if (type != 3 && type != 4) throw fail("当前订单状态不可操作");
        if (!mine(o, type == 3 ? "pickupDriverId" : "deliveryDriverId", me)) throw fail("订单" + str(o, "orderNumber") + "未分配给您");
        if (progress(o) != (type == 3 ? 303 : 502)) throw fail("订单" + str(o, "orderNumber") + "当前状态不可操作");
    }

    private void take(JsonObject o, int type) {
        setProgress(o, type == 3 ? 304 : 601);
        if (type == 3 && !o.has("pickUpCode")) o.addProperty("pickUpCode", String.format("%06d", rnd.nextInt(1000000)));
    }

    private static void checkSign(JsonObject o, int me) {
        if (!mine(o, "deliveryDriverId", me) || progress(o) != 601) throw fail("订单" + str(o, "orderNumber") + "不是您的待送货订单");
    }

    /** 801 with the receipt pictures, location and exception; a customer order also gets a signed node. */
    static void sign(JsonObject o, JsonObject t, JsonElement pictures, JsonObject driver) {
        setProgress(o, 801);
        child(o, "time").addProperty("signInTime", StubServer.now());
        o.add("sign", record(t));
        addPictures(o, pictures);
        if (o.has("nodes")) Cooperation.addNode(o, 80, "货物已签收" + (str(t, "address") == null ? "" : "，签收地点：" + str(t, "address")), driver);
    }

    static JsonObject record(JsonObject t) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"address", "lat", "lon", "abnormal", "abnormalContent"}) if (t.has(k)) r.add(k, t.get(k));
        r.addProperty("time", StubServer.now());
        return r;
    }

    static void addPictures(JsonObject o, JsonElement pictures) {
        if (pictures instanceof JsonArray a) for (JsonElement p : a) if (p.isJsonObject()) array(o, "picture").add(p.deepCopy());
    }

    private static String groupId(JsonObject o) { String g = str(o, "groupId"); return g != null ? g : "S" + str(o, "id"); }

    JsonObject find(String id) {
        JsonObject o = s.order(id);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    /** The orders for the ids, each once, all known. */
    private List<JsonObject> distinct(JsonArray ids, Function<JsonElement, String> id) {
        if (ids == null || ids.isEmpty()) throw fail("请选择订单");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject o = find(id.apply(e));
            if (out.contains(o)) throw fail("订单" + str(o, "orderNumber") + "重复提交");
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> lineOrders(int me, String site) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.orders) {
            JsonObject o = e.getAsJsonObject();
            if (progress(o) == 403 && mine(o, "trunkDriverId", me) && site != null && site.equals(str(o, "trunkSite"))) out.add(o);
        }
        return out;
    }

    // ---- filters and paging ----

    private List<JsonObject> select(StubServer.Req q, Predicate<JsonObject> base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.orders) if (base.test(e.getAsJsonObject()) && filter(q, e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private boolean filter(StubServer.Req q, JsonObject o) {
        for (String side : new String[]{"consignor", "consignee"}) {
            if (!contains(str(o, "address." + side + "Name"), q.q(side + "Name"))
                    || !contains(str(o, "address." + side + "Mobile"), q.q(side + "Mobile"))
                    || !contains(fullAddress(o, side), q.q(side + "Address"))) return false;
            String code = q.q(side + "Code");
            if (code != null) {
                String region = regionNames.get(code);
                if (region == null || !(region.equals(str(o, "address." + side + "Province"))
                        || region.equals(str(o, "address." + side + "City")) || region.equals(str(o, "address." + side + "Area")))) return false;
            }
        }
        String created = str(o, "time.createTime"), from = q.q("createDateStart"), to = q.q("createDateEnd");
        if (from != null && (created == null || created.compareTo(day(from, " 00:00:00")) < 0)) return false;
        if (to != null && (created == null || created.compareTo(day(to, " 23:59:59")) > 0)) return false;
        return q.q("mode") == null || q.q("mode").equals(str(o, "mode"));
    }

    private static String day(String d, String time) { d = d.trim().replace('/', '-'); return d.length() == 10 ? d + time : d; }

    private static boolean contains(String value, String wanted) { return wanted == null || value != null && value.contains(wanted.trim()); }

    private void indexRegions(JsonArray regions) {
        if (regions == null) return;
        for (JsonElement e : regions) {
            regionNames.put(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "name"));
            indexRegions(e.getAsJsonObject().getAsJsonArray("childs"));
        }
    }

    private static JsonObject page(StubServer.Req q, List<JsonObject> all, Function<JsonObject, JsonObject> item) {
        int no = q.qi("pageNo", 1), size = q.qi("pageSize", 10);
        if (no < 1 || size < 1) throw fail("分页参数不正确");
        JsonArray list = new JsonArray();
        for (long i = (long) (no - 1) * size; i < Math.min(all.size(), (long) no * size); i++) list.add(item.apply(all.get((int) i)));
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("total", all.size());
        return p;
    }

    // ---- projections ----

    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonElement nodes = v.get("nodes");
        PRIVATE.forEach(v::remove);
        if (nodes instanceof JsonArray a && !a.isEmpty()) v.add("newLogisticsNode", a.get(a.size() - 1));
        return v;
    }

    private static String fullAddress(JsonObject o, String side) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"Province", "City", "Area", "Address"}) {
            String v = str(o, "address." + side + k);
            if (v != null) b.append(v);
        }
        return b.toString();
    }

    /** Distance in km (one decimal) from the geoPoint "lat,lon" to the leg's address, or null. */
    private static Double distance(StubServer.Req q, JsonObject o, String side) {
        String geo = q.q("geoPoint"), lat = str(o, "address." + side + "Lat"), lon = str(o, "address." + side + "Lon");
        if (geo == null || lat == null || lon == null || !geo.contains(",")) return null;
        double la1 = Math.toRadians(Double.parseDouble(geo.split(",")[0].trim())), lo1 = Math.toRadians(Double.parseDouble(geo.split(",")[1].trim()));
        double la2 = Math.toRadians(Double.parseDouble(lat)), lo2 = Math.toRadians(Double.parseDouble(lon));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
        return Math.round(2 * 6371.0 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    private static void vehicle(JsonObject out, JsonObject driver) {
        out.add("carNumber", driver.get("carNumber"));
        out.add("length", driver.get("carLength"));
        out.add("model", driver.get("carModel"));
    }

    private static JsonObject confirmItem(StubServer.Req q, JsonObject o, int g) {
        String side = g == 0 ? "consignor" : "consignee";
        JsonObject r = new JsonObject();
        r.add("id", o.get("id"));
        r.addProperty("address", fullAddress(o, side));
        r.add("lat", child(o, "address").get(side + "Lat"));
        r.add("lon", child(o, "address").get(side + "Lon"));
        r.addProperty("distance", distance(q, o, side));
        vehicle(r, q.user);
        r.addProperty("loadingUnLoading", isTrue(o, g == 0 ? "appreciationService.loadingService" : "appreciationService.unloadingService"));
        r.addProperty("expectedStartPickupTime", str(o, "time.expectedStartPickupTime"));
        r.addProperty("expectedEndPickupTime", str(o, "time.expectedEndPickupTime"));
        r.add("weight", child(o, "cargo").get("cargoWeightKg"));
        r.add("volume", child(o, "cargo").get("cargoVolume"));
        r.add("number", child(o, "cargo").get("cargoNumber"));
        return r;
    }

    private static JsonObject driverItem(StubServer.Req q, JsonObject o, int g) {
        String side = g == 0 ? "consignor" : "consignee", mobile = str(o, "address." + side + "Mobile");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "orderNumber", "mode", "pickupCargoTime"}) if (o.has(k)) r.add(k, o.get(k));
        r.addProperty("name", str(o, "address." + side + "Name"));
        r.addProperty("plaintextMobile", mobile);
        r.addProperty("mobile", mobile == null || mobile.length() != 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7));
        r.addProperty("address", fullAddress(o, side));
        r.add("lat", child(o, "address").get(side + "Lat"));
        r.add("lon", child(o, "address").get(side + "Lon"));
        r.addProperty("distance", distance(q, o, side));
        vehicle(r, q.user);
        r.add("cargo", child(o, "cargo"));
        r.addProperty("cargoNumber", str(o, "cargo.cargoNumber"));
        r.addProperty("cargoVolume", str(o, "cargo.cargoVolume"));
        r.addProperty("cargoWeight", str(o, "cargo.cargoWeightKg"));
        r.addProperty("expectedStartPickupTime", str(o, "time.expectedStartPickupTime"));
        r.addProperty("expectedEndPickupTime", str(o, "time.expectedEndPickupTime"));
        r.addProperty("service", isTrue(o, g == 0 ? "appreciationService.loadingService" : "appreciationService.unloadingService"));
        return r;
    }

    private static JsonObject signItem(JsonObject o, String gid, boolean leader, boolean group) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "orderNumber", "address", "cargo", "carrier", "time"}) if (o.has(k)) r.add(k, o.get(k).deepCopy());
        r.addProperty("groupId", gid);
        r.addProperty("leader", leader);
        r.addProperty("group", group);
        r.addProperty("exFlag", isTrue(o, "exFlag"));
        r.addProperty("paperReceipt", isTrue(o, "appreciationService.paperReceipt"));
        r.addProperty("cargoWeightShowText", str(o, "cargo.cargoWeightShowText"));
        r.addProperty("customerOrderNumber", str(o, "customInfo.customOrderNumber"));
        String receiver = str(o, "receivingCustomer");
        r.addProperty("receivingCustomer", receiver != null ? receiver : str(o, "customInfo.destinationCustom"));
        r.addProperty("customerOrderDate", str(o, "customInfo.customWaybillCreateTime"));
        return r;
    }
}
