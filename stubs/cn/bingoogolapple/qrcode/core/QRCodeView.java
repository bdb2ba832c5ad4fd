// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core, 1.3.x API). The camera
// scanner is a device and is not rebuilt: this is a plain view with no preview. startCamera tells
// the delegate onScanQRCodeOpenCameraError when the device has no camera, and the flashlight calls
// do nothing. decodeQRCode(Bitmap) decodes a picture with the subclass's decoder and hands a found
// text to the delegate's onScanQRCodeSuccess: that is how a test delivers a scan (encode the text
// with QRCodeEncoder and pass the bitmap).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        if (Camera.getNumberOfCameras() == 0 && mDelegate != null) {
            mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
    }

    public void startSpotAndShowRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        mDelegate = null;
    }

    /** Decodes the picture; a found text goes to the delegate, nothing found tells it nothing. */
    public void decodeQRCode(Bitmap bitmap) {
        String result = processBitmapData(bitmap);
        if (result != null && mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /** The text of the code in the picture, or null when there is none. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
