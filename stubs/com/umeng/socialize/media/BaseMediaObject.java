// Stand-in for Umeng's BaseMediaObject (com.umeng.socialize.media, 6.x/7.x API): the link,
// title, thumbnail and description that UMWeb and UMMin share. Nothing can be shared here, so
// none of it is kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected BaseMediaObject(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
