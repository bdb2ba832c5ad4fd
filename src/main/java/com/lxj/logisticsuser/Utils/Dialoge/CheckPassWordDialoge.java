/*
 * Shows a full-screen popup that asks for a six-character password under a title and description
 * given by the caller. When the field reaches exactly six characters, it passes them to the
 * MarkFace callback and closes. The close button dismisses without calling the callback.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class CheckPassWordDialoge extends FullScreenPopupView {
    String title, des;
    MarkFace markFace;

    public CheckPassWordDialoge(Context context, String title, String des, MarkFace markFace) {
        super(context);
        this.des = des;
        this.title = title;
        this.markFace = markFace;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.title);
        textView.setText(title);
        TextView textView1 = findViewById(R.id.des);
        textView1.setText(des);
        TextView edit_code = findViewById(R.id.edit_code);
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on the first change that brings the length to exactly 6, including a
                // paste. The callback runs before the popup is dismissed.
                if (edit_code.getText().toString().length() == 6) {
                    markFace.doFace(edit_code.getText().toString());
                    dismiss();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Closing here never calls markFace, so the caller gets no result when the user backs out.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.check_pass_layout;
    }
}
