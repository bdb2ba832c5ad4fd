// Stand-in for RongCloud IMKit's RongIM (io.rong.imkit 2.x API). RongCloud's chat service can't
// be had here, so connecting does nothing and the chat screens only say that chat is not
// available. Opening a private chat asks the app's user-info provider for the other person, as a
// chat screen does to show who it is; what refreshUserInfoCache is given is cached. The last chat
// it was asked to open is remembered for tests.
package io.rong.imkit;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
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
        userInfoProvider = provider;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /** The provider may answer at once, or later through refreshUserInfoCache. */
    public void startPrivateChat(Context context, String targetId, String title) {
        lastOpened = "private:" + targetId + ":" + title;
        UserInfo info = userInfoProvider == null ? null : userInfoProvider.getUserInfo(targetId);
        if (info != null) {
            refreshUserInfoCache(info);
        }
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

    /** Test-only: the cached name and portrait of a chat user, or null. */
    public UserInfo getCachedUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    private void chatNotAvailable(Context context) {
        Toast.makeText(context, "聊天功能在此不可用", Toast.LENGTH_SHORT).show();
    }
}
