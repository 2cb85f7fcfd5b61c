/*
 * Exercises MultiSDK and the configured channel against HuosdkManager, whose account and paid
 * flags the tests set. A dynamic proxy acts as the game's listener and records each callback as
 * its name plus arguments, with users shown by uid, so assertions compare strings such as
 * "onLoginSuccess[alice]". Each test starts from a fresh init that has already delivered
 * onInitSuccess.
 */
package com.dralevex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dralevex.sdk.beans.FcmInfo;
import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.IMultiSDKListener;
import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.listener.OnLogoutListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiSDKTest {

    /** What the game's listener heard, as "method[args]", a user given by its uid. */
    private final List<String> heard = new ArrayList<String>();
    /**
     * One process-wide instance shared with the channel, which is why setup resets its account and
     * paid flags before each test.
     */
    private final HuosdkManager channelSdk = HuosdkManager.getInstance();
    private Activity activity;
    private IChannel channel;

    @Before
    public void init() {
        channelSdk.setAccount("alice");
        channelSdk.setPaid(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The proxy implements every listener method with one handler, so new listener methods are
        // recorded without test changes.
        IMultiSDKListener game = (IMultiSDKListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMultiSDKListener.class}, (proxy, method, args) -> {
                    // args is null for methods without parameters, hence the empty list.
                    List<Object> values = new ArrayList<Object>(args == null ? List.of() : Arrays.asList(args));
                    // UserInfo has no toString of its own, so users are recorded by uid.
                    values.replaceAll(v -> v instanceof UserInfo ? ((UserInfo) v).getUid() : v);
                    heard.add(method.getName() + values);
                    // Every listener method returns void, so null is a valid result.
                    return null;
                });
        MultiSDK.getInstance().init(activity, game);
        // The init answer is posted to the main looper, so onInitSuccess is heard only after
        // idling.
        idle();
        channel = MultiSDK.getInstance().getChannel();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initCreatesTheConfiguredChannel() {
        assertEquals(List.of("onInitSuccess[]"), heard);
        // The configured channel class is X57kChannel.
        assertTrue(channel instanceof X57kChannel);
        assertFalse(MultiSDK.getInstance().isSupportExitDialog());
    }

    @Test
    public void loginWithAndWithoutAnAccount() {
        channel.login(activity);
        assertTrue(heard.contains("onLoginSuccess[alice]"));
        assertEquals("alice", MultiSDK.getInstance().getUserInfo().getUid());

        heard.clear();
        // With a null account the channel SDK reports loginError, which must surface with its
        // message and without any success.
        channelSdk.setAccount(null);
        channel.login(activity);
        assertTrue(heard.contains("onLoginFailed[no account entered]"));
        assertFalse(heard.toString().contains("onLoginSuccess"));
    }

    @Test
    public void roleReportThenPay() {
        RoleInfo role = new RoleInfo();
        role.setRoleLevel("7");
        role.setVip("2");
        channel.setRoleInfo(role, 1, activity);
        assertTrue(heard.contains("onSetRoleInfoSuccess[]"));
        // The role level string "7" reaches the channel SDK as the int 7.
        assertEquals(7, channelSdk.roleInfo.role_level);

        OrderInfo order = new OrderInfo();
        order.setOrderId("o1");
        order.setCpOrderId("cp1");
        // Three decimals check the conversion: the price sent must be exactly 12.35f.
        order.setMoney("12.345");
        order.setProductDesc("a bag of gems");
        order.setExtString("x");
        channel.pay(order, activity);
        CustomPayParam sent = channelSdk.payParam;
        assertEquals(12.35f, sent.product_price, 0f);
        assertEquals("o1", sent.cp_order_id);
        assertEquals("a bag of gems", sent.product_desc);
        assertEquals("x", sent.ext);
        // The role reported earlier is attached to the payment.
        assertEquals(7, sent.roleinfo.role_level);
        // paid is false, so the channel SDK fails with "unpaid", echoed next to the game's
        // orderId.
        assertTrue(heard.contains("onPayFailed[o1, unpaid]"));

        channelSdk.setPaid(true);
        channel.pay(order, activity);
        assertTrue(heard.contains("onPaySuccess[o1, cp1, x]"));
    }

    @Test
    public void logoutAndTheChannelsLogoutListener() {
        channel.login(activity);
        channel.logout(activity);
        assertTrue(heard.contains("onLogoutSuccess[]"));
        assertNull(MultiSDK.getInstance().getUserInfo());

        channel.login(activity);
        heard.clear();
        // The channel's most recently added logout listener; the channel SDK calls it with a type
        // code as the first argument.
        OnLogoutListener listener = channelSdk.logoutListeners.get(channelSdk.logoutListeners.size() - 1);
        // Type 2 must map to switch-account success with the current user, and type 3 to a new
        // login success.
        listener.logoutSuccess(2, "1", "");
        assertEquals(List.of("onSwitchAccountSuccess[alice]"), heard);
        heard.clear();
        listener.logoutSuccess(3, "1", "");
        assertTrue(heard.contains("onLoginSuccess[alice]"));

        heard.clear();
        // Errors map by type as well: 2 to switch-account failure, 1 and 3 to logout failure, each
        // with the message as given.
        listener.logoutError(1, "0", "e1");
        listener.logoutError(2, "0", "e2");
        listener.logoutError(3, "0", "e3");
        assertEquals(List.of("onLogoutFailed[e1]", "onSwitchAccountFailed[e2]", "onLogoutFailed[e3]"), heard);
    }

    @Test
    public void floatWindowFcmExtendAndExit() {
        channel.showFloatWindow(activity);
        assertTrue(channelSdk.floatShown);
        channel.hideFloatWindow(activity);
        assertFalse(channelSdk.floatShown);

        channel.login(activity);
        FcmInfo[] fcm = new FcmInfo[1];
        // A lambda can only capture effectively final locals, so the result goes into a
        // one-element array.
        channel.fcm(info -> fcm[0] = info, activity);
        assertEquals("alice", fcm[0].getUid());

        // Function code 1 is not supported by this channel, which shows a toast instead of calling
        // back.
        channel.extendFunction(activity, 1, null, null);
        assertEquals("不支持该功能", ShadowToast.getTextOfLatestToast());

        channel.exit(activity);
        assertTrue(heard.contains("onExitSuccess[]"));
    }
}
