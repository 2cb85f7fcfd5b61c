/*
 * Callbacks the game implements and hands to MultiSDK.init; MultiSDK passes each channel outcome
 * on to the matching method here.
 */
package com.dralevex.sdk.interfaces;

import com.dralevex.sdk.beans.UserInfo;

/***
 * 游戏实现的SDK回调
 */
public interface IMultiSDKListener {

    void onInitSuccess();

    void onInitFailed(String msg);

    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed(String msg);

    void onLogoutSuccess();

    void onLogoutFailed(String msg);

    void onSwitchAccountSuccess(UserInfo userInfo);

    void onSwitchAccountFailed(String msg);

    /**
     * orderId is the game's OrderInfo orderId and ext its extString, as MultiSDKTest checks.
     */
    void onPaySuccess(String orderId, String cpOrderId, String ext);

    void onPayFailed(String orderId, String msg);

    void onSetRoleInfoSuccess();

    void onSetRoleInfoFailed(String msg);

    void onExitSuccess();
}
