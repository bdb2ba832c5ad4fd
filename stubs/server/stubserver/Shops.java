// Stand-in for the shipper app's backend (core: StubServer), area: logistics companies (shops) with
// their lines, services, comments and in-store coupons; shop creation/claim; home banners and hot
// keywords. A shop shows in public lists once its auditState is "0" (new shops wait for approve(...,
// "shop")).
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToDoubleFunction;

final class Shops {
    /** Service flags of a shop: 0 = offered. */
    static final String[] SERVICES = {"fulltime", "insurance", "major", "delivery", "jusda", "hazardous", "invoice",
            "collection", "carry", "backfire", "allcarload"};
    private static final String[] FIELDS = {"ship", "name", "phone", "landline", "longitude", "latitude", "address", "logo",
            "imgLiveO", "imgLiveT", "imgLiveS", "businessLicense", "transportLicense", "imgLives", "localCityId"};
    private static final String[] LINE = {"id", "shopId", "startCityId", "startCityName", "endCityId", "endCityName",
            "transitCityId", "transitCityName", "time", "ship", "phone", "unloadShopName", "unloadShopPhone", "unloadShopAddress"};

    private final StubServer s;
    final Table shops, lines, comments, coupons, userCoupons, invites, banners, keywords;

    Shops(StubServer s, JsonObject seed) {
        this.s = s;
        shops = new Table(seed.get("shops"));
        lines = new Table(seed.get("lines"));
        comments = new Table(seed.get("comments"));
        coupons = new Table(seed.get("coupons"));
        userCoupons = new Table(null);
        invites = new Table(null);
        banners = new Table(seed.get("banners"));
        keywords = new Table(seed.get("keywords"));
        s.on("logisticsShop/getPage", this::search);
        s.on("index/getLogisticsShopPage", this::carriers);
        s.on("logisticsShop/getLogisticsShopList", this::byName);
        s.on("logisticsShop/getRecommendShopPage", this::recommend);
        s.on("logisticsShop/getsLogisticsShopById", this::detail);
        s.on("logisticsShop/getsLogisticsShopAppreciationInfoById", this::services);
        s.on("logisticsRoute/getPage", this::lineList);
        s.on("logisticsShop/getShopCommentStatisticsById", this::commentStats);
        s.on("logisticsShop/getShopCommentsByIdPage", this::commentList);
        s.on("logisticsShop/addLogisticsShopComments", this::addComment);
        s.on("logisticsShop/saveLogisticsShop", this::create);
        s.on("logisticsShop/updataLogisticsShop", this::claim);
        s.on("logisticsShop/pushMsgFreghtCardForShop", this::invite);
        s.on("baseDiscount/getDiscountkDaoDianPage", this::shopCoupons);
        s.on("baseDiscount/getDiscountInfo", this::drawCoupon);
        s.on("baseDiscount/getDiscountkBillByUserIdPage", this::myCoupons);
        s.on("banner/getList", this::bannerList);
        s.on("keyWord/getPage", this::keywordList);
    }

    // ---------------------------------------------------------------- lookups used by other areas

    Row shop(String id) { return shops.need(id, "物流公司不存在"); }

    private boolean visible(Row shop) { return shop.is("auditState", "0"); }

    private List<Row> visibleShops() { return shops.where(this::visible); }

    private List<Row> commentsOf(String shopId) { return comments.newest(c -> c.is("shopId", shopId)); }

    private static double avg(List<Row> rows, String key) {
        return rows.isEmpty() ? 0 : Math.round(rows.stream().mapToDouble(c -> c.d(key)).average().getAsDouble() * 10) / 10.0;
    }

    /** 1 good (4-5 stars), 2 middling (2-3), 3 bad. */
    private static int grade(Row c) { return c.d("overallStar") >= 4 ? 1 : c.d("overallStar") >= 2 ? 2 : 3; }

    private static int goodRate(List<Row> cs) {
        return cs.isEmpty() ? 0 : (int) Math.round(cs.stream().filter(c -> grade(c) == 1).count() * 100.0 / cs.size());
    }

    private boolean hasLine(String shopId, String sId, String sName, String eId, String eName) {
        return lines.rows.stream().anyMatch(l -> l.is("shopId", shopId)
                && s.placeMatch(l.s("startCityId"), l.s("startCityName"), sId, sName)
                && s.placeMatch(l.s("endCityId"), l.s("endCityName"), eId, eName));
    }

