/*
 * Collects enterprise certification details: three text fields and three images, each uploaded as
 * soon as it is picked. Tapping an image starts the picker with request code 1001, 1002 or 1003,
 * and onActivityResult maps that code back to upImg1, upImg2 or upImg3. Each of these uploads the
 * compressed file through RetrofitClient.upFile, stores the returned "src" URL in its field and
 * shows it with Glide. Tapping next sends the text fields and the three stored URLs to
 * entAuthentication and opens CertificationSuccessActivity on success.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CertificationCompanyActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.zhiwu)
    EditText zhiwu;
    @BindView(R.id.address)
    EditText address;

    /**
     * These URLs are read only when next is tapped, so an image counts only if its upload callback
     * has already run; otherwise its empty starting value is sent.
     */
    String img1Url = "";
    String img2Url = "";
    String img3Url = "";

    @Override
    public int initContentView() {
        return R.layout.activity_certification_company;
    }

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
        Tools.setShape(next, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
    }

    @OnClick({R.id.next, R.id.img1, R.id.img2, R.id.img3})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.next:
                upCompany();
                break;
            case R.id.img1:
                chouseImges(this, 1001);
                break;
            case R.id.img2:
                chouseImges(this, 1002);
                break;
            case R.id.img3:
                chouseImges(this, 1003);
                break;
        }
    }

    /**
     * The request runs through RxUtils' scheduler and exception transformers, so a failure reaches
     * LonError as an ApiException and its message is shown as an error toast.
     */
    private void upCompany() {
        RetrofitClient.getInstance().create(ApiService.class)
                .entAuthentication(AccountHelper.getToken(), name.getText().toString(),
                        zhiwu.getText().toString(), address.getText().toString(),img1Url,img2Url,
                        img3Url)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse extra) {
                        // Success does not finish this screen; it only opens the success page on
                        // top of it.
                        startActivity(new Intent(CertificationCompanyActivity.this, CertificationSuccessActivity.class));
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, as from a picker closed without a choice, is ignored; otherwise only the
        // first selected item's compressed path is uploaded, so the picker must have produced a
        // compressed file.
        if (data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1001:
                    upImg1(new File(selectList.get(0).getCompressPath()));
                    break;
                case 1002:
                    upImg2(new File(selectList.get(0).getCompressPath()));
                    break;
                case 1003:
                    upImg3(new File(selectList.get(0).getCompressPath()));
                    break;
            }
        }
    }

    private void upImg2(File file) {

        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse extra) {
                // The response data is cast to a string map, and its "src" entry is both kept for
                // submission and loaded into img2, so the preview shows the uploaded copy and not
                // the local file.
                Map<String, String> map = (Map<String, String>) extra.getData();
                img2Url = map.get("src");
                Glide.with(CertificationCompanyActivity.this)
                        .load(map.get("src"))
                        .into(img2);
            }
        });
    }

    private void upImg1(File file) {

        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse extra) {
                Map<String, String> map = (Map<String, String>) extra.getData();
                // Same flow as upImg2, for the first image slot.
                img1Url = map.get("src");
                Glide.with(CertificationCompanyActivity.this)
                        .load(map.get("src"))
                        .into(img1);
            }
        });
    }
    private void upImg3(File file) {

        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse extra) {
                Map<String, String> map = (Map<String, String>) extra.getData();
                // Same flow as upImg2, for the third image slot.
                img3Url = map.get("src");
                Glide.with(CertificationCompanyActivity.this)
                        .load(map.get("src"))
                        .into(img3);
            }
        });
    }
}
