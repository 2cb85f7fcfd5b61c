/*
 * Hook that MultiThirdSdk calls with a theme name and its data string for each broadcast event.
 */
package com.dralevex.sdk.thirdSdk;

/***
 * 第三方SDK插件，由接入方实现并在配置中声明
 */
public interface IThirdSdkPlugin {

    void onPluginTheme(String theme, String data);
}
