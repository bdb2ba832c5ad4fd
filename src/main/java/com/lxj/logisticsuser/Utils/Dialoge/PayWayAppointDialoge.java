/*
 * Centered popup for picking one of four payment options, with radio ids type1 to type4 mapped to
 * the codes "5" to "8". Confirming with nothing picked shows a toast and keeps the popup open.
 * Otherwise the code goes to MarkFace.doFace and the popup dismisses. The cancel button dismisses
 * without a callback.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.vondear.rxtool.view.RxToast;

public class PayWayAppointDialoge extends CenterPopupView {

    /**
     * Empty until a radio is checked; the confirm handler treats an empty value as no choice.
     */
    String type = "";
    RadioGroup selectType;
    MarkFace markFace;

    public PayWayAppointDialoge(@NonNull Context context, MarkFace markFace) {
        super(context);
        this.markFace = markFace;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        selectType = findViewById(R.id.selectType);
        RadioButton type1 = (RadioButton) findViewById(R.id.type1);

        selectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.type1:
                        type = "5"; break;
                    case R.id.type2:
                        type = "6"; break;
                    case R.id.type3:
                        type = "7"; break;
                    case R.id.type4:
                        type = "8"; break;
                }
            }
        });

        findViewById(R.id.quxiao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty type means no radio has been checked yet, since the group listener is
                // the only place that sets it.
                if(TextUtils.isEmpty(type)){
                    RxToast.normal("请选择付款方式");
                    return;
                }
                // For example, checking type3 and confirming calls doFace("7").
                markFace.doFace(type);
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_way_appoint;
    }
}
