// Stand-in for RongCloud IMKit's RongIM (io.rong.imkit 2.x API). RongCloud's chat service can't
// be had here, so this records the connection token, the user-info provider, a user-info cache and
// the last chat it was asked to open; the chat screens only say that chat is not available.
package io.rong.imkit;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static String currentToken;
    private static UserInfoProvider userInfoProvider;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private UserInfo currentUserInfo;
    private String lastOpened;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token) {
        currentToken = token;
    }

    public static String getCurrentToken() {
        return currentToken;
    }

    /** isCacheUserInfo is accepted for the signature; the cache below is always kept. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /** The cached user infos by user id. */
    public Map<String, UserInfo> getUserInfoCache() {
        return userInfoCache;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        lastOpened = "private:" + targetId + ":" + title;
        chatNotAvailable(context);
    }

    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        lastOpened = "list:" + supportedConversation.keySet();
        chatNotAvailable(context);
    }

    /** What the last start call asked to open: "private:targetId:title" or "list:[types]". */
    public String getLastOpened() {
        return lastOpened;
    }

    private void chatNotAvailable(Context context) {
        Toast.makeText(context, "聊天功能在此不可用", Toast.LENGTH_SHORT).show();
    }
}
