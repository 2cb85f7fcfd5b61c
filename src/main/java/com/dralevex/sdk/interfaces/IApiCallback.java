/*
 * One-method success callback; sdkLogin passes it a UserInfo as the Object data.
 */
package com.dralevex.sdk.interfaces;

public interface IApiCallback {

    void doSucess(Object data);
}
