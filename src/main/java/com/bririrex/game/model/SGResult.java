/*
 * Outcome passed to the callbacks: an int code, a message and an extra message, where only 1000
 * means success.
 */
package com.bririrex.game.model;

public class SGResult {
    public static final int CODE_SUCC = 1000;
    public static final int CODE_UNKNOWN = -1;

    /**
     * Shared instances that tests compare by identity; calling setCodeMsg on one would change it
     * for every holder.
     */
    public static final SGResult succ = new SGResult(CODE_SUCC, "success", "success");
    public static final SGResult unknown = new SGResult(CODE_UNKNOWN, "unknown", "unknown");

    private int code;
    private String msg;
    private String extMsg;

    public SGResult(int code, String msg, String extMsg) {
        setCodeMsg(code, msg, extMsg);
    }

    /**
     * Uses msg for both msg and extMsg.
     */
    public static SGResult withCodeMsg(int code, String msg) {
        return new SGResult(code, msg, msg);
    }

    public void setCodeMsg(int code, String msg, String extMsg) {
        this.code = code;
        this.msg = msg;
        this.extMsg = extMsg;
    }

    /**
     * Only 1000 counts as OK; -1 and any other code are failures.
     */
    public boolean isOK() {
        return code == CODE_SUCC;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getExtMsg() {
        return extMsg;
    }
}
