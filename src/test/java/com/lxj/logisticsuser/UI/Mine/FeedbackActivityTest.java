package com.lxj.logisticsuser.UI.Mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.logisticsuser.AppTest;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.bean.MineModelBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J45: sending feedback. */
public class FeedbackActivityTest extends AppTest {

    @Test
    public void sendFeedback() {
        logIn("13700000003");
        AccountHelper.setInfo(new Gson().fromJson("{phone:'13700000003'}", MineModelBean.class));  // as the Mine tab stores it
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("13700000003", ((TextView) feedback.findViewById(R.id.phone)).getText().toString());
        waitFor(() -> ((TextView) feedback.findViewById(R.id.callTel)).getText().toString().equals("400-800-1234"));

        click(feedback.findViewById(R.id.tvRight));
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        click(feedback.findViewById(R.id.selectType));
        Dialog types = ShadowDialog.getLatestDialog();
        RadioButton second = types.findViewById(R.id.q2);
        click(second);
        assertEquals(second.getText().toString(), ((TextView) feedback.findViewById(R.id.selectType)).getText().toString());
        click(feedback.findViewById(R.id.tvRight));
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());

        ((TextView) feedback.findViewById(R.id.content)).setText("搜索结果能否按价格排序");
        click(feedback.findViewById(R.id.tvRight));
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
