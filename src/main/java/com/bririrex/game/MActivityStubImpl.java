/*
 * Passes activity lifecycle events to the EgSDK after the base class handler has run, so the SDK
 * sees each start, resume, pause, stop, restart, destroy and result event. onCreate also runs
 * MWrapper.init and keeps the activity, which onNewIntent needs because that method receives only
 * the intent.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Intent;

import com.easygame.union.api.EgSDK;

public class MActivityStubImpl extends SGActivityStubBase {


    public static MActivityStubImpl instance() {
        if (uniqueInstance == null) {
            uniqueInstance = new MActivityStubImpl();
        }
        return uniqueInstance;
    }

    private static MActivityStubImpl uniqueInstance = null;
    /**
     * Set in onCreate and not cleared by any method here; it is null before the first onCreate.
     */
    private Activity mactivity;

    /**
     * MWrapper.init makes the SDK's create call, registers the logout listener and reports init
     * success.
     */
    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        MWrapper.instance().init(activity);
        mactivity = activity;
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        EgSDK.onActivityResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        EgSDK.onActivityStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        EgSDK.onActivityRestart(activity);
    }

    /**
     * Before any onCreate the stored activity is null, and the intent is not passed to the SDK.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mactivity != null) {
            EgSDK.onActivityNewIntent(mactivity, intent);
        }

    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        EgSDK.onActivityPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        EgSDK.onActivityStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        EgSDK.onActivityDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        EgSDK.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Only the base handler runs here; the SDK is not told about configuration changes.
     */
    @Override
    public void onConfigurationChanged(Activity activity) {
        super.onConfigurationChanged(activity);
    }


}
