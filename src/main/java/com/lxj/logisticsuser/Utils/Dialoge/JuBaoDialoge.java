/*
 * Partial-shadow popup inflated from ju_bao_dialoge; its three reason rows share one kind of
 * handler, which closes the menu and passes the tapped row's text to the callback given at
 * construction.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.logisticsuser.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * Report menu shown under the header's report button; the chosen reason goes to the callback.
 */
public class JuBaoDialoge extends PartShadowPopupView {
    /**
     * Set only by the constructor and called on every reason tap.
     */
    CallBack callBack;

    public JuBaoDialoge(@NonNull Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ju_bao_dialoge;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each listener captures its own TextView, so the callback receives the text of the row
        // actually tapped.
        for (int id : new int[]{R.id.reason1, R.id.reason2, R.id.reason3}) {
            TextView reason = findViewById(id);
            reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is already closing when the callback acts on the reason.
                    dismiss();
                    callBack.call(reason.getText().toString());
                }
            });
        }
    }

    public interface CallBack {
        void call(String msg);
    }
}
