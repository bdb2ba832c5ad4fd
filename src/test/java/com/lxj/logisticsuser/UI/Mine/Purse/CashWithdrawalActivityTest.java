/*
 * Checks withdrawing the wallet balance to Alipay and to a bank card, then the refusals along the
 * way. openCash sets a pay password and adds one card through the API. It then enters the withdraw
 * screen from a wallet that has loaded, so the screen's limit is the balance the wallet read. Each
 * withdrawal is confirmed in the pay-password popup. Results are checked against the server's
 * availableAmount and its bill list.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.api;
import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.openPurse;
import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Withdraw the balance to Alipay or to a bank card picked from the card list. */
public class CashWithdrawalActivityTest extends AppTest {

    private static String balance() {
        // Concatenates the number as it was read, for example "1700.0" after 300 of 2000 is
        // withdrawn.
        return ((Map) api().userInfo(AccountHelper.getToken()).blockingFirst().getData()).get("availableAmount") + "";
    }

    /** Signs in with a pay password and a card and opens 提现 from the loaded wallet. */
    private Activity openCash(String phone) {
        logIn(phone);
        api().payPassword(AccountHelper.getToken(), "123456").blockingFirst();
        api().addBankCardInfo(AccountHelper.getToken(), "王建国", "6222020200112233445", "中国银行", "借记卡", phone).blockingFirst();
        PurseActivity purse = openPurse();
        // Waits until the wallet shows a balance other than 0.0, so the withdraw screen opens with
        // the loaded limit.
        waitFor(() -> !text(purse, R.id.money).equals("0.0"));
        click(purse.findViewById(R.id.tixian));
        return next(purse, CashWithdrawalActivity.class);
    }

    /** Picks the first card in the card list the picker opens. */
    private static void pickCard(Activity cash) {
        click(cash.findViewById(R.id.selectBank));
        Activity list = next(cash, BankListActivity.class);
        // Waits until the one card added in openCash is listed.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        click(PurseActivityTest.rowView(list, 0).findViewById(R.id.main));
        // Tapping the row finishes the list with result code 1001 and the card in the result
        // intent. The test passes that result to the withdraw screen with receiveResult.
        assertEquals(1001, shadowOf(list).getResultCode());
        shadowOf(cash).receiveResult(list.getIntent(), 1001, shadowOf(list).getResultIntent());
    }

    private static void pay(Activity screen, String amount) {
        type(screen.getWindow().getDecorView(), R.id.money, amount);
        click(screen.findViewById(R.id.sure));
    }

    @Test
    public void withdrawToAlipayAndToBankCard() {
        Activity cash = openCash("13700000003");
        // The limit shown is the 2000.0 that the wallet read.
        assertEquals("2000.0", text(cash, R.id.lastMoney));
        click(cash.findViewById(R.id.zhifubao));
        Activity alipay = next(cash, ToZhiFuBaoActivity.class);
        type(alipay.getWindow().getDecorView(), R.id.name, "王建国");
        type(alipay.getWindow().getDecorView(), R.id.accountNum, "wjg@example.com");
        pay(alipay, "300");
        typeInDialog("123456");
        waitFor(alipay::isFinishing);
        assertEquals("支付宝提现成功", ShadowToast.getTextOfLatestToast());
        // 2000 − 300 = 1700.0.
        assertEquals("1700.0", balance());

        pickCard(cash);
        // The picked card shows as its bank followed by the last four digits of its number.
        assertEquals("中国银行(3445)", text(cash, R.id.selectBank));
        pay(cash, "100");
        typeInDialog("123456");
        waitFor(cash::isFinishing);
        assertEquals("银行卡提现成功", ShadowToast.getTextOfLatestToast());
        // 1700 − 100 = 1600.0. The newest bill's remark names the bank and the full card number.
        assertEquals("1600.0", balance());
        assertEquals("提现到中国银行（6222020200112233445）", api().amountBillgetPage(AccountHelper.getToken(), "10", "1", "1", "")
                .blockingFirst().getData().get(0).getRemark());
    }

    @Test
    public void overBalanceAndWrongPasswordAreRefused() {
        Activity cash = openCash("13700000003");
        click(cash.findViewById(R.id.sure));
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        pickCard(cash);
        // 2000.01 is just over the 2000.0 limit.
        pay(cash, "2000.01");
        assertEquals("超出可提现金额", ShadowToast.getTextOfLatestToast());
        pay(cash, ".");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        pay(cash, "500");
        typeInDialog("111111");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password shows the refusal and keeps the screen open.
        assertFalse(cash.isFinishing());

        // The limit shown is the one the wallet read; the server refuses what is no longer there.
        api().saveInfoByUser(AccountHelper.getToken(), "1", "1", "1800", "王建国", "wjg@example.com", "").blockingFirst();
        // 2000 − 1800 leaves 200 on the server. 500 passes the screen's check against 2000 but
        // comes back refused, and the balance stays at 200.0.
        pay(cash, "500");
        typeInDialog("123456");
        waitFor(() -> "超出可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("200.0", balance());
        // The password popup leads to resetting a forgotten password.
        pay(cash, "100");
        // The forget link in the popup starts the password-reset screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.forget));
        next(cash, ForgetPayPassWordActivity.class);

        // Alipay form checks, against the balance as the wallet last read it.
        Activity alipay = Robolectric.buildActivity(ToZhiFuBaoActivity.class).setup().get();
        // The Alipay screen checks the money stored in AccountHelper, so 0 there triggers the
        // no-balance refusal before any field is checked.
        AccountHelper.setMoney(0d);
        click(alipay.findViewById(R.id.sure));
        assertEquals("无可提现金额", ShadowToast.getTextOfLatestToast());
        AccountHelper.setMoney(200d);
        click(alipay.findViewById(R.id.sure));
        assertEquals("请输入收款人姓名", ShadowToast.getTextOfLatestToast());
        type(alipay.getWindow().getDecorView(), R.id.name, "王建国");
        click(alipay.findViewById(R.id.sure));
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(alipay.getWindow().getDecorView(), R.id.accountNum, "wjg@example.com");
        click(alipay.findViewById(R.id.sure));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // Reset, so that the same toast text after the dot entry cannot be left over from the
        // previous tap.
        ShadowToast.reset();
        pay(alipay, ".");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
    }
}
