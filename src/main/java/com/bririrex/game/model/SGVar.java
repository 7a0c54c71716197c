package com.bririrex.game.model;

public class SGVar {
    /** The settings' "channel", set when the proxy loads them. */
    public static String channel = null;
}
