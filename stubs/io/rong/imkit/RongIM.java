// Stand-in for RongCloud IMKit's RongIM (io.rong.imkit 2.x API). RongCloud's chat service can't
// be had here, so the connection and user-info calls do nothing, the chat screens only say that
// chat is not available, and the last chat it was asked to open is remembered for tests.
package io.rong.imkit;

import android.content.Context;
import android.widget.Toast;

import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private String lastOpened;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token) {
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        lastOpened = "private:" + targetId + ":" + title;
        chatNotAvailable(context);
    }

    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        lastOpened = "list:" + supportedConversation.keySet();
        chatNotAvailable(context);
    }

    /** Test-only: what the last start call asked to open, "private:targetId:title" or "list:[types]". */
    public String getLastOpened() {
        return lastOpened;
    }

    private void chatNotAvailable(Context context) {
        Toast.makeText(context, "聊天功能在此不可用", Toast.LENGTH_SHORT).show();
    }
}
