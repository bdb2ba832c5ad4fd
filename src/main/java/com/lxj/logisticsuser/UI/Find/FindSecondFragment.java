/*
 * Find-tab page that loads the user's city banner once its activity is created. Its list starts
 * with no rows.
 */
package com.lxj.logisticsuser.UI.Find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.logisticsuser.Base.BaseFragment;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.FindLogisticsAdapter;
import com.lxj.logisticsuser.Utils.GlideImageLoader;
import com.lxj.logisticsuser.bean.BannerBean;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Find-tab page with the city's banner over a logistics list. The fields are bound by the
 * committed FindSecondFragment_ViewBinding.
 */
public class FindSecondFragment extends BaseFragment {
    Banner banner;
    RecyclerView recyclerView;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.find_second_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The image loader must be set before start, or the banner cannot draw the URLs.
        banner.setImageLoader(new GlideImageLoader());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is created empty, so it shows no rows yet.
        recyclerView.setAdapter(new FindLogisticsAdapter(new ArrayList<String>()));
        getBanner();
    }

    private void getBanner() {
        // The stored user city loses its "市" suffix before being sent, for example "杭州市" becomes
        // "杭州". The second argument is passed as given.
        RetrofitClient.getInstance().create(ApiService.class)
                .bannerGetList(RxSPTool.getString(getActivity(), Contants.USER_CITY).replace("市", ""), "2")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<BannerBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<BannerBean>> response) {
                        List<String> images = new ArrayList<>();
                        for (BannerBean bean : response.getData()) {
                            // Each banner's address is used as its image URL, in the server's
                            // order.
                            images.add(bean.getAddress());
                        }
                        banner.setImages(images);
                        // start shows the new images. Without it, setImages alone would not
                        // display them.
                        banner.start();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure the banner keeps its earlier images and a toast shows the
                        // message.
                        RxToast.error(e.message);
                    }
                });
    }
}
