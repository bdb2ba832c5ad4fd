// Stand-in for XBanner's SimpleBannerInfo (com.stx.xhb.xbanner.entity): a banner item with no
// title; subclasses give the url.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
