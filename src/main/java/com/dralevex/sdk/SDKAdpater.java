/*
 * Connects the game-facing MultiSDK to the HuosdkManager channel SDK. Calls arriving through
 * X57kChannel become HuosdkManager requests, and the channel's callbacks go back to MultiSDK as
 * success or failure events. init must run first, because it stores the activity and the manager
 * and registers the login and logout listeners. Role data reported through setRoleInfo is cached
 * in fields and reused for the role block of every later payment. A channel login is not reported
 * directly; it is passed to MultiSdkChannel.sdkLogin, and only that call's success reaches
 * MultiSDK.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.game.sdk.HuosdkManager;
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
import com.dralevex.sdk.beans.FcmInfo;
import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IApiCallback;
import com.dralevex.sdk.interfaces.IFcmCallback;
import com.dralevex.sdk.utils.ChannelConfigInfo;
import com.dralevex.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.Map;

/***
 * huoSDK适配器
 *
 */
public class SDKAdpater {

    private String TAG = "MultiSDK";
    private ChannelConfigInfo configInfo;
    private HuosdkManager sdkManager;
    /**
     * The activity from init, used by the login callbacks when they hand off to sdkLogin, because
     * those callbacks receive no activity of their own.
     */
    Activity mContext;
    /**
     * This field and the role fields below it are overwritten on each setRoleInfo call and read by
     * pay; the string fields stay null until the first call.
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String partyName;
    // "0" until the first role report, so a pay before it still opens.
    private String roleLevel = "0";
    /**
     * Like roleLevel, vip must stay a decimal integer string, because pay and setRoleInfo read it
     * with Integer.parseInt.
     */
    private String vip = "0";
    private String roleCreateTime;
    private String roleLevelTime;

    private static SDKAdpater adpater;

    /**
     * The adapter is created on the first call, and every later caller, X57kChannel included, gets
     * the same object and therefore the same cached role data.
     */
    public static SDKAdpater getInstance() {
        if (adpater == null) {
            adpater = new SDKAdpater();
        }
        return adpater;
    }

    /**
     * 初始化
     */
    public void init(Activity activity) {
        Log.i(TAG, "外部调用初始化====");
        mContext = activity;
        MultiSDK.getInstance().setIsSupportExitDialog(false);

        configInfo = SDKUtils.getChannelConfigInfo(activity);
        sdkManager = HuosdkManager.getInstance();
        // The init result arrives through this listener. initSuccess maps to onInitSuccess, and
        // initError maps to onInitFailed with the channel's message; the code is not passed on.
        sdkManager.initSdk(activity, new OnInitSdkListener() {

            @Override
            public void initSuccess(String code, String msg) {
                Log.i(TAG, "初始化成功：" + msg);
                MultiSDK.getInstance().onInitSuccess();

            }

            @Override
            public void initError(String code, String msg) {
                Log.i(TAG, "初始化失败：" + msg);
                MultiSDK.getInstance().onInitFailed(msg);
            }
        });

        // The listeners are registered right after initSdk, so they are in place before login can
        // call showLogin.
        sdkManager.addLoginListener(new OnLoginListener() {

            @Override
            public void loginSuccess(LogincallBack logincBack) {
                Log.i(TAG, "登陆成功 memId=" + logincBack.mem_id + "  token=" + logincBack.user_token);
                //获取用户信息
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("mem_id", logincBack.mem_id);
                maps.put("user_token", logincBack.user_token);
                // A channel success is not reported as a login yet; mem_id and user_token go to
                // sdkLogin, and MultiSDK hears of the login only if that call succeeds.
                sdkLogin(maps, mContext);

            }

            /**
             * 登录错误回调
             * @param erroMsg  errCode:错误状态码  errMsg：错误信息
             */

            @Override
            public void loginError(LoginErrorMsg erroMsg) {
                Log.e(TAG, " code=" + erroMsg.code + "  msg=" + erroMsg.msg);
                Log.i(TAG, "登陆失败");
                //获取用户信息
                Map<String, String> maps = new HashMap<String, String>();
                // Errors also go through sdkLogin, with code and msg keys instead of mem_id and
                // user_token; the outcome then depends on MultiSdkChannel.
                maps.put("code", Integer.toString(erroMsg.code));
                maps.put("msg", erroMsg.msg);
                sdkLogin(maps, mContext);

            }
        });


        sdkManager.addLogoutListener(new OnLogoutListener() {
            /**
             * 注销回调
             * @param type 退出类型(1.退出游戏 2.切换账号 3.第三方登陆拉起游戏)
             *@param code 登出状态码
             * @param msg 信息
             */
            @Override
            public void logoutSuccess(int type, String code, String msg) {
                Log.i(TAG, "登出成功，类型type=" + type + " code=" + code + " msg=" + msg);

                // Type 1 maps to logout and type 2 to account switch; any type other than 1, 2 or
                // 3 is only logged.
                if (type == 1) {
                    MultiSDK.getInstance().onLogoutSuccess();
                }
                if (type == 2) {
                    // The switch event carries whatever getUserInfo returns at this moment.
                    MultiSDK.getInstance().onSwitchAccountSuccess(MultiSDK.getInstance().getUserInfo());
                }
                if (type == 3) {
                    //3.第三方登陆拉起游戏，重新拉起登录
                    sdkManager.showLogin(true);
                }
            }

            @Override
            public void logoutError(int type, String code, String msg) {
                Log.e(TAG, "登出失败，类型type=" + type + " code=" + code + " msg=" + msg);
                if (type == 1) {
                    MultiSDK.getInstance().onLogoutFailed(msg);
                }
                if (type == 2) {
                    MultiSDK.getInstance().onSwitchAccountFailed(msg);
                }
                // A failed type-3 logout is reported as a plain logout failure.
                if (type == 3) {
                    MultiSDK.getInstance().onLogoutFailed(msg);
                }

            }
        });

    }

