/*
 * Checks how the scan screen handles decoded codes and the confirm-login flow that follows. A QR
 * image is encoded from text and fed to the ZXingView decoder. The screen's reaction is read from
 * the intent it starts, the toast it shows or the result it finishes with. The main screen then
 * answers a RESULT_OK scan by offering another scan.
 */
package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lxj.logisticsuser.MainActivity;
import com.lxj.logisticsuser.MineFragmentTest;
import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/** Scanning another device's login code and confirming it. */
public class ScanCodeActivityTest extends Screens {

    static Intent scan(ScanCodeActivity scanner, String text) {
        ((ZXingView) scanner.findViewById(R.id.zxingview)).decodeQRCode(QRCodeEncoder.syncEncodeQRCode(text, 300));
        // Peeks, leaving the intent queued; returns null when the code started nothing.
        return shadowOf(scanner).peekNextStartedActivity();
    }

    @Test
    public void loginCodeIsConfirmed() throws Exception {
        logIn("13700000003");
        // Grants the camera permission that the scanner uses.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = MineFragmentTest.openMine();
        click(main.findViewById(R.id.saoyisao));
        // The peeked intent is kept so that it can build the scanner and also serve as the request
        // in receiveResult below.
        Intent started = shadowOf(main).peekNextStartedActivity();
        assertEquals("ScanCodeActivity:null", started(main));

        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, started).setup().get();
        Intent confirm = scan(scanner, "logistics,1,pc42");
        // A login code hands off to the confirm screen and closes the scanner.
        assertTrue(scanner.isFinishing());
        ScanCodeLoginActivity login = Robolectric.buildActivity(ScanCodeLoginActivity.class, confirm).setup().get();
        click(login.findViewById(R.id.yes));
        waitFor(login::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // The server has recorded "103" against code pc42 after the confirmation.
        assertEquals("103", server.scanLoginUser("pc42"));

        // A scan that ended with RESULT_OK (a foreign code) offers to scan again.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        click(again.findViewById(R.id.sao));
        assertEquals("ScanCodeActivity:null", started(main));
    }

    @Test
    public void otherCodes() {
        logIn("13700000003");
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        scan(scanner, "https://example.com/x");
        // A code not in the app's format is refused with a toast. The scanner then ends with
        // RESULT_OK, the result the main screen answers with its scan-again dialog.
        assertEquals("非本平台二维码，无法识别", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertTrue(scanner.isFinishing());

        ScanCodeActivity shortCode = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // A logistics code with too few parts starts nothing and leaves the scanner open.
        assertNull(scan(shortCode, "logistics,1"));
        assertFalse(shortCode.isFinishing());
    }
}
