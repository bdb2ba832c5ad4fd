/*
 * Lets the user replace their profile photo by supplying a new head image and a photo of their
 * identity document. Tapping either image opens a picker with its own request code.
 * onActivityResult routes the chosen file to upImg or upIdImg, which upload it, keep the returned
 * URL in img1Url or idCardUrl, and show the image. Tapping the button calls changeHead, which
 * sends the request only once both URLs are set.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import com.makeramen.roundedimageview.RoundedImageView;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ChangeHeadActivity extends BaseActivity<EmptyViewModel> {


    @BindView(R.id.up)
    Button up;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.second)
    ImageView second;
    /**
     * URL of the uploaded new head image; it stays null until upImg gets a response.
     */
    String img1Url;
    /**
     * URL of the uploaded identity document photo; it stays null until upIdImg gets a response.
     */
    String idCardUrl;

    @Override
    public int initContentView() {
        return R.layout.activity_change_head;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Styles the submit button through Tools.setShape with the two colours and the value 2.
        Tools.setShape(up,Color.parseColor("#1485FF"),Color.parseColor("#731284FF"),2);
    }

    @Override
    @OnClick({R.id.up,R.id.head,R.id.second})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.up:
                changeHead();
                break;
            case R.id.head:
                // Request code 1001 marks the head image and 1002 the document photo;
                // onActivityResult relies on these same numbers.
                chouseImges(ChangeHeadActivity.this,1001);
                break;
            case R.id.second:
                chouseImges(ChangeHeadActivity.this,1002);
                break;
        }
    }

    private void changeHead() {
        // TextUtils.isEmpty treats null as empty, so an image that was never uploaded stops the
        // request here.
        if(TextUtils.isEmpty(img1Url)){
            RxToast.normal("请上传新头像");
            return;
        }
        if(TextUtils.isEmpty(idCardUrl)){
            RxToast.normal("请上传本人证件照正面");
            return;
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .headUrl(AccountHelper.getToken(),img1Url,idCardUrl)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("修改成功");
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
        // Without a result intent there is no selection to read, so the method returns early.
        if(data==null)return;
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        switch (requestCode){
            case 1001:
                // Only the first selected item is used, and its compressed file is uploaded rather
                // than the original.
                upImg(new File(list.get(0).getCompressPath()));
                break;
            case 1002:
                upIdImg(new File(list.get(0).getCompressPath()));
                break;
        }
    }

    private void upImg(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse response) {
                // The upload response data is read as a map whose "src" entry holds the stored
                // image's URL.
                Map<String,Object> map= (Map<String, Object>) response.getData();
                img1Url= (String) map.get("src");
                // Shows the uploaded image in the round head view, loaded from its URL.
                GildeHelper.setHead(img1Url,head);
            }
        });
    }

    private void upIdImg(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse response) {
                Map<String,Object> map= (Map<String, Object>) response.getData();
                idCardUrl= (String) map.get("src");
                // The document photo is shown in the second image view in the same way.
                GildeHelper.setHead(idCardUrl,second);
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
