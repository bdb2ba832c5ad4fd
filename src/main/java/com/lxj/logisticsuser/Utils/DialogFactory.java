package com.lxj.logisticsuser.Utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lxj.logisticsuser.Utils.Dialoge.CallPhoneDialoge;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;

/**
 * Dialogs that several screens open.
 */
public class DialogFactory {

    /**
     * Asks before dialling phone; when detailId and userId are given the call is also reported
     * for that goods source.
     */
    public static void callPhone(Context context, String phone, String detailId, String userId) {
        new XPopup.Builder(context).asCustom(new CallPhoneDialoge(context, phone, detailId, userId)).show();
    }

    /** Asks whether to log in on the device whose code was scanned; confirming hands code to click. */
    public static void LoginCode(Activity activity, String code, LoginClick click) {
        new MaterialDialog.Builder(activity)
                .title("扫码登录")
                .content("确认在该设备上登录吗？")
                .positiveText("确认登录")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        click.OnClick(dialog, code);
                    }
                })
                .show();
    }

    public interface LoginClick {
        void OnClick(MaterialDialog dialog, String code);
    }

    /** Popup animation: the popup spins in while it grows and fades in, and spins out again. */
    public static class RotateAnimator extends PopupAnimator {
        @Override
        public void initAnimator() {
            targetView.setScaleX(0);
            targetView.setScaleY(0);
            targetView.setAlpha(0);
            targetView.setRotation(360);
        }

        @Override
        public void animateShow() {
            targetView.animate().rotation(0).scaleX(1).scaleY(1).alpha(1).setDuration(300).start();
        }

        @Override
        public void animateDismiss() {
            targetView.animate().rotation(360).scaleX(0).scaleY(0).alpha(0).setDuration(300).start();
        }
    }
}
