package com.easygame.union.api;

import android.os.Bundle;

/** Stand-in for the channel SDK's listener of the same name: no registry serves the SDK. */
public interface OnLoginListener {
    void onLoginSuccess(Bundle bundle);
    void onLoginFailed(String msg);
}
