/*
 * Immutable record of the manifest settings that SDKUtils.getChannelConfigInfo builds: the channel
 * class name (null when not set), the debug flag and the plugin class names.
 */
package com.dralevex.sdk.utils;

import java.util.List;

/***
 * SDK配置：渠道类、调试开关、第三方SDK插件类
 */
public class ChannelConfigInfo {

    private final String channelClass;
    private final boolean debug;
    private final List<String> pluginClasses;

    public ChannelConfigInfo(String channelClass, boolean debug, List<String> pluginClasses) {
        this.channelClass = channelClass;
        this.debug = debug;
        this.pluginClasses = pluginClasses;
    }

    public String getChannelClass() {
        return channelClass;
    }

    public boolean isDebug() {
        return debug;
    }

    public List<String> getPluginClasses() {
        return pluginClasses;
    }
}
