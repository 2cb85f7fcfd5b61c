/*
 * Implements every Application activity lifecycle callback with an empty body, so registering an
 * instance, for example through MultiSDK.setActivityListener, observes activities without acting
 * on any event.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/***
 * 渠道的Activity生命周期监听，本渠道无需处理
 */
public class ActivityCallbackAdapter implements Application.ActivityLifecycleCallbacks {

    /**
     * A subclass can override only the callbacks it needs, since each one here does nothing by
     * default.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
