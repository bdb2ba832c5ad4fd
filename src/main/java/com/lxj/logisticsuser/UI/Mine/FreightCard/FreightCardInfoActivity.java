/*
 * Shows one freight card passed in the "info" extra: the shop's logo, name and address, the card
 * amount as a whole number, a formatted card id, and a small QR image built off the UI thread.
 * Clicks on four bound views arrive in onClick. The phone icon dials the shop, and the title-bar
 * action opens a popup list for this card's id. The QR image opens FreightCodeActivity with the
 * same bean, and the shop block opens LogisticsDetailActivity with the shop id.
 */
package com.lxj.logisticsuser.UI.Mine.FreightCard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.Utils.Dialoge.FreightCardUseListDialoge;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.DrawFreightCardBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.makeramen.roundedimageview.RoundedImageView;

public class FreightCardInfoActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.erCode)
    ImageView erCode;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.cardHead)
    RoundedImageView cardHead;
    @BindView(R.id.cardId)
    TextView cardId;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.keep)
    TextView keep;
    @BindView(R.id.callPhone)
    ImageView callPhone;
    @BindView(R.id.shopInfo)
    RelativeLayout shopInfo;
    DrawFreightCardBean drawFreightCardBean;
    /**
     * A new popup is created on each tap of tvRight, and this field holds only the latest one.
     */
    FreightCardUseListDialoge freightCardUseListDialoge;

    @Override
    public int initContentView() {
        return R.layout.activity_freight_card_info;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        drawFreightCardBean = (DrawFreightCardBean) getIntent().getSerializableExtra("info");

        tvRight.setTextColor(getResources().getColor(R.color.textColor_Dark));
        tvRight.setText("消费记录");
        // Without the extra nothing is filled in. When the bean exists, getShopInfo() must not be
        // null, because every line here dereferences it.
        if (drawFreightCardBean != null) {
            GildeHelper.setHead(drawFreightCardBean.getShopInfo().getLogo(), cardHead);
            GildeHelper.setHead(drawFreightCardBean.getShopInfo().getLogo(), head);
            cardName.setText(drawFreightCardBean.getShopInfo().getName());
            name.setText(drawFreightCardBean.getShopInfo().getName());
            // intValue() drops the fraction, so an amount of 99.90 shows as 99. Appending "" makes
            // the int text, so setText(CharSequence) is called instead of the resource-id
            // overload.
            money.setText(drawFreightCardBean.getAmount().intValue() + "");
            cardId.setText(Tools.spliteString(drawFreightCardBean.getId()));
            address.setText(drawFreightCardBean.getShopInfo().getAddress());
            // Encoding runs on a background thread. The bitmap comes back through runOnUiThread
            // because views may only be touched on the UI thread; 100 is the requested QR size.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap b = QRCodeEncoder.syncEncodeQRCode("1," + drawFreightCardBean.getId(), 100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            erCode.setImageBitmap(b);
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    @OnClick({R.id.tvRight, R.id.erCode, R.id.callPhone, R.id.shopInfo})
    public void onClick(View view) {
        // Only the QR image reacts without a bean. It then starts FreightCodeActivity with a null
        // "info" extra, which that screen skips because it checks for null.
        if (drawFreightCardBean == null && view.getId() != R.id.erCode) {
            return;
        }
        switch (view.getId()) {
            case R.id.callPhone:
                DialogFactory.callPhone(FreightCardInfoActivity.this, drawFreightCardBean.getShopInfo().getPhone(), "", "");
                break;
            case R.id.tvRight:
                freightCardUseListDialoge = new FreightCardUseListDialoge(this, drawFreightCardBean.getId());
                // values()[0] picks the first constant declared in PopupAnimation.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.values()[0])
                        .asCustom(freightCardUseListDialoge).show();
                break;
            case R.id.erCode:
                startActivity(new Intent(FreightCardInfoActivity.this, FreightCodeActivity.class)
                .putExtra("info",drawFreightCardBean));
                break;
            case R.id.shopInfo:
                startActivity(new Intent(FreightCardInfoActivity.this, LogisticsDetailActivity.class)
                        .putExtra("id", drawFreightCardBean.getShopId()));
                break;

        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
