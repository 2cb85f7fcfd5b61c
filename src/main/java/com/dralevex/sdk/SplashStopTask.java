/*
 * Runnable that calls stopSplash on the given splash activity when it runs, so it can be posted to
 * end the splash after a delay.
 */
package com.dralevex.sdk;

/***
 * 调试模式下闪屏延时结束
 */
class SplashStopTask implements Runnable {

    private final MultiSplashActivity activity;

    SplashStopTask(MultiSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopSplash();
    }
}
