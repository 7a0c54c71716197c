/*
 * Keeps one shared proxy that gives the game the channel's activity stub, user manager, charger
 * and exiter, holds the init callback and the current role map, and turns a login Bundle into JSON
 * text. instance() builds it on first use, which runs the SGGameProxyCommon constructor that loads
 * the settings and sets SGVar.channel. setInitCallBack has to come before anything calls
 * initCallBack.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCallBackInf;
import com.bririrex.game.interf.SGExiterInf;
import com.bririrex.game.interf.SGUserManagerInf;
import com.bririrex.game.model.SGResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * What the game calls: the channel's activity stub, user manager, charger and exiter, the role
 * data, and the init callback.
 */
public class SGGameProxy extends SGGameProxyCommon {
    /**
     * Every caller gets the same object, so roleMap and initCallBack are shared by all of them.
     */
    public static SGGameProxy instance() {
        if (uniqueInstance == null) {
            uniqueInstance = new SGGameProxy();
        }
        return uniqueInstance;
    }

    private static SGGameProxy uniqueInstance = null;

    public final SGActivityStubBase activityStub = JWANActivityStubImpl.instance();
    public final SGUserManagerInf userManager = JWANUserManagerImpl.instance();
    public final SGChargerCommon charger = JWANCharger.instance();
    public final SGExiterInf exiter = new JWANExiter();

    private SGCallBackInf initCallBack = null;
    /** zoneId, zoneName, roleId and roleName of the current role; null until the game sets it. */
    private HashMap<String, String> roleMap = null;

    public void setInitCallBack(SGCallBackInf callBack) {
        initCallBack = callBack;
    }

    /**
     * Needs setInitCallBack first; with no callback set, this throws NullPointerException.
     */
    public void initCallBack(SGResult result) {
        initCallBack.onComplete(result);
    }

    public HashMap<String, String> getRoleMap() {
        return roleMap;
    }

    public void setRoleMap(HashMap<String, String> roleMap) {
        this.roleMap = roleMap;
    }

    /**
     * Each key's getString value goes into the JSON, so a bundle holding uid "u1" gives
     * {"uid":"u1"}; a JSONException is only printed, and the text built so far is returned.
     */
    public String getLoginSuccString(Bundle bundle) {
        JSONObject json = new JSONObject();
        try {
            for (String key : bundle.keySet()) {
                json.put(key, bundle.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
