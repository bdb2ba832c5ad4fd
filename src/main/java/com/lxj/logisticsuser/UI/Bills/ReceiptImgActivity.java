/*
 * Shows or uploads the receipt image of one order. A non-empty "img" extra selects view mode: the
 * image loads and a tap enlarges it. Otherwise a tap opens the picker, the picked file is uploaded
 * and its "src" is kept in imgUrl. The sure button then sends imgUrl with the "id" extra to
 * addReceipt and returns result 1001 to the caller.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lxj.logisticsuser.Utils.GildeHelper;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ReceiptImgActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.upImg)
    ImageView upImg;
    /**
     * Server path of the uploaded image; it stays empty until an upload returns, and sure refuses
     * to send while it is empty.
     */
    String imgUrl = "";
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.sure)
    Button sure;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_receipt_img;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        Tools.setShape(sure,Color.parseColor("#1485FF"), Color.parseColor("#731284FF"),2);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("img"))) {
            GildeHelper.setImage(getIntent().getStringExtra("img"), upImg);
            titleView.setText("查看回单");
        } else {
            // sure is made visible only in upload mode.
            sure.setVisibility(View.VISIBLE);
            titleView.setText("上传回单");
        }

    }

    @OnClick({R.id.upImg, R.id.sure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                UpReceiptImg();
                break;
            case R.id.upImg:
                // The same "img" extra decides on every tap whether to pick a new image or enlarge
                // the existing one.
                if (TextUtils.isEmpty(getIntent().getStringExtra("img"))) {
                    // Request code 1001 is the one onActivityResult checks for.
                    chouseImges(this, 1001);
                } else {
                    GildeHelper.showOneImge(this, upImg, getIntent().getStringExtra("img"));
                }
                break;
        }
    }

    private void UpReceiptImg() {
        if (TextUtils.isEmpty(imgUrl)) {
            RxToast.normal("请上传回执单");
            return;
        }
        RetrofitClient.getInstance().create(ApiService.class).addReceipt(AccountHelper.getToken(), getIntent().getStringExtra("id"), imgUrl)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver() {
            @Override
            protected void LonNext(LUHttpResponse response) {
                RxToast.success("上传成功");
                // Result code 1001 is what the caller receives after a receipt is added.
                setResult(1001);
                finish();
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

        // Without result data, nothing is uploaded.
        if (data != null) {
            if (requestCode == 1001) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used, through its compressed file path.
                upImg(new File(selectList.get(0).getCompressPath()));
            }
        }
    }

    private void upImg(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse response) {
                Map data = (Map) response.getData();
                // The response data is read as a map; its "src" value both shows the image and
                // becomes imgUrl for the sure button.
                GildeHelper.setImage((String) data.get("src"), upImg);
                imgUrl = (String) data.get("src");
            }
        });

    }

}
