package com.bririrex.game;

import android.os.Bundle;
import android.text.TextUtils;

import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs once with a finished result: on success it sets M back to 0 and reports the server value;
 * on failure it tries again after a delay until M reaches 3.
 */
final class I implements Runnable {
    final H host;

    I(H h, SGResult result, Bundle bundle, SGResult fallback) {
        host = h;
        this.result = result;
        this.bundle = bundle;
        this.fallback = fallback;
    }

    private final SGResult result;
    private final Bundle bundle;
    private final SGResult fallback;

    @Override
    public final void run() {
        if (result.isOK()) {
            host.N.M = 0;
            host.N.E = bundle.getString("platform");
            SGGameProxyCommon.access$2900(host.N);
            host.N.G = bundle.getString("server");
            host.N.H = bundle.getString("ip");
            // For the "leniu" channel, a "server" entry in mProperties replaces the bundle value;
            // without that entry the bundle value stays.
            if ("leniu".equals(("" + SGVar.channel))) {
                host.N.G = host.N.mProperties.getProperty("server", host.N.G);
            }
            // A null or empty server sends the fallback result instead of code 1000.
            if (!TextUtils.isEmpty(host.N.G)) {
                JSONObject jsondata = new JSONObject();
                try {
                    jsondata.put("server", host.N.G);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                host.N.L.onComplete(SGResult.withCodeMsg(1000, jsondata.toString()));
            } else host.N.L.onComplete(fallback);
        } else {
            // Below 3, another attempt is posted after 3000 ms. At 3, M goes back to 0 before the
            // failure is reported, so a later round starts from zero.
            host.N.M++;
            if (host.N.M < 3) {
                // retry after a delay
                host.N.mHandler.postDelayed(new com.bririrex.game.J(this, fallback), 3000L);
            } else {
                host.N.M = 0;
                host.N.L.onComplete(result);
            }
        }
    }
}
