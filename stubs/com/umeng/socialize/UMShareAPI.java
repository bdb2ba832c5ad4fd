// Stand-in for Umeng's UMShareAPI (com.umeng.socialize 6.x/7.x API). Umeng's sign-in service is
// not rebuilt: getPlatformInfo answers, on the main thread, that WeChat is not installed, unless a
// test has set an authorised profile for that platform with setAuthorizedProfile.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> authorizedProfiles = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests: the profile getPlatformInfo answers for media; null clears it. */
    public static void setAuthorizedProfile(SHARE_MEDIA media, Map<String, String> profile) {
        if (profile == null) {
            authorizedProfiles.remove(media);
        } else {
            authorizedProfiles.put(media, new HashMap<>(profile));
        }
    }

    /** Keeps any profile set by a test; a listener, if given, hears that the deletion completed. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(media, 1, new HashMap<String, String>());
            }
        });
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        final Map<String, String> profile = authorizedProfiles.get(media);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (profile == null) {
                    listener.onError(media, 0, new Throwable("微信未安装"));
                } else {
                    listener.onComplete(media, 2, new HashMap<>(profile));
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
