/*
 * Shows the signed-in driver's vehicle details. Name and phone come from shared preferences right
 * away, and the rest is fetched once from the server in initData through getInfo. The response map
 * fills the plate, type and length, and load weight, and three photos are loaded with Glide. The
 * right-hand title button opens DriverJoinActivity.
 */
package com.lxj.logisticsuser.UI.Mine.Driver;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Join.DriverJoinActivity;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.Map;

public class CarInfoActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.carId)
    TextView carId;
    @BindView(R.id.typeAndLength)
    TextView typeAndLength;
    @BindView(R.id.zaizhong)
    TextView zaizhong;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("车辆信息");
        tvRight.setTextColor(getResources().getColor(R.color.button_blue));
        // Name and phone are read from local storage, not from the car info response, so they show
        // even if the request fails.
        name.setText(RxSPTool.getString(this, Contants.USER_NAME));
        tel.setText(RxSPTool.getString(this, Contants.USER_PHONE));
        getInfo();
    }

    private void getInfo() {
        RetrofitClient.getInstance().create(ApiService.class).getCarInfo(AccountHelper.getToken())
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // The data is an untyped map. Any key missing from it is rendered by
                        // string concatenation as the text "null", for example "null/nullm" when
                        // type and length are both absent.
                        Map<String, Object> map = (Map<String, Object>) response.getData();
                        // With no data, the views keep their layout text and no photo is loaded.
                        if (map == null) {
                            return;
                        }
                        carId.setText("" + map.get("plateNum"));
                        typeAndLength.setText(map.get("vehicleType") + "/" + map.get("vehicleLength") + "m");
                        zaizhong.setText(map.get("maxLoadWeight") + "");

                        if (map.get("carPhotos") != null) {
                            String carPhotos = map.get("carPhotos") + "";
                            // carPhotos is treated as a comma-separated list of image sources.
                            // split drops trailing empty parts, so "a,b,c," still gives three
                            // entries.
                            String[] photoArray = carPhotos.split(",");
                            // Photos are shown only when there are exactly three. "a,b" or
                            // "a,b,c,d" leave all three image views untouched.
                            if (photoArray.length == 3) {
                                Glide.with(CarInfoActivity.this).load(photoArray[0]).into(img1);
                                Glide.with(CarInfoActivity.this).load(photoArray[1]).into(img2);
                                Glide.with(CarInfoActivity.this).load(photoArray[2]).into(img3);
                            }
                        }

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure only the message is shown; text already set stays as it was.
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_car_info;
    }

    @Override
    @OnClick({R.id.tvRight})
    public void onClick(View view) {
        // The annotation wires only tvRight to this handler, so this id check is the single case
        // handled.
        if (view.getId() == R.id.tvRight) {
            startActivity(new Intent(CarInfoActivity.this, DriverJoinActivity.class));
        }
    }
}
