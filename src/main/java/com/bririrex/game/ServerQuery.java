/*
 * Makes one attempt at the server query on its own thread. It GETs server_url, reads the body,
 * copies platform, server and ip into a Bundle, and posts a ServerQueryResult to the proxy's
 * main-thread handler. An exception anywhere becomes a CODE_UNKNOWN result holding the exception
 * text and is posted the same way, so every retry decision is made on the main thread.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.model.SGResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One try of the server query: GETs the settings' server_url and hands the answer to
 * ServerQueryResult on the main thread.
 */
final class ServerQuery implements Runnable {
    final SGGameProxyCommon proxy;
    /**
     * Passed through untouched; ServerQueryResult sends it when the answer has no server.
     */
    private final SGResult fallback;

    ServerQuery(SGGameProxyCommon proxy, SGResult fallback) {
        this.proxy = proxy;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        SGResult result;
        Bundle bundle = new Bundle();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(proxy.mProperties.getProperty("server_url")).openConnection();
            // Ten seconds each to connect and to read; a timeout throws and counts as a failed
            // try.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            // optString gives "" for a missing key, so an answer without server reaches the
            // fallback path.
            bundle.putString("platform", json.optString("platform"));
            bundle.putString("server", json.optString("server"));
            bundle.putString("ip", json.optString("ip"));
            result = SGResult.withCodeMsg(SGResult.CODE_SUCC, json.toString());
        } catch (Exception e) {
            result = SGResult.withCodeMsg(SGResult.CODE_UNKNOWN, String.valueOf(e));
        }
        proxy.mHandler.post(new ServerQueryResult(this, result, bundle, fallback));
    }
}
