/*
 * Shared base for the waybill tests. post sends form-encoded requests to the test server on
 * localhost and fails the test on any answer without "code":0. publish, quoted and waybillAt build
 * on post to bring a waybill into a known state, and server.quote, server.assignDriver and the
 * server.session tokens do the steps the shipper's app does not. stored and balance read state
 * back with the shipper's token, so asserts check what the server holds, not what a screen shows.
 */
package com.lxj.logisticsuser.UI.Bills;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lxj.logisticsuser.AppTest;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Tests on waybills: the shipper's waybills are published through the server as the appointed
 * send-goods form sends them.
 */
public abstract class WaybillTest extends AppTest {
    protected static final String SHIPPER = "13700000003", DRIVER = "13700000001";
    private static final String CHANGE = "sourceGoods/changeSourceGoodsById";
    /**
     * Counts the waybills this instance has published. JUnit makes a new instance for each test,
     * so the count restarts at 0 for every test.
     */
    private int published;

    /** Calls the stand-in server as the app does (form fields in), returning the JSON answer. */
    protected String post(String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            // kv alternates keys and values and must have an even length. Values are URL-encoded;
            // keys are sent as given.
            for (int i = 0; i < kv.length; i += 2)
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            // setDoOutput(true) makes HttpURLConnection send the form as a POST body instead of
            // its default GET.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
            }
            String answer = body.toString("UTF-8");
            // The whole answer serves as the failure message, so a refused call shows the server's
            // reason.
            assertTrue(answer, answer.contains("\"code\":0"));
            return answer;
        } catch (java.io.IOException e) {
            // IO failures become assertion errors, so callers need not declare IOException.
            throw new AssertionError(e);
        }
    }

    /** The seeded shipper publishes a waybill to shop 1 (顺达物流, 上海 → 杭州); answers its id. */
    protected String publish(String payType) {
        post("sourceGoods/addSourceGoodsInfo", "Token", server.session(SHIPPER)[0], "type", "2",
                "logisticsId", "1", "payType", payType, "startName", "王建国", "startPhone", SHIPPER,
                "startProvinceId", "310000", "startCityId", "310100", "startAreaId", "310115", "startAddress", "张江路88号",
                "endName", "赵收货", "endPhone", "13800000009", "endProvinceId", "330000", "endCityId", "330100",
                "endAreaId", "330106", "endAddress", "文三路10号", "description", "日用百货", "weight", "2", "volume", "5", "number", "10");
        // The id is not read from the answer but is this instance's publish count. It matches only
        // if the server numbers each test's waybills from 1 in publish order.
        return String.valueOf(++published);
    }

    /** A waybill quoted at 100 + 20 pickup + 30 delivery (schedule 2). */
    protected String quoted(String payType) {
        String id = publish(payType);
        server.quote(id, 100, 20, 30);
        return id;
    }

    /** An offline-paid waybill moved along by the shipper, the shop and driver 13700000001 to schedule (1-6, 8, 9, 10). */
    protected String waybillAt(int schedule) {
        // Tokens come straight from the server sessions, so this works whoever is logged into the
        // app.
        String id = publish("6"), shipper = server.session(SHIPPER)[0], driver = server.session(DRIVER)[0];
        // A cancel happens right after publishing, before any quote, and the method then returns.
        if (schedule == 10) post(CHANGE, "Token", shipper, "id", id, "schedule", "10", "cancelRemark", "天气原因");
        // Each later step runs only when the target lies past it, so the steps add up. For
        // example, 6 quotes, pays, assigns driver 101, and then the driver posts 5 and then 6.
        if (schedule < 2 || schedule == 10) return id;
        server.quote(id, 100, 20, 30);
        if (schedule > 2) post("sourceGoods/paySourceGoodFreightById", "Token", shipper, "id", id);
        if (schedule > 3) server.assignDriver(id, "101");
        if (schedule > 4) post(CHANGE, "Token", driver, "id", id, "schedule", "5");
        if (schedule > 5) post(CHANGE, "Token", driver, "id", id, "schedule", "6");
        if (schedule > 6) post(CHANGE, "Token", shipper, "id", id, "schedule", "8");
        if (schedule > 8) post("sourceGoods/saveSourceGoodsComment", "Token", shipper, "sourceGoodsId", id, "star", "4", "claim", "0", "content", "准时");
        return id;
    }

    /** The waybill as the server has it now (the shipper's view). */
    protected JsonObject stored(String id) {
        // Returns only the "data" object of the answer.
        return data(post("sourceGoods/getSourceGoodsInfoById", "Token", server.session(SHIPPER)[0], "id", id));
    }

    protected double balance() {
        return data(post("wallet/userInfo", "Token", server.session(SHIPPER)[0])).get("availableAmount").getAsDouble();
    }

    private static JsonObject data(String answer) {
        return new Gson().fromJson(answer, JsonObject.class).getAsJsonObject("data");
    }

    /** Taps the latest dialog's view with this id, or (id 0) the one showing this text. */
    protected static void tapInDialog(int id, String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A nonzero id takes precedence; text is searched for only when id is 0, but it still
        // serves as the failure message.
        View view = id != 0 ? root.findViewById(id) : withText(root, text);
        assertNotNull(text, view);
        click(view);
    }

    protected static void waitForToast(String text) {
        // Polls until the latest toast equals the text. An earlier toast with the same text
        // already satisfies it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
