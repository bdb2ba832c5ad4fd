// Stand-in for Umeng's BaseMediaObject (com.umeng.socialize.media, 6.x/7.x API): the link,
// title, thumbnail and description that UMWeb and UMMin share.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected final String url;
    protected String title;
    protected UMImage thumb;
    protected String description;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
