/*
 * Keeps one fragment per page, made on first view and afterwards hidden and shown rather than
 * replaced, so each page keeps its state while the user switches tabs. Every tab change in any of
 * the three radio groups runs showTab, which works out the page from the checked ids. Location is
 * asked for once at start: straight away when permission is already granted, otherwise after the
 * permission dialog grants it; a single fix is then saved and shared.
 */
package com.lxj.logisticsuser;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.UI.Find.CircleFragment;
import com.lxj.logisticsuser.UI.Find.ExpensiveFragment;
import com.lxj.logisticsuser.UI.Find.FindSecondFragment;
import com.lxj.logisticsuser.UI.Home.Cars.CarsFragment;
import com.lxj.logisticsuser.UI.Home.Goods.GoodsFragment;
import com.lxj.logisticsuser.UI.Home.HomeSearchActivity;
import com.lxj.logisticsuser.UI.Home.Logistics.LogisticsFragment;
import com.lxj.logisticsuser.UI.Home.Subscribe.SubscribeFragment;
import com.lxj.logisticsuser.UI.News.OrderMessageActivity;
import com.lxj.logisticsuser.UI.News.SystemMessageActivity;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.MainViewModel;
import com.lxj.logisticsuser.bean.LoactionInfo;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

/**
 * The home screen: the bottom tabs (首页, 发现, 运单, 我的) over their pages; 首页 and 发现 have pages
 * of their own under the search bar. On start it loads the regions and cities that the pickers
 * use and locates the user: the city and position are saved, posted as event 1002 and, when logged
 * in, reported to the server. Event 1213 ("buy a new card") shows 发现.
 */
public class MainActivity extends BaseActivity<MainViewModel> {
    /**
     * Matched in onRequestPermissionsResult to recognise the location request.
     */
    private static final int REQUEST_LOCATION = 1003;
    /**
     * Keyed by the id of the checked page tab under 首页 or 发现, or of the bottom tab itself for 运单
     * and 我的.
     */
    private final Map<Integer, Fragment> pages = new HashMap<>();
    private Fragment shown;
    private RadioGroup mainTabs, homeTabs, findTabs;

    @Override
    public MainViewModel initViewModel() {
        return new MainViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getAddressList();
        mainTabs = findViewById(R.id.mainTabs);
        homeTabs = findViewById(R.id.homeTabs);
        findTabs = findViewById(R.id.findTabs);
        // One listener serves all three groups because showTab reads every group's checked id
        // itself, not the one that changed.
        RadioGroup.OnCheckedChangeListener show = (group, id) -> showTab();
        mainTabs.setOnCheckedChangeListener(show);
        homeTabs.setOnCheckedChangeListener(show);
        findTabs.setOnCheckedChangeListener(show);
        findViewById(R.id.homeSearch).setOnClickListener(this);
        findViewById(R.id.systemMessage).setOnClickListener(this);
        findViewById(R.id.orderMessage).setOnClickListener(this);
        // Shows the page for the tabs the layout starts with checked.
        showTab();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    /** Shows the page of the checked bottom tab, and of the checked page tab under 首页 or 发现. */
    private void showTab() {
        int tab = mainTabs.getCheckedRadioButtonId();
        // The search-bar header belongs only to 首页 and 发现.
        findViewById(R.id.homeHeader).setVisibility(tab == R.id.tabHome || tab == R.id.tabFind ? View.VISIBLE : View.GONE);
        homeTabs.setVisibility(tab == R.id.tabHome ? View.VISIBLE : View.GONE);
        findTabs.setVisibility(tab == R.id.tabFind ? View.VISIBLE : View.GONE);
        // Example: tabHome with pageCars checked gives pageCars, while tabWaybill gives tabWaybill
        // itself. With nothing checked the id is -1, which newPage turns into the logistics page.
        int page = tab == R.id.tabHome ? homeTabs.getCheckedRadioButtonId() : tab == R.id.tabFind ? findTabs.getCheckedRadioButtonId() : tab;
        Fragment fragment = pages.get(page);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragment = newPage(page);
            pages.put(page, fragment);
            // Added once to mainContent; later visits only show it.
            transaction.add(R.id.mainContent, fragment);
        }
        if (shown != null && shown != fragment) {
            transaction.hide(shown);
        }
        // Commits at once so shown is accurate for the next call, and does not throw if the
        // activity's state was already saved.
        transaction.show(fragment).commitNowAllowingStateLoss();
        shown = fragment;
    }

    private Fragment newPage(int page) {
        if (page == R.id.pageGoods) return new GoodsFragment();
        if (page == R.id.pageCars) return new CarsFragment();
        if (page == R.id.pageSubscribe) return new SubscribeFragment();
        if (page == R.id.pageCards) return new ExpensiveFragment();
        if (page == R.id.pageFindLogistics) return new FindSecondFragment();
        if (page == R.id.pageCircle) return new CircleFragment();
        if (page == R.id.tabWaybill) return WaybillFragment.newInstance();
        if (page == R.id.tabMine) return MineFragment.newInstance();
        // Any id not listed above, including -1, gets the logistics page.
        return new LogisticsFragment();
    }

    private void locate() {
        AMapLocationClient client = new AMapLocationClient(getApplicationContext());
        // One fix only: the client is stopped and destroyed at the first callback, whether or not
        // it succeeded.
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            // A non-zero error code means no fix; nothing is saved and nothing retries.
            if (location.getErrorCode() != 0) {
                return;
            }
            saveLocation(location);
        });
        client.startLocation();
    }

    private void saveLocation(AMapLocation location) {
        RxSPTool.putString(this, Contants.USER_CITY, location.getCity());
        // Coordinates are stored in their string form, so 30.25 becomes "30.25".
        RxSPTool.putString(this, Contants.USER_LATITUDE, location.getLatitude() + "");
        RxSPTool.putString(this, Contants.USER_LONGITUDE, location.getLongitude() + "");
        LoactionInfo info = new LoactionInfo();
        info.setCity(location.getCity());
        Tools.setBus(new Event<>(1002, info));
        // The server report needs a token, so it is skipped when logged out.
        if (AccountHelper.isLogin()) {
            viewModel.UpMyLoacton(location.getLatitude() + "", location.getLongitude() + "", location.getAddress());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the dialog is dismissed; a denial leaves no location saved.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    @Override
    protected void onEvent(Event event) {
        // Keeps the base handling, so the close-all event still finishes this screen.
        super.onEvent(event);
        if (event.getCode() == 1213) {
            // Each check that changes a group fires showTab, so this can take two steps: first
            // 发现's currently checked page, then the cards page.
            mainTabs.check(R.id.tabFind);
            findTabs.check(R.id.pageCards);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeSearch:
                start(HomeSearchActivity.class, null);
                break;
            case R.id.systemMessage:
                start(SystemMessageActivity.class, null);
                break;
            case R.id.orderMessage:
                start(OrderMessageActivity.class, null);
                break;
        }
    }
}
