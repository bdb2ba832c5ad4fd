// Stand-in for XPopup's BasePopupView (com.lxj.xpopup 1.5–1.6 API): a FrameLayout that inflates
// getImplLayoutId() in its constructor and is shown as the content of an android.app.Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        // App code calls findViewById on a popup right after constructing it.
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, on the first show(), after the window is up. */
    protected void onCreate() {
    }

    /** 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Test-only: whether the popup is showing. */
    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    if (popupInfo.dismissOnBackPressed) {
                        super.onBackPressed();
                    }
                }
            };
            dialog.setContentView(this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // The message can arrive after a quick re-show; only a closed window counts.
                    if (dialog.isShowing()) {
                        return;
                    }
                    showing = false;
                    if (popupInfo.xPopupCallback != null) {
                        popupInfo.xPopupCallback.onDismiss();
                    }
                }
            });
        }
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable; onBackPressed above
        // still keeps the back key out when dismissOnBackPressed is false.
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
        if (popupInfo.autoOpenSoftInput) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        placeWindow(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        setLayoutParams(new FrameLayout.LayoutParams(attributes.width, attributes.height));
        showing = true;
        dialog.show();
        if (!created) {
            created = true;
            onCreate();
        }
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.targetView = getChildCount() > 0 ? getChildAt(0) : this;
            popupInfo.customAnimator.initAnimator();
            popupInfo.customAnimator.animateShow();
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog == null || !showing) {
            return;
        }
        showing = false;
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateDismiss();
        }
        dialog.dismiss();
    }

    /** Sets the window's gravity and size; each kind of popup overrides it. Default: centred. */
    protected void placeWindow(Window window) {
        if (popupInfo.atView != null) {
            placeUnder(window, popupInfo.atView, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Puts the window just below the anchor, starting at its left edge. */
    protected void placeUnder(Window window, View anchor, int width) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        window.setGravity(Gravity.TOP | Gravity.START);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = width == ViewGroup.LayoutParams.MATCH_PARENT ? 0 : location[0];
        attributes.y = location[1] + anchor.getHeight();
        window.setAttributes(attributes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = getMaxWidth();
        if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
