/*
 * Runs the logistics home tab: the user picks a start and a destination city, sees a banner
 * carousel for the stored city, and opens a search list or a send-goods popup. The start city can
 * come from a location event on the RxBus, from the start picker dialog or from an activity
 * result. The end city comes from the end picker or an activity result. The chosen names and ids
 * sit in fields that the search click reads and forwards as intent extras. getBanner keeps the raw
 * banner entries in bannerBeanList and a parallel listDate of image addresses, indexed by the same
 * position.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lxj.logisticsuser.AgreementActivity;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Login.LoginActivity;
import com.lxj.logisticsuser.Utils.DialogFactory;
import com.lxj.logisticsuser.Utils.Dialoge.SelectEndDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SelectStartDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.SendGoodsFullScreenPopup;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.RxBus.RxBus;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.bean.BannerBean;
import com.lxj.logisticsuser.bean.LoactionInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LogisticsFragment extends BaseFragment {


    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.startPlace)
    TextView startPlace;
    @BindView(R.id.endPlace)
    TextView endPlace;


    /**
     * Empty strings mean nothing is chosen yet; the search click refuses to launch while either
     * name is empty.
     */
    String startId = "";
    String endId = "";
    String startCityName = "";
    String endCityName = "";
    /**
     * Both pickers are built on their first click and reused afterwards, so each listener is
     * attached once.
     */
    SelectEndDialoge selectEndDialoge;
    SelectStartDialoge selectStartDialoge;
    /**
     * Set by getBanner; entry i matches listDate entry i, which the item click relies on.
     */
    List<BannerBean> bannerBeanList;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.logistics_fragment;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        this.addDispose(RxBus.getDefault().register(Event.class, new Consumer<Event>() {
            @Override
            public void accept(Event event) {
                // Only events with code 1002 are handled; their data is cast to LoactionInfo. An
                // empty city falls back to the USER_CITY preference.
                if (event.getCode() == 1002) {
                    LoactionInfo loactionInfo = (LoactionInfo) event.getData();

                    if (TextUtils.isEmpty(loactionInfo.getCity())){
                        startCityName = RxSPTool.getString(getActivity(), Contants.USER_CITY);
                    }else {
                        startCityName = loactionInfo.getCity();
                    }

                    // Only the label drops the character 市; startCityName keeps the full name. For
                    // example, "X市" shows as "X".
                    startPlace.setText(startCityName.replace("市", ""));
                    // Banners are reloaded here, but getBanner reads USER_CITY from preferences,
                    // not the event's city.
                    getBanner();
                }
            }
        }));
    }

    /**
     * Shows the login-code dialog; its confirm callback toasts the returned code and closes the
     * dialog.
     */
    private void CheckCode(String code) {
        DialogFactory.LoginCode(getActivity(), code, new DialogFactory.LoginClick() {
            @Override
            public void OnClick(MaterialDialog dialog, String code) {
                RxToast.normal(code + "登录成功!");
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns early, so a cancelled screen keeps the previous selection.
        if (data == null)
            return;
        if (resultCode == Activity.RESULT_OK) {

            // Request code 1001 sets the start city and 1002 sets the end city. Unlike the picker
            // dialogs, the name is shown here without stripping 市.
            if (requestCode == 1001) {
                startCityName = data.getStringExtra("city");
                startPlace.setText(startCityName);
                startId = data.getStringExtra("cityid");
            } else if (requestCode == 1002) {
                endCityName = data.getStringExtra("city");
                endPlace.setText(endCityName);
                endId = data.getStringExtra("cityid");
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Tools.setShape(search, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);


        // The adapter reads the address from listDate by position instead of using the model
        // argument. This only works because listDate is the list passed to setBannerData.
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView imageView = view.findViewById(R.id.img);
                GildeHelper.setImage(listDate.get(position).getXBannerUrl(), imageView);
            }
        });

        // First fetch; a later location event fetches again.
        getBanner();


        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // skipType 1 opens AgreementActivity with the content as "text", 2 opens
                // LogisticsDetailActivity with the shop id, and 3 opens AgreementActivity with the
                // content as "url". Any other type does nothing. Any exception, such as a null
                // list before the first response, is caught and the click is ignored.
                try {
                    if (bannerBeanList.get(position).getSkipType() == 1) {
                        startActivity(new Intent(getActivity(), AgreementActivity.class).putExtra("text", bannerBeanList.get(position).getContent()));
                    } else if (bannerBeanList.get(position).getSkipType() == 2) {
                        startActivity(new Intent(getActivity(), LogisticsDetailActivity.class)
                                .putExtra("id", bannerBeanList.get(position).getShopId()));
                    } else if (bannerBeanList.get(position).getSkipType() == 3) {
                        startActivity(new Intent(getActivity(), AgreementActivity.class).putExtra("url", bannerBeanList.get(position).getContent()));
                    }
                } catch (Exception e) {

                }
            }
        });

    }


    /**
     * Requests banners for the USER_CITY preference with the second argument "1". The transformers
     * apply the scheduling and error mapping, and failures reach LonError as a toast.
     */
    private void getBanner() {
        RetrofitClient.getInstance().create(ApiService.class)
                .bannerGetList(RxSPTool.getString(getActivity(), Contants.USER_CITY), "1")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<BannerBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<BannerBean>>  response) {

                        bannerBeanList = response.getData();
                        // Clears before refilling, so repeated fetches replace the entries instead
                        // of appending to them.
                        listDate.clear();

                        for (int i = 0; i < bannerBeanList.size(); i++) {
                            listDate.add(new CustomViewsInfo(bannerBeanList.get(i).getAddress()));
                        }

                        banner.setBannerData(R.layout.img_item_viewpager, listDate);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }


    /**
     * Wraps one banner address so XBanner can read it back as the image URL.
     */
    class CustomViewsInfo extends SimpleBannerInfo {
        private String info;

        public CustomViewsInfo(String info) {
            this.info = info;
        }

        @Override
        public String getXBannerUrl() {
            return info;
        }

    }

    List<CustomViewsInfo> listDate = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only between onResume and onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @OnClick({R.id.start, R.id.end, R.id.search_liner, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:


                if (selectStartDialoge == null) {
                    selectStartDialoge = new SelectStartDialoge(getActivity());
                    // Dragging is turned off on the popup, and the same applies to the end picker.
                    selectStartDialoge.enableDrag(false);

                    selectStartDialoge.setSeletAddressFace(new SelectStartDialoge.SeletAddressFace() {
                        @Override
                        public void address(String name,String cityId) {
                            startCityName = name;
                            // Picker names are shown with 市 removed; startId takes the picked city
                            // id.
                            startPlace.setText(startCityName.replace("市", ""));
                            startId = cityId;
                        }
                    });
                }

                new XPopup.Builder(getActivity()).asCustom(selectStartDialoge).show();
                break;


            case R.id.end:


                if (selectEndDialoge == null) {
                    // The end picker is built with a second argument of 0.
                    selectEndDialoge = new SelectEndDialoge(getActivity(), 0);
                    selectEndDialoge.enableDrag(false);

                    selectEndDialoge.setSeletAddressFace(new SelectEndDialoge.SeletAddressFace() {
                        @Override
                        public void address(String country, String sheng, String city, String quxian, String cityName,String cityId) {
                            endCityName = cityName;
                            endPlace.setText(endCityName.replace("市", ""));
                            endId = cityId;
                        }
                    });
                }

                new XPopup.Builder(getActivity()).asCustom(selectEndDialoge).show();



                break;
            case R.id.search_liner:

                // Logged-out users are sent to LoginActivity instead of the send-goods popup.
                if (!AccountHelper.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                new XPopup.Builder(getActivity()).popupAnimation(PopupAnimation.TranslateFromBottom)
                        .asCustom(new SendGoodsFullScreenPopup(getActivity()))
                        .show();

                break;
            case R.id.search:

                if (TextUtils.isEmpty(startCityName) || TextUtils.isEmpty(endCityName)) {
                    RxToast.normal("请选择出发地和目的地");
                    return;
                }
                // startName comes from the shown label text and endName from endCityName. startId
                // stays empty or keeps its old value when the start came only from the location
                // event, which never sets it.
                startActivity(new Intent(getActivity(), LogisticsListActivity.class)
                        .putExtra("startName", startPlace.getText().toString())
                        .putExtra("endName", endCityName)
                        .putExtra("startId",startId)
                        .putExtra("endId", endId));
                break;
        }
    }
}
