package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.model.SGPayParam;

/** What the game pays through; each channel's charger fills it in. */
public abstract class SGChargerCommon {
    public abstract String getChannelPayParams(SGPayParam payParam);

    public abstract void payUnFixed(Context context, SGPayParam payParam);

    public abstract void payFixed(Context context, SGPayParam payParam);
}
