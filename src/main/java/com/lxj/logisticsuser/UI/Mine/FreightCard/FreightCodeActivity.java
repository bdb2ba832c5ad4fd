/*
 * Shows a QR code for either a freight card (the "info" extra) or a coupon (the "coupon" extra),
 * with the shop logo, the shop name and a number below it. Each extra that is present fills the
 * same three views. It also starts its own background thread, which encodes a comma-separated
 * payload beginning with "logistics", a type number, the item's ids and the signed-in user's id.
 * That thread posts the bitmap back to the UI thread. When both extras are present, the coupon's
 * texts are written last and stay on screen.
 */
package com.lxj.logisticsuser.UI.Mine.FreightCard;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.CouponBean;
import com.lxj.logisticsuser.bean.DrawFreightCardBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class FreightCodeActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cardId)
    TextView cardId;
    @BindView(R.id.code)
    ImageView code;
    DrawFreightCardBean drawFreightCardBean;
    /**
     * Set only when the screen is started with a "coupon" extra; FreightCardInfoActivity passes
     * only "info".
     */
    CouponBean couponBean;

    @Override
    public int initContentView() {
        return R.layout.activity_freight_code;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        drawFreightCardBean = (DrawFreightCardBean) getIntent().getSerializableExtra("info");
        couponBean = (CouponBean) getIntent().getSerializableExtra("coupon");

        if (drawFreightCardBean != null) {
            GildeHelper.setHead(drawFreightCardBean.getShopInfo().getLogo(), head);
            name.setText(drawFreightCardBean.getShopInfo().getName());
            // This screen shows getCardNo() as text, while FreightCardInfoActivity shows a
            // formatted getId().
            cardId.setText(drawFreightCardBean.getCardNo());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The payload fields are, in order: logistics, 1, card id, card number, user
                    // id. For example, card id 7, number A1 and user 3 give "logistics,1,7,A1,3".
                    Bitmap b = QRCodeEncoder.syncEncodeQRCode("logistics,1,"+drawFreightCardBean.getId()+","+drawFreightCardBean.getCardNo()+","+AccountHelper.getId(), 500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            code.setImageBitmap(b);
                        }
                    });
                }
            }).start();
        }
        // This check is independent of the card branch above, so with both extras the coupon
        // overwrites the logo, name and number already set.
        if (couponBean != null) {
            GildeHelper.setHead(couponBean.getShopLogo(), head);
            name.setText(couponBean.getShopName());
            cardId.setText(couponBean.getId());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The coupon payload is logistics, 2, coupon id, shop id, user id. For
                    // example, coupon 4, shop 9 and user 3 give "logistics,2,4,9,3".
                    Bitmap b = QRCodeEncoder.syncEncodeQRCode("logistics,2,"+couponBean.getId()+","+couponBean.getShopId()+"," + AccountHelper.getId(), 500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            code.setImageBitmap(b);
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
