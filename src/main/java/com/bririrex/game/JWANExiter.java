/*
 * Exit handler whose two overrides only delegate to MExiter, which runs the SDK exit flow and
 * returns true from has3rdExitView.
 */
package com.bririrex.game;

import android.app.Activity;

import com.bririrex.game.interf.SGExitCallbackInf;

public class JWANExiter extends MExiter {
    @Override
    public void exit(Activity activity, SGExitCallbackInf callBack) {
        super.exit(activity, callBack);
    }

    @Override
    public boolean has3rdExitView(final Activity activity) {
        return super.has3rdExitView(activity);
    }
}
