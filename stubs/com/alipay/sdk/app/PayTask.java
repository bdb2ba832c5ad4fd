// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Alipay's payment app and service
// can't be had here, so payV2 never pays: it answers resultStatus "6001" (the user did not pay),
// unless a test has called setResultStatusForTest. As with the SDK, call payV2 off the main thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String NOT_PAID = "6001";
    private static String resultStatus = NOT_PAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus payV2 answers, e.g. "9000"; null restores "6001". */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? NOT_PAID : status;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", NOT_PAID.equals(resultStatus) ? "用户中途取消" : "");
        return result;
    }
}
