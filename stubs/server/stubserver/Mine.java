// Stand-in for the shipper app's backend (core: StubServer), area: my profile and its audits (real
// name, enterprise, car owner, shop), phone change, other users' public profiles, my car and car
// state, usual addresses, collections and browsing history (history rows are written when a shop, a
// car owner or a route search is viewed), shops open to a claim, city-manager applications.
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Mine {
    private static final String[] ADDRESS = {"id", "name", "phone", "provinceId", "cityId", "areaId", "provinceName", "cityName",
            "areaName", "address", "latitude", "longitude", "isUsual"};

    private final StubServer s;
    final Table addresses, collects, history, agencies;

    Mine(StubServer s, JsonObject seed) {
        this.s = s;
        addresses = new Table(null);
        collects = new Table(null);
        history = new Table(null);
        agencies = new Table(null);
        s.on("baseAppUser/getMyinfo", this::myInfo);
        s.on("baseAppUser/editMyinfo", this::editInfo);
        s.on("baseAppUser/headUrl", this::head);
        s.on("baseAppUser/userAuthentication", this::realName);
        s.on("baseAppUser/entAuthentication", this::enterprise);
        s.on("baseAppUser/editUserPhone", this::changePhone);
        s.on("baseAppUser/getUserInfoByUserId", this::userInfo);
        s.on("baseAppUser/driverAssigned", this::carApply);
        s.on("baseAppUser/getCarInfo", this::carInfo);
        s.on("baseAppUser/getCarState", r -> {
            User u = s.user(r);
            return obj("empty", u.empty, "backhaul", u.backhaul, "whirl", u.whirl);
        });
        s.on("baseAppUser/setCar", this::setCar);
        s.on("logisticsShop/getMarginPage", this::unclaimed);
        s.on("agency/addAgencyInfo", r -> {
            User u = s.user(r);
            agencies.insert(new Row().with("userId", u.id, "cityName", r.str("cityName"), "cityId", r.str("cityId"), "teamNum", r.opt("teamNum"),
                    "name", r.str("name"), "phone", r.str("phone"), "content", r.opt("content"), "crtTime", now()));
            return null;
        });
        s.on("usualAddress/getUsualAddressPage", this::addressList);
        s.on("usualAddress/addUsualAddressInfo", r -> {
            User u = s.user(r);
            addresses.insert(fill(new Row().with("userId", u.id), r));
            return null;
        });
        s.on("usualAddress/editUsualAddressInfo", r -> {
            fill(ownAddress(r), r);
            return null;
        });
        s.on("usualAddress/delUsualAddressInfo", r -> {
            addresses.rows.remove(ownAddress(r));
            return null;
        });
        s.on("collect/add", this::collect);
        s.on("collect/delByMouldId", r -> {
            User u = s.user(r);
            collects.rows.removeIf(c -> c.is("userId", u.id) && c.is("mouldId", r.opt("mouldId")) && c.is("type", r.opt("type")));
            return null;
        });
        s.on("collect/getPage", this::collectList);
        s.on("history/getPage", this::historyList);
        s.on("history/delAll", r -> {
            User u = s.user(r);
            history.rows.removeIf(h -> h.is("userId", u.id));
            return null;
        });
    }

    private static String nz(String v) { return v == null ? "" : v; }

    /** MineModelBean (audit states "0" approved, "1" rejected, "2" pending, "" none; isPay 1 = no pay password; a real
     *  name, city, address or enterprise not set is null, which the profile screen shows as unset). */
    private Object myInfo(Req r) {
        User u = s.user(r);
        int sent = s.goods.countOf(u) + s.waybills.bills.where(b -> b.is("userId", u.id)).size();
        return obj("id", u.id, "phone", u.phone, "realName", u.realName.isEmpty() ? null : u.realName, "headUrl", u.headUrl, "role", u.role,
                "idCardAuditState", u.idCardAuditState, "enterpriseAuditState", u.enterpriseAuditState,
                "carAuditState", u.carAuditState, "shopAuditState", u.shopAuditState,
                "discountAccount", String.valueOf(s.shops.couponCount(u)), "freightAccount", s.cards.balanceOf(u), "balanceAccount", u.availableAmount,
                "sourceGoodsSuccessCount", String.valueOf(sent), "orderTotle", String.valueOf(s.waybills.countDone(u)),
                "plateNum", nz(u.plateNum), "vehicleBrandModel", nz(u.vehicleBrandModel), "carPhotos", nz(u.carPhotos),
                "cityName", u.cityName, "address", u.address, "enterpriseName", u.enterpriseName,
                "enterpriseAddress", u.enterpriseAddress, "enterpriseDuty", u.enterpriseDuty, "isPay", u.payPassword == null ? 1 : 0);
    }

    /** Updates only the fields that are non-empty. */
    private Object editInfo(Req r) {
        User u = s.user(r);
        if (!r.opt("cityId").isEmpty()) {
            u.cityId = r.opt("cityId");
            u.cityName = s.regionName(u.cityId);
        }
        if (!r.opt("address").isEmpty()) u.address = r.opt("address");
        return null;
    }

    /** New avatar; the ID photo sent with it is kept for checking. */
    private Object head(Req r) {
        User u = s.user(r);
        u.headUrl = r.str("headUrl");
        u.headIdCardUrl = r.opt("idCardUrl");
        return null;
    }

    private Object realName(Req r) {
        User u = s.user(r);
        u.realName = r.str("realName");
        u.idCardNo = r.str("idCardNo");
        u.idCardUrl = r.str("idCardUrl");
        u.idCardUrlVersa = r.str("idCardUrlVersa");
        u.headUrl = r.str("headUrl");
        u.idCardAuditState = "2";
        return null;
    }

    private Object enterprise(Req r) {
        User u = s.user(r);
        u.enterpriseName = r.str("enterpriseName");
        u.enterpriseDuty = r.opt("enterpriseDuty");
        u.enterpriseAddress = r.opt("enterpriseAddress");
        u.enterpriseCertificate = r.opt("enterpriseCertificate");
        u.enterpriseBackdrop = r.opt("enterpriseBackdrop");
        u.enterpriseCard = r.opt("enterpriseCard");
        u.enterpriseAuditState = "2";
        return null;
    }

    /** Needs the certified name and ID number; the new phone must be free. It is taken when verifyCaptcha accepts its code. */
    private Object changePhone(Req r) {
        User u = s.user(r);
        if (!u.phone.equals(r.str("oldphone"))) throw fail("原手机号不正确");
        if (!"0".equals(u.idCardAuditState) || !u.realName.equals(r.str("realName")) || !r.str("idCardNo").equalsIgnoreCase(u.idCardNo))
            throw fail("身份信息不一致");
        String phone = r.str("newphone");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (s.phoneTaken(phone)) throw fail("该手机号已被注册");
        u.newPhone = phone;
        return null;
    }

    /**
     * UserInfoDetailBean (isCollect 0 = I collected this car owner). A company chats under its shop id
     * (user ids start at 101, so the two don't meet), and chat asks its name here too.
     */
    private Object userInfo(Req r) {
        User v = s.optUser(r), x = s.userById(r.str("userId"));
        Row shop = x == null ? s.shops.shops.get(r.str("userId")) : null;
        if (shop != null) return obj("id", shop.s("id"), "realName", shop.s("name"), "phone", shop.s("phone"), "headUrl", shop.s("logo"), "role", 3);
        if (x == null) throw fail("用户不存在");
        if (v != null && x.role == 2 && !v.id.equals(x.id)) addHistory(v, new Row().with("type", 2, "driverId", x.id));
        int sent = s.goods.countOf(x) + s.waybills.bills.where(b -> b.is("userId", x.id)).size();
        return obj("id", x.id, "realName", x.realName, "phone", x.phone, "headUrl", x.headUrl, "isCollect", collected(v, "2", x.id) ? 0 : 1,
                "role", x.role, "plateNum", nz(x.plateNum), "vehicleType", nz(x.vehicleType), "vehicleLength", nz(x.vehicleLength),
                "maxLoadWeight", nz(x.maxLoadWeight), "positionAddress", nz(x.positionAddress), "positionTime", nz(x.positionTime),
                "latitude", nz(x.latitude), "longitude", nz(x.longitude), "sourceGoodsSuccessCount", String.valueOf(sent),
                "orderTotle", String.valueOf(s.waybills.countDone(x)), "commentPercent", "");
    }

    // ---------------------------------------------------------------- car

    private Object carApply(Req r) {
        User u = s.user(r);
        u.ship = r.opt("ship");
        u.carPhone = r.opt("phone");
        u.vehicleBrandModel = r.opt("vehicleBrandModel");
        u.maxLoadWeight = r.opt("maxLoadWeight");
        u.plateNum = r.str("plateNum");
        u.vehicleType = r.str("vehicleType");
        u.vehicleLength = r.str("vehicleLength");
        u.carPhotos = r.opt("carPhotos");
        u.carAuditState = "2";
        return null;
    }

    private Object carInfo(Req r) {
        User u = s.user(r);
        return obj("plateNum", nz(u.plateNum), "vehicleType", nz(u.vehicleType), "vehicleLength", nz(u.vehicleLength),
                "maxLoadWeight", nz(u.maxLoadWeight), "carPhotos", nz(u.carPhotos));
    }

    private Object setCar(Req r) {
        User u = s.user(r);
        u.empty = r.num("empty", u.empty);
        u.backhaul = r.num("backhaul", u.backhaul);
        u.whirl = r.num("whirl", u.whirl);
        return null;
    }

    /** Shops nobody owns yet whose name holds "name": what a new shop owner may claim (CompanyInfoBean). */
    private Object unclaimed(Req r) {
        s.user(r);
        List<Row> out = new ArrayList<>();
        for (Row shop : s.shops.shops.where(x -> x.s("ownerUserId").isEmpty() && x.s("name").contains(r.opt("name"))))
            out.add(shop.pick("id", "name", "logo", "address", "phone", "ship", "landline", "latitude", "longitude"));
        return page(r, out);
    }

    /** Platform audit (operator hook): ok -> "0" (car: role 2; shop: role 3 and the shop listed), else "1". */
    void approve(User u, String what, boolean ok) {
        if (u == null) throw fail("用户不存在");
        String st = ok ? "0" : "1", label;
        switch (what) {
            case "idCard": u.idCardAuditState = st; label = "实名认证"; break;
            case "enterprise": u.enterpriseAuditState = st; label = "企业认证"; break;
            case "car":
                u.carAuditState = st;
                if (ok) u.role = 2;
                label = "车主认证";
                break;
            case "shop":
                u.shopAuditState = st;
                if (ok) {
                    u.role = 3;
                    s.shops.shops.where(x -> x.is("ownerUserId", u.id)).forEach(x -> x.put("auditState", "0"));
                }
                label = "物流公司入驻";
                break;
            default: throw fail("未知审核类型：" + what);
        }
        s.messages.send(u.id, "1", "审核结果", label + (ok ? "审核已通过" : "审核未通过"));
    }

    // ---------------------------------------------------------------- usual addresses (isUsual "0" = usual)

    private Row fill(Row a, Req r) {
        for (String f : new String[]{"latitude", "longitude", "address", "name", "phone", "provinceId", "cityId", "areaId"}) a.put(f, r.opt(f));
        return a.with("isUsual", r.opt("isUsual").isEmpty() ? "1" : r.opt("isUsual"), "provinceName", s.regionName(r.opt("provinceId")),
                "cityName", s.regionName(r.opt("cityId")), "areaName", s.regionName(r.opt("areaId")));
    }

    private Row ownAddress(Req r) {
        User u = s.user(r);
        Row a = addresses.need(r.str("id"), "地址不存在");
        if (!a.is("userId", u.id)) throw fail("地址不存在");
        return a;
    }

    private Object addressList(Req r) {
        User u = s.user(r);
        String key = r.opt("name");
        List<Row> found = addresses.newest(a -> a.is("userId", u.id)
                && (a.s("name") + a.s("phone") + a.s("cityName") + a.s("areaName") + a.s("address")).contains(key));
        found.sort((a, b) -> a.s("isUsual").compareTo(b.s("isUsual")));  // usual ("0") first
        List<Row> out = new ArrayList<>();
        for (Row a : found) out.add(a.pick(ADDRESS));
        return page(r, out);
    }

    // ---------------------------------------------------------------- collect (type 1 shop, 2 car owner), history

    boolean collected(User u, String type, String mouldId) {
        return u != null && collects.rows.stream().anyMatch(c -> c.is("userId", u.id) && c.is("type", type) && c.is("mouldId", mouldId));
    }

    private Object collect(Req r) {
        User u = s.user(r);
        String id = r.str("mouldId"), type = r.str("type");
        if (type.equals("1")) s.shops.shop(id);
        else if (!type.equals("2") || s.userById(id) == null) throw fail("收藏对象不存在");
        if (!collected(u, type, id)) collects.insert(new Row().with("userId", u.id, "mouldId", id, "type", type, "crtTime", now()));
        return null;
    }

    /** CollentBean; type "0" all. */
    private Object collectList(Req r) {
        User u = s.user(r);
        String type = r.opt("type"), lat = r.opt("latitude"), lng = r.opt("longitude");
        List<Row> out = new ArrayList<>();
        for (Row c : collects.newest(c -> c.is("userId", u.id) && (type.isEmpty() || type.equals("0") || c.is("type", type)))) {
            String id = c.s("mouldId");
            if (c.is("type", "1")) {
                Row shop = s.shops.shops.get(id);
                if (shop == null) continue;
                Row m = s.shops.model(id);
                out.add(new Row().with("type", 1, "shopId", id, "shopName", shop.s("name"), "shopLogo", shop.s("logo"), "shopAddress", shop.s("address"),
                        "shopStar", m.s("commonStar"), "shopComments", m.s("commonCount"),
                        "shopGDistance", distText(km(lat, lng, shop.s("latitude"), shop.s("longitude")))));
            } else {
                User d = s.userById(id);
                out.add(new Row().with("type", 2, "driverId", id, "driverRealName", d.realName, "driverLogo", d.headUrl,
                        "driverAddress", nz(d.positionAddress), "driverDistance", distText(km(lat, lng, d.latitude, d.longitude)),
                        "driverPlateNum", nz(d.plateNum), "driverVehicleType", nz(d.vehicleType), "driverVehicleLength", nz(d.vehicleLength),
                        "driverMaxLoadWeight", nz(d.maxLoadWeight)));
            }
        }
        return page(r, out);
    }

    /** Records a visit (type 1 shop, 2 car owner, 3 route search); a repeat moves to the top. */
    void addHistory(User u, Row h) {
        history.rows.removeIf(x -> x.is("userId", u.id) && h.keySet().stream().allMatch(k -> x.s(k).equals(h.s(k))));
        history.insert(h.with("userId", u.id, "crtTime", now()));
    }

    private Object historyList(Req r) {
        User u = s.user(r);
        String type = r.opt("type");
        List<Row> out = new ArrayList<>();
        for (Row h : history.newest(h -> h.is("userId", u.id) && (type.isEmpty() || type.equals("0") || h.is("type", type)))) {
            Row shop = s.shops.shops.get(h.s("shopId"));
            User driver = s.userById(h.s("driverId"));
            out.add(h.pick("type", "shopId", "driverId", "routeStartCityId", "routeStartCityNmae", "routeEndCityId", "routeEndCityNmae", "crtTime")
                    .with("shopName", shop == null ? null : shop.s("name"), "driverRealName", driver == null ? null : driver.realName));
        }
        return page(r, out);
    }
}
