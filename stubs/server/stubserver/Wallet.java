// Stand-in for the shipper app's backend (core: StubServer), area: wallet balance and ledger, payments
// by balance (real debit), WeChat/Alipay payment requests (an order is recorded and never marked paid:
// no payment provider answers here), red packets, bank cards, pay password (set, change, check, forget
// with an SMS code), withdrawal.
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Wallet {
    private final StubServer s;
    final Table bills, redPackets, bankCards, payOrders;

    Wallet(StubServer s, JsonObject seed) {
        this.s = s;
        bills = new Table(null);
        redPackets = new Table(seed.get("redPackets"));
        bankCards = new Table(null);
        payOrders = new Table(null);
        s.on("amountBill/payMoneyByBalance", this::payByBalance);
        s.on("api/pay/wechatPay", this::wechatPay);
        s.on("alipayPay/payment", this::alipay);
        s.on("wallet/userInfo", this::summary);
        s.on("amountBill/getPage", this::ledgerList);
        s.on("withdraw/saveInfoByUser", this::withdraw);
        s.on("banksCard/addBankCardInfo", this::addCard);
        s.on("banksCard/getMyBankCardPage", this::cardList);
        s.on("banksCard/delBankCardById", this::deleteCard);
        s.on("redPacket/getPage", this::packetList);
        s.on("baseAppUser/payPassword", this::setPassword);
        s.on("baseAppUser/resetPayPassword", this::resetPassword);
        s.on("baseAppUser/judgePayPassword", this::checkPassword);
        s.on("baseAppUser/forgetPayPassword", this::forgetPassword);
    }

    /** Ledger row: flat 1 out, 2 in, 3 withdrawal (withdrawState 0 pending). */
    private void ledger(User u, int flat, double amount, String remark, String logo, String bankName) {
        bills.insert(new Row().with("userId", u.id, "flat", flat, "amount", amount, "remark", remark, "crtTime", now(),
                "orderUserLogo", logo, "bankName", bankName, "withdrawState", 0));
    }

    private void debit(User u, double amount, String remark, String logo) {
        if (amount > u.availableAmount) throw fail("余额不足");
        u.availableAmount = round2(u.availableAmount - amount);
        ledger(u, 1, amount, remark, logo, "");
    }

    void refund(User u, double amount, String remark) {
        u.availableAmount = round2(u.availableAmount + amount);
        ledger(u, 2, amount, remark, "", "");
    }

    /** moldType "1" waybill (moldId = waybill), "2" freight card (moldId = card on sale), "4" shop (moldId = shop, amount). */
    private Object payByBalance(Req r) {
        User u = s.user(r);
        String id = r.str("moldId"), type = r.str("moldType");
        Row packet = null;
        if (!r.opt("redPacketId").isEmpty()) {
            packet = redPackets.need(r.opt("redPacketId"), "红包不存在");
            if (!packet.is("userId", u.id) || !packet.is("state", "0")) throw fail("红包不可用");
        }
        double less = packet == null ? 0 : packet.d("amount");
        if (type.equals("1")) {
            Row b = s.waybills.payable(u, id);
            Row shop = s.shops.shop(b.s("logisticsId"));
            double amount = Math.max(0, round2(Waybills.total(b) - less));
            debit(u, amount, "运单" + id + "运费", shop.s("logo"));
            s.shops.credit(shop.s("id"), amount);
            s.waybills.paid(b, amount);
        } else if (type.equals("2")) {
            Row card = s.cards.product(id);
            Row shop = s.shops.shop(card.s("shopId"));
            double amount = Math.max(0, round2(card.d("receiptsAmount") - less));
            debit(u, amount, "购买" + shop.s("name") + "运费卡", shop.s("logo"));
            s.shops.credit(shop.s("id"), amount);
            s.cards.issue(u, card);
        } else if (type.equals("4")) {
            Row shop = s.shops.shop(id);
            double amount = money(r.opt("amount"));
            if (amount <= 0) throw fail("请输入支付金额");
            amount = Math.max(0, round2(amount - less));
            debit(u, amount, "向" + shop.s("name") + "付款", shop.s("logo"));
            s.shops.credit(shop.s("id"), amount);
        } else {
            throw fail("不支持的支付类型");
        }
        if (packet != null) packet.put("state", "1");
        return null;
    }

    /** Records an unpaid provider order; mold "1" waybill (orderId), "2" card (drawFreightId), "5" shop (shopId). */
    private Row order(Req r, String channel) {
        User u = s.user(r);
        return payOrders.insert(new Row().with("userId", u.id, "channel", channel, "amount", money(r.opt("amount")), "mold", r.opt("mold"),
                "shopId", r.opt("shopId"), "orderId", r.opt("orderId"), "drawFreightId", r.opt("drawFreightId"),
                "redPacketId", r.opt("redPacketId"), "status", "unpaid", "crtTime", now()));
    }

    private Object wechatPay(Req r) {
        Row o = order(r, "wechat");
        String nonce = Long.toHexString(s.random.nextLong() & Long.MAX_VALUE);
        // The appid, partnerid and sign fields come back empty, so unlike a real backend's reply
        // these parameters carry no merchant ids or signature that WeChat Pay would accept to
        // start a payment.
        return obj("appid", "", "partnerid", "", "prepayid", "wx" + o.s("id") + nonce, "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }

    private Object alipay(Req r) {
        Row o = order(r, "alipay");
        // app_id and sign are left empty, so unlike a signed order string from a real backend this
        // one cannot start an Alipay payment.
        return "app_id=&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.s("id") + "&total_amount=" + o.s("amount") + "&sign=";
    }

    private Object summary(Req r) {
        User u = s.user(r);
        return obj("availableAmount", u.availableAmount, "processAmount", u.processAmount,
                "bankNum", bankCards.where(c -> c.is("userId", u.id)).size(),
                "redPacketNum", redPackets.where(p -> p.is("userId", u.id) && p.is("state", "0")).size());
    }

    private Object ledgerList(Req r) {
        User u = s.user(r);
        List<Row> out = new ArrayList<>();
        for (Row b : bills.newest(b -> b.is("userId", u.id)))
            out.add(b.pick("flat", "amount", "remark", "crtTime", "orderUserLogo", "bankName", "withdrawState"));
        return page(r, out);
    }

    /** type "1" to Alipay (cardNo = account); with bankId to that bank card. */
    private Object withdraw(Req r) {
        User u = s.user(r);
        double amount = money(r.str("amount"));
        if (amount <= 0) throw fail("请输入提现金额");
        if (amount > u.availableAmount) throw fail("超出可提现金额");
        String bank = "支付宝", account = r.opt("cardNo");
        if (!r.opt("bankId").isEmpty()) {
            Row card = ownCard(u, r.opt("bankId"));
            bank = card.s("bankName");
            account = card.s("cardNo");
        } else {
            r.str("name");
            r.str("cardNo");
        }
        u.availableAmount = round2(u.availableAmount - amount);
        u.processAmount = round2(u.processAmount + amount);
        ledger(u, 3, amount, "提现到" + bank + "（" + account + "）", "", bank);
        return null;
    }

    private Row ownCard(User u, String id) {
        Row c = bankCards.need(id, "银行卡不存在");
        if (!c.is("userId", u.id)) throw fail("银行卡不存在");
        return c;
    }

    private Object addCard(Req r) {
        User u = s.user(r);
        bankCards.insert(new Row().with("userId", u.id, "name", r.str("name"), "cardNo", r.str("cardNo"), "bankName", r.str("bankName"),
                "type", r.opt("type"), "phone", r.opt("phone")));
        return null;
    }

    private Object cardList(Req r) {
        User u = s.user(r);
        List<Row> out = new ArrayList<>();
        for (Row c : bankCards.where(c -> c.is("userId", u.id))) out.add(c.pick("id", "bankName", "cardNo", "type"));
        return page(r, out);
    }

    private Object deleteCard(Req r) {
        bankCards.rows.remove(ownCard(s.user(r), r.str("id")));
        return null;
    }

    /** state "0" unused, "1" used; "" all. */
    private Object packetList(Req r) {
        User u = s.user(r);
        String state = r.opt("state");
        List<Row> out = new ArrayList<>();
        for (Row p : redPackets.newest(p -> p.is("userId", u.id) && (state.isEmpty() || p.is("state", state))))
            out.add(p.pick("id", "amount"));
        return page(r, out);
    }

    private Object setPassword(Req r) {
        User u = s.user(r);
        if (u.payPassword != null) throw fail("已设置支付密码");
        u.payPassword = r.str("payPassword");
        return null;
    }

    private Object resetPassword(Req r) {
        User u = s.user(r);
        if (u.payPassword == null || !u.payPassword.equals(r.opt("oldPassword"))) throw fail("原支付密码错误");
        u.payPassword = r.str("payPassword");
        return null;
    }

    private Object checkPassword(Req r) {
        User u = s.user(r);
        if (u.payPassword == null) throw fail("尚未设置支付密码");
        if (!u.payPassword.equals(r.opt("payPwd"))) throw fail("支付密码错误");
        return null;
    }

    /** Reset with the SMS code sent to the account's phone (auth/getCaptcha). */
    private Object forgetPassword(Req r) {
        User u = s.user(r);
        String pwd = r.str("payPassword");
        s.useCaptcha(u.phone, r.str("code"));
        u.payPassword = pwd;
        return null;
    }
}
