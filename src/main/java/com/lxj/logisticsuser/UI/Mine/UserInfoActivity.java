/*
 * Profile screen. initData fetches the profile, caches it in AccountHelper and fills the head
 * image, name, phone, city, address and an optional company block. Clicks open child screens,
 * mostly for a result, and onActivityResult reloads the profile when they return. A city pick is
 * handled differently: its returned id is first saved by upCity, which then reloads. The address
 * field carries the last loaded address to the address editor.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Address.SelectAddressActivity;
import com.lxj.logisticsuser.UI.Mine.Certification.CertificationActivity;
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.ViewModel.UserInfoViewModel;
import com.lxj.logisticsuser.bean.MineModelBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vondear.rxtool.view.RxToast;

public class UserInfoActivity extends BaseActivity<UserInfoViewModel> {


    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.addressInfo)
    TextView addressInfo;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.zhiwu)
    TextView zhiwu;
    @BindView(R.id.companyInfo)
    LinearLayout companyInfo;

    /**
     * Set from each profile response and empty until the first one arrives.
     */
    String idCardAuditState = "";
    String enterpriseAuditState = "";
    /**
     * Last loaded address, or empty when the profile has none. It is sent as the "address" extra
     * to ChangeAddressActivity.
     */
    String address = "";

    @Override
    public UserInfoViewModel initViewModel() {
        return new UserInfoViewModel(this);
    }

    @Override
    public void initData() {
        super. initData();
        getInfo();
    }

    /**
     * 获取个人资料
     */
    private void getInfo() {
        // Fetches the whole profile with the stored token. It runs from initData, onActivityResult
        // and both upCity callbacks, so every refresh rewrites all views and fields.
        RetrofitClient.getInstance().create(ApiService.class)
            .getMyinfo(AccountHelper.getToken())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<MineModelBean>() {
                    @Override
                    protected void LonNext(LUHttpResponse<MineModelBean> model) {
                        MineModelBean modelBean = model.getData();
                        // Caches the response before filling views, so later AccountHelper.getInfo
                        // reads see these values.
                        AccountHelper.setInfo(modelBean);
                        GildeHelper.setHead(modelBean.getHeadUrl() + "", head);
                        // Falls back to the phone number only when the real name is null. An empty
                        // real name is shown as empty.
                        if (modelBean.getRealName()==null){
                            name.setText(modelBean.getPhone()+"");

                        }else {
                            name.setText(modelBean.getRealName() + "");

                        }
                        phone.setText(modelBean.getPhone() + "");
                        // A null city or address shows the placeholder text. A null address also
                        // resets the field, so the address editor opens blank.
                        if (modelBean.getCityName()==null)city.setText("未设置");
                        else
                        city.setText(modelBean.getCityName() + "");
                        if (modelBean.getAddress()==null){
                            addressInfo.setText("未设置");
                            address = "";

                        }
                        else{
                            addressInfo.setText(modelBean.getAddress() + "");
                            address = modelBean.getAddress()+"";

                        }
                        idCardAuditState = modelBean.getIdCardAuditState();
                         enterpriseAuditState = modelBean.getEnterpriseAuditState();
                         // Visibility is set in both branches because the same views are refilled
                         // on every reload. A company that disappears must hide the block again.
                         if (modelBean.getEnterpriseName()==null)companyInfo.setVisibility(View.GONE);
                         else {
                             companyInfo.setVisibility(View.VISIBLE);
                             companyName.setText(modelBean.getEnterpriseName() + "");
                             companyAddress.setText(modelBean.getEnterpriseAddress() + "");
                             zhiwu.setText(modelBean.getEnterpriseDuty() + "");
             
                         }

                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }


    @Override
    @OnClick({R.id.head, R.id.addressDetail, R.id.selectCity, R.id.changePhone, R.id.renzheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head:
                    // Request codes are 1002 for the head, 1000 for the address and 1001 for the
                    // city. Only 1001 gets special handling in onActivityResult.
                    startActivityForResult(new Intent(this, ChangeHeadActivity.class), 1002);
                break;
                case R.id.addressDetail:
                    startActivityForResult(new Intent(this, ChangeAddressActivity.class)
                            .putExtra("address",address), 1000);
                break;
            case R.id.changePhone:
                // Only an ID-card audit state of "0" opens the phone change. Any other value shows
                // a toast asking to finish real-name verification first.
                if (AccountHelper.getIdCardAuditState().equals("0"))startActivity(new Intent(this,ChangePhoneFirstActivity.class));
                else RxToast.normal("请先完成实名认证!");
                break;
            case R.id.selectCity:
                // The picker's result must carry "cityid" and "city" extras, which
                // onActivityResult reads.
                startActivityForResult(new Intent(this, SelectAddressActivity.class).putExtra("type", false), 1001);

                break;
            case R.id.renzheng:
                startActivity(new Intent(this, CertificationActivity.class));
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super. onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, including a cancel. A city pick reloads once its edit request
        // has finished. Edits saved inside the child screen therefore always show up here.
        if (requestCode!=1001 || data==null) getInfo();
        // A result without data ends here, after the reload above.
        if (data==null)return;
        if (requestCode==1001){
            upCity(data.getStringExtra("cityid"),data.getStringExtra("city"));
        }

    }

    /**
     * 修改城市
     */
    private void upCity(String cityId, String city) {
        // Sends the token and the picked city id to editMyinfo.
        RetrofitClient.getInstance().create(ApiService.class)
            .editMyinfo(AccountHelper.getToken(),cityId,"")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse model) {
                        RxToast.success("修改成功");
                        // The reload started here also sets this label, after the edit is saved.
                        UserInfoActivity.this.city.setText(city);
                        getInfo();
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                        // Reloading on failure too keeps the screen refreshed after a city pick,
                        // since onActivityResult did not reload for it.
                        getInfo();
                    }
                });
    }


    @Override
    public int initContentView() {
        return R.layout.activity_user_info;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
