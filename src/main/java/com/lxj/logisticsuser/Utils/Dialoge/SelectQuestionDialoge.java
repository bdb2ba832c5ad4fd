/*
 * A centered popup holding a radio group. Once a button is checked, its label is passed to the
 * `GetResult` callback and the popup closes.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.logisticsuser.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SelectQuestionDialoge extends CenterPopupView {
   GetResult getResult;
    public SelectQuestionDialoge(Context context, GetResult getResult) {
        super(context);
        this.getResult = getResult;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup radioGroup = findViewById(R.id.selectRadio);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is looked up by id so its visible label can be read and
                // handed on as the result.
                RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
                String text = radioButton.getText().toString();
                getResult.reslut(text);
                dismiss();
            }
        });
    }

    /**
     * Callback that receives the label text of the radio button the user chose.
     */
    public interface GetResult{
        void reslut(String xcuse);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_question_dialoge;
    }
}
