package com.easygame.union.api;

/** Stand-in for the channel SDK's listener of the same name: no registry serves the SDK. */
public interface OnExitListener {
    void onSdkExit();
}
