/*
 * Serves as the game's single entry point: init asks ReflectFactory for the configured channel and
 * starts it, and the channel then reports each outcome through the on* methods, which pass it on
 * to the game's listener. Login and switch-account successes store the user and logout success
 * clears it, so getUserInfo follows the latest of these. ReflectFactory must be initialised first,
 * because createChannel reads its config. init must run before any on* call, because until then
 * listener is null and those calls throw NullPointerException.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.app.Application;

import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.IMultiSDKListener;

/***
 * 游戏调用入口：初始化配置的渠道，并把渠道结果交给游戏的监听
 */
public class MultiSDK {

    private static MultiSDK instance;
    private IMultiSDKListener listener;
    private IChannel channel;
    private UserInfo userInfo;
    private boolean supportExitDialog;

    /**
     * Built on the first call and kept for the process, so the listener, channel and user survive
     * later init calls unless init replaces them.
     */
    public static MultiSDK getInstance() {
        if (instance == null) {
            instance = new MultiSDK();
        }
        return instance;
    }

    public void init(Activity activity, IMultiSDKListener listener) {
        this.listener = listener;
        // The channel class name comes from the manifest meta-data; a class that is missing or
        // cannot be built makes createChannel throw IllegalStateException before any channel is
        // started.
        channel = ReflectFactory.getInstance().createChannel(activity);
        // The result is not returned here: it comes through onInitSuccess or onInitFailed, and
        // MultiSDKTest hears it only after idling the main looper.
        channel.init(activity);
    }

    public IChannel getChannel() {
        return channel;
    }

    /**
     * 最近一次登录或切换账号的用户，登出后为null
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isSupportExitDialog() {
        return supportExitDialog;
    }

    public void setIsSupportExitDialog(boolean supportExitDialog) {
        this.supportExitDialog = supportExitDialog;
    }

    /**
     * Registers on the Application saved by ReflectFactory.init; before that call getApplication
     * returns null and this throws NullPointerException.
     */
    public void setActivityListener(Application.ActivityLifecycleCallbacks callbacks) {
        ReflectFactory.getInstance().getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    public void onInitSuccess() {
        listener.onInitSuccess();
    }

    public void onInitFailed(String msg) {
        listener.onInitFailed(msg);
    }

    public void onLoginSuccess(UserInfo userInfo) {
        // The user is stored before the listener is notified, so the listener can already read it
        // through getUserInfo.
        this.userInfo = userInfo;
        listener.onLoginSuccess(userInfo);
    }

    public void onLoginFailed(String msg) {
        listener.onLoginFailed(msg);
    }

    public void onLogoutSuccess() {
        // The user is cleared first, so getUserInfo already returns null inside the listener's
        // onLogoutSuccess.
        userInfo = null;
        listener.onLogoutSuccess();
    }

    public void onLogoutFailed(String msg) {
        listener.onLogoutFailed(msg);
    }

    public void onSwitchAccountSuccess(UserInfo userInfo) {
        // As with login, the new user replaces the stored one before the listener runs.
        this.userInfo = userInfo;
        listener.onSwitchAccountSuccess(userInfo);
    }

    public void onSwitchAccountFailed(String msg) {
        listener.onSwitchAccountFailed(msg);
    }

    public void onPaySuccess(String orderId, String cpOrderId, String ext) {
        listener.onPaySuccess(orderId, cpOrderId, ext);
    }

    public void onPayFailed(String orderId, String msg) {
        listener.onPayFailed(orderId, msg);
    }

    public void onSetRoleInfoSuccess() {
        listener.onSetRoleInfoSuccess();
    }

    public void onSetRoleInfoFailed(String msg) {
        listener.onSetRoleInfoFailed(msg);
    }

    public void onExitSuccess() {
        listener.onExitSuccess();
    }
}
