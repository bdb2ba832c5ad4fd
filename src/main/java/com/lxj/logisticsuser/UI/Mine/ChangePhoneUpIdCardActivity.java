/*
 * Second step of the phone change: it collects photos of the front and back of the ID card before
 * moving on. Tapping either image calls chouseImges with request code 1001 for the front or 1002
 * for the back. onActivityResult uploads the first returned file's compressed path with
 * RetrofitClient.upFile, and the callback stores the returned "src" URL and shows it in the
 * matching ImageView with Glide. Next proceeds only once both URLs are set, passing on the name
 * and id from the first step plus both URLs to ChangePhoneEndActivity.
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

public class ChangePhoneUpIdCardActivity extends BaseActivity<EmptyViewModel> {

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.first)
    ImageView first;
    @BindView(R.id.second)
    ImageView second;

    /**
     * Request code for the front image; the back uses this plus one, and onActivityResult tells
     * the two apart by these values.
     */
    public static final int REQUEST_CODE_CHOOSE = 1001;
    String name = "";
    String id = "";
    /**
     * Stays empty until the matching upload callback fills it; next checks both to know that both
     * photos are uploaded.
     */
    String img1Url = "";
    String img2Url = "";

    @Override
    public void initData() {
        super.initData();
        // Both extras come from ChangePhoneFirstActivity; getStringExtra returns null when an
        // extra is absent, which replaces the empty defaults.
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");

        Tools.setShape(next, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);

    }

    @Override
    @OnClick({R.id.next, R.id.first, R.id.second})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.first:
                chouseImges(this, REQUEST_CODE_CHOOSE);
                break;
            case R.id.second:
                chouseImges(this, REQUEST_CODE_CHOOSE + 1);
                break;
            case R.id.next:
                if (TextUtils.isEmpty(img1Url)) {
                    RxToast.normal("请上传证件正面照!");
                    return;
                }
                if (TextUtils.isEmpty(img2Url)) {
                    RxToast.normal("请上传证件反面照!");
                    return;
                }

                startActivity(new Intent(this, ChangePhoneEndActivity.class).putExtra("name", name).putExtra("id", id).putExtra("img1", img1Url).putExtra("img2", img2Url));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result is handled. A request code other than the two picker codes falls
        // through the switch and is ignored.
        if (data != null) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    upImg1(new File(localMedias.get(0).getCompressPath()));
                    break;
                case REQUEST_CODE_CHOOSE + 1:
                    upImg2(new File(localMedias.get(0).getCompressPath()));
                    break;
            }
        }
    }

    private void upImg1(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse response) {
                // The upload response data is read as a map whose "src" entry is the stored URL.
                // Uploading the same side again overwrites the earlier URL.
                Map<String, String> map = (Map<String, String>) response.getData();
                img1Url = map.get("src");
                Glide.with(ChangePhoneUpIdCardActivity.this).load(img1Url).into(first);

            }
        });
    }

    private void upImg2(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse response) {
                Map<String, String> map = (Map<String, String>) response.getData();
                img2Url = map.get("src");
                Glide.with(ChangePhoneUpIdCardActivity.this).load(img2Url).into(second);

            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_change_phone_up_id_card;
    }


}
