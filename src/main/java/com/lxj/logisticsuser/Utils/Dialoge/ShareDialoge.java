/*
 * A centered share popup for one record id, offering WeChat friend, WeChat moments, QQ and
 * copy-link actions. Title, message and image URL are optional and are read at click time. An
 * empty title or message falls back to Contants.SHARETITLE or SHAREDES, and an empty image becomes
 * "". Every action dismisses the popup after it runs.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.ShareTools;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.xpopup.core.CenterPopupView;

public class ShareDialoge extends CenterPopupView {

    /**
     * Record id used in every share. Only the WeChat friend share passes it as is; the other
     * actions append it to Contants.SHARE_COMPANY_URL.
     */
    String id = "";
    String imgUrl = "", title = "", message = "";

    public ShareDialoge(@NonNull Context context, String id) {
        super(context);
        this.id = id;
    }

    public ShareDialoge(@NonNull Context context, String id, String imgUrl, String title, String message) {
        super(context);
        this.id = id;
        this.imgUrl = imgUrl;
        this.title = title;
        this.message = message;
    }

    /**
     * These setters can change the content after construction. The click handlers read the fields
     * when clicked, so changes made before a tap take effect.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.weixin).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext() is cast to Activity, so the popup must be created with an Activity
                // context. TextUtils.isEmpty treats null and "" alike, so a null imgUrl is passed
                // as "".
                ShareTools.ShareWeiXinFriendXCX((Activity) getContext(), id,
                        TextUtils.isEmpty(title) ? Contants.SHARETITLE : title, TextUtils.isEmpty(message) ? Contants.SHAREDES : message, TextUtils.isEmpty(imgUrl) ? "" : imgUrl);
                dismiss();
            }
        });
        findViewById(R.id.weiixnf).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareTools.ShareWeiXinQuan((Activity) getContext(), Contants.SHARE_COMPANY_URL + id,
                        TextUtils.isEmpty(title) ? Contants.SHARETITLE : title, TextUtils.isEmpty(message) ? Contants.SHAREDES : message, TextUtils.isEmpty(imgUrl) ? "" : imgUrl);
                dismiss();
            }
        });
        findViewById(R.id.qq).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareTools.ShareQQ((Activity) getContext(), Contants.SHARE_COMPANY_URL + id,
                        TextUtils.isEmpty(title) ? Contants.SHARETITLE : title, TextUtils.isEmpty(message) ? Contants.SHAREDES : message, TextUtils.isEmpty(imgUrl) ? "" : imgUrl);
                dismiss();
            }
        });
        findViewById(R.id.copy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the same link that the moments and QQ shares send.
                Tools.copyText(getContext(), Contants.SHARE_COMPANY_URL + id);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_dialoge;
    }
}
