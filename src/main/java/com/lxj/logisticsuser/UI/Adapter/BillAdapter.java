/*
 * Renders order rows in one of two layouts chosen by roleType. Role 1 fills the userView block
 * with addresses, contacts, the logistics name and logo, a payment label, a status line and the
 * action button doing. Role 2 fills driverView with its own status line and the button doing3. In
 * each layout a switch on getSchedule sets the label, amount, button text and button colours
 * together, so one status always gets one consistent look. Any other role only registers the main
 * click and leaves both blocks as they were last bound.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.BillInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class BillAdapter extends BaseQuickAdapter<BillInfoBean, BaseViewHolder> {

    Context context;

    /**
     * No list is passed in; rows are supplied later through the base adapter's data methods.
     */
    public BillAdapter(Context context) {
        super(R.layout.bill_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfoBean item) {
        helper.addOnClickListener(R.id.main);
        // Both blocks have their visibility set either way, so a recycled row that last showed the
        // other role switches layout correctly.
        if (item.getRoleType() == 1) {
            helper.addOnClickListener(R.id.doing)
                    .setText(R.id.startAddress, item.getStartProvinceName() + "-" + item.getStartCityName() + "-" + item.getStartAreaName() + "\n" + item.getStartAddress())
                    .setText(R.id.endAddress, item.getEndProvinceName() + "-" + item.getEndCityName() + "-" + item.getEndAreaName() + "\n" + item.getEndAddress())
                    .setText(R.id.time, Tools.getTimeRange(item.getCrtTime()))
                    .setText(R.id.startNameAndePhone, item.getStartName() + "  " + item.getStartPhone())
                    .setText(R.id.endNameAndePhone, item.getEndName() + "  " + item.getEndPhone())
                    .setText(R.id.name, item.getLogisticsName())
                    .setVisible(R.id.userView, true)
                    .setVisible(R.id.driverView, false);
            GildeHelper.setHead(item.getLogisticsLogo(), (RoundedImageView) helper.getView(R.id.head));
            // A pay code outside 5–8 leaves payType empty, so the amount text then starts with a
            // bare space; a null pay code makes the switch on the String throw.
            String payType = "";
            switch (item.getPayType()) {
                case "5":
                    payType = "在线支付";
                    break;
                case "6":
                    payType = "发货人付";
                    break;
                case "7":
                    payType = "收货人付";
                    break;
                case "8":
                    payType = "月结、回单付";
                    break;
            }
            // The user-side status drives the status label, the amount and the action button.
            // Schedules 0 and 7 clear the status label, the amount and the action button.
            switch (item.getSchedule()) {
                // Only the values 0 to 10 are handled here; any other schedule matches no case and
                // leaves the previous texts of a recycled row in place.
                case 0:
                case 7:
                    helper.setText(R.id.type, "")
                            .setText(R.id.payMoney, "")
                            .setText(R.id.doing, "")
                            .setTextColor(R.id.doing, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing, context.getResources().getColor(R.color.white));
                    break;
                // No price exists yet, so the amount line shows the payment label followed by
                // "待报价" instead of a total.
                case 1:
                    helper.setText(R.id.type, "等待物流接单")
                            .setText(R.id.payMoney, payType + " 待报价")
                            .setText(R.id.doing, "取消订单")
                            .setTextColor(R.id.doing, context.getResources().getColor(R.color.white))
                            .setBackgroundRes(R.id.doing, R.drawable.blue_button_shape_2dp);
                    break;
                case 2:
                    // The amount combines freight, delivery amount and pick-up charge inside
                    // parentheses before " 元" is appended; the button shows a yellow "确认支付" when
                    // the pay code ends in 5 (online payment) and a blue "确认订单" otherwise.
                    helper.setText(R.id.type, "等待支付确认")
                            .setText(R.id.payMoney, payType + " " + (item.getFreight() + item.getDeliveryAmount() + item.getPickUpCharge()) + " 元")
                            .setText(R.id.doing, item.getPayType().endsWith("5") ? "确认支付" : "确认订单")
                            .setTextColor(R.id.doing, context.getResources().getColor(R.color.white))
                            .setBackgroundRes(R.id.doing, item.getPayType().endsWith("5") ? R.drawable.yellow_button_shape_2dp : R.drawable.blue_button_shape_2dp);
                    break;
                // Schedules 3 and 4 look the same here: a grey, inactive "等待装货" button.
                case 3:
                    helper.setText(R.id.type, "等待装货")
                            .setText(R.id.payMoney, payType + " " + (item.getFreight() + item.getDeliveryAmount() + item.getPickUpCharge()) + " 元")
                            .setText(R.id.doing, "等待装货")
                            .setTextColor(R.id.doing, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing, context.getResources().getColor(R.color.white));
                    break;
                case 4:
                    helper.setText(R.id.type, "等待装货")
                            .setText(R.id.payMoney, payType + " " + (item.getFreight() + item.getDeliveryAmount() + item.getPickUpCharge()) + " 元")
                            .setText(R.id.doing, "等待装货")
                            .setTextColor(R.id.doing, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing, context.getResources().getColor(R.color.white));
                    break;
                // Schedule 5 shows a grey "等待送达"; only schedule 6 turns the button into an active
                // blue "确认收货".
                case 5:
                    helper.setText(R.id.type, "运输中")
                            .setText(R.id.payMoney, payType + " " + (item.getFreight() + item.getDeliveryAmount() + item.getPickUpCharge()) + " 元")
                            .setText(R.id.doing, "等待送达")
                            .setTextColor(R.id.doing, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing, context.getResources().getColor(R.color.white));
                    break;
                case 6:
                    helper.setText(R.id.type, "运输中")
                            .setText(R.id.payMoney, payType + " " + (item.getFreight() + item.getDeliveryAmount() + item.getPickUpCharge()) + " 元")
                            .setText(R.id.doing, "确认收货")
                            .setTextColor(R.id.doing, context.getResources().getColor(R.color.white))
                            .setBackgroundRes(R.id.doing, R.drawable.blue_button_shape_2dp);
                    break;
                // Schedule 8 offers a blue review button; schedule 9 shows "已评价" in grey, since
                // the review is done.
                case 8:
                    helper.setText(R.id.type, "已完成")
                            .setText(R.id.payMoney, payType + " " + (item.getFreight() + item.getDeliveryAmount() + item.getPickUpCharge()) + " 元")
                            .setText(R.id.doing, "评价订单")
                            .setTextColor(R.id.doing, context.getResources().getColor(R.color.white))
                            .setBackgroundRes(R.id.doing, R.drawable.blue_button_shape_2dp);
                    break;
                case 9:
                    helper.setText(R.id.type, "已完成")
                            .setText(R.id.doing, "已评价")
                            .setText(R.id.payMoney, payType + " " + (item.getFreight() + item.getDeliveryAmount() + item.getPickUpCharge()) + " 元")
                            .setTextColor(R.id.doing, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing, context.getResources().getColor(R.color.white));
                    break;
                // Cancelled orders show "再来一单" but in grey text on white, the same inactive style
                // used for waiting states.
                case 10:
                    helper.setText(R.id.type, "订单已取消")
                            .setText(R.id.doing, "再来一单")
                            .setText(R.id.payMoney, payType + " " + (item.getFreight() + item.getDeliveryAmount() + item.getPickUpCharge()) + " 元")
                            .setTextColor(R.id.doing, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing, context.getResources().getColor(R.color.white));
                    break;
            }
        } else if (item.getRoleType() == 2) {
            // The driver layout loads the logistics logo into headDriver and registers doing3, not
            // doing, as its clickable button.
            GildeHelper.setHead(item.getLogisticsLogo(), (RoundedImageView) helper.getView(R.id.headDriver));
            helper.setVisible(R.id.userView, false).setVisible(R.id.driverView, true).addOnClickListener(R.id.doing3)
                    .setText(R.id.timeDriver, Tools.getTimeRange(item.getCrtTime()))
                    .setText(R.id.driverName, item.getLogisticsName())
                    .setText(R.id.startAddressDriver, item.getStartProvinceName() + "-" + item.getStartCityName() + "-" + item.getStartAreaName() + "\n" + item.getStartAddress())
                    .setText(R.id.endAddressDriver, item.getEndProvinceName() + "-" + item.getEndCityName() + "-" + item.getEndAreaName() + "\n" + item.getEndAddress());

            // Driver-side status. Schedules without a case clear the status label and doing3.
            switch (item.getSchedule()) {
                // Schedules 4 to 6 give the driver an active blue button; the completed and
                // cancelled states below use grey on white.
                case 4:
                    helper.setText(R.id.driverViewType, "运输中")
                            .setText(R.id.doing3, "确认装车")
                            .setTextColor(R.id.doing3, context.getResources().getColor(R.color.white))
                            .setBackgroundRes(R.id.doing3, R.drawable.blue_button_shape_2dp);
                    break;
                case 5:
                    helper.setText(R.id.driverViewType, "运输中")
                            .setText(R.id.doing3, "确认送达")
                            .setTextColor(R.id.doing3, context.getResources().getColor(R.color.white))
                            .setBackgroundRes(R.id.doing3, R.drawable.blue_button_shape_2dp);
                    break;
                // TextUtils.isEmpty is true for both null and an empty string, so an order without
                // a receipt image shows "上传回单" and one with an image shows "查看回单".
                case 6:
                    helper.setText(R.id.driverViewType, "等待用户收货")
                            .setText(R.id.doing3, TextUtils.isEmpty(item.getReceiptImg()) ? "上传回单" : "查看回单")
                            .setTextColor(R.id.doing3, context.getResources().getColor(R.color.white))
                            .setBackgroundRes(R.id.doing3, R.drawable.blue_button_shape_2dp);
                    break;
                // Schedules 7, 8 and 9 all show the same completed state on the driver side.
                case 7:
                    helper.setText(R.id.driverViewType, "已完成")
                            .setText(R.id.doing3, "已完成")
                            .setTextColor(R.id.doing3, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing3, context.getResources().getColor(R.color.white));
                    break;
                case 8:
                    helper.setText(R.id.driverViewType, "已完成")
                            .setText(R.id.doing3, "已完成")
                            .setTextColor(R.id.doing3, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing3, context.getResources().getColor(R.color.white));
                    break;
                case 9:
                    helper.setText(R.id.driverViewType, "已完成")
                            .setText(R.id.doing3, "已完成")
                            .setTextColor(R.id.doing3, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing3, context.getResources().getColor(R.color.white));
                    break;
                case 10:
                    helper.setText(R.id.driverViewType, "已取消")
                            .setText(R.id.doing3, "已取消")
                            .setTextColor(R.id.doing3, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing3, context.getResources().getColor(R.color.white));
                    break;
                default:
                    helper.setText(R.id.driverViewType, "")
                            .setText(R.id.doing3, "")
                            .setTextColor(R.id.doing3, context.getResources().getColor(R.color.textColor_666666))
                            .setBackgroundColor(R.id.doing3, context.getResources().getColor(R.color.white));
                    break;
            }
        }
    }
}
