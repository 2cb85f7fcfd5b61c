// Stand-in for the channel's own SDK, which no registry serves.
package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

public interface OnLoginListener {
    void loginSuccess(LogincallBack logincBack);

    void loginError(LoginErrorMsg loginErrorMsg);
}
