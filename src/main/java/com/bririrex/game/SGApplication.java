/*
 * Application class that turns on SGLog debug output and logs startup before EgApplication's own
 * onCreate runs; attachBaseContext only defers to the parent.
 */
package com.bririrex.game;

import android.content.Context;

import com.easygame.union.api.EgApplication;
import com.bririrex.game.utils.SGLog;

public class SGApplication extends EgApplication {
    @Override
    public void onCreate() {
        SGLog.isDebug = true;
        SGLog.i("============SGApplication onCreate==================");
        super.onCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
