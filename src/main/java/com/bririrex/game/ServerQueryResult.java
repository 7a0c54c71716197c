package com.bririrex.game;

import android.os.Bundle;
import android.text.TextUtils;

import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs once with a finished result: on success it sets failedTries back to 0 and reports the
 * server value; on failure it tries again after a delay until failedTries reaches 3.
 */
final class ServerQueryResult implements Runnable {
    final ServerQuery query;

    ServerQueryResult(ServerQuery query, SGResult result, Bundle bundle, SGResult fallback) {
        this.query = query;
        this.result = result;
        this.bundle = bundle;
        this.fallback = fallback;
    }

    private final SGResult result;
    private final Bundle bundle;
    private final SGResult fallback;

    @Override
    public void run() {
        if (result.isOK()) {
            query.proxy.failedTries = 0;
            query.proxy.platform = bundle.getString("platform");
            query.proxy.logPlatform();
            query.proxy.server = bundle.getString("server");
            query.proxy.ip = bundle.getString("ip");
            // For the "leniu" channel, a "server" entry in mProperties replaces the bundle value;
            // without that entry the bundle value stays.
            if ("leniu".equals(SGVar.channel)) {
                query.proxy.server = query.proxy.mProperties.getProperty("server", query.proxy.server);
            }
            // A null or empty server sends the fallback result instead of code 1000.
            if (!TextUtils.isEmpty(query.proxy.server)) {
                JSONObject jsondata = new JSONObject();
                try {
                    jsondata.put("server", query.proxy.server);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                query.proxy.serverInfoListener.onComplete(
                        SGResult.withCodeMsg(SGResult.CODE_SUCC, jsondata.toString()));
            } else query.proxy.serverInfoListener.onComplete(fallback);
        } else {
            // Below 3, another attempt is posted after 3000 ms. At 3, failedTries goes back to 0
            // before the failure is reported, so a later round starts from zero.
            query.proxy.failedTries++;
            if (query.proxy.failedTries < 3) {
                // retry after a delay
                query.proxy.mHandler.postDelayed(new ServerQueryRetry(this, fallback), 3000L);
            } else {
                query.proxy.failedTries = 0;
                query.proxy.serverInfoListener.onComplete(result);
            }
        }
    }
}
