/*
 * Bottom sheet that shows an amount and asks for a payment method before handing both back. The
 * three radio buttons set payType to "1", "2" or "3". The pay button refuses to go on while
 * payType is empty; otherwise it passes the unchanged money string and the type to PayFace.result
 * and dismisses. The close icon dismisses without calling back.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.xpopup.core.BottomPopupView;
import com.vondear.rxtool.view.RxToast;

public class PayMoneyDialoge extends BottomPopupView {


    /**
     * Callback that receives the displayed amount and the chosen type code.
     */
    public interface PayFace{
        void result(String money,String type);
    }

    String money;
    PayFace payFace;

    public PayMoneyDialoge(@NonNull Context context, String money, PayFace payFace) {
        super(context);
        this.money = money;
        this.payFace = payFace;
    }

    /**
     * Starts empty so the pay button can tell that nothing is checked; checked ids other than tab1
     * to tab3 leave it unchanged.
     */
    String payType = "";

    @Override
    protected void onCreate() {
        super.onCreate();
        Button pay = findViewById(R.id.pay);
        TextView payMoney = findViewById(R.id.payMoney);
        ImageView close = findViewById(R.id.close);
        RadioGroup selectType = findViewById(R.id.selectType);

        payMoney.setText(money);

        Tools.setShape(pay, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"),2);

        selectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.tab1:
                        payType = "1";
                        break;
                    case R.id.tab2:
                        payType = "2";
                        break;
                    case R.id.tab3:
                        payType = "3";
                        break;
                }
            }
        });

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no method checked, a toast asks the user to choose and the sheet stays
                // open.
                if(TextUtils.isEmpty(payType)){
                    RxToast.normal("请选择支付方式");
                    return;
                }

                // The callback runs before dismiss. For example, money "99.00" with tab2 checked
                // gives result("99.00","2").
                payFace.result(money,payType);
                dismiss();
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_card_money;
    }
}
