/*
 * Runs the receipt-image screen in both of its modes. With an empty "img" extra, the driver picks
 * and uploads an image and confirms it, and the stored waybill then carries that upload's URL.
 * With that URL as the extra, the screen only displays it, titled "查看回单" and with no confirm
 * button.
 */
package com.lxj.logisticsuser.UI.Bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The driver uploads a receipt image; then it is shown. */
public class ReceiptImgActivityTest extends WaybillTest {

    @Test
    public void uploadsThePickedImage() throws IOException {
        // The waybill is moved to schedule 6 through server sessions before the app logs in as the
        // driver.
        String id = waybillAt(6);
        logIn(DRIVER);
        ReceiptImgActivity activity = Robolectric.buildActivity(ReceiptImgActivity.class,
                new Intent().putExtra("id", id).putExtra("img", "")).setup().get();
        assertEquals("上传回单", text(activity, R.id.titleView));
        click(activity.findViewById(R.id.sure));
        assertEquals("请上传回执单", ShadowToast.getTextOfLatestToast());

        pickImage(activity, activity.findViewById(R.id.upImg));
        // imgUrl gains a "/files/" path only after the upload has answered, so this wait keeps the
        // confirm from racing the upload.
        waitFor(() -> activity.imgUrl.contains("/files/"));
        click(activity.findViewById(R.id.sure));
        waitFor(activity::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String url = stored(id).get("receiptImg").getAsString();
        assertEquals(activity.imgUrl, url);

        ReceiptImgActivity view = Robolectric.buildActivity(ReceiptImgActivity.class,
                new Intent().putExtra("id", id).putExtra("img", url)).setup().get();
        assertEquals("查看回单", text(view, R.id.titleView));
        assertTrue(view.findViewById(R.id.sure).getVisibility() != View.VISIBLE);
    }
}
