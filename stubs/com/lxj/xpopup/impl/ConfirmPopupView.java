// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup 1.5–1.6 API): a centred box with a
// title, a message, and cancel ("取消") and confirm ("确定") buttons, built in code. Cancel
// closes it; confirm calls the OnConfirmListener and then closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    TextView titleView;
    TextView contentView;
    TextView cancelView;
    TextView confirmView;
    private OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context) {
        super(context);
        int padding = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(padding, padding, padding, dp(8));
        box.setMinimumWidth(dp(280));

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        box.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setPadding(0, dp(12), 0, dp(12));
        box.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = button(context, "取消");
        confirmView = button(context, "确定");
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        box.addView(buttons);
        addView(box);

        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm closes the popup after the listener on every click, whatever autoDismiss was
        // given to the Builder; the library closes it only when autoDismiss is on.
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public ConfirmPopupView setTitleContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    private TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(Color.parseColor("#1485FF"));
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        return button;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
