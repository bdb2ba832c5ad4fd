/*
 * Exercises paying a shop, from the scan through to the server's balances, with requests sent
 * through the app's RetrofitClient. The card tests first buy a freight card through the balance
 * endpoint, so the pay screen has a card to show. They then open that screen from a scanned code
 * or directly with the shop as the "id" extra. A card payment lowers the card's balance. An amount
 * over that balance is refused with a toast and passed to a dialog for another way to pay.
 */
package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pay a shop in store after scanning its code, with its freight card or another way. */
public class PayToShopActivityTest extends AppTest {

    /** Buys card cardId (on sale) with the signed-in user's balance, as BuyCardDetailActivity does. */
    public static void buyCard(String cardId) {
        // A code of 0 counts as success; blockingFirst waits for the response, so the card exists
        // before any screen loads.
        assertEquals(0, RetrofitClient.getInstance().create(ApiService.class)
                .payMoneyByBalance(AccountHelper.getToken(), "1", cardId, "2", "", "").blockingFirst().getCode());
    }

    private static PayToShopActivity open(String shopId) {
        // Opens the pay screen directly for the shop given as the "id" extra, skipping the
        // scanner.
        return Robolectric.buildActivity(PayToShopActivity.class, new Intent().putExtra("id", shopId)).setup().get();
    }

    private static void pay(PayToShopActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.number)).setText(amount);
        click(screen.findViewById(R.id.pay));
    }

    private static String cardBalance(PayToShopActivity screen) {
        // The card panel becomes visible once the card has loaded, so reading the balance any
        // earlier could catch an unfilled field.
        waitFor(() -> screen.findViewById(R.id.cardInfo).getVisibility() == View.VISIBLE);
        return ((TextView) screen.findViewById(R.id.oldPrice)).getText().toString();
    }

    @Test
    public void scannedShopIsPaidByCardWithinItsBalanceElseAnotherWay() {
        logIn("13700000003");
        buyCard("1");
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        ((ZXingView) scan.findViewById(R.id.zxingview)).decodeQRCode(QRCodeEncoder.syncEncodeQRCode("logistics,3,1", 300));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(PayToShopActivity.class.getName(), next.getComponent().getClassName());

        PayToShopActivity screen = Robolectric.buildActivity(PayToShopActivity.class, next).setup().get();
        assertEquals("1000.0", cardBalance(screen));
        assertEquals("顺达物流", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        pay(screen, "300");
        // The payment completes asynchronously; the screen finishing marks it done before the
        // toast is read.
        waitFor(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        PayToShopActivity again = open("1");
        // 1000 − 300 paid by card leaves 700.0. A payment of 800 then exceeds that, so the screen
        // refuses it and opens the other-way dialog.
        assertEquals("700.0", cardBalance(again));
        pay(again, "800");
        assertEquals("运费卡金额不足，请选择微信或支付宝支付", ShadowToast.getTextOfLatestToast());
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.tab1));
        click(d.findViewById(R.id.pay));
        waitFor(again::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The card still holds 700.0, so the 800 was not taken from it.
        assertEquals("700.0", cardBalance(open("1")));
        Map<?, ?> wallet = (Map<?, ?>) RetrofitClient.getInstance().create(ApiService.class)
                .userInfo(AccountHelper.getToken()).blockingFirst().getData();
        // Expected wallet: 2000 at the start, less 900 for the card and 800 paid the other way,
        // which leaves 300.
        assertEquals(2000 - 900 - 800, ((Number) wallet.get("availableAmount")).intValue());
    }

    @Test
    public void incompleteAmountIsAskedAgainAndDialogShowsTheNewAmount() {
        logIn("13700000003");
        buyCard("1");
        PayToShopActivity screen = open("1");
        assertEquals("1000.0", cardBalance(screen));
        // A lone dot is not a usable amount and is refused in the same way as an empty field.
        pay(screen, ".");
        assertEquals("请输入支付金额", ShadowToast.getTextOfLatestToast());
        pay(screen, "1200");
        // 1200 exceeds the 1000 card balance and opens the dialog. After it is closed, paying 1500
        // must show the new amount, not the first one.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        pay(screen, "1500");
        assertEquals("1500", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.payMoney)).getText().toString());
    }

    @Test
    public void noCardHidesThePanelAndAmountIsRequired() {
        PayToShopActivity loggedOut = open("1");
        // Signed out, the screen answers its load with some toast; the test only waits for that
        // toast before signing in.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        logIn("13700000003");
        ShadowToast.reset();
        PayToShopActivity screen = open("2");
        // When no toast is due there is nothing to wait for, so a fixed second passes before the
        // check that none came.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());
        // This user has no card at shop 2, so the card panel stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.cardInfo).getVisibility());

        pay(screen, "");
        assertEquals("请输入支付金额", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        pay(screen, "50");
        // With no card, an amount of 50 opens the pay dialog instead of paying by card.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(loggedOut.findViewById(R.id.cardInfo).getVisibility() == View.GONE);
    }
}
