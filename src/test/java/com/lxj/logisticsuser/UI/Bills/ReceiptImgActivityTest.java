package com.lxj.logisticsuser.UI.Bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lxj.logisticsuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** J25: the driver uploads a receipt image; then it is shown. */
public class ReceiptImgActivityTest extends WaybillTest {

    @Test
    public void uploadsThePickedImage() throws IOException {
        String id = waybillAt(6);
        logIn(DRIVER);
        ReceiptImgActivity activity = Robolectric.buildActivity(ReceiptImgActivity.class,
                new Intent().putExtra("id", id).putExtra("img", "")).setup().get();
        assertEquals("上传回单", text(activity, R.id.titleView));
        click(activity.findViewById(R.id.sure));
        assertEquals("请上传回执单", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.upImg));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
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
