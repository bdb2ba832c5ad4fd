/*
 * Runs the driver-join form: it fills the name and phone from stored preferences and reads a plate
 * number through a custom on-screen keyboard. Vehicle type and length come from a dialog, and each
 * of three photos is uploaded as soon as it is picked. Submitting checks all of these, then sends
 * them to driverAssigned and opens the certification-success screen on success. The photo URLs,
 * the vehicle type and length, and the lazily created keyboard helper are shared state between the
 * listeners, the upload callbacks and upJoin. Because of that, an upload must finish and set its
 * URL before a submit can pass validation.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lxj.logisticsuser.UI.Mine.Certification.CertificationSuccessActivity;
import com.lxj.logisticsuser.UI.Mine.Driver.CarLinersActivity;
import com.lxj.logisticsuser.Utils.Dialoge.SelectCarTypeAndLengthDialoge;
import com.lxj.logisticsuser.Utils.KeyboardUtil;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DriverJoinActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.luxian)
    TextView luxian;
    @BindView(R.id.typeAndLength)
    TextView typeAndLength;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboard_view;
    @BindView(R.id.carCode)
    EditText carCode;
    /**
     * Null until carCode is first touched; onKeyDown relies on that null to decide that no custom
     * keyboard exists yet.
     */
    KeyboardUtil keyboardUtil;
    @BindView(R.id.zaizong)
    EditText zaizong;
    @BindView(R.id.carName)
    EditText carName;
    /**
     * Each URL stays empty until its upload callback stores the server's "src" value; upJoin
     * refuses to submit while any of the three is empty.
     */
    String img1Url = "", img2Url = "", img3Url = "";


    SelectCarTypeAndLengthDialoge selectCarTypeAndLengthDialoge;
    /**
     * Set only by the type/length dialog callback, so an empty value means the user has not chosen
     * yet.
     */
    String vehicleType = "";
    String vehicleLength = "";

    @Override
    public int initContentView() {
        return R.layout.activity_driver_join;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);
        name.setText(RxSPTool.getString(this, Contants.USER_NAME));
        tel.setText(RxSPTool.getString(this, Contants.USER_PHONE));
        // Any plain text field gaining focus hides the custom plate keyboard so it does not sit
        // beside the system one; losing focus hides the system keyboard.
        name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboard_view.setVisibility(View.GONE);
                } else {
                    RxKeyboardTool.hideSoftInput(DriverJoinActivity.this);
                }
            }
        });
        zaizong.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboard_view.setVisibility(View.GONE);
                } else {
                    RxKeyboardTool.hideSoftInput(DriverJoinActivity.this);
                }
            }
        });
        // The first touch creates the helper and suppresses the system input method before showing
        // the custom keyboard, and later touches just show it again. Returning false lets the
        // EditText still take focus and place the cursor.
        carCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(DriverJoinActivity.this, carCode);
                    keyboardUtil.hideSoftInputMethod();
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }
                return false;
            }
        });

        carCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the custom keyboard once the plate reaches exactly 7 characters, so typing
                // the seventh character closes it; longer or shorter text leaves it as is.
                if (carCode.getText().toString().length() == 7) {
                    keyboard_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("字符变换后", "afterTextChanged");
            }
        });
        // The dialog is built once and reused on every tap. Its callback stores both values and
        // shows them joined by two spaces, e.g. type T and length L display as "T  L".
        selectCarTypeAndLengthDialoge = new SelectCarTypeAndLengthDialoge(this, new SelectCarTypeAndLengthDialoge.GeyResult() {
            @Override
            public void result(String vehicleType1, String vehicleLength1) {
                vehicleType = vehicleType1;
                vehicleLength = vehicleLength1;
                typeAndLength.setText(vehicleType + "  " + vehicleLength);
            }
        });
        carName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboard_view.setVisibility(View.GONE);
                } else {
                    RxKeyboardTool.hideSoftInput(DriverJoinActivity.this);
                }
            }
        });
    }

    /**
     * main and carName are bound here but have no case, so tapping them only runs the keyboard
     * hiding after the switch, which dismisses both keyboards.
     */
    @OnClick({R.id.sure, R.id.typeAndLength, R.id.luxian, R.id.img3, R.id.img2, R.id.img1, R.id.main, R.id.carName})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                upJoin();
                break;
            case R.id.typeAndLength:
                new XPopup.Builder(this).asCustom(selectCarTypeAndLengthDialoge).show();
                break;
            case R.id.img3:
                // The request codes 1001, 1002 and 1003 tie each picker launch to img1, img2 and
                // img3; onActivityResult switches on the same codes.
                chouseImges(this, 1003);
                break;
            case R.id.img2:
                chouseImges(this, 1002);
                break;
            case R.id.img1:
                chouseImges(this, 1001);
                break;
            case R.id.luxian:
                // Only opens the route screen; nothing is read back from it here.
                startActivity(new Intent(this, CarLinersActivity.class));
                break;
        }
        keyboard_view.setVisibility(View.GONE);
        RxKeyboardTool.hideSoftInput(DriverJoinActivity.this);
    }

    /**
     * Checks the plate, the type, the length and then the photos; the first failing check shows a
     * toast and returns without any request.
     */
    private void upJoin() {
        if (TextUtils.isEmpty(carCode.getText().toString())) {
            RxToast.normal("请输入车牌");
            return;
        }
        if (TextUtils.isEmpty(vehicleType)) {
            RxToast.normal("请选择车类");
            return;
        }
        if (TextUtils.isEmpty(vehicleLength)) {
            RxToast.normal("请选择车长");
            return;
        }
        if (TextUtils.isEmpty(img1Url) || TextUtils.isEmpty(img2Url) || TextUtils.isEmpty(img3Url)) {
            RxToast.normal("车辆图片尚未上传完成");
            return;
        }
        // The three photo URLs are sent comma-joined in img1, img2, img3 order, e.g. "a,b,c";
        // carName and zaizong are sent as typed, even when empty.
        RetrofitClient.getInstance().create(ApiService.class).driverAssigned(AccountHelper.getToken(), RxSPTool.getString(this, Contants.USER_NAME),
                RxSPTool.getString(this, Contants.USER_PHONE),
                carName.getText().toString(),
                zaizong.getText().toString(),
                carCode.getText().toString(), vehicleType, vehicleLength, img1Url + "," + img2Url + "," + img3Url)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 异常事件处理
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // This screen stays on the back stack under the success screen because it
                        // is not finished here.
                        startActivity(new Intent(DriverJoinActivity.this, CertificationSuccessActivity.class));
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        RxToast.error(e.message);
                    }
                });
    }

    /**
     * Back first closes the custom keyboard if it is showing and only closes the activity on the
     * next press; with no helper yet, back closes the activity at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null) {
                if (keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result is skipped; otherwise only the first picked item's compressed file is
        // uploaded, routed by request code.
        if (data != null) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1001:
                    upImg1(new File(localMedia.get(0).getCompressPath()));
                    break;
                case 1002:
                    upImg2(new File(localMedia.get(0).getCompressPath()));
                    break;
                case 1003:
                    upImg3(new File(localMedia.get(0).getCompressPath()));
                    break;
            }
        }
    }

    /**
     * The three upload methods share one shape: the response data is cast to a map, its "src"
     * value becomes that photo's URL and is loaded into the matching ImageView.
     */
    private void upImg2(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse response) {
                Map<String, String> map = (Map<String, String>) response.getData();
                img2Url = map.get("src");
                Glide.with(DriverJoinActivity.this).load(map.get("src")).into(img2);
            }
        });
    }

    private void upImg1(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse response) {
                Map<String, String> map = (Map<String, String>) response.getData();
                img1Url = map.get("src");
                Glide.with(DriverJoinActivity.this).load(map.get("src")).into(img1);
            }
        });
    }

    private void upImg3(File file) {
        RetrofitClient.upFile(file, new RetrofitClient.FileResult() {
            @Override
            public void result(LUHttpResponse response) {
                Map<String, String> map = (Map<String, String>) response.getData();
                img3Url = map.get("src");
                Glide.with(DriverJoinActivity.this).load(map.get("src")).into(img3);
            }
        });
    }

}
