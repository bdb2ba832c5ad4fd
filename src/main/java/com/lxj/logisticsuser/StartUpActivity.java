/*
 * Runs the first-launch walkthrough and asks for privacy consent. initData marks the first-run
 * preference, builds three pages from one item layout with different images, and shows them in a
 * ViewPager whose adapter reuses those same three views. The third page's go button opens
 * MainActivity and closes this screen. If no consent value is stored, a modal privacy dialog also
 * appears: yes records consent, and no closes the activity.
 */
package com.lxj.logisticsuser;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Utils.Dialoge.PrivacyDialoge;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

public class StartUpActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds the three pages in page order; the adapter indexes it by position, so its size must
     * match getCount().
     */
    List<View> mViews = new ArrayList<>();

    @Override
    public boolean isMoveBack() {
        return false;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Stored as soon as this screen initializes, not when the walkthrough ends, so it is set
        // even if the user declines the privacy dialog and the activity closes.
        RxSPTool.putString(this, Contants.USER_FIRST, "no");

        // Inflated with a null parent, so each view stays detached until instantiateItem adds it
        // to the pager's container.
        View v1 = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
        View v2 = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
        View v3 = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);

        ((ImageView) v1.findViewById(R.id.showImg)).setImageResource(R.mipmap.leading1);

        ((ImageView) v2.findViewById(R.id.showImg)).setImageResource(R.mipmap.leading2);

        ((ImageView) v3.findViewById(R.id.showImg)).setImageResource(R.mipmap.leading3);

        mViews.add(v1);
        mViews.add(v2);
        mViews.add(v3);

        // Only the third page gets a listener; finish() after starting MainActivity closes this
        // screen instead of leaving it behind the new one.
        v3.findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(MainActivity.class, null);
                finish();
            }
        });

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fixed at 3 to match the three entries in mViews; a larger count would make
                // instantiateItem index past the list.
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the prebuilt view and returns that same view as the page key, so
                // isViewFromObject can match by identity and destroyItem removes it; revisiting a
                // page reattaches the existing view rather than inflating a new one.
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        // 隐私协议
        if (TextUtils.isEmpty(RxSPTool.getString(this, Contants.USER_PRIVACY))) {
            // TextUtils.isEmpty treats a missing value as empty, so the dialog appears on every
            // start until yes has been pressed once.
            PrivacyDialoge privacyDialoge = new PrivacyDialoge(StartUpActivity.this);
            // Declining closes the activity without storing anything, so the question comes back
            // on the next launch.
            privacyDialoge.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialoge.dismiss();
                    finish();
                }
            });
            privacyDialoge.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxSPTool.putString(StartUpActivity.this, Contants.USER_PRIVACY, "1");
                    privacyDialoge.dismiss();
                }
            });
            // Back press, outside touches and auto-dismiss are all turned off, so the dialog
            // closes only through the yes and no handlers above.
            new XPopup.Builder(this).popupAnimation(PopupAnimation.values()[0])
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoDismiss(false)
                    .asCustom(privacyDialoge)
                    .show();
        }

    }

    @Override
    public int initContentView() {
        return R.layout.activity_start_up;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Left empty; the only click handling in this screen comes from the listeners set in initData.
     */
    @Override
    public void onClick(View v) {

    }

}
