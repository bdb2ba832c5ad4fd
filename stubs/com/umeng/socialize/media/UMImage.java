// Stand-in for Umeng's UMImage (com.umeng.socialize.media, 6.x/7.x API): an image given by a
// drawable resource or by a url. Nothing can be shared here, so neither is kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resourceId) {
    }

    public UMImage(Context context, String url) {
    }
}
