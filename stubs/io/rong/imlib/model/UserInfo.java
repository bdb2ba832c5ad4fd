// Stand-in for RongCloud's UserInfo (io.rong.imlib.model, IMKit 2.x API): a chat user's id, name
// and portrait, handed to the stand-in RongIM, which keeps none of it.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    public UserInfo(String id, String name, Uri portraitUri) {
    }
}
