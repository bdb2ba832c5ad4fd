/*
 * Lets the user pick a start city and an end city and submit them as a route, either creating one,
 * editing an existing one or adding a driver's frequent route. When the launching intent carries a
 * BUNDLE_ID, getInfo loads that route and prefills both labels and ids. The start and end views
 * each open a selection dialog whose callback writes a display name and an id, and the change
 * button swaps the two sides. onActivityResult can also set either side. Save checks that both ids
 * are present and then chooses one of three requests from the intent extras, so the shared fields
 * startId and endId carry all state between these steps.
 */
package com.lxj.logisticsuser.UI.Home.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lxj.logisticsuser.Utils.Dialoge.SelectAddressDialoge;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.RouteTakeBean;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.view.RxToast;

public class AddSubscribeActivity extends BaseActivity<EmptyViewModel> {


    @BindView(R.id.save)
    Button save;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.titleTop)
    TextView titleTop;
    @BindView(R.id.change)
    ImageView change;

    /**
     * An empty string means "not chosen"; save tests these with TextUtils.isEmpty, so a null from
     * onActivityResult also counts as unset.
     */
    String startId = "";
    String endId = "";
    SelectAddressDialoge selectAddressDialogeStart;
    SelectAddressDialoge selectAddressDialogeEnd;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        Tools.setShape(save, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);

        // The presence of BUNDLE_ID puts the screen into edit mode; save repeats this same test to
        // choose changeInfo over doAdd.
        if (getIntent().getStringExtra(Contants.BUNDLE_ID) != null) {
            //说明现在进入时-修改路线
            getInfo(getIntent().getStringExtra(Contants.BUNDLE_ID));
            titleTop.setText("修改线路");
        }
    }

    /**
     * Fetches the route with the account token and copies both city names and ids into the fields;
     * when data is null nothing changes, so save still insists on a choice.
     */
    private void getInfo(String id) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getRouteTakeInfoById(AccountHelper.getToken(), id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<RouteTakeBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<RouteTakeBean> response) {
                        RouteTakeBean data = response.getData();
                        if (data != null) {
                            start.setText(data.getStartCityName());
                            end.setText(data.getEndCityName());
                            // Concatenating with "" turns the ids into strings, e.g. 12 becomes
                            // "12", which is the form the request methods and the dialogs use.
                            startId = data.getStartCityId() + "";
                            endId = data.getEndCityId() + "";
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @OnClick({R.id.start, R.id.end, R.id.change, R.id.save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Labels and ids are swapped together so each label stays paired with its id; with
            // start "A"/"5" and an empty end, the result is an empty start and end "A"/"5".
            case R.id.change:
                String tmp = start.getText().toString();
                start.setText(end.getText().toString());
                end.setText(tmp);
                String id = startId;
                startId = endId;
                endId = id;
                break;
            case R.id.end:
                // The dialog is built on the first tap and kept in the field, so later taps reuse
                // the same instance and its callback.
                if (selectAddressDialogeEnd == null) {
                    selectAddressDialogeEnd = new SelectAddressDialoge(this, false);
                    selectAddressDialogeEnd.enableDrag(false);
                    selectAddressDialogeEnd.setFrom(true);
                    selectAddressDialogeEnd.setFace(new MarkFace() {
                        @Override
                        public void doFace(String s) {
                            if (s != null) {
                                // The callback delivers "name,id": "Name,12" sets the label to
                                // "Name" and endId to "12". Exactly "," clears the side, and it
                                // must be handled before indexing because splitting "," gives an
                                // empty array.
                                String[] split = s.split(",");
                                if (s.equals(",")) {
                                    end.setText("");
                                    endId = "";
                                } else {
                                    end.setText(split[0]);
                                    endId = split[1];
                                }
                            }

                        }
                    });
                }
                new XPopup.Builder(this)
                        .asCustom(selectAddressDialogeEnd).show();
                break;
            case R.id.save:
                // Start is checked before end, so with both missing only the start prompt appears;
                // returning leaves the screen open for another try.
                if (TextUtils.isEmpty(startId)) {
                    RxToast.normal("选择起始地");
                    return;
                } else if (TextUtils.isEmpty(endId)) {
                    RxToast.normal("选择目的地");
                    return;
                }
                // BUNDLE_TYPE takes priority: if it is present, driverAdd runs whatever BUNDLE_ID
                // holds. Otherwise BUNDLE_ID decides between editing and adding.
                if (getIntent().getStringExtra(Contants.BUNDLE_TYPE) == null) {
                    if (getIntent().getStringExtra(Contants.BUNDLE_ID) == null) {
                        doAdd();
                    } else {
                        changeInfo();
                    }
                } else {
                    driverAdd();
                }

                break;
            case R.id.start:
                if (selectAddressDialogeStart == null) {
                    selectAddressDialogeStart = new SelectAddressDialoge(this, false);
                    selectAddressDialogeStart.enableDrag(false);
                    selectAddressDialogeStart.setFrom(true);
                    selectAddressDialogeStart.setFace(new MarkFace() {
                        @Override
                        public void doFace(String s) {
                            if (s != null) {
                                String[] split = s.split(",");
                                if (s.equals(",")) {
                                    start.setText("");
                                    startId = "";
                                } else {
                                    start.setText(split[0]);
                                    startId = split[1];
                                }
                            }
                        }
                    });
                }
                new XPopup.Builder(this)
                        .asCustom(selectAddressDialogeStart).show();

                break;

        }
    }

    /**
     * 司机添加常用路线
     */
    private void driverAdd() {
        // Sends both ids to editOftenRoute; on success it shows a toast and closes the screen.
        RetrofitClient.getInstance().create(ApiService.class)
                .editOftenRoute(AccountHelper.getToken(), startId, endId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("添加成功!");
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    //修改线路
    private void changeInfo() {
        // Uses BUNDLE_ID as the route to edit. Unlike the two add paths, success only shows a
        // toast and does not finish the activity.
        RetrofitClient.getInstance().create(ApiService.class)
                .editRouteTake(AccountHelper.getToken(), getIntent().getStringExtra(Contants.BUNDLE_ID), startId, endId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("修改成功!");
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    private void doAdd() {
        // Creates a new route from the two ids and closes the screen on success; on failure the
        // server message is shown and the screen stays open.
        RetrofitClient.getInstance().create(ApiService.class)
                .addRouteTake(AccountHelper.getToken(), startId, endId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("添加成功!");
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored before the result code is even checked.
        if (data == null)
            return;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 1001 fills the start side and 1002 the end side. Each label is
                // built as "province - city", for example "P - C", and the id comes from the
                // cityid extra. A missing extra yields null, which save rejects as unset.
                case 1001:
                    start.setText(data.getStringExtra("province") + " - " + data.getStringExtra("city"));
                    startId = data.getStringExtra("cityid");
                    break;
                case 1002:
                    end.setText(data.getStringExtra("province") + " - " + data.getStringExtra("city"));
                    endId = data.getStringExtra("cityid");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_add_subscribe;
    }
}
