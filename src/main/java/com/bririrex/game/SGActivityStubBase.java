package com.bririrex.game;

import android.app.Activity;
import android.content.Intent;

/**
 * The base of the channels' activity stubs: the game forwards its Activity's events here, and a
 * channel overrides those it uses.
 */
public class SGActivityStubBase {
    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Activity activity) {
    }

    public void onBackPressed() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void applicationInit(Activity activity) {
    }

    public void applicationDestroy(Activity activity) {
    }
}
