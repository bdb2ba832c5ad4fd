/*
 * Builds share messages for the Umeng social SDK and hands them to ShareAction, either opening a
 * chooser of four platforms or sending straight to one. Each public static method picks a
 * thumbnail (a bundled drawable when imgUrl is empty, else the given image URL), wraps url, title
 * and content in a web or mini-program message, and shares it from the calling Activity. shareUrl,
 * ShareQQ and ShareZone first check storage read and write permission; if either is missing they
 * request both with code 1001 and return without sharing. All five methods report to the one
 * static shareListener.
 */
package com.lxj.logisticsuser.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.logisticsuser.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * @desc:分享工具类
 */
public class ShareTools {

    //外部调用的分享公共接口
    public static void shareUrl(final Activity activity, String url, String title, String content, String imgUrl) {
        // If either permission is missing, both are requested and the share is dropped; nothing in
        // this class retries it, so the call has to be made again after the user grants access.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1001);
            return;
        }
        UMImage image = null;
        // TextUtils.isEmpty treats null and the empty string alike, so both fall back to the
        // bundled logo drawable.
        if (TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(activity, R.mipmap.logo_zj);
        } else {
            image = new UMImage(activity, imgUrl);
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        // open() shows a chooser limited to QQ, QZone, WeChat and WeChat Moments rather than
        // sharing to a single platform; the chosen platform's outcome goes to shareListener.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();

    }


    //------ 微信分享
    public static void ShareWeiXinFriend(final Activity activity, String url, String title, String content, String imgUrl) {
        // Unlike shareUrl, this WeChat path runs no storage permission check before building the
        // message.
        UMImage image = null;
        if (TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(activity, R.mipmap.logo_zj);
        } else {
            image = new UMImage(activity, imgUrl);
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        // share() sends directly to WeChat chat with no chooser shown.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web)
                .share();

    }

    /**
     * Fallback covers for mini-program shares; ShareWeiXinFriendXCX indexes this array with a
     * hard-coded 3, so it must keep at least three entries.
     */
    public static int[] bgList = {R.mipmap.share_bg_1, R.mipmap.share_bg_2, R.mipmap.share_bg_3};

    //------ 微信小程序分享
    public static void ShareWeiXinFriendXCX(final Activity activity, String url, String title, String content, String imgUrl) {
        UMImage image = null;
        if (TextUtils.isEmpty(imgUrl)) {
            // Math.random() lies in [0,1), so 3 times it lies in [0,3) and the int cast truncates
            // to 0, 1 or 2; for example 0.72 gives 2.16 and index 2.
            int i = (int) (3 * Math.random());
            image = new UMImage(activity, bgList[i]);
        } else {
            image = new UMImage(activity, imgUrl);
        }
        // Here url is used as an id, not a full link: it is appended to a fixed page address, and
        // the same id goes into the mini-program path below, so both point at the same record.
        UMMin umMin = new UMMin("http://share.example/mobileindex.html?id=" + url);
        umMin.setThumb(image); // 小程序消息封面图片
        umMin.setTitle(title); // 小程序消息title
        umMin.setDescription(content); // 小程序消息描述
        //小程序页面路径
        umMin.setPath("/pages/huoyuan/detail/main?id=" + url);
        //小程序原始id
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");

        // The mini-program message is sent through the WeChat platform with the same shared
        // listener as the web shares.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(umMin)
                .share();

    }


    //------ 微信朋友圈
    public static void ShareWeiXinQuan(final Activity activity, String url, String title, String content, String imgUrl) {
        UMImage image = null;
        if (TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(activity, R.mipmap.logo_zj);
        } else {
            image = new UMImage(activity, imgUrl);
        }
        UMWeb web = new UMWeb(url);
        // For Moments the title is title and content joined with no separator, while the
        // description still carries content, so content appears twice in the message.
        web.setTitle(title + content);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web)
                .share();
    }

    //------ QQ分享
    public static void ShareQQ(final Activity activity, String url, String title, String content, String imgUrl) {
        // Same permission gate as shareUrl: a missing permission means a request with code 1001
        // and an early return with nothing shared.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1001);
            return;
        }
        UMImage image = null;
        if (TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(activity, R.mipmap.logo_zj);
        } else {
            image = new UMImage(activity, imgUrl);
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(web)
                .share();

    }


    //------ QQ空间分享
    public static void ShareZone(final Activity activity, String url, String title, String content, String imgUrl) {
        // QZone uses the identical permission gate and thumbnail fallback as ShareQQ; only the
        // target platform differs.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1001);
            return;
        }
        UMImage image = null;
        if (TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(activity, R.mipmap.logo_zj);
        } else {
            image = new UMImage(activity, imgUrl);
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).withMedia(web)
                .share();
    }


    /**
     * One listener instance is shared by every share call; all four callback bodies are empty, so
     * start, success, error and cancel produce no action and callers receive no result.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


}
