/*
 * Pages through company cards in a ViewPager, with one CompanyInfoBean per page. instantiateItem
 * inflates a fresh card and fills name, rating, review count, distance, address, logo and badge
 * tags from the bean at that position. It then adds the card to the container and returns the view
 * itself as the page key. isViewFromObject matches pages by identity, and destroyItem removes that
 * same view. Tapping a card opens the logistics detail screen with the constructor's start and end
 * ids plus the company's id.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsDetailActivity;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.CompanyInfoBean;

import java.util.List;

public class SelectAddressPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<CompanyInfoBean> mData;
    /**
     * Passed through unchanged as the "start" and "end" extras of every card's detail intent.
     */
    String startId ;
    String endId ;

    public SelectAddressPagerAdapter(Context mContext, List<CompanyInfoBean> mData, String startId,String endId) {
        this.mContext = mContext;
        this.mData = mData;
        this.startId=startId;
        this.endId=endId;
    }

    /**
     * 获取要滑动的页面数量，即公司数据的条数
     */
    @Override
    public int getCount() {
        // Page count follows mData directly, so the list must be non-null, and the pager must be
        // told through notifyDataSetChanged after the list changes.
        return mData.size();
    }

    /**
     * @return 来判断instantiateItem(ViewGroup container, int position)
     * 这个方法返回的是否是同一个view，这里我们肯定是划过去的是一个新的view，所以在这里返回 view == object就可以了
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * 类似于BaseAdapter中的getView()方法，是真正将view填充到ViewGroup中的方法
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.amap_item, container, false);
        TextView name = view.findViewById(R.id.name);
        ImageView touxiang = view.findViewById(R.id.head);
        TextView star = view.findViewById(R.id.star);
        TextView pingjia = view.findViewById(R.id.pingjia);
        TextView loaction = view.findViewById(R.id.loaction);
        TextView keep = view.findViewById(R.id.keep);
        TextView manjian = view.findViewById(R.id.manjian);
        TextView shoudan = view.findViewById(R.id.shoudan);
        TextView baozheng = view.findViewById(R.id.baozheng);
        TextView zhunshida = view.findViewById(R.id.zhunshida);
        TextView paohuo = view.findViewById(R.id.paohuo);

        name.setText(mData.get(position).getName());
        star.setText(mData.get(position).getCommonStar() + "");
        pingjia.setText(mData.get(position).getCommonCount() + "条评价");
        keep.setText(Tools.getKeep(mData.get(position).getDistance()));
        loaction.setText(mData.get(position).getAddress());
        GildeHelper.setCompanyLogo(mData.get(position).getLogo(), touxiang);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the tag. When shown, the
        // tag carries fixed text rather than the bean's string.
        if (TextUtils.isEmpty(mData.get(position).getManjianstr())) {
            manjian.setVisibility(View.GONE);
        } else {
            manjian.setVisibility(View.VISIBLE);
            manjian.setText("满减优惠");
        }

        if (TextUtils.isEmpty(mData.get(position).getShoudanstr())) {
            shoudan.setVisibility(View.GONE);
        } else {
            shoudan.setVisibility(View.VISIBLE);
            shoudan.setText("首单优惠");
        }

        // Only a deposit amount of exactly zero hides this badge.
        if (mData.get(position).getDepositAmount() == 0) {
            baozheng.setVisibility(View.GONE);
        } else {
            baozheng.setVisibility(View.VISIBLE);
            baozheng.setText("已缴保证金");
        }

        // Levels 1 and 2 each put a badge icon to the right of the name, and any other level adds
        // no icon. That is enough because each card is freshly inflated and starts without one.
        if (mData.get(position).getLevel() == 0) {
            name.setCompoundDrawables(null,null, null,null);
        } else if (mData.get(position).getLevel() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.top_2);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first, or the icon would have no area.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            name.setCompoundDrawables(null,null, drawable,null);
        }else if (mData.get(position).getLevel() == 2) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.top_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            name.setCompoundDrawables(null,null, drawable,null);
        }

        // These two tags appear when the state is 0 and hide for any other value.
        zhunshida.setVisibility(mData.get(position).getPunctualState() == 0 ? View.VISIBLE : View.GONE);
        paohuo.setVisibility(mData.get(position).getBulkyState() == 0 ? View.VISIBLE : View.GONE);
        Tools.setShape(view.findViewById(R.id.main), Color.parseColor("#ffffff"), Color.parseColor("#2E000000"), 2);

        // The page is attached here because the pager expects instantiateItem to add the view to
        // the container itself.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final, so a tap reads the bean for this page at the
                // moment of the tap.
                mContext.startActivity(new Intent(mContext, LogisticsDetailActivity.class)
                        .putExtra("start", startId)
                        .putExtra("end", endId)
                        .putExtra("id", mData.get(position).getId()));
            }
        });
        return view;
    }

    /**
     * 负责删除view的方法
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so the cast to View holds.
        container.removeView((View) object);
    }
}
