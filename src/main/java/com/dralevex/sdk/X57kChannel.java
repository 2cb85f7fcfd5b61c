/*
 * Implements IChannel by forwarding each call to the single SDKAdpater instance, so all channel
 * work and the cached role data live there. Constructing it registers an ActivityCallbackAdapter
 * with MultiSDK to receive activity lifecycle events. init must be forwarded before the other
 * calls, because the adapter obtains HuosdkManager only during init.
 */
package com.dralevex.sdk;

import android.app.Activity;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.IFcmCallback;

/***
 * 渠道接口适配器
 */
public class X57kChannel implements IChannel {

    public X57kChannel(Activity activity){
        //添加activity生命周期监听
        ActivityCallbackAdapter listener = new ActivityCallbackAdapter();
        // Registration happens during construction, so lifecycle routing is set up before init can
        // be forwarded.
        MultiSDK.getInstance().setActivityListener(listener);
    }

    @Override
    public void init(Activity activity) {
        SDKAdpater.getInstance().init(activity);
    }

    @Override
    public void login(Activity activity) {
        SDKAdpater.getInstance().login(activity);
    }

    @Override
    public void pay(OrderInfo orderInfo, Activity activity) {
        SDKAdpater.getInstance().pay(orderInfo, activity);
    }

    @Override
    public void setRoleInfo(RoleInfo roleInfo, int type, Activity activity) {
        SDKAdpater.getInstance().setRoleInfo(roleInfo, type, activity);
    }

    @Override
    public void logout(Activity activity) {
        SDKAdpater.getInstance().logout(activity);
    }

    @Override
    public void showFloatWindow(Activity activity) {
        SDKAdpater.getInstance().showFloatWindow(activity);
    }

    @Override
    public void hideFloatWindow(Activity activity) {
        SDKAdpater.getInstance().hideFloatWindow(activity);
    }

    @Override
    public void destoryFloatWindow(Activity activity) {

    }

    @Override
    public void switchAccount(Activity activity) {
        SDKAdpater.getInstance().switchAccount(activity);
    }

    @Override
    public void exit(Activity activity) {
        // The adapter reports exit success and then kills the process, so nothing runs after this
        // call.
        SDKAdpater.getInstance().exit(activity);
    }

    @Override
    public void fcm(IFcmCallback callback, Activity activity) {
        // The callback receives the adapter's fixed anti-addiction values rather than channel
        // data.
        SDKAdpater.getInstance().fcm(callback, activity);
    }

    /**
     *  拓展功能使用,根据功能码实现相对应的功能
     * @param activity
     * @param functionCode    功能码
     * @param data     参数
     * @param callback 回调
     */
    @Override
    public void extendFunction(Activity activity, int functionCode, Object data, Object callback) {
        // The adapter shows the same not-supported toast for every function code.
        SDKAdpater.getInstance().extendFunction(activity, functionCode, data, activity);
    }

}
