/*
 * Shows account ledger rows, using flat to choose how each row is filled. Flats 1 and 2 show the
 * remark with the amount prefixed by "-" or "+" and the order user's logo. Flat 3 shows a negative
 * amount, a withdrawal status tag and the bank icon. The status tag is cleared and hidden at the
 * start of every bind, so only a flat-3 row with state 0, 1 or 2 shows it.
 */
package com.lxj.logisticsuser.UI.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.BaseAmountBillBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class BillListAdapter extends BaseQuickAdapter<BaseAmountBillBean, BaseViewHolder> {

    public BillListAdapter() {
        super(R.layout.bill_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseAmountBillBean item) {
        helper.setText(R.id.time, item.getCrtTime());
        // This reset has to come first because rows are recycled; without it a withdrawal tag
        // would linger on a later payment row.
        helper.setText(R.id.type, "").setVisible(R.id.type, false);

        // A flat value other than 1–3 sets no name, amount or head image, so a recycled row keeps
        // the previous entry's values.
        switch (item.getFlat()) {
            case 1:
                helper.setText(R.id.name, item.getRemark());
                helper.setText(R.id.number, "-" + item.getAmount());
                // A local image is set on head before GildeHelper.setHead is handed the same view
                // together with the user logo.
                helper.setImageResource(R.id.head, R.mipmap.pay_ye);
                GildeHelper.setHead(item.getOrderUserLogo(), (RoundedImageView) helper.getView(R.id.head));
                break;
            case 2:
                helper.setText(R.id.name, item.getRemark());
                helper.setText(R.id.number, "+" + item.getAmount());
                GildeHelper.setHead(item.getOrderUserLogo(), (RoundedImageView) helper.getView(R.id.head));
                break;
            case 3:
                helper.setText(R.id.name, item.getRemark());
                helper.setText(R.id.number, "-" + item.getAmount());

                // Only withdrawal states 0, 1 and 2 have labels; any other state leaves the tag
                // hidden from the reset above.
                if (item.getWithdrawState() == 0) {
                    helper.setText(R.id.type, "申请中").setVisible(R.id.type, true);
                } else if (item.getWithdrawState() == 1) {
                    helper.setText(R.id.type, "已通过").setVisible(R.id.type, true);
                } else if (item.getWithdrawState() == 2) {
                    helper.setText(R.id.type, "未通过").setVisible(R.id.type, true);
                }

                // Withdrawals show the bank's icon from Tools.getBankIcon instead of a user logo.
                helper.setImageResource(R.id.head, Tools.getBankIcon(item.getBankName()));

                break;
        }
    }
}
