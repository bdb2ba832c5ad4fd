// Stand-in for the shipper app's backend (core: StubServer), area: goods postings for drivers
// (sourceGoods type "1", the goods hall) with pin, delete, call records and reports.
// addSourceGoodsInfo with type "2" is a waybill (Waybills). A posting is "current" until its loading
// day has passed, then "history".
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Goods {
    /** GoodBillDetailBean fields. */
    private static final String[] BILL = {"id", "crtTime", "viewnum", "remark", "payType", "description", "weight", "volume",
            "motorcycleType", "motorcycleLength", "truckLoadingDay", "truckLoadingTime",
            "startAddress", "startProvinceName", "startCityName", "startAreaName", "startLatitude", "startLongitude",
            "endAddress", "endProvinceName", "endCityName", "endAreaName", "endLatitude", "endLongitude"};
    private static final Pattern DAY = Pattern.compile("^(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");

    private final StubServer s;
    final Table goods, calls, reports;
    /** Order of publishing and pinning: a higher "top" lists first (times to the second would tie). */
    private int tops;

    Goods(StubServer s, JsonObject seed) {
        this.s = s;
        goods = new Table(seed.get("goods"));
        calls = new Table(null);
        reports = new Table(null);
        for (Row g : goods.rows) {  // seed postings load "dayOffset" days from today
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, g.i("dayOffset"));
            g.with("truckLoadingDay", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 08:00", "crtTime", now(), "top", ++tops);
        }
        s.on("sourceGoods/addSourceGoodsInfo", this::add);
        s.on("index/getSourceGoodsPage", this::hall);
        s.on("index/getSourceGoodsInfoById", this::info);
        s.on("baseAppUser/getSourceGoodsPageByUserId", this::byUser);
        s.on("sourceGoods/getMyOftenSourceGoodsPage", this::often);
        s.on("sourceGoods/addTopSourceGoodsById", this::top);
        s.on("sourceGoods/delSourceGoodsById", this::delete);
        s.on("sourceGoods/addSourceGoodsCall", this::call);
        s.on("sourceGoods/getSourceGoodsCallPage", this::callers);
        s.on("sourceGoodsReport/addReport", this::report);
    }

    static boolean current(Row g) {
        Matcher m = DAY.matcher(g.s("truckLoadingDay"));
        if (!m.find()) return true;
        return String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))).compareTo(today()) >= 0;
    }

    int countOf(User u) { return goods.where(g -> g.is("userId", u.id)).size(); }

    private List<Row> sorted(List<Row> rows) {  // pinned/refreshed first, then newest
        rows.sort((a, b) -> b.i("top") - a.i("top"));
        return rows;
    }

    private Row own(Req r, User u) {
        Row g = goods.need(r.str("id"), "货源不存在");
        if (!g.is("userId", u.id)) throw fail("无权操作该货源");
        return g;
    }

    private Object add(Req r) {
        User u = s.user(r);
        String type = r.str("type");
        if (type.equals("2")) return s.waybills.add(r, u);
        if (!type.equals("1")) throw fail("参数错误：type");
        Row g = new Row(r.f);
        g.remove("Token");
        double freight = money(r.opt("freight"));
        g.with("userId", u.id, "freight", freight, "freightType", freight > 0 ? 2 : 1, "crtTime", now(), "top", ++tops, "viewnum", 0);
        for (String end : new String[]{"start", "end"})
            if (g.s(end + "CityId").isEmpty()) {
                Region c = s.cityByName(g.s(end + "CityName"));
                if (c != null) g.put(end + "CityId", c.id);
            }
        goods.insert(g);
        return null;
    }

    /** GoodDetailBean: a posting with its publisher. */
    private Row detail(Row g, String lat, String lng) {
        User p = s.userById(g.s("userId"));
        Object publisher = null;
        if (p != null) {
            Row shop = s.shops.shops.where(x -> x.is("ownerUserId", p.id) && x.is("auditState", "0")).stream().findFirst().orElse(null);
            publisher = obj("id", p.id, "role", p.role, "plateNum", p.plateNum == null ? "" : p.plateNum, "shopName", shop == null ? "" : shop.s("name"),
                    "headUrl", p.headUrl, "realName", p.realName, "phone", p.phone);
        }
        return g.pick(BILL).with("freight", g.d("freight"), "freightType", g.i("freightType"),
                "distance", distText(km(lat, lng, g.s("startLatitude"), g.s("startLongitude"))), "userInfoModel", publisher);
    }

    private Object hall(Req r) {
        String type = r.opt("motorcycleType"), len = r.opt("motorcycleLength");
        List<Row> out = new ArrayList<>();
        for (Row g : sorted(goods.where(g -> current(g)
                && (type.isEmpty() || g.is("motorcycleType", type)) && (len.isEmpty() || g.is("motorcycleLength", len))
                && s.placeMatch(g.s("startCityId"), g.s("startCityName"), r.opt("startCityId"), r.opt("startCityName"))
                && s.placeMatch(g.s("endCityId"), g.s("endCityName"), r.opt("endCityId"), r.opt("endCityName")))))
            out.add(detail(g, r.opt("latitude"), r.opt("longitude")));
        return page(r, out);
    }

    private Object info(Req r) {
        Row g = goods.need(r.str("id"), "货源不存在");
        g.put("viewnum", g.i("viewnum") + 1);
        return detail(g, "", "");
    }

    /** state "1" current, "2" history. */
    private Object byUser(Req r) {
        String userId = r.str("userId"), state = r.opt("state");
        List<Row> out = new ArrayList<>();
        for (Row g : sorted(goods.where(g -> g.is("userId", userId)
                && (state.equals("1") ? current(g) : !state.equals("2") || !current(g)))))
            out.add(g.pick(BILL));
        return page(r, out);
    }

    /** My earlier postings, one per distinct route and goods. */
    private Object often(Req r) {
        User u = s.user(r);
        Set<String> seen = new HashSet<>();
        List<Row> out = new ArrayList<>();
        for (Row g : goods.newest(g -> g.is("userId", u.id)))
            if (seen.add(g.s("startAddress") + "|" + g.s("endAddress") + "|" + g.s("description") + "|" + g.s("motorcycleType") + "|" + g.s("motorcycleLength")))
                out.add(g.pick(BILL));
        return page(r, out);
    }

    private Object top(Req r) {
        own(r, s.user(r)).put("top", ++tops);
        return null;
    }

    private Object delete(Req r) {
        Row g = own(r, s.user(r));
        goods.rows.remove(g);
        calls.rows.removeIf(c -> c.is("sourceGoodsId", g.s("id")));
        return null;
    }

    private Object call(Req r) {
        User u = s.user(r);
        Row g = goods.need(r.str("sourceGoodsId"), "货源不存在");
        if (!g.is("userId", u.id)) calls.insert(new Row().with("sourceGoodsId", g.s("id"), "callerId", u.id, "crtTime", now()));
        return null;
    }

    /** PhoneDetailBean: who called about my posting, latest first, once each. */
    private Object callers(Req r) {
        User u = s.user(r);
        Row g = goods.need(r.str("sourceId"), "货源不存在");
        if (!g.is("userId", u.id)) throw fail("无权查看");
        Set<String> seen = new HashSet<>();
        List<Row> out = new ArrayList<>();
        for (Row c : calls.newest(c -> c.is("sourceGoodsId", g.s("id")))) {
            User x = s.userById(c.s("callerId"));
            if (x != null && seen.add(x.id))
                out.add(new Row().with("id", x.id, "phone", x.phone, "realName", x.realName, "role", x.role, "plateNum", x.plateNum,
                        "vehicleType", x.vehicleType, "vehicleLength", x.vehicleLength, "headUrl", x.headUrl, "crtTime", c.s("crtTime")));
        }
        return page(r, out);
    }

    private Object report(Req r) {
        User u = s.user(r);
        Row g = goods.need(r.str("sourceId"), "货源不存在");
        reports.insert(new Row().with("sourceId", g.s("id"), "userId", u.id, "content", r.str("content"), "crtTime", now()));
        return null;
    }
}