    void addComment(String shopId, User u, String content, double overall, double service, double manner) {
        comments.insert(new Row().with("shopId", shopId, "userId", u.id, "content", content, "overallStar", overall,
                "serviceStar", service, "mannerStar", manner, "starnum", overall, "crtTime", now()));
    }

    /** Shop summary inside a waybill (BillDeatilInfoBean.shopModel). */
    Row model(String id) {
        List<Row> cs = commentsOf(id);
        return shop(id).pick("id", "name", "logo", "phone", "ship").with("commonStar", avg(cs, "overallStar"), "commonCount", cs.size());
    }

    /** A shop received money (in-store payment or freight card use). */
    void credit(String shopId, double amount) {
        Row shop = shop(shopId);
        shop.put("income", round2(shop.d("income") + amount));
    }

    int couponCount(User u) {
        return (int) userCoupons.rows.stream().filter(c -> c.is("userId", u.id) && couponState(c).equals("0")).count();
    }

    // ---------------------------------------------------------------- shop lists and detail

    /** CompanyInfoBean. */
    private Row company(Row shop, User u, String lat, String lng) {
        List<Row> cs = commentsOf(shop.s("id"));
        return shop.pick("id", "name", "logo", "address", "phone", "ship", "landline", "latitude", "longitude", "manjianstr",
                "shoudanstr", "depositAmount", "level", "punctualState", "bulkyState", "administrative")
                .with("distance", distText(km(lat, lng, shop.s("latitude"), shop.s("longitude"))),
                        "isCollect", s.mine.collected(u, "1", shop.s("id")) ? "0" : "1",
                        "commonStar", avg(cs, "overallStar"), "commonCount", cs.size());
    }

    private Object search(Req r) {
        User u = s.optUser(r);
        String sId = r.opt("startCityId"), eId = r.opt("endCityId"), sName = r.opt("startCityName"), eName = r.opt("endCityName");
        String lat = r.opt("latitude"), lng = r.opt("longitude"), area = r.opt("areaId");
        List<Row> found = new ArrayList<>();
        for (Row shop : visibleShops()) {
            String id = shop.s("id");
            if (!hasLine(id, sId, sName, eId, eName) || !shop.s("name").contains(r.opt("name"))) continue;
            if (!r.opt("gardenId").isEmpty() && !shop.is("gardenId", r.opt("gardenId"))) continue;
            if (!r.opt("level").isEmpty() && !shop.s("level").equals(r.opt("level"))) continue;
            if (!area.isEmpty() && !area.equals("0") && !shop.is("localCityAreaId", area)) continue;
            boolean ok = true;
            for (String f : SERVICES) if ("0".equals(r.opt(f)) && shop.i(f) != 0) ok = false;
            if ("0".equals(r.opt("makeOrder")) && shop.i("isOnlineSend") != 2) ok = false;
            if ("0".equals(r.opt("getDiscount")) && coupons.where(c -> c.is("shopId", id) && !expired(c)).isEmpty()) ok = false;
            if ("0".equals(r.opt("fright")) && s.cards.productOf(id) == null) ok = false;
            if (ok) found.add(shop);
        }
        // sortIndex: 0 推荐 (level, orders), 1 成交最多, 2 速度最快 (shortest line), 3 好评优先; distance "0" = nearest first
        ToDoubleFunction<Row> key;
        switch (r.opt("sortIndex")) {
            case "1": key = x -> -x.d("ordernum"); break;
            case "2": key = x -> lines.where(l -> l.is("shopId", x.s("id"))).stream().mapToDouble(l -> l.d("time")).min().orElse(1e9); break;
            case "3": key = x -> -avg(commentsOf(x.s("id")), "overallStar"); break;
            default: key = x -> -(x.d("level") * 1e6 + x.d("ordernum"));
        }
        found.sort(Comparator.comparingDouble(key));
        if ("0".equals(r.opt("distance"))) found.sort(Comparator.comparingDouble(x -> {
            double d = km(lat, lng, x.s("latitude"), x.s("longitude"));
            return d < 0 ? 1e9 : d;
        }));
        if (u != null && r.num("offset", 1) == 1 && !sName.isEmpty() && !eName.isEmpty())
            s.mine.addHistory(u, new Row().with("type", 3, "routeStartCityId", sId, "routeStartCityNmae", sName,
                    "routeEndCityId", eId, "routeEndCityNmae", eName));
        List<Row> out = new ArrayList<>();
        for (Row shop : found) out.add(company(shop, u, lat, lng));
        return page(r, out);
    }

