/*
 * Second step of personal certification: it takes the two image URLs passed in the launching
 * Intent, a head photo uploaded here, a name and an ID number, and submits them to
 * userAuthentication. Tapping the head image opens the picker with request code 1001, and the
 * uploaded file's "src" URL becomes headUrl. Next checks the head photo, then the name, then the
 * ID number, and shows a toast for the first one missing. On success it stores "2" under
 * USER_IDCHECK, which CertificationActivity later uses to show the result popup once.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CertificationUpInfoActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.cardId)
    EditText cardId;
    @BindView(R.id.head)
    ImageView head;

    /**
     * headUrl starts empty, and that is what blocks submission until the head upload callback has
     * stored a URL.
     */
    String headUrl = "";
    String img1Url = "";
    String img2Url = "";

    @Override
    public int initContentView() {
        return R.layout.activity_certification_up_info;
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
        // getStringExtra returns null when an extra is absent, and that null is passed on
        // unchanged to the submission.
        img1Url = getIntent().getStringExtra("img1");
        img2Url = getIntent().getStringExtra("img2");
    }


    @OnClick({R.id.next, R.id.head})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // The checks run in a fixed order and only the first failure is shown, so a user
                // missing both the photo and the name sees only the photo prompt.
                if (TextUtils.isEmpty(headUrl)) {
                    RxToast.normal("请点击上传本人真实头像照");
                } else if (TextUtils.isEmpty(name.getText().toString())) {
                    RxToast.normal("请输入姓名");
                } else if (TextUtils.isEmpty(cardId.getText().toString())) {
                    RxToast.normal("请输入身份证号");
                } else {
                    upSend();
                }
                break;
            case R.id.head:
                chouseImges(this, 1001);
                break;
        }
    }

    private void upSend() {
        RetrofitClient.getInstance().create(ApiService.class)
                .userAuthentication(AccountHelper.getToken(), name.getText().toString(),
                        cardId.getText().toString(), img1Url,img2Url,headUrl)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse extra) {
                        // Setting the flag to "2" here is what arms the one-time result popup in
                        // CertificationActivity; without it that popup never fires for the
                        // personal result.
                        RxSPTool.putString(CertificationUpInfoActivity.this, Contants.USER_IDCHECK, "2");//审核中
                        startActivity(new Intent(CertificationUpInfoActivity.this, CertificationSuccessActivity.class));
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
        // Null data, as from a cancelled picker, is skipped; only the first selection's compressed
        // file is uploaded.
        if (data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 1001) {
                upHead(new File(selectList.get(0).getCompressPath()));
            }
        }
    }

    private void upHead(File file) {

        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse extra) {
                // The upload reply's data is read as a string map; its "src" value is saved as
                // headUrl and loaded into the head view.
                Map<String, String> map = (Map<String, String>) extra.getData();
                headUrl = map.get("src");
                Glide.with(CertificationUpInfoActivity.this)
                        .load(map.get("src"))
                        .into(head);
            }
        });
    }

}
