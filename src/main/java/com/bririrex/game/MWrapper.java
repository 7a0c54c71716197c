/*
 * Connects the game's requests to the EgSDK: init starts the SDK and registers logout, payFixed
 * builds a PayInfo from the role map, and login waits for the SDK result and hands it to the game
 * listener through a Handler. Results reach the game as SGResult values, either through
 * MUserManagerImpl.userListener or through the payment's callback. init is called from
 * MActivityStubImpl.onCreate.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.easygame.union.api.EgSDK;
import com.easygame.union.api.OnLoginListener;
import com.easygame.union.api.OnLogoutListener;
import com.easygame.union.api.OnPayListener;
import com.easygame.union.api.PayInfo;
import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.utils.SGLog;

import java.util.Map;

public class MWrapper {

    public static MWrapper instance() {
        if (uniqueInstance == null) {
            uniqueInstance = new MWrapper();
        }
        return uniqueInstance;
    }

    private static MWrapper uniqueInstance = null;

    private Activity mainActivity = null;

    void init(Activity activity) {
        mainActivity = activity;
        // SDK 初始化
        EgSDK.onActivityCreate(activity);

        // SDK 注册登出的回调监听
        EgSDK.setOnLogoutListener(new OnLogoutListener() {
            @Override
            public void onLogout(Bundle bundle) {
                // Every SDK logout is reported to the game as a success, so userListener must
                // already be set.
                MUserManagerImpl.userListener.onLogout(SGResult.succ);
            }
        });
        SGGameProxy.instance().mProperties.getProperty("appid");
        SGGameProxy.instance().mProperties.getProperty("appkey");

        // Init success is reported right after registration, without waiting for any SDK result.
        SGGameProxy.instance().initCallBack(SGResult.succ);
    }

    public void payFixed(final Context context, final SGPayParam sgPayParam) {

        sgPayParam.getItemName();
        String orderId = sgPayParam.getOrderId();
        final SGPayCallBackInf callback = sgPayParam.getPayCallback();
        // The amount is converted to RMB yuan and narrowed with intValue before it is logged and
        // used as the price.
        int money = sgPayParam.getMoney().valueOfRMBYuan().intValue();
        SGLog.e("==money==:" + money);
        PayInfo payInfo = new PayInfo();
        Map<String, String> mapRole = SGGameProxy.instance().getRoleMap();
        // Payment is only started when role data exists; without it the callback gets unknown.
        if (mapRole != null) {
            payInfo.setPrice(money);
            payInfo.setPriceUnit(0);

            payInfo.setOrderId(orderId);
            payInfo.setServerId(mapRole.get("zoneId"));
            payInfo.setServerName(mapRole.get("zoneName"));
            payInfo.setRoleId(mapRole.get("roleId"));
            payInfo.setRoleName(mapRole.get("roleName"));
            payInfo.setRoleLevel(MUserManagerImpl.userLevel);
            // The order id is also placed in both extension fields.
            payInfo.setExt1(orderId);
            payInfo.setExt2(orderId);

            EgSDK.invokePay((Activity) context, payInfo, new OnPayListener() {
                @Override
                public void onPaySuccess(Bundle bundle) {
                    callback.onPay(SGResult.succ);
                }

                // Failure and cancel both map to unknown, so the game cannot tell them apart from
                // this result.
                @Override
                public void onPayFailed(String msg) {
                    callback.onPay(SGResult.unknown);
                }

                @Override
                public void onPayCancel() {
                    callback.onPay(SGResult.unknown);
                }
            });
        } else {
            callback.onPay(SGResult.unknown);
        }
    }


    Handler handler = null;

    public void login(final Activity activity, Bundle bundle) {
        // A new Handler is built on each login call and replaces any earlier one; a Handler made
        // without a Looper argument binds to the calling thread's Looper, so handleMessage runs on
        // the thread that called login.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 carries the SDK's success bundle; any other value, including the 2 sent
                // on failure, is reported as unknown.
                switch (msg.what) {
                    case 1:
                        Bundle response = (Bundle) msg.obj;
                        String uid = response.getString("key_user_id");
                        String sid = response.getString("key_token");
                        MUserManagerImpl.userListener.onLogin(getResult(uid, sid, SGResult.CODE_SUCC));
                        break;
                    default:
                        MUserManagerImpl.userListener.onLogin(SGResult.unknown);
                        break;
                }
            }
        };
        EgSDK.invokeLogin(activity, new OnLoginListener() {
            @Override
            public void onLoginSuccess(Bundle bundle) {
                // 登录成功, 获取用户id ("key_user_id") 和token ("key_token")
                Message message = new Message();
                message.what = 1;
                message.obj = bundle;
                handler.sendMessage(message);
            }

            @Override
            public void onLoginFailed(String msg) {
                // 登录失败或登录取消
                SGLog.e("==login==f:" + msg);
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * Only asks the SDK to log out; the game learns of it through the logout listener registered
     * in init.
     */
    public void logout(Activity activity, Bundle bundle) {
        EgSDK.invokeLogout(activity);
    }

    public SGResult getResult(String uid, String sid, int code) {
        Bundle bundle = new Bundle();
        // Each + in the token is replaced by the literal text linYouSPR, so a+b becomes
        // alinYouSPRb; sid must be non-null or replace throws.
        String newSid = sid.replace("+", "linYouSPR");
        bundle.putString("uid", uid);
        bundle.putString("token", newSid);
        String data = SGGameProxy.instance().getLoginSuccString(bundle);
        SGLog.i("uid:" + uid);
        SGLog.i("login_success:data" + data);
        // The code and data are set on the shared SGResult.succ object rather than on a new
        // result.
        SGResult result = SGResult.succ;
        result.setCodeMsg(code, data, data);
        return result;
    }
}
