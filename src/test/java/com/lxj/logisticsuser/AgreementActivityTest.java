/*
 * Drives AgreementActivity under Robolectric three ways: with an id present in the seed data, with
 * an unknown id, and with raw text. The expected agreement is read from the seed file, so the test
 * follows the data instead of repeating it.
 */
package com.lxj.logisticsuser;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Read the agreements, or a banner's text. */
public class AgreementActivityTest extends AppTest {

    /**
     * Sets the component on the given intent, so callers pass only extras. It then runs the full
     * Robolectric setup and returns the content view.
     */
    private static TextView open(Intent extras) {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), AgreementActivity.class)).setup().get();
        return activity.findViewById(R.id.content);
    }

    @Test
    public void showsTheAgreementTheServerHolds() throws Exception {
        // The seed file is read as UTF-8 so the Chinese content compares correctly.
        JsonObject seed = new com.google.gson.Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"), JsonObject.class);
        String privacy = null;
        for (com.google.gson.JsonElement a : seed.getAsJsonArray("agreements")) {
            // If several entries have id 6 the last one wins. If none does, privacy stays null and
            // the check below cannot pass.
            if (a.getAsJsonObject().get("id").getAsString().equals("6")) {
                privacy = a.getAsJsonObject().get("content").getAsString();
            }
        }
        TextView content = open(new Intent().putExtra("id", "6"));
        // The copy is needed because privacy is reassigned in the loop, so it is not effectively
        // final and the lambda cannot capture it.
        String expected = privacy;
        waitFor(() -> expected.equals(content.getText().toString()));

        open(new Intent().putExtra("id", "99"));
        // An unknown id is expected to show a toast instead of content.
        waitFor(() -> "协议不存在".equals(ShadowToast.getTextOfLatestToast()));

        // The text extra is asserted right after setup, with no wait, unlike the two id cases
        // above.
        assertEquals("横幅正文", open(new Intent().putExtra("text", "横幅正文")).getText().toString());
    }
}