    /**
     * 登录
     */
    public void login(Activity activity) {
        // sdkManager is set only in init, so init must have run before this call.
        sdkManager.showLogin(true);
    }

    /**
     * 支付
     */
    public void pay(final OrderInfo order, final Activity activity) {
        final String order_id = order.getOrderId();
        final String cp_order_id = order.getCpOrderId();
        // Rounds the money string to two decimals. For example, "6.006" gives 600.6, which rounds
        // to 601, which gives 6.01; "6" stays 6.0. A string that is not a number throws
        // NumberFormatException before the payment opens.
        final float product_price =Math.round(Float.parseFloat(order.getMoney()) * 100) / 100.0F;
        // Every payment is sent as one unit at the full price.
        final int product_count = 1;
        final String product_id = order.getProductId();
        final String product_name = order.getProductName();
        final String product_desc = order.getProductDesc();
        final int exchange_rate = 0;
        final String currency_name = "";
        final String ext = order.getExtString();

        // The channel's cp_order_id field receives the value from getOrderId; the local
        // cp_order_id is only passed back in onPaySuccess.
        CustomPayParam param = new CustomPayParam();

        param.setCp_order_id(order_id);            //订单号
        param.setProduct_price(product_price);    //商品价格
        param.setProduct_count(product_count);        //商品数量
        param.setProduct_id(product_id);          //商品id
        param.setProduct_name(product_name);        //商品名字
        param.setProduct_desc(product_desc);        //商品描述
        param.setExchange_rate(exchange_rate);        //兑换比例
        param.setCurrency_name(currency_name);        //货币名字
        param.setExt(ext);                 //自定义字段

        // The role fields come from the last setRoleInfo call; before any role report the level
        // and vip are 0.
        RoleInfo rolesPay = new RoleInfo();
        rolesPay.setRole_type(1);  //角色信息类型
        rolesPay.setServer_id(serverId);             //区服id  (数据类型 ： 字符串)
        rolesPay.setServer_name(serverName);          //区服name
        rolesPay.setRole_id(roleId);       //角色id
        rolesPay.setRole_name(roleName);         //角色名字
        rolesPay.setParty_name(partyName);         //角色帮派
        // roleLevel and vip are parsed with Integer.parseInt, which throws NumberFormatException
        // if a cached string is not an integer.
        rolesPay.setRole_level(Integer.parseInt(roleLevel));          //角色等级
        rolesPay.setRole_vip(Integer.parseInt(vip));            //角色VIP等级  (VIP等级 数据类型 是 int)
        rolesPay.setRole_balence(0);         //用户余额
        rolesPay.setRolelevel_ctime(roleCreateTime);       //角色创建时间
        rolesPay.setRolelevel_mtime(roleLevelTime);       //角色等级变化时间
        param.setRoleinfo(rolesPay);
        // On success both order ids and the ext string are reported; on failure only order_id is
        // reported, with the channel's message.
        sdkManager.showPay(param, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo paymentSuccessInfo) {
                MultiSDK.getInstance().onPaySuccess(order_id, cp_order_id, ext);
                Log.i(TAG, "支付成功");
            }

            @Override
            public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                MultiSDK.getInstance().onPayFailed(order_id, paymentErrorMsg.msg);
                Log.i(TAG, "支付失败");
            }
        });

    }

    /**
     * 角色上报
     */
    public void setRoleInfo(final com.dralevex.sdk.beans.RoleInfo roleInfo, int type, Activity activity) {
        int roleType = 1;
        // The fields are cached before the channel call, so later payments use these values even
        // if this submission fails.
        serverId = roleInfo.getServerId();
        serverName = roleInfo.getServerName();
        roleId = roleInfo.getRoleId();
        roleName = roleInfo.getRoleName();
        partyName = roleInfo.getPartyName();
        roleLevel = roleInfo.getRoleLevel();
        vip = roleInfo.getVip();
        roleCreateTime = roleInfo.getRoleCreateTime();
        roleLevelTime = roleInfo.getRoleLevelTime();

        // 登录成功后角色登陆角色创建角色升级调用
        RoleInfo roles = new RoleInfo();
        roles.setRolelevel_ctime(roleInfo.getRoleCreateTime());        //角色创建时间
        roles.setRolelevel_mtime(roleInfo.getRoleLevelTime());        //角色等级变化时间
        roles.setParty_name(partyName);               //角色帮派
        roles.setRole_balence(0);              //用户余额
        roles.setRole_id(roleId);              //角色id
        // As in pay, a level or vip that is not an integer string throws NumberFormatException
        // here.
        roles.setRole_level(Integer.parseInt(roleLevel));             //角色等级
        roles.setRole_name(roleName);            //角色名字
        roles.setRole_vip(Integer.parseInt(vip));               //角色vip
        roles.setServer_id(serverId);       //所在区服id
        roles.setServer_name(serverName);            //所在区服name
        // role_type is always sent as 1.
        roles.setRole_type(roleType);

        // The submission result maps to onSetRoleInfoSuccess, or to onSetRoleInfoFailed with the
        // channel's error text.
        sdkManager.setRoleInfo(roles, new SubmitRoleInfoCallBack() {

            @Override
            public void submitSuccess() {
                MultiSDK.getInstance().onSetRoleInfoSuccess();
            }

            @Override
            public void submitFail(String errInfo) {
                MultiSDK.getInstance().onSetRoleInfoFailed(errInfo);
            }
        });

    }

    /**
     * 登出
     */
    public void logout(Activity activity) {
        //退出账号。
        sdkManager.logout();

    }

    /**
     * 显示悬浮窗口
     */
    public void showFloatWindow(Activity activity) {
        //显示悬浮球。
        sdkManager.showFloatView();
    }

    /**
     * 隐藏悬浮窗口
     */
    public void hideFloatWindow(Activity activity) {
        //隐藏悬浮球。
        sdkManager.removeFloatView();
    }

    /**
     * 切换账号
     */
    public void switchAccount(Activity activity) {


    }

    /**
     * 退出游戏
     */
    public void exit(Activity activity) {
        // The exit event is sent before killProcess, because nothing in this process runs after
        // the process is killed.
        MultiSDK.getInstance().onExitSuccess();
        Log.i(TAG, "退出成功");
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 防沉迷
     */
    public void fcm(IFcmCallback callback, Activity activity) {
        // Reports fixed anti-addiction values and makes no channel query: age 0, no real-name
        // check, and play allowed to continue.
        FcmInfo info = new FcmInfo();
        //年龄
        info.setAge(0);
        //扩展字段
        info.setExt("");
        //是否实名
        info.setRealName(false);
        //是否允许用户继续游戏
        info.setResumeGame(true);
        //玩家id
        info.setUid(MultiSDK.getInstance().getUserInfo().getUid());

        // The callback runs synchronously, before fcm returns.
        callback.onSuccess(info);
    }

    /**
     * 扩展api，根据需要在此拓展
     */
    protected void extendFunction(Activity activity, int functionCode, Object data, Object callback) {
        // Every function code gets the same toast, whatever data or callback is passed.
        Toast.makeText(activity,"不支持该功能",Toast.LENGTH_SHORT).show();
    }

    /**
     * 将渠道登录结果交给MultiSdkChannel校验，成功后回调登录成功
     */
    private void sdkLogin(Map<String, String> loginParam, Activity context) {
        // Only the success path is handled, and the cast expects MultiSdkChannel to return a
        // UserInfo.
        MultiSdkChannel.getInstance().sdkLogin(loginParam, context, new IApiCallback() {
            @Override
            public void doSucess(Object data) {
                MultiSDK.getInstance().onLoginSuccess((UserInfo) data);
            }
        });

    }

}
