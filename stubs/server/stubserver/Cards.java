// Stand-in for the shipper app's backend (core: StubServer), area: freight cards. Shops sell cards
// (face value "amount" for price "receiptsAmount"); a card bought with balance (Wallet) becomes the
// user's drawn card, whose balance is spent at that shop (consumptionByUser) with a use record each
// time.
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Cards {
    private final StubServer s;
    final Table cards, drawn, uses;

    Cards(StubServer s, JsonObject seed) {
        this.s = s;
        cards = new Table(seed.get("freightCards"));
        drawn = new Table(null);
        uses = new Table(null);
        s.on("freightCard/getDrawFreightCardPage", this::onSale);
        s.on("freightCard/getMyDrawFreightCardPage", this::mine);
        s.on("freightCard/getMyFreightCardIsMeet", this::forShop);
        s.on("freightCard/getMyFreightCardUsePage", this::useList);
        s.on("freightCard/consumptionByUser", this::consume);
    }

    /** The card a shop has on sale, or null. */
    Row productOf(String shopId) {
        return cards.rows.stream().filter(c -> c.is("shopId", shopId)).findFirst().orElse(null);
    }

    Row product(String id) { return cards.need(id, "运费卡不存在"); }

    void issue(User u, Row card) {
        StringBuilder no = new StringBuilder();
        for (int i = 0; i < 16; i++) no.append(s.random.nextInt(10));
        drawn.insert(new Row().with("cardNo", no.toString(), "userId", u.id, "cardId", card.s("id"), "shopId", card.s("shopId"),
                "amount", card.d("amount"), "receiptsAmount", card.d("receiptsAmount"), "payTime", now()));
    }

    double balanceOf(User u) {
        return round2(drawn.where(d -> d.is("userId", u.id)).stream().mapToDouble(d -> d.d("amount")).sum());
    }

    private Row ownDrawn(User u, String id) {
        Row d = drawn.need(id, "运费卡不存在");
        if (!d.is("userId", u.id)) throw fail("运费卡不存在");
        return d;
    }

    private Object shopInfo(String shopId) {
        return s.shops.shop(shopId).pick("logo", "name", "address", "phone");
    }

    /** FreightCardBean; isHot "1" hot cards only; sortOrder "1" (the app's 附近 tab) nearest shop first, else best discount first. */
    private Object onSale(Req r) {
        String city = r.opt("cityName"), lat = r.opt("latitude"), lng = r.opt("longitude");
        List<Row> found = cards.where(c -> (!r.opt("isHot").equals("1") || c.is("isHot", "1"))
                && (city.isEmpty() || c.s("cityName").isEmpty() || sameCity(c.s("cityName"), city))
                && s.shops.shop(c.s("shopId")).is("auditState", "0"));
        if (!r.opt("sortOrder").equals("1")) found.sort(Comparator.comparingDouble(c -> c.d("discount")));
        else found.sort(Comparator.comparingDouble(c -> {
            Row shop = s.shops.shop(c.s("shopId"));
            double d = km(lat, lng, shop.s("latitude"), shop.s("longitude"));
            return d < 0 ? 1e9 : d;
        }));
        List<Row> out = new ArrayList<>();
        for (Row c : found) {
            Row shop = s.shops.shop(c.s("shopId"));
            out.add(c.pick("id", "shopId", "amount", "receiptsAmount", "discount", "routeNames", "usableRange").with("shopModel", shopInfo(c.s("shopId")),
                    "distance", distText(km(lat, lng, shop.s("latitude"), shop.s("longitude")))));
        }
        return page(r, out);
    }

    /** DrawFreightCardBean; state "0" = still has balance, "" = all bought. */
    private Object mine(Req r) {
        User u = s.user(r);
        String state = r.opt("state");
        List<Row> out = new ArrayList<>();
        for (Row d : drawn.newest(d -> d.is("userId", u.id) && (!state.equals("0") || d.d("amount") > 0))) {
            Row c = cards.get(d.s("cardId"));
            out.add(d.pick("id", "cardNo", "shopId", "amount", "receiptsAmount", "payTime").with("routeNames", c == null ? "" : c.s("routeNames"),
                    "usableRange", c == null ? 0 : c.i("usableRange"), "shopInfo", shopInfo(d.s("shopId"))));
        }
        return page(r, out);
    }

    /** FreightCardShow: my card of shopId with the most balance; code 1 when I hold none. */
    private Object forShop(Req r) {
        User u = s.user(r);
        String shopId = r.str("shopId");
        Row best = drawn.where(d -> d.is("userId", u.id) && d.is("shopId", shopId) && d.d("amount") > 0).stream()
                .max(Comparator.comparingDouble(d -> d.d("amount"))).orElseThrow(() -> new Fail(1, "暂无该物流公司的运费卡"));
        Row shop = s.shops.shop(shopId);
        return obj("id", best.s("id"), "shopName", shop.s("name"), "shopLogo", shop.s("logo"), "amount", best.d("amount"));
    }

    private Object useList(Req r) {
        Row d = ownDrawn(s.user(r), r.str("drawFreightId"));
        List<Row> out = new ArrayList<>();
        for (Row x : uses.newest(x -> x.is("drawnId", d.s("id")))) out.add(x.pick("amount", "balance", "crtTime"));
        return page(r, out);
    }

    private Object consume(Req r) {
        Row d = ownDrawn(s.user(r), r.str("drawFreightId"));
        double amount = money(r.str("amount"));
        if (amount <= 0) throw fail("请输入支付金额");
        if (amount > d.d("amount")) throw fail("运费卡余额不足");
        d.put("amount", round2(d.d("amount") - amount));
        uses.insert(new Row().with("drawnId", d.s("id"), "amount", amount, "balance", d.d("amount"), "crtTime", now()));
        s.shops.credit(d.s("shopId"), amount);
        return null;
    }
}
