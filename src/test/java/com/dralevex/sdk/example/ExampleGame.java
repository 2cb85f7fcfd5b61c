/*
 * Runs a scripted session under Robolectric. GameActivity is both the splash activity and the
 * MultiSDK listener, so the end of the splash starts init, init success starts login, and login
 * success reports a role and places a payment. Each step is printed as a "game:" line. The account
 * comes from the account system property, and the price from money, which defaults to "6".
 */
package com.dralevex.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import com.dralevex.sdk.MultiSDK;
import com.dralevex.sdk.MultiSplashActivity;
import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IMultiSDKListener;
import com.game.sdk.HuosdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The example game: its activity shows the splash, then inits, logs in with -Daccount, reports a
 * role and pays -Dmoney, printing each result. Run: mvn -B -q test -Dtest=ExampleGame -Daccount=alice -Dmoney=6.005
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        // Sends Android log output to standard output, so SDK logs interleave with the game's
        // lines.
        ShadowLog.stream = System.out;
        // System.getProperty gives null when -Daccount is absent, and a null account makes login
        // fail.
        HuosdkManager.getInstance().setAccount(System.getProperty("account"));
        Robolectric.buildActivity(GameActivity.class).setup();
        // Ten seconds of main-looper time lets the splash finish and the posted init answer
        // arrive; the test asserts nothing and only prints.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    static void say(String line) {
        System.out.println("game: " + line);
    }

    public static class GameActivity extends MultiSplashActivity implements IMultiSDKListener {

        @Override
        public int getBackgroundColor() {
            return Color.WHITE;
        }

        @Override
        public void onSplashStop() {
            say("splash ended");
            // The activity serves as both the Activity and the listener, so every result comes
            // back to this class.
            MultiSDK.getInstance().init(this, this);
        }

        @Override
        public void onInitSuccess() {
            say("init success");
            MultiSDK.getInstance().getChannel().login(this);
        }

        @Override
        public void onInitFailed(String msg) {
            say("init failed: " + msg);
        }

        @Override
        public void onLoginSuccess(UserInfo userInfo) {
            say("login success, uid=" + userInfo.getUid());
            RoleInfo role = new RoleInfo();
            role.setServerId("1");
            role.setRoleId("r-" + userInfo.getUid());
            role.setRoleName(userInfo.getUid());
            role.setRoleLevel("10");
            role.setVip("0");
            // The role is reported before paying, so it is attached to the order, as MultiSDKTest
            // shows.
            MultiSDK.getInstance().getChannel().setRoleInfo(role, 1, this);
            OrderInfo order = new OrderInfo();
            // The millisecond clock makes each run's order id different, and cpOrderId is derived
            // from it.
            order.setOrderId("order-" + System.currentTimeMillis());
            order.setCpOrderId("cp-" + order.getOrderId());
            // Without -Dmoney the order is for "6".
            order.setMoney(System.getProperty("money", "6"));
            order.setProductName("Gems");
            order.setProductDesc("a bag of gems");
            order.setExtString("example");
            MultiSDK.getInstance().getChannel().pay(order, this);
        }

        @Override
        public void onLoginFailed(String msg) {
            say("login failed: " + msg);
        }

        @Override
        public void onLogoutSuccess() {
            say("logout success");
        }

        @Override
        public void onLogoutFailed(String msg) {
            say("logout failed: " + msg);
        }

        @Override
        public void onSwitchAccountSuccess(UserInfo userInfo) {
            say("switched account, uid=" + userInfo.getUid());
        }

        @Override
        public void onSwitchAccountFailed(String msg) {
            say("switch account failed: " + msg);
        }

        @Override
        public void onPaySuccess(String orderId, String cpOrderId, String ext) {
            say("pay success, order " + orderId + " cp order " + cpOrderId + " ext " + ext);
        }

        @Override
        public void onPayFailed(String orderId, String msg) {
            say("pay failed, order " + orderId + ": " + msg);
        }

        @Override
        public void onSetRoleInfoSuccess() {
            say("role reported");
        }

        @Override
        public void onSetRoleInfoFailed(String msg) {
            say("role report failed: " + msg);
        }

        @Override
        public void onExitSuccess() {
            say("exit");
        }
    }
}
