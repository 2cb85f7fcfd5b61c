// Stand-in for the channel's own SDK, which no registry serves.
package com.game.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HuosdkManager {

    private static HuosdkManager instance;

    private final List<OnLoginListener> loginListeners = new ArrayList<OnLoginListener>();
    public final List<OnLogoutListener> logoutListeners = new ArrayList<OnLogoutListener>();
    private String account;
    private boolean paid;
    public CustomPayParam payParam;
    public RoleInfo roleInfo;
    public boolean floatShown;

    public static HuosdkManager getInstance() {
        if (instance == null) {
            instance = new HuosdkManager();
        }
        return instance;
    }

    /** Stand-in only: the account a user types into the login box; null: login fails. */
    public void setAccount(String account) {
        this.account = account;
    }

    /** Stand-in only, for a test's own call. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** Answers later, on the main thread. */
    public void initSdk(Activity activity, final OnInitSdkListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.initSuccess("1", "init success");
            }
        });
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListeners.add(listener);
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListeners.add(listener);
    }

    public void showLogin(boolean isShowQuikLogin) {
        for (OnLoginListener listener : new ArrayList<OnLoginListener>(loginListeners)) {
            if (account == null) {
                listener.loginError(new LoginErrorMsg(-1, "no account entered"));
            } else {
                LogincallBack callBack = new LogincallBack();
                callBack.mem_id = account;
                callBack.user_token = UUID.randomUUID().toString();
                listener.loginSuccess(callBack);
            }
        }
    }

    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        payParam = param;
        if (paid) {
            listener.paymentSuccess(new PaymentCallbackInfo());
        } else {
            PaymentErrorMsg error = new PaymentErrorMsg();
            error.msg = "unpaid";
            listener.paymentError(error);
        }
    }

    public void setRoleInfo(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        this.roleInfo = roleInfo;
        callBack.submitSuccess();
    }

    public void logout() {
        for (OnLogoutListener listener : new ArrayList<OnLogoutListener>(logoutListeners)) {
            listener.logoutSuccess(1, "1", "logout");
        }
    }

    public void showFloatView() {
        floatShown = true;
    }

    public void removeFloatView() {
        floatShown = false;
    }
}
