/*
 * Builds a ChannelConfigInfo from the application's manifest meta-data entries DRALEVEX_CHANNEL,
 * DRALEVEX_DEBUG and DRALEVEX_PLUGINS.
 */
package com.dralevex.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class SDKUtils {

    /**
     * 读取AndroidManifest.xml中application的meta-data配置
     */
    public static ChannelConfigInfo getChannelConfigInfo(Context context) {
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // An app with no meta-data gets a null Bundle; the empty Bundle used instead yields a null
        // channel, debug false and no plugins.
        if (metaData == null) {
            metaData = new Bundle();
        }
        List<String> plugins = new ArrayList<String>();
        // Comma-separated names are trimmed and blanks dropped, so " a.B ," gives [a.B], and a
        // missing entry gives an empty list.
        for (String name : metaData.getString("DRALEVEX_PLUGINS", "").split(",")) {
            if (!name.trim().isEmpty()) {
                plugins.add(name.trim());
            }
        }
        return new ChannelConfigInfo(metaData.getString("DRALEVEX_CHANNEL"),
                metaData.getBoolean("DRALEVEX_DEBUG", false), plugins);
    }
}
