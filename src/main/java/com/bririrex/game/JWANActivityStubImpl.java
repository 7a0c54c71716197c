/*
 * Channel-specific activity lifecycle stub whose every override only calls the MActivityStubImpl
 * version, so its behavior matches the parent and each method marks where channel code could be
 * added. Its static instance() hides the parent's and keeps a separate, lazily created singleton.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Intent;

public class JWANActivityStubImpl extends MActivityStubImpl {
    /**
     * Creates the object on the first call and returns that same object afterwards;
     * MActivityStubImpl.instance() uses its own field, so the two accessors return different
     * objects.
     */
    public static JWANActivityStubImpl instance() {
        if (uniqueInstance == null) {
            uniqueInstance = new JWANActivityStubImpl();
        }
        return uniqueInstance;
    }

    /**
     * Stays null until instance() first runs, because no constructor in this class assigns it.
     */
    private static JWANActivityStubImpl uniqueInstance = null;

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
    }

    @Override
    public void onConfigurationChanged(Activity activity) {
        super.onConfigurationChanged(activity);
    }

    @Override
    public void applicationDestroy(Activity activity) {
        super.applicationDestroy(activity);
    }

    @Override
    public void applicationInit(Activity activity) {
        super.applicationInit(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The parent passes the intent to the SDK only after its onCreate has stored an activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
    }
}
