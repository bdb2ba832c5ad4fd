/*
 * A screen where the user uploads both sides of an ID card before going on to the info screen.
 * Tapping an image opens a picker through chouseImges with request code 1001 (portrait side, img1)
 * or 1002 (emblem side, img2). onActivityResult uploads the first picked file with
 * RetrofitClient.upFile. Each upload callback stores the returned "src" URL and shows it in the
 * matching ImageView. The next button goes on only when both URLs are set, and passes them as the
 * "img1" and "img2" extras.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CertificationUpPicActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.next)
    Button next;
    /**
     * Stays empty until an upload callback fills it; the next button treats empty as not yet
     * uploaded.
     */
    String img1Url = "";
    String img2Url = "";
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img1)
    ImageView img1;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        Tools.setShape(next, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
    }


    @OnClick({R.id.next, R.id.img2, R.id.img1})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:

                // The portrait side is checked first, so with neither uploaded only its toast is
                // shown.
                if (TextUtils.isEmpty(img1Url)) {
                    RxToast.normal("请点击上传身份证人像面");
                    return;
                }

                if (TextUtils.isEmpty(img2Url)) {
                    RxToast.normal("请点击上传身份证国徽面");
                    return;
                }
                // Both uploaded URLs are passed on as extras; nothing else from this screen
                // reaches the info screen.
                startActivity(new Intent(this, CertificationUpInfoActivity.class).putExtra("img1", img1Url).putExtra("img2", img2Url));
                break;
            case R.id.img2:
                chouseImges(this, 1002);
                break;
            case R.id.img1:
                chouseImges(this, 1001);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with non-null data is handled; the request code alone decides which side it
        // belongs to, and other codes are ignored.
        if (data != null) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1001:
                    // Only the first selected item is used, and it is read from its compressed
                    // path rather than the original.
                    upImg1(new File(localMedias.get(0).getCompressPath()));
                    break;
                case 1002:
                    upImg2(new File(localMedias.get(0).getCompressPath()));
                    break;
            }
        }
    }

    private void upImg2(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse model) {
                // The response data is read as a map whose "src" entry is the uploaded image's
                // URL. It is stored for the next button and loaded into img2, so a second pick
                // replaces the earlier URL.
                Map data = (Map) model.getData();
                img2Url = (String) data.get("src");
                Glide.with(CertificationUpPicActivity.this).load((String) data.get("src")).into(img2);
            }
        });
    }

    /**
     * Same as upImg2 but fills img1Url and img1, the field the next button checks first.
     */
    private void upImg1(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse model) {
                Map data = (Map) model.getData();
                img1Url = (String) data.get("src");
                Glide.with(CertificationUpPicActivity.this).load((String) data.get("src")).into(img1);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_certification_up_pic;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
