package com.bririrex.game;

import android.os.Handler;
import android.os.Looper;

import com.bririrex.game.interf.SGCallBackInf;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * What every channel's proxy shares: the settings and the server query.
 */
public class SGGameProxyCommon {
    /** The settings, read from the sg_config.properties resource. */
    public Properties mProperties = new Properties();
    Handler mHandler = new Handler(Looper.getMainLooper());
    /** The platform, server and ip that the server query brought back. */
    String platform;
    String server;
    String ip;
    SGCallBackInf serverInfoListener;
    /** Failed tries of the server query in a row. */
    int failedTries = 0;

    protected SGGameProxyCommon() {
        try (InputStream in = SGGameProxyCommon.class.getClassLoader().getResourceAsStream("sg_config.properties")) {
            if (in != null) {
                mProperties.load(in);
            }
        } catch (IOException e) {
            SGLog.e("sg_config.properties: " + e);
        }
        SGVar.channel = mProperties.getProperty("channel");
    }

    /**
     * Asks the settings' server_url for platform, server and ip; listener gets the server as code
     * 1000, or SGResult.unknown when none comes back.
     */
    public void getServerInfo(SGCallBackInf listener) {
        serverInfoListener = listener;
        new Thread(new ServerQuery(this, SGResult.unknown)).start();
    }

    void logPlatform() {
        SGLog.i("platform:" + platform);
    }
}
