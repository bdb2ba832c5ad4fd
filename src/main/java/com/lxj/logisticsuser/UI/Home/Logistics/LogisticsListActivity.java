/*
 * Shows a logistics listing as either a list fragment or a map fragment, stacked in one frame and
 * swapped by hide/show, under a bar of filter controls. One SelectItemBean holds every filter; the
 * distance toggle, start and end city dialogs, search box, sort popup and hot-zone popup each
 * change it and pass it to Tools.setBus as an Event with code 1010. Events with code 1212 coming
 * back through RxBus replace the bean and rebuild a row of removable condition chips, and removing
 * a chip clears the matching bean field through clearItem before posting 1010 again. initData must
 * run before any click, since it creates the fragments, the popups and the chip adapter that
 * onClick uses.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Dialoge.HotPopupView;
import com.lxj.logisticsuser.Utils.Dialoge.SelectAddressDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SelectEndDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SelectPopupView;
import com.lxj.logisticsuser.Utils.Dialoge.SortPopupView;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.LogisticsListViewModel;
import com.lxj.logisticsuser.bean.SelectItemBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/***
 * 物流列表
 */

public class LogisticsListActivity extends BaseActivity<LogisticsListViewModel> implements MarkFace {
    /**
     * Both fragments are created in initData and stay attached for the activity's life; only their
     * visibility changes.
     */
    LogisticsListFragment logisticsListFragment;
    LogisticsListMapFragment logisticsListMapFragment;
    @BindView(R.id.change)
    ImageView change;
    /**
     * True while the minimum-distance filter is on; the bean's distance is "0" when on and "" when
     * off.
     */
    boolean isSelect = false; //最小里程
    @BindView(R.id.mindistance)
    TextView mindistance;
    @BindView(R.id.hot_zone)
    TextView hot_zone;
    @BindView(R.id.hotZoneImg)
    ImageView hotZoneImg;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.selectImg)
    ImageView selectImg;
    @BindView(R.id.tuijian)
    TextView tuijian;
    @BindView(R.id.tuijianImg)
    ImageView tuijianImg;
    /**
     * Created on the first tap of the start label and reused afterwards, so its listener is set
     * only once.
     */
    SelectAddressDialoge selectAddressDialogeStart;
    HotPopupView hotPopupView; // 热门区域
    SortPopupView sortPopupView; // 推荐
    SelectPopupView selectPopupView;
    @BindView(R.id.startName)
    TextView startName;
    @BindView(R.id.endName)
    TextView endName;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.conditionRecyclerView)
    RecyclerView conditionRecyclerView;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.linner_view)
    View linner_view;
    ConditionAdapter conditionAdapter;
    @BindView(R.id.conditionLiner)
    LinearLayout conditionLiner;
    /**
     * These index strings are handed to the popup constructors in initPopupView; reassigning the
     * fields later does not change the reference the popups were given.
     */
    String tuiJianIndex = "";  // 推荐下标
    String zoneIndex = ""; // 热门区域下标
    /**
     * True while the list fragment is visible and false while the map is.
     */
    boolean changeTag = true; // 列表和地图切换
    SelectEndDialoge selectEndDialoge;
    /**
     * Overwritten in initData from the intent extras of the same names.
     */
    String startId = "";
    String endId = "";
    /**
     * Shared filter state passed to the popups at construction; the 1212 handler reassigns this
     * field to the bean carried by the event, so later writes in this class go to that object.
     */
    SelectItemBean selectItemBean = new SelectItemBean();

    @Override
    public LogisticsListViewModel initViewModel() {
        return new LogisticsListViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_logistics_list;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    @OnClick({R.id.change, R.id.mindistance, R.id.hot_zone, R.id.select, R.id.tuijian, R.id.startName, R.id.clear, R.id.endName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change:
                // Swaps which fragment is visible and sets the toggle icon to the mode that a
                // further tap would switch to.
                if (changeTag) {
                    getSupportFragmentManager().beginTransaction().hide(logisticsListFragment).show(logisticsListMapFragment).commit();
                    changeTag = false;
                    change.setImageResource(R.mipmap.loactionlist);
                } else {
                    getSupportFragmentManager().beginTransaction().hide(logisticsListMapFragment).show(logisticsListFragment).commit();
                    changeTag = true;
                    change.setImageResource(R.mipmap.details_icon_map_def);
                }

                break;
            case R.id.mindistance:
                // Each tap flips the distance filter and recolours the label, then posts the full
                // bean so listeners see every current filter, not only the distance.
                if (isSelect) {
                    isSelect = false;
                    mindistance.setTextColor(getResources().getColor(R.color.textColor_Light));
                    selectItemBean.setDistance("");

                } else {
                    isSelect = true;
                    mindistance.setTextColor(getResources().getColor(R.color.button_blue));
                    selectItemBean.setDistance("0");
                }
                Tools.setBus(new Event<SelectItemBean>(1010, selectItemBean));
                break;
            case R.id.hot_zone:
                if (hotPopupView.isShown()) {
                    hotPopupView.dismiss();
                } else {
                    new XPopup.Builder(this).atView(linner_view).setPopupCallback(new XPopupCallback() { //设置一些回调监听
                        @Override
                        public void onShow() {
                            hotZoneImg.setImageResource(R.mipmap.shang_icon);
                        }

                        @Override
                        public void onDismiss() {
                            hotZoneImg.setImageResource(R.mipmap.xia_icon);
                        }

                    }).asCustom(hotPopupView).show();

                }
                break;
            case R.id.select:
                if (selectPopupView.isShown()) {
                    selectPopupView.dismiss();
                } else {
                    new XPopup.Builder(this).atView(linner_view).setPopupCallback(new XPopupCallback() { //设置一些回调监听
                        @Override
                        public void onShow() {
                            selectImg.setImageResource(R.mipmap.shang_icon);
                        }

                        @Override
                        public void onDismiss() {
                            selectImg.setImageResource(R.mipmap.xia_icon);
                        }

                    }).asCustom(selectPopupView).show();

                }
                break;
            case R.id.tuijian:
                if (sortPopupView.isShown()) {
                    sortPopupView.dismiss();
                } else {
                    new XPopup.Builder(this).atView(linner_view).setPopupCallback(new XPopupCallback() { //设置一些回调监听
                        @Override
                        public void onShow() {
                            tuijianImg.setImageResource(R.mipmap.shang_icon);
                        }

                        @Override
                        public void onDismiss() {
                            tuijianImg.setImageResource(R.mipmap.xia_icon);
                        }

                    }).asCustom(sortPopupView).show();

                }
                break;
            case R.id.startName:
                // The dialog returns "city,id" through doFace; a bare "," or null resets the start
                // to the placeholder and empty bean fields, otherwise the "市" suffix is stripped,
                // e.g. "广州市,12" gives the label "广州" and start id "12".
                if (selectAddressDialogeStart == null) {
                    selectAddressDialogeStart = new SelectAddressDialoge(this);
                    selectAddressDialogeStart.enableDrag(false);
                    selectAddressDialogeStart.setFrom(true);
                    selectAddressDialogeStart.setFace(new MarkFace() {
                        @Override
                        public void doFace(String mark) {
                            if (mark != null) {
                                String mark1[] = mark.split(",");
                                if (mark.equals(",")) {
                                    startName.setText("出发");
                                    startId = "";
                                    selectItemBean.setStartCityName("");
                                    selectItemBean.setStartId("");
                                } else {
                                    startName.setText((mark1[0].replace("市", "")));
                                    startId = mark1[1];
                                    selectItemBean.setStartCityName(mark1[0].replace("市", ""));
                                    selectItemBean.setStartId(mark1[1]);

                                }
                            } else {
                                startName.setText("出发");
                                startId = "";
                                selectItemBean.setStartCityName("");
                                selectItemBean.setStartId("");
                            }
                            Tools.setBus(new Event<SelectItemBean>(1010, selectItemBean));
                        }
                    });
                }
                new XPopup.Builder(this)
                        .asCustom(selectAddressDialogeStart)
                        .show();
                break;
            case R.id.endName:
                // The callback's text becomes the end label and city name, and finalmark is stored
                // as the end id; the other callback arguments are not used here.
                if (selectEndDialoge == null) {
                    selectEndDialoge = new SelectEndDialoge(this,0);
                    selectEndDialoge.enableDrag(false);
                    selectEndDialoge.setSeletAddressFace(new SelectEndDialoge.SeletAddressFace() {
                        @Override
                        public void address(String fathercolumname, String childname, String handleid, String strings, String text, String finalmark) {
                            endName.setText(text);
                            selectItemBean.setEndCityName(text);
                            selectItemBean.setEndId(finalmark);
                            Tools.setBus(new Event<SelectItemBean>(1010, selectItemBean));
                        }
                    });
                }
                new XPopup.Builder(LogisticsListActivity.this).asCustom(selectEndDialoge).show();
                break;

            case R.id.clear:
                // Empties and hides the chip row, restores the select label colour and asks the
                // select popup to reset itself; the bean fields are left as they are in this
                // branch.
                conditionAdapter.getData().clear();
                conditionAdapter.notifyDataSetChanged();
                conditionLiner.setVisibility(View.GONE);
                select.setTextColor(getResources().getColor(R.color.textColor_Light));
                if (selectPopupView != null)
                    selectPopupView.clearDialoge();
                break;
        }


    }

    @Override
    public void initData() {
        super.initData();
        startId = getIntent().getStringExtra("startId");
        endId = getIntent().getStringExtra("endId");
        startName.setText(getIntent().getStringExtra(("startName")).replace("市", ""));
        endName.setText(getIntent().getStringExtra(("endName")).replace("市", ""));

        change.setImageResource(R.mipmap.details_icon_map_def);
        selectItemBean.setStartId(startId);
        selectItemBean.setEndId(endId);
        selectItemBean.setStartCityName(getIntent().getStringExtra(("startName")).replace("市", ""));
        selectItemBean.setEndCityName(getIntent().getStringExtra(("endName")).replace("市", ""));
        logisticsListFragment = new LogisticsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startId", startId);
        bundle.putString("endId", endId);
        bundle.putString("startName", startName.getText().toString());
        bundle.putString("endName", endName.getText().toString());
        logisticsListFragment.setArguments(bundle);
        logisticsListMapFragment = new LogisticsListMapFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("startId", startId);
        bundle1.putString("endId", endId);
        bundle1.putString("startName", startName.getText().toString());
        bundle1.putString("endName", endName.getText().toString());
        logisticsListMapFragment.setArguments(bundle1);

        // Both fragments go into the same container with the map hidden, which is the state
        // changeTag = true assumes.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_layout, logisticsListFragment)
                .add(R.id.frame_layout, logisticsListMapFragment)
                .hide(logisticsListMapFragment)
                .show(logisticsListFragment).commit();
        // Runs after the start label is set, because the hot-zone and select popups take that
        // label's text when they are built.
        initPopupView();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke stores the current text as the name filter and posts the bean,
                // so an empty box sends an empty name.
                if (search.getText().toString().equals("")) {
                    selectItemBean.setName("");
                } else {
                    selectItemBean.setName(search.getText().toString());
                }
                Tools.setBus(new Event<SelectItemBean>(1010, selectItemBean));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //条件搜索
        conditionAdapter = new ConditionAdapter();
        // Starts with one column; the span count is later set to the chip count so all chips share
        // a single row.
        conditionRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        conditionRecyclerView.setAdapter(conditionAdapter);
        conditionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With more than one chip, the span shrinks by one, the chip's bean field is
                // cleared and posted, then the chip is removed; e.g. three chips and a tap on the
                // second gives span 2 and removes index 1. With one chip left, the row is only
                // hidden and the select popup reset, and the chip stays in the adapter.
                if (!(conditionAdapter.getData().size() == 1)) {
                    conditionRecyclerView.setLayoutManager(new GridLayoutManager(LogisticsListActivity.this, conditionAdapter.getData().size() - 1));
                    clearItem(conditionAdapter.getData().get(position).tag);
                    Tools.setBus(new Event<SelectItemBean>(1010, selectItemBean));
                    conditionAdapter.getData().remove(position);
                    conditionAdapter.notifyDataSetChanged();
                } else {
                    conditionLiner.setVisibility(View.GONE);
                    if (selectPopupView != null)
                        selectPopupView.clearDialoge();
                }


            }
        });

        // Subscribes last, once the adapter and views the handler touches exist.
        registerRxBus();

    }


    //点击清楚其中一个条件 对相应的bean进行清空
    private void clearItem(String itemTag) {
        // Tags match those assigned in the 1212 handler; "0" to "10" reset a flag to "", "11"
        // resets the area to id "0" with an empty name, which that handler treats as no area. An
        // unknown tag changes nothing.
        switch (itemTag) {
            case "0":
                selectItemBean.setJusda("");
                break;
            case "1":
                selectItemBean.setDelivery("");
                break;
            case "2":
                selectItemBean.setInsurance("");
                break;
            case "3":
                selectItemBean.setCollection("");
                break;
            case "4":
                selectItemBean.setHazardous("");
                break;
            case "5":
                selectItemBean.setMajor("");
                break;
            case "6":
                selectItemBean.setInvoice("");
                break;
            case "7":
                selectItemBean.setAllcarload("");
                break;
            case "8":
                selectItemBean.setMakeOrder("");
                break;
            case "9":
                selectItemBean.setGetDiscount("");
                break;
            case "10":
                selectItemBean.setFright("");
                break;
            case "11":
                selectItemBean.setAreaId("0");
                selectItemBean.setAreaName("");
                break;

        }


    }

    private void initPopupView() {
        // The sort popup's selection sets the label text and colour, remembers its position and
        // stores it as the bean's sort index before posting.
        sortPopupView = new SortPopupView(this, tuiJianIndex, selectItemBean);
        sortPopupView.setpOnItemClick(new SortPopupView.POnItemClick() {
            @Override
            public void onItemClick(int position, String string) {
                tuijian.setText(string);
                tuijian.setTextColor(getResources().getColor(R.color.button_blue));
                tuiJianIndex = position + "";
                selectItemBean.setSortIndex(position + "");
                Tools.setBus(new Event<SelectItemBean>(1010, selectItemBean));
            }
        });
        // Hot-zone items arrive as "name,id"; the name becomes the label and the id the garden
        // filter, e.g. "X园区,7" gives gardenId "7", while the "全部园区" item clears the garden filter.
        hotPopupView = new HotPopupView(this, zoneIndex, selectItemBean, startName.getText().toString());
        hotPopupView.setpOnItemClick(new HotPopupView.POnItemClick() {
            @Override
            public void onItemClick(int position, String string) {
                String[] strings = string.split(",");
                hot_zone.setText(strings[0]);
                hot_zone.setTextColor(getResources().getColor(R.color.button_blue));
                zoneIndex = position + "";
                if (string.equals("全部园区")) {
                    selectItemBean.setGardenId("");
                } else {
                    selectItemBean.setGardenId(strings[1]);
                }
                Tools.setBus(new Event<SelectItemBean>(1010, selectItemBean));
            }
        });
        // No listener is attached to this popup here; its filter results reach this activity only
        // through the 1212 handler below.
        selectPopupView = new SelectPopupView(this, selectItemBean, startName.getText().toString());
    }


    /**
     * MarkFace callback that returns to the list view exactly as the change button's second branch
     * does; the mark argument is ignored.
     */
    @Override
    public void doFace(String mark) {  //切回列表 回调
        getSupportFragmentManager().beginTransaction().hide(logisticsListMapFragment).show(logisticsListFragment).commit();
        changeTag = true;
        change.setImageResource(R.mipmap.details_icon_map_def);

    }

    //接收RxBus 发送的筛选条件
    public void registerRxBus() {
        // The subscription is passed to addDispose; only events with code 1212 are handled, any
        // other code is ignored.
        addDispose(RxBus.getDefault().register(Event.class, new Consumer<Event>() {
            @Override
            public void accept(Event event) {
                if (event.getCode() == 1212) {
                    List<ConditionBean> beans = new ArrayList<>();
                    // Takes the event's bean as the new shared filter state, then adds one chip
                    // per flag set to "0", in tag order 0 to 10.
                    selectItemBean = ((SelectItemBean) event.getData());
                    if (selectItemBean.getJusda().equals("0")) {
                        beans.add(new ConditionBean("准时达", "0"));
                    }
                    if (selectItemBean.getDelivery().equals("0")) {
                        beans.add(new ConditionBean("签回单", "1"));
                    }
                    if (selectItemBean.getInsurance().equals("0")) {
                        beans.add(new ConditionBean("保险", "2"));
                    }
                    if (selectItemBean.getCollection().equals("0")) {
                        beans.add(new ConditionBean("代收货款", "3"));
                    }
                    if (selectItemBean.getHazardous().equals("0")) {
                        beans.add(new ConditionBean("危险品", "4"));
                    }
                    if (selectItemBean.getMajor().equals("0")) {
                        beans.add(new ConditionBean("大件", "5"));
                    }
                    if (selectItemBean.getInvoice().equals("0")) {
                        beans.add(new ConditionBean("开发票", "6"));
                    }
                    if (selectItemBean.getAllcarload().equals("0")) {
                        beans.add(new ConditionBean("整车", "7"));
                    }
                    if (selectItemBean.getMakeOrder().equals("0")) {
                        beans.add(new ConditionBean("下单立减", "8"));
                    }
                    if (selectItemBean.getGetDiscount().equals("0")) {
                        beans.add(new ConditionBean("领券优惠", "9"));
                    }
                    if (selectItemBean.getFright().equals("0")) {
                        beans.add(new ConditionBean("运费卡", "10"));
                    }
                    // The area chip appears only when an area id is present and not "0", the value
                    // clearItem writes when the area chip is removed.
                    if (!TextUtils.isEmpty(selectItemBean.getAreaId()) && !selectItemBean.getAreaId().equals("0")) {
                        beans.add(new ConditionBean(selectItemBean.getAreaName(), "11"));
                    }
                    // With chips present, the row is shown with one column per chip, e.g. three
                    // chips give span 3, and the select label turns blue; with none, the row is
                    // hidden and the label goes back to the light colour.
                    if (beans.size()!=0){
                        conditionLiner.setVisibility(View.VISIBLE);
                        conditionRecyclerView.setLayoutManager(new GridLayoutManager(LogisticsListActivity.this, beans.size()));
                        conditionAdapter.setNewData(beans);
                        select.setTextColor(getResources().getColor(R.color.button_blue));
                    }else {
                        select.setTextColor(getResources().getColor(R.color.textColor_Light));
                        conditionLiner.setVisibility(View.GONE);
                    }


                }

            }
        }));
    }

    /**
     * One removable filter chip: the shown label and the tag string clearItem uses to find the
     * bean field to reset.
     */
    public static class ConditionBean {
        String name;
        String tag;

        public ConditionBean(String name, String tag) {
            this.name = name;
            this.tag = tag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Binds each chip's name into R.id.text and registers that view for child clicks, which is
     * what makes the activity's onItemChildClick fire.
     */
    public static class ConditionAdapter extends BaseQuickAdapter<ConditionBean, BaseViewHolder> {

        public ConditionAdapter() {
            super(R.layout.condition_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConditionBean item) {
            helper.setText(R.id.text, item.getName()).addOnClickListener(R.id.text);
        }
    }
}
