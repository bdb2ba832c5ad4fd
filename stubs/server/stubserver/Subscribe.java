// Stand-in for the shipper app's backend (core: StubServer), area: route subscriptions (mine and
// recommended hot routes), car owners' frequent routes, and the find-vehicles list of approved car
// owners.
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Subscribe {
    private static final String[] ROUTE = {"id", "isNotice", "startCityId", "startCityName", "endCityId", "endCityName"};

    private final StubServer s;
    final Table takes, hot, often;

    Subscribe(StubServer s, JsonObject seed) {
        this.s = s;
        takes = new Table(null);
        hot = new Table(seed.get("hotRoutes"));
        often = new Table(seed.get("oftenRoutes"));
        s.on("routeTakeBill/addRouteTake", this::add);
        s.on("routeTakeBill/editRouteTake", this::edit);
        s.on("routeTakeBill/delRouteTake", this::delete);
        s.on("routeTakeBill/getRouteTakeInfoById", r -> own(r).pick(ROUTE));
        s.on("index/getRouteTakePage", this::mine);
        s.on("index/getHotShowRouteTakePage", this::recommended);
        s.on("baseAppUser/getOftenRoute", r -> oftenOf(s.user(r).id));
        s.on("baseAppUser/editOftenRoute", this::addOften);
        s.on("baseAppUser/delOftenRouteById", this::deleteOften);
        s.on("baseAppUser/getOftenRouteByUserId", r -> oftenOf(r.str("sjuserId")));
        s.on("index/getLogisticsRoutePage", this::cars);
    }

    /** Sets start/end city ids and names from the ids in the request. */
    private Row ends(Row x, Req r) {
        String start = s.cityIdOf(r.str("startCityId")), end = s.cityIdOf(r.str("endCityId"));
        return x.with("startCityId", start, "startCityName", s.regionName(start), "endCityId", end, "endCityName", s.regionName(end));
    }

    private Row own(Req r) {
        User u = s.user(r);
        Row t = takes.need(r.str("id"), "订阅不存在");
        if (!t.is("userId", u.id)) throw fail("订阅不存在");
        return t;
    }

    private Object add(Req r) {
        User u = s.user(r);
        takes.insert(ends(new Row().with("userId", u.id, "isNotice", 0), r));
        return null;
    }

    /** Either new ends (startCityId, endCityId) or the notice switch (isNotice 0 on / 1 off). */
    private Object edit(Req r) {
        Row t = own(r);
        if (!r.opt("isNotice").isEmpty()) t.put("isNotice", r.num("isNotice", 0));
        if (!r.opt("startCityId").isEmpty() || !r.opt("endCityId").isEmpty()) ends(t, r);
        return null;
    }

    private Object delete(Req r) {
        takes.rows.remove(own(r));
        return null;
    }

    private Object mine(Req r) {
        User u = s.user(r);
        List<Row> out = new ArrayList<>();
        for (Row t : takes.newest(t -> t.is("userId", u.id))) out.add(t.pick(ROUTE));
        return page(r, out);
    }

    /** Hot routes not yet subscribed by me. */
    private Object recommended(Req r) {
        User u = s.optUser(r);
        List<Row> out = new ArrayList<>();
        for (Row h : hot.rows) {
            boolean mine = u != null && takes.rows.stream().anyMatch(t -> t.is("userId", u.id)
                    && t.is("startCityId", h.s("startCityId")) && t.is("endCityId", h.s("endCityId")));
            if (!mine) out.add(h.pick(ROUTE).with("isNotice", 1));
        }
        return page(r, out);
    }

    private Object oftenOf(String userId) {
        List<Row> out = new ArrayList<>();
        for (Row o : often.where(o -> o.is("userId", userId)))
            out.add(o.pick("id", "startCityId", "startCityName", "endCityId", "endCityName"));
        return out;
    }

    private Object addOften(Req r) {
        User u = s.user(r);
        often.insert(ends(new Row().with("userId", u.id), r));
        return null;
    }

    private Object deleteOften(Req r) {
        User u = s.user(r);
        Row o = often.need(r.str("routeId"), "线路不存在");
        if (!o.is("userId", u.id)) throw fail("线路不存在");
        often.rows.remove(o);
        return null;
    }

    /** Approved car owners, by frequent route and car filters; backhaul "0" 回程车, "1" 急走. Rows are maps (numbers as numbers). */
    private Object cars(Req r) {
        String sId = r.opt("startCityId"), eId = r.opt("endCityId"), back = r.opt("backhaul");
        String type = r.opt("vehicleType"), len = r.opt("vehicleLength"), lat = r.opt("latitude"), lng = r.opt("longitude");
        List<User> found = new ArrayList<>();
        for (User d : s.allUsers()) {
            if (d.role != 2 || !"0".equals(d.carAuditState)) continue;
            if (!(sId + eId).isEmpty() && often.rows.stream().noneMatch(o -> o.is("userId", d.id)
                    && s.placeMatch(o.s("startCityId"), "", sId, "") && s.placeMatch(o.s("endCityId"), "", eId, ""))) continue;
            if (back.equals("0") && d.backhaul != 0 || back.equals("1") && d.whirl != 0) continue;
            if (!type.isEmpty() && !type.equals(d.vehicleType) || !len.isEmpty() && !len.equals(d.vehicleLength)) continue;
            found.add(d);
        }
        found.sort(Comparator.comparingDouble(d -> {
            double k = km(lat, lng, d.latitude, d.longitude);
            return k < 0 ? 1e9 : k;
        }));
        List<Object> out = new ArrayList<>();
        for (User d : found)
            out.add(obj("id", d.id, "realName", d.realName, "plateNum", d.plateNum, "vehicleType", d.vehicleType, "vehicleLength", d.vehicleLength,
                    "maxLoadWeight", d.maxLoadWeight, "positionTime", d.positionTime, "positionAddress", d.positionAddress,
                    "distance", distText(km(lat, lng, d.latitude, d.longitude)), "backhaul", d.backhaul, "headUrl", d.headUrl));
        return page(r, out);
    }
}
