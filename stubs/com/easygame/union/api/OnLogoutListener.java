package com.easygame.union.api;

import android.os.Bundle;

/** Stand-in for the channel SDK's listener of the same name: no registry serves the SDK. */
public interface OnLogoutListener {
    void onLogout(Bundle bundle);
}
