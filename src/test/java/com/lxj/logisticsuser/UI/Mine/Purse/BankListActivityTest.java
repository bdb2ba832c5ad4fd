/*
 * Walks a bank card through the wallet. The first test sets a pay password through the API and
 * adds a card across the two add screens. It then sees the card counted and listed, and deletes it
 * behind the password. The second test checks each form check on the add screens and the redirect
 * to set a password when none exists. It also checks that a wrong password leaves the card in
 * place. Screens are chained with next(), which takes the activity a tap started, and the server
 * state is checked through the API after the UI reports success.
 */
package com.lxj.logisticsuser.UI.Mine.Purse;

import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.api;
import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.nothingStarted;
import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.openPurse;
import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.row;
import static com.lxj.logisticsuser.UI.Mine.Purse.PurseActivityTest.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.SettPayPasswordActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bank cards are added and deleted behind the pay password. */
public class BankListActivityTest extends AppTest {

    private static int cards(RecyclerView list) {
        // Counts the adapter's items rather than the laid-out rows, so it works before any layout.
        return list.getAdapter().getItemCount();
    }

    /** Swipes the row open and taps its 删除 menu item. */
    private static void swipeDelete(SwipeRecyclerView list) {
        // Opens the swipe menu of the first row; the click goes to the parent of the delete text.
        list.smoothOpenRightMenu(0);
        click((View) withText(PurseActivityTest.rowView((Activity) list.getContext(), 0), "删除").getParent());
    }

    /** Opens the bank picker and taps row i. */
    private static void pickBank(Activity second, int i) {
        click(second.findViewById(R.id.seletBank));
        RecyclerView banks = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.recyclerView);
        // A measure spec of 0 is UNSPECIFIED. Laying the list out at 1000×4000 makes it bind rows,
        // so a view holder exists at position i.
        banks.measure(0, 0);
        banks.layout(0, 0, 1000, 4000);
        click(banks.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name));
    }

    @Test
    public void addAndDeleteCard() {
        logIn("13700000003");
        // The pay password is set first through the API, because adding a card asks for it.
        api().payPassword(AccountHelper.getToken(), "123456").blockingFirst();
        PurseActivity purse = openPurse();
        click(purse.findViewById(R.id.bankCard));
        Activity list = next(purse, BankListActivity.class);
        // The empty-state view shows that the card list has loaded, and only then is add tapped.
        waitFor(() -> list.findViewById(R.id.noDate).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.tvRight));
        // Answers the pay-password popup that guards adding a card.
        typeInDialog("123456");
        Activity first = next(list, AddBankFirstActivity.class);
        type(first.getWindow().getDecorView(), R.id.name, "王建国");
        type(first.getWindow().getDecorView(), R.id.cardId, "6222020200112233445");
        click(first.findViewById(R.id.next));
        Activity second = next(first, AddBankSecondActivity.class);
        // Picks row 1, after which the picker button reads Contants.SelectBank[1].
        pickBank(second, 1);
        assertEquals(Contants.SelectBank[1], text(second, R.id.seletBank));
        type(second.getWindow().getDecorView(), R.id.phone, "13700000003");
        // Ticks the agreement box, which the second screen requires before it submits.
        click(second.findViewById(R.id.isRead));
        click(second.findViewById(R.id.next));
        waitFor(() -> "银行卡添加成功".equals(ShadowToast.getTextOfLatestToast()));

        // Back in the wallet the count is read again; the list opened again shows the card.
        shadowOf(purse).receiveResult(new Intent(purse, BankListActivity.class), Activity.RESULT_CANCELED, null);
        waitFor(() -> text(purse, R.id.cardNum).equals("1张"));
        click(purse.findViewById(R.id.bankCard));
        Activity again = next(purse, BankListActivity.class);
        SwipeRecyclerView cards = again.findViewById(R.id.recyclerView);
        waitFor(() -> cards(cards) == 1);
        // The row shows the last four digits of 6222020200112233445, which are 3445, and the bank
        // picked earlier.
        assertEquals("3445", row(again, 0, R.id.number));
        assertEquals(Contants.SelectBank[1], row(again, 0, R.id.name));

        swipeDelete(cards);
        typeInDialog("123456");
        // Deletion is confirmed with the pay password; the list then empties and shows its
        // empty-state view.
        waitFor(() -> cards(cards) == 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.noDate).getVisibility());
        // The server's card list is empty as well, not just the screen's.
        assertEquals(0, api().getMyBankCardPage(AccountHelper.getToken(), "100", "1").blockingFirst().getData().size());
    }

    @Test
    public void cardChecksAndPasswordGates() {
        logIn("13700000003");
        PurseActivity purse = openPurse();
        click(purse.findViewById(R.id.bankCard));
        Activity list = next(purse, BankListActivity.class);
        click(list.findViewById(R.id.tvRight));
        // With no pay password set, adding a card is refused and the set-password screen is
        // started instead.
        assertEquals("尚未设置支付密码!", ShadowToast.getTextOfLatestToast());
        next(list, SettPayPasswordActivity.class);

        Activity first = Robolectric.buildActivity(AddBankFirstActivity.class).setup().get();
        click(first.findViewById(R.id.next));
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(first.getWindow().getDecorView(), R.id.name, "王建国");
        click(first.findViewById(R.id.next));
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        // A nine-digit number is rejected as a card number, while the 19-digit one used elsewhere
        // passes.
        type(first.getWindow().getDecorView(), R.id.cardId, "622202020");
        click(first.findViewById(R.id.next));
        assertEquals("请输入正确卡号", ShadowToast.getTextOfLatestToast());
        // None of the refused steps opened the second add screen.
        nothingStarted(first);

        // Opens the second screen directly with the name and card number as extras.
        Activity second = Robolectric.buildActivity(AddBankSecondActivity.class, new Intent()
                .putExtra("name", "王建国").putExtra("id", "6222020200112233445")).setup().get();
        click(second.findViewById(R.id.next));
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        pickBank(second, 0);
        // Ten digits fail the phone check, while the eleven-digit number passes.
        type(second.getWindow().getDecorView(), R.id.phone, "1370000000");
        click(second.findViewById(R.id.next));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(second.getWindow().getDecorView(), R.id.phone, "13700000003");
        click(second.findViewById(R.id.next));
        assertEquals("请阅读并同意《用户使用协议》及《隐私权条款》", ShadowToast.getTextOfLatestToast());

        // A wrong pay password keeps the card.
        api().payPassword(AccountHelper.getToken(), "123456").blockingFirst();
        // Adds a card directly through the API, so the list has one row to delete.
        api().addBankCardInfo(AccountHelper.getToken(), "王建国", "6222020200112233445", "中国银行", "借记卡", "13700000003").blockingFirst();
        Activity cards = Robolectric.buildActivity(BankListActivity.class).setup().get();
        SwipeRecyclerView rows = cards.findViewById(R.id.recyclerView);
        waitFor(() -> cards(rows) == 1);
        swipeDelete(rows);
        typeInDialog("111111");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong password, both the list and the server still hold the card.
        assertEquals(1, cards(rows));
        assertEquals(1, api().getMyBankCardPage(AccountHelper.getToken(), "100", "1").blockingFirst().getData().size());
    }
}
