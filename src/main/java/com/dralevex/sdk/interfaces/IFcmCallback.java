/*
 * Receives the anti-addiction result from IChannel.fcm as an FcmInfo; it has no failure method.
 */
package com.dralevex.sdk.interfaces;

import com.dralevex.sdk.beans.FcmInfo;

public interface IFcmCallback {

    void onSuccess(FcmInfo info);
}
