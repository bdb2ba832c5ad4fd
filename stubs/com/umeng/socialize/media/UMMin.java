// Stand-in for Umeng's UMMin (com.umeng.socialize.media, 6.x/7.x API): a WeChat mini-program
// page to share, with its fallback web url. Nothing can be shared here, so none of it is kept.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