    /** SelectCompanyBean: carriers by name, or by a line between two cities. */
    private Object carriers(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row shop : visibleShops()) {
            if (!shop.s("name").contains(r.opt("name")) || !hasLine(shop.s("id"), r.opt("startCityId"), "", r.opt("endCityId"), "")) continue;
            out.add(shop.pick("id", "name", "logo", "phone", "ship", "ordernum")
                    .with("commontrate", String.valueOf(goodRate(commentsOf(shop.s("id"))))));
        }
        return page(r, out);
    }

    /** CompanyResultBean: name search, type "1" in cityName, "2" elsewhere, "" anywhere; with card on sale. */
    private Object byName(Req r) {
        User u = s.optUser(r);
        String city = r.opt("cityName"), type = r.opt("type");
        List<Row> out = new ArrayList<>();
        for (Row shop : visibleShops()) {
            String id = shop.s("id");
            boolean here = sameCity(shop.s("cityName"), city);
            if (!shop.s("name").contains(r.opt("name")) || type.equals("1") && !here || type.equals("2") && here) continue;
            Row card = s.cards.productOf(id);
            out.add(shop.pick("id", "name", "logo", "address", "phone").with("shopId", id,
                    "freightState", card != null ? 0 : 1, "freightCardeId", card != null ? card.s("id") : "",
                    "amount", card != null ? card.d("amount") : 0, "receiptsAmount", card != null ? card.d("receiptsAmount") : 0,
                    "isSend", u != null && !invites.where(i -> i.is("userId", u.id) && i.is("shopId", id)).isEmpty() ? 1 : 0));
        }
        return out;
    }

    private Object recommend(Req r) {
        User u = s.optUser(r);
        List<Row> found = shops.where(x -> visible(x) && !x.is("id", r.opt("shopId")));
        found.sort(Comparator.comparingDouble(x -> -(x.d("level") * 1e6 + x.d("ordernum"))));
        List<Row> out = new ArrayList<>();
        for (Row shop : found) out.add(company(shop, u, "", ""));
        return page(r, out);
    }

    /** LogisticsShopDetailBean (isCollect/discountDraw 0 = yes; freightState 1 = card on sale). */
    private Object detail(Req r) {
        Row shop = shop(r.str("id"));
        String id = shop.s("id");
        User u = s.optUser(r);
        if (u != null) s.mine.addHistory(u, new Row().with("type", 1, "shopId", id));
        List<Row> cs = commentsOf(id);
        Row card = s.cards.productOf(id);
        Row out = new Row(shop);
        out.remove("ownerUserId");
        out.remove("income");
        return out.with("commonCount", cs.size(), "commonStar", avg(cs, "overallStar"),
                "goodCommonCounts", cs.stream().filter(c -> grade(c) == 1).count(),
                "commonContent", cs.isEmpty() ? "" : cs.get(0).s("content"),
                "isCollect", s.mine.collected(u, "1", id) ? 0 : 1,
                "discountDraw", u != null && !userCoupons.where(c -> c.is("userId", u.id) && c.is("shopId", id)).isEmpty() ? 0 : 1,
                "freightState", card != null ? 1 : 0,
                "freightCard", card == null ? null : card.pick("id", "shopId", "amount", "receiptsAmount", "discount", "cityId", "cityName", "crtTime").with("state", 0),
                "routes", lines.where(l -> l.is("shopId", id)).size());
    }

    private Object services(Req r) {
        Row shop = shop(r.str("id"));
        Row out = shop.pick(SERVICES).with("collectionammount", shop.d("collectionammount"), "id", shop.s("id"));
        return out;
    }

    private Object lineList(Req r) {
        String shopId = r.opt("shopId");
        List<Row> out = new ArrayList<>();
        for (Row l : lines.rows) {
            Row shop = shops.get(l.s("shopId"));
            if (shop == null || !shopId.isEmpty() && !l.is("shopId", shopId) || shopId.isEmpty() && !visible(shop)) continue;
            if (s.placeMatch(l.s("startCityId"), l.s("startCityName"), r.opt("startCityId"), r.opt("startCityName"))
                    && s.placeMatch(l.s("endCityId"), l.s("endCityName"), r.opt("endCityId"), r.opt("endCityName")))
                out.add(l.pick(LINE));
        }
        return page(r, out);
    }

    // ---------------------------------------------------------------- comments

    private Object commentStats(Req r) {
        List<Row> cs = commentsOf(shop(r.str("shopId")).s("id"));
        int[] n = new int[4];
        cs.forEach(c -> n[grade(c)]++);
        return obj("evaluate", avg(cs, "overallStar"), "serviceStar", avg(cs, "serviceStar"), "mannerStar", avg(cs, "mannerStar"),
                "favorableRate", goodRate(cs), "commentCounts", cs.size(), "goodCounts", n[1], "generalCounts", n[2], "badCounts", n[3]);
    }

    /** type 0 all, 1 good, 2 middling, 3 bad. */
    private Object commentList(Req r) {
        int type = r.num("type", 0);
        List<Row> out = new ArrayList<>();
        for (Row c : commentsOf(r.str("shopId"))) {
            if (type != 0 && grade(c) != type) continue;
            User x = s.userById(c.s("userId"));
            String masked = x == null ? c.s("userName") : x.phone.substring(0, 3) + "****" + x.phone.substring(7);
            out.add(c.pick("shopId", "content", "overallStar", "serviceStar", "mannerStar", "starnum", "crtTime").with("userModel",
                    obj("headUrl", x == null ? "" : x.headUrl, "realName", x == null ? c.s("userName") : x.realName, "userName", masked)));
        }
        return page(r, out);
    }

    /** Form field shopId as declared in ApiService (id also taken). */
    private Object addComment(Req r) {
        User u = s.user(r);
        Row shop = shop(r.opt("shopId").isEmpty() ? r.str("id") : r.opt("shopId"));
        addComment(shop.s("id"), u, r.str("content"), money(r.opt("overallStar")), money(r.opt("serviceStar")), money(r.opt("mannerStar")));
        return null;
    }

    // ---------------------------------------------------------------- create / claim a shop, card invitation

    private void setFields(Row shop, Req r) {
        for (String f : FIELDS) shop.put(f, r.opt(f));
        if (!r.opt("localCityAreaId").isEmpty()) shop.put("localCityAreaId", r.opt("localCityAreaId"));
        String city = s.cityIdOf(r.opt("localCityId"));
        shop.with("cityId", city, "cityName", s.regionName(city));
    }

    /** Replaces a shop's lines with the JSON array of LogisticsRouteLinerBean the app sends. */
    private void setLines(String shopId, String json) {
        Row[] given;
        try {
            given = GSON.fromJson(json, Row[].class);
        } catch (JsonParseException e) {
            throw fail("线路信息格式错误");
        }
        lines.rows.removeIf(l -> l.is("shopId", shopId));
        if (given == null) return;
        for (Row g : given) {
            Row l = g.pick(LINE).with("shopId", shopId, "time", g.d("time"));
            l.remove("id");
            for (String end : new String[]{"startCity", "endCity", "transitCity"})
                if (l.s(end + "Name").isEmpty()) l.put(end + "Name", s.regionName(l.s(end + "Id")));
            lines.insert(l);
        }
    }

    private Object create(Req r) {
        User u = s.user(r);
        Row shop = new Row();
        setFields(shop, r);
        shop.with("ownerUserId", u.id, "auditState", "2", "about", "", "level", 0, "localeAuth", 1, "depositAmount", 0,
                "isOnlineSend", 1, "isClaim", 1, "ordernum", 0, "indexNo", "", "manjianstr", "", "daodianstr", "", "shoudanstr", "",
                "punctualState", 0, "bulkyState", 0, "administrative", "", "cars", 0, "shops", 1, "collectionammount", 0, "crtTime", now());
        for (String f : SERVICES) shop.put(f, 1);
        shops.insert(shop);
        setLines(shop.s("id"), r.opt("logisticsRoutes"));
        u.shopAuditState = "2";
        return null;
    }

    /** Claim an existing shop: the claimer becomes owner pending audit; the shop stays listed. */
    private Object claim(Req r) {
        User u = s.user(r);
        Row shop = shop(r.str("id"));
        if (!shop.s("ownerUserId").isEmpty() && !shop.is("ownerUserId", u.id)) throw fail("该物流公司已被认领");
        setFields(shop, r);
        shop.put("ownerUserId", u.id);
        if (!r.opt("logisticsRoutes").isEmpty()) setLines(shop.s("id"), r.opt("logisticsRoutes"));
        u.shopAuditState = "2";
        return null;
    }

    private Object invite(Req r) {
        User u = s.user(r);
        Row shop = shop(r.str("shopId"));
        if (invites.where(i -> i.is("userId", u.id) && i.is("shopId", shop.s("id"))).isEmpty()) {
            invites.insert(new Row().with("userId", u.id, "shopId", shop.s("id"), "crtTime", now()));
            s.messages.send(shop.s("ownerUserId"), "1", "运费卡开通邀请", nameOf(u) + "邀请贵公司开通运费卡");
        }
        return null;
    }

    // ---------------------------------------------------------------- coupons

    private static boolean expired(Row coupon) {
        return !coupon.s("endTime").isEmpty() && coupon.s("endTime").compareTo(today()) < 0;
    }

    /** A held coupon's state: "0" unused, "1" used, "2" expired. */
    private String couponState(Row held) {
        if (held.is("state", "1")) return "1";
        Row c = coupons.get(held.s("couponId"));
        return c == null || expired(c) ? "2" : "0";
    }

    /** CouponBean. */
    private Row coupon(Row c, String id) {
        Row shop = shop(c.s("shopId"));
        return new Row().with("id", id, "shopId", shop.s("id"), "shopName", shop.s("name"), "shopLogo", shop.s("logo"),
                "amount", c.d("amount"), "expenseAmount", c.d("expenseAmount"));
    }

    private Object shopCoupons(Req r) {
        String shopId = shop(r.str("shopId")).s("id"), type = r.opt("type");
        List<Row> out = new ArrayList<>();
        for (Row c : coupons.where(c -> c.is("shopId", shopId) && !expired(c) && (type.isEmpty() || c.is("type", type))))
            out.add(coupon(c, c.s("id")));
        return page(r, out);
    }

    private Object drawCoupon(Req r) {
        User u = s.user(r);
        Row c = coupons.need(r.str("id"), "优惠券不存在");
        if (expired(c)) throw fail("优惠券已过期");
        if (!userCoupons.where(x -> x.is("userId", u.id) && x.is("couponId", c.s("id"))).isEmpty()) throw fail("您已领取过该优惠券");
        userCoupons.insert(new Row().with("userId", u.id, "couponId", c.s("id"), "shopId", c.s("shopId"), "state", "0", "crtTime", now()));
        return null;
    }

    void useCoupon(String heldId) {
        userCoupons.need(heldId, "优惠券不存在").put("state", "1");
    }

    /** My coupons by state 0 unused / 1 used / 2 expired; id is the held coupon's id (in its QR code). */
    private Object myCoupons(Req r) {
        User u = s.user(r);
        String state = r.opt("state");
        List<Row> out = new ArrayList<>();
        for (Row held : userCoupons.newest(x -> x.is("userId", u.id)))
            if (state.isEmpty() || couponState(held).equals(state)) out.add(coupon(coupons.get(held.s("couponId")), held.s("id")));
        return page(r, out);
    }

    // ---------------------------------------------------------------- banners, keywords (type 1 home, 2 freight cards)

    private boolean forCity(Row x, Req r) {
        return (r.opt("type").isEmpty() || x.is("type", r.opt("type")))
                && (x.s("cityName").isEmpty() || sameCity(x.s("cityName"), r.opt("cityName")));
    }

    private Object bannerList(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row b : banners.where(x -> forCity(x, r))) out.add(b.pick("address", "skipType", "content", "shopId"));
        return out;
    }

    private Object keywordList(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row k : keywords.where(x -> forCity(x, r))) out.add(k.pick("keyWord"));
        return page(r, out);
    }
}
