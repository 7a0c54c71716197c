/*
 * Default charger: fixed-price payments go to MWrapper on the UI thread, while unfixed payments
 * and channel pay params are not provided.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Context;

import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;

public class MCharger extends SGChargerCommon {
    public static MCharger instance() {
        if (uniqueInstance == null) {
            uniqueInstance = new MCharger();
        }
        return uniqueInstance;
    }

    private static MCharger uniqueInstance = null;

    public String getChannelPayParams(SGPayParam payParam) {
        return null;
    }

    /**
     * Reports at once through the pay callback with code -990000 and a fixed message, without
     * starting any payment.
     */
    public void payUnFixed(Context context, SGPayParam param) {
        param.getPayCallback().onPay(new SGResult(-990000, "方法未定义", "方法未定义"));
    }

    /**
     * context must be an Activity or the cast throws; the pay call is then posted to that
     * activity's UI thread.
     */
    public void payFixed(final Context context, final SGPayParam param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MWrapper.instance().payFixed(context, param);
            }
        });
    }

}
