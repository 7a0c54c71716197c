/*
 * Channel charger that passes every pay call unchanged to MCharger; instance() keeps its own
 * lazily created singleton, separate from MCharger.instance().
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.model.SGPayParam;

public class JWANCharger extends MCharger {
    public static JWANCharger instance() {
        if (uniqueInstance == null) {
            uniqueInstance = new JWANCharger();
        }
        return uniqueInstance;
    }

    private static JWANCharger uniqueInstance = null;

    @Override
    public String getChannelPayParams(SGPayParam payParam) {
        return super.getChannelPayParams(payParam);
    }

    @Override
    public void payUnFixed(Context context, SGPayParam payParam) {
        super.payUnFixed(context, payParam);
    }

    /**
     * MCharger runs this payment on the UI thread, so context must be an Activity.
     */
    @Override
    public void payFixed(Context context, SGPayParam payParam) {
        super.payFixed(context, payParam);
    }
}
