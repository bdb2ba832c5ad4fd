/*
 * Two-tab screen that pages between a collection list and a history list. initData creates both
 * fragments, gives them to a pager adapter and links the sliding tab strip to the pager, which
 * takes its tab labels from the adapter's page titles. The fragment list and the title array are
 * read by the same index, so they must stay the same length and in the same order.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;

import java.util.ArrayList;

public class HistoryCollectActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled in initData before the adapter is created; getCount reads its size.
     */
    ArrayList<BaseFragment> mFragments = new ArrayList<>();
    MyPagerAdapter mAdapter;
    private final String[] mTitles = {
            "我的收藏", "历史记录"
    };

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        mFragments.add(new CollectFragment());
        mFragments.add(new HistoryFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Runs after setAdapter because the tab strip builds its tabs from the pager's adapter.
        slidingTabLayout.setViewPager(viewPager);
        // Both callbacks are empty, so switching tabs relies only on the link between the strip
        // and the pager.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_history_collect;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int index) {
            // Index 0 labels the collection tab and 1 the history tab, matching the order in
            // mFragments.
            return mTitles[index];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
