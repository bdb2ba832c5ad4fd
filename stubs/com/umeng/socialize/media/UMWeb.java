// Stand-in for Umeng's UMWeb (com.umeng.socialize.media, 6.x/7.x API): a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
