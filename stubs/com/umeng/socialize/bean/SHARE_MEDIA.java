// Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize.bean, 6.x/7.x API): the four platforms
// the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
