/*
 * Sends feedback through the screen's submit button. Submitting is refused first without a type
 * and then without any text. Once both are given, the screen closes with a thank-you toast.
 */
package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import com.google.gson.Gson;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.MineModelBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sending feedback. */
public class FeedbackActivityTest extends Screens {

    @Test
    public void sendFeedback() {
        logIn("13700000003");
        // The phone field is filled from the stored profile, so a profile is stored here without
        // opening the Mine tab.
        AccountHelper.setInfo(new Gson().fromJson("{phone:'13700000003'}", MineModelBean.class));  // as the Mine tab stores it
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("13700000003", text(feedback, R.id.phone));
        // The hotline text arrives asynchronously, so the test waits for it rather than reading it
        // at once.
        waitFor(() -> text(feedback, R.id.callTel).equals("400-800-1234"));

        click(feedback.findViewById(R.id.tvRight));
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        click(feedback.findViewById(R.id.selectType));
        RadioButton second = ShadowDialog.getLatestDialog().findViewById(R.id.q2);
        click(second);
        // Picking an option in the type dialog copies that option's label into the type field.
        assertEquals(second.getText().toString(), text(feedback, R.id.selectType));
        click(feedback.findViewById(R.id.tvRight));
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());

        set(feedback, R.id.content, "搜索结果能否按价格排序");
        click(feedback.findViewById(R.id.tvRight));
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
