// Stand-in for the channel's own SDK, which no registry serves.
package com.game.sdk.domain;

public interface SubmitRoleInfoCallBack {
    void submitSuccess();

    void submitFail(String errInfo);
}
