/*
 * Initialises the ReflectFactory singleton with this Application in attachBaseContext, onCreate
 * and every configuration change; only onCreate then starts MultiThirdSdk and sends it an
 * initApplication event with an empty payload.
 */
package com.dralevex.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.dralevex.sdk.thirdSdk.MultiThirdSdk;

public class MultiApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs as soon as a base context exists, before onCreate.
        ReflectFactory.getInstance().init(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ReflectFactory.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ReflectFactory.getInstance().init(this);
        MultiThirdSdk.getInstance().init();
        MultiThirdSdk.getInstance().sendPluginThemes("initApplication", "");
    }

}
