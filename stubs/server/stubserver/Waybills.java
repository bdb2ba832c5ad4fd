// Stand-in for the shipper app's backend (core: StubServer), area: waybills (sourceGoods type "2",
// goods sent to one logistics company) and their schedule: 1 published -> 2 quoted (operator quote) ->
// 3 paid/confirmed -> 4 driver assigned (operator assignDriver) -> 5 loaded -> 6 delivered (driver) ->
// 8 received -> 9 evaluated (shipper); 10 cancelled (shipper at 1-4, or operator shopCancel). Every
// move is logged ("mark") and sent to the shipper as an order message. Lists: flat 1 current (1-8), 2
// history (9-10), 0 all.
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Waybills {
    private static final String[] LIST = {"id", "schedule", "payType", "freight", "deliveryAmount", "pickUpCharge", "crtTime",
            "receiptImg", "logisticsId", "startName", "startPhone", "startProvinceName", "startCityName", "startAreaName", "startAddress",
            "endName", "endPhone", "endProvinceName", "endCityName", "endAreaName", "endAddress"};
    private static final String[] DETAIL = {"id", "schedule", "payType", "crtTime", "quotetime", "startLatitude", "startLongitude",
            "endLatitude", "endLongitude", "startName", "startPhone", "startProvinceName", "startCityName", "startAreaName", "startAddress",
            "endName", "endPhone", "endProvinceName", "endCityName", "endAreaName", "endAddress", "description", "weight", "volume",
            "number", "signReceipt", "goodAmount", "collectionAmount", "pickGoodsType", "remark", "freight", "pickUpCharge",
            "deliveryAmount", "receiptImg", "cancelStaff", "operationLog", "logisticsId"};

    private final StubServer s;
    final Table bills, log;

    Waybills(StubServer s, JsonObject seed) {
        this.s = s;
        bills = new Table(null);
        log = new Table(null);
        s.on("sourceGoods/getMSourceGoodsPage", this::list);
        s.on("sourceGoods/getSourceGoodsInfoById", this::detail);
        s.on("sourceGoods/getSourceGoodFreightById", this::charges);
        s.on("sourceGoods/changeSourceGoodsById", this::change);
        s.on("sourceGoods/paySourceGoodFreightById", this::confirm);
        s.on("sourceGoods/saveSourceGoodsComment", this::comment);
        s.on("sourceGoods/addReceipt", this::receipt);
        s.on("sourceGoods/getSourceGoodsSchedulePage", this::marks);
    }

    private void move(Row b, int to, String remark) {
        b.put("schedule", to);
        log.insert(new Row().with("sourceId", b.s("id"), "schedule", to, "remark", remark, "crtTime", now()));
        s.messages.send(b.s("userId"), "2", "运单状态更新", "运单" + b.s("id") + "：" + remark);
    }

    /** A waybill the user ships or drives; others see "运单不存在". */
    private Row party(String id, User u) {
        Row b = bills.need(id, "运单不存在");
        if (!b.is("userId", u.id) && !b.is("driverId", u.id)) throw fail("运单不存在");
        return b;
    }

    private Row shipped(String id, User u) {
        Row b = party(id, u);
        if (!b.is("userId", u.id)) throw fail("无权操作该运单");
        return b;
    }

    static double total(Row b) {
        return Math.max(0, round2(b.d("freight") + b.d("pickUpCharge") + b.d("deliveryAmount") - b.d("discountAmount") - b.d("firstAmount")));
    }

    int countDone(User u) {
        return bills.where(b -> (b.is("userId", u.id) || b.is("driverId", u.id)) && (b.i("schedule") == 8 || b.i("schedule") == 9)).size();
    }

    /** addSourceGoodsInfo with type "2" (called by Goods). */
    Object add(Req r, User u) {
        Row shop = s.shops.shop(r.str("logisticsId"));
        Row b = new Row(r.f);
        b.remove("Token");
        for (String end : new String[]{"start", "end"}) {
            for (String level : new String[]{"Province", "City", "Area"})
                if (b.s(end + level + "Name").isEmpty()) b.put(end + level + "Name", s.regionName(b.s(end + level + "Id")));
            Region c = s.region(s.cityIdOf(b.s(end + "CityId")));
            if (km(b.s(end + "Latitude"), b.s(end + "Longitude"), "0", "0") < 0 && c != null)
                b.with(end + "Latitude", c.latitude, end + "Longitude", c.longitude);
        }
        b.with("userId", u.id, "driverId", "", "crtTime", now(), "quotetime", "", "signReceipt", r.num("signReceipt", 0),
                "pickGoodsType", r.num("pickGoodsType", 0), "goodAmount", money(r.opt("goodAmount")),
                "collectionAmount", money(r.opt("collectionAmount")), "freight", 0.0, "pickUpCharge", 0.0,
                "deliveryAmount", 0.0, "discountAmount", 0.0, "firstAmount", 0.0, "paidAmount", 0.0, "cancelStaff", 0,
                "operationLog", "", "receiptImg", "", "commentInfo", null);
        bills.insert(b);
        move(b, 1, "运单已提交，等待物流公司确认");
        s.messages.send(shop.s("ownerUserId"), "2", "新运单", "您有新的运单" + b.s("id") + "，请及时报价");
        return null;
    }

    /** BillInfoBean; roleType 1 = I ship it, 2 = I drive it. */
    private Object list(Req r) {
        User u = s.user(r);
        String flat = r.opt("flat"), key = r.opt("name");
        List<Row> out = new ArrayList<>();
        for (Row b : bills.newest(b -> b.is("userId", u.id) || b.is("driverId", u.id))) {
            int sc = b.i("schedule");
            if (flat.equals("1") && sc > 8 || flat.equals("2") && sc < 9) continue;
            Row shop = s.shops.shop(b.s("logisticsId"));
            String text = b.s("id") + b.s("startName") + b.s("endName") + b.s("startCityName") + b.s("endCityName")
                    + b.s("startAddress") + b.s("endAddress") + b.s("description") + shop.s("name");
            if (!key.isEmpty() && !text.contains(key)) continue;
            out.add(b.pick(LIST).with("roleType", b.is("userId", u.id) ? 1 : 2,
                    "logisticsName", shop.s("name"), "logisticsLogo", shop.s("logo"), "logisticsShip", shop.s("ship")));
        }
        return page(r, out);
    }

    /** BillDeatilInfoBean. */
    private Object detail(Req r) {
        Row b = party(r.str("id"), s.user(r));
        User d = s.userById(b.s("driverId")), owner = s.userById(b.s("userId"));
        return b.pick(DETAIL).with("driverInfo", d == null ? null : obj("id", d.id, "headUrl", d.headUrl, "realName", d.realName,
                        "plateNum", d.plateNum, "phone", d.phone),
                "shopModel", s.shops.model(b.s("logisticsId")), "userInfoModel", obj("realName", nameOf(owner)),
                "commentInfo", b.get("commentInfo"));
    }

    /** MoneyInfoBean; distance in metres between the two ends. */
    private Object charges(Req r) {
        Row b = party(r.str("id"), s.user(r));
        double d = km(b.s("startLatitude"), b.s("startLongitude"), b.s("endLatitude"), b.s("endLongitude"));
        return b.pick("freight", "pickUpCharge", "deliveryAmount", "discountAmount", "firstAmount").with("distance", Math.max(0, Math.round(d * 1000)));
    }

    /** Shipper: "10" cancel (1-4, with reason), "8" received (6). Driver: "5" loaded (4), "6" delivered (5). */
    private Object change(Req r) {
        User u = s.user(r);
        Row b = party(r.str("id"), u);
        String to = r.str("schedule");
        int cur = b.i("schedule");
        boolean shipper = b.is("userId", u.id), driver = b.is("driverId", u.id);
        if (shipper && to.equals("10") && cur >= 1 && cur <= 4) cancel(b, 1, r.opt("cancelRemark"));
        else if (shipper && to.equals("8") && cur == 6) move(b, 8, "已确认收货");
        else if (driver && to.equals("5") && cur == 4) move(b, 5, "司机已装货，运输中");
        else if (driver && to.equals("6") && cur == 5) move(b, 6, "司机已送达");
        else throw fail("当前运单状态不能进行该操作");
        return null;
    }

    private void cancel(Row b, int staff, String reason) {
        b.with("cancelStaff", staff, "operationLog", reason);
        if (b.d("paidAmount") > 0) {
            s.wallet.refund(s.userById(b.s("userId")), b.d("paidAmount"), "运单" + b.s("id") + "取消退款");
            b.put("paidAmount", 0.0);
        }
        move(b, 10, "运单已取消" + (reason.isEmpty() ? "" : "：" + reason));
    }

    /** Offline-paid order (payType 6-8): the shipper confirms the quote, 2 -> 3. */
    private Object confirm(Req r) {
        Row b = shipped(r.str("id"), s.user(r));
        if (b.i("schedule") != 2) throw fail("当前运单状态不能进行该操作");
        if (b.is("payType", "5")) throw fail("该运单需在线支付");
        move(b, 3, "发货人已确认订单");
        return null;
    }

    /** Checks an online-paid order is due (called by Wallet before debiting). */
    Row payable(User u, String id) {
        Row b = shipped(id, u);
        if (b.i("schedule") != 2) throw fail("该运单当前无需支付");
        if (!b.is("payType", "5")) throw fail("该运单为线下支付");
        return b;
    }

    void paid(Row b, double amount) {
        b.put("paidAmount", amount);
        move(b, 3, "发货人已支付运费");
    }

    private Object comment(Req r) {
        User u = s.user(r);
        Row b = shipped(r.str("sourceGoodsId"), u);
        if (b.i("schedule") != 8) throw fail("当前运单不能评价");
        double star = money(r.opt("star"));
        String content = r.str("content");
        b.put("commentInfo", obj("star", star, "claim", r.num("claim", 1), "deliver", r.num("deliver", 1), "serve", r.num("serve", 1),
                "receipt", r.num("receipt", 1), "content", content));
        s.shops.addComment(b.s("logisticsId"), u, content, star, star, star);
        move(b, 9, "发货人已评价");
        return null;
    }

    private Object receipt(Req r) {
        User u = s.user(r);
        Row b = party(r.str("id"), u);
        if (!b.is("driverId", u.id)) throw fail("无权操作该运单");
        if (b.i("schedule") < 6 || b.i("schedule") == 10) throw fail("运单尚未送达");
        b.put("receiptImg", r.str("receiptImg"));
        return null;
    }

    private Object marks(Req r) {
        Row b = party(r.str("sourceId"), s.user(r));
        return page(r, log.where(x -> x.is("sourceId", b.s("id"))));
    }

    // ---------------------------------------------------------------- logistics side (operator hooks)

    void quote(String id, double freight, double pickUpCharge, double deliveryAmount) {
        Row b = bills.need(id, "运单不存在");
        if (b.i("schedule") != 1) throw fail("运单不在待报价状态");
        b.with("freight", round2(freight), "pickUpCharge", round2(pickUpCharge), "deliveryAmount", round2(deliveryAmount), "quotetime", now());
        move(b, 2, "物流公司已报价，请确认");
    }

    String newest(int schedule) {
        List<Row> found = bills.where(b -> b.i("schedule") == schedule);
        return found.isEmpty() ? null : found.get(found.size() - 1).s("id");
    }

    void assignDriver(String id, String driverUserId) {
        Row b = bills.need(id, "运单不存在");
        User d = s.userById(driverUserId);
        if (b.i("schedule") != 3) throw fail("运单不在待派车状态");
        if (d == null || d.role != 2) throw fail("司机不存在");
        b.put("driverId", d.id);
        move(b, 4, "已安排司机" + nameOf(d) + "（" + d.plateNum + "），等待装货");
    }

    void shopCancel(String id, String reason) {
        Row b = bills.need(id, "运单不存在");
        if (b.i("schedule") < 1 || b.i("schedule") > 4) throw fail("当前运单状态不能取消");
        cancel(b, 2, reason);
    }
}
