/*
 * Turns the channel's login result map into a UserInfo. When both mem_id and user_token are
 * non-empty it hands the user to the caller's callback; otherwise it reports the map's msg
 * straight to MultiSDK as a login failure.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IApiCallback;

import java.util.Map;

/***
 * 校验渠道登录结果
 */
public class MultiSdkChannel {

    private static MultiSdkChannel instance;

    public static MultiSdkChannel getInstance() {
        if (instance == null) {
            instance = new MultiSdkChannel();
        }
        return instance;
    }

    /**
     * 有mem_id与user_token时回调用户信息，否则（code、msg）通知登录失败
     */
    public void sdkLogin(Map<String, String> loginParam, Activity activity, IApiCallback callback) {
        String memId = loginParam.get("mem_id");
        String token = loginParam.get("user_token");
        // TextUtils.isEmpty treats a missing key (null) like "", and on failure the callback is
        // never called.
        if (TextUtils.isEmpty(memId) || TextUtils.isEmpty(token)) {
            MultiSDK.getInstance().onLoginFailed(loginParam.get("msg"));
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(memId);
        userInfo.setToken(token);
        callback.doSucess(userInfo);
    }
}
