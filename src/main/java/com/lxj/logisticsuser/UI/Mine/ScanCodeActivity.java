/*
 * Scans QR codes with a ZXingView and routes each result by its comma-separated fields. Action 3
 * opens PayToShopActivity and action 1 opens ScanCodeLoginActivity, each with the third field as
 * the "id" extra. Codes without "logistics" are rejected with a toast and result -1. initData
 * registers the activity as the scan delegate and wires the flashlight toggle. onStart starts the
 * camera and spotting, onStop stops the camera, and onDestroy releases the view.
 */
package com.lxj.logisticsuser.UI.Mine;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.ViewModel.MainViewModel;
import com.vondear.rxtool.view.RxToast;

public class ScanCodeActivity extends BaseActivity<MainViewModel> implements QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.open)
    ImageView open;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_scan_code;
    }

    @Override
    public MainViewModel initViewModel() {
        return new MainViewModel(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the flashlight state, so the open button alternates between turning the light on and
     * off and swaps its icon to match.
     */
    boolean isOpen = false;

    @Override
    public void initData() {
        super.initData();
        zxingview.setDelegate(this);
        title.setText("扫一扫");

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen) {
                    zxingview.openFlashlight();
                    open.setImageResource(R.mipmap.shoudiantong_open);
                    isOpen = true;
                } else {
                    zxingview.closeFlashlight();
                    open.setImageResource(R.mipmap.shoudiantong_close);
                    isOpen = false;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts on each onStart and stops in onStop, so scanning resumes whenever the
        // screen becomes visible again; startSpotAndShowRect begins recognition with the scan
        // frame shown.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    /**
     * Gives a 200 ms vibration as feedback as soon as a scan result arrives, before it is routed.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Platform codes are comma separated: the second part selects the action, the third is the id
        if (result.contains("logistics")) {
            String[] s = result.split(",");
            if (s.length > 2 && s[1].equals("3")) {
                startActivity(new Intent(this, PayToShopActivity.class).putExtra("id", s[2]));
                finish();
            } else if (s.length > 2 && s[1].equals("1")) {
                checkCode(s[2]);
            }
        } else {
            RxToast.normal("非本平台二维码，无法识别");
            setResult(-1);
            finish();
        }
    }

    /**
     * Passes the scanned id to ScanCodeLoginActivity, where the user confirms the login, and
     * closes the scanner.
     */
    private void checkCode(String code) {
        Intent intent = new Intent(ScanCodeActivity.this, ScanCodeLoginActivity.class);
        intent.putExtra("id", code);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }
}
