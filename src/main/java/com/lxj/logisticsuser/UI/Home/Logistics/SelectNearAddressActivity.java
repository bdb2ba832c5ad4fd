/*
 * Lets the user pick an address in one of three ways: from nearby places found by AMap POI search,
 * from the account's saved usual addresses fetched over HTTP, or from a map-picker screen. Each
 * way returns result code 1000 with province, city, area, latitude, longitude and address extras,
 * then finishes. initData wires the views, starts continuous location and loads the saved
 * addresses. The first good location fix stops location, records the city and starts a 10 km
 * search around the fix. Later searches come from typing or from a city dialog. All search replies
 * go through onPoiSearchLintener, which rebuilds mList and shows three entries or all of them
 * according to isOpen.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.AddressAdapter;
import com.lxj.logisticsuser.UI.Adapter.SendAddressAdapter;
import com.lxj.logisticsuser.UI.loaction.MapSelectLoactionActivity;
import com.lxj.logisticsuser.UI.loaction.utils.DataConversionUtils;
import com.lxj.logisticsuser.UI.loaction.utils.OnItemClickLisenter;
import com.lxj.logisticsuser.Utils.Dialoge.SelectAddressDialoge;
import com.lxj.logisticsuser.ViewModel.SendGoodsViewModel;
import com.lxj.logisticsuser.bean.CommonlyAddressBean;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SelectNearAddressActivity extends BaseActivity<SendGoodsViewModel> {
    @BindView(R.id.nearRecyclerview)
    RecyclerView nearRecyclerview;
    @BindView(R.id.offenRecyclerview)
    RecyclerView offenRecyclerview;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.isClose)
    TextView isClose;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.nowAddress)
    TextView nowAddress;

    /**
     * True while the nearby list shows all of mList, false while it shows only the first three;
     * toggled by isClose and read again whenever search results arrive.
     */
    boolean isOpen = false;
    /**
     * Search city with the trailing "市" removed, set by the location fix or the city dialog; until
     * either happens it is empty, so early keyword searches carry an empty city.
     */
    String loactionSelectCity = "";
    /**
     * Created on the first tap of nowAddress and reused for later taps, so the listener is
     * attached only once.
     */
    SelectAddressDialoge selectAddressDialogeStart;

    SendAddressAdapter sendAddressAdapter;
    private AddressAdapter mAddressAdapter;
    /**
     * Full nearby list behind mAddressAdapter; after a refreshing search, index 0 holds the
     * current-location item when one exists, followed by the returned POIs.
     */
    private List<PoiItem> mList;
    private onPoiSearchLintener mOnPoiSearchListener;
    /**
     * Built from the location fix and put back at the head of mList by every refreshing search.
     */
    private PoiItem userSelectPoiItem; //当前定位点
    private PoiSearch mPoiSearch;
    /**
     * Most recent query sent; replies whose query does not equal it are ignored, so a slow reply
     * for an older keyword cannot overwrite newer results.
     */
    private PoiSearch.Query mQuery;
    private AMapLocation location;
    private int searchNowPageNum; //当前页码，从0开始
    /**
     * Starts at 0 and is overwritten with the page count of each search reply; the paging overload
     * of doSearchQuery stops once its page number passes it.
     */
    private int searchAllPageNum;//所有页数
    private AMapLocationClient locationClient = null;
    private boolean isSearchData = false;

    @Override
    public SendGoodsViewModel initViewModel() {
        return new SendGoodsViewModel(this);
    }

    @Override
    public void initData() {
        // The listener, mList and both adapters are created before initLocation because a location
        // fix leads to doSearchQuery and onPoiSearched, which use all of them.
        super.initData();

        title.setText("地址选择");
        ivRight.setImageResource(R.mipmap.details_icon_map_def);
        mOnPoiSearchListener = new onPoiSearchLintener();
        mList = new ArrayList<>();
        mAddressAdapter = new AddressAdapter(this,mList);
        mAddressAdapter.setSelectPoi(false);
        nearRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        nearRecyclerview.setAdapter(mAddressAdapter);

        ArrayList<CommonlyAddressBean> list = new ArrayList<>();
        sendAddressAdapter = new SendAddressAdapter(list);
        sendAddressAdapter.setEditAble(false);
        offenRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        offenRecyclerview.setAdapter(sendAddressAdapter);
        initLocation();
        // Only the label is filled from the stored city; loactionSelectCity stays unchanged until
        // a location fix or the city dialog sets it.
        nowAddress.setText(RxSPTool.getString(this,Contants.USER_CITY));


        nowAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both keyboard calls run before the dialog opens so the soft input does not cover
                // it.
                RxKeyboardTool.hideKeyboard(SelectNearAddressActivity.this, search);
                RxKeyboardTool.hideSoftInput(SelectNearAddressActivity.this);

                if (selectAddressDialogeStart == null) {
                    selectAddressDialogeStart = new SelectAddressDialoge(SelectNearAddressActivity.this);
                    selectAddressDialogeStart.enableDrag(false);
                    selectAddressDialogeStart.setFrom(true);
                    selectAddressDialogeStart.setFace(new MarkFace() {
                        @Override
                        public void doFace(String choicedate) {
                            if (choicedate !=null){
                                // The first comma-separated field is taken as the city, e.g.
                                // "杭州市,x" gives "杭州"; a bare "," means nothing was chosen and is
                                // ignored.
                                String[] sourcelist = choicedate.split(",");
                                if (!choicedate.equals(",")) {
                                    loactionSelectCity = sourcelist[0].replace("市","");
                                    nowAddress.setText(loactionSelectCity);

                                    // With an empty search box the city name itself is the
                                    // keyword, so results still list places in the new city; no
                                    // bound is passed, so the search covers the whole city.
                                    if (TextUtils.isEmpty(search.getText().toString())){
                                        doSearchQuery(loactionSelectCity, loactionSelectCity, null);
                                    }else {
                                        doSearchQuery(search.getText().toString(), loactionSelectCity, null);
                                    }
                                }
                            }
                        }
                    });
                }
                new XPopup.Builder(SelectNearAddressActivity.this).asCustom(selectAddressDialogeStart)
                        .show();
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit that leaves at least one character starts a new first-page search in
                // the current city; clearing the box starts none and leaves the last results
                // shown.
                if (search.getText().toString().length() >= 1)
                {
                    doSearchQuery(search.getText().toString(), loactionSelectCity, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAddressAdapter.setOnItemClickLisenter(new OnItemClickLisenter() {
            @Override
            public void onItemClick(int postion) {

            }
        });


        isClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing shows the first three entries of mList again; isClose is only made
                // visible by onPoiSearched when mList has more than three entries.
                if (isOpen) {
                    //关闭
                    isOpen = false;
                    isClose.setText("展开更多地址");
                    List<PoiItem> list = new ArrayList<>();
                    list.add(mList.get(0));
                    list.add(mList.get(1));
                    list.add(mList.get(2));
                    mAddressAdapter.setList(list);
                } else {
                    isOpen = true;
                    isClose.setText("关闭更多地址");
                    mAddressAdapter.setList(mList);
                }
            }
        });

        sendAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A saved address is returned with the values exactly as the bean holds them,
                // under the same keys and result code as the other two paths.
                Intent intent = new Intent();
                intent.putExtra("province",sendAddressAdapter.getData().get(position).getProvinceName());
                intent.putExtra("city",sendAddressAdapter.getData().get(position).getCityName());
                intent.putExtra("area",sendAddressAdapter.getData().get(position).getAreaName());
                intent.putExtra("latitude",sendAddressAdapter.getData().get(position).getLatitude());
                intent.putExtra("longitude",sendAddressAdapter.getData().get(position).getLongitude());
                intent.putExtra("address",sendAddressAdapter.getData().get(position).getAddress());
                setResult(1000,intent);
                finish();

            }
        });

        mAddressAdapter.setOnItemClickLisenter(new OnItemClickLisenter() {
            @Override
            public void onItemClick(int postion) {
                // Latitude and longitude are sent as strings. If the snippet already contains the
                // province name, the address is the snippet, three spaces and the title. Otherwise
                // province, city and district are put in front, e.g. "浙江省" + "杭州市" + "西湖区" +
                // "文三路1号" + "   " + "X大厦".
                try {
                    Intent intent = new Intent();
                    intent.putExtra("province",mAddressAdapter.getmList().get(postion).getProvinceName());
                    intent.putExtra("city",mAddressAdapter.getmList().get(postion).getCityName());
                    intent.putExtra("area",mAddressAdapter.getmList().get(postion).getAdName());
                    intent.putExtra("latitude",mAddressAdapter.getmList().get(postion).getLatLonPoint().getLatitude()+"");
                    intent.putExtra("longitude",mAddressAdapter.getmList().get(postion).getLatLonPoint().getLongitude()+"");
                    if (mAddressAdapter.getmList().get(postion).getSnippet().contains(mAddressAdapter.getmList().get(postion).getProvinceName()))
                    {

                        intent.putExtra("address",mAddressAdapter.getmList().get(postion).getSnippet()+"   "+mAddressAdapter.getmList().get(postion).getTitle());
                    }else
                    {
                        intent.putExtra("address",mAddressAdapter.getmList().get(postion).getProvinceName()+mAddressAdapter.getmList().get(postion).getCityName()+mAddressAdapter.getmList().get(postion).getAdName()+mAddressAdapter.getmList().get(postion).getSnippet()+"   "+mAddressAdapter.getmList().get(postion).getTitle());

                    }
                    setResult(1000, intent);
                    finish();
                } catch (Exception e) {

                }
            }
        });


        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map picker's reply is handled in onActivityResult, which expects request
                // code 1000 and result code 1010.
                Intent intent = new Intent(SelectNearAddressActivity.this,MapSelectLoactionActivity.class);
                startActivityForResult(intent,1000);
            }
        });

        // Loads the saved addresses in parallel with the location started above; the two fill
        // separate lists.
        getList();
    }

    private void initLocation() {

        // The client is created once and reused; startLocation begins updates every 2 s that keep
        // running until the listener stops them after the first good fix.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this.getApplicationContext());
            locationClient.setLocationOption(getDefaultOption());
            locationClient.setLocationListener(mAMapLocationListener);
        }
        locationClient.startLocation();
    }

    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                try {
                    // A zero error code is success. stopLocation runs first so that only one fix
                    // drives the nearby search. On failure the code logs and keeps the client
                    // running, so a later update can still succeed.
                    if (loc.getErrorCode() == 0) {
                        stopLocation();
                        // loactionSelectCity and location must be set before doWhenLocationSucess,
                        // which reads both.
                        loactionSelectCity = loc.getCity().replace("市","");
                        location = loc;
                        doWhenLocationSucess();
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + loc.getErrorCode() + ", errInfo:"
                                + loc.getErrorInfo());
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous mode is chosen (setOnceLocation(false)), so stopping after the first good fix
        // is left to the listener.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // setLocationProtocol is static, so it is set on the option class itself rather than on
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setMockEnable(true);//设置允许模拟位置
        return mOption;
    }

    private void doWhenLocationSucess()
    {
        isSearchData = false;
        // The fix becomes a PoiItem for the head of mList. A refreshing search follows with an
        // empty keyword in the fix's city, bounded to 10 km around the fix.
        userSelectPoiItem = DataConversionUtils.changeToPoiItem(location);
        doSearchQuery(true, "", loactionSelectCity, new LatLonPoint(location.getLatitude(), location.getLongitude()));
    }
    private void stopLocation()
    {
        // Guards against a call before initLocation has created the client.
        if (locationClient != null)
        {
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client with the activity so no further callbacks arrive after
        // destruction.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_select_near_address;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    private void getList() {

        // Requests the account's usual addresses with the token from AccountHelper; results arrive
        // on the scheduler chosen by RxUtils and errors are mapped to ApiException.
        RetrofitClient.getInstance().create(ApiService.class).getUsualAddressPage(AccountHelper.getToken(), "1000", "1", "")
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<CommonlyAddressBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<CommonlyAddressBean>> response) {
                        List<CommonlyAddressBean> records = response.getData();
                        // A null data field is replaced by an empty list, so the adapter always
                        // receives a non-null list.
                        if (records != null && records.size() > 0) {
                            sendAddressAdapter.setNewData(records);
                        } else {
                            if (records != null) {
                                sendAddressAdapter.setNewData(records);
                            } else {
                                ArrayList<CommonlyAddressBean> list = new ArrayList<>();
                                sendAddressAdapter.setNewData(list);
                            }
                        }
                    }

                    @Override
                    protected void LonError(ApiException ex) {
                        // On failure only a toast is shown and the saved list keeps whatever it
                        // held before.
                        RxToast.error(ex.message);

                    }
                });


    }



    /**
     * 根据关键字分页查询
     */
    protected void doSearchQuery(boolean isReflsh, String KeyWord, String city, LatLonPoint latLonPoint)
    {
        // Pages hold 30 items. A refresh restarts at page 0; otherwise the page advances by one.
        mQuery = new PoiSearch.Query(KeyWord, "", city);// 第一个参数表示关键字，第三个参数表示城市
        mQuery.setPageSize(30);  //设置每页最多返回多少条poiitem
        // 设置查询页码
        if (isReflsh)
        {
            searchNowPageNum = 0;
        }else
        {
            searchNowPageNum = searchNowPageNum + 1;
        }
        // With searchAllPageNum 2 and the current page 2, the next non-refresh call computes 3 and
        // returns without searching.
        if (searchNowPageNum > searchAllPageNum)
        {
            return;
        }
        mQuery.setPageNum(searchNowPageNum);
        mPoiSearch = new PoiSearch(this, mQuery);
        // One listener serves every search, so its refresh flag always reflects the most recently
        // issued search.
        mOnPoiSearchListener.IsReflsh(isReflsh);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        if (latLonPoint != null)
        {
            mPoiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 10000,true));// 设置搜索区域为以lp点为圆心，其周围10000米范围
        }
        mPoiSearch.searchPOIAsyn();// 异步查询

    }

    /**
     * 根据关键字查询第一页
     */
    protected void doSearchQuery(String KeyWord, String city, LatLonPoint latLonPoint)
    {
        // First page only, 50 items per page. This overload leaves searchNowPageNum alone and
        // sets the listener's refresh flag, so its results replace the list.
        mQuery = new PoiSearch.Query(KeyWord, "", city);// 第一个参数表示关键字，第三个参数表示城市
        // A larger page of 50 is used here than the paging overload's 30.
        mQuery.setPageSize(50);  //设置每页最多返回多少条poiitem
        // 设置查询页码
        mQuery.setPageNum(0);
        mPoiSearch = new PoiSearch(this, mQuery);
        mOnPoiSearchListener.IsReflsh(true);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        if (latLonPoint != null)
        {
            mPoiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 10000,true));// 设置搜索区域为以lp点为圆心，其周围10000米范围
        }
        mPoiSearch.searchPOIAsyn();// 异步查询

    }

    /**
     * Receives replies for both doSearchQuery overloads and turns them into the nearby list shown
     * by mAddressAdapter.
     */
    class onPoiSearchLintener implements PoiSearch.OnPoiSearchListener {
        private boolean isReflsh;

        public void IsReflsh(boolean isReflsh) {
            this.isReflsh = isReflsh;
        }

        @Override
        public void onPoiItemSearched(PoiItem item, int rcode) {
        }

        @Override
        public void onPoiSearched(PoiResult result, int rcode) {
            // AMap search reports success as 1000; replies with any other code leave the list
            // untouched.
            if (rcode == 1000) {
                if (result != null && result.getQuery() != null) {

                    // The page count is stored before the query check, so even a reply to an
                    // outdated query updates searchAllPageNum.
                    searchAllPageNum = result.getPageCount();

                    if (result.getQuery().equals(mQuery)) {
                        // A refresh clears the list and puts the location item first; a
                        // non-refresh reply appends the next page after the existing entries.
                        if (isReflsh && mList != null)
                        {
                            mList.clear();
                            if (userSelectPoiItem != null) {
                                    mList.add(0, userSelectPoiItem);
                            }
                        }
                        mList.addAll(result.getPois());
                        if (mAddressAdapter != null) {
                            if (location != null) {
                                // The adapter gets the current fix so it can relate each entry to
                                // the user's position; without a fix this step is skipped.
                                mAddressAdapter.setLoction(new LatLng(location.getLatitude(), location.getLongitude()));
                            }

                            // E.g. a refresh with a location item and 30 POIs gives 31 entries:
                            // collapsed, the adapter shows 3 and isClose appears; with three or
                            // fewer entries all are shown and isClose is hidden.
                            if (mList.size() > 3) {
                                if (!isOpen) {
                                    List<PoiItem> list = new ArrayList<>();
                                    list.add(mList.get(0));
                                    list.add(mList.get(1));
                                    list.add(mList.get(2));
                                    mAddressAdapter.setList(list);
                                } else {
                                    mAddressAdapter.setList(mList);
                                }
                                isClose.setVisibility(View.VISIBLE);
                            } else {
                                mAddressAdapter.setList(mList);
                                isClose.setVisibility(View.GONE);
                            }
                            // Scrolls back to the top so new results are seen from their first
                            // entry.
                            nearRecyclerview.smoothScrollToPosition(0);
                        }
                    }

                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the map picker's success reply with data is forwarded. It uses the same keys and
        // result code 1000 as the list paths, but the address here is just the snippet.
        if (data != null && requestCode ==1000 && resultCode ==1010)
        {
            PoiItem poiItem = data.getParcelableExtra("info");
            Intent intent = new Intent();
            intent.putExtra("province",poiItem.getProvinceName());
            intent.putExtra("city",poiItem.getCityName());
            intent.putExtra("area",poiItem.getAdName());
            intent.putExtra("latitude",poiItem.getLatLonPoint().getLatitude()+"");
            intent.putExtra("longitude",poiItem.getLatLonPoint().getLongitude()+"");
            intent.putExtra("address",poiItem.getSnippet());

            setResult(1000,intent);
            finish();
        }

    }
}
