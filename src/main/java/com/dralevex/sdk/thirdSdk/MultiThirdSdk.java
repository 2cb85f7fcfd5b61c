/*
 * Keeps the plugins built from configuration and passes each theme event to them in configured
 * order. Before init the list is empty, so sendPluginThemes does nothing; each init call replaces
 * the list.
 */
package com.dralevex.sdk.thirdSdk;

import com.dralevex.sdk.ReflectFactory;

import java.util.ArrayList;
import java.util.List;

public class MultiThirdSdk {

    private static MultiThirdSdk instance;
    private List<IThirdSdkPlugin> plugins = new ArrayList<IThirdSdkPlugin>();

    public static MultiThirdSdk getInstance() {
        if (instance == null) {
            instance = new MultiThirdSdk();
        }
        return instance;
    }

    /**
     * 须在ReflectFactory.init之后调用
     */
    public void init() {
        // If any configured plugin cannot be built, createPlugins throws and the previous list
        // stays in place.
        plugins = ReflectFactory.getInstance().createPlugins();
    }

    public void sendPluginThemes(String theme, String data) {
        for (IThirdSdkPlugin plugin : plugins) {
            plugin.onPluginTheme(theme, data);
        }
    }
}
