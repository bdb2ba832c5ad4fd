/*
 * Tests the profile screen. openFromMine reaches it through the Mine tab. stored reads the profile
 * back from the server, and tapRow taps an address list row by its name text. The first test
 * changes the city through a province list and its city dialog, the detailed address through an
 * edit screen, and the avatar together with an ID photo, checking the server after each change.
 * The second checks the unset labels of a new account and the refusals of the address and avatar
 * forms.
 */
package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Address.SelectAddressActivity;
import com.lxj.logisticsuser.bean.MineModelBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit the profile's avatar, city and detailed address. */
public class UserInfoActivityTest extends AppTest {

    /**
     * The profile screen as the Mine tab's "userInfo" row opens it. The main screen is closed
     * again, as the Mine tab's fragment is one instance for the whole app.
     */
    public static UserInfoActivity openFromMine(String phone) {
        // Location permission is granted before the main screen is set up, so setup runs with it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.tabMine));
        // The Mine tab has loaded once its send-goods label starts with 发货.
        waitFor(() -> text(main, R.id.sendGood).startsWith("发货"));
        click(main.findViewById(R.id.userInfo));
        Intent started = shadowOf(main).getNextStartedActivity();
        // The started intent is taken before the main screen is destroyed, and the profile screen
        // is built from it afterward.
        controller.pause().stop().destroy();
        assertEquals(UserInfoActivity.class.getName(), started.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, started).setup().get();
        // The phone label matching the logged-in number marks the profile as loaded.
        waitFor(() -> text(info, R.id.phone).equals(phone));
        return info;
    }

    public static MineModelBean stored() {
        // Reads the profile from the server, not from any screen, so the checks see what was
        // actually saved.
        return RetrofitClient.getInstance().create(ApiService.class).getMyinfo(AccountHelper.getToken()).blockingFirst().getData();
    }

    /** Taps the row showing text in a list of AddressItemAdapter rows, once it is there. */
    private static void tapRow(RecyclerView list, String text) {
        // waitFor retries the whole pass. Each pass measures and lays out the list by hand so it
        // creates rows for the data it has, and the tall height lets many rows exist at once.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (text.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                    // Returning true right after the click ends the wait, so a row is tapped at
                    // most once.
                    click(row.findViewById(R.id.main));
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void changeCityAddressAndAvatar() throws Exception {
        logIn("13700000003");
        UserInfoActivity info = openFromMine("13700000003");
        waitFor(() -> text(info, R.id.addressInfo).equals("上海市黄浦区南京东路1号"));
        assertEquals("王建国", text(info, R.id.name));
        assertEquals("上海市", text(info, R.id.city));

        // city: province list, then the drawer of its cities
        click(info.findViewById(R.id.selectCity));
        // The ForResult variant keeps the request pairing, so the same intent can be handed to
        // receiveResult later.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        tapRow(select.findViewById(R.id.recyclerView), "浙江省");
        // Tapping a province opens a dialog whose city list is searched the same way.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.city), "宁波市");
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The selection's result intent is passed back to the profile, which then saves the city.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // Both the toast and the new label are required before the server is checked.
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && text(info, R.id.city).equals("宁波市"));
        assertEquals("宁波市", stored().getCityName());

        // detailed address, prefilled with the present one
        click(info.findViewById(R.id.addressDetail));
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        ChangeAddressActivity change = Robolectric.buildActivity(ChangeAddressActivity.class, edit).setup().get();
        EditText address = change.findViewById(R.id.address);
        assertEquals("上海市黄浦区南京东路1号", address.getText().toString());
        address.setText("宁波市海曙区中山西路2号");
        click(change.findViewById(R.id.tvRight));
        // The wait is on the server's stored address, not only the toast.
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && "宁波市海曙区中山西路2号".equals(stored().getAddress()));
        // The profile is expected to show the new address after a cancelled return with no data,
        // so it reloads on any return.
        shadowOf(info).receiveResult(edit, Activity.RESULT_CANCELED, null);
        waitFor(() -> text(info, R.id.addressInfo).equals("宁波市海曙区中山西路2号"));

        // avatar with the ID photo
        click(info.findViewById(R.id.head));
        ChangeHeadActivity head = Robolectric.buildActivity(ChangeHeadActivity.class,
                shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
        // For this account the ID photo slot is shown next to the avatar.
        assertEquals(View.VISIBLE, head.findViewById(R.id.second).getVisibility());
        pickImage(head, head.findViewById(R.id.head));
        pickImage(head, head.findViewById(R.id.second));
        // Both uploads must have produced URLs before submitting.
        waitFor(() -> head.img1Url != null && head.idCardUrl != null);
        // Clears earlier toasts so the city or address 修改成功 is not mistaken for the avatar's.
        ShadowToast.reset();
        click(head.findViewById(R.id.up));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(head.img1Url, stored().getHeadUrl());
    }

    @Test
    public void newProfileShowsUnsetAndFormsRefuseMissingInput() throws Exception {
        logIn("13800000010");
        UserInfoActivity info = openFromMine("13800000010");
        // With no name set, the name label shows the phone number.
        waitFor(() -> text(info, R.id.name).equals("13800000010"));
        assertEquals("未设置", text(info, R.id.city));
        assertEquals("未设置", text(info, R.id.addressInfo));
        assertEquals(View.GONE, info.findViewById(R.id.companyInfo).getVisibility());

        // An empty "address" extra gives an empty field, which saving refuses.
        ChangeAddressActivity change = Robolectric.buildActivity(ChangeAddressActivity.class,
                new Intent().putExtra("address", "")).setup().get();
        click(change.findViewById(R.id.tvRight));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        ChangeHeadActivity head = Robolectric.buildActivity(ChangeHeadActivity.class).setup().get();
        // The avatar is checked first: with nothing picked, the avatar is asked for; with only the
        // avatar, the ID photo front is asked for.
        click(head.findViewById(R.id.up));
        assertEquals("请上传新头像", ShadowToast.getTextOfLatestToast());
        pickImage(head, head.findViewById(R.id.head));
        waitFor(() -> head.img1Url != null);
        click(head.findViewById(R.id.up));
        assertEquals("请上传本人证件照正面", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the stored head URL as it was.
        assertEquals("", stored().getHeadUrl());
    }
}
