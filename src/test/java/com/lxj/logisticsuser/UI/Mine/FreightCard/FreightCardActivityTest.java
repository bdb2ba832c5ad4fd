/*
 * Checks freight cards from purchase to QR code, and provides two helpers that other screen tests
 * use. qrText decodes the QR image that a view shows, and fromMine opens the Mine tab and returns
 * the intent that a tap there starts. The card test buys a card and spends part of it through the
 * API. It then walks through the purchase records, the card list, the card detail, the use-record
 * dialog and the code screen. The second test checks that the empty list's buy button finishes the
 * screen and posts a bus event.
 */
package com.lxj.logisticsuser.UI.Mine.FreightCard;

import static com.lxj.logisticsuser.UI.Find.ExpensiveFragmentTest.row;
import static com.lxj.logisticsuser.UI.Mine.PayToShopActivityTest.buyCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.MineFragment;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Find.ByCardMarkActivity;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.bean.DrawFreightCardBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** My freight cards, a card's detail, its use records and its QR code. */
public class FreightCardActivityTest extends AppTest {

    /** The text of the QR code an image view shows, once it shows one (it may show an icon first). */
    public static String qrText(ImageView image) {
        // A one-element array lets the polling lambda hand the decoded text out, because a lambda
        // cannot assign to a local variable.
        String[] text = new String[1];
        waitFor(() -> (text[0] = decode(image)) != null);
        return text[0];
    }

    private static String decode(ImageView image) {
        // Until the code is drawn, the view may hold another drawable such as an icon; that case
        // answers null so waitFor keeps polling.
        if (!(image.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies every pixel row by row into the ARGB array that RGBLuminanceSource reads, using
        // the bitmap width as the stride.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (ReaderException e) {
            // An image that zxing cannot read as a QR code also gives null and another poll,
            // instead of failing the test.
            return null;
        }
    }

    /** Opens the Mine tab (which loads the profile) and taps the view id there. */
    public static Intent fromMine(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tabMine));
        // The profile loads when the tab opens, so the tap waits until it is stored.
        waitFor(() -> AccountHelper.getInfo() != null);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) click(f.getView().findViewById(id));
        }
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void cardShowsItsBalanceUsesAndCode() {
        logIn("13700000003");
        buyCard("1");
        ApiService api = RetrofitClient.getInstance().create(ApiService.class);
        String drawnId = api.getMyFreightCardIsMeet(AccountHelper.getToken(), "1").blockingFirst().getData().getId();
        // Spends 200 on the drawn card, which later shows up as the card's only use record and in
        // its balance.
        api.consumptionByUser(AccountHelper.getToken(), drawnId, "200").blockingFirst();

        // Reached from the Find tab's purchase records, with no profile loaded yet (no Mine tab).
        AccountHelper.setInfo(null);
        ByCardMarkActivity records = Robolectric.buildActivity(ByCardMarkActivity.class).setup().get();
        click(records.findViewById(R.id.tvRight));
        FreightCardActivity cards = next(records, FreightCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        assertEquals("800", ((TextView) row(list, 0, R.id.money)).getText().toString());
        click(list.getChildAt(0));
        FreightCardInfoActivity info = next(cards, FreightCardInfoActivity.class);
        assertEquals("顺达物流", ((TextView) info.findViewById(R.id.cardName)).getText().toString());
        assertEquals("800", ((TextView) info.findViewById(R.id.money)).getText().toString());
        // The detail screen's code holds only "1," followed by the drawn id; the code screen's
        // code further down adds the card number and account id after a fixed prefix.
        assertEquals("1," + drawnId, qrText(info.findViewById(R.id.erCode)));

        click(info.findViewById(R.id.tvRight));
        RecyclerView uses = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals("-200元", ((TextView) row(uses, 0, R.id.useNumber)).getText().toString());
        assertEquals(1, uses.getAdapter().getItemCount());

        click(info.findViewById(R.id.erCode));
        FreightCodeActivity code = next(info, FreightCodeActivity.class);
        DrawFreightCardBean card = code.drawFreightCardBean;
        assertEquals("logistics,1," + drawnId + "," + card.getCardNo() + "," + AccountHelper.getId(), qrText(code.findViewById(R.id.code)));
    }

    @Test
    public void buyNewCardClosesAndAsksForTheFindTab() {
        logIn("13700000003");
        List<Integer> events = new ArrayList<>();
        Disposable listener = RxBus.getDefault().register(Event.class, e -> events.add(e.getCode()));
        FreightCardActivity cards = Robolectric.buildActivity(FreightCardActivity.class).setup().get();
        waitFor(() -> cards.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
        click(cards.findViewById(R.id.buyNewCard));
        // The listener is disposed before the checks so it cannot outlive this test and collect
        // events from later ones.
        listener.dispose();
        assertTrue(cards.isFinishing());
        // The tap must have posted an event with code 1213 on the default bus.
        assertTrue(events.contains(1213));
    }
}
