package com.dralevex.sdk;

/***
 * 调试模式下闪屏延时结束
 */
class c0 implements Runnable {

    private final MultiSplashActivity activity;

    c0(MultiSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopSplash();
    }
}
