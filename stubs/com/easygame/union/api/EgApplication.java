package com.easygame.union.api;

import android.app.Application;

/** Stand-in for the channel SDK's application: its start is recorded as an EgSDK call. */
public class EgApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        EgSDK.record("onApplicationCreate", this);
    }
}
