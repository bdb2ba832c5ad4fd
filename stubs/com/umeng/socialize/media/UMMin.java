// Stand-in for Umeng's UMMin (com.umeng.socialize.media, 6.x/7.x API): a WeChat mini-program
// page to share, with its fallback web url.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
