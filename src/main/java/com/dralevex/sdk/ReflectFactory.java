/*
 * Reads the SDK configuration from the manifest and builds objects from the class names it lists:
 * the channel through a public constructor taking an Activity, and plugins through public
 * no-argument constructors. init must run first, since isDebug, createChannel and createPlugins
 * all read configInfo, which is null until then. A class that cannot be found or constructed is
 * rethrown as IllegalStateException naming the class.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.thirdSdk.IThirdSdkPlugin;
import com.dralevex.sdk.utils.ChannelConfigInfo;
import com.dralevex.sdk.utils.SDKUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 按配置反射创建渠道和第三方SDK插件
 */
public class ReflectFactory {

    private static ReflectFactory factory;
    private Application application;
    private ChannelConfigInfo configInfo;

    public static ReflectFactory getInstance() {
        if (factory == null) {
            factory = new ReflectFactory();
        }
        return factory;
    }

    /**
     * 每次调用都重新读取配置，并保存传入的Application
     */
    public void init(Context context) {
        // The cast needs the Application object itself; any other Context, such as an Activity,
        // throws ClassCastException.
        application = (Application) context;
        configInfo = SDKUtils.getChannelConfigInfo(context);
    }

    public Application getApplication() {
        return application;
    }

    public boolean isDebug() {
        return configInfo.isDebug();
    }

    /**
     * 创建配置的渠道，其构造方法接收Activity
     */
    public IChannel createChannel(Activity activity) {
        try {
            return (IChannel) Class.forName(configInfo.getChannelClass())
                    .getConstructor(Activity.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create channel " + configInfo.getChannelClass(), e);
        }
    }

    public List<IThirdSdkPlugin> createPlugins() {
        List<IThirdSdkPlugin> plugins = new ArrayList<IThirdSdkPlugin>();
        // Plugins are built in configured order, and one failure throws out of the loop, so no
        // partial list is returned.
        for (String name : configInfo.getPluginClasses()) {
            try {
                plugins.add((IThirdSdkPlugin) Class.forName(name).getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create plugin " + name, e);
            }
        }
        return plugins;
    }
}
