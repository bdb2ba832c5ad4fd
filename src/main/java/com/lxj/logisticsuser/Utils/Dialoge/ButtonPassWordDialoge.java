/*
 * Shows a full-width centred popup that takes a six-character payment password. The moment the
 * field holds exactly six characters, it passes them to the MarkFace callback and closes. A
 * "forget" link closes the popup and opens ForgetPayPassWordActivity with the Context given at
 * construction.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Purse.ForgetPayPassWordActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ButtonPassWordDialoge extends CenterPopupView {
    MarkFace markFace;
    Context context;
    public ButtonPassWordDialoge(Context context,MarkFace markFace) {
        super(context);
        this.markFace=markFace;
        this.context=context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView edit_code =findViewById(R.id.edit_code);
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on every change, so the callback fires as soon as the length
                // reaches 6 by typing or pasting. The callback runs before dismiss.
                if(edit_code.getText().toString().length()==6){
                    markFace.doFace(edit_code.getText().toString());
                    dismiss();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
               // Uses the stored constructor Context rather than getContext() to start the
               // reset-password screen, after the popup is dismissed.
               context.startActivity(new Intent(context, ForgetPayPassWordActivity.class));
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // Allows the popup to span the full window width instead of the library's default maximum.
        return XPopupUtils.getWindowWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.button_editview_layout;
    }
}
